/*
 * Declares the Room database over six entity classes at schema version 3. Room upgrades older
 * files by itself, through the automatic migrations from 1 to 2 and from 2 to 3. MasterDAO is the
 * access point to the tables.
 */
package com.dravevik.citizen.offline.db;

import androidx.room.AutoMigration;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Database configurations
 */
@Database(entities = {TState.class, TDistrict.class, TSsr.class, TAc.class, TForms.class, TSection.class}, version = 3, autoMigrations = {
        @AutoMigration(from = 1, to = 2),
        @AutoMigration(from = 2, to = 3)
})
public abstract class AppDatabase extends RoomDatabase {
    // Room supplies the implementation. Callers reach it through
    // DBClient.getAppDatabase().masterDAO().
    public abstract MasterDAO masterDAO();

    public static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };
}

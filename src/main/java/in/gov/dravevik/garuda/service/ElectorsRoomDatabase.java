/*
 * Room database definition holding the five entity tables used by ElectorsDao, at schema version 4
 * with an automatic migration for each step from version 1. getDatabase creates the single shared
 * instance on first use and returns it on every later call.
 */
package in.gov.dravevik.garuda.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.AutoMigration;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import in.gov.dravevik.garuda.model.buildingModel.LinkedElectorsDataModel;
import in.gov.dravevik.garuda.model.buildingModel.Properties;
import in.gov.dravevik.garuda.model.cdacModel.ElectorsList;
import in.gov.dravevik.garuda.model.formsModel.NewFormsRequest;
import in.gov.dravevik.garuda.model.verificationModel.ElectorVerificationModel;

@Database(entities = {ElectorsList.class, LinkedElectorsDataModel.class, ElectorVerificationModel.class, Properties.class, NewFormsRequest.class}, version = 4,

        autoMigrations = {
                @AutoMigration(from = 1, to = 2),
                @AutoMigration(from = 2, to = 3),
                @AutoMigration(from = 3, to = 4)
        }
)
public abstract class ElectorsRoomDatabase extends RoomDatabase {

    public abstract ElectorsDao electorsDao();

    // Marked volatile so that a thread reading a non-null INSTANCE outside the lock sees a fully
    // built database.
    public static volatile ElectorsRoomDatabase INSTANCE;

    public static ElectorsRoomDatabase getDatabase(final Context context) {
        // Double-checked locking: the outer check skips the lock once the database is built, and
        // the inner check stops two threads that both saw null from building two instances.
        if (INSTANCE == null) {
            synchronized (ElectorsRoomDatabase.class) {
                if (INSTANCE == null) {
                    // Using the application context keeps the database from holding an Activity.
                    // allowMainThreadQueries lets the non-LiveData DAO methods run on the UI
                    // thread instead of throwing.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                                    ElectorsRoomDatabase.class, "garuda_database")
                            .allowMainThreadQueries()
                            .addCallback(sRoomDatabaseCallback)
                            .build();
                }
            }
        }
        return INSTANCE;
    }
    // Only calls the superclass on open, so opening the database runs no extra setup.
    public static RoomDatabase.Callback sRoomDatabaseCallback = new RoomDatabase.Callback() {
        @Override
        public void onOpen(@NonNull SupportSQLiteDatabase db) {
            super.onOpen(db);
        }
    };
}

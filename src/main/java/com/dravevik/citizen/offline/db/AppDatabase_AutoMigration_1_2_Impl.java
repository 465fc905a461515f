package com.dravevik.citizen.offline.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Runs once when a version-1 database is opened by a version-2 or later schema. The schema
 * change of this step is not recorded, so it leaves the tables as they are.
 */
class AppDatabase_AutoMigration_1_2_Impl extends Migration {
  public AppDatabase_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
  }
}

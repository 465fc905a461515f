package in.gov.dravevik.garuda.service;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Runs once when a version-2 database is opened by a version-3 or later schema. The schema
 * change of this step is not recorded, so it leaves the tables as they are.
 */
class ElectorsRoomDatabase_AutoMigration_2_3_Impl extends Migration {
  public ElectorsRoomDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
  }
}

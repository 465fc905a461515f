/*
 * Upgrades schema version 1 to 2 by adding five columns to new_forms_request; existing rows get
 * NULL in the four text columns and 0 in localId.
 */
package in.gov.dravevik.garuda.service;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class ElectorsRoomDatabase_AutoMigration_1_2_Impl extends Migration {
  public ElectorsRoomDatabase_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `new_forms_request` ADD COLUMN `msg` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `new_forms_request` ADD COLUMN `refno` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `new_forms_request` ADD COLUMN `name` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `new_forms_request` ADD COLUMN `submissionDate` TEXT DEFAULT NULL");
    // SQLite requires a default for an added NOT NULL column, and that default fills the column
    // for rows already present.
    db.execSQL("ALTER TABLE `new_forms_request` ADD COLUMN `localId` INTEGER NOT NULL DEFAULT 0");
  }
}

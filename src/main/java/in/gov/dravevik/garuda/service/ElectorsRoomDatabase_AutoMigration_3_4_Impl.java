package in.gov.dravevik.garuda.service;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

// New migration to add new columns to new_forms_request table & is_form6b_filled
class ElectorsRoomDatabase_AutoMigration_3_4_Impl extends Migration {
  /**
   * Runs once when opening a version-3 database.
   */
  public ElectorsRoomDatabase_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(@NonNull SupportSQLiteDatabase db) {
    // Existing form rows get NULL for partNo and slNo. The NOT NULL flag column below needs its
    // default, so existing electors start as not filled.
    db.execSQL("ALTER TABLE `new_forms_request` ADD COLUMN `partNo` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `new_forms_request` ADD COLUMN `slNo` TEXT DEFAULT NULL");

    // add flag to electors as processed form 6b
    db.execSQL("ALTER TABLE `electors_list_table` ADD COLUMN `IS_FORM6B_FILLED` INTEGER NOT NULL DEFAULT false");
  }
}

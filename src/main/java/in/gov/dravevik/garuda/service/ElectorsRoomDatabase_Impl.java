/*
 * Defines a Room database of five tables and the hooks Room calls to create, open, migrate, check
 * and clear it. Room calls createOpenHelper, which wraps a delegate in a RoomOpenHelper and hands
 * that to the configured SQLite factory. On a fresh file the delegate creates the tables. On every
 * open it stores the connection and starts change tracking. When the stored version is older, the
 * auto-migrations from getAutoMigrations run, and onValidateSchema then compares each table with
 * its expected layout. DAO access goes through electorsDao, which builds one ElectorsDao_Impl on
 * first use and reuses it.
 */
package in.gov.dravevik.garuda.service;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database that Room instantiates for ElectorsRoomDatabase; every table, column and
 * default listed below must stay in step between createAllTables and onValidateSchema, or
 * validation will reject a freshly created database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ElectorsRoomDatabase_Impl extends ElectorsRoomDatabase {
  // Lazily filled by electorsDao; volatile so a DAO written under the lock by one thread is fully
  // visible to threads that read it without the lock.
  public volatile ElectorsDao _electorsDao;

  // Builds the helper that owns the SQLite file: the delegate below supplies schema work, and the
  // configuration supplies the file name, context and helper factory.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 passed to Delegate is the schema version Room compares with the version stored in the
    // file. The two string arguments after the delegate are the identity hash and the legacy hash,
    // which Room checks against room_master_table on open. They must change whenever the schema
    // below changes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      // Runs only when the database file has no schema yet; statements run in order, and IF NOT
      // EXISTS keeps a repeated call from failing on tables already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The IS_FORM6B_FILLED default is written as false and the id key is declared after all
        // other columns; validation expects exactly this NOT NULL column with default "false", so
        // both places must be edited together.
        db.execSQL("CREATE TABLE IF NOT EXISTS `electors_list_table` (`STATE_CODE` TEXT, `DISTRICT_CODE` TEXT, `SECTION_NO` TEXT, `AC_NO` TEXT, `PART_NO` TEXT, `SLNO_INPART` TEXT, `EPIC_NO` TEXT, `FM_NAME_EN` TEXT, `LASTNAME_EN` TEXT, `RLN_FM_NM_EN` TEXT, `RLN_L_NM_EN` TEXT, `FM_NAME_V1` TEXT, `LASTNAME_V1` TEXT, `RLN_FM_NM_V1` TEXT, `RLN_L_NM_V1` TEXT, `RLN_TYPE` TEXT, `AGE` TEXT, `DOB` TEXT, `GENDER` TEXT, `FORM_STATE` TEXT, `EVP_REQUEST` TEXT, `MOBILE_NO` TEXT, `FORM_SUBMISSION_DATE` TEXT, `PwdStatus` TEXT, `C_HOUSE_NO` TEXT, `C_HOUSE_NO_V1` TEXT, `C_STREET_AREA` TEXT, `C_VILLAGE` TEXT, `C_POST_OFFICE` TEXT, `C_PIN_CODE` TEXT, `C_STREET_AREA_V1` TEXT, `C_VILLAGE_V1` TEXT, `C_POST_OFFICE_V1` TEXT, `PHOTO` TEXT, `ADDRESS` TEXT, `ADDRESS_V1` TEXT, `ASD_MARKING` TEXT, `IS_FORM6B_FILLED` INTEGER NOT NULL DEFAULT false, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `linked_electors_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `building_id` TEXT, `state` TEXT, `assembly_constituency` TEXT, `address` TEXT, `epic_no` TEXT, `part` TEXT, `section` TEXT, `serial_no` TEXT, `name` TEXT, `father/husband_name` TEXT, `age` TEXT, `gender` TEXT, `parent_epic` TEXT, `blo_id` TEXT, `delinkstatus` INTEGER NOT NULL, `syncstatus` INTEGER NOT NULL, `createdAt` TEXT, `floor_no` INTEGER, `unit_no` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `verified_electors_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `epic_no` TEXT, `name` TEXT, `name_v1` TEXT, `father/husband_name` TEXT, `father/husband_name_v1` TEXT, `age` TEXT, `gender` TEXT, `state` TEXT, `district` TEXT, `assembly_constituency` TEXT, `address` TEXT, `address_v1` TEXT, `part` TEXT, `section` TEXT, `serial_no` TEXT, `syncstatus` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `building_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `building_id` TEXT, `latitude` REAL, `longitude` REAL)");
        // localId is NOT NULL with default 0, so inserts that omit it still succeed; the other NOT
        // NULL integers here (statusCdac, statusGaruda) have no default and must be supplied on
        // insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `new_forms_request` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `formJson` TEXT, `formType` TEXT, `statusCdac` INTEGER NOT NULL, `statusGaruda` INTEGER NOT NULL, `localId` INTEGER NOT NULL DEFAULT 0, `msg` TEXT, `refno` TEXT, `submissionDate` TEXT, `name` TEXT, `partNo` TEXT, `slNo` TEXT)");
        // Room keeps its own bookkeeping table alongside the app tables; it is created here but is
        // not dropped by dropAllTables or cleared by clearAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'becc4ab11d4cebd500de95695810560b')");
      }

      // Drops the five app tables, not room_master_table, and then tells each registered callback
      // that a destructive migration happened so it can react after the data is gone.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `electors_list_table`");
        db.execSQL("DROP TABLE IF EXISTS `linked_electors_table`");
        db.execSQL("DROP TABLE IF EXISTS `verified_electors_table`");
        db.execSQL("DROP TABLE IF EXISTS `building_table`");
        db.execSQL("DROP TABLE IF EXISTS `new_forms_request`");
        // mCallbacks may be null when no callbacks were registered; the indexed loop reads the
        // size once, so callbacks added during the loop are not visited.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Only forwards creation to registered callbacks; the tables themselves were already made by
      // createAllTables.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Called on each open, after any create or migrate step.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The connection must be stored before the invalidation tracker is initialised, because
        // the tracker works through this database; callbacks run last so they see a fully set-up
        // instance.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before migrations start; Room's utility removes its full-text sync triggers so
      // migration steps do not fire them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs to happen after migrations; validation still follows through
      // onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // For each of the five tables, builds the expected TableInfo, reads the actual one from the
      // file and compares them. It returns a failing result with an Expected/Found message at the
      // first mismatch, and a passing result only if all five match. Column arguments are name,
      // SQL type, NOT NULL, primary-key position (0 means not in the key) and default value.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Map capacities equal the column counts of each table (39 here, then 20, 17, 4 and 12),
        // matching the CREATE statements.
        final HashMap<String, TableInfo.Column> _columnsElectorsListTable = new HashMap<String, TableInfo.Column>(39);
        _columnsElectorsListTable.put("STATE_CODE", new TableInfo.Column("STATE_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("DISTRICT_CODE", new TableInfo.Column("DISTRICT_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("SECTION_NO", new TableInfo.Column("SECTION_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("AC_NO", new TableInfo.Column("AC_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("PART_NO", new TableInfo.Column("PART_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("SLNO_INPART", new TableInfo.Column("SLNO_INPART", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("EPIC_NO", new TableInfo.Column("EPIC_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("FM_NAME_EN", new TableInfo.Column("FM_NAME_EN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("LASTNAME_EN", new TableInfo.Column("LASTNAME_EN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("RLN_FM_NM_EN", new TableInfo.Column("RLN_FM_NM_EN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("RLN_L_NM_EN", new TableInfo.Column("RLN_L_NM_EN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("FM_NAME_V1", new TableInfo.Column("FM_NAME_V1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("LASTNAME_V1", new TableInfo.Column("LASTNAME_V1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("RLN_FM_NM_V1", new TableInfo.Column("RLN_FM_NM_V1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("RLN_L_NM_V1", new TableInfo.Column("RLN_L_NM_V1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("RLN_TYPE", new TableInfo.Column("RLN_TYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("AGE", new TableInfo.Column("AGE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("DOB", new TableInfo.Column("DOB", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("GENDER", new TableInfo.Column("GENDER", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("FORM_STATE", new TableInfo.Column("FORM_STATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("EVP_REQUEST", new TableInfo.Column("EVP_REQUEST", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("MOBILE_NO", new TableInfo.Column("MOBILE_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("FORM_SUBMISSION_DATE", new TableInfo.Column("FORM_SUBMISSION_DATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("PwdStatus", new TableInfo.Column("PwdStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("C_HOUSE_NO", new TableInfo.Column("C_HOUSE_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("C_HOUSE_NO_V1", new TableInfo.Column("C_HOUSE_NO_V1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("C_STREET_AREA", new TableInfo.Column("C_STREET_AREA", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("C_VILLAGE", new TableInfo.Column("C_VILLAGE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("C_POST_OFFICE", new TableInfo.Column("C_POST_OFFICE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("C_PIN_CODE", new TableInfo.Column("C_PIN_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("C_STREET_AREA_V1", new TableInfo.Column("C_STREET_AREA_V1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("C_VILLAGE_V1", new TableInfo.Column("C_VILLAGE_V1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("C_POST_OFFICE_V1", new TableInfo.Column("C_POST_OFFICE_V1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("PHOTO", new TableInfo.Column("PHOTO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("ADDRESS", new TableInfo.Column("ADDRESS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("ADDRESS_V1", new TableInfo.Column("ADDRESS_V1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsElectorsListTable.put("ASD_MARKING", new TableInfo.Column("ASD_MARKING", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expected default is the literal text "false", the same token the CREATE statement uses,
        // because the comparison is made against the default as SQLite reports it.
        _columnsElectorsListTable.put("IS_FORM6B_FILLED", new TableInfo.Column("IS_FORM6B_FILLED", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        // Primary-key position 1 marks id as the first and only key column; every other column
        // here uses 0.
        _columnsElectorsListTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the table on disk must have none either, so adding
        // an index only in SQL would make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysElectorsListTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesElectorsListTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoElectorsListTable = new TableInfo("electors_list_table", _columnsElectorsListTable, _foreignKeysElectorsListTable, _indicesElectorsListTable);
        // Reads the live column, key and index layout from SQLite for comparison; a missing table
        // reads back as an empty layout and therefore fails the equals check.
        final TableInfo _existingElectorsListTable = TableInfo.read(db, "electors_list_table");
        // The failure message names the model class, then prints the expected and found layouts so
        // a mismatch can be located column by column.
        if (!_infoElectorsListTable.equals(_existingElectorsListTable)) {
          return new RoomOpenHelper.ValidationResult(false, "electors_list_table(in.gov.dravevik.garuda.model.cdacModel.ElectorsList).\n"
                  + " Expected:\n" + _infoElectorsListTable + "\n"
                  + " Found:\n" + _existingElectorsListTable);
        }
        // Same check for linked_electors_table; delinkstatus and syncstatus are the only NOT NULL
        // columns besides id.
        final HashMap<String, TableInfo.Column> _columnsLinkedElectorsTable = new HashMap<String, TableInfo.Column>(20);
        _columnsLinkedElectorsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("building_id", new TableInfo.Column("building_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("assembly_constituency", new TableInfo.Column("assembly_constituency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("epic_no", new TableInfo.Column("epic_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("part", new TableInfo.Column("part", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("section", new TableInfo.Column("section", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("serial_no", new TableInfo.Column("serial_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("father/husband_name", new TableInfo.Column("father/husband_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("age", new TableInfo.Column("age", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("parent_epic", new TableInfo.Column("parent_epic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("blo_id", new TableInfo.Column("blo_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("delinkstatus", new TableInfo.Column("delinkstatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("syncstatus", new TableInfo.Column("syncstatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // floor_no is a nullable INTEGER, unlike the two status columns, so rows may omit it.
        _columnsLinkedElectorsTable.put("floor_no", new TableInfo.Column("floor_no", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkedElectorsTable.put("unit_no", new TableInfo.Column("unit_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLinkedElectorsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLinkedElectorsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLinkedElectorsTable = new TableInfo("linked_electors_table", _columnsLinkedElectorsTable, _foreignKeysLinkedElectorsTable, _indicesLinkedElectorsTable);
        final TableInfo _existingLinkedElectorsTable = TableInfo.read(db, "linked_electors_table");
        if (!_infoLinkedElectorsTable.equals(_existingLinkedElectorsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "linked_electors_table(in.gov.dravevik.garuda.model.buildingModel.LinkedElectorsDataModel).\n"
                  + " Expected:\n" + _infoLinkedElectorsTable + "\n"
                  + " Found:\n" + _existingLinkedElectorsTable);
        }
        // Same check for verified_electors_table; syncstatus is its one NOT NULL column besides
        // id.
        final HashMap<String, TableInfo.Column> _columnsVerifiedElectorsTable = new HashMap<String, TableInfo.Column>(17);
        _columnsVerifiedElectorsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifiedElectorsTable.put("epic_no", new TableInfo.Column("epic_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifiedElectorsTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifiedElectorsTable.put("name_v1", new TableInfo.Column("name_v1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifiedElectorsTable.put("father/husband_name", new TableInfo.Column("father/husband_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifiedElectorsTable.put("father/husband_name_v1", new TableInfo.Column("father/husband_name_v1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifiedElectorsTable.put("age", new TableInfo.Column("age", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifiedElectorsTable.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifiedElectorsTable.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifiedElectorsTable.put("district", new TableInfo.Column("district", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifiedElectorsTable.put("assembly_constituency", new TableInfo.Column("assembly_constituency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifiedElectorsTable.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifiedElectorsTable.put("address_v1", new TableInfo.Column("address_v1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifiedElectorsTable.put("part", new TableInfo.Column("part", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifiedElectorsTable.put("section", new TableInfo.Column("section", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifiedElectorsTable.put("serial_no", new TableInfo.Column("serial_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVerifiedElectorsTable.put("syncstatus", new TableInfo.Column("syncstatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVerifiedElectorsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVerifiedElectorsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVerifiedElectorsTable = new TableInfo("verified_electors_table", _columnsVerifiedElectorsTable, _foreignKeysVerifiedElectorsTable, _indicesVerifiedElectorsTable);
        final TableInfo _existingVerifiedElectorsTable = TableInfo.read(db, "verified_electors_table");
        if (!_infoVerifiedElectorsTable.equals(_existingVerifiedElectorsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "verified_electors_table(in.gov.dravevik.garuda.model.verificationModel.ElectorVerificationModel).\n"
                  + " Expected:\n" + _infoVerifiedElectorsTable + "\n"
                  + " Found:\n" + _existingVerifiedElectorsTable);
        }
        // building_table stores latitude and longitude as nullable REAL columns.
        final HashMap<String, TableInfo.Column> _columnsBuildingTable = new HashMap<String, TableInfo.Column>(4);
        _columnsBuildingTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildingTable.put("building_id", new TableInfo.Column("building_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildingTable.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuildingTable.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBuildingTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBuildingTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBuildingTable = new TableInfo("building_table", _columnsBuildingTable, _foreignKeysBuildingTable, _indicesBuildingTable);
        final TableInfo _existingBuildingTable = TableInfo.read(db, "building_table");
        if (!_infoBuildingTable.equals(_existingBuildingTable)) {
          return new RoomOpenHelper.ValidationResult(false, "building_table(in.gov.dravevik.garuda.model.buildingModel.Properties).\n"
                  + " Expected:\n" + _infoBuildingTable + "\n"
                  + " Found:\n" + _existingBuildingTable);
        }
        // Same check for new_forms_request, the last table compared.
        final HashMap<String, TableInfo.Column> _columnsNewFormsRequest = new HashMap<String, TableInfo.Column>(12);
        _columnsNewFormsRequest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFormsRequest.put("formJson", new TableInfo.Column("formJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFormsRequest.put("formType", new TableInfo.Column("formType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFormsRequest.put("statusCdac", new TableInfo.Column("statusCdac", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFormsRequest.put("statusGaruda", new TableInfo.Column("statusGaruda", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // localId is the one column in this table with a default, "0", matching the DEFAULT 0 in
        // its CREATE statement.
        _columnsNewFormsRequest.put("localId", new TableInfo.Column("localId", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFormsRequest.put("msg", new TableInfo.Column("msg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFormsRequest.put("refno", new TableInfo.Column("refno", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFormsRequest.put("submissionDate", new TableInfo.Column("submissionDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFormsRequest.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFormsRequest.put("partNo", new TableInfo.Column("partNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewFormsRequest.put("slNo", new TableInfo.Column("slNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewFormsRequest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewFormsRequest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewFormsRequest = new TableInfo("new_forms_request", _columnsNewFormsRequest, _foreignKeysNewFormsRequest, _indicesNewFormsRequest);
        final TableInfo _existingNewFormsRequest = TableInfo.read(db, "new_forms_request");
        if (!_infoNewFormsRequest.equals(_existingNewFormsRequest)) {
          return new RoomOpenHelper.ValidationResult(false, "new_forms_request(in.gov.dravevik.garuda.model.formsModel.NewFormsRequest).\n"
                  + " Expected:\n" + _infoNewFormsRequest + "\n"
                  + " Found:\n" + _existingNewFormsRequest);
        }
        // Reached only when all five tables matched their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "becc4ab11d4cebd500de95695810560b", "c577773aef1a11098ec0ef55eda065a7");
    // The helper configuration takes the database name from the Room configuration, so the same
    // name always opens the same file, and routes every lifecycle event through the callback built
    // above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration decides which SQLite helper implementation backs the
    // database; this method just returns what it creates.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Change tracking covers the five app tables listed, so observers of any of them are notified
  // when rows change.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views exist in this schema, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "electors_list_table","linked_electors_table","verified_electors_table","building_table","new_forms_request");
  }

  // Deletes every row of the five tables in one transaction. It then checkpoints the write-ahead
  // log and compacts the file. Table structure and room_master_table are left untouched.
  @Override
  public void clearAllTables() {
    // Running on the main thread throws here, before any work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The deletes share one transaction, so either all five tables are emptied or, if one
    // statement throws, none are.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `electors_list_table`");
      _db.execSQL("DELETE FROM `linked_electors_table`");
      _db.execSQL("DELETE FROM `verified_electors_table`");
      _db.execSQL("DELETE FROM `building_table`");
      _db.execSQL("DELETE FROM `new_forms_request`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after a failure; without setTransactionSuccessful having run, the
      // deletes are rolled back.
      super.endTransaction();
      // A full checkpoint moves write-ahead-log content into the main file; the cursor is closed
      // at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction in SQLite, so it is skipped when a caller still
      // holds an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO class to the type converters it needs; only ElectorsDao is listed, and its list
  // comes from ElectorsDao_Impl.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ElectorsDao.class, ElectorsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set, so none of the auto-migrations needs a spec object supplied.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // The spec map is not read; the three migrations are returned in order, from version 1 through
  // to 4, and Room picks the steps it needs from the stored version.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new ElectorsRoomDatabase_AutoMigration_1_2_Impl(),new ElectorsRoomDatabase_AutoMigration_2_3_Impl(),new ElectorsRoomDatabase_AutoMigration_3_4_Impl());
  }

  // Returns the single DAO for this database instance, creating it on first call.
  @Override
  public ElectorsDao electorsDao() {
    // Fast path with no lock once the DAO exists; the volatile read makes this safe to check.
    if (_electorsDao != null) {
      return _electorsDao;
    } else {
      // Locking on this instance makes concurrent first calls take turns.
      synchronized(this) {
        // Second check inside the lock, so a thread that waited does not build a second DAO after
        // another thread already made one.
        if(_electorsDao == null) {
          _electorsDao = new ElectorsDao_Impl(this);
        }
        return _electorsDao;
      }
    }
  }
}

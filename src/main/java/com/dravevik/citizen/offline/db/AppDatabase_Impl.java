/*
 * Builds the SQLite store behind AppDatabase with Room: it supplies the open helper that creates,
 * migrates and checks six tables, the invalidation tracker that watches them, and a lazily built
 * MasterDAO. Opening runs through createOpenHelper, whose RoomOpenHelper runs createAllTables and
 * then onCreate on a fresh file, applies the two migrations from getAutoMigrations and then
 * onValidateSchema on an older file, and calls onOpen on each open. The six table names recur in
 * clearAllTables, createInvalidationTracker, createAllTables, dropAllTables and onValidateSchema.
 * Each column is defined both as SQL and as a TableInfo entry, so a schema change must touch every
 * copy, plus the version number and the identity hash.
 */
package com.dravevik.citizen.offline.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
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
 * Concrete database that Room opens in place of AppDatabase; it owns the schema SQL, the schema
 * check and the single cached MasterDAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cache for the one MasterDAO per database; volatile so a reference written inside the lock in
  // masterDAO is seen by threads that read it without the lock.
  public volatile MasterDAO _masterDAO;

  // Empties all six tables in one transaction, then compacts the file; the schema and the
  // room_master_table row are left in place.
  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread unless main-thread queries were allowed,
    // because the deletes and VACUUM below can take a long time.
    super.assertNotMainThread();
    // Gets the writable handle before the transaction opens so the same connection can run the
    // checkpoint and VACUUM after the transaction has ended.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through the database's own transaction methods instead of _db's lets Room's
      // invalidation tracker sync first, so observers of these tables are told about the deletes
      // once the transaction ends.
      super.beginTransaction();
      // No foreign keys are declared for any table, so the delete order has no constraints to
      // satisfy. DELETE does not reset the AUTOINCREMENT counters in sqlite_sequence, so after
      // clearing, new ids continue from the old maximum; for example, if the last state row had id
      // 7, the next one gets 8, not 1.
      _db.execSQL("DELETE FROM `table_state`");
      _db.execSQL("DELETE FROM `table_district`");
      _db.execSQL("DELETE FROM `table_ssr`");
      _db.execSQL("DELETE FROM `table_ac`");
      _db.execSQL("DELETE FROM `table_forms`");
      _db.execSQL("DELETE FROM `table_section`");
      // Only reached when all six deletes succeed; if one throws, endTransaction rolls back every
      // delete and the exception propagates after the finally block has run.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not it succeeded; a rolled-back clear still goes on to the
      // checkpoint and VACUUM below.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log pages into the main file before compacting. The
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller already held an outer
      // transaction, endTransaction above only closed the inner level, inTransaction is still
      // true, and compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Tells the tracker which tables callers may observe; each name must match a table created in
  // createAllTables.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Left empty because none of the tables is a full-text table with shadow tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Left empty because the schema declares no views, so no view expands to its base tables.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The six names given here are the only tables whose changes observers can be notified about;
    // a table added to the schema but not listed here would never trigger them.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_state","table_district","table_ssr","table_ac","table_forms","table_section");
  }

  // Wires the schema callbacks into an open helper. Room then opens the file through the helper
  // and decides whether to create, migrate or only check it.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 is the schema version the file is brought up to; it has to agree with the last
    // migration step in getAutoMigrations, which goes from 2 to 3.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS keeps a rerun from failing after dropAllTables. The default of 1 on status
        // must match the "1" given for this column in onValidateSchema, because the check compares
        // default values as text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_state` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `state_name` TEXT, `state_code` TEXT, `status` INTEGER NOT NULL DEFAULT 1)");
        // The default written here as true must stay word for word the same as the "true" default
        // in the matching validation entry, or the schema check fails on every open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_district` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dist_name` TEXT, `state_code` TEXT, `dist_code` TEXT, `core_document_enabled` INTEGER NOT NULL DEFAULT true, `status` INTEGER NOT NULL DEFAULT 1)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_ssr` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `state_code` TEXT, `ssr_year` TEXT, `status` INTEGER NOT NULL DEFAULT 1)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_ac` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ac_name` TEXT, `ac_code` TEXT, `state_code` TEXT, `dist_code` TEXT, `st_lang_code` TEXT)");
        // Most columns are nullable TEXT. Thirteen columns, including id, are NOT NULL with no
        // default, so an insert that leaves out any of them other than id fails with a NOT NULL
        // constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_forms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `AC_NO` INTEGER NOT NULL, `Family_EPIC_NO` TEXT, `AGEON` TEXT, `AGE_MONTHS` TEXT, `AGE_YEARS` TEXT, `APPLICANT_DATE` TEXT, `APPLICANT_PLACE` TEXT, `AgeDay` INTEGER NOT NULL, `BIRTH_DISTRICT_NO` TEXT, `BIRTH_STATE_CODE` TEXT, `BIRTH_VILLAGE` TEXT, `CURR_DISTRICT_NO` INTEGER NOT NULL, `CURR_HOUSE_NO` TEXT, `CURR_HOUSE_NO_V1` TEXT, `CURR_PIN_CODE` TEXT, `CURR_POST_OFFICE` TEXT, `CURR_POST_OFFICE_V1` TEXT, `CURR_STATE_CODE` TEXT, `CURR_STREET_AREA` TEXT, `CURR_STREET_AREA_V1` TEXT, `CURR_VILLAGE` TEXT, `CURR_VILLAGE_V1` TEXT, `DOB` TEXT, `APPLICANT_PHOTO_string` TEXT, `DOBProof_string` TEXT, `ResidenceProof_string` TEXT, `EMAIL_ID` TEXT, `FMNAME_EN` TEXT, `FMNAME_V1` TEXT, `GENDER` TEXT, `IS_LOCOMOTOR_DISABLED` INTEGER NOT NULL, `IS_SPEECH_HEARING_DISABLED` INTEGER NOT NULL, `IS_VISUALLY_IMPAIRED` INTEGER NOT NULL, `LASTNAME_EN` TEXT, `LASTNAME_V1` TEXT, `MOBILE_NO` TEXT, `OTHER_DISABLITY` TEXT, `PERM_DISTRICT_NO` INTEGER NOT NULL, `PERM_HOUSE_NO` TEXT, `PERM_HOUSE_NO_V1` TEXT, `PERM_PIN_CODE` TEXT, `PERM_POST_OFFICE` TEXT, `PERM_POST_OFFICE_V1` TEXT, `PERM_STATE_CODE` TEXT, `PERM_STREET_AREA` TEXT, `PERM_STREET_AREA_V1` TEXT, `PERM_VILLAGE` TEXT, `PERM_VILLAGE_V1` TEXT, `PREV_AC_NO` INTEGER NOT NULL, `PREV_DISTRICT_NO` TEXT, `PREV_EPIC_EXISTS` INTEGER NOT NULL, `PREV_EPIC_NO` TEXT, `PREV_HOUSE_NO` TEXT, `PREV_PIN_CODE` TEXT, `PREV_POST_OFFICE` TEXT, `PREV_STATE_CODE` TEXT, `PREV_STREET_AREA` TEXT, `PREV_VILLAGE` TEXT, `isNewVoter` INTEGER NOT NULL, `Age_Delaration_string` TEXT, `RESIDENT_SINCE` TEXT, `RLN_FMNAME_EN` TEXT, `RLN_FMNAME_V1` TEXT, `RLN_LASTNAME_EN` TEXT, `RLN_LASTNAME_V1` TEXT, `RLN_TYPE` TEXT, `ST_CODE` TEXT, `form_type` TEXT, `applicant_age` INTEGER NOT NULL, `update_status` INTEGER NOT NULL, `ref_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_section` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sectionNo` INTEGER NOT NULL, `sectionName` TEXT)");
        // Holds the identity hash of the schema so that a later open can tell whether the file's
        // schema matches this class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps the table to a single row, so a rerun after
        // dropAllTables replaces the hash rather than adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aefdf126c1fff6d1f30891aeb8b419da')");
      }

      // Room runs this when it rebuilds the file from scratch instead of migrating it;
      // createAllTables runs next.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `table_state`");
        _db.execSQL("DROP TABLE IF EXISTS `table_district`");
        _db.execSQL("DROP TABLE IF EXISTS `table_ssr`");
        _db.execSQL("DROP TABLE IF EXISTS `table_ac`");
        _db.execSQL("DROP TABLE IF EXISTS `table_forms`");
        _db.execSQL("DROP TABLE IF EXISTS `table_section`");
        // The callback list is null when none were registered. Listeners are told a destructive
        // migration happened after all tables are gone, so their data is lost by then.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only for a newly created file, after createAllTables, so registered callbacks can
      // seed rows into existing tables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on each successful open, once the file's schema has been accepted.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle must be stored before the tracker is set up, because the tracker and later
        // queries on this database go through it.
        mDatabase = _db;
        // Sets up the change tracking for the tables named in createInvalidationTracker on this
        // connection; callbacks run afterwards, so any writes they make are already tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations; it removes full-text sync triggers so a migration can change
      // tables without old triggers firing. With no full-text tables declared here, it finds none
      // unless an earlier schema created them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after migrating, since no full-text triggers belong to this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table in the file with the expected definition, table by table, and returns
      // at the first mismatch. An invalid result makes the open fail, and the Expected/Found text
      // becomes part of the error.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, SQL type, NOT NULL flag, position in the primary key (1 for
        // the only key column, 0 for columns outside the key), default value as text, and origin.
        final HashMap<String, TableInfo.Column> _columnsTableState = new HashMap<String, TableInfo.Column>(4);
        _columnsTableState.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableState.put("state_name", new TableInfo.Column("state_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableState.put("state_code", new TableInfo.Column("state_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The "1" is compared as text with the DEFAULT read from the file, so the CREATE statement
        // and this entry must change together.
        _columnsTableState.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableState = new TableInfo("table_state", _columnsTableState, _foreignKeysTableState, _indicesTableState);
        // Reads the live definition of the table from the file. A missing table, an extra column
        // or a changed type, null flag or default makes the equality check below fail.
        final TableInfo _existingTableState = TableInfo.read(_db, "table_state");
        // A failed check returns at once, so only the first bad table in the order state,
        // district, ssr, ac, forms, section is reported, even if several differ.
        if (! _infoTableState.equals(_existingTableState)) {
          return new RoomOpenHelper.ValidationResult(false, "table_state(com.dravevik.citizen.offline.db.TState).\n"
                  + " Expected:\n" + _infoTableState + "\n"
                  + " Found:\n" + _existingTableState);
        }
        final HashMap<String, TableInfo.Column> _columnsTableDistrict = new HashMap<String, TableInfo.Column>(6);
        _columnsTableDistrict.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableDistrict.put("dist_name", new TableInfo.Column("dist_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableDistrict.put("state_code", new TableInfo.Column("state_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableDistrict.put("dist_code", new TableInfo.Column("dist_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is the text "true", copied from the CREATE statement; it must stay identical
        // to it, not just mean the same thing.
        _columnsTableDistrict.put("core_document_enabled", new TableInfo.Column("core_document_enabled", "INTEGER", true, 0, "true", TableInfo.CREATED_FROM_ENTITY));
        _columnsTableDistrict.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableDistrict = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableDistrict = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableDistrict = new TableInfo("table_district", _columnsTableDistrict, _foreignKeysTableDistrict, _indicesTableDistrict);
        final TableInfo _existingTableDistrict = TableInfo.read(_db, "table_district");
        if (! _infoTableDistrict.equals(_existingTableDistrict)) {
          return new RoomOpenHelper.ValidationResult(false, "table_district(com.dravevik.citizen.offline.db.TDistrict).\n"
                  + " Expected:\n" + _infoTableDistrict + "\n"
                  + " Found:\n" + _existingTableDistrict);
        }
        final HashMap<String, TableInfo.Column> _columnsTableSsr = new HashMap<String, TableInfo.Column>(4);
        _columnsTableSsr.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSsr.put("state_code", new TableInfo.Column("state_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSsr.put("ssr_year", new TableInfo.Column("ssr_year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSsr.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableSsr = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableSsr = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableSsr = new TableInfo("table_ssr", _columnsTableSsr, _foreignKeysTableSsr, _indicesTableSsr);
        final TableInfo _existingTableSsr = TableInfo.read(_db, "table_ssr");
        if (! _infoTableSsr.equals(_existingTableSsr)) {
          return new RoomOpenHelper.ValidationResult(false, "table_ssr(com.dravevik.citizen.offline.db.TSsr).\n"
                  + " Expected:\n" + _infoTableSsr + "\n"
                  + " Found:\n" + _existingTableSsr);
        }
        final HashMap<String, TableInfo.Column> _columnsTableAc = new HashMap<String, TableInfo.Column>(6);
        _columnsTableAc.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAc.put("ac_name", new TableInfo.Column("ac_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAc.put("ac_code", new TableInfo.Column("ac_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAc.put("state_code", new TableInfo.Column("state_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAc.put("dist_code", new TableInfo.Column("dist_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAc.put("st_lang_code", new TableInfo.Column("st_lang_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableAc = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableAc = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableAc = new TableInfo("table_ac", _columnsTableAc, _foreignKeysTableAc, _indicesTableAc);
        final TableInfo _existingTableAc = TableInfo.read(_db, "table_ac");
        if (! _infoTableAc.equals(_existingTableAc)) {
          return new RoomOpenHelper.ValidationResult(false, "table_ac(com.dravevik.citizen.offline.db.TAc).\n"
                  + " Expected:\n" + _infoTableAc + "\n"
                  + " Found:\n" + _existingTableAc);
        }
        // The capacity of 72 equals the number of column entries below; each one mirrors a column
        // of the table_forms CREATE statement, with NOT NULL set for the same thirteen columns.
        final HashMap<String, TableInfo.Column> _columnsTableForms = new HashMap<String, TableInfo.Column>(72);
        _columnsTableForms.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("AC_NO", new TableInfo.Column("AC_NO", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("Family_EPIC_NO", new TableInfo.Column("Family_EPIC_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("AGEON", new TableInfo.Column("AGEON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("AGE_MONTHS", new TableInfo.Column("AGE_MONTHS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("AGE_YEARS", new TableInfo.Column("AGE_YEARS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("APPLICANT_DATE", new TableInfo.Column("APPLICANT_DATE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("APPLICANT_PLACE", new TableInfo.Column("APPLICANT_PLACE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("AgeDay", new TableInfo.Column("AgeDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("BIRTH_DISTRICT_NO", new TableInfo.Column("BIRTH_DISTRICT_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("BIRTH_STATE_CODE", new TableInfo.Column("BIRTH_STATE_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("BIRTH_VILLAGE", new TableInfo.Column("BIRTH_VILLAGE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("CURR_DISTRICT_NO", new TableInfo.Column("CURR_DISTRICT_NO", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("CURR_HOUSE_NO", new TableInfo.Column("CURR_HOUSE_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("CURR_HOUSE_NO_V1", new TableInfo.Column("CURR_HOUSE_NO_V1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("CURR_PIN_CODE", new TableInfo.Column("CURR_PIN_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("CURR_POST_OFFICE", new TableInfo.Column("CURR_POST_OFFICE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("CURR_POST_OFFICE_V1", new TableInfo.Column("CURR_POST_OFFICE_V1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("CURR_STATE_CODE", new TableInfo.Column("CURR_STATE_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("CURR_STREET_AREA", new TableInfo.Column("CURR_STREET_AREA", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("CURR_STREET_AREA_V1", new TableInfo.Column("CURR_STREET_AREA_V1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("CURR_VILLAGE", new TableInfo.Column("CURR_VILLAGE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("CURR_VILLAGE_V1", new TableInfo.Column("CURR_VILLAGE_V1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("DOB", new TableInfo.Column("DOB", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("APPLICANT_PHOTO_string", new TableInfo.Column("APPLICANT_PHOTO_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("DOBProof_string", new TableInfo.Column("DOBProof_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("ResidenceProof_string", new TableInfo.Column("ResidenceProof_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("EMAIL_ID", new TableInfo.Column("EMAIL_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("FMNAME_EN", new TableInfo.Column("FMNAME_EN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("FMNAME_V1", new TableInfo.Column("FMNAME_V1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("GENDER", new TableInfo.Column("GENDER", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("IS_LOCOMOTOR_DISABLED", new TableInfo.Column("IS_LOCOMOTOR_DISABLED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("IS_SPEECH_HEARING_DISABLED", new TableInfo.Column("IS_SPEECH_HEARING_DISABLED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("IS_VISUALLY_IMPAIRED", new TableInfo.Column("IS_VISUALLY_IMPAIRED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("LASTNAME_EN", new TableInfo.Column("LASTNAME_EN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("LASTNAME_V1", new TableInfo.Column("LASTNAME_V1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("MOBILE_NO", new TableInfo.Column("MOBILE_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("OTHER_DISABLITY", new TableInfo.Column("OTHER_DISABLITY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("PERM_DISTRICT_NO", new TableInfo.Column("PERM_DISTRICT_NO", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("PERM_HOUSE_NO", new TableInfo.Column("PERM_HOUSE_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("PERM_HOUSE_NO_V1", new TableInfo.Column("PERM_HOUSE_NO_V1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("PERM_PIN_CODE", new TableInfo.Column("PERM_PIN_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("PERM_POST_OFFICE", new TableInfo.Column("PERM_POST_OFFICE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("PERM_POST_OFFICE_V1", new TableInfo.Column("PERM_POST_OFFICE_V1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("PERM_STATE_CODE", new TableInfo.Column("PERM_STATE_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("PERM_STREET_AREA", new TableInfo.Column("PERM_STREET_AREA", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("PERM_STREET_AREA_V1", new TableInfo.Column("PERM_STREET_AREA_V1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("PERM_VILLAGE", new TableInfo.Column("PERM_VILLAGE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("PERM_VILLAGE_V1", new TableInfo.Column("PERM_VILLAGE_V1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("PREV_AC_NO", new TableInfo.Column("PREV_AC_NO", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("PREV_DISTRICT_NO", new TableInfo.Column("PREV_DISTRICT_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("PREV_EPIC_EXISTS", new TableInfo.Column("PREV_EPIC_EXISTS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("PREV_EPIC_NO", new TableInfo.Column("PREV_EPIC_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("PREV_HOUSE_NO", new TableInfo.Column("PREV_HOUSE_NO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("PREV_PIN_CODE", new TableInfo.Column("PREV_PIN_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("PREV_POST_OFFICE", new TableInfo.Column("PREV_POST_OFFICE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("PREV_STATE_CODE", new TableInfo.Column("PREV_STATE_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("PREV_STREET_AREA", new TableInfo.Column("PREV_STREET_AREA", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("PREV_VILLAGE", new TableInfo.Column("PREV_VILLAGE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("isNewVoter", new TableInfo.Column("isNewVoter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("Age_Delaration_string", new TableInfo.Column("Age_Delaration_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("RESIDENT_SINCE", new TableInfo.Column("RESIDENT_SINCE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("RLN_FMNAME_EN", new TableInfo.Column("RLN_FMNAME_EN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("RLN_FMNAME_V1", new TableInfo.Column("RLN_FMNAME_V1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("RLN_LASTNAME_EN", new TableInfo.Column("RLN_LASTNAME_EN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("RLN_LASTNAME_V1", new TableInfo.Column("RLN_LASTNAME_V1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("RLN_TYPE", new TableInfo.Column("RLN_TYPE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("ST_CODE", new TableInfo.Column("ST_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("form_type", new TableInfo.Column("form_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("applicant_age", new TableInfo.Column("applicant_age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("update_status", new TableInfo.Column("update_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableForms.put("ref_id", new TableInfo.Column("ref_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableForms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableForms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableForms = new TableInfo("table_forms", _columnsTableForms, _foreignKeysTableForms, _indicesTableForms);
        final TableInfo _existingTableForms = TableInfo.read(_db, "table_forms");
        if (! _infoTableForms.equals(_existingTableForms)) {
          return new RoomOpenHelper.ValidationResult(false, "table_forms(com.dravevik.citizen.offline.db.TForms).\n"
                  + " Expected:\n" + _infoTableForms + "\n"
                  + " Found:\n" + _existingTableForms);
        }
        final HashMap<String, TableInfo.Column> _columnsTableSection = new HashMap<String, TableInfo.Column>(3);
        _columnsTableSection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSection.put("sectionNo", new TableInfo.Column("sectionNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSection.put("sectionName", new TableInfo.Column("sectionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableSection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableSection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableSection = new TableInfo("table_section", _columnsTableSection, _foreignKeysTableSection, _indicesTableSection);
        final TableInfo _existingTableSection = TableInfo.read(_db, "table_section");
        if (! _infoTableSection.equals(_existingTableSection)) {
          return new RoomOpenHelper.ValidationResult(false, "table_section(com.dravevik.citizen.offline.db.TSection).\n"
                  + " Expected:\n" + _infoTableSection + "\n"
                  + " Found:\n" + _existingTableSection);
        }
        // Reached only when all six tables match their expected definitions; a null message goes
        // with a valid result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "aefdf126c1fff6d1f30891aeb8b419da", "8f0b7877019b2e47d3c6d1fda2dc491c");
    // The file name comes from the Room configuration; a null name gives an in-memory database
    // that is lost when the helper is closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen in the Room configuration builds the helper, so a different SQLite back
    // end can be used without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the migration steps Room may chain to reach version 3. The spec map is not read, because
  // neither step needs a spec instance.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Room picks steps by their start and end versions, so a version-1 file goes through both
    // steps and a version-2 file through the second one only.
    return Arrays.asList(new AppDatabase_AutoMigration_1_2_Impl(),new AppDatabase_AutoMigration_2_3_Impl());
  }

  // Declares which spec classes the caller must supply for the auto migrations; an empty set means
  // Room needs none.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A fresh empty set is returned on each call, so changing it does not alter later results.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO type to the converter classes its code needs, so Room can check at build time
  // that every required converter was provided.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO implementation reports its own converter list; this method only collects them by DAO
    // interface.
    _typeConvertersMap.put(MasterDAO.class, MasterDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaskDAO.class, TaskDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns the same MasterDAO for the life of this database, built on first use.
  @Override
  public MasterDAO masterDAO() {
    // Fast path: once the field is set, callers get it without taking the lock.
    if (_masterDAO != null) {
      return _masterDAO;
    } else {
      // Locks on the database object, so two threads that both found the field null create at most
      // one DAO between them.
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // first check and taking the lock.
        if(_masterDAO == null) {
          _masterDAO = new MasterDAO_Impl(this);
        }
        return _masterDAO;
      }
    }
  }
}

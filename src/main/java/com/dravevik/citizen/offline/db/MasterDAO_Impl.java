/*
 * Implements MasterDAO against a RoomDatabase with hand-bound SQLite statements. The constructor
 * prepares one insertion adapter per entity and one shared delete statement per table, and the
 * insert and delete methods run them inside a transaction. Each read binds its arguments into a
 * pooled RoomSQLiteQuery, walks the cursor and copies columns into new entity objects. Every
 * method first checks it is not inside a suspending transaction. Statements, cursors and queries
 * are released in finally blocks, so a failing call does not keep them checked out.
 */
package com.dravevik.citizen.offline.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MasterDAO_Impl implements MasterDAO {
  /**
   * Database shared by every adapter and statement below; all transactions and queries go through
   * it.
   */
  public final RoomDatabase __db;

  /**
   * Each adapter pairs an INSERT OR REPLACE text with a bind method that copies one entity's
   * fields into positional parameters. It is built once in the constructor and reused by every
   * insert call.
   */
  public final EntityInsertionAdapter<TState> __insertionAdapterOfTState;

  public final EntityInsertionAdapter<TSsr> __insertionAdapterOfTSsr;

  public final EntityInsertionAdapter<TDistrict> __insertionAdapterOfTDistrict;

  public final EntityInsertionAdapter<TAc> __insertionAdapterOfTAc;

  public final EntityInsertionAdapter<TSection> __insertionAdapterOfTSection;

  /**
   * Delete statements are SharedSQLiteStatement objects so one compiled statement is reused across
   * calls; every acquire must be matched by a release.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteStates;

  public final SharedSQLiteStatement __preparedStmtOfDeleteDists;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAcs;

  public final SharedSQLiteStatement __preparedStmtOfDeleteSsr;

  public final SharedSQLiteStatement __preparedStmtOfDeleteSections;

  public MasterDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Adapter for TState: four columns, with id, name, code and status bound in that order.
    this.__insertionAdapterOfTState = new EntityInsertionAdapter<TState>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity still holding the default id gets
        // a key chosen by the database rather than being written as 0. A nonzero id such as 7 is
        // inserted as given.
        return "INSERT OR REPLACE INTO `table_state` (`id`,`state_name`,`state_code`,`status`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TState value) {
        // Parameter indexes start at 1 and follow the column list in createQuery; changing one
        // without the other puts values into the wrong columns.
        stmt.bindLong(1, value.id);
        // String fields are checked first because bindString rejects null; a null name is stored
        // as SQL NULL.
        if (value.state_name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.state_name);
        }
        if (value.state_code == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.state_code);
        }
        // status is a primitive int, so it is bound directly with no null case.
        stmt.bindLong(4, value.status);
      }
    };
    // Adapter for TSsr, using the same nullif treatment of an id of 0.
    this.__insertionAdapterOfTSsr = new EntityInsertionAdapter<TSsr>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `table_ssr` (`id`,`state_code`,`ssr_year`,`status`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TSsr value) {
        stmt.bindLong(1, value.id);
        if (value.state_code == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.state_code);
        }
        // ssr_year is held as a String, so it is bound as text and may be NULL.
        if (value.ssr_year == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.ssr_year);
        }
        stmt.bindLong(4, value.status);
      }
    };
    // Adapter for TDistrict with six parameters, including one boolean column.
    this.__insertionAdapterOfTDistrict = new EntityInsertionAdapter<TDistrict>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `table_district` (`id`,`dist_name`,`state_code`,`dist_code`,`core_document_enabled`,`status`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TDistrict value) {
        stmt.bindLong(1, value.id);
        if (value.dist_name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.dist_name);
        }
        if (value.state_code == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.state_code);
        }
        if (value.dist_code == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.dist_code);
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is written as 1 for true and 0 for false;
        // getDistricts reverses this when reading.
        _tmp = value.core_document_enabled ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.status);
      }
    };
    // Adapter for TAc. It has no status column, and every field after id is nullable text.
    this.__insertionAdapterOfTAc = new EntityInsertionAdapter<TAc>(__db) {
      @Override
      public String createQuery() {
        // Six columns and six parameters; st_lang_code is last and binds at index 6.
        return "INSERT OR REPLACE INTO `table_ac` (`id`,`ac_name`,`ac_code`,`state_code`,`dist_code`,`st_lang_code`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TAc value) {
        stmt.bindLong(1, value.id);
        if (value.ac_name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.ac_name);
        }
        if (value.ac_code == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.ac_code);
        }
        if (value.state_code == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.state_code);
        }
        if (value.dist_code == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.dist_code);
        }
        if (value.st_lang_code == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.st_lang_code);
        }
      }
    };
    // Adapter for TSection, with one int and one text column after id.
    this.__insertionAdapterOfTSection = new EntityInsertionAdapter<TSection>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `table_section` (`id`,`sectionNo`,`sectionName`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TSection value) {
        stmt.bindLong(1, value.id);
        // sectionNo is a primitive int, so unlike sectionName it can never be bound as NULL.
        stmt.bindLong(2, value.sectionNo);
        if (value.sectionName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.sectionName);
        }
      }
    };
    // None of the delete statements has a WHERE clause, so each one removes every row of its
    // table.
    this.__preparedStmtOfDeleteStates = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from table_state";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDists = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from table_district";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAcs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from table_ac";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSsr = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from table_ssr";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSections = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from table_section";
        return _query;
      }
    };
  }

  @Override
  public void insertStates(final TState... states) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // All entities passed in one call share this transaction. If any insert throws,
    // setTransactionSuccessful is skipped and the whole batch is rolled back. An empty array
    // commits an empty transaction.
    __db.beginTransaction();
    try {
      // The adapter loops over the array, binding and executing its cached statement once per
      // entity; three states mean three executions within one commit.
      __insertionAdapterOfTState.insert(states);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if the transaction was marked successful, and otherwise rolls
      // back. It sits in finally so the transaction is closed on every path.
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing batch as insertStates, applied to TSsr rows.
   */
  @Override
  public void insertSsr(final TSsr... ssr) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTSsr.insert(ssr);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same batch pattern for districts. Each boolean flag is converted to 1 or 0 by the adapter.
   */
  @Override
  public void insertDistricts(final TDistrict... districts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTDistrict.insert(districts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same batch pattern for TAc rows.
   */
  @Override
  public void insertAcs(final TAc... ac) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTAc.insert(ac);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same batch pattern for sections.
   */
  @Override
  public void insertSections(final TSection... section) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTSection.insert(section);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteStates() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStates.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so a failed delete still returns the shared statement.
      __preparedStmtOfDeleteStates.release(_stmt);
    }
  }

  /**
   * Same acquire, transact and release sequence as deleteStates, clearing table_district.
   */
  @Override
  public void deleteDists() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDists.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDists.release(_stmt);
    }
  }

  /**
   * Clears table_ac with the same sequence.
   */
  @Override
  public void deleteAcs() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAcs.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAcs.release(_stmt);
    }
  }

  /**
   * Clears table_ssr with the same sequence.
   */
  @Override
  public void deleteSsr() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSsr.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSsr.release(_stmt);
    }
  }

  /**
   * Clears table_section with the same sequence.
   */
  @Override
  public void deleteSections() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSections.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSections.release(_stmt);
    }
  }

  @Override
  public List<TState> getStates() {
    final String _sql = "select * from table_state ORDER BY state_name ASC";
    // The second argument is the number of bind parameters, none here. acquire takes a query
    // object from Room's pool, and release in finally returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor without copying it into memory, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name, so the table's column order does not matter. A
      // missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "state_name");
      final int _cursorIndexOfStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "state_code");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<TState> _result = new ArrayList<TState>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TState _item;
        _item = new TState();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        // Text columns are checked with isNull first so a stored NULL stays null on the object.
        if (_cursor.isNull(_cursorIndexOfStateName)) {
          _item.state_name = null;
        } else {
          _item.state_name = _cursor.getString(_cursorIndexOfStateName);
        }
        if (_cursor.isNull(_cursorIndexOfStateCode)) {
          _item.state_code = null;
        } else {
          _item.state_code = _cursor.getString(_cursorIndexOfStateCode);
        }
        // status is read straight into the primitive field.
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.add(_item);
      }
      // Rows arrive ordered by state_name ascending, as the SQL requests.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TSsr> getSsr(final String state_code) {
    // This query has no ORDER BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "select * from table_ssr where state_code=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null state_code is bound as SQL NULL. Since state_code = NULL is never true in SQL, such a
    // call returns an empty list.
    if (state_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, state_code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "state_code");
      final int _cursorIndexOfSsrYear = CursorUtil.getColumnIndexOrThrow(_cursor, "ssr_year");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // One TSsr is built per matching row.
      final List<TSsr> _result = new ArrayList<TSsr>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TSsr _item;
        _item = new TSsr();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfStateCode)) {
          _item.state_code = null;
        } else {
          _item.state_code = _cursor.getString(_cursorIndexOfStateCode);
        }
        if (_cursor.isNull(_cursorIndexOfSsrYear)) {
          _item.ssr_year = null;
        } else {
          _item.ssr_year = _cursor.getString(_cursorIndexOfSsrYear);
        }
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TDistrict> getDistricts(final String state_code) {
    // Filtered by state_code and sorted by dist_name ascending.
    final String _sql = "select * from table_district where state_code=? ORDER BY dist_name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Same null rule as getSsr: a null code matches no rows.
    if (state_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, state_code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDistName = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_name");
      final int _cursorIndexOfStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "state_code");
      final int _cursorIndexOfDistCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_code");
      final int _cursorIndexOfCoreDocumentEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "core_document_enabled");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<TDistrict> _result = new ArrayList<TDistrict>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TDistrict _item;
        _item = new TDistrict();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfDistName)) {
          _item.dist_name = null;
        } else {
          _item.dist_name = _cursor.getString(_cursorIndexOfDistName);
        }
        if (_cursor.isNull(_cursorIndexOfStateCode)) {
          _item.state_code = null;
        } else {
          _item.state_code = _cursor.getString(_cursorIndexOfStateCode);
        }
        if (_cursor.isNull(_cursorIndexOfDistCode)) {
          _item.dist_code = null;
        } else {
          _item.dist_code = _cursor.getString(_cursorIndexOfDistCode);
        }
        final int _tmp;
        // This is the inverse of the district adapter: any nonzero stored value reads as true. For
        // example, 1 gives true, 0 gives false and 2 also gives true.
        _tmp = _cursor.getInt(_cursorIndexOfCoreDocumentEnabled);
        _item.core_document_enabled = _tmp != 0;
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters on state_code only, sorted by ac_name. dist_code is read into each object but is not
   * used as a filter.
   */
  @Override
  public List<TAc> getAcsByState(final String state_code) {
    final String _sql = "select * from table_ac where state_code=? ORDER BY ac_name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null state_code yields an empty list, as in getSsr.
    if (state_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, state_code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAcName = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_name");
      final int _cursorIndexOfAcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_code");
      final int _cursorIndexOfStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "state_code");
      final int _cursorIndexOfDistCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_code");
      final int _cursorIndexOfStLangCode = CursorUtil.getColumnIndexOrThrow(_cursor, "st_lang_code");
      // Each TAc gets all six columns; no field is primitive except id.
      final List<TAc> _result = new ArrayList<TAc>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TAc _item;
        _item = new TAc();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfAcName)) {
          _item.ac_name = null;
        } else {
          _item.ac_name = _cursor.getString(_cursorIndexOfAcName);
        }
        if (_cursor.isNull(_cursorIndexOfAcCode)) {
          _item.ac_code = null;
        } else {
          _item.ac_code = _cursor.getString(_cursorIndexOfAcCode);
        }
        if (_cursor.isNull(_cursorIndexOfStateCode)) {
          _item.state_code = null;
        } else {
          _item.state_code = _cursor.getString(_cursorIndexOfStateCode);
        }
        if (_cursor.isNull(_cursorIndexOfDistCode)) {
          _item.dist_code = null;
        } else {
          _item.dist_code = _cursor.getString(_cursorIndexOfDistCode);
        }
        if (_cursor.isNull(_cursorIndexOfStLangCode)) {
          _item.st_lang_code = null;
        } else {
          _item.st_lang_code = _cursor.getString(_cursorIndexOfStLangCode);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TAc getAc(final String state_code, final String ac_code) {
    final String _sql = "select * from table_ac where state_code=? and ac_code=? ORDER BY ac_name ASC";
    // Two parameters: index 1 takes state_code and index 2 takes ac_code, matching their order in
    // the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Either argument being null binds NULL, and the equality test then matches nothing, so the
    // method returns null.
    if (state_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, state_code);
    }
    _argIndex = 2;
    if (ac_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ac_code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAcName = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_name");
      final int _cursorIndexOfAcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ac_code");
      final int _cursorIndexOfStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "state_code");
      final int _cursorIndexOfDistCode = CursorUtil.getColumnIndexOrThrow(_cursor, "dist_code");
      final int _cursorIndexOfStLangCode = CursorUtil.getColumnIndexOrThrow(_cursor, "st_lang_code");
      final TAc _result;
      // Only the first row is read. If several rows share the state code and ac_code, the one
      // earliest by ac_name is returned.
      if(_cursor.moveToFirst()) {
        _result = new TAc();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfAcName)) {
          _result.ac_name = null;
        } else {
          _result.ac_name = _cursor.getString(_cursorIndexOfAcName);
        }
        if (_cursor.isNull(_cursorIndexOfAcCode)) {
          _result.ac_code = null;
        } else {
          _result.ac_code = _cursor.getString(_cursorIndexOfAcCode);
        }
        if (_cursor.isNull(_cursorIndexOfStateCode)) {
          _result.state_code = null;
        } else {
          _result.state_code = _cursor.getString(_cursorIndexOfStateCode);
        }
        if (_cursor.isNull(_cursorIndexOfDistCode)) {
          _result.dist_code = null;
        } else {
          _result.dist_code = _cursor.getString(_cursorIndexOfDistCode);
        }
        if (_cursor.isNull(_cursorIndexOfStLangCode)) {
          _result.st_lang_code = null;
        } else {
          _result.st_lang_code = _cursor.getString(_cursorIndexOfStLangCode);
        }
      } else {
        // No match gives null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TSection> getSections() {
    // Sections come back in ascending id order.
    final String _sql = "select * from table_section ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSectionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionNo");
      final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
      final List<TSection> _result = new ArrayList<TSection>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TSection _item;
        _item = new TSection();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        // sectionNo is read directly as a primitive int.
        _item.sectionNo = _cursor.getInt(_cursorIndexOfSectionNo);
        if (_cursor.isNull(_cursorIndexOfSectionName)) {
          _item.sectionName = null;
        } else {
          _item.sectionName = _cursor.getString(_cursorIndexOfSectionName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so this DAO depends on no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Implements the elector DAO over a Room database by wiring SQL by hand for five tables:
 * electors_list_table, linked_electors_table, building_table, new_forms_request and
 * verified_electors_table. The constructor builds every insertion, deletion, update and
 * shared-statement helper once against __db, and the DAO methods reuse those helpers inside a
 * begin, mark-successful, end transaction, so a thrown error rolls the write back. Blocking reads
 * take a pooled RoomSQLiteQuery, bind arguments, copy cursor rows into model objects and release
 * the cursor and the query in finally. LiveData reads bind their arguments once and hand a
 * Callable to the invalidation tracker, which reruns it whenever one of the listed tables changes.
 */
package in.gov.dravevik.garuda.service;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.gov.dravevik.garuda.model.buildingModel.LinkedElectorsDataModel;
import in.gov.dravevik.garuda.model.buildingModel.Properties;
import in.gov.dravevik.garuda.model.cdacModel.ElectorsList;
import in.gov.dravevik.garuda.model.formsModel.NewFormsRequest;
import in.gov.dravevik.garuda.model.verificationModel.ElectorVerificationModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All helper fields are final and are set only in the constructor, so each instance is tied to the
 * one RoomDatabase passed in. The table names and column orders inside the SQL strings must match
 * the entity tables in that database, because nothing here checks them until a statement or cursor
 * is first used.
 */
public final class ElectorsDao_Impl implements ElectorsDao {
  /**
   * The database that every adapter, shared statement and query in this class runs against. Its
   * beginTransaction, setTransactionSuccessful and endTransaction calls frame each write, and its
   * invalidation tracker decides when the LiveData queries rerun.
   */
  public final RoomDatabase __db;

  /**
   * Used by insert(ElectorsList). OR IGNORE means that a row whose key or unique column already
   * exists is skipped without an error, so inserting an elector that is already stored leaves that
   * stored row untouched, including an IS_FORM6B_FILLED flag set earlier by updateForm6BStatus.
   */
  public final EntityInsertionAdapter<ElectorsList> __insertionAdapterOfElectorsList;

  /**
   * Same table, column list and binding as the field above, but the SQL uses OR ABORT, so a key
   * conflict stops the statement with a constraint error instead of quietly skipping the row. The
   * two adapters must be changed together whenever the elector columns change.
   */
  public final EntityInsertionAdapter<ElectorsList> __insertionAdapterOfElectorsList_1;

  /**
   * Used by insert(LinkedElectorsDataModel). OR REPLACE deletes any row whose key collides and
   * then writes the new one, so saving a model that carries an existing id overwrites every column
   * of that row, including the delink and sync flags.
   */
  public final EntityInsertionAdapter<LinkedElectorsDataModel> __insertionAdapterOfLinkedElectorsDataModel;

  /**
   * Used by insertBuilding for one building row at a time. Its OR REPLACE clause overwrites a row
   * with the same id instead of rejecting it, which differs from the OR ABORT adapter that
   * insertAllBuilding uses.
   */
  public final EntityInsertionAdapter<Properties> __insertionAdapterOfProperties;

  /**
   * Used by insertForm. OR REPLACE together with insertAndReturnId lets a form be saved again
   * under its own id, while a form with id 0 gets a fresh key that insertForm returns to its
   * caller.
   */
  public final EntityInsertionAdapter<NewFormsRequest> __insertionAdapterOfNewFormsRequest;

  /**
   * Used by insertAllBuilding. OR ABORT makes a colliding building row raise an error, and because
   * that method wraps the whole list in one transaction, the rows of the list that were already
   * inserted are rolled back with it.
   */
  public final EntityInsertionAdapter<Properties> __insertionAdapterOfProperties_1;

  /**
   * Used by insertVerifiedElector. OR IGNORE drops a conflicting verification, so the row that was
   * stored first wins and the new object is not written.
   */
  public final EntityInsertionAdapter<ElectorVerificationModel> __insertionAdapterOfElectorVerificationModel;

  /**
   * Deletes an elector row matched by id only; no other field of the passed object is read, so the
   * object needs only the stored key to be set.
   */
  public final EntityDeletionOrUpdateAdapter<ElectorsList> __deletionAdapterOfElectorsList;

  /**
   * Used by removeLinkedElector. Deletion keys on id alone, so an object whose id does not belong
   * to a stored row deletes nothing and raises no error.
   */
  public final EntityDeletionOrUpdateAdapter<LinkedElectorsDataModel> __deletionAdapterOfLinkedElectorsDataModel;

  /**
   * Deletes a form row matched by its id alone; localId and the status flags play no part in the
   * match.
   */
  public final EntityDeletionOrUpdateAdapter<NewFormsRequest> __deletionAdapterOfNewFormsRequest;

  /**
   * Used by updateLinkedElector. It rewrites every column of the row whose id matches, so a field
   * left null on the object replaces the stored value with NULL rather than keeping it.
   */
  public final EntityDeletionOrUpdateAdapter<LinkedElectorsDataModel> __updateAdapterOfLinkedElectorsDataModel;

  /**
   * Rewrites id, building_id, latitude and longitude of the building row whose id equals the
   * object's id; a null coordinate on the object clears the stored one.
   */
  public final EntityDeletionOrUpdateAdapter<Properties> __updateAdapterOfProperties;

  /**
   * Used by updateVerifiedElector. It rewrites the whole row keyed on id, and OR ABORT makes any
   * constraint clash fail the update instead of replacing another row.
   */
  public final EntityDeletionOrUpdateAdapter<ElectorVerificationModel> __updateAdapterOfElectorVerificationModel;

  /**
   * Rewrites a whole form row keyed on id, including localId, writing statusCdac and statusGaruda
   * as 0 or 1.
   */
  public final EntityDeletionOrUpdateAdapter<NewFormsRequest> __updateAdapterOfNewFormsRequest;

  /**
   * Shared statement behind updateForm6BStatus. It is compiled once and handed out by acquire, so
   * every call must release it in finally for the next caller to reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateForm6BStatus;

  /**
   * Shared statement behind deleteAll; it empties electors_list_table with no WHERE clause.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement behind deleteAllLinkedData; it removes every row of linked_electors_table
   * whatever its delink or sync state.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllLinkedData;

  /**
   * Holds an UPDATE that sets building_id on the building_table row with a given numeric id. It
   * takes the new building_id as its first argument and the row id as its second.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateBuildingId;

  public final SharedSQLiteStatement __preparedStmtOfUpdateLinkStatus;

  /**
   * Holds an UPDATE that sets syncstatus to 1 on every linked row with a given epic_no. Its only
   * argument is the epic.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateSyncStatus;

  /**
   * Shared statement behind deleteAllBuildingDetail; it empties building_table and touches no
   * other table.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllBuildingDetail;

  /**
   * Shared statement behind updateOfflineForm6. Its arguments are refno, msg, name and then
   * localId, in that order.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateOfflineForm6;

  /**
   * Builds every adapter and shared statement up front. No SQL is compiled here: each helper
   * prepares its query string the first time it is acquired, so a typo in a string surfaces only
   * when that helper first runs.
   */
  public ElectorsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfElectorsList = new EntityInsertionAdapter<ElectorsList>(__db) {
      @Override
      public String createQuery() {
        // Lists 39 columns with id last. The id placeholder is wrapped in nullif(?, 0), so an
        // ElectorsList whose id is 0 inserts NULL and SQLite assigns the next key, while any
        // nonzero id is stored as given.
        return "INSERT OR IGNORE INTO `electors_list_table` (`STATE_CODE`,`DISTRICT_CODE`,`SECTION_NO`,`AC_NO`,`PART_NO`,`SLNO_INPART`,`EPIC_NO`,`FM_NAME_EN`,`LASTNAME_EN`,`RLN_FM_NM_EN`,`RLN_L_NM_EN`,`FM_NAME_V1`,`LASTNAME_V1`,`RLN_FM_NM_V1`,`RLN_L_NM_V1`,`RLN_TYPE`,`AGE`,`DOB`,`GENDER`,`FORM_STATE`,`EVP_REQUEST`,`MOBILE_NO`,`FORM_SUBMISSION_DATE`,`PwdStatus`,`C_HOUSE_NO`,`C_HOUSE_NO_V1`,`C_STREET_AREA`,`C_VILLAGE`,`C_POST_OFFICE`,`C_PIN_CODE`,`C_STREET_AREA_V1`,`C_VILLAGE_V1`,`C_POST_OFFICE_V1`,`PHOTO`,`ADDRESS`,`ADDRESS_V1`,`ASD_MARKING`,`IS_FORM6B_FILLED`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ElectorsList value) {
        // Each nullable string becomes SQL NULL when it is absent, because bindString cannot take
        // a null value; the same check guards every string position below.
        if (value.STATE_CODE == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.STATE_CODE);
        }
        if (value.DISTRICT_CODE == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.DISTRICT_CODE);
        }
        if (value.SECTION_NO == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.SECTION_NO);
        }
        if (value.AC_NO == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.AC_NO);
        }
        if (value.PART_NO == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.PART_NO);
        }
        if (value.SLNO_INPART == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.SLNO_INPART);
        }
        if (value.EPIC_NO == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.EPIC_NO);
        }
        if (value.FM_NAME_EN == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.FM_NAME_EN);
        }
        if (value.LASTNAME_EN == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.LASTNAME_EN);
        }
        if (value.RLN_FM_NM_EN == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.RLN_FM_NM_EN);
        }
        if (value.RLN_L_NM_EN == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.RLN_L_NM_EN);
        }
        if (value.FM_NAME_V1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.FM_NAME_V1);
        }
        if (value.LASTNAME_V1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.LASTNAME_V1);
        }
        if (value.RLN_FM_NM_V1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.RLN_FM_NM_V1);
        }
        if (value.RLN_L_NM_V1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.RLN_L_NM_V1);
        }
        if (value.RLN_TYPE == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.RLN_TYPE);
        }
        if (value.AGE == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.AGE);
        }
        if (value.DOB == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.DOB);
        }
        if (value.GENDER == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.GENDER);
        }
        if (value.FORM_STATE == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.FORM_STATE);
        }
        if (value.EVP_REQUEST == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.EVP_REQUEST);
        }
        if (value.MOBILE_NO == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.MOBILE_NO);
        }
        if (value.FORM_SUBMISSION_DATE == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.FORM_SUBMISSION_DATE);
        }
        if (value.PwdStatus == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.PwdStatus);
        }
        if (value.C_HOUSE_NO == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.C_HOUSE_NO);
        }
        if (value.C_HOUSE_NO_V1 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.C_HOUSE_NO_V1);
        }
        if (value.C_STREET_AREA == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.C_STREET_AREA);
        }
        if (value.C_VILLAGE == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.C_VILLAGE);
        }
        if (value.C_POST_OFFICE == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.C_POST_OFFICE);
        }
        if (value.C_PIN_CODE == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.C_PIN_CODE);
        }
        if (value.C_STREET_AREA_V1 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.C_STREET_AREA_V1);
        }
        if (value.C_VILLAGE_V1 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.C_VILLAGE_V1);
        }
        if (value.C_POST_OFFICE_V1 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.C_POST_OFFICE_V1);
        }
        if (value.PHOTO == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.PHOTO);
        }
        if (value.ADDRESS == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.ADDRESS);
        }
        if (value.ADDRESS_V1 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.ADDRESS_V1);
        }
        if (value.ASD_MARKING == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.ASD_MARKING);
        }
        // The boolean is stored as an integer: true binds 1 and false binds 0, which the readers
        // later turn back with a nonzero test.
        final int _tmp = value.IS_FORM6B_FILLED ? 1 : 0;
        stmt.bindLong(38, _tmp);
        // The raw id is bound here and nullif in the SQL does the rest: id 0 yields a newly
        // generated key, while id 42 writes row 42.
        stmt.bindLong(39, value.getId());
      }
    };
    this.__insertionAdapterOfElectorsList_1 = new EntityInsertionAdapter<ElectorsList>(__db) {
      @Override
      public String createQuery() {
        // Identical to the statement above except for OR ABORT, so a conflicting key throws
        // instead of being skipped.
        return "INSERT OR ABORT INTO `electors_list_table` (`STATE_CODE`,`DISTRICT_CODE`,`SECTION_NO`,`AC_NO`,`PART_NO`,`SLNO_INPART`,`EPIC_NO`,`FM_NAME_EN`,`LASTNAME_EN`,`RLN_FM_NM_EN`,`RLN_L_NM_EN`,`FM_NAME_V1`,`LASTNAME_V1`,`RLN_FM_NM_V1`,`RLN_L_NM_V1`,`RLN_TYPE`,`AGE`,`DOB`,`GENDER`,`FORM_STATE`,`EVP_REQUEST`,`MOBILE_NO`,`FORM_SUBMISSION_DATE`,`PwdStatus`,`C_HOUSE_NO`,`C_HOUSE_NO_V1`,`C_STREET_AREA`,`C_VILLAGE`,`C_POST_OFFICE`,`C_PIN_CODE`,`C_STREET_AREA_V1`,`C_VILLAGE_V1`,`C_POST_OFFICE_V1`,`PHOTO`,`ADDRESS`,`ADDRESS_V1`,`ASD_MARKING`,`IS_FORM6B_FILLED`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ElectorsList value) {
        if (value.STATE_CODE == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.STATE_CODE);
        }
        if (value.DISTRICT_CODE == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.DISTRICT_CODE);
        }
        if (value.SECTION_NO == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.SECTION_NO);
        }
        if (value.AC_NO == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.AC_NO);
        }
        if (value.PART_NO == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.PART_NO);
        }
        if (value.SLNO_INPART == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.SLNO_INPART);
        }
        if (value.EPIC_NO == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.EPIC_NO);
        }
        if (value.FM_NAME_EN == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.FM_NAME_EN);
        }
        if (value.LASTNAME_EN == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.LASTNAME_EN);
        }
        if (value.RLN_FM_NM_EN == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.RLN_FM_NM_EN);
        }
        if (value.RLN_L_NM_EN == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.RLN_L_NM_EN);
        }
        if (value.FM_NAME_V1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.FM_NAME_V1);
        }
        if (value.LASTNAME_V1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.LASTNAME_V1);
        }
        if (value.RLN_FM_NM_V1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.RLN_FM_NM_V1);
        }
        if (value.RLN_L_NM_V1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.RLN_L_NM_V1);
        }
        if (value.RLN_TYPE == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.RLN_TYPE);
        }
        if (value.AGE == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.AGE);
        }
        if (value.DOB == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.DOB);
        }
        if (value.GENDER == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.GENDER);
        }
        if (value.FORM_STATE == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.FORM_STATE);
        }
        if (value.EVP_REQUEST == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.EVP_REQUEST);
        }
        if (value.MOBILE_NO == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.MOBILE_NO);
        }
        if (value.FORM_SUBMISSION_DATE == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.FORM_SUBMISSION_DATE);
        }
        if (value.PwdStatus == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.PwdStatus);
        }
        if (value.C_HOUSE_NO == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.C_HOUSE_NO);
        }
        if (value.C_HOUSE_NO_V1 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.C_HOUSE_NO_V1);
        }
        if (value.C_STREET_AREA == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.C_STREET_AREA);
        }
        if (value.C_VILLAGE == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.C_VILLAGE);
        }
        if (value.C_POST_OFFICE == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.C_POST_OFFICE);
        }
        if (value.C_PIN_CODE == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.C_PIN_CODE);
        }
        if (value.C_STREET_AREA_V1 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.C_STREET_AREA_V1);
        }
        if (value.C_VILLAGE_V1 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.C_VILLAGE_V1);
        }
        if (value.C_POST_OFFICE_V1 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.C_POST_OFFICE_V1);
        }
        if (value.PHOTO == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.PHOTO);
        }
        if (value.ADDRESS == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.ADDRESS);
        }
        if (value.ADDRESS_V1 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.ADDRESS_V1);
        }
        if (value.ASD_MARKING == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.ASD_MARKING);
        }
        final int _tmp = value.IS_FORM6B_FILLED ? 1 : 0;
        stmt.bindLong(38, _tmp);
        stmt.bindLong(39, value.getId());
      }
    };
    this.__insertionAdapterOfLinkedElectorsDataModel = new EntityInsertionAdapter<LinkedElectorsDataModel>(__db) {
      @Override
      public String createQuery() {
        // Here id comes first and is wrapped in nullif, so 0 asks for a generated key. The column
        // `father/husband_name` needs its backticks because a slash is not allowed in a bare SQL
        // name.
        return "INSERT OR REPLACE INTO `linked_electors_table` (`id`,`building_id`,`state`,`assembly_constituency`,`address`,`epic_no`,`part`,`section`,`serial_no`,`name`,`father/husband_name`,`age`,`gender`,`parent_epic`,`blo_id`,`delinkstatus`,`syncstatus`,`createdAt`,`floor_no`,`unit_no`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LinkedElectorsDataModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getBuildingId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBuildingId());
        }
        if (value.getState() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getState());
        }
        if (value.getAssemblyConstituency() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAssemblyConstituency());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getEpicNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEpicNo());
        }
        if (value.getPart() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPart());
        }
        if (value.getSection() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSection());
        }
        if (value.getSerial_no() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSerial_no());
        }
        if (value.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName());
        }
        if (value.getFatherHusbandName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFatherHusbandName());
        }
        if (value.getAge() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAge());
        }
        if (value.getGender() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGender());
        }
        if (value.getParentEpic() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getParentEpic());
        }
        if (value.getBloId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBloId());
        }
        // Both flags are primitive booleans, so they are always bound, never NULL: true gives 1
        // and false gives 0.
        final int _tmp = value.isDelinkstatus() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        final int _tmp_1 = value.isSyncstatus() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        if (value.getCreatedAt() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCreatedAt());
        }
        // The floor number is a nullable Integer: null becomes SQL NULL and any value is widened
        // to a long, so floor 3 binds 3.
        if (value.getFloorNo() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getFloorNo());
        }
        if (value.getUnitNo() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUnitNo());
        }
      }
    };
    this.__insertionAdapterOfProperties = new EntityInsertionAdapter<Properties>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE with nullif on id: id 0 adds a new building row, while an id already stored
        // replaces that row.
        return "INSERT OR REPLACE INTO `building_table` (`id`,`building_id`,`latitude`,`longitude`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Properties value) {
        stmt.bindLong(1, value.getId());
        if (value.getBuilding_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBuilding_id());
        }
        // Latitude and longitude are nullable Double values. A missing coordinate is stored as
        // NULL rather than 0.0, so a point at 0,0 and an unknown point stay distinct.
        if (value.getLatitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getLongitude());
        }
      }
    };
    this.__insertionAdapterOfNewFormsRequest = new EntityInsertionAdapter<NewFormsRequest>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns with id first. localId is a separate plain long column, and
        // updateOfflineForm6 later uses it as its match key.
        return "INSERT OR REPLACE INTO `new_forms_request` (`id`,`formJson`,`formType`,`statusCdac`,`statusGaruda`,`localId`,`msg`,`refno`,`submissionDate`,`name`,`partNo`,`slNo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewFormsRequest value) {
        stmt.bindLong(1, value.getId());
        if (value.formJson == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.formJson);
        }
        if (value.formType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.formType);
        }
        // statusCdac and statusGaruda are read straight from public boolean fields and bound as 1
        // or 0.
        final int _tmp = value.statusCdac ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1 = value.statusGaruda ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        // localId is a primitive long, so it is always bound and never NULL. A localId of 0 is
        // stored as 0, because only id goes through nullif.
        stmt.bindLong(6, value.getLocalId());
        if (value.getMsg() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMsg());
        }
        if (value.getRefno() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRefno());
        }
        if (value.getSubmissionDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSubmissionDate());
        }
        if (value.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName());
        }
        if (value.getPartNo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPartNo());
        }
        if (value.getSlNo() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSlNo());
        }
      }
    };
    this.__insertionAdapterOfProperties_1 = new EntityInsertionAdapter<Properties>(__db) {
      @Override
      public String createQuery() {
        // Same building insert as the REPLACE adapter but with OR ABORT, so insertAllBuilding
        // fails on the first clashing row.
        return "INSERT OR ABORT INTO `building_table` (`id`,`building_id`,`latitude`,`longitude`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Properties value) {
        stmt.bindLong(1, value.getId());
        if (value.getBuilding_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBuilding_id());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getLongitude());
        }
      }
    };
    this.__insertionAdapterOfElectorVerificationModel = new EntityInsertionAdapter<ElectorVerificationModel>(__db) {
      @Override
      public String createQuery() {
        // Seventeen columns with id first under nullif; syncstatus is the last column and is
        // stored as 0 or 1.
        return "INSERT OR IGNORE INTO `verified_electors_table` (`id`,`epic_no`,`name`,`name_v1`,`father/husband_name`,`father/husband_name_v1`,`age`,`gender`,`state`,`district`,`assembly_constituency`,`address`,`address_v1`,`part`,`section`,`serial_no`,`syncstatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ElectorVerificationModel value) {
        // Positions 2 to 16 are nullable strings, including the _v1 variants of the name, the
        // father/husband name and the address; position 17 is the sync flag.
        stmt.bindLong(1, value.getId());
        if (value.getEpic_no() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEpic_no());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getName_v1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName_v1());
        }
        if (value.getF_or_husband_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getF_or_husband_name());
        }
        if (value.getFather_husband_name_v1() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFather_husband_name_v1());
        }
        if (value.getAge() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAge());
        }
        if (value.getGender() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGender());
        }
        if (value.getState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getState());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDistrict());
        }
        if (value.getAssembly_constituency() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAssembly_constituency());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAddress());
        }
        if (value.getAddress_v1() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAddress_v1());
        }
        if (value.getPart() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPart());
        }
        if (value.getSection() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSection());
        }
        if (value.getSerial_no() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSerial_no());
        }
        final int _tmp = value.isSyncstatus() ? 1 : 0;
        stmt.bindLong(17, _tmp);
      }
    };
    this.__deletionAdapterOfElectorsList = new EntityDeletionOrUpdateAdapter<ElectorsList>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id only, so the object must carry the stored key; an object whose id
        // was never stored matches no row.
        return "DELETE FROM `electors_list_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ElectorsList value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfLinkedElectorsDataModel = new EntityDeletionOrUpdateAdapter<LinkedElectorsDataModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `linked_electors_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LinkedElectorsDataModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfNewFormsRequest = new EntityDeletionOrUpdateAdapter<NewFormsRequest>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `new_forms_request` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewFormsRequest value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfLinkedElectorsDataModel = new EntityDeletionOrUpdateAdapter<LinkedElectorsDataModel>(__db) {
      @Override
      public String createQuery() {
        // SET also writes id, bound from the same getter as the WHERE id, so the row keeps its key
        // while every other column is overwritten from the object.
        return "UPDATE OR ABORT `linked_electors_table` SET `id` = ?,`building_id` = ?,`state` = ?,`assembly_constituency` = ?,`address` = ?,`epic_no` = ?,`part` = ?,`section` = ?,`serial_no` = ?,`name` = ?,`father/husband_name` = ?,`age` = ?,`gender` = ?,`parent_epic` = ?,`blo_id` = ?,`delinkstatus` = ?,`syncstatus` = ?,`createdAt` = ?,`floor_no` = ?,`unit_no` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LinkedElectorsDataModel value) {
        // Positions 1 to 20 mirror the insert binding exactly, and only position 21, for the WHERE
        // clause, is added at the end.
        stmt.bindLong(1, value.getId());
        if (value.getBuildingId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBuildingId());
        }
        if (value.getState() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getState());
        }
        if (value.getAssemblyConstituency() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAssemblyConstituency());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getEpicNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEpicNo());
        }
        if (value.getPart() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPart());
        }
        if (value.getSection() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSection());
        }
        if (value.getSerial_no() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSerial_no());
        }
        if (value.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName());
        }
        if (value.getFatherHusbandName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFatherHusbandName());
        }
        if (value.getAge() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAge());
        }
        if (value.getGender() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGender());
        }
        if (value.getParentEpic() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getParentEpic());
        }
        if (value.getBloId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBloId());
        }
        final int _tmp = value.isDelinkstatus() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        final int _tmp_1 = value.isSyncstatus() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        if (value.getCreatedAt() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCreatedAt());
        }
        if (value.getFloorNo() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getFloorNo());
        }
        if (value.getUnitNo() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUnitNo());
        }
        // Position 21 feeds the WHERE clause and must carry the same id as position 1; if the two
        // differed, the matched row's key would be rewritten to the position 1 value.
        stmt.bindLong(21, value.getId());
      }
    };
    this.__updateAdapterOfProperties = new EntityDeletionOrUpdateAdapter<Properties>(__db) {
      @Override
      public String createQuery() {
        // Five placeholders: four SET values, then the WHERE id, which is bound again from the
        // same getter at position 5.
        return "UPDATE OR ABORT `building_table` SET `id` = ?,`building_id` = ?,`latitude` = ?,`longitude` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Properties value) {
        stmt.bindLong(1, value.getId());
        if (value.getBuilding_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBuilding_id());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getLongitude());
        }
        stmt.bindLong(5, value.getId());
      }
    };
    this.__updateAdapterOfElectorVerificationModel = new EntityDeletionOrUpdateAdapter<ElectorVerificationModel>(__db) {
      @Override
      public String createQuery() {
        // Eighteen placeholders: seventeen SET values, then the WHERE id.
        return "UPDATE OR ABORT `verified_electors_table` SET `id` = ?,`epic_no` = ?,`name` = ?,`name_v1` = ?,`father/husband_name` = ?,`father/husband_name_v1` = ?,`age` = ?,`gender` = ?,`state` = ?,`district` = ?,`assembly_constituency` = ?,`address` = ?,`address_v1` = ?,`part` = ?,`section` = ?,`serial_no` = ?,`syncstatus` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ElectorVerificationModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getEpic_no() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEpic_no());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getName_v1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName_v1());
        }
        if (value.getF_or_husband_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getF_or_husband_name());
        }
        if (value.getFather_husband_name_v1() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFather_husband_name_v1());
        }
        if (value.getAge() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAge());
        }
        if (value.getGender() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGender());
        }
        if (value.getState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getState());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDistrict());
        }
        if (value.getAssembly_constituency() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAssembly_constituency());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAddress());
        }
        if (value.getAddress_v1() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAddress_v1());
        }
        if (value.getPart() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPart());
        }
        if (value.getSection() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSection());
        }
        if (value.getSerial_no() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSerial_no());
        }
        final int _tmp = value.isSyncstatus() ? 1 : 0;
        stmt.bindLong(17, _tmp);
        // The second bind of getId fills the WHERE clause, so the update lands on the row the
        // object was read from.
        stmt.bindLong(18, value.getId());
      }
    };
    this.__updateAdapterOfNewFormsRequest = new EntityDeletionOrUpdateAdapter<NewFormsRequest>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders: twelve SET values, including localId and both status flags, then
        // the WHERE id.
        return "UPDATE OR ABORT `new_forms_request` SET `id` = ?,`formJson` = ?,`formType` = ?,`statusCdac` = ?,`statusGaruda` = ?,`localId` = ?,`msg` = ?,`refno` = ?,`submissionDate` = ?,`name` = ?,`partNo` = ?,`slNo` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewFormsRequest value) {
        stmt.bindLong(1, value.getId());
        if (value.formJson == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.formJson);
        }
        if (value.formType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.formType);
        }
        final int _tmp = value.statusCdac ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1 = value.statusGaruda ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.getLocalId());
        if (value.getMsg() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMsg());
        }
        if (value.getRefno() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRefno());
        }
        if (value.getSubmissionDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSubmissionDate());
        }
        if (value.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName());
        }
        if (value.getPartNo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPartNo());
        }
        if (value.getSlNo() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSlNo());
        }
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfUpdateForm6BStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // TRIM(LOWER(EPIC_NO)) normalizes only the stored value, and the argument is compared as
        // bound. A match therefore needs the caller to pass the epic already lowercased and
        // trimmed: a stored ' AB12 ' matches 'ab12' but not 'AB12'.
        final String _query = "UPDATE electors_list_table SET IS_FORM6B_FILLED=? WHERE TRIM(LOWER(EPIC_NO))=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM electors_list_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllLinkedData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM linked_electors_table";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBuildingId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new building_id text and the second is the numeric row id
        // to change; a row id that does not exist changes nothing.
        final String _query = "UPDATE building_table SET building_id=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLinkStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE linked_electors_table SET delinkstatus=? AND syncstatus = ? WHERE epic_no=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // syncstatus is set to the literal 1, so this statement can only mark rows as synced,
        // never clear the flag, and every linked row that shares the epic is updated.
        final String _query = "UPDATE linked_electors_table SET syncstatus = 1 WHERE epic_no=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBuildingDetail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM building_table";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOfflineForm6 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // statusGaruda is forced to 1 by the SQL itself. Only refno, msg and name come from
        // arguments, and localId picks the rows, so several forms sharing one localId all change
        // together.
        final String _query = "UPDATE new_forms_request SET refno=?, msg=?, name=?, statusGaruda = 1 WHERE localId=?";
        return _query;
      }
    };
  }

  /**
   * Returns no classes, which tells Room this DAO needs no type converters; every column here is
   * bound and read with plain string, long, double or 0/1 calls.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Runs the OR IGNORE insert in its own transaction. If binding or execution throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back; a skipped duplicate commits
   * with nothing written.
   */
  @Override
  public void insert(final ElectorsList list) {
    // Throws if the caller is inside a suspending Room transaction. Every blocking method in this
    // class makes this check before it touches the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfElectorsList.insert(list);
      // Success is marked only after the insert returns, so an exception leaves the transaction
      // unmarked and endTransaction in finally then rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction through the OR ABORT adapter. If the third of five
   * rows clashes on its key, the error escapes before setTransactionSuccessful and the first two
   * rows are rolled back as well. An empty list commits an empty transaction.
   */
  @Override
  public void insertAllBuilding(final List<Properties> ids) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProperties_1.insert(ids);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the row id SQLite used. Under OR REPLACE, a model with an existing id returns that id
   * after overwriting the row, while id 0 returns the newly generated key.
   */
  @Override
  public long insert(final LinkedElectorsDataModel list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLinkedElectorsDataModel.insertAndReturnId(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-row counterpart of insertAllBuilding, but through the OR REPLACE adapter, so a clashing
   * id replaces the stored building instead of failing.
   */
  @Override
  public void insertBuilding(final Properties list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProperties.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the form's row id. A new form saved with id 0 gets the generated key, which can then
   * be passed to getNewFormRequest to read the row back.
   */
  @Override
  public long insertForm(final NewFormsRequest form) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfNewFormsRequest.insertAndReturnId(form);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertVerifiedElector(final ElectorVerificationModel list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR IGNORE: a duplicate verification leaves the stored one unchanged and gives -1. For an
      // id of 0 the result is the new key that SQLite chose.
      long _result = __insertionAdapterOfElectorVerificationModel.insertAndReturnId(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the single row whose id equals the object's id. The count that handle returns is
   * dropped, so a missing row passes without any signal to the caller.
   */
  @Override
  public void removeLinkedElector(final LinkedElectorsDataModel list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLinkedElectorsDataModel.handle(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Accepts any number of models, including none. handleMultiple runs the whole-row update for
   * each one inside one transaction, so if one update throws, none of them are kept.
   */
  @Override
  public void updateLinkedElector(final LinkedElectorsDataModel... list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLinkedElectorsDataModel.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same pattern for verified electors: one transaction and one id-keyed update per element, with
   * the count of changed rows dropped.
   */
  @Override
  public void updateVerifiedElector(final ElectorVerificationModel... list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfElectorVerificationModel.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of elector rows changed, which is 0 when no stored EPIC_NO lowers and trims
   * to epicNo. A null epicNo binds NULL, which equals nothing, so it also gives 0.
   */
  @Override
  public int updateForm6BStatus(final String epicNo, final boolean isFilled) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound on the acquired shared statement before the transaction starts, and the
    // release in finally frees it for the next caller even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateForm6BStatus.acquire();
    int _argIndex = 1;
    // The flag goes in as 1 or 0, matching how the insert adapters store IS_FORM6B_FILLED.
    final int _tmp = isFilled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (epicNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, epicNo);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateForm6BStatus.release(_stmt);
    }
  }

  /**
   * Clears electors_list_table in one statement inside a transaction. LiveData from getAllData,
   * findByName, findByEpic, findBySerial and getRowCount reruns once the tracker sees the change.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Clears building_table only. Linked rows that refer to a building through building_id stay as
   * they are, because this statement touches no other table.
   */
  @Override
  public void deleteAllBuildingDetail() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBuildingDetail.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBuildingDetail.release(_stmt);
    }
  }

  /**
   * Clears linked_electors_table, after which observers of getList, getChildList and getBuildingId
   * rerun and receive empty results or null.
   */
  @Override
  public void deleteAllLinkedData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLinkedData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllLinkedData.release(_stmt);
    }
  }

  /**
   * Blocking count of elector rows. COUNT(*) without GROUP BY always yields exactly one row, so
   * the 0 fallback only guards an empty cursor.
   */
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM electors_list_table";
    // acquire takes a query object from Room's pool, sized here for 0 arguments. The release in
    // finally returns it, so the object must not be used after this method ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory first, and null means there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable version of count. The Callable reruns whenever electors_list_table changes, and it
   * yields null only on an empty cursor or a NULL count column.
   */
  @Override
  public LiveData<Integer> getRowCount() {
    final String _sql = "SELECT COUNT(*) FROM electors_list_table";
    // Unlike in the blocking reads, this query object stays acquired for the whole life of the
    // LiveData, because every rerun reuses it; finalize returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the query outside a transaction. The table array lists what the tracker watches,
    // so a query that reads another table must name that table here or it will not refresh.
    return __db.getInvalidationTracker().createLiveData(new String[]{"electors_list_table"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * LIKE treats the argument as a pattern, so the caller supplies any % or _ wildcards; without
   * them only whole names match. SQLite's LIKE ignores case for ASCII letters, so 'ab%' matches
   * 'Abc'.
   */
  @Override
  public LiveData<List<ElectorsList>> findByName(final String name) {
    final String _sql = "SELECT * FROM electors_list_table WHERE FM_NAME_EN LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and FM_NAME_EN LIKE NULL is never true, so the list stays empty.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"electors_list_table"}, false, new Callable<List<ElectorsList>>() {
      @Override
      public List<ElectorsList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, before the loop. getColumnIndexOrThrow
          // fails the whole query if the table lacks a column the mapping expects.
          final int _cursorIndexOfSTATECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STATE_CODE");
          final int _cursorIndexOfDISTRICTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "DISTRICT_CODE");
          final int _cursorIndexOfSECTIONNO = CursorUtil.getColumnIndexOrThrow(_cursor, "SECTION_NO");
          final int _cursorIndexOfACNO = CursorUtil.getColumnIndexOrThrow(_cursor, "AC_NO");
          final int _cursorIndexOfPARTNO = CursorUtil.getColumnIndexOrThrow(_cursor, "PART_NO");
          final int _cursorIndexOfSLNOINPART = CursorUtil.getColumnIndexOrThrow(_cursor, "SLNO_INPART");
          final int _cursorIndexOfEPICNO = CursorUtil.getColumnIndexOrThrow(_cursor, "EPIC_NO");
          final int _cursorIndexOfFMNAMEEN = CursorUtil.getColumnIndexOrThrow(_cursor, "FM_NAME_EN");
          final int _cursorIndexOfLASTNAMEEN = CursorUtil.getColumnIndexOrThrow(_cursor, "LASTNAME_EN");
          final int _cursorIndexOfRLNFMNMEN = CursorUtil.getColumnIndexOrThrow(_cursor, "RLN_FM_NM_EN");
          final int _cursorIndexOfRLNLNMEN = CursorUtil.getColumnIndexOrThrow(_cursor, "RLN_L_NM_EN");
          final int _cursorIndexOfFMNAMEV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "FM_NAME_V1");
          final int _cursorIndexOfLASTNAMEV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "LASTNAME_V1");
          final int _cursorIndexOfRLNFMNMV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "RLN_FM_NM_V1");
          final int _cursorIndexOfRLNLNMV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "RLN_L_NM_V1");
          final int _cursorIndexOfRLNTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "RLN_TYPE");
          final int _cursorIndexOfAGE = CursorUtil.getColumnIndexOrThrow(_cursor, "AGE");
          final int _cursorIndexOfDOB = CursorUtil.getColumnIndexOrThrow(_cursor, "DOB");
          final int _cursorIndexOfGENDER = CursorUtil.getColumnIndexOrThrow(_cursor, "GENDER");
          final int _cursorIndexOfFORMSTATE = CursorUtil.getColumnIndexOrThrow(_cursor, "FORM_STATE");
          final int _cursorIndexOfEVPREQUEST = CursorUtil.getColumnIndexOrThrow(_cursor, "EVP_REQUEST");
          final int _cursorIndexOfMOBILENO = CursorUtil.getColumnIndexOrThrow(_cursor, "MOBILE_NO");
          final int _cursorIndexOfFORMSUBMISSIONDATE = CursorUtil.getColumnIndexOrThrow(_cursor, "FORM_SUBMISSION_DATE");
          final int _cursorIndexOfPwdStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "PwdStatus");
          final int _cursorIndexOfCHOUSENO = CursorUtil.getColumnIndexOrThrow(_cursor, "C_HOUSE_NO");
          final int _cursorIndexOfCHOUSENOV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "C_HOUSE_NO_V1");
          final int _cursorIndexOfCSTREETAREA = CursorUtil.getColumnIndexOrThrow(_cursor, "C_STREET_AREA");
          final int _cursorIndexOfCVILLAGE = CursorUtil.getColumnIndexOrThrow(_cursor, "C_VILLAGE");
          final int _cursorIndexOfCPOSTOFFICE = CursorUtil.getColumnIndexOrThrow(_cursor, "C_POST_OFFICE");
          final int _cursorIndexOfCPINCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "C_PIN_CODE");
          final int _cursorIndexOfCSTREETAREAV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "C_STREET_AREA_V1");
          final int _cursorIndexOfCVILLAGEV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "C_VILLAGE_V1");
          final int _cursorIndexOfCPOSTOFFICEV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "C_POST_OFFICE_V1");
          final int _cursorIndexOfPHOTO = CursorUtil.getColumnIndexOrThrow(_cursor, "PHOTO");
          final int _cursorIndexOfADDRESS = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS");
          final int _cursorIndexOfADDRESSV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS_V1");
          final int _cursorIndexOfASDMARKING = CursorUtil.getColumnIndexOrThrow(_cursor, "ASD_MARKING");
          final int _cursorIndexOfISFORM6BFILLED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_FORM6B_FILLED");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Pre-sizing to getCount avoids regrowth. An empty result gives an empty list, never
          // null.
          final List<ElectorsList> _result = new ArrayList<ElectorsList>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ElectorsList _item;
            _item = new ElectorsList();
            // Each nullable text column is checked with isNull before getString, so SQL NULL stays
            // null in the object.
            if (_cursor.isNull(_cursorIndexOfSTATECODE)) {
              _item.STATE_CODE = null;
            } else {
              _item.STATE_CODE = _cursor.getString(_cursorIndexOfSTATECODE);
            }
            if (_cursor.isNull(_cursorIndexOfDISTRICTCODE)) {
              _item.DISTRICT_CODE = null;
            } else {
              _item.DISTRICT_CODE = _cursor.getString(_cursorIndexOfDISTRICTCODE);
            }
            if (_cursor.isNull(_cursorIndexOfSECTIONNO)) {
              _item.SECTION_NO = null;
            } else {
              _item.SECTION_NO = _cursor.getString(_cursorIndexOfSECTIONNO);
            }
            if (_cursor.isNull(_cursorIndexOfACNO)) {
              _item.AC_NO = null;
            } else {
              _item.AC_NO = _cursor.getString(_cursorIndexOfACNO);
            }
            if (_cursor.isNull(_cursorIndexOfPARTNO)) {
              _item.PART_NO = null;
            } else {
              _item.PART_NO = _cursor.getString(_cursorIndexOfPARTNO);
            }
            if (_cursor.isNull(_cursorIndexOfSLNOINPART)) {
              _item.SLNO_INPART = null;
            } else {
              _item.SLNO_INPART = _cursor.getString(_cursorIndexOfSLNOINPART);
            }
            if (_cursor.isNull(_cursorIndexOfEPICNO)) {
              _item.EPIC_NO = null;
            } else {
              _item.EPIC_NO = _cursor.getString(_cursorIndexOfEPICNO);
            }
            if (_cursor.isNull(_cursorIndexOfFMNAMEEN)) {
              _item.FM_NAME_EN = null;
            } else {
              _item.FM_NAME_EN = _cursor.getString(_cursorIndexOfFMNAMEEN);
            }
            if (_cursor.isNull(_cursorIndexOfLASTNAMEEN)) {
              _item.LASTNAME_EN = null;
            } else {
              _item.LASTNAME_EN = _cursor.getString(_cursorIndexOfLASTNAMEEN);
            }
            if (_cursor.isNull(_cursorIndexOfRLNFMNMEN)) {
              _item.RLN_FM_NM_EN = null;
            } else {
              _item.RLN_FM_NM_EN = _cursor.getString(_cursorIndexOfRLNFMNMEN);
            }
            if (_cursor.isNull(_cursorIndexOfRLNLNMEN)) {
              _item.RLN_L_NM_EN = null;
            } else {
              _item.RLN_L_NM_EN = _cursor.getString(_cursorIndexOfRLNLNMEN);
            }
            if (_cursor.isNull(_cursorIndexOfFMNAMEV1)) {
              _item.FM_NAME_V1 = null;
            } else {
              _item.FM_NAME_V1 = _cursor.getString(_cursorIndexOfFMNAMEV1);
            }
            if (_cursor.isNull(_cursorIndexOfLASTNAMEV1)) {
              _item.LASTNAME_V1 = null;
            } else {
              _item.LASTNAME_V1 = _cursor.getString(_cursorIndexOfLASTNAMEV1);
            }
            if (_cursor.isNull(_cursorIndexOfRLNFMNMV1)) {
              _item.RLN_FM_NM_V1 = null;
            } else {
              _item.RLN_FM_NM_V1 = _cursor.getString(_cursorIndexOfRLNFMNMV1);
            }
            if (_cursor.isNull(_cursorIndexOfRLNLNMV1)) {
              _item.RLN_L_NM_V1 = null;
            } else {
              _item.RLN_L_NM_V1 = _cursor.getString(_cursorIndexOfRLNLNMV1);
            }
            if (_cursor.isNull(_cursorIndexOfRLNTYPE)) {
              _item.RLN_TYPE = null;
            } else {
              _item.RLN_TYPE = _cursor.getString(_cursorIndexOfRLNTYPE);
            }
            if (_cursor.isNull(_cursorIndexOfAGE)) {
              _item.AGE = null;
            } else {
              _item.AGE = _cursor.getString(_cursorIndexOfAGE);
            }
            if (_cursor.isNull(_cursorIndexOfDOB)) {
              _item.DOB = null;
            } else {
              _item.DOB = _cursor.getString(_cursorIndexOfDOB);
            }
            if (_cursor.isNull(_cursorIndexOfGENDER)) {
              _item.GENDER = null;
            } else {
              _item.GENDER = _cursor.getString(_cursorIndexOfGENDER);
            }
            if (_cursor.isNull(_cursorIndexOfFORMSTATE)) {
              _item.FORM_STATE = null;
            } else {
              _item.FORM_STATE = _cursor.getString(_cursorIndexOfFORMSTATE);
            }
            if (_cursor.isNull(_cursorIndexOfEVPREQUEST)) {
              _item.EVP_REQUEST = null;
            } else {
              _item.EVP_REQUEST = _cursor.getString(_cursorIndexOfEVPREQUEST);
            }
            if (_cursor.isNull(_cursorIndexOfMOBILENO)) {
              _item.MOBILE_NO = null;
            } else {
              _item.MOBILE_NO = _cursor.getString(_cursorIndexOfMOBILENO);
            }
            if (_cursor.isNull(_cursorIndexOfFORMSUBMISSIONDATE)) {
              _item.FORM_SUBMISSION_DATE = null;
            } else {
              _item.FORM_SUBMISSION_DATE = _cursor.getString(_cursorIndexOfFORMSUBMISSIONDATE);
            }
            if (_cursor.isNull(_cursorIndexOfPwdStatus)) {
              _item.PwdStatus = null;
            } else {
              _item.PwdStatus = _cursor.getString(_cursorIndexOfPwdStatus);
            }
            if (_cursor.isNull(_cursorIndexOfCHOUSENO)) {
              _item.C_HOUSE_NO = null;
            } else {
              _item.C_HOUSE_NO = _cursor.getString(_cursorIndexOfCHOUSENO);
            }
            if (_cursor.isNull(_cursorIndexOfCHOUSENOV1)) {
              _item.C_HOUSE_NO_V1 = null;
            } else {
              _item.C_HOUSE_NO_V1 = _cursor.getString(_cursorIndexOfCHOUSENOV1);
            }
            if (_cursor.isNull(_cursorIndexOfCSTREETAREA)) {
              _item.C_STREET_AREA = null;
            } else {
              _item.C_STREET_AREA = _cursor.getString(_cursorIndexOfCSTREETAREA);
            }
            if (_cursor.isNull(_cursorIndexOfCVILLAGE)) {
              _item.C_VILLAGE = null;
            } else {
              _item.C_VILLAGE = _cursor.getString(_cursorIndexOfCVILLAGE);
            }
            if (_cursor.isNull(_cursorIndexOfCPOSTOFFICE)) {
              _item.C_POST_OFFICE = null;
            } else {
              _item.C_POST_OFFICE = _cursor.getString(_cursorIndexOfCPOSTOFFICE);
            }
            if (_cursor.isNull(_cursorIndexOfCPINCODE)) {
              _item.C_PIN_CODE = null;
            } else {
              _item.C_PIN_CODE = _cursor.getString(_cursorIndexOfCPINCODE);
            }
            if (_cursor.isNull(_cursorIndexOfCSTREETAREAV1)) {
              _item.C_STREET_AREA_V1 = null;
            } else {
              _item.C_STREET_AREA_V1 = _cursor.getString(_cursorIndexOfCSTREETAREAV1);
            }
            if (_cursor.isNull(_cursorIndexOfCVILLAGEV1)) {
              _item.C_VILLAGE_V1 = null;
            } else {
              _item.C_VILLAGE_V1 = _cursor.getString(_cursorIndexOfCVILLAGEV1);
            }
            if (_cursor.isNull(_cursorIndexOfCPOSTOFFICEV1)) {
              _item.C_POST_OFFICE_V1 = null;
            } else {
              _item.C_POST_OFFICE_V1 = _cursor.getString(_cursorIndexOfCPOSTOFFICEV1);
            }
            if (_cursor.isNull(_cursorIndexOfPHOTO)) {
              _item.PHOTO = null;
            } else {
              _item.PHOTO = _cursor.getString(_cursorIndexOfPHOTO);
            }
            if (_cursor.isNull(_cursorIndexOfADDRESS)) {
              _item.ADDRESS = null;
            } else {
              _item.ADDRESS = _cursor.getString(_cursorIndexOfADDRESS);
            }
            if (_cursor.isNull(_cursorIndexOfADDRESSV1)) {
              _item.ADDRESS_V1 = null;
            } else {
              _item.ADDRESS_V1 = _cursor.getString(_cursorIndexOfADDRESSV1);
            }
            if (_cursor.isNull(_cursorIndexOfASDMARKING)) {
              _item.ASD_MARKING = null;
            } else {
              _item.ASD_MARKING = _cursor.getString(_cursorIndexOfASDMARKING);
            }
            final int _tmp;
            // IS_FORM6B_FILLED is read as an int and any nonzero value counts as true: 1 or 2 both
            // give true, and 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfISFORM6BFILLED);
            _item.IS_FORM6B_FILLED = _tmp != 0;
            final long _tmpId;
            // id is read as a primitive long and set last through setId, matching the last column
            // of the insert.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          // The list goes to LiveData observers. The cursor is closed in finally, but the query
          // stays acquired for the next rerun.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once the Callable is garbage collected. Until then every rerun
      // reuses the arguments fixed when the LiveData was created and binds nothing new.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Whole-table read with no arguments and no ORDER BY, so rows come back in whatever order SQLite
   * returns them; it reruns on any change to electors_list_table.
   */
  @Override
  public LiveData<List<ElectorsList>> getAllData() {
    final String _sql = "SELECT * FROM electors_list_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"electors_list_table"}, false, new Callable<List<ElectorsList>>() {
      @Override
      public List<ElectorsList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSTATECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STATE_CODE");
          final int _cursorIndexOfDISTRICTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "DISTRICT_CODE");
          final int _cursorIndexOfSECTIONNO = CursorUtil.getColumnIndexOrThrow(_cursor, "SECTION_NO");
          final int _cursorIndexOfACNO = CursorUtil.getColumnIndexOrThrow(_cursor, "AC_NO");
          final int _cursorIndexOfPARTNO = CursorUtil.getColumnIndexOrThrow(_cursor, "PART_NO");
          final int _cursorIndexOfSLNOINPART = CursorUtil.getColumnIndexOrThrow(_cursor, "SLNO_INPART");
          final int _cursorIndexOfEPICNO = CursorUtil.getColumnIndexOrThrow(_cursor, "EPIC_NO");
          final int _cursorIndexOfFMNAMEEN = CursorUtil.getColumnIndexOrThrow(_cursor, "FM_NAME_EN");
          final int _cursorIndexOfLASTNAMEEN = CursorUtil.getColumnIndexOrThrow(_cursor, "LASTNAME_EN");
          final int _cursorIndexOfRLNFMNMEN = CursorUtil.getColumnIndexOrThrow(_cursor, "RLN_FM_NM_EN");
          final int _cursorIndexOfRLNLNMEN = CursorUtil.getColumnIndexOrThrow(_cursor, "RLN_L_NM_EN");
          final int _cursorIndexOfFMNAMEV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "FM_NAME_V1");
          final int _cursorIndexOfLASTNAMEV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "LASTNAME_V1");
          final int _cursorIndexOfRLNFMNMV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "RLN_FM_NM_V1");
          final int _cursorIndexOfRLNLNMV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "RLN_L_NM_V1");
          final int _cursorIndexOfRLNTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "RLN_TYPE");
          final int _cursorIndexOfAGE = CursorUtil.getColumnIndexOrThrow(_cursor, "AGE");
          final int _cursorIndexOfDOB = CursorUtil.getColumnIndexOrThrow(_cursor, "DOB");
          final int _cursorIndexOfGENDER = CursorUtil.getColumnIndexOrThrow(_cursor, "GENDER");
          final int _cursorIndexOfFORMSTATE = CursorUtil.getColumnIndexOrThrow(_cursor, "FORM_STATE");
          final int _cursorIndexOfEVPREQUEST = CursorUtil.getColumnIndexOrThrow(_cursor, "EVP_REQUEST");
          final int _cursorIndexOfMOBILENO = CursorUtil.getColumnIndexOrThrow(_cursor, "MOBILE_NO");
          final int _cursorIndexOfFORMSUBMISSIONDATE = CursorUtil.getColumnIndexOrThrow(_cursor, "FORM_SUBMISSION_DATE");
          final int _cursorIndexOfPwdStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "PwdStatus");
          final int _cursorIndexOfCHOUSENO = CursorUtil.getColumnIndexOrThrow(_cursor, "C_HOUSE_NO");
          final int _cursorIndexOfCHOUSENOV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "C_HOUSE_NO_V1");
          final int _cursorIndexOfCSTREETAREA = CursorUtil.getColumnIndexOrThrow(_cursor, "C_STREET_AREA");
          final int _cursorIndexOfCVILLAGE = CursorUtil.getColumnIndexOrThrow(_cursor, "C_VILLAGE");
          final int _cursorIndexOfCPOSTOFFICE = CursorUtil.getColumnIndexOrThrow(_cursor, "C_POST_OFFICE");
          final int _cursorIndexOfCPINCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "C_PIN_CODE");
          final int _cursorIndexOfCSTREETAREAV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "C_STREET_AREA_V1");
          final int _cursorIndexOfCVILLAGEV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "C_VILLAGE_V1");
          final int _cursorIndexOfCPOSTOFFICEV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "C_POST_OFFICE_V1");
          final int _cursorIndexOfPHOTO = CursorUtil.getColumnIndexOrThrow(_cursor, "PHOTO");
          final int _cursorIndexOfADDRESS = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS");
          final int _cursorIndexOfADDRESSV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS_V1");
          final int _cursorIndexOfASDMARKING = CursorUtil.getColumnIndexOrThrow(_cursor, "ASD_MARKING");
          final int _cursorIndexOfISFORM6BFILLED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_FORM6B_FILLED");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list holds one new ElectorsList per row, and the objects are not shared between
          // reruns, so observers receive fresh instances each time.
          final List<ElectorsList> _result = new ArrayList<ElectorsList>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ElectorsList _item;
            _item = new ElectorsList();
            if (_cursor.isNull(_cursorIndexOfSTATECODE)) {
              _item.STATE_CODE = null;
            } else {
              _item.STATE_CODE = _cursor.getString(_cursorIndexOfSTATECODE);
            }
            if (_cursor.isNull(_cursorIndexOfDISTRICTCODE)) {
              _item.DISTRICT_CODE = null;
            } else {
              _item.DISTRICT_CODE = _cursor.getString(_cursorIndexOfDISTRICTCODE);
            }
            if (_cursor.isNull(_cursorIndexOfSECTIONNO)) {
              _item.SECTION_NO = null;
            } else {
              _item.SECTION_NO = _cursor.getString(_cursorIndexOfSECTIONNO);
            }
            if (_cursor.isNull(_cursorIndexOfACNO)) {
              _item.AC_NO = null;
            } else {
              _item.AC_NO = _cursor.getString(_cursorIndexOfACNO);
            }
            if (_cursor.isNull(_cursorIndexOfPARTNO)) {
              _item.PART_NO = null;
            } else {
              _item.PART_NO = _cursor.getString(_cursorIndexOfPARTNO);
            }
            if (_cursor.isNull(_cursorIndexOfSLNOINPART)) {
              _item.SLNO_INPART = null;
            } else {
              _item.SLNO_INPART = _cursor.getString(_cursorIndexOfSLNOINPART);
            }
            if (_cursor.isNull(_cursorIndexOfEPICNO)) {
              _item.EPIC_NO = null;
            } else {
              _item.EPIC_NO = _cursor.getString(_cursorIndexOfEPICNO);
            }
            if (_cursor.isNull(_cursorIndexOfFMNAMEEN)) {
              _item.FM_NAME_EN = null;
            } else {
              _item.FM_NAME_EN = _cursor.getString(_cursorIndexOfFMNAMEEN);
            }
            if (_cursor.isNull(_cursorIndexOfLASTNAMEEN)) {
              _item.LASTNAME_EN = null;
            } else {
              _item.LASTNAME_EN = _cursor.getString(_cursorIndexOfLASTNAMEEN);
            }
            if (_cursor.isNull(_cursorIndexOfRLNFMNMEN)) {
              _item.RLN_FM_NM_EN = null;
            } else {
              _item.RLN_FM_NM_EN = _cursor.getString(_cursorIndexOfRLNFMNMEN);
            }
            if (_cursor.isNull(_cursorIndexOfRLNLNMEN)) {
              _item.RLN_L_NM_EN = null;
            } else {
              _item.RLN_L_NM_EN = _cursor.getString(_cursorIndexOfRLNLNMEN);
            }
            if (_cursor.isNull(_cursorIndexOfFMNAMEV1)) {
              _item.FM_NAME_V1 = null;
            } else {
              _item.FM_NAME_V1 = _cursor.getString(_cursorIndexOfFMNAMEV1);
            }
            if (_cursor.isNull(_cursorIndexOfLASTNAMEV1)) {
              _item.LASTNAME_V1 = null;
            } else {
              _item.LASTNAME_V1 = _cursor.getString(_cursorIndexOfLASTNAMEV1);
            }
            if (_cursor.isNull(_cursorIndexOfRLNFMNMV1)) {
              _item.RLN_FM_NM_V1 = null;
            } else {
              _item.RLN_FM_NM_V1 = _cursor.getString(_cursorIndexOfRLNFMNMV1);
            }
            if (_cursor.isNull(_cursorIndexOfRLNLNMV1)) {
              _item.RLN_L_NM_V1 = null;
            } else {
              _item.RLN_L_NM_V1 = _cursor.getString(_cursorIndexOfRLNLNMV1);
            }
            if (_cursor.isNull(_cursorIndexOfRLNTYPE)) {
              _item.RLN_TYPE = null;
            } else {
              _item.RLN_TYPE = _cursor.getString(_cursorIndexOfRLNTYPE);
            }
            if (_cursor.isNull(_cursorIndexOfAGE)) {
              _item.AGE = null;
            } else {
              _item.AGE = _cursor.getString(_cursorIndexOfAGE);
            }
            if (_cursor.isNull(_cursorIndexOfDOB)) {
              _item.DOB = null;
            } else {
              _item.DOB = _cursor.getString(_cursorIndexOfDOB);
            }
            if (_cursor.isNull(_cursorIndexOfGENDER)) {
              _item.GENDER = null;
            } else {
              _item.GENDER = _cursor.getString(_cursorIndexOfGENDER);
            }
            if (_cursor.isNull(_cursorIndexOfFORMSTATE)) {
              _item.FORM_STATE = null;
            } else {
              _item.FORM_STATE = _cursor.getString(_cursorIndexOfFORMSTATE);
            }
            if (_cursor.isNull(_cursorIndexOfEVPREQUEST)) {
              _item.EVP_REQUEST = null;
            } else {
              _item.EVP_REQUEST = _cursor.getString(_cursorIndexOfEVPREQUEST);
            }
            if (_cursor.isNull(_cursorIndexOfMOBILENO)) {
              _item.MOBILE_NO = null;
            } else {
              _item.MOBILE_NO = _cursor.getString(_cursorIndexOfMOBILENO);
            }
            if (_cursor.isNull(_cursorIndexOfFORMSUBMISSIONDATE)) {
              _item.FORM_SUBMISSION_DATE = null;
            } else {
              _item.FORM_SUBMISSION_DATE = _cursor.getString(_cursorIndexOfFORMSUBMISSIONDATE);
            }
            if (_cursor.isNull(_cursorIndexOfPwdStatus)) {
              _item.PwdStatus = null;
            } else {
              _item.PwdStatus = _cursor.getString(_cursorIndexOfPwdStatus);
            }
            if (_cursor.isNull(_cursorIndexOfCHOUSENO)) {
              _item.C_HOUSE_NO = null;
            } else {
              _item.C_HOUSE_NO = _cursor.getString(_cursorIndexOfCHOUSENO);
            }
            if (_cursor.isNull(_cursorIndexOfCHOUSENOV1)) {
              _item.C_HOUSE_NO_V1 = null;
            } else {
              _item.C_HOUSE_NO_V1 = _cursor.getString(_cursorIndexOfCHOUSENOV1);
            }
            if (_cursor.isNull(_cursorIndexOfCSTREETAREA)) {
              _item.C_STREET_AREA = null;
            } else {
              _item.C_STREET_AREA = _cursor.getString(_cursorIndexOfCSTREETAREA);
            }
            if (_cursor.isNull(_cursorIndexOfCVILLAGE)) {
              _item.C_VILLAGE = null;
            } else {
              _item.C_VILLAGE = _cursor.getString(_cursorIndexOfCVILLAGE);
            }
            if (_cursor.isNull(_cursorIndexOfCPOSTOFFICE)) {
              _item.C_POST_OFFICE = null;
            } else {
              _item.C_POST_OFFICE = _cursor.getString(_cursorIndexOfCPOSTOFFICE);
            }
            if (_cursor.isNull(_cursorIndexOfCPINCODE)) {
              _item.C_PIN_CODE = null;
            } else {
              _item.C_PIN_CODE = _cursor.getString(_cursorIndexOfCPINCODE);
            }
            if (_cursor.isNull(_cursorIndexOfCSTREETAREAV1)) {
              _item.C_STREET_AREA_V1 = null;
            } else {
              _item.C_STREET_AREA_V1 = _cursor.getString(_cursorIndexOfCSTREETAREAV1);
            }
            if (_cursor.isNull(_cursorIndexOfCVILLAGEV1)) {
              _item.C_VILLAGE_V1 = null;
            } else {
              _item.C_VILLAGE_V1 = _cursor.getString(_cursorIndexOfCVILLAGEV1);
            }
            if (_cursor.isNull(_cursorIndexOfCPOSTOFFICEV1)) {
              _item.C_POST_OFFICE_V1 = null;
            } else {
              _item.C_POST_OFFICE_V1 = _cursor.getString(_cursorIndexOfCPOSTOFFICEV1);
            }
            if (_cursor.isNull(_cursorIndexOfPHOTO)) {
              _item.PHOTO = null;
            } else {
              _item.PHOTO = _cursor.getString(_cursorIndexOfPHOTO);
            }
            if (_cursor.isNull(_cursorIndexOfADDRESS)) {
              _item.ADDRESS = null;
            } else {
              _item.ADDRESS = _cursor.getString(_cursorIndexOfADDRESS);
            }
            if (_cursor.isNull(_cursorIndexOfADDRESSV1)) {
              _item.ADDRESS_V1 = null;
            } else {
              _item.ADDRESS_V1 = _cursor.getString(_cursorIndexOfADDRESSV1);
            }
            if (_cursor.isNull(_cursorIndexOfASDMARKING)) {
              _item.ASD_MARKING = null;
            } else {
              _item.ASD_MARKING = _cursor.getString(_cursorIndexOfASDMARKING);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfISFORM6BFILLED);
            _item.IS_FORM6B_FILLED = _tmp != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Exact, case-sensitive match on EPIC_NO, unlike updateForm6BStatus, which lowers and trims the
   * stored value. A list is returned because the query does not limit the result to one row.
   */
  @Override
  public LiveData<List<ElectorsList>> findByEpic(final String epic) {
    final String _sql = "SELECT * FROM electors_list_table WHERE EPIC_NO = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null epic binds NULL, and EPIC_NO = NULL is never true in SQL, so the list stays empty.
    if (epic == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, epic);
    }
    // Only electors_list_table is watched, which is the only table this query reads.
    return __db.getInvalidationTracker().createLiveData(new String[]{"electors_list_table"}, false, new Callable<List<ElectorsList>>() {
      @Override
      public List<ElectorsList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSTATECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STATE_CODE");
          final int _cursorIndexOfDISTRICTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "DISTRICT_CODE");
          final int _cursorIndexOfSECTIONNO = CursorUtil.getColumnIndexOrThrow(_cursor, "SECTION_NO");
          final int _cursorIndexOfACNO = CursorUtil.getColumnIndexOrThrow(_cursor, "AC_NO");
          final int _cursorIndexOfPARTNO = CursorUtil.getColumnIndexOrThrow(_cursor, "PART_NO");
          final int _cursorIndexOfSLNOINPART = CursorUtil.getColumnIndexOrThrow(_cursor, "SLNO_INPART");
          final int _cursorIndexOfEPICNO = CursorUtil.getColumnIndexOrThrow(_cursor, "EPIC_NO");
          final int _cursorIndexOfFMNAMEEN = CursorUtil.getColumnIndexOrThrow(_cursor, "FM_NAME_EN");
          final int _cursorIndexOfLASTNAMEEN = CursorUtil.getColumnIndexOrThrow(_cursor, "LASTNAME_EN");
          final int _cursorIndexOfRLNFMNMEN = CursorUtil.getColumnIndexOrThrow(_cursor, "RLN_FM_NM_EN");
          final int _cursorIndexOfRLNLNMEN = CursorUtil.getColumnIndexOrThrow(_cursor, "RLN_L_NM_EN");
          final int _cursorIndexOfFMNAMEV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "FM_NAME_V1");
          final int _cursorIndexOfLASTNAMEV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "LASTNAME_V1");
          final int _cursorIndexOfRLNFMNMV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "RLN_FM_NM_V1");
          final int _cursorIndexOfRLNLNMV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "RLN_L_NM_V1");
          final int _cursorIndexOfRLNTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "RLN_TYPE");
          final int _cursorIndexOfAGE = CursorUtil.getColumnIndexOrThrow(_cursor, "AGE");
          final int _cursorIndexOfDOB = CursorUtil.getColumnIndexOrThrow(_cursor, "DOB");
          final int _cursorIndexOfGENDER = CursorUtil.getColumnIndexOrThrow(_cursor, "GENDER");
          final int _cursorIndexOfFORMSTATE = CursorUtil.getColumnIndexOrThrow(_cursor, "FORM_STATE");
          final int _cursorIndexOfEVPREQUEST = CursorUtil.getColumnIndexOrThrow(_cursor, "EVP_REQUEST");
          final int _cursorIndexOfMOBILENO = CursorUtil.getColumnIndexOrThrow(_cursor, "MOBILE_NO");
          final int _cursorIndexOfFORMSUBMISSIONDATE = CursorUtil.getColumnIndexOrThrow(_cursor, "FORM_SUBMISSION_DATE");
          final int _cursorIndexOfPwdStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "PwdStatus");
          final int _cursorIndexOfCHOUSENO = CursorUtil.getColumnIndexOrThrow(_cursor, "C_HOUSE_NO");
          final int _cursorIndexOfCHOUSENOV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "C_HOUSE_NO_V1");
          final int _cursorIndexOfCSTREETAREA = CursorUtil.getColumnIndexOrThrow(_cursor, "C_STREET_AREA");
          final int _cursorIndexOfCVILLAGE = CursorUtil.getColumnIndexOrThrow(_cursor, "C_VILLAGE");
          final int _cursorIndexOfCPOSTOFFICE = CursorUtil.getColumnIndexOrThrow(_cursor, "C_POST_OFFICE");
          final int _cursorIndexOfCPINCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "C_PIN_CODE");
          final int _cursorIndexOfCSTREETAREAV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "C_STREET_AREA_V1");
          final int _cursorIndexOfCVILLAGEV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "C_VILLAGE_V1");
          final int _cursorIndexOfCPOSTOFFICEV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "C_POST_OFFICE_V1");
          final int _cursorIndexOfPHOTO = CursorUtil.getColumnIndexOrThrow(_cursor, "PHOTO");
          final int _cursorIndexOfADDRESS = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS");
          final int _cursorIndexOfADDRESSV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS_V1");
          final int _cursorIndexOfASDMARKING = CursorUtil.getColumnIndexOrThrow(_cursor, "ASD_MARKING");
          final int _cursorIndexOfISFORM6BFILLED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_FORM6B_FILLED");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<ElectorsList> _result = new ArrayList<ElectorsList>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ElectorsList _item;
            _item = new ElectorsList();
            if (_cursor.isNull(_cursorIndexOfSTATECODE)) {
              _item.STATE_CODE = null;
            } else {
              _item.STATE_CODE = _cursor.getString(_cursorIndexOfSTATECODE);
            }
            if (_cursor.isNull(_cursorIndexOfDISTRICTCODE)) {
              _item.DISTRICT_CODE = null;
            } else {
              _item.DISTRICT_CODE = _cursor.getString(_cursorIndexOfDISTRICTCODE);
            }
            if (_cursor.isNull(_cursorIndexOfSECTIONNO)) {
              _item.SECTION_NO = null;
            } else {
              _item.SECTION_NO = _cursor.getString(_cursorIndexOfSECTIONNO);
            }
            if (_cursor.isNull(_cursorIndexOfACNO)) {
              _item.AC_NO = null;
            } else {
              _item.AC_NO = _cursor.getString(_cursorIndexOfACNO);
            }
            if (_cursor.isNull(_cursorIndexOfPARTNO)) {
              _item.PART_NO = null;
            } else {
              _item.PART_NO = _cursor.getString(_cursorIndexOfPARTNO);
            }
            if (_cursor.isNull(_cursorIndexOfSLNOINPART)) {
              _item.SLNO_INPART = null;
            } else {
              _item.SLNO_INPART = _cursor.getString(_cursorIndexOfSLNOINPART);
            }
            if (_cursor.isNull(_cursorIndexOfEPICNO)) {
              _item.EPIC_NO = null;
            } else {
              _item.EPIC_NO = _cursor.getString(_cursorIndexOfEPICNO);
            }
            if (_cursor.isNull(_cursorIndexOfFMNAMEEN)) {
              _item.FM_NAME_EN = null;
            } else {
              _item.FM_NAME_EN = _cursor.getString(_cursorIndexOfFMNAMEEN);
            }
            if (_cursor.isNull(_cursorIndexOfLASTNAMEEN)) {
              _item.LASTNAME_EN = null;
            } else {
              _item.LASTNAME_EN = _cursor.getString(_cursorIndexOfLASTNAMEEN);
            }
            if (_cursor.isNull(_cursorIndexOfRLNFMNMEN)) {
              _item.RLN_FM_NM_EN = null;
            } else {
              _item.RLN_FM_NM_EN = _cursor.getString(_cursorIndexOfRLNFMNMEN);
            }
            if (_cursor.isNull(_cursorIndexOfRLNLNMEN)) {
              _item.RLN_L_NM_EN = null;
            } else {
              _item.RLN_L_NM_EN = _cursor.getString(_cursorIndexOfRLNLNMEN);
            }
            if (_cursor.isNull(_cursorIndexOfFMNAMEV1)) {
              _item.FM_NAME_V1 = null;
            } else {
              _item.FM_NAME_V1 = _cursor.getString(_cursorIndexOfFMNAMEV1);
            }
            if (_cursor.isNull(_cursorIndexOfLASTNAMEV1)) {
              _item.LASTNAME_V1 = null;
            } else {
              _item.LASTNAME_V1 = _cursor.getString(_cursorIndexOfLASTNAMEV1);
            }
            if (_cursor.isNull(_cursorIndexOfRLNFMNMV1)) {
              _item.RLN_FM_NM_V1 = null;
            } else {
              _item.RLN_FM_NM_V1 = _cursor.getString(_cursorIndexOfRLNFMNMV1);
            }
            if (_cursor.isNull(_cursorIndexOfRLNLNMV1)) {
              _item.RLN_L_NM_V1 = null;
            } else {
              _item.RLN_L_NM_V1 = _cursor.getString(_cursorIndexOfRLNLNMV1);
            }
            if (_cursor.isNull(_cursorIndexOfRLNTYPE)) {
              _item.RLN_TYPE = null;
            } else {
              _item.RLN_TYPE = _cursor.getString(_cursorIndexOfRLNTYPE);
            }
            if (_cursor.isNull(_cursorIndexOfAGE)) {
              _item.AGE = null;
            } else {
              _item.AGE = _cursor.getString(_cursorIndexOfAGE);
            }
            if (_cursor.isNull(_cursorIndexOfDOB)) {
              _item.DOB = null;
            } else {
              _item.DOB = _cursor.getString(_cursorIndexOfDOB);
            }
            if (_cursor.isNull(_cursorIndexOfGENDER)) {
              _item.GENDER = null;
            } else {
              _item.GENDER = _cursor.getString(_cursorIndexOfGENDER);
            }
            if (_cursor.isNull(_cursorIndexOfFORMSTATE)) {
              _item.FORM_STATE = null;
            } else {
              _item.FORM_STATE = _cursor.getString(_cursorIndexOfFORMSTATE);
            }
            if (_cursor.isNull(_cursorIndexOfEVPREQUEST)) {
              _item.EVP_REQUEST = null;
            } else {
              _item.EVP_REQUEST = _cursor.getString(_cursorIndexOfEVPREQUEST);
            }
            if (_cursor.isNull(_cursorIndexOfMOBILENO)) {
              _item.MOBILE_NO = null;
            } else {
              _item.MOBILE_NO = _cursor.getString(_cursorIndexOfMOBILENO);
            }
            if (_cursor.isNull(_cursorIndexOfFORMSUBMISSIONDATE)) {
              _item.FORM_SUBMISSION_DATE = null;
            } else {
              _item.FORM_SUBMISSION_DATE = _cursor.getString(_cursorIndexOfFORMSUBMISSIONDATE);
            }
            if (_cursor.isNull(_cursorIndexOfPwdStatus)) {
              _item.PwdStatus = null;
            } else {
              _item.PwdStatus = _cursor.getString(_cursorIndexOfPwdStatus);
            }
            if (_cursor.isNull(_cursorIndexOfCHOUSENO)) {
              _item.C_HOUSE_NO = null;
            } else {
              _item.C_HOUSE_NO = _cursor.getString(_cursorIndexOfCHOUSENO);
            }
            if (_cursor.isNull(_cursorIndexOfCHOUSENOV1)) {
              _item.C_HOUSE_NO_V1 = null;
            } else {
              _item.C_HOUSE_NO_V1 = _cursor.getString(_cursorIndexOfCHOUSENOV1);
            }
            if (_cursor.isNull(_cursorIndexOfCSTREETAREA)) {
              _item.C_STREET_AREA = null;
            } else {
              _item.C_STREET_AREA = _cursor.getString(_cursorIndexOfCSTREETAREA);
            }
            if (_cursor.isNull(_cursorIndexOfCVILLAGE)) {
              _item.C_VILLAGE = null;
            } else {
              _item.C_VILLAGE = _cursor.getString(_cursorIndexOfCVILLAGE);
            }
            if (_cursor.isNull(_cursorIndexOfCPOSTOFFICE)) {
              _item.C_POST_OFFICE = null;
            } else {
              _item.C_POST_OFFICE = _cursor.getString(_cursorIndexOfCPOSTOFFICE);
            }
            if (_cursor.isNull(_cursorIndexOfCPINCODE)) {
              _item.C_PIN_CODE = null;
            } else {
              _item.C_PIN_CODE = _cursor.getString(_cursorIndexOfCPINCODE);
            }
            if (_cursor.isNull(_cursorIndexOfCSTREETAREAV1)) {
              _item.C_STREET_AREA_V1 = null;
            } else {
              _item.C_STREET_AREA_V1 = _cursor.getString(_cursorIndexOfCSTREETAREAV1);
            }
            if (_cursor.isNull(_cursorIndexOfCVILLAGEV1)) {
              _item.C_VILLAGE_V1 = null;
            } else {
              _item.C_VILLAGE_V1 = _cursor.getString(_cursorIndexOfCVILLAGEV1);
            }
            if (_cursor.isNull(_cursorIndexOfCPOSTOFFICEV1)) {
              _item.C_POST_OFFICE_V1 = null;
            } else {
              _item.C_POST_OFFICE_V1 = _cursor.getString(_cursorIndexOfCPOSTOFFICEV1);
            }
            if (_cursor.isNull(_cursorIndexOfPHOTO)) {
              _item.PHOTO = null;
            } else {
              _item.PHOTO = _cursor.getString(_cursorIndexOfPHOTO);
            }
            if (_cursor.isNull(_cursorIndexOfADDRESS)) {
              _item.ADDRESS = null;
            } else {
              _item.ADDRESS = _cursor.getString(_cursorIndexOfADDRESS);
            }
            if (_cursor.isNull(_cursorIndexOfADDRESSV1)) {
              _item.ADDRESS_V1 = null;
            } else {
              _item.ADDRESS_V1 = _cursor.getString(_cursorIndexOfADDRESSV1);
            }
            if (_cursor.isNull(_cursorIndexOfASDMARKING)) {
              _item.ASD_MARKING = null;
            } else {
              _item.ASD_MARKING = _cursor.getString(_cursorIndexOfASDMARKING);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfISFORM6BFILLED);
            _item.IS_FORM6B_FILLED = _tmp != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Matches SLNO_INPART exactly as text, so serial '7' does not match a stored '07'. The match
   * spans every part, since PART_NO is not in the filter.
   */
  @Override
  public LiveData<List<ElectorsList>> findBySerial(final String serial) {
    final String _sql = "SELECT * FROM electors_list_table WHERE SLNO_INPART = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null serial binds NULL and matches no row.
    if (serial == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serial);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"electors_list_table"}, false, new Callable<List<ElectorsList>>() {
      @Override
      public List<ElectorsList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSTATECODE = CursorUtil.getColumnIndexOrThrow(_cursor, "STATE_CODE");
          final int _cursorIndexOfDISTRICTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "DISTRICT_CODE");
          final int _cursorIndexOfSECTIONNO = CursorUtil.getColumnIndexOrThrow(_cursor, "SECTION_NO");
          final int _cursorIndexOfACNO = CursorUtil.getColumnIndexOrThrow(_cursor, "AC_NO");
          final int _cursorIndexOfPARTNO = CursorUtil.getColumnIndexOrThrow(_cursor, "PART_NO");
          final int _cursorIndexOfSLNOINPART = CursorUtil.getColumnIndexOrThrow(_cursor, "SLNO_INPART");
          final int _cursorIndexOfEPICNO = CursorUtil.getColumnIndexOrThrow(_cursor, "EPIC_NO");
          final int _cursorIndexOfFMNAMEEN = CursorUtil.getColumnIndexOrThrow(_cursor, "FM_NAME_EN");
          final int _cursorIndexOfLASTNAMEEN = CursorUtil.getColumnIndexOrThrow(_cursor, "LASTNAME_EN");
          final int _cursorIndexOfRLNFMNMEN = CursorUtil.getColumnIndexOrThrow(_cursor, "RLN_FM_NM_EN");
          final int _cursorIndexOfRLNLNMEN = CursorUtil.getColumnIndexOrThrow(_cursor, "RLN_L_NM_EN");
          final int _cursorIndexOfFMNAMEV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "FM_NAME_V1");
          final int _cursorIndexOfLASTNAMEV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "LASTNAME_V1");
          final int _cursorIndexOfRLNFMNMV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "RLN_FM_NM_V1");
          final int _cursorIndexOfRLNLNMV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "RLN_L_NM_V1");
          final int _cursorIndexOfRLNTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "RLN_TYPE");
          final int _cursorIndexOfAGE = CursorUtil.getColumnIndexOrThrow(_cursor, "AGE");
          final int _cursorIndexOfDOB = CursorUtil.getColumnIndexOrThrow(_cursor, "DOB");
          final int _cursorIndexOfGENDER = CursorUtil.getColumnIndexOrThrow(_cursor, "GENDER");
          final int _cursorIndexOfFORMSTATE = CursorUtil.getColumnIndexOrThrow(_cursor, "FORM_STATE");
          final int _cursorIndexOfEVPREQUEST = CursorUtil.getColumnIndexOrThrow(_cursor, "EVP_REQUEST");
          final int _cursorIndexOfMOBILENO = CursorUtil.getColumnIndexOrThrow(_cursor, "MOBILE_NO");
          final int _cursorIndexOfFORMSUBMISSIONDATE = CursorUtil.getColumnIndexOrThrow(_cursor, "FORM_SUBMISSION_DATE");
          final int _cursorIndexOfPwdStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "PwdStatus");
          final int _cursorIndexOfCHOUSENO = CursorUtil.getColumnIndexOrThrow(_cursor, "C_HOUSE_NO");
          final int _cursorIndexOfCHOUSENOV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "C_HOUSE_NO_V1");
          final int _cursorIndexOfCSTREETAREA = CursorUtil.getColumnIndexOrThrow(_cursor, "C_STREET_AREA");
          final int _cursorIndexOfCVILLAGE = CursorUtil.getColumnIndexOrThrow(_cursor, "C_VILLAGE");
          final int _cursorIndexOfCPOSTOFFICE = CursorUtil.getColumnIndexOrThrow(_cursor, "C_POST_OFFICE");
          final int _cursorIndexOfCPINCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "C_PIN_CODE");
          final int _cursorIndexOfCSTREETAREAV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "C_STREET_AREA_V1");
          final int _cursorIndexOfCVILLAGEV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "C_VILLAGE_V1");
          final int _cursorIndexOfCPOSTOFFICEV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "C_POST_OFFICE_V1");
          final int _cursorIndexOfPHOTO = CursorUtil.getColumnIndexOrThrow(_cursor, "PHOTO");
          final int _cursorIndexOfADDRESS = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS");
          final int _cursorIndexOfADDRESSV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ADDRESS_V1");
          final int _cursorIndexOfASDMARKING = CursorUtil.getColumnIndexOrThrow(_cursor, "ASD_MARKING");
          final int _cursorIndexOfISFORM6BFILLED = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_FORM6B_FILLED");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<ElectorsList> _result = new ArrayList<ElectorsList>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ElectorsList _item;
            _item = new ElectorsList();
            if (_cursor.isNull(_cursorIndexOfSTATECODE)) {
              _item.STATE_CODE = null;
            } else {
              _item.STATE_CODE = _cursor.getString(_cursorIndexOfSTATECODE);
            }
            if (_cursor.isNull(_cursorIndexOfDISTRICTCODE)) {
              _item.DISTRICT_CODE = null;
            } else {
              _item.DISTRICT_CODE = _cursor.getString(_cursorIndexOfDISTRICTCODE);
            }
            if (_cursor.isNull(_cursorIndexOfSECTIONNO)) {
              _item.SECTION_NO = null;
            } else {
              _item.SECTION_NO = _cursor.getString(_cursorIndexOfSECTIONNO);
            }
            if (_cursor.isNull(_cursorIndexOfACNO)) {
              _item.AC_NO = null;
            } else {
              _item.AC_NO = _cursor.getString(_cursorIndexOfACNO);
            }
            if (_cursor.isNull(_cursorIndexOfPARTNO)) {
              _item.PART_NO = null;
            } else {
              _item.PART_NO = _cursor.getString(_cursorIndexOfPARTNO);
            }
            if (_cursor.isNull(_cursorIndexOfSLNOINPART)) {
              _item.SLNO_INPART = null;
            } else {
              _item.SLNO_INPART = _cursor.getString(_cursorIndexOfSLNOINPART);
            }
            if (_cursor.isNull(_cursorIndexOfEPICNO)) {
              _item.EPIC_NO = null;
            } else {
              _item.EPIC_NO = _cursor.getString(_cursorIndexOfEPICNO);
            }
            if (_cursor.isNull(_cursorIndexOfFMNAMEEN)) {
              _item.FM_NAME_EN = null;
            } else {
              _item.FM_NAME_EN = _cursor.getString(_cursorIndexOfFMNAMEEN);
            }
            if (_cursor.isNull(_cursorIndexOfLASTNAMEEN)) {
              _item.LASTNAME_EN = null;
            } else {
              _item.LASTNAME_EN = _cursor.getString(_cursorIndexOfLASTNAMEEN);
            }
            if (_cursor.isNull(_cursorIndexOfRLNFMNMEN)) {
              _item.RLN_FM_NM_EN = null;
            } else {
              _item.RLN_FM_NM_EN = _cursor.getString(_cursorIndexOfRLNFMNMEN);
            }
            if (_cursor.isNull(_cursorIndexOfRLNLNMEN)) {
              _item.RLN_L_NM_EN = null;
            } else {
              _item.RLN_L_NM_EN = _cursor.getString(_cursorIndexOfRLNLNMEN);
            }
            if (_cursor.isNull(_cursorIndexOfFMNAMEV1)) {
              _item.FM_NAME_V1 = null;
            } else {
              _item.FM_NAME_V1 = _cursor.getString(_cursorIndexOfFMNAMEV1);
            }
            if (_cursor.isNull(_cursorIndexOfLASTNAMEV1)) {
              _item.LASTNAME_V1 = null;
            } else {
              _item.LASTNAME_V1 = _cursor.getString(_cursorIndexOfLASTNAMEV1);
            }
            if (_cursor.isNull(_cursorIndexOfRLNFMNMV1)) {
              _item.RLN_FM_NM_V1 = null;
            } else {
              _item.RLN_FM_NM_V1 = _cursor.getString(_cursorIndexOfRLNFMNMV1);
            }
            if (_cursor.isNull(_cursorIndexOfRLNLNMV1)) {
              _item.RLN_L_NM_V1 = null;
            } else {
              _item.RLN_L_NM_V1 = _cursor.getString(_cursorIndexOfRLNLNMV1);
            }
            if (_cursor.isNull(_cursorIndexOfRLNTYPE)) {
              _item.RLN_TYPE = null;
            } else {
              _item.RLN_TYPE = _cursor.getString(_cursorIndexOfRLNTYPE);
            }
            if (_cursor.isNull(_cursorIndexOfAGE)) {
              _item.AGE = null;
            } else {
              _item.AGE = _cursor.getString(_cursorIndexOfAGE);
            }
            if (_cursor.isNull(_cursorIndexOfDOB)) {
              _item.DOB = null;
            } else {
              _item.DOB = _cursor.getString(_cursorIndexOfDOB);
            }
            if (_cursor.isNull(_cursorIndexOfGENDER)) {
              _item.GENDER = null;
            } else {
              _item.GENDER = _cursor.getString(_cursorIndexOfGENDER);
            }
            if (_cursor.isNull(_cursorIndexOfFORMSTATE)) {
              _item.FORM_STATE = null;
            } else {
              _item.FORM_STATE = _cursor.getString(_cursorIndexOfFORMSTATE);
            }
            if (_cursor.isNull(_cursorIndexOfEVPREQUEST)) {
              _item.EVP_REQUEST = null;
            } else {
              _item.EVP_REQUEST = _cursor.getString(_cursorIndexOfEVPREQUEST);
            }
            if (_cursor.isNull(_cursorIndexOfMOBILENO)) {
              _item.MOBILE_NO = null;
            } else {
              _item.MOBILE_NO = _cursor.getString(_cursorIndexOfMOBILENO);
            }
            if (_cursor.isNull(_cursorIndexOfFORMSUBMISSIONDATE)) {
              _item.FORM_SUBMISSION_DATE = null;
            } else {
              _item.FORM_SUBMISSION_DATE = _cursor.getString(_cursorIndexOfFORMSUBMISSIONDATE);
            }
            if (_cursor.isNull(_cursorIndexOfPwdStatus)) {
              _item.PwdStatus = null;
            } else {
              _item.PwdStatus = _cursor.getString(_cursorIndexOfPwdStatus);
            }
            if (_cursor.isNull(_cursorIndexOfCHOUSENO)) {
              _item.C_HOUSE_NO = null;
            } else {
              _item.C_HOUSE_NO = _cursor.getString(_cursorIndexOfCHOUSENO);
            }
            if (_cursor.isNull(_cursorIndexOfCHOUSENOV1)) {
              _item.C_HOUSE_NO_V1 = null;
            } else {
              _item.C_HOUSE_NO_V1 = _cursor.getString(_cursorIndexOfCHOUSENOV1);
            }
            if (_cursor.isNull(_cursorIndexOfCSTREETAREA)) {
              _item.C_STREET_AREA = null;
            } else {
              _item.C_STREET_AREA = _cursor.getString(_cursorIndexOfCSTREETAREA);
            }
            if (_cursor.isNull(_cursorIndexOfCVILLAGE)) {
              _item.C_VILLAGE = null;
            } else {
              _item.C_VILLAGE = _cursor.getString(_cursorIndexOfCVILLAGE);
            }
            if (_cursor.isNull(_cursorIndexOfCPOSTOFFICE)) {
              _item.C_POST_OFFICE = null;
            } else {
              _item.C_POST_OFFICE = _cursor.getString(_cursorIndexOfCPOSTOFFICE);
            }
            if (_cursor.isNull(_cursorIndexOfCPINCODE)) {
              _item.C_PIN_CODE = null;
            } else {
              _item.C_PIN_CODE = _cursor.getString(_cursorIndexOfCPINCODE);
            }
            if (_cursor.isNull(_cursorIndexOfCSTREETAREAV1)) {
              _item.C_STREET_AREA_V1 = null;
            } else {
              _item.C_STREET_AREA_V1 = _cursor.getString(_cursorIndexOfCSTREETAREAV1);
            }
            if (_cursor.isNull(_cursorIndexOfCVILLAGEV1)) {
              _item.C_VILLAGE_V1 = null;
            } else {
              _item.C_VILLAGE_V1 = _cursor.getString(_cursorIndexOfCVILLAGEV1);
            }
            if (_cursor.isNull(_cursorIndexOfCPOSTOFFICEV1)) {
              _item.C_POST_OFFICE_V1 = null;
            } else {
              _item.C_POST_OFFICE_V1 = _cursor.getString(_cursorIndexOfCPOSTOFFICEV1);
            }
            if (_cursor.isNull(_cursorIndexOfPHOTO)) {
              _item.PHOTO = null;
            } else {
              _item.PHOTO = _cursor.getString(_cursorIndexOfPHOTO);
            }
            if (_cursor.isNull(_cursorIndexOfADDRESS)) {
              _item.ADDRESS = null;
            } else {
              _item.ADDRESS = _cursor.getString(_cursorIndexOfADDRESS);
            }
            if (_cursor.isNull(_cursorIndexOfADDRESSV1)) {
              _item.ADDRESS_V1 = null;
            } else {
              _item.ADDRESS_V1 = _cursor.getString(_cursorIndexOfADDRESSV1);
            }
            if (_cursor.isNull(_cursorIndexOfASDMARKING)) {
              _item.ASD_MARKING = null;
            } else {
              _item.ASD_MARKING = _cursor.getString(_cursorIndexOfASDMARKING);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfISFORM6BFILLED);
            _item.IS_FORM6B_FILLED = _tmp != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of every building row. Latitude and longitude come back as null when stored as
   * NULL, rather than as 0.0.
   */
  @Override
  public List<Properties> getAllBuildingData() {
    final String _sql = "SELECT * FROM building_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "building_id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      // An empty table gives an empty list, never null.
      final List<Properties> _result = new ArrayList<Properties>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Properties _item;
        _item = new Properties();
        // id is a primitive long read with getLong; building_id and both coordinates go through
        // isNull checks first.
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBuilding_id;
        if (_cursor.isNull(_cursorIndexOfBuildingId)) {
          _tmpBuilding_id = null;
        } else {
          _tmpBuilding_id = _cursor.getString(_cursorIndexOfBuildingId);
        }
        _item.setBuilding_id(_tmpBuilding_id);
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _item.setLatitude(_tmpLatitude);
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmpLongitude);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the linked electors of one building that have no parent. NULLIF turns an empty
   * parent_epic into NULL, so both NULL and '' rows pass: parent_epic '' is kept and 'X1' is
   * dropped. A status of true keeps rows whose delinkstatus is 1, and false keeps rows with 0.
   */
  @Override
  public LiveData<List<LinkedElectorsDataModel>> getList(final String id, final boolean status) {
    final String _sql = "SELECT * FROM linked_electors_table WHERE building_id = ? AND NULLIF(parent_epic, '') IS NULL AND delinkstatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null id binds NULL, and building_id = NULL matches nothing, so the list is empty.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    // The boolean argument must be turned into 1 or 0 to compare with the stored integer flag.
    final int _tmp = status ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Watches linked_electors_table only, so inserts, updates, deletes and the syncstatus
    // statement all trigger a rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"linked_electors_table"}, false, new Callable<List<LinkedElectorsDataModel>>() {
      @Override
      public List<LinkedElectorsDataModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "building_id");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfAssemblyConstituency = CursorUtil.getColumnIndexOrThrow(_cursor, "assembly_constituency");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfEpicNo = CursorUtil.getColumnIndexOrThrow(_cursor, "epic_no");
          final int _cursorIndexOfPart = CursorUtil.getColumnIndexOrThrow(_cursor, "part");
          final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
          final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_no");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFatherHusbandName = CursorUtil.getColumnIndexOrThrow(_cursor, "father/husband_name");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfParentEpic = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_epic");
          final int _cursorIndexOfBloId = CursorUtil.getColumnIndexOrThrow(_cursor, "blo_id");
          final int _cursorIndexOfDelinkstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delinkstatus");
          final int _cursorIndexOfSyncstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncstatus");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfFloorNo = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_no");
          final int _cursorIndexOfUnitNo = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_no");
          final List<LinkedElectorsDataModel> _result = new ArrayList<LinkedElectorsDataModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LinkedElectorsDataModel _item;
            _item = new LinkedElectorsDataModel();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpBuildingId;
            if (_cursor.isNull(_cursorIndexOfBuildingId)) {
              _tmpBuildingId = null;
            } else {
              _tmpBuildingId = _cursor.getString(_cursorIndexOfBuildingId);
            }
            _item.setBuildingId(_tmpBuildingId);
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            _item.setState(_tmpState);
            final String _tmpAssemblyConstituency;
            if (_cursor.isNull(_cursorIndexOfAssemblyConstituency)) {
              _tmpAssemblyConstituency = null;
            } else {
              _tmpAssemblyConstituency = _cursor.getString(_cursorIndexOfAssemblyConstituency);
            }
            _item.setAssemblyConstituency(_tmpAssemblyConstituency);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            final String _tmpEpicNo;
            if (_cursor.isNull(_cursorIndexOfEpicNo)) {
              _tmpEpicNo = null;
            } else {
              _tmpEpicNo = _cursor.getString(_cursorIndexOfEpicNo);
            }
            _item.setEpicNo(_tmpEpicNo);
            final String _tmpPart;
            if (_cursor.isNull(_cursorIndexOfPart)) {
              _tmpPart = null;
            } else {
              _tmpPart = _cursor.getString(_cursorIndexOfPart);
            }
            _item.setPart(_tmpPart);
            final String _tmpSection;
            if (_cursor.isNull(_cursorIndexOfSection)) {
              _tmpSection = null;
            } else {
              _tmpSection = _cursor.getString(_cursorIndexOfSection);
            }
            _item.setSection(_tmpSection);
            final String _tmpSerial_no;
            if (_cursor.isNull(_cursorIndexOfSerialNo)) {
              _tmpSerial_no = null;
            } else {
              _tmpSerial_no = _cursor.getString(_cursorIndexOfSerialNo);
            }
            _item.setSerial_no(_tmpSerial_no);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpFatherHusbandName;
            if (_cursor.isNull(_cursorIndexOfFatherHusbandName)) {
              _tmpFatherHusbandName = null;
            } else {
              _tmpFatherHusbandName = _cursor.getString(_cursorIndexOfFatherHusbandName);
            }
            _item.setFatherHusbandName(_tmpFatherHusbandName);
            final String _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getString(_cursorIndexOfAge);
            }
            _item.setAge(_tmpAge);
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            _item.setGender(_tmpGender);
            final String _tmpParentEpic;
            if (_cursor.isNull(_cursorIndexOfParentEpic)) {
              _tmpParentEpic = null;
            } else {
              _tmpParentEpic = _cursor.getString(_cursorIndexOfParentEpic);
            }
            _item.setParentEpic(_tmpParentEpic);
            final String _tmpBloId;
            if (_cursor.isNull(_cursorIndexOfBloId)) {
              _tmpBloId = null;
            } else {
              _tmpBloId = _cursor.getString(_cursorIndexOfBloId);
            }
            _item.setBloId(_tmpBloId);
            // delinkstatus and syncstatus are integer columns turned back into booleans by a
            // nonzero test.
            final boolean _tmpDelinkstatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDelinkstatus);
            _tmpDelinkstatus = _tmp != 0;
            _item.setDelinkstatus(_tmpDelinkstatus);
            final boolean _tmpSyncstatus;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSyncstatus);
            _tmpSyncstatus = _tmp_1 != 0;
            _item.setSyncstatus(_tmpSyncstatus);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(_tmpCreatedAt);
            // floor_no is checked for NULL, so an unknown floor stays null rather than becoming 0.
            final Integer _tmpFloorNo;
            if (_cursor.isNull(_cursorIndexOfFloorNo)) {
              _tmpFloorNo = null;
            } else {
              _tmpFloorNo = _cursor.getInt(_cursorIndexOfFloorNo);
            }
            _item.setFloorNo(_tmpFloorNo);
            final String _tmpUnitNo;
            if (_cursor.isNull(_cursorIndexOfUnitNo)) {
              _tmpUnitNo = null;
            } else {
              _tmpUnitNo = _cursor.getString(_cursorIndexOfUnitNo);
            }
            _item.setUnitNo(_tmpUnitNo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Watches only verified_electors_table. Rows come back in storage order, with syncstatus mapped
   * from 0 or 1 to a boolean.
   */
  @Override
  public LiveData<List<ElectorVerificationModel>> getAllVerifiedElectorData() {
    final String _sql = "SELECT * FROM verified_electors_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"verified_electors_table"}, false, new Callable<List<ElectorVerificationModel>>() {
      @Override
      public List<ElectorVerificationModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEpicNo = CursorUtil.getColumnIndexOrThrow(_cursor, "epic_no");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "name_v1");
          final int _cursorIndexOfFatherHusbandName = CursorUtil.getColumnIndexOrThrow(_cursor, "father/husband_name");
          final int _cursorIndexOfFatherHusbandNameV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "father/husband_name_v1");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
          final int _cursorIndexOfAssemblyConstituency = CursorUtil.getColumnIndexOrThrow(_cursor, "assembly_constituency");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfAddressV1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_v1");
          final int _cursorIndexOfPart = CursorUtil.getColumnIndexOrThrow(_cursor, "part");
          final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
          final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_no");
          final int _cursorIndexOfSyncstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncstatus");
          final List<ElectorVerificationModel> _result = new ArrayList<ElectorVerificationModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ElectorVerificationModel _item;
            // Each row fills a new ElectorVerificationModel through its setters, in the column
            // order of the insert adapter.
            _item = new ElectorVerificationModel();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpEpic_no;
            if (_cursor.isNull(_cursorIndexOfEpicNo)) {
              _tmpEpic_no = null;
            } else {
              _tmpEpic_no = _cursor.getString(_cursorIndexOfEpicNo);
            }
            _item.setEpic_no(_tmpEpic_no);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpName_v1;
            if (_cursor.isNull(_cursorIndexOfNameV1)) {
              _tmpName_v1 = null;
            } else {
              _tmpName_v1 = _cursor.getString(_cursorIndexOfNameV1);
            }
            _item.setName_v1(_tmpName_v1);
            final String _tmpF_or_husband_name;
            if (_cursor.isNull(_cursorIndexOfFatherHusbandName)) {
              _tmpF_or_husband_name = null;
            } else {
              _tmpF_or_husband_name = _cursor.getString(_cursorIndexOfFatherHusbandName);
            }
            _item.setF_or_husband_name(_tmpF_or_husband_name);
            final String _tmpFather_husband_name_v1;
            if (_cursor.isNull(_cursorIndexOfFatherHusbandNameV1)) {
              _tmpFather_husband_name_v1 = null;
            } else {
              _tmpFather_husband_name_v1 = _cursor.getString(_cursorIndexOfFatherHusbandNameV1);
            }
            _item.setFather_husband_name_v1(_tmpFather_husband_name_v1);
            final String _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getString(_cursorIndexOfAge);
            }
            _item.setAge(_tmpAge);
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            _item.setGender(_tmpGender);
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            _item.setState(_tmpState);
            final String _tmpDistrict;
            if (_cursor.isNull(_cursorIndexOfDistrict)) {
              _tmpDistrict = null;
            } else {
              _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
            }
            _item.setDistrict(_tmpDistrict);
            final String _tmpAssembly_constituency;
            if (_cursor.isNull(_cursorIndexOfAssemblyConstituency)) {
              _tmpAssembly_constituency = null;
            } else {
              _tmpAssembly_constituency = _cursor.getString(_cursorIndexOfAssemblyConstituency);
            }
            _item.setAssembly_constituency(_tmpAssembly_constituency);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            final String _tmpAddress_v1;
            if (_cursor.isNull(_cursorIndexOfAddressV1)) {
              _tmpAddress_v1 = null;
            } else {
              _tmpAddress_v1 = _cursor.getString(_cursorIndexOfAddressV1);
            }
            _item.setAddress_v1(_tmpAddress_v1);
            final String _tmpPart;
            if (_cursor.isNull(_cursorIndexOfPart)) {
              _tmpPart = null;
            } else {
              _tmpPart = _cursor.getString(_cursorIndexOfPart);
            }
            _item.setPart(_tmpPart);
            final String _tmpSection;
            if (_cursor.isNull(_cursorIndexOfSection)) {
              _tmpSection = null;
            } else {
              _tmpSection = _cursor.getString(_cursorIndexOfSection);
            }
            _item.setSection(_tmpSection);
            final String _tmpSerial_no;
            if (_cursor.isNull(_cursorIndexOfSerialNo)) {
              _tmpSerial_no = null;
            } else {
              _tmpSerial_no = _cursor.getString(_cursorIndexOfSerialNo);
            }
            _item.setSerial_no(_tmpSerial_no);
            final boolean _tmpSyncstatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSyncstatus);
            _tmpSyncstatus = _tmp != 0;
            _item.setSyncstatus(_tmpSyncstatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the building_id of the first linked row for the epic, or null when the epic has no
   * linked row or its building_id is NULL. When several rows share the epic, the others are
   * ignored, and no ORDER BY fixes which one comes first.
   */
  @Override
  public LiveData<String> getBuildingId(final String epic) {
    final String _sql = "select building_id from linked_electors_table where epic_no = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (epic == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, epic);
    }
    // The Callable returns a single String, so observers see null both for a missing epic and for
    // a NULL building_id.
    return __db.getInvalidationTracker().createLiveData(new String[]{"linked_electors_table"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking one-shot read. Unlike getList, it looks up each column index inline while copying the
   * single row, and passes string columns to their setters straight from getString.
   */
  @Override
  public LinkedElectorsDataModel getLinkedElector(final String epic) {
    // The first row for the EPIC, or null when it has none.
    final String _sql = "SELECT * FROM linked_electors_table WHERE epic_no = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (epic == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, epic);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Returning inside try still runs finally, so the cursor and the pooled query are released
      // on the empty path too.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final LinkedElectorsDataModel _result = new LinkedElectorsDataModel();
      _result.setId(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
      _result.setBuildingId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "building_id")));
      _result.setState(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "state")));
      _result.setAssemblyConstituency(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "assembly_constituency")));
      _result.setAddress(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "address")));
      _result.setEpicNo(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "epic_no")));
      _result.setPart(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "part")));
      _result.setSection(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "section")));
      _result.setSerial_no(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "serial_no")));
      _result.setName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name")));
      _result.setFatherHusbandName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "father/husband_name")));
      _result.setAge(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "age")));
      _result.setGender(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "gender")));
      _result.setParentEpic(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "parent_epic")));
      _result.setBloId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "blo_id")));
      _result.setCreatedAt(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt")));
      _result.setUnitNo(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "unit_no")));
      // The two flags are read as ints and turned into booleans with a nonzero test, as in the
      // list readers.
      _result.setDelinkstatus(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "delinkstatus")) != 0);
      _result.setSyncstatus(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "syncstatus")) != 0);
      // floor_no is the only column tested with isNull, so a NULL floor becomes null instead of
      // going through getInt.
      final int _cursorIndexOfFloorNo = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_no");
      _result.setFloorNo(_cursor.isNull(_cursorIndexOfFloorNo) ? null : _cursor.getInt(_cursorIndexOfFloorNo));
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read of every saved form, whatever statusCdac or statusGaruda says, so rows already
   * updated by updateOfflineForm6 are included.
   */
  @Override
  public List<NewFormsRequest> getNewFormRequestList() {
    final String _sql = "SELECT * FROM new_forms_request";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFormJson = CursorUtil.getColumnIndexOrThrow(_cursor, "formJson");
      final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "formType");
      final int _cursorIndexOfStatusCdac = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCdac");
      final int _cursorIndexOfStatusGaruda = CursorUtil.getColumnIndexOrThrow(_cursor, "statusGaruda");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfRefno = CursorUtil.getColumnIndexOrThrow(_cursor, "refno");
      final int _cursorIndexOfSubmissionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "submissionDate");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPartNo = CursorUtil.getColumnIndexOrThrow(_cursor, "partNo");
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      // An empty table gives an empty list; formJson and formType are set on public fields while
      // the others go through setters.
      final List<NewFormsRequest> _result = new ArrayList<NewFormsRequest>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewFormsRequest _item;
        _item = new NewFormsRequest();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFormJson;
        if (_cursor.isNull(_cursorIndexOfFormJson)) {
          _tmpFormJson = null;
        } else {
          _tmpFormJson = _cursor.getString(_cursorIndexOfFormJson);
        }
        _item.formJson = _tmpFormJson;
        final String _tmpFormType;
        if (_cursor.isNull(_cursorIndexOfFormType)) {
          _tmpFormType = null;
        } else {
          _tmpFormType = _cursor.getString(_cursorIndexOfFormType);
        }
        _item.formType = _tmpFormType;
        final boolean _tmpStatusCdac;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatusCdac);
        _tmpStatusCdac = _tmp != 0;
        _item.statusCdac = _tmpStatusCdac;
        final boolean _tmpStatusGaruda;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatusGaruda);
        _tmpStatusGaruda = _tmp_1 != 0;
        _item.statusGaruda = _tmpStatusGaruda;
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        _item.setLocalId(_tmpLocalId);
        final String _tmpMsg;
        if (_cursor.isNull(_cursorIndexOfMsg)) {
          _tmpMsg = null;
        } else {
          _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        }
        _item.setMsg(_tmpMsg);
        final String _tmpRefno;
        if (_cursor.isNull(_cursorIndexOfRefno)) {
          _tmpRefno = null;
        } else {
          _tmpRefno = _cursor.getString(_cursorIndexOfRefno);
        }
        _item.setRefno(_tmpRefno);
        final String _tmpSubmissionDate;
        if (_cursor.isNull(_cursorIndexOfSubmissionDate)) {
          _tmpSubmissionDate = null;
        } else {
          _tmpSubmissionDate = _cursor.getString(_cursorIndexOfSubmissionDate);
        }
        _item.setSubmissionDate(_tmpSubmissionDate);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpPartNo;
        if (_cursor.isNull(_cursorIndexOfPartNo)) {
          _tmpPartNo = null;
        } else {
          _tmpPartNo = _cursor.getString(_cursorIndexOfPartNo);
        }
        _item.setPartNo(_tmpPartNo);
        final String _tmpSlNo;
        if (_cursor.isNull(_cursorIndexOfSlNo)) {
          _tmpSlNo = null;
        } else {
          _tmpSlNo = _cursor.getString(_cursorIndexOfSlNo);
        }
        _item.setSlNo(_tmpSlNo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up by the primary id, not by localId. Returns null when no row matches, for example for
   * an id that was never inserted.
   */
  @Override
  public NewFormsRequest getNewFormRequest(final long id) {
    final String _sql = "select * from new_forms_request where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is a primitive long and is always bound, so no null branch is needed.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFormJson = CursorUtil.getColumnIndexOrThrow(_cursor, "formJson");
      final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "formType");
      final int _cursorIndexOfStatusCdac = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCdac");
      final int _cursorIndexOfStatusGaruda = CursorUtil.getColumnIndexOrThrow(_cursor, "statusGaruda");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfRefno = CursorUtil.getColumnIndexOrThrow(_cursor, "refno");
      final int _cursorIndexOfSubmissionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "submissionDate");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPartNo = CursorUtil.getColumnIndexOrThrow(_cursor, "partNo");
      final int _cursorIndexOfSlNo = CursorUtil.getColumnIndexOrThrow(_cursor, "slNo");
      final NewFormsRequest _result;
      // Column indexes are resolved before the row check, so a missing column throws even when the
      // id is absent.
      if(_cursor.moveToFirst()) {
        _result = new NewFormsRequest();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfFormJson)) {
          _result.formJson = null;
        } else {
          _result.formJson = _cursor.getString(_cursorIndexOfFormJson);
        }
        if (_cursor.isNull(_cursorIndexOfFormType)) {
          _result.formType = null;
        } else {
          _result.formType = _cursor.getString(_cursorIndexOfFormType);
        }
        final boolean _tmpStatusCdac;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatusCdac);
        _tmpStatusCdac = _tmp != 0;
        _result.statusCdac = _tmpStatusCdac;
        final boolean _tmpStatusGaruda;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatusGaruda);
        _tmpStatusGaruda = _tmp_1 != 0;
        _result.statusGaruda = _tmpStatusGaruda;
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        _result.setLocalId(_tmpLocalId);
        final String _tmpMsg;
        if (_cursor.isNull(_cursorIndexOfMsg)) {
          _tmpMsg = null;
        } else {
          _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        }
        _result.setMsg(_tmpMsg);
        final String _tmpRefno;
        if (_cursor.isNull(_cursorIndexOfRefno)) {
          _tmpRefno = null;
        } else {
          _tmpRefno = _cursor.getString(_cursorIndexOfRefno);
        }
        _result.setRefno(_tmpRefno);
        final String _tmpSubmissionDate;
        if (_cursor.isNull(_cursorIndexOfSubmissionDate)) {
          _tmpSubmissionDate = null;
        } else {
          _tmpSubmissionDate = _cursor.getString(_cursorIndexOfSubmissionDate);
        }
        _result.setSubmissionDate(_tmpSubmissionDate);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpPartNo;
        if (_cursor.isNull(_cursorIndexOfPartNo)) {
          _tmpPartNo = null;
        } else {
          _tmpPartNo = _cursor.getString(_cursorIndexOfPartNo);
        }
        _result.setPartNo(_tmpPartNo);
        final String _tmpSlNo;
        if (_cursor.isNull(_cursorIndexOfSlNo)) {
          _tmpSlNo = null;
        } else {
          _tmpSlNo = _cursor.getString(_cursorIndexOfSlNo);
        }
        _result.setSlNo(_tmpSlNo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts all forms, whatever the values of their two status flags.
   */
  @Override
  public int getNewFormRequestCount() {
    final String _sql = "select count(*) from new_forms_request";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Writes the server reference, message and name onto every form with this localId, marks
   * statusGaruda, and returns how many rows changed; 0 means no form carries that localId. A null
   * refno, msg or name is written as NULL.
   */
  @Override
  public int updateOfflineForm6(final String refno, final String msg, final String name, final long localId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOfflineForm6.acquire();
    int _argIndex = 1;
    if (refno == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, refno);
    }
    _argIndex = 2;
    if (msg == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, msg);
    }
    _argIndex = 3;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 4;
    // localId is bound as a long, so it is compared numerically with the stored localId column.
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the UPDATE changed, and that count is
      // returned only after success is marked.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOfflineForm6.release(_stmt);
    }
  }

  /**
   * Counts linked rows in one part with the given delink flag. part is compared as text, so '5'
   * and '05' differ, and a null part_no counts nothing.
   */
  @Override
  public int getPartLinkedElectorCount(final String part_no, final boolean delinkstatus) {
    final String _sql = "SELECT COUNT(*) FROM linked_electors_table WHERE part = ? AND delinkstatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (part_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, part_no);
    }
    _argIndex = 2;
    final int _tmp = delinkstatus ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows whose part differs from part_no. Rows with a NULL part are left out, because NULL
   * != '5' is not true in SQL, and a null part_no makes every comparison unknown, so the result is
   * 0.
   */
  @Override
  public int getOtherPartLinkedElectorCount(final String part_no, final boolean delinkstatus) {
    final String _sql = "SELECT COUNT(*) FROM linked_electors_table WHERE part != ? AND delinkstatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (part_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, part_no);
    }
    _argIndex = 2;
    final int _tmp = delinkstatus ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows of one building_id with the given delink flag across every part; the part
   * column plays no role in this filter.
   */
  @Override
  public int getPartBuildingLinkedElectorCount(final String id, final boolean delinkstatus) {
    final String _sql = "SELECT COUNT(*) FROM linked_electors_table WHERE building_id = ? AND delinkstatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    final int _tmp = delinkstatus ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Narrows the building count to rows whose part differs from part_no. For building B with rows
   * in parts 5, 5 and 7, part_no '5' gives 1; rows with a NULL part are not counted.
   */
  @Override
  public int getOtherPartBuildingLinkedElectorCount(final String id, final String part_no,
      final boolean delinkstatus) {
    final String _sql = "SELECT COUNT(*) FROM linked_electors_table WHERE building_id = ? AND part != ? AND delinkstatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (part_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, part_no);
    }
    _argIndex = 3;
    final int _tmp = delinkstatus ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts every linked row for the epic, whatever its delink or sync state; a result above 1
   * means the epic appears in more than one linked row.
   */
  @Override
  public int epicCount(final String epic_no) {
    final String _sql = "SELECT COUNT(*) FROM linked_electors_table WHERE epic_no = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (epic_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, epic_no);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts verified rows for the epic and returns 0 when the epic has none. The comparison is
   * exact and case-sensitive.
   */
  @Override
  public int verifiedElectorEpicCount(final String epic_no) {
    final String _sql = "SELECT COUNT(*) FROM verified_electors_table WHERE epic_no = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (epic_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, epic_no);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one entry per matching linked row, so a building with three electors appears three
   * times, and a NULL building_id appears as null. The list is neither deduplicated nor ordered.
   */
  @Override
  public List<String> getLinkedBuildingId(final boolean status) {
    final String _sql = "select building_id from linked_electors_table where delinkstatus=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = status ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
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
   * Counts rows whose parent_epic equals the argument, across all buildings and delink states;
   * getChildList narrows the same link by building and flag.
   */
  @Override
  public int getChildCount(final String parent_epic) {
    final String _sql = "SELECT COUNT(*) FROM linked_electors_table WHERE parent_epic = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parent_epic == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parent_epic);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable list of the children of one parent epic within one building and delink state. A
   * null building or parent binds NULL and matches no row, unlike getList, where an empty
   * parent_epic counts as having no parent.
   */
  @Override
  public LiveData<List<LinkedElectorsDataModel>> getChildList(final String id,
      final String parent_epic, final boolean delinkstatus) {
    final String _sql = "SELECT * FROM linked_electors_table WHERE building_id = ? AND parent_epic = ? AND delinkstatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (parent_epic == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parent_epic);
    }
    _argIndex = 3;
    // The flag becomes 1 or 0 to match the stored delinkstatus integer.
    final int _tmp = delinkstatus ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Reruns on any change to linked_electors_table, including changes to rows of other buildings,
    // and then rereads the filtered list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"linked_electors_table"}, false, new Callable<List<LinkedElectorsDataModel>>() {
      @Override
      public List<LinkedElectorsDataModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "building_id");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfAssemblyConstituency = CursorUtil.getColumnIndexOrThrow(_cursor, "assembly_constituency");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfEpicNo = CursorUtil.getColumnIndexOrThrow(_cursor, "epic_no");
          final int _cursorIndexOfPart = CursorUtil.getColumnIndexOrThrow(_cursor, "part");
          final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
          final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_no");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFatherHusbandName = CursorUtil.getColumnIndexOrThrow(_cursor, "father/husband_name");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfParentEpic = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_epic");
          final int _cursorIndexOfBloId = CursorUtil.getColumnIndexOrThrow(_cursor, "blo_id");
          final int _cursorIndexOfDelinkstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delinkstatus");
          final int _cursorIndexOfSyncstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncstatus");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfFloorNo = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_no");
          final int _cursorIndexOfUnitNo = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_no");
          final List<LinkedElectorsDataModel> _result = new ArrayList<LinkedElectorsDataModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LinkedElectorsDataModel _item;
            _item = new LinkedElectorsDataModel();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpBuildingId;
            if (_cursor.isNull(_cursorIndexOfBuildingId)) {
              _tmpBuildingId = null;
            } else {
              _tmpBuildingId = _cursor.getString(_cursorIndexOfBuildingId);
            }
            _item.setBuildingId(_tmpBuildingId);
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            _item.setState(_tmpState);
            final String _tmpAssemblyConstituency;
            if (_cursor.isNull(_cursorIndexOfAssemblyConstituency)) {
              _tmpAssemblyConstituency = null;
            } else {
              _tmpAssemblyConstituency = _cursor.getString(_cursorIndexOfAssemblyConstituency);
            }
            _item.setAssemblyConstituency(_tmpAssemblyConstituency);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            final String _tmpEpicNo;
            if (_cursor.isNull(_cursorIndexOfEpicNo)) {
              _tmpEpicNo = null;
            } else {
              _tmpEpicNo = _cursor.getString(_cursorIndexOfEpicNo);
            }
            _item.setEpicNo(_tmpEpicNo);
            final String _tmpPart;
            if (_cursor.isNull(_cursorIndexOfPart)) {
              _tmpPart = null;
            } else {
              _tmpPart = _cursor.getString(_cursorIndexOfPart);
            }
            _item.setPart(_tmpPart);
            final String _tmpSection;
            if (_cursor.isNull(_cursorIndexOfSection)) {
              _tmpSection = null;
            } else {
              _tmpSection = _cursor.getString(_cursorIndexOfSection);
            }
            _item.setSection(_tmpSection);
            final String _tmpSerial_no;
            if (_cursor.isNull(_cursorIndexOfSerialNo)) {
              _tmpSerial_no = null;
            } else {
              _tmpSerial_no = _cursor.getString(_cursorIndexOfSerialNo);
            }
            _item.setSerial_no(_tmpSerial_no);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpFatherHusbandName;
            if (_cursor.isNull(_cursorIndexOfFatherHusbandName)) {
              _tmpFatherHusbandName = null;
            } else {
              _tmpFatherHusbandName = _cursor.getString(_cursorIndexOfFatherHusbandName);
            }
            _item.setFatherHusbandName(_tmpFatherHusbandName);
            final String _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getString(_cursorIndexOfAge);
            }
            _item.setAge(_tmpAge);
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            _item.setGender(_tmpGender);
            final String _tmpParentEpic;
            if (_cursor.isNull(_cursorIndexOfParentEpic)) {
              _tmpParentEpic = null;
            } else {
              _tmpParentEpic = _cursor.getString(_cursorIndexOfParentEpic);
            }
            _item.setParentEpic(_tmpParentEpic);
            final String _tmpBloId;
            if (_cursor.isNull(_cursorIndexOfBloId)) {
              _tmpBloId = null;
            } else {
              _tmpBloId = _cursor.getString(_cursorIndexOfBloId);
            }
            _item.setBloId(_tmpBloId);
            final boolean _tmpDelinkstatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDelinkstatus);
            _tmpDelinkstatus = _tmp != 0;
            _item.setDelinkstatus(_tmpDelinkstatus);
            final boolean _tmpSyncstatus;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSyncstatus);
            _tmpSyncstatus = _tmp_1 != 0;
            _item.setSyncstatus(_tmpSyncstatus);
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(_tmpCreatedAt);
            final Integer _tmpFloorNo;
            if (_cursor.isNull(_cursorIndexOfFloorNo)) {
              _tmpFloorNo = null;
            } else {
              _tmpFloorNo = _cursor.getInt(_cursorIndexOfFloorNo);
            }
            _item.setFloorNo(_tmpFloorNo);
            final String _tmpUnitNo;
            if (_cursor.isNull(_cursorIndexOfUnitNo)) {
              _tmpUnitNo = null;
            } else {
              _tmpUnitNo = _cursor.getString(_cursorIndexOfUnitNo);
            }
            _item.setUnitNo(_tmpUnitNo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counts all linked rows in one delink state, parents and children together, across every
   * building and part.
   */
  @Override
  public int getLinkedElectorsCount(final boolean delinkstatus) {
    final String _sql = "SELECT COUNT(*) FROM linked_electors_table where delinkstatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = delinkstatus ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts all verified rows, whatever their syncstatus.
   */
  @Override
  public int getVerifiedElectorCount() {
    final String _sql = "SELECT COUNT(*) FROM verified_electors_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows in building_table with no filter; rows added by insertBuilding and
   * insertAllBuilding both count.
   */
  @Override
  public int generatedBuildingCount() {
    final String _sql = "SELECT COUNT(*) FROM building_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

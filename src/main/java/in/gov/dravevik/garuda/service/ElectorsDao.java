/*
 * Room data access interface for the app's local tables: the electors list, linked electors,
 * verified electors, buildings and new form requests. Methods that return LiveData are run by Room
 * off the main thread and emit again whenever a table they read changes. The rest run on the
 * calling thread, which the database permits even on the main thread. ElectorsRepository wraps
 * these calls and sends writes through background tasks.
 */
package in.gov.dravevik.garuda.service;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import in.gov.dravevik.garuda.model.buildingModel.LinkedElectorsDataModel;
import in.gov.dravevik.garuda.model.buildingModel.Properties;
import in.gov.dravevik.garuda.model.cdacModel.ElectorsList;
import in.gov.dravevik.garuda.model.formsModel.NewFormsRequest;
import in.gov.dravevik.garuda.model.verificationModel.ElectorVerificationModel;

import java.util.List;

@Dao
public interface ElectorsDao {

    /**
     * Exact match on EPIC_NO, giving a LiveData list that is empty when nothing matches.
     */
    @Query("SELECT * FROM electors_list_table WHERE EPIC_NO = :Epic")
    LiveData<List<ElectorsList>> findByEpic(String Epic);

    /**
     * For a single-column LiveData, Room delivers the value from the first matching row, or null
     * when the EPIC has no link.
     */
    @Query("select building_id from linked_electors_table where epic_no = :epic")
    LiveData<String> getBuildingId(String epic);

    /**
     * LIKE matches only what the caller puts in the pattern, so a partial name needs wildcards,
     * e.g. "%kumar%"; SQLite LIKE ignores case for ASCII letters.
     */
    @Query("SELECT * FROM electors_list_table WHERE FM_NAME_EN LIKE :Name")
    LiveData<List<ElectorsList>> findByName(String Name);

    @Query("SELECT * FROM electors_list_table WHERE SLNO_INPART = :SerialNo")
    LiveData<List<ElectorsList>> findBySerial(String SerialNo);

    /**
     * Counts link rows rather than returning a flag, so callers test the result against zero.
     */
    @Query("SELECT COUNT(*) FROM linked_electors_table WHERE epic_no = :Epic")
    int epicCount(String Epic);

    /**
     * The stored link of an EPIC, or null when it is not linked.
     */
    @Query("SELECT * FROM linked_electors_table WHERE epic_no = :epic")
    LinkedElectorsDataModel getLinkedElector(String epic);

    @Query("SELECT COUNT(*) FROM verified_electors_table WHERE epic_no = :Epic")
    int verifiedElectorEpicCount(String Epic);



    /**
     * Same query as count() below, but returned as LiveData that updates whenever the electors
     * list is rewritten.
     */
    @Query("SELECT COUNT(*) FROM electors_list_table")
    LiveData<Integer> getRowCount();

    @Query("SELECT COUNT(*) FROM electors_list_table")
    int count();

    /**
     * IGNORE keeps an existing row with the same primary key and silently drops the new one.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(ElectorsList electorsList);

    /**
     * REPLACE deletes any row with the same key and writes this one in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBuilding(Properties properties);

    /**
     * Uses the default conflict handling, which aborts: one duplicate key in the list fails the
     * whole list insert, which Room runs as a single transaction.
     */
    @Insert
    void insertAllBuilding(List<Properties> properties);

    /**
     * Returns the SQLite row id of the written row; REPLACE overwrites a link with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(LinkedElectorsDataModel linkedElectorsDataModel);

    /**
     * Room binds the boolean as 1 or 0, so true counts the rows whose delinkstatus is 1.
     */
    @Query("SELECT COUNT(*) FROM linked_electors_table where delinkstatus = :delinkstatus")
    int getLinkedElectorsCount(boolean delinkstatus);

    /**
     * There is no DISTINCT, so a building id appears once for every matching link row.
     */
    @Query("select building_id from linked_electors_table where delinkstatus=:delinkstatus")
    List<String> getLinkedBuildingId( boolean delinkstatus);

    @Query("SELECT COUNT(*) FROM linked_electors_table WHERE parent_epic = :parent_epic")
    int getChildCount(String parent_epic);

    /**
     * NULLIF turns an empty parent_epic into NULL, so this selects top-level links whose
     * parent_epic is null or empty; a row with parent_epic "X1" is left out.
     */
    @Query("SELECT * FROM linked_electors_table WHERE building_id = :building_id AND NULLIF(parent_epic, '') IS NULL AND delinkstatus = :delinkstatus")
    LiveData<List<LinkedElectorsDataModel>> getList(String building_id, boolean delinkstatus);

    /**
     * Equality never matches a NULL parent_epic, so rows with a null parent are found only by
     * getList.
     */
    @Query("SELECT * FROM linked_electors_table WHERE building_id = :building_id AND parent_epic = :parent_epic AND delinkstatus = :delinkstatus")
    LiveData<List<LinkedElectorsDataModel>> getChildList(String building_id, String parent_epic,boolean delinkstatus);

    /**
     * Rows are matched by primary key, so an object whose key is not in the table changes nothing.
     */
    @Update
    void updateLinkedElector(LinkedElectorsDataModel... linkedElectorModelWithDetails);
    @Update
    void updateVerifiedElector(ElectorVerificationModel... linkedElectorModelWithDetails);

    /**
     * With IGNORE, Room returns -1 when a key conflict stops the row from being written.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insertVerifiedElector(ElectorVerificationModel electorsVerifiedList);
    @Query("SELECT * FROM verified_electors_table")
    LiveData<List<ElectorVerificationModel>> getAllVerifiedElectorData();

    @Query("SELECT * FROM electors_list_table")
    LiveData<List<ElectorsList>> getAllData();

    // Query to retrieve list of buildings
    @Query("SELECT * FROM building_table")
    List<Properties> getAllBuildingData();

    @Query("SELECT COUNT(*) FROM building_table")
    int generatedBuildingCount();

    @Query("SELECT COUNT(*) FROM verified_electors_table")
    int getVerifiedElectorCount();

    @Query("SELECT COUNT(*) FROM linked_electors_table WHERE building_id = :buildingId AND delinkstatus = :delinkstatus")
    int getPartBuildingLinkedElectorCount(String buildingId, boolean delinkstatus);

    /**
     * Rows whose part is NULL are not counted, because != with NULL is never true.
     */
    @Query("SELECT COUNT(*) FROM linked_electors_table WHERE building_id = :buildingId AND part != :part AND delinkstatus = :delinkstatus")
    int getOtherPartBuildingLinkedElectorCount(String buildingId, String part, boolean delinkstatus);

    @Query("SELECT COUNT(*) FROM linked_electors_table WHERE part = :part AND delinkstatus = :delinkstatus")
    int getPartLinkedElectorCount(String part, boolean delinkstatus);

    @Query("SELECT COUNT(*) FROM linked_electors_table WHERE part != :part AND delinkstatus = :delinkstatus")
    int getOtherPartLinkedElectorCount(String part, boolean delinkstatus);

    @Query("DELETE FROM linked_electors_table")
    void deleteAllLinkedData();

    @Query("DELETE FROM electors_list_table")
    void deleteAll();

    @Query("DELETE FROM building_table")
    void deleteAllBuildingDetail();

    @Delete
    void removeLinkedElector(LinkedElectorsDataModel linkedElector);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertForm(NewFormsRequest formsRequest);

    @Query("SELECT * FROM new_forms_request")
    java.util.List<NewFormsRequest> getNewFormRequestList();

    /**
     * Returns null when no form has that id.
     */
    @Query("select * from new_forms_request where id=:rowId")
    NewFormsRequest getNewFormRequest(long rowId);

    @Query("select count(*) from new_forms_request")
    int getNewFormRequestCount();

    /**
     * Only the stored EPIC_NO is trimmed and lowercased, while the parameter is compared as
     * passed, so the caller must pass it trimmed and in lower case; "abc123" matches a stored "
     * ABC123". Returns the number of rows changed.
     */
    @Query("UPDATE electors_list_table SET IS_FORM6B_FILLED=:status WHERE TRIM(LOWER(EPIC_NO))=:epicNo")
    int updateForm6BStatus(String epicNo, boolean status);

    /**
     * Matches on localId, not on the primary key id, and sets statusGaruda to 1; returns the
     * number of rows updated, which is 0 when no form has that localId.
     */
    @Query("UPDATE new_forms_request SET refno=:refno, msg=:msg, name=:name, statusGaruda = 1 WHERE localId=:localId")
    int updateOfflineForm6(String refno, String msg, String name, long localId);
}

/*
 * Declares the Room queries over the lookup tables: ordered reads of states, districts, ac rows
 * and sections, reads filtered by state_code, and batch inserts. Each delete method removes every
 * row of its table, so calling it before the matching insert replaces the table's whole contents.
 */
package com.dravevik.citizen.offline.db;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface MasterDAO {
    @Query("select * from table_state ORDER BY state_name ASC")
    List<TState> getStates();

    @Query("select * from table_ssr where state_code=:state_code")
    List<TSsr> getSsr(String state_code);

    @Query("select * from table_district where state_code=:state_code ORDER BY dist_name ASC")
    List<TDistrict> getDistricts(String state_code);

    @Query("select * from table_ac where state_code=:state_code ORDER BY ac_name ASC")
    List<TAc> getAcsByState(String state_code);

    /**
     * Returns a single row. When several rows match, the first by ac_name is returned, and null
     * comes back when none match.
     */
    @Query("select * from table_ac where state_code=:state_code and ac_code=:ac_code ORDER BY ac_name ASC")
    TAc getAc(String state_code, String ac_code);

    @Query("select * from table_section ORDER BY id ASC")
    List<TSection> getSections();

    /**
     * REPLACE means a row whose key clashes with an existing one overwrites it instead of failing
     * the insert.
     */
    @Insert(onConflict = REPLACE)
    void insertStates(TState... states);

    @Insert(onConflict = REPLACE)
    void insertSsr(TSsr... ssr);

    @Insert(onConflict = REPLACE)
    void insertDistricts(TDistrict... districts);

    @Insert(onConflict = REPLACE)
    void insertAcs(TAc... ac);

    @Insert(onConflict = REPLACE)
    void insertSections(TSection... section);

    @Query("delete from table_state")
    void deleteStates();

    @Query("delete from table_district")
    void deleteDists();

    @Query("delete from table_ac")
    void deleteAcs();

    @Query("delete from table_ssr")
    void deleteSsr();

    @Query("delete from table_section")
    void deleteSections();
}

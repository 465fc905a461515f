/*
 * Checks that MasterDAO stores state, district and AC rows and reads them back filtered by state
 * and in order. It goes through DBClient's shared database with a Robolectric application.
 */
package com.dravevik.citizen.offline.db;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The master tables behind the state, district and AC spinners, through DBClient and the kept
 * MasterDAO_Impl.
 */
@RunWith(RobolectricTestRunner.class)
public class MasterDataTest {

    private static TState state(String code, String name) {
        TState s = new TState();
        s.state_code = code;
        s.state_name = name;
        return s;
    }

    private static TDistrict district(String state, String code, String name) {
        TDistrict d = new TDistrict();
        d.state_code = state;
        d.dist_code = code;
        d.dist_name = name;
        return d;
    }

    private static TAc ac(String state, String code, String name) {
        TAc a = new TAc();
        a.state_code = state;
        a.ac_code = code;
        a.ac_name = name;
        return a;
    }

    @Test
    public void statesDistrictsAndAcsAreReadByState() {
        // Clears the DBClient singleton so this test builds its database afresh.
        DBClient.instance = null;
        MasterDAO dao = DBClient.getInstance(RuntimeEnvironment.getApplication()).getAppDatabase().masterDAO();
        // Rows go in out of order, so the checks below show that the reads sort them: Beta before
        // Alpha, district 2 before 1.
        dao.insertStates(state("S02", "Beta"), state("S01", "Alpha"));
        dao.insertDistricts(district("S01", "2", "Zeta"), district("S01", "1", "Eta"), district("S02", "1", "Other"));
        dao.insertAcs(ac("S01", "10", "North"), ac("S02", "11", "South"));

        List<TState> states = dao.getStates();
        // The list's text relies on each row's toString giving its name.
        assertEquals("[Alpha, Beta]", states.toString());
        // status is never set on the inserted rows, so the 1 read back comes from a default.
        assertEquals(1, states.get(0).status);
        List<TDistrict> districts = dao.getDistricts("S01");
        // District 1 of S02 must not appear: the read is filtered by state code.
        assertEquals("[Eta, Zeta]", districts.toString());
        assertEquals(true, districts.get(0).core_document_enabled);
        assertEquals("[North]", dao.getAcsByState("S01").toString());
        // getAc finds a single row by state and AC code together.
        assertEquals("South", dao.getAc("S02", "11").ac_name);
    }
}

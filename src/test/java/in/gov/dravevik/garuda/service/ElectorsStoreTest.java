/*
 * Stores a three-elector roll through ElectorsViewModel before each test, then reads it back by
 * EPIC number, name pattern and part serial. It also checks that inserting a second roll leaves
 * only that roll. setUp drops the held database instance so each test starts from an empty store,
 * then polls the row count until the insert has landed. Queries come back as LiveData, which
 * value() drains by observing it and pumping the main looper until a value arrives.
 */
package in.gov.dravevik.garuda.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.gov.dravevik.garuda.model.cdacModel.ElectorsList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The part roll as the data download stores it (ElectorsViewModel over ElectorsRoomDatabase and
 * the kept ElectorsDao_Impl), read back the ways the screens search it.
 */
@RunWith(RobolectricTestRunner.class)
public class ElectorsStoreTest {
    private ElectorsViewModel viewModel;

    /**
     * Gson maps each object's keys, such as EPIC_NO, FM_NAME_EN and SLNO_INPART, onto ElectorsList
     * fields, so fixtures are written as the JSON array form.
     */
    private static List<ElectorsList> roll(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<ElectorsList>>() {
        }.getType());
    }

    @Before
    public void setUp() {
        // With the held instance cleared, the view model opens its database anew instead of
        // reusing one filled by an earlier test.
        ElectorsRoomDatabase.INSTANCE = null;
        viewModel = new ElectorsViewModel(RuntimeEnvironment.getApplication());
        viewModel.insert(roll("[{\"EPIC_NO\":\"ABC1234567\",\"FM_NAME_EN\":\"RAMESH\",\"SLNO_INPART\":\"1\"},"
                + "{\"EPIC_NO\":\"ABC7654321\",\"FM_NAME_EN\":\"RAMA\",\"SLNO_INPART\":\"2\"},"
                + "{\"EPIC_NO\":\"XYZ0000001\",\"FM_NAME_EN\":\"SITA\",\"SLNO_INPART\":\"3\"}]"));
        // insert has not finished when it returns, so the tests only query once the count reads 3.
        awaitCount(3);
    }

    /**
     * Polls for up to 10 seconds, idling the main looper between reads; the closing assert turns a
     * timeout into an expected-versus-actual count failure.
     */
    private void awaitCount(int expected) {
        long end = System.currentTimeMillis() + 10_000;
        while (viewModel.getCount() != expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, viewModel.getCount());
    }

    private static <T> T value(LiveData<T> live) throws InterruptedException {
        // Room LiveData only runs its query while it has an observer, so a no-op one is attached;
        // it is never removed.
        live.observeForever(v -> { });
        long end = System.currentTimeMillis() + 10_000;
        // The loop stops at the first non-null value. A query with no match yields an empty list,
        // not null, so the NOPE000000 lookup returns size 0 without waiting out the timeout.
        while (live.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return live.getValue();
    }

    @Test
    public void storedElectorsAreFoundByEpicNamePrefixAndSerial() throws Exception {
        assertEquals("SITA", value(viewModel.getElectorByEpic("XYZ0000001")).get(0).getFM_NAME_EN());
        // "RAM%" is a LIKE pattern: RAMESH and RAMA match and SITA does not, giving 2.
        assertEquals(2, value(viewModel.getElectorByName("RAM%")).size());
        assertEquals("ABC7654321", value(viewModel.getElectorBySerial("2")).get(0).EPIC_NO);
        assertEquals(0, value(viewModel.getElectorByEpic("NOPE000000")).size());
    }

    @Test
    public void aNewDownloadReplacesTheWholeRoll() throws Exception {
        // The count drops from 3 to 1, so the insert replaced the earlier rows rather than adding
        // to them.
        viewModel.insert(roll("[{\"EPIC_NO\":\"NEW0000001\",\"FM_NAME_EN\":\"GITA\",\"SLNO_INPART\":\"1\"}]"));
        awaitCount(1);
        List<ElectorsList> all = value(viewModel.getAllElectorsList());
        assertEquals(1, all.size());
        assertEquals("NEW0000001", all.get(0).EPIC_NO);
    }
}

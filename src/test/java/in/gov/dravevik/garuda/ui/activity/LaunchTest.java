package in.gov.dravevik.garuda.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import in.gov.dravevik.garuda.AppTest;
import in.gov.dravevik.garuda.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the launcher routes by the saved state. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTest {
    @Test
    public void firstLaunchOpensLoginWithTheMasterTablesAndASignedInOfficersLaunchOpensHome() throws Exception {
        Activity first = launch();
        assertTrue(String.valueOf(first), first instanceof LoginActivity);
        // The launcher filled the master tables the login spinners read.
        assertEquals(1, rows("table_state"));
        assertEquals("Sample Territory", String.valueOf(((android.widget.Spinner) first.findViewById(R.id.sp_state)).getItemAtPosition(1)));

        signIn();
        Activity again = launch();
        assertTrue(String.valueOf(again), again instanceof HomeActivity);
    }

    @Test
    public void aLaunchBetweenTheStepsReturnsToTheStepLeftOpen() throws Exception {
        // Password accepted, OTP not yet entered: the launcher opens the OTP screen.
        logIn(launch(), "U05", "40", "1", "9876500001", "Blo@1234");
        Activity otpPending = launch();
        assertTrue(String.valueOf(otpPending), otpPending instanceof OTPActivity);

        // OTP verified, device check not submitted: the launcher opens the device check.
        typeOtp(otpPending, in.gov.dravevik.garuda.standin.StandInServer.lastOtp());
        otpPending.findViewById(R.id.btn_verify_otp).performClick();
        assertTrue(awaitNext(5000) instanceof CompatibilityActivity);
        Activity checkPending = launch();
        assertTrue(String.valueOf(checkPending), checkPending instanceof CompatibilityActivity);
    }
}

/*
 * Exercises the OTP screen that a password login opens, taking the code StandInServer last issued
 * as the right one. verify types a code, taps verify and returns the next activity, and the tests
 * read null there as the screen staying put. The cases are a BLO reaching the device check with
 * is_otp set, a supervisor going straight home, a wrong code followed by a resend, a short code
 * refused before it is sent, and the change-mobile link back to login.
 */
package in.gov.dravevik.garuda.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import in.gov.dravevik.garuda.AppTest;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.standin.StandInServer;
import in.gov.dravevik.garuda.utility.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: the OTP screen the password login opens (OTPActivity). */
@RunWith(RobolectricTestRunner.class)
public class OtpTest extends AppTest {
    /**
     * Waits up to five seconds for the next screen; a refused code leaves the OTP screen in place
     * and the result is null.
     */
    private static Activity verify(Activity otp, String code) throws ClassNotFoundException {
        typeOtp(otp, code);
        otp.findViewById(R.id.btn_verify_otp).performClick();
        return awaitNext(5000);
    }

    @Test
    public void theServersOtpVerifiesAndABloGoesToTheDeviceCheck() throws Exception {
        Activity otp = logIn(launch(), "U05", "40", "1", "9876500001", "Blo@1234");
        Activity next = verify(otp, StandInServer.lastOtp());
        assertTrue(String.valueOf(next), next instanceof CompatibilityActivity);
        assertTrue(PreferenceHelper.getBooleanPreference(next, "is_otp"));
    }

    @Test
    public void aSupervisorGoesStraightHome() throws Exception {
        Activity otp = logIn(launch(), "U05", "40", "1", "9876500003", "Sup@1234");
        Activity next = verify(otp, StandInServer.lastOtp());
        assertTrue(String.valueOf(next), next instanceof HomeActivity);
    }

    @Test
    public void aWrongOtpShowsTheServersMessageAndAResentOtpVerifies() throws Exception {
        Activity otp = logIn(launch(), "U05", "40", "1", "9876500001", "Blo@1234");
        String first = StandInServer.lastOtp();
        // Picks a code that differs from the issued one: 000000, or 111111 when 000000 was the one
        // issued.
        assertNull(verify(otp, first.equals("000000") ? "111111" : "000000"));
        assertTrue(snackbars(otp).toString(), snackbars(otp).contains("Invalid OTP"));
        // A failed verification must not set is_otp.
        assertFalse(PreferenceHelper.getBooleanPreference(otp, "is_otp"));

        // Called before the resend so that the resend's own snackbar is checked apart from the
        // wrong-OTP one.
        noSnackbar();
        otp.findViewById(R.id.tv_resend_otp).performClick();
        // The message masks the mobile number down to its last four digits, 0001 of 9876500001.
        await(() -> snackbars(otp).contains("OTP sent again to XXXXXX0001"), 5000);
        // Read only after the resend message shows, so this is the new code and not the first.
        String resent = StandInServer.lastOtp();
        assertTrue(verify(otp, resent) instanceof CompatibilityActivity);
    }

    @Test
    public void aCodeMissingItsLastDigitsIsNotSentAndTheFullCodeVerifies() throws Exception {
        Activity otp = logIn(launch(), "U05", "40", "1", "9876500001", "Blo@1234");
        String code = StandInServer.lastOtp();
        noSnackbar();
        // Only the first four characters are typed; the screen refuses with error_enter_otp and
        // nothing is sent, so no screen follows.
        assertNull(verify(otp, code.substring(0, 4)));
        assertTrue(snackbars(otp).toString(), snackbars(otp).contains(otp.getString(R.string.error_enter_otp)));
        noSnackbar();
        assertTrue(verify(otp, code) instanceof CompatibilityActivity);
    }

    @Test
    public void changeMobileReturnsToLoginAndTheNextLaunchStaysThere() throws Exception {
        Activity otp = logIn(launch(), "U05", "40", "1", "9876500001", "Blo@1234");
        otp.findViewById(R.id.tv_change_mobile_go).performClick();
        // No OTP was verified, so both this return and the relaunch below stay on login.
        assertTrue(awaitNext(2000) instanceof LoginActivity);
        assertTrue(launch() instanceof LoginActivity);
    }
}

/*
 * Checks password login on LoginActivity through AppTest's logIn helper. Judging by the
 * assertions, logIn returns the next screen, or null when none opens. The tests cover a login that
 * reaches OTPActivity, a server rejection shown as a snackbar, form checks that refuse input
 * before anything is sent, and the reset-password flow. The reset changes the password on the
 * server, so that test restarts the server in a finally block.
 */
package in.gov.dravevik.garuda.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import in.gov.dravevik.garuda.AppTest;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.standin.StandInServer;
import in.gov.dravevik.garuda.utility.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: password login on LoginActivity. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {
    @Test
    public void stateAcPartMobileAndPasswordOpenTheOtpScreen() throws Exception {
        Activity login = launch();
        // The arguments are state, AC, part, mobile and password, matching the order the test name
        // gives.
        Activity otp = logIn(login, "U05", "40", "1", "9876500001", "Blo@1234");
        // The AC spinner was filled from the master tables for the chosen state.
        assertEquals("Riverside-40", String.valueOf(((Spinner) login.findViewById(R.id.sp_ac)).getSelectedItem()));
        assertTrue(String.valueOf(otp), otp instanceof OTPActivity);
        // The OTP screen shows the typed mobile with a "+91-" prefix.
        assertEquals("+91-9876500001", ((TextView) otp.findViewById(R.id.tv_otp_mobile)).getText().toString());
        // The password is not kept as typed.
        assertFalse(PreferenceHelper.getStringPreference(otp, "password").contains("Blo@1234"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        Activity login = launch();
        // With a wrong password no screen opens, and the server's own message appears as a
        // snackbar.
        assertNull(logIn(login, "U05", "40", "1", "9876500001", "Blo@9999"));
        assertTrue(snackbars(login).toString(), snackbars(login).contains("Invalid mobile number or password"));
    }

    @Test
    public void anEmptyFieldOrNoStateIsRefusedByTheForm() throws Exception {
        Activity login = launch();
        // A blank password is flagged on its field with no snackbar, so no request was made.
        assertNull(logIn(login, "U05", "40", "1", "9876500001", ""));
        assertEquals(login.getString(R.string.error_enter_pwd), String.valueOf(((EditText) login.findViewById(R.id.et_pwd)).getError()));
        assertEquals(0, snackbars(login).size());

        // Every field typed but no state chosen: the form names the state, and nothing is sent.
        select(login.findViewById(R.id.sp_state), 0);
        ((EditText) login.findViewById(R.id.et_partNo)).setText("1");
        ((EditText) login.findViewById(R.id.et_mobile)).setText("9876500001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("Blo@1234");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(java.util.List.of(login.getString(R.string.error_select_state)), snackbars(login));
        assertNull(awaitNext(1000));
    }

    @Test
    public void theResetLinkSendsAnOtpAndTheNewPasswordLogsIn() throws Exception {
        // The reset changes the password on the server, so the finally block restarts the server
        // even when an assertion fails.
        try {
            Activity login = launch();
            assertNull(logIn(login, "U05", "40", "1", "9876500001", "Blo@9999"));
            login.findViewById(R.id.tv_reset_pwd).performClick();
            Activity reset = awaitNext(5000);
            assertTrue(String.valueOf(reset), reset instanceof ResetPasswordActivity);
            // The toast shows the mobile masked to its last four digits.
            assertEquals("OTP sent to XXXXXX0001", toast());
            ((EditText) reset.findViewById(R.id.et_otp)).setText(StandInServer.lastOtp());
            ((EditText) reset.findViewById(R.id.et_new_pwd)).setText("New@5678");
            // An empty or differing confirmation is refused before anything is sent.
            reset.findViewById(R.id.tv_reset_pwd).performClick();
            // A blank confirmation gives error_enter_pwd and a differing one gives
            // error_pwd_not_matched; only a matching pair is sent.
            assertEquals(reset.getString(R.string.error_enter_pwd), snackbar(reset));
            ((EditText) reset.findViewById(R.id.et_confirm_pwd)).setText("New@5679");
            reset.findViewById(R.id.tv_reset_pwd).performClick();
            assertEquals(reset.getString(R.string.error_pwd_not_matched), snackbar(reset));
            ((EditText) reset.findViewById(R.id.et_confirm_pwd)).setText("New@5678");
            reset.findViewById(R.id.tv_reset_pwd).performClick();
            idle(1000);
            // Success shows a toast and finishes the reset screen, and the new password then
            // reaches the OTP screen.
            assertEquals("Password changed", toast());
            assertTrue(reset.isFinishing());
            assertTrue(logIn(login, "U05", "40", "1", "9876500001", "New@5678") instanceof OTPActivity);
        } finally {
            restartServer();
        }
    }
}

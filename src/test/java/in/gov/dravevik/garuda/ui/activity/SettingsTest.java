/*
 * Checks the settings screen opened from the drawer header's mode icon: language and night mode.
 * openSettings taps iv_mode and fails at once unless a SettingsActivity starts. A language pick
 * stores the locale preference, changes both the default and the resource locale, and restarts
 * home. The night switch asks for confirmation first; accepting stores NIGHT_MODE and restarts
 * through the splash screen, while cancelling keeps the stored mode.
 */
package in.gov.dravevik.garuda.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatDelegate;

import in.gov.dravevik.garuda.AppTest;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.utility.PreferenceHelper;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 6: settings, opened from the drawer header: language and night mode. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {
    /**
     * Shared by both tests, and also by the reopen checks after each restart.
     */
    private static Activity openSettings(Activity home) throws ClassNotFoundException {
        home.findViewById(R.id.iv_mode).performClick();
        Activity settings = awaitNext(2000);
        assertTrue(String.valueOf(settings), settings instanceof SettingsActivity);
        return settings;
    }

    @Test
    public void aLanguageChangesTheAppsLocaleAndRestartsHome() throws Exception {
        Activity settings = openSettings(signIn());
        // English is the choice already checked after sign-in.
        assertTrue(((RadioButton) settings.findViewById(R.id.rb_english)).isChecked());

        // performClick, not setChecked, so the button's click listener runs and changes the
        // language.
        settings.findViewById(R.id.rb_hindi).performClick();
        Activity home = awaitNext(2000);
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        assertEquals("hi", PreferenceHelper.getStringPreference(home, "locale"));
        // The JVM default locale and the new home's configuration are checked as well as the
        // stored preference.
        assertEquals("hi", Locale.getDefault().getLanguage());
        assertEquals("hi", home.getResources().getConfiguration().locale.getLanguage());

        // Reopening settings after the restart shows the stored language checked and English
        // cleared.
        Activity again = openSettings(home);
        assertTrue(((RadioButton) again.findViewById(R.id.rb_hindi)).isChecked());
        assertFalse(((RadioButton) again.findViewById(R.id.rb_english)).isChecked());
    }

    @Test
    public void nightModeRestartsThroughTheLauncherInTheNightTheme() throws Exception {
        Activity settings = openSettings(signIn());
        // The switch does not apply the change itself; it opens a confirmation.
        settings.findViewById(R.id.switchCompat).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(PreferenceHelper.getBooleanPreference(settings, "NIGHT_MODE"));
        // Settings finishes itself, and the app comes back through the splash screen and then
        // home.
        assertTrue(settings.isFinishing());

        Activity splash = awaitNext(2000);
        assertTrue(String.valueOf(splash), splash instanceof SplashActivity);
        Activity home = awaitNext(2000);
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        // Night mode is checked as the AppCompat default and as the night bit of home's
        // configuration; masking with UI_MODE_NIGHT_MASK drops the other uiMode bits.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(Configuration.UI_MODE_NIGHT_YES, home.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);

        // Cancel leaves the theme as it is.
        Activity settings2 = openSettings(home);
        settings2.findViewById(R.id.switchCompat).performClick();
        // The negative button cancels, so the stored flag and the switch both stay on night mode.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertTrue(PreferenceHelper.getBooleanPreference(settings2, "NIGHT_MODE"));
        assertTrue(((androidx.appcompat.widget.SwitchCompat) settings2.findViewById(R.id.switchCompat)).isChecked());
    }
}

/*
 * Lets the user pick the app's language from twelve radio buttons and turn a night-mode flag on or
 * off, storing both through PreferenceHelper under the keys "locale" and "NIGHT_MODE". onCreate
 * reads those preferences back to check one radio button and set the switch. ButterKnife routes
 * each radio button click to onClick, which unchecks the others, saves the language code, applies
 * it as the default Locale and the base resources' configuration, then moves to HomeActivity. A
 * tap on the switch opens a confirmation dialog in modeAlert: Ok flips the stored flag and
 * restarts from SplashActivity, and Cancel puts the switch back.
 */
package in.gov.dravevik.garuda.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.gov.dravevik.garuda.BaseActivity;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.utility.PreferenceHelper;

import java.util.Locale;

/**
 * Relies on BaseActivity for setUpToolbar and gotoActivityWithAllFinish, which are called here
 * without a qualifier.
 */
public class SettingsActivity extends BaseActivity
{

    /**
     * The radio button fields are null until ButterKnife.bind runs in onCreate and again after the
     * binding's unbind. The binding class also attaches onClick to each of them.
     */
    @BindView(R.id.rb_english)
    public RadioButton rbEnglish;
    @BindView(R.id.rb_hindi)
    public RadioButton rbHindi;
    @BindView(R.id.rb_tamil)
    public RadioButton rbTamil;
    @BindView(R.id.rb_bangla)
    public RadioButton rbBangla;
    @BindView(R.id.rb_assameese)
    public RadioButton rbAssameese;
    @BindView(R.id.rb_telugu)
    public RadioButton rb_telugu;
    @BindView(R.id.rb_punjabi)
    public RadioButton rb_punjabi;
    @BindView(R.id.rb_malayalam)
    public RadioButton rb_malayalam;
    @BindView(R.id.rb_oriya)
    public RadioButton rb_oriya;
    @BindView(R.id.rb_kannada)
    public RadioButton rb_kannada;
    @BindView(R.id.rb_gujarati)
    public RadioButton rb_gujarati;
    @BindView(R.id.rb_marathi)
    public RadioButton rb_marathi;

    /**
     * Mirrors the stored NIGHT_MODE flag. Its clicks go to the listener set in onCreate, not to
     * onClick.
     */
    @BindView(R.id.switchCompat)
    public SwitchCompat switchCompat;

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        // Must come after setContentView, because binding looks up every annotated id in the
        // inflated layout.
        ButterKnife.bind(this);

        // The toolbar title is a fixed English string, so it stays in English whichever language
        // is chosen below.
        setUpToolbar("Settings", true);

        // ---Set radiobutton selected----//

        String language = PreferenceHelper.getStringPreference(SettingsActivity.this, "locale");

        // Ends up holding exactly one button, which is then checked, so the screen always opens
        // with one language selected.
        RadioButton radioButton;

        // Codes are compared without regard to case, so a stored "TA" still selects Tamil. Any
        // code that is not one of the eleven listed, as well as "en" itself, falls back to the
        // English button.
        if (!language.equalsIgnoreCase("en"))
        {

            if (language.equalsIgnoreCase("hi"))
            {
                radioButton = rbHindi;
            }
            else if (language.equalsIgnoreCase("bn"))
            {
                radioButton = rbBangla;
            }
            else if (language.equalsIgnoreCase("ta"))
            {
                radioButton = rbTamil;
            }
            else if (language.equalsIgnoreCase("as"))
            {
                radioButton = rbAssameese;
            }
            else if (language.equalsIgnoreCase("te"))
            {
                radioButton = rb_telugu;
            }
            else if (language.equalsIgnoreCase("pa"))
            {
                radioButton = rb_punjabi;
            }
            else if (language.equalsIgnoreCase("or"))
            {
                radioButton = rb_oriya;
            }
            else if (language.equalsIgnoreCase("ml"))
            {
                radioButton = rb_malayalam;
            }
            else if (language.equalsIgnoreCase("kn"))
            {
                radioButton = rb_kannada;
            }
            else if (language.equalsIgnoreCase("gu"))
            {
                radioButton = rb_gujarati;
            }
            else if (language.equalsIgnoreCase("mr"))
            {
                radioButton = rb_marathi;
            }
            else
            {
                // An unrecognised stored code shows English as selected but does not change the
                // stored preference.
                radioButton = rbEnglish;
            }

        }
        else
        {
            radioButton = rbEnglish;
        }

        // Only this button is set here. The other buttons keep the state given to them by the
        // layout.
        radioButton.setChecked(true);

        ///--setTheme-- ///


       final boolean nightMode = PreferenceHelper.getBooleanPreference(SettingsActivity.this, "NIGHT_MODE");

        // The switch shows the stored flag: true means it appears on.
        if (nightMode)
        {
            switchCompat.setChecked(true);
        }
        else
        {
            switchCompat.setChecked(false);
        }

        // By the time this runs, the tap has already toggled the switch. nightMode is the value
        // read at onCreate and stays fixed for this activity's lifetime. That holds because
        // confirming the dialog ends the activity, and cancelling restores the switch to that same
        // value.
        switchCompat.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                modeAlert(nightMode);
            }
        });

    }

    /**
     * mode is the night-mode value stored when the screen opened, and the dialog offers the
     * opposite. For example, mode true gives the title text "light theme", and Ok then stores
     * false.
     */
    public void modeAlert(final boolean mode)
    {
        String title = mode? "light theme": "dark theme";
        AlertDialog.Builder builder= new AlertDialog.Builder(SettingsActivity.this);
        builder.setTitle("Change Theme");
        builder.setMessage("Would you want to change to " + title + " ?");

        // Ok stores the negated flag, so pressing it always toggles the theme preference relative
        // to mode.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                if(mode)
                {
                    PreferenceHelper.setBooleanPreference(SettingsActivity.this,
                            "NIGHT_MODE", false);
                }
                else
                {
                    PreferenceHelper.setBooleanPreference(SettingsActivity.this,
                            "NIGHT_MODE", true);
                }

                // The task is ended before SplashActivity is started through the inherited helper.
                // The app then comes back through its launch screen instead of returning to
                // screens already built under the old setting. The dialog is dismissed last.
                finishAndRemoveTask();
                gotoActivityWithAllFinish(SplashActivity.class, null);
                dialog.dismiss();
            }
        });

        // Cancel leaves the preference untouched and sets the switch back to mode, undoing the
        // toggle that the tap already applied.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                if(mode)
                {
                    switchCompat.setChecked(true);
                }
                else
                {
                   switchCompat.setChecked(false);
                }
            }
        });

        // The dialog is created and shown each time the switch is tapped. Nothing here stops two
        // taps from opening two dialogs.
        AlertDialog alertDialog = builder.create();

        alertDialog.show();

    }

    /**
     * After the normal back handling finishes this screen, the inherited helper opens HomeActivity
     * as the only activity left.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();

        gotoActivityWithAllFinish(HomeActivity.class, null);
    }

    @OnClick
    @Override
    public void onClick(final View v)
    {
        // Assigned only inside a case's checked branch. Each case's else returns, which keeps
        // newLocale definitely assigned for the lines after the if.
        Locale newLocale;
        Configuration config;

        switch (v.getId())
        {
            // English: stores "en".
            case R.id.rb_english:

                // A click on a radio button normally leaves it checked. If it is not checked, the
                // method returns before anything is saved or restarted.
                if (rbEnglish.isChecked())
                {

                    rbEnglish.setChecked(true);
                    rbHindi.setChecked(false);
                    rbBangla.setChecked(false);
                    rbTamil.setChecked(false);
                    rbAssameese.setChecked(false);
                    rb_telugu.setChecked(false);
                    rb_malayalam.setChecked(false);
                    rb_punjabi.setChecked(false);
                    rb_kannada.setChecked(false);
                    rb_oriya.setChecked(false);
                    rb_gujarati.setChecked(false);
                    rb_marathi.setChecked(false);

                    // Saved before the locale is applied, so onCreate selects this button the next
                    // time the screen opens.
                    PreferenceHelper.setStringPreference(SettingsActivity.this, "locale", "en");
                    newLocale = new Locale("en");

                }
                else
                {
                    return;
                }

                // Changes the JVM default Locale for the whole process, so locale-sensitive
                // formatting uses it from here on, not just resource lookup.
                Locale.setDefault(newLocale);
                // A new Configuration is built with only the locale set here. updateConfiguration
                // pushes it into the base context's Resources, keeping the current display
                // metrics.
                config = new Configuration();
                config.locale = newLocale;
                getBaseContext().getResources().updateConfiguration(config,
                                                                    getBaseContext().getResources().getDisplayMetrics());
                // HomeActivity is opened with the other activities finished, so screens come back
                // up under the new configuration instead of showing text loaded in the old
                // language.
                gotoActivityWithAllFinish(HomeActivity.class, null);
                break;

            // Hindi: same steps as English with code "hi".
            case R.id.rb_hindi:

                if (rbHindi.isChecked())
                {
                    rbEnglish.setChecked(false);
                    rbHindi.setChecked(true);
                    rbBangla.setChecked(false);
                    rbTamil.setChecked(false);
                    rbAssameese.setChecked(false);
                    rb_telugu.setChecked(false);
                    rb_malayalam.setChecked(false);
                    rb_punjabi.setChecked(false);
                    rb_kannada.setChecked(false);
                    rb_oriya.setChecked(false);
                    rb_gujarati.setChecked(false);
                    rb_marathi.setChecked(false);

                    PreferenceHelper.setStringPreference(SettingsActivity.this, "locale", "hi");
                    newLocale = new Locale("hi");

                }
                else
                {
                    return;
                }

                Locale.setDefault(newLocale);
                config = new Configuration();
                config.locale = newLocale;
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
                gotoActivityWithAllFinish(HomeActivity.class, null);
                break;

            // Tamil: same steps with code "ta".
            case R.id.rb_tamil:

                if (rbTamil.isChecked())
                {
                    rbEnglish.setChecked(false);
                    rbHindi.setChecked(false);
                    rbBangla.setChecked(false);
                    rbTamil.setChecked(true);
                    rbAssameese.setChecked(false);
                    rb_telugu.setChecked(false);
                    rb_malayalam.setChecked(false);
                    rb_punjabi.setChecked(false);
                    rb_kannada.setChecked(false);
                    rb_oriya.setChecked(false);
                    rb_gujarati.setChecked(false);
                    rb_marathi.setChecked(false);

                    PreferenceHelper.setStringPreference(SettingsActivity.this, "locale", "ta");
                    newLocale = new Locale("ta");

                }
                else
                {
                    return;
                }

                Locale.setDefault(newLocale);

                config = new Configuration();

                config.locale = newLocale;
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
                gotoActivityWithAllFinish(HomeActivity.class, null);
                break;

            // Bangla button: same steps with code "bn".
            case R.id.rb_bangla:

                if (rbBangla.isChecked())
                {
                    rbEnglish.setChecked(false);
                    rbHindi.setChecked(false);
                    rbBangla.setChecked(true);
                    rbTamil.setChecked(false);
                    rbAssameese.setChecked(false);
                    rb_telugu.setChecked(false);
                    rb_malayalam.setChecked(false);
                    rb_punjabi.setChecked(false);
                    rb_kannada.setChecked(false);
                    rb_oriya.setChecked(false);
                    rb_gujarati.setChecked(false);
                    rb_marathi.setChecked(false);


                    PreferenceHelper.setStringPreference(SettingsActivity.this, "locale", "bn");
                    newLocale = new Locale("bn");

                }
                else
                {
                    return;
                }

                Locale.setDefault(newLocale);
                config = new Configuration();
                config.locale = newLocale;
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
                gotoActivityWithAllFinish(HomeActivity.class, null);
                break;

            // Assameese button: same steps with code "as".
            case R.id.rb_assameese:

                if (rbAssameese.isChecked())
                {
                    rbEnglish.setChecked(false);
                    rbHindi.setChecked(false);
                    rbBangla.setChecked(false);
                    rbTamil.setChecked(false);
                    rbAssameese.setChecked(true);
                    rb_telugu.setChecked(false);
                    rb_malayalam.setChecked(false);
                    rb_punjabi.setChecked(false);
                    rb_kannada.setChecked(false);
                    rb_oriya.setChecked(false);
                    rb_gujarati.setChecked(false);
                    rb_marathi.setChecked(false);

                    PreferenceHelper.setStringPreference(SettingsActivity.this, "locale", "as");
                    newLocale = new Locale("as");

                }
                else
                {
                    return;
                }

                Locale.setDefault(newLocale);

                config = new Configuration();

                config.locale = newLocale;
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
                gotoActivityWithAllFinish(HomeActivity.class, null);
                break;


            // Telugu: same steps with code "te".
            case R.id.rb_telugu:

                if (rb_telugu.isChecked())
                {
                    rbEnglish.setChecked(false);
                    rbHindi.setChecked(false);
                    rbBangla.setChecked(false);
                    rbTamil.setChecked(false);
                    rbAssameese.setChecked(false);
                    rb_telugu.setChecked(true);
                    rb_malayalam.setChecked(false);
                    rb_punjabi.setChecked(false);
                    rb_kannada.setChecked(false);
                    rb_oriya.setChecked(false);
                    rb_gujarati.setChecked(false);
                    rb_marathi.setChecked(false);

                    PreferenceHelper.setStringPreference(SettingsActivity.this, "locale", "te");
                    newLocale = new Locale("te");

                }
                else
                {
                    return;
                }

                Locale.setDefault(newLocale);

                config = new Configuration();

                config.locale = newLocale;
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
                gotoActivityWithAllFinish(HomeActivity.class, null);
                break;

            // Punjabi: same steps with code "pa".
            case R.id.rb_punjabi:

                if (rb_punjabi.isChecked())
                {
                    rbEnglish.setChecked(false);
                    rbHindi.setChecked(false);
                    rbBangla.setChecked(false);
                    rbTamil.setChecked(false);
                    rbAssameese.setChecked(false);
                    rb_telugu.setChecked(false);
                    rb_malayalam.setChecked(false);
                    rb_punjabi.setChecked(true);
                    rb_kannada.setChecked(false);
                    rb_oriya.setChecked(false);
                    rb_gujarati.setChecked(false);
                    rb_marathi.setChecked(false);

                    PreferenceHelper.setStringPreference(SettingsActivity.this, "locale", "pa");
                    newLocale = new Locale("pa");

                }
                else
                {
                    return;
                }

                Locale.setDefault(newLocale);

                config = new Configuration();

                config.locale = newLocale;
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
                gotoActivityWithAllFinish(HomeActivity.class, null);
                break;

            // Oriya button: same steps with code "or".
            case R.id.rb_oriya:

                if (rb_oriya.isChecked())
                {
                    rbEnglish.setChecked(false);
                    rbHindi.setChecked(false);
                    rbBangla.setChecked(false);
                    rbTamil.setChecked(false);
                    rbAssameese.setChecked(false);
                    rb_telugu.setChecked(false);
                    rb_malayalam.setChecked(false);
                    rb_punjabi.setChecked(false);
                    rb_kannada.setChecked(false);
                    rb_oriya.setChecked(true);
                    rb_gujarati.setChecked(false);
                    rb_marathi.setChecked(false);

                    PreferenceHelper.setStringPreference(SettingsActivity.this, "locale", "or");
                    newLocale = new Locale("or");

                }
                else
                {
                    return;
                }

                Locale.setDefault(newLocale);

                config = new Configuration();

                config.locale = newLocale;
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
                gotoActivityWithAllFinish(HomeActivity.class, null);
                break;

            // Malayalam: same steps with code "ml".
            case R.id.rb_malayalam:

                if (rb_malayalam.isChecked())
                {
                    rbEnglish.setChecked(false);
                    rbHindi.setChecked(false);
                    rbBangla.setChecked(false);
                    rbTamil.setChecked(false);
                    rbAssameese.setChecked(false);
                    rb_telugu.setChecked(false);
                    rb_malayalam.setChecked(true);
                    rb_punjabi.setChecked(false);
                    rb_kannada.setChecked(false);
                    rb_oriya.setChecked(false);
                    rb_gujarati.setChecked(false);
                    rb_marathi.setChecked(false);

                    PreferenceHelper.setStringPreference(SettingsActivity.this, "locale", "ml");
                    newLocale = new Locale("ml");

                }
                else
                {
                    return;
                }

                Locale.setDefault(newLocale);

                config = new Configuration();

                config.locale = newLocale;
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
                gotoActivityWithAllFinish(HomeActivity.class, null);
                break;

            // Kannada: same steps with code "kn".
            case R.id.rb_kannada:

                if (rb_kannada.isChecked())
                {
                    rbEnglish.setChecked(false);
                    rbHindi.setChecked(false);
                    rbBangla.setChecked(false);
                    rbTamil.setChecked(false);
                    rbAssameese.setChecked(false);
                    rb_telugu.setChecked(false);
                    rb_malayalam.setChecked(false);
                    rb_punjabi.setChecked(false);
                    rb_kannada.setChecked(true);
                    rb_oriya.setChecked(false);
                    rb_gujarati.setChecked(false);
                    rb_marathi.setChecked(false);

                    PreferenceHelper.setStringPreference(SettingsActivity.this, "locale", "kn");
                    newLocale = new Locale("kn");

                }
                else
                {
                    return;
                }

                Locale.setDefault(newLocale);

                config = new Configuration();

                config.locale = newLocale;
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
                gotoActivityWithAllFinish(HomeActivity.class, null);
                break;

            // Gujarati: same steps with code "gu".
            case R.id.rb_gujarati:

                if (rb_gujarati.isChecked())
                {
                    rbEnglish.setChecked(false);
                    rbHindi.setChecked(false);
                    rbBangla.setChecked(false);
                    rbTamil.setChecked(false);
                    rbAssameese.setChecked(false);
                    rb_telugu.setChecked(false);
                    rb_malayalam.setChecked(false);
                    rb_punjabi.setChecked(false);
                    rb_kannada.setChecked(false);
                    rb_oriya.setChecked(false);
                    rb_gujarati.setChecked(true);
                    rb_marathi.setChecked(false);

                    PreferenceHelper.setStringPreference(SettingsActivity.this, "locale", "gu");
                    newLocale = new Locale("gu");

                }
                else
                {
                    return;
                }

                Locale.setDefault(newLocale);

                config = new Configuration();

                config.locale = newLocale;
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
                gotoActivityWithAllFinish(HomeActivity.class, null);
                break;


            // Marathi: same steps with code "mr". A new language needs a case here, a branch in
            // onCreate, a field, and the matching wiring in the binding class.
            case R.id.rb_marathi:

                if (rb_marathi.isChecked())
                {
                    rbEnglish.setChecked(false);
                    rbHindi.setChecked(false);
                    rbBangla.setChecked(false);
                    rbTamil.setChecked(false);
                    rbAssameese.setChecked(false);
                    rb_telugu.setChecked(false);
                    rb_malayalam.setChecked(false);
                    rb_punjabi.setChecked(false);
                    rb_kannada.setChecked(false);
                    rb_oriya.setChecked(false);
                    rb_gujarati.setChecked(false);
                    rb_marathi.setChecked(true);

                    PreferenceHelper.setStringPreference(SettingsActivity.this, "locale", "mr");
                    newLocale = new Locale("mr");

                }
                else
                {
                    return;
                }

                Locale.setDefault(newLocale);

                config = new Configuration();

                config.locale = newLocale;
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
                gotoActivityWithAllFinish(HomeActivity.class, null);
                break;
        }

    }
}

/*
 * Shows an intro screen for one electoral form type and then opens that form's flow. The form type
 * and flags arrive in a Bundle stored under Intent.EXTRA_INTENT. onCreate binds the views, then
 * updateTitleText fills the two texts and the toolbar title from that bundle. A tap on Continue
 * runs proceedToForm, which picks the next activity and builds its extras. When the network is up,
 * onCreate also requests a form authentication token.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.forms;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.dataRepository.serverPackage.FormAuthenticationToken;
import in.gov.dravevik.garuda.ui.fragment.electors.checklist.BaseLocationActivity;
import in.gov.dravevik.garuda.utility.Utils;

/**
 * some texts are shown for each form type on the splash page
 */
public class SplashNewForms extends BaseLocationActivity implements OnTimerTextChangeListener {
    @BindView(R.id.tvContinue)
    public TextView tvContinue;
    @BindView(R.id.firstText)
    public TextView firstText;
    @BindView(R.id.SecondText)
    public TextView SecondText;
    /**
     * Holds the binding made in onCreate so that onDestroy can clear the view fields and the click
     * listener.
     */
    public Unbinder unbinder;


    @OnClick(R.id.tvContinue)
    public void OnClick(View view) {
        if (view.getId() == R.id.tvContinue) {
            proceedToForm();
        }
    }


    /**
     * opens the screen of the form type passed in the intent bundle
     */
    public final void proceedToForm() {
        // Without the nested bundle nothing happens, so the user stays on this screen.
        final Bundle incoming = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        Class className;
        Bundle outgoing = new Bundle();
        if (incoming != null) {
            // The form type must be present, because a null value throws here on equalsIgnoreCase.
            // Matching ignores case, so "FORM8A" selects the form8a branch, and the outgoing type
            // is always written in the fixed spelling shown.
            String form = incoming.getString("PARAM_FORM_TYPE");
            if (form.equalsIgnoreCase("form6")) {
                // A missing is_shifting flag reads as false, so form6 without it goes to new voter
                // registration. Only a true flag sends it to the search screen, with is_shifting
                // set to true.
                if (!incoming.getBoolean("is_shifting")) {
                    outgoing.putBoolean("is_shifting", false);
                    className = NewVoterRegistrationNewActivity.class;
                    outgoing.putString("PARAM_FORM_TYPE", "form6");

                } else {
                    outgoing.putBoolean("is_shifting", true);
                    className = CommonSearchProgram.class;
                    outgoing.putString("PARAM_FORM_TYPE", "form6");
                }
            } else if (form.equalsIgnoreCase("form7")) {
                className = CommonSearchProgram.class;
                outgoing.putString("PARAM_FORM_TYPE", "form7");
            } else if (form.equalsIgnoreCase("form8")) {
                className = CommonSearchEightProgram.class;
                outgoing.putString("PARAM_FORM_TYPE", "form8");
                // Form 8 is the only branch that forwards more than the type. Both form 8 extras
                // are copied as they are, arriving as false or null when absent.
                outgoing.putBoolean("PARAM_FORM_8_IS_SHIFTING", incoming.getBoolean("PARAM_FORM_8_IS_SHIFTING"));
                outgoing.putString("PARAM_FORM_8_MENU_CHOICE", incoming.getString("PARAM_FORM_8_MENU_CHOICE"));
            } else if (form.equalsIgnoreCase("form8a")) {
                className = CommonSearchProgram.class;
                outgoing.putString("PARAM_FORM_TYPE", "form8a");
            } else if (form.equalsIgnoreCase("form6B")) {
                className = CommonSearchProgram.class;
                outgoing.putString("PARAM_FORM_TYPE", "form6B");
            } else {
                // Any other type, including the prospective variants named in updateTitleText,
                // leaves the user on this screen.
                return;
            }
            // Reached only after a branch has assigned className, because the remaining case
            // returns above.
            gotoActivityWithFinish(className, outgoing);
        }
    }


    /**
     * updates the texts and the toolbar title for the form type
     */
    public final void updateTitleText() {
        // Reads the same nested bundle as proceedToForm, so the texts shown match the screen that
        // Continue will open.
        final Bundle incoming = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        // Holds the string resource for the toolbar title, chosen by the branch below.
        int ii;
        if (incoming != null) {
            final String form = incoming.getString("PARAM_FORM_TYPE");
            if (form.equalsIgnoreCase("form6")) {
                if (incoming.getBoolean("is_shifting")) {
                    SecondText.setText(getResources().getText(R.string.your_form_will_be_submitted_to_the_electoral_registration_officer_n_n_you_will_get_reference_number_to_track_your_application));
                    firstText.setText(getResources().getText(R.string.transfer_shifting));
                    ii = R.string.transfer_shifting_6;
                } else {
                    SecondText.setText(getResources().getText(R.string.your_form_will_be_submitted_to_the_electoral_registration_officer_n_n_you_will_get_reference_number_to_track_your_application));
                    firstText.setText(getResources().getText(R.string.i_ll_assist_you_and_explain_each_step_during_the_process_of_new_voter_registration));
                    ii = R.string.new_voter_registration;
                }
            } else if (form.equalsIgnoreCase("form6B")) {
                SecondText.setText(getResources().getText(R.string.your_form_will_be_submitted_to_the_electoral_registration_officer_n_n_you_will_get_reference_number_to_track_your_application));
                firstText.setText(getResources().getText(R.string.i_ll_assist_you_and_explain_each_step_during_the_process_of_new_voter_registration));
                ii = R.string.form_6b;
            } else if (form.equalsIgnoreCase("form7")) {
                SecondText.setText(getResources().getText(R.string.form_deletion_text1));
                firstText.setText(getResources().getText(R.string.form_deletion_text));
                ii = R.string.form_7;
            } else if (form.equalsIgnoreCase("form8")) {
                SecondText.setText(getResources().getText(R.string.form_eight_text1));
                firstText.setText(getResources().getText(R.string.form_eight_text));
                ii = R.string.form_8;
            } else if (form.equalsIgnoreCase("form8a")) {
                SecondText.setText(getResources().getText(R.string.form_eighta_text1));
                firstText.setText(getResources().getText(R.string.form_eighta_text));
                ii = R.string.form_8a;
            } else if (form.equalsIgnoreCase("form6-Prospective")) {
                // The two prospective types and any unknown type return before the title is set,
                // leaving the empty title from onCreate and the texts unchanged.
                return;
            } else if (form.equalsIgnoreCase("form6A-Prospective")) {
                return;
            } else {
                return;
            }
            setUpToolbar(getString(ii), true);
        }
    }

    /**
     * check the network and gets the authentication token on creation of the activity
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_new);
        setUpToolbar("", true);
        // Binding must come before updateTitleText, which writes to firstText and SecondText;
        // before binding those fields are still null.
        unbinder = ButterKnife.bind(this);
        updateTitleText();
        // The token is requested only when a network is available, and offline nothing retries it
        // here.
        if (Utils.isNetworkAvailable(context())) {
            FormAuthenticationToken.getAuthenticationToken(SplashNewForms.this, this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onCreate reached the bind call.
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * The timer callbacks required by OnTimerTextChangeListener do nothing on this screen.
     */
    @Override
    public void onTimerTextChange(String text) {
    }

    @Override
    public void onTimerStart() {
    }

    @Override
    public void onTimerComplete() {
    }

}

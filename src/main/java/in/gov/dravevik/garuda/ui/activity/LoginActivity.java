/*
 * Login screen where the user picks a state and assembly constituency, enters mobile, password and
 * part number, and signs in against a remote service in two steps. performLogin sends the encoded
 * credentials. On success it stores the mobile, a hash of the password and the returned user
 * record, and verifyMobile then registers the device through a second client and stores the
 * returned ids before opening OTPActivity. The reset link instead asks the server for an OTP and
 * opens ResetPasswordActivity. The state and constituency spinners are filled from a local
 * database into static lists whose first entry is a placeholder that validation rejects.
 */
package in.gov.dravevik.garuda.ui.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevik.citizen.offline.db.DBClient;
import com.dravevik.citizen.offline.db.TAc;
import com.dravevik.citizen.offline.db.TDistrict;
import com.dravevik.citizen.offline.db.TState;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import in.gov.dravevik.garuda.BaseActivity;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.dataRepository.ApiClient;
import in.gov.dravevik.garuda.dataRepository.RestClient;
import in.gov.dravevik.garuda.model.userModel.CdacUserModel;
import in.gov.dravevik.garuda.ui.fragment.electors.forms.OnTimerTextChangeListener;
import in.gov.dravevik.garuda.utility.PreferenceHelper;
import in.gov.dravevik.garuda.utility.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity implements OnTimerTextChangeListener {
    @BindView(R.id.et_mobile) public EditText et_mobile;
    @BindView(R.id.et_pwd) public EditText et_pwd;
    @BindView(R.id.sp_state) public Spinner sp_state;
    @BindView(R.id.sp_ac) public Spinner sp_ac;
    @BindView(R.id.et_partNo) public EditText et_partNo;
    @BindView(R.id.btn_login) public Button btn_login;
    @BindView(R.id.tv_reset_pwd) public TextView tv_reset_pwd;
    /**
     * Filled from the inputs when a request starts and read again in the response callbacks, so it
     * holds the values that were sent.
     */
    public String mobile = "";
    public String password = "";


    /**
     * Raw List over the static states list; the state spinner listener casts entries back to
     * TState.
     */
    public static List getStates(){
        return states;
    }

    /** The states. */
    public static final List<TState> states = new ArrayList<TState>();
    public static final List<TDistrict> districts = new ArrayList<TDistrict>();
    /**
     * Shared static list where index 0 is a placeholder with code "-1"; the constituency spinner
     * position indexes it directly.
     */
    public static final List<TAc> acs = new ArrayList<TAc>();

    public ArrayAdapter<TState> stateAdapter;
    public ArrayAdapter<TAc> acAdapter;

    /**
     * Empty until the state spinner reports a selection, then that entry's code, which is "-1" for
     * the placeholder.
     */
    public String stateCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // Pressing Enter in the password field runs the same validation, network check and login
        // as the login button.
        et_pwd.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    if (isInputValid(LoginActivity.this)) {
                        if (Utils.isNetworkAvailable(context())) {
                            startLogin(LoginActivity.this);
                        } else {
                            Utils.displayAlert(context());
                        }
                    }
                    // Consumes the Enter key-down; every other key event, including Enter's
                    // key-up, returns false and is handled normally.
                    return true;
                }
                return false;
            }
        });
        // Filling the states also installs the listener that loads constituencies for each
        // selected state.
        loadStates();
    }

    public final void performLogin() {
        showProgressDialog();
        mobile = et_mobile.getText().toString().trim();
        password = et_pwd.getText().toString().trim();
        // Validation has already rejected position 0, so this reads a real constituency; parseInt
        // throws NumberFormatException if a stored ac_code is not numeric.
        int acCode = Integer.parseInt(acs.get(sp_ac.getSelectedItemPosition()).ac_code);
        String partNo = et_partNo.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        // Both credentials go through Utils.rsalo before being placed in the JSON body under
        // USER_ID and PASSWORD.
        jsonObject.addProperty("USER_ID", Utils.rsalo(mobile, getApplicationContext()));
        jsonObject.addProperty("PASSWORD", Utils.rsalo(password, getApplicationContext()));

        RestClient restClient = ApiClient.getBloNetClient().create(RestClient.class);
        // State code, parsed constituency number and part number are sent as separate arguments
        // beside the JSON string.
        Call<CdacUserModel> cdacUserModelCall = restClient.cdacLogin("YOUR_LOGIN_API_KEY",stateCode,acCode,partNo,jsonObject.toString());
        cdacUserModelCall.enqueue(new Callback<CdacUserModel>() {
            @Override
            public void onResponse(Call<CdacUserModel> call, Response<CdacUserModel> response) {
                try {
                    hideProgressDialog();
                    if (response.body() != null) {
                        // Only an authenticated body leads on: the whole body is saved as JSON
                        // under cdac_user_info and passed to mobile verification.
                        if(response.body().getAuthenticated()) {
                            PreferenceHelper.setStringPreference(context(), "mobile", mobile);
                            // Only a hash of the password, salted with the mobile, is kept.
                            PreferenceHelper.setStringPreference(context(), "password", Utils.getSHA(mobile.concat(password), "SHA-512"));
                            String userModelString = new Gson().toJson(response.body());
                            PreferenceHelper.setStringPreference(context(), "cdac_user_info", userModelString);
                            startMobileVerification(LoginActivity.this,response.body());
                        }else {
                            // When authentication is false, the server's own message is shown and
                            // the user stays on this screen.
                            showSnackBar(getWindow().getDecorView().getRootView(), "" + response.body().getMessage());
                        }
                    } else {
                        // With no body, the error body is parsed as JSON and its errorMessage
                        // shown; optString gives an empty string if that key is absent.
                        JSONObject jsonObj = new JSONObject(response.errorBody().string());
                        String errorMsg = jsonObj.optString("errorMessage");
                        showSnackBar(getWindow().getDecorView().getRootView(), "" + errorMsg);
                    }

                } catch (JSONException e) {
                    // Unparseable JSON and an unreadable body both end in the generic network
                    // error.
                    e.printStackTrace();
                    showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_network));
                } catch (IOException e) {
                    e.printStackTrace();
                    showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_network));
                }
            }

            @Override
            public void onFailure(Call<CdacUserModel> call, Throwable t) {
                // Transport failures arrive here instead of onResponse and get the same generic
                // message.
                hideProgressDialog();
                showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_network));
            }
        });

    }

    /**
     * Checks fields in a fixed order (mobile, password, part number, state, constituency) and
     * stops at the first failure, marking that field and focusing it. Text is trimmed, so input of
     * only spaces counts as empty. Position 0 of either spinner is the placeholder and counts as
     * nothing chosen. If a message resource is not found, the exception is printed and the method
     * returns true.
     */
    public final boolean validateInputs(){
        try {
            if (TextUtils.isEmpty(et_mobile.getText().toString().trim())) {
                et_mobile.setError(getResources().getString(R.string.error_enter_mobile));
                et_mobile.requestFocus();
                return false;
            }

            if (TextUtils.isEmpty(et_pwd.getText().toString().trim())) {
                et_pwd.setError(getResources().getString(R.string.error_enter_pwd));
                et_pwd.requestFocus();
                return false;
            }

            if (TextUtils.isEmpty(et_partNo.getText().toString().trim())) {
                et_partNo.setError(getResources().getString(R.string.error_enter_part));
                et_partNo.requestFocus();
                return false;
            }

            if (sp_state.getSelectedItemPosition() == 0) {
                showSnackBar(sp_state, getResources().getString(R.string.error_select_state));
                sp_state.requestFocus();
                return false;
            }

            if (sp_ac.getSelectedItemPosition() == 0) {
                showSnackBar(sp_ac, getResources().getString(R.string.error_select_ac));
                sp_ac.requestFocus();
                return false;
            }
        }catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Bound to both the login button and the reset link; each path runs the full validation and a
     * network check before any request.
     */
    @Override
    @OnClick({R.id.btn_login,R.id.tv_reset_pwd})
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_login) {
            if (!isInputValid(this)) {
                return;
            }
            if (Utils.isNetworkAvailable(context())) {
                startLogin(this);
            } else {
                Utils.displayAlert(context());
            }
        }  else if (viewId == R.id.tv_reset_pwd){
            if (isInputValid(this)) {
                if (Utils.isNetworkAvailable(context())) {
                    sendResetOtp();
                } else {
                    Utils.displayAlert(context());
                }
            }
        }
    }

    /** Has the server send an OTP to the mobile for this state and part, then opens the reset screen. */
    public final void sendResetOtp() {
        showProgressDialog();
        mobile = et_mobile.getText().toString().trim();
        String partNo = et_partNo.getText().toString().trim();
        // The chosen state, constituency and part go to ResetPasswordActivity in this bundle; the
        // constituency code is read now, when the request starts.
        final Bundle args = new Bundle();
        args.putString("st_code", stateCode);
        args.putString("ac_no", acs.get(sp_ac.getSelectedItemPosition()).ac_code);
        args.putString("part_no", partNo);
        ApiClient.getBloNetClient().create(RestClient.class).sendOtp("YOUR_BLO_SYSTEMS_AUTH_TOKEN", stateCode, partNo, mobile).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    hideProgressDialog();
                    // The mobile is stored and the reset screen opened only when the server
                    // returns a body, after its Message is shown as a toast.
                    if (response.body() != null) {
                        showToast("" + new JSONObject(response.body().string()).optString("Message"));
                        PreferenceHelper.setStringPreference(context(), "mobile", mobile);
                        goToActivity(ResetPasswordActivity.class, args);
                    } else {
                        JSONObject jsonObj = new JSONObject(response.errorBody().string());
                        String errorMsg = jsonObj.optString("errorMessage");
                        showSnackBar(getWindow().getDecorView().getRootView(), "" + errorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_network));
                } catch (IOException e) {
                    e.printStackTrace();
                    showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_network));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
                showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_network));
            }
        });
    }

    /**
     * This wrapper, like startLogin, startMobileVerification and loadAcsForState, only forwards to
     * the instance method of the given activity.
     */
    public static boolean isInputValid(LoginActivity loginActivity) {
        return loginActivity.validateInputs();
    }

    public static void startLogin(LoginActivity loginActivity) {
        loginActivity.performLogin();
    }

    public final void verifyMobile(CdacUserModel userModel) {
        showProgressDialog();

        // Read from permanent preferences and sent together with the device id and the user's
        // state, district, constituency, part and name.
        String token = PreferenceHelper.getPermanentStringPreference(this, "fcm_token_id");

        // Uses ApiClient.getClient, not the BloNet client used for login and OTP.
        RestClient restClient = ApiClient.getClient().create(RestClient.class);

        Call<ResponseBody> mobileVerifyCall = restClient.mobileVerification("YOUR_VERIFICATION_API_KEY",userModel.getmOBILENO(), Utils.getDeviceId(), "android", token, 33,userModel.getsTCODE(),String.valueOf(userModel.getdISTNO()),String.valueOf(userModel.getaCNO()),String.valueOf(userModel.getpARTNO()),userModel.getnAME());

        mobileVerifyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    hideProgressDialog();

                    if (response.body() != null) {
                        JSONObject jsonObj = new JSONObject(response.body().string());
                        // getBoolean throws JSONException if success is missing or not a boolean,
                        // which ends in the generic network error.
                        Boolean success = jsonObj.getBoolean("success");

                        // On success, user_id, role_id and ps_id are stored, is_login and
                        // forcefully_logout are set true, and the login response's message is
                        // shown before OTPActivity opens.
                        if (success) {
                            PreferenceHelper.setStringPreference(context(), "user_id", jsonObj.optString("user_id"));
                            PreferenceHelper.setStringPreference(context(), "role_id", jsonObj.optString("role_id"));
                            PreferenceHelper.setBooleanPreference(context(), "is_login", true);
                            PreferenceHelper.setBooleanPreference(context(), "forcefully_logout", true);
                            PreferenceHelper.setStringPreference(context(), "ps_id", jsonObj.optString("ps_id"));
                            showSnackBar(getWindow().getDecorView().getRootView(), "" + userModel.getMessage());
                            gotoActivityWithAllFinish(OTPActivity.class, null);
                        } else {
                            String errorMsg = jsonObj.optString("message");
                            showSnackBar(getWindow().getDecorView().getRootView(), "" + errorMsg);
                        }
                    } else {
                        JSONObject jsonObj = new JSONObject(response.errorBody().string());
                        String errorMsg = jsonObj.optString("errorMessage");
                        showSnackBar(getWindow().getDecorView().getRootView(), "" + errorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_network));
                } catch (IOException e) {
                    e.printStackTrace();
                    showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_network));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
                showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_network));
            }
        });
    }

    public static void startMobileVerification(LoginActivity loginActivity, CdacUserModel userModel) {
        loginActivity.verifyMobile(userModel);
    }

    /**
     * Rebuilds the shared acs list for one state: a placeholder at index 0, then the database
     * rows. Each row is renamed to name-code so the spinner shows both; a row named Alpha with
     * code 12 shows as Alpha-12. The loop starts at 1 so the placeholder keeps its label.
     */
    public final void loadAcs(final String stateCode){
        acs.clear();
        acs.add(new TAc());
        acs.addAll(DBClient.getInstance(getApplicationContext()).getAppDatabase().masterDAO().getAcsByState(stateCode));

        acs.get(0).ac_code = "-1";
        acs.get(0).ac_name = "Select Assembly Constituency";


        for(int i = 1; i < acs.size(); i++) {
            acs.get(i).ac_name = acs.get(i).ac_name+"-"+acs.get(i).ac_code;
        }

        ArrayAdapter<TAc> distAdapter = new ArrayAdapter<TAc>(this, R.layout.spinner_item, acs);
        distAdapter.setDropDownViewResource(R.layout.spinner_item);

        // Each call sets a new adapter over the same static list on the constituency spinner.
        acAdapter = new ArrayAdapter<TAc>(this, R.layout.login_spinner, acs);
        acAdapter.setDropDownViewResource(R.layout.login_spinner);
        sp_ac.setAdapter(acAdapter);

    }

    /**
     * Builds states with a placeholder first, then each database state whose code does not appear
     * in the e2_trial_states preference. The check is a substring test on the stored string. If
     * that lookup or filter throws, every database state is added after the placeholder instead.
     */
    public final void loadStates() {
        states.clear();
        states.add(new TState());
        try {
            List<TState> stateList = DBClient.getInstance(getApplicationContext()).getAppDatabase().masterDAO().getStates();

            String e2_trial_state = PreferenceHelper.getStringPreference(getApplicationContext(), "e2_trial_states");

            for (TState state : stateList) {
                if (!e2_trial_state.contains(state.state_code))
                    states.add(state);
            }

        } catch (Exception e) {
            states.addAll(DBClient.getInstance(getApplicationContext()).getAppDatabase().masterDAO().getStates());
        }

        // The placeholder is labelled after the list is built, so index 0 reads "Select State"
        // with code "-1" in both paths.
        states.get(0).state_code = "-1";
        states.get(0).state_name = "Select State";

        stateAdapter = new ArrayAdapter<TState>(this, R.layout.login_spinner, states);
        stateAdapter.setDropDownViewResource(R.layout.login_spinner);
        sp_state.setAdapter(stateAdapter);

        sp_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // i indexes states directly because the adapter shows that same list.
                stateCode = ((TState) getStates().get(i)).state_code;
                // Changing state reloads constituencies and clears mobile, password and part
                // number, so values typed for another state are not carried over.
                loadAcsForState(LoginActivity.this, stateCode);
                et_mobile.setText("");
                et_pwd.setText("");
                et_partNo.setText("");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    public static void loadAcsForState(LoginActivity loginActivity, String stateCode) {
        loginActivity.loadAcs(stateCode);
    }

    /**
     * The timer callbacks required by OnTimerTextChangeListener are left empty here.
     */
    @Override
    public void onTimerStart() {

    }

    @Override
    public void onTimerComplete() {

    }

    @Override
    public void onTimerTextChange(String timerValue) {

    }
}

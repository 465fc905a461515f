/*
 * Collects a five-character OTP sent to a mobile number for a given state and part, checks it with
 * the server and, if the server accepts it, signs the device in. onCreate reads mobile, state,
 * stateId and part from the launching intent. It also wires the boxes so focus moves forward as
 * each box fills and back as each one empties. Verify (the button, or Enter in the last box) runs
 * validateOtpInput, then submitOtp. A successful validateBLOOTP reply goes to loginWithMobile,
 * which saves the session into preferences and moves on to CompatibilityActivity. resendOtp asks
 * for a fresh code with the same three identifiers. Each request shows the progress dialog and
 * hides it first on every callback path.
 */
package in.gov.dravevik.garuda.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import in.gov.dravevik.garuda.BaseActivity;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.dataRepository.ApiClient;
import in.gov.dravevik.garuda.dataRepository.RestClient;
import in.gov.dravevik.garuda.model.userModel.CdacUserModel;
import in.gov.dravevik.garuda.utility.PreferenceHelper;
import in.gov.dravevik.garuda.utility.Utils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPNewActivity extends BaseActivity {

    /**
     * Values from the intent bundle. stateId, partNumber and mobileNumber are sent to both sendOtp
     * and validateBLOOTP, and submitOtp also stores mobileNumber under "mobile". If the intent
     * carries no bundle they stay null and are passed to those calls as null.
     */
    public String mobileNumber, stateName, partNumber, stateId;
    @BindView(R.id.tv_otp_mobile)
    public TextView tv_otp_mobile;

    @BindView(R.id.tv_State)
    public TextView tv_State;

    @BindView(R.id.tv_part_no)
    public TextView tv_part_no;
    /**
     * Five boxes, each meant to hold one character, read in order etPin1 to etPin5 to build the
     * code.
     */
    @BindView(R.id.et_otp1)
    public EditText etPin1;
    @BindView(R.id.et_otp2)
    public EditText etPin2;
    @BindView(R.id.et_otp3)
    public EditText etPin3;
    @BindView(R.id.et_otp4)
    public EditText etPin4;
    @BindView(R.id.et_otp5)
    public EditText etPin5;
    @BindView(R.id.btn_verify_otp)
    public Button btn_verify_otp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp1);
        ButterKnife.bind(this);

        // The values arrive in a Bundle nested under Intent.EXTRA_INTENT rather than as top-level
        // extras, so they are read from that nested bundle.
        Bundle args = getIntent().getBundleExtra(Intent.EXTRA_INTENT);

        if (args != null) {
            mobileNumber = args.getString("mobile");
            stateName = args.getString("state");
            stateId = args.getString("stateId");
            partNumber = args.getString("part");

            // The labels are filled only when the bundle exists; otherwise the layout's own text
            // stays.
            tv_otp_mobile.setText("+91-" + mobileNumber);
            tv_State.setText(getResources().getString(R.string.state) + " : " + stateName);
            tv_part_no.setText(getResources().getString(R.string.part_no) + " : " + partNumber);
        }

        etPin1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Tests the box's whole text rather than the change count, so typing or pasting
                // one character moves on, while a box that ends up holding two characters does not
                // advance.
                if (etPin1.getText().toString().length() == 1)     //size as per your requirement
                {
                    etPin2.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etPin2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etPin2.getText().toString().length() == 1)     //size as per your requirement
                {
                    etPin3.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying this box, for example by a backspace on its only character, sends focus
                // back to the previous box so the user can keep deleting leftward. etPin1 has no
                // such rule because it is first.
                if (s.length() == 0) {
                    etPin1.requestFocus();
                }
            }
        });

        etPin3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etPin3.getText().toString().length() == 1)     //size as per your requirement
                {
                    etPin4.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    etPin2.requestFocus();
                }
            }
        });

        etPin4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etPin4.getText().toString().length() == 1)     //size as per your requirement
                {
                    etPin5.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    etPin3.requestFocus();
                }
            }
        });

        // The last box has no forward move; its Enter key triggers verification instead.
        etPin5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    etPin4.requestFocus();
                }
            }
        });


        // Enter on key-down runs the same validation, network check and submit as the verify
        // button. That key-down is consumed even when validation fails, while other keys and the
        // key-up return false and pass through.
        etPin5.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    if (isOtpInputValid(OTPNewActivity.this)) {
                        if (Utils.isNetworkAvailable(context())) {
                            verifyOtp(OTPNewActivity.this);
                        } else {
                            Utils.displayAlert(context());
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Static forwarders to the instance methods; the key listener calls these with the activity
     * reference.
     */
    public static boolean isOtpInputValid(OTPNewActivity otpActivity) {
        return otpActivity.validateOtpInput();
    }

    public static void verifyOtp(OTPNewActivity otpActivity) {
        otpActivity.submitOtp();
    }

    /**
     * Fails if any of the five boxes is empty after trimming. For example "1","2"," ","4","5"
     * fails on the third box, yet the error snackbar is anchored at etPin1 whichever box is empty.
     */
    public final boolean validateOtpInput() {
        if (TextUtils.isEmpty(etPin1.getText().toString().trim()) || TextUtils.isEmpty(etPin2.getText().toString().trim()) || TextUtils.isEmpty(etPin3.getText().toString().trim())
                || TextUtils.isEmpty(etPin4.getText().toString().trim()) || TextUtils.isEmpty(etPin5.getText().toString().trim())) {
            showSnackBar(etPin1, getString(R.string.error_enter_otp));
            return false;
        }
        return true;
    }

    /**
     * Shared handler for verify and resend. Both check the network first and show
     * Utils.displayAlert when offline, but only verify runs the input check.
     */
    @OnClick({R.id.btn_verify_otp, R.id.tv_resend_otp})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_verify_otp:
                if (validateOtpInput()) {
                    if (Utils.isNetworkAvailable(context())) {
                        submitOtp();
                    } else {
                        Utils.displayAlert(
                                context());
                    }
                }
                break;
            case R.id.tv_resend_otp:
                if (Utils.isNetworkAvailable(context())) {
                    resendOtp();
                } else {
                    Utils.displayAlert(
                            context());
                }
                break;
        }
    }

    /**
     * Requests a new OTP for the same stateId, partNumber and mobileNumber. The reply's "Message",
     * or the error body's "errorMessage", is shown as a snackbar and nothing else changes.
     */
    public final void resendOtp() {
        showProgressDialog();

        String bloSystemsToken = "YOUR_BLO_SYSTEMS_AUTH_TOKEN";
        ApiClient.getBloNetClient().create(RestClient.class).sendOtp(bloSystemsToken, stateId, partNumber, mobileNumber).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
                showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_network));
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    hideProgressDialog();
                    if (response.body() != null) {
                        // string() consumes the body stream once. A body that is not a JSON object
                        // throws JSONException, which is only printed, so the user sees no message
                        // after the dialog closes.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        showSnackBar(getWindow().getDecorView().getRootView(), "" + jsonObject.optString("Message"));

                    } else {
                        // Retrofit leaves body() null for a non-2xx reply, so the text comes from
                        // errorBody's "errorMessage". optString gives "" when the key is absent,
                        // and the snackbar then shows empty text.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String errorMsg = jsonObject.optString("errorMessage");
                        showSnackBar(getWindow().getDecorView().getRootView(), "" + errorMsg);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Static forwarder used from submitOtp's callback to start the login step.
     */
    public static void proceedToLogin(OTPNewActivity otpActivity, CdacUserModel cdacUserModel) {
        otpActivity.loginWithMobile(cdacUserModel);
    }

    /**
     * Second step after a successful OTP check. It calls mobileVerification on
     * ApiClient.getClient(), a different client from the OTP calls. It sends the mobile number,
     * device id, platform "android", the saved FCM token and the location fields from the
     * CdacUserModel.
     */
    public final void loginWithMobile(CdacUserModel cdacUserModel) {
        showProgressDialog();
        // The FCM token saved under "fcm_token_id" is read from the permanent preference store and
        // sent with the registration.
        String token = PreferenceHelper.getPermanentStringPreference(this, "fcm_token_id");
        String authToken = "YOUR_AUTH_TOKEN";
        // The numeric model fields (district, AC, part) are sent as strings through
        // String.valueOf.
        ApiClient.getClient().create(RestClient.class).mobileVerification(authToken, cdacUserModel.getmOBILENO(), Utils.getDeviceId(), "android", token, 33, cdacUserModel.getsTCODE(), String.valueOf(cdacUserModel.getdISTNO()), String.valueOf(cdacUserModel.getaCNO()), String.valueOf(cdacUserModel.getpARTNO()), cdacUserModel.getnAME()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
                showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_network));
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    hideProgressDialog();
                    if (response.body() != null) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // getBoolean throws JSONException when "success" is absent or not a
                        // boolean. That exception is caught below and only printed, so no message
                        // is shown.
                        if (jsonObject.getBoolean("success")) {
                            // "token" and "booth_net_token" are read with getString, so a reply
                            // missing either stops here before any login state is written. The
                            // fields after them use optString and are stored as "" when absent.
                            PreferenceHelper.setStringPreference(OTPNewActivity.this, "token", jsonObject.getString("token").trim());
                            PreferenceHelper.setStringPreference(OTPNewActivity.this, "booth_token", jsonObject.getString("booth_net_token").trim());

                            PreferenceHelper.setStringPreference(context(), "user_id", jsonObject.optString("user_id"));
                            PreferenceHelper.setStringPreference(context(), "poll_dt", jsonObject.optString("poll_dt"));
                            PreferenceHelper.setStringPreference(context(), "user_info", jsonObject.optString("basic_info"));
                            PreferenceHelper.setStringPreference(context(), "geo_json", jsonObject.optString("geojson"));

                            // basic_info is stored raw and also parsed for role_id. If it is not a
                            // JSON object or lacks role_id, the exception skips role_id and
                            // is_login, though the preferences written above stay.
                            JSONObject userData = new JSONObject(jsonObject.optString("basic_info"));
                            int role = userData.getInt("role_id");

                            PreferenceHelper.setIntPreference(context(), "role_id", role);
                            // is_login is written only after every field above has been stored, so
                            // it is set only for a fully recorded login.
                            PreferenceHelper.setBooleanPreference(context(), "is_login", true);

                            // The snackbar shows the OTP step's message from the model, not this
                            // reply's. The activity then moves to CompatibilityActivity through
                            // gotoActivityWithAllFinish.
                            showSnackBar(getWindow().getDecorView().getRootView(), "" + cdacUserModel.getMessage());
                            gotoActivityWithAllFinish(CompatibilityActivity.class, null);
                        } else {
                            // When success is false, the reply's lower-case "message" key is
                            // shown, unlike the "errorMessage" key used for error bodies.
                            String errorMessage = jsonObject.optString("message");
                            showSnackBar(getWindow().getDecorView().getRootView(), "" + errorMessage);
                        }
                    } else {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String errorMsg = jsonObject.optString("errorMessage");
                        showSnackBar(getWindow().getDecorView().getRootView(), "" + errorMsg);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the typed code with stateId, partNumber and mobileNumber to validateBLOOTP; the client
     * converts the reply straight into a CdacUserModel.
     */
    public final void submitOtp() {
        showProgressDialog();
        String otp = "";
        String otp1 = etPin1.getText().toString().trim();
        String otp2 = etPin2.getText().toString().trim();
        String otp3 = etPin3.getText().toString().trim();
        String otp4 = etPin4.getText().toString().trim();
        String otp5 = etPin5.getText().toString().trim();

        // Joins the five trimmed boxes in order; for example, boxes 4, 0, 7, 1, 9 give "40719".
        otp = otp + otp1 + otp2 + otp3 + otp4 + otp5;

        String bloSystemsToken = "YOUR_BLO_SYSTEMS_AUTH_TOKEN";
        ApiClient.getBloNetClient().create(RestClient.class).validateBLOOTP(bloSystemsToken, stateId, partNumber, mobileNumber, otp).enqueue(new Callback<CdacUserModel>() {
            @Override
            public void onFailure(Call<CdacUserModel> call, Throwable t) {
                hideProgressDialog();
                showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_network));
            }

            @Override
            public void onResponse(Call<CdacUserModel> call, Response<CdacUserModel> response) {
                try {
                    hideProgressDialog();
                    if (response.body() != null) {
                        // On success the mobile number and the whole model are saved before login
                        // starts. ResetPasswordActivity later reads the same "mobile" key.
                        if (response.body().getSuccess()) {
                            // setting vars for access within the app
                            PreferenceHelper.setStringPreference(context(), "mobile", mobileNumber);

                            // The model is serialised back to JSON with Gson so it can be kept as
                            // a single string preference.
                            String cdacUserJSON = new Gson().toJson(response.body());
                            PreferenceHelper.setStringPreference(context(), "cdac_user_info", cdacUserJSON);
                            proceedToLogin(OTPNewActivity.this, response.body());
                        } else {
                            // When success is false, the model's own message is shown and the
                            // boxes keep what was typed, ready for another try.
                            showSnackBar(getWindow().getDecorView().getRootView(), "" + response.body().getMessage());
                        }
                    } else {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String errorMsg = jsonObject.optString("errorMessage");
                        showSnackBar(getWindow().getDecorView().getRootView(), "" + errorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

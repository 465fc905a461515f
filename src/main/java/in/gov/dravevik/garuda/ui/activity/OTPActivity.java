/*
 * Collects a six-character one-time code across six single-character boxes, sends it to the server
 * for verification, and also offers resend and change-number actions. Text watchers move focus
 * forward when a box receives a character and back when a later box is emptied, so typing and
 * deleting flow across the boxes. Verification can start from the verify button or from Enter on
 * the last box. Both paths run validateOtp, then check connectivity, then call
 * requestOtpVerification. The mobile number and the role, user and ps ids come from preferences
 * saved earlier. A successful verification stores the returned token and session data before
 * handing off to gotoActivityWithAllFinish.
 */
package in.gov.dravevik.garuda.ui.activity;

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

import in.gov.dravevik.garuda.BaseActivity;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.dataRepository.ApiClient;
import in.gov.dravevik.garuda.dataRepository.RestClient;
import in.gov.dravevik.garuda.utility.PreferenceHelper;
import in.gov.dravevik.garuda.utility.Utils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPActivity extends BaseActivity {

    /**
     * The six code boxes. Their trimmed texts are joined in order 1 to 6 to form the code sent to
     * the server.
     */
    @BindView(R.id.et_otp1) public EditText etPin1;
    @BindView(R.id.et_otp2) public EditText etPin2;
    @BindView(R.id.et_otp3) public EditText etPin3;
    @BindView(R.id.et_otp4) public EditText etPin4;
    @BindView(R.id.et_otp5) public EditText etPin5;
    @BindView(R.id.et_otp6) public EditText etPin6;
    @BindView(R.id.btn_verify_otp) public Button btn_verify_otp;
    @BindView(R.id.tv_otp_mobile) public TextView tv_otp_mobile;

    /**
     * Read from the "mobile" preference in onCreate and reused as the number sent by
     * requestResendOtp.
     */
    public String mobileNumber;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        ButterKnife.bind(this);

        mobileNumber = PreferenceHelper.getStringPreference(this, "mobile");
        // The stored number is shown with a fixed +91- prefix; the value itself is not checked
        // here.
        tv_otp_mobile.setText("+91-" + mobileNumber);

        // The first box has only a forward move, because there is no earlier box to return to.
        etPin1.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Checks the whole field length rather than the change counts. Typing "4" gives
                // length 1 and moves focus to etPin2, while pasting "45" gives length 2 and leaves
                // focus here.
                if (etPin1.getText().toString().length() == 1)
                {
                    etPin2.requestFocus();
                }
            }

            @Override public void afterTextChanged(Editable editable) {

            }
        });

        etPin2.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (etPin2.getText().toString().length() == 1)
                {
                    etPin3.requestFocus();
                }
            }

            @Override public void afterTextChanged(Editable editable) {
                // When this box becomes empty, for example after backspace removes its character,
                // focus returns to the previous box so deleting can continue backward.
                if (editable.length() == 0) { etPin1.requestFocus(); }
            }
        });

        etPin3.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (etPin3.getText().toString().length() == 1)
                {
                    etPin4.requestFocus();
                }
            }

            @Override public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) { etPin2.requestFocus(); }
            }
        });

        etPin4.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (etPin4.getText().toString().length() == 1)
                {
                    etPin5.requestFocus();
                }
            }

            @Override public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) { etPin3.requestFocus(); }
            }
        });

        etPin5.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (etPin5.getText().toString().length() == 1)
                {
                    etPin6.requestFocus();
                }
            }

            @Override public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) { etPin4.requestFocus(); }
            }
        });

        // The last box has no forward move; submission comes from Enter through the key listener
        // below.
        etPin6.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) { etPin5.requestFocus(); }
            }
        });

        etPin6.setOnKeyListener(new View.OnKeyListener() {
            @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of Enter is handled, so the matching ACTION_UP does not
                // submit a second time. Enter is consumed even when validation fails, and other
                // keys return false so normal editing still works.
                if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER)
                {
                    if(validateOtp()){
                        if (Utils.isNetworkAvailable(context())) {
                            requestOtpVerification();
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
     * Returns true only when all six boxes hold non-blank text after trimming. Otherwise it shows
     * error_enter_otp anchored to etPin1 and returns false. It does not check that the text is
     * digits or that a box holds a single character.
     */
    public final boolean validateOtp() {
        if (TextUtils.isEmpty(etPin1.getText().toString().trim()) || TextUtils.isEmpty(etPin2.getText().toString().trim()) ||
            TextUtils.isEmpty(etPin3.getText().toString().trim()) || TextUtils.isEmpty(etPin4.getText().toString().trim()) ||
            TextUtils.isEmpty(etPin5.getText().toString().trim()) || TextUtils.isEmpty(etPin6.getText().toString().trim())) {
            showSnackBar(etPin1, getString(R.string.error_enter_otp));
            return false;
        }
        return true;
    }

    /**
     * One handler for the verify button, the resend link and the change-mobile link, which are
     * told apart by view id.
     */
    @OnClick @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_verify_otp:
                if (!validateOtp()) {
                    return;
                }
                if (Utils.isNetworkAvailable(context())) {
                    requestOtpVerification();
                } else {
                    Utils.displayAlert(context());
                }
                break;

            case R.id.tv_resend_otp:
                if (Utils.isNetworkAvailable(context())) {
                    requestResendOtp();
                } else {
                    Utils.displayAlert(context());
                }
                break;

            case R.id.tv_change_mobile_go:
                // Clears is_login before returning to LoginActivity, so that flag no longer
                // reports a logged-in state.
                PreferenceHelper.setBooleanPreference(context(), "is_login", false);
                gotoActivityWithAllFinish(LoginActivity.class, null);
                break;
        }
    }

    /**
     * Asks the server to send a new code to mobileNumber, passing the role, user and ps ids as the
     * strings stored in preferences. The progress dialog shown first is hidden in both onResponse
     * and onFailure.
     */
    public final void requestResendOtp() {

        showProgressDialog();
        String user_role_id = PreferenceHelper.getStringPreference(this, "role_id");
        String user_id = PreferenceHelper.getStringPreference(this, "user_id");
        String user_ps_id = PreferenceHelper.getStringPreference(this, "ps_id");
        ApiClient.getClient().create(RestClient.class)
            .resendOtp("API_KEY_PLACEHOLDER", mobileNumber, user_role_id, user_id, user_ps_id)
            .enqueue(new Callback<ResponseBody>() {
                @Override public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        hideProgressDialog();
                        // Retrofit gives a null body for non-success HTTP codes, so such a
                        // response shows the generic network error instead of the server's error
                        // body.
                        if (response.body() == null) {
                            showSnackBar(etPin1, getString(R.string.error_network));
                            return;
                        }
                        // The body is read once, straight into the parser. Unparsable text or a
                        // missing "success" key throws JSONException and shows the network error.
                        JSONObject jOBJ = new JSONObject(response.body().string());
                        // On success the message is required (getString); on failure it is
                        // optional (optString), so a failure without a message shows an empty
                        // snackbar.
                        if (jOBJ.getBoolean("success")) {
                            showSnackBar(etPin1, "" + jOBJ.getString("message"));
                        } else {
                            String message = jOBJ.optString("message");
                            showSnackBar(etPin1, "" + message);
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        showSnackBar(etPin1, getString(R.string.error_network));
                    } catch (IOException e1) {
                        e1.printStackTrace();
                        showSnackBar(etPin1, getString(R.string.error_network));
                    }
                }

                @Override public void onFailure(Call<ResponseBody> call, Throwable t) {
                    hideProgressDialog();
                    showToastMessage("Something went wrong! " + t.getMessage());
                }
            });
    }

    public final void requestOtpVerification() {
        showProgressDialog();
        // Joins the six trimmed boxes in order, so "1","2","3","4","5","6" become "123456".
        String recievedOtp =
            etPin1.getText().toString().trim() + etPin2.getText().toString().trim() + etPin3.getText().toString().trim() + etPin4.getText()
                .toString()
                .trim() + etPin5.getText().toString().trim() + etPin6.getText().toString().trim();
        String tokenId = PreferenceHelper.getPermanentStringPreference(this, "fcm_token_id");

        // role_id is stored as a string. If it is missing or not a number, the parse fails and
        // userRoleId stays 0. That value is sent as "0" and routes to HomeActivity.
        int userRoleId = 0;
        try {
            userRoleId = Integer.parseInt(PreferenceHelper.getStringPreference(this, "role_id"));
        } catch (Exception ignored) {}

        String userId = PreferenceHelper.getStringPreference(this, "user_id");
        String userPsId = PreferenceHelper.getStringPreference(this, "ps_id");
        // Copied into a final local so the anonymous callback below can capture it.
        final int roleId = userRoleId;
        ApiClient.getClient()
            .create(RestClient.class)
            .verifyOtp("API_KEY_PLACEHOLDER", recievedOtp, Utils.getIMEI(this), Utils.getDeviceId(), Utils.getSimNum(), "android", tokenId, String.valueOf(userRoleId), userId,
                userPsId)
            .enqueue(new Callback<ResponseBody>() {
                @Override public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        hideProgressDialog();
                        // A non-success HTTP code leaves the body null, so the else branch reads
                        // errorBody and shows its errorMessage field instead.
                        if (response.body() != null) {
                            JSONObject jOBJ = new JSONObject(response.body().string());
                            if (jOBJ.getBoolean("success")) {
                                // The token is required and trimmed. The other fields use
                                // optString, so a missing poll_dt, basic_info or geojson is stored
                                // as an empty string.
                                PreferenceHelper.setStringPreference(context(), "token", jOBJ.getString("token").trim());
                                PreferenceHelper.setStringPreference(context(), "poll_dt", jOBJ.optString("poll_dt"));

                                PreferenceHelper.setStringPreference(context(), "user_info", jOBJ.optString("basic_info"));
                                PreferenceHelper.setStringPreference(context(), "geo_json", jOBJ.optString("geojson"));

                                showSnackBar(getWindow().getDecorView().getRootView(), "" + jOBJ.getString("message"));
                                // is_otp is set before navigating. Role id 33 goes to
                                // CompatibilityActivity; every other value, including the fallback
                                // 0, goes to HomeActivity.
                                PreferenceHelper.setBooleanPreference(context(), "is_otp", true);
                                if (roleId == 33) {
                                    gotoActivityWithAllFinish(CompatibilityActivity.class, null);
                                } else {
                                    gotoActivityWithAllFinish(HomeActivity.class, null);
                                }
                            } else {
                                String message = jOBJ.getString("message");
                                showSnackBar(getWindow().getDecorView().getRootView(), "" + message);
                            }
                        } else {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            String message = jObjError.optString("errorMessage");
                            showSnackBar(getWindow().getDecorView().getRootView(), "" + message);
                        }
                    } catch (Exception e) {
                        showSnackBar(getWindow().getDecorView().getRootView(), getString(R.string.error_network));
                    }
                }

                @Override public void onFailure(Call<ResponseBody> call, Throwable t) {
                    hideProgressDialog();
                    showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_network));
                }
            });
    }

}

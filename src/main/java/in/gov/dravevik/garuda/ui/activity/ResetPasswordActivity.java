/*
 * Lets the user set a new password by sending an OTP and the new password for the mobile number
 * saved under "mobile", a key OTPNewActivity writes after a successful OTP check. onCreate reads
 * that number, plus three values from the intent's nested bundle. Tapping reset, or pressing Enter
 * in the confirm field, runs validateResetInput and then, when online, submitPasswordReset. A
 * reply with a body shows its "Message" as a toast and closes the screen. An error reply shows its
 * "errorMessage" as a snackbar and keeps the screen open.
 */
package in.gov.dravevik.garuda.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;

import in.gov.dravevik.garuda.BaseActivity;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.dataRepository.ApiClient;
import in.gov.dravevik.garuda.dataRepository.RestClient;
import in.gov.dravevik.garuda.utility.PreferenceHelper;
import in.gov.dravevik.garuda.utility.Utils;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Resets the password for the mobile stored under "mobile", which the login screen's reset link
 * writes once the server has sent the OTP. The OTP and the new password are sent together.
 */
public class ResetPasswordActivity extends BaseActivity {

    @BindView(R.id.et_otp)
    public EditText et_otp;
    @BindView(R.id.et_new_pwd)
    public EditText et_new_pwd;
    @BindView(R.id.et_confirm_pwd)
    public EditText et_confirm_pwd;
    @BindView(R.id.btn_verify_otp)
    public Button btn_verify_otp;

    /**
     * mobileNumber comes from preferences. The other three come from the bundle keys st_code,
     * ac_no and part_no and are passed unchanged as resetPwd's first three arguments; they stay
     * null if the intent has no bundle.
     */
    public String mobileNumber, resetAuthKey, resetAuthToken, resetAuthSecret;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        ButterKnife.bind(this);

        mobileNumber = PreferenceHelper.getStringPreference(this, "mobile");
        // The login screen passes the state, AC and part that resetPwd sends as its query.
        Bundle args = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        if (args != null) {
            resetAuthKey = args.getString("st_code");
            resetAuthToken = args.getString("ac_no");
            resetAuthSecret = args.getString("part_no");
        }

        // Only Enter on key-down in the confirm field submits. It is consumed even when validation
        // fails, and other keys pass through.
        et_confirm_pwd.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    if (isResetInputValid(ResetPasswordActivity.this)) {
                        if (Utils.isNetworkAvailable(context())) {
                            resetPassword(ResetPasswordActivity.this);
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
     * Static forwarders that the key listener calls.
     */
    public static boolean isResetInputValid(ResetPasswordActivity activity) {
        return activity.validateResetInput();
    }

    public static void resetPassword(ResetPasswordActivity activity) {
        activity.submitPasswordReset();
    }

    /**
     * Checks run in a fixed order: empty OTP, empty new password, empty confirm, weak new
     * password, then mismatch. The first failure picks both the message and the field the snackbar
     * anchors to, and a weak password reuses error_enter_pwd.
     */
    public final boolean validateResetInput() {
        int errorMsg = 0;
        EditText editText = null;
        if (TextUtils.isEmpty(et_otp.getText().toString().trim())) {
            editText = et_otp;
            errorMsg = R.string.error_enter_otp;
        } else if (TextUtils.isEmpty(et_new_pwd.getText().toString().trim())) {
            editText = et_new_pwd;
            errorMsg = R.string.error_enter_pwd;
        } else if (TextUtils.isEmpty(et_confirm_pwd.getText().toString().trim())) {
            editText = et_confirm_pwd;
            errorMsg = R.string.error_enter_pwd;
        } else if (!isValidPassword(et_new_pwd.getText().toString().trim())) {
            editText = et_new_pwd;
            errorMsg = R.string.error_enter_pwd;
        } else if (!et_new_pwd.getText().toString().trim().equals(et_confirm_pwd.getText().toString().trim())) {
            editText = et_confirm_pwd;
            errorMsg = R.string.error_pwd_not_matched;
        } else {
            return true;
        }
        showSnackBar(editText, getString(errorMsg));
        return false;
    }

    public final void submitPasswordReset() {
        showProgressDialog();
        String newPwd = et_new_pwd.getText().toString().trim();
        String otp = et_otp.getText().toString().trim();

        // The body is built as a Gson JsonObject and sent as its string form, for example
        // {"mobile_no":…,"otp":"1234","new_password":"Ab1@"}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile_no", mobileNumber);
        jsonObject.addProperty("otp", otp);
        jsonObject.addProperty("new_password", newPwd);
        ApiClient.getBloNetClient().create(RestClient.class).resetPwd(resetAuthKey, resetAuthToken, resetAuthSecret, jsonObject.toString()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
                showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_network));
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    hideProgressDialog();
                    // Retrofit leaves body() null for a non-2xx reply, so the text comes from
                    // errorBody's "errorMessage".
                    if (response.body() == null) {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String errorMsg = jsonObject.optString("errorMessage");
                        showSnackBar(getWindow().getDecorView().getRootView(), "" + errorMsg);
                    } else {
                        // The server's message shows over the login screen this returns to.
                        showToast("" + new JSONObject(response.body().string()).optString("Message"));
                        // finish() is reached only if the body parses as JSON. Otherwise the
                        // JSONException is printed and the screen stays open with no message.
                        finish();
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
     * The password needs at least one digit, one lower-case letter, one upper-case letter, one of
     * @#$%^&+=, no whitespace and at least four characters. "Ab1@" passes; "ab1@" fails for lack
     * of an upper-case letter. The pattern is compiled on each call.
     */
    public boolean isValidPassword(String password) {
        String pattern = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=])(?=\\S+$).{4,}$";
        Pattern mRegex = Pattern.compile(pattern);
        Matcher matcher = mRegex.matcher(password);
        return matcher.matches();
    }

    /**
     * Handles the reset link, which the view binding wires from tv_reset_pwd; the same checks as
     * the Enter key apply.
     */
    @OnClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reset_pwd:
                if (validateResetInput()) {
                    if (Utils.isNetworkAvailable(context())) {
                        submitPasswordReset();
                    } else {
                        Utils.displayAlert(context());
                    }
                }
                break;
        }

    }
}

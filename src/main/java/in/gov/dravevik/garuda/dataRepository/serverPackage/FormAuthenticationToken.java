/*
 * Obtains an authentication token for the forms service and stores it in shared preferences.
 * getAuthenticationToken splits the activity's credential string into a user name and password,
 * RSA-encrypts each, and sends both in one asynchronous request. A non-null timer listener turns
 * on the visible flow: a progress dialog is shown while the request runs, and onTimerStart fires
 * once a token is saved. With a null listener the refresh runs silently.
 */
package in.gov.dravevik.garuda.dataRepository.serverPackage;

import android.util.Log;

import in.gov.dravevik.garuda.BaseActivity;
import in.gov.dravevik.garuda.app.AppController;
import in.gov.dravevik.garuda.dataRepository.ApiClientForms;
import in.gov.dravevik.garuda.dataRepository.RestClientForms;
import in.gov.dravevik.garuda.model.formsModel.voterRegistrationEntity.AuthenticationTokenResponse;
import in.gov.dravevik.garuda.ui.fragment.electors.forms.OnTimerTextChangeListener;
import in.gov.dravevik.garuda.utility.CallbackWithRetry;
import in.gov.dravevik.garuda.utility.PreferenceHelper;
import in.gov.dravevik.garuda.utility.Utils;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class FormAuthenticationToken {

    public static void getAuthenticationToken(final BaseActivity activity, final OnTimerTextChangeListener timerListener) {
        HashMap<String, Object> token = new HashMap<>();
        String tokenString = activity.getAuthenticationTokenCredentials();
        // The credential string must contain a slash, otherwise indexOf returns -1 and substring
        // throws. Everything before the first slash is the user name, so "ram/pa/ss" gives user
        // "ram" and password "pa/ss".
        String username = tokenString.substring(0, tokenString.indexOf("/"));
        token.put("UserName", Utils.RSAEncrypt(username, activity.getApplicationContext()));
        String password = tokenString.substring(tokenString.indexOf("/") + 1);
        token.put("Password", Utils.RSAEncrypt(password, activity.getApplicationContext()));
        if (timerListener!=null) {
            activity.showProgressDialog();
        }
        // The call is queued rather than executed, so this method returns before any token is
        // stored.
        final Call<AuthenticationTokenResponse> call =  ApiClientForms.getNVSPAuthenticationToken().create(RestClientForms.class).getFormAuthenticationToken("YOUR_AUTHENTICATION_KEY",token);
        call.enqueue(new CallbackWithRetry<AuthenticationTokenResponse>(call, activity.context()) {
            @Override
            public void onResponse(Call<AuthenticationTokenResponse> call, Response<AuthenticationTokenResponse> response) {
                if (timerListener!=null) {
                    activity.hideProgressDialog();
                }
                // Any non-null body counts as success, and its token overwrites the stored
                // AUTHENTICATION_TOKEN value. For an error body only the server's errorMessage is
                // logged, so the caller gets no signal and the timer never starts.
                if (response.body()!=null) {
                    PreferenceHelper.setStringPreference(AppController.getAppContext(), "AUTHENTICATION_TOKEN", response.body().getToken());
                    if (timerListener!=null) {
                        timerListener.onTimerStart();
                    }
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Log.d("error message", "" + jsonObject.getString("errorMessage"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("Sam_message", "" + e);
                    }
                }

            }
        });
    }
}

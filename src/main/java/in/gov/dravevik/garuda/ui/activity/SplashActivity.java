package in.gov.dravevik.garuda.ui.activity;

import android.os.Bundle;

import com.dravevik.citizen.offline.db.MasterDAO;
import com.dravevik.citizen.offline.db.DBClient;
import com.dravevik.citizen.offline.db.TAc;
import com.dravevik.citizen.offline.db.TDistrict;
import com.dravevik.citizen.offline.db.TState;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import in.gov.dravevik.garuda.BaseActivity;
import in.gov.dravevik.garuda.dataRepository.ApiClient;
import in.gov.dravevik.garuda.dataRepository.RestClient;
import in.gov.dravevik.garuda.utility.PreferenceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher. Fills the master tables (states, districts, ACs) the first time, keeps the push
 * token that login and OTP send, then routes by the saved state: a new user to login, a logged-in
 * officer without a verified OTP to the OTP screen, a role 33 officer whose device check is not done
 * to it (OTPActivity sends only role 33 there), and the rest to home.
 */
public class SplashActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token ->
                    PreferenceHelper.setPermanentStringPreference(getApplicationContext(), "fcm_token_id", token));
        } catch (Exception e) {
            // Without a configured Firebase project there is no token, and login sends an empty one.
            e.printStackTrace();
        }
        MasterDAO masterDAO = DBClient.getInstance(getApplicationContext()).getAppDatabase().masterDAO();
        if (!masterDAO.getStates().isEmpty()) {
            route();
            return;
        }
        Call<String> call = ApiClient.getClient().create(RestClient.class).getStatesDistAcJson();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // {"states":[TState...], "districts":[TDistrict...], "acs":[TAc...]}
                    Gson gson = getGsonInstance();
                    JsonObject master = gson.fromJson(response.body(), JsonObject.class);
                    masterDAO.insertStates(gson.fromJson(master.get("states"), TState[].class));
                    masterDAO.insertDistricts(gson.fromJson(master.get("districts"), TDistrict[].class));
                    masterDAO.insertAcs(gson.fromJson(master.get("acs"), TAc[].class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                route();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                route();
            }
        });
    }

    private void route() {
        if (!PreferenceHelper.getBooleanPreference(this, "is_login")) {
            gotoActivityWithAllFinish(LoginActivity.class, null);
        } else if (!PreferenceHelper.getBooleanPreference(this, "is_otp")) {
            gotoActivityWithAllFinish(OTPActivity.class, null);
        } else if ("33".equals(PreferenceHelper.getStringPreference(this, "role_id")) && !PreferenceHelper.getBooleanPreference(this, "compatibility_done")) {
            gotoActivityWithAllFinish(CompatibilityActivity.class, null);
        } else {
            gotoActivityWithAllFinish(HomeActivity.class, null);
        }
    }
}

/*
 * Helpers for the forms screens: transliteration of typed names, choice of a transliteration
 * locale, and upload of form details. translitration builds the suggestion URL for a title and
 * passes it to fetchTransliteration. That method shows a progress dialog, resends failed calls and
 * writes the joined suggestions into the EditText. getLocale picks a locale code from the local
 * database and falls back to a fixed table. The static retryCount is shared by every
 * transliteration request and is reset each time fetchTransliteration starts. Form details can be
 * saved asynchronously, with a toast on failure, or synchronously, returning the raw response.
 */
package in.gov.dravevik.garuda.dataRepository.serverPackage;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.dravevik.citizen.offline.db.DBClient;
import com.dravevik.citizen.offline.db.TAc;

import in.gov.dravevik.garuda.dataRepository.ApiClientForms;
import in.gov.dravevik.garuda.dataRepository.RestClientForms;
import in.gov.dravevik.garuda.dataRepository.ServerSetting;
import in.gov.dravevik.garuda.model.formsModel.voterRegistrationEntity.SaveFormDetailOnServerResponse;
import in.gov.dravevik.garuda.utility.CallbackWithRetry;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class FormsMethod {
    public static final String TAG = "FormsMethod";
    /**
     * Counts resends of the current transliteration request. It is static, so overlapping requests
     * share one count.
     */
    public static int retryCount = 0;

    public static String getTag() {
        return TAG;
    }

    /**
     * Returns the count before incrementing it, so after a reset the first call yields 0.
     */
    public static int nextRetryCount() {
        return retryCount++;
    }

    /**
     * Fetch transliteration suggestions from the server and put them into the given field
     * @param url
     * @param et
     */
    public static void fetchTransliteration(String url, final EditText et) {
        final ProgressDialog pd = new ProgressDialog(et.getContext());
        // Resetting here gives each new request its own budget of 12 resends, as long as requests
        // do not overlap.
        retryCount = 0;
        pd.setCancelable(true);
        pd.setMessage("Auto Transliteration");
        pd.show();
        // Any whitespace left in the URL is escaped as %20 before the call is built.
        final Call<String> call = ApiClientForms.getTransliterationClient().create(RestClientForms.class).transliteration(url.replaceAll("\\s+", "%20"));
        call.enqueue(new CallbackWithRetry<String>(call,null){
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A Retrofit call can run only once, so each resend uses a clone. With the counter
                // reset to 0, failures that read 0 through 11 each resend, and the 13th failure
                // reads 12 and only dismisses the dialog. At most 13 attempts are made, and the
                // field is left unchanged if all of them fail.
                if (FormsMethod.nextRetryCount()<12){
                    call.clone().enqueue(this);
                }else{
                    try {
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (response.body() != null) {
                        String suggestion = "";
                        if (response.body() != null) {
                            try {
                                String temp = response.body().toString();
                                if (temp != null) {
                                    // The body lists entries separated by ';', and the first
                                    // '^'-separated part of each is taken as the word. For
                                    // example, a body of ram^rama;kumar^kumaar yields "ram kumar"
                                    // after trimming and removing double quotes.
                                    String[] split = temp.split("\\;");
                                    for (String strSplit : split) {
                                        String[] split1 = strSplit.split("\\^");
                                        suggestion += split1[0] + " ";
                                    }
                                    if (et != null)
                                        et.setText(suggestion.trim().replace("\"", ""));
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // A null body means an error response, and its JSON errorMessage is only
                        // logged. A parse failure falls through to the outer catch.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String errorMsg = jObjError.optString("errorMessage");
                        Log.e(getTag(),""+errorMsg);
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });
    }

    public static String getLocale(Context context, String stateCode, String acNo){
        HashMap<String, String> languageMap = getStateLanguageMap();
        // A matching constituency row in the local database takes priority. Only when none is
        // found is the state code looked up in the fixed table, which returns null for codes it
        // lacks.
        TAc tAc = DBClient.getInstance(context).getAppDatabase().masterDAO().getAc(stateCode, acNo);
        if (tAc != null){
            return tAc.st_lang_code;
        }else{
            return languageMap.get(stateCode);
        }
    }

    /**
     * Builds a new map on every call, keyed by the S- and U-prefixed codes accepted as stateCode.
     */
    private static HashMap<String, String> getStateLanguageMap() {
        HashMap<String, String> languageMap = new HashMap<>();
        languageMap.put("S01", "tl_in");
        languageMap.put("S02", "hi_in");
        languageMap.put("S03", "as_in");
        languageMap.put("S04", "hi_in");
        languageMap.put("S05", "hi_in");
        languageMap.put("S06", "gj_in");
        languageMap.put("S07", "hi_in");
        languageMap.put("S08", "hi_in");
        languageMap.put("S09", "hi_in");
        languageMap.put("S10", "kn_in");
        languageMap.put("S11", "ml_in");
        languageMap.put("S12", "hi_in");
        languageMap.put("S13", "mr_in");
        languageMap.put("S14", "bn_in");
        languageMap.put("S15", "hi_in");
        languageMap.put("S16", "hi_in");
        languageMap.put("S17", "en_in");
        languageMap.put("S18", "or_in");
        languageMap.put("S19", "pn_in");
        languageMap.put("S20", "hi_in");
        languageMap.put("S21", "hi_in");
        languageMap.put("S22", "tm_in");
        languageMap.put("S23", "bn_in");
        languageMap.put("S24", "hi_in");
        languageMap.put("S25", "bn_in");
        languageMap.put("S26", "hi_in");
        languageMap.put("S27", "hi_in");
        languageMap.put("S28", "hi_in");
        languageMap.put("S29", "tl_in");
        languageMap.put("U01", "hi_in");
        languageMap.put("U02", "hi_in");
        languageMap.put("U03", "hi_in");
        languageMap.put("U04", "gj_in");
        languageMap.put("U05", "hi_in");
        languageMap.put("U06", "ml_in");
        languageMap.put("U07", "tm_in");
        languageMap.put("U08", "ur_in");
        languageMap.put("U09", "ur_in");
        return languageMap;
    }

    public static void saveFormDetailsOnServer(Context context, Map<String, Object> saveRequest, String authenticationToken) {
        Call<SaveFormDetailOnServerResponse> call = ApiClientForms.getSaveFormDetailToServerClient()
                .create(RestClientForms.class)
                .saveFormDetailsOnServer(authenticationToken, saveRequest);

        // Success is silent. A network failure and a response that is unsuccessful or has no body
        // both show the same long toast.
        call.enqueue(new CallbackWithRetry<SaveFormDetailOnServerResponse>(call, null) {
            @Override
            public void onFailure(Call<SaveFormDetailOnServerResponse> call, Throwable t) {
                Log.e(getTag(), "Form details could not be saved", t);
                Toast.makeText(context, "Form details could not be saved", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<SaveFormDetailOnServerResponse> call, Response<SaveFormDetailOnServerResponse> response) {
                SaveFormDetailOnServerResponse saveFormDetailOnServerResponse = response.body();
                if (!response.isSuccessful() || saveFormDetailOnServerResponse == null) {
                    Log.e(getTag(), "Form details not saved, HTTP " + response.code());
                    Toast.makeText(context, "Form details could not be saved", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * execute blocks the calling thread until the server answers, so this must run off the Android
     * main thread. Network errors surface as IOException, and HTTP errors are left in the returned
     * response for the caller to inspect.
     */
    public static Response<SaveFormDetailOnServerResponse> saveFormDetailsOnServerSynchronus(Map<String, Object> saveRequest, String authenticationToken) throws IOException {
        Call<SaveFormDetailOnServerResponse> call = ApiClientForms.getSaveFormDetailToServerClient()
                .create(RestClientForms.class)
                .saveFormDetailsOnServer(authenticationToken, saveRequest);
        return call.execute();
    }

    public static void translitration(final String title, final EditText et, String loc) throws IOException {
        // A null or empty title is ignored, and the field keeps its text.
        if (!TextUtils.isEmpty(title)) {
            final String locale = loc;
            // For en_in the title is copied as-is, with no network call.
            if("en_in".equals(locale)){
                et.setText(title);
            }else{
                // URLEncoder turns spaces into '+', which is rewritten to %20. The title is
                // trimmed first, so " Ram Kumar" is sent as itext=Ram%20Kumar.
                FormsMethod.fetchTransliteration(ServerSetting.url("https://transliteration.example/api/Transliteration/GetSuggestions?itext=" + URLEncoder.encode(title.trim(), "UTF-8").replace("+", "%20") +
                        "&transliteration=NAME" + "&locale=" + locale + "&transRev=false"), et);
            }
        }
    }
}

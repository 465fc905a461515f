/*
 * Background WorkManager job that submits one stored form to a registration service and records
 * the outcome. doWork loads the row named by the FORM-ID input, requests an auth token using
 * credentials from X-CRED, and then posts the form JSON. On an accepted reply it reports the form
 * to a second server through saveFormDetailsToServer, notifies the user, writes the row back with
 * a blank form JSON and logs the result. A missing row ends as failure, while token or transport
 * failures and any exception return retry, so WorkManager reruns the whole sequence. The
 * IS_SHIFTING and G-TOKEN inputs are read only by the second-server call.
 */
package com.dravevik.citizen.offline.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.common.reflect.TypeToken;
import com.google.gson.GsonBuilder;

import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.dataRepository.ApiClientForms;
import in.gov.dravevik.garuda.dataRepository.RestClientForms;
import in.gov.dravevik.garuda.dataRepository.serverPackage.FormsMethod;
import in.gov.dravevik.garuda.model.formsModel.NewFormsRequest;
import in.gov.dravevik.garuda.model.formsModel.voterRegistrationEntity.AuthenticationTokenResponse;
import in.gov.dravevik.garuda.model.formsModel.voterRegistrationEntity.NewVoterRegistrationResponse;
import in.gov.dravevik.garuda.model.formsModel.voterRegistrationEntity.SaveFormDetailOnServerResponse;
import in.gov.dravevik.garuda.model.userModel.CdacUserModel;
import in.gov.dravevik.garuda.model.userModel.UserDetail;
import in.gov.dravevik.garuda.service.ElectorsRoomDatabase;
import in.gov.dravevik.garuda.utility.FirebaseLogger;
import in.gov.dravevik.garuda.utility.PreferenceHelper;
import in.gov.dravevik.garuda.utility.Utils;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NewFormWork extends Worker {

    public NewFormWork(
            @NonNull Context context,
            @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {

        // Every exception below, including a null X-CRED or one without a slash, falls to the
        // outer catch and becomes retry.
        try {

            // Full Form

            NewFormsRequest electors = ElectorsRoomDatabase.getDatabase(getApplicationContext()).electorsDao().getNewFormRequest(getInputData().getLong("FORM-ID", -1));

            // A null row ends the job with failure, so WorkManager does not reschedule it.
            if(electors==null) {
                return Result.failure();
            }

            // Parsing here only checks the stored text: malformed JSON throws JSONException and
            // the job retries.
            JSONObject newFinalForm = new JSONObject(electors.formJson);

            System.out.println("--x-----FORM WORK JSON DONE");

            // The stored user preference JSON supplies the StateCode, AcNo and PartNo values and
            // also the access token used for submission.
            CdacUserModel formRequest = new GsonBuilder().create().fromJson(PreferenceHelper.getStringPreference(getApplicationContext(), "cdac_user_info"), CdacUserModel.class);

            // The body carries the raw stored form JSON string, not the parsed object, tagged as
            // form6.
            HashMap<String, Object> formJson = new HashMap<>();
            formJson.put("formJson",electors.formJson);
            formJson.put("formType","form6");
            formJson.put("StateCode",formRequest.getsTCODE());
            formJson.put("AcNo",formRequest.getaCNO());
            formJson.put("PartNo",formRequest.getpARTNO());

            // User Credentials

            String userCredentials = getInputData().getString("X-CRED");

            HashMap<String, Object> credentialData = new HashMap<>();
            // Credentials split at the first slash, so "ab/c/d" gives user name "ab" and password
            // "c/d"; each part passes separately through Utils.RSAEncrypt.
            credentialData.put("UserName", Utils.RSAEncrypt(userCredentials.substring(0,userCredentials.indexOf("/")),getApplicationContext()));
            credentialData.put("Password", Utils.RSAEncrypt(userCredentials.substring(userCredentials.indexOf("/")+1),getApplicationContext()));

            // Auth Token

            retrofit2.Response<AuthenticationTokenResponse> tokenResponse = ApiClientForms.getNVSPAuthenticationToken().create(RestClientForms.class).getFormAuthenticationToken("YOUR_API_KEY", credentialData).execute();

            // The token call acts as a gate: only a successful status with a non-null body lets
            // submission go ahead, and otherwise control falls through to the retry at the end.
            if(tokenResponse.body()!=null && tokenResponse.isSuccessful()) {

                // Token Success

                System.out.println("--x-----TOKEN WORK SUCCESS");

                // Submit Form 6

                retrofit2.Response<NewVoterRegistrationResponse> response = ApiClientForms.getNVSPRegistration().create(RestClientForms.class).submitNewVoterRegistrationWithToken("YOUR_API_KEY", formRequest.getaCCESSTOKEN(), formJson).execute();

                // An HTTP failure or an empty body returns retry below, which later resends the
                // whole form, token request included.
                if(response.body()!=null && response.isSuccessful()) {

                    // Form Success

                    if (response.body().getSuccess()) {
                        electors.setStatusCdac(true);
                        electors.setRefno(response.body().getRefno());
                        electors.setMsg("OFFLINE_SUCCESS");

                        // Send to server

                        try {

                            // This must run before setFormJson blanks the JSON and insertForm
                            // writes the row, because it reloads the row from Room and parses its
                            // formJson.
                            retrofit2.Response<SaveFormDetailOnServerResponse> sResponse = saveFormDetailsToServer(response.body().getRefno());

                            // A failure here only leaves the second status flag unset; any
                            // exception, a null body included, is caught, so the submission still
                            // counts as successful.
                            if (sResponse.isSuccessful() && sResponse.body().getSuccess()) {
                                electors.setStatusGaruda(true);
                            } else {
                                // server failed
                                System.out.println("--x-----FORM WORK GARUDA ERROR");
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            System.out.println("--x-----EXCEPTION FORM WORK GARUDA");
                        }

                        // Success Response

                        String aadharMsg = response.body().isAadhaarLinkingStatus() ? getApplicationContext().getString(R.string.aadhar_link_success) : "";
                        // The placeholders take today's date, the reference number and the linking
                        // text, which stays empty unless the response sets its linking flag.
                        String message = String.format(getApplicationContext().getResources().getString(R.string.complaint_status_success_message), Utils.getCurrentDate(), response.body().getRefno(), aadharMsg);

                        Utils.showNotification(getApplicationContext(), message, null, "Form Submission Successful");

                        System.out.println("--x-----FORM WORK DONE "+response.body().getRefno());

                    } else {

                        // A rejection by the service still ends in success, so the job is not
                        // retried; the user is told to refill the form, and the reference field
                        // gets the service message instead.
                        electors.setMsg("OFFLINE_FAILED");
                        // An exception while reading the message is ignored, leaving the reference
                        // as it was.
                        try {
                            electors.setRefno(response.body().getMsg());
                        } catch (Exception epa) {
                        }

                        Utils.showNotification(getApplicationContext(), "Your application could not be submitted because of some error! Please re-fill the form.", null, "Form Submission Failed");

                        System.out.println("--x-----FORM WORK FAILED");

                    }

                    // Accepted and rejected outcomes both reach this point, where the form JSON is
                    // blanked before the row is written back through insertForm.
                    electors.setFormJson("");
                    ElectorsRoomDatabase.getDatabase(getApplicationContext()).electorsDao().insertForm(electors);

                    // Upload Log

                    try {
                        HashMap<String, Object> map = new HashMap<>();
                        // The entry is keyed by the current time in milliseconds, with a value of
                        // type|refno|msg, for example "T|R1|OFFLINE_SUCCESS".
                        map.put(String.valueOf(System.currentTimeMillis()), String.format("%1$s|%2$s|%3$s", electors.getFormType(), electors.getRefno(), electors.getMsg()));
                        // Logging failures are swallowed so they cannot change the job result.
                        FirebaseLogger.logInFirebase(new GsonBuilder().create().fromJson(PreferenceHelper.getStringPreference(getApplicationContext(), "user_info"), UserDetail.class), "blo_forms", map);
                    }catch (Exception exp) {}

                    return Result.success();

                } else {

                    System.out.println("--x-----FORM WORK RETRY");

                    return Result.retry();

                }

            }

            System.out.println("--x-----TOKEN WORK RETRY");
            // Reached when the token call fails or returns no body.
            return Result.retry();

        }catch (Exception e) {
            // getMessage may be null, in which case the line prints "null"; the job retries either
            // way.
            System.out.println("--x-----FORM WORK FAILED EXCEPTION "+e.getMessage());
            return Result.retry();
        }

    }

    /**
     * Builds the second-server record from the stored row and posts it synchronously with the
     * G-TOKEN input, returning the raw Retrofit response; exceptions propagate to the caller.
     */
    public final retrofit2.Response<SaveFormDetailOnServerResponse> saveFormDetailsToServer(String refno) throws JSONException, IOException {

        // Reloads the row by FORM-ID instead of using the caller's copy, so it sees what Room
        // holds at call time.
        NewFormsRequest formRequest = ElectorsRoomDatabase.getDatabase(getApplicationContext()).electorsDao().getNewFormRequest(getInputData().getLong("FORM-ID", -1));

        boolean isShifting = getInputData().getBoolean("IS_SHIFTING", false);
        String gToken = getInputData().getString("G-TOKEN");

        // The row is serialised with Gson and reparsed so that its formJson string can be read and
        // parsed again; a missing or empty formJson throws JSONException.
        JSONObject jsonObject = new JSONObject(new GsonBuilder().create().toJson(formRequest, TypeToken.of(NewFormsRequest.class).getType()));

        JSONObject formJson =  new JSONObject(jsonObject.getString("formJson"));

        HashMap<String, Object> formSaveRequest = new HashMap<>();
        // form_id is always 1 and EPIC_NO always blank, while optString and optInt give "" and 0
        // for absent keys.
        formSaveRequest.put("form_id", 1);
        formSaveRequest.put("FNAME_EN", formJson.optString("APPLICANT_FMNAME_EN"));
        formSaveRequest.put("LASTNAME_EN", formJson.optString("APPLICANT_LASTNAME_EN"));
        formSaveRequest.put("GENDER", formJson.optString("GENDER"));
        formSaveRequest.put("EMAIL_ID", formJson.optString("EMAIL_ID"));
        formSaveRequest.put("MOBILE_NO", formJson.optString("MOBILE_NO"));
        // A blank DOB is sent as "", so "   " becomes "", while a non-blank value keeps its own
        // surrounding spaces.
        if(!formJson.optString("DOB").trim().isEmpty()){
            formSaveRequest.put( "DOB", formJson.optString("DOB"));
        }else{
            formSaveRequest.put("DOB", "");
        }
        formSaveRequest.put("ST_CODE", formJson.optString("ST_CODE"));
        // The district number comes from the current-address district key and is sent as an int.
        formSaveRequest.put("DISTRICT_NO", formJson.optInt("CURR_DISTRICT_NO"));
        formSaveRequest.put("AC_NO", formJson.optInt("AC_NO"));
        formSaveRequest.put("EPIC_NO", "");
        // IS_SHIFTING defaults to false, which gives the new-voter remark.
        formSaveRequest.put("remarks", !isShifting ? "Form6-New Voter" : "Form6-Shifting");
        formSaveRequest.put("RefNo",refno);
        formSaveRequest.put("platform", "android");
        formSaveRequest.put("localId", formRequest.getLocalId());
        formSaveRequest.put("form_type","Form6");
        formSaveRequest.put("form_mode", "OFFLINE");

        retrofit2.Response<SaveFormDetailOnServerResponse> response = FormsMethod.saveFormDetailsOnServerSynchronus(formSaveRequest, gToken);
        return response;

    }

}

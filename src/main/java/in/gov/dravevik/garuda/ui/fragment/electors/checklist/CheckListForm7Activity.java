/*
 * Fetches one checklist record for the state, assembly constituency and part of the user from
 * getCDACUserDetails, shows the objected elector's details, and posts the visit outcome back.
 * onCreate reads the reference number and form type, then loadData fetches the record and hands it
 * to setData, which stores it in checklistDetail and fills the views. Clicks open the stored photo
 * or death certificate in a zoom dialog, or search the applicant's EPIC and open the first match.
 * submitClick checks the network, a loaded record and a remark, then asks for confirmation.
 * submitChecklistForm builds the request from the checkboxes and radio group; on success it logs
 * to Firebase, saves a copy through saveChecklist and finishes.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.checklist;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.dataRepository.ApiClient;
import in.gov.dravevik.garuda.dataRepository.RestClient;
import in.gov.dravevik.garuda.model.cdacModel.EncryptedRequest;
import in.gov.dravevik.garuda.model.checklistModel.CheckForm7Request;
import in.gov.dravevik.garuda.model.checklistModel.CheckForm7Response;
import in.gov.dravevik.garuda.model.checklistModel.ChecklistDetail;
import in.gov.dravevik.garuda.model.checklistModel.ErollDetailModel;
import in.gov.dravevik.garuda.model.userModel.CdacUserModel;
import in.gov.dravevik.garuda.utility.DecryptionInterceptor;
import in.gov.dravevik.garuda.utility.FirebaseLogger;
import in.gov.dravevik.garuda.utility.PreferenceHelper;
import in.gov.dravevik.garuda.utility.Utils;
import in.gov.dravevik.garuda.utility.customView.TouchImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for one Form 7 checklist item, chosen by the "int_chk_ref" and "int_chk_form" intent
 * extras. The visit outcome and remarks are sent to the checklist API. On success a copy of the
 * record is saved through saveChecklist, then the screen finishes with RESULT_OK.
 */
public class CheckListForm7Activity extends BaseLocationActivity {

    /**
     * Shows the objected elector's photo decoded from Base64. A click opens it in the zoom dialog.
     */
    @BindView(R.id.iv_user)
    public ImageView ivUser;
    /**
     * TextViews that setData fills from the loaded record. tv_eroll_details is also a click target
     * that starts the EPIC search.
     */
    @BindView(R.id.tv_check_ref_no)
    public TextView tvRef, tvName, tvRlnName, tvGender, tvAge, tvEpic, tvPart, tvSlno, tvReason, tvRlnType,
            tvVerificationDate, tv_eroll_details;

    /**
     * Both are set from the intent extras in onCreate and passed to getChecklistDetail.
     * checkFormType is also the form path value in postChecklistForm7, the toolbar title and the
     * success toast prefix. A missing "int_chk_form" extra leaves it null, and the toUpperCase
     * call in onCreate then throws.
     */
    public String checkRefNo = "", checkFormType = "";
    /**
     * Its trimmed text must be non-empty before submitClick opens the confirmation dialog, and it
     * is sent as BLORemarks.
     */
    @BindView(R.id.edit_chk_remark)
    public EditText edit_chk_remark;
    /**
     * setData only ever makes this visible, when the record has a death certificate. It never
     * hides it again.
     */
    @BindView(R.id.llDeathCertificate)
    public LinearLayout llDeathCertificate;
    /**
     * Null until loadData's response reaches setData. submitClick checks for null and reloads, but
     * onClick and submitChecklistForm read it directly, so they expect a loaded record.
     */
    public ChecklistDetail checklistDetail = null;

    /**
     * Supplies the state code, AC number, part number, access token, name and mobile that loadData
     * and submitChecklistForm put into their requests.
     */
    public CdacUserModel cdacUser;

    /**
     * Static accessor used inside the submit callback to prefix the success toast with the form
     * type.
     */
    public static String getFormType(CheckListForm7Activity activity) {
        return activity.checkFormType;
    }

    /**
     * Static wrapper that forwards to saveChecklist, so the anonymous callback can reach it
     * through the activity reference.
     */
    public static void saveChecklistFor(CheckListForm7Activity activity, ChecklistDetail crequest) {
        activity.saveChecklist(crequest);
    }

    /**
     * Routes by view id. tv_eroll_details searches the trimmed applicant EPIC, iv_user shows the
     * photo, and tv_view shows the death certificate. Any other id does nothing.
     */
    @Override
    @OnClick
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_eroll_details) {
            searchElectorByEpic(checklistDetail.getApplicantEPIC().trim());
        } else if (id == R.id.iv_user) {
            String imgStr = checklistDetail.getObjectedPhoto();
            // An empty photo string ends the click silently. The certificate branch below shows a
            // toast instead.
            if (TextUtils.isEmpty(imgStr)) {
                return;
            } else {
                Bitmap img = Utils.getImageFromBase64(imgStr);
                showAlertDialogImage(img);
            }
        } else if (id == R.id.tv_view) {
            // The toast and return keep an empty certificate from reaching the decoder and an
            // empty dialog.
            if (TextUtils.isEmpty(checklistDetail.getOBJECTED_DEATH_CERTIFICATE())) {
                showCustomToast(getResources().getString(R.string.text_no_document));
                return;
            }
            String objectedDeathCert = checklistDetail.getOBJECTED_DEATH_CERTIFICATE();
            Bitmap objectedDeathCertBitmap = Utils.getImageFromBase64(objectedDeathCert);
            showAlertDialogImage(objectedDeathCertBitmap);
        }

    }

    /**
     * ButterKnife.bind must run before any bound view is touched. cdacUser must be set before
     * loadData, because loadData reads its fields to build the request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checklistform7);
        ButterKnife.bind(this);

        cdacUser = getCDACUserDetails();

        checkRefNo = this.getIntent().getStringExtra("int_chk_ref");
        checkFormType = this.getIntent().getStringExtra("int_chk_form");


        setUpToolbar(getResources().getString(R.string.nav_checklist) + " - " + this.checkFormType.toUpperCase(), true);
        // Without a network the record is not requested and checklistDetail stays null. A later
        // submitClick then calls loadData itself.
        if (Utils.isNetworkAvailable(this))
            loadData();
        else
            showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.no_internet));
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Stores the record first, then fills each view. Everything sits in one try block, so an
     * exception part way leaves the earlier views filled and the rest unchanged. A null record is
     * stored as null, and the first getter then throws into that catch.
     */
    public void setData(ChecklistDetail checklistDetail) {
        try {
            this.checklistDetail = checklistDetail;

            // With no photo, ivUser keeps its layout image. A photo string that fails to decode
            // shows placeholder_b instead.
            if (!TextUtils.isEmpty(checklistDetail.getObjectedPhoto())) {
                Bitmap img = Utils.getImageFromBase64(checklistDetail.getObjectedPhoto());
                if (img == null) {
                    ivUser.setImageDrawable(getResources().getDrawable(R.drawable.placeholder_b));
                } else {
                    ivUser.setImageBitmap(img);
                }
            }

            String enroll_details = "", enroll_details_relation = "";

            if (!TextUtils.isEmpty(checklistDetail.getObjectedERollNameV1())) {
                // Strips + . ^ : and commas, then collapses whitespace. For example " A.  B, "
                // trims to "A.  B,", loses its punctuation to "A  B", and collapses to "A B". This
                // value is shown under the name, while enroll_details is shown under the relative
                // name.
                enroll_details_relation = checklistDetail.getObjectedERollNameV1().trim().replaceAll("[\\+\\.\\^:,]", "").replaceAll("\\s+"," ").trim();
            }

            if (!TextUtils.isEmpty(checklistDetail.getObjectedERollRLNNameV1())) {
                enroll_details = checklistDetail.getObjectedERollRLNNameV1().trim().replaceAll("[\\+\\.\\^:,]", "").replaceAll("\\s+"," ").trim();
            }

            // If the objected name is null, the trim call throws and the fallback concatenates it
            // raw. A null name then appears as the text "null" above the second line.
            try {
                tvName.setText(checklistDetail.getObjectedName().trim().replaceAll("[\\+\\.\\^:,]", "").replaceAll("\\s+"," ").trim() + "\n" + enroll_details_relation);
            } catch(Exception e) {
                tvName.setText(checklistDetail.getObjectedName() + "\n" + enroll_details_relation);
            }

            tvRef.setText(checklistDetail.getRefNo());
            tvEpic.setText(checklistDetail.getObjectedEPIC());
            tvGender.setText(checklistDetail.getObjectedGender());

            try {
                tvRlnName.setText(checklistDetail.getObjectedRLNName().trim().replaceAll("[\\+\\.\\^:,]", "").replaceAll("\\s+"," ").trim() + "\n" + enroll_details);
            } catch (Exception e) {
                tvRlnName.setText(checklistDetail.getObjectedRLNName() + "\n" + enroll_details);
            }

            // String.valueOf renders the age and part without a null check, so a missing value
            // shows as "null".
            tvAge.setText(String.valueOf(checklistDetail.getObjectedERollAge()));
            tvSlno.setText(checklistDetail.getObjectedSlNoInPart());
            tvPart.setText(String.valueOf(checklistDetail.getObjectedPart()));
            // This reason is the default for any OBJECTION_TYPE other than "SD" or "OD", including
            // null.
            String reason = getString(R.string.objection_inclusion_of_name_of_other_person);
            if ("SD".equals(checklistDetail.getOBJECTION_TYPE())) {
                reason = getString(R.string.deletion_of_own_name);
            } else if ("OD".equals(checklistDetail.getOBJECTION_TYPE())) {
                reason = getString(R.string.other_person_s_name_in_electoral_roll_due_to_death);
            }
            tvReason.setText(reason);

            if (!TextUtils.isEmpty(checklistDetail.getOBJECTED_DEATH_CERTIFICATE())) {
                llDeathCertificate.setVisibility(View.VISIBLE);
            }


            // Unknown codes leave tvRlnType as it is. A null type is treated like an unknown code.
            if ("F".equalsIgnoreCase(checklistDetail.getObjectedRLNType())) {
                tvRlnType.setText("Father");
            } else if ("M".equalsIgnoreCase(checklistDetail.getObjectedRLNType())) {
                tvRlnType.setText("Mother");
            } else if ("H".equalsIgnoreCase(checklistDetail.getObjectedRLNType())) {
                tvRlnType.setText("Husband");
            } else if ("W".equalsIgnoreCase(checklistDetail.getObjectedRLNType())) {
                tvRlnType.setText("Wife");
            } else if ("G".equalsIgnoreCase(checklistDetail.getObjectedRLNType())) {
                tvRlnType.setText("Guru");
            } else if ("L".equalsIgnoreCase(checklistDetail.getObjectedRLNType())) {
                tvRlnType.setText("Legal Guardian");
            }

            // The date is the device's current date when the record is shown, not a value from the
            // record.
            tvVerificationDate.setText(getResources().getString(R.string.date_of_verification) + " " + Utils.getCurrentDate());

            // The EPIC lookup link is offered only when the record has an applicant EPIC, because
            // the click handler searches by that value.
            if (TextUtils.isEmpty(checklistDetail.getApplicantEPIC())) {
                tv_eroll_details.setVisibility(View.GONE);
            } else {
                tv_eroll_details.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a full-width, untitled dialog holding a TouchImageView with zoom-in, zoom-out and
     * close buttons. The child views are looked up on the dialog after setContentView, and zoom is
     * capped at 4x.
     */
    @Override
    public void showAlertDialogImage(Bitmap img) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.dialog_image, null);
        dialog.setContentView(view);

        // copyFrom keeps the window's other attributes, so only the width and height change.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);

        dialog.show();

        final TouchImageView zoomView = dialog.findViewById(R.id.iv_image);
        final ImageView zoomInButton = dialog.findViewById(R.id.iv_zoom_in);
        final ImageView zoomOutButton = dialog.findViewById(R.id.iv_zoom_out);
        final ImageView closeButton = dialog.findViewById(R.id.iv_close);

        zoomView.setImageBitmap(img);
        zoomView.setMaxZoom(4f);

        zoomInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zoomView.zoomIn();
            }
        });


        zoomOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zoomView.zoomOut();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Runs its checks in order: network, loaded record, non-empty remark. Only when all pass does
     * it show a confirmation whose Proceed button calls submitChecklistForm. An exception from the
     * network check is swallowed, so submission continues as if online.
     */
    public void submitClick(View v) {
        try {
            if (!Utils.isNetworkAvailable(this)) {
                showCustomToast(getResources().getString(R.string.no_internet));
                return;
            }
        } catch (Exception e) {
        }

        // With no record loaded, this starts a fresh load instead of submitting. The user must tap
        // submit again once the data arrives.
        if (checklistDetail == null) {
            loadData();
            return;
        }

        if (TextUtils.isEmpty(edit_chk_remark.getText().toString().trim())) {
            showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_remark));
            return;
        }
        // The correctness checkbox only changes the confirmation wording. Both messages lead to
        // the same submit.
        String txt_msg = getResources().getString(R.string.text_proceed_verification);

        if (!((CheckBox) findViewById(R.id.chk_chk_correct)).isChecked()) {
            txt_msg = getResources().getString(R.string.text_proceed_without_verification);
        }
        // setCancelable(false) means only Proceed or Cancel can close the dialog.
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.submit_form))
                .setMessage(txt_msg)
                .setPositiveButton(getResources().getString(R.string.btn_proceed),
                        (dialog, which) -> submitChecklistForm(dialog, which))
                .setNegativeButton(getResources().getString(R.string.btn_cancel),
                        (dialog, which) -> cancelDialog(dialog, which))
                .setCancelable(false)
                .show();
    }

    /**
     * Builds a CheckForm7Request from the record, the user and the form controls, plus a
     * ChecklistDetail copy that is saved only after a successful response. The progress dialog
     * shown here is hidden in both callbacks.
     */
    private void submitChecklistForm(DialogInterface dialog, int which) {
        showProgressDialog();
        CheckForm7Request cReq = new CheckForm7Request();
        cReq.setRefNO(checklistDetail.getRefNo());
        cReq.setFormType(checklistDetail.getFormType());
        cReq.setBLOName(cdacUser.getnAME());
        cReq.setIsApplicantDeatailsCorrect(((CheckBox) findViewById(R.id.chk_chk_correct)).isChecked());
        cReq.setIsObjected(((CheckBox) findViewById(R.id.chk_objection)).isChecked());
        // Maps the checked radio button to a one-letter code: Available to P, Dead to E, Shifted
        // to S, Enrolled to R, NRI to N, UnderAge to U. With nothing checked, or an id outside
        // these six, the code stays "".
        String code = "";
        if (-1 != ((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId()) {
            if (((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId() == findViewById(R.id.radioAvailable).getId()) {
                code = "P";
            } else if (((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId() == findViewById(R.id.radioDead).getId()) {
                code = "E";
            } else if (((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId() == findViewById(R.id.radioShifted).getId()) {
                code = "S";
            } else if (((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId() == findViewById(R.id.radioEnrolled).getId()) {
                code = "R";
            } else if (((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId() == findViewById(R.id.radioNRI).getId()) {
                code = "N";
            } else if (((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId() == findViewById(R.id.radioUnderAge).getId()) {
                code = "U";
            }
        }
        cReq.setBLOReport(code);
        cReq.setBLORemarks(edit_chk_remark.getText().toString().trim());

        // The copy moves the objected elector's name, EPIC and vernacular name into the applicant
        // fields. The state and AC come from cdacUser rather than from the record.
        ChecklistDetail checklistDetail6 = new ChecklistDetail();
        checklistDetail6.setRefNo(this.checklistDetail.getRefNo());
        checklistDetail6.setApplicantEPIC(this.checklistDetail.getObjectedEPIC());
        checklistDetail6.setFormType(this.checklistDetail.getFormType());

        checklistDetail6.setApplicantState(cdacUser.getsTCODE());
        checklistDetail6.setApplicantAC(cdacUser.getaCNO());
        checklistDetail6.setApplicantPartNo(this.checklistDetail.getApplicantPartNo());
        checklistDetail6.setApplicantSrNoInPart(this.checklistDetail.getApplicantSrNoInPart());

        checklistDetail6.setApplicantName(this.checklistDetail.getObjectedName());
        checklistDetail6.setApplicantNameV(checklistDetail.getObjectedERollNameV1());
        checklistDetail6.setApplicantDOB(checklistDetail.getApplicantDOB());
        checklistDetail6.setApplicantGender(checklistDetail.getApplicantGender());
        checklistDetail6.setApplicantAge(checklistDetail.getApplicantAge());
        // Joins the relative name and its vernacular form with a space. String concatenation turns
        // a null part into the text "null".
        checklistDetail6.setApplicantRelativeName(checklistDetail.getObjectedRLNName() + " " + checklistDetail.getObjectedERollRLNNameV1());
        checklistDetail6.setApplicantRelativeType(checklistDetail.getApplicantRelativeType());

        checklistDetail6.setBlo_mobile(cdacUser.getmOBILENO());

        Utils.getSHA(cdacUser.getsTCODE()
                .concat(String.valueOf(cdacUser.getaCNO()))
                .concat(String.valueOf(cdacUser.getpARTNO()))
                .concat("YOUR_APP_KEY"), "SHA-512");
        // The form path value is checkFormType from the intent, while the request body carries the
        // record's own form type.
        ApiClient.getBloNetClient().create(RestClient.class)
                .postChecklistForm7("YOUR_GARUDA_KEY", cdacUser.getaCCESSTOKEN(),
                        cdacUser.getsTCODE(),
                        String.valueOf(cdacUser.getaCNO()),
                        String.valueOf(cdacUser.getpARTNO()),
                        checkFormType,
                        cReq)
                .enqueue(new Callback<CheckForm7Response>() {
                    @Override
                    public void onResponse(Call<CheckForm7Response> call, Response<CheckForm7Response> response) {
                        hideProgressDialog();
                        // Success needs both an HTTP 2xx status and getIsSuccess on the body.
                        // Anything else takes the error branch and leaves the screen open for
                        // another attempt.
                        if (response.isSuccessful() && response.body().getIsSuccess()) {
                            try {
                                // Logs a single entry keyed by the current epoch milliseconds,
                                // with a pipe-joined value such as "7|R1|P|met|Success" for form
                                // type, reference, report code, remarks and outcome.
                                HashMap<String, Object> res1 = new HashMap<>();
                                res1.put(String.valueOf(System.currentTimeMillis()),
                                        String.format("%1$s|%2$s|%3$s|%4$s|%5$s",
                                                cReq.getFormType(),
                                                cReq.getRefNO(),
                                                cReq.getBLOReport(),
                                                cReq.getBLORemarks(),
                                                "Success"));
                                FirebaseLogger.logInFirebase(getLoggedUserDetails(), "blo_checklist", res1);
                            } catch (Exception ex) { }
                            showCustomToast(getFormType(CheckListForm7Activity.this).concat(getResources().getString(R.string.verified)));
                            // saveChecklist runs in the background and its result is not awaited.
                            // finish() follows right after, whatever the save's outcome.
                            saveChecklistFor(CheckListForm7Activity.this, checklistDetail6);
                            // Returns the launching intent unchanged with RESULT_OK, so the caller
                            // can tell this item was submitted.
                            setResult(RESULT_OK, getIntent());
                            finish();
                        } else {
                            try {
                                HashMap<String, Object> res1 = new HashMap<>();
                                // The last field is the error body text if present, otherwise the
                                // HTTP status. For example, a 500 with no body logs "...|500".
                                res1.put(String.valueOf(System.currentTimeMillis()),
                                        String.format("%1$s|%2$s|%3$s|%4$s|%5$s",
                                                cReq.getFormType(),
                                                cReq.getRefNO(),
                                                cReq.getBLOReport(),
                                                cReq.getBLORemarks(),
                                                response.errorBody() != null ? response.errorBody().string() : String.valueOf(response.code())));
                                FirebaseLogger.logInFirebase(getLoggedUserDetails(), "blo_checklist", res1);
                            } catch (Exception ex) { }
                            showCustomToast(getResources().getString(R.string.error_not_verified));
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckForm7Response> call, Throwable t) {
                        // Transport failures only show a snackbar. Unlike the error-response
                        // branch, nothing is logged to Firebase.
                        hideProgressDialog();
                        showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_network));
                    }
                });
    }

    /**
     * Cancel handler for the confirmation dialog. It only closes the dialog, and nothing is sent.
     */
    public static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Upper-cases the EPIC for both the search parameter and the passKey hash, which uses the key
     * from getOfficialDetailSecureKey. Only page 1 is requested, and the first match opens
     * ElectoralSearchResultsActivity.
     */
    public final void searchElectorByEpic(String epic) {

        Map<String, String> params;
        params = new HashMap<>();

        String passKey = "";
        passKey = Utils.GetHash("" + epic.toUpperCase(), getOfficialDetailSecureKey());

        params.put("epic_no", "" + epic.toUpperCase());
        params.put("search_type", "epic");
        params.put("passKey", "" + passKey);
        params.put("page_no", "1");


        showProgressDialog();
        ApiClient.getElectoralClient().create(RestClient.class)
                .searchElectoral(params)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
                    {
                        hideProgressDialog();
                        try {
                            // A null body ends the handler with no message.
                            if (response.body() != null) {
                                String str = response.body().string();

                                JSONObject reply = new JSONObject(str);

                                JSONObject results = reply.getJSONObject("response");

                                JSONArray docs = results.getJSONArray("docs");

                                // An empty docs array also ends the handler silently. Nothing
                                // opens.
                                if (docs.length() > 0) {
                                    List<ErollDetailModel> electorsList = new ArrayList();

                                    for (int i = 0; i < docs.length(); i++) {

                                        JSONObject doc = docs.getJSONObject(i);

                                        // A new Gson is created for each document, and each
                                        // document is mapped to an ErollDetailModel through its
                                        // JSON text.
                                        Gson mGson = new GsonBuilder().create();

                                        ErollDetailModel model = new ErollDetailModel();

                                        try {
                                            // If parsing fails, the default empty model created
                                            // above is still added to the list.
                                            model = mGson.fromJson(doc.toString(), new TypeToken<ErollDetailModel>() {
                                            }.getType());
                                        } catch (JsonSyntaxException jex) {
                                            jex.printStackTrace();
                                            hideProgressDialog();
                                        }
                                        electorsList.add(model);
                                    }

                                    hideProgressDialog();
                                    Bundle bundle = new Bundle();
                                    // Every document is parsed, but only the first model is passed
                                    // on under the "ElectorsList" key.
                                    bundle.putSerializable("ElectorsList", electorsList.get(0));
                                    goToActivity(ElectoralSearchResultsActivity.class, bundle);
                                }

                            }
                        } catch (Exception ex) {
                            hideProgressDialog();
                            ex.printStackTrace();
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
     * Serializes the record to JSON, encrypts it with DecryptionInterceptor.encrypt, and posts it
     * wrapped in an EncryptedRequest. Authentication uses the "token" preference, not cdacUser's
     * access token. The response body is read but not acted on, and a failure is only printed.
     */
    public final void saveChecklist(ChecklistDetail crequest) {

        String token = PreferenceHelper.getStringPreference(this, "token");
        EncryptedRequest enRequest;
        Gson gson = new GsonBuilder().create();
        String strRequest;
        strRequest = gson.toJson(crequest, new TypeToken<ChecklistDetail>() {
        }.getType());
        enRequest = new EncryptedRequest(DecryptionInterceptor.encrypt(strRequest));

        ApiClient.getClientWithDecryption().create(RestClient.class).saveChecklist(token, enRequest)
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        Object apiResultModel = response.body();
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Requests the record for checkRefNo and checkFormType with the user's state, AC and part. The
     * last argument is an empty string.
     */
    public final void loadData() {
        showProgressDialog();

        String hash = Utils.getSHA(cdacUser.getsTCODE()
                .concat(String.valueOf(cdacUser.getaCNO()))
                .concat(String.valueOf(cdacUser.getpARTNO()))
                .concat("YOUR_APP_KEY"), "SHA-512");
        ApiClient.getBloNetClient().create(RestClient.class)
                .getChecklistDetail("YOUR_GARUDA_KEY",
                        cdacUser.getaCCESSTOKEN(),
                        cdacUser.getsTCODE(),
                        cdacUser.getaCNO(),
                        cdacUser.getpARTNO(),
                        checkRefNo,
                        checkFormType,
                        "")
                .enqueue(new Callback<ChecklistDetail>() {
                    @Override
                    public void onResponse(Call<ChecklistDetail> call, Response<ChecklistDetail> response) {
                        hideProgressDialog();
                        // Any 2xx response goes to setData, even one with a null body. Non-2xx
                        // responses show the same network error as a transport failure.
                        if (response.isSuccessful()) {
                            setData(response.body());
                        } else {
                            showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_network));
                        }
                    }

                    @Override
                    public void onFailure(Call<ChecklistDetail> call, Throwable t) {
                        hideProgressDialog();
                        showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_network));
                    }
                });
    }
}

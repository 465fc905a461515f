/*
 * Shows one checklist application for field verification, lets the verifier correct its personal,
 * age and address details and attach cropped images, and submits the verification result to the
 * server. onCreate loads the record through loadData, whose response goes to setData. setData
 * fills every view and keeps checklistDetail as the one shared record that the three edit dialogs
 * change in place. Crops come back through onActivityResult and are routed by imageTarget into the
 * photo or one of the document fields. submitClick validates the screen and asks for confirmation.
 * confirmSubmit then builds the request from the record, the radio groups and the update flags,
 * and on success saves a reduced copy with saveChecklist and finishes with RESULT_OK.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.checklist;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.dataRepository.ApiClient;
import in.gov.dravevik.garuda.dataRepository.RestClient;
import in.gov.dravevik.garuda.dataRepository.serverPackage.FormsMethod;
import in.gov.dravevik.garuda.model.cdacModel.EncryptedRequest;
import in.gov.dravevik.garuda.model.checklistModel.CheckForm6Request;
import in.gov.dravevik.garuda.model.checklistModel.CheckForm6Response;
import in.gov.dravevik.garuda.model.checklistModel.ChecklistDetail;
import in.gov.dravevik.garuda.model.formsModel.serverRequest.GetRevisionYearResponseModel;
import in.gov.dravevik.garuda.model.userModel.CdacUserModel;
import in.gov.dravevik.garuda.utility.DecryptionInterceptor;
import in.gov.dravevik.garuda.utility.FirebaseLogger;
import in.gov.dravevik.garuda.utility.PreferenceHelper;
import in.gov.dravevik.garuda.utility.Utils;
import in.gov.dravevik.garuda.utility.customView.MyDatePickerDialog;
import in.gov.dravevik.garuda.utility.customView.TouchImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on BaseLocationActivity for the helpers it calls, such as the progress dialog, snack
 * bars, toasts, toolbar setup and the user lookups.
 */
public class CheckListForm6Activity
        extends BaseLocationActivity {

    @BindView(R.id.iv_camera)
    public ImageView ivCamera;
    @BindView(R.id.iv_edit1)
    public ImageView ivEdit1;

    @BindView(R.id.iv_edit2)
    public ImageView ivEdit2;
    @BindView(R.id.iv_edit3)
    public ImageView ivEdit3;
    @BindView(R.id.ll_viewAddress)
    public LinearLayout ll_viewAddress;
    @BindView(R.id.ll_viewDob)
    public LinearLayout ll_viewDob;
    @BindView(R.id.tv_viewAddr)
    public TextView tvViewAddr;
    @BindView(R.id.chk_chk_age22)
    public CheckBox chk_chk_age22;
    @BindView(R.id.ll_age22)
    public LinearLayout llAge22;

    @BindView(R.id.iv_user)
    public ImageView ivUser;
    @BindView(R.id.cb_loco)
    public CheckBox cbLoco;
    @BindView(R.id.cb_deaf)
    public CheckBox cbDeaf;
    @BindView(R.id.cb_vis)
    public CheckBox cbVis;
    @BindView(R.id.cb_other)
    public CheckBox cbOther;
    @BindView(R.id.et_check_name)
    public TextView tvName;
    @BindView(R.id.tv_rln_name)
    public TextView tvRlnName;
    @BindView(R.id.tv_rln_type)
    public TextView tvRlnType;
    @BindView(R.id.tv_gender)
    public TextView tvGender;
    @BindView(R.id.tv_age)
    public TextView tvAge;
    @BindView(R.id.tv_part)
    public TextView tvPart;
    @BindView(R.id.tv_ref)
    public TextView tvRef;
    @BindView(R.id.tv_dob)
    public TextView tvDob;
    @BindView(R.id.tv_email)
    public TextView tvEmail;
    @BindView(R.id.tv_mobile)
    public TextView tvMobile;
    @BindView(R.id.tv_house)
    public TextView tvHouse;
    @BindView(R.id.tv_street)
    public TextView tvStreet;
    @BindView(R.id.tv_postoffce)
    public TextView tvPostOffice;
    @BindView(R.id.tv_tehsil)
    public TextView tvTehsil;
    @BindView(R.id.tv_pincode)
    public TextView tvPinCode;
    @BindView(R.id.edit_chk_remark)
    public EditText edit_chk_remark;
    @BindView(R.id.edit_check_application_count)
    public EditText edit_check_application_count;
    @BindView(R.id.tv_reinitiated_comment)
    public TextView tv_reinitiated_comment;
    @BindView(R.id.tv_reinitiated_assignedto)
    public TextView tv_reinitiated_assignedto;
    @BindView(R.id.name_view_layout)
    public ViewGroup include_reinit;
    @BindView(R.id.tvVerificationDate)
    public TextView tvVerificationDate;
    @BindView(R.id.tv_check_is_aadhaar)
    public TextView tv_check_is_aadhaar;
    @BindView(R.id.tv_uploadAge22)
    public TextView tvUploadAge22;
    @BindView(R.id.tv_viewAge)
    public TextView tvViewAge;
    @BindView(R.id.tv_viewAge22)
    public TextView tvViewAge22;
    /**
     * Base64 of the applicant photo; set from a new photo crop, and reassigned from the record on
     * every setData call.
     */
    public String photoBase64 = "";
    public int imageTarget = 0; // 1 => photo, 2 => dob, 3 => address, 4 => age declaration
    /**
     * Shared by showDatePicker and onDateSet: showDatePicker resets it to today and uses it for
     * the max date, and onDateSet writes the picked day into it before formatting.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * A method reference bound when the activity is built, so every picker this screen opens
     * reports to onDateSet, and therefore into whichever field dobEditText holds at that moment.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener = this::onDateSet;
    /**
     * The four update flags become true on a new photo crop, a saved address dialog, a new
     * age-declaration crop and a saved DOB dialog respectively; none is reset afterwards, and
     * confirmSubmit sends each one as it stands.
     */
    public boolean photoUpdated = false;
    public boolean addressDocumentUpdated = false;
    public boolean ageDocumentUpdated = false;
    public boolean dobDocumentUpdated = false;
    /**
     * Starts true and turns false once the details dialog is saved; confirmSubmit sends it as both
     * the details-correct and spelling-correct answers.
     */
    public boolean detailsCorrect = true;
    /**
     * Reference number and form type come from the "int_chk_ref" and "int_chk_form" intent extras
     * and key the detail request, the toolbar title and the submit call.
     */
    public String refNumber = "";
    public String formType = "";
    /**
     * Qualifying date text read from the "qualifying_year_form6" preference; showDatePicker parses
     * it with GetRevisionYearResponseModel.dateFormat.
     */
    public String qualifyingYear = "";
    /**
     * Points at the DOB field of the currently open age dialog; showAlertDialog2 assigns it and
     * onDateSet writes into it, so it must be set before any picker opens.
     */
    public EditText dobEditText;
    public CdacUserModel cdacUser;
    /**
     * Working base64 copies of the three documents. The DOB and address copies match the record
     * after setData and after their dialog is dismissed, and submitClick checks them for the
     * Available case.
     */
    public String dobDocument;
    public String addressDocument;
    public String ageDocument;
    /**
     * The record being verified; null until loadData succeeds. The edit dialogs receive this same
     * object and change it in place before calling setData with it again.
     */
    public ChecklistDetail checklistDetail = null;

    /**
     * Receives the year, a zero-based month and the day. For 5 March 2004 the picker passes month
     * 2, so the text first becomes "05/03/2004", and that text is then replaced by what
     * Utils.parseDateOfForm returns for it.
     */
    private void onDateSet(DatePicker datePicker, int i, int j, int k) {
        calendar.set(Calendar.YEAR, i);
        calendar.set(Calendar.MONTH, j);
        calendar.set(Calendar.DAY_OF_MONTH, k);

        dobEditText.setText(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH)) + "/" + String.format("%02d", calendar.get(Calendar.MONTH) + 1) + "/" + String.format("%02d", calendar.get(Calendar.YEAR)));
        String dob = Utils.parseDateOfForm(dobEditText.getText().toString());
        dobEditText.setText(dob);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checklistform6);
        // Binding must come before any use of the @BindView fields, including the toolbar and
        // every later view update.
        ButterKnife.bind(this);
        // The user model supplies the access token, state code, AC and part numbers that loadData,
        // confirmSubmit and the transliteration calls need, so it is read before loadData runs.
        cdacUser = getCDACUserDetails();
        refNumber = getIntent().getStringExtra("int_chk_ref");
        formType = getIntent().getStringExtra("int_chk_form");
        setUpToolbar(getResources().getString(R.string.nav_checklist) + " - " + formType.toUpperCase(), true);
        // The qualifying year is read here, and asked for when none is stored yet; the DOB picker
        // reads it again as it opens, for the upper bound.
        loadQualifyingYear();

        // Without a network the record is never requested, checklistDetail stays null, and
        // submitClick later stops with the network error.
        if (Utils.isNetworkAvailable(this)) {
            loadData();
        } else {
            showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.no_internet));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the crop library's request code is handled; the crop's destination is whatever
        // imageTarget held when onSelectImageClick launched it.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            // Only RESULT_OK and the crop error code are handled; a cancelled crop leaves every
            // field as it was.
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                String profilePhotoPath = resultUri.getPath();
                // Target 1 replaces the photo on the record at once. Targets 2 and 3 only fill the
                // working fields; their dialog's save copies them onto the record, and closing
                // that dialog without saving restores the record's value. Target 4 stays in
                // ageDocument, which setData leaves alone once ageDocumentUpdated is set.
                if (imageTarget == 1) {
                    photoUpdated = true;
                    ivUser.setImageURI(resultUri);
                    photoBase64 = Utils.getBase64FromImage(profilePhotoPath);
                    if (checklistDetail != null) {
                        checklistDetail.setApplicantPhoto(photoBase64);
                    }
                } else if (imageTarget == 2) {
                    dobDocument = Utils.getBase64FromImage(profilePhotoPath);
                } else if (imageTarget == 3) {
                    addressDocument = Utils.getBase64FromImage(profilePhotoPath);
                }
                else if (imageTarget == 4) {
                    ageDocumentUpdated = true;
                    ageDocument = Utils.getBase64FromImage(profilePhotoPath);
                    tvViewAge22.setVisibility(View.VISIBLE);
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // The crop library's error message is shown against the photo view.
                Exception error = result.getError();
                showSnackBar(ivUser, error.getMessage());
            }
        }
    }

    @Override
    @OnClick
    public void onClick(View view) {
        // The dialog and viewer cases all work on checklistDetail, the record loaded by loadData.
        switch (view.getId()) {


            // The camera and age-upload buttons set imageTarget before launching the cropper,
            // since onActivityResult routes the result by that value.
            case R.id.iv_camera:
                imageTarget = 1;
                onSelectImageClick();
                break;
            case R.id.iv_edit1:
                showAlertDialog1(checklistDetail);
                break;
            case R.id.tv_uploadAge22:
                imageTarget = 4;
                onSelectImageClick();
                break;
            case R.id.iv_user:
                if (!TextUtils.isEmpty(checklistDetail.getApplicantPhoto())) {
                    showAlertDialogImage(Utils.getImageFromBase64(checklistDetail.getApplicantPhoto()), 1);
                }
                break;
            case R.id.iv_edit2:
                showAlertDialog2(checklistDetail);
                break;
            case R.id.iv_edit3:
                showAlertDialog3(checklistDetail);
                break;
            // Only the DOB viewer falls back to a toast when the record has no document; the photo
            // viewer simply does nothing in that case.
            case R.id.tv_view:
                if (!TextUtils.isEmpty(checklistDetail.getApplicantDOBDocument())) {
                    showAlertDialogImage(Utils.getImageFromBase64(checklistDetail.getApplicantDOBDocument()), 2);
                } else {
                    showCustomToast(getResources().getString(R.string.text_no_document));
                }
                break;
            case R.id.tv_viewAddr:
                showAlertDialogImage(Utils.getImageFromBase64(checklistDetail.getApplicantAddressDocument()), 3);
                break;
            case R.id.tv_viewAge22:
                showAlertDialogImage(Utils.getImageFromBase64(ageDocument), 4);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Starts the crop activity with the library's default options; the result returns through
     * onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE, so callers set imageTarget first.
     */
    public void onSelectImageClick() {
        CropImage.activity().start(this);
    }

    /**
     * Rebuilds every view from data. It runs once after loading and again after each edit dialog
     * saves, and it is the only place checklistDetail is assigned. Any exception in the body
     * silently skips the remaining view updates.
     */
    public void setData(ChecklistDetail data) {
        try {
            checklistDetail = data;
            // An empty photo leaves ivUser as it was; a photo that does not decode to a bitmap
            // shows the placeholder instead.
            if (!TextUtils.isEmpty(data.getApplicantPhoto())) {
                Bitmap bitmap = Utils.getImageFromBase64(data.getApplicantPhoto());
                if (bitmap == null) {
                    ivUser.setImageDrawable(getResources().getDrawable(R.drawable.placeholder_b));
                } else {
                    ivUser.setImageBitmap(bitmap);
                }
            }

            // Each name part is cleaned the same way: trim, remove any of + . ^ : , and collapse
            // runs of whitespace to one space. For " Ram.  Kumar, " trimming gives "Ram.  Kumar,",
            // removing gives "Ram  Kumar", and collapsing gives "Ram Kumar". A null or empty last
            // name becomes "".
            String applicantLastName = "";
            if (!TextUtils.isEmpty(data.getApplicantLastName()) && data.getApplicantLastName() != null) {
                applicantLastName = data.getApplicantLastName().trim().replaceAll("[+.^:,]", "").replaceAll("\\s+", " ").trim();
            }

            String applicantLastNameV1 = "";
            if (!TextUtils.isEmpty(data.getApplicantLastNameV()) && data.getApplicantLastNameV() != null) {
                applicantLastNameV1 = data.getApplicantLastNameV().trim().replaceAll("[+.^:,]", "").replaceAll("\\s+", " ").trim();
            }

            String applicantRelativeLastNameV = "";
            if (data.getApplicantRelativeLastName() != null) {
                applicantRelativeLastNameV = data.getApplicantRelativeLastName().trim().replaceAll("[+.^:,]", "").replaceAll("\\s+", " ").trim();
            }

            String applicantRelativeLastName1 = "";
            if (data.getApplicantRelativeLastNameV() != null) {
                applicantRelativeLastName1 = data.getApplicantRelativeLastNameV().trim().replaceAll("[+.^:,]", "").replaceAll("\\s+", " ").trim();
            }

            // The name text is the English name, a newline, then the vernacular name. If either
            // first name is null, trim throws and the catch prints the raw values, where Java
            // concatenation shows a null as the text null.
            try {
                tvName.setText(data.getApplicantName().trim().replaceAll("[+.^:,]", "").replaceAll("\\s+", " ").trim() + " " + applicantLastName + "\n" + data.getApplicantNameV().trim().replaceAll("[+.^:,]", "").replaceAll("\\s+", " ").trim() + " " + applicantLastNameV1);
            } catch (Exception ex) {
                tvName.setText(data.getApplicantName() + " " + applicantLastName + "\n" + data.getApplicantNameV() + " " + applicantLastNameV1);
            }

            // Reference, gender, age, email and mobile are shown exactly as stored, without the
            // name cleanup.
            tvRef.setText(data.getRefNo());
            tvGender.setText(data.getApplicantGender());
            // The relative's name follows the same two-line layout and the same null fallback as
            // the applicant's name.
            try {
                tvRlnName.setText(data.getApplicantRelativeName().trim().replaceAll("[+.^:,]", "").replaceAll("\\s+", " ").trim() + " " + applicantRelativeLastNameV + "\n" + data.getApplicantRelativeNameV().trim().replaceAll("[+.^:,]", "").replaceAll("\\s+", " ").trim() + " " + applicantRelativeLastName1);
            } catch (Exception ex) {
                tvRlnName.setText(data.getApplicantRelativeName() + " " + applicantRelativeLastNameV + "\n" + data.getApplicantRelativeNameV() + " " + applicantRelativeLastName1);
            }

            tvAge.setText(data.getApplicantAge());
            // The DOB is displayed through Utils.parseFormDate, while the record keeps its own
            // text unchanged.
            tvDob.setText(Utils.parseFormDate(data.getApplicantDOB()));
            tvEmail.setText(data.getApplicantEmailID());
            tvMobile.setText(data.getApplicantMobile());

            // Each address line pairs the English and vernacular value on two lines; the village
            // fields edited in the address dialog are not among them.
            tvHouse.setText(data.getApplicantHouseNo() + "\n" + data.getApplicantHouseNoV());
            tvStreet.setText(data.getApplicantStreetArea() + "\n" + data.getApplicantStreetAreaV());
            tvPostOffice.setText(data.getApplicantPost() + "\n" + data.getApplicantPostV());
            tvTehsil.setText(data.getApplicantTehsil() + "\n" + data.getApplicantTehsilV());
            tvPinCode.setText(data.getApplicantPinCode());
            // The part number is numeric on the record, so String.valueOf turns it into display
            // text.
            tvPart.setText(String.valueOf(data.getApplicantPartNo()));

            // These fields are reassigned from data on every call. A document cropped but not yet
            // stored on the checklist object is replaced here whenever any dialog saves. Dialogs 2
            // and 3 store their document on the checklist before calling this, so theirs survive;
            // a cropped age declaration, kept only in ageDocument, is not replaced.
            photoBase64 = data.getApplicantPhoto();
            dobDocument = data.getApplicantDOBDocument();
            addressDocument = data.getApplicantAddressDocument();
            if (!ageDocumentUpdated) {
                ageDocument = data.getAgeDeclarationDocument();
            }

            // Each document row is shown only when its document is non-empty, so a document saved
            // through the age or address dialog makes its row appear on this rebuild.
            if (TextUtils.isEmpty(dobDocument)) {
                ll_viewDob.setVisibility(View.GONE);
            } else {
                ll_viewDob.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(addressDocument)) {
                ll_viewAddress.setVisibility(View.GONE);
            } else {
                ll_viewAddress.setVisibility(View.VISIBLE);
            }

            // The age-declaration view is only hidden here, never shown; a crop for target 4 is
            // what makes it visible.
            if (TextUtils.isEmpty(ageDocument)) {
                tvViewAge22.setVisibility(View.GONE);
            }

            // Relation codes F, M, H, W, G and L map to labels, matched in any case; any other
            // code leaves the label's previous text.
            if ("F".equalsIgnoreCase(data.getApplicantRelativeType())) {
                tvRlnType.setText("Father");
            } else if ("M".equalsIgnoreCase(data.getApplicantRelativeType())) {
                tvRlnType.setText("Mother");
            } else if ("H".equalsIgnoreCase(data.getApplicantRelativeType())) {
                tvRlnType.setText("Husband");
            } else if ("W".equalsIgnoreCase(data.getApplicantRelativeType())) {
                tvRlnType.setText("Wife");
            } else if ("G".equalsIgnoreCase(data.getApplicantRelativeType())) {
                tvRlnType.setText("Guru");
            } else if ("L".equalsIgnoreCase(data.getApplicantRelativeType())) {
                tvRlnType.setText("Legal Guardian");
            }

            // Shows the available text when the Aadhaar flag is set, otherwise the not-applicable
            // text.
            tv_check_is_aadhaar.setText(data.isIS_AADHAAR_AVAILABLE() ? getString(R.string.text_available) : getString(R.string.na));

            // Disability boxes are only ever checked here, so a rebuild never clears one already
            // ticked; the other-disability box counts as set when its text is non-empty.
            if (data.getiSLOCOMOTORDISABLED()) {
                cbLoco.setChecked(true);
            }

            if (data.getiSSPEECHHEARINGDISABLED()) {
                cbDeaf.setChecked(true);
            }

            if (data.getiSVISUALLYIMPAIRED()) {
                cbVis.setChecked(true);
            }

            if (!TextUtils.isEmpty(data.getoTHERDISABLITY())) {
                cbOther.setChecked(true);
            }

            // Setting the listener on each rebuild replaces the previous one; the age-22 section
            // follows the box only from its next change.
            chk_chk_age22.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    llAge22.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }
            });

            // The verification date is today's date, refreshed on every rebuild.
            tvVerificationDate.setText(getResources().getString(R.string.date_of_verification) + " " + Utils.getCurrentDate());

            // Reinitiated records show the reviewer's reason and the assignee through format
            // strings; other records hide the block.
            if (data.isIS_FORM_REINITIATED()) {
                include_reinit.setVisibility(View.VISIBLE);
                tv_reinitiated_comment.setText(String.format(getString(R.string.format_ero_comment), data.getREINITIATED_REASON()));
                tv_reinitiated_assignedto.setText(String.format(getString(R.string.format_assigned_to), data.getAPPOINTED_TO()));
            } else {
                include_reinit.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Edits the name, relative, gender, relation, email and mobile of the given record, which is
     * checklistDetail itself, and rebuilds the screen on save.
     */
    public void showAlertDialog1(final ChecklistDetail checklist) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getLayoutInflater().inflate(R.layout.dialog_check_edit1, null));

        // The window attributes are copied and widened to full width; the dialog keeps its content
        // height.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        dialog.show();

        final EditText etName = dialog.findViewById(R.id.et_check_name);
        final EditText etName1 = dialog.findViewById(R.id.et_check_nameV1);
        final EditText etLastName = dialog.findViewById(R.id.et_check_lastname);
        final EditText etLastNameV1 = dialog.findViewById(R.id.et_check_lastnameV1);
        final EditText etRlnName = dialog.findViewById(R.id.et_check_rlnnanme);
        final EditText etRlnName1 = dialog.findViewById(R.id.et_check_rlnnanmeV1);
        final EditText etRlnLastName = dialog.findViewById(R.id.et_check_rlnlastname);
        final EditText etRlnLastName1 = dialog.findViewById(R.id.et_check_rlnlastnameV1);
        final EditText etEmail = dialog.findViewById(R.id.et_check_email);
        final EditText etMobile = dialog.findViewById(R.id.et_check_mobile);

        final RadioButton rbMale = dialog.findViewById(R.id.radioButtonMale);
        final RadioButton rbFemale = dialog.findViewById(R.id.radioButtonFemale);
        final RadioButton rbOther = dialog.findViewById(R.id.radioButtonOther);
        final RadioButton rbFather = dialog.findViewById(R.id.radioCitizenFather);
        final RadioButton rbMother = dialog.findViewById(R.id.radioCitizenMother);
        final RadioButton rbHusband = dialog.findViewById(R.id.radioCitizenHusband);
        final RadioButton rbWife = dialog.findViewById(R.id.radioCitizenWife);
        final RadioButton rbGuru = dialog.findViewById(R.id.radioCitizenGuru);
        final RadioButton rbOtherrelative = dialog.findViewById(R.id.radioCitizeOther);

        // These listeners are set before the stored gender is checked below, so checking it also
        // decides which relation buttons are visible. Male shows only Wife of the three
        // spouse-type buttons, Female only Husband, and Other all three; Father, Mother and the
        // other-relative button stay visible.
        rbMale.setOnCheckedChangeListener((buttonView, isChecked) -> {
            showWifeOnly(rbHusband, rbWife, rbGuru, buttonView, isChecked);
        });

        rbFemale.setOnCheckedChangeListener((buttonView, isChecked) -> {
            showHusbandOnly(rbHusband, rbWife, rbGuru, buttonView, isChecked);
        });

        rbOther.setOnCheckedChangeListener((buttonView, isChecked) -> {
            showAllRelations(rbHusband, rbWife, rbGuru, buttonView, isChecked);
        });

        final Button btnSave = dialog.findViewById(R.id.btn_save);
        final ImageView ivClose = dialog.findViewById(R.id.iv_close);

        etName.setText(checklist.getApplicantName());
        etName1.setText(checklist.getApplicantNameV());
        etLastName.setText(checklist.getApplicantLastName());
        etLastNameV1.setText(checklist.getApplicantLastNameV());
        etRlnName.setText(checklist.getApplicantRelativeName());
        etRlnName1.setText(checklist.getApplicantRelativeNameV());
        etRlnLastName.setText(checklist.getApplicantRelativeLastName());
        etRlnLastName1.setText(checklist.getApplicantRelativeLastNameV());
        etEmail.setText(checklist.getApplicantEmailID());
        etMobile.setText(checklist.getApplicantMobile());

        // Stored gender codes are M, F and T; any other code checks no gender button.
        if (checklist.getApplicantGender().equalsIgnoreCase("M")) {
            rbMale.setChecked(true);
        } else if (checklist.getApplicantGender().equalsIgnoreCase("F")) {
            rbFemale.setChecked(true);
        } else if (checklist.getApplicantGender().equalsIgnoreCase("T")) {
            rbOther.setChecked(true);
        }

        if ("F".equalsIgnoreCase(checklist.getApplicantRelativeType())) {
            rbFather.setChecked(true);
        } else if ("M".equalsIgnoreCase(checklist.getApplicantRelativeType())) {
            rbMother.setChecked(true);
        } else if ("H".equalsIgnoreCase(checklist.getApplicantRelativeType())) {
            rbHusband.setChecked(true);
        } else if ("W".equalsIgnoreCase(checklist.getApplicantRelativeType())) {
            rbWife.setChecked(true);
        } else if ("G".equalsIgnoreCase(checklist.getApplicantRelativeType())) {
            rbGuru.setChecked(true);
        } else if ("L".equalsIgnoreCase(checklist.getApplicantRelativeType())) {
            rbOtherrelative.setChecked(true);
        }

        // With no button checked, the saved codes fall back to M and F. Hiding a relation button
        // does not uncheck it, so the saved code follows whichever button is checked.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String gender = "M";
                if (rbMale.isChecked()) {
                    gender = "M";
                } else if (rbFemale.isChecked()) {
                    gender = "F";
                } else if (rbOther.isChecked()) {
                    gender = "T";
                }

                String rlnType = "F";
                if (rbFather.isChecked()) {
                    rlnType = "F";
                } else if (rbMother.isChecked()) {
                    rlnType = "M";
                } else if (rbHusband.isChecked()) {
                    rlnType = "H";
                } else if (rbWife.isChecked()) {
                    rlnType = "W";
                } else if (rbGuru.isChecked()) {
                    rlnType = "G";
                } else if (rbOtherrelative.isChecked()) {
                    rlnType = "L";
                }


                // Text is trimmed but not otherwise cleaned; setData applies the punctuation and
                // space cleanup only for display.
                checklist.setApplicantName(etName.getText().toString().trim());
                checklist.setApplicantNameV(etName1.getText().toString().trim());
                checklist.setApplicantLastName(etLastName.getText().toString().trim());
                checklist.setApplicantLastNameV(etLastNameV1.getText().toString().trim());
                checklist.setApplicantGender(gender);
                checklist.setApplicantRelativeType(rlnType);
                checklist.setApplicantRelativeName(etRlnName.getText().toString().trim());
                checklist.setApplicantRelativeNameV(etRlnName1.getText().toString().trim());
                checklist.setApplicantRelativeLastName(etRlnLastName.getText().toString().trim());
                checklist.setApplicantRelativeLastNameV(etRlnLastName1.getText().toString().trim());
                checklist.setApplicantEmailID(etEmail.getText().toString().trim());
                checklist.setApplicantMobile(etMobile.getText().toString().trim());
                // Any save, even one with no changes, marks the details as not correct for the
                // submit request.
                detailsCorrect = false;
                setData(checklist);
                dialog.dismiss();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Each vernacular field, on gaining focus, passes the trimmed English text, itself and a
        // locale derived from the user's state code and AC number to FormsMethod.translitration;
        // an IOException is only printed.
        etName1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    try {
                        FormsMethod.translitration(etName.getText().toString().trim(), etName1, FormsMethod.getLocale(getApplicationContext(), cdacUser.getsTCODE(), String.valueOf(cdacUser.getaCNO())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        etLastNameV1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    try {
                        FormsMethod.translitration(etLastName.getText().toString().trim(), etLastNameV1, FormsMethod.getLocale(getApplicationContext(), cdacUser.getsTCODE(), String.valueOf(cdacUser.getaCNO())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        etRlnName1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    try {
                        FormsMethod.translitration(etRlnName.getText().toString().trim(), etRlnName1, FormsMethod.getLocale(getApplicationContext(), cdacUser.getsTCODE(), String.valueOf(cdacUser.getaCNO())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        etRlnLastName1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    try {
                        FormsMethod.translitration(etRlnLastName.getText().toString().trim(), etRlnLastName1, FormsMethod.getLocale(getApplicationContext(), cdacUser.getsTCODE(), String.valueOf(cdacUser.getaCNO())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Acts only for the newly checked button; the button being unchecked reports false and changes
     * nothing, so the currently checked gender alone decides visibility.
     */
    public static void showWifeOnly(RadioButton rbHusband, RadioButton rbWife, RadioButton rbGuru, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            rbHusband.setVisibility(View.GONE);
            rbWife.setVisibility(View.VISIBLE);
            rbGuru.setVisibility(View.GONE);
        }
    }

    public static void showHusbandOnly(RadioButton rbHusband, RadioButton rbWife, RadioButton rbGuru, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            rbHusband.setVisibility(View.VISIBLE);
            rbWife.setVisibility(View.GONE);
            rbGuru.setVisibility(View.GONE);
        }
    }

    public static void showAllRelations(RadioButton rbHusband, RadioButton rbWife, RadioButton rbGuru, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            rbHusband.setVisibility(View.VISIBLE);
            rbWife.setVisibility(View.VISIBLE);
            rbGuru.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the stored qualifying date and calls callQualifyingAPI only when none is stored. Any
     * exception is swallowed, so qualifyingYear keeps whatever the read produced.
     */
    public final void loadQualifyingYear() {
        try {
            qualifyingYear = PreferenceHelper.getStringPreference(getApplicationContext(), "qualifying_year_form6");
            if (TextUtils.isEmpty(qualifyingYear)) {
                callQualifyingAPI();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Edits age and DOB and lets the user crop a DOB document; the record changes only when save
     * passes validation.
     */
    public void showAlertDialog2(ChecklistDetail checklist) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getLayoutInflater().inflate(R.layout.dialog_check_edit2, null));

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();

        EditText etAge = dialog.findViewById(R.id.et_check_age);
        // Publishing the dialog's DOB field through dobEditText is what lets onDateSet fill it.
        dobEditText = dialog.findViewById(R.id.et_check_dob);
        TextView tvAge1 = dialog.findViewById(R.id.tv_uploadAgeDoc);
        Button btnSave = dialog.findViewById(R.id.btn_save);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);

        etAge.setText(checklist.getApplicantAge());
        dobEditText.setText(checklist.getApplicantDOB());

        TextView tvOtherDocument =  dialog.findViewById(R.id.tvOtherDocumentAge);
        EditText edtOtherDocument = dialog.findViewById(R.id.edtOtherDocumentAge);

        // A selected item whose text starts with "22" reveals the free-text document box; any
        // other item hides it.
        AppCompatSpinner spinner = dialog.findViewById(R.id.spinnerAgeDocument);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String ageDoc = parent.getSelectedItem().toString();
                if(ageDoc.startsWith("22")) {
                    tvOtherDocument.setVisibility(View.VISIBLE);
                    edtOtherDocument.setVisibility(View.VISIBLE);
                }else{
                    tvOtherDocument.setVisibility(View.GONE);
                    edtOtherDocument.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The picker opens with the age limit, through showDatePicker(true).
        dobEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(true);
            }
        });

        // Target 2 routes the next crop into dobDocument only; it reaches the record on save.
        tvAge1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageTarget = 2;
                onSelectImageClick();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Position 0 counts as no selection. The free-text box is required only while
                    // isShown is true, which needs the box and all its parents to be visible.
                    if(spinner.getSelectedItemPosition() <=0){
                        showToastMessage(getString(R.string.please_select_birthdoc));
                    }else if (edtOtherDocument.isShown() && TextUtils.isEmpty(edtOtherDocument.getText().toString().trim())) {
                        edtOtherDocument.setError(v.getContext().getString(R.string.please_type_agedoc));
                        edtOtherDocument.requestFocus();
                    } else {
                        // The chosen document type and free text are checked but not written to
                        // the record. The DOB flag is set on every save, whether or not a new
                        // document was cropped.
                        checklist.setApplicantAge(String.valueOf(etAge.getText().toString().trim()));
                        checklist.setApplicantDOB(dobEditText.getText().toString().trim());
                        checklist.setApplicantDOBDocument(dobDocument);
                        dobDocumentUpdated = true;
                        setData(checklist);
                        dialog.dismiss();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Runs after both save and close. After a save dobDocument already equals the record's
        // value; after a close it drops a crop that was never saved.
        dialog.setOnDismissListener(dialogInterface -> dobDocument = checklist.getApplicantDOBDocument());

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens the DOB picker at today's date. With ageCheck the latest selectable date is the
     * qualifying date's month and day in the year 18 years earlier; without it the limit is the
     * current time.
     */
    public final void showDatePicker(boolean ageCheck) {
        calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new MyDatePickerDialog(context(), dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE));
        if (ageCheck) {
            // Reads the stored qualifying date again, so a value saved since onCreate is used.
            loadQualifyingYear();
            Calendar calendarSelected = Calendar.getInstance();
            try {
                calendarSelected.setTime(Objects.requireNonNull(GetRevisionYearResponseModel.dateFormat.parse(qualifyingYear)));
            } catch (Exception ex) {
                calendarSelected.set(Calendar.YEAR, 2022);
                calendarSelected.set(Calendar.MONTH, 0);
                calendarSelected.set(Calendar.DATE, 1);
            }
            // latest allowed date of birth: 18 years before the qualifying date
            DateTime dateTime = new DateTime(calendarSelected.getTime());
            DateTime latestBirth = dateTime.minusYears(18);
            // Only the year comes from the Joda result; month and day are taken from the
            // qualifying date itself. For a qualifying date of 1 January 2025 the limit becomes 1
            // January 2007.
            int mYear = latestBirth.getYear();
            int mMonth = calendarSelected.get(Calendar.MONTH);
            int mDay = calendarSelected.get(Calendar.DATE);

            calendar.set(Calendar.YEAR, mYear);
            calendar.set(Calendar.MONTH, mMonth);
            calendar.set(Calendar.DATE, mDay);

            datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        } else {
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        }

        datePickerDialog.show();
    }

    /**
     * Edits the address fields and part number and lets the user crop an address document; like
     * the age dialog, it changes the record only on a valid save.
     */
    public void showAlertDialog3(ChecklistDetail checklist) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getLayoutInflater().inflate(R.layout.dialog_check_edit3, null));

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();

        final EditText etHouse = dialog.findViewById(R.id.et_check_house);
        final EditText etHouseV = dialog.findViewById(R.id.et_check_houseV1);
        final EditText etStreet = dialog.findViewById(R.id.et_check_street);
        final EditText etStreetV = dialog.findViewById(R.id.et_check_streetV1);
        final EditText etPost = dialog.findViewById(R.id.et_check_postoffc);
        final EditText etPostV = dialog.findViewById(R.id.et_check_postoffcV1);
        final EditText etVil = dialog.findViewById(R.id.et_check_village);
        final EditText etVilV = dialog.findViewById(R.id.et_check_villageV1);
        final EditText etTeh = dialog.findViewById(R.id.et_check_tehsil);
        final EditText etTehV = dialog.findViewById(R.id.et_check_tehsilV1);
        final EditText etPin = dialog.findViewById(R.id.et_check_pincode);
        final EditText etPart = dialog.findViewById(R.id.et_check_part);

        final TextView tvAddDoc = dialog.findViewById(R.id.tv_uploadAddrDoc);
        final Button btnSave = dialog.findViewById(R.id.btn_save);
        final ImageView ivClose = dialog.findViewById(R.id.iv_close);

        etHouse.setText(checklist.getApplicantHouseNo());
        etHouseV.setText(checklist.getApplicantHouseNoV());
        etStreet.setText(checklist.getApplicantStreetArea());
        etStreetV.setText(checklist.getApplicantStreetAreaV());
        etPost.setText(checklist.getApplicantPost());
        etPostV.setText(checklist.getApplicantPostV());
        etVil.setText(checklist.getApplicantVillage());
        etVilV.setText(checklist.getApplicantVillageV());
        etTeh.setText(checklist.getApplicantTehsil());
        etTehV.setText(checklist.getApplicantTehsilV());
        etPin.setText(checklist.getApplicantPinCode());
        etPart.setText(String.valueOf(checklist.getApplicantPartNo()));


        TextView tvOtherDocument =  dialog.findViewById(R.id.tvOtherDocumentAddress);
        EditText edtOtherDocument = dialog.findViewById(R.id.edtOtherDocumentAddress);

        // The same rule as the age dialog: an item starting with "22" makes the free-text box
        // visible and therefore required.
        AppCompatSpinner spinner = dialog.findViewById(R.id.spinnerAddressDocument);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String addressDoc = parent.getSelectedItem().toString();
                if(addressDoc.startsWith("22")) {
                    tvOtherDocument.setVisibility(View.VISIBLE);
                    edtOtherDocument.setVisibility(View.VISIBLE);
                }else{
                    tvOtherDocument.setVisibility(View.GONE);
                    edtOtherDocument.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The same focus-triggered transliteration as the details dialog, applied here to house,
        // street, post office, village and tehsil.
        etHouseV.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    try {
                        FormsMethod.translitration(etHouse.getText().toString().trim(), etHouseV, FormsMethod.getLocale(getApplicationContext(), cdacUser.getsTCODE(), String.valueOf(cdacUser.getaCNO())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        etStreetV.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    try {

                        FormsMethod.translitration(etStreet.getText().toString().trim(), etStreetV, FormsMethod.getLocale(getApplicationContext(), cdacUser.getsTCODE(), String.valueOf(cdacUser.getaCNO())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        etPostV.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    try {
                        FormsMethod.translitration(etPost.getText().toString().trim(), etPostV, FormsMethod.getLocale(getApplicationContext(), cdacUser.getsTCODE(), String.valueOf(cdacUser.getaCNO())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });


        etVilV.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    try {
                        FormsMethod.translitration(etVil.getText().toString().trim(), etVilV, FormsMethod.getLocale(getApplicationContext(), cdacUser.getsTCODE(), String.valueOf(cdacUser.getaCNO())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        etTehV.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    try {

                        FormsMethod.translitration(etTeh.getText().toString().trim(), etTehV, FormsMethod.getLocale(getApplicationContext(), cdacUser.getsTCODE(), String.valueOf(cdacUser.getaCNO())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Target 3 routes the next crop into addressDocument only; it reaches the record on save.
        tvAddDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageTarget = 3;
                onSelectImageClick();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checks run in order: a document type, then the free text if shown, then a
                // numeric part number. A failure at any step writes nothing to the record.
                if(spinner.getSelectedItemPosition() <=0){
                    showToastMessage(getString(R.string.please_select_birthdoc));
                }else if (edtOtherDocument.isShown() && TextUtils.isEmpty(edtOtherDocument.getText().toString().trim())) {
                    edtOtherDocument.setError(v.getContext().getString(R.string.please_type_addressdoc));
                    edtOtherDocument.requestFocus();
                } else {
                    int partNo;
                    try {
                        partNo = Integer.parseInt(etPart.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        etPart.requestFocus();
                        return;
                    }
                    checklist.setApplicantHouseNo(etHouse.getText().toString().trim());
                    checklist.setApplicantHouseNoV(etHouseV.getText().toString().trim());
                    checklist.setApplicantStreetArea(etStreet.getText().toString().trim());
                    checklist.setApplicantStreetAreaV(etStreetV.getText().toString().trim());
                    checklist.setApplicantPost(etPost.getText().toString().trim());
                    checklist.setApplicantPostV(etPostV.getText().toString().trim());
                    checklist.setApplicantVillage(etVil.getText().toString().trim());
                    checklist.setApplicantVillageV(etVilV.getText().toString().trim());
                    checklist.setApplicantTehsil(etTeh.getText().toString().trim());
                    checklist.setApplicantTehsilV(etTehV.getText().toString().trim());
                    checklist.setApplicantPinCode(etPin.getText().toString().trim());
                    // The part number was parsed before any field was written; an empty or
                    // non-numeric part number keeps the dialog open.
                    checklist.setApplicantPartNo(partNo);

                    checklist.setApplicantAddressDocument(addressDocument);
                    // Stores the text before the first '-' of the chosen item, so an item "A-B"
                    // gives "A", and an item without '-' is stored whole.
                    checklist.setApplicantAddressDocumentType(spinner.getSelectedItem().toString().split("-")[0]);
                     addressDocumentUpdated = true;
                    setData(checklist);
                    dialog.dismiss();
                }
            }
        });

        // Restores addressDocument from the record on every dismissal, dropping a crop that was
        // not saved.
        dialog.setOnDismissListener(dialogInterface -> addressDocument = checklist.getApplicantAddressDocument());

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows a bitmap in a zoomable view limited to 4x, with zoom and close buttons. Its int
     * parameter shadows the field of the same name, so opening a viewer leaves the crop target
     * unchanged.
     */
    public void showAlertDialogImage(Bitmap imageBitmap, final int imageTarget) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getLayoutInflater().inflate(R.layout.dialog_image, null));

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        dialog.show();

        final TouchImageView touchImage = dialog.findViewById(R.id.iv_image);
        final ImageView ivZoomIn = dialog.findViewById(R.id.iv_zoom_in);
        final ImageView ivZoomOut = dialog.findViewById(R.id.iv_zoom_out);
        final ImageView ivClose = dialog.findViewById(R.id.iv_close);
        final CheckBox cbImageTrue = dialog.findViewById(R.id.cb_image_view);

        touchImage.setImageBitmap(imageBitmap);
        touchImage.setMaxZoom(4f);
        ivZoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                touchImage.zoomIn();
            }
        });
        ivZoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                touchImage.zoomOut();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Negative-button handler for the submit confirmation; cancelling leaves the screen as it was.
     */
    public static void cancelDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }

    /**
     * Checks the network, the loaded record, the Available-visit documents and answers, the
     * duplicate count and the remark, in that order. It stops at the first failure with a message,
     * then asks for confirmation before confirmSubmit sends anything.
     */
    public void submitClick(View v) {
        try {
            // An exception from the network check is ignored, and validation goes on.
            if (!Utils.isNetworkAvailable(this)) {
                showCustomToast(getResources().getString(R.string.no_internet));
                return;
            }
        } catch (Exception ex) {
        }
        // A null record means loadData never succeeded, so there is nothing to submit.
        if (checklistDetail == null) {
            showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_network));
            return;
        }

        // Documents and their two radio answers are required only when the visit result is
        // Available.
        if (((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId() == findViewById(R.id.radioAvailable).getId()) {
            if (TextUtils.isEmpty(dobDocument)) {
                showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_doc_dob));
                return;
            }
            if (((RadioGroup) findViewById(R.id.rg_dob)).getCheckedRadioButtonId() == -1) {
                showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_check_dob));
                return;
            }
            if (TextUtils.isEmpty(addressDocument)) {
                showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_doc_addr));
                return;
            }
            if (((RadioGroup) findViewById(R.id.rg_address)).getCheckedRadioButtonId() == -1) {
                showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_check_addr));
                return;
            }
        }

        // A count that is not an integer, including an empty one, is replaced with "0", so the
        // request reports no duplicates; "2" is kept and counts as a duplicate.
        try {
            Integer.parseInt(edit_check_application_count.getText().toString());
        } catch (Exception ex) {
            edit_check_application_count.setText("0");
        }

        // The remark is required for every visit result, and is checked after the count has been
        // normalised.
        if (TextUtils.isEmpty(edit_chk_remark.getText().toString().trim())) {
            showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_remark));
            return;
        }

        String submitMessage1 = getResources().getString(R.string.text_proceed_verification);
        String submitMessage2 = getResources().getString(R.string.text_proceed_without_verification);
        // The confirmation text depends on the correct box: checked gives the
        // proceed-with-verification message, unchecked gives the without-verification one.
        if (!((CheckBox) findViewById(R.id.chk_chk_correct)).isChecked()) {
            submitMessage2 = submitMessage2;
        } else {
            submitMessage2 = submitMessage1;
        }

        // The dialog cannot be dismissed without a button, so the user either proceeds to
        // confirmSubmit or cancels.
        new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.submit_form)).setMessage(submitMessage2).setPositiveButton(getResources().getString(R.string.btn_proceed), (dialogInterface, i) -> {
            confirmSubmit(dialogInterface, i);
        }).setNegativeButton(getResources().getString(R.string.btn_cancel), (dialogInterface, i) -> {
            cancelDialog(dialogInterface, i);
        }).setCancelable(false).show();
    }

    /**
     * Builds the request from the record, the screen's radio groups and the update flags, then
     * posts it. On success it saves a reduced record and closes the screen. The progress dialog
     * shown first is hidden in both callbacks.
     */
    private void confirmSubmit(DialogInterface dialog, int id) {
        showProgressDialog();
        CheckForm6Request request = new CheckForm6Request();
        request.setRefNO(checklistDetail.getRefNo());
        request.setFormType(checklistDetail.getFormType());
        // For an Available visit, the address and age answers become "true" only when the matching
        // same-as-record button is checked, and the record's documents are sent; aGEPROOF and
        // IsAgeProofOk carry the same answer.
        if (((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId() == findViewById(R.id.radioAvailable).getId()) {
            request.setIsAddressConfirmed(((RadioGroup) findViewById(R.id.rg_address)).getCheckedRadioButtonId() == findViewById(R.id.rb_same).getId() ? "true" : "false");
            request.setaGEPROOF(((RadioGroup) findViewById(R.id.rg_dob)).getCheckedRadioButtonId() == findViewById(R.id.rb_dob_same).getId() ? "true" : "false");
            request.setIsAgeProofOk(((RadioGroup) findViewById(R.id.rg_dob)).getCheckedRadioButtonId() == findViewById(R.id.rb_dob_same).getId() ? "true" : "false");
            request.setApplicantAddressDocument(checklistDetail.getApplicantAddressDocument());
            request.setApplicantDOBDocument(checklistDetail.getApplicantDOBDocument());
        } else {
            // For any other visit result the answers are "false", and each document is the
            // nodocument drawable compressed as JPEG at quality 100 and base64-encoded.
            request.setIsAddressConfirmed("false");
            request.setaGEPROOF("false");
            request.setIsAgeProofOk("false");
            Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.nodocument)).getBitmap();
            ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos1);
            request.setApplicantAddressDocument(Utils.convertToBase64(baos1.toByteArray()));

            bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.nodocument)).getBitmap();
            baos1 = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos1);
            request.setApplicantDOBDocument(Utils.convertToBase64(baos1.toByteArray()));
        }

        // The valid-photo answer is always "true", whatever the visit result.
        request.setIsValidPhotoAttatched("true");
        // The report label follows the checked visit button: Available, Absent, Shifted, Dead or
        // No such person. No checked button, or one not in that list, sends an empty label.
        if (-1 == ((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId()) {
            request.setbLOReport("");
        } else {
            request.setbLOReport(((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId() == findViewById(R.id.radioAvailable).getId() ? "Available" : ((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId() == findViewById(R.id.radioAbsent).getId() ? "Absent" : ((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId() == findViewById(R.id.radioShifted).getId() ? "Shifted" : ((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId() == findViewById(R.id.radioDead).getId() ? "Dead" : ((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId() == findViewById(R.id.radioNo).getId() ? "No such person" : "");
        }
        request.setNoOfDuplicateApplications(edit_check_application_count.getText().toString());
        // Both answers come from detailsCorrect, so they are either both "true" or both "false".
        request.setIsApplicantDeatailsCorrect(String.valueOf(detailsCorrect));
        request.setIsSpellingsCorrect(String.valueOf(detailsCorrect));
        // Duplicate found is true for any count text other than exactly "0", so "2" and "02" both
        // count.
        request.setIsDuplicateFound(!"0".equals(edit_check_application_count.getText().toString()));
        // The BLO name is the logged-in user's name, trimmed.
        request.setbLOName(cdacUser.getnAME().trim());
        request.setFirstName(checklistDetail.getApplicantName());
        request.setFirstNameV1(checklistDetail.getApplicantNameV());
        request.setLastName(checklistDetail.getApplicantLastName());
        request.setLastNameV1(checklistDetail.getApplicantLastNameV());
        request.setGender(checklistDetail.getApplicantGender());
        request.setdOB(checklistDetail.getApplicantDOB());
        request.setAge(checklistDetail.getApplicantAge());
        request.setrLNFirstName(checklistDetail.getApplicantRelativeName());
        request.setrLNFirstNameV1(checklistDetail.getApplicantRelativeNameV());
        request.setrLNLastName(checklistDetail.getApplicantRelativeLastName());
        request.setrLNLastNameV1(checklistDetail.getApplicantRelativeLastNameV());
        request.setrLNType(checklistDetail.getApplicantRelativeType());
        request.setHouseNo(checklistDetail.getApplicantHouseNo());
        request.setStreetArea(checklistDetail.getApplicantStreetArea());
        request.setPostOffice(checklistDetail.getApplicantPost());
        request.setDistrict(checklistDetail.getApplicantDistrict());
        request.setHouseNoV1(checklistDetail.getApplicantHouseNoV());
        request.setStreetAreaV1(checklistDetail.getApplicantStreetAreaV());
        request.setPostOfficeV1(checklistDetail.getApplicantPostV());
        request.setDistrictV1("");
        request.setTehsil(checklistDetail.getApplicantTehsil());
        request.setTehsilV1(checklistDetail.getApplicantTehsilV());
        request.seteMAILID(checklistDetail.getApplicantEmailID());
        request.setmOBILENO(checklistDetail.getApplicantMobile());
        request.setPinCode(checklistDetail.getApplicantPinCode());
        request.setbLORemarks(edit_chk_remark.getText().toString().trim());
        // The age declaration comes from ageDocument rather than from the record, since a cropped
        // one is kept only in that field.
        request.setApplicantPhotoUpdated(photoUpdated);
        request.setApplicantPhoto(checklistDetail.getApplicantPhoto());
        request.setAddressDocumentUpdated(addressDocumentUpdated);
        request.setAgeDeclarationDocumentUpdated(ageDocumentUpdated);
        request.setAgeDeclarationDocument(ageDocument);
        request.setDOBDocumentUpdated(dobDocumentUpdated);
        request.setrLNEPIC(checklistDetail.getrLNEPIC());

        // A reduced copy of the record for saveChecklist, which runs only after a successful
        // submit.
        ChecklistDetail newObj = new ChecklistDetail();
        newObj.setRefNo(checklistDetail.getRefNo());
        newObj.setApplicantEPIC(checklistDetail.getApplicantEPIC());
        newObj.setFormType(checklistDetail.getFormType());
        // Keeps the trimmed text before the first '-' of the state, so "X - Y" becomes "X"; a
        // state without '-' is kept whole.
        newObj.setApplicantState(checklistDetail.getApplicantState().split("-")[0].trim());
        newObj.setApplicantAC(checklistDetail.getApplicantAC());
        newObj.setApplicantPartNo(checklistDetail.getApplicantPartNo());
        newObj.setApplicantSrNoInPart(checklistDetail.getApplicantSrNoInPart());
        newObj.setApplicantName(checklistDetail.getApplicantName());
        newObj.setApplicantNameV(checklistDetail.getApplicantNameV());
        newObj.setApplicantDOB(checklistDetail.getApplicantDOB());
        newObj.setApplicantGender(checklistDetail.getApplicantGender());
        newObj.setApplicantAge(checklistDetail.getApplicantAge());
        // Relative first and last names are joined with a space; a null part appears as the text
        // null.
        newObj.setApplicantRelativeName(checklistDetail.getApplicantRelativeName() + " " + checklistDetail.getApplicantRelativeLastName());
        newObj.setApplicantRelativeType(checklistDetail.getApplicantRelativeType());
        // The BLO mobile comes from the logged-in user, not from the record.
        newObj.setBlo_mobile(cdacUser.getmOBILENO());
        try {
            JSONObject jsonObject = new JSONObject(new Gson().toJson(request));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RestClient apiService = ApiClient.getBloNetClient().create(RestClient.class);
        // The call carries the user's access token, state code, AC and part numbers as text, and
        // the form type from the intent.
        Call<CheckForm6Response> form6Call = apiService.postChecklistForm6("YOUR_SERVER_KEY", cdacUser.getaCCESSTOKEN(), cdacUser.getsTCODE(), String.valueOf(cdacUser.getaCNO()), String.valueOf(cdacUser.getpARTNO()), formType, request);
        form6Call.enqueue(new Callback<CheckForm6Response>() {
            @Override
            public void onResponse(Call<CheckForm6Response> call, Response<CheckForm6Response> response) {
                hideProgressDialog();
                // Success needs both an HTTP success status and the body's own success flag. Any
                // other outcome logs the error body, or the body's message when there is none,
                // and shows a server error, and the screen stays open for a retry.
                if (response.isSuccessful() && response.body().getIsSuccess()) {
                    try {
                        HashMap<String, Object> logData = new HashMap<>();
                        // The log entry is keyed by the current time in milliseconds and holds
                        // form type, reference, report, remarks and an outcome joined by '|'; a
                        // logging failure is ignored.
                        logData.put(String.valueOf(System.currentTimeMillis()), String.format("%1$s|%2$s|%3$s|%4$s|%5$s", request.getFormType(), request.getRefNO(), (request.getbLOReport()), (request.getbLORemarks()), ("Success")));
                        FirebaseLogger.logInFirebase(getLoggedUserDetails(), "blo_checklist", logData);
                    } catch (Exception ex) {
                    }
                    showCustomToast(response.body().getMessage());
                    // saveChecklist is asynchronous, so the screen finishes without waiting for
                    // it; the caller receives RESULT_OK with the original intent.
                    saveChecklist(newObj);
                    setResult(Activity.RESULT_OK, getIntent());
                    finish();
                } else {
                    try {
                        HashMap<String, Object> logData = new HashMap<>();
                        // The outcome here is the error body, or else the body's message, or else
                        // an empty string.
                        logData.put(String.valueOf(System.currentTimeMillis()), String.format("%1$s|%2$s|%3$s|%4$s|%5$s", request.getFormType(), request.getRefNO(), (request.getbLOReport()), (request.getbLORemarks()), (response.errorBody() != null ? response.errorBody().string() : String.valueOf(response.body() != null ? response.body().getMessage() : ""))));
                        FirebaseLogger.logInFirebase(getLoggedUserDetails(), "blo_checklist", logData);
                    } catch (Exception ex) {
                    }
                    showSnackBar(getWindow().getDecorView().getRootView(), getString(R.string.error_connecting_server) + "");
                }
            }

            @Override
            public void onFailure(Call<CheckForm6Response> call, Throwable t) {
                hideProgressDialog();
                showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_network));
            }
        });
    }

    /**
     * Serializes the record with Gson, encrypts the JSON with DecryptionInterceptor.encrypt, and
     * posts the wrapped result with the stored "token" preference through the client with
     * decryption. The response is not inspected, and any failure, whether thrown while building or
     * reported by the call, is only logged.
     */
    public final void saveChecklist(ChecklistDetail newObj) {
        try {
            String token = PreferenceHelper.getStringPreference(this, "token");
            Gson gson = new GsonBuilder().create();
            Type myType = new TypeToken<ChecklistDetail>() {
            }.getType();
            String jsonStr = gson.toJson(newObj, myType);
            EncryptedRequest encryptedRequest = new EncryptedRequest(DecryptionInterceptor.encrypt(jsonStr));
            Call<ResponseBody> call = ApiClient.getClientWithDecryption().create(RestClient.class).saveChecklist1(token, encryptedRequest);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    response.body();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (Exception ex) {
            Log.e("Error", String.valueOf(ex.getMessage()));
            ex.printStackTrace();
        }
    }

    /**
     * Requests the record for the current reference and form type with the user's credentials and
     * an empty last argument. A successful response with a body goes to setData; any other outcome
     * leaves checklistDetail as it was and shows the network error.
     */
    public final void loadData() {
        showProgressDialog();
        RestClient apiService = ApiClient.getBloNetClient().create(RestClient.class);
        Call<ChecklistDetail> call = apiService.getChecklistDetail("YOUR_SERVER_KEY", cdacUser.getaCCESSTOKEN(), cdacUser.getsTCODE(), cdacUser.getaCNO(), cdacUser.getpARTNO(), refNumber, formType, "");
        call.enqueue(new Callback<ChecklistDetail>() {
            @Override
            public void onResponse(Call<ChecklistDetail> call, Response<ChecklistDetail> response) {
                hideProgressDialog();
                if (response.isSuccessful() && response.body() != null) {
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

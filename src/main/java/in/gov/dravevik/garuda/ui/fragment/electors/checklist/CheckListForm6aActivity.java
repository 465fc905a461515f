/*
 * Loads one checklist record from the server, shows the applicant's details, photo and documents,
 * lets the field officer correct them, and submits a verification report for it. onCreate reads a
 * reference and a form type from the intent, loadData fetches the ChecklistDetail, and setData
 * keeps it in checklistDetail and fills the views. The edit dialog and the cropper results change
 * that same object. submitClick checks the form and asks for confirmation. submitForm then builds
 * a CheckForm6Request from the object, the radio groups and the text fields, posts it, and on
 * success sends a reduced copy through saveChecklistLocally and closes the screen. The flags
 * photoUpdated, passportUpdated and applicantDetailsCorrect carry the officer's changes into the
 * request. pendingImageType has to be set before the cropper is launched.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.checklist;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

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
import in.gov.dravevik.garuda.model.userModel.CdacUserModel;
import in.gov.dravevik.garuda.utility.DecryptionInterceptor;
import in.gov.dravevik.garuda.utility.PreferenceHelper;
import in.gov.dravevik.garuda.utility.Utils;
import in.gov.dravevik.garuda.utility.customView.TouchImageView;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One screen instance handles exactly one checklist record, chosen by the reference and form type
 * it receives at creation; all later calls read and change that record through checklistDetail.
 */
public class CheckListForm6aActivity extends BaseLocationActivity {
    /**
     * The count field feeds the duplicate-application count and the duplicate flag in the request;
     * the remark field must be non-blank before submitClick will continue.
     */
    @BindView(R.id.edit_check_application_count)
    public EditText edit_check_application_count,edit_chk_remark;
    /**
     * When this checkbox is checked the llAge22 section is shown; the listener that does this is
     * attached in setData.
     */
    @BindView(R.id.chk_chk_age22)
    public CheckBox chk_chk_age22;
    @BindView(R.id.iv_camera)
    public ImageView ivCamera,ivEdit1,ivUser;
    /**
     * The labels are filled by setData; most show the plain value and its V variant on two lines.
     */
    @BindView(R.id.tv_check_house)
    public TextView  tvHouse,tvStreet,tvPostOffice,tvVillage,tvPart,tvPinCode,
            tvName,tvRef,tvGender,tvRlnName,tvAge,tv_viewDob,tvDob,
            tvEmail,tvMobile,tvUploadAge22,tvRlnType,tvVerificationDate,tvViewAddr,tvViewAge22;
    @BindView(R.id.ll_age22)
    public LinearLayout llAge22,ll_viewDob,ll_viewAddress;

    /**
     * photoBase64 and passportDocument receive base64 text from the cropper or the server;
     * ageDeclarationDocument is only used to decide whether tvViewAge22 stays visible.
     */
    public String photoBase64 = "",ageDeclarationDocument,passportDocument;
    // 1 = applicant photo, 2 = passport document
    public int pendingImageType = 0, currentYear;
    /**
     * The date listener below writes the picked date into this calendar before it formats it, so
     * the calendar holds the last picked date.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * dateSetListener writes into this field, so it must point at an EditText before any picker
     * using that listener is shown.
     */
    public EditText dobInput;

    public DatePickerDialog.OnDateSetListener dateSetListener = (view, year, month, day) -> {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        // Calendar months start at zero, hence the +1, and each part is padded to two digits; for
        // example, day 5 with month index 0 gives the prefix 05/01/.
        dobInput.setText(String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH)) +"/"+String.format("%02d", calendar.get(Calendar.MONTH) + 1) +"/"+String.format("%02d", calendar.get(Calendar.YEAR)));
        // The dd/MM/yyyy text is passed through Utils.parseDateOfForm and its result replaces the
        // field content, so the field ends up in whatever format that helper returns.
        String Date= Utils.parseDateOfForm(dobInput.getText().toString());
        dobInput.setText(Date);
    };

    /**
     * photoUpdated and passportUpdated become true only after a successful crop of that kind and
     * are sent as-is; applicantDetailsCorrect starts true and becomes false once the edit dialog
     * is saved.
     */
    public boolean photoUpdated = false,passportUpdated=false,ageProofConfirmed=false,applicantDetailsCorrect=true;
    /**
     * Filled in onCreate; supplies the state code, AC number, part number, access token, officer
     * name and mobile used by every request here.
     */
    public CdacUserModel cdacUser;
    /**
     * Both come from intent extras; formType must not be null because onCreate upper-cases it for
     * the toolbar title.
     */
    public String checklistRef = "", formType = "";
    /**
     * Stays null until loadData gets a usable response, which is why the clicks, the crop result
     * and submitClick check it first.
     */
    public ChecklistDetail checklistDetail = null;

    /**
     * These static helpers let the anonymous listeners and Retrofit callbacks reach the activity's
     * state through an explicit instance.
     */
    public static CdacUserModel getCdacUser(CheckListForm6aActivity activity) {
        return activity.cdacUser;
    }

    public static String getFormType(CheckListForm6aActivity activity) {
        return activity.formType;
    }

    public static void saveDetail(CheckListForm6aActivity activity, ChecklistDetail detail) {
        activity.saveChecklistLocally(detail);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checklistform6a);
        // Binding has to follow setContentView so the @BindView fields and @OnClick handler
        // resolve against the inflated layout.
        ButterKnife.bind(this);
        cdacUser = getCDACUserDetails();
        // "int_chk_ref" picks the record and "int_chk_form" the form type; both are passed
        // unchanged to the detail request.
        checklistRef = getIntent().getStringExtra("int_chk_ref");
        formType = getIntent().getStringExtra("int_chk_form");

        setUpToolbar(getResources().getString(R.string.nav_checklist)+" - "+formType.toUpperCase(),true);
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Without a network the fetch is never started, so checklistDetail stays null and
        // submitting later only shows the network error.
        if (Utils.isNetworkAvailable(this)) {
            loadData();
        } else {
            showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.no_internet));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the cropper's request code is handled; any other result is ignored here after the
        // base class sees it.
        switch (requestCode) {
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                CropImageView.CropResult result = CropImage.getActivityResult(data);
                // On RESULT_OK the cropper's output file path is read and turned into base64 for
                // the branch chosen below.
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();
                    String imagePath = resultUri.getPath();
                    // pendingImageType is set in onClick just before the cropper starts, so it
                    // decides where the cropped image goes. 1 replaces the applicant photo and
                    // marks it updated; 2 stores the passport document and marks it updated. Any
                    // other value drops the image.
                    if(pendingImageType == 1){
                        photoUpdated = true;
                        ivUser.setImageURI(resultUri);
                        photoBase64 = Utils.getBase64FromImage(imagePath);
                        // submitForm reads the photo from checklistDetail, not from photoBase64,
                        // so this write is what sends the new photo; before the record has loaded
                        // the photo is shown but not kept in a model.
                        if (checklistDetail != null) checklistDetail.setApplicantPhoto(photoBase64);
                    }else if(pendingImageType == 2){
                        passportUpdated = true;
                        passportDocument = Utils.getBase64FromImage(imagePath);
                        // As with the photo, submitForm takes the passport image from
                        // checklistDetail, so this write is what puts it into the request.
                        if (checklistDetail != null) checklistDetail.setApplicantPassportDocument(passportDocument);
                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    // On a cropper error its message is shown; a plain cancel falls through both
                    // branches and changes nothing.
                    Exception error = result.getError();
                    showSnackBar(ivUser, error.getMessage());
                }
                break;
        }
    }

    /**
     * Starts the cropper with default options; its result comes back to onActivityResult under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE, and the caller must set pendingImageType first.
     */
    public void onSelectImageClick() {
        CropImage.activity()
                .start(this);

    }

    /**
     * Called with the loaded record and again after an edit-dialog save, so every label is
     * refreshed from the model each time. The whole fill sits in one try block: any exception
     * stops it partway and is only printed, leaving the rest of the labels as they were.
     */
    public void setData(ChecklistDetail model) {
        try {
            checklistDetail = model;
            //set data here
            if(!TextUtils.isEmpty(model.getApplicantPhoto())) {
                Bitmap bmp = Utils.getImageFromBase64(model.getApplicantPhoto());
                if (bmp == null) {
                    ivUser.setImageDrawable(getResources().getDrawable(R.drawable.placeholder_b));
                } else {
                    ivUser.setImageBitmap(bmp);
                }
            }

            // Missing last names become empty strings so the name lines never print the word null
            // for them; the relative last names below are checked only for null.
            String LastName=!TextUtils.isEmpty(model.getApplicantLastName())?model.getApplicantLastName():"";
            String LastNameV=!TextUtils.isEmpty(model.getApplicantLastNameV())?model.getApplicantLastNameV():"";
            String RelativeLastName=model.getApplicantRelativeLastName()!=null?model.getApplicantRelativeLastName():"";
            String RelativeLastNameV=model.getApplicantRelativeLastNameV()!=null?model.getApplicantRelativeLastNameV():"";
            // The first line is the plain name and surname, the second their V variants, joined
            // with a single space.
            tvName.setText(model.getApplicantName()+" "+LastName+"\n"+model.getApplicantNameV()+" "+LastNameV);
            tvRef.setText(model.getRefNo());
            tvGender.setText(model.getApplicantGender());
            tvRlnName.setText(model.getApplicantRelativeName()+" "+RelativeLastName+"\n"+model.getApplicantRelativeNameV()+" "+RelativeLastNameV);
            tvAge.setText(model.getApplicantAge());
            tvDob.setText(Utils.parseFormDate(model.getApplicantDOB()));
            tvEmail.setText(model.getApplicantEmailID());
            tvMobile.setText(model.getApplicantMobile());
            // Each address label pairs the plain value with its V variant, one per line.
            tvHouse.setText(model.getApplicantHouseNo()+"\n"+model.getApplicantHouseNoV());
            tvStreet.setText(model.getApplicantStreetArea()+"\n"+model.getApplicantStreetAreaV());
            tvPostOffice.setText(model.getApplicantPost()+"\n"+model.getApplicantPostV());
            tvVillage.setText(model.getApplicantVillage()+"\n"+model.getApplicantVillageV());
            tvPinCode.setText(model.getApplicantPinCode());
            // The part number is numeric in the model, hence String.valueOf before it is shown.
            tvPart.setText(String.valueOf(model.getApplicantPartNo()));

            // photoBase64 is reset from the model on every call, which keeps it in step with
            // checklistDetail after an edit or a crop.
            photoBase64 = model.getApplicantPhoto();
            ageDeclarationDocument = model.getAgeDeclarationDocument();
            // The DOB and address "view" links are shown only when the record carries that
            // document; onClick checks again before decoding.
            if(TextUtils.isEmpty(model.getApplicantDOBDocument())){
                ll_viewDob.setVisibility(View.GONE);
            }else{
                ll_viewDob.setVisibility(View.VISIBLE);
            }
            if(TextUtils.isEmpty(model.getApplicantAddressDocument())){
                ll_viewAddress.setVisibility(View.GONE);
            }else{
                ll_viewAddress.setVisibility(View.VISIBLE);
            }

            // The age-declaration link is only ever hidden here, never made visible again, so once
            // hidden it stays hidden for this screen.
            if(TextUtils.isEmpty(ageDeclarationDocument)){
                tvViewAge22.setVisibility(View.GONE);
            }

            // A missing code, or one outside F, M, H, W, G and O, leaves the previous label in
            // place.
            if ("F".equalsIgnoreCase(model.getApplicantRelativeType())) {
                tvRlnType.setText("Father");
            } else if ("M".equalsIgnoreCase(model.getApplicantRelativeType())) {
                tvRlnType.setText("Mother");
            } else if ("H".equalsIgnoreCase(model.getApplicantRelativeType())) {
                tvRlnType.setText("Husband");
            } else if ("W".equalsIgnoreCase(model.getApplicantRelativeType())) {
                tvRlnType.setText("Wife");
            } else if ("G".equalsIgnoreCase(model.getApplicantRelativeType())) {
                tvRlnType.setText("Guru");
            } else if ("O".equalsIgnoreCase(model.getApplicantRelativeType())) {
                tvRlnType.setText("Other");
            }

            // Setting the listener again on each call replaces the previous one; it reacts to
            // changes only, so it does not set llAge22's visibility when it is attached.
            chk_chk_age22.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    llAge22.setVisibility(isChecked?View.VISIBLE:View.GONE);
                }
            });


            // The verification date is the device date at the time setData runs, so a later call
            // can change it.
            tvVerificationDate.setText(getResources().getString(R.string.date_of_verification)+" "+ Utils.getCurrentDate());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the progress dialog, then fetches the record asynchronously; both callbacks hide the
     * dialog before doing anything else.
     */
    public final void loadData() {
        showProgressDialog();
        Utils.getSHA(cdacUser.getsTCODE().concat(String.valueOf(cdacUser.getaCNO())).concat(String.valueOf(cdacUser.getpARTNO())).concat("YOUR_SHA_SALT"), "SHA-512");
        // The request is scoped by the officer's state code, AC number and part number plus the
        // reference and form type from the intent.
        ApiClient.getBloNetClient()
                .create(RestClient.class)
                .getChecklistDetail("YOUR_CLIENT_ID", cdacUser.getaCCESSTOKEN(), cdacUser.getsTCODE(),cdacUser.getaCNO(),cdacUser.getpARTNO(),checklistRef,formType,"")
                .enqueue(new Callback<ChecklistDetail>() {
                    @Override
                    public void onFailure(Call<ChecklistDetail> call, Throwable t) {
                        hideProgressDialog();
                        showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_network));
                    }

                    @Override
                    public void onResponse(Call<ChecklistDetail> call, Response<ChecklistDetail> response) {
                        hideProgressDialog();
                        // Only a successful response with a body fills the screen; anything else
                        // shows the network error and leaves checklistDetail as it was.
                        if(response.body() != null && response.isSuccessful()) {
                            setData(response.body());
                        } else {
                            showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_network));
                        }
                    }
                });
    }

    /**
     * Opens a full-width edit dialog filled from the model. Save writes trimmed values back into
     * that same object, which is checklistDetail when opened from onClick, so submitForm later
     * sends the edits without any extra copy.
     */
    public void showAlertDialog1(ChecklistDetail model) {
        final Dialog alertDialog = new Dialog(CheckListForm6aActivity.this);
        // The no-title feature is requested before the content view is set, as Dialog requires.
        alertDialog.requestWindowFeature(alertDialog.getWindow().FEATURE_NO_TITLE);
        alertDialog.setContentView(getLayoutInflater().inflate(R.layout.dialog_check_edit1, null));
        // The current window attributes are copied and then widened to full width with wrapped
        // height, so the dialog spans the screen.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(alertDialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(params);
        alertDialog.show();

        final EditText editTextName = alertDialog.findViewById(R.id.et_check_name);
        final EditText editTextNamev = alertDialog.findViewById(R.id.et_check_nameV1);
        final EditText editTextLastName = alertDialog.findViewById(R.id.et_check_lastname);
        final EditText editTextLastNamev = alertDialog.findViewById(R.id.et_check_lastnameV1);
        final EditText editTextRelativeName = alertDialog.findViewById(R.id.et_check_rlnnanme);
        final EditText editTextRelativeNamev = alertDialog.findViewById(R.id.et_check_rlnnanmeV1);
        final EditText editTextRelativeLastName = alertDialog.findViewById(R.id.et_check_rlnlastname);
        final EditText editTextRelativeLastNamev = alertDialog.findViewById(R.id.et_check_rlnlastnameV1);
        final EditText editTextEmail = alertDialog.findViewById(R.id.et_check_email);
        final EditText editTextMobile = alertDialog.findViewById(R.id.et_check_mobile);
        final RadioButton male = alertDialog.findViewById(R.id.radioButtonMale);
        final RadioButton female = alertDialog.findViewById(R.id.radioButtonFemale);
        final RadioButton other = alertDialog.findViewById(R.id.radioButtonOther);
        final RadioButton father = alertDialog.findViewById(R.id.radioCitizenFather);
        final RadioButton mother = alertDialog.findViewById(R.id.radioCitizenMother);
        final RadioButton husband = alertDialog.findViewById(R.id.radioCitizenHusband);
        final RadioButton wife = alertDialog.findViewById(R.id.radioCitizenWife);
        final RadioButton guru = alertDialog.findViewById(R.id.radioCitizenGuru);
        final RadioButton occ = alertDialog.findViewById(R.id.radioCitizeOther);
        Button btnReason = (Button) alertDialog.findViewById(R.id.btn_save);
        final ImageView imgCancel = alertDialog.findViewById(R.id.iv_close);

        editTextName.setText(model.getApplicantName());
        editTextNamev.setText(model.getApplicantNameV());
        editTextLastName.setText(model.getApplicantLastName());
        editTextLastNamev.setText(model.getApplicantLastNameV());
        editTextRelativeName.setText(model.getApplicantRelativeName());
        editTextRelativeNamev.setText(model.getApplicantRelativeNameV());
        editTextRelativeLastName.setText(model.getApplicantRelativeLastName());
        editTextRelativeLastNamev.setText(model.getApplicantRelativeLastNameV());
        editTextEmail.setText(model.getApplicantEmailID());
        editTextMobile.setText(model.getApplicantMobile());

        // Gender codes M, F and O preselect their radio button; any other code leaves all three
        // unchecked.
        if(model.getApplicantGender().equalsIgnoreCase("M")){
            male.setChecked(true);

        }else if(model.getApplicantGender().equalsIgnoreCase("F")){
            female.setChecked(true);

        }else if(model.getApplicantGender().equalsIgnoreCase("O")){
            other.setChecked(true);

        }

        // Relation codes F, M, H, W, G and O map to the six radio buttons; an unknown or null code
        // leaves none checked.
        if("F".equalsIgnoreCase(model.getApplicantRelativeType())){
            father.setChecked(true);
        }else if("M".equalsIgnoreCase(model.getApplicantRelativeType())){
            mother.setChecked(true);
        }else if("H".equalsIgnoreCase(model.getApplicantRelativeType())){
            husband.setChecked(true);
        }else if("W".equalsIgnoreCase(model.getApplicantRelativeType())){
            wife.setChecked(true);
        }else if("G".equalsIgnoreCase(model.getApplicantRelativeType())){
            guru.setChecked(true);
        }else if("O".equalsIgnoreCase(model.getApplicantRelativeType())){
            occ.setChecked(true);
        }


        btnReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no gender button checked the saved value stays "M", so saving an untouched
                // blank group records M.
                String gender="M";
                if(male.isChecked()){
                    gender="M";
                }else if(female.isChecked()){
                    gender="F";
                }else if(other.isChecked()){
                    gender="O";
                }

                // Likewise the relation type defaults to "F" when no relation button is checked.
                String relationtype="F";
                if(father.isChecked()){
                    relationtype="F";
                }else if(mother.isChecked()){
                    relationtype="M";
                }else if(husband.isChecked()){
                    relationtype="H";
                }else if(wife.isChecked()){
                    relationtype="W";
                }else if(guru.isChecked()){
                    relationtype="G";
                }else if(occ.isChecked()){
                    relationtype="O";
                }

                model.setApplicantName(editTextName.getText().toString().trim());
                model.setApplicantNameV(editTextNamev.getText().toString().trim());
                model.setApplicantLastName(editTextLastName.getText().toString().trim());
                model.setApplicantLastNameV(editTextLastNamev.getText().toString().trim());
                model.setApplicantGender(gender);
                model.setApplicantRelativeType(relationtype);
                model.setApplicantRelativeName(editTextRelativeName.getText().toString().trim());
                model.setApplicantRelativeNameV(editTextRelativeNamev.getText().toString().trim());
                model.setApplicantRelativeLastName(editTextRelativeLastName.getText().toString().trim());
                model.setApplicantRelativeLastNameV(editTextRelativeLastNamev.getText().toString().trim());
                model.setApplicantEmailID(editTextEmail.getText().toString().trim());
                model.setApplicantMobile(editTextMobile.getText().toString().trim());
                // Any save, even with no field changed, marks the details as not correct;
                // submitForm sends this flag as both details-correct and spellings-correct.
                applicantDetailsCorrect = false;
                // Re-running setData redraws the labels from the edited model and also resets
                // photoBase64 from it.
                setData(model);
                alertDialog.dismiss();
            }
        });
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // When a V field gains focus, the text of its plain counterpart is transliterated into it,
        // using a locale looked up from the officer's state code and AC number; an IOException is
        // only printed and leaves the field as it was.
        editTextNamev.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    try {
                        FormsMethod.translitration(editTextName.getText().toString().trim(), editTextNamev, FormsMethod.getLocale(getApplicationContext(), getCdacUser(CheckListForm6aActivity.this).getsTCODE(), String.valueOf(getCdacUser(CheckListForm6aActivity.this).getaCNO())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Same transliteration for the surname pair.
        editTextLastNamev.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    try {
                        FormsMethod.translitration(editTextLastName.getText().toString().trim(), editTextLastNamev, FormsMethod.getLocale(getApplicationContext(), getCdacUser(CheckListForm6aActivity.this).getsTCODE(), String.valueOf(getCdacUser(CheckListForm6aActivity.this).getaCNO())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Same transliteration for the relative's first name.
        editTextRelativeNamev.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    try {
                        FormsMethod.translitration(editTextRelativeName.getText().toString().trim(), editTextRelativeNamev, FormsMethod.getLocale(getApplicationContext(), getCdacUser(CheckListForm6aActivity.this).getsTCODE(), String.valueOf(getCdacUser(CheckListForm6aActivity.this).getaCNO())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Same transliteration for the relative's surname.
        editTextRelativeLastNamev.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    try {
                        FormsMethod.translitration(editTextRelativeLastName.getText().toString().trim(), editTextRelativeLastNamev, FormsMethod.getLocale(getApplicationContext(), getCdacUser(CheckListForm6aActivity.this).getsTCODE(), String.valueOf(getCdacUser(CheckListForm6aActivity.this).getaCNO())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }



    /**
     * Shows a bitmap in a full-width zoomable viewer, limited to four times zoom, with zoom-in,
     * zoom-out and close buttons.
     */
    public void showAlertDialogImage(Bitmap bitmap,int i) {
        final Dialog dialog1 = new Dialog(CheckListForm6aActivity.this);
        dialog1.requestWindowFeature(dialog1.getWindow().FEATURE_NO_TITLE);
        dialog1.setContentView(getLayoutInflater().inflate(R.layout.dialog_image, null));
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog1.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog1.getWindow().setAttributes(params);
        dialog1.show();
        final TouchImageView imageView = dialog1.findViewById(R.id.iv_image);
        final ImageView imgZoomin = dialog1.findViewById(R.id.iv_zoom_in);
        final ImageView ivZoomOut =dialog1.findViewById(R.id.iv_zoom_out);
        final ImageView imgCancel = dialog1.findViewById(R.id.iv_close);
        CheckBox cbImageView =(CheckBox) dialog1.findViewById(R.id.cb_image_view);

        imageView.setImageBitmap(bitmap);
        // The 4f cap bounds how far repeated zoomIn calls can enlarge the image.
        imageView.setMaxZoom(4f);

        imgZoomin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.zoomIn();
            }
        });

        ivZoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.zoomOut();
            }
        });

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
    }

    @Override
    @OnClick({R.id.iv_camera, R.id.iv_edit1, R.id.iv_user, R.id.tv_viewPassport, R.id.tv_uploadPassport, R.id.tv_viewAddr, R.id.tv_viewDob})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_camera) {
            pendingImageType = 1;
            onSelectImageClick();
        } else if (id == R.id.tv_viewDob) {
            // The DOB, address and passport viewers decode the stored base64 only when a record is
            // loaded and the document is non-empty; otherwise they show the "no document" message.
            if(checklistDetail != null && !TextUtils.isEmpty(checklistDetail.getApplicantDOBDocument())) {
                Bitmap dobimage = Utils.getImageFromBase64(checklistDetail.getApplicantDOBDocument());
                showAlertDialogImage(dobimage,2);

            }else{
                showSnackBar(getWindow().getDecorView().getRootView(), getString(R.string.text_no_document));
            }
        } else if (id == R.id.tv_viewAddr) {
            if(checklistDetail != null && !TextUtils.isEmpty(checklistDetail.getApplicantAddressDocument())) {
                Bitmap dobimage = Utils.getImageFromBase64(checklistDetail.getApplicantAddressDocument());
                showAlertDialogImage(dobimage,3);

            }else{
                showSnackBar(getWindow().getDecorView().getRootView(), getString(R.string.text_no_document));
            }
        } else if (id == R.id.tv_viewPassport) {
            if(checklistDetail != null && !TextUtils.isEmpty(checklistDetail.getApplicantPassportDocument())) {
                Bitmap dobimage = Utils.getImageFromBase64(checklistDetail.getApplicantPassportDocument());
                showAlertDialogImage(dobimage,4);

            }else{
                showSnackBar(getWindow().getDecorView().getRootView(), getString(R.string.text_no_document));
            }
        } else if (id == R.id.iv_user) {
            // Tapping the photo with no record or no photo does nothing, with no message.
            if(checklistDetail != null && !TextUtils.isEmpty(checklistDetail.getApplicantPhoto())) {
                Bitmap userImage = Utils.getImageFromBase64(checklistDetail.getApplicantPhoto());
                showAlertDialogImage(userImage,1);
            }
        } else if (id == R.id.tv_uploadPassport) {
            pendingImageType = 2;
            onSelectImageClick();
        } else if (id == R.id.iv_edit1) {
            // The edit dialog is given the current record object itself, not a copy.
            showAlertDialog1(checklistDetail);
        }
    }


    /**
     * Checks run in a fixed order and each failure shows one message and stops: network, loaded
     * record, the documents and choices required for an available applicant, remark, then a
     * confirmation dialog.
     */
    public void submitClick(View view) {
        try {
            // An exception from the network check is swallowed and submission continues as if the
            // network were present.
            if (!Utils.isNetworkAvailable(this)) {
                showCustomToast(getString(R.string.no_internet));
                return;
            }
        }catch (Exception ex){

        }
        if (checklistDetail == null) {
            showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_network));
            return;
        }


        // The DOB and address checks apply only when the visit result is "available"; other
        // outcomes skip them.
        if (((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId() == findViewById(R.id.radioAvailable).getId()) {
            if(TextUtils.isEmpty(checklistDetail.getApplicantDOBDocument())){
                showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_doc_dob));
                return;
            }
            // A value of -1 means no button in the group is checked.
            if (((RadioGroup) findViewById(R.id.rg_dob)).getCheckedRadioButtonId() == -1) {
                showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_check_dob));
                return;
            }
            if(TextUtils.isEmpty(checklistDetail.getApplicantAddressDocument())){
                showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_doc_addr));
                return;
            }
            if (((RadioGroup) findViewById(R.id.rg_address)).getCheckedRadioButtonId() == -1) {
                showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_check_addr));
                return;
            }
        }
        try {
            // A count that is not an integer is replaced by "0", so "" or "abc" becomes "0" while
            // "3" stays, and the request always gets the field's text.
            Integer.parseInt(edit_check_application_count.getText().toString());
        } catch (Exception ex){
            edit_check_application_count.setText("0");

        }
        if (TextUtils.isEmpty(edit_chk_remark.getText().toString().trim())){
            showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_remark));
            return;
        }

        String msg =  getString(R.string.text_proceed_verification);
        // The checkbox changes only the confirmation wording; it is not copied into the request.
        if (!((CheckBox) findViewById(R.id.chk_chk_correct)).isChecked()) {
            msg = getString(R.string.text_proceed_without_verification);
        }

        // The dialog cannot be dismissed by tapping outside, so the only ways out are Proceed,
        // which calls submitForm, or Cancel.
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.submit_form))
                .setMessage(msg)
                .setPositiveButton(getResources().getString(R.string.btn_proceed), (dialog, which) -> submitForm(dialog,which))
                .setNegativeButton("Cancel", (dialog,which) -> cancelDialog(dialog,which))
                .setCancelable(false)
                .show();
    }

    public static void cancelDialog(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    /**
     * Builds the request from checklistDetail, the visit radio groups and the text fields, posts
     * it, and on success hands a smaller copy to saveDetail. The dialog arguments are not used.
     */
    private void submitForm(DialogInterface dialog, int id){
        showProgressDialog();
        CheckForm6Request request = new CheckForm6Request();
        request.setRefNO(checklistDetail.getRefNo());
        request.setFormType(checklistDetail.getFormType());

        // For an available applicant the address flag is true when rb_same is checked, and the age
        // flags are true when rb_dob_same is checked; every other visit result sends "false" for
        // all three.
        String ageProofOk = "false";
        if (((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId() == findViewById(R.id.radioAvailable).getId()) {
            request.setIsAddressConfirmed(((RadioGroup) findViewById(R.id.rg_address)).getCheckedRadioButtonId() == findViewById(R.id.rb_same).getId()? "true" : "false");
            request.setaGEPROOF(((RadioGroup) findViewById(R.id.rg_dob)).getCheckedRadioButtonId() == findViewById(R.id.rb_dob_same).getId() ? "true" : "false");
            if (((RadioGroup) findViewById(R.id.rg_dob)).getCheckedRadioButtonId() == findViewById(R.id.rb_dob_same).getId()) {
                ageProofOk = "true";
            }
        }else{
            request.setIsAddressConfirmed("false");
            request.setaGEPROOF("false");
        }
        request.setIsAgeProofOk(ageProofOk);
        // The photo-attached flag is sent as "true" in every case.
        request.setIsValidPhotoAttatched("true");



        // With no visit choice the report is empty; otherwise the checked id maps to Available,
        // Absent, Shifted, Dead or "No such person", and any other id gives an empty string.
        if (-1 == ((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId()){
            request.setbLOReport("");
        } else {
            request.setbLOReport(((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId() == findViewById(R.id.radioAvailable).getId()? "Available" : (((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId() == findViewById(R.id.radioAbsent).getId() ? "Absent" : (((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId() == findViewById(R.id.radioShifted).getId() ? "Shifted" : (((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId() == findViewById(R.id.radioDead).getId() ? "Dead" : (((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId() == findViewById(R.id.radioNo).getId() ? "No such person" : "")))));
        }
        // By this point submitClick has made the count parse as an integer.
        request.setNoOfDuplicateApplications(edit_check_application_count.getText().toString());


        request.setIsApplicantDeatailsCorrect(String.valueOf(applicantDetailsCorrect));
        request.setIsSpellingsCorrect(String.valueOf(applicantDetailsCorrect));

        // A duplicate is reported whenever the count text is not exactly "0"; for example "2"
        // gives true.
        request.setIsDuplicateFound(!"0".equals(edit_check_application_count.getText().toString()));
        request.setbLOName(cdacUser.getnAME().trim());

        // The applicant fields come from checklistDetail, so they include any edit-dialog changes
        // and cropped images.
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
        // The district V field is sent empty, while the plain district comes from the record.
        request.setDistrictV1("");
        request.seteMAILID(checklistDetail.getApplicantEmailID());
        request.setmOBILENO(checklistDetail.getApplicantMobile());
        request.setPinCode(checklistDetail.getApplicantPinCode());

        request.setbLORemarks(edit_chk_remark.getText().toString().trim());
        // The updated flags tell the receiver whether the attached photo or passport came from a
        // new crop in this session.
        request.setApplicantPhotoUpdated(photoUpdated);
        request.setApplicantPhoto(checklistDetail.getApplicantPhoto());
        request.setPassportDocumentUpdated(passportUpdated);
        request.setApplicantPassportDocument(checklistDetail.getApplicantPassportDocument());

        // The copy holds only identifying, name, DOB, gender, age and relation fields plus the
        // officer's mobile; the relative's first and last names are joined with a space, so "A"
        // and "B" become "A B".
        ChecklistDetail savingModel = new ChecklistDetail();
        savingModel.setRefNo(checklistDetail.getRefNo());
        savingModel.setApplicantEPIC(checklistDetail.getApplicantEPIC());
        savingModel.setFormType(checklistDetail.getFormType());
        savingModel.setApplicantState(checklistDetail.getApplicantState());
        savingModel.setApplicantAC(checklistDetail.getApplicantAC());
        savingModel.setApplicantPartNo(checklistDetail.getApplicantPartNo());
        savingModel.setApplicantSrNoInPart(checklistDetail.getApplicantSrNoInPart());
        savingModel.setApplicantName(checklistDetail.getApplicantName());
        savingModel.setApplicantNameV(checklistDetail.getApplicantNameV());
        savingModel.setApplicantDOB(checklistDetail.getApplicantDOB());
        savingModel.setApplicantGender(checklistDetail.getApplicantGender());
        savingModel.setApplicantAge(checklistDetail.getApplicantAge());
        savingModel.setApplicantRelativeName(checklistDetail.getApplicantRelativeName() + " " + checklistDetail.getApplicantRelativeLastName());
        savingModel.setApplicantRelativeType(checklistDetail.getApplicantRelativeType());
        savingModel.setBlo_mobile(cdacUser.getmOBILENO());


        Utils.getSHA(cdacUser.getsTCODE().concat(String.valueOf(cdacUser.getaCNO())).concat(String.valueOf(cdacUser.getpARTNO())).concat("YOUR_SHA_SALT"), "SHA-512");

        // AC and part numbers go into this call as strings, while the detail fetch passes them as
        // they are.
        ApiClient.getBloNetClient().create(RestClient.class)
                .postChecklistForm6a("YOUR_CLIENT_ID",cdacUser.getaCCESSTOKEN(), cdacUser.getsTCODE(),String.valueOf(cdacUser.getaCNO()),String.valueOf(cdacUser.getpARTNO()),formType,request)
                .enqueue(new Callback<CheckForm6Response>() {
                    @Override
                    public void onResponse(Call<CheckForm6Response> call, Response<CheckForm6Response> response) {
                        hideProgressDialog();
                        // Success needs an HTTP success, a body and its isSuccess flag; only then
                        // is the copy sent through saveDetail and the screen closed, otherwise it
                        // stays open and submitting can be tried again.
                        if(response.body() != null && response.isSuccessful() && response.body().getIsSuccess()){
                            // The toast text is the form type followed by the "verified" string,
                            // with no separator added.
                            showCustomToast(getFormType(CheckListForm6aActivity.this).concat(getString(R.string.verified)));
                            saveDetail(CheckListForm6aActivity.this, savingModel);
                            finish();
                        } else {
                            showCustomToast(getResources().getString(R.string.error_not_verified));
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
     * Despite its name, this posts the record rather than storing it on the device: the record
     * becomes JSON, is encrypted with DecryptionInterceptor.encrypt, is wrapped in an
     * EncryptedRequest and is sent with the "token" preference. The call is fire-and-forget: the
     * response is discarded and a failure is only printed, since the caller has already called
     * finish().
     */
    public final void saveChecklistLocally(ChecklistDetail savingModel) {
        String token = PreferenceHelper.getStringPreference(CheckListForm6aActivity.this,"token");
        Gson gson = new GsonBuilder().create();
        // The TypeToken gives Gson the exact ChecklistDetail type to serialise against.
        Type type = new TypeToken<ChecklistDetail>(){}.getType();
        String json = gson.toJson(savingModel,type);
        EncryptedRequest encryptedRequest = new EncryptedRequest(DecryptionInterceptor.encrypt(json));
        ApiClient.getClientWithDecryption().create(RestClient.class)
                .saveChecklist(token,encryptedRequest)
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        response.body();
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {

                        t.printStackTrace();
                    }
                });

    }
}

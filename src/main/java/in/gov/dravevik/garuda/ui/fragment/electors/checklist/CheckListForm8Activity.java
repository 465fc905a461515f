/*
 * Shows one checklist record loaded from the server, lets the officer correct the flagged fields
 * in an edit dialog, and submits a field-verification report. onCreate reads the reference number,
 * form type and sub type from the launching intent. loadData fetches the record, and setData
 * renders it into the bound views. The edit dialog writes its values back into that same record
 * object and calls setData again. Cropped images come back through onActivityResult and are routed
 * by imagePickTarget. submitClick validates the screen and asks for confirmation, then
 * onSubmitConfirmed builds a request from the record and the activity's flags, posts it, and on
 * success saves a summary and finishes; sub type "M" turns on the address section at every step.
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
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.theartofdev.edmodo.cropper.CropImage;

import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.dataRepository.ApiClient;
import in.gov.dravevik.garuda.dataRepository.RestClient;
import in.gov.dravevik.garuda.dataRepository.serverPackage.FormsMethod;
import in.gov.dravevik.garuda.model.cdacModel.ElectorsList;
import in.gov.dravevik.garuda.model.cdacModel.EncryptedRequest;
import in.gov.dravevik.garuda.model.checklistModel.CheckForm6Request;
import in.gov.dravevik.garuda.model.checklistModel.CheckForm6Response;
import in.gov.dravevik.garuda.model.checklistModel.ChecklistDetail;
import in.gov.dravevik.garuda.model.checklistModel.ErollDetailModel;
import in.gov.dravevik.garuda.model.userModel.CdacUserModel;
import in.gov.dravevik.garuda.service.ElectorsViewModel;
import in.gov.dravevik.garuda.utility.DecryptionInterceptor;
import in.gov.dravevik.garuda.utility.FirebaseLogger;
import in.gov.dravevik.garuda.utility.PreferenceHelper;
import in.gov.dravevik.garuda.utility.Utils;
import in.gov.dravevik.garuda.utility.customView.MyDatePickerDialog;
import in.gov.dravevik.garuda.utility.customView.TouchImageView;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.joda.time.Years;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Helpers such as showProgressDialog, showSnackBar, showToastMessage, getCDACUserDetails and
 * setUpToolbar are not declared here, so they come from the superclass chain.
 */
public class CheckListForm8Activity extends BaseLocationActivity {

    @BindView(R.id.edit_check_application_count)
    public EditText edit_check_application_count, edit_chk_remark;

    @BindView(R.id.tv_check_name)
    public TextView tvName, tvRef, tvGender, tvRlnName, tvRlnType, tvEpic, tvPart, tvSerialNo, tvMobile,
            tv_check_name_corrected, tv_check_gender_corrected, tv_check_dob_corrected, tv_check_rlnnanme_corrected,
            tv_check_rlntype_corrected, tv_check_mobile_corrected, tvVerificationDate, tv_non_core_address,
            tv_check_age_corrected,tv_check_address,tv_check_house_corrected,tv_check_tehsil_corrected,tv_check_street_corrected,
            tv_check_postoffc_corrected,tv_check_pincode_corrected,tv_check_village_corrected,
            tv_non_core_dob, tvMigrationCase;

    @BindView(R.id.iv_user)
    public ImageView ivUser, ivCamera, ivEdit1;

    @BindView(R.id.ll_viewName)
    public LinearLayout ll_viewName, ll_viewRlnName, ll_viewAddress, ll_viewDob, ll_mobile, ll_address,ll_applicant_address,
           lin_8_name,  lin_8_gender,  lin_8_age,
            lin_8_dob, lin_8_reltype,  lin_8_relname;

    @BindView(R.id.tv_eroll_details)
    public TextView tv_eroll_details, tvNonCoreDocAddress, tvNonCoreDocDob;

    @BindView(R.id.cv_electoral_detail)
    public CardView cv_electoral_detail;

    /**
     * photoBase64 holds the cropped applicant photo as Base64. dobDocument and addressDocument
     * hold the document images picked while the edit dialog is open, and the dialog's dismiss
     * listener resets them from the record.
     */
    public String photoBase64 = "", dobDocument, addressDocument;
    /**
     * Tells onActivityResult what a crop result is for: 1 is the applicant photo, 2 the DOB
     * document and 3 the address document. It must be set before the cropper is launched; 0, or
     * any other value, matches no case, so the result is dropped.
     */
    public int imagePickTarget = 0;

    /**
     * The date picker, the age computed on save and the age block in onSubmitConfirmed all share
     * this calendar. showDatePicker replaces it with a new instance, and setDateFromPicker writes
     * the chosen date into it.
     */
    public Calendar calendar = Calendar.getInstance();
    public DatePickerDialog.OnDateSetListener dateSetListener = this::setDateFromPicker;
    /**
     * These flags go into the request unchanged. photoUpdated is set by a photo crop,
     * addressDocumentUpdated by any focus change on an address V1 field, dobDocumentUpdated by a
     * click on the DOB field, and detailsCorrect by the name focus listeners; the dialog's close
     * icon clears all three except photoUpdated.
     */
    public boolean photoUpdated = false, addressDocumentUpdated = false, nameDocumentUpdated = false,
            dobDocumentUpdated = false,detailsCorrect = true;
    /**
     * Created only inside setData, and only when the record has no address correction, to look up
     * the applicant's current address by EPIC.
     */
    public ElectorsViewModel electorsViewModel;
    /**
     * Taken from the "int_chk_ref" intent extra and sent by loadData to pick the record.
     */
    public String refNo = "";
    public String nameDocument, addressDocumentType;
    /**
     * formType and subType come from intent extras. A subType of "M", compared without regard to
     * case, adds the address section to the display, the dialog, the validation and the request.
     */
    public String formType = "",subType="";

    /**
     * Set once in onCreate. The date-picker limit and both age calculations pin the year of "now"
     * to this value, so they share one reference year for the life of the screen.
     */
    public int currentYear;

    /**
     * Rebound to the edit dialog's DOB field each time showAlertDialog1 runs. setDateFromPicker
     * writes into it, so the picker must not fire before a dialog has been opened.
     */
    public EditText dobInput;

    /**
     * Stays null until loadData's response reaches setData. submitClick rejects submission while
     * it is null, but the click handlers dereference it without a check.
     */
    public ChecklistDetail checklistDetail = null;

    /**
     * Loaded in onCreate. It supplies the state code, AC number, part number, access token,
     * officer name and mobile number used by the server calls, and the locale for transliteration.
     */
    public CdacUserModel userModel;
    public Animation blinkAnimation;

    /**
     * Static accessor that the dialog's anonymous focus listeners use to reach the activity's user
     * model.
     */
    public static CdacUserModel getUserModel(CheckListForm8Activity activity) {
        return activity.userModel;
    }

    /**
     * Receives the picker's result. DatePicker months are zero-based, so one is added for display.
     * Example: day 5, month 2, year 1990 gives "05/03/1990". The date also stays in the shared
     * calendar, where the age calculation reads it.
     */
    private void setDateFromPicker(DatePicker datePicker, int year, int month, int day) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        String dobday = String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH));
        String dobMonth = String.format("%02d", calendar.get(Calendar.MONTH) + 1);
        String dobYear = String.format("%02d", calendar.get(Calendar.YEAR));
        String date = dobday + "/" + dobMonth + "/" + dobYear;
        dobInput.setText(date);
    }

    // Shows only the relation types that fit the selected gender
    public static void updateRadioVisibility(RadioButton citizenFatherRadio, RadioButton radioButtonMale, RadioButton citizenWifeRadio,
                                       RadioButton citizenHusbandRadio, RadioButton citizenGuruRadio, RadioButton radioButtonFemale,
                                       RadioButton radioButtonOther,RadioGroup rg, int i) {
        // isShown is true only when the father button and all its ancestors are visible. When the
        // relation-type section is hidden, nothing here changes.
        if (citizenFatherRadio.isShown()) {
            // Male shows Wife and hides Husband; Female does the reverse. Both then fall through
            // to hide Guru. Other shows all three and returns before Guru is hidden, and no
            // checked gender returns with visibility left as it was.
            if (radioButtonMale.isChecked()) {
                citizenWifeRadio.setVisibility(View.VISIBLE);
                citizenHusbandRadio.setVisibility(View.GONE);
            } else if (radioButtonFemale.isChecked()) {
                citizenWifeRadio.setVisibility(View.GONE);
                citizenHusbandRadio.setVisibility(View.VISIBLE);
            }else if (radioButtonOther.isChecked()) {
                citizenWifeRadio.setVisibility(View.VISIBLE);
                citizenHusbandRadio.setVisibility(View.VISIBLE);
                citizenGuruRadio.setVisibility(View.VISIBLE);
                return;
            } else {
                return;
            }
            // Reached only for Male or Female, because the Other and unchecked branches return
            // early.
            citizenGuruRadio.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // ids in the inflated view tree.
        setContentView(R.layout.activity_checklistform8);
        ButterKnife.bind(this);

        blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.blink);

        userModel = getCDACUserDetails();
        // The three extras come from the launching screen. formType must not be null, because it
        // is upper-cased for the toolbar title just below.
        refNo = getIntent().getStringExtra("int_chk_ref");
        formType = getIntent().getStringExtra("int_chk_form");
        subType = getIntent().getStringExtra("int_chk_sub_type");
        setUpToolbar(getResources().getString(R.string.nav_checklist) + " - " + formType.toUpperCase(), true);

        // Captured here so that later age and limit calculations use the year the screen was
        // opened in.
        currentYear = Calendar.getInstance().get(Calendar.YEAR);

        // Without a network the record is never requested: checklistDetail stays null, the screen
        // shows only the layout defaults, and submitClick reports an error.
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


    /**
     * Launches the image cropper for this activity. The result comes back through onActivityResult
     * with the cropper's request code, and callers set imagePickTarget first so that handler knows
     * where to store the image.
     */
    public void onSelectImageClick() {
        CropImage.activity()
                .start(this);
    }


    /**
     * Renders the record and is called from two places: loadData with a fresh server object, and
     * the dialog's save button with the same object it edited. The whole body runs inside a try
     * block, so any exception stops the rendering partway and is only printed.
     */
    public void setData(ChecklistDetail checkListForm) {
        try {
            // Compares object identity. Example: the first load has checklistDetail null, so the
            // check is true. After a dialog save the same object comes back, so it is false, and
            // the address copy below is skipped.
            boolean firstRender = checklistDetail != checkListForm;
            checklistDetail = checkListForm;


            // When no address correction is requested, the applicant's current address is looked
            // up by EPIC and shown for reference. A null EPIC throws here, and the catch at the
            // end skips the rest of the rendering.
            if(!checkListForm.getiSADDRESSCORRECTION()) {

                electorsViewModel = new ViewModelProvider(this).get(ElectorsViewModel.class);
                electorsViewModel.getElectorByEpic(checkListForm.getApplicantEPIC().trim())
                        .observe(this, new Observer<List<ElectorsList>>() {
                            @Override
                            public void onChanged(@Nullable final List<ElectorsList> elector) {
                                // An empty result leaves the address row as it was, which the
                                // layout may keep hidden.
                                if (elector.size() > 0) {
                                    tv_check_address.setText(elector.get(0).getADDRESS());
                                    ll_applicant_address.setVisibility(View.VISIBLE);
                                }
                            }
                        });
            }
            else
            {
                ll_applicant_address.setVisibility(View.GONE);
            }

            // Photo order: the record's applicant photo, which also holds any newly cropped photo,
            // then the electoral-roll photo, then a placeholder drawable when neither decodes.
            Bitmap photo = Utils.getImageFromBase64(checkListForm.getApplicantPhoto());

            if (photo == null) {
                photo = Utils.getImageFromBase64(checkListForm.getApplicantERollPhoto());
                if (photo == null) {
                    ivUser.setImageDrawable(getResources().getDrawable(R.drawable.placeholder_b));
                } else {
                    ivUser.setImageBitmap(photo);
                }

            } else {
                ivUser.setImageBitmap(photo);
            }

            // The camera icon, which starts a photo crop, appears only when a photograph
            // correction is requested.
            if (checkListForm.getiSPHOTOGRAPHCORRECTION()) {
                ivCamera.setVisibility(View.VISIBLE);
            } else {
                ivCamera.setVisibility(View.GONE);
            }

            // Each name joins the English and the V variant with a newline. A null part shows as
            // the text "null", because Java string concatenation converts null that way.
            tvName.setText(checkListForm.getApplicantName() + "\n" + checkListForm.getApplicantNameV());
            tvRef.setText(checkListForm.getRefNo());
            tvGender.setText(checkListForm.getApplicantGender());
            tvRlnName.setText(checkListForm.getApplicantRelativeName() + "\n" + checkListForm.getApplicantRelativeNameV());
            tvEpic.setText(checkListForm.getApplicantEPIC());
            tvMobile.setText(checkListForm.getApplicantMobile());
            // Part and serial numbers are converted with String.valueOf before display.
            tvPart.setText(String.valueOf(checkListForm.getApplicantPartNo()));
            tvSerialNo.setText(String.valueOf(checkListForm.getApplicantSrNoInPart()));

            // Maps the single-letter relation codes F, M, H, W, G and L to labels. An unknown code
            // leaves the text view as it was.
            if (checkListForm.getApplicantRelativeType()!=null) {
                if (checkListForm.getApplicantRelativeType().equalsIgnoreCase("F")) {
                    tvRlnType.setText("Father");
                } else if (checkListForm.getApplicantRelativeType().equalsIgnoreCase("M")) {
                    tvRlnType.setText("Mother");
                } else if (checkListForm.getApplicantRelativeType().equalsIgnoreCase("H")) {
                    tvRlnType.setText("Husband");
                } else if (checkListForm.getApplicantRelativeType().equalsIgnoreCase("W")) {
                    tvRlnType.setText("Wife");
                } else if (checkListForm.getApplicantRelativeType().equalsIgnoreCase("G")) {
                    tvRlnType.setText("Guru");
                } else if (checkListForm.getApplicantRelativeType().equalsIgnoreCase("L")) {
                    tvRlnType.setText("Legal Guardian");
                }
            }


            tv_check_name_corrected.setText(checkListForm.getCorrectedName()+"\n"+checkListForm.getCorrectedNameV1());
            tv_check_gender_corrected.setText(checkListForm.getCorrectedGender());
            tv_check_age_corrected.setText(checkListForm.getCorrectedAge());
            tv_check_dob_corrected.setText(Utils.parseFormDate(checkListForm.getCorrectedDOB()));
            tv_check_rlnnanme_corrected.setText(checkListForm.getCorrectedRLNName()+"\n"+checkListForm.getCorrectedRLNNameV1());

            // For this sub type the first render copies the applicant's current address into the
            // corrected fields, so the display and the first dialog start from that address.
            // Re-renders after the edit dialog saves keep the edited address.
            if("M".equalsIgnoreCase(subType) && firstRender) {
                checkListForm.setCorrectedHouseNo(checkListForm.getApplicantHouseNo());
                checkListForm.setCorrectedHouseNoV1(checkListForm.getApplicantHouseNoV());
                checkListForm.setCorrectedTehsil(checkListForm.getApplicantTehsil());
                checkListForm.setCorrectedTeshilV1(checkListForm.getApplicantTehsilV());
                checkListForm.setCorrectedStreetArea(checkListForm.getApplicantStreetArea());
                checkListForm.setCorrectedStreetAreaV1(checkListForm.getApplicantStreetAreaV());
                checkListForm.setCorrectedPost(checkListForm.getApplicantPost());
                checkListForm.setCorrectedPostV1(checkListForm.getApplicantPostV());
                checkListForm.setCorrectedPinCode(checkListForm.getApplicantPinCode());
                checkListForm.setCorrectedVillage(checkListForm.getApplicantVillage());
                checkListForm.setCorrectedVillageV1(checkListForm.getApplicantVillageV());
            }
            // Each corrected address part is shown as the English value and its V1 variant on two
            // lines. The pin code has no variant.
            String correctedHouse = checkListForm.getCorrectedHouseNo()+"\n"+checkListForm.getCorrectedHouseNoV1();
            String correctedTehsil = checkListForm.getCorrectedTehsil()+"\n"+checkListForm.getCorrectedTeshilV1();
            String correctedStreet = checkListForm.getCorrectedStreetArea()+"\n"+checkListForm.getCorrectedStreetAreaV1();
            String correctedPost = checkListForm.getCorrectedPost()+"\n"+checkListForm.getCorrectedPostV1();
            String correctedPinCode = checkListForm.getCorrectedPinCode();
            String correctedVillage = checkListForm.getCorrectedVillage()+"\n"+checkListForm.getCorrectedVillageV1();

            tv_check_house_corrected.setText(correctedHouse);
            tv_check_tehsil_corrected.setText(correctedTehsil);
            tv_check_street_corrected.setText(correctedStreet);
            tv_check_postoffc_corrected.setText(correctedPost);
            tv_check_pincode_corrected.setText(correctedPinCode);
            tv_check_village_corrected.setText(correctedVillage);



            tv_check_mobile_corrected.setText(checkListForm.getCORRECTED_MOBILE_NO());

            // Uses the same letter-to-label mapping for the corrected relation type.
            if (checkListForm.getCorrectedRLNType()!=null) {
                if (checkListForm.getCorrectedRLNType().equalsIgnoreCase("F")) {
                    tv_check_rlntype_corrected.setText("Father");
                } else if (checkListForm.getCorrectedRLNType().equalsIgnoreCase("M")) {
                    tv_check_rlntype_corrected.setText("Mother");
                } else if (checkListForm.getCorrectedRLNType().equalsIgnoreCase("H")) {
                    tv_check_rlntype_corrected.setText("Husband");
                } else if (checkListForm.getCorrectedRLNType().equalsIgnoreCase("W")) {
                    tv_check_rlntype_corrected.setText("Wife");
                } else if (checkListForm.getCorrectedRLNType().equalsIgnoreCase("G")) {
                    tv_check_rlntype_corrected.setText("Guru");
                } else if (checkListForm.getCorrectedRLNType().equalsIgnoreCase("L")) {
                    tv_check_rlntype_corrected.setText("Legal Guardian");
                }
            }

            ivCamera.setVisibility(checkListForm.getiSPHOTOGRAPHCORRECTION() ? View.VISIBLE : View.GONE);

            // Each corrected-value row is shown only when its own correction flag is set.
            lin_8_name.setVisibility(checkListForm.getiSNAMECORRECTION() ? View.VISIBLE : View.GONE);
            lin_8_gender.setVisibility(checkListForm.getiSGENDERCORRECTION() ? View.VISIBLE : View.GONE);
            lin_8_age.setVisibility(checkListForm.getiSAGECORRECTION() ? View.VISIBLE : View.GONE);
            lin_8_dob.setVisibility(checkListForm.getiSDOBCORRECTION() ? View.VISIBLE : View.GONE);
            lin_8_reltype.setVisibility(checkListForm.getiSRLNTYPECORRECTION() ? View.VISIBLE : View.GONE);
            lin_8_relname.setVisibility(checkListForm.getiSRLNNAMECORRECTION() ? View.VISIBLE : View.GONE);
            // The address row is shown for sub type "M" even when the address correction flag is
            // false.
            ll_address.setVisibility("M".equalsIgnoreCase(subType) || checkListForm.getiSADDRESSCORRECTION() ? View.VISIBLE : View.GONE);
            ll_mobile.setVisibility(checkListForm.isIS_MOBILE_CORRECTION() ? View.VISIBLE : View.GONE);
            // The whole corrections card is hidden unless sub type is "M" or at least one
            // correction flag is true.
            cv_electoral_detail.setVisibility(("M".equalsIgnoreCase(subType) || checkListForm.isIS_MOBILE_CORRECTION() || checkListForm.getiSNAMECORRECTION() || checkListForm.getiSGENDERCORRECTION() || checkListForm.getiSAGECORRECTION() || checkListForm.getiSDOBCORRECTION() || checkListForm.getiSRLNTYPECORRECTION() || checkListForm.getiSRLNNAMECORRECTION() || checkListForm.getiSADDRESSCORRECTION()) ? View.VISIBLE : View.GONE);

            // Re-read on every render. After a dialog save, the documents just written to the
            // record become the activity's current documents.
            nameDocument = checkListForm.getApplicant_Name_Correction_Document();
            dobDocument = checkListForm.getApplicantDOBDocument();
            addressDocument = checkListForm.getApplicantAddressDocument();
            addressDocumentType = checkListForm.getApplicantAddressDocumentType();

            // Migration cases get a blinking banner whose text says whether the move is across or
            // within the AC.
            if("M".equalsIgnoreCase(subType)) {
                tvMigrationCase.setVisibility(View.VISIBLE);
                tvMigrationCase.startAnimation(blinkAnimation);
                tvMigrationCase.setText(String.format(getString(R.string.migration_case),
                        checkListForm.isIS_MIGRATION_ACROSS_AC()?getString(R.string.across_ac):getString(R.string.within_ac)));
            }

            // The DOB document link appears only when a document exists. The label for a non-core
            // document type is added only when that type is non-empty.
            if (TextUtils.isEmpty(dobDocument)) {
                ll_viewDob.setVisibility(View.GONE);
            } else {
                ll_viewDob.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(checkListForm.getDOBPROOF_TYPEOFDOC())) {
                    tvNonCoreDocDob.setVisibility(View.VISIBLE);
                    tv_non_core_dob.setVisibility(View.VISIBLE);
                    tv_non_core_dob.setText(checkListForm.getDOBPROOF_TYPEOFDOC());
                } else {
                    tvNonCoreDocDob.setVisibility(View.GONE);
                    tv_non_core_dob.setVisibility(View.GONE);
                }
            }
            // Same pattern for the address document and its optional type label.
            if (TextUtils.isEmpty(addressDocument)) {
                ll_viewAddress.setVisibility(View.GONE);
            } else {
                ll_viewAddress.setVisibility(View.VISIBLE);
                if(TextUtils.isEmpty(checkListForm.getADRESSPROOF_TYPEOFDOC())) {
                    tvNonCoreDocAddress.setVisibility(View.GONE);
                    tv_non_core_address.setVisibility(View.GONE);
                } else {
                    tvNonCoreDocAddress.setVisibility(View.VISIBLE);
                    tv_non_core_address.setVisibility(View.VISIBLE);
                    tv_non_core_address.setText(checkListForm.getADRESSPROOF_TYPEOFDOC());
                }
            }
            // Name and relative name share one document. With a document present, the name link is
            // shown for a name correction, otherwise the relative-name link for a relative-name
            // correction. Neither link is hidden again in this branch.
            if (TextUtils.isEmpty(nameDocument)) {
                ll_viewName.setVisibility(View.GONE);
                ll_viewRlnName.setVisibility(View.GONE);
            } else {
                if(checkListForm.getiSNAMECORRECTION())
                    ll_viewName.setVisibility(View.VISIBLE);
                else if( checkListForm.getiSRLNNAMECORRECTION())
                    ll_viewRlnName.setVisibility(View.VISIBLE);

            }
            // The verification date is always today's date from the device, not a value from the
            // record.
            tvVerificationDate.setText(getResources().getString(R.string.date_of_verification)+" "+ Utils.getCurrentDate());
            // The electoral-roll link, which triggers searchByEpic, is offered only when the
            // record has an EPIC.
            tv_eroll_details.setVisibility(TextUtils.isEmpty(checkListForm.getApplicantEPIC()) ? View.GONE : View.VISIBLE);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the edit dialog from the record's current corrected values. Save writes only the
     * sections whose correction flags are set back into the same record and re-renders it; close
     * discards the edits. Either way, the dismiss listener restores the document fields from the
     * record.
     */
    public void showAlertDialog1(ChecklistDetail checkListForm) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.dialog_form_8, null);
        dialog.setContentView(view);
        // Width and height are applied through the dialog window's attributes so the dialog spans
        // the full screen width and wraps its content height.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
        EditText et_check_name = dialog.findViewById(R.id.et_check_name);
        EditText et_check_nameV1 = dialog.findViewById(R.id.et_check_nameV1);
        EditText et_check_rlnnanme = dialog.findViewById(R.id.et_check_rlnnanme);
        EditText et_check_rlnnanmeV1 = dialog.findViewById(R.id.et_check_rlnnanmeV1);
        // Points the shared dobInput at this dialog's field, so a date chosen in the picker lands
        // here.
        dobInput = dialog.findViewById(R.id.et_check_dob);
        TextView tv_uploadAgeDoc = dialog.findViewById(R.id.tv_uploadAgeDoc);
        EditText et_check_house= dialog.findViewById(R.id.et_check_house);
        EditText et_check_houseV1= dialog.findViewById(R.id.et_check_houseV1);
        EditText et_check_street = dialog.findViewById(R.id.et_check_street);
        EditText et_check_streetV1 = dialog.findViewById(R.id.et_check_streetV1);
        EditText et_check_postoffc = dialog.findViewById(R.id.et_check_postoffc);
        EditText et_check_postoffcV1 = dialog.findViewById(R.id.et_check_postoffcV1);
        EditText et_check_village = dialog.findViewById(R.id.et_check_village);
        EditText et_check_villageV1 = dialog.findViewById(R.id.et_check_villageV1);
        TextView tv_check_tehsil = dialog.findViewById(R.id.tv_check_tehsil);
        EditText et_check_tehsil = dialog.findViewById(R.id.et_check_tehsil);
        EditText et_check_tehsilV1 = dialog.findViewById(R.id.et_check_tehsilV1);
        EditText et_check_pincode = dialog.findViewById(R.id.et_check_pincode);
        TextView tv_uploadAddrDoc = dialog.findViewById(R.id.tv_uploadAddrDoc);
        EditText et_check_mobile = dialog.findViewById(R.id.et_check_mobile);
        RadioButton radioButtonMale = dialog.findViewById(R.id.radioButtonMale);
        RadioButton radioButtonFemale = dialog.findViewById(R.id.radioButtonFemale);
        RadioButton radioButtonOther = dialog.findViewById(R.id.radioButtonOther);
        RadioGroup rg = dialog.findViewById(R.id.radioGroupGender);
        RadioButton citizenFatherRadio = dialog.findViewById(R.id.radioCitizenFather);
        RadioButton citizenMotherRadio = dialog.findViewById(R.id.radioCitizenMother);
        RadioButton citizenHusbandRadio = dialog.findViewById(R.id.radioCitizenHusband);
        RadioButton citizenWifeRadio = dialog.findViewById(R.id.radioCitizenWife);
        RadioButton citizenGuruRadio = dialog.findViewById(R.id.radioCitizenGuru);
        RadioButton citizenOtherRadio = dialog.findViewById(R.id.radioCitizeOther);
        // The listener is attached before the radios are pre-checked below. Checking a gender
        // therefore already filters the relation options before the relation type is restored.
        rg.setOnCheckedChangeListener((radioGroup, i) -> updateRadioVisibility(citizenFatherRadio, radioButtonMale, citizenWifeRadio,
                citizenHusbandRadio, citizenGuruRadio, radioButtonFemale, radioButtonOther, radioGroup, i));
        Button btn_save = dialog.findViewById(R.id.btn_save);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        Spinner spinnerAddressDocument = dialog.findViewById(R.id.spinnerAddressDocument);

        // Prefills every field from the corrected values. On the first open for sub type "M", the
        // address fields hold the applicant's current address copied in by setData.
        et_check_name.setText(checkListForm.getCorrectedName());
        et_check_nameV1.setText(checkListForm.getCorrectedNameV1());
        et_check_rlnnanme.setText(checkListForm.getCorrectedRLNName());
        et_check_rlnnanmeV1.setText(checkListForm.getCorrectedRLNNameV1());
        dobInput.setText(checkListForm.getCorrectedDOB());
        et_check_house.setText(checkListForm.getCorrectedHouseNo());
        et_check_houseV1.setText(checkListForm.getCorrectedHouseNoV1());
        et_check_street.setText(checkListForm.getCorrectedStreetArea());
        et_check_streetV1.setText(checkListForm.getCorrectedStreetAreaV1());
        et_check_postoffc.setText(checkListForm.getCorrectedPost());
        et_check_postoffcV1.setText(checkListForm.getCorrectedPostV1());
        et_check_village.setText(checkListForm.getCorrectedVillage());
        et_check_villageV1.setText(checkListForm.getCorrectedVillageV1());
        et_check_tehsil.setText(checkListForm.getCorrectedTehsil());
        et_check_tehsilV1.setText(checkListForm.getCorrectedTeshilV1());
        et_check_pincode.setText(checkListForm.getCorrectedPinCode());
        et_check_mobile.setText(checkListForm.getCORRECTED_MOBILE_NO());

        // Tehsil is shown for sub type "M" but hidden again whenever the address correction flag
        // is set. The flag wins because it runs second. Example: "M" with the flag true leaves
        // Tehsil hidden.
        if("M".equalsIgnoreCase(subType)) {
            tv_check_tehsil.setVisibility(View.VISIBLE);
            et_check_tehsil.setVisibility(View.VISIBLE);
            et_check_tehsilV1.setVisibility(View.VISIBLE);
        }
        if(checkListForm.getiSADDRESSCORRECTION()) {
            tv_check_tehsil.setVisibility(View.GONE);
            et_check_tehsil.setVisibility(View.GONE);
            et_check_tehsilV1.setVisibility(View.GONE);
        }
        // Gender codes M, F and T select the three buttons. Any other code leaves none checked,
        // and save then stores "M".
        if (checkListForm.getiSGENDERCORRECTION()) {
            if (checkListForm.getCorrectedGender().equalsIgnoreCase("M")) {
                radioButtonMale.setChecked(true);
            } else if (checkListForm.getCorrectedGender().equalsIgnoreCase("F")) {
                radioButtonFemale.setChecked(true);
            } else if (checkListForm.getCorrectedGender().equalsIgnoreCase("T")) {
                radioButtonOther.setChecked(true);
            }
        }
        // Relation codes map to radios, with L going to the "other" radio. An unknown code leaves
        // none checked, and save then stores "F".
        if (checkListForm.getiSRLNTYPECORRECTION()) {
            if (checkListForm.getCorrectedRLNType().equalsIgnoreCase("F")) {
                citizenFatherRadio.setChecked(true);
            } else if (checkListForm.getCorrectedRLNType().equalsIgnoreCase("M")) {
                citizenMotherRadio.setChecked(true);
            } else if (checkListForm.getCorrectedRLNType().equalsIgnoreCase("H")) {
                citizenHusbandRadio.setChecked(true);
            } else if (checkListForm.getCorrectedRLNType().equalsIgnoreCase("W")) {
                citizenWifeRadio.setChecked(true);
            } else if (checkListForm.getCorrectedRLNType().equalsIgnoreCase("G")) {
                citizenGuruRadio.setChecked(true);
            } else if (checkListForm.getCorrectedRLNType().equalsIgnoreCase("L")) {
                citizenOtherRadio.setChecked(true);
            }
        }


        View vw_name = dialog.findViewById(R.id.ll_name);
        vw_name.setVisibility(checkListForm.getiSNAMECORRECTION() ? View.VISIBLE : View.GONE);

        View vw_dob = dialog.findViewById(R.id.ll_dob);
        // The DOB section serves both corrections: a DOB correction stores the entered date, and
        // an age correction derives the age from the picked date.
        vw_dob.setVisibility(checkListForm.getiSDOBCORRECTION() || checkListForm.getiSAGECORRECTION() ? View.VISIBLE : View.GONE);

        View vw_rlnName = dialog.findViewById(R.id.ll_rlnName);
        vw_rlnName.setVisibility(checkListForm.getiSRLNNAMECORRECTION() ? View.VISIBLE : View.GONE);

        View vw_rlnType = dialog.findViewById(R.id.ll_rlnType);
        vw_rlnType.setVisibility(checkListForm.getiSRLNTYPECORRECTION() ? View.VISIBLE : View.GONE);

        View vw_gender = dialog.findViewById(R.id.ll_gender);
        vw_gender.setVisibility(checkListForm.getiSGENDERCORRECTION() ? View.VISIBLE : View.GONE);

        View vw_address = dialog.findViewById(R.id.ll_address);
        vw_address.setVisibility("M".equalsIgnoreCase(subType) || checkListForm.getiSADDRESSCORRECTION() ? View.VISIBLE : View.GONE);

        View vw_mobile = dialog.findViewById(R.id.ll_mobile);
        vw_mobile.setVisibility(checkListForm.isIS_MOBILE_CORRECTION() ? View.VISIBLE : View.GONE);

        // On gaining focus, the V1 field is filled by transliterating the English name, using a
        // locale built from the officer's state code and AC number. Any focus change, gained or
        // lost, marks the details as correct. IOException is only printed.
        et_check_nameV1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    detailsCorrect = true;
                    if (hasFocus) {
                        FormsMethod.translitration(et_check_name.getText().toString().trim(), ((EditText) v),
                                FormsMethod.getLocale(getApplicationContext(), getUserModel(CheckListForm8Activity.this).getsTCODE(),
                                        String.valueOf(getUserModel(CheckListForm8Activity.this).getaCNO())));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        // Same transliteration for the relative name, and it also sets detailsCorrect on every
        // focus change.
        et_check_rlnnanmeV1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    detailsCorrect = true;
                    if (hasFocus) {
                        FormsMethod.translitration(et_check_rlnnanme.getText().toString().trim(), ((EditText) v),
                                FormsMethod.getLocale(getApplicationContext(), getUserModel(CheckListForm8Activity.this).getsTCODE(),
                                        String.valueOf(getUserModel(CheckListForm8Activity.this).getaCNO())));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        // A click on the DOB field opens the date picker instead of taking typed input.
        dobInput.setOnClickListener(this::onDobFieldClick);

        // Target 2 routes the next crop result into dobDocument. That field reaches the record
        // only when save is pressed.
        tv_uploadAgeDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagePickTarget = 2;
                onSelectImageClick();
            }
        });

        // Transliterates the house number on focus. Any focus change on an address V1 field marks
        // the address document as updated, whether or not a document was picked.
        et_check_houseV1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    addressDocumentUpdated = true;
                    if (hasFocus) {
                        FormsMethod.translitration(et_check_house.getText().toString().trim(), ((EditText) v),
                                FormsMethod.getLocale(getApplicationContext(), getUserModel(CheckListForm8Activity.this).getsTCODE(),
                                        String.valueOf(getUserModel(CheckListForm8Activity.this).getaCNO())));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        // Same transliteration and flag for the street or area field.
        et_check_streetV1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    addressDocumentUpdated = true;
                    if (hasFocus) {
                        FormsMethod.translitration(et_check_street.getText().toString().trim(), ((EditText) v),
                                FormsMethod.getLocale(getApplicationContext(), getUserModel(CheckListForm8Activity.this).getsTCODE(),
                                        String.valueOf(getUserModel(CheckListForm8Activity.this).getaCNO())));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        // Same transliteration and flag for the post office field.
        et_check_postoffcV1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    addressDocumentUpdated = true;
                    if (hasFocus) {
                        FormsMethod.translitration(et_check_postoffc.getText().toString().trim(), ((EditText) v),
                                FormsMethod.getLocale(getApplicationContext(), getUserModel(CheckListForm8Activity.this).getsTCODE(),
                                        String.valueOf(getUserModel(CheckListForm8Activity.this).getaCNO())));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        // Same transliteration and flag for the village field.
        et_check_villageV1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    addressDocumentUpdated = true;
                    if (hasFocus) {
                        FormsMethod.translitration(et_check_village.getText().toString().trim(), ((EditText) v),
                                FormsMethod.getLocale(getApplicationContext(), getUserModel(CheckListForm8Activity.this).getsTCODE(),
                                        String.valueOf(getUserModel(CheckListForm8Activity.this).getaCNO())));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });


        // Same transliteration and flag for the Tehsil field, even when that field is hidden.
        et_check_tehsilV1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    addressDocumentUpdated = true;
                    if (hasFocus) {
                        FormsMethod.translitration(et_check_tehsil.getText().toString().trim(), ((EditText) v),
                                FormsMethod.getLocale(getApplicationContext(), getUserModel(CheckListForm8Activity.this).getsTCODE(),
                                        String.valueOf(getUserModel(CheckListForm8Activity.this).getaCNO())));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        // Target 3 routes the next crop result into addressDocument, which the save button then
        // copies into the record.
        tv_uploadAddrDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagePickTarget = 3;
                onSelectImageClick();
            }
        });

        // Only the sections whose flag is set, or the address section for sub type "M", are
        // written back. Missing validation returns early and leaves the dialog open.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkListForm.getiSGENDERCORRECTION()) {
                    // Nested ternary: Male gives "M", otherwise Female gives "F", otherwise Other
                    // gives "T", and nothing checked also gives "M".
                    String gender = !radioButtonMale.isChecked()?radioButtonFemale.isChecked()?"F":radioButtonOther.isChecked()?"T":"M":"M";
                    checkListForm.setCorrectedGender(gender);
                }
                if(checkListForm.getiSRLNTYPECORRECTION()) {
                    // Father, mother, husband, wife, guru and other give F, M, H, W, G and L, in
                    // that order of checks. Nothing checked falls back to "F".
                    String relType = !citizenFatherRadio.isChecked()?citizenMotherRadio.isChecked()?"M":citizenHusbandRadio.isChecked()?"H":citizenWifeRadio.isChecked()?"W":citizenGuruRadio.isChecked()?"G":citizenOtherRadio.isChecked()?"L":"F":"F";
                    checkListForm.setCorrectedRLNType(relType);
                }
                if(checkListForm.getiSNAMECORRECTION()) {
                    checkListForm.setCorrectedName(et_check_name.getText().toString().trim());
                    checkListForm.setCorrectedNameV1(et_check_nameV1.getText().toString().trim());
                }
                if(checkListForm.getiSRLNNAMECORRECTION()) {
                    checkListForm.setCorrectedRLNName(et_check_rlnnanme.getText().toString().trim());
                    checkListForm.setCorrectedRLNNameV1(et_check_rlnnanmeV1.getText().toString().trim());
                }
                // Age comes from the shared calendar, and is stored only once the picker has been
                // opened. The calendar then holds the date last picked or, if the picker was
                // cancelled, the upper limit showDatePicker set. The year of "now" is
                // pinned to currentYear. Example: born in March of year Y and computed in January
                // of year Y+30 gives 29, because the birthday has not yet passed.
                if (checkListForm.getiSAGECORRECTION()) {
                    DateTime dob = new DateTime(calendar.getTime());
                    Calendar now = Calendar.getInstance();
                    now.set(Calendar.YEAR, currentYear);

                    int years = Years.yearsBetween(dob, new DateTime(now.getTime())).getYears();
                    if (dobDocumentUpdated)
                        checkListForm.setCorrectedAge(String.valueOf(years));
                    // The picked DOB document is copied into the record whenever age is being
                    // corrected, even if the age itself was not recomputed.
                    checkListForm.setApplicantDOBDocument(dobDocument);
                }
                if(checkListForm.getiSDOBCORRECTION()) {
                    // Stored as the text in the field, which is "dd/MM/yyyy" when it came from the
                    // picker, or the prefilled corrected DOB when the picker was not used.
                    checkListForm.setCorrectedDOB(dobInput.getText().toString().trim());
                    checkListForm.setApplicantDOBDocument(dobDocument);
                }
                if("M".equalsIgnoreCase(subType) || checkListForm.getiSADDRESSCORRECTION()) {
                    // Position 0 of the document spinner counts as "nothing selected". Save then
                    // stops with a toast, and nothing from this press that follows is written,
                    // though the earlier sections are already stored.
                    if(spinnerAddressDocument.getSelectedItemPosition()==0) {
                        showToastMessage(spinnerAddressDocument.getContext().getString(R.string.please_select_addressdoc));
                        return;
                    } else {
                        // Keeps the text before the first "-". Example: an item "X-Proof" gives
                        // "X", and an item with no dash is kept whole.
                        addressDocumentType = spinnerAddressDocument.getSelectedItem().toString().split("-")[0];
                    }
                    checkListForm.setCorrectedHouseNo(et_check_house.getText().toString().trim());
                    checkListForm.setCorrectedHouseNoV1(et_check_houseV1.getText().toString().trim());
                    checkListForm.setCorrectedStreetArea(et_check_street.getText().toString().trim());
                    checkListForm.setCorrectedStreetAreaV1(et_check_streetV1.getText().toString().trim());
                    checkListForm.setCorrectedPost(et_check_postoffc.getText().toString().trim());
                    checkListForm.setCorrectedPostV1(et_check_postoffcV1.getText().toString().trim());
                    checkListForm.setCorrectedVillage(et_check_village.getText().toString().trim());
                    checkListForm.setCorrectedVillageV1(et_check_villageV1.getText().toString().trim());
                    checkListForm.setCorrectedTehsil(et_check_tehsil.getText().toString().trim());
                    checkListForm.setCorrectedTeshilV1(et_check_tehsilV1.getText().toString().trim());
                    checkListForm.setCorrectedPinCode(et_check_pincode.getText().toString().trim());
                    // Writing the document into the record is what lets it survive the dismiss
                    // listener, which resets addressDocument from the record.
                    checkListForm.setApplicantAddressDocument(addressDocument);
                    checkListForm.setApplicantAddressDocumentType(addressDocumentType);
                }
                if(checkListForm.isIS_MOBILE_CORRECTION()) {
                    checkListForm.setCORRECTED_MOBILE_NO(et_check_mobile.getText().toString().trim());
                }
                // Re-renders before dismissing. The record therefore already holds the saved
                // documents when the dismiss listener copies them back, and firstRender is false,
                // so the edited address is kept.
                setData(checkListForm);
                dialog.dismiss();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without saving marks the details as incorrect and clears both
                // document-updated flags. Those values go into the request if the user submits
                // afterwards.
                detailsCorrect = false;
                addressDocumentUpdated = false;
                dobDocumentUpdated = false;
                dialog.dismiss();
            }
        });

        // However the dialog closes, a document picked but not saved is dropped.
        dialog.setOnDismissListener(d -> {
            dobDocument = checkListForm.getApplicantDOBDocument();
            addressDocument = checkListForm.getApplicantAddressDocument();
        });
    }

    /**
     * The DOB document is marked as updated as soon as the field is clicked, even if the picker is
     * then cancelled. The picker is opened with the adult age limit.
     */
    private void onDobFieldClick(View view) {
        dobDocumentUpdated = true;
        showDatePicker(true);
    }

    /**
     * Shows a Base64-decoded document or photo in a zoomable view, allowing up to 4x zoom. The
     * buttons step the zoom in and out, and the close icon dismisses the dialog.
     */
    public void showAlertDialogImage(Bitmap photo, int type) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.dialog_image, null);
        dialog.setContentView(view);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
        TouchImageView iv_image = dialog.findViewById(R.id.iv_image);
        ImageView iv_zoom_in = dialog.findViewById(R.id.iv_zoom_in);
        ImageView iv_zoom_out = dialog.findViewById(R.id.iv_zoom_out);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        CheckBox cb_image_view = dialog.findViewById(R.id.cb_image_view);


        iv_image.setImageBitmap(photo);
        iv_image.setMaxZoom(4f);

        iv_zoom_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_image.zoomIn();

            }
        });

        iv_zoom_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_image.zoomOut();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Checks in order: network, a loaded record, the duplicate count, a non-empty remark, then
     * documents and their check answers only when the visit result is Available. It ends with a
     * non-cancelable confirmation dialog.
     */
    public void submitClick(View view) {
        try {
            if (!Utils.isNetworkAvailable(this)) {
                showCustomToast(getResources().getString(R.string.no_internet));
                return;
            }
        } catch (Exception ex) {

        }
        if (checklistDetail == null) {
            showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_network));
            return;
        }
        // A count that fails integer parsing is replaced with "0" rather than rejected. Example:
        // "", "abc" or " 3" become "0", while "3" is kept.
        try {
            Integer.parseInt(edit_check_application_count.getText().toString());
        } catch (Exception ex) {
            edit_check_application_count.setText("0");

        }
        if (TextUtils.isEmpty(edit_chk_remark.getText().toString().trim())) {
            showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_remark));
            return;
        }

        // Document and check requirements apply only when the applicant was found available at the
        // visit.
        if (((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId() == findViewById(R.id.radioAvailable).getId()) {
            // A DOB correction needs a DOB document and an answer in the DOB check group. An
            // age-only correction is not checked here.
            if(checklistDetail.getiSDOBCORRECTION()) {
                if (TextUtils.isEmpty(dobDocument)) {
                    showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_doc_dob));
                    return;
                }
                if (((RadioGroup) findViewById(R.id.rg_dob)).getCheckedRadioButtonId() == -1) {
                    showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_check_dob));
                    return;
                }
            }
            // The address section, whether from sub type "M" or the correction flag, needs an
            // address document and an answer in the address check group.
            if("M".equalsIgnoreCase(subType) || checklistDetail.getiSADDRESSCORRECTION()) {
                if (TextUtils.isEmpty(addressDocument)) {
                    showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_doc_addr));
                    return;
                }
                if (((RadioGroup) findViewById(R.id.rg_address)).getCheckedRadioButtonId() == -1) {
                    showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_check_addr));
                    return;
                }
            }
        }

        String message = getResources().getString(R.string.text_proceed_verification);
        // An unchecked "correct" box only changes the confirmation text; it does not block
        // submission.
        if (!((CheckBox) findViewById(R.id.chk_chk_correct)).isChecked()) {
            message = getResources().getString(R.string.text_proceed_without_verification);
        }

        // Proceed runs onSubmitConfirmed, and Cancel just cancels the dialog. Because
        // setCancelable is false, the back key cannot dismiss it.
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.submit_form))
                .setMessage(message)
                .setPositiveButton(getResources().getString(R.string.btn_proceed), (dialog, which) -> onSubmitConfirmed(dialog, which))
                .setNegativeButton(getResources().getString(R.string.btn_cancel), (dialog, which) -> dismissDialog(dialog, which))
                .setCancelable(false)
                .show();

    }

    /**
     * Builds the report from the record, which holds any dialog edits, and from the activity's
     * flags and document fields, then posts it. The progress dialog shown here is hidden in both
     * callbacks.
     */
    private void onSubmitConfirmed(DialogInterface dialog, int which) {
        showProgressDialog();
        CheckForm6Request checkForm6 = new CheckForm6Request();
        checkForm6.setRefNO(checklistDetail.getRefNo());
        checkForm6.setFormType(checklistDetail.getFormType());

        // When Available, each applicable section reports "true" only when its "same" radio is
        // chosen, and a section that does not apply reports "true". Any other visit result reports
        // "false" for applicable sections and leaves the others unset.
        if (((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId() == findViewById(R.id.radioAvailable).getId()) {
            if("M".equalsIgnoreCase(subType) || checklistDetail.getiSADDRESSCORRECTION()) {
                checkForm6.setIsAddressConfirmed(((RadioGroup) findViewById(R.id.rg_address)).getCheckedRadioButtonId() == findViewById(R.id.rb_addr_same).getId() ? "true" : "false");
            } else {
                checkForm6.setIsAddressConfirmed("true");
            }
            if(checklistDetail.getiSAGECORRECTION() || checklistDetail.getiSDOBCORRECTION()) {
                checkForm6.setaGEPROOF(((RadioGroup) findViewById(R.id.rg_dob)).getCheckedRadioButtonId() == findViewById(R.id.rb_same).getId() ? "true" : "false");
            } else {
                checkForm6.setaGEPROOF("true");
            }
        } else {
            if("M".equalsIgnoreCase(subType) || checklistDetail.getiSADDRESSCORRECTION()) {
                checkForm6.setIsAddressConfirmed("false");
            }
            if(checklistDetail.getiSAGECORRECTION() || checklistDetail.getiSDOBCORRECTION()) {
                checkForm6.setaGEPROOF("false");
            }
        }
        // The photo-attached answer is sent as "true" in every case.
        checkForm6.setIsValidPhotoAttatched("true");

        String operation = "";
        // Maps the checked visit radio to a report word. With no radio checked, or an unmatched
        // id, an empty string is sent.
        if (-1 != ((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId()) {
            if (((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId() == findViewById(R.id.radioAvailable).getId()) {
                operation = "Available";
            } else if (((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId() == findViewById(R.id.radioAbsent).getId()) {
                operation = "Absent";
            } else if (((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId() == findViewById(R.id.radioShifted).getId()) {
                operation = "Shifted";
            } else if (((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId() == findViewById(R.id.radioDead).getId()) {
                operation = "Dead";
            } else if (((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId() == findViewById(R.id.radioNo).getId()) {
                operation = "No such person";
            }
        }

        checkForm6.setbLOReport(operation);
        checkForm6.setNoOfDuplicateApplications(edit_check_application_count.getText().toString());

        // One flag feeds both the details-correct and spelling-correct answers. It is true by
        // default, true after a name V1 focus change, and false after the dialog is closed without
        // saving.
        checkForm6.setIsApplicantDeatailsCorrect(String.valueOf(detailsCorrect));
        checkForm6.setIsSpellingsCorrect(String.valueOf(detailsCorrect));
        // Duplicates are reported only when the count text is not exactly "0". Example: "0" gives
        // false and "2" gives true; submitClick has already turned non-numbers into "0".
        checkForm6.setIsDuplicateFound(!"0".equals(edit_check_application_count.getText().toString()));
        checkForm6.setbLOName(userModel.getnAME().trim());
        checkForm6.setbLORemarks(edit_chk_remark.getText().toString().trim());
        // Each corrected value is copied from the record only when its correction flag is set, so
        // fields that were not flagged stay unset in the request.
        if(checklistDetail.getiSGENDERCORRECTION())
            checkForm6.setCorrectedGender(checklistDetail.getCorrectedGender());
        if(checklistDetail.getiSRLNTYPECORRECTION())
            checkForm6.setCorrectedRLNType(checklistDetail.getCorrectedRLNType());
        if(checklistDetail.getiSNAMECORRECTION()) {
            checkForm6.setCorrectedName(checklistDetail.getCorrectedName());
            checkForm6.setCorrectedNameV1(checklistDetail.getCorrectedNameV1());
        }
        if(checklistDetail.getiSRLNNAMECORRECTION()) {
            checkForm6.setCorrectedRLNName(checklistDetail.getCorrectedRLNName());
            checkForm6.setCorrectedRLNNameV1(checklistDetail.getCorrectedRLNNameV1());
        }
        // The age sent is the one the dialog's save stored in the record, not a value computed in
        // this block.
        if (checklistDetail.getiSAGECORRECTION()) {
            DateTime dob = new DateTime(calendar.getTime());
            Calendar now = Calendar.getInstance();
            now.set(Calendar.YEAR, currentYear);

            Years.yearsBetween(dob, new DateTime(now.getTime())).getYears();
            checkForm6.setCorrectedAge(checklistDetail.getCorrectedAge());
            checkForm6.setApplicantDOBDocument(dobDocument);

        }
        if(checklistDetail.getiSDOBCORRECTION()) {
            checkForm6.setCorrectedDOB(checklistDetail.getCorrectedDOB());
            checkForm6.setApplicantDOBDocument(dobDocument);
        }
        // For sub type "M" or an address correction, the record's corrected address is sent. Its
        // Tehsil maps onto the request's plain Tehsil fields.
        if("M".equalsIgnoreCase(subType) || checklistDetail.getiSADDRESSCORRECTION()) {
            checkForm6.setCorrectedHouseNo(checklistDetail.getCorrectedHouseNo());
            checkForm6.setCorrectedHouseNoV1(checklistDetail.getCorrectedHouseNoV1());
            checkForm6.setCorrectedStreetArea(checklistDetail.getCorrectedStreetArea());
            checkForm6.setCorrectedStreetAreaV1(checklistDetail.getCorrectedStreetAreaV1());
            checkForm6.setCorrectedPost(checklistDetail.getCorrectedPost());
            checkForm6.setCorrectedPostV1(checklistDetail.getCorrectedPostV1());
            checkForm6.setCorrectedVillage(checklistDetail.getCorrectedVillage());
            checkForm6.setCorrectedVillageV1(checklistDetail.getCorrectedVillageV1());
            checkForm6.setTehsil(checklistDetail.getCorrectedTehsil());
            checkForm6.setTehsilV1(checklistDetail.getCorrectedTeshilV1());
            checkForm6.setCorrectedPinCode(checklistDetail.getCorrectedPinCode());
            checkForm6.setApplicantAddressDocument(addressDocument);
            checkForm6.setApplicantAddressDocumentType(addressDocumentType);
        }

        // The address and DOB document values set earlier are set again here from the record, so
        // the record's documents are what is sent. Each is paired with its updated flag.
        checkForm6.setApplicantPhotoUpdated(photoUpdated);
        checkForm6.setApplicantPhoto(checklistDetail.getApplicantPhoto());
        checkForm6.setAddressDocumentUpdated(addressDocumentUpdated);
        checkForm6.setApplicantAddressDocument(checklistDetail.getApplicantAddressDocument());
        checkForm6.setDOBDocumentUpdated(dobDocumentUpdated);
        checkForm6.setApplicantDOBDocument(checklistDetail.getApplicantDOBDocument());
        // The corrected mobile number is sent whether or not a mobile correction was flagged.
        checkForm6.setmOBILENO(checklistDetail.getCORRECTED_MOBILE_NO());
        checkForm6.setForm8_sub_type(subType);
        // A separate summary record, holding the record's identifiers, the original applicant
        // details and the officer's location, is saved through saveChecklist only after a
        // successful submit.
        ChecklistDetail checkListTable = new ChecklistDetail();
        checkListTable.setRefNo(checklistDetail.getRefNo());
        // The summary's EPIC comes from the record's objected EPIC, not its applicant EPIC.
        checkListTable.setApplicantEPIC(checklistDetail.getObjectedEPIC());
        checkListTable.setFormType(checklistDetail.getFormType());

        checkListTable.setApplicantState(userModel.getsTCODE());
        checkListTable.setApplicantAC(userModel.getaCNO());
        checkListTable.setApplicantPartNo(checklistDetail.getApplicantPartNo());
        checkListTable.setApplicantSrNoInPart(checklistDetail.getApplicantSrNoInPart());
        checkListTable.setApplicantName(checklistDetail.getApplicantName());
        checkListTable.setApplicantNameV(checklistDetail.getApplicantNameV());
        checkListTable.setApplicantDOB(checklistDetail.getApplicantDOB());
        checkListTable.setApplicantGender(checklistDetail.getApplicantGender());
        checkListTable.setApplicantAge(checklistDetail.getApplicantAge());
        // The relative's name and last name are joined with a space; a null part becomes the text
        // "null".
        checkListTable.setApplicantRelativeName(checklistDetail.getApplicantRelativeName() + " " + checklistDetail.getApplicantRelativeLastName());
        checkListTable.setApplicantRelativeType(checklistDetail.getApplicantRelativeType());
        checkListTable.setBlo_mobile(userModel.getmOBILENO());

        String concat = userModel.getsTCODE().concat(String.valueOf(userModel.getaCNO())).concat(String.valueOf(userModel.getpARTNO())).concat("YOUR_HASH_SALT");
        Utils.getSHA(concat, "SHA-512");

        // Posts the report with the officer's access token, state code, AC number, part number and
        // the form type from the intent.
        ApiClient.getBloNetClient().create(RestClient.class).postChecklistForm8(
                "YOUR_API_KEY",
                userModel.getaCCESSTOKEN(),
                userModel.getsTCODE(),
                String.valueOf(userModel.getaCNO()),
                String.valueOf(userModel.getpARTNO()),
                formType,
                checkForm6)
                .enqueue(new Callback<CheckForm6Response>() {
                    @Override
                    public void onFailure(Call<CheckForm6Response> call, Throwable t) {
                        hideProgressDialog();
                        showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_network));

                    }

                    @Override
                    public void onResponse(Call<CheckForm6Response> call, Response<CheckForm6Response> response) {
                        hideProgressDialog();
                        // Success needs both an HTTP success status and the body's own success
                        // flag. Anything else goes to the error branch.
                        if (response.isSuccessful() && response.body().getIsSuccess()) {
                            try {
                                // Logs one entry keyed by the current time in milliseconds, with a
                                // pipe-joined value. Example: "F8|R1|Available|ok|Success".
                                // Logging failures are swallowed so they cannot block the rest.
                                Map<String, Object> data = new HashMap<String, Object>();
                                data.put(String.valueOf(System.currentTimeMillis()), String.format("%1$s|%2$s|%3$s|%4$s|%5$s",
                                        checkForm6.getFormType(), checkForm6.getRefNO(), checkForm6.getbLOReport(), checkForm6.getbLORemarks(), "Success"));
                                FirebaseLogger.logInFirebase(getLoggedUserDetails(), "blo_checklist", data);

                            } catch (Exception ex) {

                            }
                            showCustomToast(response.body().getMessage());
                            // The summary is saved before the screen finishes. saveChecklist only
                            // enqueues its call, and its callbacks do not touch the UI.
                            saveChecklist(checkListTable);
                            setResult(RESULT_OK, getIntent());
                            finish();

                        } else {
                            try {
                                Map<String, Object> data = new HashMap<String, Object>();
                                // The failure log carries the error body text when there is one,
                                // otherwise the body's message, otherwise an empty string.
                                data.put(String.valueOf(System.currentTimeMillis()), String.format("%1$s|%2$s|%3$s|%4$s|%5$s",
                                        checkForm6.getFormType(), checkForm6.getRefNO(), checkForm6.getbLOReport(), checkForm6.getbLORemarks(), response.errorBody() != null ? response.errorBody().string() : String.valueOf(response.body() != null ? response.body().getMessage() : "")));
                                FirebaseLogger.logInFirebase(getLoggedUserDetails(), "blo_checklist", data);

                            } catch (Exception ex) {

                            }
                            showSnackBar(getWindow().getDecorView().getRootView(), "" + getResources().getString(R.string.error_connecting_server));
                        }
                    }
                });
    }

    /**
     * Used by the Cancel button of the submit confirmation; cancelling leaves the screen as it
     * was.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Searches the electoral roll for one EPIC. The request sends the upper-cased EPIC, a passKey
     * hashed from it with the official secure key, and page 1. Only the first returned document is
     * opened in the results screen.
     */
    public final void searchByEpic(String epic) {
        HashMap<String, String> requestbody = new HashMap<String, String>();
        String key = epic.toUpperCase();
        String passKey = Utils.GetHash("" + key, getOfficialDetailSecureKey());
        requestbody.put("epic_no", "" + epic.toUpperCase());
        requestbody.put("search_type", "epic");
        requestbody.put("passKey", "" + passKey);
        requestbody.put("page_no", "1");
        showProgressDialog();
        ApiClient.getElectoralClient().create(RestClient.class).searchElectoral(requestbody)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        hideProgressDialog();
                        showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_network));

                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        hideProgressDialog();
                        try {
                            if (response.body() != null) {
                                // Expects a body of the form {"response":{"docs":[...]}}. Any
                                // other shape throws, and the catch hides the progress dialog and
                                // prints the error.
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                jsonObject = jsonObject.getJSONObject("response");
                                JSONArray jsonArray = jsonObject.getJSONArray("docs");
                                // An empty docs array does nothing beyond hiding the progress
                                // dialog, so the user sees no message.
                                if (jsonArray.length() > 0) {
                                    List<ErollDetailModel> electorsListArray = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject job = jsonArray.getJSONObject(i);
                                        ErollDetailModel detailsModel = new ErollDetailModel();
                                        try {
                                            Gson gson = new GsonBuilder().create();
                                            Type listType = new TypeToken<ErollDetailModel>() {
                                            }.getType();
                                            // A document that fails to parse is still added as an
                                            // empty model, so the list keeps one entry per
                                            // returned document.
                                            detailsModel = gson.fromJson(job.toString(), listType);
                                        } catch (JsonSyntaxException e) {
                                            e.printStackTrace();
                                            hideProgressDialog();

                                        }
                                        electorsListArray.add(detailsModel);
                                    }
                                    hideProgressDialog();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("ElectorsList", (Serializable) electorsListArray.get(0));
                                    goToActivity(ElectoralSearchResultsActivity.class, bundle);

                                }
                            }
                        } catch (Exception e) {
                            hideProgressDialog();
                            e.printStackTrace();
                        }

                    }
                });

    }

    /**
     * Serializes the record to JSON with Gson, encrypts it with DecryptionInterceptor.encrypt and
     * posts it as an EncryptedRequest with the stored "token" preference. The response is not
     * inspected; failures are only printed.
     */
    public final void saveChecklist(ChecklistDetail checkForm) {
        try {
            String token = PreferenceHelper.getStringPreference(this, "token");

            Gson gson = new GsonBuilder().create();
            Type listType = new TypeToken<ChecklistDetail>() {
            }.getType();
            String result = gson.toJson(checkForm, (Type) listType);
            result = DecryptionInterceptor.encrypt(result);
            ApiClient.getClientWithDecryption().create(RestClient.class).saveChecklist1(token, new EncryptedRequest(result)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    response.body();
                }
            });
        } catch (Exception ex) {
            Log.e("Error", String.valueOf(ex.getMessage()));
            ex.printStackTrace();
        }
    }

    /**
     * Resets the shared calendar to now, which drops any date picked earlier. The picker opens on
     * today. With enableLimit set, the latest selectable date moves back to the adult limit;
     * otherwise it is today.
     */
    public final void showDatePicker(boolean enableLimit) {
        calendar = Calendar.getInstance();
        DatePickerDialog mDatePicker = new MyDatePickerDialog(context(), dateSetListener, calendar
                .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        if(enableLimit) {
            // Latest allowed date is 1 January of the year 18 years back
            Calendar now = Calendar.getInstance();
            now.set(Calendar.YEAR, currentYear);

            DateTime dob = new DateTime(now.getTime());
            // Example: with currentYear Y, year is Y-18, and the picker's latest selectable day
            // becomes 1 January of Y-18.
            int year = dob.minusYears(18).getYear();
            calendar.set(Calendar.YEAR, year);
            // Setting day-of-year to 1 moves the date to 1 January but keeps the current time of
            // day, and that moment becomes the picker's maximum.
            calendar.set(Calendar.DAY_OF_YEAR, 1);
            mDatePicker.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        } else {
            mDatePicker.getDatePicker().setMaxDate(new Date().getTime());
        }
        mDatePicker.show();
    }

    /**
     * Requests the record for the officer's state, AC and part and the intent's reference number,
     * form type and sub type. A successful response with a body goes to setData; anything else
     * leaves checklistDetail null and shows a network error.
     */
    public final void loadData() {
        showProgressDialog();
        String concat = userModel.getsTCODE().concat(String.valueOf(userModel.getaCNO())).concat(String.valueOf(userModel.getpARTNO())).concat("YOUR_HASH_SALT");
        Utils.getSHA(concat, "SHA-512");
        ApiClient.getBloNetClient().create(RestClient.class).getChecklistDetail(
                "YOUR_API_KEY",
                userModel.getaCCESSTOKEN(),
                userModel.getsTCODE(),
                userModel.getaCNO(),
                userModel.getpARTNO(),
                refNo,
                formType,
                subType)
                .enqueue(new Callback<ChecklistDetail>() {
                    @Override
                    public void onFailure(Call<ChecklistDetail> call, Throwable t) {
                        hideProgressDialog();
                        showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_network));

                    }

                    @Override
                    public void onResponse(Call<ChecklistDetail> call, Response<ChecklistDetail> response) {
                        hideProgressDialog();
                        if (response.isSuccessful() && response.body() != null) {
                            setData(response.body());
                        } else {
                            showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_network));
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only crop results are handled here, and they are routed by imagePickTarget.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                String imagePath = resultUri.getPath();
                // A photo goes straight into the record and the image view, so it survives the
                // dialog and is sent. DOB and address documents only update the activity fields,
                // which reach the record through the dialog's save.
                switch (imagePickTarget) {
                    case 1:
                        photoUpdated = true;
                        ivUser.setImageURI(resultUri);
                        photoBase64 = Utils.getBase64FromImage(imagePath);
                        checklistDetail.setApplicantPhoto(photoBase64);
                        break;
                    case 2:
                        dobDocument = Utils.getBase64FromImage(imagePath);
                        break;
                    case 3:
                        addressDocument = Utils.getBase64FromImage(imagePath);
                        break;
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                showSnackBar(ivUser, error.getMessage());
            }
        }
    }

    /**
     * Dispatches the bound clicks by view id. The view actions decode documents from the record,
     * so a document picked in the dialog appears here only after a save.
     */
    @Override
    @OnClick
    public void onClick(View view) {
        int id = view.getId();
        String image64;
        Bitmap image;
        switch (id) {
            // Name and relative name share one correction document, so both links open the same
            // image.
            case R.id.tv_viewName:
            case R.id.tv_viewRlnName:
                image64 = checklistDetail.getApplicant_Name_Correction_Document();
                image = Utils.getImageFromBase64(image64);
                showAlertDialogImage(image, 3);
                break;
            case R.id.tv_viewAddress:
                image64 = checklistDetail.getApplicantAddressDocument();
                image = Utils.getImageFromBase64(image64);
                showAlertDialogImage(image, 3);
                break;
            case R.id.tv_viewDob:
                image64 = checklistDetail.getApplicantDOBDocument();
                image = Utils.getImageFromBase64(image64);
                showAlertDialogImage(image, 2);
                break;
            case R.id.iv_edit1:
                // Opens the edit dialog on the loaded record, which is null before loadData
                // succeeds.
                showAlertDialog1(checklistDetail);
                break;
            case R.id.iv_camera:
                // Target 1 marks the next crop result as the new applicant photo.
                imagePickTarget = 1;
                onSelectImageClick();
                break;
            case R.id.iv_user:
                // The viewer opens only for the record's applicant photo. The electoral-roll
                // fallback shown in the image view cannot be enlarged.
                if (!TextUtils.isEmpty(checklistDetail.getApplicantPhoto())) {
                    image = Utils.getImageFromBase64(checklistDetail.getApplicantPhoto());
                    showAlertDialogImage(image, 1);
                }
                break;
            case R.id.tv_eroll_details:
                // Looks up the applicant's electoral-roll entry by the trimmed EPIC and opens the
                // first match.
                searchByEpic(checklistDetail.getApplicantEPIC().trim());
                break;
        }

    }

}

/*
 * Loads one checklist record for the reference number and form type passed in the launching
 * Intent, shows the applicant's details, lets the user correct the address, and submits a
 * verification report. In onCreate, loadData fetches the record and setData fills the views and
 * stores it in checklistDetail. Until that has happened, the click handlers and the submit path
 * stop early. The edit dialog writes changes straight into checklistDetail and calls setData
 * again. A cropped image waits in addressDocumentBase64 until the dialog's Save copies it in.
 * submitClick validates the inputs and asks for confirmation, then submitForm posts a
 * CheckForm6Request. On success it logs the result, sends a reduced copy of the record through
 * saveChecklisForm8, and closes the screen.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.checklist;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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
import in.gov.dravevik.garuda.model.checklistModel.ErollDetailModel;
import in.gov.dravevik.garuda.model.userModel.CdacUserModel;
import in.gov.dravevik.garuda.utility.DecryptionInterceptor;
import in.gov.dravevik.garuda.utility.FirebaseLogger;
import in.gov.dravevik.garuda.utility.PreferenceHelper;
import in.gov.dravevik.garuda.utility.Utils;
import in.gov.dravevik.garuda.utility.customView.TouchImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * showProgressDialog, showSnackBar, setUpToolbar, goToActivity and getCDACUserDetails are called
 * unqualified, and no static imports exist, so they come from BaseLocationActivity or its
 * ancestors.
 */
public class CheckListForm8aActivity extends BaseLocationActivity {

    // Auth key sent with BLO network requests
    private static final String BLO_AUTH_KEY = "YOUR_BLO_AUTH_KEY";
    // Salt appended to state, AC and part numbers before hashing
    private static final String CHECKLIST_HASH_SALT = "YOUR_HASH_SALT";

    /**
     * Overwritten in onCreate by the "int_chk_ref" extra and sent to getChecklistDetail.
     * getStringExtra returns null when the extra is absent, which replaces the empty default.
     */
    public String refNo = "";
    /**
     * Comes from the "int_chk_form" extra. onCreate calls toUpperCase on it, so the launching
     * Intent must supply it or creation throws. It is also the form type in both BLO request URLs.
     */
    public String formType = "";

    /**
     * ButterKnife fills these fields in ButterKnife.bind during onCreate, so they are null before
     * that call. They must stay non-private for the injection to reach them.
     */
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_part)
    public TextView tvPart;
    @BindView(R.id.tv_serialNo)
    public TextView tvSerialNo;
    @BindView(R.id.tv_gender)
    public TextView tvGender;
    @BindView(R.id.tv_epic)
    public TextView tvEpic;
    @BindView(R.id.tv_Rln_name)
    public TextView tvRlnName;
    @BindView(R.id.tv_Rln_type)
    public TextView tvRlnType;
    @BindView(R.id.tv_ref)
    public TextView tvRef;
    @BindView(R.id.tv_mobile)
    public TextView tvMobile;
    @BindView(R.id.iv_edit1)
    public ImageView ivEdit1;
    /**
     * setData fills this with the device's current date, not a date taken from the record.
     */
    @BindView(R.id.tv_verification_date)
    public TextView tvVerificationDate;
    @BindView(R.id.iv_user)
    public ImageView ivUser;
    /**
     * setData shows this row only when the record carries an address document, so tv_viewAddress
     * is clickable only in that case.
     */
    @BindView(R.id.ll_viewAddress)
    public LinearLayout ll_viewAddress;
    /**
     * submitClick refuses to continue while this remark is blank after trimming.
     */
    @BindView(R.id.edit_chk_remark)
    public EditText edit_chk_remark;
    /**
     * Hidden when the record has no EPIC. A click runs searchElectoralByEpic on the trimmed EPIC.
     */
    @BindView(R.id.tv_eroll_details)
    public TextView tv_eroll_details;
    /**
     * This and the next four views show the English value on the first line and the regional value
     * on the second, as setData writes them. The pincode view has only one line.
     */
    @BindView(R.id.tv_check_house_corrected)
    public TextView tv_check_house_corrected;
    @BindView(R.id.tv_check_street_corrected)
    public TextView tv_check_street_corrected;
    @BindView(R.id.tv_check_postoffc_corrected)
    public TextView tv_check_postoffc_corrected;
    @BindView(R.id.tv_check_village_corrected)
    public TextView tv_check_village_corrected;
    @BindView(R.id.tv_check_pincode_corrected)
    public TextView tv_check_pincode_corrected;
    /**
     * submitClick resets non-integer text to "0". submitForm treats any text other than exactly
     * "0" as a duplicate found.
     */
    @BindView(R.id.edit_check_application_count)
    public EditText edit_check_application_count;

    public int currentYear;
    /**
     * Read once in onCreate. Supplies the state code, AC and part numbers, access token, name and
     * mobile number used by every request here.
     */
    public CdacUserModel userDetails;
    /**
     * Stays null until setData runs with a record. The edit dialog changes this same object in
     * place, and submitForm reads its corrected fields from it.
     */
    public ChecklistDetail checklistDetail = null;
    /**
     * Holds either the loaded record's document, set by setData, or the latest cropped image, set
     * by onActivityResult. Save in the edit dialog copies whichever is current into
     * checklistDetail.
     */
    public String addressDocumentBase64;
    /**
     * Set to true by every Save in the edit dialog, even if nothing changed, and sent as the
     * address-document-updated flag.
     */
    public boolean addressUpdated = false;
    /**
     * Reassigned from the details-correct checkbox each time submitForm runs.
     */
    public boolean detailsCorrect = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checklistform8a);
        // Must run after setContentView so the bound view ids exist in the inflated layout.
        ButterKnife.bind(this);
        // Loaded before loadData, which reads the state, AC, part and token from it.
        userDetails = getCDACUserDetails();
        refNo = getIntent().getStringExtra("int_chk_ref");
        formType = getIntent().getStringExtra("int_chk_form");
        // Example: a formType of "form8a" gives the toolbar title "<checklist title> - FORM8A".
        String title = getResources().getString(R.string.nav_checklist) + " - " +
                formType.toUpperCase();
        setUpToolbar(title, true);
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Without network, nothing here retries the load. checklistDetail stays null, and the
        // click handlers and submitClick return early while it is.
        if (Utils.isNetworkAvailable(this)) {
            loadData();
        } else {
            showSnackBar(getWindow().getDecorView().
                    getRootView(), getResources().getString(R.string.no_internet));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Starts the cropper with its default options. The result comes back to onActivityResult under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    public void onSelectImageClick() {
        CropImage.activity()
                .start(this);
    }

    /**
     * Handles only the crop request code. Any other result goes to the superclass alone, and a
     * cancelled crop changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult cropResult = CropImage.getActivityResult(result);
            if (resultCode == RESULT_OK) {
                // Only the pending field changes here. checklistDetail keeps its old document
                // until the edit dialog's Save runs, and a later setData before Save resets this
                // field to the record's document.
                addressDocumentBase64 = Utils.getBase64FromImage(cropResult.getUri().getPath());
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // Crop errors are reported on a snackbar anchored to the photo view.
                Exception error = cropResult.getError();
                showSnackBar(ivUser, error.getMessage());
            }
        }
    }

    /**
     * Makes the given record current and fills every detail view from it. loadData's response and
     * the edit dialog's Save both call it. Because the whole body sits in one try block, an
     * exception stops filling partway and leaves later views as they were. A null record still
     * gets stored first, which keeps the screen's handlers inert.
     */
    public void setData(ChecklistDetail checklistDetails) {
        try {
            this.checklistDetail = checklistDetails;
            // With no photo, ivUser keeps its layout image. A photo that fails to decode shows the
            // placeholder drawable instead.
            if (!TextUtils.isEmpty(checklistDetails.getApplicantPhoto())) {
                Bitmap bitmap = Utils.getImageFromBase64(checklistDetails.getApplicantPhoto());
                if (bitmap == null)
                    ivUser.setImageDrawable(getResources().getDrawable(R.drawable.placeholder_b));
                else
                    ivUser.setImageBitmap(bitmap);
            }
            tvName.setText(checklistDetails.getApplicantName() + "\n" + checklistDetails.getApplicantNameV());
            tvRef.setText(checklistDetails.getRefNo());
            tvGender.setText(checklistDetails.getApplicantGender());
            tvRlnName.setText(checklistDetails.getApplicantRelativeName() + "\n" +
                    checklistDetails.getApplicantRelativeNameV());
            tvEpic.setText(checklistDetails.getApplicantEPIC());

            tvMobile.setText(checklistDetails.getApplicantMobile());
            // Part and serial numbers are numeric, hence String.valueOf.
            tvPart.setText(String.valueOf(checklistDetails.getApplicantPartNo()));
            tvSerialNo.setText(String.valueOf(checklistDetails.getApplicantSrNoInPart()));
            // Maps the one-letter relation code without regard to case, so "f" and "F" both show
            // "Father". An unknown or null code leaves the view's previous text.
            if (checklistDetails.getApplicantRelativeType() != null) {
                if (checklistDetails.getApplicantRelativeType().equalsIgnoreCase("F")) {
                    tvRlnType.setText("Father");
                } else if (checklistDetails.getApplicantRelativeType().equalsIgnoreCase("M")) {
                    tvRlnType.setText("Mother");
                } else if (checklistDetails.getApplicantRelativeType().equalsIgnoreCase("H")) {
                    tvRlnType.setText("Husband");
                } else if (checklistDetails.getApplicantRelativeType().equalsIgnoreCase("W")) {
                    tvRlnType.setText("Wife");
                } else if (checklistDetails.getApplicantRelativeType().equalsIgnoreCase("G")) {
                    tvRlnType.setText("Guru");
                } else if (checklistDetails.getApplicantRelativeType().equalsIgnoreCase("L")) {
                    tvRlnType.setText("Legal Guardian");
                }
            }
            // A null regional house number becomes an empty second line. The street, post office
            // and village blocks below follow the same pattern.
            String house2 = "";
            if (checklistDetails.getApplicantHouseNoV() != null) {
                house2 = checklistDetails.getApplicantHouseNoV();
            }
            tv_check_house_corrected.setText(checklistDetails.getApplicantHouseNo() + "\n" + house2);

            String street2 = "";
            if (checklistDetails.getApplicantStreetAreaV() != null) {
                street2 = checklistDetails.getApplicantStreetAreaV();
            }
            tv_check_street_corrected.setText(checklistDetails.getApplicantStreetArea() + "\n" + street2);

            String post2 = "";
            if (checklistDetails.getApplicantPostV() != null) {
                post2 = checklistDetails.getApplicantPostV();
            }
            tv_check_postoffc_corrected.setText(checklistDetails.getApplicantPost() + "\n" + post2);

            // The pincode has no regional form, so it is shown alone.
            tv_check_pincode_corrected.setText(checklistDetails.getApplicantPinCode());

            String village2 = "";
            if (checklistDetails.getApplicantVillageV() != null) {
                village2 = checklistDetails.getApplicantVillageV();
            }
            tv_check_village_corrected.setText(checklistDetails.getApplicantVillage() + "\n" + village2);

            // Resets the pending document to the record's. An image cropped but not saved through
            // the dialog is dropped here.
            addressDocumentBase64 = checklistDetails.getApplicantAddressDocument();
            if (TextUtils.isEmpty(checklistDetails.getApplicantAddressDocument()))
                ll_viewAddress.setVisibility(View.GONE);
            else
                ll_viewAddress.setVisibility(View.VISIBLE);
            tvVerificationDate.setText(getResources().getString(R.string.date_of_verification)
                    + " " + Utils.getCurrentDate());

            // Hides the electoral-roll search link when no EPIC is present, so its click handler
            // only runs with a non-empty EPIC.
            if (TextUtils.isEmpty(checklistDetails.getApplicantEPIC())) {
                tv_eroll_details.setVisibility(View.GONE);
            } else {
                tv_eroll_details.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * ButterKnife routes clicks from these four views here. Nothing happens until a record is
     * loaded.
     */
    @Override
    @OnClick({R.id.tv_eroll_details, R.id.iv_edit1, R.id.tv_viewAddress, R.id.iv_user})
    public void onClick(View view) {
        if (checklistDetail == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_eroll_details:
                searchElectoralByEpic(checklistDetail.getApplicantEPIC().trim());
                break;
            case R.id.iv_edit1:
                showAlertDialog3(checklistDetail);
                break;
            case R.id.iv_user:
                // The enlarged-photo dialog opens only when a photo exists.
                if (!TextUtils.isEmpty(checklistDetail.getApplicantPhoto())) {
                    Bitmap bitmap = Utils.getImageFromBase64(checklistDetail.getApplicantPhoto());
                    showAlertDialogImage(bitmap, 1);
                }
                break;
            case R.id.tv_viewAddress:
                // Reachable only when ll_viewAddress is visible, which setData allows only when a
                // document exists.
                Bitmap bitmap = Utils.getImageFromBase64(checklistDetail.getApplicantAddressDocument());
                showAlertDialogImage(bitmap, 2);
                break;
        }
    }

    /**
     * Api call for loading the checklist details
     */
    public final void loadData() {
        // Each callback below hides this progress dialog, on failure and on response alike.
        showProgressDialog();
        // Example: state "S01", AC 12 and part 34 give "S01" + "12" + "34" followed by the salt,
        // which is hashed with SHA-512.
        String input = userDetails.getsTCODE().concat(String.valueOf(userDetails.getaCNO()))
                .concat(String.valueOf(userDetails.getpARTNO())).concat(CHECKLIST_HASH_SALT);
        String hash = Utils.getSHA(input, "SHA-512");

        System.out.println(hash.toUpperCase());
        // Sends the auth key, access token, state, AC, part, reference number and form type, with
        // an empty final argument. Retrofit on Android delivers these callbacks on the main
        // thread, so they update views directly.
        ApiClient.getBloNetClient().create(RestClient.class)
                .getChecklistDetail(BLO_AUTH_KEY, userDetails.getaCCESSTOKEN(), userDetails.getsTCODE(),
                        userDetails.getaCNO(), userDetails.getpARTNO(), refNo, formType, "").enqueue(new Callback<ChecklistDetail>() {
                    @Override
                    public void onFailure(Call<ChecklistDetail> call, Throwable t) {
                        hideProgressDialog();
                        showSnackBar(getWindow().getDecorView().
                                getRootView(), getResources().getString(R.string.error_network));
                    }

                    @Override
                    public void onResponse(Call<ChecklistDetail> call, Response<ChecklistDetail> response) {
                        hideProgressDialog();
                        // A 2xx status alone is accepted. If the body is null, setData stores null
                        // and catches the resulting exception.
                        if (response.isSuccessful()) {
                            setData(response.body());
                        } else {
                            showSnackBar(getWindow().getDecorView().
                                    getRootView(), getResources().getString(R.string.error_network));
                        }
                    }
                });

    }

    /**
     * Opens a full-width dialog showing the bitmap in a zoomable view. The zoom buttons step the
     * TouchImageView in and out, and the close button dismisses the dialog.
     */
    public void showAlertDialogImage(Bitmap bitmap, int arg) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this.getLayoutInflater().inflate(R.layout.dialog_image, null));
        // Copying the window's current attributes first keeps the other settings while only width
        // and height are replaced.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();

        // These lookups come after setContentView, which is what lets the dialog find its child
        // views.
        TouchImageView iv_image = dialog.findViewById(R.id.iv_image);
        ImageView iv_zoom_in = dialog.findViewById(R.id.iv_zoom_in);
        ImageView iv_zoom_out = dialog.findViewById(R.id.iv_zoom_out);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        CheckBox cb_image_view = dialog.findViewById(R.id.cb_image_view);

        iv_image.setImageBitmap(bitmap);
        // Caps pinch and button zoom at four times the fitted size.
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
     * Opens the address edit dialog prefilled from the given record, which is always
     * checklistDetail itself when called from onClick. Edits reach the record only through Save,
     * and closing discards them apart from any crop already stored in addressDocumentBase64.
     */
    public void showAlertDialog3(ChecklistDetail checklistDetail) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this.getLayoutInflater().inflate(R.layout.dialog_check_edit3, null));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();

        EditText et_check_house = dialog.findViewById(R.id.et_check_house);
        EditText et_check_houseV1 = dialog.findViewById(R.id.et_check_houseV1);
        EditText et_check_street = dialog.findViewById(R.id.et_check_street);
        EditText et_check_streetV1 = dialog.findViewById(R.id.et_check_streetV1);
        EditText et_check_postoffc = dialog.findViewById(R.id.et_check_postoffc);
        EditText et_check_postoffcV1 = dialog.findViewById(R.id.et_check_postoffcV1);
        EditText et_check_village = dialog.findViewById(R.id.et_check_village);
        EditText et_check_villageV1 = dialog.findViewById(R.id.et_check_villageV1);
        EditText et_check_pincode = dialog.findViewById(R.id.et_check_pincode);
        EditText et_check_part = dialog.findViewById(R.id.et_check_part);
        TextView tv_uploadAddrDoc = dialog.findViewById(R.id.tv_uploadAddrDoc);
        Button btn_save = dialog.findViewById(R.id.btn_save);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);

        // Prefills each English field and its regional partner from the record, plus the pincode
        // and part number.
        et_check_house.setText(checklistDetail.getApplicantHouseNo());
        et_check_houseV1.setText(checklistDetail.getApplicantHouseNoV());
        et_check_street.setText(checklistDetail.getApplicantStreetArea());
        et_check_streetV1.setText(checklistDetail.getApplicantStreetAreaV());
        et_check_postoffc.setText(checklistDetail.getApplicantPost());
        et_check_postoffcV1.setText(checklistDetail.getApplicantPostV());
        et_check_village.setText(checklistDetail.getApplicantVillage());
        et_check_villageV1.setText(checklistDetail.getApplicantVillageV());
        et_check_pincode.setText(checklistDetail.getApplicantPinCode());
        et_check_part.setText(String.valueOf(checklistDetail.getApplicantPartNo()));

        // Transliterate the English field into the regional field when it gains focus
        et_check_houseV1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    try {
                        String locale = FormsMethod.getLocale(getApplicationContext(), userDetails.getsTCODE(), String.valueOf(userDetails.getaCNO()));
                        FormsMethod.translitration(et_check_house.getText().toString().trim(), et_check_houseV1, locale);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Same pattern as the house field, pairing street with its regional field.
        et_check_streetV1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    try {
                        String locale = FormsMethod.getLocale(getApplicationContext(), userDetails.getsTCODE(), String.valueOf(userDetails.getaCNO()));
                        FormsMethod.translitration(et_check_street.getText().toString().trim(), et_check_streetV1, locale);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Same pattern for the post office fields.
        et_check_postoffcV1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    try {
                        String locale = FormsMethod.getLocale(getApplicationContext(), userDetails.getsTCODE(), String.valueOf(userDetails.getaCNO()));
                        FormsMethod.translitration(et_check_postoffc.getText().toString().trim(), et_check_postoffcV1, locale);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Same pattern for the village fields.
        et_check_villageV1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    try {
                        String locale = FormsMethod.getLocale(getApplicationContext(), userDetails.getsTCODE(), String.valueOf(userDetails.getaCNO()));
                        FormsMethod.translitration(et_check_village.getText().toString().trim(), et_check_villageV1, locale);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Opens the cropper. The image does not appear in this dialog and only lands in
        // addressDocumentBase64 through onActivityResult.
        tv_uploadAddrDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectImageClick();
            }
        });

        // Parsing comes first, so a bad part number returns before any field of checklistDetail
        // changes.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int partNo;
                try {
                    partNo = Integer.parseInt(et_check_part.getText().toString().trim());
                } catch (NumberFormatException e) {
                    et_check_part.requestFocus();
                    return;
                }
                // Each address field is written twice. The applicant value is what setData
                // displays, and the corrected value is what submitForm sends.
                checklistDetail.setApplicantHouseNo(et_check_house.getText().toString().trim());
                checklistDetail.setApplicantHouseNoV(et_check_houseV1.getText().toString().trim());
                checklistDetail.setCorrectedHouseNo(et_check_house.getText().toString().trim());
                checklistDetail.setCorrectedHouseNoV1(et_check_houseV1.getText().toString().trim());

                checklistDetail.setApplicantStreetArea(et_check_street.getText().toString().trim());
                checklistDetail.setApplicantStreetAreaV(et_check_streetV1.getText().toString().trim());
                checklistDetail.setCorrectedStreetArea(et_check_street.getText().toString().trim());
                checklistDetail.setCorrectedStreetAreaV1(et_check_streetV1.getText().toString().trim());

                checklistDetail.setApplicantPost(et_check_postoffc.getText().toString().trim());
                checklistDetail.setApplicantPostV(et_check_postoffcV1.getText().toString().trim());
                checklistDetail.setCorrectedPost(et_check_postoffc.getText().toString().trim());
                checklistDetail.setCorrectedPostV1(et_check_postoffcV1.getText().toString().trim());

                checklistDetail.setApplicantVillage(et_check_village.getText().toString().trim());
                checklistDetail.setApplicantVillageV(et_check_villageV1.getText().toString().trim());
                checklistDetail.setCorrectedVillage(et_check_village.getText().toString().trim());
                checklistDetail.setCorrectedVillageV1(et_check_villageV1.getText().toString().trim());

                checklistDetail.setApplicantPinCode(et_check_pincode.getText().toString().trim());
                // The part field must hold an integer. Empty or non-numeric text keeps the dialog
                // open with nothing saved.
                checklistDetail.setApplicantPartNo(partNo);
                // Takes whichever document is pending: the loaded one, or the latest crop if the
                // user uploaded one.
                checklistDetail.setApplicantAddressDocument(addressDocumentBase64);
                addressUpdated = true;
                // Refreshes the screen from the edited record. That also sets
                // addressDocumentBase64 back to the document just saved.
                setData(checklistDetail);
                dialog.dismiss();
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
     * Serializes the record with Gson, encrypts the JSON into an EncryptedRequest, and posts it
     * with the "token" preference as the first argument. Callers do not wait for it. submitForm
     * calls it right before finish(), failures are only printed, and the response body is ignored.
     * Gson's default builder omits null fields, so only the fields set on the copy are sent.
     */
    public final void saveChecklisForm8(ChecklistDetail ErollDetail) {
        try {
            String _xsrf = PreferenceHelper.getStringPreference(this, "token");
            EncryptedRequest encRequest = null;

            Gson gson = new GsonBuilder().create();
            // ChecklistDetail is not generic, so this token resolves to the plain class type.
            Type type = new TypeToken<ChecklistDetail>() {
            }.getType();
            String requestBody = gson.toJson(ErollDetail, type);
            encRequest = new EncryptedRequest(DecryptionInterceptor.encrypt(requestBody));

            ApiClient.getClientWithDecryption().create(RestClient.class).saveChecklist1(_xsrf, encRequest).
                    enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            t.printStackTrace();
                        }

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            ResponseBody result = response.body();
                        }
                    });
        } catch (Exception e) {
            Log.e("Error", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
    }

    /**
     * Looks up an elector by EPIC on the electoral search service and opens the results screen
     * with the first match. The EPIC is upper-cased both for the epic_no parameter and for the
     * passKey hash input, so "abc1234567" is sent as "ABC1234567". Only page 1 is requested.
     */
    public final void searchElectoralByEpic(final String voterId) {
        HashMap<String, String> params = new HashMap<>();
        String encryptKey = Utils.GetHash(voterId.toUpperCase(), getOfficialDetailSecureKey());
        params.put("epic_no", voterId.toUpperCase());
        params.put("search_type", "epic");
        params.put("passKey", encryptKey);
        params.put("page_no", "1");

        showProgressDialog();
        ApiClient.getElectoralClient().create(RestClient.class).
                searchElectoral(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
                showSnackBar(getWindow().getDecorView().
                        getRootView(), getResources().getString(R.string.error_network));
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideProgressDialog();
                try {
                    // Expects a JSON object with "response" holding a "docs" array. An empty array
                    // ends the call with no message and no navigation.
                    if (response.body() != null) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        jsonObject = jsonObject.getJSONObject("response");
                        JSONArray jArray = jsonObject.getJSONArray("docs");
                        if (jArray.length() > 0) {
                            List<ErollDetailModel> ErollDetailModels = new ArrayList<>();
                            // Each entry is converted with Gson. An entry that fails to parse
                            // still adds an empty ErollDetailModel, which keeps the list the same
                            // length as the array.
                            for (int i = 0; i < jArray.length(); i++) {
                                final JSONObject json = jArray.getJSONObject(i);
                                ErollDetailModel erollDetailModel = new ErollDetailModel();
                                try {
                                    Gson gson = new GsonBuilder().create();
                                    Type type = new TypeToken<ErollDetailModel>() {
                                    }.getType();
                                    erollDetailModel = gson.fromJson(json.toString(), type);
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();

                                    hideProgressDialog();

                                }
                                ErollDetailModels.add(erollDetailModel);

                            }
                            hideProgressDialog();
                            Bundle bundle = new Bundle();
                            // Only the model at index 0 is passed on, under "ElectorsList". The
                            // cast requires ErollDetailModel to be Serializable, or the outer
                            // catch takes over.
                            bundle.putSerializable("ElectorsList", (Serializable) ErollDetailModels.get(0));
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
     * Runs the checks in order: network, loaded record, application count, the visit-specific
     * checks, then the remark. Only after all of them pass does it show the confirmation dialog.
     * An exception from the network check is swallowed and the checks carry on.
     */
    public void submitClick(View view) {
        try {
            if (!Utils.isNetworkAvailable(this)) {
                showCustomToast(getResources().getString(R.string.no_internet));
                return;
            }
        } catch (Exception e) {
        }
        if (checklistDetail == null) {
            showSnackBar(getWindow().getDecorView().
                    getRootView(), getResources().getString(R.string.error_network));
            return;
        }
        try {
            // Parsed without trimming, so "", "abc" and " 2" are all reset to "0", while "2" is
            // kept.
            Integer.parseInt(edit_check_application_count.getText().toString());
        } catch (Exception e) {
            edit_check_application_count.setText("0");
        }

        // The document and address-choice checks apply only when "Available" is selected. Nothing
        // here requires any visit option to be chosen.
        if (((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId() == findViewById(R.id.radioAvailable).getId()) {
            // This checks the checklist's own document, which submitForm sends. A crop result
            // counts only after the edit dialog's Save copies it into checklistDetail.
            if (TextUtils.isEmpty(checklistDetail.getApplicantAddressDocument())) {
                showSnackBar(getWindow().getDecorView().
                        getRootView(), getResources().getString(R.string.error_doc_addr));
                return;
            }
            // -1 means no address option is selected.
            if (((RadioGroup) findViewById(R.id.rg_address)).getCheckedRadioButtonId() == -1) {
                showSnackBar(getWindow().getDecorView().
                        getRootView(), getResources().getString(R.string.error_check_addr));
                return;
            }
        }
        if (TextUtils.isEmpty(edit_chk_remark.getText().toString().trim())) {
            showSnackBar(getWindow().getDecorView().
                    getRootView(), getResources().getString(R.string.error_remark));
            return;
        }
        String title = getResources().getString(R.string.text_proceed_verification);
        // The checkbox changes the confirmation message and the details flags sent by submitForm.
        if (!(((CheckBox) findViewById(R.id.chk_chk_correct)).isChecked())) {
            title = getResources().getString(R.string.text_proceed_without_verification);
        }
        // Not cancelable, so only Proceed, which runs submitForm, or Cancel closes it.
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.submit_form))
                .setMessage(title)
                .setPositiveButton(getResources().getString(R.string.btn_proceed), (dialog, which) -> {
                    submitForm(dialog, which);
                })
                .setNegativeButton(getResources().getString(R.string.btn_cancel), (dialog, which) -> {
                    cancelDialog(dialog, which);
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Cancelling closes the confirmation without sending anything.
     */
    public static void cancelDialog(final DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Builds the verification request from the radio groups, duplicate count, checkbox, remark and
     * the record's corrected fields, then posts it. On success it logs, sends the reduced copy and
     * finishes. On failure it logs the server's text and keeps the screen open for another try.
     */
    private void submitForm(DialogInterface dialog, int which) {
        showProgressDialog();

        CheckForm6Request request = new CheckForm6Request();
        // The reference number and form type come from the loaded record, while the URL below uses
        // the Intent's formType.
        request.setRefNO(checklistDetail.getRefNo());
        request.setFormType(checklistDetail.getFormType());

        String applicantAddressDocument = "";
        // When available, the address counts as confirmed only if rb_same is chosen, and the
        // record's own document is sent.
        if (((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId()
                == findViewById(R.id.radioAvailable).getId()) {
            if (((RadioGroup) findViewById(R.id.rg_address)).getCheckedRadioButtonId()
                    == findViewById(R.id.rb_same).getId()) {
                request.setIsAddressConfirmed("true");
            } else {
                request.setIsAddressConfirmed("false");
            }
            applicantAddressDocument = checklistDetail.getApplicantAddressDocument();
        } else {
            // No visit: send a placeholder "no document" image instead of the address proof
            request.setIsAddressConfirmed("false");
            request.setaGEPROOF("false");
            // The drawable must be a bitmap resource for this cast. It is JPEG-compressed at
            // quality 100 and then base64-encoded.
            Bitmap noDocument = ((BitmapDrawable) getResources().getDrawable(R.drawable.nodocument)).getBitmap();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            noDocument.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] bytes = baos.toByteArray();
            applicantAddressDocument = Utils.convertToBase64(bytes);
        }
        request.setApplicantAddressDocument(applicantAddressDocument);
        // This flag is sent as "true" in every case.
        request.setIsValidPhotoAttatched("true");
        String bloReport = "";
        // Maps the chosen visit option to a fixed label, for example radioShifted gives "Shifted".
        // With nothing chosen, the report stays "".
        if (-1 != ((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId()) {
            if (((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId()
                    == findViewById(R.id.radioAvailable).getId()) {
                bloReport = "Available";
            } else if (((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId()
                    == findViewById(R.id.radioAbsent).getId()) {
                bloReport = "Absent";
            } else if (((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId()
                    == findViewById(R.id.radioShifted).getId()) {
                bloReport = "Shifted";
            } else if (((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId()
                    == findViewById(R.id.radioDead).getId()) {
                bloReport = "Dead";
            } else if (((RadioGroup) findViewById(R.id.radioGroupVisit)).getCheckedRadioButtonId()
                    == findViewById(R.id.radioNo).getId()) {
                bloReport = "No such person";
            }
        }


        request.setbLOReport(bloReport);

        // Sends the count as text already normalised by submitClick. Because the comparison is on
        // text, "0" means no duplicate while "2" and "00" both count as duplicates.
        request.setNoOfDuplicateApplications(edit_check_application_count.getText().toString());
        // Both flags follow the details-correct checkbox.
        detailsCorrect = ((CheckBox) findViewById(R.id.chk_chk_correct)).isChecked();
        request.setIsApplicantDeatailsCorrect(String.valueOf(detailsCorrect));
        request.setIsSpellingsCorrect(String.valueOf(detailsCorrect));
        request.setIsDuplicateFound(!"0".equals(edit_check_application_count.getText().toString()));
        request.setbLOName(userDetails.getnAME().trim());
        request.setbLORemarks(edit_chk_remark.getText().toString().trim());

        // The corrected fields are filled by the edit dialog's Save. Without a Save they carry
        // whatever the loaded record held.
        request.setCorrectedHouseNo(checklistDetail.getCorrectedHouseNo());
        request.setCorrectedHouseNoV1(checklistDetail.getCorrectedHouseNoV1());
        request.setCorrectedStreetArea(checklistDetail.getCorrectedStreetArea());
        request.setCorrectedStreetAreaV1(checklistDetail.getCorrectedStreetAreaV1());
        request.setCorrectedPost(checklistDetail.getCorrectedPost());
        request.setCorrectedPostV1(checklistDetail.getCorrectedPostV1());
        request.setCorrectedVillage(checklistDetail.getCorrectedVillage());
        request.setCorrectedVillageV1(checklistDetail.getCorrectedVillageV1());
        request.setCorrectedPinCode(checklistDetail.getCorrectedPinCode());
        request.setAddressDocumentUpdated(addressUpdated);

        // Built before the request so the success callback can pass it to saveChecklisForm8. State
        // and AC come from the user, the rest from the record.
        final ChecklistDetail tempChklist = new ChecklistDetail();
        tempChklist.setRefNo(checklistDetail.getRefNo());
        tempChklist.setApplicantEPIC(checklistDetail.getApplicantEPIC());
        tempChklist.setFormType(checklistDetail.getFormType());
        tempChklist.setApplicantState(userDetails.getsTCODE());
        tempChklist.setApplicantAC(userDetails.getaCNO());
        tempChklist.setApplicantPartNo(checklistDetail.getApplicantPartNo());
        tempChklist.setApplicantSrNoInPart(checklistDetail.getApplicantSrNoInPart());
        tempChklist.setApplicantName(checklistDetail.getApplicantName());
        tempChklist.setApplicantNameV(checklistDetail.getApplicantNameV());
        tempChklist.setApplicantDOB(checklistDetail.getApplicantDOB());
        tempChklist.setApplicantGender(checklistDetail.getApplicantGender());
        tempChklist.setApplicantAge(checklistDetail.getApplicantAge());
        // A null last name leaves the relative name as it is.
        tempChklist.setApplicantRelativeName(checklistDetail.getApplicantRelativeLastName() == null
                ? checklistDetail.getApplicantRelativeName()
                : checklistDetail.getApplicantRelativeName() + " " + checklistDetail.getApplicantRelativeLastName());
        tempChklist.setApplicantRelativeType(checklistDetail.getApplicantRelativeType());

        tempChklist.setBlo_mobile(userDetails.getmOBILENO());
        String input = userDetails.getsTCODE().concat(String.valueOf(userDetails.getaCNO()))
                .concat(String.valueOf(userDetails.getpARTNO())).concat(CHECKLIST_HASH_SALT);
        String hash = Utils.getSHA(input, "SHA-512");
        // Unlike loadData, AC and part are sent as strings here. The form type in the path is the
        // activity's formType.
        ApiClient.getBloNetClient().create(RestClient.class)
                .postChecklistForm8A(BLO_AUTH_KEY, userDetails.getaCCESSTOKEN(), userDetails.getsTCODE(),
                        String.valueOf(userDetails.getaCNO()), String.valueOf(userDetails.getpARTNO())
                        , formType, request)
                .enqueue(new Callback<CheckForm6Response>() {
                    @Override
                    public void onFailure(Call<CheckForm6Response> call, Throwable t) {
                        hideProgressDialog();
                        showSnackBar(getWindow().getDecorView().
                                getRootView(), getResources().getString(R.string.error_network));
                    }

                    @Override
                    public void onResponse(Call<CheckForm6Response> call, Response<CheckForm6Response> response) {
                        hideProgressDialog();
                        // Success needs both a 2xx status and the body's own success flag.
                        if (response.isSuccessful() && response.body().getIsSuccess()) {
                            try {
                                HashMap<String, Object> hashMap = new HashMap<>();
                                // The log entry is keyed by the current time in milliseconds. Its
                                // value is pipe-joined, for example "8A|R1|Absent|locked|Success".
                                // Logging errors are swallowed so they never block the flow.
                                hashMap.put(String.valueOf(System.currentTimeMillis()),
                                        String.format("%1$s|%2$s|%3$s|%4$s|%5$s", request.getFormType(),
                                                request.getRefNO(), request.getbLOReport(),
                                                request.getbLORemarks(), "Success"));
                                FirebaseLogger.logInFirebase(getLoggedUserDetails(), "blo_checklist", hashMap);
                            } catch (Exception ex) {
                            }
                            // finish() does not wait for saveChecklisForm8, whose call completes
                            // after the screen has closed.
                            showCustomToast(response.body().getMessage());
                            saveChecklisForm8(tempChklist);
                            finish();
                        } else {
                            try {
                                HashMap<String, Object> hashMap = new HashMap<>();
                                // Logs the error body text when present, otherwise the body's
                                // message, otherwise "". The error body can be read only once.
                                hashMap.put(String.valueOf(System.currentTimeMillis()),
                                        String.format("%1$s|%2$s|%3$s|%4$s|%5$s", request.getFormType(),
                                                request.getRefNO(), request.getbLOReport(),
                                                request.getbLORemarks(), response.errorBody() != null ? response.errorBody().string() : String.valueOf(response.body() != null ? response.body().getMessage() : "")));
                                FirebaseLogger.logInFirebase(getLoggedUserDetails(), "blo_checklist", hashMap);
                            } catch (Exception ex) {
                            }
                            // The screen stays open with its inputs intact, so the user can submit
                            // again.
                            showSnackBar(getWindow().getDecorView().
                                    getRootView(), "" + getResources().getString(R.string.error_connecting_server));
                        }
                    }
                });
    }

}

package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.ViewFlipper
import androidx.activity.result.ActivityResultLauncher
import butterknife.BindView
import butterknife.OnCheckedChanged
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.GsonBuilder
import com.theartofdev.edmodo.cropper.CropImage
import `in`.gov.dravevik.garuda.BaseActivity
import `in`.gov.dravevik.garuda.R
import `in`.gov.dravevik.garuda.dataRepository.ApiClientForms
import `in`.gov.dravevik.garuda.dataRepository.RestClientForms
import `in`.gov.dravevik.garuda.dataRepository.serverPackage.FormsMethod
import `in`.gov.dravevik.garuda.model.formsModel.ElectoralDetail
import `in`.gov.dravevik.garuda.model.formsModel.ElectroleSearchUpdate
import `in`.gov.dravevik.garuda.model.formsModel.NewForm8Request
import `in`.gov.dravevik.garuda.model.formsModel.voterRegistrationEntity.NewVoterRegistrationResponse
import `in`.gov.dravevik.garuda.model.userModel.CdacUserModel
import `in`.gov.dravevik.garuda.ui.fragment.electors.checklist.BaseLocationActivity
import `in`.gov.dravevik.garuda.utility.CallbackWithRetry
import `in`.gov.dravevik.garuda.utility.FirebaseLogger
import `in`.gov.dravevik.garuda.utility.PreferenceHelper
import `in`.gov.dravevik.garuda.utility.Utils
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Form8NewActivity : BaseLocationActivity(), OnTimerTextChangeListener, Callback<ElectroleSearchUpdate> {

    @JvmField
    @BindView(R.id.viewFlipper)
    var viewFlipper: ViewFlipper? = null

    @JvmField
    var handler: Handler? = null
    @JvmField
    var currentScreen = -1
    @JvmField
    var calendar: Calendar = Calendar.getInstance()
    @JvmField
    var imageUri: Uri? = null

    lateinit var imagePath: String
    lateinit var formFields: HashMap<String, Any>
    lateinit var userModel: CdacUserModel
    lateinit var layoutScreen1: IncludeLayoutScreen1
    lateinit var layoutScreen2: IncludeLayoutScreen2
    lateinit var layoutScreen5: IncludeLayoutScreen5
    lateinit var layoutScreen8: IncludeLayoutScreen8
    lateinit var addressDocumentList: ArrayList<String>
    lateinit var firImageLauncher: ActivityResultLauncher<Intent>

    /**
     * Acts only while currentScreen holds the DOB field id; Calendar months are zero-based, so 5
     * March 2024 is written as "05/03/2024".
     */
    fun updateDobField() {
        if (currentScreen == R.id.edtDOB) {
            layoutScreen5.edtDOB.setText(String.format("%02d", calendar[Calendar.DAY_OF_MONTH])
                    .toString() + "/" + String.format("%02d", calendar[Calendar.MONTH] + 1).toString() + "/"
                    + String.format("%02d", calendar[Calendar.YEAR]))
        }
    }

    fun clearAll() {
        // A null token removes every pending callback and message on this handler.
        if (handler != null) handler!!.removeCallbacksAndMessages(null)
    }

    fun submitForm() {
        val formModel = NewForm8Request()
        // An exception while reading the screens is only printed; the request below is still sent
        // with whatever fields were set before it.
        try {
            formModel.ST_CODE = userModel.getsTCODE()
            formModel.AC_NO = userModel.getaCNO()
            formModel.APPLICANT_FMNAME_EN = layoutScreen1.edtNameOfApplicant.text.toString()
            formModel.APPLICANT_FMNAME_V1 = layoutScreen1.edtNameOfApplicantInRegional.text.toString()
            formModel.APPLICANT_FMNAME_V2 = ""
            formModel.APPLICANT_LASTNAME_EN = layoutScreen1.edtSurnameOfApplicant.text.toString().trim()
            formModel.APPLICANT_LASTNAME_V1 = layoutScreen1.edtSurnameOfApplicantInRegional.text.toString().trim()
            formModel.APPLICANT_LASTNAME_V2 =""
            formModel.AADHAAR_NO = layoutScreen1.edtAadhaar.text.toString().trim()
            // Aadhaar counts as available only when the trimmed text is non-empty.
            formModel.IS_AADHAAR_AVAILABLE = !TextUtils.isEmpty(formModel.AADHAAR_NO)
            formModel.APPLICANT_PART_NO = electoralDetail.partNo
            formModel.APPLICANT_SLNO_INPART = electoralDetail.slnoInpart
            formModel.APPLICANT_EPIC_NO = electoralDetail.epicNo.trim()
            val applicantMobileNumber = layoutScreen1.edtMobileNumber.text.toString().trim()
            val relativeMobileNumber = layoutScreen1.edtMobileNumberRelative.text.toString().trim()
            // The applicant's own number wins over the relative's; IS_SELF_MOBILE is true, false,
            // or null when both are empty, with MOBILE_NO then sent as "".
            if (!TextUtils.isEmpty(applicantMobileNumber)) {
                formModel.IS_SELF_MOBILE = true
                formModel.MOBILE_NO = applicantMobileNumber
            } else if (!TextUtils.isEmpty(relativeMobileNumber)) {
                formModel.IS_SELF_MOBILE = false
                formModel.MOBILE_NO = relativeMobileNumber
            } else {
                formModel.IS_SELF_MOBILE = null
                formModel.MOBILE_NO = ""
            }

            val applicantEmailId = layoutScreen1.edtEmailId.text.toString().trim()
            val relativeEmailId = layoutScreen1.edtEmailIdRelative.text.toString().trim()
            // Same precedence as the mobile number: the applicant's email first, then the
            // relative's, else null flag and empty EMAIL_ID.
            if (!TextUtils.isEmpty(applicantEmailId)) {
                formModel.IS_SELF_EMAIL = true
                formModel.EMAIL_ID = applicantEmailId
            } else if (!TextUtils.isEmpty(relativeEmailId)) {
                formModel.IS_SELF_EMAIL = false
                formModel.EMAIL_ID = relativeEmailId
            } else {
                formModel.IS_SELF_EMAIL = null
                formModel.EMAIL_ID = ""
            }
            formModel.APPLICATION_DATE = Utils.getCurrentDate().trim()
            formModel.APPLICATION_PLACE = layoutScreen8.edtMyPlace.text.toString().trim()
            // The reason is read from the tag of the checked radio button, and only the
            // sub-request matching that button is built.
            formModel.FORM8_REASON = layoutScreen2.radioGroupForm8Type.findViewById<View>(layoutScreen2.radioGroupForm8Type.checkedRadioButtonId).tag.toString()
            when (layoutScreen2.radioGroupForm8Type.checkedRadioButtonId) {
                R.id.radioButton8_1 -> formModel.Migration = buildMigrationRequest()
                R.id.radioButton8_2 -> formModel.Correction = buildCorrectionRequest()
                R.id.radioButton8_3 -> formModel.EPICReplacement = buildEpicReplacementRequest()
                R.id.radioButton8_4 -> formModel.PWDMarking = buildPwdMarkingRequest()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Default Gson omits null fields, so IS_SELF_MOBILE or IS_SELF_EMAIL left null is absent
        // from formJson rather than sent as null.
        val formSubmitObject = GsonBuilder().create()
        val formBody = HashMap<String, Any?>()
        formBody["formJson"] = formSubmitObject.toJson(formModel)
        formBody["formType"] = "form8"
        formBody["StateCode"] = userModel.getsTCODE()
        formBody["AcNo"] = userModel.getaCNO()
        formBody["PartNo"] = userModel.getpARTNO()
        // The dialog is hidden in onResponse, or in the catch below if building the call throws.
        showProgressDialog()
        try {
            val call = ApiClientForms.getNVSPRegistration().create(RestClientForms::class.java).submitNewVoterRegistrationWithToken("API_KEY_PLACEHOLDER", userModel.getaCCESSTOKEN(), formBody)
            call!!.enqueue(object : CallbackWithRetry<NewVoterRegistrationResponse?>(call, context()) {
                override fun onResponse(call: Call<NewVoterRegistrationResponse?>, response: Response<NewVoterRegistrationResponse?>) {
                    hideProgressDialog()
                    var firebaseLogs: HashMap<String, Any>? = null
                    var mActivity: BaseActivity? = null
                    val registrationResponse = response.body()
                    // Retrofit gives a null body for non-2xx responses, so the else branch handles
                    // HTTP errors via errorBody.
                    if (registrationResponse != null) {
                        if (registrationResponse.success) {
                            var aadhaarLinkingMessage = ""
                            if (registrationResponse.isAadhaarLinkingStatus) {
                                aadhaarLinkingMessage = getString(R.string.aadhar_link_success)
                            }
                            val resultMsg = String.format(resources
                                    .getString(R.string.complaint_status_success_message),
                                    Utils.getCurrentDate(),
                                    registrationResponse.refno,
                                    aadhaarLinkingMessage)
                            showResultDialog(context(), true, resources.getDrawable(R.drawable.success_icon),
                                    resources.getString(R.string.thank_you), resultMsg, "OK")
                            val refno = registrationResponse.refno
                            val msg = registrationResponse.msg
                            try {
                                val firebaseFormData = HashMap<String, Any?>()
                                firebaseFormData["form_id"] = 4
                                firebaseFormData["FNAME_EN"] = formModel.APPLICANT_FMNAME_EN
                                firebaseFormData["LASTNAME_EN"] = formModel.APPLICANT_LASTNAME_EN
                                firebaseFormData["EMAIL_ID"] = formModel.EMAIL_ID
                                firebaseFormData["MOBILE_NO"] = formModel.MOBILE_NO
                                firebaseFormData["ST_CODE"] = formModel.ST_CODE
                                firebaseFormData["AC_NO"] = formModel.AC_NO
                                firebaseFormData["EPIC_NO"] = formModel.APPLICANT_EPIC_NO
                                firebaseFormData["remarks"] = "Form 8"
                                firebaseFormData["RefNo"] = "" + registrationResponse.refno
                                firebaseFormData["platform"] = "android"
                                firebaseFormData["localId"] = System.currentTimeMillis()
                                firebaseFormData["form_type"] = "Form8"
                                firebaseFormData["PART_NO"] = formModel.APPLICANT_PART_NO
                                firebaseFormData["SERIAL_NO"] = formModel.APPLICANT_SLNO_INPART
                                val accessToken = PreferenceHelper.getStringPreference(this@Form8NewActivity, "token")
                                FormsMethod.saveFormDetailsOnServer(context(), firebaseFormData, accessToken)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                            if (getFirebaseAnalytics(this@Form8NewActivity) != null) {
                                val bundle = Bundle()
                                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "FORM8")
                                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "form8")
                                getFirebaseAnalytics(this@Form8NewActivity).logEvent("form_8", bundle)
                            }
                            try {
                                val response1 = HashMap<String, Any>()
                                // One entry per submission, keyed by the current time in
                                // milliseconds, e.g. "Form-8|<refno>|<msg>".
                                response1[System.currentTimeMillis().toString()] =
                                        String.format("%1\$s|%2\$s|%3\$s", "Form-8", refno, msg)
                                FirebaseLogger.logInFirebase(getLoggedUserDetails(), "blo_forms", response1)
                            } catch (ignored: Exception) {
                            }
                            // Returning here keeps a successful submission out of the blo_errors
                            // logging at the end of this method.
                            return
                        } else {
                            showMessage(this@Form8NewActivity, "" + registrationResponse.msg)
                            try {
                                firebaseLogs = HashMap()
                                // The entry key is the current time in milliseconds and the value
                                // reads like "Form-8|HTTP Code: 200|{...formJson...}".
                                firebaseLogs[System.currentTimeMillis().toString()] = String.format("%1\$s|%2\$s|%3\$s", "Form-8", "HTTP Code: " + response.code(), formBody["formJson"])
                                mActivity = this@Form8NewActivity
                            } catch (ignored: Exception) {
                                return
                            }
                        }
                    } else {
                        try {
                            val errorBody = response.errorBody()!!.string()
                            Log.e("Form8", "" + errorBody)
                            // The error body is expected to be a JSON object with an
                            // "errorMessage" string; any other shape is only printed.
                            val jsonObject = JSONObject(errorBody)
                            val errorMessage = jsonObject.getString("errorMessage")
                            showToastMessage(errorMessage)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        try {
                            firebaseLogs = HashMap()
                            firebaseLogs[System.currentTimeMillis().toString()] = String.format("%1\$s|%2\$s|%3\$s", "Form-8", "HTTP Code: " + response.code(), formBody["formJson"])
                            mActivity = this@Form8NewActivity
                        } catch (ignored: Exception) {
                            return
                        }
                    }
                    try {
                        // Reached only on failure paths, which set both firebaseLogs and mActivity
                        // before getting here.
                        FirebaseLogger.logInFirebase(mActivity!!.getLoggedUserDetails(), "blo_errors", firebaseLogs!!)
                    } catch (ignored: Exception) {
                    }
                }
            })
        } catch (e: Exception) {
            hideProgressDialog()
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val imageUri = CropImage.getPickImageResultUri(this, data)
            // check whether reading the picked image needs the storage permission
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                // request permissions
                this.imageUri = imageUri
                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE)
            } else {
                // no permissions required or already granted
                cropImage(imageUri)
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                imageUri = result.uri
                // The cropped image is resolved to a file path before being passed on with its
                // File.
                val file = File(Utils.getRealPathFromURI(imageUri!!, context()))
                imagePath = file.absolutePath.toString()
                if (layoutScreen5.headingView != null) {
                    layoutScreen5.headingView!!.visibility = View.VISIBLE
                    // The substring keeps the leading slash, so "/storage/x/IMG_1.jpg" shows as
                    // "/IMG_1.jpg".
                    val start = imagePath.lastIndexOf("/")
                    layoutScreen5.headingView!!.text = imagePath.substring(start)
                }
                handleCroppedImage(imagePath, file)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error = result.error
            }
        }
    }

    override fun onBackPressed() {
        // Steps back one screen inside the flipper; only from the first screen does it ask before
        // leaving.
        if (viewFlipper!!.displayedChild > 0) {
            showPreviousScreen()
        } else {
            Utils.showConfirmationDialog(context(), getString(R.string.are_sure_to_go_back))
        }
    }

    @OnCheckedChanged(R.id.checkBoxDOB, R.id.checkBoxAddress)
    fun onCheckedChange(buttonView: CompoundButton, isChecked: Boolean) {
        // Both checkboxes go through updateUI first; the extra views below depend on which box
        // fired.
        layoutScreen5.updateUI(isChecked, buttonView.id)

        if (buttonView.id == R.id.checkBoxDOB) {
            layoutScreen5.tvOr.visibility = if (isChecked) View.VISIBLE else View.GONE
            layoutScreen5.tvAttestedDoc!!.visibility = if (isChecked) View.VISIBLE else View.GONE
            layoutScreen5.tvCoreDocInfo!!.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        if (buttonView.id == R.id.checkBoxAddress) {
            // tvCoreDocInfo is shared by both checkboxes, so the one toggled last decides its
            // visibility.
            layoutScreen5.tvCoreDocInfo!!.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * Held at class level and shared by all instances; it must be assigned before submitForm
         * reads the part number, serial and EPIC number from it.
         */
        lateinit var electoralDetail: ElectoralDetail
    }
}

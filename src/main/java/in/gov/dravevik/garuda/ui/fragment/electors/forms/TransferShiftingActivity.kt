/*
 * Runs a multi-screen voter form inside one ViewFlipper. Each Next tap checks the screen now shown
 * through its holder's isValid, then flips forward, and the final tap opens a full-screen preview
 * that submits on confirmation. onCreate creates seven holder objects and binds each one by
 * ButterKnife to its own include layout; the activity reads their views directly to prefill,
 * preview and build the JSON payload. State, district and assembly rows come from the local
 * database into shared companion lists behind the spinners, and the selected assembly row gives
 * the language code used to transliterate English fields into their regional twins. Photo and
 * proof images go through one picker whose result is routed by the holder whose proofPathView is
 * set.
 */
package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnFocusChange
import butterknife.Unbinder

import com.dravevik.citizen.offline.db.DBClient
import com.dravevik.citizen.offline.db.TAc
import com.dravevik.citizen.offline.db.TDistrict
import com.dravevik.citizen.offline.db.TSsr
import com.dravevik.citizen.offline.db.TState
import com.github.drjacky.imagepicker.ImagePicker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.theartofdev.edmodo.cropper.CropImage

import id.zelory.compressor.Compressor

import `in`.gov.dravevik.garuda.BaseActivity
import `in`.gov.dravevik.garuda.R
import `in`.gov.dravevik.garuda.dataRepository.ApiClientForms
import `in`.gov.dravevik.garuda.dataRepository.RestClientForms
import `in`.gov.dravevik.garuda.dataRepository.dataaAccess.FormResponseDAO
import `in`.gov.dravevik.garuda.dataRepository.serverPackage.FormAuthenticationToken
import `in`.gov.dravevik.garuda.dataRepository.serverPackage.FormsMethod
import `in`.gov.dravevik.garuda.model.formsModel.Docs
import `in`.gov.dravevik.garuda.model.formsModel.voterDeletion.Response
import `in`.gov.dravevik.garuda.model.formsModel.voterRegistrationEntity.NewVoterRegistrationResponse
import `in`.gov.dravevik.garuda.model.userModel.CdacUserModel
import `in`.gov.dravevik.garuda.ui.fragment.electors.checklist.BaseLocationActivity
import `in`.gov.dravevik.garuda.utility.CallbackWithRetry
import `in`.gov.dravevik.garuda.utility.FirebaseLogger
import `in`.gov.dravevik.garuda.utility.PermissionHelper
import `in`.gov.dravevik.garuda.utility.PictureHelper
import `in`.gov.dravevik.garuda.utility.PreferenceHelper
import `in`.gov.dravevik.garuda.utility.Utils
import `in`.gov.dravevik.garuda.utility.customTimer.CustomRunnable
import `in`.gov.dravevik.garuda.utility.customView.MyDatePickerDialog

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.Years
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call

/**
 * Hosts the whole flow. stepIndex and tvNext track the position in the flipper, and the one
 * handler created in onCreate runs the preview countdown that clearAll stops.
 */
class TransferShiftingActivity : BaseLocationActivity(), OnTimerTextChangeListener {
    /**
     * Holders are created and bound in onCreate. Each one exposes the views of one include layout
     * plus an isValid check, so reading their views before that binding runs throws.
     */
    lateinit var voterDetailsScreen: IncludeLayoutScreen00
    lateinit var ageScreen: IncludeLayoutScreen02
    lateinit var photoScreen: IncludeLayoutScreen03
    lateinit var relativeScreen: IncludeLayoutScreen04
    lateinit var addressScreen: IncludeLayoutScreen05
    lateinit var previousAddressScreen: IncludeLayoutScreen01
    lateinit var declarationScreen: IncludeLayoutScreen06
    /**
     * Set in onCreate from getCDACUserDetails. It supplies the initial state code and assembly
     * number, and loadSsrYear queries with its state code.
     */
    lateinit var userModel: CdacUserModel
    /**
     * Raw entries of the two document arrays, index-aligned with their spinners. The spinners show
     * only the text after the first dash, while submitForm sends the first character of the entry
     * at the selected position.
     */
    lateinit var ageDocumentKeys: ArrayList<String>
    lateinit var addressDocumentKeys: ArrayList<String>
    /**
     * Counts the screens reached. onCreate's advanceStep makes it 1 on the first screen, and the
     * Next button reads done once it equals the flipper's child count.
     */
    var stepIndex: Int = 0
    /**
     * Reference year for the age and the birth-date limit. It starts as the device year, and
     * loadSsrYear replaces it with the ssr_year of the first SSR row for the user's state.
     */
    var currentYear: Int = 0
    /**
     * Whole years computed in updateDateField and sent as applicant_age. It stays 0 until a birth
     * date is picked.
     */
    var applicantAge = 0
    var butterKnifeUnbinder: Unbinder? = null
    var formResponseDao: FormResponseDAO? = null
    var restClient: RestClientForms? = null
    var analytics: FirebaseAnalytics? = null
    /**
     * Created in onCreate and shared by the countdown runnable; clearAll empties it of every
     * pending callback.
     */
    var handler: Handler? = null
    var timerRunnable: CustomRunnable? = null
    var timerText: TextView? = null
    /**
     * The voter record passed in the intent bundle. Only docs[0] is read: to fill the voter
     * screen, to prefill name and gender, and to fill the PREV_* payload fields and the preview's
     * previous state, district and assembly.
     */
    lateinit var voterResponse: Response
    lateinit var docs: List<Docs>
    var paramMap: HashMap<String, Any>? = null
    /**
     * Last picked or cropped image. It is kept while storage permission is requested, so that
     * onRequestPermissionsResult can start the crop afterwards.
     */
    var imageUri: Uri? = null
    /**
     * The preview built by showPreview. Close, done and the end of the countdown all dismiss it.
     */
    var previewPopup: PopupWindow? = null

    @BindView(R.id.ivBackward)
    lateinit var ivBackward: ImageView

    @BindView(R.id.screenLayout00)
    lateinit var screenLayout00: View

    @BindView(R.id.screenLayout01)
    lateinit var screenLayout01: View

    @BindView(R.id.screenLayout02)
    lateinit var screenLayout02: View

    @BindView(R.id.screenLayout03)
    lateinit var screenLayout03: View

    @BindView(R.id.screenLayout04)
    lateinit var screenLayout04: View

    @BindView(R.id.screenLayout05)
    lateinit var screenLayout05: View

    @BindView(R.id.screenLayout06)
    lateinit var screenLayout06: View

    @BindView(R.id.tvNext)
    lateinit var tvNext: TextView

    /**
     * Holds the screen layouts. Next and back identify the current screen by reference comparison
     * of getCurrentView with the bound screenLayout views, not by index.
     */
    @BindView(R.id.viewFlipper)
    lateinit var viewFlipper: ViewFlipper
    var isPhotoPick = true
    var calendar: Calendar = Calendar.getInstance()
    var stateCode: String = "S02"
    var acCode = "1"
    /**
     * View id of the field the open date picker fills. It is -1 before any picker opens, and
     * updateDateField writes nothing for any id other than the two date fields.
     */
    var pendingDateField = -1
    var filePath = ""
    /**
     * Read from the bundle. It picks the remarks and analytics item name after a successful
     * submission and the preview title, and it hides the age declaration link for any applicant
     * when true.
     */
    var isShifting = false
    /**
     * Writes the picked day into the shared calendar and then formats it into the field that
     * pendingDateField names. The month it receives is zero-based, which updateDateField adjusts
     * by adding one.
     */
    var dateSetListener = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        updateDateField()
    }
    /**
     * Set when the age declaration download waits for permission, so that a grant under request
     * code 101 resumes the download; a denial resets it.
     */
    var storagePermissionPending = false
    var extraText1: String = ""
    var extraText2: String = ""
    var extraText3: String = ""
    var extraInt: Int = 1
    var extraFlag: Boolean = true
    var extraString: String = ""
    /**
     * Registered in a field initializer so that registration happens before the activity starts,
     * as the Activity Result API requires. Each result goes to onImagePicked.
     */
    val imagePickLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onImagePicked(result)
        }

    /**
     * Static lists shared by every instance of the activity. Each loader clears and refills one of
     * them, and the spinner adapters wrap these same list objects, so a reload changes what an
     * existing adapter holds.
     */
    companion object {
        @JvmField
        val ssrList: MutableList<TSsr> = ArrayList()

        @JvmField
        val stateList: MutableList<TState> = ArrayList()

        @JvmField
        val districtList: MutableList<TDistrict> = ArrayList()

        @JvmField
        val acList: MutableList<TAc> = ArrayList()
    }

    /**
     * Handles the ImagePicker result. Anything but RESULT_OK is ignored; otherwise the real path
     * is resolved, its file name is shown under the armed proof view and handleSelectedImage
     * stores the image. The substring keeps the leading slash, so a path ending in /pics/a.jpg
     * shows as /a.jpg.
     */
    private fun onImagePicked(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            // Expects the result intent to carry data whenever the result is RESULT_OK, since the
            // !! throws on a null intent.
            imageUri = result.data!!.data
            val file = File(Utils.getRealPathFromURI(imageUri, context()))
            filePath = file.absolutePath.toString()
            // The click handlers arm only one proofPathView and null the other two, so at most one
            // of these blocks runs, and neither runs when the photo screen is the target.
            ageScreen.proofPathView?.apply {
                visibility = View.VISIBLE
                text = filePath.substring(filePath.lastIndexOf("/"))
            }
            addressScreen.proofPathView?.apply {
                visibility = View.VISIBLE
                text = filePath.substring(filePath.lastIndexOf("/"))
            }
            handleSelectedImage(filePath, file)
        }
    }

    /**
     * Confirm button of the preview. It closes the preview, submits only when a network is
     * available and otherwise toasts, then in every case clears the handler so the countdown
     * stops.
     */
    private fun onPreviewDone(view: View) {
        previewPopup?.dismiss()
        if (Utils.isNetworkAvailable(context())) {
            submitForm()
        } else {
            showToast("${getString(R.string.check_network)}")
        }
        clearAll()
    }

    /**
     * Close button of the preview. It dismisses without submitting and stops the countdown through
     * clearAll.
     */
    private fun onPreviewClose(view: View) {
        previewPopup?.dismiss()
        clearAll()
    }

    /**
     * Read-only view of the existing voter record, filled by populateVoterDetails. Its isValid
     * always accepts, so leaving this screen depends only on network availability.
     */
    class IncludeLayoutScreen00(var context: Context) {
        @BindView(R.id.ivVerified)
        lateinit var ivVerified: ImageView

        @BindView(R.id.mParliamentaryConstituency)
        lateinit var mParliamentaryConstituency: TextView

        @BindView(R.id.mLastUpdatedOn)
        lateinit var mLastUpdatedOn: TextView

        @BindView(R.id.mEpicNo)
        lateinit var mEpicNo: TextView

        @BindView(R.id.mAssemblyConstituency)
        lateinit var mAssemblyConstituency: TextView

        @BindView(R.id.mDistrictName)
        lateinit var mDistrictName: TextView

        @BindView(R.id.mStateName)
        lateinit var mStateName: TextView

        @BindView(R.id.mGender)
        lateinit var mGender: TextView

        @BindView(R.id.mFatherHusbandname)
        lateinit var mFatherHusbandname: TextView

        @BindView(R.id.mVoterName)
        lateinit var mVoterName: TextView

        @BindView(R.id.mPartNo)
        lateinit var mPartNo: TextView

        @BindView(R.id.mPartName)
        lateinit var mPartName: TextView

        @BindView(R.id.mSerialNo)
        lateinit var mSerialNo: TextView

        @BindView(R.id.mPollingStation)
        lateinit var mPollingStation: TextView

        @BindView(R.id.mPollingDate)
        lateinit var mPollingDate: TextView

        @BindView(R.id.mDOB)
        lateinit var mDOB: TextView

        @BindView(R.id.mineDocuments)
        lateinit var mineDocuments: ImageView

        @BindView(R.id.tvLocateOnMap)
        lateinit var tvLocateOnMap: TextView

        @BindView(R.id.cardViewLocateOnMap)
        lateinit var cardViewLocateOnMap: CardView

        @BindView(R.id.captureLayout)
        lateinit var mCaptureLayout: LinearLayout

        @BindView(R.id.captureLayout2)
        lateinit var mCaptureLayout2: LinearLayout

        fun isValid(): Boolean {
            return true
        }
    }

    /**
     * Age screen holder: state and assembly pickers, birth date, proof document type and the proof
     * image kept as Base64.
     */
    class IncludeLayoutScreen02(var context: Context) {
        @BindView(R.id.edtDOB)
        lateinit var edtDOB: EditText

        @BindView(R.id.spinnerAgeDocument)
        lateinit var spinnerAgeDocument: AppCompatSpinner

        @BindView(R.id.ageView)
        lateinit var ageView: LinearLayout

        @BindView(R.id.tvAgeDeclarationDocument)
        lateinit var tvAgeDeclarationDocument: TextView

        @BindView(R.id.tvAgeProofFilePath)
        lateinit var tvAgeProofFilePath: TextView
        /**
         * Set by handleSelectedImage from the compressed file. isValid, the preview image dialog
         * and the DOBProof_string payload field read it.
         */
        var imageBase64: String? = null
        /**
         * Non-null only between the tap that arms this screen as the image target and
         * handleSelectedImage storing the image; handleSelectedImage matches it by reference to
         * route the picked image.
         */
        var proofPathView: TextView? = null

        @BindView(R.id.ivAgeProof)
        lateinit var imageAgePhotograph: ImageView

        @BindView(R.id.spinnerState)
        lateinit var spinnerState: AppCompatSpinner

        @BindView(R.id.spinnerAssembly)
        lateinit var spinnerAssembly: AppCompatSpinner

        @BindView(R.id.ageImageVisibility)
        lateinit var ageImageVisibility: LinearLayout

        @BindView(R.id.documentNum)
        lateinit var documentNum: EditText

        @BindView(R.id.tv_preview_dob)
        lateinit var tvPreviewDOB: TextView

        /**
         * Checks in order and stops at the first failure, either marking the field with an error
         * and focus or showing a toast through the context, which must be a BaseActivity for the
         * cast to succeed. The state check fails only when the displayed text equals the
         * placeholder name that loadStateSpinners gives index 0; a null selection passes.
         */
        fun isValid(): Boolean {
            if (spinnerState.selectedItem != null && spinnerState.selectedItem.toString()
                    .equals("Select State", ignoreCase = true)
            ) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_state))
                return false
            }
            if (TextUtils.isEmpty(edtDOB.text.toString().trim())) {
                edtDOB.error = "${context.getString(R.string.please_enter_dob)}"
                edtDOB.requestFocus()
                return false
            }
            // Position 0 of the document spinner counts as no choice, so the first array entry can
            // never be submitted as a proof type.
            if (spinnerAgeDocument.selectedItemPosition <= 0) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_birthdoc))
                return false
            }
            // A null, empty or whitespace-only Base64 string counts as no proof picked.
            if (!imageBase64.isNullOrEmpty() && !imageBase64!!.trim().isEmpty()) {
            } else {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_age_proof))
                return false
            }
            return true
        }
    }

    /**
     * Applicant screen holder: photo, names in English and regional script, email, mobile, gender
     * and four disability boxes.
     */
    class IncludeLayoutScreen03(var context: Context) {
        @BindView(R.id.edtNameOfApplicant)
        lateinit var edtNameOfApplicant: EditText

        @BindView(R.id.edtNameOfApplicantInRegional)
        lateinit var edtNameOfApplicantInRegional: EditText

        @BindView(R.id.edtSurnameOfApplicant)
        lateinit var edtSurnameOfApplicant: EditText

        @BindView(R.id.edtSurnameOfApplicantInRegional)
        lateinit var edtSurnameOfApplicantInRegional: EditText

        @BindView(R.id.edtEmailId)
        lateinit var edtEmailId: EditText

        @BindView(R.id.edtMobileNumber)
        lateinit var edtMobileNumber: EditText

        @BindView(R.id.radioCitizenLoco)
        lateinit var radioCitizenLoco: CheckBox

        @BindView(R.id.radioCitizenVis)
        lateinit var radioCitizenVis: CheckBox

        @BindView(R.id.radioCitizenVisOther)
        lateinit var radioCitizenVisOther: CheckBox

        @BindView(R.id.radioCitizenDeaf)
        lateinit var radioCitizenDeaf: CheckBox

        @BindView(R.id.ivPhotograph)
        lateinit var imageProfilePhotograph: ImageView
        /**
         * Base64 of the compressed photo, set by handleSelectedImage and sent as
         * APPLICANT_PHOTO_string.
         */
        var imageBase64: String? = null

        @BindView(R.id.tvPhotographFilePath)
        lateinit var tvPhotographFilePath: TextView
        /**
         * Armed by the photographProofView tap, so that handleSelectedImage treats the next image
         * as the applicant photo.
         */
        var proofPathView: TextView? = null

        @BindView(R.id.radioButtonMale)
        lateinit var radioButtonMale: RadioButton

        @BindView(R.id.radioButtonFemale)
        lateinit var radioButtonFemale: RadioButton

        @BindView(R.id.radioButtonOther)
        lateinit var radioButtonOther: RadioButton

        @BindView(R.id.radioGroupGender)
        lateinit var radioGroupGender: RadioGroup

        @BindView(R.id.photographProofView)
        lateinit var photographProofView: LinearLayout

        /**
         * Order of checks: photo, English name, regional name, regional surname when a surname is
         * given, the two name patterns, then mobile and the optional email. The regional presence
         * checks only confirm that transliteration has filled those boxes, and their toast asks
         * the user to tap the box.
         */
        fun isValid(): Boolean {
            if (imageBase64.isNullOrEmpty() || imageBase64!!.trim().isEmpty()) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_your_photo))
                return false
            }
            if (TextUtils.isEmpty(edtNameOfApplicant.text.toString().trim())) {
                edtNameOfApplicant.error = "${context.getString(R.string.please_enter_name)}"
                edtNameOfApplicant.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(edtNameOfApplicantInRegional.text.toString().trim())) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            }
            // The surname is optional, but once a surname is typed, its regional version becomes
            // required.
            if (!TextUtils.isEmpty(edtSurnameOfApplicant.text.toString().trim())) {
                if (TextUtils.isEmpty(edtSurnameOfApplicantInRegional.text.toString().trim())) {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                    return false
                }
            }
            if (!FormValidations.checkNameENPattern(edtNameOfApplicant.text.toString().trim())) {
                edtNameOfApplicant.error =
                    "${context.getString(R.string.please_enter_valid_name)}"
                edtNameOfApplicant.requestFocus()
                return false
            }
            if (!FormValidations.checkNameInRegionalPattern(edtNameOfApplicantInRegional.text.toString().trim())) {
                edtNameOfApplicantInRegional.error =
                    "${context.getString(R.string.please_click_on_in_regional_box_valid)}"
                edtNameOfApplicantInRegional.requestFocus()
                return false
            }

            if (TextUtils.isEmpty(edtMobileNumber.text.toString().trim())) {
                edtMobileNumber.error =
                    "${context.getString(R.string.please_enter_mobile)}"
                edtMobileNumber.requestFocus()
                return false
            }
            if (!Utils.checkMobilePattern(edtMobileNumber.text.toString().trim())) {
                edtMobileNumber.error =
                    "${context.getString(R.string.please_enter_valid_mobile)}"
                edtMobileNumber.requestFocus()
                return false
            }
            // Measures the untrimmed text, so leading or trailing spaces count toward the ten
            // characters; this check runs only after the mobile pattern check has passed.
            if (edtMobileNumber.text.toString().length < 10) {
                edtMobileNumber.error =
                    "${context.getString(R.string.please_enter_valid_number)}"
                edtMobileNumber.requestFocus()
                return false
            }
            // Email is optional. Only a non-blank value is checked against the pattern.
            if (!TextUtils.isEmpty(edtEmailId.text.toString().trim())) {
                if (!Utils.checkEmailPattern(edtEmailId.text.toString().trim())) {
                    edtEmailId.error =
                        "${context.getString(R.string.please_enter_valid_email)}"
                    edtEmailId.requestFocus()
                    return false
                }
            }
            return true
        }
    }

    /**
     * Relative screen holder: the relative's name in both scripts, an optional EPIC number and a
     * single-choice relation group.
     */
    class IncludeLayoutScreen04(var context: Context) {
        @BindView(R.id.edtNameOfRelativeOfApplicant)
        lateinit var edtNameOfRelativeOfApplicant: EditText

        @BindView(R.id.edtNameOfRelativeOfApplicantInRegional)
        lateinit var edtNameOfRelativeOfApplicantInRegional: EditText

        @BindView(R.id.edtEpicOfRelativeOfApplicant)
        lateinit var edtEpicOfRelativeOfApplicant: EditText

        @BindView(R.id.radioCitizenFather)
        lateinit var radioCitizenFather: RadioButton

        @BindView(R.id.radioCitizenMother)
        lateinit var radioCitizenMother: RadioButton

        @BindView(R.id.radioCitizenHusband)
        lateinit var radioCitizenHusband: RadioButton

        @BindView(R.id.radioCitizenWife)
        lateinit var radioCitizenWife: RadioButton

        @BindView(R.id.radioCitizenGuru)
        lateinit var radioCitizenGuru: RadioButton

        @BindView(R.id.radioCitizeOther)
        lateinit var radioCitizeOther: RadioButton

        @BindView(R.id.radioRelationType)
        lateinit var radioRelationType: RadioGroup

        /**
         * Requires the relative's name, its regional version and a checked relation button. The
         * relative's EPIC number is not checked; submitForm sends it trimmed, or as an empty
         * string.
         */
        fun isValid(): Boolean {
            if (TextUtils.isEmpty(edtNameOfRelativeOfApplicant.text.toString().trim())) {
                edtNameOfRelativeOfApplicant.error =
                    "${context.getString(R.string.please_enter_name_of_relative)}"
                edtNameOfRelativeOfApplicant.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(edtNameOfRelativeOfApplicantInRegional.text.toString().trim())) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            }
            // checkedRadioButtonId is -1 when nothing is checked. The gender listener set in
            // onCreate clears this group, so changing gender forces the relation to be picked
            // again.
            if (radioRelationType.checkedRadioButtonId == -1) {
                // no radio buttons are checked
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_relType))
                return false
            }
            return true
        }
    }

    /**
     * Current address holder: address lines in both scripts, pincode, area type, locked state and
     * assembly spinners, district, address document type and the address proof image.
     */
    class IncludeLayoutScreen05(var context: Context) {
        @BindView(R.id.edtHouseNo)
        lateinit var edtHouseNo: EditText

        @BindView(R.id.edtStreetAreaLocality)
        lateinit var edtStreetAreaLocality: EditText

        @BindView(R.id.edtTownVillage)
        lateinit var edtTownVillage: EditText

        @BindView(R.id.edtPostOffice)
        lateinit var edtPostOffice: EditText

        @BindView(R.id.edtPincode)
        lateinit var edtPincode: EditText

        @BindView(R.id.areaTypeSpinner)
        lateinit var areaTypeSpinner: AppCompatSpinner

        @BindView(R.id.spinnerState)
        lateinit var spinnerState: AppCompatSpinner

        @BindView(R.id.spinnerDistrict)
        lateinit var spinnerDistrict: AppCompatSpinner

        @BindView(R.id.spinnerAssembly)
        lateinit var spinnerAssembly: AppCompatSpinner

        @BindView(R.id.spinnerAddressDocument)
        lateinit var spinnerAddressDocument: AppCompatSpinner

        @BindView(R.id.addressImageVisibility)
        lateinit var addressImageVisibility: LinearLayout

        @BindView(R.id.addressProofView)
        lateinit var addressProofView: LinearLayout

        @BindView(R.id.tvAddressProofFilePath)
        lateinit var tvAddressProofFilePath: TextView
        /**
         * Base64 of the compressed address proof, set by handleSelectedImage and sent as
         * ResidenceProof_string.
         */
        var imageBase64: String? = null
        var proofPathView: TextView? = null

        @BindView(R.id.ivAddressProof)
        lateinit var imageAddressPhotograph: ImageView

        @BindView(R.id.edtTownVillageInRegional)
        lateinit var edtTownVillageInRegional: EditText

        @BindView(R.id.edtStreetAreaLocalityInRegional)
        lateinit var edtStreetAreaLocalityInRegional: EditText

        @BindView(R.id.edtPostOfficeInRegional)
        lateinit var edtPostOfficeInRegional: EditText

        @BindView(R.id.edtHouseNoInRegional)
        lateinit var edtHouseNoInRegional: EditText

        @BindView(R.id.tv_preview_addr)
        lateinit var tvPreviewAdrr: TextView

        /**
         * First checks every required text field, English before regional, then the pincode
         * length, the area type and the state placeholder. Only when a state is selected does it
         * go on to district, document, proof image and the pattern checks; a null state selection
         * ends in the select-state toast.
         */
        fun isValid(): Boolean {
            if (TextUtils.isEmpty(edtHouseNo.text.toString().trim())) {
                edtHouseNo.error = "${context.getString(R.string.please_enter_house_no)}"
                edtHouseNo.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(edtHouseNoInRegional.text.toString().trim())) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            }
            if (TextUtils.isEmpty(edtStreetAreaLocality.text.toString().trim())) {
                edtStreetAreaLocality.error =
                    "${context.getString(R.string.please_enter_locality)}"
                edtStreetAreaLocality.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(edtStreetAreaLocalityInRegional.text.toString().trim())) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            }
            if (TextUtils.isEmpty(edtTownVillage.text.toString().trim())) {
                edtTownVillage.error =
                    "${context.getString(R.string.please_enter_town_village)}"
                edtTownVillage.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(edtTownVillageInRegional.text.toString().trim())) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            }
            if (TextUtils.isEmpty(edtPostOffice.text.toString().trim())) {
                edtPostOffice.error =
                    "${context.getString(R.string.please_enter_post_office)}"
                edtPostOffice.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(edtPostOfficeInRegional.text.toString().trim())) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            }
            if (TextUtils.isEmpty(edtPincode.text.toString().trim())) {
                edtPincode.error =
                    "${context.getString(R.string.please_enter_pincode)}"
                edtPincode.requestFocus()
                return false
            }
            // Checks exactly six characters by length only: 12345 and 1234567 both fail, and
            // whether the characters are digits is not checked here.
            if (edtPincode.text.toString().length != 6) {
                edtPincode.error =
                    "${context.getString(R.string.please_enter_valid_pincode)}"
                edtPincode.requestFocus()
                return false
            }

            if (areaTypeSpinner.selectedItemPosition <= 0) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.area_type))
                return false
            }
            if (spinnerState.selectedItem != null && spinnerState.selectedItem.toString()
                    .equals("Select State", ignoreCase = true)
            ) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_state))
                return false
            }
            if (spinnerState.selectedItem != null) {
                // The district is required only when the district adapter has entries. Position 0
                // is the Select District placeholder added by setDistrictSpinner.
                if (spinnerDistrict.adapter != null && spinnerDistrict.adapter.count > 0
                    && spinnerDistrict.selectedItemPosition <= 0
                ) {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_district))
                    return false
                }
                if (spinnerAddressDocument.selectedItemPosition <= 0) {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_birthdoc))
                    return false
                }
                if (!imageBase64.isNullOrEmpty() && !imageBase64!!.trim().isEmpty()) {

                } else {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_address_proof))
                    return false
                }
                // Pattern checks run only after every presence check has passed, so an empty field
                // always reports the enter message rather than the valid-format one.
                if (!FormValidations.checkHouseNoPattern(edtHouseNo.text.toString().trim())) {
                    edtHouseNo.error =
                        "${context.getString(R.string.please_enter_house_no_valid)}"
                    edtHouseNo.requestFocus()
                    return false
                }
                if (!FormValidations.checkHouseNoInRegionalPattern(edtHouseNoInRegional.text.toString().trim())) {
                    edtHouseNoInRegional.error =
                        "${context.getString(R.string.please_click_on_in_regional_box_valid)}"
                    edtHouseNoInRegional.requestFocus()
                    return false
                }
                if (!FormValidations.checkStreetAreaPattern(edtStreetAreaLocality.text.toString().trim())) {
                    edtStreetAreaLocality.error =
                        "${context.getString(R.string.please_enter_locality_valid)}"
                    edtStreetAreaLocality.requestFocus()
                    return false
                }
                if (!FormValidations.checkStreetAreaInRegionalPattern(edtStreetAreaLocalityInRegional.text.toString().trim())) {
                    edtStreetAreaLocalityInRegional.error =
                        "${context.getString(R.string.please_click_on_in_regional_box_valid)}"
                    edtStreetAreaLocalityInRegional.requestFocus()
                    return false
                }

                if (!FormValidations.checkVillagePattern(edtTownVillage.text.toString().trim())) {
                    edtTownVillage.error =
                        "${context.getString(R.string.please_enter_town_village_valid)}"
                    edtTownVillage.requestFocus()
                    return false
                }
                if (!FormValidations.checkVillageInRegionalPattern(edtTownVillageInRegional.text.toString().trim())) {
                    edtTownVillageInRegional.error =
                        "${context.getString(R.string.please_click_on_in_regional_box_valid)}"
                    edtTownVillageInRegional.requestFocus()
                    return false
                }

                if (!FormValidations.checkPostOfficePattern(edtPostOffice.text.toString().trim())) {
                    edtPostOffice.error =
                        "${context.getString(R.string.please_enter_post_office_valid)}"
                    edtPostOffice.requestFocus()
                    return false
                }
                if (!FormValidations.checkPostOfficeInRegionalPattern(edtPostOfficeInRegional.text.toString().trim())) {
                    edtPostOfficeInRegional.error =
                        "${context.getString(R.string.please_click_on_in_regional_box_valid)}"
                    edtPostOfficeInRegional.requestFocus()
                    return false
                }
                return true
            } else {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_state))
                return false
            }
        }
    }

    /**
     * Previous address holder, English only. The same required-then-pattern order applies, with
     * the six-character pincode rule.
     */
    class IncludeLayoutScreen01(var context: Context) {
        @BindView(R.id.edtHouseNoPrev)
        lateinit var edtHouseNoPrev: EditText

        @BindView(R.id.edtStreetAreaLocalityPrev)
        lateinit var edtStreetAreaLocalityPrev: EditText

        @BindView(R.id.edtTownVillagePrev)
        lateinit var edtTownVillagePrev: EditText

        @BindView(R.id.edtPostOfficePrev)
        lateinit var edtPostOfficePrev: EditText

        @BindView(R.id.edtPincodePrev)
        lateinit var edtPincodePrev: EditText

        fun isValid(): Boolean {
            if (TextUtils.isEmpty(edtHouseNoPrev.text.toString().trim())) {
                edtHouseNoPrev.error = "${context.getString(R.string.please_enter_house_no)}"
                edtHouseNoPrev.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(edtStreetAreaLocalityPrev.text.toString().trim())) {
                edtStreetAreaLocalityPrev.error =
                    "${context.getString(R.string.please_enter_locality)}"
                edtStreetAreaLocalityPrev.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(edtTownVillagePrev.text.toString().trim())) {
                edtTownVillagePrev.error =
                    "${context.getString(R.string.please_enter_town_village)}"
                edtTownVillagePrev.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(edtPostOfficePrev.text.toString().trim())) {
                edtPostOfficePrev.error =
                    "${context.getString(R.string.please_enter_post_office)}"
                edtPostOfficePrev.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(edtPincodePrev.text.toString().trim())) {
                edtPincodePrev.error =
                    "${context.getString(R.string.please_enter_pincode)}"
                edtPincodePrev.requestFocus()
                return false
            }
            if (edtPincodePrev.text.toString().length != 6) {
                edtPincodePrev.error =
                    "${context.getString(R.string.please_enter_valid_pincode)}"
                edtPincodePrev.requestFocus()
                return false
            }
            if (!FormValidations.checkHouseNoPattern(edtHouseNoPrev.text.toString().trim())) {
                edtHouseNoPrev.error =
                    "${context.getString(R.string.please_enter_house_no_valid)}"
                edtHouseNoPrev.requestFocus()
                return false
            }
            if (!FormValidations.checkStreetAreaPattern(edtStreetAreaLocalityPrev.text.toString().trim())) {
                edtStreetAreaLocalityPrev.error =
                    "${context.getString(R.string.please_enter_locality_valid)}"
                edtStreetAreaLocalityPrev.requestFocus()
                return false
            }
            if (!FormValidations.checkVillagePattern(edtTownVillagePrev.text.toString().trim())) {
                edtTownVillagePrev.error =
                    "${context.getString(R.string.please_enter_town_village_valid)}"
                edtTownVillagePrev.requestFocus()
                return false
            }
            if (!FormValidations.checkPostOfficePattern(edtPostOfficePrev.text.toString().trim())) {
                edtPostOfficePrev.error =
                    "${context.getString(R.string.please_enter_post_office_valid)}"
                edtPostOfficePrev.requestFocus()
                return false
            }
            return true
        }
    }

    class IncludeLayoutScreen5

    class IncludeLayoutScreen4

    class IncludeLayoutScreen3

    class IncludeLayoutScreen2

    class IncludeLayoutScreen1

    class IncludeLayoutScreen0

    /**
     * Declaration holder: residing-since date, name, place and a display-only date line that
     * onCreate fills with today's date.
     */
    class IncludeLayoutScreen06(var context: Context) {
        @BindView(R.id.edtResidingAtTheAddress)
        lateinit var edtResidingAtTheAddress: EditText

        @BindView(R.id.edtName)
        lateinit var edtName: EditText

        @BindView(R.id.declarationText)
        lateinit var declarationText: TextView

        @BindView(R.id.edtMyPlace)
        lateinit var edtMyPlace: EditText

        @BindView(R.id.edtDate)
        lateinit var edtDate: TextView

        /**
         * Requires the residing-since date, the name and the place. edtDate is display-only and
         * not checked.
         */
        fun isValid(): Boolean {
            if (TextUtils.isEmpty(edtResidingAtTheAddress.text.toString().trim())) {
                edtResidingAtTheAddress.error =
                    "${context.getString(R.string.please_enter_residing_date)}"
                edtResidingAtTheAddress.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(edtName.text.toString().trim())) {
                edtName.error = "${context.getString(R.string.please_enter_name)}"
                edtName.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(edtMyPlace.text.toString().trim())) {
                edtMyPlace.error = "${context.getString(R.string.please_enter_my_place)}"
                edtMyPlace.requestFocus()
                return false
            }
            return true
        }

    }

    /**
     * ButterKnife wires every id listed here to OnClick when bind(this) runs in onCreate, looking
     * them up in the activity's content view, which includes all the screens.
     */
    @OnClick(
        R.id.photographProofView,
        R.id.tvAgeDeclarationDocument,
        R.id.ageView,
        R.id.addressProofView,
        R.id.ivBackward, R.id.edtResidingAtTheAddress,
        R.id.edtNameOfApplicantInRegional,
        R.id.edtSurnameOfApplicantInRegional,
        R.id.edtNameOfRelativeOfApplicantInRegional,
        R.id.edtTownVillageInRegional,
        R.id.edtStreetAreaLocalityInRegional,
        R.id.edtPostOfficeInRegional,
        R.id.edtHouseNoInRegional,
        R.id.edtDOB, R.id.tv_preview_addr, R.id.tv_preview_dob,
        R.id.tvNext
    )
    /**
     * The assembly row at the address assembly spinner's position supplies st_lang_code to every
     * transliteration case; position 0 is the placeholder row. With acList empty, tAc is null and
     * the !! throws NullPointerException, which the IOException catches in the cases below do not
     * handle.
     */
    fun OnClick(view: View) {
        val tAc: TAc? =
            if (acList.size > 0)
                acList[addressScreen.spinnerAssembly.selectedItemPosition] else null
        when (view.id) {
            // Both preview links decode the stored Base64 proof back into an image for the dialog.
            R.id.tv_preview_dob -> {
                showAlertDialogImage(Utils.getImageFromBase64(ageScreen.imageBase64))
            }
            R.id.tv_preview_addr -> {
                showAlertDialogImage(Utils.getImageFromBase64(addressScreen.imageBase64))
            }
            R.id.ivBackward -> {
                onBackPressed()
            }
            // Tapping a regional box fills it from its English twin through
            // FormsMethod.translitration, using the assembly's language code. OnFocusChange does
            // the same when the English box loses focus.
            R.id.edtNameOfApplicantInRegional -> {
                try {
                    FormsMethod.translitration(
                        photoScreen.edtNameOfApplicant.text.toString().trim(),
                        photoScreen.edtNameOfApplicantInRegional,
                        tAc!!.st_lang_code.trim()
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
            R.id.edtSurnameOfApplicantInRegional -> {
                try {
                    FormsMethod.translitration(
                        photoScreen.edtSurnameOfApplicant.text.toString().trim(),
                        photoScreen.edtSurnameOfApplicantInRegional,
                        tAc!!.st_lang_code.trim()
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
            R.id.edtNameOfRelativeOfApplicantInRegional -> {
                try {
                    FormsMethod.translitration(
                        relativeScreen.edtNameOfRelativeOfApplicant.text.toString().trim(),
                        relativeScreen.edtNameOfRelativeOfApplicantInRegional,
                        tAc!!.st_lang_code.trim()
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
            R.id.edtTownVillageInRegional -> {
                try {
                    FormsMethod.translitration(
                        addressScreen.edtTownVillage.text.toString().trim(),
                        addressScreen.edtTownVillageInRegional,
                        tAc!!.st_lang_code.trim()
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
            R.id.edtStreetAreaLocalityInRegional -> {
                try {
                    FormsMethod.translitration(
                        addressScreen.edtStreetAreaLocality.text.toString().trim(),
                        addressScreen.edtStreetAreaLocalityInRegional,
                        tAc!!.st_lang_code.trim()
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            R.id.edtHouseNoInRegional -> {
                try {
                    FormsMethod.translitration(
                        addressScreen.edtHouseNo.text.toString().trim(),
                        addressScreen.edtHouseNoInRegional,
                        tAc!!.st_lang_code.trim()
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            R.id.edtPostOfficeInRegional -> {
                try {
                    FormsMethod.translitration(
                        addressScreen.edtPostOffice.text.toString().trim(),
                        addressScreen.edtPostOfficeInRegional,
                        tAc!!.st_lang_code.trim()
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // Each date field records itself in pendingDateField before opening the picker. The
            // residing date is limited to today, and the birth date is limited by the minimum-age
            // rule in showDatePicker.
            R.id.edtResidingAtTheAddress -> {
                pendingDateField = R.id.edtResidingAtTheAddress
                showDatePicker(false)
            }
            R.id.edtDOB -> {
                pendingDateField = R.id.edtDOB
                showDatePicker(true)
            }

            // Arms the photo screen as the image target and disarms the other two before opening
            // the picker, because handleSelectedImage routes by whichever proofPathView is set.
            R.id.photographProofView -> {
                isPhotoPick = true
                photoScreen.proofPathView = photoScreen.tvPhotographFilePath
                ageScreen.proofPathView = null
                addressScreen.proofPathView = null
                launchImagePicker()
            }
            // The button text decides the mode. Done means the last screen, where only a live
            // network, the declaration screen being shown and a passing declaration check lead to
            // the preview.
            R.id.tvNext -> {
                // Compared case-insensitively with the localized done string that advanceStep sets
                // on the last screen.
                if (tvNext.text.toString().equals(resources.getString(R.string.done), true)) {
                    if (Utils.isNetworkAvailable(context())) {
                        if (viewFlipper.getCurrentView() === screenLayout06) {
                            if (declarationScreen.isValid()) {
                                showPreview()
                            }
                        }
                    } else {
                        Utils.displayAlert(context())
                    }

                } else if (viewFlipper.getCurrentView() === screenLayout00) {
                    // The voter detail screen always validates. Leaving it needs a network and
                    // reloads the SSR year before flipping, so the age computed later uses that
                    // year.
                    if (voterDetailsScreen.isValid()) {
                        if (Utils.isNetworkAvailable(context())) {
                            loadSsrYear()
                            viewFlipper.showNext()
                            advanceStep()
                        } else {
                            showToast("${getString(R.string.check_network)}")
                        }
                    }
                } else if (viewFlipper.getCurrentView() === screenLayout02) {
                    if (ageScreen.isValid()) {
                        viewFlipper.showNext()
                        advanceStep()
                    }
                } else if (viewFlipper.getCurrentView() === screenLayout03) {
                    if (photoScreen.isValid()) {
                        // Before the relation screen shows, a male applicant has the husband
                        // option hidden; any other gender shows it.
                        if (photoScreen.radioButtonMale.isChecked) {
                            relativeScreen.radioCitizenHusband.visibility = View.GONE
                        } else {
                            relativeScreen.radioCitizenHusband.visibility = View.VISIBLE
                        }
                        viewFlipper.showNext()
                        advanceStep()

                    }
                } else if (viewFlipper.getCurrentView() === screenLayout04) {
                    if (relativeScreen.isValid()) {
                        viewFlipper.showNext()
                        advanceStep()
                    }
                } else if (viewFlipper.getCurrentView() === screenLayout01) {
                    if (previousAddressScreen.isValid()) {
                        viewFlipper.showNext()
                        advanceStep()
                    }
                } else if (viewFlipper.getCurrentView() === screenLayout05) {
                    if (addressScreen.isValid()) {
                        // When the address screen passes, the declaration name is prefilled with
                        // the applicant's trimmed English name.
                        declarationScreen.edtName.setText(photoScreen.edtNameOfApplicant.text.toString().trim())
                        viewFlipper.showNext()
                        advanceStep()
                    }
                }
            }
            // Arms the age proof view as the image target and clears the others, so the picked
            // file is stored as the age proof.
            R.id.ageView -> {
                isPhotoPick = false//age and address same use
                ageScreen.proofPathView = ageScreen.tvAgeProofFilePath
                photoScreen.proofPathView = null
                addressScreen.proofPathView = null
                launchImagePicker()
            }
            // Arms the address proof view as the image target and clears the others, so the picked
            // file is stored as the address proof.
            R.id.addressProofView -> {
                isPhotoPick = false//age and address same use
                addressScreen.proofPathView = addressScreen.tvAddressProofFilePath
                photoScreen.proofPathView = null
                ageScreen.proofPathView = null
                launchImagePicker()
            }
            // Downloads the age declaration at once when storage permission is held; otherwise it
            // marks the download pending and asks, and onRequestPermissionsResult resumes it on a
            // grant.
            R.id.tvAgeDeclarationDocument -> {

                if (PermissionHelper.checkForStoragePermission(context())) {
                    downloadAgeDeclaration()
                } else {
                    storagePermissionPending = true
                    PermissionHelper.requestStoragePermission(this)
                }
            }
        }
    }

    /**
     * Wires focus changes of the English fields that have regional twins.
     */
    @OnFocusChange(
        R.id.edtNameOfApplicant, R.id.edtSurnameOfApplicant,
        R.id.edtTownVillage, R.id.edtStreetAreaLocality,
        R.id.edtPostOffice, R.id.edtHouseNo,
        R.id.edtNameOfRelativeOfApplicant
    )
    /**
     * Transliterates when an English field loses focus (hasFocus false), writing into its regional
     * twin. The tAc lookup and its exception scope are the same as in OnClick.
     */
    fun OnFocusChange(view: View, hasFocus: Boolean) {
        val tAc: TAc? =
            if (acList.size > 0)
                acList[addressScreen.spinnerAssembly.selectedItemPosition] else null
        when (view.id) {

            R.id.edtNameOfApplicant -> {
                try {
                    if (!hasFocus) {
                        FormsMethod.translitration(
                            photoScreen.edtNameOfApplicant.text.toString().trim(),
                            photoScreen.edtNameOfApplicantInRegional,
                            tAc!!.st_lang_code.trim()
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }

            R.id.edtSurnameOfApplicant -> {
                try {
                    if (!hasFocus) {
                        FormsMethod.translitration(
                            photoScreen.edtSurnameOfApplicant.text.toString().trim(),
                            photoScreen.edtSurnameOfApplicantInRegional,
                            tAc!!.st_lang_code.trim()
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            R.id.edtHouseNo -> {
                try {
                    if (!hasFocus) {
                        FormsMethod.translitration(
                            addressScreen.edtHouseNo.text.toString().trim(),
                            addressScreen.edtHouseNoInRegional,
                            tAc!!.st_lang_code.trim()
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            R.id.edtTownVillage -> {
                if (!hasFocus) {
                    try {
                        FormsMethod.translitration(
                            addressScreen.edtTownVillage.text.toString().trim(),
                            addressScreen.edtTownVillageInRegional,
                            tAc!!.st_lang_code.trim()
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }

            }
            R.id.edtStreetAreaLocality -> {
                try {
                    if (!hasFocus) {
                        FormsMethod.translitration(
                            addressScreen.edtStreetAreaLocality.text.toString().trim(),
                            addressScreen.edtStreetAreaLocalityInRegional,
                            tAc!!.st_lang_code.trim()
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            R.id.edtPostOffice -> {
                try {
                    if (!hasFocus) {
                        FormsMethod.translitration(
                            addressScreen.edtPostOffice.text.toString().trim(),
                            addressScreen.edtPostOfficeInRegional,
                            tAc!!.st_lang_code.trim()
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            R.id.edtNameOfRelativeOfApplicant -> {
                try {
                    if (!hasFocus) {
                        FormsMethod.translitration(
                            relativeScreen.edtNameOfRelativeOfApplicant.text.toString().trim(),
                            relativeScreen.edtNameOfRelativeOfApplicantInRegional,
                            tAc!!.st_lang_code.trim()
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

        }
    }

    /**
     * Builds the JSON payload from every screen, wraps it with its form type and posts it with the
     * stored AUTHENTICATION_TOKEN. The progress dialog shown here is hidden in onResponse.
     */
    fun submitForm() {
        showProgressDialog()
        val formSubmitPayLoad = JSONObject()
        try {
            var rel_type = ""

            var gender = ""
            // Gender is sent as M, F or O, or as an empty string when no button is checked.
            if (photoScreen.radioButtonMale.isChecked()) {
                gender = "M"
            } else if (photoScreen.radioButtonFemale.isChecked()) {
                gender = "F"
            } else if (photoScreen.radioButtonOther.isChecked()) {
                gender = "O"
            }

            // Relation codes come from independent checks, so if several buttons were checked, the
            // last one in this order would win.
            if (relativeScreen.radioCitizenFather.isChecked) {
                rel_type = "F"
            }
            if (relativeScreen.radioCitizenMother.isChecked) {
                rel_type = "M"
            }
            if (relativeScreen.radioCitizenHusband.isChecked) {
                rel_type = "H"
            }
            if (relativeScreen.radioCitizenWife.isChecked) {
                rel_type = "W"
            }
            if (relativeScreen.radioCitizenGuru.isChecked) {
                rel_type = "G"
            }
            if (relativeScreen.radioCitizeOther.isChecked) {
                rel_type = "O"
            }
            var specisalCat = ""
            if (photoScreen.radioCitizenLoco.isChecked) {
                specisalCat += "" + photoScreen.radioCitizenLoco.text.toString() + "\n"
            }
            if (photoScreen.radioCitizenVis.isChecked) {
                specisalCat += "" + photoScreen.radioCitizenVis.text.toString() + "\n"
            }
            if (photoScreen.radioCitizenVisOther.isChecked) {
                specisalCat += "" + photoScreen.radioCitizenVisOther.text
            }
            if (photoScreen.radioCitizenDeaf.isChecked) {
                specisalCat += "" + photoScreen.radioCitizenDeaf.text
            }

            // AC_NO takes the selected assembly's ac_code when present; otherwise a state code of
            // U01 sends 1 and every other case sends 0.
            if (addressScreen.spinnerAssembly.selectedItem != null &&
                (addressScreen.spinnerAssembly.selectedItem as TAc).ac_code != null
            ) {
                formSubmitPayLoad.put(
                    "AC_NO",
                    (addressScreen.spinnerAssembly.selectedItem as TAc).ac_code
                )
            } else if (addressScreen.spinnerState.selectedItem != null &&
                (addressScreen.spinnerState.selectedItem as TState).state_code.equals(
                    "U01",
                    ignoreCase = true
                )
            ) {
                formSubmitPayLoad.put("AC_NO", 1)
            } else {
                formSubmitPayLoad.put("AC_NO", 0)
            }
            if (!relativeScreen.edtEpicOfRelativeOfApplicant.text.toString().trim()
                    .equals("", ignoreCase = true)
            ) {
                formSubmitPayLoad.put(
                    "Family_EPIC_NO",
                    "${relativeScreen.edtEpicOfRelativeOfApplicant.text.toString().trim()}"
                )
            } else {
                formSubmitPayLoad.put(
                    "Family_EPIC_NO",
                    ""
                )
            }
            // The age breakdown fields and AgeDay go out empty or zero; the computed age travels
            // only as applicant_age.
            formSubmitPayLoad.put(
                "AGEON",
                ""
            )
            formSubmitPayLoad.put(
                "AGE_MONTHS",
                ""
            )
            formSubmitPayLoad.put(
                "AGE_YEARS",
                ""
            )
            formSubmitPayLoad.put(
                "APPLICANT_DATE",
                "${Utils.getCurrentDate().trim()}"
            )
            formSubmitPayLoad.put(
                "APPLICANT_PLACE",
                "${declarationScreen.edtMyPlace.text.toString()}"
            )
            formSubmitPayLoad.put(
                "AgeDay",
                0
            )
            // The birth fields reuse the current address screen's state, district and town, as the
            // preview does.
            formSubmitPayLoad.put(
                "BIRTH_DISTRICT_NO",
                (addressScreen.spinnerDistrict.selectedItem as TDistrict).dist_code
            )
            formSubmitPayLoad.put(
                "BIRTH_STATE_CODE",
                "${(addressScreen.spinnerState.selectedItem as TState).state_code}"
            )
            formSubmitPayLoad.put(
                "BIRTH_VILLAGE",
                "${addressScreen.edtTownVillage.text.toString().trim()}"
            )
            // parseInt turns dist_code into a number. A non-numeric code throws
            // NumberFormatException, which the JSONException handler below does not catch.
            formSubmitPayLoad.put(
                "CURR_DISTRICT_NO",
                Integer.parseInt((addressScreen.spinnerDistrict.selectedItem as TDistrict).dist_code)
            )
            formSubmitPayLoad.put(
                "CURR_HOUSE_NO",
                "${addressScreen.edtHouseNo.text.toString()}"
            )
            formSubmitPayLoad.put(
                "CURR_HOUSE_NO_V1",
                "${addressScreen.edtHouseNoInRegional.text.toString()}"
            )
            formSubmitPayLoad.put(
                "CURR_PIN_CODE",
                "${addressScreen.edtPincode.text.toString()}"
            )
            formSubmitPayLoad.put(
                "CURR_POST_OFFICE",
                "${addressScreen.edtPostOffice.text.toString()}"
            )
            formSubmitPayLoad.put(
                "CURR_POST_OFFICE_V1",
                "${addressScreen.edtPostOfficeInRegional.text.toString()}"
            )
            formSubmitPayLoad.put(
                "CURR_STATE_CODE",
                "${(addressScreen.spinnerState.selectedItem as TState).state_code}"
            )
            formSubmitPayLoad.put(
                "CURR_STREET_AREA",
                "${addressScreen.edtStreetAreaLocality.text.toString()}"
            )
            formSubmitPayLoad.put(
                "CURR_STREET_AREA_V1",
                "${addressScreen.edtStreetAreaLocalityInRegional.text.toString()}"
            )
            formSubmitPayLoad.put(
                "CURR_VILLAGE",
                "${addressScreen.edtTownVillage.text.toString()}"
            )
            formSubmitPayLoad.put(
                "CURR_VILLAGE_V1",
                "${addressScreen.edtTownVillageInRegional.text.toString()}"
            )
            formSubmitPayLoad.put(
                "DOB",
                "${ageScreen.edtDOB.text.toString()}"
            )
            formSubmitPayLoad.put(
                "APPLICANT_PHOTO_string",
                "${photoScreen.imageBase64}"
            )
            formSubmitPayLoad.put(
                "DOBProof_string",
                "${ageScreen.imageBase64}"
            )
            formSubmitPayLoad.put(
                "ResidenceProof_string",
                "${addressScreen.imageBase64}"
            )
            // Sends only the first character of the selected raw entry: for an entry of the form
            // key-label, the label is what the spinner showed and the key's first character is
            // sent.
            formSubmitPayLoad.put(
                "DOBProof_type",
                ageDocumentKeys[ageScreen.spinnerAgeDocument.selectedItemPosition][0].toString()
            )
            formSubmitPayLoad.put(
                "ResidenceProof_type",
                addressDocumentKeys[addressScreen.spinnerAddressDocument.selectedItemPosition][0].toString()
            )
            formSubmitPayLoad.put(
                "EMAIL_ID",
                "${photoScreen.edtEmailId.text.toString()}"
            )
            // Removes the characters + . ^ : and comma before trimming, so "A.B, C" becomes "AB
            // C".
            formSubmitPayLoad.put(
                "FMNAME_EN",
                "${photoScreen.edtNameOfApplicant.text.toString().replace("[+.^:,]".toRegex(), "").trim()}"
            )
            formSubmitPayLoad.put(
                "FMNAME_V1",
                "${photoScreen.edtNameOfApplicantInRegional.text.toString().replace("[+.^:,]".toRegex(), "").trim()}"
            )
            formSubmitPayLoad.put(
                "GENDER",
                "${gender}"
            )
            formSubmitPayLoad.put(
                "IS_LOCOMOTOR_DISABLED",
                photoScreen.radioCitizenLoco.isChecked
            )
            formSubmitPayLoad.put(
                "IS_SPEECH_HEARING_DISABLED",
                photoScreen.radioCitizenDeaf.isChecked
            )
            formSubmitPayLoad.put(
                "IS_VISUALLY_IMPAIRED",
                photoScreen.radioCitizenVis.isChecked
            )
            formSubmitPayLoad.put(
                "LASTNAME_EN",
                photoScreen.edtSurnameOfApplicant.text.toString().trim()
            )
            formSubmitPayLoad.put(
                "LASTNAME_V1",
                photoScreen.edtSurnameOfApplicantInRegional.text.toString().trim()
            )
            formSubmitPayLoad.put(
                "MOBILE_NO",
                "${photoScreen.edtMobileNumber.text.toString()}"
            )
            formSubmitPayLoad.put(
                "OTHER_DISABLITY",
                ""
            )
            // The permanent address fields repeat the current address values; the form collects no
            // separate permanent address.
            formSubmitPayLoad.put(
                "PERM_DISTRICT_NO",
                Integer.parseInt((addressScreen.spinnerDistrict.selectedItem as TDistrict).dist_code)
            )
            formSubmitPayLoad.put(
                "PERM_HOUSE_NO",
                "${addressScreen.edtHouseNo.text.toString()}"
            )
            formSubmitPayLoad.put(
                "PERM_HOUSE_NO_V1",
                "${addressScreen.edtHouseNoInRegional.text.toString()}"
            )
            formSubmitPayLoad.put(
                "PERM_PIN_CODE",
                "${addressScreen.edtPincode.text.toString()}"
            )
            formSubmitPayLoad.put(
                "PERM_POST_OFFICE",
                "${addressScreen.edtPostOffice.text.toString()}"
            )
            formSubmitPayLoad.put(
                "PERM_POST_OFFICE_V1",
                "${addressScreen.edtPostOfficeInRegional.text.toString()}"
            )
            formSubmitPayLoad.put(
                "PERM_STATE_CODE",
                "${(addressScreen.spinnerState.selectedItem as TState).state_code}"
            )
            formSubmitPayLoad.put(
                "PERM_STREET_AREA",
                "${addressScreen.edtStreetAreaLocality.text.toString()}"
            )
            formSubmitPayLoad.put(
                "PERM_STREET_AREA_V1",
                "${addressScreen.edtStreetAreaLocalityInRegional.text.toString()}"
            )
            formSubmitPayLoad.put(
                "PERM_VILLAGE",
                "${addressScreen.edtTownVillage.text.toString()}"
            )
            formSubmitPayLoad.put(
                "PERM_VILLAGE_V1",
                "${addressScreen.edtTownVillageInRegional.text.toString()}"
            )
            // The previous-registration fields come from docs[0]; PREV_AC_NO is added only when
            // that record has an assembly number.
            if (docs.get(0).acNo != null) {
                formSubmitPayLoad.put(
                    "PREV_AC_NO",
                    "${docs.get(0).acNo}"
                )
            }
            formSubmitPayLoad.put(
                "PREV_DISTRICT_NO",
                "${docs.get(0).districtCode}"
            )
            formSubmitPayLoad.put(
                "PREV_EPIC_EXISTS",
                true
            )
            formSubmitPayLoad.put(
                "PREV_EPIC_NO",
                "${docs.get(0).epicNo.trim()}"
            )
            formSubmitPayLoad.put(
                "PREV_HOUSE_NO",
                "${previousAddressScreen.edtHouseNoPrev.text.toString().trim()}"
            )
            formSubmitPayLoad.put(
                "PREV_PIN_CODE",
                "${previousAddressScreen.edtPincodePrev.text.toString().trim()}"
            )
            formSubmitPayLoad.put(
                "PREV_POST_OFFICE",
                "NA"
            )
            formSubmitPayLoad.put(
                "PREV_STATE_CODE",
                "${docs.get(0).stCode}"
            )
            formSubmitPayLoad.put(
                "PREV_STREET_AREA",
                "${previousAddressScreen.edtStreetAreaLocalityPrev.text.toString().trim()}"
            )
            formSubmitPayLoad.put(
                "PREV_VILLAGE",
                "${previousAddressScreen.edtTownVillagePrev.text.toString().trim()}"
            )
            formSubmitPayLoad.put(
                "isNewVoter",
                false
            )
            formSubmitPayLoad.put(
                "RESIDENT_SINCE",
                "${declarationScreen.edtResidingAtTheAddress.text.toString()}"
            )
            // Runs of whitespace collapse to one space without trimming, so "  A   B " becomes " A
            // B ".
            formSubmitPayLoad.put(
                "RLN_FMNAME_EN",
                "${relativeScreen.edtNameOfRelativeOfApplicant.text.toString().replace("\\s+".toRegex(), " ")}"
            )
            formSubmitPayLoad.put(
                "RLN_FMNAME_V1",
                "${relativeScreen.edtNameOfRelativeOfApplicantInRegional.text.toString().replace("\\s+".toRegex(), " ")}"
            )
            formSubmitPayLoad.put(
                "RLN_LASTNAME_EN",
                ""
            )
            formSubmitPayLoad.put(
                "RLN_LASTNAME_V1",
                ""
            )
            formSubmitPayLoad.put(
                "RLN_TYPE",
                "${rel_type}"
            )
            formSubmitPayLoad.put(
                "ST_CODE",
                "${(addressScreen.spinnerState.selectedItem as TState).state_code}"
            )
            formSubmitPayLoad.put(
                "form_type",
                "Form6"
            )
            formSubmitPayLoad.put(
                "applicant_age",
                "${applicantAge}"
            )

        } catch (me: JSONException) {
            me.printStackTrace()
        }
        // Wraps the payload under formJson next to formType; this map, not a string, is the
        // request argument.
        val sendFormPayLoad = HashMap<String, Any?>()
        sendFormPayLoad.put("formJson", formSubmitPayLoad)
        sendFormPayLoad.put("formType", "form6")
        val gson = Gson()
        // The Gson string is only printed; the call receives the map itself.
        val json: String = gson.toJson(sendFormPayLoad)

        println(json)

        try {
            // Uses the registration client and the token saved under AUTHENTICATION_TOKEN. Any
            // exception while creating or enqueueing the call is caught at the end and only
            // printed.
            val callApply =
                ApiClientForms.getNVSPRegistration()!!.create(RestClientForms::class.java)
                    .submitNewVoterRegistrationWithToken(
                        "YOUR_API_KEY",
                        PreferenceHelper.getStringPreference(
                            context(),
                            "AUTHENTICATION_TOKEN"
                        ),
                        sendFormPayLoad
                    )

            callApply.enqueue(object :
                CallbackWithRetry<NewVoterRegistrationResponse?>(callApply, context()) {
                // There are three outcomes. A body with success shows the reference number and
                // logs the submission; a body without success toasts its msg; no body means an
                // error response, whose JSON errorBody must carry errorMessage, or else the parse
                // failure is only printed.
                override fun onResponse(
                    call: Call<NewVoterRegistrationResponse?>,
                    response: retrofit2.Response<NewVoterRegistrationResponse?>
                ) {
                    hideProgressDialog()
                    val formResponse = response.body()
                    if (formResponse != null) {
                        if (formResponse.success) {
                            val status =
                                String.format(
                                    resources.getString(R.string.complaint_status_success_message),
                                    Utils.getCurrentDate(), formResponse.refno, ""
                                )
                            Utils.showResultDialog(
                                context(),
                                true,
                                resources.getDrawable(R.drawable.success_icon),
                                resources.getString(R.string.thank_you),
                                status,
                                "OK"
                            )

                            // Logs one entry keyed by the current time in milliseconds, with the
                            // value "Form-6T|refno|SUCCESS". Any failure while logging is ignored.
                            try {
                                val firebaseLog = HashMap<String?, Any?>()
                                firebaseLog[System.currentTimeMillis()
                                    .toString()] = String.format(
                                    "%1\$s|%2\$s|%3\$s",
                                    "Form-6T",
                                    formResponse.refno,
                                    "SUCCESS"
                                )
                                FirebaseLogger.logInFirebase(
                                    loggedUserDetails,
                                    "blo_forms",
                                    firebaseLog
                                )
                            } catch (e: Exception) {
                            }

                            // Sends a summary record through saveFormDetailsOnServer using the
                            // preference stored under token. Values are read back from the payload
                            // with optString and optInt, so a missing key yields an empty string
                            // or 0.
                            try {
                                val map = HashMap<String, Any?>()
                                map["form_id"] = 6
                                map["FNAME_EN"] = formSubmitPayLoad.optString("FMNAME_EN")
                                map["LASTNAME_EN"] = formSubmitPayLoad.optString("LASTNAME_EN")
                                map["GENDER"] = formSubmitPayLoad.optString("GENDER")
                                map["EMAIL_ID"] = formSubmitPayLoad.optString("EMAIL_ID")
                                map["MOBILE_NO"] = formSubmitPayLoad.optString("MOBILE_NO")
                                if (!formSubmitPayLoad.optString("DOB").trim().isEmpty()) {
                                    map["DOB"] = formSubmitPayLoad.optString("DOB")
                                } else {
                                    map["DOB"] = ""

                                }
                                map["ST_CODE"] = formSubmitPayLoad.optString("ST_CODE")
                                map["DISTRICT_NO"] = formSubmitPayLoad.optInt("CURR_DISTRICT_NO")
                                // AC_NO may hold the ac_code string; org.json's optInt converts a
                                // numeric string such as "12" to 12 and gives 0 for anything
                                // non-numeric.
                                map["AC_NO"] = formSubmitPayLoad.optInt("AC_NO")
                                map["EPIC_NO"] = ""
                                if (!isShifting) {
                                    map["remarks"] = "Form6-New Voter"
                                } else {
                                    map["remarks"] = "Form6-Shifting"
                                }
                                map["RefNo"] = "" + formResponse.refno
                                map["platform"] = "android"
                                map["localId"] = System.currentTimeMillis()
                                map["form_type"] = "Form-6T"
                                val token: String =
                                    PreferenceHelper.getStringPreference(
                                        this@TransferShiftingActivity,
                                        "token"
                                    )
                                FormsMethod.saveFormDetailsOnServer(
                                    context(),
                                    map,
                                    token
                                )

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Logs a form_6 event whose item name tells new registration and
                            // shifting apart, only when analytics was obtained.
                            if (analytics != null) {
                                val params = Bundle()
                                params.putString(
                                    FirebaseAnalytics.Param.ITEM_ID,
                                    "FORM6"
                                )
                                if (!isShifting) {
                                    params.putString(
                                        FirebaseAnalytics.Param.ITEM_NAME,
                                        "Form6"
                                    )
                                } else {
                                    params.putString(
                                        FirebaseAnalytics.Param.ITEM_NAME,
                                        "Form6-Shifting"
                                    )
                                }
                                analytics?.logEvent(
                                    "form_6",
                                    params
                                )
                            }
                        } else {
                            val status = formResponse.msg
                            showToast("$status")

                        }
                    } else {
                        try {
                            val jObjError = JSONObject(response.errorBody()!!.string())
                            val erroMsg = jObjError.getString("errorMessage")
                            showToastMessage("$erroMsg")

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()

        }

    }

    /**
     * removeCallbacksAndMessages(null) drops every pending callback and message on the handler,
     * which stops a running countdown.
     */
    fun clearAll() {

        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Fills the read-only voter screen from docs[0] and prechecks the gender, and does nothing
     * when no record arrived in the bundle. Names show the regional line first and the English
     * line second, with runs of whitespace collapsed to single spaces.
     */
    fun populateVoterDetails() {
        if (::docs.isInitialized) {
            voterDetailsScreen.mStateName.text = "" + docs[0].state
            voterDetailsScreen.mDistrictName.text = "" + docs[0].district
            voterDetailsScreen.mAssemblyConstituency.text = "${docs[0].acNo} - ${docs[0].acName}"
            voterDetailsScreen.mParliamentaryConstituency.text = "" + docs[0].pcName
            voterDetailsScreen.mVoterName.text =
                docs[0].nameV1.replace("\\s+".toRegex(), " ") + "\n" +
                        docs[0].name.replace("\\s+".toRegex(), " ")
            voterDetailsScreen.mGender.text = "" + docs[0].gender
            if (docs[0].epicNo != null) {
                voterDetailsScreen.mEpicNo.text = "" + docs[0].epicNo.trim()
            }
            voterDetailsScreen.mFatherHusbandname.text =
                docs[0].rlnNameV1.replace("\\s+".toRegex(), " ") + "\n" +
                        docs[0].rlnName.replace("\\s+".toRegex(), " ")
            voterDetailsScreen.mPartNo.text = "" + docs[0].partNo
            voterDetailsScreen.mPartName.text = "" + docs[0].partName
            voterDetailsScreen.mSerialNo.text = "" + docs[0].slnoInpart
            voterDetailsScreen.mPollingStation.text = "" + docs[0].psName
            voterDetailsScreen.mPollingDate.text = "No election scheduled currently"
            voterDetailsScreen.mLastUpdatedOn.text = "" + docs[0].lastUpdate
            if (docs[0].dob != null && !docs[0].dob.isEmpty()) {
                voterDetailsScreen.mDOB.text = "" + docs[0].dob
            }
            // the age, when present, replaces the date of birth
            if (docs[0].age != null && !docs[0].age.equals("")) {
                voterDetailsScreen.mDOB.text = "" + docs[0].age
            }
            // The map card and link show only for a positive first polling-station coordinate;
            // otherwise the documents icon is hidden as well.
            if (docs[0].psLatLong0Coordinate != null && docs[0].psLatLong0Coordinate > 0.0) {
                voterDetailsScreen.cardViewLocateOnMap.visibility = View.VISIBLE
                voterDetailsScreen.tvLocateOnMap.visibility = View.VISIBLE
            } else {
                voterDetailsScreen.cardViewLocateOnMap.visibility = View.GONE
                voterDetailsScreen.tvLocateOnMap.visibility = View.GONE
                voterDetailsScreen.mineDocuments.visibility = View.GONE
            }
            // Prechecks gender from the record's M, F or O, in any case. Any other code returns
            // early and leaves gender unchecked for the user to choose.
            val genderButton: RadioButton =
                if (docs[0].gender.equals("M", ignoreCase = true)) {
                    photoScreen.radioButtonMale
                } else if (docs[0].gender.equals("F", ignoreCase = true)) {
                    photoScreen.radioButtonFemale
                } else if (docs[0].gender.equals("O", ignoreCase = true)) {
                    photoScreen.radioButtonOther
                } else {
                    return
                }
            genderButton.isChecked = true
        }
    }

    /**
     * Order matters here: binding, holder creation and per-screen binding, user details, bundle,
     * prefill, then the spinner listeners before the state spinner load, so the preselection there
     * reaches the listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_shifting)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        butterKnifeUnbinder = ButterKnife.bind(this)
        handler = Handler()
        voterDetailsScreen = IncludeLayoutScreen00(context())
        ageScreen = IncludeLayoutScreen02(context())
        photoScreen = IncludeLayoutScreen03(context())
        relativeScreen = IncludeLayoutScreen04(context())
        addressScreen = IncludeLayoutScreen05(context())
        previousAddressScreen = IncludeLayoutScreen01(context())
        declarationScreen = IncludeLayoutScreen06(context())

        // Each holder binds against its own include layout, so ids repeated across screens, such
        // as spinnerState and spinnerAssembly, resolve to the view inside that screen.
        ButterKnife.bind(voterDetailsScreen, screenLayout00)
        ButterKnife.bind(ageScreen, screenLayout02)
        ButterKnife.bind(photoScreen, screenLayout03)
        ButterKnife.bind(relativeScreen, screenLayout04)
        ButterKnife.bind(addressScreen, screenLayout05)
        ButterKnife.bind(previousAddressScreen, screenLayout01)
        ButterKnife.bind(declarationScreen, screenLayout06)

        ageDocumentKeys = ArrayList()
        addressDocumentKeys = ArrayList()

        // Replaces the default state and assembly codes with the signed-in user's values before
        // the state spinner preselects a row.
        userModel = getCDACUserDetails()
        stateCode = userModel.getsTCODE()
        acCode = "" + userModel.getaCNO()

        formResponseDao = FormResponseDAO(context())
        storagePermissionPending = false
        currentYear = Calendar.getInstance().get(Calendar.YEAR)

        analytics = FirebaseAnalytics.getInstance(this)
        // The voter record arrives under the keys is_shifting, param map model and param electoral
        // model inside the bundle extra.
        val bundle = intent.getBundleExtra(Intent.EXTRA_INTENT)
        if (bundle != null) {
            isShifting = bundle.getBoolean("is_shifting")
            paramMap = bundle.getSerializable("param map model") as HashMap<String, Any>?
            voterResponse = bundle.getSerializable("param electoral model") as Response
            docs = voterResponse.docs
        }
        // Runs before the gender listener is attached, so the prechecked gender does not clear the
        // relation group.
        populateVoterDetails()

        // Moves stepIndex from 0 to 1 for the first screen.
        advanceStep()


        restClient = ApiClientForms.getCdacUrl()!!.create(RestClientForms::class.java)

        // The document spinners must be filled before any Next tap reads their positions; the
        // listeners go in before loadStateSpinners sets the selection.
        setupDocumentSpinners()
        setupSpinnerListeners()
        loadStateSpinners()
        loadSsrYear()

        declarationScreen.edtDate.setText(resources.getString(R.string.date) + " " + Utils.getCurrentDate())

        // Reads docs without the check populateVoterDetails makes, so the intent must carry the
        // bundle or this line throws.
        photoScreen.edtNameOfApplicant.setText("${docs.get(0).name.replace("\\s+".toRegex(), " ")}")
        photoScreen.edtNameOfApplicantInRegional.setText(
            "${docs.get(0).nameV1.replace(
                "\\s+".toRegex(),
                " "
            )}"
        )
        // Any gender change clears the relation choice, so it has to be picked again after the
        // husband option's visibility is recomputed on leaving the photo screen.
        photoScreen.radioGroupGender.setOnCheckedChangeListener { group, checkedId ->
            relativeScreen.radioRelationType.clearCheck()
        }
    }


    /**
     * Unbinds the activity views and stops any countdown still posted on the handler.
     */
    override fun onDestroy() {
        super.onDestroy()
        butterKnifeUnbinder?.unbind()
        clearAll()
    }

    /**
     * Handles three request codes: the crop library's storage request resumes the saved crop, 2011
     * resumes the camera image chooser, and 101 resumes a pending age declaration download.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The crop resumes only when an image URI was saved before the request and the first
        // permission was granted.
        if (requestCode == CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE) {
            if (imageUri != null && grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCrop(imageUri!!)
            } else {
                Toast.makeText(
                    context(),
                    "Cancelling because Storage permissions are not granted",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        // 2011 is the camera request made in onSelectImageClick.
        if (requestCode == 2011) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CropImage.startPickImageActivity((context() as Activity))
            } else {
                Toast.makeText(
                    context(),
                    "Cancelling because Camera permissions are not granted",
                    Toast.LENGTH_LONG
                ).show()
            }
        } else if (requestCode == 101) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (storagePermissionPending) {
                    downloadAgeDeclaration()
                }
            } else {
                Toast.makeText(
                    context(),
                    "Cancelling because Camera permissions are not granted",
                    Toast.LENGTH_LONG
                ).show()
                storagePermissionPending = false
            }
        }
    }

    /**
     * Starts the crop library's own chooser, first asking for camera permission under code 2011
     * when the library says that is required; the result arrives in onActivityResult.
     */
    fun onSelectImageClick(view: View?) {
        if (CropImage.isExplicitCameraPermissionRequired(context())) {
            // request permissions and handle the result in onRequestPermissionsResult()
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                2011
            )
        } else {
            CropImage.startPickImageActivity(this)
        }
    }

    /**
     * At the end of the countdown, the preview closes unsubmitted and the handler is cleared.
     */
    override fun onTimerComplete() {
        previewPopup?.dismiss()
        clearAll()
    }

    /**
     * Shows the countdown text and posts a CustomRunnable on the shared handler with
     * remainingMillis at 300000, five minutes, running first after 100 ms; its text updates come
     * back through onTimerTextChange.
     */
    override fun onTimerStart() {
        timerText?.visibility = View.VISIBLE
        val timerHandler = handler
        if (timerHandler != null) {
            val runnable = CustomRunnable(timerHandler, 100000L, context())
            timerRunnable = runnable
            runnable.setOnTimerTextChangeListener(this)
            timerHandler.removeCallbacks(runnable)
            runnable.remainingMillis = 300000L
            timerHandler.postDelayed(runnable, 100L)
        }
    }

    /**
     * Mirrors each countdown tick into the preview's timer label.
     */
    override fun onTimerTextChange(text: String) {
        timerText?.text = "" + text
    }

    /**
     * Continues the crop library path. A chosen image is cropped, after a storage permission
     * request when one is needed, and the crop result is handled as in onImagePicked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val imageUri = CropImage.getPickImageResultUri(this, data)

            // When permission is needed, the URI is parked in the field so that
            // onRequestPermissionsResult can start the crop after the grant.
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                // request permissions and handle the result in onRequestPermissionsResult()
                this.imageUri = imageUri
                requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE
                )
            } else {
                startCrop(imageUri)
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                imageUri = result.uri
                val file = File(Utils.getRealPathFromURI(imageUri, context()))
                filePath = file.absolutePath.toString()
                ageScreen.proofPathView?.apply {
                    visibility = View.VISIBLE
                    text = filePath.substring(filePath.lastIndexOf("/"))
                }
                addressScreen.proofPathView?.apply {
                    visibility = View.VISIBLE
                    text = filePath.substring(filePath.lastIndexOf("/"))
                }
                handleSelectedImage(filePath, file)

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.error
            }
        }
    }

    /**
     * Opens the crop screen; its result returns under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    fun startCrop(imageUri: Uri) {
        CropImage.activity(imageUri).start(this)
    }

    /**
     * Hands a fixed URL and file name to DownloadService; the activity takes no part in the
     * download itself.
     */
    fun downloadAgeDeclaration() {
        val intent = Intent(context(), DownloadService::class.java)
        intent.putExtra("downloadUrl", "https://forms.example/img/Age_Declaration_Form_english.pdf")
        intent.putExtra("fileName", "Age_Declaration_Form_english.pdf")
        startService(intent)
    }

    /**
     * Reloads ssrList for the user's state and takes the first row's ssr_year as currentYear. An
     * empty result makes ssrList[0] throw, and a non-numeric year throws NumberFormatException.
     */
    fun loadSsrYear() {
        ssrList.clear()
        ssrList.addAll(
            DBClient
                .getInstance(applicationContext).appDatabase.masterDAO()
                .getSsr(userModel.getsTCODE())
        )
        currentYear = Integer.parseInt(ssrList[0].ssr_year)
    }

    /**
     * Fills the shared state list with a placeholder row followed by every state, gives one
     * adapter to both state spinners, preselects the user's state and locks the address spinners.
     */
    fun loadStateSpinners() {
        stateList.clear()
        stateList.add(TState())

        val allStates =
            DBClient.getInstance(applicationContext).appDatabase.masterDAO().getStates()
        stateList.addAll(allStates)

        // This check always passes, because the placeholder row was added just above; index 0
        // becomes code -1 with the name that isValid compares against.
        if (stateList.size > 0) {
            stateList.get(0).state_code = "-1"
            stateList.get(0).state_name = "Select State"
        }

        val adapter1 =
            ArrayAdapter(this@TransferShiftingActivity, R.layout.spinner_item, stateList)
        adapter1.setDropDownViewResource(R.layout.spinner_item)
        addressScreen.spinnerState.adapter = adapter1
        ageScreen.spinnerState.adapter = adapter1

        // There is no break: with duplicate codes the last match wins, and with no match both
        // spinners stay on the placeholder.
        for (i in stateList.indices) {
            if (stateCode.equals(
                    stateList[i].state_code,
                    ignoreCase = true
                )
            ) {
                ageScreen.spinnerState.setSelection(i)
                addressScreen.spinnerState.setSelection(i)
            }
        }
        // The address state and assembly cannot be changed directly; they follow the age screen
        // through the listeners in setupSpinnerListeners.
        addressScreen.spinnerState.isEnabled = false
        addressScreen.spinnerAssembly.isEnabled = false
    }

    /**
     * Refills the shared acList with a placeholder row and then the state's assemblies. Two calls
     * in a row for both spinners leave both adapters over the same list.
     */
    fun loadAcSpinner(stateCode: String?, stateName: String, spinner: Spinner) {
        acList.clear()
        acList.add(TAc())
        acList.addAll(
            DBClient.getInstance(applicationContext).appDatabase.masterDAO()
                .getAcsByState(stateCode)
        )
        acList.get(0).ac_code = "-1"
        acList.get(0).ac_name = "Select Assembly Constituency"
        val adapter2 =
            ArrayAdapter<TAc>(this@TransferShiftingActivity, R.layout.spinner_item, acList)
        adapter2.setDropDownViewResource(R.layout.spinner_item)
        spinner.adapter = adapter2
    }

    /**
     * Opens the ImagePicker dialog with free-style crop and the result limited to 1920 by 1080,
     * delivering the result to onImagePicked through imagePickLauncher.
     */
    fun launchImagePicker() {
        ImagePicker.with(this)
            .crop()
            .cropFreeStyle()
            .maxResultSize(1920, 1080, true)
            .createIntentFromDialog {
                imagePickLauncher.launch(
                    it
                )
            }
    }

    /**
     * Stores a picked image in the holder whose proofPathView is armed, checking photo, address
     * and age in that order by reference. Each branch compresses the file, keeps Base64 of the
     * result, shows a thumbnail sampled for 100 by 100 and disarms itself so the next image needs
     * a new tap.
     */
    fun handleSelectedImage(filePath: String, file: File) {
        if (photoScreen.proofPathView === photoScreen.tvPhotographFilePath) {
            try {
                val compressedImage = Compressor(this).compressToFile(file)
                photoScreen.imageBase64 =
                    Utils.convertToBase64(Utils.loadFile(compressedImage, photoScreen.proofPathView))
                val decodedByte = Utils.convertBase64ToBitmap(photoScreen.imageBase64)
                photoScreen.imageProfilePhotograph.setImageBitmap(
                    PictureHelper.decodeSampledBitmapFromResource(
                        decodedByte,
                        100,
                        100
                    )
                )
                photoScreen.proofPathView = null
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else if (addressScreen.proofPathView === addressScreen.tvAddressProofFilePath) {
            try {
                val compressedImage = Compressor(this).compressToFile(file)
                addressScreen.imageBase64 =
                    Utils.convertToBase64(Utils.loadFile(compressedImage, addressScreen.proofPathView))
                addressScreen.addressImageVisibility.visibility = View.VISIBLE
                val decodedByte = Utils.convertBase64ToBitmap(addressScreen.imageBase64)
                addressScreen.imageAddressPhotograph.setImageBitmap(
                    PictureHelper.decodeSampledBitmapFromResource(
                        decodedByte,
                        100,
                        100
                    )
                )
                addressScreen.proofPathView = null
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else if (ageScreen.proofPathView === ageScreen.tvAgeProofFilePath) {
            try {
                val compressedImage = Compressor(this).compressToFile(file)
                ageScreen.imageBase64 =
                    Utils.convertToBase64(Utils.loadFile(compressedImage, ageScreen.proofPathView))
                ageScreen.ageImageVisibility.visibility = View.VISIBLE
                val decodedByte = Utils.convertBase64ToBitmap(ageScreen.imageBase64)
                ageScreen.imageAgePhotograph.setImageBitmap(
                    PictureHelper.decodeSampledBitmapFromResource(
                        decodedByte,
                        100,
                        100
                    )
                )
                ageScreen.proofPathView = null
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // The source file is deleted after processing, whichever branch ran, including when none
        // matched or an IOException was caught.
        if (file != null) {
            if (file.exists()) {
                file.delete()
            }

        }
    }

    /**
     * Back on any screen after the first steps back one screen; on the first screen it asks for
     * confirmation. goToPreviousStep has to run before showPrevious because it reads the current
     * child index.
     */
    override fun onBackPressed() {
        if (viewFlipper.getDisplayedChild() > 0) {
            goToPreviousStep()
            viewFlipper.showPrevious()

        } else {
            Utils.showConfirmationDialog(
                context(),
                getString(R.string.are_sure_to_go_back)
            )
        }

    }

    /**
     * Decrements stepIndex for child indexes 1 to 7 and resets the button to next. For example, on
     * the third screen, displayedChild is 2 and stepIndex is 3; back leaves stepIndex at 2 and
     * next on the button, then the flipper moves to child 1.
     */
    fun goToPreviousStep() {
        if ((viewFlipper.displayedChild == 1) || (viewFlipper.displayedChild == 2)
            || (viewFlipper.displayedChild == 3) || (viewFlipper.displayedChild == 4)
            || (viewFlipper.displayedChild == 5) || (viewFlipper.displayedChild == 6)
            || (viewFlipper.displayedChild == 7)
        ) {
            stepIndex--
        }


        if (stepIndex < viewFlipper.childCount) {
            tvNext.text = resources.getString(R.string.next)
        }
    }

    /**
     * With seven children, onCreate leaves stepIndex at 1, and six successful Next taps bring it
     * to 7 on the last screen, where the button switches to done.
     */
    fun advanceStep() {
        stepIndex++
        if (viewFlipper.childCount == stepIndex) {
            tvNext.text = resources.getString(R.string.done)
        }
    }

    /**
     * Formats the shared calendar as day/month/year with two-digit padding into the field that
     * pendingDateField names. For the birth date, it also computes the age in whole years against
     * today's date moved into currentYear, so a birthday falling the day after that reference day
     * counts one year less.
     */
    fun updateDateField() {
        val finalCalender = Calendar.getInstance()
        if (pendingDateField == R.id.edtDOB) {

            ageScreen.edtDOB.setText(
                "" + String.format(
                    "%02d",
                    calendar[Calendar.DAY_OF_MONTH]
                ) + "/" + String.format(
                    "%02d",
                    calendar[Calendar.MONTH] + 1
                ) + "/" + String.format("%02d", calendar[Calendar.YEAR])
            )
            val applicantDOB = DateTime(calendar.time)
            finalCalender[Calendar.YEAR] = currentYear
            val refDate = DateTime(finalCalender.time)
            applicantAge = Years.yearsBetween(applicantDOB, refDate).years
            // The age declaration link shows only for non-shifting applicants aged 21 or more;
            // every other case hides it.
            if (!isShifting && applicantAge >= 21) {
                ageScreen.tvAgeDeclarationDocument.visibility = View.VISIBLE
            } else {
                ageScreen.tvAgeDeclarationDocument.visibility = View.GONE
            }

        } else if (pendingDateField == R.id.edtResidingAtTheAddress) {
            declarationScreen.edtResidingAtTheAddress.setText(
                "" + String.format(
                    "%02d",
                    calendar[Calendar.DAY_OF_MONTH]
                ) + "/" + String.format(
                    "%02d",
                    calendar[Calendar.MONTH] + 1
                ) + "/" + String.format("%02d", calendar[Calendar.YEAR])
            )
        }
    }

    /**
     * Rebuilds the shared district list with a Select District placeholder at index 0 with code
     * -1, followed by the state's districts, and sets a new adapter on the given spinner, which
     * must not be null.
     */
    fun setDistrictSpinner(stateCode: String?, spinner: Spinner?) {
        districtList.clear()
        districtList.add(TDistrict())
        val districtResList =
            DBClient.getInstance(applicationContext).appDatabase.masterDAO().getDistricts(stateCode)
        districtList.addAll(districtResList)

        if (districtList.size > 0) {
            districtList[0].dist_code = "-1"
            districtList[0].dist_name = "Select District"
        }

        val adapter =
            ArrayAdapter(this@TransferShiftingActivity, R.layout.spinner_item, districtList)
        adapter.setDropDownViewResource(R.layout.spinner_item)
        spinner!!.adapter = adapter
    }

    /**
     * Builds both document spinners from string arrays, showing each entry's text after its first
     * dash. An entry without a dash shows whole, because indexOf gives -1 and the substring then
     * starts at 0.
     */
    fun setupDocumentSpinners() {
        val list = ArrayList<String>()
        ageDocumentKeys = ArrayList(
            Arrays.asList(*resources.getStringArray(R.array.age_document_array))
        )
        for (i in 0 until ageDocumentKeys.size) {
            list.add(
                ageDocumentKeys[i].substring(
                    ageDocumentKeys[i].indexOf('-') + 1,
                    ageDocumentKeys[i].length
                )
            )
        }
        val adapters = ArrayAdapter(this@TransferShiftingActivity, R.layout.spinner_item, list)
        adapters.setDropDownViewResource(R.layout.spinner_item)
        ageScreen.spinnerAgeDocument.adapter = adapters

        val list1 = ArrayList<String>()
        addressDocumentKeys = ArrayList(
            Arrays.asList(*resources.getStringArray(R.array.address_document_array))
        )
        for (i in addressDocumentKeys.indices) {
            list1.add(
                addressDocumentKeys[i].substring(
                    addressDocumentKeys[i].indexOf('-') + 1,
                    addressDocumentKeys[i].length
                )
            )
        }
        val adapter = ArrayAdapter(this@TransferShiftingActivity, R.layout.spinner_item, list1)
        adapter.setDropDownViewResource(R.layout.spinner_item)
        addressScreen.spinnerAddressDocument.adapter = adapter
    }

    /**
     * The age screen drives the address screen: a state choice mirrors its position, reloads the
     * districts and reloads the assembly list for both spinners, and an assembly choice mirrors
     * its position and records acCode.
     */
    fun setupSpinnerListeners() {
        ageScreen.spinnerState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The placeholder row keeps the list non-empty, so choosing it sets stateCode to
                // -1 and loads districts and assemblies for that code.
                if (stateList.size > 0) {
                    stateCode =
                        stateList[position].state_code.uppercase(Locale.getDefault())
                    addressScreen.spinnerState.setSelection(position)
                    setDistrictSpinner(
                        stateList[position].state_code,
                        addressScreen.spinnerDistrict
                    )
                    loadAcSpinner(
                        (ageScreen.spinnerState.selectedItem as TState).state_code, "",
                        ageScreen.spinnerAssembly
                    )
                    loadAcSpinner(
                        (addressScreen.spinnerState.selectedItem as TState).state_code, "",
                        addressScreen.spinnerAssembly
                    )
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Positions line up because both assembly adapters wrap the same acList after
        // loadAcSpinner.
        ageScreen.spinnerAssembly.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (acList.size > 0) {
                    addressScreen.spinnerAssembly.setSelection(position)
                    acCode =
                        acList.get(position).ac_code.uppercase(Locale.getDefault())
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

    }

    /**
     * Opens on today. For the birth date, the latest allowed day is 1 January of currentYear minus
     * 18, at the current time of day, so anyone born later in that year cannot be picked;
     * otherwise the limit is now.
     */
    fun showDatePicker(isMinimumAged: Boolean) {
        calendar = Calendar.getInstance()
        val datePickerDialog: DatePickerDialog = MyDatePickerDialog(
            context(),
            dateSetListener,
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        if (isMinimumAged) {
            val finalCalender = Calendar.getInstance()
            finalCalender[Calendar.YEAR] = currentYear
            val minAgeYear = DateTime(finalCalender.time)
            // The dialog already holds today's values, so changing the shared calendar here
            // affects only the maximum date; the listener later overwrites year, month and day.
            calendar[Calendar.YEAR] = minAgeYear.minusYears(18).year
            calendar[Calendar.DAY_OF_YEAR] = 1
            datePickerDialog.datePicker.maxDate = calendar.timeInMillis
        } else {
            datePickerDialog.datePicker.maxDate = Date().time
        }
        datePickerDialog.show()
    }

    /**
     * Inflates the full-screen focusable preview and fills it from every screen. When online, it
     * requests an authentication token; when offline, it toasts and dismisses but still fills the
     * views.
     */
    fun showPreview() {
        val layoutInflater = context()
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView = layoutInflater.inflate(R.layout.form_6_preview, null)
        previewPopup = PopupWindow(context())
        previewPopup!!.contentView = customView

        // Set content width and height
        previewPopup!!.width = ViewGroup.LayoutParams.MATCH_PARENT
        previewPopup!!.height = ViewGroup.LayoutParams.MATCH_PARENT

        previewPopup!!.isFocusable = true
        previewPopup!!.setBackgroundDrawable(
            ColorDrawable(
                resources.getColor(R.color.transparent_white)
            )
        )
        previewPopup!!.showAtLocation(customView, Gravity.CENTER, 0, 0)
        val llContentMain = customView.findViewById<LinearLayout>(R.id.llContentMain)
        val ivClose = customView.findViewById<ImageView>(R.id.ivClose)
        val tvDone = customView.findViewById<View>(R.id.tvDone)
        val tvTitle = customView.findViewById<TextView>(R.id.tvTitle)
        val place = customView.findViewById<TextView>(R.id.place)
        timerText = customView.findViewById<TextView>(R.id.tvTimer)
        // The title reflects isShifting: new registration or shifting from another constituency.
        if (!isShifting) {
            tvTitle.text =
                getString(R.string.form_6) + " " +
                        getString(R.string.preview) + "\n" +
                        getString(R.string.new_voter_registration)
        } else {
            tvTitle.text =
                getString(R.string.form_6) + " " +
                        getString(R.string.preview) + "\n" +
                        getString(R.string.due_to_shiftig_from_another_constituiency)
        }

        place.text =
            " " + getString(R.string.place_of_my_birth_transfer)
        val tvState = customView.findViewById<TextView>(R.id.tvState)
        val tvDistrict = customView.findViewById<TextView>(R.id.tvDistrict)
        val tvACName = customView.findViewById<TextView>(R.id.tvACName)
        val tvNameOfApplicant = customView.findViewById<TextView>(R.id.tvNameOfApplicant)
        val tvNameOfApplicantInRegional =
            customView.findViewById<TextView>(R.id.tvNameOfApplicantInRegional)
        val tvSurnameOfApplicant = customView.findViewById<TextView>(R.id.tvSurnameOfApplicant)
        val tvSurnameOfApplicantInRegional =
            customView.findViewById<TextView>(R.id.tvSurnameOfApplicantInRegional)
        val tvEmailId =
            customView.findViewById<TextView>(R.id.tvEmailId)
        val tvMobileNumber =
            customView.findViewById<TextView>(R.id.tvMobileNumber)
        val tvDOB = customView.findViewById<TextView>(R.id.tvDOB)
        val tvGenderCorrected = customView.findViewById<TextView>(R.id.tvGenderCorrected)

        val llDOB = customView.findViewById<LinearLayout>(R.id.llDOB)
        val llAddress = customView.findViewById<LinearLayout>(R.id.llAddress)
        val llRelative = customView.findViewById<LinearLayout>(R.id.llRelative)

        val typeOfRelationll = customView.findViewById<LinearLayout>(R.id.llTypeOfRelation)
        val genderll = customView.findViewById<LinearLayout>(R.id.llGender)
        val ageDeclarationDocument =
            customView.findViewById<LinearLayout>(R.id.llAgeDeclarationProof)
        val disabilityll = customView.findViewById<LinearLayout>(R.id.llDisability)
        val ifNameIncluded = customView.findViewById<LinearLayout>(R.id.llIfNameIncluded)


        val tvHouseNo = customView.findViewById<TextView>(R.id.tvHouseNo)
        val tvHouseNoInRegional = customView.findViewById<TextView>(R.id.tvHouseNoInRegional)
        val tvStreetAreaLocality = customView.findViewById<TextView>(R.id.tvStreetAreaLocality)
        val tvStreetAreaLocalityInRegional =
            customView.findViewById<TextView>(R.id.tvStreetAreaLocalityInRegional)
        val tvTownVillage = customView.findViewById<TextView>(R.id.tvTownVillage)
        val tvTownVillageInRegional = customView.findViewById<TextView>(R.id.tvTownVillageInRegional)
        val tvPostOffice = customView.findViewById<TextView>(R.id.tvPostOffice)
        val tvPostOfficeInRegional = customView.findViewById<TextView>(R.id.tvPostOfficeInRegional)
        val tvPincode = customView.findViewById<TextView>(R.id.tvPincode)
        val tvCurrentResidingDate = customView.findViewById<TextView>(R.id.tvCurrentResidingDate)
        val tvStateCurrent = customView.findViewById<TextView>(R.id.tvStateCurrent)
        val tvDistrictCurrent = customView.findViewById<TextView>(R.id.tvDistrictCurrent)

        val tvHouseNoPermanent = customView.findViewById<TextView>(R.id.tvHouseNoPermanent)
        val tvHouseNoInRegionalPermanent =
            customView.findViewById<TextView>(R.id.tvHouseNoInRegionalPermanent)
        val tvStreetAreaLocalityPermanent =
            customView.findViewById<TextView>(R.id.tvStreetAreaLocalityPermanent)
        val tvStreetAreaLocalityInRegionalPermanent =
            customView.findViewById<TextView>(R.id.tvStreetAreaLocalityInRegionalPermanent)
        val tvTownVillagePermanent = customView.findViewById<TextView>(R.id.tvTownVillagePermanent)
        val tvTownVillageInRegionalPermanent =
            customView.findViewById<TextView>(R.id.tvTownVillageInRegionalPermanent)
        val tvPostOfficePermanent = customView.findViewById<TextView>(R.id.tvPostOfficePermanent)
        val tvPostOfficeInRegionalPermanent = customView.findViewById<TextView>(R.id.tvPostOfficeInRegionalPermanent)
        val tvPincodePermanent = customView.findViewById<TextView>(R.id.tvPincodePermanent)
        val tvPermanentResidingDate =
            customView.findViewById<TextView>(R.id.tvPermanentResidingDate)
        val tvStatePermanent = customView.findViewById<TextView>(R.id.tvStatePermanent)
        val tvDistrictPermanent = customView.findViewById<TextView>(R.id.tvDistrictPermanent)

        val tvHouseNoPrev = customView.findViewById<TextView>(R.id.tvHouseNoPrev)
        val tvStreetAreaLocalityPrev =
            customView.findViewById<TextView>(R.id.tvStreetAreaLocalityPrev)
        val tvTownVillagePrev = customView.findViewById<TextView>(R.id.tvTownVillagePrev)
        val tvPostOfficePrev = customView.findViewById<TextView>(R.id.tvPostOfficePrev)
        val tvPincodePrev = customView.findViewById<TextView>(R.id.tvPincodePrev)
        val tvStatePrev = customView.findViewById<TextView>(R.id.tvStatePrev)
        val tvDistrictPrev = customView.findViewById<TextView>(R.id.tvDistrictPrev)
        val tvACPrev = customView.findViewById<TextView>(R.id.tvACPrev)

        val tvNameOfRelativeOfApplicant =
            customView.findViewById<TextView>(R.id.tvNameOfRelativeOfApplicant)
        val tvNameOfRelativeOfApplicantInRegional =
            customView.findViewById<TextView>(R.id.tvNameOfRelativeOfApplicantInRegional)
        val tvLastNameOfRelativeOfApplicant = customView.findViewById<TextView>(R.id.tvLastNameOfRelativeOfApplicant)
        val tvLastNameOfRelativeOfApplicantInRegional = customView.findViewById<TextView>(R.id.tvLastNameOfRelativeOfApplicantInRegional)
        val tvTypeOfRelation =
            customView.findViewById<TextView>(R.id.tvTypeOfRelation)
        val tvDisability =
            customView.findViewById<TextView>(R.id.tvDisability)


        val ivPhotograph = customView.findViewById<ImageView>(R.id.ivPhotograph)
        val ivAddressProof = customView.findViewById<ImageView>(R.id.ivAddressProof)
        val tvAddressProofType = customView.findViewById<TextView>(R.id.tvAddressProofType)

        val ivAgeProof = customView.findViewById<ImageView>(R.id.ivAgeProof)
        val tvAgeProofType = customView.findViewById<TextView>(R.id.tvAgeProofType)
        val ivAgeDeclarationProof =
            customView.findViewById<ImageView>(R.id.ivAgeDeclarationProof)

        val tvStateBirth =
            customView.findViewById<TextView>(R.id.tvStateBirth)
        val tvDistrictBirth =
            customView.findViewById<TextView>(R.id.tvDistrictBirth)
        val tvTownVillageBirth =
            customView.findViewById<TextView>(R.id.tvTownVillageBirth)

        val tvNotApplied =
            customView.findViewById<TextView>(R.id.tvNotApplied)
        val tvPlace = customView.findViewById<TextView>(R.id.tvPlace)
        val tvDate = customView.findViewById<TextView>(R.id.tvDate)
        // The token request receives the activity as both arguments, presumably as its context and
        // as its timer listener.
        if (Utils.isNetworkAvailable(context())) {
            FormAuthenticationToken.getAuthenticationToken(this, this)
        } else {
            showToast("${getString(R.string.check_network)}")
            previewPopup!!.dismiss()
        }
        llDOB.visibility = View.VISIBLE
        // Calling toString on the selections assumes a state and a district are selected, which
        // the address screen's checks enforce before the preview is reachable.
        tvState.setText("" + addressScreen.spinnerState.selectedItem.toString())
        tvDistrict.setText("" + addressScreen.spinnerDistrict.selectedItem.toString())
        if (addressScreen.spinnerAssembly != null && addressScreen.spinnerAssembly.selectedItem != null) {
            tvACName.setText("" + addressScreen.spinnerAssembly.selectedItem.toString())
        }

        tvNameOfApplicant.setText("" + photoScreen.edtNameOfApplicant.text)
        tvNameOfApplicantInRegional.setText(
            ""
                    + photoScreen.edtNameOfApplicantInRegional.text
        )
        tvSurnameOfApplicant.setText("" + photoScreen.edtSurnameOfApplicant.text)
        tvSurnameOfApplicantInRegional.setText("" + photoScreen.edtSurnameOfApplicantInRegional.text)
        tvEmailId.setText("" + photoScreen.edtEmailId.text)
        tvMobileNumber.setText("" + photoScreen.edtMobileNumber.text)
        tvDOB.setText(
            "" + ageScreen.edtDOB.text.toString()
        )
        genderll.visibility = View.VISIBLE
        tvGenderCorrected.setText(
            "" + if (photoScreen.radioButtonMale.isChecked) {
                "Male"
            } else if (photoScreen.radioButtonFemale.isChecked) {
                "Female"
            } else if (photoScreen.radioButtonOther.isChecked) {
                "Other"
            } else {
                ""
            }
        )

        llRelative.visibility = View.VISIBLE
        tvNameOfRelativeOfApplicant.setText("" + relativeScreen.edtNameOfRelativeOfApplicant.text)
        tvNameOfRelativeOfApplicantInRegional.setText(
            ""
                    + relativeScreen.edtNameOfRelativeOfApplicantInRegional.text
        )
        typeOfRelationll.visibility = View.VISIBLE
        var type = ""

        // Concatenates the text of every checked relation button; within one group this normally
        // leaves a single name.
        if (relativeScreen.radioCitizenFather.isChecked) {
            type = "" + relativeScreen.radioCitizenFather.text.toString()
        }
        if (relativeScreen.radioCitizenMother.isChecked) {
            type = type + relativeScreen.radioCitizenMother.text.toString()
        }
        if (relativeScreen.radioCitizenHusband.isChecked) {
            type = type + relativeScreen.radioCitizenHusband.text.toString()
        }
        if (relativeScreen.radioCitizenWife.isChecked) {
            type = type + relativeScreen.radioCitizenWife.text.toString()
        }
        if (relativeScreen.radioCitizenGuru.isChecked) {
            type = type + relativeScreen.radioCitizenGuru.text.toString()
        }
        if (relativeScreen.radioCitizeOther.isChecked) {
            type = type + relativeScreen.radioCitizeOther.text.toString()
        }
        tvTypeOfRelation.setText("" + type)
        // The same list submitForm builds, one entry a line. The disability section is hidden when
        // no option is checked.
        var disabilityNamesString = ""
        if (photoScreen.radioCitizenLoco.isChecked) {
            disabilityNamesString += "" + photoScreen.radioCitizenLoco.text.toString() + "\n"
        }
        if (photoScreen.radioCitizenVis.isChecked) {
            disabilityNamesString += "" + photoScreen.radioCitizenVis.text.toString() + "\n"
        }
        if (photoScreen.radioCitizenVisOther.isChecked) {
            disabilityNamesString += "" + photoScreen.radioCitizenVisOther.text.toString() + "\n"
        }
        if (photoScreen.radioCitizenDeaf.isChecked) {
            disabilityNamesString += "" + photoScreen.radioCitizenDeaf.text.toString()
        }
        // The disability section is hidden when no option is checked.
        if (disabilityNamesString.isNotEmpty()) {
            disabilityll.visibility = View.VISIBLE
            tvDisability.text = "" + disabilityNamesString
        } else {
            disabilityll.visibility = View.GONE
        }

        llAddress.visibility = View.VISIBLE

        // current address
        tvHouseNo.text = "" + addressScreen.edtHouseNo.text.toString()
        tvHouseNoInRegional.text =
            "" + addressScreen.edtHouseNoInRegional.text
        tvStreetAreaLocality.text =
            "" + addressScreen.edtStreetAreaLocality.text.toString()
        tvStreetAreaLocalityInRegional.text =
            "" + addressScreen.edtStreetAreaLocalityInRegional.text.toString()
        tvTownVillage.text = "" + addressScreen.edtTownVillage.text.toString()
        tvTownVillageInRegional.text =
            "" + addressScreen.edtTownVillageInRegional.text.toString()
        tvPostOffice.text = "" + addressScreen.edtPostOffice.text.toString()
        tvPostOfficeInRegional.text = "" + addressScreen.edtPostOfficeInRegional.text.toString()
        tvPincode.text = "" + addressScreen.edtPincode.text.toString()


        tvStateCurrent.text =
            "" + addressScreen.spinnerState.selectedItem.toString()
        tvDistrictCurrent.text =
            "" + addressScreen.spinnerDistrict.selectedItem.toString()

        tvCurrentResidingDate.text = "" + declarationScreen.edtResidingAtTheAddress.text.toString()

        // previous address
        tvHouseNoPrev.text =
            "" + previousAddressScreen.edtHouseNoPrev.text
        tvStreetAreaLocalityPrev.text =
            "" + previousAddressScreen.edtStreetAreaLocalityPrev.text
        tvTownVillagePrev.text = "" + previousAddressScreen.edtTownVillagePrev.text
        tvPostOfficePrev.text =
            "" + previousAddressScreen.edtPostOfficePrev.text

        tvPincodePrev.text =
            "" + previousAddressScreen.edtPincodePrev.text
        // The previous state, district and assembly come from the voter record rather than from
        // the previous address screen, which has no such fields.
        tvStatePrev.text = "" + docs.get(0).state
        tvDistrictPrev.text = "" + docs.get(0).district
        if (docs.get(0).acName != null) {
            tvACPrev.text = "" + docs.get(0).acName

        }

        // The birth place shown mirrors the BIRTH_* payload fields, which reuse the current
        // address.
        tvStateBirth.text =
            "" + addressScreen.spinnerState.selectedItem.toString()
        try {
            tvDistrictBirth.text =
                "" + addressScreen.spinnerDistrict.selectedItem.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        tvTownVillageBirth.text =
            "" + addressScreen.edtTownVillage.text.toString()

        tvPlace.text = "" + declarationScreen.edtMyPlace.text.toString()
        tvDate.text =
            "Date " + Utils.getCurrentDate()


        // Done submits through onPreviewDone and close dismisses through onPreviewClose; both stop
        // the countdown.
        tvDone.setOnClickListener { v: View -> onPreviewDone(v) }
        ivClose.setOnClickListener { v: View -> onPreviewClose(v) }
    }

}

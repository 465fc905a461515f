/*
 * Runs a five-screen wizard that lets a user file a Form 8A for an existing elector record, then
 * sends it to the forms server. The record comes in through the intent bundle, and its first entry
 * fills a read-only summary on screen one. Screens two to five gather the new address (with each
 * English field transliterated into a regional twin), a photo, an address-proof image and a
 * declaration. Each screen is a small holder object bound to its include layout, and the activity
 * reads these holders to validate, preview and build the submission JSON. currentStep and the
 * Next/Done label follow the ViewFlipper's position. A picked image goes to whichever holder has a
 * non-null filePathView, and submission happens only from the preview popup, which also starts a
 * countdown timer.
 */
package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.app.Activity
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
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatSpinner
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnFocusChange
import butterknife.Unbinder
import butterknife.internal.Utils

import com.github.drjacky.imagepicker.ImagePicker
import com.google.firebase.analytics.FirebaseAnalytics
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
import `in`.gov.dravevik.garuda.model.formsModel.serverRequest.StateList
import `in`.gov.dravevik.garuda.model.formsModel.voterDeletion.Response
import `in`.gov.dravevik.garuda.model.formsModel.voterRegistrationEntity.NewVoterRegistrationResponse
import `in`.gov.dravevik.garuda.ui.fragment.electors.checklist.BaseLocationActivity
import `in`.gov.dravevik.garuda.utility.CallbackWithRetry
import `in`.gov.dravevik.garuda.utility.FirebaseLogger
import `in`.gov.dravevik.garuda.utility.PictureHelper
import `in`.gov.dravevik.garuda.utility.PreferenceHelper
import `in`.gov.dravevik.garuda.utility.Utils as AppUtils
import `in`.gov.dravevik.garuda.utility.customTimer.CustomRunnable

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call

/**
 * The activity implements OnTimerTextChangeListener so the countdown runnable started in
 * onTimerStart can push text and completion back here; the preview popup is only valid while that
 * countdown runs.
 */
class Form8aNewActivity : BaseLocationActivity(), OnTimerTextChangeListener {
    //    components include layouts
    lateinit var includeScreen1: IncludeLayoutScreen1
    /**
     * Like includeScreen1, each screen holder is created in onCreate and then bound by ButterKnife
     * to the view of its own include layout, so its view fields are null until that bind runs.
     */
    lateinit var includeScreen2: IncludeLayoutScreen2
    lateinit var includeScreen3: IncludeLayoutScreen3
    lateinit var includeScreen4: IncludeLayoutScreen4
    lateinit var includeScreen5: IncludeLayoutScreen5

    /**
     * Raw entries of the address_document_array resource; the spinner on screen four shows each
     * entry's text after the first '-'.
     */
    lateinit var addressDocumentNames: ArrayList<String>

    /**
     * Number of screens reached so far; goToNextScreen increments it and goToPreviousScreen
     * decrements it, and when it equals the flipper's child count the Next button reads Done.
     * onCreate's first goToNextScreen moves it from 0 to 1 for the first screen.
     */
    var currentStep: Int = 0
    lateinit var formResponseDao: FormResponseDAO
    var firebaseAnalytics: FirebaseAnalytics? = null
    var unbinder: Unbinder? = null
    /**
     * Hosts the countdown runnable; clearAll drops every pending post on it.
     */
    var handler: Handler? = null
    var countdownRunnable: CustomRunnable? = null
    /**
     * Timer label inside the preview popup; null until showPreviewPopup runs, so the timer
     * callbacks check it before use.
     */
    var timerTextView: TextView? = null
    /**
     * Model read from the intent bundle; its docs list supplies every record field this screen
     * shows or sends.
     */
    var electoralResponse: Response? = null
    /**
     * Only the first element is ever read (docsList!![0]); a null list leaves screen one blank,
     * and an empty list throws IndexOutOfBoundsException wherever index 0 is read.
     */
    var docsList: List<Docs>? = null
    var paramMap: HashMap<String, Any>? = null
    lateinit var restClient: RestClientForms

    lateinit var stateList: ArrayList<StateList>
    /**
     * Holds the chosen image across the storage-permission request so onRequestPermissionsResult
     * can start the crop once access is granted.
     */
    var selectedImageUri: Uri? = null

    /**
     * Full-screen preview; dismissed by its Done button, its close icon, or onTimerComplete when
     * the countdown ends.
     */
    var previewPopup: PopupWindow? = null

    @JvmField
    @BindView(R.id.ivBackward)
    var ivBackward: ImageView? = null
    @JvmField
    @BindView(R.id.screenLayout1)
    var screenLayout1: View? = null
    @JvmField
    @BindView(R.id.screenLayout2)
    var screenLayout2: View? = null
    @JvmField
    @BindView(R.id.screenLayout3)
    var screenLayout3: View? = null
    @JvmField
    @BindView(R.id.screenLayout4)
    var screenLayout4: View? = null
    @JvmField
    @BindView(R.id.screenLayout5)
    var screenLayout5: View? = null
    @JvmField
    @BindView(R.id.tvNext)
    var tvNext: TextView? = null
    /**
     * Holds the wizard screens in order; displayedChild 0 is the record summary, and Next/Back
     * move one child at a time.
     */
    @JvmField
    @BindView(R.id.viewFlipper)
    var viewFlipper: ViewFlipper? = null

    var photographMode = true
    var pendingPosition = -1
    /**
     * Absolute path of the most recently picked or cropped image, used for the file name label.
     */
    var selectedFilePath = ""
    /**
     * downloadDeclarationForm runs after the download permission is granted only while this is
     * true; a denial resets it to false.
     */
    var pendingCameraPermission = false

    var tempName = ""
    var tempFile = ""
    var tempPath = ""

    /**
     * Defaults that fillReviewFields replaces with the record's state code and AC number; the pair
     * picks the transliteration locale for the regional address fields.
     */
    var stateCode = "S02"
    var acNumber = "1"

    var initialStep = 1

    public override fun onCreate(
        savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before ButterKnife.bind, or none of the @BindView ids can
        // be found.
        setContentView(R.layout.activity_form_8a)

        // Binding the activity first fills screenLayout1..5, which the holder binds below need as
        // their root views.
        unbinder = ButterKnife.bind(this)
        handler = Handler()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        formResponseDao = FormResponseDAO(context())


        // Each holder keeps the context so its isValid can read strings and show toasts through
        // BaseActivity.
        includeScreen1 = IncludeLayoutScreen1(context())
        includeScreen2 = IncludeLayoutScreen2(context())
        includeScreen3 = IncludeLayoutScreen3(context())
        includeScreen4 = IncludeLayoutScreen4(context())
        includeScreen5 = IncludeLayoutScreen5(context())

        // Binds each holder's @BindView fields to views inside its own include; the !! throws here
        // if a screen layout id is missing from activity_form_8a.
        ButterKnife.bind(includeScreen1, screenLayout1!!)
        ButterKnife.bind(includeScreen2, screenLayout2!!)
        ButterKnife.bind(includeScreen3, screenLayout3!!)
        ButterKnife.bind(includeScreen4, screenLayout4!!)
        ButterKnife.bind(includeScreen5, screenLayout5!!)

        // Counts the first screen as reached, so currentStep becomes 1 while the flipper shows
        // child 0.
        goToNextScreen()


        // The models arrive in a Bundle stored under Intent.EXTRA_INTENT; without it docsList
        // stays null and fillReviewFields leaves screen one untouched.
        val bundle = intent.getBundleExtra(Intent.EXTRA_INTENT)
        if (bundle != null) {

            paramMap = bundle.getSerializable("param map model") as HashMap<String, Any>?
            electoralResponse = bundle.getSerializable("param electoral model") as Response?
            docsList = electoralResponse!!.docs
        }
        // Must run after docsList is set, since it reads the first doc and stores stateCode and
        // acNumber for later transliteration.
        fillReviewFields()

        stateList = ArrayList()
        addressDocumentNames = ArrayList()
        restClient = ApiClientForms.getCdacUrl().create<RestClientForms>(RestClientForms::class.java)



        // The declaration date label is fixed when the screen opens and is the value the preview
        // later shows.
        includeScreen5.edtDate!!.text = resources.getString(R.string.date) + " " + AppUtils.getCurrentDate()

        val stringArrayAddressDocument = ArrayList<String>()
        // Strips everything up to and including the first '-' from each entry, so an entry
        // "3-Passport" shows as "Passport"; an entry with no '-' gives indexOf -1 and is shown
        // whole.
        addressDocumentNames = ArrayList(Arrays.asList(*resources.getStringArray(R.array.address_document_array)))
        for (i in addressDocumentNames.indices)
            stringArrayAddressDocument.add(addressDocumentNames[i].substring(addressDocumentNames[i].indexOf('-') + 1, addressDocumentNames[i].length))

        // The same item layout serves both the closed spinner and its dropdown rows.
        val adapterAddressDocument = ArrayAdapter(this, R.layout.spinner_item, stringArrayAddressDocument)
        adapterAddressDocument.setDropDownViewResource(R.layout.spinner_item)
        includeScreen4.spinnerAddressDocument!!.adapter = adapterAddressDocument
    }


    /**
     * Unbinds the activity's views and then removes the countdown posts so the runnable cannot
     * touch a destroyed popup.
     */
    override fun onDestroy() {

        super.onDestroy()
        if (unbinder != null) {
            unbinder!!.unbind()
        }
        clearAll()

    }


    /**
     * Registered as a property initializer, which runs during construction, before the activity
     * starts, as registerForActivityResult requires; every result goes to handleSelectedImage.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult()
    ) { result -> handleSelectedImage(result) }

    /**
     * Result path for openImagePicker; a cancelled or failed pick (resultCode other than
     * RESULT_OK) changes nothing.
     */
    private fun handleSelectedImage(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            // data!! throws if an OK result carries no intent.
            selectedImageUri = result.data!!.data

            // Resolves the returned content URI to a file path through AppUtils so the file can be
            // compressed and later deleted.
            val file = File(AppUtils.getRealPathFromURI(selectedImageUri, context()))
            selectedFilePath = file.absolutePath.toString()
            // Only the holder whose filePathView was set by OnClick shows the name; the other has
            // null and is skipped.
            if (includeScreen3.filePathView != null) {
                includeScreen3.filePathView!!.visibility = View.VISIBLE
                // Shows the name with its leading slash, as substring starts at the last '/':
                // "/storage/x/img.jpg" becomes "/img.jpg".
                includeScreen3.filePathView!!.text = selectedFilePath.substring(selectedFilePath.lastIndexOf("/"))
            }
            if (includeScreen4.filePathView != null) {
                includeScreen4.filePathView!!.visibility = View.VISIBLE
                includeScreen4.filePathView!!.text = selectedFilePath.substring(selectedFilePath.lastIndexOf("/"))
            }

            // Encodes the image into the selected holder and deletes the source file.
            attachPickedImage(selectedFilePath, file)
        }
    }

    /**
     * Submits only with a network connection; either way clearAll then stops the countdown, so
     * reopening the preview needs a new token request.
     */
    private fun onPreviewDone(view: View) {
        previewPopup!!.dismiss()
        if (AppUtils.isNetworkAvailable(context())) {
            submitForm()
        } else {
            showToast("" + getString(R.string.check_network))
        }

        clearAll()
    }

    /**
     * Closing the preview also stops the countdown; the form data stays and the user can press
     * Done again.
     */
    private fun onPreviewClose(view: View) {
        previewPopup!!.dismiss()
        clearAll()
    }

    /**
     * removeCallbacksAndMessages(null) clears every runnable and message queued on this handler,
     * not just the countdown.
     */
    fun clearAll() {
        if (handler != null) {
            handler!!.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Fills the screen-one summary from the first doc only; a null docsList leaves every field as
     * laid out.
     */
    fun fillReviewFields() {
        if (docsList != null) {
            // Copied here so the transliteration calls use the record's own state and
            // constituency.
            stateCode = docsList!![0].stCode
            acNumber = docsList!![0].acNo

            includeScreen1.mStateName!!.text = "" + docsList!![0].state
            includeScreen1.mDistrictName!!.text = "" + docsList!![0].district
            // Shown as "<AC number> - <AC name>".
            includeScreen1.mAssemblyConstituency!!.text = docsList!![0].acNo + " - " + docsList!![0].acName
            includeScreen1.mParliamentaryConstituency!!.text = "" + docsList!![0].pcName
            // Two lines: nameV1 first, then name; the same pattern is used for the relation name
            // below.
            includeScreen1.mVoterName!!.text = docsList!![0].nameV1 + "\n" + docsList!![0].name
            includeScreen1.mGender!!.text = "" + docsList!![0].gender
            if (docsList!![0].epicNo != null) {
                includeScreen1.mEpicNo!!.text = "" + docsList!![0].epicNo
            }
            includeScreen1.mFatherHusbandname!!.text = docsList!![0].rlnNameV1 + "\n" + docsList!![0].rlnName
            includeScreen1.mPartNo!!.text = "" + docsList!![0].partNo
            includeScreen1.mPartName!!.text = "" + docsList!![0].partName
            includeScreen1.mSerialNo!!.text = "" + docsList!![0].slnoInpart
            includeScreen1.mPollingStation!!.text = "" + docsList!![0].psName
            // Fixed text; no poll date is read from the record.
            includeScreen1.mPollingDate!!.text = "" + "No election scheduled currently"
            includeScreen1.mLastUpdatedOn!!.text = "" + docsList!![0].lastUpdate

            // DOB shows only when non-empty, and the age check below runs after it, so when both
            // are present the age overwrites the DOB text.
            if (docsList!![0].dob != null && !docsList!![0].dob.isEmpty()) {
                includeScreen1.mDOB!!.text = "" + docsList!![0].dob
            }

            if (docsList!![0].age != null && docsList!![0].age.toString() != "") {
                includeScreen1.mDOB!!.text = "" + docsList!![0].age
            }

            // The map card and its label show only for a positive coordinate; a null, zero or
            // negative value hides them and the mineDocuments icon as well.
            if (docsList!![0].psLatLong0Coordinate != null && docsList!![0].psLatLong0Coordinate > 0.0) {
                includeScreen1.cardViewLocateOnMap!!.visibility = View.VISIBLE
                includeScreen1.tvLocateOnMap!!.visibility = View.VISIBLE
            } else {
                includeScreen1.cardViewLocateOnMap!!.visibility = View.GONE
                includeScreen1.tvLocateOnMap!!.visibility = View.GONE
                includeScreen1.mineDocuments!!.visibility = View.GONE
            }
        }
    }

    /**
     * Starts DownloadService with the URL and target file name as extras; called after download
     * permission is granted while pendingCameraPermission is true.
     */
    fun downloadDeclarationForm() {
        val downloadService = Intent(context(), DownloadService::class.java)
        downloadService.putExtra(
            "downloadUrl",
            "https://downloads.example/img/Age_Declaration_Form_english.pdf"
        )
        downloadService.putExtra("fileName", "Age_Declaration_Form_english.pdf")
        startService(downloadService)
    }


    //     component include layout one
    class IncludeLayoutScreen1(var context: Context) {
        /**
         * Screen one is read-only: fillReviewFields writes these views, and isValid below returns
         * true so this screen never blocks Next.
         */
        @BindView(R.id.tv_state)
        var mStateName: TextView? = null
        @BindView(R.id.tv_district)
        var mDistrictName: TextView? = null
        @BindView(R.id.tv_assembly_constituency)
        var mAssemblyConstituency: TextView? = null
        @BindView(R.id.tv_parliamentary_constituency)
        var mParliamentaryConstituency: TextView? = null
        @BindView(R.id.tv_name)
        var mVoterName: TextView? = null
        @BindView(R.id.tv_gender)
        var mGender: TextView? = null
        @BindView(R.id.tv_epic_no)
        var mEpicNo: TextView? = null
        @BindView(R.id.tv_father_husband_name)
        var mFatherHusbandname: TextView? = null
        @BindView(R.id.tv_serial_no)
        var mSerialNo: TextView? = null
        @BindView(R.id.tv_part_no)
        var mPartNo: TextView? = null
        @BindView(R.id.tv_part_name)
        var mPartName: TextView? = null
        @BindView(R.id.tv_polling_station)
        var mPollingStation: TextView? = null
        @BindView(R.id.tv_polling_date)
        var mPollingDate: TextView? = null
        @BindView(R.id.tv_last_updated_on)
        var mLastUpdatedOn: TextView? = null
        @BindView(R.id.tv_dob)
        var mDOB: TextView? = null
        @BindView(R.id.tvLocateOnMap)
        var tvLocateOnMap: TextView? = null
        @BindView(R.id.cardViewLocateOnMap)
        var cardViewLocateOnMap: CardView? = null
        @BindView(R.id.mineDocuments)
        var mineDocuments: ImageView? = null
        @BindView(R.id.llCaptureLayout)
        var mCaptureLayout: LinearLayout? = null
        @BindView(R.id.llCaptureLayout2)
        var mCaptureLayout2: LinearLayout? = null
        @BindView(R.id.ivVerified)
        var ivVerified: ImageView? = null

        fun isValid(): Boolean {
            return true
        }
    }

    /**
     * A binder for screen one that fills the holder's fields from a root view and releases them in
     * unbind.
     */
    class IncludeLayoutScreen1_ViewBinding @UiThread
    constructor(target: IncludeLayoutScreen1,
                source: View) : Unbinder {
        var target: IncludeLayoutScreen1?

        init {
            this.target = target

            // findRequiredViewAsType throws IllegalStateException naming the field when the id is
            // missing or its view has another type, so a layout mismatch fails at bind time.
            target.mStateName = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mStateName'", TextView::class.java)
            target.mDistrictName = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'mDistrictName'", TextView::class.java)
            target.mAssemblyConstituency = Utils.findRequiredViewAsType(source, R.id.tv_assembly_constituency, "field 'mAssemblyConstituency'", TextView::class.java)
            target.mParliamentaryConstituency = Utils.findRequiredViewAsType(source, R.id.tv_parliamentary_constituency, "field 'mParliamentaryConstituency'", TextView::class.java)
            target.mVoterName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mVoterName'", TextView::class.java)
            target.mGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mGender'", TextView::class.java)
            target.mEpicNo = Utils.findRequiredViewAsType(source, R.id.tv_epic_no, "field 'mEpicNo'", TextView::class.java)
            target.mFatherHusbandname = Utils.findRequiredViewAsType(source, R.id.tv_father_husband_name, "field 'mFatherHusbandname'", TextView::class.java)
            target.mSerialNo = Utils.findRequiredViewAsType(source, R.id.tv_serial_no, "field 'mSerialNo'", TextView::class.java)
            target.mPartNo = Utils.findRequiredViewAsType(source, R.id.tv_part_no, "field 'mPartNo'", TextView::class.java)
            target.mPartName = Utils.findRequiredViewAsType(source, R.id.tv_part_name, "field 'mPartName'", TextView::class.java)
            target.mPollingStation = Utils.findRequiredViewAsType(source, R.id.tv_polling_station, "field 'mPollingStation'", TextView::class.java)
            target.mPollingDate = Utils.findRequiredViewAsType(source, R.id.tv_polling_date, "field 'mPollingDate'", TextView::class.java)
            target.mLastUpdatedOn = Utils.findRequiredViewAsType(source, R.id.tv_last_updated_on, "field 'mLastUpdatedOn'", TextView::class.java)
            target.mDOB = Utils.findRequiredViewAsType(source, R.id.tv_dob, "field 'mDOB'", TextView::class.java)
            target.tvLocateOnMap = Utils.findRequiredViewAsType(source, R.id.tvLocateOnMap, "field 'tvLocateOnMap'", TextView::class.java)
            target.cardViewLocateOnMap = Utils.findRequiredViewAsType(source, R.id.cardViewLocateOnMap, "field 'cardViewLocateOnMap'", CardView::class.java)
            target.mineDocuments = Utils.findRequiredViewAsType(source, R.id.mineDocuments, "field 'mineDocuments'", ImageView::class.java)
            target.mCaptureLayout = Utils.findRequiredViewAsType(source, R.id.llCaptureLayout, "field 'mCaptureLayout'", LinearLayout::class.java)
            target.mCaptureLayout2 = Utils.findRequiredViewAsType(source, R.id.llCaptureLayout2, "field 'mCaptureLayout2'", LinearLayout::class.java)
            target.ivVerified = Utils.findRequiredViewAsType(source, R.id.ivVerified, "field 'ivVerified'", ImageView::class.java)
        }

        @CallSuper
        override fun unbind() {
            // A second unbind throws because target was cleared on the first.
            val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

            // Clearing target first marks this binder as used before the fields are released.
            this.target = null

            target.mStateName = null
            target.mDistrictName = null
            target.mAssemblyConstituency = null
            target.mParliamentaryConstituency = null
            target.mVoterName = null
            target.mGender = null
            target.mEpicNo = null
            target.mFatherHusbandname = null
            target.mSerialNo = null
            target.mPartNo = null
            target.mPartName = null
            target.mPollingStation = null
            target.mPollingDate = null
            target.mLastUpdatedOn = null
            target.mDOB = null
            target.tvLocateOnMap = null
            target.cardViewLocateOnMap = null
            target.mineDocuments = null
            target.mCaptureLayout = null
            target.mCaptureLayout2 = null
            target.ivVerified = null
        }
    }

    //  component include layout two
    class IncludeLayoutScreen2(var context: Context) {
        /**
         * Address screen: each English field has an "InRegional" twin filled by transliteration,
         * and isValid checks all of them before Next.
         */
        @BindView(R.id.edtHouseNo)
        var edtHouseNo: EditText? = null
        @BindView(R.id.edtHouseNoInRegional)
        var edtHouseNoInRegional: EditText? = null
        @BindView(R.id.edtStreetAreaLocality)
        var edtStreetAreaLocality: EditText? = null
        @BindView(R.id.edtStreetAreaLocalityInRegional)
        var edtStreetAreaLocalityInRegional: EditText? = null
        @BindView(R.id.edtTownVillage)
        var edtTownVillage: EditText? = null
        @BindView(R.id.edtTownVillageInRegional)
        var edtTownVillageInRegional: EditText? = null
        @BindView(R.id.edtPostOffice)
        var edtPostOffice: EditText? = null
        @BindView(R.id.edtPostOfficeInRegional)
        var edtPostOfficeInRegional: EditText? = null
        @BindView(R.id.edtPincode)
        var edtPincode: EditText? = null
        @BindView(R.id.edtMobileNumber)
        var edtMobileNumber: EditText? = null

        /**
         * Checks run in a fixed order and stop at the first failure, so the user sees one error at
         * a time: emptiness of each field pair first, then pincode and mobile length, then the
         * FormValidations patterns.
         */
        fun isValid(): Boolean {
            // trim { it <= ' ' } strips spaces and control characters at both ends, so
            // whitespace-only input counts as empty.
            if (TextUtils.isEmpty(edtHouseNo!!.text.toString().trim { it <= ' ' })) {
                edtHouseNo!!.error = context.getString(R.string.please_enter_house_no)
                edtHouseNo!!.requestFocus()
                return false
            } else if (TextUtils.isEmpty(edtHouseNoInRegional!!.text.toString().trim { it <= ' ' })) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            } else if (TextUtils.isEmpty(edtStreetAreaLocality!!.text.toString().trim { it <= ' ' })) {
                edtStreetAreaLocality!!.error = context.getString(R.string.please_enter_locality)
                edtStreetAreaLocality!!.requestFocus()
                return false
            } else if (TextUtils.isEmpty(edtStreetAreaLocalityInRegional!!.text.toString().trim { it <= ' ' })) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            } else if (TextUtils.isEmpty(edtTownVillage!!.text.toString().trim { it <= ' ' })) {
                edtTownVillage!!.error = context.getString(R.string.please_enter_town_village)
                edtTownVillage!!.requestFocus()
                return false
            } else if (TextUtils.isEmpty(edtTownVillageInRegional!!.text.toString().trim { it <= ' ' })) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            } else if (TextUtils.isEmpty(edtPostOffice!!.text.toString().trim { it <= ' ' })) {
                edtPostOffice!!.error = context.getString(R.string.please_enter_post_office)
                edtPostOffice!!.requestFocus()
                return false
            } else if (TextUtils.isEmpty(edtPostOfficeInRegional!!.text.toString().trim { it <= ' ' })) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            } else if (TextUtils.isEmpty(edtPincode!!.text.toString().trim { it <= ' ' })) {
                edtPincode!!.error = context.getString(R.string.please_enter_pincode)
                edtPincode!!.requestFocus()
                return false
            } else if (edtPincode!!.text.toString().length != 6) {
                edtPincode!!.error = context.getString(R.string.please_enter_valid_pincode)
                edtPincode!!.requestFocus()
                return false
            } else if (edtMobileNumber!!.text.toString().length < 10) {
                edtMobileNumber!!.error = "" + context.getString(R.string.please_enter_valid_number)
                edtMobileNumber!!.requestFocus()
                return false
            } else if (!FormValidations.checkHouseNoPattern(edtHouseNo!!.text.toString().trim { it <= ' ' })) {
                edtHouseNo!!.error = context.getString(R.string.please_enter_house_no_valid)
                edtHouseNo!!.requestFocus()
                return false
            } else if (!FormValidations.checkHouseNoInRegionalPattern(edtHouseNoInRegional!!.text.toString().trim { it <= ' ' })) {
                edtHouseNoInRegional!!.error = context.getString(R.string.please_click_on_in_regional_box_valid)
                edtHouseNoInRegional!!.requestFocus()
                return false
            } else if (!FormValidations.checkStreetAreaPattern(edtStreetAreaLocality!!.text.toString().trim { it <= ' ' })) {
                edtStreetAreaLocality!!.error = context.getString(R.string.please_enter_locality_valid)
                edtStreetAreaLocality!!.requestFocus()
                return false
            } else if (!FormValidations.checkStreetAreaInRegionalPattern(edtStreetAreaLocalityInRegional!!.text.toString().trim { it <= ' ' })) {
                edtStreetAreaLocalityInRegional!!.error = context.getString(R.string.please_click_on_in_regional_box_valid)
                edtStreetAreaLocalityInRegional!!.requestFocus()
                return false
            } else if (!FormValidations.checkVillagePattern(edtTownVillage!!.text.toString().trim { it <= ' ' })) {
                edtTownVillage!!.error = context.getString(R.string.please_enter_town_village_valid)
                edtTownVillage!!.requestFocus()
                return false
            } else if (!FormValidations.checkVillageInRegionalPattern(edtTownVillageInRegional!!.text.toString().trim { it <= ' ' })) {
                edtTownVillageInRegional!!.error = context.getString(R.string.please_click_on_in_regional_box_valid)
                edtTownVillageInRegional!!.requestFocus()
                return false
            } else if (!FormValidations.checkPostOfficePattern(edtPostOffice!!.text.toString().trim { it <= ' ' })) {
                edtPostOffice!!.error = context.getString(R.string.please_enter_post_office_valid)
                edtPostOffice!!.requestFocus()
                return false
            } else if (!FormValidations.checkPostOfficeInRegionalPattern(edtPostOfficeInRegional!!.text.toString().trim { it <= ' ' })) {
                edtPostOfficeInRegional!!.error = context.getString(R.string.please_click_on_in_regional_box_valid)
                edtPostOfficeInRegional!!.requestFocus()
                return false
            }
            return true
        }
    }

    /**
     * A binder for the address screen's ten EditTexts; its unbind clears them and throws on a
     * second call.
     */
    class IncludeLayoutScreen2_ViewBinding @UiThread
    constructor(target: IncludeLayoutScreen2,
                source: View) : Unbinder {
        var target: IncludeLayoutScreen2?

        init {
            this.target = target

            target.edtHouseNo = Utils.findRequiredViewAsType(source, R.id.edtHouseNo, "field 'edtHouseNo'", EditText::class.java)
            target.edtHouseNoInRegional = Utils.findRequiredViewAsType(source, R.id.edtHouseNoInRegional, "field 'edtHouseNoInRegional'", EditText::class.java)
            target.edtStreetAreaLocality = Utils.findRequiredViewAsType(source, R.id.edtStreetAreaLocality, "field 'edtStreetAreaLocality'", EditText::class.java)
            target.edtStreetAreaLocalityInRegional = Utils.findRequiredViewAsType(source, R.id.edtStreetAreaLocalityInRegional, "field 'edtStreetAreaLocalityInRegional'", EditText::class.java)
            target.edtTownVillage = Utils.findRequiredViewAsType(source, R.id.edtTownVillage, "field 'edtTownVillage'", EditText::class.java)
            target.edtTownVillageInRegional = Utils.findRequiredViewAsType(source, R.id.edtTownVillageInRegional, "field 'edtTownVillageInRegional'", EditText::class.java)
            target.edtPostOffice = Utils.findRequiredViewAsType(source, R.id.edtPostOffice, "field 'edtPostOffice'", EditText::class.java)
            target.edtPostOfficeInRegional = Utils.findRequiredViewAsType(source, R.id.edtPostOfficeInRegional, "field 'edtPostOfficeInRegional'", EditText::class.java)
            target.edtPincode = Utils.findRequiredViewAsType(source, R.id.edtPincode, "field 'edtPincode'", EditText::class.java)
            target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", EditText::class.java)
        }

        @CallSuper
        override fun unbind() {
            val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

            this.target = null

            target.edtHouseNo = null
            target.edtHouseNoInRegional = null
            target.edtStreetAreaLocality = null
            target.edtStreetAreaLocalityInRegional = null
            target.edtTownVillage = null
            target.edtTownVillageInRegional = null
            target.edtPostOffice = null
            target.edtPostOfficeInRegional = null
            target.edtPincode = null
            target.edtMobileNumber = null
        }
    }

    /**
     * Request codes for the permission prompts; onRequestPermissionsResult tells the three flows
     * apart by these values.
     */
    companion object {

        private val CAMERA_PERMISSION_CODE = 2011
        private val STORAGE_PERMISSION_CODE = 201
        val DOWNLOAD_PERMISSION_CODE = 101


        /**
         * Wraps showToast for use from the submit callback.
         */
        fun showErrorMessage(
            activity: Form8aNewActivity,
            message: String) {
            activity.showToast(message)
        }

        /**
         * Returns the activity's analytics instance, which is null until onCreate sets it.
         */
        fun getFirebaseAnalytics(activity: Form8aNewActivity): FirebaseAnalytics? {
            return activity.firebaseAnalytics
        }
    }

    // component include layout three
    class IncludeLayoutScreen3(var context: Context) {
        /**
         * Photo screen: the picked photo is kept as base64 in photoBase64 and shown as a 100x100
         * thumbnail; isValid requires that string.
         */
        @BindView(R.id.photographProofView)
        var photographProofView: LinearLayout? = null
        @BindView(R.id.tvPhotographFilePath)
        var tvPhotographFilePath: TextView? = null

        @BindView(R.id.imageProfilePhotograph)
        var imageProfilePhotograph: ImageView? = null

        /**
         * Not bound by ButterKnife; OnClick sets it to tvPhotographFilePath to mark this screen as
         * the target of the next picked image, and attachPickedImage clears it after encoding.
         */
        var filePathView: TextView? = null
        /**
         * Base64 of the compressed photo; sent as APPLICANT_PHOTO_string and decoded again for the
         * preview.
         */
        var photoBase64: String? = null

        /**
         * A null or blank photoBase64 shows a toast and blocks Next.
         */
        fun isValid(): Boolean {
            return if (photoBase64 == null || photoBase64!!.trim { it <= ' ' }.isEmpty()) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_your_photo))
                false
            } else true
        }
    }

    class IncludeLayoutScreen3_ViewBinding @UiThread
    constructor(target: IncludeLayoutScreen3,
                source: View) : Unbinder {
        var target: IncludeLayoutScreen3?

        init {
            this.target = target

            target.photographProofView = Utils.findRequiredViewAsType(source, R.id.photographProofView, "field 'photographProofView'", LinearLayout::class.java)
            target.tvPhotographFilePath = Utils.findRequiredViewAsType(source, R.id.tvPhotographFilePath, "field 'tvPhotographFilePath'", TextView::class.java)
            target.imageProfilePhotograph = Utils.findRequiredViewAsType(source, R.id.imageProfilePhotograph, "field 'imageProfilePhotograph'", ImageView::class.java)
        }

        @CallSuper
        override fun unbind() {
            val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

            this.target = null

            target.photographProofView = null
            target.tvPhotographFilePath = null
            target.imageProfilePhotograph = null
        }
    }

    /**
     * A binder for screen four, including the tv_preview view that opens the full address-proof
     * image.
     */
    class IncludeLayoutScreen4_ViewBinding @UiThread
    constructor(target: IncludeLayoutScreen4,
                source: View) : Unbinder {
        var target: IncludeLayoutScreen4?

        init {
            this.target = target

            target.tvAddressProofFilePath = Utils.findRequiredViewAsType(source, R.id.tvAddressProofFilePath, "field 'tvAddressProofFilePath'", TextView::class.java)
            target.addressProofView = Utils.findRequiredViewAsType(source, R.id.addressProofView, "field 'addressProofView'", LinearLayout::class.java)
            target.spinnerAddressDocument = Utils.findRequiredViewAsType(source, R.id.spinnerAddressDocument, "field 'spinnerAddressDocument'", AppCompatSpinner::class.java)
            target.imageAddressPhotograph = Utils.findRequiredViewAsType(source, R.id.imageAddressPhotograph, "field 'imageAddressPhotograph'", ImageView::class.java)
            target.addressImageVisibility = Utils.findRequiredViewAsType(source, R.id.addressImageVisibility, "field 'addressImageVisibility'", LinearLayout::class.java)
            target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'tvPreview'", TextView::class.java)
        }

        @CallSuper
        override fun unbind() {
            val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

            this.target = null

            target.tvAddressProofFilePath = null
            target.addressProofView = null
            target.spinnerAddressDocument = null
            target.imageAddressPhotograph = null
            target.addressImageVisibility = null
            target.tvPreview = null
        }
    }

    // component include layout four
    class IncludeLayoutScreen4(var context: Context) {
        /**
         * Address-proof screen: a document type from the spinner plus an image, kept as base64 in
         * addressProofBase64.
         */
        @BindView(R.id.tvAddressProofFilePath)
        var tvAddressProofFilePath: TextView? = null
        @BindView(R.id.addressProofView)
        var addressProofView: LinearLayout? = null

        @BindView(R.id.spinnerAddressDocument)
        var spinnerAddressDocument: AppCompatSpinner? = null

        @BindView(R.id.imageAddressPhotograph)
        var imageAddressPhotograph: ImageView? = null

        @BindView(R.id.addressImageVisibility)
        var addressImageVisibility: LinearLayout? = null

        @BindView(R.id.tv_preview)
        var tvPreview: TextView? = null
        /**
         * Same target marker as on screen three: non-null only between tapping addressProofView
         * and the image being attached.
         */
        var filePathView: TextView? = null
        var addressProofBase64: String? = null

        /**
         * Position 0 counts as no choice, so the first resource entry serves as a placeholder; "<=
         * 0" also catches -1 when nothing is selected.
         */
        fun isValid(): Boolean {
            if (spinnerAddressDocument!!.selectedItemPosition <= 0) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_birthdoc))

                return false
            } else if (addressProofBase64 == null || addressProofBase64!!.trim { it <= ' ' }.isEmpty()) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_address_proof))

                return false
            }
            return true
        }
    }

    /**
     * Declaration screen: the date label is set in onCreate, the name is prefilled from the record
     * once the last step is reached, and the place is typed by the user.
     */
    class IncludeLayoutScreen5(var context: Context) {
        @BindView(R.id.edtDate)
        var edtDate: TextView? = null
        @BindView(R.id.edtName)
        var edtName: EditText? = null
        @BindView(R.id.edtMyPlace)
        var edtMyPlace: EditText? = null

        /**
         * Name, then place; whitespace-only input fails, and the first empty field gets the error
         * and focus.
         */
        fun isValid(): Boolean {
            if (TextUtils.isEmpty(edtName!!.text.toString().trim { it <= ' ' })) {
                edtName!!.error = context.getString(R.string.please_enter_name)
                edtName!!.requestFocus()

                return false
            } else if (TextUtils.isEmpty(edtMyPlace!!.text.toString().trim { it <= ' ' })) {
                edtMyPlace!!.error = context.getString(R.string.please_enter_my_place)
                edtMyPlace!!.requestFocus()

                return false
            }
            return true
        }
    }

    /**
     * A binder for the declaration screen's three views.
     */
    class IncludeLayoutScreen5_ViewBinding @UiThread
    constructor(target: IncludeLayoutScreen5,
                source: View) : Unbinder {
        var target: IncludeLayoutScreen5?

        init {
            this.target = target

            target.edtDate = Utils.findRequiredViewAsType(source, R.id.edtDate, "field 'edtDate'", TextView::class.java)
            target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText::class.java)
            target.edtMyPlace = Utils.findRequiredViewAsType(source, R.id.edtMyPlace, "field 'edtMyPlace'", EditText::class.java)
        }

        @CallSuper
        override fun unbind() {
            val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

            this.target = null

            target.edtDate = null
            target.edtName = null
            target.edtMyPlace = null
        }
    }

    /**
     * ButterKnife.bind(this) wires these ids across the whole activity view, including views
     * inside the include layouts, so one handler serves every screen.
     */
    @OnClick(
        R.id.ivBackward,
        R.id.photographProofView,
        R.id.edtHouseNoInRegional,
        R.id.edtStreetAreaLocalityInRegional,
        R.id.edtTownVillageInRegional,
        R.id.edtPostOfficeInRegional,
        R.id.tvNext,
        R.id.addressProofView,
        R.id.tv_preview)
    /**
     * Handles back, image targeting, Next/Done, the regional boxes and the address-proof preview.
     */
    fun OnClick(view: View) {
        when (view.id) {
            R.id.ivBackward -> onBackPressed()

            // Points the next picked image at screen four by setting its filePathView and clearing
            // screen three's; attachPickedImage chooses the holder by this marker.
            R.id.addressProofView -> {
                photographMode = false
                includeScreen3.filePathView = null
                includeScreen4.filePathView = includeScreen4.tvAddressProofFilePath
                openImagePicker()
            }

            // The mirror of the address-proof case: the photo label becomes the target and screen
            // four's marker is cleared.
            R.id.photographProofView -> {
                photographMode = true
                includeScreen4.filePathView = null
                includeScreen3.filePathView = includeScreen3.tvPhotographFilePath
                openImagePicker()
            }

            // When the button reads Done (case-insensitive), the preview opens only if the flipper
            // shows screen five and its isValid passes; otherwise the button acts as Next.
            R.id.tvNext -> if (tvNext!!.text.toString().equals(resources.getString(R.string.done), ignoreCase = true)) {
                if (AppUtils.isNetworkAvailable(context())) {
                    if (viewFlipper!!.currentView == screenLayout5 && includeScreen5.isValid()) {
                        showPreviewPopup()
                    }
                } else {
                    // With no network the preview is not opened, since it needs an authentication
                    // token.
                    AppUtils.displayAlert(context())
                }
            } else if (viewFlipper!!.currentView == screenLayout1 && includeScreen1.isValid() || viewFlipper!!.currentView == screenLayout2 && includeScreen2.isValid() || viewFlipper!!.currentView == screenLayout3 && includeScreen3.isValid() || viewFlipper!!.currentView == screenLayout4 && includeScreen4.isValid()) {
                // && binds tighter than ||, so each pair tests one screen and isValid runs only
                // for the screen on display; screen five has no pair because its button reads
                // Done. Advances the flipper, then the step count; e.g. leaving screen four makes
                // currentStep 5, which turns the button to Done if the flipper has five children.
                viewFlipper!!.showNext()
                goToNextScreen()
            }

            // Tapping a regional box fills it by transliterating the trimmed English field with
            // the locale for stateCode and acNumber; an IOException is printed and the box is left
            // as it was.
            R.id.edtHouseNoInRegional -> try {
                FormsMethod.translitration(includeScreen2.edtHouseNo!!.text.toString().trim { it <= ' ' }, includeScreen2.edtHouseNoInRegional!!,
                    FormsMethod.getLocale(applicationContext, stateCode, acNumber))
            } catch (e: IOException) {
                e.printStackTrace()
            }

            R.id.edtStreetAreaLocalityInRegional -> try {
                FormsMethod.translitration(includeScreen2.edtStreetAreaLocality!!.text.toString().trim { it <= ' ' }, includeScreen2.edtStreetAreaLocalityInRegional!!,
                    FormsMethod.getLocale(applicationContext, stateCode, acNumber))
            } catch (e: IOException) {
                e.printStackTrace()
            }

            R.id.edtTownVillageInRegional -> try {
                FormsMethod.translitration(includeScreen2.edtTownVillage!!.text.toString().trim { it <= ' ' }, includeScreen2.edtTownVillageInRegional!!,
                    FormsMethod.getLocale(applicationContext, stateCode, acNumber))
            } catch (e: IOException) {
                e.printStackTrace()
            }

            R.id.edtPostOfficeInRegional -> try {
                FormsMethod.translitration(includeScreen2.edtPostOffice!!.text.toString().trim { it <= ' ' }, includeScreen2.edtPostOfficeInRegional!!,
                    FormsMethod.getLocale(applicationContext, stateCode, acNumber))
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // Decodes the stored address-proof base64 and shows it in a dialog.
            R.id.tv_preview -> showAlertDialogImage(AppUtils.getImageFromBase64(includeScreen4.addressProofBase64))
        }
    }

    /**
     * Opens the picker dialog with free-style cropping and a result capped at 1920 by 1080; the
     * built intent goes through activityResultLauncher to handleSelectedImage.
     */
    fun openImagePicker() {
        ImagePicker.with(this).crop().cropFreeStyle().maxResultSize(1920, 1080, true).createIntentFromDialog {
            activityResultLauncher.launch(it)
        }
    }

    /**
     * Fills each regional twin when its English field loses focus, so the user does not have to
     * tap every regional box.
     */
    @OnFocusChange(
        R.id.edtHouseNo,
        R.id.edtStreetAreaLocality,
        R.id.edtTownVillage,
        R.id.edtPostOffice
    )
    /**
     * Does nothing on gaining focus; IOExceptions are printed and leave the regional field
     * unchanged.
     */
    fun OnFocusChange(view: View, hasFocus: Boolean) {
        when (view.id) {
            R.id.edtHouseNo -> try {
                if (!hasFocus) {
                    FormsMethod.translitration(includeScreen2.edtHouseNo!!.text.toString().trim { it <= ' ' }, includeScreen2.edtHouseNoInRegional!!,
                        FormsMethod.getLocale(applicationContext, stateCode, acNumber))
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            R.id.edtStreetAreaLocality -> try {
                if (!hasFocus) {
                    FormsMethod.translitration(includeScreen2.edtStreetAreaLocality!!.text.toString().trim { it <= ' ' }, includeScreen2.edtStreetAreaLocalityInRegional!!,
                        FormsMethod.getLocale(applicationContext, stateCode, acNumber))
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            R.id.edtTownVillage -> if (!hasFocus) {
                try {
                    FormsMethod.translitration(includeScreen2.edtTownVillage!!.text.toString().trim { it <= ' ' }, includeScreen2.edtTownVillageInRegional!!,
                        FormsMethod.getLocale(applicationContext, stateCode, acNumber))
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }

            R.id.edtPostOffice -> try {
                if (!hasFocus) {
                    FormsMethod.translitration(includeScreen2.edtPostOffice!!.text.toString().trim { it <= ' ' }, includeScreen2.edtPostOfficeInRegional!!,
                        FormsMethod.getLocale(applicationContext, stateCode, acNumber))
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Builds the form JSON from the first doc and the screen holders, wraps it with the form type,
     * and posts it with the key string and the AUTHENTICATION_TOKEN preference. Called only from
     * the preview's Done button after a network check.
     */
    fun submitForm() {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("formtype", "form8a")
            jsonObject.put("ST_CODE", "" + docsList!![0].stCode)
            // AC_NO comes from the record; when it is null, state code U01 gets 1 and every other
            // state 0.
            if (docsList!![0].acNo != null) {
                jsonObject.put("AC_NO", docsList!![0].acNo)
            } else {
                if (docsList!![0].stCode.equals("U01", ignoreCase = true))
                    jsonObject.put("AC_NO", 1)
                else
                    jsonObject.put("AC_NO", 0)
            }
            // Collapses whitespace runs and trims, so "Ram  Kumar " is sent as "Ram Kumar".
            jsonObject.put("FMNAME_EN", docsList!![0].name.replace("\\s+".toRegex(), " ").trim { it <= ' ' })
            jsonObject.put("LASTNAME_EN", "")
            jsonObject.put("PART_NO", docsList!![0].partNo.trim { it <= ' ' })
            jsonObject.put("SLNO_INPART", docsList!![0].slnoInpart.trim { it <= ' ' })
            // A null EPIC number is sent as an empty string rather than "null".
            jsonObject.put("EPIC_NO", "" + (docsList!![0].epicNo?.trim { it <= ' ' } ?: ""))
            jsonObject.put("MOBILE_NO", "" + includeScreen2.edtMobileNumber!!.text.toString().trim { it <= ' ' })
            jsonObject.put("EMAIL_ID", "")
            jsonObject.put("APPLICANT_PLACE", "" + includeScreen5.edtMyPlace!!.text.toString().trim { it <= ' ' })
            jsonObject.put("APPLICANT_DATE", "" + AppUtils.getCurrentDate())
            jsonObject.put("HOUSE_NO", "" + includeScreen2.edtHouseNo!!.text.toString().trim { it <= ' ' })
            jsonObject.put("HOUSE_NO_V1", "" + includeScreen2.edtHouseNoInRegional!!.text.toString().trim { it <= ' ' })
            jsonObject.put("STREET_AREA", "" + includeScreen2.edtStreetAreaLocality!!.text.toString().trim { it <= ' ' })
            jsonObject.put("STREET_AREA_V1", "" + includeScreen2.edtStreetAreaLocalityInRegional!!.text.toString().trim { it <= ' ' })
            jsonObject.put("VILLAGE", "" + includeScreen2.edtTownVillage!!.text.toString().trim { it <= ' ' })
            jsonObject.put("VILLAGE_V1", "" + includeScreen2.edtTownVillageInRegional!!.text.toString().trim { it <= ' ' })
            jsonObject.put("POST_OFFICE", includeScreen2.edtPostOffice!!.text.toString().trim { it <= ' ' })
            jsonObject.put("POST_OFFICE_V1", "" + includeScreen2.edtPostOfficeInRegional!!.text.toString().trim { it <= ' ' })
            jsonObject.put("PIN_CODE", "" + includeScreen2.edtPincode!!.text.toString().trim { it <= ' ' })
            // If putting districtCode throws NumberFormatException, 0 is sent instead.
            try {
                jsonObject.put("DISTRICT_NO", docsList!![0].districtCode)
            } catch (e: NumberFormatException) {
                jsonObject.put("DISTRICT_NO", 0)
            }

            jsonObject.put("STATE_CODE", "" + docsList!![0].stCode)
            // String concatenation turns a null base64 into the text "null"; the screen three and
            // four isValid checks keep both values non-blank before this point.
            jsonObject.put("APPLICANT_PHOTO_string", "" + includeScreen3.photoBase64)
            jsonObject.put("ResidenceProof_string", "" + includeScreen4.addressProofBase64)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The server receives the JSON object and the form type as two entries of one map.
        val paramsMap = HashMap<String, Any>()
        paramsMap["formJson"] = jsonObject
        paramsMap["formType"] = "form8a"

        // The progress dialog stays up until onResponse or the catch below hides it.
        showProgressDialog()
        try {
            val callback = ApiClientForms.getNVSPRegistration().create(
                RestClientForms::class.java).submitNewVoterRegistrationWithToken(
                "YOUR_API_KEY",
                PreferenceHelper.getStringPreference(context(), "AUTHENTICATION_TOKEN"),
                paramsMap)
            // Enqueued asynchronously through CallbackWithRetry, with the call and context passed
            // in; onResponse handles success, business failure and HTTP error bodies.
            callback.enqueue(object : CallbackWithRetry<NewVoterRegistrationResponse>(callback, context()) {
                override fun onResponse(call: Call<NewVoterRegistrationResponse>, response: retrofit2.Response<NewVoterRegistrationResponse>) {
                    hideProgressDialog()
                    // A null body means a non-success HTTP status, so the JSON error body is read
                    // for "errorMessage".
                    if (response.body() != null) {
                        // On success the result dialog shows first, then three side records each
                        // in its own try, so a failure in one skips neither the others nor the
                        // dialog.
                        if (response.body()!!.getSuccess()) {
                            // The success text is filled with today's date, the reference number,
                            // and an empty third argument.
                            val message_screen = String.format(
                                resources
                                    .getString(R.string.complaint_status_success_message),
                                AppUtils.getCurrentDate(), response.body()!!.getRefno(), "")
                            val icon = resources.getDrawable(
                                R.drawable.success_icon)
                            val title = resources.getString(R.string.thank_you)
                            val okLabel = "OK"
                            AppUtils.showResultDialog(context(), true, icon, title, message_screen, okLabel)

                            try {
                                // One entry keyed by the current millisecond time, valued
                                // "Form-8A|<refno>|SUCCESS".
                                val information = HashMap<String, Any>()
                                information[System.currentTimeMillis().toString()] = String
                                    .format("%1\$s|%2\$s|%3\$s", "Form-8A", response
                                        .body()!!.getRefno(), "SUCCESS")

                                FirebaseLogger.logInFirebase(loggedUserDetails, "blo_forms",
                                    information)
                            } catch (e: Exception) {
                            }

                            try {
                                // Copies fields back out of the sent JSON; optInt gives 0 for
                                // DISTRICT_NO or AC_NO if the stored value cannot be read as an
                                // int.
                                val map = HashMap<String, Any>()
                                map["form_id"] = 5
                                map["FNAME_EN"] = jsonObject.optString("FMNAME_EN")
                                map["LASTNAME_EN"] = jsonObject.optString("LASTNAME_EN")
                                map["GENDER"] = ""
                                map["EMAIL_ID"] = jsonObject.optString("EMAIL_ID")
                                map["MOBILE_NO"] = jsonObject.optString("MOBILE_NO")
                                map["DOB"] = ""
                                map["ST_CODE"] = jsonObject.optString("ST_CODE")
                                map["DISTRICT_NO"] = jsonObject.optInt("DISTRICT_NO")
                                map["AC_NO"] = jsonObject.optInt("AC_NO")
                                map["EPIC_NO"] = jsonObject.optString("EPIC_NO")
                                map["remarks"] = "Form 8A"
                                map["RefNo"] = "" + response.body()!!.getRefno()
                                map["platform"] = "android"
                                map["localId"] = System.currentTimeMillis()
                                map["form_type"] = "Form8A"
                                // Uses the "token" preference, not the AUTHENTICATION_TOKEN used
                                // for the submit call.
                                val token = PreferenceHelper.getStringPreference(this@Form8aNewActivity, "token")
                                FormsMethod.saveFormDetailsOnServer(context(), map, token)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // The analytics event is logged only when onCreate created an
                            // instance.
                            if (Form8aNewActivity.getFirebaseAnalytics(this@Form8aNewActivity) != null) {
                                val bundle = Bundle()
                                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "FORM8A")
                                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "form8a")
                                Form8aNewActivity.getFirebaseAnalytics(this@Form8aNewActivity)!!.logEvent("form_8a", bundle)
                            }

                        } else {
                            // The server answered but reported failure; its message is shown as a
                            // toast.
                            showErrorMessage(this@Form8aNewActivity, "" + response.body()!!.getMsg())
                        }
                    } else {
                        try {
                            // errorBody!! or a missing "errorMessage" key throws, which the catch
                            // prints with no message shown to the user.
                            val jsonObject = JSONObject(response.errorBody()!!.string())

                            val errorMessage = jsonObject.getString("errorMessage")
                            showToastMessage(errorMessage)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            })
        } catch (e: Exception) {
            // Covers failures while building or enqueuing the call, so the progress dialog does
            // not stay up.
            hideProgressDialog()
            e.printStackTrace()
        }

    }

    /**
     * Called from onBackPressed before showPrevious, while displayedChild still names the screen
     * being left; any index from 1 up decrements currentStep. Example: on screen five (index 4,
     * step 5) the step becomes 4 and the button reads Next again.
     */
    fun goToPreviousScreen() {
        if (viewFlipper!!.displayedChild == 1 || viewFlipper!!.displayedChild == 2 || viewFlipper!!.displayedChild == 3
            || viewFlipper!!.displayedChild == 4 || viewFlipper!!.displayedChild == 5) {
            currentStep--
        }
        if (currentStep < viewFlipper!!.childCount) {
            tvNext!!.text = resources.getString(R.string.next)
        }
    }

    /**
     * The target holder is chosen by comparing its filePathView with its own label, so only the
     * screen whose marker OnClick set receives the image. The image is compressed, base64-encoded,
     * shown as a 100x100 thumbnail, and the marker is then cleared.
     */
    fun attachPickedImage(
        filePath: String,
        selectedFile: File?) {
        if (includeScreen3.filePathView == includeScreen3.tvPhotographFilePath) {
            try {
                val compressedFile = Compressor(this).compressToFile(selectedFile)

                includeScreen3.photoBase64 = AppUtils
                    .convertToBase64(AppUtils.loadFile(compressedFile, includeScreen3.filePathView))

                val bt = AppUtils.convertBase64ToBitmap(includeScreen3.photoBase64)
                includeScreen3.imageProfilePhotograph!!.setImageBitmap(
                    PictureHelper.decodeSampledBitmapFromResource(bt, 100, 100))
                includeScreen3.filePathView = null
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else if (includeScreen4.filePathView == includeScreen4.tvAddressProofFilePath) {
            try {
                val compressedFile = Compressor(this).compressToFile(selectedFile)

                includeScreen4.addressProofBase64 = AppUtils
                    .convertToBase64(AppUtils.loadFile(compressedFile, includeScreen4.filePathView))
                includeScreen4.addressImageVisibility!!.visibility = View.VISIBLE
                val bt = AppUtils.convertBase64ToBitmap(includeScreen4.addressProofBase64)
                includeScreen4.imageAddressPhotograph!!.setImageBitmap(
                    PictureHelper.decodeSampledBitmapFromResource(bt, 100, 100))

                includeScreen4.filePathView = null
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // The picked source file is deleted after this attempt, even when encoding failed or
        // neither holder matched.
        if (selectedFile != null && selectedFile.exists()) {
            selectedFile.delete()
        }

    }

    /**
     * Moves the step count forward; reaching the flipper's child count turns the button into Done
     * and prefills the declaration name, which needs docsList to be non-null.
     */
    fun goToNextScreen() {
        if (viewFlipper!!.displayedChild == 1 || viewFlipper!!.displayedChild == 2 || viewFlipper!!.displayedChild == 3
            || viewFlipper!!.displayedChild == 4) {
        }
        currentStep++
        if (viewFlipper!!.childCount == currentStep) {
            tvNext!!.text = resources.getString(R.string.done)
            includeScreen5.edtName!!.setText(docsList!![0].name)
        }
    }

    /**
     * Opens a full-screen focusable popup that echoes the record and every entered value, and
     * requests an authentication token whose countdown bounds how long Done stays available.
     */
    fun showPreviewPopup() {
        val inflater = context().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.form_8a_preview_layout, null)
        previewPopup = PopupWindow(context())
        previewPopup!!.contentView = popupView
        previewPopup!!.width = ViewGroup.LayoutParams.MATCH_PARENT
        previewPopup!!.height = ViewGroup.LayoutParams.MATCH_PARENT
        previewPopup!!.isFocusable = true
        // The popup needs a background drawable for the translucent fill behind the content.
        previewPopup!!.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent_white)))
        previewPopup!!.showAtLocation(popupView, Gravity.CENTER, 0, 0)

        //Popup Views
        val llContentMain = popupView.findViewById<LinearLayout>(R.id.llContentMain)
        val ivClose = popupView.findViewById<ImageView>(R.id.ivClose)
        val tvTitle = popupView.findViewById<TextView>(R.id.tvTitle)
        timerTextView = popupView.findViewById(R.id.tvTimer)
        tvTitle.text = getString(R.string.form_8a) + " " + getString(R.string.preview)

        val tvState = popupView.findViewById<TextView>(R.id.tvState)
        val tvDistrict = popupView.findViewById<TextView>(R.id.tvDistrict)
        val tvACName = popupView.findViewById<TextView>(R.id.tvACName)
        val tvNameOfApplicant = popupView.findViewById<TextView>(R.id.tvNameOfApplicant)
        val tvSurnameOfApplicant = popupView.findViewById<TextView>(R.id.tvSurnameOfApplicant)
        val tvPartNoElectoralRoll = popupView.findViewById<TextView>(R.id.tvPartNoElectoralRoll)
        val tvSerialNoElectoralRoll = popupView
            .findViewById<TextView>(R.id.tvSerialNoElectoralRoll)
        val tvEmailId = popupView.findViewById<TextView>(R.id.tvEmailId)
        val tvMobileNumber = popupView.findViewById<TextView>(R.id.tvMobileNumber)
        val tvEpicNo = popupView.findViewById<TextView>(R.id.tvEpicNo)
        val tvHouseNo = popupView.findViewById<TextView>(R.id.tvHouseNo)
        val tvHouseNoInRegional = popupView.findViewById<TextView>(R.id.tvHouseNoInRegional)
        val tvStreetAreaLocality = popupView.findViewById<TextView>(R.id.tvStreetAreaLocality)
        val tvStreetAreaLocalityInRegional = popupView
            .findViewById<TextView>(R.id.tvStreetAreaLocalityInRegional)
        val tvTownVillage = popupView.findViewById<TextView>(R.id.tvTownVillage)

        val tvTownVillageInRegional = popupView.findViewById<TextView>(R.id.tvTownVillageInRegional)
        val tvPostOffice = popupView.findViewById<TextView>(R.id.tvPostOffice)
        val tvPostOfficeInRegional = popupView.findViewById<TextView>(R.id.tvPostOfficeInRegional)
        val tvPincode = popupView.findViewById<TextView>(R.id.tvPincode)
        val ivPhotograph = popupView.findViewById<ImageView>(R.id.ivPhotograph)
        val ivAddressProof = popupView.findViewById<ImageView>(R.id.ivAddressProof)
        val tvAddressProofType = popupView.findViewById<TextView>(R.id.tvAddressProofType)
        val tvPlace = popupView.findViewById<TextView>(R.id.tvPlace)
        val tvDate = popupView.findViewById<TextView>(R.id.tvDate)

        // The token request runs before the fields are filled; with no network the popup is
        // dismissed at once, and the lines below still fill its now hidden views.
        if (AppUtils.isNetworkAvailable(context())) {
            FormAuthenticationToken.getAuthenticationToken(this, this)
        } else {
            showToast("" + getString(R.string.check_network))
            previewPopup!!.dismiss()
        }

        tvState.text = "" + docsList!![0].state
        tvDistrict.text = "" + docsList!![0].district
        if (docsList!![0].acName != null) {
            tvACName.text = "" + docsList!![0].acName
        }
        tvNameOfApplicant.text = "" + docsList!![0].name
        tvSurnameOfApplicant.text = ""
        tvPartNoElectoralRoll.text = "" + docsList!![0].partNo.trim { it <= ' ' }
        tvSerialNoElectoralRoll.text = "" + docsList!![0].slnoInpart.trim { it <= ' ' }
        tvMobileNumber.text = "" + includeScreen2.edtMobileNumber!!.text.toString().trim { it <= ' ' }

        // The EPIC row is hidden when the record has no number, instead of showing an empty value.
        if (docsList!![0].epicNo == null || docsList!![0].epicNo.isEmpty()) {
            popupView.findViewById<View>(R.id.llEpicNo).visibility = View.GONE
        } else {
            tvEpicNo.text = "" + docsList!![0].epicNo
        }

        tvHouseNo.text = "" + includeScreen2.edtHouseNo!!.text
        tvHouseNoInRegional.text = "" + includeScreen2.edtHouseNoInRegional!!.text
        tvStreetAreaLocality.text = "" + includeScreen2.edtStreetAreaLocality!!.text
        tvStreetAreaLocalityInRegional.text = "" + includeScreen2.edtStreetAreaLocalityInRegional!!.text
        tvTownVillage.text = "" + includeScreen2.edtTownVillage!!.text
        tvTownVillageInRegional.text = "" + includeScreen2.edtTownVillageInRegional!!.text
        tvPostOffice.text = "" + includeScreen2.edtPostOffice!!.text
        tvPostOfficeInRegional.text = "" + includeScreen2.edtPostOfficeInRegional!!.text
        tvPincode.text = "" + includeScreen2.edtPincode!!.text
        tvAddressProofType.text = "" + includeScreen4.spinnerAddressDocument!!.selectedItem.toString()
        tvPlace.text = "" + includeScreen5.edtMyPlace!!.text.toString()
        tvDate.text = "" + includeScreen5.edtDate!!.text.toString()

        // The photo and proof are decoded again from the stored base64 and shown as 100x100
        // thumbnails.
        ivPhotograph.setImageBitmap(PictureHelper
            .decodeSampledBitmapFromResource(AppUtils
                .convertBase64ToBitmap(includeScreen3.photoBase64), 100, 100))

        ivAddressProof.setImageBitmap(PictureHelper
            .decodeSampledBitmapFromResource(AppUtils
                .convertBase64ToBitmap(includeScreen4.addressProofBase64), 100, 100))


        // Done submits, the close icon only dismisses, and both stop the countdown.
        popupView.findViewById<View>(R.id.tvDone).setOnClickListener { v -> onPreviewDone(v) }
        ivClose.setOnClickListener { v -> onPreviewClose(v) }
    }

    /**
     * Starts the CropImage crop screen; its result comes back in onActivityResult under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    fun startImageCrop(uri: Uri?) {
        CropImage.activity(uri)
            .start(this)
    }

    /**
     * A second image path through CropImage, apart from activityResultLauncher: a chooser pick
     * leads to a crop, asking for storage access first if needed, and the crop result is handled
     * like handleSelectedImage.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val imageUri = CropImage.getPickImageResultUri(this, data)

            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                // request permissions and handle the result in onRequestPermissionsResult()
                selectedImageUri = imageUri
                requestPermissions(arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE), STORAGE_PERMISSION_CODE)
            } else {
                // no permissions required or already granted, can start crop image activity
                startImageCrop(imageUri)
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == RESULT_OK) {
                // Same handling as handleSelectedImage: show the file name on the target holder's
                // label, then encode and delete the file.
                selectedImageUri = result.uri

                val file = File(AppUtils.getRealPathFromURI(selectedImageUri, context()))
                selectedFilePath = file.absolutePath.toString()
                if (includeScreen3.filePathView != null) {
                    includeScreen3.filePathView!!.visibility = View.VISIBLE
                    includeScreen3.filePathView!!
                        .text = selectedFilePath.substring(selectedFilePath.lastIndexOf("/"))
                }
                if (includeScreen4.filePathView != null) {
                    includeScreen4.filePathView!!.visibility = View.VISIBLE
                    includeScreen4.filePathView!!
                        .text = selectedFilePath.substring(selectedFilePath.lastIndexOf("/"))
                }

                attachPickedImage(selectedFilePath, file)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error = result.error
            }
        }
    }

    /**
     * Past the first screen, Back steps the wizard back one screen; on the first screen it asks
     * for confirmation before leaving.
     */
    override fun onBackPressed() {
        if (viewFlipper!!.displayedChild > 0) {
            goToPreviousScreen()
            viewFlipper!!.showPrevious()
        } else {
            AppUtils.showConfirmationDialog(context(), getString(R.string.are_sure_to_go_back))
        }
    }

    /**
     * Resumes whichever flow asked for the permission, matched by request code; a denial shows a
     * toast and does not start the flow.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == STORAGE_PERMISSION_CODE) {
            // A granted storage permission resumes the crop with the URI saved in
            // onActivityResult; a null saved URI is treated like a denial.
            if (selectedImageUri != null && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startImageCrop(selectedImageUri)
            } else {
                Toast.makeText(context(), "Cancelling because Storage permissions are not granted", Toast.LENGTH_LONG).show()
            }
        }
        if (requestCode == CAMERA_PERMISSION_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Camera access granted: open the CropImage chooser that onSelectImageClick could
                // not open earlier.
                CropImage.startPickImageActivity(context() as Activity)
            } else {
                Toast.makeText(context(), "Cancelling because Camera permissions are not granted", Toast.LENGTH_LONG).show()
            }
        } else if (requestCode == DOWNLOAD_PERMISSION_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The download starts only when pendingCameraPermission is true; a denial also
                // resets that flag.
                if (pendingCameraPermission) {
                    downloadDeclarationForm()
                }
            } else {
                Toast.makeText(context(), "Cancelling because Camera permissions are not granted", Toast.LENGTH_LONG).show()
                pendingCameraPermission = false
            }
        }
    }

    /**
     * Asks for camera permission when CropImage says it is needed, and otherwise opens the chooser
     * at once; onRequestPermissionsResult continues the flow after a grant.
     */
    fun onSelectImageClick(view: View) {
        // Check if we need runtime permission check
        if (CropImage.isExplicitCameraPermissionRequired(context())) {
            // request permissions and handle the result in onRequestPermissionsResult()
            ActivityCompat.requestPermissions(this,
                arrayOf(android.Manifest.permission.CAMERA),
                CAMERA_PERMISSION_CODE)
        } else {
            CropImage.startPickImageActivity(this)
        }
    }

    /**
     * Shows the timer label and starts a fresh countdown of 300000 ms (five minutes), with its
     * first tick 100 ms after posting; it does nothing if the handler is null.
     */
    override fun onTimerStart() {
        if (timerTextView != null) {
            timerTextView!!.visibility = View.VISIBLE
        }
        if (handler != null) {
            countdownRunnable = CustomRunnable(handler!!, 100000L, context())
            countdownRunnable!!.setOnTimerTextChangeListener(this)
            handler!!.removeCallbacks(countdownRunnable!!)
            countdownRunnable!!.remainingMillis = 300000L
            handler!!.postDelayed(countdownRunnable!!, 100L)
        }
    }

    /**
     * Each tick's text goes to the popup label, if the popup has been shown.
     */
    override fun onTimerTextChange(time: String) {
        if (timerTextView != null) {
            timerTextView!!.text = "" + time
        }
    }

    /**
     * When time runs out the preview closes and all handler posts are cleared, so Done can no
     * longer be pressed with that token.
     */
    override fun onTimerComplete() {
        previewPopup?.dismiss()

        clearAll()
    }
}

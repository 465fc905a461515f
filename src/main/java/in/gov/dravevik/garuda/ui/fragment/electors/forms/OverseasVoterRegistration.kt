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
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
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
import `in`.gov.dravevik.garuda.model.formsModel.CdacAssembly
import `in`.gov.dravevik.garuda.model.formsModel.serverRequest.CdacDistric
import `in`.gov.dravevik.garuda.model.formsModel.serverRequest.StateList
import `in`.gov.dravevik.garuda.model.formsModel.voterRegistrationEntity.NewVoterRegistrationResponse
import `in`.gov.dravevik.garuda.model.userModel.CdacUserModel
import `in`.gov.dravevik.garuda.ui.fragment.electors.checklist.BaseLocationActivity
import `in`.gov.dravevik.garuda.utility.CallbackWithRetry
import `in`.gov.dravevik.garuda.utility.PictureHelper
import `in`.gov.dravevik.garuda.utility.PreferenceHelper
import `in`.gov.dravevik.garuda.utility.Utils
import `in`.gov.dravevik.garuda.utility.customView.MyDatePickerDialog

import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.joda.time.DateTime
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

/**
 * Implements OnTimerTextChangeListener so the countdown started around the preview can write into
 * timerText and, when it ends, close the preview popup without submitting.
 */
class OverseasVoterRegistration : BaseLocationActivity(), OnTimerTextChangeListener {

    /**
     * Holders for the included pages; onCreate creates each one and binds it to its screenLayout
     * view, so reading any of them before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var passportScreen: IncludeLayoutScreen00
    lateinit var visaScreen: IncludeLayoutScreen01
    lateinit var applicantScreen: IncludeLayoutScreen02
    lateinit var photographScreen: IncludeLayoutScreen03
    lateinit var relativeScreen: IncludeLayoutScreen04
    lateinit var addressScreen: IncludeLayoutScreen05
    lateinit var abroadResidenceScreen: IncludeLayoutScreen06
    lateinit var declarationScreen: IncludeLayoutScreen07

    /**
     * Year that the date-of-birth cap counts back from: onCreate first sets it to the current
     * year, then loadSsrYears replaces it with the first real SSR row's year when the database has
     * one.
     */
    private var currentYear = 0
    private var unbinder: Unbinder? = null
    /**
     * Read only by the applicant page's state listener; onCreate sets it to an empty list, and
     * that listener acts only when the list has entries.
     */
    private var stateItems: ArrayList<StateList>? = null

    private lateinit var formResponseDao: FormResponseDAO
    /**
     * Built in onCreate from ApiClientForms.getCdacUrl; submitForm does not use it and builds its
     * own client from ApiClientForms.getNVSPRegistration.
     */
    private lateinit var restClient: RestClientForms

    /**
     * Checked for null before the form_6a event is logged after a successful submit.
     */
    private var analytics: FirebaseAnalytics? = null
    /**
     * clearAll removes everything queued on this handler; the preview close, preview confirm and
     * timer-complete paths and onDestroy all call it.
     */
    private var handler: Handler? = null
    /**
     * Bound to the preview popup's tvTimer view each time showPreview runs; onTimerTextChange
     * writes the countdown into it and does nothing while it is still null.
     */
    private var timerText: TextView? = null

    /**
     * Signed-in user details from getCDACUserDetails; its state code picks the SSR rows and the
     * default state, and its district and AC numbers pick the default district and assembly rows.
     */
    lateinit var userModel: CdacUserModel
    /**
     * Last picked or cropped image; it also parks a chooser Uri while the storage permission
     * request is pending, so onRequestPermissionsResult can start the crop afterwards.
     */
    private var imageUri: Uri? = null
    /**
     * Kept so the close, confirm and timer-complete callbacks can dismiss the popup that
     * showPreview opened last.
     */
    private var previewPopup: PopupWindow? = null
    @BindView(R.id.ivBackward)
    lateinit var ivBackward: ImageView
    /**
     * The screenLayout views are the included pages inside viewFlipper; ButterKnife.bind(this)
     * fills them first, and onCreate then binds each holder to one of them.
     */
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
    @BindView(R.id.screenLayout07)
    lateinit var screenLayout07: View


    /**
     * Its text doubles as the wizard state: when it reads the done string, the click handler opens
     * the preview instead of moving to the next page.
     */
    @BindView(R.id.tvNext)
    lateinit var tvNext: TextView
    @BindView(R.id.viewFlipper)
    lateinit var viewFlipper: ViewFlipper

    /**
     * One-based position of the shown page: the first advancePage call in onCreate makes it 1,
     * each accepted Next raises it, decrementPage lowers it, and reaching viewFlipper.childCount
     * turns tvNext into done.
     */
    private var stepIndex = 0

    /**
     * Set by the two proof-view clicks; processSelectedImage decides where a picked image goes by
     * the armed selectedFilePathView, not by this flag.
     */
    private var isPhotoSelection = true
    /**
     * Shared scratch date for all pickers: showDatePicker and showMinDatePicker reset it to now,
     * onDateSelected writes the chosen day into it, and updateDateField formats it into the target
     * field.
     */
    var calendar = Calendar.getInstance()


    /**
     * onCreate replaces this default with the user's state code; every transliteration call passes
     * it to FormsMethod.getLocale, and the address state listener acts only while it is non-empty
     * and not "-1".
     */
    var stateCode = "S02"
    /**
     * Id of the field the open picker fills; the click handler sets it before showing a picker,
     * and -1 or any id that updateDateField does not map makes it return without writing anything.
     */
    var dateFieldId = -1
    /**
     * One listener serves every date picker; which EditText receives the date is decided later
     * from dateFieldId.
     */
    var dateSetListener: DatePickerDialog.OnDateSetListener =
        DatePickerDialog.OnDateSetListener { picker, year, month, dayOfMonth ->
            onDateSelected(picker, year, month, dayOfMonth)
        }
    /**
     * Absolute path of the last picked or cropped image; the selected-file label shows the part
     * from the last slash onwards.
     */
    var filePath = ""

    /**
     * Read in onCreate from the is_shifting boolean of the bundle stored under
     * Intent.EXTRA_INTENT; stays false when that bundle is absent.
     */
    private var isShifting = false
    /**
     * Gates downloadAgeDeclaration when the permission for request code 101 is granted; onCreate
     * and a denial set it back to false.
     */
    private var pendingDownload = false

    var formPage = 1

    /**
     * Registered as a field initializer so it exists before the activity reaches STARTED, as the
     * activity-result API requires; results from the ImagePicker intent go to onImagePicked.
     */
    private val imagePickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onImagePicked(result)
    }

    /**
     * Writes the picked year, zero-based month and day into the shared calendar, leaving its time
     * of day as it was, and then lets updateDateField render the date into the field chosen by
     * dateFieldId.
     */
    private fun onDateSelected(picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        updateDateField()
    }

    /**
     * Handles the ImagePicker result; any result code other than RESULT_OK, such as a cancel, is
     * ignored and leaves the stored images unchanged.
     */
    private fun onImagePicked(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // An OK result is assumed to carry an Intent with a Uri; a missing one makes the !!
            // throw.
            imageUri = result.data!!.data

            // Resolves the content Uri to a file path through Utils; a null path makes the !!
            // throw before anything is stored.
            val file = File(Utils.getRealPathFromURI(imageUri, context())!!)
            filePath = file.absolutePath.toString()

            // Shows the file name under the passport page when its label is armed; substring
            // starts at the last slash, so /storage/pics/a.jpg is shown as /a.jpg.
            passportScreen.selectedFilePathView?.apply {
                visibility = View.VISIBLE
                text = filePath.substring(filePath.lastIndexOf("/"))
            }

            // Compression, Base64 encoding, thumbnail display and deletion of the file all happen
            // in processSelectedImage.
            processSelectedImage(filePath, file)

        }
    }

    /**
     * Order matters here: the activity is bound before the holders because
     * ButterKnife.bind(holder, screenLayoutNN) needs the screenLayout views, and the holders must
     * be bound before loadStates puts adapters on their spinners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_overseas_new_voter_registration)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        unbinder = ButterKnife.bind(this)

        handler = Handler()
        passportScreen = IncludeLayoutScreen00(context())
        photographScreen = IncludeLayoutScreen03(context())
        relativeScreen = IncludeLayoutScreen04(context())
        addressScreen = IncludeLayoutScreen05(context())

        visaScreen = IncludeLayoutScreen01(context())
        applicantScreen = IncludeLayoutScreen02(context())
        abroadResidenceScreen = IncludeLayoutScreen06(context())
        declarationScreen = IncludeLayoutScreen07(context())
        // Each call fills one holder's @BindView fields from the views inside its included page;
        // until this runs the holder's lateinit views are unset.
        ButterKnife.bind(applicantScreen, screenLayout02)
        ButterKnife.bind(photographScreen, screenLayout03)
        ButterKnife.bind(relativeScreen, screenLayout04)
        ButterKnife.bind(addressScreen, screenLayout05)
        ButterKnife.bind(passportScreen, screenLayout00)

        ButterKnife.bind(visaScreen, screenLayout01)
        ButterKnife.bind(abroadResidenceScreen, screenLayout06)
        ButterKnife.bind(declarationScreen, screenLayout07)

        // Starts empty; the applicant state listener tests its size before indexing it.
        stateItems = ArrayList()

        // stateCode must come from the user before loadStates, which selects the row with this
        // code on both state spinners.
        userModel = getCDACUserDetails()
        stateCode = userModel.getsTCODE()

        formResponseDao = FormResponseDAO(context())
        pendingDownload = false

        // This local calendar shadows the field; only its year is kept, as the starting value of
        // currentYear before loadSsrYears may replace it.
        val calendar = Calendar.getInstance()
        currentYear = calendar[Calendar.YEAR]

        analytics = FirebaseAnalytics.getInstance(this)
        // The launching intent may carry a nested bundle under Intent.EXTRA_INTENT; without it
        // isShifting keeps its false default.
        val i = intent.getBundleExtra(Intent.EXTRA_INTENT)
        if (i != null)
            isShifting = i.getBoolean("is_shifting")
        // Moves stepIndex from 0 to 1 to account for the page shown at start, so the count later
        // matches viewFlipper.childCount on the last page.
        advancePage()

        // The !! makes a null Retrofit instance from getCdacUrl throw during onCreate.
        restClient = ApiClientForms.getCdacUrl()!!.create(RestClientForms::class.java)
        // loadStates runs before any listener is attached and itself selects the user's state and,
        // through setDistrictSpinner, the user's district and assembly.
        loadStates()

        // Attached after the adapters exist so each listener can read the lists and spinners they
        // show.
        setupSpinnerListeners()
        loadSsrYears()

        // Fills the declaration page's date label; submitForm calls Utils.getCurrentDate again for
        // APPLICANT_DATE instead of reading this label.
        declarationScreen.edtDate.text = "Date " + Utils.getCurrentDate()
    }

    /**
     * Wires the address page's state to district to assembly cascade and the applicant page's
     * state choice to stateCode; every listener first checks Utils.isNetworkAvailable and, when
     * offline, only shows the check_network toast.
     */
    fun setupSpinnerListeners() {
        addressScreen.spinnerState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (Utils.isNetworkAvailable(context())) {
                    // Runs only when stateList has entries. position indexes stateList directly,
                    // which backs the spinner's adapter, including row 0.
                    if (stateList.size > 0) {
                        // The choice is ignored while stateCode is empty or still the "-1"
                        // placeholder code.
                        if (stateCode.isNotEmpty() && stateCode != "-1") {
                            addressScreen.spinnerState.setSelection(position)
                            // Rebuilds districtList and the address district spinner for the
                            // chosen state code; picking row 0 passes the placeholder code "-1".
                            setDistrictSpinner("" + stateList[position].state_code, addressScreen.spinnerDistrict)
                        }
                    }
                } else
                    showToastMessage(getString(R.string.check_network))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        applicantScreen.spinnerState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (Utils.isNetworkAvailable(context())) {
                    if (stateItems != null && stateItems!!.size > 0) {
                        // The row's value, upper-cased with the device locale, becomes stateCode
                        // and so changes the locale used by every later transliteration.
                        stateCode = stateItems!![position].value.uppercase(Locale.getDefault())
                        if (Utils.isNetworkAvailable(context())) {
                            // loadSsrYears reloads the SSR rows for userModel's state code and may
                            // move currentYear.
                            loadSsrYears()
                        } else {
                            showToast(getString(R.string.check_network))
                        }
                    }
                } else
                    showToastMessage(getString(R.string.check_network))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Reloads the assembly spinner whenever a district row is chosen, including the default
        // selection made by setDistrictSpinner.
        addressScreen.spinnerDistrict.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (Utils.isNetworkAvailable(context())) {
                    // Assemblies load only when the row at position is a TDistrict.
                    if (addressScreen.spinnerDistrict.adapter != null && addressScreen.spinnerDistrict.adapter.count > 0 && addressScreen.spinnerDistrict.adapter.getItem(position) is TDistrict) {
                        // Reads the address state spinner's current row as a TState; any other
                        // item type there makes the cast throw.
                        loadAssemblies(
                            (addressScreen.spinnerState.selectedItem as TState).state_code,
                            (addressScreen.spinnerDistrict.adapter.getItem(
                                position
                            ) as TDistrict).dist_code,
                            addressScreen.spinnerAssembly
                        )
                    }
                } else
                    showToastMessage(getString(R.string.check_network))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Refills the shared ssrList with a blank TSsr at row 0 followed by the SSR rows stored for
     * the user's state code; the database chain uses !! at each step, so a null at any level
     * throws.
     */
    fun loadSsrYears() {
        ssrList.clear()
        ssrList.add(TSsr())

        ssrList.addAll(
            DBClient.getInstance(applicationContext)!!.appDatabase!!
                .masterDAO()!!.getSsr(userModel.getsTCODE())
        )
        // currentYear feeds the latest selectable date of birth in showDatePicker. Row 0 is the
        // blank placeholder, so the year comes from the first real row when there is one.
        if (ssrList.size > 1) {
            // toInt throws NumberFormatException for a non-numeric ssr_year; for example "2024"
            // makes currentYear 2024, and the date-of-birth cap then lands in 2006.
            currentYear = ssrList[1].ssr_year.toInt()
        }
    }

    @OnFocusChange(
        R.id.edtHouseNo, R.id.edtStreetAreaLocality, R.id.edtTownVillage, R.id.edtPostOffice,
        R.id.edtNameOfApplicant, R.id.edtSurnameOfApplicant, R.id.edtNameOfRelativeOfApplicant
    )
    /**
     * Transliterates an English field into its regional twin when focus leaves it, using the
     * locale FormsMethod.getLocale returns for stateCode; gaining focus does nothing. The page
     * validators require those regional twins to be filled.
     */
    fun OnFocusChange(v: View, hasFocus: Boolean) {
        try {
            when (v.id) {
                R.id.edtHouseNo -> {
                    if (!hasFocus)
                        FormsMethod.translitration(
                            addressScreen.edtHouseNo.text.toString().trim(),
                            addressScreen.edtHouseNoInRegional,
                            FormsMethod.getLocale(applicationContext, stateCode, "")
                        )
                }
                R.id.edtStreetAreaLocality -> {
                    if (!hasFocus)
                        FormsMethod.translitration(
                            addressScreen.edtStreetAreaLocality.text.toString().trim(),
                            addressScreen.edtStreetAreaLocalityInRegional,
                            FormsMethod.getLocale(applicationContext, stateCode, "")
                        )
                }
                R.id.edtTownVillage -> {
                    if (!hasFocus)
                        FormsMethod.translitration(
                            addressScreen.edtTownVillage.text.toString().trim(),
                            addressScreen.edtTownVillageInRegional,
                            FormsMethod.getLocale(applicationContext, stateCode, "")
                        )
                }
                R.id.edtPostOffice -> {
                    if (!hasFocus)
                        FormsMethod.translitration(
                            addressScreen.edtPostOffice.text.toString().trim(),
                            addressScreen.edtPostOfficeInRegional,
                            FormsMethod.getLocale(applicationContext, stateCode, "")
                        )
                }
                R.id.edtNameOfApplicant -> {
                    if (!hasFocus)
                        FormsMethod.translitration(
                            applicantScreen.edtNameOfApplicant.text.toString().trim(),
                            applicantScreen.edtNameOfApplicantInRegional,
                            FormsMethod.getLocale(applicationContext, stateCode, "")
                        )
                }
                R.id.edtSurnameOfApplicant -> {
                    if (!hasFocus)
                        FormsMethod.translitration(
                            applicantScreen.edtSurnameOfApplicant.text.toString().trim(),
                            applicantScreen.edtSurnameOfApplicantInRegional,
                            FormsMethod.getLocale(applicationContext, stateCode, "")
                        )
                }
                R.id.edtNameOfRelativeOfApplicant -> {
                    if (!hasFocus)
                        FormsMethod.translitration(
                            relativeScreen.edtNameOfRelativeOfApplicant.text.toString().trim(),
                            relativeScreen.edtNameOfRelativeOfApplicantInRegional,
                            FormsMethod.getLocale(applicationContext, stateCode, "")
                        )
                }

            }
        } catch (e: IOException) {
            // Only IOException is caught here; any other exception from transliteration or the
            // view lookups propagates to the caller.
            e.printStackTrace()
        }
    }

    @OnClick(
        R.id.addressProofView, R.id.edtDOB, R.id.edtHouseNoInRegional, R.id.edtNameOfApplicantInRegional,
        R.id.edtNameOfRelativeOfApplicantInRegional, R.id.edtOrdinaryResidenceDate, R.id.edtPassportDateOfExpiry,
        R.id.edtPassportDateOfIssue, R.id.edtPostOfficeInRegional, R.id.edtResidingAtTheAddress,
        R.id.edtStreetAreaLocalityInRegional, R.id.edtSurnameOfApplicantInRegional, R.id.edtTownVillageInRegional,
        R.id.edtVisaDateOfExpiry, R.id.edtVisaDateOfIssue, R.id.ivBackward, R.id.photographProofView,
        R.id.tvNext, R.id.tv_preview_passport
    )
    /**
     * One ButterKnife handler for every listed id: regional boxes re-run transliteration on tap,
     * date fields set dateFieldId and open a picker, the two proof views arm a label and open the
     * image picker, and tvNext and ivBackward move between pages.
     */
    fun OnClick(v: View) {
        try {
            when (v.id) {
                // Tapping a regional box fills it from its English field, so a user who never left
                // the English field can still satisfy the validators that demand the regional
                // text.
                R.id.edtHouseNoInRegional -> {
                    FormsMethod.translitration(
                        addressScreen.edtHouseNo.text.toString().trim(),
                        addressScreen.edtHouseNoInRegional,
                        FormsMethod.getLocale(applicationContext, stateCode, "")
                    )
                }
                R.id.edtStreetAreaLocalityInRegional->{
                    FormsMethod.translitration(
                        addressScreen.edtStreetAreaLocality.text.toString().trim(),
                        addressScreen.edtStreetAreaLocalityInRegional,
                        FormsMethod.getLocale(applicationContext, stateCode, "")
                    )
                }
                R.id.edtTownVillageInRegional->{
                    FormsMethod.translitration(
                        addressScreen.edtTownVillage.text.toString().trim(),
                        addressScreen.edtTownVillageInRegional,
                        FormsMethod.getLocale(applicationContext, stateCode, "")
                    )
                }

                R.id.edtPostOfficeInRegional -> {
                    FormsMethod.translitration(
                        addressScreen.edtPostOffice.text.toString().trim(),
                        addressScreen.edtPostOfficeInRegional,
                        FormsMethod.getLocale(applicationContext, stateCode, "")
                    )
                }

                R.id.edtNameOfRelativeOfApplicantInRegional -> {
                    FormsMethod.translitration(
                        relativeScreen.edtNameOfRelativeOfApplicant.text.toString().trim(),
                        relativeScreen.edtNameOfRelativeOfApplicantInRegional,
                        FormsMethod.getLocale(applicationContext, stateCode, "")
                    )
                }
                R.id.edtNameOfApplicantInRegional -> {
                    FormsMethod.translitration(
                        applicantScreen.edtNameOfApplicant.text.toString().trim(),
                        applicantScreen.edtNameOfApplicantInRegional,
                        FormsMethod.getLocale(applicationContext, stateCode, "")
                    )
                }
                R.id.edtSurnameOfApplicantInRegional->{
                    FormsMethod.translitration(
                        applicantScreen.edtSurnameOfApplicant.text.toString().trim(),
                        applicantScreen.edtSurnameOfApplicantInRegional,
                        FormsMethod.getLocale(applicationContext, stateCode, "")
                    )
                }
                // Shows the stored passport image full size, decoded from the Base64 text that
                // processSelectedImage kept on the passport holder.
                R.id.tv_preview_passport -> {
                    showAlertDialogImage(Utils.getImageFromBase64(passportScreen.base64Image))
                }
                // Date of birth uses the capped picker; issue dates, the residence date and the
                // residing date cap at today, while expiry dates start at today.
                R.id.edtDOB -> {
                    dateFieldId = R.id.edtDOB
                    showDatePicker(true)
                }
                R.id.edtPassportDateOfIssue -> {
                    dateFieldId = R.id.edtPassportDateOfIssue
                    showDatePicker(false)
                }
                // Expiry dates may not lie in the past, so this picker uses today as its earliest
                // day.
                R.id.edtPassportDateOfExpiry -> {
                    dateFieldId = R.id.edtPassportDateOfExpiry
                    showMinDatePicker()
                }
                R.id.edtVisaDateOfIssue -> {
                    dateFieldId = R.id.edtVisaDateOfIssue
                    showDatePicker(false)
                }
               R.id.edtVisaDateOfExpiry -> {
                   dateFieldId = R.id.edtVisaDateOfExpiry
                   showMinDatePicker()
               }
                R.id.edtOrdinaryResidenceDate -> {
                    dateFieldId = R.id.edtOrdinaryResidenceDate
                    showDatePicker(false)
                }
                R.id.edtResidingAtTheAddress -> {
                    dateFieldId = R.id.edtResidingAtTheAddress
                    showDatePicker(false)
                }

                R.id.tvNext -> {
                    // The label, not stepIndex, decides between opening the preview and paging on;
                    // the comparison ignores case.
                    if (tvNext.text.toString().equals(resources.getString(R.string.done), ignoreCase = true)) {
                        if (Utils.isNetworkAvailable(context())) {
                            // The preview opens only from the declaration page and only when its
                            // holder accepts it; offline, a network alert is shown and the page
                            // stays.
                            if (viewFlipper.currentView === screenLayout07 && declarationScreen.isValid) {
                                showPreview()
                            }
                        } else {
                            Utils.displayAlert(context())
                        }
                    } else {
                        // Each branch validates only the page currently shown, compared by
                        // identity; an empty branch means nothing besides validation is needed
                        // before paging on.
                        if (viewFlipper.currentView === screenLayout02 && applicantScreen.isValid) {
                        } else if (viewFlipper.currentView === screenLayout03 && photographScreen.isValid) {
                        } else if (viewFlipper.currentView === screenLayout04 && relativeScreen.isValid) {

                            // Adjusts the relation choices from the applicant's gender: a male
                            // applicant does not see the husband option, any other choice shows
                            // it.
                            if (applicantScreen.radioButtonMale.isChecked()) {
                                relativeScreen.radioCitizenHusband.setVisibility(View.GONE)
                            } else {
                                relativeScreen.radioCitizenHusband.setVisibility(View.VISIBLE)
                            }
                        } else if (viewFlipper.currentView === screenLayout05 && addressScreen.isValid) {

                        }
                        else if (viewFlipper.currentView === screenLayout00 && passportScreen.isValid) {
                        }
                        else if (viewFlipper.currentView === screenLayout01 && visaScreen.isValid) {
                        }
                        else if (viewFlipper.currentView === screenLayout06 && abroadResidenceScreen.isValid) {
                            // Copies the trimmed applicant name into the declaration page before
                            // that page is shown.
                            declarationScreen.edtName.setText(
                                applicantScreen.edtNameOfApplicant.getText().toString().trim()
                            )
                        }
                        else {
                            // Reached when the shown page fails its check or is none of the listed
                            // layouts; the page stays and stepIndex is unchanged.
                            return
                        }
                        // showNext and advancePage always run together so stepIndex keeps matching
                        // the shown child index plus one.
                        viewFlipper.showNext()
                        advancePage()
                    }
                }
                R.id.ivBackward -> {
                    // onBackPressed handles both paging back and the exit confirmation on the
                    // first page.
                    onBackPressed()
                }
                R.id.addressProofView->{
                    // Arms the passport holder's label so processSelectedImage stores the result
                    // as the address proof; clearing the photograph label keeps the photograph
                    // branch, which is tested first, from taking this image.
                    isPhotoSelection = false
                    photographScreen.selectedFilePathView = null
                    passportScreen.selectedFilePathView=passportScreen.tvAddressProofFilePath
                    openImagePicker()
                }
                R.id.photographProofView->{
                    // Arms the photograph label; processSelectedImage tests this label first, so
                    // the image goes to the photograph holder.
                    isPhotoSelection = true
                    photographScreen.selectedFilePathView=photographScreen.tvPhotographFilePath
                    openImagePicker()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Lets the user choose a source from ImagePicker's dialog, allows a free-form crop and caps
     * the result at 1920 by 1080; the built intent goes to imagePickerLauncher and so to
     * onImagePicked.
     */
    fun openImagePicker() {
        ImagePicker.with(this)
            .crop()
            .cropFreeStyle()
            .maxResultSize(1920, 1080, true)
            .createIntentFromDialog { imagePickerLauncher.launch(it) }
    }

    /**
     * Older CropImage path: when CropImage reports that the camera permission is needed it asks
     * for it under request code 2011, otherwise it opens the pick chooser, whose result arrives in
     * onActivityResult.
     */
    fun onSelectImageClick(view: View?) {
        if (CropImage.isExplicitCameraPermissionRequired(context())) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 2011)
        } else {
            CropImage.startPickImageActivity(this)
        }
    }

    /**
     * Opens on today with today as the earliest selectable day; the chosen date reaches the field
     * through dateSetListener.
     */
    fun showMinDatePicker() {
        calendar = Calendar.getInstance()
        val dateFrom = MyDatePickerDialog(
            context(), dateSetListener, calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )

        // The minimum is the current instant, so today stays selectable while every earlier day is
        // disabled.
        dateFrom.datePicker.setMinDate(calendar.timeInMillis)
        dateFrom.show()
    }

    /**
     * Opens on today; for a date of birth the latest selectable day is pulled back from
     * currentYear, otherwise it is today.
     */
    fun showDatePicker(isDateOfBirth: Boolean) {
        calendar = Calendar.getInstance()
        val dateFrom = MyDatePickerDialog(
            context(), dateSetListener, calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        if (isDateOfBirth) {
            // latest selectable birth date is the first day of the year 18 years before the SSR year
            val cal = Calendar.getInstance()
            // cal keeps today's month and day, but only its year is used after the subtraction:
            // currentYear 2024 gives minus.year 2006, and DAY_OF_YEAR 1 then moves calendar to the
            // first day of 2006 at the current time of day.
            cal[Calendar.YEAR] = currentYear
            val dateTime = DateTime(cal.time)
            val minus = dateTime.minusYears(18)
            calendar[Calendar.YEAR] = minus.year
            calendar[Calendar.DAY_OF_YEAR] = 1
            dateFrom.datePicker.maxDate = calendar.timeInMillis
        } else {
            // Date().time is now, so issue dates and residence dates cannot lie in the future.
            dateFrom.datePicker.maxDate = Date().time
        }
        dateFrom.show()
    }

    /**
     * Rebuilds the shared stateList as a placeholder at row 0 followed by every state from the
     * local database, and shows it through one adapter set on both the address and the applicant
     * state spinners.
     */
    fun loadStates() {
        stateList.clear()
        stateList.add(TState())


        stateList.addAll(
            DBClient.getInstance(applicationContext)!!.appDatabase!!
                .masterDAO()!!.getStates()
        )
        // Row 0's code "-1" and name "Select State" mark that nothing is chosen; the applicant and
        // address validators compare the selected item's text with this same label.
        stateList[0].state_code = "-1"
        stateList[0].state_name = "Select State"

        // One adapter instance serves both spinners, so both always list the same rows in the same
        // order.
        val adapter = ArrayAdapter(this, R.layout.spinner_item, stateList)
        adapter.setDropDownViewResource(R.layout.spinner_item)
        addressScreen.spinnerState.adapter = adapter
        applicantScreen.spinnerState.adapter = adapter

        // Every row whose code equals stateCode, ignoring case, is selected on both spinners and
        // loads the address districts; when nothing matches, the placeholder stays selected and no
        // districts are loaded here.
        for (i in stateList.indices) {
            if (stateCode.equals(stateList[i].state_code, ignoreCase = true)) {
                applicantScreen.spinnerState.setSelection(i)
                addressScreen.spinnerState.setSelection(i)
                setDistrictSpinner(stateCode, addressScreen.spinnerDistrict)
            }
        }
    }

    /**
     * Refills the shared districtList for one state as a placeholder at row 0 followed by that
     * state's districts from the local database, and sets it on the given spinner.
     */
    fun setDistrictSpinner(stateCOde: String, spinner: Spinner) {
        districtList.clear()
        districtList.add(TDistrict())

        districtList.addAll(
            DBClient.getInstance(applicationContext)!!.appDatabase!!
                .masterDAO()!!.getDistricts(stateCOde)
        )
        districtList[0].dist_code = "-1"
        districtList[0].dist_name = "Select District"

        val adapter = ArrayAdapter(this, R.layout.spinner_item, districtList)
        adapter.setDropDownViewResource(R.layout.spinner_item)
        spinner.adapter = adapter
        // The default selection applies only to the address district spinner: each row whose
        // dist_code equals the user's district number as text is selected and its assemblies
        // loaded, so the last match wins.
        if (spinner === addressScreen.spinnerDistrict) {
            for (i in districtList.indices) {
                // The user's district number is compared as text, ignoring case, so it must be
                // written exactly as dist_code is.
                if (java.lang.String.valueOf(userModel.getdISTNO())
                        .equals(districtList[i].dist_code, ignoreCase = true)
                ) {
                    addressScreen.spinnerDistrict.setSelection(i)
                    loadAssemblies(
                        stateCode, districtList[i].dist_code, addressScreen.spinnerAssembly
                    )
                }
            }
        }
    }

    /**
     * Refills the shared assemblyList as a placeholder at row 0 followed by the rows getAcsByState
     * returns for stateCode, and sets it on the given spinner.
     */
    fun loadAssemblies(stateCode: String?, districtCode: String?, spinner: Spinner) {
        assemblyList.clear()
        assemblyList.add(TAc())


        assemblyList.addAll(
            DBClient.getInstance(applicationContext)!!.appDatabase!!
                .masterDAO()!!.getAcsByState(stateCode)
        )

        // The placeholder's code "-1" is what submitForm skips by requiring a selected position
        // above 0 before sending ac_code as AC_NO.
        assemblyList[0].ac_code = "-1"
        assemblyList[0].ac_name = "Select Assembly Constituency"

        val adapter = ArrayAdapter(this, R.layout.spinner_item, assemblyList)
        adapter.setDropDownViewResource(R.layout.spinner_item)
        spinner.adapter = adapter
        if (spinner === addressScreen.spinnerAssembly) {
            for (i in assemblyList.indices) {
                // ac_code is parsed as an int for the comparison, so the placeholder parses to -1
                // and a non-numeric code throws NumberFormatException; when several rows match,
                // the last one stays selected.
                if (userModel.getaCNO() == Integer.parseInt(assemblyList[i].ac_code)) {
                    addressScreen.spinnerAssembly.setSelection(i)
                }
            }
        }
    }

    /**
     * Runs before showPrevious, so displayedChild is still the page being left; stepIndex drops
     * only for children 1 through 8, and onBackPressed never calls this on child 0.
     */
    fun decrementPage() {
        if (viewFlipper.displayedChild == 1 || viewFlipper.displayedChild == 2 || viewFlipper.displayedChild == 3 || viewFlipper.displayedChild == 4 || viewFlipper.displayedChild == 5 || viewFlipper.displayedChild == 6 || viewFlipper.displayedChild == 7 || viewFlipper.displayedChild == 8) {
            stepIndex--
        }
        // Any count below childCount restores the next label, so stepping back from the last page
        // turns done into next again.
        if (stepIndex < viewFlipper.childCount) {
            tvNext.text = resources.getString(R.string.next)
        }
    }

    /**
     * Routes a picked image by which holder's label is armed, photograph first and passport
     * second; the matched holder gets the Base64 text and a 100 by 100 thumbnail, and the source
     * file is deleted afterwards.
     */
    fun processSelectedImage(path: String?, file: File?) {
        if (photographScreen.selectedFilePathView == photographScreen.tvPhotographFilePath) {
            try {
                // Compressor writes a smaller copy of the file; the copy is read back through
                // Utils.loadFile and Base64-encoded, and that string is what the holder's isValid,
                // the preview and submitForm all read.
                val compressBitmap = Compressor(this).compressToFile(file)
                val encodedVal = Utils.convertToBase64(Utils.loadFile(compressBitmap, photographScreen.selectedFilePathView))

                photographScreen.base64Image = encodedVal

                // The stored string is decoded back into a bitmap and passed to PictureHelper with
                // 100 by 100 to get the thumbnail shown on the page.
                val bitmap = Utils.convertBase64ToBitmap(photographScreen.base64Image)
                photographScreen.imageProfilePhotograph.setImageBitmap(PictureHelper.decodeSampledBitmapFromResource(bitmap, 100, 100))

                // Disarming the label means a later result stores nothing on this holder until its
                // proof view is tapped again.
                photographScreen.selectedFilePathView = null
            } catch (e: IOException) {
                // If compression or loading throws, base64Image keeps its earlier value and the
                // label stays armed for the next pick.
                e.printStackTrace()
            }
        } else if (passportScreen.selectedFilePathView == passportScreen.tvAddressProofFilePath) {
            try {
                val compressBitmap = Compressor(this).compressToFile(file)
                val encodedVal = Utils.convertToBase64(Utils.loadFile(compressBitmap, passportScreen.selectedFilePathView))

                passportScreen.base64Image = encodedVal

                passportScreen.addressImageVisibility.visibility = View.VISIBLE

                val bitmap = Utils.convertBase64ToBitmap(passportScreen.base64Image)
                passportScreen.imageAddressPhotograph.setImageBitmap(PictureHelper.decodeSampledBitmapFromResource(bitmap, 100, 100))
                passportScreen.selectedFilePathView = null
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // The source file is deleted whichever branch ran, also when neither label was armed or
        // encoding threw.
        if (file != null && file.exists()) {
            file.delete()
        }
    }

    /**
     * For example with eight children, the call in onCreate makes stepIndex 1 and the seventh
     * accepted Next makes it 8, which equals childCount and turns the label to done.
     */
    fun advancePage() {
        stepIndex++
        if (viewFlipper.childCount == stepIndex) {
            tvNext.text = resources.getString(R.string.done)
        }
    }

    /**
     * Builds a full-screen, read-only summary of every page in a popup, starts the token request,
     * and wires Done to submit and the close icon to dismiss; the form inputs stay as they are
     * either way.
     */
    fun showPreview() {
        val inflater = context().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val previewFormLayout = inflater.inflate(R.layout.form_6a_preview_layout, null)
        // Kept in previewPopup so the close, confirm and timer-complete callbacks can reach the
        // popup later.
        val popup = PopupWindow(context())
        previewPopup = popup
        popup.contentView = previewFormLayout
        popup.setWidth(WindowManager.LayoutParams.MATCH_PARENT)
        popup.setHeight(WindowManager.LayoutParams.MATCH_PARENT)
        // Focusable so the popup takes touches and key events while it is shown.
        popup.isFocusable = true
        popup.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent_white)))
        popup.showAtLocation(previewFormLayout, Gravity.CENTER, 0, 0)
        val llContentMain = previewFormLayout.findViewById<View>(R.id.llContentMain) as LinearLayout
        val ivClose = previewFormLayout.findViewById<View>(R.id.ivClose) as ImageView
        val tvTitle = previewFormLayout.findViewById<View>(R.id.tvTitle) as TextView
        // Rebound on every preview so onTimerTextChange always writes into the popup currently
        // open.
        timerText = previewFormLayout.findViewById<View>(R.id.tvTimer) as TextView
        // Title joins the form_6a and preview strings on one line and the
        // overseas_voter_registration string on the next.
        tvTitle.setText(java.lang.String.format(
            "%s %s\n%s", getString(R.string.form_6a), getString(R.string.preview), getString(R.string.overseas_voter_registration)
        )
        )
        val tvState = previewFormLayout.findViewById<View>(R.id.tvState) as TextView
        val tvDistrict = previewFormLayout.findViewById<View>(R.id.tvDistrict) as TextView
        val tvACName = previewFormLayout.findViewById<View>(R.id.tvACName) as TextView
        val tvNameOfApplicant = previewFormLayout.findViewById<View>(R.id.tvNameOfApplicant) as TextView
        val tvNameOfApplicantInRegional = previewFormLayout.findViewById<View>(R.id.tvNameOfApplicantInRegional) as TextView
        val tvSurnameOfApplicant = previewFormLayout.findViewById<View>(R.id.tvSurnameOfApplicant) as TextView
        val tvSurnameOfApplicantInRegional = previewFormLayout.findViewById<View>(R.id.tvSurnameOfApplicantInRegional) as TextView
        val tvEmailId = previewFormLayout.findViewById<View>(R.id.tvEmailId) as TextView
        val tvMobileNumber = previewFormLayout.findViewById<View>(R.id.tvMobileNumber) as TextView
        val tvDOB = previewFormLayout.findViewById<View>(R.id.tvDOB) as TextView
        val tvGenderCorrected = previewFormLayout.findViewById<View>(R.id.tvGenderCorrected) as TextView
        val llDOB = previewFormLayout.findViewById<View>(R.id.llDOB) as LinearLayout
        val llAddress = previewFormLayout.findViewById<View>(R.id.llAddress) as LinearLayout
        val llRelative = previewFormLayout.findViewById<View>(R.id.llRelative) as LinearLayout
        val llTypeOfRelation = previewFormLayout.findViewById<View>(R.id.llTypeOfRelation) as LinearLayout
        val llGender = previewFormLayout.findViewById<View>(R.id.llGender) as LinearLayout
        val llIfNameIncluded = previewFormLayout.findViewById<View>(R.id.llIfNameIncluded) as LinearLayout
        val tvHouseNo = previewFormLayout.findViewById<View>(R.id.tvHouseNo) as TextView
        val tvHouseNoInRegional = previewFormLayout.findViewById<View>(R.id.tvHouseNoInRegional) as TextView
        val tvStreetAreaLocality = previewFormLayout.findViewById<View>(R.id.tvStreetAreaLocality) as TextView
        val tvStreetAreaLocalityInRegional = previewFormLayout.findViewById<View>(R.id.tvStreetAreaLocalityInRegional) as TextView
        val tvTownVillage = previewFormLayout.findViewById<View>(R.id.tvTownVillage) as TextView
        val tvTownVillageInRegional = previewFormLayout.findViewById<View>(R.id.tvTownVillageInRegional) as TextView
        val tvPostOffice = previewFormLayout.findViewById<View>(R.id.tvPostOffice) as TextView
        val tvPostOfficeInRegional = previewFormLayout.findViewById<View>(R.id.tvPostOfficeInRegional) as TextView
        val tvPincode = previewFormLayout.findViewById<View>(R.id.tvPincode) as TextView

        val tvCurrentResidingDate = previewFormLayout.findViewById<View>(R.id.tvCurrentResidingDate) as TextView
        val tvStateCurrent = previewFormLayout.findViewById<View>(R.id.tvStateCurrent) as TextView

        val tvDistrictCurrent = previewFormLayout.findViewById<View>(R.id.tvDistrictCurrent) as TextView
        val tvAbsenceDesc = previewFormLayout.findViewById<View>(R.id.tvAbsenceDesc) as TextView
        val tvHouseNoPermanent = previewFormLayout.findViewById<View>(R.id.tvHouseNoPermanent) as TextView
        val tvStreetAreaLocalityPermanent = previewFormLayout.findViewById<View>(R.id.tvStreetAreaLocalityPermanent) as TextView
        val tvTownVillagePermanent = previewFormLayout.findViewById<View>(R.id.tvTownVillagePermanent) as TextView
        val tvZipCodePermanent = previewFormLayout.findViewById<View>(R.id.tvZipCodePermanent) as TextView
        val tvStatePermanent = previewFormLayout.findViewById<View>(R.id.tvStatePermanent) as TextView
        val tvCountryPermanent = previewFormLayout.findViewById<View>(R.id.tvCountryPermanent) as TextView

        val tvFullAddressPrev = previewFormLayout.findViewById<View>(R.id.tvFullAddressPrev) as TextView
        val tvEPICPrev = previewFormLayout.findViewById<View>(R.id.tvEPICPrev) as TextView
        val tvEPICDateOfIssue = previewFormLayout.findViewById<View>(R.id.tvEPICDateOfIssue) as TextView
        val tvPreviousPlace = previewFormLayout.findViewById<View>(R.id.tvPreviousPlace) as TextView
        val tvStatePrev = previewFormLayout.findViewById<View>(R.id.tvStatePrev) as TextView
        val tvDistrictPrev = previewFormLayout.findViewById<View>(R.id.tvDistrictPrev) as TextView
        val tvACPrev = previewFormLayout.findViewById<View>(R.id.tvACPrev) as TextView
        val tvPassportNo = previewFormLayout.findViewById<View>(R.id.tvPassportNo) as TextView
        val tvPassportDateOfIssue = previewFormLayout.findViewById<View>(R.id.tvPassportDateOfIssue) as TextView
        val tvPassportDateOfExpiry = previewFormLayout.findViewById<View>(R.id.tvPassportDateOfExpiry) as TextView
        val tvVisaNumber = previewFormLayout.findViewById<View>(R.id.tvVisaNumber) as TextView
        val tvVisaDateOfIssue = previewFormLayout.findViewById<View>(R.id.tvVisaDateOfIssue) as TextView
        val tvVisaDateOfExpiry = previewFormLayout.findViewById<View>(R.id.tvVisaDateOfExpiry) as TextView
        val tvVisaType = previewFormLayout.findViewById<View>(R.id.tvVisaType) as TextView
        val tvNameOfRelativeOfApplicant = previewFormLayout.findViewById<View>(R.id.tvNameOfRelativeOfApplicant) as TextView
        val tvNameOfRelativeOfApplicantInRegional = previewFormLayout.findViewById<View>(R.id.tvNameOfRelativeOfApplicantInRegional) as TextView
        val tvLastNameOfRelativeOfApplicant = previewFormLayout.findViewById<View>(R.id.tvLastNameOfRelativeOfApplicant) as TextView
        val tvLastNameOfRelativeOfApplicantInRegional = previewFormLayout.findViewById<View>(R.id.tvLastNameOfRelativeOfApplicantInRegional) as TextView
        val tvTypeOfRelation = previewFormLayout.findViewById<View>(R.id.tvTypeOfRelation) as TextView
        val ivPhotograph = previewFormLayout.findViewById<View>(R.id.ivPhotograph) as ImageView
        val ivPassport = previewFormLayout.findViewById<View>(R.id.ivPassport) as ImageView
        val tvStateBirth = previewFormLayout.findViewById<View>(R.id.tvStateBirth) as TextView
        val tvDistrictBirth = previewFormLayout.findViewById<View>(R.id.tvDistrictBirth) as TextView
        val tvTownVillageBirth = previewFormLayout.findViewById<View>(R.id.tvTownVillageBirth) as TextView
        val tvNameNotIncludedOrInclude = previewFormLayout.findViewById<View>(R.id.tvNameNotIncludedOrInclude) as TextView
        val tvPlace = previewFormLayout.findViewById<View>(R.id.tvPlace) as TextView
        val tvDate = previewFormLayout.findViewById<View>(R.id.tvDate) as TextView


        // Requests a fresh authentication token while the user reads the preview, passing this
        // activity twice; offline, the popup is closed at once, yet the fields below are still
        // filled.
        if (Utils.isNetworkAvailable(context())) {
            FormAuthenticationToken.getAuthenticationToken(this, this)
        } else {
            showToast("" + this.getString(R.string.check_network))
            popup.dismiss()
        }

        llDOB.visibility = View.VISIBLE


        // State, district and assembly texts come from the address page's spinners through their
        // items' toString.
        tvState.setText(addressScreen.spinnerState.selectedItem.toString())
        tvDistrict.setText(addressScreen.spinnerDistrict.selectedItem.toString())
        // The assembly line is filled only when that spinner has a selected item; otherwise the
        // layout's own text stays.
        if (addressScreen.spinnerAssembly != null && addressScreen.spinnerAssembly.selectedItem != null) {
            tvACName.setText(addressScreen.spinnerAssembly.selectedItem.toString())
        }
        tvNameOfApplicant.setText("" + applicantScreen.edtNameOfApplicant.getText())
        tvNameOfApplicantInRegional.setText("" + applicantScreen.edtNameOfApplicantInRegional.getText())
        tvSurnameOfApplicant.setText("" + applicantScreen.edtSurnameOfApplicant.getText())
        tvSurnameOfApplicantInRegional.setText("" + applicantScreen.edtSurnameOfApplicantInRegional.getText())


        tvEmailId.setText("" + applicantScreen.edtEmailId.getText())
        tvMobileNumber.setText("" + applicantScreen.edtMobileNumber.getText())
        tvDOB.setText("" + applicantScreen.edtDOB.getText())
        llGender.visibility = View.VISIBLE
        // Shows the first checked gender in the order male, female, other, or an empty text when
        // none is checked.
        tvGenderCorrected.setText(if (applicantScreen.radioButtonMale.isChecked()) "Male" else if (applicantScreen.radioButtonFemale.isChecked()) "Female" else if (applicantScreen.radioButtonOther.isChecked()) "Other" else "")


        tvPassportNo.setText("" + passportScreen.edtPassportNo.getText())
        tvPassportDateOfIssue.setText("" + passportScreen.edtPassportDateOfIssue.getText())
        tvPassportDateOfExpiry.setText("" + passportScreen.edtPassportDateOfExpiry.getText())


        tvVisaNumber.setText("" + visaScreen.edtVisaNumber.getText())
        tvVisaDateOfIssue.setText("" + visaScreen.edtVisaDateOfIssue.getText())
        tvVisaDateOfExpiry.setText("" + visaScreen.edtVisaDateOfExpiry.getText())
        tvVisaType.setText(visaScreen.spinnerVisaType.selectedItem.toString())


        llRelative.visibility = View.VISIBLE
        tvNameOfRelativeOfApplicant.setText(relativeScreen.edtNameOfRelativeOfApplicant.getText().toString()
        )
        tvNameOfRelativeOfApplicantInRegional.setText("" + relativeScreen.edtNameOfRelativeOfApplicantInRegional.getText())
        // Relatives' last names are blank here, in step with the empty RLN_LASTNAME fields that
        // submitForm sends.
        tvLastNameOfRelativeOfApplicant.setText("")
        tvLastNameOfRelativeOfApplicantInRegional.setText("")
        // Labels of every checked relation button are joined together; with one checked, for
        // example Mother, the text is just that label.
        var relationType = ""
        if (relativeScreen.radioCitizenFather.isChecked()) {
            relationType += relativeScreen.radioCitizenFather.getText()
        }
        if (relativeScreen.radioCitizenMother.isChecked()) {
            relationType += relativeScreen.radioCitizenMother.getText()
        }
        if (relativeScreen.radioCitizenHusband.isChecked()) {
            relationType += relativeScreen.radioCitizenHusband.text
        }
        if (relativeScreen.radioCitizenWife.isChecked()) {
            relationType += relativeScreen.radioCitizenWife.getText()
        }
        if (relativeScreen.radioCitizenGuru.isChecked()) {
            relationType += relativeScreen.radioCitizenGuru.text
        }
        if (relativeScreen.radioCitizeOther.isChecked()) {
            relationType += relativeScreen.radioCitizeOther.getText()
        }

        tvTypeOfRelation.setText("" + relationType.toString())

        llTypeOfRelation.visibility = View.VISIBLE
        tvTypeOfRelation.setText(relationType)
        // The photograph thumbnail is decoded from the same Base64 text that submitForm sends as
        // APPLICANT_PHOTO_string.
        ivPhotograph.setImageBitmap(PictureHelper.decodeSampledBitmapFromResource(
            Utils.convertBase64ToBitmap(photographScreen.base64Image), 100, 100))

        llAddress.visibility = View.VISIBLE
        tvHouseNo.setText("" + addressScreen.edtHouseNo.getText())
        tvHouseNoInRegional.setText("" + addressScreen.edtHouseNoInRegional.getText())
        tvStreetAreaLocality.setText("" + addressScreen.edtStreetAreaLocality.getText())
        tvStreetAreaLocalityInRegional.setText("" + addressScreen.edtStreetAreaLocalityInRegional.getText())
        tvTownVillage.setText("" + addressScreen.edtTownVillage.getText())
        tvTownVillageInRegional.setText("" + addressScreen.edtTownVillageInRegional.getText())
        tvPostOffice.setText("" + addressScreen.edtPostOffice.getText())
        tvPostOfficeInRegional.setText("" + addressScreen.edtPostOfficeInRegional.getText())
        tvPincode.setText("" + addressScreen.edtPincode.getText())


        tvStateCurrent.setText(addressScreen.spinnerState.selectedItem.toString())
        tvDistrictCurrent.setText(addressScreen.spinnerDistrict.selectedItem.toString())
        // Takes the first checked absence reason in the order employment, education, other, or
        // stays empty.
        var absenceDesc = ""
        if (abroadResidenceScreen.radioButtonEmployment.isChecked()) {
            absenceDesc += "Employment"
        } else if (abroadResidenceScreen.radioButtonEducation.isChecked()) {
            absenceDesc += "Education"
        } else if (abroadResidenceScreen.radioButtonOther.isChecked()) {
            absenceDesc += "Other"
        }
        tvAbsenceDesc.setText(absenceDesc.toString())

        tvHouseNoPermanent.setText("" + abroadResidenceScreen.edtHouseNoCurrentlyResiding.getText().toString().trim())
        tvStreetAreaLocalityPermanent.setText("" + abroadResidenceScreen.edtStreetAreaLocalityCurrentlyResiding.getText().toString().trim())
        tvTownVillagePermanent.setText("" + abroadResidenceScreen.edtTownVillageCurrentlyResiding.getText().toString().trim())
        tvZipCodePermanent.setText("" + abroadResidenceScreen.edtZipCodeCurrentlyResiding.getText().toString().trim())
        tvStatePermanent.setText("" + abroadResidenceScreen.edtStateCurrentlyResiding.getText().toString().trim())
        tvCountryPermanent.setText("" + abroadResidenceScreen.edtCountryCurrentlyResiding.getText().toString().trim())


        // A fixed statement is shown, and the block for an earlier enrolment is hidden, since this
        // form always sends no previous EPIC details.
        tvNameNotIncludedOrInclude.setText("My name has not already been included in this or any other constituency."
        )

        llIfNameIncluded.visibility = View.GONE


        // The birth place lines reuse the address page's state, district and town or village, the
        // same values submitForm sends as BIRTH_STATE_CODE, BIRTH_DISRTICT_NO and BIRTH_VILLAGE.
        tvStateBirth.setText(addressScreen.spinnerState.selectedItem.toString())
        try {
            tvDistrictBirth.setText(addressScreen.spinnerDistrict.selectedItem.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        tvTownVillageBirth.setText(addressScreen.edtTownVillage.getText().toString())
        tvPlace.setText(declarationScreen.edtMyPlace.getText().toString())
        tvDate.setText(declarationScreen.edtDate.getText().toString())

        // Done confirms and submits through onPreviewConfirmClick; the close icon only dismisses
        // through onPreviewCloseClick.
        previewFormLayout.findViewById<View>(R.id.tvDone).setOnClickListener { v -> onPreviewConfirmClick(v) }
        ivClose.setOnClickListener { v -> onPreviewCloseClick(v) }
    }

    /**
     * Closes the preview without submitting; the form keeps every input, so the user can edit and
     * press done again.
     */
    private fun onPreviewCloseClick(v: View?) {
        previewPopup?.dismiss()
        clearAll()
    }

    /**
     * The popup closes before the network check, so offline the user stays on the declaration page
     * with a toast and can press done again.
     */
    private fun onPreviewConfirmClick(v: View?) {
        previewPopup?.dismiss()

        if (Utils.isNetworkAvailable(context())) {
            submitForm()
        } else {
            showToast("" + getString(R.string.check_network))
        }
        clearAll()
    }

    /**
     * Collects every page into one JSON object under the server's keys, wraps it with formType
     * form6a, and posts it with the stored authentication token; the progress dialog shown first
     * is hidden when a response arrives.
     */
    fun submitForm() {
        showProgressDialog()
        var gender = ""
        var relationType = ""
        var disabilityType = ""
        var absenceDesc = ""
        // Gender codes are M, F and T for male, female and other; with none checked an empty
        // string is sent.
        if (applicantScreen.radioButtonMale.isChecked()) {
            gender = "M"
        } else if (applicantScreen.radioButtonFemale.isChecked()) {
            gender = "F"
        } else if (applicantScreen.radioButtonOther.isChecked()) {
            gender = "T"
        }

        if (abroadResidenceScreen.radioButtonEmployment.isChecked()) {
            absenceDesc += "Employment"
        } else if (abroadResidenceScreen.radioButtonEducation.isChecked()) {
            absenceDesc += "Education"
        } else if (abroadResidenceScreen.radioButtonOther.isChecked()) {
            absenceDesc += "Other"
        }
        // Each checked relation adds the first letter of its label, upper-cased with the device
        // locale, so a label Father gives "F"; an empty label would make the [0] lookup throw
        // StringIndexOutOfBoundsException.
        if (relativeScreen.radioCitizenFather.isChecked()) {
            relationType += relativeScreen.radioCitizenFather.getText().toString().uppercase(Locale.getDefault())[0] + ""
        }
        if (relativeScreen.radioCitizenMother.isChecked()) {
            relationType += relativeScreen.radioCitizenMother.getText().toString().uppercase(Locale.getDefault())[0]
        }
        if (relativeScreen.radioCitizenHusband.isChecked()) {
            relationType += relativeScreen.radioCitizenHusband.text.toString().uppercase(Locale.getDefault())[0]
        }
        if (relativeScreen.radioCitizenWife.isChecked()) {
            relationType += relativeScreen.radioCitizenWife.text.toString().uppercase(Locale.getDefault())[0]
        }
        if (relativeScreen.radioCitizenGuru.isChecked()) {
            relationType += relativeScreen.radioCitizenGuru.getText().toString().uppercase(Locale.getDefault())[0]
        }
        if (relativeScreen.radioCitizeOther.isChecked()) {
            relationType += relativeScreen.radioCitizeOther.getText().toString().uppercase(Locale.getDefault())[0]
        }


        // Labels of the checked disability boxes are joined; the text itself is not sent, only
        // whether it is non-empty, as IS_DISABLE.
        if (photographScreen.radioCitizenLoco.isChecked()) {
            disabilityType += photographScreen.radioCitizenLoco.text.toString() + "\n"

        }
        if (photographScreen.radioCitizenVis.isChecked()) {
            disabilityType += photographScreen.radioCitizenVis.text.toString() + "\n"

        }
        if (photographScreen.radioCitizenVisOther.isChecked()) {
            disabilityType += photographScreen.radioCitizenVisOther.getText().toString()
        }
        if (photographScreen.radioCitizenDeaf.isChecked()) {
            disabilityType += photographScreen.radioCitizenDeaf.text.toString()
        }
        val formJSON = JSONObject()
        // A JSONException stops filling at that key and is only printed, so the partly filled
        // object is still wrapped and sent below.
        try {
            formJSON.put("formtype", "Form6a")
            // The address state spinner's row must be a TState; a missing selection makes the cast
            // throw, and that is not caught by the JSONException handler.
            formJSON.put("ST_CODE", "" + (addressScreen.spinnerState.selectedItem as TState).state_code)

            // AC_NO falls back in order: the selected TAc's ac_code past the placeholder row, then
            // 1 when the state value is "U01" ignoring case, then 0.
            if (addressScreen.spinnerAssembly.selectedItem != null && addressScreen.spinnerAssembly.selectedItem is TAc && addressScreen.spinnerAssembly.selectedItemPosition > 0) {
                // For example a selected row with ac_code "42" sends the number 42.
                formJSON.put("AC_NO", Integer.parseInt((addressScreen.spinnerAssembly.selectedItem as TAc).ac_code))
            } else if ((addressScreen.spinnerState.selectedItem as TState?) != null && (addressScreen.spinnerState.selectedItem as TState).state_code.equals("U01", ignoreCase = true)) {
                formJSON.put("AC_NO", 1)
            } else {
                formJSON.put("AC_NO", 0)
            }


            // The English first name is sent untrimmed, while the last names below are trimmed.
            formJSON.put("FMNAME_EN", "" + applicantScreen.edtNameOfApplicant.getText()
                .toString())

            formJSON.put("FMNAME_V1", "" + applicantScreen.edtNameOfApplicantInRegional.getText()
                .toString())

            // trim with it <= ' ' strips spaces and control characters at both ends, the same as
            // Java's String.trim.
            formJSON.put("LASTNAME_EN", "" + applicantScreen.edtSurnameOfApplicant.getText()
                .toString().trim {
                it <= ' '
            })

            formJSON.put("LASTNAME_V1", "" + applicantScreen.edtSurnameOfApplicantInRegional.getText()
                .toString().trim {
                it <= ' '
            })


            formJSON.put("Family_EPIC_NO", "" + relativeScreen.edtEpicOfRelativeOfApplicant.getText()
                .toString())

            formJSON.put("RLN_FMNAME_EN", "" + relativeScreen.edtNameOfRelativeOfApplicant.getText()
                .toString())


            formJSON.put("RLN_FMNAME_V1", "" + relativeScreen.edtNameOfRelativeOfApplicantInRegional.getText()
                .toString())

            // Relatives' last names are always sent empty; the relative page has no fields for
            // them.
            formJSON.put("RLN_LASTNAME_EN", "")
            formJSON.put("RLN_LASTNAME_V1", "")


            // For a single checked relation this is one letter, for example "M" for Mother.
            formJSON.put("RLN_TYPE", "" + relationType)

            formJSON.put("DOB", "" + applicantScreen.edtDOB.getText().toString())
            formJSON.put("GENDER", gender)
            // True when any of the four disability boxes is checked; the three flags below report
            // single boxes directly.
            formJSON.put("IS_DISABLE", disabilityType.isNotEmpty())
            formJSON.put("IS_LOCOMOTOR_DISABLED", photographScreen.radioCitizenLoco.isChecked())
            formJSON.put("IS_SPEECH_HEARING_DISABLED", photographScreen.radioCitizenDeaf.isChecked())
            formJSON.put("IS_VISUALLY_IMPAIRED", photographScreen.radioCitizenVis.isChecked())


            // Birth place fields reuse the address page's town or village, district and state.
            formJSON.put("BIRTH_VILLAGE", "" + addressScreen.edtTownVillage.getText().toString().trim { it <= ' ' })
            // BIRTH_DISRTICT_NO keeps dist_code as text, while DISTRICT_NO below sends the same
            // code parsed as an int.
            formJSON.put("BIRTH_DISRTICT_NO", "" + (addressScreen.spinnerDistrict.selectedItem as TDistrict).dist_code)
            formJSON.put("BIRTH_STATE_CODE", "" + (addressScreen.spinnerState.selectedItem as TState).state_code)

            formJSON.put("MOBILE_NO", "" + applicantScreen.edtMobileNumber.getText().toString())
            formJSON.put("EMAIL_ID", "" + applicantScreen.edtEmailId.getText().toString())


            formJSON.put("HOUSE_NO", addressScreen.edtHouseNo.getText().toString())
            formJSON.put("HOUSE_NO_V1", "" + addressScreen.edtHouseNoInRegional.getText().toString())

            formJSON.put(
                "STREET_AREA", addressScreen.edtStreetAreaLocality.getText().toString()
            )

            formJSON.put("STREET_AREA_V1", "" + addressScreen.edtStreetAreaLocalityInRegional.getText().toString())


            formJSON.put("VILLAGE", addressScreen.edtTownVillage.getText().toString()
            )
            formJSON.put("VILLAGE_V1", "" + addressScreen.edtTownVillageInRegional.getText().toString())


            formJSON.put("POST_OFFICE", addressScreen.edtPostOffice.getText().toString())

            formJSON.put("POST_OFFICE_V1", "" + addressScreen.edtPostOfficeInRegional.getText().toString())

            formJSON.put("PIN_CODE", addressScreen.edtPincode.getText().toString())


            // Parsing the placeholder's "-1" gives -1; a non-numeric dist_code throws
            // NumberFormatException, which the JSONException handler does not catch.
            formJSON.put("DISTRICT_NO", Integer.parseInt((addressScreen.spinnerDistrict.selectedItem as TDistrict).dist_code))

            formJSON.put("PASSPORT_NO", passportScreen.edtPassportNo.getText().toString().trim { it <= ' ' })

            // The passport pages collect no issue place, so an empty string is sent.
            formJSON.put("PASSPORT_ISSUE_PLACE", "")

            formJSON.put("PASSPORT_ISSUE_DATE", passportScreen.edtPassportDateOfIssue.getText().toString())

            formJSON.put("PASSPORT_EXPIRY_DATE", passportScreen.edtPassportDateOfExpiry.getText().toString())

            formJSON.put("VISA_NO", visaScreen.edtVisaNumber.getText().toString().trim { it <= ' ' })

            // Sends the visa type spinner's text; its validator has already required a position
            // above 0.
            formJSON.put("VISA_TYPE", "" + visaScreen.spinnerVisaType.selectedItem.toString())
            formJSON.put("VISA_ISSUE_DATE", visaScreen.edtVisaDateOfIssue.getText().toString())
            formJSON.put("VISA_EXPIRY_DATE", visaScreen.edtVisaDateOfExpiry.getText().toString())


            // Absence reason and date come from the abroad residence page; the reason is the same
            // word the preview showed.
            formJSON.put("ABSENT_REASON", "" + absenceDesc)
            formJSON.put("ABSENT_DATE", "" + (abroadResidenceScreen.edtOrdinaryResidenceDate.getText().toString().trim {
                it <= ' '
            }))

            formJSON.put("ABROAD_HOUSE_NO", "" + abroadResidenceScreen.edtHouseNoCurrentlyResiding.getText().toString().trim {
                it <= ' '
            })


            formJSON.put("ABROAD_STREET_AREA", "" + (abroadResidenceScreen.edtStreetAreaLocalityCurrentlyResiding.getText().toString().trim {
                it <= ' '
            }))

            formJSON.put("ABROAD_VILLAGE", "" + abroadResidenceScreen.edtTownVillageCurrentlyResiding.getText().toString().trim {
                it <= ' '
            })

            formJSON.put("ABROAD_ZIP_CODE", "" + abroadResidenceScreen.edtZipCodeCurrentlyResiding.getText().toString().trim {
                it <= ' '
            })

            formJSON.put("ABROAD_STATE", "" + abroadResidenceScreen.edtStateCurrentlyResiding.getText().toString().trim {
                it <= ' '
            })

            formJSON.put("ABROAD_COUNTRY", "" + abroadResidenceScreen.edtCountryCurrentlyResiding.getText().toString().trim {
                it <= ' '
            })
            // No earlier enrolment is asked for on these pages, so the previous-EPIC fields are
            // sent as false, empty strings and 0.
            formJSON.put("PREV_EPIC_EXISTS", false)
            formJSON.put("PREV_EPIC_NO", "")
            formJSON.put("PREV_STATE_CODE", "")
            formJSON.put("PREV_AC_NO", 0)
            formJSON.put("PREV_PLACE", "")
            formJSON.put("PREV_EPIC_ISSUE_DATE", "")

            // The declaration place is sent trimmed.
            formJSON.put("APPLICANT_PLACE", "" + declarationScreen.edtMyPlace.getText().toString().trim())
            // The date is taken again at submit time rather than read from the declaration label
            // filled in onCreate.
            formJSON.put("APPLICANT_DATE", "" + Utils.getCurrentDate())

            // Both strings are non-empty once the photograph and passport pages have passed their
            // checks; a null would be sent as the text null.
            formJSON.put("APPLICANT_PHOTO_string", "" + photographScreen.base64Image)
            formJSON.put("applicant_passport_string", "" + passportScreen.base64Image)

         } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The request body is this map, holding the JSONObject under formJson and the type under
        // formType.
        val finalJSON = java.util.HashMap<String, Any?>()
        finalJSON["formJson"] = formJSON
        finalJSON["formType"] = "form6a"

        // The Gson text is only printed to standard output; the call below receives the map
        // itself.
        val g = Gson()
        val json = g.toJson(finalJSON)
        System.out.println(json)


        try {
            // A separate Retrofit client for this call, built from
            // ApiClientForms.getNVSPRegistration; a null instance makes the !! throw, which the
            // outer catch prints.
            val restClient = ApiClientForms.getNVSPRegistration()!!
                .create(RestClientForms::class.java)

            // Sends the token stored under AUTHENTICATION_TOKEN in preferences together with the
            // wrapped form.
            val call = restClient.submitNewVoterRegistrationWithToken(
                "YOUR_API_KEY",
                PreferenceHelper.getStringPreference(context(), "AUTHENTICATION_TOKEN"),
                finalJSON
            )
            // CallbackWithRetry is given the same call and the context; only onResponse is
            // overridden here.
            call.enqueue(object :
                CallbackWithRetry<NewVoterRegistrationResponse?>(call, context()) {
                override fun onResponse(
                    call: Call<NewVoterRegistrationResponse?>?,
                    response: Response<NewVoterRegistrationResponse?>
                ) {
                    // Hides the progress dialog before inspecting the response, so it goes away on
                    // success, refusal and error bodies alike.
                    hideProgressDialog()
                    if (response.body() != null) {
                        // A body with success set counts as accepted; its reference number goes
                        // into the message and the summary saved below.
                        if (response.body()!!.getSuccess()) {
                            val date = Utils.getCurrentDate()
                            // The complaint_status_success_message format string gets the current
                            // date, the reference number and an empty third argument.
                            val message = java.lang.String.format(
                                resources.getString(R.string.complaint_status_success_message),
                                date,
                                response.body()!!
                                    .getRefno(), ""
                            )
                            Utils.showResultDialog(
                                context(),
                                true,
                                resources.getDrawable(R.drawable.success_icon),
                                resources.getString(R.string.thank_you),
                                message,
                                "OK"
                            )
                            // Saving the summary is best effort: any exception is only printed and
                            // does not change the success dialog already shown.
                            try {
                                val formRequestData: java.util.HashMap<String, Any> = java.util.HashMap()

                                // form_id 2 and form_type Form6A identify this form in the saved
                                // summary.
                                formRequestData.put("form_id", 2)
                                formRequestData.put("FNAME_EN", "" + formJSON.optString("FMNAME_EN"))

                                formRequestData.put(
                                    "LASTNAME_EN", "" + formJSON.optString("LASTNAME_EN")
                                )

                                formRequestData.put("GENDER", "" + formJSON.optString("GENDER"))
                                formRequestData.put(
                                    "EMAIL_ID", "" + formJSON.optString("EMAIL_ID")
                                )
                                formRequestData.put("MOBILE_NO", formJSON.optString("MOBILE_NO"))

                                // A DOB that is blank after trimming is stored as an empty string;
                                // otherwise the untrimmed value is kept.
                                if (!formJSON.optString("DOB").trim { it <= ' ' }.isEmpty()) {
                                    formRequestData.put("DOB", formJSON.optString("DOB"))
                                } else formRequestData["DOB"] = ""



                                formRequestData.put("ST_CODE", formJSON.optString("ST_CODE"))
                                // optInt reads the numbers put into formJSON, giving 0 if a key is
                                // absent or not numeric.
                                formRequestData.put("DISTRICT_NO", formJSON.optInt("DISTRICT_NO"))
                                formRequestData.put("AC_NO", formJSON.optInt("AC_NO"))
                                // PREV_EPIC_NO is always the empty string in this form, so EPIC_NO
                                // is saved empty.
                                formRequestData.put("EPIC_NO", "" + formJSON.optString("PREV_EPIC_NO"))
                                formRequestData.put("remarks", "Form 6A")
                                formRequestData.put("RefNo", "" + response.body()!!.getRefno())
                                formRequestData.put("platform", "android")
                                // The current time in milliseconds serves as the summary's local
                                // id.
                                formRequestData.put("localId", System.currentTimeMillis())
                                formRequestData.put("form_type", "Form6A")
                                // This save uses the preference stored under token, a different
                                // key from the AUTHENTICATION_TOKEN sent with the form.
                                FormsMethod.saveFormDetailsOnServer(
                                    context(),
                                    formRequestData,
                                    PreferenceHelper.getStringPreference(
                                        this@OverseasVoterRegistration, "token"
                                    )
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Logs the form_6a event with FORM6a as item id and Form6a as item
                            // name, only after an accepted submit.
                            if (analytics != null) {
                                val bundle = Bundle()
                                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "FORM6a")
                                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Form6a")
                                analytics!!.logEvent("form_6a", bundle)
                            }
                        } else {
                            // A body without success means the server refused the form; its msg is
                            // shown as a toast and nothing is saved.
                            showToast("" + response.body()!!.getMsg())
                        }
                    } else {
                        // Without a body, the error body is parsed as JSON and its errorMessage
                        // shown; an unreadable body, invalid JSON or a missing key is only
                        // printed.
                        try {
                            val error = response.errorBody()!!.string()
                            val errorJson: JSONObject = JSONObject(error)
                            showToastMessage(errorJson.getString("errorMessage"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
        } catch (e: Exception) {
            // Exceptions while building the client or enqueueing the call are only printed here.
            e.printStackTrace()
        }
    }

    /**
     * Passing null to removeCallbacksAndMessages removes every queued callback and message on the
     * handler, whatever its token.
     */
    fun clearAll() {
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Starts DownloadService with the PDF's download link and file name as extras; it runs from
     * the granted branch of request code 101 while pendingDownload is set.
     */
    fun downloadAgeDeclaration() {
        val downloadIntent = Intent(context(), DownloadService::class.java)
        downloadIntent.putExtra("downloadUrl", "https://downloads.example/img/Age_Declaration_Form_english.pdf")
        downloadIntent.putExtra("fileName", "Age_Declaration_Form_english.pdf")
        startService(downloadIntent)
    }


    /**
     * Handles three request codes; the CropImage pick-permission check is a separate if, so it is
     * tested independently of the 2011 and 101 chain below.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE) {
            // Resumes the crop that onActivityResult parked in imageUri; a denial or a missing Uri
            // ends with a toast and no crop.
            if (imageUri != null && grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCrop(imageUri!!)
            } else {
                Toast.makeText(
                    context(), "Cancelling because Storage permissions are not granted", Toast.LENGTH_LONG
                ).show()
            }
        }
        // Request 2011 comes from onSelectImageClick; once granted, the CropImage chooser opens.
        if (requestCode == 2011) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CropImage.startPickImageActivity(context() as Activity)
            } else {
                Toast.makeText(
                    context(), "Cancelling because Camera permissions are not granted", Toast.LENGTH_LONG
                ).show()
            }
        } else if (requestCode == 101) {
            // Request 101 resumes the age-declaration download only while pendingDownload is set.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (pendingDownload) downloadAgeDeclaration()
            } else {
                Toast.makeText(
                    context(), "Cancelling because Camera permissions are not granted", Toast.LENGTH_LONG
                ).show()
                pendingDownload = false
            }
        }

    }


    /**
     * Drives the older CropImage flow: the chooser result may need the storage permission first,
     * then the crop activity runs, and its result takes the same encoding path as onImagePicked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {
            // This local imageUri shadows the field, which is why the field is written through
            // this.imageUri when the crop has to wait for permission.
            val imageUri: Uri = CropImage.getPickImageResultUri(this, data)
            // reading the picked image may still need the storage permission
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                this.imageUri = imageUri
                requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE
                )
            } else {
                startCrop(imageUri)

            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Read before checking the result code, so the error branch below can reach it.
            val result: CropImage.ActivityResult? = CropImage.getActivityResult(data)
            if (resultCode == RESULT_OK) {
                // An OK crop result is assumed to be present; a null result makes the !! throw.
                imageUri = result!!.getUri()

                val file = File(Utils.getRealPathFromURI(imageUri, context())!!)
                filePath = file.absolutePath.toString()



                // Same label handling as onImagePicked: only the passport label is updated,
                // showing the name from the last slash on.
                passportScreen.selectedFilePathView?.apply {
                    visibility = View.VISIBLE
                    text = filePath.substring(filePath.lastIndexOf("/"))
                }
                processSelectedImage(filePath, file)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result!!.getError()
            }
        }
    }

    /**
     * The crop result comes back to onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    fun startCrop(imageUri: Uri) {
        CropImage.activity(imageUri).start(this)
    }

    /**
     * Formats the shared calendar as day/month/year with two-digit padding and a one-based month;
     * DAY_OF_MONTH 5, MONTH 2 and YEAR 2001 give 05/03/2001, and %02d leaves four-digit years
     * whole.
     */
    fun updateDateField() {
        val dateText = String.format("%02d", calendar[Calendar.DAY_OF_MONTH]) + "/" +
                String.format("%02d", calendar[Calendar.MONTH] + 1) + "/" +
                String.format("%02d", calendar[Calendar.YEAR])
        // Maps dateFieldId to its EditText on the matching holder; an unmapped id, including the
        // initial -1, returns without writing.
        val dateField: EditText = when (dateFieldId) {
            R.id.edtDOB -> applicantScreen.edtDOB
            R.id.edtOrdinaryResidenceDate -> abroadResidenceScreen.edtOrdinaryResidenceDate
            R.id.edtPassportDateOfIssue -> passportScreen.edtPassportDateOfIssue
            R.id.edtPassportDateOfExpiry -> passportScreen.edtPassportDateOfExpiry
            R.id.edtVisaDateOfIssue -> visaScreen.edtVisaDateOfIssue
            R.id.edtVisaDateOfExpiry -> visaScreen.edtVisaDateOfExpiry
            R.id.edtResidingAtTheAddress -> declarationScreen.edtResidingAtTheAddress
            else -> return
        }
        dateField.setText(dateText)
    }

    /**
     * Pages back while past the first page; on the first page it shows
     * Utils.showConfirmationDialog instead of calling super, so the activity is not finished here.
     */
    override fun onBackPressed() {
        if (viewFlipper.displayedChild > 0) {
            decrementPage()
            viewFlipper.showPrevious()
        } else {
            Utils.showConfirmationDialog(context(), getString(R.string.are_sure_to_go_back))
        }
    }

    /**
     * Releases the activity's own ButterKnife bindings and drops queued handler work after
     * super.onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        // unbinder is null only if onCreate never reached ButterKnife.bind(this).
        if (unbinder != null)
            unbinder!!.unbind()
        clearAll()
    }

    override fun onTimerStart() {

    }

    /**
     * The text is written only while a preview has bound timerText; before the first preview the
     * call does nothing.
     */
    override fun onTimerTextChange(text: String) {
        timerText?.text = "" + text
    }

    /**
     * When the countdown ends the preview closes without submitting, and the inputs stay as they
     * were.
     */
    override fun onTimerComplete() {
        previewPopup?.dismiss()
        clearAll()
    }

    /**
     * Holder for the passport page: its views come from ButterKnife.bind(holder, screenLayout00),
     * its label is armed by the address-proof click, and processSelectedImage fills base64Image
     * and the thumbnail.
     */
    class IncludeLayoutScreen00 {
        var context: Context
        /**
         * Armed with tvAddressProofFilePath by the address-proof click and set back to null once
         * processSelectedImage has stored the image.
         */
        var selectedFilePathView: TextView? = null

        @BindView(R.id.ageViewDigiAddress)
        lateinit var ageViewDigiAddress: LinearLayout

        @BindView(R.id.addressProofView)
        lateinit var addressProofView: LinearLayout

        @BindView(R.id.addressImageVisibility)
        lateinit var addressImageVisibility: LinearLayout

        @BindView(R.id.edtPassportNo)
        lateinit var edtPassportNo: EditText

        @BindView(R.id.edtPassportDateOfIssue)
        lateinit var edtPassportDateOfIssue: EditText

        @BindView(R.id.edtPassportDateOfExpiry)
        lateinit var edtPassportDateOfExpiry: EditText

        @BindView(R.id.imageAddressPhotograph)
        lateinit var imageAddressPhotograph: ImageView

        @BindView(R.id.tvAddressProofFilePath)
        lateinit var tvAddressProofFilePath: TextView

        @BindView(R.id.tv_preview_passport)
        lateinit var tvPreviewPassport: TextView

        /**
         * Base64 text of the compressed passport image; isValid requires it, and the preview and
         * submitForm read it.
         */
        var base64Image: String? = null

        constructor(context: Context) {
            this.context = context
        }

        /**
         * Reading this has side effects: the first failing check sets an error and focus on its
         * field or shows a toast, then returns false. The order is passport number, its pattern,
         * issue date, expiry date, then a stored image.
         */
        val isValid: Boolean
            get() {
                // Blank after trimming counts as empty, so a number made only of spaces is
                // rejected here.
                if (TextUtils.isEmpty(edtPassportNo.text.toString().trim())) {
                    edtPassportNo.error = context.getString(R.string.please_enter_passport)
                    edtPassportNo.requestFocus()
                    return false
                } else if (!Utils.checkPassportPattern(edtPassportNo.text.toString().trim())) {
                    edtPassportNo.error = context.getString(R.string.please_enter_valid_passport_no)
                    edtPassportNo.requestFocus()
                    return false
                }else if (TextUtils.isEmpty(edtPassportDateOfIssue.text.toString() . trim ())) {
                edtPassportDateOfIssue.error = context.getString(R.string.please_enter_date_of_issue)
                edtPassportDateOfIssue.requestFocus()
                return false
            }
            else if (TextUtils.isEmpty(edtPassportDateOfExpiry.text.toString() . trim ())) {
                edtPassportDateOfExpiry.error = context.getString(R.string.please_enter_date_of_expiry)
                edtPassportDateOfExpiry.requestFocus()
                return false
            }else if (base64Image?.trim().isNullOrEmpty()) {
                    (context as BaseActivity?)!!.showToastMessage(context.getString(R.string.please_select_passport_proof))
                    return false
                }
                return true
            }
    }

    /**
     * Holder for the visa page, bound to screenLayout01; submitForm sends its number trimmed, its
     * dates as typed and its type as the spinner text.
     */
    class IncludeLayoutScreen01 {
        var context: Context

        @BindView(R.id.edtVisaNumber)
        lateinit var edtVisaNumber: EditText

        @BindView(R.id.edtVisaDateOfIssue)
        lateinit var edtVisaDateOfIssue: EditText

        @BindView(R.id.edtVisaDateOfExpiry)
        lateinit var edtVisaDateOfExpiry: EditText

        /**
         * Position 0 of this spinner counts as nothing chosen.
         */
        @BindView(R.id.spinnerVisaType)
        lateinit var spinnerVisaType: AppCompatSpinner
        
        constructor(context: Context) {
            this.context = context
        }

        /**
         * Presence checks come first: number, issue date, expiry date and a type above position 0;
         * the number's pattern is checked last, so a malformed number is reported only once
         * everything else on the page is filled.
         */
        val isValid: Boolean
            get() {
                if (TextUtils.isEmpty(edtVisaNumber.text.toString().trim())) {
                    edtVisaNumber.error = context.getString(R.string.please_enter_visa_no)
                    edtVisaNumber.requestFocus()
                    return false
                }
                else if (TextUtils.isEmpty(edtVisaDateOfIssue.text.toString() . trim ())) {
                edtVisaDateOfIssue.error = context.getString(R.string.please_enter_date_of_issue)
                edtVisaDateOfIssue.requestFocus()
                return false
            }
            else if (TextUtils.isEmpty(edtVisaDateOfExpiry.text.toString() . trim ())) {
                edtVisaDateOfExpiry.error = context.getString(R.string.please_enter_date_of_expiry)
                edtVisaDateOfExpiry.requestFocus()
                return false
            }
                else if (spinnerVisaType.selectedItemPosition <= 0) {
                    (context as BaseActivity?)!!.showToastMessage(context.getString(R.string.please_select_visa_type))
                    return false
                }else if (!FormValidations.checkAbroadVisaNoPattern(edtVisaNumber.text.toString().trim())) {
                    // Reached only after all presence checks pass, when the trimmed number fails
                    // the abroad visa pattern.
                    edtVisaNumber.error = context.getString(R.string.please_enter_visa_no_valid)
                    edtVisaNumber.requestFocus()
                    return false
                }
                return true
            }
    }

    /**
     * Holder for the applicant page, bound to screenLayout02; its state spinner shares one adapter
     * with the address page's state spinner.
     */
    class IncludeLayoutScreen02 {
        var context: Context

        /**
         * Selection here goes through the applicant listener in setupSpinnerListeners, which may
         * change stateCode.
         */
        @BindView(R.id.spinnerState)
        lateinit var spinnerState: AppCompatSpinner

        @BindView(R.id.edtDOB)
        lateinit var edtDOB: EditText

        @BindView(R.id.edtNameOfApplicant)
        lateinit var edtNameOfApplicant: EditText

        @BindView(R.id.edtNameOfApplicantInRegional)
        lateinit var edtNameOfApplicantInRegional: EditText

        @BindView(R.id.edtSurnameOfApplicant)
        lateinit var edtSurnameOfApplicant: EditText

        @BindView(R.id.edtSurnameOfApplicantInRegional)
        lateinit var edtSurnameOfApplicantInRegional: EditText

        @BindView(R.id.radioButtonMale)
        lateinit var radioButtonMale: RadioButton

        @BindView(R.id.radioButtonFemale)
        lateinit var radioButtonFemale: RadioButton

        @BindView(R.id.radioButtonOther)
        lateinit var radioButtonOther: RadioButton

        @BindView(R.id.edtMobileNumber)
        lateinit var edtMobileNumber: EditText

        @BindView(R.id.edtEmailId)
        lateinit var edtEmailId: EditText

        constructor(context: Context) {
            this.context = context
        }

        /**
         * Checks state, date of birth, name and its regional twin, the regional surname only when
         * a surname is given, name patterns, mobile presence, pattern and length, and the email
         * only when one is given; the first failure marks its field or toasts and returns false.
         */
        val isValid: Boolean
            get() {
                // The placeholder row is detected by its text, the same "Select State" label
                // loadStates writes into row 0.
                if ((spinnerState != null) && (spinnerState.selectedItem != null) && spinnerState.selectedItem.toString().equals("Select State", ignoreCase = true)) {
                    (context as BaseActivity?)!!.showToastMessage(context.getString(R.string.please_select_state))
                    return false
                } else
                if (TextUtils.isEmpty(edtDOB.getText().toString() . trim ())) {
                    edtDOB.error = "" + context.getString(R.string.please_enter_dob)
                    edtDOB.requestFocus()
                    return false
                } else if (TextUtils.isEmpty(edtNameOfApplicant.text.toString().trim())) {
                    edtNameOfApplicant.error = "" + context.getString(R.string.please_enter_name)
                    edtNameOfApplicant.requestFocus()
                    return false
                } else if (TextUtils.isEmpty(edtNameOfApplicantInRegional.text.toString().trim())) {
                    (context as BaseActivity?)!!.showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                    return false
                }
                else if (!TextUtils.isEmpty(edtSurnameOfApplicant.text.toString().trim()) &&
                    TextUtils.isEmpty(edtSurnameOfApplicantInRegional.text.toString().trim())) {
                    (context as BaseActivity?)!!.showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                    return false
                }
            else if (!FormValidations.checkNameENPattern(edtNameOfApplicant.text.toString().trim())) {
                    edtNameOfApplicant.error = "" + context.getString(R.string.please_enter_valid_name)
                    edtNameOfApplicant.requestFocus()
                    return false
                }
                else if (!FormValidations.checkNameInRegionalPattern(edtNameOfApplicantInRegional.text.toString().trim())) {
                    edtNameOfApplicantInRegional.error = "" + context.getString(R.string.please_click_on_in_regional_box_valid)
                    edtNameOfApplicantInRegional.requestFocus()
                    return false
                }
                else if (TextUtils.isEmpty(edtMobileNumber.text.toString().trim())) {
                    edtMobileNumber.error = "" + context.getString(R.string.please_enter_mobile)
                    edtMobileNumber.requestFocus()
                    return false
                } else if (!Utils.checkMobilePattern(edtMobileNumber.text.toString().trim())) {
                    edtMobileNumber.error = "" + context.getString(R.string.please_enter_valid_mobile)
                    edtMobileNumber.requestFocus()
                    return false
                }
                else if (edtMobileNumber.text.toString().length < 10) {
                    // Reached when the untrimmed text is shorter than 10 characters although it
                    // passed checkMobilePattern; a 9-character entry fails here.
                    edtMobileNumber.error = "" + context.getString(R.string.please_enter_valid_number)
                    edtMobileNumber.requestFocus()
                    return false
                }
                else if ((!TextUtils.isEmpty(edtEmailId.text.toString().trim()) && !Utils.checkEmailPattern(edtEmailId.text.toString().trim()))) {
                    edtEmailId.error = "" + context.getString(R.string.please_enter_valid_email)
                    edtEmailId.requestFocus()
                    return false
                }
                return true
            }
    }

    /**
     * Holder for the photograph page, bound to screenLayout03; it holds the applicant photo and
     * the disability checkboxes that submitForm turns into the IS_ flags.
     */
    class IncludeLayoutScreen03 {
        var context: Context
        /**
         * Armed with tvPhotographFilePath by the photograph click; processSelectedImage tests it
         * before the passport holder's label.
         */
        var selectedFilePathView: TextView? = null

        @BindView(R.id.photographProofView)
        lateinit var photographProofView: LinearLayout

        @BindView(R.id.imageProfilePhotograph)
        lateinit var imageProfilePhotograph: ImageView

        @BindView(R.id.radioCitizenLoco)
        lateinit var radioCitizenLoco: CheckBox

        @BindView(R.id.radioCitizenVis)
        lateinit var radioCitizenVis: CheckBox

        @BindView(
            R.id.radioCitizenVisOther
        )
        lateinit var radioCitizenVisOther: CheckBox

        @BindView(R.id.radioCitizenDeaf)
        lateinit var radioCitizenDeaf: CheckBox

        @BindView(R.id.tvPhotographFilePath)
        lateinit var tvPhotographFilePath: TextView

        /**
         * Base64 text of the compressed photograph, required by isValid and sent as
         * APPLICANT_PHOTO_string.
         */
        var base64Image: String? = null

        constructor(context: Context) {
            this.context = context
        }

        /**
         * Only a stored photograph is required; the disability boxes may all stay unchecked.
         */
        val isValid: Boolean
            get() {
                if (base64Image?.trim().isNullOrEmpty()) {
                    (context as BaseActivity?)!!.showToastMessage(context.getString(R.string.please_select_your_photo))
                    return false
                }
                return true
            }
    }

    /**
     * Holder for the relative page, bound to screenLayout04; the husband option's visibility is
     * set from the applicant's gender when Next leaves this page.
     */
    class IncludeLayoutScreen04 {
        var context: Context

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

        @BindView(
            R.id.radioCitizeOther
        )
        lateinit var radioCitizeOther: RadioButton

        @BindView(R.id.edtNameOfRelativeOfApplicant)
        lateinit var edtNameOfRelativeOfApplicant: EditText

        @BindView(R.id.edtNameOfRelativeOfApplicantInRegional)
        lateinit var edtNameOfRelativeOfApplicantInRegional: EditText

        @BindView(R.id.edtEpicOfRelativeOfApplicant)
        lateinit var edtEpicOfRelativeOfApplicant: EditText

        constructor(context: Context) {
            this.context = context
        }

        /**
         * Requires the relative's name and its regional twin; the EPIC number and relation buttons
         * are not checked here.
         */
        val isValid: Boolean
            get() {
                if (TextUtils.isEmpty(edtNameOfRelativeOfApplicant.text.toString().trim())) {
                    edtNameOfRelativeOfApplicant.error = context.getString(R.string.please_enter_name_of_relative)
                    edtNameOfRelativeOfApplicant.requestFocus()
                    return false
                } else if (TextUtils.isEmpty(edtNameOfRelativeOfApplicantInRegional.text.toString().trim())) {
                    (context as BaseActivity?)!!.showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                    return false
                }
                return true
            }
    }

    /**
     * Holder for the address page, bound to screenLayout05; its state, district and assembly
     * spinners form the cascade wired in setupSpinnerListeners and supply the codes submitForm
     * sends.
     */
    class IncludeLayoutScreen05 {
        var context: Context

        @BindView(R.id.edtHouseNo)
        lateinit var edtHouseNo: EditText

        @BindView(R.id.edtHouseNoInRegional)
        lateinit var edtHouseNoInRegional: EditText

        @BindView(R.id.edtStreetAreaLocality)
        lateinit var edtStreetAreaLocality: EditText

        @BindView(R.id.edtStreetAreaLocalityInRegional)
        lateinit var edtStreetAreaLocalityInRegional: EditText

        @BindView(R.id.edtTownVillage)
        lateinit var edtTownVillage: EditText

        @BindView(R.id.edtTownVillageInRegional)
        lateinit var edtTownVillageInRegional: EditText

        @BindView(R.id.edtPostOffice)
        lateinit var edtPostOffice: EditText

        @BindView(R.id.edtPostOfficeInRegional)
        lateinit var edtPostOfficeInRegional: EditText

        @BindView(R.id.edtPincode)
        lateinit var edtPincode: EditText

        /**
         * Shares its adapter with the applicant page's state spinner; choosing a row here reloads
         * the districts.
         */
        @BindView(R.id.spinnerState)
        lateinit var spinnerState: AppCompatSpinner

        @BindView(R.id.spinnerDistrict)
        lateinit var spinnerDistrict: AppCompatSpinner

        @BindView(R.id.spinnerAssembly)
        lateinit var spinnerAssembly: AppCompatSpinner

        @BindView(R.id.areaTypeSpinner)
        lateinit var areaTypeSpinner: AppCompatSpinner

        constructor(context: Context) {
            this.context = context
        }

        /**
         * Checks each English field and its regional twin in pairs, then the pincode, an area type
         * above position 0 and a real state, and only then the patterns; the first failure marks
         * its field or toasts and returns false.
         */
        val isValid: Boolean
            get() {
                if (TextUtils.isEmpty(edtHouseNo.text.toString().trim())) {
                    edtHouseNo.error = context.getString(R.string.please_enter_house_no)
                    edtHouseNo.requestFocus()
                    return false
                } else if (TextUtils.isEmpty(edtHouseNoInRegional.text.toString().trim())) {
                    (context as BaseActivity?)!!.showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                    return false
                } else if (TextUtils.isEmpty(edtStreetAreaLocality.text.toString().trim())) {
                    edtStreetAreaLocality.error = context.getString(R.string.please_enter_locality)
                    edtStreetAreaLocality.requestFocus()
                    return false
                } else if (TextUtils.isEmpty(edtStreetAreaLocalityInRegional.text.toString().trim())) {
                    (context as BaseActivity?)!!.showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                    return false
                } else if (TextUtils.isEmpty(edtTownVillage.text.toString().trim())) {
                    edtTownVillage.error = context.getString(R.string.please_enter_town_village)
                    edtTownVillage.requestFocus()
                    return false
                } else if (TextUtils.isEmpty(edtTownVillageInRegional.text.toString().trim())) {
                    (context as BaseActivity?)!!.showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                    return false
                } else if (TextUtils.isEmpty(edtPostOffice.text.toString().trim())) {
                    edtPostOffice.error = context.getString(R.string.please_enter_post_office)
                    edtPostOffice.requestFocus()
                    return false
                } else if (TextUtils.isEmpty(edtPostOfficeInRegional.text.toString().trim())) {
                    (context as BaseActivity?)!!.showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                    return false
                } else if (TextUtils.isEmpty(edtPincode.text.toString().trim())) {
                    edtPincode.error = context.getString(R.string.please_enter_pincode)
                    edtPincode.requestFocus()
                    return false
                } else if (edtPincode.text.toString().length != 6) {
                    // Length is taken from the untrimmed text, so exactly six characters are
                    // required; "11000" has five and fails.
                    edtPincode.error = context.getString(R.string.please_enter_valid_pincode)
                    edtPincode.requestFocus()
                    return false
                } else if (areaTypeSpinner.selectedItemPosition <= 0) {
                    (context as BaseActivity?)!!.showToastMessage(context.getString(R.string.area_type))
                    return false
                } else if (spinnerState != null && spinnerState.selectedItem != null && spinnerState.selectedItem.toString().equals("Select State", ignoreCase = true)) {
                    (context as BaseActivity?)!!.showToastMessage(context.getString(R.string.please_select_state))
                    return false
                } else if (spinnerState != null && spinnerState.selectedItem != null) {
                    // Pattern checks run only when a district past row 0 is selected and the
                    // district adapter is missing, empty or does not start with a String row.
                    // Otherwise the district prompt is shown.
                    if (spinnerDistrict != null && spinnerDistrict.selectedItemPosition > 0 && (spinnerDistrict.adapter == null ||
                                spinnerDistrict.adapter.count <= 0 ||
                                spinnerDistrict.adapter.getItem(0) !is String)) {
                        // Patterns are checked in the same order as the presence checks, each
                        // English field before its regional twin.
                        if (!FormValidations.checkHouseNoPattern(edtHouseNo.text.toString().trim())) {
                            edtHouseNo.error = context.getString(R.string.please_enter_house_no_valid)
                            edtHouseNo.requestFocus()
                            return false
                        } else if (!FormValidations.checkHouseNoInRegionalPattern(edtHouseNoInRegional.text.toString().trim())) {
                            edtHouseNoInRegional.error = context.getString(R.string.please_click_on_in_regional_box_valid)
                            edtHouseNoInRegional.requestFocus()
                            return false
                        } else if (!FormValidations.checkStreetAreaPattern(edtStreetAreaLocality.text.toString().trim())) {
                            edtStreetAreaLocality.error = context.getString(R.string.please_enter_locality_valid)
                            edtStreetAreaLocality.requestFocus()
                            return false
                        } else if (!FormValidations.checkStreetAreaInRegionalPattern(edtStreetAreaLocalityInRegional.text.toString().trim())) {
                            edtStreetAreaLocalityInRegional.error = context.getString(R.string.please_click_on_in_regional_box_valid)
                            edtStreetAreaLocalityInRegional.requestFocus()
                            return false
                        } else if (!FormValidations.checkVillagePattern(edtTownVillage.text.toString().trim())) {
                            edtTownVillage.error = context.getString(R.string.please_enter_town_village_valid)
                            edtTownVillage.requestFocus()
                            return false
                        } else if (!FormValidations.checkVillageInRegionalPattern(edtTownVillageInRegional.text.toString().trim())) {
                            edtTownVillageInRegional.error = context.getString(R.string.please_click_on_in_regional_box_valid)
                            edtTownVillageInRegional.requestFocus()
                            return false
                        } else if (!FormValidations.checkPostOfficePattern(edtPostOffice.text.toString().trim())) {
                            edtPostOffice.error = context.getString(R.string.please_enter_post_office_valid)
                            edtPostOffice.requestFocus()
                            return false
                        } else if (!FormValidations.checkPostOfficeInRegionalPattern(edtPostOfficeInRegional.text.toString().trim())) {
                            edtPostOfficeInRegional.error = context.getString(R.string.please_click_on_in_regional_box_valid)
                            edtPostOfficeInRegional.requestFocus()
                            return false
                        }
                        // Every pattern matched, so the page is accepted.
                        return true
                    }
                    (context as BaseActivity?)!!.showToastMessage(context.getString(R.string.please_select_district))
                    // A real state is selected, but the district condition above was not met.
                    return false
                }
                (context as BaseActivity?)!!.showToastMessage(context.getString(R.string.please_select_state))
                // Reached only when the state spinner has no selected item at all.
                return false
            }
    }

    /**
     * Holder for the declaration page, bound to screenLayout07; onCreate fills edtDate, Next on
     * the abroad residence page copies the applicant name into edtName, and
     * edtResidingAtTheAddress is set through the date picker capped at today.
     */
    class IncludeLayoutScreen07 {
        var context: Context

        @BindView(R.id.declarationText)
        lateinit var declarationText: TextView

        @BindView(R.id.edtName)
        lateinit var edtName: EditText

        @BindView(R.id.edtResidingAtTheAddress)
        lateinit var edtResidingAtTheAddress: EditText

        @BindView(R.id.edtMyPlace)
        lateinit var edtMyPlace: EditText

        /**
         * Holds "Date " followed by the current date, written once in onCreate.
         */
        @BindView(R.id.edtDate)
        lateinit var edtDate: TextView

        constructor(context: Context) {
            this.context = context
        }

        val isValid: Boolean
            get() {
                return true
            }
    }

    /**
     * Holder for the abroad residence page, bound to screenLayout06; its reason buttons and
     * address fields become the ABSENT_ and ABROAD_ keys in submitForm.
     */
    class IncludeLayoutScreen06 {
        var context: Context

        @BindView(R.id.radioButtonEmployment)
        lateinit var radioButtonEmployment: RadioButton

        @BindView(R.id.radioButtonEducation)
        lateinit var radioButtonEducation: RadioButton

        @BindView(
            R.id.radioButtonOther
        )
        lateinit var radioButtonOther: RadioButton

        @BindView(R.id.edtOrdinaryResidenceDate)
        lateinit var edtOrdinaryResidenceDate: EditText

        @BindView(R.id.edtHouseNoCurrentlyResiding)
        lateinit var edtHouseNoCurrentlyResiding: EditText

        @BindView(R.id.edtStreetAreaLocalityCurrentlyResiding)
        lateinit var edtStreetAreaLocalityCurrentlyResiding: EditText

        @BindView(R.id.edtTownVillageCurrentlyResiding)
        lateinit var edtTownVillageCurrentlyResiding: EditText

        @BindView(R.id.edtZipCodeCurrentlyResiding)
        lateinit var edtZipCodeCurrentlyResiding: EditText

        @BindView(R.id.edtStateCurrentlyResiding)
        lateinit var edtStateCurrentlyResiding: EditText

        @BindView(R.id.edtCountryCurrentlyResiding)
        lateinit var edtCountryCurrentlyResiding: EditText


        constructor(context: Context) {
            this.context = context
        }

        /**
         * Checks the residence date, then presence of house, street, town, state, country and zip
         * code, then the patterns; the zip code's presence is tested after state and country, and
         * the first failure returns false.
         */
        val isValid: Boolean
            get() {
                // The residence date is set only through the date picker capped at today.
                if (TextUtils.isEmpty(edtOrdinaryResidenceDate.text.toString().trim())) {
                    edtOrdinaryResidenceDate.error = context.getString(R.string.please_enter_date)
                    edtOrdinaryResidenceDate.requestFocus()
                    return false
                }
                // Presence is judged on the trimmed text, so fields of only spaces are rejected.
                if (TextUtils.isEmpty(edtHouseNoCurrentlyResiding.text.toString().trim())) {
                    edtHouseNoCurrentlyResiding.error = context.getString(R.string.please_enter_house_no)
                    edtHouseNoCurrentlyResiding.requestFocus()
                    return false
                } else
                if (TextUtils.isEmpty(edtStreetAreaLocalityCurrentlyResiding.text.toString().trim())) {
                    edtStreetAreaLocalityCurrentlyResiding.error = context.getString(R.string.please_enter_locality)
                    edtStreetAreaLocalityCurrentlyResiding.requestFocus()
                    return false
                } else
                if (TextUtils.isEmpty(edtTownVillageCurrentlyResiding.text.toString().trim())) {
                    edtTownVillageCurrentlyResiding.error = context.getString(R.string.please_enter_town_village)
                    edtTownVillageCurrentlyResiding.requestFocus()
                    return false
                } else if (TextUtils.isEmpty(edtStateCurrentlyResiding.text.toString().trim())) {
                    edtStateCurrentlyResiding.error = context.getString(R.string.please_enter_state)
                    edtStateCurrentlyResiding.requestFocus()
                    return false
                } else if (TextUtils.isEmpty(edtCountryCurrentlyResiding.text.toString().trim())) {
                    edtCountryCurrentlyResiding.error = context.getString(R.string.please_enter_country)
                    edtCountryCurrentlyResiding.requestFocus()
                    return false
                } else if (TextUtils.isEmpty(edtZipCodeCurrentlyResiding.text.toString().trim())) {
                    edtZipCodeCurrentlyResiding.error = context.getString(R.string.please_enter_pincode)
                    edtZipCodeCurrentlyResiding.requestFocus()
                    return false
                } else if (!FormValidations.checkAbroadStatePattern(edtZipCodeCurrentlyResiding.text.toString().trim())) {
                    // Foreign postal codes differ in length and form: letters, digits, spaces and
                    // hyphens, as the abroad state takes.
                    edtZipCodeCurrentlyResiding.error = context.getString(R.string.please_enter_valid_pincode)
                    edtZipCodeCurrentlyResiding.requestFocus()
                    return false
                }
                else if (!FormValidations.checkAbroadHouseNoPattern(edtHouseNoCurrentlyResiding.text.toString().trim())) {
                    // Pattern checks run only once every field on the page is present.
                    edtHouseNoCurrentlyResiding.error = context.getString(R.string.please_enter_house_no_valid)
                    edtHouseNoCurrentlyResiding.requestFocus()
                    return false
                } else
                if (!FormValidations.checkAbroadStreetAreaPattern(edtStreetAreaLocalityCurrentlyResiding.text.toString().trim())) {
                    edtStreetAreaLocalityCurrentlyResiding.error = context.getString(R.string.please_enter_locality_valid)
                    edtStreetAreaLocalityCurrentlyResiding.requestFocus()
                    return false
                } else
                if (!FormValidations.checkAbroadVillagePattern(edtTownVillageCurrentlyResiding.text.toString().trim())) {
                    edtTownVillageCurrentlyResiding.error = context.getString(R.string.please_enter_town_village_valid)
                    edtTownVillageCurrentlyResiding.requestFocus()
                    return false
                } else if (!FormValidations.checkAbroadStatePattern(edtStateCurrentlyResiding.text.toString().trim())) {
                    edtStateCurrentlyResiding.error = context.getString(R.string.please_enter_state_valid)
                    edtStateCurrentlyResiding.requestFocus()
                    return false
                } else if (!FormValidations.checkAbroadCountryPattern(edtCountryCurrentlyResiding.text.toString().trim())) {
                    edtCountryCurrentlyResiding.error = context.getString(R.string.please_enter_country_valid)
                    edtCountryCurrentlyResiding.requestFocus()
                    return false
                }

                // No absence reason is required here; submitForm sends an empty reason when none
                // is checked.
                return true
            }
    }

    /**
     * These lists live in the companion object, so every instance of this activity shares them;
     * each loader clears and refills its own list, and the spinner adapters are built over these
     * same list objects.
     */
    companion object {
        /**
         * loadSsrYears puts a blank row at index 0, so currentYear is read from index 1.
         */
        val ssrList: MutableList<TSsr> = ArrayList<TSsr>()
        val stateList: MutableList<TState> = ArrayList()
        val districtList: MutableList<TDistrict> = ArrayList()
        val assemblyList: MutableList<TAc> = ArrayList()
    }
}

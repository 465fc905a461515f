/*
 * Walks the user through five screens held in a ViewFlipper to build an objection against an
 * electoral roll entry, then shows a preview popup and posts the request as one JSON string to a
 * form endpoint. The applicant's own record arrives as an ElectoralDetail inside the launching
 * intent and fills screen 1. The objected person's details land in screen 3: typed in, copied from
 * the applicant, fetched by EPIC number, or picked from a name search dialog. Five nested holder
 * classes carry the ButterKnife-bound views of each screen and validate them, and Next advances
 * only when the current screen's check passes. State, district and assembly spinners are filled
 * from a local database through shared companion lists, each selection reloading the level below.
 * A timer runs on the shared Handler while the preview is open, and clearAll cancels it.
 */
package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatSpinner
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentResultListener
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.dravevik.citizen.offline.db.DBClient
import com.dravevik.citizen.offline.db.TAc
import com.dravevik.citizen.offline.db.TDistrict
import com.dravevik.citizen.offline.db.TState
import com.github.drjacky.imagepicker.ImagePicker
import com.google.common.reflect.TypeToken
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.GsonBuilder
import id.zelory.compressor.Compressor
import `in`.gov.dravevik.garuda.BaseActivity
import `in`.gov.dravevik.garuda.R
import `in`.gov.dravevik.garuda.dataRepository.ApiClientForms
import `in`.gov.dravevik.garuda.dataRepository.RestClientForms
import `in`.gov.dravevik.garuda.dataRepository.serverPackage.FormAuthenticationToken
import `in`.gov.dravevik.garuda.dataRepository.serverPackage.FormsMethod
import `in`.gov.dravevik.garuda.model.formsModel.ElectoralDetail
import `in`.gov.dravevik.garuda.model.formsModel.ElectroleSearchUpdate
import `in`.gov.dravevik.garuda.model.formsModel.NewForm7Request
import `in`.gov.dravevik.garuda.model.formsModel.voterRegistrationEntity.NewVoterRegistrationResponse
import `in`.gov.dravevik.garuda.model.userModel.CdacUserModel
import `in`.gov.dravevik.garuda.ui.fragment.electors.checklist.BaseLocationActivity
import `in`.gov.dravevik.garuda.ui.fragment.electors.forms.ui.main.FragElectoralSearchReference
import `in`.gov.dravevik.garuda.utility.CallbackWithRetry
import `in`.gov.dravevik.garuda.utility.FirebaseLogger
import `in`.gov.dravevik.garuda.utility.PictureHelper
import `in`.gov.dravevik.garuda.utility.PreferenceHelper
import `in`.gov.dravevik.garuda.utility.Utils
import `in`.gov.dravevik.garuda.utility.customTimer.CustomRunnable
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

/**
 * Implements the timer callbacks to drive the countdown label and dismissal of the preview popup.
 * Implements FragmentResultListener to receive the row picked in the search dialog; the activity
 * registers itself as that listener in showSearchDialog.
 */
class Form7NewActivity : BaseLocationActivity(), OnTimerTextChangeListener,
    FragmentResultListener {

    /**
     * Counts the screens reached and is compared with viewFlipper.childCount to switch the Next
     * label to Done. It becomes 1 when onCreate calls incrementStep, and each successful Next adds
     * one. Example with five flipper children: the fifth screen gives 5 == childCount, so the
     * label reads Done.
     */
    var currentStep = 0
    var analytics: FirebaseAnalytics? = null
    var unbinder: Unbinder? = null
    /**
     * Shared by the preview countdown runnable; clearAll removes every callback and message posted
     * on it.
     */
    var handler: Handler? = null
    var timerRunnable: CustomRunnable? = null
    /**
     * Countdown label inside the preview popup; null until showPreview runs, hence the safe calls
     * in the timer callbacks.
     */
    var tvTimer: TextView? = null

    /**
     * These bound root views are used twice: as the targets for binding the holder classes, and
     * for identity comparison with viewFlipper.currentView in OnClick.
     */
    @BindView(R.id.screen1)
    lateinit var screenLayout1: View

    @BindView(R.id.screen2)
    lateinit var screenLayout2: View

    @BindView(R.id.screen3)
    lateinit var screenLayout3: View

    @BindView(R.id.screen4)
    lateinit var screenLayout4: View

    @BindView(R.id.screen5)
    lateinit var screenLayout5: View

    /**
     * Created in onCreate and bound to the matching screenLayout view. Their view fields stay null
     * until ButterKnife.bind(holder, layout) runs, so touching them earlier throws on the !!
     * operators.
     */
    lateinit var screen1: IncludeLayoutScreen1
    lateinit var screen2: IncludeLayoutScreen2
    lateinit var screen3: IncludeLayoutScreen3
    lateinit var screen4: IncludeLayoutScreen4
    lateinit var screen5: IncludeLayoutScreen5

    /**
     * Created anew on every showPreview call; dismissed on confirm, cancel, missing network or
     * timer completion.
     */
    var previewPopup: PopupWindow? = null

    @JvmField
    @BindView(R.id.ivBackward)
    var ivBackward: ImageView? = null

    @JvmField
    @BindView(R.id.viewFlipper)
    var viewFlipper: ViewFlipper? = null

    @JvmField
    @BindView(R.id.tvNext)
    var tvNext: TextView? = null


    /**
     * Set in onCreate. State code, district, AC and part numbers and the access token for every
     * request come from it, so reading it before onCreate assigns it throws.
     */
    lateinit var userModel: CdacUserModel

    /**
     * Applicant's record taken from the intent. showPreview reads it with !! throughout, so the
     * preview requires it to be non-null.
     */
    var electoralDetail: ElectoralDetail? = null
    /**
     * Record whose fields fillFieldsFromDetail copies into screen 3. It starts as the intent
     * record and is replaced by the result of an EPIC fetch. Leaving screen 2 with the second
     * deletion type resets it to electoralDetail.
     */
    var originalDetail: ElectoralDetail? = null
    /**
     * Gate for leaving screen 3. The first two deletion types set it true. The third type sets it
     * false until fetchElectoralDetails gets a response body.
     */
    var epicFetched: Boolean = false
    /**
     * Last search response with at least one result; fillFromSearchResult indexes into its result
     * list with the position returned by the dialog.
     */
    var searchResults: ElectroleSearchUpdate? = null


    /**
     * The lists and the deletion type are JVM static fields, so every instance of this activity
     * shares them and they outlive it. Each populate method clears its list before refilling it.
     * The functions only forward to members of the instance passed in, so callbacks can reach them
     * through an explicit instance.
     */
    companion object {
        @JvmField
        val stateList: MutableList<TState> = ArrayList()
        @JvmField
        val districtList: MutableList<TDistrict> = ArrayList()
        @JvmField
        val assemblyList: MutableList<TAc> = ArrayList()
        /**
         * Checked radio id from screen 2. It is -1 until populateElectoralDetails stores
         * radioButton3's id. IncludeLayoutScreen3 reads it through the companion to choose the
         * EPIC error text, because the nested class holds only a Context.
         */
        @JvmField
        var selectedDeletionType: Int = -1

        fun getAnalytics(instance: Form7NewActivity) = instance.analytics
        fun showMessage(instance: Form7NewActivity, msg: String) {
            instance.showToast(msg)
        }

        fun getSelectedDeletionType() = selectedDeletionType
        fun getPickImageLauncher(instance: Form7NewActivity) = instance.pickImageLauncher
        fun getStateList() = stateList
        fun setStateCode(instance: Form7NewActivity, code: String) {
            instance.selectedStateCode = code
        }

        fun populateAssemblyForDistrict(
            instance: Form7NewActivity,
            stateCode: String,
            distCode: String,
            spinner: Spinner
        ) = instance.populateAssemblySpinner(stateCode, distCode, spinner)

        fun setOriginalDetail(instance: Form7NewActivity, detail: ElectoralDetail) {
            instance.originalDetail = detail
        }

        fun setEpicFetched(instance: Form7NewActivity, fetched: Boolean) {
            instance.epicFetched = fetched
        }

        fun fillDetailFields(instance: Form7NewActivity) = instance.fillFieldsFromDetail()
        fun setSearchResults(instance: Form7NewActivity, response: ElectroleSearchUpdate) {
            instance.searchResults = response
        }

        fun openSearchDialog(instance: Form7NewActivity, response: ElectroleSearchUpdate) =
            instance.showSearchDialog(response)

    }


    /**
     * Order matters here. The holders must be bound before incrementStep, populateElectoralDetails
     * and the spinner setup touch their views. populateElectoralDetails must run before the user
     * model is read, because it sets selectedStateCode and the user's state code then overrides
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.form_seven_deletion)
        unbinder = ButterKnife.bind(this)
        // The no-argument Handler uses the calling thread's Looper; onCreate runs on the main
        // thread, so timer posts land there.
        handler = Handler()

        // Requests a form token with no listener. showPreview repeats the request, passing this
        // activity as the second argument.
        FormAuthenticationToken.getAuthenticationToken(this, null)
        analytics = FirebaseAnalytics.getInstance(this)

        screen1 = IncludeLayoutScreen1(context())
        screen2 = IncludeLayoutScreen2(context())
        screen3 = IncludeLayoutScreen3(context())
        screen4 = IncludeLayoutScreen4(context())
        screen5 = IncludeLayoutScreen5(context())

        ButterKnife.bind(screen1, screenLayout1)
        ButterKnife.bind(screen2, screenLayout2)
        ButterKnife.bind(screen3, screenLayout3)
        ButterKnife.bind(screen4, screenLayout4)
        ButterKnife.bind(screen5, screenLayout5)
        // Moves currentStep from 0 to 1 for the first screen shown.
        incrementStep()

        // The applicant record travels inside a nested bundle stored under Intent.EXTRA_INTENT.
        // Both fields read the same "param electoral model" key. With no bundle, both stay null.
        val bundle = intent.getBundleExtra(Intent.EXTRA_INTENT)

        if (bundle != null) {
            electoralDetail = bundle.getSerializable("param electoral model") as ElectoralDetail?
            originalDetail = bundle.getSerializable("param electoral model") as ElectoralDetail?
        }

        // With a null record this skips screen 1 and only sets the default deletion type.
        populateElectoralDetails()
        if (electoralDetail != null && !TextUtils.isEmpty(electoralDetail!!.epicNo)) {
            screen5.edtApplicantEpic!!.setText(electoralDetail!!.epicNo)
        }

        // Builds the applicant name as the first name plus the trimmed last name. A null record
        // throws inside the try and leaves the field blank. Example: first name "A" with an empty
        // last name gives "A ", which trims to "A".
        try {
            var strName = electoralDetail!!.fmNameEn + " "
            if (!TextUtils.isEmpty(electoralDetail!!.lastnameEn)) {
                strName += electoralDetail!!.lastnameEn.trim { it <= ' ' }
            }
            screen5.edtName!!.setText(strName.trim { it <= ' ' })
        } catch (ignored: Exception) {
        }

        userModel = getCDACUserDetails()
        // The logged-in user's state code replaces the one populateElectoralDetails took from the
        // record, and decides which state is preselected below.
        selectedStateCode = userModel.getsTCODE()

        // Fills the state spinner and, through setDistrictSpinner and populateAssemblySpinner,
        // preselects the user's district and assembly. The listeners are attached only afterwards,
        // in setSpinnerListeners.
        populateStateSpinner()
        setSpinnerListeners()


        screen5.edtDate!!.text = Utils.getCurrentDate()

        // Each change of deletion type reconfigures screens 3 and 4 and wipes the screen 3 text
        // fields.
        screen2.radioGroupDeletionType!!.setOnCheckedChangeListener { group, checkedId ->
            onDeletionTypeChanged(group, checkedId)
        }

        screen4.radioGroupForm7Reasons!!.setOnCheckedChangeListener { group, checkedId ->
            onReasonChanged(group, checkedId)
        }

        // A tap on the proof area records the label to update and opens the picker; the result
        // comes back through pickImageLauncher.
        screen4.deathView!!.setOnClickListener { v -> onDeathProofClicked(v) }
        screen4.tvPreviewDEATH!!.setOnClickListener { v -> onPreviewDeathClicked(v) }

    }

    /**
     * Reconfigures screens 3 and 4 for the chosen objection type and clears every screen 3 text
     * field, so switching type discards what was entered. The companion keeps checkedId so screen
     * 3 validation can choose its EPIC error text.
     */
    private fun onDeletionTypeChanged(group: RadioGroup?, checkedId: Int) {
        selectedDeletionType = checkedId
        clearFields()
        screen3.recordFound!!.visibility = View.GONE

        // Branches on which button is checked rather than on checkedId. If none of the three is
        // checked, nothing below changes.
        when {
            // Reference number route. The fetch button is shown, and name, surname, part and
            // serial are locked. The EPIC field stays hidden until a search result reveals it.
            // Reason 1 is preselected and part and serial are labelled optional. epicFetched is
            // true, so screen 3 does not wait for a fetch.
            screen2.radioButton1!!.isChecked -> {
                screen3.ll_epic!!.visibility = LinearLayout.VISIBLE
                screen3.tvEnterEpicForm7!!.visibility = View.GONE
                screen3.tvEnterRefForm7!!.visibility = View.VISIBLE
                screen3.tvOkForm7!!.visibility = View.GONE
                screen3.tv_fetch_details!!.visibility = View.VISIBLE
                screen3.edtName!!.isEnabled = false
                screen3.edtSurname!!.isEnabled = false
                screen3.edtEpicNo!!.visibility = View.GONE
                screen3.edtPartNo!!.isEnabled = false
                screen3.edtSerialNo!!.isEnabled = false
                screen4.radioBtn1!!.visibility = View.VISIBLE
                screen4.radioBtn2!!.visibility = View.VISIBLE
                screen4.radioBtn3!!.text = getString(R.string.reason_text_absent_shifted)
                screen4.radioBtn1!!.isChecked = true
                screen3.tvLabelPartNo!!.text = getString(R.string.text_part_no)
                screen3.tvLabelSlNo!!.text = getString(R.string.sl_no_in_part)
                epicFetched = true
            }

            // Self route. The EPIC block is hidden and the fields are locked. Only reason 3, with
            // the shifted text, stays visible and checked, and part and serial are labelled
            // mandatory. The data itself is copied from the applicant when Next leaves screen 2.
            screen2.radioButton2!!.isChecked -> {
                screen3.ll_epic!!.visibility = LinearLayout.GONE
                screen3.edtName!!.isEnabled = false
                screen3.edtSurname!!.isEnabled = false
                screen3.edtPartNo!!.isEnabled = false
                screen3.edtSerialNo!!.isEnabled = false
                screen3.tvOkForm7!!.visibility = View.GONE
                screen4.radioBtn1!!.visibility = View.GONE
                screen4.radioBtn2!!.visibility = View.GONE
                screen4.radioBtn3!!.text = getString(R.string.reason_text_shifted)
                screen4.radioBtn3!!.isChecked = true
                screen3.edtEpicNo!!.visibility = View.GONE
                screen3.tvLabelPartNo!!.text = getString(R.string.text_part_no_mandatory)
                screen3.tvLabelSlNo!!.text = getString(R.string.sl_no_in_part_mandatory)
                epicFetched = true
            }

            // Fully editable route with EPIC entry. Part and serial are labelled mandatory.
            // epicFetched false means fetchElectoralDetails must return a body before screen 3 can
            // be left.
            screen2.radioButton3!!.isChecked -> {
                screen3.ll_epic!!.visibility = LinearLayout.VISIBLE
                screen3.tvEnterEpicForm7!!.visibility = View.VISIBLE
                screen3.tvEnterRefForm7!!.visibility = View.GONE
                screen3.tvOkForm7!!.visibility = View.GONE
                screen3.tv_fetch_details!!.visibility = View.VISIBLE
                screen3.edtName!!.isEnabled = true
                screen3.edtSurname!!.isEnabled = true
                screen3.edtPartNo!!.isEnabled = true
                screen3.edtSerialNo!!.isEnabled = true
                screen3.edtEpicNo!!.visibility = View.VISIBLE
                screen4.radioBtn1!!.visibility = View.VISIBLE
                screen4.radioBtn2!!.visibility = View.VISIBLE
                screen4.radioBtn3!!.text = getString(R.string.reason_text_absent_shifted)
                screen4.radioBtn1!!.isChecked = true
                screen3.tvLabelPartNo!!.text = getString(R.string.text_part_no_mandatory)
                screen3.tvLabelSlNo!!.text = getString(R.string.sl_no_in_part_mandatory)
                epicFetched = false
            }
        }
    }

    /**
     * Shows the death proof section only while the first reason is checked. submitForm also
     * attaches the proof image only for that reason.
     */
    private fun onReasonChanged(group: RadioGroup?, checkedId: Int) {
        screen4.deathProofViewMain!!.visibility = if (screen4.radioBtn1!!.isChecked) {
            LinearLayout.VISIBLE
        } else {
            LinearLayout.GONE
        }
    }

    /**
     * deathProofPathView tells the picker result which label to update. processDeathProofImage
     * resets it to null after a successful compression.
     */
    private fun onDeathProofClicked(v: View) {
        screen4.deathProofPathView = screen4.tvDeathProofFilePath
        launchImagePicker()

    }

    /**
     * Set by the picker result; imagePath is the file path derived from the returned Uri.
     */
    var imageUri: Uri? = null
    var imagePath: String? = null
    /**
     * Default state code until onCreate replaces it, first from the record and then from the user
     * model. The state spinner listener later stores the selected code in upper case.
     */
    var selectedStateCode = "S02"
    lateinit var pickImageLauncher: ActivityResultLauncher<Intent>

    /**
     * Registered in init because registerForActivityResult must be called before the activity
     * reaches STARTED; registering from a click handler would throw.
     */
    init {
        pickImageLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val mImageUri = result.data?.data;
                    imageUri = mImageUri;
                    // Treats the returned Uri's path as a file path, so it relies on a file-scheme
                    // Uri. A missing Uri throws on the !! operator.
                    var file = File(mImageUri?.path!!)
                    imagePath = file.absolutePath.toString()
                    var mDeathProofTextView = screen4.deathProofPathView
                    if (mDeathProofTextView != null) {
                        mDeathProofTextView.setVisibility(View.VISIBLE)
                        // The substring starts at the last slash and keeps it: "/x/y/img.jpg"
                        // displays as "/img.jpg".
                        mDeathProofTextView.setText(imagePath!!.substring(imagePath!!.lastIndexOf("/")));
                    }

                    // Compresses, encodes and previews the image, then deletes the picked file.
                    processDeathProofImage(imagePath!!, file)


                }
            }
    }

    /**
     * Empties screen 3's entry and search fields. The spinners and the recordFound label are left
     * as they are.
     */
    fun clearFields() {
        screen3.edtName!!.setText("")
        screen3.edtSurname!!.setText("")
        screen3.edtPartNo!!.setText("")
        screen3.edtSerialNo!!.setText("")
        screen3.edtHouseNo!!.setText("")
        screen3.edtStreetAreaLocality!!.setText("")
        screen3.edtTownVillage!!.setText("")
        screen3.edtPostOffice!!.setText("")
        screen3.edtTehsil!!.setText("")
        screen3.edtPincode!!.setText("")
        screen3.edtNameSearch!!.setText("")
        screen3.edtSurnameSearch!!.setText("")
        screen3.edtEpicNo!!.setText("")
    }


    /**
     * Decodes the proof kept in screen4.base64Image and shows it in a dialog.
     */
    private fun onPreviewDeathClicked(v: View) {
        val stringtoBitMap = Utils.getImageFromBase64(screen4.base64Image)
        showAlertDialogImage(stringtoBitMap)
    }

    /**
     * Closes the preview and submits only when a network is available. The countdown is cancelled
     * through clearAll in either case.
     */
    private fun onPreviewConfirmed(v: View) {
        previewPopup!!.dismiss()
        if (Utils.isNetworkAvailable(context()))
            submitForm()
        else
            showToast("" + getString(R.string.check_network))

        clearAll()
    }

    /**
     * Closing without submitting also stops the countdown.
     */
    private fun onPreviewCancelled(v: View) {
        previewPopup!!.dismiss()
        clearAll()
    }


    /**
     * Called before showPrevious, so displayedChild is still the screen being left. Child 0 never
     * reaches here because onBackPressed handles that case. Example: leaving child 4 with
     * currentStep 5 and five children, the step drops to 4, and since 4 < 5 the label returns to
     * Next.
     */
    fun decrementStep() {
        if (viewFlipper!!.displayedChild == 1 || viewFlipper!!.displayedChild == 2 || viewFlipper!!.displayedChild == 3 ||
            viewFlipper!!.displayedChild == 4 || viewFlipper!!.displayedChild == 5
        ) {
            currentStep--
        }
        if (currentStep < viewFlipper!!.childCount) tvNext!!.text = resources.getString(R.string.next)
    }

    /**
     * Called after each successful showNext. Only equality with childCount switches the label to
     * Done, so the count has to track the flipper position exactly.
     */
    fun incrementStep() {
        currentStep++

        if (viewFlipper!!.childCount == currentStep) {
            tvNext!!.text = resources.getString(R.string.done)
        }
    }



    /**
     * Dispatches taps by view id: the back arrow, the Next/Done label, and the fetch button on
     * screen 3.
     */
    @OnClick
    fun OnClick(v: View?) {
        when (v!!.id) {
            R.id.ivBackward -> {
                onBackPressed()
                return
            }

            // The label text decides the mode. Anything other than Done tries to advance the
            // flipper; Done validates screen 5 and opens the preview.
            R.id.tvNext -> {
                if (!tvNext!!.text.toString()
                        .equals(resources.getString(R.string.done), ignoreCase = true)
                ) {
                    // Each screen is recognised by comparing the current view with its bound
                    // layout by identity. A failed isValid falls through to the final return, so
                    // the user stays on that screen.
                    if (viewFlipper!!.currentView === screenLayout1 && screen1.isValid) {
                        viewFlipper!!.showNext()
                        incrementStep()
                        return
                    }
                    if (viewFlipper!!.currentView === screenLayout2 && screen2.isValid) {
                        viewFlipper!!.showNext()
                        incrementStep()
                        // For deletion type 2 the objected person's fields are locked. They are
                        // filled here from the applicant's own record when leaving screen 2.
                        if (screen2.radioButton2!!.isChecked) {
                            originalDetail = electoralDetail
                            fillFieldsFromDetail()
                        }
                        return
                    }
                    // Screen 3 runs general validation first. Part and serial are then required
                    // for the second and third deletion types. Last comes the fetch gate.
                    if (viewFlipper!!.currentView === screenLayout3 && screen3.isValid) {
                        if (screen2.radioButton2!!.isChecked || screen2.radioButton3!!.isChecked) {
                            if (TextUtils.isEmpty(screen3.edtPartNo!!.text.toString().trim { it <= ' ' })) {
                                screen3.edtPartNo!!.error =
                                    "" + getString(R.string.please_enter_part_number)
                                screen3.edtPartNo!!.requestFocus()
                                return
                            }
                            if (TextUtils.isEmpty(screen3.edtSerialNo!!.text.toString().trim { it <= ' ' })) {
                                screen3.edtSerialNo!!.error =
                                    "" + getString(R.string.please_enter_serial_number)
                                screen3.edtSerialNo!!.requestFocus()
                                return
                            }
                        }
                        if (epicFetched) {
                            viewFlipper!!.showNext()
                            incrementStep()
                        } else {
                            showToastMessage("Fetch the EPIC detail first!!!")
                        }
                        return
                    }
                    if (viewFlipper!!.currentView === screenLayout4 && screen4.isValid()) {
                        viewFlipper!!.showNext()
                        incrementStep()
                        return
                    }
                    return
                } else {
                    if (Utils.isNetworkAvailable(context())) {
                        if (viewFlipper!!.currentView === screenLayout5 && screen5.isValid) {
                            showPreview()
                        }
                        return
                    }
                }
                Utils.displayAlert(context())
                return
            }

            // The visibility of the name search field decides between a name search and an EPIC
            // lookup. Both need a network, and each requires its own input first.
            R.id.tv_fetch_details -> {
                if (Utils.isNetworkAvailable(context())) {
                    if (screen3.edtNameSearch!!.isShown) {
                        if (!TextUtils.isEmpty(screen3.edtNameSearch!!.text.toString().trim { it <= ' ' })) {
                            searchElectoralReferences()
                        } else {
                            screen3.edtNameSearch!!.error =
                                context().getString(R.string.please_enter_name)
                            screen3.edtNameSearch!!.requestFocus()
                        }
                    } else {
                        if (!TextUtils.isEmpty(screen3.edtEpicNo!!.text.toString().trim { it <= ' ' })) {
                            fetchElectoralDetails()
                        } else {
                            screen3.edtEpicNo!!.error =
                                context().getString(R.string.please_enter_epic_no)
                            screen3.edtEpicNo!!.requestFocus()
                        }
                    }
                } else {
                    Utils.displayAlert(context())
                }
            }
        }
    }


    /**
     * Read-only summary of the applicant's record, filled by populateElectoralDetails; its check
     * always passes.
     */
    class IncludeLayoutScreen1(var context: Context)  {

        @JvmField
        @BindView(R.id.llCaptureLayout)
        var mCaptureLayout: LinearLayout? = null

        @JvmField
        @BindView(R.id.llCaptureLayout2)
        var mCaptureLayout2: LinearLayout? = null

        @JvmField
        @BindView(R.id.tv_state)
        var mStateName: TextView? = null

        @JvmField
        @BindView(R.id.tv_district)
        var mDistrictName: TextView? = null

        @JvmField
        @BindView(R.id.tv_assembly_constituency)
        var mAssemblyConstituency: TextView? = null

        @JvmField
        @BindView(R.id.tv_parliamentary_constituency)
        var mParliamentaryConstituency: TextView? = null

        @JvmField
        @BindView(R.id.tv_name)
        var mVoterName: TextView? = null

        @JvmField
        @BindView(R.id.tv_father_husband_name)
        var mFatherHusbandname: TextView? = null

        @JvmField
        @BindView(R.id.tv_part_no)
        var mPartNo: TextView? = null

        @JvmField
        @BindView(R.id.tv_part_name)
        var mPartName: TextView? = null

        @JvmField
        @BindView(R.id.tv_serial_no)
        var mSerialNo: TextView? = null

        @JvmField
        @BindView(R.id.tv_polling_station)
        var mPollingStation: TextView? = null

        @JvmField
        @BindView(R.id.tv_polling_date)
        var mPollingDate: TextView? = null

        @JvmField
        @BindView(R.id.tv_last_updated_on)
        var mLastUpdatedOn: TextView? = null

        @JvmField
        @BindView(R.id.tv_epic_no)
        var mEpicNo: TextView? = null

        @JvmField
        @BindView(R.id.tv_gender)
        var mGender: TextView? = null

        @JvmField
        @BindView(R.id.tv_dob)
        var mDOB: TextView? = null

        @JvmField
        @BindView(R.id.cardViewLocateOnMap)
        var cardViewLocateOnMap: CardView? = null

        @JvmField
        @BindView(R.id.tvLocateOnMap)
        var tvLocateOnMap: TextView? = null

        @JvmField
        @BindView(R.id.lin_district)
        var lin_district: LinearLayout? = null


        @JvmField
        @BindView(R.id.mineDocuments)
        var mineDocuments: ImageView? = null


        @JvmField
        @BindView(R.id.ivVerified)
        var ivVerified: ImageView? = null


        val isValid: Boolean
            get() {
                return true
            }
    }

    /**
     * Deletion type choice. Its check always passes, because the radio group listener applies the
     * choice immediately.
     */
    class IncludeLayoutScreen2(var context: Context) {

        @JvmField
        @BindView(R.id.radioGroupDeletionType)
        var radioGroupDeletionType: RadioGroup? = null

        @JvmField
        @BindView(R.id.radioButton1)
        var radioButton1: RadioButton? = null

        @JvmField
        @BindView(R.id.radioButton2)
        var radioButton2: RadioButton? = null

        @JvmField
        @BindView(R.id.radioButton3)
        var radioButton3: RadioButton? = null


        val isValid: Boolean
            get() {
                return true
            }
    }


    /**
     * Objected person's details plus the location spinners and the search and fetch controls; the
     * activity switches which parts are shown or editable per deletion type.
     */
    class IncludeLayoutScreen3(var context: Context)  {

        @JvmField
        @BindView(R.id.ll_epic)
        var ll_epic: LinearLayout? = null

        @JvmField
        @BindView(R.id.tvEnterEpicForm7)
        var tvEnterEpicForm7: TextView? = null

        @JvmField
        @BindView(R.id.tvEnterRefForm7)
        var tvEnterRefForm7: LinearLayout? = null

        @JvmField
        @BindView(R.id.tvLabelPartNo)
        var tvLabelPartNo: TextView? = null

        @JvmField
        @BindView(R.id.tvLabelSlNo)
        var tvLabelSlNo: TextView? = null

        @JvmField
        @BindView(R.id.tv_fetch_details)
        var tv_fetch_details: TextView? = null

        @JvmField
        @BindView(R.id.spinnerState)
        var spinnerState: AppCompatSpinner? = null

        @JvmField
        @BindView(R.id.spinnerDistrict)
        var spinnerDistrict: AppCompatSpinner? = null

        @JvmField
        @BindView(R.id.spinnerAssembly)
        var spinnerAssembly: AppCompatSpinner? = null


        @JvmField
        @BindView(R.id.tvOkForm7)
        var tvOkForm7: TextView? = null

        @JvmField
        @BindView(R.id.edtName)
        var edtName: EditText? = null

        @JvmField
        @BindView(R.id.edtSurname)
        var edtSurname: EditText? = null

        @JvmField
        @BindView(R.id.edtPartNo)
        var edtPartNo: EditText? = null

        @JvmField
        @BindView(R.id.edtSerialNo)
        var edtSerialNo: EditText? = null

        @JvmField
        @BindView(R.id.edtNameSearch)
        var edtNameSearch: EditText? = null

        @JvmField
        @BindView(R.id.edtSurnameSearch)
        var edtSurnameSearch: EditText? = null

        @JvmField
        @BindView(R.id.edtEpicNo)
        var edtEpicNo: EditText? = null

        @JvmField
        @BindView(R.id.edtHouseNo)
        var edtHouseNo: EditText? = null

        @JvmField
        @BindView(R.id.edtStreetAreaLocality)
        var edtStreetAreaLocality: EditText? = null

        @JvmField
        @BindView(R.id.edtTownVillage)
        var edtTownVillage: EditText? = null

        @JvmField
        @BindView(R.id.edtPostOffice)
        var edtPostOffice: EditText? = null

        @JvmField
        @BindView(R.id.edtTehsil)
        var edtTehsil: EditText? = null

        @JvmField
        @BindView(R.id.edtPincode)
        var edtPincode: EditText? = null

        @JvmField
        @BindView(R.id.recordFound)
        var recordFound: TextView? = null


        /**
         * Runs the checks in order and stops at the first failure. A failing field gets an error
         * and focus; a failing spinner shows a toast. The spinner checks compare the selected
         * item's string with the placeholder labels set by the populate methods. The assembly
         * check uses contains, so "Select Assembly Constituency" matches "Select Assembly".
         */
        val isValid: Boolean
            get() {
                if (spinnerState != null && spinnerState!!.getSelectedItem().toString()
                        .equals("Select State", ignoreCase = true)
                ) {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_state))
                    return false
                }
                if (spinnerDistrict != null && spinnerDistrict!!.getSelectedItem().toString()
                        .equals("Select District", ignoreCase = true)
                ) {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_district))
                    return false
                }
                if (spinnerAssembly != null && spinnerAssembly!!.getSelectedItem().toString().contains("Select Assembly")
                ) {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_ac))
                    return false
                }
                if (TextUtils.isEmpty(edtName!!.text.toString().trim { it <= ' ' })) {
                    edtName!!.error = "" + context.getString(R.string.please_enter_name)
                    edtName!!.requestFocus()
                    return false
                }
                if (!FormValidations.checkNameENPattern(edtName!!.text.toString().trim { it <= ' ' })) {
                    edtName!!.error = "" + context.getString(R.string.please_enter_valid_name)
                    edtName!!.requestFocus()
                    return false
                }
                // The surname is optional; only a non-empty one is checked against the pattern.
                if (!TextUtils.isEmpty(edtSurname!!.text.toString().trim { it <= ' ' }) &&
                    !FormValidations.checkLastNameENPattern(edtSurname!!.text.toString().trim { it <= ' ' })
                ) {
                    edtSurname!!.error = "" + context.getString(R.string.please_enter_valid_name)
                    edtSurname!!.requestFocus()
                    return false
                }
                // The EPIC or reference number is optional here as well. When present and invalid,
                // the error text follows the deletion type kept in the companion.
                if (!TextUtils.isEmpty(
                        edtEpicNo!!.text.toString().trim { it <= ' ' }
                    ) &&
                    !FormValidations.checkEPICPattern(edtEpicNo!!.text.toString().trim { it <= ' ' })
                ) {
                    if (getSelectedDeletionType() == R.id.radioButton1) {
                        edtEpicNo!!.error = context.getString(R.string.please_enter_ref_id_valid)
                    } else {
                        edtEpicNo!!.error = context.getString(R.string.please_enter_epic_no_valid)
                    }
                    edtEpicNo!!.requestFocus()
                    return false
                }
                if (TextUtils.isEmpty(edtHouseNo!!.text.toString().trim { it <= ' ' })) {
                    edtHouseNo!!.error = "" + context.getString(R.string.please_enter_house_no_valid)
                    edtHouseNo!!.requestFocus()
                    return false
                }
                if (TextUtils.isEmpty(edtStreetAreaLocality!!.text.toString().trim { it <= ' ' })) {
                    edtStreetAreaLocality!!.error =
                        "" + context.getString(R.string.please_enter_locality_valid)
                    edtStreetAreaLocality!!.requestFocus()
                    return false
                }
                if (TextUtils.isEmpty(edtTownVillage!!.text.toString().trim { it <= ' ' })) {
                    edtTownVillage!!.error =
                        "" + context.getString(R.string.please_enter_town_village_valid)
                    edtTownVillage!!.requestFocus()
                    return false
                }
                if (TextUtils.isEmpty(edtPostOffice!!.text.toString().trim { it <= ' ' })) {
                    edtPostOffice!!.error =
                        "" + context.getString(R.string.please_enter_post_office_valid)
                    edtPostOffice!!.requestFocus()
                    return false
                }
                if (TextUtils.isEmpty(edtTehsil!!.text.toString().trim { it <= ' ' })) {
                    edtTehsil!!.error = "" + context.getString(R.string.please_enter_tehsil_valid)
                    edtTehsil!!.requestFocus()
                    return false
                }
                // Passes only with exactly six characters that do not start with 0. Example:
                // "560001" passes, while "056001" and "56001" fail. This is the last check, so
                // passing it returns true for the whole screen.
                if (!TextUtils.isEmpty(edtPincode!!.text.toString().trim { it <= ' ' }) &&
                    edtPincode!!.text.toString().trim { it <= ' ' }.length == 6 &&
                    !edtPincode!!.text.toString().trim { it <= ' ' }.startsWith("0")
                ) {
                    return true
                }
                edtPincode!!.error = "" + context.getString(R.string.please_enter_valid_pincode)
                edtPincode!!.requestFocus()
                return false
            }
    }


    /**
     * Reason choice and death proof image. base64Image holds the compressed proof that the
     * preview, the proof dialog and submitForm all read.
     */
    class IncludeLayoutScreen4(var context: Context) {

        @JvmField
        @BindView(R.id.radioGroupForm7Reasons)
        var radioGroupForm7Reasons: RadioGroup? = null

        @JvmField
        @BindView(R.id.radioBtn1)
        var radioBtn1: RadioButton? = null

        @JvmField
        @BindView(R.id.radioBtn2)
        var radioBtn2: RadioButton? = null

        @JvmField
        @BindView(R.id.radioBtn3)
        var radioBtn3: RadioButton? = null

        @JvmField
        @BindView(R.id.radioBtn4)
        var radioBtn4: RadioButton? = null

        @JvmField
        @BindView(R.id.radioBtn5)
        var radioBtn5: RadioButton? = null

        @JvmField
        @BindView(R.id.deathProofViewMain)
        var deathProofViewMain: LinearLayout? = null

        @JvmField
        @BindView(R.id.deathView)
        var deathView: LinearLayout? = null

        @JvmField
        @BindView(R.id.tvDeathProofFilePath)
        var tvDeathProofFilePath: TextView? = null

        /**
         * Target label for the next picker result: set on tap, cleared after processing. While it
         * is null, the result handler skips the label update.
         */
        var deathProofPathView: TextView? = null

        @JvmField
        @BindView(R.id.imageDeathPhotograph)
        var imageDeathPhotograph: ImageView? = null

        @JvmField
        @BindView(R.id.tv_preview_death)
        var tvPreviewDEATH: TextView? = null

        @JvmField
        @BindView(R.id.deathImageVisibility)
        var deathImageVisibility: LinearLayout? = null

        /**
         * Empty until a proof is processed. While empty, the preview hides the proof, and
         * submitForm sends the availability flag as false.
         */
        var base64Image = ""

        /**
         * Always passes; the reason group is preselected by the deletion type listener.
         */
        fun isValid(): Boolean {
            return true
        }
    }

    /**
     * Applicant's closing details: name, place, date, EPIC and the two contact numbers.
     */
    class IncludeLayoutScreen5(var context: Context) {

        @JvmField
        @BindView(R.id.edtMyPlace)
        var edtMyPlace: EditText? = null

        @JvmField
        @BindView(R.id.edtDate)
        var edtDate: TextView? = null

        @JvmField
        @BindView(R.id.edtApplicantEpic)
        var edtApplicantEpic: EditText? = null

        @JvmField
        @BindView(R.id.edtMobileNumber)
        var edtMobileNumber: EditText? = null

        @JvmField
        @BindView(R.id.edtRelativeMobileNumber)
        var edtRelativeMobileNumber: EditText? = null

        @JvmField
        @BindView(R.id.edtName)
        var edtName: EditText? = null

        /**
         * Needs a name and a place, and at least one of the two numbers. Any number entered must
         * have at least 10 characters and must then match Utils.checkMobilePattern. Errors always
         * land on edtMobileNumber, even when the relative's number is the one rejected. Example:
         * mobile empty, relative "12345" fails the length check.
         */
        val isValid: Boolean
            get() {
                if (TextUtils.isEmpty(edtName!!.text.toString().trim { it <= ' ' })) {
                    edtName!!.error = "" + context.getString(R.string.please_enter_name)
                    edtName!!.requestFocus()
                    return false
                }

                if (TextUtils.isEmpty(edtMyPlace!!.text.toString().trim { it <= ' ' })) {
                    edtMyPlace!!.error = "" + context.getString(R.string.please_enter_my_place)
                    edtMyPlace!!.requestFocus()
                    return false
                }

                if (TextUtils.isEmpty(edtMobileNumber!!.text.toString().trim { it <= ' ' }) && TextUtils.isEmpty(
                        edtRelativeMobileNumber!!.text.toString().trim { it <= ' ' }
                    )
                ) {
                    edtMobileNumber!!.error = "" +
                            context.getString(R.string.please_enter_either_mobile_or_relative)
                    edtMobileNumber!!.requestFocus()
                    return false
                }

                if ((edtMobileNumber!!.text.toString().trim { it <= ' ' }.length > 0 && edtMobileNumber!!.text.toString().trim { it <= ' ' }.length < 10) ||
                    (edtRelativeMobileNumber!!.text.toString().trim { it <= ' ' }.length > 0 && edtRelativeMobileNumber!!.text.toString()
                        .trim { it <= ' ' }.length < 10)
                ) {
                    edtMobileNumber!!.error = "" +
                            context.getString(R.string.please_enter_either_mobile_or_relative)
                    edtMobileNumber!!.requestFocus()
                    return false

                } else if ((edtMobileNumber!!.text.toString().trim { it <= ' ' }.length > 0
                            && !Utils.checkMobilePattern(edtMobileNumber!!.text.toString().trim { it <= ' ' })) ||
                    (edtRelativeMobileNumber!!.text.toString().trim { it <= ' ' }.length > 0 && !Utils.checkMobilePattern(
                        edtRelativeMobileNumber!!.text.toString().trim { it <= ' ' }
                    ))
                ) {
                    edtMobileNumber!!.error = "" + context.getString(R.string.please_enter_valid_mobile)
                    edtMobileNumber!!.requestFocus()
                    return false
                }
                return true
            }
    }

    /**
     * Builds a full-screen, focusable popup from the preview layout. Applicant data comes from
     * electoralDetail, which must be non-null; everything else comes from the screen holders. The
     * popup is shown before its fields are filled. Done submits; the close icon cancels.
     */
    fun showPreview() {

        val layoutInflater = context().getSystemService(
            LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        val view = layoutInflater.inflate(
            R.layout.form_7_preview_layout,
            null
        )

        previewPopup = PopupWindow(context())
        previewPopup!!.contentView = view

        previewPopup!!.width = LinearLayout.LayoutParams.MATCH_PARENT
        previewPopup!!.height = LinearLayout.LayoutParams.MATCH_PARENT
        previewPopup!!.isFocusable = true

        previewPopup!!.setBackgroundDrawable(
            ColorDrawable(
                resources
                    .getColor(R.color.transparent_white)
            )
        )
        previewPopup!!.showAtLocation(view, Gravity.CENTER, 0, 0)

        val llMainContent: LinearLayout = view.findViewById(R.id.llContentMain)
        val ivClosePopUp: ImageView = view.findViewById(R.id.ivClose)

        val ivTitle: TextView = view.findViewById(R.id.tvTitle)
        tvTimer = view.findViewById(R.id.tvTimer)

        ivTitle.text = getString(R.string.form_7) + " " + getString(R.string.preview)

        val llDeathProof: LinearLayout = view.findViewById(R.id.llDeathProof)
        val ivDeathProof: ImageView = view.findViewById(R.id.ivDeathProof)


        val tvStateDisplay: TextView = view.findViewById(R.id.tvState)
        val tvDistrictDisplay: TextView = view.findViewById(R.id.tvDistrict)
        val tvAcDisplay: TextView = view.findViewById(R.id.tvACName)

        val tvApplicantName: TextView = view.findViewById(R.id.tvNameOfApplicant)
        val tvApplicantLastName: TextView = view.findViewById(R.id.tvSurnameOfApplicant)
        val tvApplicantPartNo: TextView = view.findViewById(R.id.tvPartNoElectoralRoll)
        val tvApplicantSLNo: TextView = view.findViewById(R.id.tvSerialNoElectoralRoll)
        val tvApplicantEmailId: TextView = view.findViewById(R.id.tvEmailId)
        val tvApplicantMobileNo: TextView = view.findViewById(R.id.tvMobileNumber)
        val tvApplicantEpicNo: TextView = view.findViewById(R.id.tvEpicNo)

        val tvObjectedName: TextView = view.findViewById(R.id.tvObjectedNameOfApplicant)
        val tvObjectedLastName: TextView = view.findViewById(R.id.tvObjectedSurnameOfApplicant)
        val tvObjectedPartNo: TextView = view.findViewById(R.id.tvObjectedPartNoElectoralRoll)
        val tvObjectedSlNo: TextView = view.findViewById(R.id.tvObjectedSerialNoElectoralRoll)
        val tvObjectedEpicNo: TextView = view.findViewById(R.id.tvObjectedEpicNo)

        val tvObjectionType: TextView = view.findViewById(R.id.tvObjectionType)
        val tvObjectionReason: TextView = view.findViewById(R.id.tvReasonForObjection)

        val tvPlace: TextView = view.findViewById(R.id.tvPlace)
        val tvDate: TextView = view.findViewById(R.id.tvDate)

        val tvHouseNo: TextView = view.findViewById(R.id.tvHouseObjected)
        val tvTownVillage: TextView = view.findViewById(R.id.tvTownVillageObjected)
        val tvTehsil: TextView = view.findViewById(R.id.tvTehsilObjected)



        val tvDoneConfirmation: TextView = view.findViewById(R.id.tvDone)

        // With a network, requests a token passing this activity as the second argument. Without
        // one, the popup is dismissed right after being shown, although the rest of the method
        // still fills its views.
        if (Utils.isNetworkAvailable(context())) {
            FormAuthenticationToken.getAuthenticationToken(this, this)

        } else {
            showToast("" + getString(R.string.check_network))

            previewPopup!!.dismiss()
        }
        tvStateDisplay.text = "" + electoralDetail!!.stName
        tvDistrictDisplay.text = "" + electoralDetail!!.distName

        if (electoralDetail!!.acName != null) {
            tvAcDisplay.text = "" + electoralDetail!!.acName
        }

        // Removes the characters + . ^ : , before display; inside the brackets they are literal.
        // Example: "A.B:" becomes "AB".
        tvApplicantName.text = "" + electoralDetail!!.fmNameEn.replace("[+.^:,]".toRegex(), "").trim { it <= ' ' }
        // When lastnameEn is null, the exception is swallowed and the surname view keeps its
        // inflated text.
        try {
            tvApplicantLastName.text = ("" + electoralDetail!!.lastnameEn.replace("[+.^:,]".toRegex(), "").trim { it <= ' ' })
        } catch (e: Exception) {
        }
        tvApplicantPartNo.text = "" + electoralDetail!!.partNo
        tvApplicantSLNo.text = "" + electoralDetail!!.slnoInpart
        tvApplicantEmailId.text = ""
        // Shows the user's own number, or the relative's number when the first is empty.
        tvApplicantMobileNo.text = "" + screen5.edtMobileNumber!!.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(screen5.edtMobileNumber!!.text)) {
            tvApplicantMobileNo.text = ("" + screen5.edtRelativeMobileNumber!!.text)
        }
        // The whole EPIC row is hidden when the applicant has no EPIC number.
        if (!TextUtils.isEmpty(electoralDetail!!.epicNo) && (electoralDetail!!.epicNo.isNotEmpty())) {
            tvApplicantEpicNo.text = "" + electoralDetail!!.epicNo
        } else {
            view.findViewById<View>(R.id.llEpicNo).visibility = View.GONE
        }

        tvHouseNo.text = screen3.edtHouseNo!!.text.toString().trim { it <= ' ' }
        tvTownVillage.text = screen3.edtTownVillage!!.text.toString().trim { it <= ' ' }
        tvTehsil.text = screen3.edtTehsil!!.text.toString().trim { it <= ' ' }

        // The objected person's values are read live from screen 3, so they reflect any edits made
        // after a fetch or search.
        tvObjectedName.text =
            "" + screen3.edtName!!.text.toString().trim { it <= ' ' }.replace("[+.^:,]".toRegex(), "").trim { it <= ' ' }
        tvObjectedLastName.text =
            ("" + screen3.edtSurname!!.text.toString().trim { it <= ' ' }.replace("[+.^:,]".toRegex(), "").trim { it <= ' ' })
        tvObjectedPartNo.text = "" + screen3.edtPartNo!!.text.toString()
        tvObjectedSlNo.text = "" + screen3.edtSerialNo!!.text.toString()
        if (screen3.edtEpicNo!!.text.toString().trim { it <= ' ' }.isNotEmpty()) {
            tvObjectedEpicNo.text = ("" + screen3.edtEpicNo!!.text.toString())
        } else {
            view.findViewById<View>(R.id.llObjectedEpicNo).visibility = View.GONE
        }

        // The type and reason rows show the checked buttons' labels, while submitForm sends codes
        // and tags instead.
        if (screen2.radioButton1!!.isChecked) {
            tvObjectionType.text = "" + screen2.radioButton1!!.text
        } else
            if (screen2.radioButton2!!.isChecked) {
            tvObjectionType.text = "" + screen2.radioButton2!!.text
        } else
                if (screen2.radioButton3!!.isChecked) {
            tvObjectionType.text = "" + screen2.radioButton3!!.text
        }



        if (screen4.radioBtn1!!.isChecked) {
            tvObjectionReason.text = "" + screen4.radioBtn1!!.text
        } else if (screen4.radioBtn2!!.isChecked) {
            tvObjectionReason.text = "" + screen4.radioBtn2!!.text
        } else if (screen4.radioBtn3!!.isChecked) {
            tvObjectionReason.text = "" + screen4.radioBtn3!!.text
        } else if (screen4.radioBtn4!!.isChecked) {
            tvObjectionReason.text = "" + screen4.radioBtn4!!.text
        } else if (screen4.radioBtn5!!.isChecked) {
            tvObjectionReason.text = "" + screen4.radioBtn5!!.text
        }

        tvPlace.text = "" + screen5.edtMyPlace!!.text.toString()

        tvDate.text = "" + screen5.edtDate!!.text.toString()

        // The proof thumbnail is decoded from base64 and passed to PictureHelper with a 100 by 100
        // target.
        if (!TextUtils.isEmpty(screen4.base64Image)) {

            llDeathProof.visibility = View.VISIBLE
            val stringtoBitMap = Utils.convertBase64ToBitmap(screen4.base64Image)
            ivDeathProof.setImageBitmap(PictureHelper.decodeSampledBitmapFromResource(stringtoBitMap, 100, 100))
        }

        tvDoneConfirmation.setOnClickListener { v -> onPreviewConfirmed(v) }
        ivClosePopUp.setOnClickListener { v -> onPreviewCancelled(v) }
    }

    /**
     * Unbinds the activity's ButterKnife views and stops any pending timer callbacks.
     */
    override fun onDestroy() {
        super.onDestroy()
        unbinder?.unbind()
        clearAll()
    }

    /**
     * Builds the request from the applicant record, the screen holders and the user model,
     * serialises it with Gson, and posts it asynchronously. The response handler reports the
     * outcome and logs it to Firebase.
     */
    fun submitForm() {
        val form7Model = NewForm7Request()
        // Any exception in this block, such as a null field, stops the filling and is swallowed.
        // The request below is still built from whatever had been set by then.
        try {
            form7Model.FORM_TYPE = "form7"
            form7Model.ST_CODE = userModel.getsTCODE()
            form7Model.AC_NO = userModel.getaCNO()
            // The reason sent is the tag of the checked reason button, not its text. With no
            // button checked, findViewById returns null and the catch swallows the resulting
            // exception.
            form7Model.OBJECTION_REASON =
                screen4.radioGroupForm7Reasons!!.findViewById<View>(screen4.radioGroupForm7Reasons!!.checkedRadioButtonId).tag.toString()
            // Trims, strips + . ^ : , then collapses whitespace and trims again. Example: " A.B,
            // C " becomes "A.B,  C", then "AB  C", then "AB C".
            form7Model.APPLICANT_FMNAME_EN =
                electoralDetail!!.fmNameEn.trim { it <= ' ' }.replace("[+.^:,]".toRegex(), "")
                    .replace("\\s+".toRegex(), " ").trim { it <= ' ' }
            // An empty or null last name is sent as an empty string.
            form7Model.APPLICANT_LASTNAME_EN = if (TextUtils.isEmpty(electoralDetail!!.lastnameEn) || electoralDetail!!.lastnameEn == "") "" else
                electoralDetail!!.lastnameEn.trim { it <= ' ' }.replace("[+.^:,]".toRegex(), "").replace("\\s+".toRegex(), " ").trim { it <= ' ' }
            form7Model.APPLICANT_PART_NO = electoralDetail!!.partNo
            form7Model.APPLICANT_SLNO_INPART = electoralDetail!!.slnoInpart
            form7Model.APPLICANT_EPIC_NO = electoralDetail!!.epicNo?.trim { it <= ' ' }

            val edtvMobileNum = screen5.edtMobileNumber!!.text.toString().trim { it <= ' ' }
            val edtvRelativeMobileNum = screen5.edtRelativeMobileNumber!!.text.toString().trim { it <= ' ' }

            // The user's own number wins over the relative's, and IS_SELF_MOBILE records which one
            // was used.
            if (!TextUtils.isEmpty(edtvMobileNum)) {
                form7Model.IS_SELF_MOBILE = true
                form7Model.APPLICANT_MOBILE_NO = edtvMobileNum

            } else if (!TextUtils.isEmpty(edtvRelativeMobileNum)) {
                form7Model.IS_SELF_MOBILE = false
                form7Model.APPLICANT_MOBILE_NO = edtvRelativeMobileNum

            }

            form7Model.OBJECTED_FMNAME = screen3.edtName!!.text.toString().trim { it <= ' '
            }.replace("[+.^:,]".toRegex(), "").replace("\\s+".toRegex(), " ").trim { it <= ' ' }
            form7Model.OBJECTED_LNAME = screen3.edtSurname!!.text.toString().trim { it <= ' '
            }.replace("[+.^:,]".toRegex(), "").replace("\\s+".toRegex(), " ").trim { it <= ' ' }
            form7Model.OBJECTED_PART_NO = screen3.edtPartNo!!.text.toString()
            form7Model.OBJECTED_SLNO_INPART = screen3.edtSerialNo!!.text.toString()

            // "OD" is the default and stays for the third deletion type. The first type sends the
            // screen 3 number as a reference number with a null EPIC. The second type sends it as
            // an EPIC number with a null reference number.
            var form_type = "OD"
            if (screen2.radioButton1!!.isChecked) {
                form_type = "OI"
                form7Model.OBJECTED_EPIC_NO = null
                form7Model.OBJECTED_REF_NO = screen3.edtEpicNo!!.text.toString().trim { it <= ' ' }


            } else if (screen2.radioButton2!!.isChecked) {
                form_type = "SD"
                form7Model.OBJECTED_EPIC_NO = screen3.edtEpicNo!!.text.toString().trim { it <= ' ' }
                form7Model.OBJECTED_REF_NO = null
            } else if (screen2.radioButton3!!.isChecked) {
                form7Model.OBJECTED_EPIC_NO = screen3.edtEpicNo!!.text.toString().trim { it <= ' ' }
                form7Model.OBJECTED_REF_NO = null
            }
            form7Model.OBJECTION_TYPE = form_type

            form7Model.OBJECTED_HOUSE_NO = screen3.edtHouseNo!!.text.toString().trim { it <= ' ' }
            form7Model.OBJECTED_STREET_AREA = screen3.edtStreetAreaLocality!!.text.toString().trim { it <= ' ' }
            form7Model.OBJECTED_VILLAGE = screen3.edtTownVillage!!.text.toString().trim { it <= ' ' }
            form7Model.OBJECTED_POST_OFFICE = screen3.edtPostOffice!!.text.toString().trim { it <= ' ' }
            form7Model.OBJECTED_TEHSIL_TALUKA = screen3.edtTehsil!!.text.toString().trim { it <= ' ' }
            form7Model.OBJECTED_PIN_CODE = screen3.edtPincode!!.text.toString().trim { it <= ' ' }
            // The objected person's district and state come from the logged-in user, not from the
            // screen 3 spinners.
            form7Model.OBJECTED_DISTRICT_NO = userModel.getdISTNO()
            form7Model.OBJECTED_STATE = userModel.getsTCODE()
            // The image is attached only for the first reason. The availability flag below depends
            // only on base64Image being non-blank, so a proof picked earlier still sets it after
            // the reason changes.
            if (screen4.radioBtn1!!.isChecked) {
                form7Model.DEATH_CERTIFICATE_PROOF_IMAGE = screen4.base64Image.trim { it <= ' ' }
            }
            form7Model.IS_DEATH_CERTIFICATE_AVAILABLE = !TextUtils.isEmpty(screen4.base64Image.trim({ it <= ' ' }))
            form7Model.APPLICANT_PLACE = screen5.edtMyPlace!!.text.toString().trim { it <= ' ' }
            form7Model.APPLICANT_DATE = Utils.getCurrentDate()
        } catch (ignored: Exception) {
        }


        // Serialises the whole model into one JSON string under formJson, next to routing values
        // taken from the user model.
        val form7Map = HashMap<String, Any>()
        val form7Json = GsonBuilder().create().toJson(
            form7Model, object : TypeToken<NewForm7Request?>() {}.getType()
        )

        form7Map.put("formJson", form7Json)
        form7Map.put("formType", "form7")
        form7Map.put("StateCode", userModel.getsTCODE())
        form7Map.put("AcNo", userModel.getaCNO())
        form7Map.put("PartNo", userModel.getpARTNO())

        // The progress dialog is hidden in onResponse and in the catch below.
        showProgressDialog()

        try {

            val call = ApiClientForms.getNVSPRegistration()
                .create(RestClientForms::class.java)
                .submitNewVoterRegistrationWithToken("YOUR_NVSP_CLIENT_ID", userModel.getaCCESSTOKEN(), form7Map)

            call.enqueue(object :
                CallbackWithRetry<NewVoterRegistrationResponse?>(call, context()) {
                override fun onResponse(
                    call: Call<NewVoterRegistrationResponse?>,
                    response: Response<NewVoterRegistrationResponse?>
                ) {

                    hideProgressDialog()

                    // Three outcomes. A successful body shows the reference number and records the
                    // form. An unsuccessful body shows the server's msg. No body reads
                    // errorMessage from the error body JSON. Each path logs one timestamp-keyed
                    // entry to Firebase.
                    if (response.body() != null) {
                        if (response.body()!!.success) {

                            // The resource format receives the current date, the reference number
                            // and an empty third argument.
                            val messageFormatted = String.format(
                                resources.getString(R.string.complaint_status_success_message),
                                Utils.getCurrentDate(),
                                response.body()!!.refno, ""
                            )

                            Utils.showResultDialog(
                                context(),
                                true,
                                resources.getDrawable(R.drawable.success_icon),
                                resources.getString(R.string.thank_you),
                                messageFormatted,
                                "OK"
                            )

                            val strRefNo = response.body()!!.refno
                            val strMsg = response.body()!!.msg
                            try {
                                // Records the submission through FormsMethod with the token stored
                                // under "token". A failure here is only printed and does not
                                // affect the result dialog.
                                val hasHashMap = HashMap<String, Any>()
                                hasHashMap.put("form_id", 3)
                                hasHashMap.put("FNAME_EN", form7Model.APPLICANT_FMNAME_EN)
                                hasHashMap.put("LASTNAME_EN", form7Model.APPLICANT_LASTNAME_EN)
                                hasHashMap.put("GENDER", "")
                                hasHashMap.put("EMAIL_ID", "")
                                hasHashMap.put("MOBILE_NO", form7Model.APPLICANT_MOBILE_NO)
                                hasHashMap.put("DOB", "")
                                hasHashMap.put("ST_CODE", form7Model.ST_CODE)
                                hasHashMap.put("DISTRICT_NO", if (userModel != null) userModel.getdISTNO() else 0)
                                hasHashMap.put("AC_NO", form7Model.AC_NO)
                                hasHashMap.put("EPIC_NO", form7Model.APPLICANT_EPIC_NO)
                                hasHashMap.put("remarks", "Form 7")
                                hasHashMap.put("RefNo", "" + response.body()!!.refno)
                                hasHashMap.put("platform", "android")
                                // The current time in milliseconds serves as the local id of this
                                // record.
                                hasHashMap.put("localId", System.currentTimeMillis())
                                hasHashMap.put("form_type", "Form7")
                                hasHashMap.put("PART_NO", form7Model.APPLICANT_PART_NO)
                                hasHashMap.put("SERIAL_NO", form7Model.APPLICANT_SLNO_INPART)

                                val accessToken =
                                    PreferenceHelper.getStringPreference(
                                        this@Form7NewActivity,
                                        "token"
                                    )
                                FormsMethod.saveFormDetailsOnServer(
                                    context(),
                                    hasHashMap,
                                    accessToken
                                )

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // Logs a "form_7" analytics event only when analytics was obtained in
                            // onCreate.
                            if (getAnalytics(this@Form7NewActivity) != null) {
                                val bundle = Bundle()
                                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "FORM7")
                                bundle.putString(
                                    FirebaseAnalytics.Param.ITEM_NAME,
                                    "form7"
                                )
                                getAnalytics(this@Form7NewActivity)?.logEvent(
                                    "form_7",
                                    bundle
                                )
                            }

                            try {
                                val hasHashMap =
                                    HashMap<String, Any>()
                                // The key is the current time in milliseconds. The value joins
                                // three parts with "|"; example: "Form-7|R1|saved".
                                hasHashMap[System.currentTimeMillis().toString()] =
                                    String.format("%1\$s|%2\$s|%3\$s", "Form-7", strRefNo, strMsg)
                                FirebaseLogger.logInFirebase(
                                    loggedUserDetails,
                                    "blo_forms",
                                    hasHashMap
                                )
                            } catch (ignored: Exception) {
                            }


                        } else {

                            // Shows the server's message when the body reports failure; the same
                            // message is logged under blo_errors.
                            showMessage(this@Form7NewActivity, "" + response.body()!!.msg)
                            try {
                                val hasHashMap =
                                    HashMap<String, Any>()
                                hasHashMap[System.currentTimeMillis().toString()] = String.format(
                                    "%1\$s|%2\$s|%3\$s",
                                    "Form-7",
                                    "HTTP Code: " + response.code(),
                                    response.body()!!.msg
                                )
                                FirebaseLogger.logInFirebase(
                                    loggedUserDetails,
                                    "blo_errors",
                                    hasHashMap
                                )
                            } catch (ignored: Exception) {
                            }
                        }
                    } else {
                        try {
                            // Reads errorMessage from the error body. A missing body, non-JSON
                            // text or a missing key throws, is only printed, and shows no toast.
                            val jObjError = JSONObject(response.errorBody()!!.string())
                            val errMsg = jObjError.getString("errorMessage")
                            showToastMessage(
                                errMsg
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        try {
                            val hasHashMap =
                                HashMap<String, Any>()
                            hasHashMap[System.currentTimeMillis().toString()] = String.format(
                                "%1\$s|%2\$s|%3\$s",
                                "Form-7",
                                "HTTP Code: " + response.code(),
                                response.message()
                            )
                            FirebaseLogger.logInFirebase(
                                loggedUserDetails,
                                "blo_errors",
                                hasHashMap
                            )
                        } catch (ignored: Exception) {
                        }
                    }
                }


            })
        } catch (e: Exception) {
            // Reached only if building or enqueueing the call throws; the call's result is handled
            // in the callback above.
            hideProgressDialog()
            e.printStackTrace()
        }

    }

    /**
     * Compresses the picked file with Compressor, loads it, and stores it as base64 in screen 4.
     * It then shows a thumbnail decoded back from that base64. On IOException the previous image
     * and label target stay as they were. The picked file is deleted after the try, whether
     * compression succeeded or failed with an IOException.
     */
    fun processDeathProofImage(imagePath: String, camImageFile: File?) {
        val compressImage: File
        try {
            compressImage = Compressor(this)
                .compressToFile(camImageFile)

            screen4.base64Image =
                Utils.convertToBase64(Utils.loadFile(compressImage, screen4.deathProofPathView))
            screen4.deathImageVisibility!!.visibility = View.VISIBLE
            screen4.imageDeathPhotograph!!.setImageBitmap(
                PictureHelper.decodeSampledBitmapFromResource(
                    Utils.convertBase64ToBitmap(screen4.base64Image),
                    100,
                    100
                )
            )
            // With the target cleared, a later picker result updates no label until the proof area
            // is tapped again.
            screen4.deathProofPathView = null
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if (camImageFile?.exists() == true) camImageFile.delete()
    }

    /**
     * Removes every pending callback on the shared handler, which stops the preview countdown.
     * Calling it again has no further effect.
     */
    fun clearAll() {
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Fills screen 1 from electoralDetail and sets the default deletion type. Blank V1 names are
     * backfilled from the En names by writing into the record itself, so later readers of
     * electoralDetail see the filled values.
     */
    fun populateElectoralDetails() {
        if (electoralDetail != null) {
            selectedStateCode = electoralDetail!!.stCode
            screen1.mStateName!!.text = "" + electoralDetail!!.stName
            screen1.mDistrictName!!.text = "" + electoralDetail!!.distName
            if (electoralDetail!!.distName == null || TextUtils.isEmpty(electoralDetail!!.distName.toString())) {
                screen1.lin_district!!.visibility = View.GONE
            }
            screen1.mAssemblyConstituency!!.text = "" + electoralDetail!!.acNo + " - " + electoralDetail!!.acName
            screen1.mParliamentaryConstituency!!.text = ""
            try {
                // A null name throws inside the trim call and is swallowed, which skips the
                // remaining fallbacks in the same try.
                if (electoralDetail!!.fmNameV1 == null || TextUtils.isEmpty(electoralDetail!!.fmNameV1.trim { it <= ' ' })) {
                    electoralDetail!!.fmNameV1 = electoralDetail!!.fmNameEn
                }
                if (electoralDetail!!.lastnameV1 == null || TextUtils.isEmpty(electoralDetail!!.lastnameV1.trim { it <= ' ' })) {
                    electoralDetail!!.lastnameV1 = electoralDetail!!.lastnameEn
                }
            } catch (ignored: Exception) {
            }
            try {
                if (electoralDetail!!.rlnFmNmEnV1 == null || TextUtils.isEmpty(electoralDetail!!.rlnFmNmEnV1.trim { it <= ' ' })) {
                    electoralDetail!!.rlnFmNmEnV1 = electoralDetail!!.rlnFmNmEn
                }
                if (electoralDetail!!.rlnLastnameV1 == null || TextUtils.isEmpty(electoralDetail!!.rlnLastnameV1.trim { it <= ' ' })) {
                    electoralDetail!!.rlnLastnameV1 = electoralDetail!!.rlnLastnameEn
                }
            } catch (ignored: Exception) {
            }
            val firstNameEn = electoralDetail!!.fmNameEn.replace("[+.^:,]".toRegex(), "").trim { it <= ' ' }
            val fmNameV1 = electoralDetail!!.fmNameV1
            val fullNameEn = if (!TextUtils.isEmpty(electoralDetail!!.lastnameEn))
                firstNameEn + " " + electoralDetail!!.lastnameEn.replace("[+.^:,]".toRegex(), "").trim { it <= ' ' }
            else firstNameEn
            val fullNameV1 = if (!TextUtils.isEmpty(electoralDetail!!.lastnameV1))
                fmNameV1 + " " + electoralDetail!!.lastnameV1
            else fmNameV1
            // The voter name shows the V1 form on the first line and the English form below. The
            // relative's name uses the opposite order, except when the fallback in the catch runs.
            screen1.mVoterName!!.text = fullNameV1 + "\n" + fullNameEn
            screen1.mGender!!.text = "" + electoralDetail!!.gender
            if (electoralDetail!!.epicNo != null) {
                screen1.mEpicNo!!.text = "" + electoralDetail!!.epicNo
            }
            try {
                val relativeFirstNameEn = electoralDetail!!.rlnFmNmEn.replace("[+.^:,]".toRegex(), "").trim { it <= ' ' }
                val rlnFmNmEnV1 = electoralDetail!!.rlnFmNmEnV1
                val relativeNameEn = if (!TextUtils.isEmpty(electoralDetail!!.rlnLastnameEn))
                    relativeFirstNameEn + " " + electoralDetail!!.rlnLastnameEn.replace("[+.^:,]".toRegex(), "").trim { it <= ' ' }
                else relativeFirstNameEn
                val relativeNameV1 = if (!TextUtils.isEmpty(electoralDetail!!.rlnLastnameV1))
                    rlnFmNmEnV1 + " " + electoralDetail!!.rlnLastnameV1
                else rlnFmNmEnV1
                screen1.mFatherHusbandname!!.text = relativeNameEn + "\n" + relativeNameV1
            } catch (e: Exception) {
                screen1.mFatherHusbandname!!.text = electoralDetail!!.rlnFmNmEnV1 + "\n" +
                        electoralDetail!!.rlnFmNmEn.replace("[+.^:,]".toRegex(), "").trim { it <= ' ' }
            }
            screen1.mPartNo!!.text = "" + electoralDetail!!.partNo
            screen1.mPartName!!.text = "" + electoralDetail!!.partName
            screen1.mSerialNo!!.text = "" + electoralDetail!!.slnoInpart
            screen1.mPollingStation!!.text = ""
            screen1.mPollingDate!!.text = "No election scheduled currently"
            screen1.mLastUpdatedOn!!.text = ""
            // When an age is present, it replaces the date of birth in the same field.
            if (electoralDetail!!.dob != null && !electoralDetail!!.dob.isEmpty()) {
                screen1.mDOB!!.text = "" + electoralDetail!!.dob
            }
            if (electoralDetail!!.age != null && !electoralDetail!!.age.equals("")) {
                screen1.mDOB!!.text = "" + electoralDetail!!.age
            }
            screen1.cardViewLocateOnMap!!.visibility = View.GONE
            screen1.tvLocateOnMap!!.visibility = View.GONE
            screen1.mineDocuments!!.visibility = View.GONE
        }
        // Runs even without a record, so the companion starts at radioButton3's id; this line does
        // not check the button itself.
        selectedDeletionType = screen2.radioButton3!!.id
    }

    /**
     * Steps back one screen while not on the first. On the first screen it asks for confirmation
     * before leaving.
     */
    override fun onBackPressed() {
        if (viewFlipper!!.displayedChild > 0) {
            decrementStep()
            viewFlipper!!.showPrevious()
        } else {
            Utils.showConfirmationDialog(
                context(),
                getString(R.string.are_sure_to_go_back)
            )
        }
    }

    /**
     * Rebuilds the shared state list with a placeholder first entry. The placeholder is a fresh
     * TState added before the database rows and then given code -1 and the label Select State,
     * which screen 3 validation looks for. The entry whose code matches selectedStateCode,
     * ignoring case, is selected and its districts are loaded. The !! throws when the database or
     * DAO returns null.
     */
    fun populateStateSpinner() {
        val stateList: MutableList<TState> = Form7NewActivity.stateList
        stateList.clear()
        val state = TState()
        stateList.add(state)

        stateList.addAll(
            DBClient.getInstance(applicationContext)?.appDatabase?.masterDAO()
                ?.getStates()!!
        )
        stateList[0].state_code = "-1"
        stateList[0].state_name = "Select State"

        val stateAdapter = ArrayAdapter(
            this,
            R.layout.login_spinner,
            stateList
        )

        stateAdapter.setDropDownViewResource(R.layout.login_spinner)
        if (screen3.spinnerState != null) {
            screen3.spinnerState!!.adapter = stateAdapter

            for (i in stateList.indices) {
                if (selectedStateCode.equals(stateList[i].state_code, ignoreCase = true)
                ) {
                    screen3.spinnerState!!.setSelection(i)
                    screen3.spinnerState!!.setSelection(i)
                    setDistrictSpinner(selectedStateCode, screen3.spinnerDistrict)
                }
            }
        }
    }

    /**
     * Always installs the adapter on screen 3's district spinner, whichever spinner is passed.
     * Only when that same spinner is passed does it preselect the user's district, by comparing
     * getdISTNO() as text with dist_code, and load its assemblies.
     */
    fun setDistrictSpinner(stateCode: String?, spinner: Spinner?) {
        districtList.clear()
        val district = TDistrict()
        districtList.add(district)
        districtList.addAll(
            DBClient.getInstance(applicationContext)?.appDatabase?.masterDAO()
                ?.getDistricts(stateCode)!!
        )
        districtList[0].dist_code = "-1"
        districtList[0].dist_name = "Select District"
        val adapter = ArrayAdapter(
            this,
            R.layout.spinner_item,
            districtList
        )
        adapter.setDropDownViewResource(R.layout.spinner_item)
        screen3.spinnerDistrict!!.adapter = adapter
        if (spinner == screen3.spinnerDistrict) {
            screen3.spinnerDistrict!!.setSelection(screen3.spinnerDistrict!!.selectedItemPosition)
            for (i in districtList.indices) {
                if (userModel.getdISTNO().toString()
                        .equals(districtList[i].dist_code, ignoreCase = true)
                ) {
                    screen3.spinnerDistrict!!.setSelection(i)
                    populateAssemblySpinner(selectedStateCode, districtList[i].dist_code,
                        screen3.spinnerAssembly
                    )
                }
            }
        }
    }


    /**
     * Rebuilds the shared list from the assemblies returned for stateCode, with a placeholder at
     * index 0, and installs it on the given spinner, which must be non-null. For screen 3's
     * spinner it selects the row whose code equals the user's AC number.
     */
    fun populateAssemblySpinner(stateCode: String?, distCode: String?, spinner: Spinner?) {
        assemblyList.clear()
        val ac = TAc()
        assemblyList.add(ac)
        assemblyList.addAll(
            DBClient.getInstance(applicationContext)?.appDatabase?.masterDAO()
                ?.getAcsByState(stateCode)!!
        )
        assemblyList[0].ac_code = "-1"
        assemblyList[0].ac_name = "Select Assembly Constituency"
        val adapter = ArrayAdapter(
            this,
            R.layout.spinner_item,
            assemblyList
        )

        adapter.setDropDownViewResource(R.layout.spinner_item)
        spinner!!.adapter = adapter

        if (spinner == screen3.spinnerAssembly) {
            for (i in assemblyList.indices) {
                // The codes are compared as integers, so "05" and "5" match. A non-numeric ac_code
                // throws NumberFormatException. The placeholder's -1 matches only an AC number of
                // -1.
                if (userModel.getaCNO().toInt() == assemblyList[i]
                        .ac_code.toInt()
                )
                    screen3.spinnerAssembly!!.setSelection(i)
            }
        }
    }


    /**
     * State changes reload districts; district changes reload assemblies. Both do this only while
     * a network is available and otherwise show a toast.
     */
    fun setSpinnerListeners() {
        screen3.spinnerState!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                index: Int,
                p3: Long
            ) {
                if (Utils.isNetworkAvailable(context())) {

                    // Stores the chosen state's code in upper case and loads its districts, which
                    // also reselects the user's district and its assemblies.
                    if (getStateList().isEmpty() == false && !getStateList().equals("-1")) {
                        setStateCode(this@Form7NewActivity, getStateList()[index].state_code.uppercase(Locale.getDefault()))
                        setDistrictSpinner(
                            getStateList()[index].state_code,
                            screen3.spinnerDistrict
                        )
                        screen3.spinnerState!!.setSelection(screen3.spinnerState!!.selectedItemPosition)
                    }

                    // Choosing the placeholder state also resets district and assembly to their
                    // placeholders.
                    if (index == 0) {
                        try {
                            screen3.spinnerDistrict!!.setSelection(0)
                            screen3.spinnerAssembly!!.setSelection(0)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    showToastMessage(getString(R.string.check_network))
                }

            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }

        // Reloads assemblies for any TDistrict row chosen, including the placeholder, using the
        // selected state's code. The cast requires the state spinner's selected item to be a
        // TState.
        screen3.spinnerDistrict!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                index: Int,
                p3: Long
            ) {
                if (Utils.isNetworkAvailable(context())) {
                    if (screen3.spinnerDistrict!!.getAdapter() != null && screen3.spinnerDistrict!!.getAdapter().count > 0) {
                        if (screen3.spinnerDistrict!!.getAdapter().getItem(index) is TDistrict) {
                            populateAssemblyForDistrict(
                                this@Form7NewActivity,
                                (screen3.spinnerState!!.selectedItem as TState).state_code,
                                (screen3.spinnerDistrict!!.getAdapter().getItem(index) as TDistrict).dist_code,
                                screen3.spinnerAssembly!!
                            )
                        }
                    }


                } else {
                    showToastMessage(getString(R.string.check_network))
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        };
    }


    /**
     * Opens the library's source chooser with free-style cropping and a 1920 by 1080 result limit.
     * The resulting intent goes through pickImageLauncher, so the picked image returns to the
     * handler registered in init.
     */
    fun launchImagePicker() {
        ImagePicker.with(this)
            .crop()
            .cropFreeStyle()
            .maxResultSize(1920, 1080, true)
            .createIntentFromDialog { intent ->
                getPickImageLauncher(this).launch(
                    intent
                )
            }
    }


    /**
     * Mirrors each tick's text into the preview's countdown label.
     */
    override fun onTimerTextChange(text: String?) {
        tvTimer?.text = "" + text
    }

    /**
     * Makes the countdown label visible and builds a new CustomRunnable on the shared handler. Its
     * remainingMillis is overwritten with 300000 after construction, and the first run is posted
     * after 100 ms. Nothing happens if handler is null.
     */
    override fun onTimerStart() {
        tvTimer?.visibility = View.VISIBLE

        handler?.let {
            timerRunnable =
                CustomRunnable(
                    it,
                    100000,
                    context()
                )
            timerRunnable!!.setOnTimerTextChangeListener(this)
            handler!!.removeCallbacks(timerRunnable!!)

            timerRunnable!!.remainingMillis = 300000
            handler!!.postDelayed(timerRunnable!!, 100)

        }
    }

    /**
     * On expiry the preview closes without submitting, and pending callbacks are cleared.
     */
    override fun onTimerComplete() {
        previewPopup?.dismiss()
        clearAll()
    }

    /**
     * Copies originalDetail into screen 3, which requires it to be non-null. Names are cleaned of
     * + . ^ : , and left unchanged when blank. Part, serial and EPIC are always overwritten; a
     * null partNo shows as the text "null" because of the string concatenation.
     */
    fun fillFieldsFromDetail() {

        if (!TextUtils.isEmpty(originalDetail!!.fmNameEn) && originalDetail!!.fmNameEn != "") {
            screen3.edtName!!.setText("" + originalDetail!!.fmNameEn.replace("[+.^:,]".toRegex(), "").trim { it <= ' ' })
        }

        if (!TextUtils.isEmpty(originalDetail!!.lastnameEn) && originalDetail!!.lastnameEn != "") {
            screen3.edtSurname!!.setText("" + originalDetail!!.lastnameEn.replace("[+.^:,]".toRegex(), "").trim { it <= ' ' })
        }

        screen3.edtPartNo!!.setText("" + originalDetail!!.partNo)
        screen3.edtSerialNo!!.setText("" + originalDetail!!.slnoInpart)
        screen3.edtEpicNo!!.setText(originalDetail!!.epicNo)
    }

    /**
     * Registers this activity for the FORM_7_SEARCH_REQUEST key, tied to its lifecycle, then shows
     * the dialog. onFragmentResult reads the chosen index back from FORM_7_ID.
     */
    fun showSearchDialog(searchElectorRef: ElectroleSearchUpdate) {
        val searchDialog: FragElectoralSearchReference = FragElectoralSearchReference.newInstance(
            0, "",
            searchElectorRef
        )
        supportFragmentManager.setFragmentResultListener(
            "FORM_7_SEARCH_REQUEST",
            this,
            this
        )
        searchDialog.show(supportFragmentManager, FragElectoralSearchReference.TAG)
    }

    /**
     * pos indexes the stored searchResults, and an index outside the list throws. The reference
     * number goes into the EPIC field, which is made visible because the first deletion type hides
     * it.
     */
    fun fillFromSearchResult(pos: Int) {
        val electorRef: ElectroleSearchUpdate.Result =
            searchResults!!.result.get(pos) as ElectroleSearchUpdate.Result

        if (!TextUtils.isEmpty(electorRef.FM_NAME) && electorRef.FM_NAME != "") {
            screen3.edtName!!.setText("" + electorRef.FM_NAME.replace("[+.^:,]".toRegex(), "").trim { it <= ' ' })
        }

        if (!TextUtils.isEmpty(electorRef.LASTNAME) && electorRef.LASTNAME != "") {
            screen3.edtSurname!!.setText("" + electorRef.LASTNAME.replace("[+.^:,]".toRegex(), "").trim { it <= ' ' })
        }
        screen3.edtEpicNo!!.setText(electorRef.REFERENCE_NO)
        screen3.edtEpicNo!!.setVisibility(View.VISIBLE)
    }

    /**
     * A missing FORM_7_ID defaults to 0, so the first search row is used.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val pos: Int = result.getInt("FORM_7_ID", 0)
        fillFromSearchResult(pos)
    }


    /**
     * Looks up a record by the typed EPIC number in upper case, plus the user's state, AC and
     * part, using the user model's access token. A body becomes originalDetail, opens the screen 3
     * gate and fills the fields. No body shows "No Result Found!" and leaves the gate as it was.
     */
    fun fetchElectoralDetails() {

        showProgressDialog()

        val call: Call<ElectoralDetail> = ApiClientForms.getNVSPRegistration()
            .create(RestClientForms::class.java).getElectoralDetails(
                "YOUR_NVSP_CLIENT_ID", userModel.getaCCESSTOKEN(), userModel.getsTCODE(),
                screen3.edtEpicNo!!.text.toString().uppercase(Locale.getDefault()), userModel.getaCNO().toString(),
                userModel.getpARTNO().toString()
            )
        call.enqueue(object : CallbackWithRetry<ElectoralDetail?>(call, context()) {
            override fun onFailure(p0: Call<ElectoralDetail?>, t: Throwable) {
                hideProgressDialog()
                showToastMessage("Server error! ${t.message}")
            }

            override fun onResponse(
                call: Call<ElectoralDetail?>,
                response: Response<ElectoralDetail?>
            ) {
                hideProgressDialog()
                if (response.body() != null) {

                    screen3.recordFound!!.visibility = View.GONE
                    var electroleDetail: ElectoralDetail = response.body()!!
                    setOriginalDetail(this@Form7NewActivity, electroleDetail)
                    setEpicFetched(this@Form7NewActivity, true)
                    fillDetailFields(this@Form7NewActivity)

                } else {
                    try {
                        screen3.recordFound!!.visibility = View.VISIBLE
                        screen3.recordFound!!.text = "No Result Found!"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Searches by first name and surname within the user's state and AC, with the token saved
     * under AUTHENTICATION_TOKEN rather than the user model's token. A non-empty result list is
     * kept in searchResults and shown in the dialog; an empty list or no body shows "No Result
     * Found!".
     */
    fun searchElectoralReferences() {

        showProgressDialog()

        val call: Call<ElectroleSearchUpdate> =
            ApiClientForms.getNVSPRegistration()
                .create(RestClientForms::class.java).getElectoralDetailsReference(
                    "YOUR_NVSP_CLIENT_ID",
                    PreferenceHelper.getStringPreference(context(), "AUTHENTICATION_TOKEN"),
                    userModel.getsTCODE(),
                    userModel.getaCNO(),
                    screen3.edtNameSearch!!.text.toString().trim({ it <= ' ' }),
                    screen3.edtSurnameSearch!!.text.toString().trim({ it <= ' ' })
                )
        call.enqueue(object : CallbackWithRetry<ElectroleSearchUpdate?>(call, context()) {
            override fun onFailure(p0: Call<ElectroleSearchUpdate?>, t: Throwable) {
                hideProgressDialog()
                showToastMessage("Server error! ${t.message}")
            }

            override fun onResponse(
                call: Call<ElectroleSearchUpdate?>,
                response: Response<ElectroleSearchUpdate?>
            ) {
                hideProgressDialog()
                if (response.body() != null && response.body()!!.result.size > 0) {

                    screen3.recordFound!!.visibility = View.GONE
                    setSearchResults(this@Form7NewActivity, response.body()!!)
                    openSearchDialog(this@Form7NewActivity, response.body()!!)
                } else {
                    try {
                        screen3.recordFound!!.visibility = View.VISIBLE
                        screen3.recordFound!!.text = "No Result Found!"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }
}

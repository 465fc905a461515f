package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.app.ActivityCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.dravevik.citizen.offline.db.DBClient
import com.dravevik.citizen.offline.db.TDistrict
import com.dravevik.citizen.offline.db.TSection
import com.google.firebase.analytics.FirebaseAnalytics
import com.theartofdev.edmodo.cropper.CropImage

import `in`.gov.dravevik.garuda.BaseActivity
import `in`.gov.dravevik.garuda.R
import `in`.gov.dravevik.garuda.dataRepository.dataaAccess.FormResponseDAO
import `in`.gov.dravevik.garuda.dataRepository.serverPackage.FormsMethod
import `in`.gov.dravevik.garuda.model.formsModel.ElectoralDetail
import `in`.gov.dravevik.garuda.model.formsModel.ElectroleSearchUpdate
import `in`.gov.dravevik.garuda.model.userModel.CdacUserModel
import `in`.gov.dravevik.garuda.ui.fragment.electors.checklist.BaseLocationActivity
import `in`.gov.dravevik.garuda.utility.Utils
import `in`.gov.dravevik.garuda.utility.VerhoeffValidator
import `in`.gov.dravevik.garuda.utility.customTimer.CustomRunnable
import java.util.ArrayList
import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Form8NewActivity : BaseLocationActivity(), OnTimerTextChangeListener, Callback<ElectroleSearchUpdate> {

    lateinit var screen0: IncludeLayoutScreen0
    lateinit var layoutScreen1: IncludeLayoutScreen1
    lateinit var layoutScreen2: IncludeLayoutScreen2
    lateinit var layoutScreen3: IncludeLayoutScreen3
    lateinit var screen4: IncludeLayoutScreen4
    lateinit var layoutScreen5: IncludeLayoutScreen5
    lateinit var layoutScreen6: IncludeLayoutScreen6
    lateinit var layoutScreen7: IncludeLayoutScreen7
    lateinit var layoutScreen8: IncludeLayoutScreen8
    var unbinder: Unbinder? = null
    var handler: Handler? = null
    var customTimer: CustomRunnable? = null
    var analytics: FirebaseAnalytics? = null

    var pageTitle: TextView? = null

    // List of Districts based on State.
    val districts: MutableList<TDistrict> = ArrayList()

    var aadhaarDisclaimerPopup: PopupWindow? = null

    // Form working data
    var language: String? = null

    // Database instance
    var formResponseDao: FormResponseDAO? = null

    @BindView(R.id.screenLayout0)
    lateinit var screenLayout0: View
    @BindView(R.id.screenLayout1)
    lateinit var screenLayout1: View
    @BindView(R.id.screenLayout2)
    lateinit var screenLayout2: View
    @BindView(R.id.screenLayout3)
    lateinit var screenLayout3: View
    @BindView(R.id.screenLayout4)
    lateinit var screenLayout4: View
    @BindView(R.id.screenLayout5)
    lateinit var screenLayout5: View
    @BindView(R.id.screenLayout6)
    lateinit var screenLayout6: View
    @BindView(R.id.screenLayout7)
    lateinit var screenLayout7: View
    @BindView(R.id.screenLayout8)
    lateinit var screenLayout8: View


    var imageUri: Uri? = null

    var stateCode: String? = null
    var pcCode: String? = null

    var paramMap : HashMap<String, Any>? = null

    lateinit var checkChangeListener: CompoundButton.OnCheckedChangeListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form_8)

        // ButterKnife.bind(this) must run before the screen helpers are bound, because the
        // screenLayout0..8 roots they attach to come from this binding. screen4 is built before
        // layoutScreen5, which takes it as a constructor argument.
        unbinder = ButterKnife.bind(this)

        handler = Handler()
        formResponseDao = FormResponseDAO(context())
        analytics = FirebaseAnalytics.getInstance(this)
        screen0 = IncludeLayoutScreen0(context())
        layoutScreen1 = IncludeLayoutScreen1(context())
        layoutScreen2 = IncludeLayoutScreen2(context())
        layoutScreen3 = IncludeLayoutScreen3(context())
        screen4 = IncludeLayoutScreen4(context())
        layoutScreen5 = IncludeLayoutScreen5(context(),screen4)
        layoutScreen6 = IncludeLayoutScreen6(context())
        layoutScreen7 = IncludeLayoutScreen7(context())
        layoutScreen8 = IncludeLayoutScreen8(context())
        ButterKnife.bind(screen0, screenLayout0)
        ButterKnife.bind(layoutScreen1, screenLayout1)
        ButterKnife.bind(layoutScreen2, screenLayout2)
        ButterKnife.bind(layoutScreen3, screenLayout3)
        ButterKnife.bind(screen4, screenLayout4)
        ButterKnife.bind(layoutScreen5, screenLayout5)
        ButterKnife.bind(layoutScreen6, screenLayout6)
        ButterKnife.bind(layoutScreen7, screenLayout7)
        ButterKnife.bind(layoutScreen8, screenLayout8)
        // Screen 3 hides form_6_head and shows form_8_head_4, the district choice and no family
        // details.
        layoutScreen3.form_6_head.visibility=View.GONE
        layoutScreen3.form_8_head_4.visibility=View.VISIBLE
        layoutScreen3.tvDistrictChoice.visibility=View.VISIBLE

        layoutScreen3.linFamilyDetails.visibility=View.GONE
        // userModel is lateinit and is read by populateElectoralDetails and setDistrictSpinner, so
        // it must be assigned before setupScreens and populateElectoralDetails run.
        userModel = getCDACUserDetails()
        val bundle = intent.getBundleExtra("android.intent.extra.INTENT")
        if (bundle != null) {
            // Without the bundle these fields are not touched. electoralDetail lives in the
            // companion, so it keeps whatever an earlier instance stored.
            paramMap = bundle.getSerializable("param map model") as HashMap<String, Any>?
            electoralDetail = bundle.getSerializable("param electoral model") as ElectoralDetail?
            language = bundle.getString("PARAM_FORM_8_MENU_CHOICE")
        }

        setupScreens()
        populateElectoralDetails()


        setupSpinners()

        // Initialize sections list
        sections =java.util.ArrayList()
        populateSectionSpinner(layoutScreen3.spinnerSection)

        fetchRevisionYearIfMissing()
        layoutScreen8.edtDate.text = Utils.getCurrentDate()
        // A male choice hides the husband option, shows the wife option and defaults the relation
        // to father. Any other choice shows husband and hides wife. The Other check runs last and
        // overrides both, showing husband and wife.
        layoutScreen5.radioGroupGender.setOnCheckedChangeListener { _, _ ->
            if (layoutScreen5.radioGroupGender.checkedRadioButtonId != -1) {
                if(layoutScreen5.radioButtonMale.isChecked){
                    layoutScreen5.radioCitizenHusband.visibility=View.GONE
                    layoutScreen5.radioCitizenWife.visibility=View.VISIBLE
                    layoutScreen5.radioCitizenFather.isChecked=true
                }
                else{
                    layoutScreen5.radioCitizenHusband.visibility=View.VISIBLE
                    layoutScreen5.radioCitizenWife.visibility=View.GONE
                }
                if(layoutScreen5.radioButtonOther.isChecked){
                    layoutScreen5.radioCitizenHusband.visibility=View.VISIBLE
                    layoutScreen5.radioCitizenWife.visibility=View.VISIBLE
                }
            }
        }

        layoutScreen5.radioButtonOther.setOnCheckedChangeListener { compoundButton, isChecked ->
            onGuruChanged(compoundButton, isChecked)
        }

        layoutScreen1.checkAadhaar.setOnCheckedChangeListener { compoundButton, isChecked ->
            onAadhaarChanged(compoundButton, isChecked)
        }

        layoutScreen1.edtAadhaar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                // Checksum validation only runs while checkAadhaar is unchecked. Checking it hides
                // the verify button. Blank text with the box unchecked leaves the button and error
                // as they were.
                if (!layoutScreen1.checkAadhaar.isChecked) {
                    if (s.toString().trim { it <= ' ' }.isNotEmpty()) {
                        // VerhoeffValidator checks the trimmed number, so leading or trailing
                        // spaces do not fail it.
                        if (VerhoeffValidator.validate(layoutScreen1.edtAadhaar.text.toString().trim { it <= ' ' })) {
                            layoutScreen1.btnAadhaarVerify.setBackgroundResource(R.drawable.ic_green_tick)
                            layoutScreen1.edtAadhaar.error = null
                            layoutScreen1.btnAadhaarVerify.visibility = View.VISIBLE
                        } else {
                            layoutScreen1.btnAadhaarVerify.visibility = View.GONE
                            layoutScreen1.edtAadhaar.error = "" + getString(R.string.enter_valid_aadhaar)
                        }
                    }
                } else {
                    layoutScreen1.btnAadhaarVerify.visibility = View.GONE
                }
            }

        })

        // checkChangeListener is lateinit, so it must already be assigned by this point or
        // registering it throws UninitializedPropertyAccessException.
        layoutScreen7.radioCitizenLoco.setOnCheckedChangeListener(checkChangeListener)
        layoutScreen7.radioCitizenVis.setOnCheckedChangeListener(checkChangeListener)
        layoutScreen7.radioCitizenDeaf.setOnCheckedChangeListener(checkChangeListener)
        layoutScreen7.radioCitizenVisOther.setOnCheckedChangeListener(checkChangeListener)

        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.blink)
        // Failures while setting focus or starting the blink animation are ignored so onCreate can
        // finish.
        try {
            layoutScreen1.checkAadhaar.isSelected = true

            layoutScreen1.checkAadhaar.requestFocus()
            layoutScreen3.tvCoreDocInfo.startAnimation(fadeAnimation)
            layoutScreen3.tvCoreDocInfo.startAnimation(fadeAnimation)
            layoutScreen5.tvCoreDocInfo.startAnimation(fadeAnimation)
            layoutScreen5.tvCoreDocInfo.startAnimation(fadeAnimation)
        } catch (e: Exception) {
        }

        layoutScreen6.radioButtonLost.setOnCheckedChangeListener { compoundButton, isChecked ->
            onFirCopyChanged(compoundButton, isChecked)
        }
    }

    /**
     * Views are unbound before clearAll resets the form state.
     */
    override fun onDestroy() {
        super.onDestroy()
        unbinder?.unbind()
        clearAll()
    }

    override fun onFailure(call: Call<ElectroleSearchUpdate>, t: Throwable) {
        hideProgressDialog()
        showCustomToast(getString(R.string.error_aadhaar_verification))
    }

    public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 201 crops the stored imageUri and needs both a grant and a non-null uri. 2011 is the
        // code sent by onSelectImageClick and opens the picker once the camera is granted. An
        // empty grantResults counts as a denial in both cases.
        if (requestCode == 201) {
            val uri = this.imageUri
            if (uri != null && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cropImage(uri)
            } else {
                showCustomToast(getString(R.string.cancelling_camera))
            }
        }
        if (requestCode == 2011) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CropImage.startPickImageActivity(context() as Activity)
            } else {
                showCustomToast(getString(R.string.cancelling_camera))
            }
        }
    }

    /**
     * Only a successful response with a body reaches the status checks. A failed or empty response
     * falls through to the generic verification error below.
     */
    override fun onResponse(call: Call<ElectroleSearchUpdate>, response: Response<ElectroleSearchUpdate>) {
        hideProgressDialog()
        if (response.isSuccessful && response.body() != null) {
            if (response.body()?.status!!) {
                if (response.body()?.demographicsVerified!!) {

                    layoutScreen1.btnAadhaarVerify.text = ""
                    layoutScreen1.btnAadhaarVerify.setBackgroundResource(R.mipmap.ic_tick)
                    layoutScreen1.btnAadhaarVerify.isEnabled = false
                    // The tag keeps the formatted status, demographic flag and transaction id on
                    // the Aadhaar field. The button is disabled in both verified and unverified
                    // outcomes, so the check cannot be repeated from it.
                    layoutScreen1.edtAadhaar.tag = String.format(getString(R.string.format_aadhaar_auth_response), response.body()!!.status, response.body()!!.demographicsVerified, response.body()!!.transactionId)
                    return

                } else {
                    layoutScreen1.btnAadhaarVerify.text = ""
                    layoutScreen1.btnAadhaarVerify.setBackgroundResource(R.mipmap.ic_cross)
                    layoutScreen1.btnAadhaarVerify.isEnabled = false
                    layoutScreen1.edtAadhaar.tag = String.format(getString(R.string.format_aadhaar_auth_response), response.body()!!.status, response.body()!!.demographicsVerified, response.body()!!.transactionId)
                    // An unverified result also shows the Aadhaar disclaimer popup.
                    // onTimerComplete dismisses that popup if it is open.
                    showAadhaarDisclaimer()
                    return
                }
            } else {
                // When status is false, the server's own message is shown instead of the generic
                // error.
                showCustomToast(response.body()!!.message)
                return
            }
        }
        showCustomToast(getString(R.string.error_aadhaar_verification))
    }

    fun onSelectImageClick(view: View) {
        // When the camera permission has to be requested explicitly, picking waits for the 2011
        // result. Otherwise the picker opens at once.
        if (CropImage.isExplicitCameraPermissionRequired(context())) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 2011)
        } else {
            CropImage.startPickImageActivity(this)
        }
    }


    /* Timer stuff */
    /**
     * Listener being called repeatedly by the custom runnable with every change in time text
     *
     * @param text time in the String format
     */
    override fun onTimerTextChange(text: String) {
        if (pageTitle != null) {
            pageTitle!!.text = "" + text
        }
    }

    /**
     * Listener being called when time ticking event is started
     */
    override fun onTimerStart() {
        if (pageTitle != null) {
            pageTitle!!.visibility = View.VISIBLE
        }

        if (handler != null) {
            customTimer = CustomRunnable(handler, 100000, context())
            customTimer?.setOnTimerTextChangeListener(this)
            handler!!.removeCallbacks(customTimer)
            // remainingMillis is set after construction, so the countdown starts from 300000 ms
            // (five minutes) whatever the constructor received.
            customTimer?.remainingMillis = 300000
            // The first tick is posted 100 ms after start.
            handler!!.postDelayed(customTimer, 100)
        }
    }

    /**
     * Listener being called when the time ticking event is completed
     */
    override fun onTimerComplete() {
        // When time runs out, the disclaimer popup is closed before clearAll resets the form.
        if (aadhaarDisclaimerPopup != null) {
            aadhaarDisclaimerPopup!!.dismiss()
        }

        clearAll()
    }

    // Control District Spinner drop down with selected state
    fun setDistrictSpinner(stateCode: String) {

        // Index 0 is always a placeholder with code "-1", so real districts start at index 1. With
        // no district rows the list holds only the placeholder.
        districts.clear()

        districts.add(TDistrict())

        districts.addAll(DBClient.getInstance(applicationContext).appDatabase.masterDAO().getDistricts(stateCode))
        districts[0].dist_code = "-1"
        districts[0].dist_name = "Select District"
        // One adapter backs both district spinners, so both show the same list. Both are set to
        // the same index on a match.
        val adapter = ArrayAdapter(context(), R.layout.spinner_item, districts)

        adapter.setDropDownViewResource(R.layout.spinner_item)
        layoutScreen3.spinnerDistrict.adapter = adapter
        layoutScreen5.spinnerDistrict.adapter = adapter
        (0 until districts.size).forEach { i ->
            if (userModel.getdISTNO().toString().equals(districts[i].dist_code, ignoreCase = true)) {
                layoutScreen3.spinnerDistrict.setSelection(i)
                layoutScreen5.spinnerDistrict.setSelection(i)
            }
        }
    }


    /**
     * Shows the complaint result in a dialog
     *
     * @param context passing in an activity from where a dialog is visible
     */
    fun showResultDialog(context: Context?, isClosed: Boolean, drawable: Drawable?, heading: String?, message: String?, buttonText: String?) {
        // Returns without showing anything if the context is null or its activity is finishing.
        // The context must be a BaseActivity, or the cast throws.
        if (context == null) return
        if ((context as BaseActivity).isFinishing) return

        val dialog = Dialog(context, R.style.customDialog)
        dialog.setContentView(R.layout.dialog_complaint_result)

        val window = dialog.window
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
        // A closed result gets a green, non-cancelable dialog. Otherwise it is red and can be
        // dismissed with back.
        dialog.setCancelable(!isClosed)
        dialog.setTitle(null)

        //Get references to views
        val llHeader = dialog.findViewById<LinearLayout>(R.id.ll_header)
        val ivFace = dialog.findViewById<ImageView>(R.id.iv_face)
        val tvHeader = dialog.findViewById<TextView>(R.id.tv_header)
        val tvMessage = dialog.findViewById<TextView>(R.id.tv_message)
        val buttonCancel = dialog.findViewById<TextView>(R.id.tv_button)

        //Set header colour
        if (isClosed) {
            llHeader.setBackgroundColor(context.resources.getColor(R.color.dialog_green))
        } else {
            llHeader.setBackgroundColor(context.resources.getColor(R.color.dialog_red))
        }

        //Set button colour
        if (isClosed) {
            buttonCancel.setBackgroundResource(R.drawable.round_green)
        } else {
            buttonCancel.setBackgroundResource(R.drawable.round_red)
        }

        //Set ivFace header
        ivFace.setImageDrawable(drawable)

        //Set dialog header
        tvHeader.text = heading
        tvMessage.text = message
        buttonCancel.text = buttonText

        //Handle button click
        buttonCancel.setOnClickListener { v -> dismissDialogAndExit(dialog, context, v) }

        dialog.show()
    }

    lateinit var userModel: CdacUserModel
    lateinit var fadeAnimation: Animation


    public fun populateElectoralDetails() {

        // Does nothing when electoralDetail is null.
        electoralDetail?.let {
            stateCode = userModel.getsTCODE()
            pcCode = userModel.getaCNO().toString()

            screen0.mStateName.text = "" + it.stName
            screen0.mDistrictName.text = if (TextUtils.isEmpty(it.distName)) "-" else "" + it.distName

            if (TextUtils.isEmpty(it.distName)) {
                screen0.lin_district.visibility = View.GONE
            }


            screen0.mAssemblyConstituency.text = "" + it.acNo + " - " + it.acName
            screen0.mParliamentaryConstituency.text = ""

            try {
                // Empty regional names fall back to the English ones, so the regional line of the
                // voter name is never left blank. Any exception here is ignored.
                if (TextUtils.isEmpty(it.fmNameV1)) {
                    it.fmNameV1 = it.fmNameEn
                }
                if (TextUtils.isEmpty(it.lastnameV1)) {
                    it.lastnameV1 = it.lastnameEn
                }
            } catch (e: java.lang.Exception) {

            }

            val fmLastName = if (!TextUtils.isEmpty(it.lastnameEn)) it.lastnameEn.trim { it <= ' ' } else ""
            val lastName = if (!TextUtils.isEmpty(it.lastnameV1)) it.lastnameV1.trim { it <= ' ' } else ""

            try {
                if (TextUtils.isEmpty(it.rlnFmNmEnV1)) {
                    it.rlnFmNmEnV1 = it.rlnFmNmEn
                }

                if (TextUtils.isEmpty(it.rlnLastnameV1)) {
                    it.rlnLastnameV1 = it.rlnLastnameV1
                }
            } catch (e: java.lang.Exception) {

            }

            // Runs of whitespace collapse to one space. The regional name goes on the first line
            // and the English name on the second.
            screen0.mVoterName.text = it.fmNameV1.replace("\\s+".toRegex(), " ") + " " + lastName + "\n" +
                    it.fmNameEn.replace("\\s+".toRegex(), " ") + " " + fmLastName
            screen0.mGender.text = "" + it.gender

            if (it.epicNo != null) {
                screen0.mEpicNo.text = "" + it.epicNo.trim { it <= ' ' }
            }
            screen0.mFatherHusbandname.text = it.rlnFmNmEnV1.replace("\\s+".toRegex(), " ") + "\n" + it.rlnFmNmEn.replace("\\s+".toRegex(), " ")

            screen0.mPartNo.text = "" + it.partNo
            screen0.mPartName.text = "" + it.partName
            screen0.mSerialNo.text = "" + it.slnoInpart
            screen0.mPollingStation.text = ""
            screen0.mPollingDate.text = "No election scheduled currently"
            screen0.mLastUpdatedOn.text = ""
            if (it.dob != null && !it.dob.isEmpty()) {
                screen0.mDOB.text = "" + it.dob
            }
            // When both dob and age are present, age is set second and replaces the dob text.
            if (it.age != null && !it.age.equals("")) {
                screen0.mDOB.text = "" + it.age
            }

            screen0.cardViewLocateOnMap.visibility = View.GONE
            screen0.tvLocateOnMap.visibility = View.GONE
            screen0.mineDocuments.visibility = View.GONE

            // Only the gender value "M" (any case) hides the husband option.
            layoutScreen5.radioCitizenHusband.visibility = if (it.gender.equals("M", ignoreCase = true)) View.GONE else View.VISIBLE

            // Each transliteration has its own try, so one failing name does not stop the other
            // fields from being filled.
            try {
                FormsMethod.translitration(it.fmNameEn.trim { it <= ' ' }, layoutScreen1.edtNameOfApplicantInRegional, FormsMethod.getLocale(applicationContext, userModel.getsTCODE(), userModel.getaCNO().toString()))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            try {
                FormsMethod.translitration(it.lastnameEn.trim { it <= ' ' }, layoutScreen1.edtSurnameOfApplicantInRegional, FormsMethod.getLocale(applicationContext, userModel.getsTCODE(), userModel.getaCNO().toString()))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            try {
                FormsMethod.translitration(it.rlnFmNmEn.trim { it <= ' ' }, layoutScreen1.edtNameOfRelativeOfApplicantInRegional, FormsMethod.getLocale(applicationContext, userModel.getsTCODE(), userModel.getaCNO().toString()))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            try {
                FormsMethod.translitration(it.rlnLastnameEn.trim { it <= ' ' }, layoutScreen1.edtSurNameOfRelativeOfApplicantInRegional, FormsMethod.getLocale(applicationContext, userModel.getsTCODE(), userModel.getaCNO().toString()))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            layoutScreen1.edtMobileNumber.setText(it.mobileno)
            layoutScreen1.edtNameOfApplicant.setText(it.fmNameEn)
            layoutScreen1.edtSurnameOfApplicant.setText(it.lastnameEn)
        }

    }


    /**
     * Companion state is static: it is shared by every instance and outlives a single activity.
     */
    companion object {

        lateinit var  sections: ArrayList<TSection>
        var codesCollected: Boolean =false
        var underTwenty: Boolean=false
        var dateFlag: Boolean=false
        var electoralDetail: ElectoralDetail? = null


    }

    public class IncludeLayoutScreen2(var context: Context ){
        @BindView(R.id.radio_button_8_1)
        lateinit var radioButton8_1: RadioButton

        @BindView(R.id.radio_button_8_2)
        lateinit var radioButton8_2: RadioButton

        @BindView(R.id.radio_button_8_3)
        lateinit var radioButton8_3: RadioButton

        @BindView(R.id.radio_button_8_4)
        lateinit var radioButton8_4: RadioButton

        @BindView(R.id.radio_group_form8_type)
        lateinit var radioGroupForm8Type: RadioGroup
        /**
         * Always passes, so this screen never blocks progress.
         */
        fun isValid(): Boolean {

            return true
        }
    }

    public class IncludeLayoutScreen8(var context: Context ){
        @BindView(R.id.edt_name)
        lateinit var edtName: EditText

        @BindView(R.id.edt_date)
        lateinit var edtDate: TextView

        @BindView(R.id.edt_my_place)
        lateinit var edtMyPlace: EditText

        /**
         * Fields are checked in order, name then place. Only the first empty one gets an error and
         * focus.
         */
        fun isValid(): Boolean {
            if (TextUtils.isEmpty(edtName.text.toString().trim())) {
                edtName.error = context.getString(R.string.please_enter_name)
                edtName.requestFocus()
                return false
            }

            if (TextUtils.isEmpty(edtMyPlace.text.toString().trim())) {
                edtMyPlace.error = context.getString(R.string.please_enter_my_place)
                edtMyPlace.requestFocus()
                return false
            }
            return true
        }
    }

}

/*
 * Drives a multi-page elector form on a ViewFlipper. Page 0 shows the stored electoral record,
 * page 1 takes the applicant's identity and contacts, page 2 picks one of four request kinds,
 * pages 3 to 7 collect that kind's details, and page 8 takes the declaration. Each page is a plain
 * holder class bound with ButterKnife to its included layout, and its validity check gates the
 * Next button. Picked images are compressed and kept as Base64 strings on the holders, while the
 * page 4 checklist sets correction flags in the companion. submitForm turns the holders into one
 * request, posts it with Retrofit, then shows a result dialog and logs the outcome.
 */
package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatSpinner
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnCheckedChanged
import butterknife.OnClick
import butterknife.OnFocusChange
import butterknife.Unbinder
import com.dravevik.citizen.offline.db.DBClient
import com.dravevik.citizen.offline.db.TAc
import com.dravevik.citizen.offline.db.TDistrict
import com.dravevik.citizen.offline.db.TSection
import com.dravevik.citizen.offline.db.TState
import com.github.drjacky.imagepicker.ImagePicker
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.GsonBuilder
import com.theartofdev.edmodo.cropper.CropImage
import id.zelory.compressor.Compressor
import `in`.gov.dravevik.garuda.BaseActivity
import `in`.gov.dravevik.garuda.R
import `in`.gov.dravevik.garuda.dataRepository.ApiClientForms
import `in`.gov.dravevik.garuda.dataRepository.RestClientForms
import `in`.gov.dravevik.garuda.dataRepository.dataaAccess.FormResponseDAO
import `in`.gov.dravevik.garuda.dataRepository.serverPackage.FormAuthenticationToken
import `in`.gov.dravevik.garuda.dataRepository.serverPackage.FormsMethod
import `in`.gov.dravevik.garuda.model.formsModel.CorrectionRequest
import `in`.gov.dravevik.garuda.model.formsModel.EPICReplacementRequest
import `in`.gov.dravevik.garuda.model.formsModel.ElectoralDetail
import `in`.gov.dravevik.garuda.model.formsModel.ElectroleSearchUpdate
import `in`.gov.dravevik.garuda.model.formsModel.MigrationRequest
import `in`.gov.dravevik.garuda.model.formsModel.NewForm8Request
import `in`.gov.dravevik.garuda.model.formsModel.PWDMarkingRequest
import `in`.gov.dravevik.garuda.model.formsModel.serverRequest.GetRevisionYearResponseModel
import `in`.gov.dravevik.garuda.model.formsModel.voterRegistrationEntity.NewVoterRegistrationResponse
import `in`.gov.dravevik.garuda.model.userModel.CdacUserModel
import `in`.gov.dravevik.garuda.ui.fragment.electors.checklist.BaseLocationActivity
import `in`.gov.dravevik.garuda.utility.CallbackWithRetry
import `in`.gov.dravevik.garuda.utility.FirebaseLogger
import `in`.gov.dravevik.garuda.utility.PictureHelper
import `in`.gov.dravevik.garuda.utility.PreferenceHelper
import `in`.gov.dravevik.garuda.utility.Utils
import `in`.gov.dravevik.garuda.utility.VerhoeffValidator
import `in`.gov.dravevik.garuda.utility.customTimer.CustomRunnable
import `in`.gov.dravevik.garuda.utility.customView.MyDatePickerDialog
import org.joda.time.DateTime
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap

open class Form8NewActivity : BaseLocationActivity(), OnTimerTextChangeListener,
    Callback<ElectroleSearchUpdate> {
    /**
     * OnClick sets this to true before a name or photograph proof is picked, and to false before
     * an age, address, disability or FIR proof is picked.
     */
    var isFirstScreen = true
    /**
     * Holds the date being picked. showDatePicker replaces it with a fresh instance and moves it
     * to the cap date. dateSetListener then writes the chosen day into it before updateDobField
     * formats it.
     */
    var calendar: Calendar = Calendar.getInstance()

    /**
     * Stays -1 until the date field is tapped. OnClick then stores R.id.edtDOB here, and
     * updateDobField writes a picked date only while this holds that id.
     */
    var currentScreen = -1

    /**
     * Holders for each flipper page. onCreate creates them and binds them to the matching
     * screenLayout view, so every click, validation and request builder depends on onCreate having
     * run.
     */
    lateinit var screen0: IncludeLayoutScreen0
    lateinit var screen4: IncludeLayoutScreen4
    /**
     * Read-only alias for screen4, used by showPreview when it reads the correction checkboxes.
     */
    val layoutScreen4: IncludeLayoutScreen4 get() = screen4
    lateinit var layoutScreen2: IncludeLayoutScreen2
    lateinit var layoutScreen8: IncludeLayoutScreen8

    /**
     * Root view of flipper page 0. OnClick compares viewFlipper.currentView with these roots by
     * identity to find the page on screen. The index jumps in OnClick and showPreviousScreen
     * assume that child n is screenLayoutn.
     */
    @BindView(R.id.screenLayout0)
    lateinit var screenLayout0: View
    lateinit var layoutScreen1: IncludeLayoutScreen1
    @BindView(R.id.screenLayout1)
    lateinit var screenLayout1: View
    @BindView(R.id.screenLayout2)
    lateinit var screenLayout2: View
    lateinit var layoutScreen3: IncludeLayoutScreen3
    @BindView(R.id.screenLayout3)
    lateinit var screenLayout3: View
    lateinit var layoutScreen5: IncludeLayoutScreen5
    /**
     * Root of page 4. It holds screen4, the correction checklist, while page 5 (screenLayout5)
     * holds layoutScreen5, the correction details.
     */
    @BindView(R.id.screenLayout4)
    lateinit var screenLayout4: View
    @BindView(R.id.screenLayout5)
    lateinit var screenLayout5: View

    lateinit var layoutScreen6: IncludeLayoutScreen6
    @BindView(R.id.screenLayout6)
    lateinit var screenLayout6: View
    @BindView(R.id.screenLayout7)
    lateinit var screenLayout7: View
    lateinit var layoutScreen7: IncludeLayoutScreen7
    @BindView(R.id.screenLayout8)
    lateinit var screenLayout8: View

    lateinit var formParams: HashMap<String, Any>

    @BindView(R.id.tvNext)
    lateinit var tvNext: TextView

    /**
     * Blink animation loaded in onCreate and started on the core-document notes of pages 3 and 5.
     */
    lateinit var fadeAnimation: Animation

    @BindView(R.id.viewFlipper)
    lateinit var viewFlipper: ViewFlipper

    @BindView(R.id.ivBackward)
    lateinit var ivBackward: ImageView

    /**
     * The logged-in user's details, loaded in onCreate. Its state, assembly, district and part
     * numbers preselect the spinners and fill the submitted request, and its access token
     * authorises the upload.
     */
    lateinit var userModel: CdacUserModel

    /**
     * The last picked or cropped image. It is also kept while the storage permission is requested,
     * so that onRequestPermissionsResult can crop it afterwards.
     */
    var imageUri: Uri? = null
    /**
     * Absolute path of the last picked file. The launchers show its tail from the last slash as
     * the file name.
     */
    var imagePath = ""

    /**
     * showPreview assigns the preview popup to this field. onClearClicked, onSubmitClicked and
     * onTimerComplete dismiss it. It is lateinit, so showPreview must run before any of those
     * reads it.
     */
    lateinit var aadhaarDisclaimerPopup: PopupWindow

    var requestParams: HashMap<String, Any>? = null
    lateinit var formData: HashMap<String, Any?>
    lateinit var ageDocumentList: ArrayList<String>
    lateinit var addressDocumentList: ArrayList<String>
    var formValues = HashMap<String, Any>()
    lateinit var formFields: HashMap<String, Any>
    var unbinder: Unbinder? = null
    /**
     * Main-thread handler created in onCreate. The countdown runnable is posted on it, and
     * clearAll removes every pending callback and message from it.
     */
    var handler: Handler? = null
    /**
     * Countdown runnable created by onTimerStart. It reports each tick through onTimerTextChange.
     */
    var customTimer: CustomRunnable? = null
    /**
     * Analytics instance from onCreate. The submit callback logs a form_8 event only when this is
     * set.
     */
    var analytics: FirebaseAnalytics? = null

    /**
     * Timer label inside the preview popup. It stays null until showPreview runs, which is why the
     * timer callbacks check it before writing.
     */
    var pageTitle: TextView? = null
    // Form working data
    var language: String? = null

    // Database instance
    var formResponseDao: FormResponseDAO? = null
    /**
     * Set from the user's state in populateElectoralDetails. Together with pcCode it picks the
     * transliteration locale for the page 3 and page 5 fields.
     */
    var stateCode: String? = null
    /**
     * Holds the user's assembly number as text. It is the second argument of FormsMethod.getLocale
     * for the page 3 and page 5 fields.
     */
    var pcCode: String? = null

    var paramMap : HashMap<String, Any>? = null
    var stringList: ArrayList<String>? = null
    var animation: Animation? = null
    /**
     * Revision date text read from preferences by fetchRevisionYearIfMissing. showDatePicker
     * parses it to cap the date of birth.
     */
    var dobText: String? = null
    val assemblyConstituencies: List<TAc> = ArrayList()
    var stringValue: String? = null
    var secondStringValue: String? = null
    val checkedChangeListener: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, _ -> }

    /**
     * State shared by every instance of the activity and reachable from the nested holders, which
     * hold no reference to the activity. Because the flags outlive one form, onCreate resets the
     * correction flags before any page is shown.
     */
    companion object {
        /**
         * Section list behind page 3's section spinner, with a placeholder at index 0.
         * buildMigrationRequest indexes it by the spinner position, so the list and the adapter
         * must stay the same object.
         */
        lateinit var sections: ArrayList<TSection>
        /**
         * Elector record taken from the launching intent. It is lateinit, so onCreate must receive
         * it before populateElectoralDetails, setRelationSectionVisible, showPreview or the
         * request builders read it.
         */
        lateinit var electoralDetail: ElectoralDetail

        /**
         * Correction flags read by buildCorrectionRequest. fatherNameFlag records a name
         * correction and dateFlag a gender correction, because setNameFlag and setGenderFlag below
         * write to them.
         */
        var fatherNameFlag = false
        var formTypeFlag = false
        var formTypeElZlFlag = false
        var dateFlag = false
        var firstCheckFlag = false
        var secondCheckFlag = false
        var thirdCheckFlag = false
        var fourthCheckFlag = false
        var fifthCheckFlag = false
        var formFlag = false
        var ageCorrectionFlag = false
        var relationTypeCorrectionFlag = false
        var mobileCorrectionFlag = false
        var relationNameCorrectionFlag = false
        var addressCorrectionFlag = false
        var photoCorrectionFlag = false
        var dobCorrectionFlag = false
        var codesCollected: Boolean =false
        var underTwenty: Boolean=false
        @JvmField
        var relativeNameFlag = false

        /**
         * Closes the popup and nothing else, so the activity stays open. The disclaimer's Yes
         * button uses it.
         */
        fun dismissPopup(popupWindow: PopupWindow, imgView: View) {
            popupWindow.dismiss()
        }

        /**
         * Closes the dialog and finishes the activity behind it. The context must be a
         * BaseActivity, or the cast throws before finish runs.
         */
        fun dismissDialogAndExit(alerDialog: Dialog, mContextOfAppCompactActivity: Context, view: View) {
            alerDialog.dismiss()
            (mContextOfAppCompactActivity as BaseActivity).finish()
        }

        /**
         * Each section setter of screen 5 records whether that correction is asked for; the
         * request builders read these flags.
         */
        fun setNameFlag(flag: Boolean) { fatherNameFlag = flag }
        /**
         * The gender choice is stored in dateFlag, and buildCorrectionRequest copies dateFlag into
         * IS_GENDER_CORRECTION.
         */
        fun setGenderFlag(flag: Boolean) { dateFlag = flag }
        fun setDobFlag(flag: Boolean) { dobCorrectionFlag = flag }
        fun setAgeFlag(flag: Boolean) { ageCorrectionFlag = flag }
        fun setRelationTypeFlag(flag: Boolean) { relationTypeCorrectionFlag = flag }
        fun setRelativeNameFlag(flag: Boolean) { relativeNameFlag = flag; relationNameCorrectionFlag = flag }
        fun setAddressFlag(flag: Boolean) { addressCorrectionFlag = flag }
        fun setMobileFlag(flag: Boolean) { mobileCorrectionFlag = flag }
        fun setPhotographFlag(flag: Boolean) { photoCorrectionFlag = flag }
    }

    /**
     * The picker delivers a zero-based month, and it is stored unchanged. updateDobField adds one
     * when it formats the text, so March arrives as 2 and is written 03.
     */
    var dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        updateDobField()
    }

    /**
     * True sends the result to addressImageLauncher, which fills page 3's address proof. False
     * sends it to guruImageLauncher, which serves every page 5 proof and the photograph and picks
     * its target from layoutScreen5.headingView. Both paths crop freely and limit the output to
     * 1920 by 1080.
     */
    fun pickImage(flag:Boolean) {
        if (flag) {
            ImagePicker.with(this).crop().cropFreeStyle().maxResultSize(1920, 1080, true)
                .createIntentFromDialog { addressImageLauncher.launch(it) }
        } else {
            ImagePicker.with(this).crop().cropFreeStyle().maxResultSize(1920, 1080, true)
                .createIntentFromDialog { guruImageLauncher.launch(it) }
        }
    }

    /**
     * Disability proof for page 7. The caller must first set layoutScreen7.tvFileName, which
     * activityResultLauncher uses as the file-name label.
     */
    fun launchDisabilityImagePicker() {
        ImagePicker.with(this).crop().cropFreeStyle().maxResultSize(1920, 1080, true)
            .createIntentFromDialog { activityResultLauncher.launch(it) }
    }

    /**
     * FIR copy for page 6. The caller must first set layoutScreen6.tvFileName, which
     * firImageLauncher uses as the file-name label.
     */
    fun launchFirImagePicker() {
        ImagePicker.with(this).crop().cropFreeStyle().maxResultSize(1920, 1080, true)
            .createIntentFromDialog { firImageLauncher.launch(it) }
    }

    var acCode = ""
    /**
     * Receives the page 5 images. The tap that started the pick must have set
     * layoutScreen5.headingView, because processSelectedImage decides by that reference which
     * field receives the Base64. A cancelled pick changes nothing.
     */
    var guruImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // The !! throws if a successful result carries no intent data.
                imageUri = result.data!!.data

                val fileOfImage = File(Utils.getRealPathFromURI(imageUri, context()))

                imagePath = fileOfImage.absolutePath
                if (layoutScreen5.headingView != null) {
                    layoutScreen5.headingView!!.setVisibility(View.VISIBLE)
                    // The label keeps the leading slash, because substring starts at lastIndexOf.
                    // For example, a path ending in /pics/a.jpg shows as "/a.jpg".
                    layoutScreen5.headingView!!.setText(imagePath.substring(imagePath.lastIndexOf("/")))
                }
                // Unlike the address, FIR and disability images, this one is not compressed or
                // converted to Base64 here; it goes to processSelectedImage as picked.
                processSelectedImage(imagePath, fileOfImage)
            }
        }
    /**
     * Page 3 address proof. It compresses the picked file and stores its Base64 in
     * layoutScreen3.addressDocument, which page 3's isValid requires and buildMigrationRequest
     * sends. It then shows a 100 by 100 thumbnail decoded back from that Base64.
     */
    var addressImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                imageUri = result.data!!.data

                val fileOfImage = File(Utils.getRealPathFromURI(imageUri, context()))

                imagePath = fileOfImage.absolutePath
                if (layoutScreen3.messageView != null) {
                    layoutScreen3.messageView!!.setVisibility(View.VISIBLE)
                    layoutScreen3.messageView!!.setText(imagePath.substring(imagePath.lastIndexOf("/")))
                }

                // If compression or loading throws an IOException, addressDocument keeps its
                // earlier value. An empty value then still blocks page 3's isValid.
                try {
                    val convFile = Compressor(this).compressToFile(fileOfImage)
                    layoutScreen3.addressDocument=Utils.convertToBase64(Utils.loadFile(convFile, layoutScreen3.messageView))

                    layoutScreen3.addressImageVisibility.setVisibility(View.VISIBLE)
                    val base64BitmapAddressImage = Utils.convertBase64ToBitmap(layoutScreen3.addressDocument)
                   layoutScreen3.imageAddressPhotograph.setImageBitmap(
                        PictureHelper.decodeSampledBitmapFromResource(base64BitmapAddressImage, 100, 100)
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }
    /**
     * Page 6 FIR copy. It stores the compressed image as Base64 in firProofPath, which page 6's
     * isValid demands for a lost card and buildEpicReplacementRequest sends. A non-empty value
     * there also sets IS_FIR_AVAILABLE.
     */
    var firImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                imageUri = result.data!!.data

                val fileOfImage = File(Utils.getRealPathFromURI(imageUri, context()))

                imagePath = fileOfImage.absolutePath
                if (layoutScreen6.tvFileName != null) {
                    layoutScreen6.tvFileName!!.setVisibility(View.VISIBLE)
                    layoutScreen6.tvFileName!!.setText(imagePath.substring(imagePath.lastIndexOf("/")))
                }

                // On an IOException firProofPath keeps its earlier value, so a lost-card request
                // stays blocked until an attachment succeeds.
                try {
                    val convFile = Compressor(this).compressToFile(fileOfImage)
                    layoutScreen6.firProofPath = Utils.convertToBase64(Utils.loadFile(convFile, layoutScreen6.tvFileName))
                    layoutScreen6.firImageVisibility.setVisibility(View.VISIBLE)
                    val base64BitmapDisabilityImage = Utils.convertBase64ToBitmap(layoutScreen6.firProofPath)
                    layoutScreen6.imageFirPhotograph.setImageBitmap(
                        PictureHelper.decodeSampledBitmapFromResource(base64BitmapDisabilityImage, 100, 100)
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }
    /**
     * Page 7 disability proof. Unlike the other launchers, it builds the File straight from the
     * URI's path instead of through Utils.getRealPathFromURI. It stores the compressed Base64 in
     * disabilityProofPath, which the PWD request sends.
     */
    var activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                imageUri = result.data!!.data
                val f = File(imageUri!!.getPath())
                imagePath = f.absolutePath.toString()

                if (layoutScreen7.tvFileName != null) {
                    layoutScreen7.tvFileName!!.visibility = View.VISIBLE
                    layoutScreen7.tvFileName!!.text = imagePath.substring(imagePath.lastIndexOf("/"))
                }
                try {
                    val convFile = Compressor(this).compressToFile(f)
                    layoutScreen7.disabilityProofPath = Utils.convertToBase64(Utils.loadFile(convFile, layoutScreen7.tvFileName))

                    layoutScreen7.disabilityImageVisibility.visibility = View.VISIBLE
                    val base64BitmapDisabilityImage =
                        Utils.convertBase64ToBitmap(layoutScreen7.disabilityProofPath)
                    layoutScreen7.imageDisabilityPhotograph.setImageBitmap(
                        PictureHelper.decodeSampledBitmapFromResource(base64BitmapDisabilityImage, 100, 100)
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }


    /**
     * Backing list of page 3's state spinner. Index 0 is a placeholder with code -1, so list
     * positions match spinner positions.
     */
    val states: MutableList<TState> = ArrayList()
    // List of Districts based on State.
    val districts: MutableList<TDistrict> = ArrayList()
    /**
     * Backing list of page 3's assembly spinner, rebuilt for each state chosen.
     */
    val assemblies: MutableList<TAc> = ArrayList()

    /**
     * Rebuilds the assembly list for one state, binds it to page 3's spinner and preselects the
     * entry whose code equals the user's assembly number. The comparison is on text and ignores
     * case. If no code matches, the spinner keeps the placeholder.
     */
    fun loadAssembliesByState(stateCode: String?) {
        assemblies.clear()
        // The placeholder is added before the database rows so that it sits at index 0. Its code
        // and name are filled in after addAll.
        assemblies.add(TAc())
        assemblies.addAll(
            DBClient.getInstance(applicationContext).appDatabase.masterDAO()
                .getAcsByState(stateCode)
        )
        assemblies[0].ac_code = "-1"
        assemblies[0].ac_name = "Select Assembly Constituency"
        val adapter = ArrayAdapter(this, R.layout.spinner_item, assemblies)
        adapter.setDropDownViewResource(R.layout.spinner_item)
        layoutScreen3.spinnerAssembly.adapter = adapter
        for (i in assemblies.indices) {
            if ("${userModel.getaCNO()}".equals(assemblies[i].ac_code, ignoreCase = true)) {
                layoutScreen3.spinnerAssembly.setSelection(i)
            }
        }
    }


    var selectedDistrict: String? = ""
    /**
     * Shared by the four disability checkboxes on page 7. If any box is ticked, the percentage
     * field is shown and takes focus. The free-text field for another disability appears only
     * while that box is ticked. Unticking every box hides the percentage field again, and isValid
     * then skips it through isShown.
     */
    val checkChangeListener: CompoundButton.OnCheckedChangeListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            val anySelected = layoutScreen7.radioCitizenLoco.isChecked ||
                    layoutScreen7.radioCitizenVis.isChecked ||
                    layoutScreen7.radioCitizenDeaf.isChecked ||
                    layoutScreen7.radioCitizenVisOther.isChecked
            layoutScreen7.edtDisabilityPercentage.visibility = if (anySelected) View.VISIBLE else View.GONE
            layoutScreen7.tvDisabilityPercentage.visibility = if (anySelected) View.VISIBLE else View.GONE
            if (anySelected) layoutScreen7.edtDisabilityPercentage.requestFocus()
            val other = layoutScreen7.radioCitizenVisOther.isChecked
            layoutScreen7.tvOtherDisability.visibility = if (other) View.VISIBLE else View.GONE
            layoutScreen7.edtOtherDisability.setVisibility(if (other) View.VISIBLE else View.GONE)
        }
    }

    /**
     * Bound in onCreate to the "other" gender button. The guru relation choice appears only while
     * that gender is chosen.
     */
    private fun onGuruCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        layoutScreen5.radioCitizenGuru.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    // A checked box disables and clears the Aadhaar number entry
    private fun onAadhaarCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Clearing the text fires the Aadhaar TextWatcher, which at that point only hides the
        // verify button, because the box is already checked.
        val edtAadhaar = layoutScreen1.edtAadhaar
        if (isChecked) {
            edtAadhaar.setTextColor(resources.getColor(R.color.lightGrey))
            layoutScreen1.edtAadhaar.setText("")
            layoutScreen1.btnAadhaarVerify.visibility = View.GONE
        } else {
            edtAadhaar.setTextColor(resources.getColor(R.color.black))
        }
        // The field is disabled after it is cleared, so no number can be typed while the box stays
        // checked.
        layoutScreen1.edtAadhaar.isEnabled = !isChecked
    }

    /**
     * Bound to the "lost" button on page 6. The FIR attachment block shows only while that reason
     * is chosen, which matches isValid, because isValid demands a FIR copy only then.
     */
    private fun onFirCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        layoutScreen6.tvAttachFirCopy.visibility = if (isChecked) View.VISIBLE else View.GONE
        layoutScreen6.firAttachVisibility.visibility = if (isChecked) View.VISIBLE else View.GONE
        layoutScreen6.firImageVisibility.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    /**
     * Used by the disclaimer's No button: declining closes the whole form.
     */
    private fun dismissPopupAndFinish(popupWindow: PopupWindow, view: View) {
        popupWindow.dismiss()
        finish()
    }

    /**
     * Close button of the preview. It dismisses the preview and drops pending timer callbacks, but
     * the data on the pages stays, so the user can return to the preview.
     */
    private fun onClearClicked(view: View) {
        aadhaarDisclaimerPopup.dismiss()
        clearAll()
    }

    /**
     * Done button of the preview. submitForm only enqueues the upload, so clearAll runs straight
     * after it without waiting for the reply. With no network nothing is sent and the pages keep
     * their data.
     */
    private fun onSubmitClicked(view: View) {
        aadhaarDisclaimerPopup.dismiss()
        if (Utils.isNetworkAvailable(context())) {
            submitForm()
        } else {
            showToastMessage("" + getString(R.string.check_network))
        }
        clearAll()
    }

    /**
     * Starts the flipper on its first screen with the next label.
     */
    fun setupScreens() {
        viewFlipper.displayedChild = 0
        tvNext.text = resources.getString(R.string.next)
    }

    @OnFocusChange(
        R.id.edtName, R.id.edtSurname, R.id.edtFatherMotherHusbandName, R.id.edtFatherMotherHusbandLastName, R.id.edtNameOfApplicant,
        R.id.edtSurnameOfApplicant, R.id.edtHouseNo, R.id.edtHouseNo_8, R.id.edtStreetAreaLocality, R.id.edtStreetAreaLocality_8,
        R.id.edtTownVillage, R.id.edtTownVillage_8, R.id.edtTehsilTaluqaMandal, R.id.edtTehsilTaluqaMandal_8, R.id.edtPostOffice,
        R.id.edtPostOffice_8
    )
    /**
     * Transliterates a field into its regional twin when focus leaves it. Page 1 name fields take
     * the locale from the user's state and assembly. Page 3 and page 5 fields use stateCode and
     * pcCode, which populateElectoralDetails sets from the same user. Ids ending in _8 belong to
     * page 5. Each branch catches only IOException.
     */
    fun OnFocusChange(view: View, hasFocus: Boolean) {
        when (view.id) {
            R.id.edtNameOfApplicant -> {
                try {
                    if (!hasFocus) {
                        FormsMethod.translitration(
                            layoutScreen1.edtNameOfApplicant.text.toString().trim { it <= ' ' },
                            layoutScreen1.edtNameOfApplicantInRegional,
                            FormsMethod.getLocale(applicationContext, userModel.getsTCODE(), userModel.getaCNO().toString())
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
                            layoutScreen1.edtSurnameOfApplicant.text.toString().trim { it <= ' ' },
                            layoutScreen1.edtSurnameOfApplicantInRegional,
                            FormsMethod.getLocale(applicationContext, userModel.getsTCODE(), userModel.getaCNO().toString())
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            R.id.edtName -> {
                try {
                    if (!hasFocus) {
                        FormsMethod.translitration(
                            layoutScreen5.edtName.text.toString().trim { it <= ' ' },
                            layoutScreen5.edtNameInRegional,
                            FormsMethod.getLocale(applicationContext, stateCode, pcCode)
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            R.id.edtSurname -> {
                try {
                    if (!hasFocus) {
                        FormsMethod.translitration(
                            layoutScreen5.edtSurname.text.toString().trim { it <= ' ' },
                            layoutScreen5.edtSurnameInRegional,
                            FormsMethod.getLocale(applicationContext, stateCode, pcCode)
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            // The four page 3 address fields and their page 5 counterparts with the _8 suffix
            // follow the same pattern, each filling its own regional field.
            R.id.edtHouseNo -> try {
                if (!hasFocus) {
                    FormsMethod.translitration(
                        layoutScreen3.edtHouseNo.text.toString().trim { it <= ' ' },
                        layoutScreen3.edtHouseNoInRegional,
                        FormsMethod.getLocale(applicationContext, stateCode, pcCode)
                    )
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            R.id.edtHouseNo_8 -> try {
                if (!hasFocus) {
                    FormsMethod.translitration(
                        layoutScreen5.edtHouseNo.text.toString().trim { it <= ' ' },
                        layoutScreen5.edtHouseNoInRegional,
                        FormsMethod.getLocale(applicationContext, stateCode, pcCode)
                    )
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            R.id.edtStreetAreaLocality -> try {
                if (!hasFocus) {
                    FormsMethod.translitration(
                        layoutScreen3.edtStreetAreaLocality.text.toString().trim { it <= ' ' },
                        layoutScreen3.edtStreetAreaLocalityInRegional,
                        FormsMethod.getLocale(applicationContext, stateCode, pcCode)
                    )
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            R.id.edtStreetAreaLocality_8 -> try {
                if (!hasFocus) {
                    FormsMethod.translitration(
                        layoutScreen5.edtStreetAreaLocality.text.toString().trim { it <= ' ' },
                        layoutScreen5.edtStreetAreaLocalityInRegional,
                        FormsMethod.getLocale(applicationContext, stateCode, pcCode)
                    )
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            R.id.edtTownVillage -> try {
                if (!hasFocus) {
                    FormsMethod.translitration(
                        layoutScreen3.edtTownVillage.text.toString().trim { it <= ' ' },
                        layoutScreen3.edtTownVillageInRegional,
                        FormsMethod.getLocale(applicationContext, stateCode, pcCode)
                    )
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            R.id.edtTownVillage_8 -> try {
                if (!hasFocus) {
                    FormsMethod.translitration(
                        layoutScreen5.edtTownVillage.text.toString().trim { it <= ' ' },
                        layoutScreen5.edtTownVillageInRegional,
                        FormsMethod.getLocale(applicationContext, stateCode, pcCode)
                    )
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            R.id.edtTehsilTaluqaMandal -> try {
                if (!hasFocus) {
                    FormsMethod.translitration(
                        layoutScreen3.edtTehsilTaluqaMandal.text.toString().trim { it <= ' ' },
                        layoutScreen3.edtTehsilTaluqaMandalRegional,
                        FormsMethod.getLocale(applicationContext, stateCode, pcCode)
                    )
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            R.id.edtTehsilTaluqaMandal_8 -> try {
                if (!hasFocus) {
                    FormsMethod.translitration(
                        layoutScreen5.edtTehsilTaluqaMandal_8.text.toString().trim { it <= ' ' },
                        layoutScreen5.edtTehsilTaluqaMandalRegional_8,
                        FormsMethod.getLocale(applicationContext, stateCode, pcCode)
                    )
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            R.id.edtPostOffice -> try {
                if (!hasFocus) {
                    FormsMethod.translitration(
                        layoutScreen3.edtPostOffice.text.toString().trim { it <= ' ' }, layoutScreen3.edtPostOfficeInRegional,
                        FormsMethod.getLocale(applicationContext, stateCode, pcCode)
                    )
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            R.id.edtPostOffice_8 -> {
                try {
                    if (!hasFocus) {
                        FormsMethod.translitration(
                            layoutScreen5.edtPostOffice.text.toString().trim { it <= ' ' }, layoutScreen5.edtPostOfficeInRegional,
                            FormsMethod.getLocale(applicationContext, stateCode, pcCode)
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // Leaving this field also refreshes the applicant's regional name
                try {
                    if (!hasFocus) {
                        FormsMethod.translitration(
                            layoutScreen1.edtNameOfApplicant.text.toString().trim { it <= ' ' },
                            layoutScreen1.edtNameOfApplicantInRegional,
                            FormsMethod.getLocale(applicationContext, userModel.getsTCODE(), userModel.getaCNO().toString())
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            // Relative names on page 5 are transliterated only when focus leaves them, like the
            // other fields. Page 5's isValid demands the regional form whenever the English one is
            // filled.
            R.id.edtFatherMotherHusbandName -> try {
                if (!hasFocus) {
                    FormsMethod.translitration(
                        layoutScreen5.edtFatherMotherHusbandName.text.toString().trim { it <= ' ' },
                        layoutScreen5.edtFatherMotherHusbandNameInRegional,
                        FormsMethod.getLocale(applicationContext, stateCode, pcCode)
                    )
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            R.id.edtFatherMotherHusbandLastName -> try {
                if (!hasFocus) {
                    FormsMethod.translitration(
                        layoutScreen5.edtFatherMotherHusbandLastName.text.toString().trim { it <= ' ' },
                        layoutScreen5.edtFatherMotherHusbandLastNameInRegional,
                        FormsMethod.getLocale(applicationContext, stateCode, pcCode)
                    )
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    @OnClick(
        R.id.tvNext, R.id.ivBackward, R.id.edtDOB, R.id.nameProofView, R.id.photographProofView, R.id.ageView, R.id.addressProofView,
        R.id.addressProofView_8, R.id.iv_syncSection, R.id.disabilityProofView, R.id.firProofView, R.id.tv_preview_addr, R.id.tv_preview_addr_8,
        R.id.tv_preview_dob, R.id.tv_preview_disability, R.id.tv_preview_fir
    )
    /**
     * Central click handler bound by ButterKnife. On the last page it checks the network and page
     * 8 before opening the preview. On every other page each branch checks the page on screen and
     * that holder's validation, moves the flipper, and returns.
     */
    fun OnClick(view: View) {
        when (view.id) {
            R.id.ivBackward -> onBackPressed()

            R.id.tvNext -> {
                // The button's label marks the last page, not the page index. Every jump to page 8
                // sets the label to done, and showPreviousScreen restores next.
                if (tvNext.text.toString().equals(resources.getString(R.string.done), ignoreCase = true)) {
                    if (Utils.isNetworkAvailable(context())) {
                        // Without a network an alert is shown and the preview never opens. A
                        // failed page 8 check leaves the error on its field.
                        if (this@Form8NewActivity.viewFlipper.currentView === screenLayout8 && layoutScreen8.isValid()) {
                            showPreview()
                        }
                    } else {
                        Utils.displayAlert(context())
                    }
                } else {
                    if (this@Form8NewActivity.viewFlipper.currentView === screenLayout0 && screen0.isValid()) {
                        this@Form8NewActivity.viewFlipper.showNext()
                        return
                    } else if (this@Form8NewActivity.viewFlipper.currentView === screenLayout1 && layoutScreen1.isValidHalf() && layoutScreen1.isValidRemaining()) {
                        this@Form8NewActivity.viewFlipper.showNext()
                        return
                    } else if (this@Form8NewActivity.viewFlipper.currentView === screenLayout2 && layoutScreen2.isValid()) {
                        // Each request kind has its own next page. 8_1 goes to page 3, 8_2 to the
                        // checklist on page 4, 8_3 to page 6 and 8_4 to page 7. With no button
                        // checked the flipper stays where it is, but the branch still returns.
                        when (layoutScreen2.radioGroupForm8Type.checkedRadioButtonId) {
                            R.id.radioButton8_1 -> this@Form8NewActivity.viewFlipper.displayedChild = 3
                            R.id.radioButton8_2 -> this@Form8NewActivity.viewFlipper.displayedChild = 4
                            R.id.radioButton8_3 -> this@Form8NewActivity.viewFlipper.displayedChild = 6
                            R.id.radioButton8_4 -> this@Form8NewActivity.viewFlipper.displayedChild = 7
                            else -> {}
                        }
                        return
                    } else if (this@Form8NewActivity.viewFlipper.currentView === screenLayout3 && layoutScreen3.isValid) {
                        this@Form8NewActivity.viewFlipper.displayedChild = 8
                        tvNext.text = resources.getString(R.string.done)
                        return
                    } else if (this@Form8NewActivity.viewFlipper.currentView === screenLayout4 && screen4.isValid) {
                        this@Form8NewActivity.viewFlipper.displayedChild = 5
                        return
                    } else if (this@Form8NewActivity.viewFlipper.currentView === screenLayout5 && layoutScreen5.isValid()) {
                        this@Form8NewActivity.viewFlipper.displayedChild = 8
                        tvNext.text = resources.getString(R.string.done)
                        return
                    } else if (this@Form8NewActivity.viewFlipper.currentView === screenLayout6 && layoutScreen6.isValid()) {
                        this@Form8NewActivity.viewFlipper.displayedChild = 8
                        tvNext.text = resources.getString(R.string.done)
                        return
                    } else if (this@Form8NewActivity.viewFlipper.currentView === screenLayout7 && layoutScreen7.isValid()) {
                        this@Form8NewActivity.viewFlipper.displayedChild = 8
                        tvNext.text = resources.getString(R.string.done)
                        return
                    }
                }
                // Reached only when no branch moved the flipper, which happens after the done path
                // or after a failed validation. It rewrites page 8's name field from the elector
                // record.
                fillNameFromElectoralDetail()
            }

            // Each proof tap first sets the holder's target label. The launcher result reads that
            // label later to decide where the picked image goes.
            R.id.nameProofView -> {
                isFirstScreen = true
                layoutScreen5.headingView = layoutScreen5.tvNameProofFilePath
                pickImage(false)
            }

            R.id.photographProofView -> {
                isFirstScreen = true
                layoutScreen5.headingView = layoutScreen5.tvPhotographFilePath
                pickImage(false)
            }

            R.id.edtDOB -> {
                currentScreen = R.id.edtDOB
                // Passing true caps the date at the revision-based limit in showDatePicker instead
                // of at today.
                showDatePicker(true)
            }

            R.id.ageView -> {
                isFirstScreen = false
                // The age proof, the page 5 address proof and both name proofs all go through
                // guruImageLauncher. Only headingView tells processSelectedImage which field to
                // fill.
                layoutScreen5.headingView = layoutScreen5.tvAgeProofFilePath
                pickImage(false)
            }

            R.id.addressProofView -> {
                isFirstScreen = false
                layoutScreen3.messageView = layoutScreen3.tvAddressProofFilePath
                pickImage(true)
            }

            R.id.addressProofView_8 -> {
                isFirstScreen = false
                layoutScreen5.headingView = layoutScreen5.tvAddressProofFilePath
                pickImage(false)
            }

            // Reloads the section list from the local database into page 3's spinner, which resets
            // that spinner's selection.
            R.id.iv_syncSection -> populateSectionSpinner(layoutScreen3.spinnerSection)

            R.id.disabilityProofView -> {
                isFirstScreen = false
                layoutScreen7.tvFileName = layoutScreen7.tvDisabilityProofFilePath
                launchDisabilityImagePicker()
            }

            R.id.firProofView -> {
                isFirstScreen = false
                layoutScreen6.tvFileName = layoutScreen6.tvFIRProofFilePath
                launchFirImagePicker()
            }

            // Preview taps decode the stored Base64 of the matching attachment and show it in an
            // image dialog.
            R.id.tv_preview_addr -> {
                val addressProof_3 = layoutScreen3.addressDocument
                val bitmap_3 = Utils.getImageFromBase64(addressProof_3)
                showAlertDialogImage(bitmap_3)
            }

            R.id.tv_preview_addr_8 -> {
                val addressProof_4 = layoutScreen5.addressDocument
                val bitmap_4 = Utils.getImageFromBase64(addressProof_4)
                showAlertDialogImage(bitmap_4)
            }

            R.id.tv_preview_dob -> {
                val ageProof_4 = layoutScreen5.ageDocument
                val bitmap_5 = Utils.getImageFromBase64(ageProof_4)
                showAlertDialogImage(bitmap_5)
            }

            R.id.tv_preview_disability -> {
                val disabilityProof_4 = layoutScreen7.disabilityProofPath
                val bitmap_6 = Utils.getImageFromBase64(disabilityProof_4)
                showAlertDialogImage(bitmap_6)
            }

            R.id.tv_preview_fir -> {
                val firProof_4 = layoutScreen6.firProofPath
                val bitmap_7 = Utils.getImageFromBase64(firProof_4)
                showAlertDialogImage(bitmap_7)
            }
        }
    }

    /**
     * Reverses OnClick's jumps by index. From page 8 it returns to the detail page of the chosen
     * kind, where a correction returns to 5. Pages 3, 6 and 7 go back to the kind picker at 2,
     * page 5 to the checklist at 4, and page 4 to 2. onBackPressed handles page 0 itself.
     */
    fun showPreviousScreen() {
        if (this@Form8NewActivity.viewFlipper.displayedChild == 8) {
            when (layoutScreen2.radioGroupForm8Type.checkedRadioButtonId) {
                R.id.radioButton8_1 -> this@Form8NewActivity.viewFlipper.displayedChild = 3
                R.id.radioButton8_2 -> this@Form8NewActivity.viewFlipper.displayedChild = 5
                R.id.radioButton8_3 -> this@Form8NewActivity.viewFlipper.displayedChild = 6
                R.id.radioButton8_4 -> this@Form8NewActivity.viewFlipper.displayedChild = 7
                else -> {}
            }
            tvNext.text = resources.getString(R.string.next)
        } else if (this@Form8NewActivity.viewFlipper.displayedChild == 7
                   || this@Form8NewActivity.viewFlipper.displayedChild == 6
                   || this@Form8NewActivity.viewFlipper.displayedChild == 3) {
            this@Form8NewActivity.viewFlipper.displayedChild = 2
        } else if (this@Form8NewActivity.viewFlipper.displayedChild == 5) {
            this@Form8NewActivity.viewFlipper.displayedChild = 4
        } else if (this@Form8NewActivity.viewFlipper.displayedChild == 4) {
            this@Form8NewActivity.viewFlipper.displayedChild = 2
        } else if (this@Form8NewActivity.viewFlipper.displayedChild == 2) {
            this@Form8NewActivity.viewFlipper.displayedChild = 1
        } else if (this@Form8NewActivity.viewFlipper.displayedChild == 1) {
            this@Form8NewActivity.viewFlipper.displayedChild = 0
        }
        // Any page below 8 shows next, which also restores the label after leaving page 8.
        if (this@Form8NewActivity.viewFlipper.displayedChild < 8)
            tvNext.text = resources.getString(R.string.next)
    }

    /**
     * Compresses the file and stores its Base64 in the page 5 field chosen by headingView's
     * identity. The photograph goes to dobValue, the address proof to addressDocument, the age
     * proof to ageDocument and the name proof to nameProofDocument. Thumbnails are decoded back
     * from the Base64 at 100 by 100. The source file is deleted afterwards in every case.
     */
    fun processSelectedImage(s: String, file: File?) {
        if (layoutScreen5.headingView === layoutScreen5.tvPhotographFilePath) {
            try {
                val toUpload = Compressor(this)
                    .compressToFile(file)
                layoutScreen5.dobValue = Utils.convertToBase64(Utils.loadFile(toUpload, layoutScreen5.headingView))
                val bmp = Utils.convertBase64ToBitmap(layoutScreen5.dobValue)
                layoutScreen5.imageProfilePhotograph.setImageBitmap(PictureHelper.decodeSampledBitmapFromResource(bmp, 100, 100))
                // Only the photograph branch clears headingView. After a photograph, a result that
                // arrives without a new tap matches no branch and stores nothing.
                layoutScreen5.headingView = null
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else if (layoutScreen5.headingView === layoutScreen5.tvAddressProofFilePath) {
            try {
                val toUpload = Compressor(this)
                    .compressToFile(file)
                layoutScreen5.addressDocument = Utils.convertToBase64(Utils.loadFile(toUpload, layoutScreen5.headingView))
                layoutScreen5.addressImageVisibility.visibility = View.VISIBLE
                val bmp = Utils.convertBase64ToBitmap(layoutScreen5.addressDocument)
                layoutScreen5.imageAddressPhotograph.setImageBitmap(PictureHelper.decodeSampledBitmapFromResource(bmp, 100, 100))
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else if (layoutScreen5.headingView === layoutScreen5.tvAgeProofFilePath) {
            try {
                val toUpload = Compressor(this)
                    .compressToFile(file)
                layoutScreen5.ageDocument = Utils.convertToBase64(Utils.loadFile(toUpload, layoutScreen5.headingView))
                layoutScreen5.ageImageVisibility.visibility = View.VISIBLE
                val bmp = Utils.convertBase64ToBitmap(layoutScreen5.ageDocument)
                layoutScreen5.imageAgePhotograph.setImageBitmap(PictureHelper.decodeSampledBitmapFromResource(bmp, 100, 100))
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else if (layoutScreen5.headingView === layoutScreen5.tvNameProofFilePath) {
            // The name proof gets no thumbnail here. showPreview draws it later from
            // nameProofDocument.
            try {
                val toUpload = Compressor(this)
                    .compressToFile(file)
                layoutScreen5.nameProofDocument = Utils.convertToBase64(Utils.loadFile(toUpload, layoutScreen5.headingView))
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Runs whether or not a branch matched or compression failed.
        if (file != null && file.exists()) {
            file.delete()
        }
    }

    /**
     * Copies the elector's English first name into page 8's name field, collapsing runs of
     * whitespace and trimming. For example, "  AB   CD " becomes "AB CD". The !! throws if the
     * record has no English first name.
     */
    fun fillNameFromElectoralDetail() {
        layoutScreen8.edtName.setText(electoralDetail.fmNameEn!!.replace("\\s+".toRegex(), " ").trim { it <= ' ' })
    }


    /**
     * Fills the age and address document spinners from string arrays whose entries read
     * "code-label". The spinner shows the text after the first dash, and the request builders send
     * the text before it, found at the same position. One address adapter serves pages 3 and 5.
     * The method ends by loading states and trying to preselect the request kind.
     */
    fun setupSpinners() {
        val ageDocumentListSpinner = arrayListOf<String>()
        ageDocumentList = ArrayList(listOf(*resources.getStringArray(R.array.age_document_array_w)))

        for (i in ageDocumentList.indices) {
            // Keeps everything after the first dash, so an entry "X-Y" shows "Y". An entry without
            // a dash gives indexOf -1, so the whole text shows.
            ageDocumentListSpinner.add(
                ageDocumentList[i].substring(
                    ageDocumentList[i].indexOf('-') + 1,
                    ageDocumentList[i].length
                )
            )
        }
        val adapterAgeDoc = ArrayAdapter(this, R.layout.spinner_item, ageDocumentListSpinner)
        adapterAgeDoc.setDropDownViewResource(R.layout.spinner_item)
        layoutScreen5.spinnerAgeDocument.adapter = adapterAgeDoc
        layoutScreen5.spinnerAgeDocument.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                i: Int,
                j: Long
            ) {
                // The last position counts as the "other" choice. Its free-text field then becomes
                // visible and, through isShown, required by the holder's isValid.
                if ((ageDocumentListSpinner.size - 1) == i) {
                    layoutScreen5.tvOtherDocumentAge.visibility = View.VISIBLE
                    layoutScreen5.edtOtherDocumentAge.visibility = View.VISIBLE
                } else {
                    layoutScreen5.tvOtherDocumentAge.visibility = View.GONE
                    layoutScreen5.edtOtherDocumentAge.visibility = View.GONE
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        val addressDocumentListSpinner = arrayListOf<String>()
        addressDocumentList =
            ArrayList(listOf(*resources.getStringArray(R.array.address_document_array_w)))
        for (i in addressDocumentList.indices) {
            addressDocumentListSpinner.add(
                addressDocumentList[i].substring(
                    addressDocumentList[i].indexOf('-') + 1,
                    addressDocumentList[i].length
                )
            )
        }
        val adapterAddressDoc =
            ArrayAdapter(this, R.layout.spinner_item, addressDocumentListSpinner)
        adapterAddressDoc.setDropDownViewResource(R.layout.spinner_item)
        layoutScreen3.spinnerAddressDocument.adapter = adapterAddressDoc
        layoutScreen3.spinnerAddressDocument.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                i: Int,
                j: Long
            ) {
                if ((addressDocumentListSpinner.size - 1) == i) {
                    layoutScreen3.tvOtherDocumentAddress.visibility = View.VISIBLE
                    layoutScreen3.edtOtherDocumentAddress.visibility = View.VISIBLE
                } else {
                    layoutScreen3.tvOtherDocumentAddress.visibility = View.GONE
                    layoutScreen3.edtOtherDocumentAddress.visibility = View.GONE
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        // Page 5 reuses the same adapter, so both address spinners index addressDocumentList in
        // the same way.
        layoutScreen5.spinnerAddressDocument.adapter = adapterAddressDoc
        layoutScreen5.spinnerAddressDocument.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                i: Int,
                j: Long
            ) {
                if ((addressDocumentListSpinner.size - 1) == i) {
                    layoutScreen5.tvOtherDocumentAddress.visibility = View.VISIBLE
                    layoutScreen5.edtOtherDocumentAddress.visibility = View.VISIBLE
                } else {
                    layoutScreen5.tvOtherDocumentAddress.visibility = View.GONE
                    layoutScreen5.edtOtherDocumentAddress.visibility = View.GONE
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        layoutScreen3.spinnerDistrict.visibility = View.VISIBLE
        setupStateSpinner()
        // language holds the PARAM_FORM_8_MENU_CHOICE extra and is matched against the radio
        // buttons' tags. When no tag matches, findViewWithTag gives null, the access throws, and
        // the empty catch leaves no kind preselected.
        try {
            (layoutScreen2.radioGroupForm8Type.findViewWithTag<RadioButton>(language)).isChecked =
                true
            // A preselected shifting request also shows the relative's regional name fields on
            // page 1.
            if (layoutScreen2.radioGroupForm8Type.checkedRadioButtonId == R.id.radioButton8_1) {
                layoutScreen1.linRelativeRegional.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }

    }


    /**
     * Loads states with the "-1" placeholder at index 0, binds them to page 3's state spinner and
     * preselects the user's state, loading its districts at once. The listener attached afterwards
     * reloads districts and assemblies for each later selection. Choosing the placeholder passes
     * "-1".
     */
    fun setupStateSpinner() {
        states.clear()
        states.add(TState())
        states.addAll(DBClient.getInstance(applicationContext).appDatabase.masterDAO().getStates())

        states[0].state_code = "-1"
        states[0].state_name = "Select State"

        val stateAdapter = ArrayAdapter(this@Form8NewActivity, R.layout.login_spinner, states)
        stateAdapter.setDropDownViewResource(R.layout.login_spinner)
        layoutScreen3.spinnerState.adapter = stateAdapter


        var location = 0
        // With no match the placeholder stays selected and no districts are loaded here.
        for (i in states.indices) {
            if (userModel.getsTCODE().equals(states[i].state_code, true)) {
                location = i
                layoutScreen3.spinnerState.setSelection(location)
                setDistrictSpinner(userModel.getsTCODE())
            }
        }


        layoutScreen3.spinnerState.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    i: Int,
                    l: Long
                ) {
                    // Each reload has its own guard, so a failing district query does not stop the
                    // assembly reload.
                    try {
                        setDistrictSpinner((states[i] as TState).state_code)
                    } catch (e: Exception) {
                    }
                    try {
                        loadAssembliesByState(
                            (states[i] as TState).state_code
                        )
                    } catch (e: Exception) {
                    }
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }

    }

    /**
     * Turns page 5 into a CorrectionRequest. Every IS_*_CORRECTION field comes straight from the
     * companion flags, and each flagged section then copies its fields, while unflagged sections
     * keep the request's defaults. Name fields drop the characters + . ^ : and , and collapse
     * whitespace, so " A.B,  C " becomes "AB C".
     */
    fun buildCorrectionRequest(): CorrectionRequest {
        val correctionRequest = CorrectionRequest()
        correctionRequest.IS_CORRECTION = true
        correctionRequest.IS_NAME_CORRECTION = fatherNameFlag
        correctionRequest.IS_GENDER_CORRECTION = dateFlag
        correctionRequest.IS_DOB_CORRECTION = dobCorrectionFlag
        correctionRequest.IS_AGE_CORRECTION = ageCorrectionFlag
        correctionRequest.IS_RLN_TYPE_CORRECTION = relationTypeCorrectionFlag
        correctionRequest.IS_RLN_NAME_CORRECTION = relationNameCorrectionFlag
        correctionRequest.IS_ADDRESS_CORRECTION = addressCorrectionFlag
        correctionRequest.IS_MOBILE_CORRECTION = mobileCorrectionFlag
        correctionRequest.IS_PHOTOGRAPH_CORRECTION = photoCorrectionFlag

        if (fatherNameFlag) {
            correctionRequest.CORRECTED_FMNAME_EN =
                layoutScreen5.edtName.text.toString().trim().replace("[+.^:,]".toRegex(), "")
                    .replace("\\s+".toRegex(), " ").trim()
            correctionRequest.CORRECTED_FMNAME_V1 =
                layoutScreen5.edtNameInRegional.text.toString().trim().replace("[+.^:,]".toRegex(), "")
                    .replace("\\s+".toRegex(), " ").trim()
            correctionRequest.CORRECTED_FMNAME_V2 = ""
            correctionRequest.CORRECTED_LASTNAME_EN = layoutScreen5.edtSurname.text.toString().trim().replace("[+.^:,]".toRegex(), "")
                .replace("\\s+".toRegex(), " ").trim()
            correctionRequest.CORRECTED_LMNAME_V1 =
                layoutScreen5.edtSurnameInRegional.text.toString().trim().replace("[+.^:,]".toRegex(), "")
                    .replace("\\s+".toRegex(), " ").trim()
            correctionRequest.CORRECTED_LMNAME_V2 = ""
            correctionRequest.NAME_CHANGE_PROOF_ATTACHMENT = layoutScreen5.nameProofDocument
        }

        // The gender sent is the checked button's tag. With nothing checked, findViewById(-1)
        // returns null and reading its tag throws. submitForm then catches the exception and sends
        // nothing.
        if (dateFlag) {
            correctionRequest.CORRECTED_GENDER =
                layoutScreen5.radioGroupGender.findViewById<View>(layoutScreen5.radioGroupGender.checkedRadioButtonId).tag.toString()
        }

        // Age and date of birth share one proof. setAgeSectionVisible sets both flags together, so
        // both blocks run. Whichever field is filled sets the DOB_PROOF fields, and an empty field
        // switches its own IS_*_CORRECTION back to false.
        if (ageCorrectionFlag) {
            correctionRequest.CORRECTED_AGE = null
            if (!TextUtils.isEmpty(layoutScreen5.edtAge.text.toString().trim())) {

                correctionRequest.CORRECTED_AGE = layoutScreen5.edtAge.text.toString().trim()
                correctionRequest.IS_AGE_CORRECTION = true
                correctionRequest.DOB_PROOF_ATTACHMENT = layoutScreen5.ageDocument
                // The proof type is the part before the first dash of the array entry at the
                // spinner's position, so the two lists must stay in the same order.
                correctionRequest.DOB_PROOF_TYPE =
                    (ageDocumentList[layoutScreen5.spinnerAgeDocument.selectedItemPosition]).split("-")[0]
                correctionRequest.UNSPECIFIED_DOB_PROOF_NAME =
                    layoutScreen5.edtOtherDocumentAge.text.toString().trim()
            } else {
                correctionRequest.IS_AGE_CORRECTION = false
            }
        }

        if (dobCorrectionFlag) {
            correctionRequest.CORRECTED_DOB = null
            if (!TextUtils.isEmpty(layoutScreen5.edtDOB.text.toString().trim())) {

                correctionRequest.CORRECTED_DOB = layoutScreen5.edtDOB.text.toString().trim()
                correctionRequest.IS_DOB_CORRECTION = true
                correctionRequest.DOB_PROOF_ATTACHMENT = layoutScreen5.ageDocument
                correctionRequest.DOB_PROOF_TYPE =
                    (ageDocumentList[layoutScreen5.spinnerAgeDocument.selectedItemPosition]).split(
                        "-"
                    )[0]
                correctionRequest.UNSPECIFIED_DOB_PROOF_NAME =
                    layoutScreen5.edtOtherDocumentAge.text.toString().trim()
            } else {
                correctionRequest.IS_DOB_CORRECTION = false
            }
        }
        // Starts from the father tag, then takes the first checked button in the order father,
        // mother, husband, wife, legal guardian, guru. With nothing checked, father is sent.
        if (relationTypeCorrectionFlag) {
            var raltionType = layoutScreen5.radioCitizenFather.tag.toString()
            if (layoutScreen5.radioCitizenFather.isChecked) {
                raltionType = layoutScreen5.radioCitizenFather.tag.toString()
            } else if (layoutScreen5.radioCitizenMother.isChecked) {
                raltionType = layoutScreen5.radioCitizenMother.tag.toString()
            } else if (layoutScreen5.radioCitizenHusband.isChecked) {
                raltionType = layoutScreen5.radioCitizenHusband.tag.toString()
            } else if (layoutScreen5.radioCitizenWife.isChecked) {
                raltionType = layoutScreen5.radioCitizenWife.tag.toString()
            } else if (layoutScreen5.radioLegalGuardian.isChecked) {
                raltionType = layoutScreen5.radioLegalGuardian.tag.toString()
            } else if (layoutScreen5.radioCitizenGuru.isChecked) {
                raltionType = layoutScreen5.radioCitizenGuru.tag.toString()
            }
            correctionRequest.CORRECTED_RLN_TYPE = raltionType

        }
        if (relationNameCorrectionFlag) {
            correctionRequest.CORRECTED_RLN_FMNAME_EN =
                layoutScreen5.edtFatherMotherHusbandName.text.toString().trim()
            correctionRequest.CORRECTED_RLN_FMNAME_V1 =
                layoutScreen5.edtFatherMotherHusbandNameInRegional.text.toString().trim()
            correctionRequest.CORRECTED_RLN_LASTNAME_EN =
                layoutScreen5.edtFatherMotherHusbandLastName.text.toString().trim()
            correctionRequest.CORRECTED_RLN_LASTNAME_V1 =
                layoutScreen5.edtFatherMotherHusbandLastNameInRegional.text.toString().trim()
            correctionRequest.CORRECTED_RLN_FMNAME_V2 = ""
            correctionRequest.CORRECTED_RLN_LASTNAME_V2 = ""

            // Shares NAME_CHANGE_PROOF_ATTACHMENT with the name correction, and both read the same
            // nameProofDocument.
            correctionRequest.NAME_CHANGE_PROOF_ATTACHMENT = layoutScreen5.nameProofDocument

        }
        if (addressCorrectionFlag) {
            correctionRequest.CORRECTED_HOUSE_NO = layoutScreen5.edtHouseNo.text.toString().trim()
            correctionRequest.CORRECTED_HOUSE_NO_V1 =
                layoutScreen5.edtHouseNoInRegional.text.toString().trim()
            correctionRequest.CORRECTED_STREET_AREA =
                layoutScreen5.edtStreetAreaLocality.text.toString().trim()
            correctionRequest.CORRECTED_STREET_AREA_V1 =
                layoutScreen5.edtStreetAreaLocalityInRegional.text.toString().trim()
            correctionRequest.CORRECTED_VILLAGE =
                layoutScreen5.edtTownVillage.text.toString().trim()
            correctionRequest.CORRECTED_VILLAGE_V1 =
                layoutScreen5.edtTownVillageInRegional.text.toString().trim()
            correctionRequest.CORRECTED_TEHSIL_TALUKA =
                layoutScreen5.edtTehsilTaluqaMandal_8.text.toString().trim()
            correctionRequest.CORRECTED_TEHSIL_TALUKA_V1 =
                layoutScreen5.edtTehsilTaluqaMandalRegional_8.text.toString().trim()
            correctionRequest.CORRECTED_POST_OFFICE =
                layoutScreen5.edtPostOffice.text.toString().trim()
            correctionRequest.CORRECTED_POST_OFFICE_V1 =
                layoutScreen5.edtPostOfficeInRegional.text.toString().trim()
            correctionRequest.CORRECTED_PIN_CODE =
                layoutScreen5.edtPincode.text.toString().trim()

            // districts must hold the entries in the same order as the screen 5 district spinner,
            // including any placeholder, or the wrong code is sent.
            correctionRequest.CORRECTED_DISTRICT_NO =
                districts[layoutScreen5.spinnerDistrict.selectedItemPosition].dist_code

            // The residence proof type is the part before the first dash of the address array
            // entry at page 5's spinner position.
            correctionRequest.RESIDENCE_PROOF_ATTACHMENT = layoutScreen5.addressDocument
            correctionRequest.RESIDENCE_PROOF_TYPE =
                (addressDocumentList[layoutScreen5.spinnerAddressDocument.selectedItemPosition]).split(
                    "-"
                )[0]
            correctionRequest.UNSPECIFIED_RESIDENCE_PROOF_NAME =
                layoutScreen5.edtOtherDocumentAddress.text.toString().trim()
        }
        if (mobileCorrectionFlag) {
            correctionRequest.CORRECTED_MOBILE_NO =
                layoutScreen5.edtMobileNumber.text.toString().trim()
        }
        // The photograph lives in dobValue, where processSelectedImage stores it.
        if (photoCorrectionFlag) {
            correctionRequest.APPLICANT_PHOTO_ATTACHMENT = layoutScreen5.dobValue
        }

        return correctionRequest
    }

    /**
     * The reason is the tag of the checked lost-type button. IS_FIR_AVAILABLE is true only when a
     * FIR image has been attached, whatever the reason.
     */
    fun buildEpicReplacementRequest(): EPICReplacementRequest {
        val epicReplacementRequest = EPICReplacementRequest()
        epicReplacementRequest.REASON_FOR_APPLYING = layoutScreen6.radioGroupEPICLostType.findViewById<View>(layoutScreen6.radioGroupEPICLostType.checkedRadioButtonId).tag.toString()
        epicReplacementRequest.FIR_REPORT_ATTACHMENT = layoutScreen6.firProofPath
        epicReplacementRequest.IS_FIR_AVAILABLE = !TextUtils.isEmpty(epicReplacementRequest.FIR_REPORT_ATTACHMENT)
        return epicReplacementRequest
    }

    /**
     * Builds the shifting request from page 3's new address, the elector's previous assembly,
     * district and state, the chosen section and the relative's regional names from page 1.
     * Address fields are sent as typed, without trimming, unlike the free-text proof name.
     */
    fun buildMigrationRequest(): MigrationRequest {
        val migrationRequest = MigrationRequest()
        // True when the states differ, ignoring case, or the assembly numbers differ. For example,
        // the same state code with assembly 12 against the user's 15 gives true.
        migrationRequest.IS_MIGRATION_ACROSS_AC =
            !electoralDetail.stCode.equals(userModel.getsTCODE(), true) ||
                    electoralDetail.acNo.toInt() != userModel.getaCNO().toInt()
        // If electoralDetail is of another state. That means migration is across assembly

        migrationRequest.HOUSE_NO = layoutScreen3.edtHouseNo.text.toString()
        migrationRequest.HOUSE_NO_V1 = layoutScreen3.edtHouseNoInRegional.text.toString()
        migrationRequest.STREET_AREA =
            layoutScreen3.edtStreetAreaLocality.text.toString()
        migrationRequest.STREET_AREA_V1 =
            layoutScreen3.edtStreetAreaLocalityInRegional.text.toString()
        migrationRequest.VILLAGE = layoutScreen3.edtTownVillage.text.toString()
        migrationRequest.VILLAGE_V1 =
            layoutScreen3.edtTownVillageInRegional.text.toString()
        migrationRequest.POST_OFFICE = layoutScreen3.edtPostOffice.text.toString()
        migrationRequest.POST_OFFICE_V1 =
            layoutScreen3.edtPostOfficeInRegional.text.toString()
        migrationRequest.PIN_CODE = layoutScreen3.edtPincode.text.toString()
        migrationRequest.TEHSIL_TALUKA =
            layoutScreen3.edtTehsilTaluqaMandal.text.toString()
        migrationRequest.TEHSIL_TALUKA_V1 =
            layoutScreen3.edtTehsilTaluqaMandalRegional.text.toString()

        // Uses the shared districts list, so the position must come from a spinner bound to the
        // adapter built in setDistrictSpinner.
        migrationRequest.DISTRICT_NO =
            districts[layoutScreen3.spinnerDistrict.selectedItemPosition].dist_code

        migrationRequest.PREV_AC_NO = electoralDetail.acNo
        migrationRequest.PREV_DISTRICT_NO = electoralDetail.distNo
        migrationRequest.PREV_STATE_CODE = electoralDetail.stCode

        migrationRequest.RESIDENCE_PROOF_ATTACHMENT = layoutScreen3.addressDocument
        migrationRequest.RESIDENCE_PROOF_TYPE =
            (addressDocumentList[layoutScreen3.spinnerAddressDocument.selectedItemPosition]).split("-")[0]
        migrationRequest.UNSPECIFIED_RESIDENCE_PROOF_NAME =
            layoutScreen3.edtOtherDocumentAddress.text.toString().trim()

        migrationRequest.RLN_FMNAME_V1 =
            layoutScreen1.edtNameOfRelativeOfApplicantInRegional.text.toString()
        migrationRequest.RLN_LASTNAME_V1 =
            layoutScreen1.edtSurNameOfRelativeOfApplicantInRegional.text.toString()

        // Position 0 is the placeholder, so NEW_SECTION_NO stays unset unless a real section is
        // chosen.
        if (layoutScreen3.spinnerSection.selectedItemPosition > 0) {
            migrationRequest.NEW_SECTION_NO =
                sections[layoutScreen3.spinnerSection.selectedItemPosition].sectionNo
        }
        // The new part number is the user's own part. It is not chosen on any page.
        migrationRequest.NEW_PART_NO = userModel.getpARTNO()

        return migrationRequest
    }

    /**
     * IS_DISABLE is true when any of the four boxes is ticked, and three boxes also set their own
     * flags. An empty text for another disability becomes null. The percentage is sent as trimmed
     * text. IS_DISABILITY_PROOF_AVAILABLE follows whether a proof has been attached.
     */
    fun buildPwdMarkingRequest(): PWDMarkingRequest {
        val pwdMarkingRequest = PWDMarkingRequest()
        pwdMarkingRequest.IS_DISABLE = layoutScreen7.radioCitizenLoco.isChecked ||
                layoutScreen7.radioCitizenVis.isChecked ||
                layoutScreen7.radioCitizenVisOther.isChecked ||
                layoutScreen7.radioCitizenDeaf.isChecked

        pwdMarkingRequest.IS_LOCOMOTOR_DISABLED = layoutScreen7.radioCitizenLoco.isChecked
        pwdMarkingRequest.IS_SPEECH_HEARING_DISABLED = layoutScreen7.radioCitizenDeaf.isChecked
        pwdMarkingRequest.IS_VISUALLY_IMPAIRED =
            layoutScreen7.radioCitizenVis.isChecked

        pwdMarkingRequest.OTHER_DISABILITY = layoutScreen7.edtOtherDisability.text.toString().trim()
        if (TextUtils.isEmpty(pwdMarkingRequest.OTHER_DISABILITY)) pwdMarkingRequest.OTHER_DISABILITY =
            null

        pwdMarkingRequest.DISABILITY_PERCENT =
            layoutScreen7.edtDisabilityPercentage.text.toString().trim()

        pwdMarkingRequest.IS_DISABILITY_PROOF_AVAILABLE =
            !TextUtils.isEmpty(layoutScreen7.disabilityProofPath)
        pwdMarkingRequest.DISABILITY_PROOF_ATTACHMENT = layoutScreen7.disabilityProofPath

        return pwdMarkingRequest
    }


    /**
     * The popup fills the screen, is focusable and ignores outside touches, so the user must pick
     * one of the two buttons. No closes it through dismissPopupAndFinish; Yes closes it through
     * dismissPopup.
     */
    fun showAadhaarDisclaimer() {
        // Called from onResponse when the server reports the Aadhaar details as not verified.
        val customView = (context().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.dialog_aadhaar_disclaimer,
            null
        )
        val disclaimerPopup = PopupWindow(this@Form8NewActivity.context())
        disclaimerPopup.contentView = customView
        disclaimerPopup.width = ViewGroup.LayoutParams.MATCH_PARENT
        disclaimerPopup.height = ViewGroup.LayoutParams.MATCH_PARENT
        disclaimerPopup.isFocusable = true
        disclaimerPopup.isOutsideTouchable = false
        disclaimerPopup.setBackgroundDrawable(
            ColorDrawable(
                this@Form8NewActivity.resources.getColor(
                    R.color.transparent_white
                )
            )
        )
        // Shown before the button listeners are attached, but both listeners are in place before
        // any tap can reach them on the main thread.
        disclaimerPopup.showAtLocation(customView, Gravity.CENTER, 0, 0)
        customView.findViewById<View>(R.id.btn_no).setOnClickListener { view: View ->
            this@Form8NewActivity.dismissPopupAndFinish(disclaimerPopup, view)
        }
        customView.findViewById<View>(R.id.btn_yes).setOnClickListener { v: View ->
            dismissPopup(disclaimerPopup, v)
        }
    }

    /**
     * Opens the picker on today. With is18, the latest selectable day is the revision date's day
     * and month 18 years earlier. A revision date of 1 January 2024 caps the pick at 1 January
     * 2006. Without is18, the cap is the present moment.
     */
    fun showDatePicker(is18: Boolean) {
        // Taking a fresh calendar each time makes the dialog open on today rather than on the last
        // pick.
        calendar = Calendar.getInstance()
        val datePickerDialog: DatePickerDialog = MyDatePickerDialog(
            context(),
            dateSetListener,
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        if (is18) {
            val revisionCalendar = Calendar.getInstance()
            try {
                revisionCalendar.time = GetRevisionYearResponseModel.dateFormat.parse(dobText)
            } catch (e: Exception) {
                // When dobText is missing or does not parse, 1 January 2022 stands in as the
                // revision date, giving a cap of 1 January 2004.
                revisionCalendar[Calendar.YEAR] = 2022
                revisionCalendar[Calendar.MONTH] = Calendar.JANUARY
                revisionCalendar[Calendar.DAY_OF_MONTH] = 1
            }
            // Latest selectable date lies 18 years before the revision date
            val year = DateTime(revisionCalendar.time).minusYears(18).year
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = revisionCalendar[Calendar.MONTH]
            calendar[Calendar.DAY_OF_MONTH] = revisionCalendar[Calendar.DAY_OF_MONTH]
            // The cap is taken from calendar, which therefore holds the cap date until
            // dateSetListener overwrites it with the pick.
            datePickerDialog.datePicker.maxDate = calendar.timeInMillis
        }
        else datePickerDialog.datePicker.maxDate=Date().time
        datePickerDialog.show()
    }


    /**
     * Builds the full-screen preview popup from the pages and wires its Done and Close buttons.
     * When online it first asks FormAuthenticationToken for a token. When offline it toasts and
     * dismisses the popup, but the views are still filled. Each ticked correction box shows its
     * block, and a shifting request then fills the address block from page 3.
     */
    fun showPreview() {
        val inflater = context().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.form_8_preview_layout, null)

        // create the popup window
        // lets taps outside the popup also dismiss it
        aadhaarDisclaimerPopup = PopupWindow(context())
        aadhaarDisclaimerPopup.contentView = layout
        aadhaarDisclaimerPopup.width = LinearLayout.LayoutParams.MATCH_PARENT
        aadhaarDisclaimerPopup.height = LinearLayout.LayoutParams.MATCH_PARENT
        aadhaarDisclaimerPopup.isFocusable = true

        // Remove default background.
        aadhaarDisclaimerPopup.setBackgroundDrawable(
            ColorDrawable(
                resources.getColor(
                    R.color.transparent_white
                )
            )
        )
        aadhaarDisclaimerPopup.showAtLocation(layout, Gravity.CENTER, 0, 0)

        val llContentMain = layout.findViewById<LinearLayout>(R.id.llContentMain)

        val tvDone = layout.findViewById<View>(R.id.tvDone)

        val ivClose = layout.findViewById<ImageView>(R.id.ivClose)
        val tvTitle = layout.findViewById<TextView>(R.id.tvTitle)
        // The timer text sits inside this popup, and onTimerTextChange writes to it.
        pageTitle = layout.findViewById(R.id.tvTimer)
        tvTitle.text = "${getString(R.string.form_8)} ${getString(R.string.preview)}"

        val tvState = layout.findViewById<TextView>(R.id.tvState)
        val tvDistrict = layout.findViewById<TextView>(R.id.tvDistrict)
        val tvACName = layout.findViewById<TextView>(R.id.tvACName)

        val tvNameOfApplicant = layout.findViewById<TextView>(R.id.tvNameOfApplicant)
        val tvNameOfApplicantInRegional = layout.findViewById<TextView>(R.id.tvNameOfApplicantInRegional)
        val tvSurnameOfApplicant = layout.findViewById<TextView>(R.id.tvSurnameOfApplicant)
        val tvSurnameOfApplicantInRegional = layout.findViewById<TextView>(R.id.tvSurnameOfApplicantInRegional)
        val tvPartNoElectoralRoll = layout.findViewById<TextView>(R.id.tvPartNoElectoralRoll)
        val tvSerialNoElectoralRoll = layout.findViewById<TextView>(R.id.tvSerialNoElectoralRoll)
        val tvEmailId = layout.findViewById<TextView>(R.id.tvEmailId)
        val tvMobileNumber = layout.findViewById<TextView>(R.id.tvMobileNumber)
        val tvMobileNumberCorrected = layout.findViewById<TextView>(R.id.tvMobileNumberCorrected)
        val tvEpicNo = layout.findViewById<TextView>(R.id.tvEpicNo)

        val llNameCorrected = layout.findViewById<LinearLayout>(R.id.llNameCorrected)
        val llAge = layout.findViewById<LinearLayout>(R.id.llAge)
        val llDOB = layout.findViewById<LinearLayout>(R.id.llDOB)
        val llAddress = layout.findViewById<LinearLayout>(R.id.llAddress)
        val llEPIC = layout.findViewById<LinearLayout>(R.id.llEPIC)
        val llRelative = layout.findViewById<LinearLayout>(R.id.llRelative)
        val llTypeOfRelation = layout.findViewById<LinearLayout>(R.id.llTypeOfRelation)
        val llMobile = layout.findViewById<LinearLayout>(R.id.llMobile)
        val llGender = layout.findViewById<LinearLayout>(R.id.llGender)
        val llPhotograph = layout.findViewById<LinearLayout>(R.id.llPhotograph)

        val llAgeProof = layout.findViewById<LinearLayout>(R.id.llAgeProof)
        val llAddressProof = layout.findViewById<LinearLayout>(R.id.llAddressProof)
        val llNameProof = layout.findViewById<LinearLayout>(R.id.llNameProof)

        val llDisability = layout.findViewById<LinearLayout>(R.id.llDisability)
        val tvDisability = layout.findViewById<TextView>(R.id.tvDisability)
        val tvDisabilityPercentage = layout.findViewById<TextView>(R.id.tvDisabilityPercentage)

        val tvCorrectionTitle = layout.findViewById<TextView>(R.id.tvCorrectionTitle)
        val llEPICReplacement = layout.findViewById<LinearLayout>(R.id.llEPICReplacement)
        val tvEpicReplacementType = layout.findViewById<TextView>(R.id.tvEpicReplacementType)

        val tvNameOfApplicantCorrected = layout.findViewById<TextView>(R.id.tvNameOfApplicantCorrected)
        val tvNameOfApplicantInRegionalCorrected = layout.findViewById<TextView>(R.id.tvNameOfApplicantInRegionalCorrected)
        val tvSurnameOfApplicantCorrected = layout.findViewById<TextView>(R.id.tvSurnameOfApplicantCorrected)
        val tvSurnameOfApplicantInRegionalCorrected = layout.findViewById<TextView>(R.id.tvSurnameOfApplicantInRegionalCorrected)

        val tvHouseNo = layout.findViewById<TextView>(R.id.tvHouseNo)
        val tvHouseNoInRegional = layout.findViewById<TextView>(R.id.tvHouseNoInRegional)
        val tvStreetAreaLocality = layout.findViewById<TextView>(R.id.tvStreetAreaLocality)
        val tvStreetAreaLocalityInRegional = layout.findViewById<TextView>(R.id.tvStreetAreaLocalityInRegional)
        val tvTownVillage = layout.findViewById<TextView>(R.id.tvTownVillage)
        val tvTownVillageInRegional = layout.findViewById<TextView>(R.id.tvTownVillageInRegional)
        val tvTehsil = layout.findViewById<TextView>(R.id.tvTehsil)
        val tvTehsilInRegional = layout.findViewById<TextView>(R.id.tvTehsilInRegional)
        val tvPostOffice = layout.findViewById<TextView>(R.id.tvPostOffice)
        val tvPostOfficeInRegional = layout.findViewById<TextView>(R.id.tvPostOfficeInRegional)
        val tvPincode = layout.findViewById<TextView>(R.id.tvPincode)
        val tvDistrictCorrect = layout.findViewById<TextView>(R.id.tvDistrictCorrect)

        val tvAge = layout.findViewById<TextView>(R.id.tvAge)
        val tvDOB = layout.findViewById<TextView>(R.id.tvDOB)
        val tvEpicNoCorrected = layout.findViewById<TextView>(R.id.tvEpicNoCorrected)

        val tvNameOfRelativeOfApplicant = layout.findViewById<TextView>(R.id.tvNameOfRelativeOfApplicant)
        val tvNameOfRelativeOfApplicantInRegional = layout.findViewById<TextView>(R.id.tvNameOfRelativeOfApplicantInRegional)
        val tvLastNameOfRelativeOfApplicant = layout.findViewById<TextView>(R.id.tvLastNameOfRelativeOfApplicant)
        val tvLastNameOfRelativeOfApplicantInRegional = layout.findViewById<TextView>(R.id.tvLastNameOfRelativeOfApplicantInRegional)

        val tvTypeOfRelation = layout.findViewById<TextView>(R.id.tvTypeOfRelation)
        val tvGenderCorrected = layout.findViewById<TextView>(R.id.tvGenderCorrected)
        val tvAadhaar = layout.findViewById<TextView>(R.id.tvAadhaar)

        val ivPhotograph = layout.findViewById<ImageView>(R.id.ivPhotograph)
        val ivAddressProof = layout.findViewById<ImageView>(R.id.ivAddressProof)
        val tvAddressProofType = layout.findViewById<TextView>(R.id.tvAddressProofType)
        val ivNameProof = layout.findViewById<ImageView>(R.id.ivNameProof)
        val ivAgeProof = layout.findViewById<ImageView>(R.id.ivAgeProof)
        val tvAgeProofType = layout.findViewById<TextView>(R.id.tvAgeProofType)

        val tvPlace = layout.findViewById<TextView>(R.id.tvPlace)
        val tvDate = layout.findViewById<TextView>(R.id.tvDate)


        // An empty Aadhaar field shows the not-available string instead.
        tvAadhaar.text = layoutScreen1.edtAadhaar.text.toString().trim()
        if (TextUtils.isEmpty(layoutScreen1.edtAadhaar.text.toString().trim())) {
            tvAadhaar.text = getString(R.string.na)
        }

        val isAadhaarVerifiedIcon = layout.findViewById<View>(R.id.tvIsAadhaarVerified)
        try {
            val aadhaarTag = layoutScreen1.edtAadhaar.tag.toString()
            // tag holds "<show icon>|<aadhaar valid>"
            val aadhaarTagArray = aadhaarTag.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // For example, the tag "true|false" shows the icon and swaps in a cross. A null or
            // malformed tag lacks a second part, so the index throws and the catch leaves the icon
            // as laid out.
            val button: Boolean = aadhaarTagArray[0].toBoolean()
            val isValidAadhaar: Boolean = aadhaarTagArray[1].toBoolean()

            isAadhaarVerifiedIcon.visibility = if (button) View.VISIBLE else View.GONE
            if (!isValidAadhaar) {
                isAadhaarVerifiedIcon.setBackgroundResource(R.mipmap.ic_cross)
            }
        } catch (e: Exception) {

        }

        if (Utils.isNetworkAvailable(context())) {
            FormAuthenticationToken.getAuthenticationToken(this, this)
        } else {
            showToast("" + getString(R.string.check_network))
            aadhaarDisclaimerPopup.dismiss()
        }

        // State
        tvState.setText("${electoralDetail.stName.trim()}")
        // The district and state come from the elector record, not from the page 3 spinners.
        tvDistrict.setText("${electoralDetail.distName}")
        if(electoralDetail.acName != null)
            tvACName.setText("${electoralDetail.acName}")

        tvNameOfApplicant.setText(layoutScreen1.edtNameOfApplicant.text.toString().trim())
        tvNameOfApplicantInRegional.setText(layoutScreen1.edtNameOfApplicantInRegional.text.toString().trim())

        try {
            tvSurnameOfApplicant.setText(layoutScreen1.edtSurnameOfApplicant.text.toString().trim())
        } catch (e: Exception) {

        }
        try {
            tvSurnameOfApplicantInRegional.setText(layoutScreen1.edtSurnameOfApplicantInRegional.text.toString().trim())
        } catch (e: Exception) {

        }

        // Part no
        tvPartNoElectoralRoll.setText("${electoralDetail.partNo}")
        // Serial no
        tvSerialNoElectoralRoll.setText("${electoralDetail.slnoInpart}")
        // Email id
        val emailId = layoutScreen1.edtEmailId.text.toString().trim()
        // The relative's email is used when the applicant's is empty, the same choice submitForm
        // makes.
        tvEmailId.setText(if (TextUtils.isEmpty(layoutScreen1.edtEmailId.text.toString().trim()))
            layoutScreen1.edtEmailIdRelative.text.toString().trim()
        else
            emailId)

        // Mobile number
        val imei = layoutScreen1.edtMobileNumber.text.toString().trim()
        // The relative's number is used when the applicant's is empty, the same choice submitForm
        // makes.
        tvMobileNumber.setText(if (TextUtils.isEmpty(layoutScreen1.edtMobileNumber.text.toString().trim()))
            layoutScreen1.edtMobileNumberRelative.text.toString().trim()
        else
            imei)

        // EPIC
        if (electoralDetail.epicNo == null || electoralDetail.epicNo.isEmpty()) {
            layout.findViewById<View>(R.id.llEpicNo).visibility = View.GONE
        } else {
            tvEpicNo.setText("${electoralDetail.epicNo.trim()}")
        }

        // The name block and the name proof show together. The proof thumbnail is decoded from
        // nameProofDocument.
        if (layoutScreen4.checkBoxName.isChecked) {
            llNameCorrected.visibility = View.VISIBLE
            tvNameOfApplicantCorrected.setText("${layoutScreen5.edtName.text}")
            tvNameOfApplicantInRegionalCorrected.setText("${layoutScreen5.edtNameInRegional.text}")
            tvSurnameOfApplicantCorrected.setText("${layoutScreen5.edtSurname.text}")
            tvSurnameOfApplicantInRegionalCorrected.setText("${layoutScreen5.edtSurnameInRegional.text}")

            llNameProof.visibility = View.VISIBLE
            ivNameProof.setImageBitmap(
                PictureHelper.decodeSampledBitmapFromResource(
                    Utils.convertBase64ToBitmap(
                        layoutScreen5.nameProofDocument
                    ), 100, 100
                )
            )
        } else {
            llNameCorrected.visibility = View.GONE
            llNameProof.visibility = View.GONE
        }

        // The relative-name block also shows the name proof and redraws the same thumbnail.
        // Unticking it does not hide llNameProof, so the name block's decision stands.
        if (layoutScreen4.checkBoxNameOfRelative.isChecked) {
            llRelative.visibility = View.VISIBLE
            llNameProof.visibility = View.VISIBLE
            tvNameOfRelativeOfApplicant.setText("${layoutScreen5.edtFatherMotherHusbandName.text}")
            tvNameOfRelativeOfApplicantInRegional.setText("${layoutScreen5.edtFatherMotherHusbandNameInRegional.text}")
            tvLastNameOfRelativeOfApplicant.setText("${layoutScreen5.edtFatherMotherHusbandLastName.text}")
            tvLastNameOfRelativeOfApplicantInRegional.setText("${layoutScreen5.edtFatherMotherHusbandLastNameInRegional.text}")

            ivNameProof.setImageBitmap(
                PictureHelper.decodeSampledBitmapFromResource(
                    Utils.convertBase64ToBitmap(
                        layoutScreen5.nameProofDocument
                    ), 100, 100
                )
            )
        } else {
            llRelative.visibility = View.GONE
        }

        // The label is picked by chaining, where each later check overrides the earlier value. The
        // priority is legal guardian, guru, wife, husband, mother, then father. With nothing
        // checked the text is empty.
        if (layoutScreen4.checkBoxTypeOfRelation.isChecked) {
            llTypeOfRelation.visibility = View.VISIBLE
            val citizenFather =
                if (layoutScreen5.radioCitizenFather.isChecked) layoutScreen5.radioCitizenFather.text.toString() else ""
            val citizenMother =
                if (layoutScreen5.radioCitizenMother.isChecked) layoutScreen5.radioCitizenMother.text.toString() else citizenFather
            val citizenHusband =
                if (layoutScreen5.radioCitizenHusband.isChecked) layoutScreen5.radioCitizenHusband.text.toString() else citizenMother
            val citizenWife =
                if (layoutScreen5.radioCitizenWife.isChecked) layoutScreen5.radioCitizenWife.text.toString() else citizenHusband
            val citizenGuru =
                if (layoutScreen5.radioCitizenGuru.isChecked) layoutScreen5.radioCitizenGuru.text.toString() else citizenWife
            val citizenLegalGuardian =
                if (layoutScreen5.radioLegalGuardian.isChecked) layoutScreen5.radioLegalGuardian.text.toString() else citizenGuru
            tvTypeOfRelation.setText("$citizenLegalGuardian")
        } else {
            llTypeOfRelation.visibility = View.GONE
        }

        if (layoutScreen4.checkBoxMobile.isChecked) {
            llMobile.visibility = View.VISIBLE
            tvMobileNumberCorrected.setText(layoutScreen5.edtMobileNumber.text.toString().trim())
        } else {
            llMobile.visibility = View.GONE
        }

        if (layoutScreen4.checkBoxGender.isChecked) {
            llGender.visibility = View.VISIBLE
            // The preview shows fixed English labels, while buildCorrectionRequest sends the
            // checked button's tag.
            val gender =
                if (layoutScreen5.radioButtonMale.isChecked) "Male" else (if (layoutScreen5.radioButtonFemale.isChecked) "Female" else if (layoutScreen5.radioButtonOther.isChecked) "Third Gender" else "")
            tvGenderCorrected.setText("$gender")
        } else {
            llGender.visibility = View.GONE
        }

        // The photograph preview is drawn from dobValue, where the photograph's Base64 is kept.
        if (layoutScreen4.checkBoxMyPhotograph.isChecked) {
            llPhotograph.visibility = View.VISIBLE
            ivPhotograph.setImageBitmap(
                PictureHelper.decodeSampledBitmapFromResource(
                    Utils.convertBase64ToBitmap(
                        layoutScreen5.dobValue
                    ), 100, 100
                )
            )
        } else {
            llPhotograph.visibility = View.GONE
        }

        // The address block uses page 5's fields and its spinner text. A shifting request below
        // overwrites these with page 3's fields.
        if (layoutScreen4.checkBoxAddress.isChecked) {
            llAddress.visibility = View.VISIBLE
            llAddressProof.visibility = View.VISIBLE
            tvHouseNo.setText("${layoutScreen5.edtHouseNo.text}")
            tvHouseNoInRegional.setText("${layoutScreen5.edtHouseNoInRegional.text}")
            tvStreetAreaLocality.setText("${layoutScreen5.edtStreetAreaLocality.text}")
            tvStreetAreaLocalityInRegional.setText("${layoutScreen5.edtStreetAreaLocalityInRegional.text}")
            tvTownVillage.setText("${layoutScreen5.edtTownVillage.text}")
            tvTownVillageInRegional.setText("${layoutScreen5.edtTownVillageInRegional.text}")
            tvTehsil.setText("${layoutScreen5.edtTehsilTaluqaMandal_8.text}")
            tvTehsilInRegional.setText("${layoutScreen5.edtTehsilTaluqaMandalRegional_8.text}")
            tvPostOffice.setText("${layoutScreen5.edtPostOffice.text}")
            tvPostOfficeInRegional.setText("${layoutScreen5.edtPostOfficeInRegional.text}")
            tvPincode.setText("${layoutScreen5.edtPincode.text}")
            tvDistrictCorrect.setText("${layoutScreen5.spinnerDistrict.selectedItem.toString()}")
            ivAddressProof.setImageBitmap(
                PictureHelper.decodeSampledBitmapFromResource(
                    Utils.convertBase64ToBitmap(
                        layoutScreen5.addressDocument
                    ), 100, 100
                )
            )
            tvAddressProofType.setText("${layoutScreen5.spinnerAddressDocument.selectedItem.toString()}")
        } else {
            llAddress.visibility = View.GONE
            llAddressProof.visibility = View.GONE
        }

        // A shifting request fills the address block from page 3 and sets the title. Otherwise,
        // with the address box unticked, both address blocks are hidden again.
        if (layoutScreen2.radioButton8_1.isChecked) {
            llAddress.visibility = View.VISIBLE
            llAddressProof.visibility = View.VISIBLE
            tvHouseNo.setText("${layoutScreen3.edtHouseNo.text}")
            tvHouseNoInRegional.setText("${layoutScreen3.edtHouseNoInRegional.text}")
            tvStreetAreaLocality.setText("${layoutScreen3.edtStreetAreaLocality.text}")
            tvStreetAreaLocalityInRegional.setText("${layoutScreen3.edtStreetAreaLocalityInRegional.text}")
            tvTownVillage.setText("${layoutScreen3.edtTownVillage.text}")
            tvTownVillageInRegional.setText("${layoutScreen3.edtTownVillageInRegional.text}")
            tvTehsil.setText("${layoutScreen3.edtTehsilTaluqaMandal.text}")
            tvTehsilInRegional.setText("${layoutScreen3.edtTehsilTaluqaMandalRegional.text}")
            tvPostOffice.setText("${layoutScreen3.edtPostOffice.text}")
            tvPostOfficeInRegional.setText("${layoutScreen3.edtPostOfficeInRegional.text}")
            tvPincode.setText("${layoutScreen3.edtPincode.text}")
            tvDistrictCorrect.setText("${layoutScreen3.spinnerDistrict.selectedItem.toString()}")
            ivAddressProof.setImageBitmap(
                PictureHelper.decodeSampledBitmapFromResource(
                    Utils.convertBase64ToBitmap(
                        layoutScreen3.addressDocument
                    ), 100, 100
                )
            )
            tvAddressProofType.setText("${layoutScreen3.spinnerAddressDocument.selectedItem.toString()}")
            tvCorrectionTitle.setText(getString(R.string.application_for_shifting_of_residence))
        } else if (!layoutScreen4.checkBoxAddress.isChecked) {
            llAddress.visibility = View.GONE
            llAddressProof.visibility = View.GONE
        }

        // The date of birth wins when filled. Only its row is made visible, and otherwise the age
        // row is shown. Both share the age proof thumbnail and type.
        if (layoutScreen4.checkBoxDOB.isChecked) {
            val ageOrDOB: String
            var textViewAgeOrDOB = tvDOB
            if (!TextUtils.isEmpty(layoutScreen5.edtDOB.text.toString())) {
                llDOB.visibility = View.VISIBLE
                ageOrDOB = "${layoutScreen5.edtDOB.text}"
            } else {
                llAge.visibility = View.VISIBLE
                ageOrDOB = "${layoutScreen5.edtAge.text}"
                textViewAgeOrDOB = tvAge
            }
            textViewAgeOrDOB.setText("$ageOrDOB")

            llAgeProof.visibility = View.VISIBLE
            ivAgeProof.setImageBitmap(
                PictureHelper.decodeSampledBitmapFromResource(
                    Utils.convertBase64ToBitmap(
                        layoutScreen5.ageDocument
                    ), 100, 100
                )
            )
            tvAgeProofType.setText("${layoutScreen5.spinnerAgeDocument.selectedItem.toString()}")
        } else {
            llDOB.visibility = View.GONE
            llAge.visibility = View.GONE
            llAgeProof.visibility = View.GONE
        }

        // A disability request lists the ticked kinds, appends a percent sign to the percentage
        // and sets the title.
        if (layoutScreen2.radioButton8_4.isChecked) {
            // Locomotor, visual and deaf entries end with a newline; the other entry is appended
            // without one. For example, deaf plus other gives "<deaf>\n<other>".
            var disabilityValues = if (layoutScreen7.radioCitizenLoco.isChecked) "" + "${layoutScreen7.radioCitizenLoco.text}\n" else ""
            disabilityValues = if (layoutScreen7.radioCitizenVis.isChecked) disabilityValues + "${layoutScreen7.radioCitizenVis.text}\n" else disabilityValues
            disabilityValues = if (layoutScreen7.radioCitizenDeaf.isChecked) disabilityValues + "${layoutScreen7.radioCitizenDeaf.text}\n" else disabilityValues
            disabilityValues = if (layoutScreen7.radioCitizenVisOther.isChecked) disabilityValues + "${layoutScreen7.edtOtherDisability.text}" else disabilityValues



            llDisability.visibility = View.VISIBLE
            tvDisability.setText(disabilityValues)
            tvDisabilityPercentage.setText("${layoutScreen7.edtDisabilityPercentage.text.toString().trim()}%")
            tvCorrectionTitle.setText(getString(R.string.application_for_marking_person_with_disability))
        }

        // An EPIC replacement shows the checked reason's label, or nothing if none is checked.
        if (layoutScreen2.radioButton8_3.isChecked) {
            llEPICReplacement.visibility = View.VISIBLE
            val checkedType = layoutScreen6.radioGroupEPICLostType.findViewById<RadioButton>(layoutScreen6.radioGroupEPICLostType.checkedRadioButtonId)
            tvEpicReplacementType.setText(checkedType?.text)
            tvCorrectionTitle.setText(getString(R.string.application_for_issue_if_replacement_epic_without_correction))
        }

        // Place and date come from page 8. The date there was set to the current date in onCreate.
        tvPlace.setText("${layoutScreen8.edtMyPlace.text}")
        tvDate.setText("${layoutScreen8.edtDate.text}")

        // Done submits the form and then stops the timer. Close only stops it.
        tvDone.setOnClickListener {
            onSubmitClicked(it)
        }

        ivClose.setOnClickListener {
            onClearClicked(it)
        }
    }



    /**
     * Starts the cropper. Its result comes back to onActivityResult under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    fun cropImage(uri: Uri) {
        CropImage.activity(uri)
            .start(this)
    }

    /**
     * Writes the picked date as dd/MM/yyyy and adds one to the zero-based month. For example, 5
     * March 2004 arrives as month 2 and is written "05/03/2004".
     */
    fun updateDobField() {
        if (currentScreen == R.id.edtDOB) {
            layoutScreen5.edtDOB.setText(String.format("%02d", calendar[Calendar.DAY_OF_MONTH])
                    .toString() + "/" + String.format("%02d", calendar[Calendar.MONTH] + 1).toString() + "/"
                    + String.format("%02d", calendar[Calendar.YEAR]))
        }
    }

    /**
     * Removes every pending callback and message on the handler, which stops the countdown
     * runnable.
     */
    fun clearAll() {
        if (handler != null) handler!!.removeCallbacksAndMessages(null)
    }

    /**
     * Assembles the Form 8 request from pages 1, 2 and 8 plus the part for the chosen kind. The
     * request goes as Gson JSON inside a body with the form type and the user's state, assembly
     * and part, and is posted with the user's access token. Success shows a result dialog and logs
     * the submission. A rejection shows the server's message and logs an error entry.
     */
    fun submitForm() {
        val formModel = NewForm8Request()
        // An exception while reading the screens is printed and no request is sent.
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
            formModel.IS_AADHAAR_AVAILABLE = !TextUtils.isEmpty(formModel.AADHAAR_NO)
            formModel.APPLICANT_PART_NO = electoralDetail.partNo
            formModel.APPLICANT_SLNO_INPART = electoralDetail.slnoInpart
            // Unlike page 0, which checks epicNo for null, this trims it directly. A null value
            // throws, and the catch below then stops the submission.
            formModel.APPLICANT_EPIC_NO = electoralDetail.epicNo.trim()
            val applicantMobileNumber = layoutScreen1.edtMobileNumber.text.toString().trim()
            val relativeMobileNumber = layoutScreen1.edtMobileNumberRelative.text.toString().trim()
            // The applicant's own number wins. The relative's is used only when the applicant's is
            // empty, and IS_SELF_MOBILE records which one was used. With neither, it sends null
            // and an empty string, although isValidRemaining already demands one.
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
            // Email follows the same rule as the mobile number, but both emails are optional, so
            // the null and empty case can occur.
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
            // The reason sent is the tag of the checked kind button. Exactly one of Migration,
            // Correction, EPICReplacement or PWDMarking is filled below.
            formModel.FORM8_REASON = layoutScreen2.radioGroupForm8Type.findViewById<View>(layoutScreen2.radioGroupForm8Type.checkedRadioButtonId).tag.toString()
            when (layoutScreen2.radioGroupForm8Type.checkedRadioButtonId) {
                R.id.radioButton8_1 -> formModel.Migration = buildMigrationRequest()
                R.id.radioButton8_2 -> formModel.Correction = buildCorrectionRequest()
                R.id.radioButton8_3 -> formModel.EPICReplacement = buildEpicReplacementRequest()
                R.id.radioButton8_4 -> formModel.PWDMarking = buildPwdMarkingRequest()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val formSubmitObject = GsonBuilder().create()
        val formBody = HashMap<String, Any?>()
        // formJson carries the whole request as one JSON string inside the outer body, not as a
        // nested object.
        formBody["formJson"] = formSubmitObject.toJson(formModel)
        formBody["formType"] = "form8"
        formBody["StateCode"] = userModel.getsTCODE()
        formBody["AcNo"] = userModel.getaCNO()
        formBody["PartNo"] = userModel.getpARTNO()
        // The dialog is hidden in onResponse, or in the outer catch if building or enqueuing the
        // call throws.
        showProgressDialog()
        try {
            val call = ApiClientForms.getNVSPRegistration().create(RestClientForms::class.java).submitNewVoterRegistrationWithToken("API_KEY_PLACEHOLDER", userModel.getaCCESSTOKEN(), formBody)
            call!!.enqueue(object : CallbackWithRetry<NewVoterRegistrationResponse?>(call, context()) {
                override fun onResponse(call: Call<NewVoterRegistrationResponse?>, response: Response<NewVoterRegistrationResponse?>) {
                    hideProgressDialog()
                    var firebaseLogs: HashMap<String, Any>? = null
                    var mActivity: BaseActivity? = null
                    // A null body is treated as an error reply. The error body is then parsed for
                    // an errorMessage field to show.
                    val registrationResponse = response.body()
                    if (registrationResponse != null) {
                        if (registrationResponse.success) {
                            var aadhaarLinkingMessage = ""
                            if (registrationResponse.isAadhaarLinkingStatus) {
                                aadhaarLinkingMessage = getString(R.string.aadhar_link_success)
                            }
                            // The success text is formatted with the current date, the reference
                            // number and the Aadhaar linking message, which is empty unless the
                            // reply reports that linking succeeded.
                            val resultMsg = String.format(resources
                                    .getString(R.string.complaint_status_success_message),
                                    Utils.getCurrentDate(),
                                    registrationResponse.refno,
                                    aadhaarLinkingMessage)
                            // With isClosed true the dialog cannot be cancelled, and its only
                            // button finishes the activity.
                            showResultDialog(context(), true, resources.getDrawable(R.drawable.success_icon),
                                    resources.getString(R.string.thank_you), resultMsg, "OK")
                            val refno = registrationResponse.refno
                            val msg = registrationResponse.msg
                            try {
                                // A record of the submission, including the reference number and
                                // the applicant's names and contacts, is sent by
                                // FormsMethod.saveFormDetailsOnServer with the stored token. Any
                                // exception there is printed and the flow continues.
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
                            if (analytics != null) {
                                val bundle = Bundle()
                                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "FORM8")
                                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "form8")
                                analytics!!.logEvent("form_8", bundle)
                            }
                            try {
                                val response1 = HashMap<String, Any>()
                                // The key is the current time in milliseconds, and the value reads
                                // like "Form-8|<refno>|<msg>".
                                response1[System.currentTimeMillis().toString()] =
                                        String.format("%1\$s|%2\$s|%3\$s", "Form-8", refno, msg)
                                FirebaseLogger.logInFirebase(getLoggedUserDetails(), "blo_forms", response1)
                            } catch (ignored: Exception) {
                            }
                            // Returning here keeps the error logging below from running after a
                            // success.
                            return
                        } else {
                            // The server answered but reported failure. Its message is toasted and
                            // an error entry is prepared for logging below.
                            showToastMessage("" + registrationResponse.msg)
                            try {
                                firebaseLogs = HashMap()
                                // The entry key is the current time in milliseconds and the value
                                // reads like "Form-8|HTTP Code: 200|<msg>".
                                firebaseLogs[System.currentTimeMillis().toString()] = String.format("%1\$s|%2\$s|%3\$s", "Form-8", "HTTP Code: " + response.code(), registrationResponse.msg)
                                mActivity = this@Form8NewActivity
                            } catch (ignored: Exception) {
                                return
                            }
                        }
                    } else {
                        try {
                            // errorBody()!! and the JSON parse each throw on an unexpected reply.
                            // The exception is printed and an error entry is still built from the
                            // HTTP code and message.
                            val errorBody = response.errorBody()!!.string()
                            Log.e("Form8", "" + errorBody)
                            val jsonObject = JSONObject(errorBody)
                            val errorMessage = jsonObject.getString("errorMessage")
                            showToastMessage(errorMessage)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        try {
                            firebaseLogs = HashMap()
                            firebaseLogs[System.currentTimeMillis().toString()] = String.format("%1\$s|%2\$s|%3\$s", "Form-8", "HTTP Code: " + response.code(), response.message())
                            mActivity = this@Form8NewActivity
                        } catch (ignored: Exception) {
                            return
                        }
                    }
                    // Sends the error entry under blo_errors. mActivity and firebaseLogs were set
                    // by whichever failure branch ran, and a failed send is ignored.
                    try {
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

    /**
     * Handles the older CropImage flow started by onSelectImageClick. A picked image is cropped,
     * after the storage permission is requested when the library reports it is needed. The cropped
     * file then goes to processSelectedImage with page 5's headingView as the target, like
     * guruImageLauncher.
     */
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
                // The cropped image's path is resolved to a file, and its name goes on the page 5
                // label before processSelectedImage stores it.
                val file = File(Utils.getRealPathFromURI(imageUri!!, context()))
                imagePath = file.absolutePath.toString()
                if (layoutScreen5.headingView != null) {
                    layoutScreen5.headingView!!.visibility = View.VISIBLE
                    val start = imagePath.lastIndexOf("/")
                    layoutScreen5.headingView!!.text = imagePath.substring(start)
                }
                processSelectedImage(imagePath, file)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error = result.error
            }
        }
    }

    /**
     * On any page after the first, back walks to the previous page. On page 0 a confirmation
     * dialog asks before leaving.
     */
    override fun onBackPressed() {
        if (viewFlipper!!.displayedChild > 0) {
            showPreviousScreen()
        } else {
            Utils.showConfirmationDialog(context(), getString(R.string.are_sure_to_go_back))
        }
    }

    /**
     * Bound by ButterKnife to the eight checkboxes on page 4. updateUI shows the matching page 5
     * section and sets its companion flag. Page 4's isValid later limits the ticks to between one
     * and four.
     */
    @OnCheckedChanged(R.id.checkBoxDOB, R.id.checkBoxAddress, R.id.checkBoxName, R.id.checkBoxMyPhotograph,
        R.id.checkBoxMobile, R.id.checkBoxGender, R.id.checkBoxNameOfRelative, R.id.checkBoxTypeOfRelation)
    fun onCheckedChange(buttonView: CompoundButton, isChecked: Boolean) {
        // Every checkbox goes through updateUI first; the extra views below depend on which box
        // fired.
        layoutScreen5.updateUI(isChecked, buttonView.id)

        if (buttonView.id == R.id.checkBoxDOB) {
            layoutScreen5.tvOr.visibility = if (isChecked) View.VISIBLE else View.GONE
            // The date-of-birth box shows the "or", attested-document and core-document notes. The
            // address box shows only the core-document note, so unticking either box hides that
            // shared note.
            layoutScreen5.tvAttestedDoc!!.visibility = if (isChecked) View.VISIBLE else View.GONE
            layoutScreen5.tvCoreDocInfo!!.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        if (buttonView.id == R.id.checkBoxAddress) {
            layoutScreen5.tvCoreDocInfo!!.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
    }

    /**
     * Order matters here. ButterKnife binds the activity's views first, then the holders are
     * created and bound to their page roots. The user, intent extras, flags and spinners come
     * after that, because each of them touches bound views. electoralDetail must be taken from the
     * bundle before populateElectoralDetails reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form_8)

        unbinder = ButterKnife.bind(this)

        handler = Handler()
        formResponseDao = FormResponseDAO(context())
        analytics = FirebaseAnalytics.getInstance(this)
        screen0 = IncludeLayoutScreen0(context())
        layoutScreen1 = IncludeLayoutScreen1(context())
        layoutScreen2 = IncludeLayoutScreen2(context())
        layoutScreen3 = IncludeLayoutScreen3(context())
        screen4 = IncludeLayoutScreen4(context())
        // Page 5 gets screen4 so that each name section can check whether the other name box is
        // still ticked.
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
        layoutScreen3.form_6_head.visibility=View.GONE
        layoutScreen3.form_8_head_4.visibility=View.VISIBLE
        layoutScreen3.tvDistrictChoice.visibility=View.VISIBLE

        layoutScreen3.linFamilyDetails.visibility=View.GONE
        userModel = getCDACUserDetails()
        // The extras arrive in a bundle nested under android.intent.extra.INTENT. Without that
        // bundle electoralDetail stays uninitialised and populateElectoralDetails throws.
        val bundle = intent.getBundleExtra("android.intent.extra.INTENT")
        if (bundle != null) {
            paramMap = bundle.getSerializable("param map model") as HashMap<String, Any>?
            electoralDetail = bundle.getSerializable("param electoral model") as ElectoralDetail
            language = bundle.getString("PARAM_FORM_8_MENU_CHOICE")
        }

        // Each form starts with no correction item ticked; the flags live in the companion.
        listOf(::setNameFlag, ::setGenderFlag, ::setDobFlag, ::setAgeFlag, ::setRelationTypeFlag, ::setRelativeNameFlag,
            ::setAddressFlag, ::setMobileFlag, ::setPhotographFlag).forEach { it(false) }
        // setupScreens puts the flipper on page 0 before the pages are filled.
        setupScreens()
        populateElectoralDetails()


        setupSpinners()

        // Initialize sections list
        sections =java.util.ArrayList()
        populateSectionSpinner(layoutScreen3.spinnerSection)

        // Asks for the revision date only when no stored value exists.
        fetchRevisionYearIfMissing()
        // The declaration date is fixed to today when the form opens.
        layoutScreen8.edtDate.text = Utils.getCurrentDate()
        // Keeps the relation choices consistent with gender. Male hides husband, shows wife and
        // checks father. Any other gender shows husband and hides wife, and "other" shows both.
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
            onGuruCheckChanged(compoundButton, isChecked)
        }

        layoutScreen1.checkAadhaar.setOnCheckedChangeListener { compoundButton, isChecked ->
            onAadhaarCheckChanged(compoundButton, isChecked)
        }

        // While the box is unchecked, every edit of a non-empty number runs the Verhoeff checksum.
        // A pass shows the green tick and clears the error, and a fail hides the verify button and
        // sets the error. Deleting all the text leaves the last state as it was.
        layoutScreen1.edtAadhaar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                if (!layoutScreen1.checkAadhaar.isChecked) {
                    if (s.toString().trim { it <= ' ' }.isNotEmpty()) {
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

        // One listener serves all four boxes, so ticking any of them re-evaluates the percentage
        // and the other-disability fields.
        layoutScreen7.radioCitizenLoco.setOnCheckedChangeListener(checkChangeListener)
        layoutScreen7.radioCitizenVis.setOnCheckedChangeListener(checkChangeListener)
        layoutScreen7.radioCitizenDeaf.setOnCheckedChangeListener(checkChangeListener)
        layoutScreen7.radioCitizenVisOther.setOnCheckedChangeListener(checkChangeListener)

        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.blink)
        try {
            // isSelected and requestFocus only highlight the checkbox and do not tick it. The
            // empty catch keeps setup going if any view here fails.
            layoutScreen1.checkAadhaar.isSelected = true

            layoutScreen1.checkAadhaar.requestFocus()
            layoutScreen3.tvCoreDocInfo.startAnimation(fadeAnimation)
            layoutScreen3.tvCoreDocInfo.startAnimation(fadeAnimation)
            layoutScreen5.tvCoreDocInfo.startAnimation(fadeAnimation)
            layoutScreen5.tvCoreDocInfo.startAnimation(fadeAnimation)
        } catch (e: Exception) {
        }

        // The FIR block follows the lost button, which gives each reason its own FIR rule.
        layoutScreen6.radioButtonLost.setOnCheckedChangeListener { compoundButton, isChecked ->
            onFirCheckChanged(compoundButton, isChecked)
        }
    }

    /**
     * Unbinds ButterKnife and drops pending handler work, so the countdown does not tick after the
     * activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        unbinder?.unbind()
        clearAll()
    }

    /**
     * A failed Aadhaar verification call hides the progress dialog and shows the verification
     * error.
     */
    override fun onFailure(call: Call<ElectroleSearchUpdate>, t: Throwable) {
        hideProgressDialog()
        showCustomToast(getString(R.string.error_aadhaar_verification))
    }

    /**
     * PICK_IMAGE_PERMISSIONS_REQUEST_CODE resumes cropping of the saved imageUri. 2011 is the
     * camera request made by onSelectImageClick and starts the image chooser once granted. A
     * denial or an empty result shows the cancel toast.
     */
    public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE) {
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
     * Aadhaar verification reply. A true status locks the verify button and writes the status,
     * demographics flag and transaction id into edtAadhaar's tag, which showPreview splits on "|".
     * Verified shows a tick. Not verified shows a cross and the disclaimer. A false status toasts
     * the server message, and any other reply toasts the generic error.
     */
    override fun onResponse(call: Call<ElectroleSearchUpdate>, response: Response<ElectroleSearchUpdate>) {
        hideProgressDialog()
        if (response.isSuccessful && response.body() != null) {
            if (response.body()?.status!!) {
                if (response.body()?.demographicsVerified!!) {

                    layoutScreen1.btnAadhaarVerify.text = ""
                    layoutScreen1.btnAadhaarVerify.setBackgroundResource(R.mipmap.ic_tick)
                    layoutScreen1.btnAadhaarVerify.isEnabled = false
                    layoutScreen1.edtAadhaar.tag = String.format(getString(R.string.format_aadhaar_auth_response), response.body()!!.status, response.body()!!.demographicsVerified, response.body()!!.transactionId)
                    return

                } else {
                    layoutScreen1.btnAadhaarVerify.text = ""
                    layoutScreen1.btnAadhaarVerify.setBackgroundResource(R.mipmap.ic_cross)
                    layoutScreen1.btnAadhaarVerify.isEnabled = false
                    layoutScreen1.edtAadhaar.tag = String.format(getString(R.string.format_aadhaar_auth_response), response.body()!!.status, response.body()!!.demographicsVerified, response.body()!!.transactionId)
                    showAadhaarDisclaimer()
                    return
                }
            } else {
                showCustomToast(response.body()!!.message)
                return
            }
        }
        showCustomToast(getString(R.string.error_aadhaar_verification))
    }

    /**
     * Asks for the camera permission under request code 2011 when the library requires it.
     * Otherwise it starts the chooser, whose result arrives in onActivityResult.
     */
    fun onSelectImageClick(view: View) {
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

        // Starts a new countdown runnable with 300000 ms remaining, five minutes, and posts its
        // first run after 100 ms. Its ticks reach onTimerTextChange.
        if (handler != null) {
            customTimer = CustomRunnable(handler, 100000, context())
            customTimer?.setOnTimerTextChangeListener(this)
            handler!!.removeCallbacks(customTimer)
            customTimer?.remainingMillis = 300000
            handler!!.postDelayed(customTimer, 100)
        }
    }

    /**
     * Listener being called when the time ticking event is completed
     */
    override fun onTimerComplete() {
        // When the countdown ends, the preview is closed and pending callbacks are dropped, so the
        // user must open the preview again to submit.
        if (aadhaarDisclaimerPopup != null) {
            aadhaarDisclaimerPopup!!.dismiss()
        }

        clearAll()
    }

    // Control District Spinner drop down with selected state
    fun setDistrictSpinner(stateCode: String) {

        // One adapter over districts backs the page 3 and page 5 spinners, so both positions index
        // the same list in the request builders. The user's district is preselected on both,
        // compared as text ignoring case, and with no match the placeholder stays.
        districts.clear()

        districts.add(TDistrict())

        districts.addAll(DBClient.getInstance(applicationContext).appDatabase.masterDAO().getDistricts(stateCode))
        districts[0].dist_code = "-1"
        districts[0].dist_name = "Select District"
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
        // Returns silently when the context is null or already finishing. The context must be a
        // BaseActivity for the cast.
        if (context == null) return
        if ((context as BaseActivity).isFinishing) return

        val dialog = Dialog(context, R.style.customDialog)
        dialog.setContentView(R.layout.dialog_complaint_result)

        val window = dialog.window
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
        // isClosed true makes the dialog non-cancelable, so only its button closes it, and that
        // button also finishes the activity.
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

    /**
     * Fills page 0 from electoralDetail and preloads page 1 with the applicant's English names and
     * mobile number. Their regional forms are transliterated with the user's locale. Empty
     * regional names fall back to the English ones before display. stateCode and pcCode are set
     * here for later transliterations.
     */
    public fun populateElectoralDetails() {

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

            // Writes into the shared record, so later readers see the English names in the
            // regional fields as well.
            try {
                if (TextUtils.isEmpty(it.fmNameV1)) {
                    it.fmNameV1 = it.fmNameEn
                }
                if (TextUtils.isEmpty(it.lastnameV1)) {
                    it.lastnameV1 = it.lastnameEn
                }
            } catch (e: java.lang.Exception) {

            }

            // Surnames that are empty become "", so the name line below shows no text where the
            // surname would go.
            val fmLastName = if (!TextUtils.isEmpty(it.lastnameEn)) it.lastnameEn.trim { it <= ' ' } else ""
            val lastName = if (!TextUtils.isEmpty(it.lastnameV1)) it.lastnameV1.trim { it <= ' ' } else ""

            try {
                if (TextUtils.isEmpty(it.rlnFmNmEnV1)) {
                    it.rlnFmNmEnV1 = it.rlnFmNmEn
                }

                if (TextUtils.isEmpty(it.rlnLastnameV1)) {
                    it.rlnLastnameV1 = it.rlnLastnameEn
                }
            } catch (e: java.lang.Exception) {

            }

            // Page 0 shows two lines: the regional first name with surname, then the English one.
            // Runs of whitespace inside first names are collapsed.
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
            // An age, when present, replaces the date of birth in the same field.
            if (it.age != null && !it.age.equals("")) {
                screen0.mDOB.text = "" + it.age
            }

            screen0.cardViewLocateOnMap.visibility = View.GONE
            screen0.tvLocateOnMap.visibility = View.GONE
            screen0.mineDocuments.visibility = View.GONE

            // The husband relation is hidden on page 5 for a male elector.
            layoutScreen5.radioCitizenHusband.visibility = if (it.gender.equals("M", ignoreCase = true)) View.GONE else View.VISIBLE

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
            // Page 1 starts from the record's mobile number and English names, which the user may
            // edit before the checks on page 1.
            layoutScreen1.edtMobileNumber.setText(it.mobileno)
            layoutScreen1.edtNameOfApplicant.setText(it.fmNameEn)
            layoutScreen1.edtSurnameOfApplicant.setText(it.lastnameEn)
        }

    }

    /**
     * Rebuilds the shared sections list with a "-1" placeholder at index 0 and binds it to the
     * given spinner. onCreate initialises sections before the first call.
     */
    fun populateSectionSpinner(spinnerSection: Spinner) {
        sections.clear()
        val sectionNumber = TSection()
        sectionNumber.sectionNo = -1
        sectionNumber.sectionName = "Select Section No."
        sections.add(sectionNumber)
        sections.addAll(DBClient.getInstance(applicationContext).appDatabase.masterDAO().sections)
        val districtAdapter = ArrayAdapter(
            this@Form8NewActivity, R.layout.spinner_item, sections
        )
        districtAdapter.setDropDownViewResource(R.layout.spinner_item)
        spinnerSection.adapter = districtAdapter
    }

    /**
     * Reads the cached revision date under rev_year_form8 into dobText and calls callRevisionAPI
     * only when it is empty. Errors are swallowed and dobText keeps what was read. showDatePicker
     * then falls back to its default date if the value does not parse.
     */
    fun fetchRevisionYearIfMissing() {
        try {
            dobText = PreferenceHelper.getStringPreference(applicationContext, "rev_year_form8")
            if (TextUtils.isEmpty(dobText)) {
                callRevisionAPI()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Holder for page 0, the read-only elector summary. populateElectoralDetails writes its views,
     * and its isValid always passes.
     */
    class IncludeLayoutScreen0
    {
        var context: Context
        constructor(context: Context) {
          this.context=context
        }
        @BindView(R.id.cardViewLocateOnMap)
        lateinit var cardViewLocateOnMap: CardView
        @BindView(R.id.tvLocateOnMap)
        lateinit var tvLocateOnMap: TextView
        @BindView(R.id.mineDocuments)
        lateinit var mineDocuments: ImageView
        @BindView(R.id.llCaptureLayout)
        lateinit var mCaptureLayout: LinearLayout
        @BindView(R.id.llCaptureLayout2)
        lateinit var mCaptureLayout2: LinearLayout
        @BindView(R.id.ivVerified)
        lateinit var ivVerified: ImageView
        @BindView(R.id.lin_district)
        lateinit var lin_district: LinearLayout
        @BindView(R.id.mStateName)
        lateinit var mStateName: TextView
        @BindView(R.id.mDistrictName)
        lateinit var mDistrictName: TextView
        @BindView(R.id.mAssemblyConstituency)
        lateinit var mAssemblyConstituency: TextView
        @BindView(R.id.mParliamentaryConstituency)
        lateinit var mParliamentaryConstituency: TextView
        @BindView(R.id.mPollingStation)
        lateinit var mPollingStation: TextView
        @BindView(R.id.mPartName)
        lateinit var mPartName: TextView
        @BindView(R.id.mPartNo)
        lateinit var mPartNo: TextView
        @BindView(R.id.mSerialNo)
        lateinit var mSerialNo: TextView
        @BindView(R.id.mEpicNo)
        lateinit var mEpicNo: TextView
        @BindView(R.id.mVoterName)
        lateinit var mVoterName: TextView
        @BindView(R.id.mFatherHusbandname)
        lateinit var mFatherHusbandname: TextView
        @BindView(R.id.mGender)
        lateinit var mGender: TextView
        @BindView(R.id.mDOB)
        lateinit var mDOB: TextView
        @BindView(R.id.mPollingDate)
        lateinit var mPollingDate: TextView
        @BindView(R.id.mLastUpdatedOn)
        lateinit var mLastUpdatedOn: TextView

        fun isValid(): Boolean {
            return true
        }
    }

    /**
     * Holder for page 1, the applicant's identity and contacts. Validation is split into two
     * checks, and OnClick runs them in order.
     */
    class IncludeLayoutScreen1(var context: Context) {

        @BindView(R.id.edtAadhaar)
        lateinit var edtAadhaar: EditText

        @BindView(R.id.btnAadhaarVerify)
        lateinit var btnAadhaarVerify: TextView

        @BindView(R.id.checkAadhaar)
        lateinit var checkAadhaar: CheckBox

        @BindView(R.id.edtNameOfApplicant)
        lateinit var edtNameOfApplicant: EditText

        @BindView(R.id.edtNameOfApplicantInRegional)
        lateinit var edtNameOfApplicantInRegional: EditText

        @BindView(R.id.edtSurnameOfApplicant)
        lateinit var edtSurnameOfApplicant: EditText

        @BindView(R.id.edtSurnameOfApplicantInRegional)
        lateinit var edtSurnameOfApplicantInRegional: EditText

        @BindView(R.id.edtMobileNumber)
        lateinit var edtMobileNumber: EditText

        @BindView(R.id.edtEmailId)
        lateinit var edtEmailId: EditText

        @BindView(R.id.linRelativeRegional)
        lateinit var linRelativeRegional: LinearLayout

        @BindView(R.id.edtNameOfRelativeOfApplicantInRegional)
        lateinit var edtNameOfRelativeOfApplicantInRegional: EditText

        @BindView(R.id.edtSurNameOfRelativeOfApplicantInRegional)
        lateinit var edtSurNameOfRelativeOfApplicantInRegional: EditText

        @BindView(R.id.edtMobileNumberRelative)
        lateinit var edtMobileNumberRelative: EditText

        @BindView(R.id.edtEmailIdRelative)
        lateinit var edtEmailIdRelative: EditText

        /**
         * Checks in order: the English name, its regional form, the regional surname when an
         * English surname exists, the name patterns, the relative's regional name when shown, and
         * the Aadhaar checksum when a number is entered. The first failure marks its field or
         * toasts, then returns false.
         */
        fun isValidHalf(): Boolean {
            if (TextUtils.isEmpty(edtNameOfApplicant?.text.toString().trim())) {
                edtNameOfApplicant?.setError("" + context.getString(R.string.please_enter_name))
                edtNameOfApplicant?.requestFocus()
                return false
            }
            if (TextUtils.isEmpty(edtNameOfApplicantInRegional?.text.toString().trim())) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            }
            if (!TextUtils.isEmpty(edtSurnameOfApplicant?.text.toString().trim()) && TextUtils.isEmpty(edtSurnameOfApplicantInRegional?.text.toString().trim())) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            }

            if (!FormValidations.checkNameENPattern(edtNameOfApplicant?.text.toString().trim())) {
                edtNameOfApplicant?.setError("" + context.getString(R.string.please_enter_valid_name))
                edtNameOfApplicant?.requestFocus()
                return false
            }
            if (!FormValidations.checkNameInRegionalPattern(edtNameOfApplicantInRegional?.text.toString().trim())) {
                edtNameOfApplicantInRegional?.setError("" + context.getString(R.string.please_click_on_in_regional_box_valid))
                edtNameOfApplicantInRegional?.requestFocus()
                return false
            }

            // isShown is true only when the view and all its ancestors are visible, so a hidden
            // relative block skips this check.
            if (edtNameOfRelativeOfApplicantInRegional!!.isShown && TextUtils.isEmpty(edtNameOfRelativeOfApplicantInRegional?.text.toString().trim())) {
                edtNameOfRelativeOfApplicantInRegional?.setError(context.getString(R.string.please_enter_name_of_relative))
                edtNameOfRelativeOfApplicantInRegional?.requestFocus()
                return false
            }

            if (edtAadhaar!!.text.toString().trim().length > 0 && !(VerhoeffValidator.validate(edtAadhaar?.text.toString().trim()))) {
                edtAadhaar?.setError("" + context.getString(R.string.enter_valid_aadhaar))
                edtAadhaar?.requestFocus()
                return false
            }
            return true
        }

        /**
         * At least one mobile number is needed. Any entered number shorter than 10 characters
         * fails.
         */
        fun isValidRemaining(): Boolean {
            if (TextUtils.isEmpty(edtMobileNumber?.text.toString().trim()) && TextUtils.isEmpty(edtMobileNumberRelative?.text.toString().trim())) {
                edtMobileNumber?.setError("" + context.getString(R.string.please_enter_either_mobile_or_relative))
                edtMobileNumber?.requestFocus()
                return false
            }
            // A number that is entered but shorter than 10 digits is rejected
            if (!((edtMobileNumber?.text.toString().trim().length <= 0 || edtMobileNumber?.text.toString().trim().length >= 10) && (edtMobileNumberRelative?.text.toString().trim().length <= 0 || edtMobileNumberRelative?.text.toString().trim().length >= 10))) {
                edtMobileNumber?.setError("" + context.getString(R.string.please_enter_either_mobile_or_relative))
                edtMobileNumber?.requestFocus()
                return false
            }
            // Passes if either number matches the mobile pattern, so one matching number is
            // enough.
            if (!Utils.checkMobilePattern(edtMobileNumber?.text.toString().trim()) && !Utils.checkMobilePattern(edtMobileNumberRelative?.text.toString().trim())) {
                edtMobileNumber?.setError("" + context.getString(R.string.please_enter_valid_mobile))
                edtMobileNumber?.requestFocus()
                return false
            }


            // Emails are optional, and each is checked only when entered.
            if (!TextUtils.isEmpty(edtEmailId?.text.toString().trim())) {
                if (!Utils.checkEmailPattern(edtEmailId?.text.toString().trim())) {
                    edtEmailId?.setError("" + context.getString(R.string.please_enter_valid_email))
                    edtEmailId?.requestFocus()
                    return false
                }
            }
            if (!TextUtils.isEmpty(edtEmailIdRelative?.text.toString().trim())) {
                if (!Utils.checkEmailPattern(edtEmailIdRelative?.text.toString().trim())) {
                    edtEmailIdRelative?.setError("" + context.getString(R.string.please_enter_valid_email))
                    edtEmailIdRelative?.requestFocus()
                    return false
                }
            }
            return true
        }

    }

    /**
     * Holder for page 2, the choice of request kind. isValid always passes, and with no kind
     * chosen OnClick leaves the flipper on this page.
     */
    class IncludeLayoutScreen2(var context: Context) {

        @BindView(R.id.radioGroupForm8Type)
        lateinit var radioGroupForm8Type: RadioGroup

        @BindView(R.id.radioButton8_1)
        lateinit var radioButton8_1: RadioButton

        @BindView(R.id.radioButton8_2)
        lateinit var radioButton8_2: RadioButton

        @BindView(R.id.radioButton8_3)
        lateinit var radioButton8_3: RadioButton

        @BindView(R.id.radioButton8_4)
        lateinit var radioButton8_4: RadioButton

        fun isValid(): Boolean {

            return true
        }
    }

    /**
     * Holder for page 3, the new address for a shifting request, together with the state,
     * district, assembly and section spinners.
     */
    class IncludeLayoutScreen3(var context: Context) {
        /**
         * Base64 of the compressed address proof, set by addressImageLauncher. It stays empty
         * until a proof is attached.
         */
        var addressDocument = ""

        @BindView(R.id.form_6_head)
        lateinit var form_6_head: LinearLayout

        @BindView(R.id.form_8_head_4)
        lateinit var form_8_head_4: LinearLayout

        @BindView(R.id.linFamilyDetails)
        lateinit var linFamilyDetails: LinearLayout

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

        @BindView(R.id.edtTehsilTaluqaMandal)
        lateinit var edtTehsilTaluqaMandal: EditText

        @BindView(R.id.edtTehsilTaluqaMandalRegional)
        lateinit var edtTehsilTaluqaMandalRegional: EditText

        @BindView(R.id.edtPincode)
        lateinit var edtPincode: EditText

        @BindView(R.id.edtOtherDocumentAddress)
        lateinit var edtOtherDocumentAddress: EditText

        @BindView(R.id.tvAddressProofFilePath)
        lateinit var tvAddressProofFilePath: TextView

        @BindView(R.id.tv_preview_addr)
        lateinit var tvPreviewAddr: TextView

        @BindView(R.id.addressImageVisibility)
        lateinit var addressImageVisibility: LinearLayout

        @BindView(R.id.addressProofView)
        lateinit var addressProofView: LinearLayout

        @BindView(R.id.imageAddressPhotograph)
        lateinit var imageAddressPhotograph: ImageView

        @BindView(R.id.tvAttachAddressDocLabel)
        lateinit var tvAttachAddressDocLabel: TextView

        @BindView(R.id.tvCoreDocInfo)
        lateinit var tvCoreDocInfo: TextView

        @BindView(R.id.spinnerAddressDocument)
        lateinit var spinnerAddressDocument: AppCompatSpinner

        @BindView(R.id.lin_syncSection)
        lateinit var lin_syncSection: LinearLayout

        @BindView(R.id.spinnerDistrict)
        lateinit var spinnerDistrict: AppCompatSpinner

        @BindView(R.id.spinnerState)
        lateinit var spinnerState: AppCompatSpinner

        @BindView(R.id.spinnerAssembly)
        lateinit var spinnerAssembly: AppCompatSpinner

        @BindView(R.id.spinnerSection)
        lateinit var spinnerSection: AppCompatSpinner

        @BindView(R.id.tvDistrictChoice)
        lateinit var tvDistrictChoice: TextView

        @BindView(R.id.tvOtherDocumentAddress)
        lateinit var tvOtherDocumentAddress: TextView


        /**
         * OnClick sets this to the file-path label before picking, and addressImageLauncher writes
         * the file name into it.
         */
        var messageView: TextView? = null


        /**
         * Checks, in order, the district choice, each address field and its regional twin, a valid
         * pincode, the proof type and attachment, and the other-document text when shown. The
         * field patterns are checked last. The tehsil reuses the village pattern checks.
         */
        val isValid: Boolean
            get() {
                if (spinnerDistrict!!.selectedItemPosition <= 0) {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_district))
                    return false
                }

                if (TextUtils.isEmpty(edtHouseNo!!.text.toString().trim { it <= ' ' })) {
                    edtHouseNo!!.error = context.getString(R.string.please_enter_house_no)
                    edtHouseNo!!.requestFocus()
                    return false
                }
                if (TextUtils.isEmpty(edtHouseNoInRegional!!.text.toString().trim { it <= ' ' })) {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                    return false
                }
                if (TextUtils.isEmpty(edtStreetAreaLocality!!.text.toString().trim { it <= ' ' })) {
                    edtStreetAreaLocality!!.error = context.getString(R.string.please_enter_locality)
                    edtStreetAreaLocality!!.requestFocus()
                    return false
                }
                if (TextUtils.isEmpty(edtStreetAreaLocalityInRegional!!.text.toString().trim { it <= ' ' })) {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                    return false
                }
                if (TextUtils.isEmpty(edtTownVillage!!.text.toString().trim { it <= ' ' })) {
                    edtTownVillage!!.error = context.getString(R.string.please_enter_town_village)
                    edtTownVillage!!.requestFocus()
                    return false
                }
                if (TextUtils.isEmpty(edtTownVillageInRegional!!.text.toString().trim { it <= ' ' })) {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                    return false
                }

                if (TextUtils.isEmpty(edtPostOffice!!.text.toString().trim { it <= ' ' })) {
                    edtPostOffice!!.error = context.getString(R.string.please_enter_post_office)
                    edtPostOffice!!.requestFocus()
                    return false
                }
                if (TextUtils.isEmpty(edtPostOfficeInRegional!!.text.toString().trim { it <= ' ' })) {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                    return false
                }

                if (TextUtils.isEmpty(edtPincode!!.text.toString().trim { it <= ' ' })) {
                    edtPincode!!.error = context.getString(R.string.please_enter_pincode)
                    edtPincode!!.requestFocus()
                    return false
                }
                // A pincode has six digits and does not start with 0
                if (edtPincode!!.text.toString().trim { it <= ' ' }.length != 6 || edtPincode!!.text.toString().trim { it <= ' ' }.startsWith("0")) {
                    edtPincode!!.error = context.getString(R.string.please_enter_valid_pincode)
                    edtPincode!!.requestFocus()
                    return false
                }
                if (TextUtils.isEmpty(edtTehsilTaluqaMandal!!.text.toString().trim { it <= ' ' })) {
                    edtTehsilTaluqaMandal!!.error = context.getString(R.string.please_enter_tehsil_valid)
                    edtTehsilTaluqaMandal!!.requestFocus()
                    return false
                }
                if (TextUtils.isEmpty(edtTehsilTaluqaMandalRegional!!.text.toString().trim { it <= ' ' })) {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                    return false
                }

                // Position 0 of the document spinner counts as no choice.
                if (spinnerAddressDocument!!.selectedItemPosition <= 0) {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_address_proof))
                    return false
                }
                if (TextUtils.isEmpty(addressDocument)) {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_addressdoc))
                    return false
                }
                if (edtOtherDocumentAddress!!.isShown && TextUtils.isEmpty(edtOtherDocumentAddress!!.text.toString().trim { it <= ' ' })) {
                    edtOtherDocumentAddress!!.error = context.getString(R.string.please_type_addressdoc)
                    edtOtherDocumentAddress!!.requestFocus()
                    return false
                }


                if (!FormValidations.checkHouseNoPattern(edtHouseNo!!.text.toString().trim { it <= ' ' })) {
                    edtHouseNo!!.error = context.getString(R.string.please_enter_house_no_valid)
                    edtHouseNo!!.requestFocus()
                    return false
                }
                if (!FormValidations.checkHouseNoInRegionalPattern(edtHouseNoInRegional!!.text.toString().trim { it <= ' ' })) {
                    edtHouseNoInRegional!!.error = context.getString(R.string.please_click_on_in_regional_box_valid)
                    edtHouseNoInRegional!!.requestFocus()
                    return false
                }
                if (!FormValidations.checkStreetAreaPattern(edtStreetAreaLocality!!.text.toString().trim { it <= ' ' })) {
                    edtStreetAreaLocality!!.error = context.getString(R.string.please_enter_locality_valid)
                    edtStreetAreaLocality!!.requestFocus()
                    return false
                }
                if (!FormValidations.checkStreetAreaInRegionalPattern(edtStreetAreaLocalityInRegional!!.text.toString().trim { it <= ' ' })) {
                    edtStreetAreaLocalityInRegional!!.error = context.getString(R.string.please_click_on_in_regional_box_valid)
                    edtStreetAreaLocalityInRegional!!.requestFocus()
                    return false
                }
                if (!FormValidations.checkVillagePattern(edtTownVillage!!.text.toString().trim { it <= ' ' })) {
                    edtTownVillage!!.error = context.getString(R.string.please_enter_town_village_valid)
                    edtTownVillage!!.requestFocus()
                    return false
                }
                if (!FormValidations.checkVillageInRegionalPattern(edtTownVillageInRegional!!.text.toString().trim { it <= ' ' })) {
                    edtTownVillageInRegional!!.error = context.getString(R.string.please_click_on_in_regional_box_valid)
                    edtTownVillageInRegional!!.requestFocus()
                    return false
                }
                if (!FormValidations.checkPostOfficePattern(edtPostOffice!!.text.toString().trim { it <= ' ' })) {
                    edtPostOffice!!.error = context.getString(R.string.please_enter_post_office_valid)
                    edtPostOffice!!.requestFocus()
                    return false
                }
                if (!FormValidations.checkPostOfficeInRegionalPattern(edtPostOfficeInRegional!!.text.toString().trim { it <= ' ' })) {
                    edtPostOfficeInRegional!!.error = context.getString(R.string.please_click_on_in_regional_box_valid)
                    edtPostOfficeInRegional!!.requestFocus()
                    return false
                }
                if (!FormValidations.checkVillagePattern(edtTehsilTaluqaMandal!!.text.toString().trim { it <= ' ' })) {
                    edtTehsilTaluqaMandal!!.error = context.getString(R.string.please_enter_tehsil_valid)
                    edtTehsilTaluqaMandal!!.requestFocus()
                    return false
                }
                if (!FormValidations.checkVillageInRegionalPattern(edtTehsilTaluqaMandalRegional!!.text.toString().trim { it <= ' ' })) {
                    edtTehsilTaluqaMandalRegional!!.error = context.getString(R.string.please_click_on_in_regional_box_valid)
                    edtTehsilTaluqaMandalRegional!!.requestFocus()
                    return false
                }
                return true
            }
    }

    /**
     * Holder for page 4, the checklist of what to correct. Its boxes drive the page 5 sections
     * through onCheckedChange.
     */
    class IncludeLayoutScreen4(var context: Context) {
        /**
         * Recounted from zero on every read of isValid, so it never carries over between attempts.
         */
        var checkedCount = 0
        var checkBoxes: ArrayList<CheckBox>? = null
        @BindView(R.id.checkBoxMyPhotograph)
        lateinit var checkBoxMyPhotograph: CheckBox

        @BindView(R.id.checkBoxName)
        lateinit var checkBoxName: CheckBox

        @BindView(R.id.checkBoxNameOfRelative)
        lateinit var checkBoxNameOfRelative: CheckBox

        @BindView(R.id.checkBoxTypeOfRelation)
        lateinit var checkBoxTypeOfRelation: CheckBox

        @BindView(R.id.checkBoxGender)
        lateinit var checkBoxGender: CheckBox

        @BindView(R.id.checkBoxDOB)
        lateinit var checkBoxDOB: CheckBox

        @BindView(R.id.checkBoxAddress)
        lateinit var checkBoxAddress: CheckBox

        @BindView(R.id.checkBoxMobile)
        lateinit var checkBoxMobile: CheckBox

        // At least one and at most four options must be selected
        val isValid: Boolean
            get() {
                // For example, ticking name, address and mobile counts 3 and passes, while ticking
                // five shows the limit toast and fails.
                checkedCount = 0
                checkBoxes = ArrayList()
                checkBoxes?.add(checkBoxName!!)
                checkBoxes?.add(checkBoxMyPhotograph!!)
                checkBoxes?.add(checkBoxAddress!!)
                checkBoxes?.add(checkBoxDOB!!)
                checkBoxes?.add(checkBoxMobile!!)
                checkBoxes?.add(checkBoxNameOfRelative!!)
                checkBoxes?.add(checkBoxTypeOfRelation!!)
                checkBoxes?.add(checkBoxGender!!)

                if (!checkBoxName!!.isChecked && !checkBoxMyPhotograph!!.isChecked && !checkBoxAddress!!.isChecked && !checkBoxDOB!!.isChecked && !checkBoxMobile!!.isChecked && !checkBoxNameOfRelative!!.isChecked && !checkBoxTypeOfRelation!!.isChecked && !checkBoxGender!!.isChecked) {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_atleast_one_option))
                    return false
                } else if (checkBoxes != null) {
                    for (i in checkBoxes!!.indices) {
                        if (checkBoxes!![i].isChecked) {
                            checkedCount++
                        }
                    }
                    return if (checkedCount <= 4) {
                        true
                    } else {
                        (context as BaseActivity).showToastMessage(context.getString(R.string.only_4_entry_text))
                        false
                    }
                }
                return true
            }
    }

    /**
     * Holder for page 5, the correction details. updateUI shows each section from the page 4
     * checklist, and isValid checks only what is visible. The three proofs and the photograph are
     * kept here as Base64 strings.
     */
    class IncludeLayoutScreen5(val context: Context, val screen4: IncludeLayoutScreen4) {

        @BindView(R.id.addressImageVisibility_8)
        lateinit var addressImageVisibility: LinearLayout

        @BindView(R.id.addressProofView_8)
        lateinit var addressProofView: LinearLayout

        @BindView(R.id.addressProofViewMain_8)
        lateinit var addressProofViewMain: LinearLayout

        @BindView(R.id.imageAddressPhotograph_8)
        lateinit var imageAddressPhotograph: ImageView

        /**
         * Base64 of the page 5 address proof, stored by processSelectedImage and cleared when the
         * address section is hidden.
         */
        var addressDocument = ""

        @BindView(R.id.spinnerAddressDocument)
        lateinit var spinnerAddressDocument: AppCompatSpinner

        @BindView(R.id.tvAddressProofFilePath_8)
        lateinit var tvAddressProofFilePath: TextView

        @BindView(R.id.tvOtherDocumentAddress_8)
        lateinit var tvOtherDocumentAddress: TextView

        @BindView(R.id.edtTehsilTaluqaMandal_8)
        lateinit var edtTehsilTaluqaMandal_8: TextInputEditText

        @BindView(R.id.edtTehsilTaluqaMandalRegional_8)
        lateinit var edtTehsilTaluqaMandalRegional_8: TextInputEditText

        @BindView(R.id.edtOtherDocumentAddress_8)
        lateinit var edtOtherDocumentAddress: EditText

        @BindView(R.id.photographProofView)
        lateinit var photographProofView: LinearLayout

        @BindView(R.id.photographProofViewMain)
        lateinit var photographProofViewMain: LinearLayout

        @BindView(R.id.imageProfilePhotograph)
        lateinit var imageProfilePhotograph: ImageView

        @BindView(R.id.tvPhotographFilePath)
        lateinit var tvPhotographFilePath: TextView

        @BindView(R.id.nameProofViewMain)
        lateinit var nameProofViewMain: LinearLayout

        @BindView(R.id.nameProofView)
        lateinit var nameProofView: LinearLayout

        @BindView(R.id.imageAgePhotograph)
        lateinit var imageAgePhotograph: ImageView

        @BindView(R.id.tvNameProofFilePath)
        lateinit var tvNameProofFilePath: TextView

        @BindView(R.id.edtOtherDocumentAge)
        lateinit var edtOtherDocumentAge: EditText

        @BindView(R.id.spinnerAgeDocument)
        lateinit var spinnerAgeDocument: AppCompatSpinner

        @BindView(R.id.tvOtherDocumentAge)
        lateinit var tvOtherDocumentAge: TextView

        @BindView(R.id.tvAgeProofFilePath)
        lateinit var tvAgeProofFilePath: TextView

        @BindView(R.id.ageImageVisibility)
        lateinit var ageImageVisibility: LinearLayout

        @BindView(R.id.ageView)
        lateinit var ageView: LinearLayout

        @BindView(R.id.ageViewMain)
        lateinit var ageViewMain: LinearLayout

        @BindView(R.id.edtName)
        lateinit var edtName: TextInputEditText

        @BindView(R.id.edtSurname)
        lateinit var edtSurname: TextInputEditText

        @BindView(R.id.edtNameInRegional)
        lateinit var edtNameInRegional: TextInputEditText

        @BindView(R.id.edtSurnameInRegional)
        lateinit var edtSurnameInRegional: TextInputEditText

        @BindView(R.id.radioButtonMale)
        lateinit var radioButtonMale: RadioButton

        @BindView(R.id.radioButtonFemale)
        lateinit var radioButtonFemale: RadioButton

        @BindView(R.id.radioButtonOther)
        lateinit var radioButtonOther: RadioButton

        @BindView(R.id.textInputLayoutName)
        lateinit var textInputLayoutName: LinearLayout

        @BindView(R.id.textInputLayoutSurname)
        lateinit var textInputLayoutSurname: LinearLayout

        @BindView(R.id.textInputLayoutNameInRegional)
        lateinit var textInputLayoutNameInRegional: LinearLayout

        @BindView(R.id.textInputLayoutSurnameInRegional)
        lateinit var textInputLayoutSurnameInRegional: LinearLayout

        @BindView(R.id.textInputLayoutHouseNo)
        lateinit var textInputLayoutHouseNo: LinearLayout

        @BindView(R.id.textInputLayoutStreetAreaLocality)
        lateinit var textInputLayoutStreetAreaLocality: LinearLayout

        @BindView(R.id.textInputLayoutTownVillage)
        lateinit var textInputLayoutTownVillage: LinearLayout

        @BindView(R.id.textInputLayoutPostOffice)
        lateinit var textInputLayoutPostOffice: LinearLayout

        @BindView(R.id.textInputLayoutPincode)
        lateinit var textInputLayoutPincode: LinearLayout

        @BindView(R.id.ll_district)
        lateinit var ll_district: LinearLayout

        @BindView(R.id.ll_tehsil)
        lateinit var ll_tehsil: LinearLayout

        @BindView(R.id.textInputLayoutHouseNoInRegional)
        lateinit var textInputLayoutHouseNoInRegional: LinearLayout

        @BindView(R.id.textInputLayoutStreetAreaLocalityInRegional)
        lateinit var textInputLayoutStreetAreaLocalityInRegional: LinearLayout

        @BindView(R.id.textInputLayoutTownVillageInRegional)
        lateinit var textInputLayoutTownVillageInRegional: LinearLayout

        @BindView(R.id.textInputLayoutPostOfficeInRegional)
        lateinit var textInputLayoutPostOfficeInRegional: LinearLayout

        @BindView(R.id.tvAttachAddressDocLabel_8)
        lateinit var tvAttachAddressDocLabel: TextView

        @BindView(R.id.tvCoreDocInfo_8)
        lateinit var tvCoreDocInfo: TextView

        @BindView(R.id.spinnerDistrict)
        lateinit var spinnerDistrict: AppCompatSpinner

        @BindView(R.id.edtHouseNo_8)
        lateinit var edtHouseNo: TextInputEditText

        @BindView(R.id.edtStreetAreaLocality_8)
        lateinit var edtStreetAreaLocality: TextInputEditText

        @BindView(R.id.edtTownVillage_8)
        lateinit var edtTownVillage: TextInputEditText

        @BindView(R.id.edtPostOffice_8)
        lateinit var edtPostOffice: TextInputEditText

        @BindView(R.id.edtPincode)
        lateinit var edtPincode: TextInputEditText

        @BindView(R.id.edtHouseNoInRegional)
        lateinit var edtHouseNoInRegional: TextInputEditText

        @BindView(R.id.edtStreetAreaLocalityInRegional)
        lateinit var edtStreetAreaLocalityInRegional: TextInputEditText

        @BindView(R.id.edtTownVillageInRegional)
        lateinit var edtTownVillageInRegional: TextInputEditText

        @BindView(R.id.edtPostOfficeInRegional)
        lateinit var edtPostOfficeInRegional: TextInputEditText

        @BindView(R.id.radioGroupGender)
        lateinit var radioGroupGender: RadioGroup

        @BindView(R.id.radioRelationType)
        lateinit var radioRelationType: RadioGroup

        @BindView(R.id.radioLinearGender)
        lateinit var radioLinearGender: LinearLayout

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

        @BindView(R.id.radioLegalGuardian)
        lateinit var radioLegalGuardian: RadioButton

        @BindView(R.id.edtFatherMotherHusbandName)
        lateinit var edtFatherMotherHusbandName: TextInputEditText

        @BindView(R.id.edtFatherMotherHusbandLastName)
        lateinit var edtFatherMotherHusbandLastName: TextInputEditText

        @BindView(R.id.edtFatherMotherHusbandNameInRegional)
        lateinit var edtFatherMotherHusbandNameInRegional: TextInputEditText

        @BindView(R.id.edtFatherMotherHusbandLastNameInRegional)
        lateinit var edtFatherMotherHusbandLastNameInRegional: TextInputEditText

        @BindView(R.id.textInputLayoutFatherMotherHusbandName)
        lateinit var textInputLayoutFatherMotherHusbandName: LinearLayout

        @BindView(R.id.textInputLayoutFatherMotherHusbandLastName)
        lateinit var textInputLayoutFatherMotherHusbandLastName: LinearLayout

        @BindView(R.id.textInputLayoutFatherMotherHusbandNameInRegional)
        lateinit var textInputLayoutFatherMotherHusbandNameInRegional: LinearLayout

        @BindView(R.id.textInputLayoutFatherMotherHusbandLastNameInRegional)
        lateinit var textInputLayoutFatherMotherHusbandLastNameInRegional: LinearLayout

        @BindView(R.id.edtMobileNumber)
        lateinit var edtMobileNumber: TextInputEditText

        @BindView(R.id.ll_mobile)
        lateinit var ll_mobile: LinearLayout

        @BindView(R.id.ll_relationType)
        lateinit var ll_relationType: LinearLayout

        @BindView(R.id.edtEpicNo)
        lateinit var edtEpicNo: TextInputEditText

        @BindView(R.id.textInputLayoutEpicNo)
        lateinit var textInputLayoutEpicNo: LinearLayout

        @BindView(R.id.edtDOB)
        lateinit var edtDOB: TextInputEditText

        @BindView(R.id.textInputLayoutDOB)
        lateinit var textInputLayoutDOB: LinearLayout

        @BindView(R.id.edtAge)
        lateinit var edtAge: TextInputEditText

        @BindView(R.id.textInputLayoutAge)
        lateinit var textInputLayoutAge: LinearLayout

        @BindView(R.id.tvAttestedDoc)
        lateinit var tvAttestedDoc: TextView

        @BindView(R.id.tv_preview_dob)
        lateinit var tv_preview_dob: TextView

        @BindView(R.id.tv_preview_addr_8)
        lateinit var tv_preview_addr: TextView

        /**
         * Base64 of the compressed photograph, stored here by processSelectedImage.
         * buildCorrectionRequest and the preview read it.
         */
        var dobValue = ""
        /**
         * Base64 of the age or date-of-birth proof. Both age and date-of-birth corrections send
         * it.
         */
        var ageDocument = ""

        /**
         * Shared proof for the name and relative-name corrections. It is cleared only when both
         * boxes are unticked.
         */
        var nameProofDocument = ""

        @BindView(R.id.tvOr)
        lateinit var tvOr: TextView
        var filePath: TextView? = null

        /**
         * Target label chosen by OnClick before a pick. processSelectedImage compares it by
         * identity to choose the field to fill.
         */
        var headingView: TextView? = null

        /**
         * Runs several passes in order: required visible fields, proofs for visible proof blocks,
         * regional twins of filled fields, the relation type, field patterns, and finally the
         * proof spinners. The input layouts are tested with visibility == VISIBLE, while some
         * other views use isShown, which also needs every ancestor to be visible.
         */
        fun isValid(): Boolean {
            if (textInputLayoutName!!.visibility == VISIBLE && TextUtils.isEmpty(
                    edtName!!.text.toString().trim { it <= ' ' })
            ) {
                edtName!!.error = context!!.getString(R.string.please_enter_name)
                edtName!!.requestFocus()
                return false
            } else if (textInputLayoutHouseNo!!.visibility == VISIBLE && TextUtils.isEmpty(
                    edtHouseNo!!.text.toString().trim { it <= ' ' })
            ) {
                edtHouseNo!!.error = context!!.getString(R.string.please_enter_house_no)
                edtHouseNo!!.requestFocus()
                return false
            } else if (textInputLayoutStreetAreaLocality!!.visibility == VISIBLE && TextUtils.isEmpty(
                    edtStreetAreaLocality!!.text.toString().trim { it <= ' ' })
            ) {
                edtStreetAreaLocality!!.error = context!!.getString(R.string.please_enter_locality)
                edtStreetAreaLocality!!.requestFocus()
                return false
            } else if (textInputLayoutTownVillage!!.visibility == VISIBLE && TextUtils.isEmpty(
                    edtTownVillage!!.text.toString().trim { it <= ' ' })
            ) {
                edtTownVillage!!.error = context!!.getString(R.string.please_enter_town_village)
                edtTownVillage!!.requestFocus()
                return false
            } else if (ll_tehsil!!.isShown && TextUtils.isEmpty(
                    edtTehsilTaluqaMandal_8!!.text.toString().trim { it <= ' ' })
            ) {
                edtTehsilTaluqaMandal_8!!.error =
                    context!!.getString(R.string.please_enter_tehsil_valid)
                edtTehsilTaluqaMandal_8!!.requestFocus()
                return false
            } else if (textInputLayoutPostOffice!!.visibility == VISIBLE && TextUtils.isEmpty(
                    edtPostOffice!!.text.toString().trim { it <= ' ' })
            ) {
                edtPostOffice!!.error = context!!.getString(R.string.please_enter_post_office)
                edtPostOffice!!.requestFocus()
                return false
            } else if (textInputLayoutPincode!!.visibility == VISIBLE && TextUtils.isEmpty(
                    edtPincode!!.text.toString().trim { it <= ' ' })
            ) {
                edtPincode!!.error = context!!.getString(R.string.please_enter_pincode)
                edtPincode!!.requestFocus()
                return false
            } else if (textInputLayoutPincode!!.visibility == VISIBLE && edtPincode!!.text.toString()
                    .trim { it <= ' ' }.length != 6 || edtPincode!!.text.toString()
                    .trim { it <= ' ' }.startsWith("0")
            ) {
                // 0 is not allowed as a first number of pincode
                edtPincode!!.error = context!!.getString(R.string.please_enter_valid_pincode)
                edtPincode!!.requestFocus()
                return false
            } else if (textInputLayoutEpicNo!!.visibility == VISIBLE && TextUtils.isEmpty(
                    edtEpicNo!!.text.toString().trim { it <= ' ' })
            ) {
                edtEpicNo!!.error = context!!.getString(R.string.please_enter_epic_no)
                edtEpicNo!!.requestFocus()
                return false
            } else if (textInputLayoutDOB!!.isShown && (TextUtils.isEmpty(
                    edtDOB!!.text.toString().trim { it <= ' ' }) && TextUtils.isEmpty(
                    edtAge!!.text.toString().trim { it <= ' ' }))
            ) {
                (context as BaseActivity?)!!.showCustomToast(context!!.getString(R.string.please_enter_dob))
                return false
            } else if (textInputLayoutFatherMotherHusbandName!!.visibility == VISIBLE && TextUtils.isEmpty(
                    edtFatherMotherHusbandName!!.text.toString().trim { it <= ' ' })
            ) {
                edtFatherMotherHusbandName!!.error =
                    context!!.getString(R.string.please_enter_father_mother_husband)
                edtFatherMotherHusbandName!!.requestFocus()
                return false
            } else if (edtMobileNumber!!.isShown && edtMobileNumber!!.text.toString().length < 10) {
                edtMobileNumber!!.error =
                    "" + context!!.getString(R.string.please_enter_valid_number)
                edtMobileNumber!!.requestFocus()
                return false
            }
            // A visible age block needs a chosen document type as well as the proof image checked
            // below.
            if (ageViewMain!!.visibility == VISIBLE) {
                if (spinnerAgeDocument!!.selectedItemPosition <= 0) {
                    (context as BaseActivity?)!!.showToastMessage(context!!.getString(R.string.please_select_type_of_document))
                    return false
                }
            }
            if (photographProofViewMain!!.visibility == VISIBLE) {
                if (dobValue.trim { it <= ' ' }.isEmpty()) {
                    (context as BaseActivity?)!!.showToastMessage(context!!.getString(R.string.please_select_your_photo))
                    return false
                }
            }
            if (ageViewMain!!.visibility == VISIBLE) {
                if (ageDocument.trim { it <= ' ' }.isEmpty()) {
                    (context as BaseActivity?)!!.showToastMessage(context!!.getString(R.string.please_select_age_proof))
                    return false
                }
            }
            if (addressProofViewMain!!.visibility == VISIBLE) {
                if (addressDocument.trim { it <= ' ' }.isEmpty()) {
                    (context as BaseActivity?)!!.showToastMessage(context!!.getString(R.string.please_select_addressdoc))
                    return false
                }
            }
            if (textInputLayoutNameInRegional!!.visibility == VISIBLE && TextUtils.isEmpty(
                    edtNameInRegional!!.text.toString().trim { it <= ' ' })
            ) {
                (context as BaseActivity?)!!.showToastMessage(context!!.getString(R.string.please_click_on_in_regional_box))
                return false
            } else if (textInputLayoutSurnameInRegional!!.visibility == VISIBLE && !TextUtils.isEmpty(
                    edtSurname!!.text.toString().trim { it <= ' ' }) && TextUtils.isEmpty(
                    edtSurnameInRegional!!.text.toString().trim { it <= ' ' })
            ) {
                (context as BaseActivity?)!!.showToastMessage(context!!.getString(R.string.please_click_on_in_regional_box))
                return false
            } else if (textInputLayoutFatherMotherHusbandNameInRegional!!.visibility == VISIBLE && !TextUtils.isEmpty(
                    edtFatherMotherHusbandName!!.text.toString()
                        .trim { it <= ' ' }) && TextUtils.isEmpty(
                    edtFatherMotherHusbandNameInRegional!!.text.toString()
                        .trim { it <= ' ' })
            ) {
                (context as BaseActivity?)!!.showToastMessage(context!!.getString(R.string.please_click_on_in_regional_box))
                return false
            } else if (textInputLayoutFatherMotherHusbandLastNameInRegional!!.visibility == VISIBLE && !TextUtils.isEmpty(
                    edtFatherMotherHusbandLastName!!.text.toString()
                        .trim { it <= ' ' }) && TextUtils.isEmpty(
                    edtFatherMotherHusbandLastNameInRegional!!.text.toString()
                        .trim { it <= ' ' })
            ) {
                (context as BaseActivity?)!!.showToastMessage(context!!.getString(R.string.please_click_on_in_regional_box))
                return false
            } else if (radioRelationType!!.isShown && radioRelationType!!.checkedRadioButtonId == -1) {
                (context as BaseActivity?)!!.showToastMessage(context!!.getString(R.string.please_click_on_relType))
                return false
            } else if (textInputLayoutHouseNoInRegional!!.visibility == VISIBLE && !TextUtils.isEmpty(
                    edtHouseNo!!.text.toString().trim { it <= ' ' }) && TextUtils.isEmpty(
                    edtHouseNoInRegional!!.text.toString().trim { it <= ' ' })
            ) {
                (context as BaseActivity?)!!.showToastMessage(context!!.getString(R.string.please_click_on_in_regional_box))
                return false
            } else if (textInputLayoutStreetAreaLocalityInRegional!!.visibility == VISIBLE && !TextUtils.isEmpty(
                    edtStreetAreaLocality!!.text.toString()
                        .trim { it <= ' ' }) && TextUtils.isEmpty(
                    edtStreetAreaLocalityInRegional!!.text.toString().trim { it <= ' ' })
            ) {
                (context as BaseActivity?)!!.showToastMessage(context!!.getString(R.string.please_click_on_in_regional_box))
                return false
            } else if (textInputLayoutTownVillageInRegional!!.visibility == VISIBLE && !TextUtils.isEmpty(
                    edtTownVillage!!.text.toString().trim { it <= ' ' }) && TextUtils.isEmpty(
                    edtTownVillageInRegional!!.text.toString().trim { it <= ' ' })
            ) {
                (context as BaseActivity?)!!.showToastMessage(context!!.getString(R.string.please_click_on_in_regional_box))
                return false
            } else if (ll_tehsil!!.isShown && !TextUtils.isEmpty(
                    edtTehsilTaluqaMandal_8!!.text.toString().trim { it <= ' ' }) && TextUtils.isEmpty(
                    edtTehsilTaluqaMandalRegional_8!!.text.toString()
                        .trim { it <= ' ' })
            ) {
                (context as BaseActivity?)!!.showToastMessage(context!!.getString(R.string.please_click_on_in_regional_box))
                return false
            } else if (textInputLayoutPostOfficeInRegional!!.visibility == VISIBLE && !TextUtils.isEmpty(
                    edtPostOffice!!.text.toString().trim { it <= ' ' }) && TextUtils.isEmpty(
                    edtPostOfficeInRegional!!.text.toString().trim { it <= ' ' })
            ) {
                (context as BaseActivity?)!!.showToastMessage(context!!.getString(R.string.please_click_on_in_regional_box))
                return false
            } else if (addressProofViewMain!!.visibility == VISIBLE && spinnerAddressDocument!!.selectedItemPosition <= 0) {
                (context as BaseActivity?)!!.showToastMessage(context!!.getString(R.string.please_select_type_of_document))
                return false
            }
            // nameProofView is shown by either name box, so either correction requires the name
            // proof.
            if (nameProofView!!.visibility == VISIBLE) {
                if (nameProofDocument.trim { it <= ' ' }.isEmpty()) {
                    (context as BaseActivity?)!!.showToastMessage(context!!.getString(R.string.please_select_name_proof))
                    return false
                }
            }
            // Regional surnames are checked only when filled, while the regional first name must
            // match its pattern whenever visible.
            if (textInputLayoutName!!.visibility == VISIBLE && !FormValidations.checkNameENPattern(
                    edtName!!.text.toString().trim { it <= ' ' })
            ) {
                edtName!!.error = "" + context!!.getString(R.string.please_enter_valid_name)
                edtName!!.requestFocus()
                return false
            } else if (textInputLayoutNameInRegional!!.visibility == VISIBLE && !FormValidations.checkNameInRegionalPattern(
                    edtNameInRegional!!.text.toString().trim { it <= ' ' })
            ) {
                edtNameInRegional!!.error =
                    "" + context!!.getString(R.string.please_click_on_in_regional_box_valid)
                edtNameInRegional!!.requestFocus()
                return false
            } else if (textInputLayoutSurname!!.visibility == VISIBLE && !TextUtils.isEmpty(
                    edtSurname!!.text.toString().trim { it <= ' ' }) && !FormValidations.checkLastNameENPattern(
                    edtSurname!!.text.toString().trim { it <= ' ' })
            ) {
                edtSurname!!.error =
                    ("" + context!!.getString(R.string.please_click_on_in_regional_box_valid))
                edtSurname!!.requestFocus()
                return false
            } else if (textInputLayoutSurnameInRegional!!.visibility == VISIBLE && !TextUtils.isEmpty(
                    edtSurnameInRegional!!.text.toString().trim { it <= ' ' }
                ) && !FormValidations.checkLastNameInRegionalPattern(
                    edtSurnameInRegional!!.text.toString().trim { it <= ' ' }
                )
            ) {
                edtSurnameInRegional!!.error =
                    "" + context!!.getString(R.string.please_click_on_in_regional_box_valid)
                edtSurnameInRegional!!.requestFocus()
                return false
            } else if (textInputLayoutFatherMotherHusbandName!!.visibility == VISIBLE && !FormValidations.checkNameENPattern(
                    edtFatherMotherHusbandName!!.text.toString().trim { it <= ' ' })
            ) {
                edtFatherMotherHusbandName!!.error =
                    context!!.getString(R.string.please_enter_name_of_relative_valid)
                edtFatherMotherHusbandName!!.requestFocus()
                return false
            } else if (textInputLayoutFatherMotherHusbandNameInRegional!!.visibility == VISIBLE && !FormValidations.checkNameInRegionalPattern(
                    edtFatherMotherHusbandNameInRegional!!.text.toString().trim { it <= ' ' })
            ) {
                edtFatherMotherHusbandNameInRegional!!.error =
                    context!!.getString(R.string.please_click_on_in_regional_box_valid)
                edtFatherMotherHusbandNameInRegional!!.requestFocus()
                return false
            } else if (textInputLayoutFatherMotherHusbandLastName!!.visibility == VISIBLE && !TextUtils.isEmpty(
                    edtFatherMotherHusbandLastName!!.text.toString()
                        .trim { it <= ' ' }) && !FormValidations.checkLastNameENPattern(
                    edtFatherMotherHusbandLastName!!.text.toString().trim { it <= ' ' }
                )
            ) {
                edtFatherMotherHusbandLastName!!.error =
                    "" + context!!.getString(R.string.please_click_on_in_regional_box_valid)
                edtFatherMotherHusbandLastName!!.requestFocus()
                return false
            } else if (textInputLayoutFatherMotherHusbandLastNameInRegional!!.visibility == VISIBLE && !TextUtils.isEmpty(
                    edtFatherMotherHusbandLastNameInRegional!!.text.toString()
                        .trim { it <= ' ' }) && !FormValidations.checkLastNameInRegionalPattern(
                    edtFatherMotherHusbandLastNameInRegional!!.text.toString().trim { it <= ' ' }
                )
            ) {
                edtFatherMotherHusbandLastNameInRegional!!.error =
                    "" + context!!.getString(R.string.please_click_on_in_regional_box_valid)
                edtFatherMotherHusbandLastNameInRegional!!.requestFocus()
                return false
            } else if (textInputLayoutHouseNo!!.visibility == VISIBLE && !FormValidations.checkHouseNoPattern(
                    edtHouseNo!!.text.toString().trim { it <= ' ' })
            ) {
                edtHouseNo!!.error = context!!.getString(R.string.please_enter_house_no_valid)
                edtHouseNo!!.requestFocus()
                return false
            } else if (textInputLayoutHouseNoInRegional!!.visibility == VISIBLE && !TextUtils.isEmpty(
                    edtHouseNoInRegional!!.text.toString()
                        .trim { it <= ' ' }) && !FormValidations.checkHouseNoInRegionalPattern(
                    edtHouseNoInRegional!!.text.toString().trim { it <= ' ' })
            ) {
                edtHouseNoInRegional!!.error =
                    (context!!.getString(R.string.please_click_on_in_regional_box_valid))
                edtHouseNoInRegional!!.requestFocus()
                return false
            } else if (textInputLayoutStreetAreaLocality!!.visibility == VISIBLE && !FormValidations.checkStreetAreaPattern(
                    edtStreetAreaLocality!!.text.toString().trim { it <= ' ' })
            ) {
                edtStreetAreaLocality!!.error = context!!.getString(R.string.please_enter_locality_valid)
                edtStreetAreaLocality!!.requestFocus()
                return false
            } else if (textInputLayoutStreetAreaLocalityInRegional!!.visibility == VISIBLE && !FormValidations.checkStreetAreaInRegionalPattern(
                    edtStreetAreaLocalityInRegional!!.text.toString().trim { it <= ' ' })
            ) {
                edtStreetAreaLocalityInRegional!!.error =
                    context!!.getString(R.string.please_click_on_in_regional_box_valid)
                edtStreetAreaLocalityInRegional!!.requestFocus()
                return false
            } else if (textInputLayoutTownVillage!!.visibility == VISIBLE && !FormValidations.checkVillagePattern(
                    edtTownVillage!!.text.toString().trim { it <= ' ' })
            ) {
                edtTownVillage!!.error = context!!.getString(R.string.please_enter_town_village_valid)
                edtTownVillage!!.requestFocus()
                return false
            } else if (textInputLayoutTownVillageInRegional!!.visibility == VISIBLE && !FormValidations.checkVillageInRegionalPattern(
                    edtTownVillageInRegional!!.text.toString().trim { it <= ' ' })
            ) {
                edtTownVillageInRegional!!.error =
                    context!!.getString(R.string.please_click_on_in_regional_box_valid)
                edtTownVillageInRegional!!.requestFocus()
                return false
            } else if (textInputLayoutPostOffice!!.visibility == VISIBLE && !FormValidations.checkPostOfficePattern(
                    edtPostOffice!!.text.toString().trim { it <= ' ' })
            ) {
                edtPostOffice!!.error = context!!.getString(R.string.please_enter_post_office_valid)
                edtPostOffice!!.requestFocus()
                return false
            } else if (textInputLayoutPostOfficeInRegional!!.visibility == VISIBLE && !FormValidations.checkPostOfficeInRegionalPattern(
                    edtPostOfficeInRegional!!.text.toString().trim { it <= ' ' })
            ) {
                edtPostOfficeInRegional!!.error =
                    context!!.getString(R.string.please_click_on_in_regional_box_valid)
                edtPostOfficeInRegional!!.requestFocus()

                return false
            } else if (textInputLayoutEpicNo!!.visibility == VISIBLE && !FormValidations.checkEPICPattern(
                    edtEpicNo!!.text.toString().trim { it <= ' ' })
            ) {
                edtEpicNo!!.error = context!!.getString(R.string.please_enter_epic_no_valid)
                edtEpicNo!!.requestFocus()
                return false
            }

            ///////////////////////Address Proof File  View//////////////////////////////////
            if (spinnerAddressDocument!!.isShown && spinnerAddressDocument!!.selectedItemPosition <= 0) {
                (context as BaseActivity?)!!.showToastMessage(context!!.getString(R.string.please_select_address_proof))
                return false
            }
            if (spinnerAddressDocument!!.isShown && TextUtils.isEmpty(addressDocument)) {
                (context as BaseActivity?)!!.showToastMessage(context!!.getString(R.string.please_select_addressdoc))
                return false
            }
            if (edtOtherDocumentAddress!!.isShown && TextUtils.isEmpty(
                    edtOtherDocumentAddress!!.text.toString().trim { it <= ' ' })
            ) {
                edtOtherDocumentAddress!!.error = context!!.getString(R.string.please_type_addressdoc)
                edtOtherDocumentAddress!!.requestFocus()
                return false
            }
            if (spinnerAgeDocument!!.isShown && spinnerAgeDocument!!.selectedItemPosition <= 0) {
                (context as BaseActivity?)!!.showToastMessage(context!!.getString(R.string.please_select_type_of_document))
                return false
            }
            if (spinnerAgeDocument!!.isShown && TextUtils.isEmpty(ageDocument)) {
                (context as BaseActivity?)!!.showToastMessage(context!!.getString(R.string.please_select_age_proof))
                return false
            }
            if (edtOtherDocumentAge!!.isShown && TextUtils.isEmpty(
                    edtOtherDocumentAge!!.text.toString().trim { it <= ' ' })
            ) {
                edtOtherDocumentAge!!.error = context!!.getString(R.string.please_type_agedoc)
                edtOtherDocumentAge!!.requestFocus()
                return false
            }
            return true
        }

        // Shows or hides the form section that belongs to the toggled checkbox
        fun updateUI(isChecked: Boolean, anInt: Int) {
            // Each branch shows or hides its section and sets the matching companion flag, which
            // buildCorrectionRequest later reads.
            when (anInt) {
                R.id.checkBoxName -> setNameSectionVisible(isChecked)
                R.id.checkBoxMyPhotograph -> setPhotographSectionVisible(isChecked)
                R.id.checkBoxAddress -> setAddressSectionVisible(isChecked)
                R.id.checkBoxMobile -> setMobileSectionVisible(isChecked)
                R.id.checkBoxGender -> setGenderSectionVisible(isChecked)
                R.id.checkBoxNameOfRelative -> setFatherMotherHusbandNameVisible(isChecked)
                R.id.checkBoxDOB -> setAgeSectionVisible(isChecked)
                R.id.checkBoxTypeOfRelation -> setRelationSectionVisible(isChecked)
            }
        }

        /**
         * Hiding the section clears the number, so it does not come back when the box is ticked
         * again.
         */
        fun setMobileSectionVisible(isVisible: Boolean) {
            if (isVisible) {
                edtMobileNumber.requestFocus()
            }
            ll_mobile.visibility = if (isVisible) View.VISIBLE else View.GONE
            if (!isVisible) {
                edtMobileNumber.setText("")
            }
            setMobileFlag(isVisible)
        }

        /**
         * A male radio or a male record hides husband. Otherwise a female radio or record hides
         * wife, and otherwise husband is shown. Only one button changes per call.
         */
        fun setRelationSectionVisible(isVisible: Boolean) {
            ll_relationType.visibility = if (isVisible) View.VISIBLE else View.GONE
            if (radioButtonMale.isChecked || electoralDetail.gender.equals("M", true))
                radioCitizenHusband.visibility = View.GONE
            else if (radioButtonFemale.isChecked || electoralDetail.gender.equals("F", true))
                radioCitizenWife.visibility = View.GONE
            else
                radioCitizenHusband.visibility = View.VISIBLE
            setRelationTypeFlag(isVisible)
        }

        /**
         * The date-of-birth and age fields and the age proof block show together. Hiding them
         * clears both entries and the proof, so none of that reaches the request.
         */
        fun setAgeSectionVisible(isVisible: Boolean) {
            if (isVisible)
                textInputLayoutDOB.requestFocus()
            textInputLayoutDOB.visibility = if (isVisible) View.VISIBLE else View.GONE
            textInputLayoutAge.visibility = if (isVisible) View.VISIBLE else View.GONE
            ageViewMain.visibility = if (isVisible) View.VISIBLE else View.GONE
            ageView.visibility = if (isVisible) View.VISIBLE else View.GONE
            tvAgeProofFilePath.visibility = if (!isVisible) View.INVISIBLE else View.VISIBLE

            setDobFlag(isVisible)
            setAgeFlag(isVisible)
            if (!isVisible) {
                edtDOB.setText("")
                edtAge.setText("")
                tvAgeProofFilePath.text = ""
                ageDocument = ""
            }
        }

        fun setGenderSectionVisible(isVisible: Boolean) {
            radioLinearGender.visibility = if (isVisible) View.VISIBLE else View.GONE
            radioGroupGender.visibility = if (isVisible) View.VISIBLE else View.GONE
            radioButtonMale.visibility = if (isVisible) View.VISIBLE else View.GONE
            radioButtonFemale.visibility = if (isVisible) View.VISIBLE else View.GONE
            radioButtonOther.visibility = if (isVisible) View.VISIBLE else View.GONE
            setGenderFlag(isVisible)
        }

        /**
         * Shows every address field, the district and tehsil rows and the proof block together.
         * Hiding them clears each entry and the proof, and the address flag follows the box.
         */
        fun setAddressSectionVisible(isVisible: Boolean) {
            if (isVisible)
                textInputLayoutHouseNo.requestFocus()
            textInputLayoutHouseNo.visibility = if (isVisible) View.VISIBLE else View.GONE
            textInputLayoutStreetAreaLocality.visibility =
                if (isVisible) View.VISIBLE else View.GONE
            textInputLayoutTownVillage.visibility = if (isVisible) View.VISIBLE else View.GONE
            textInputLayoutPostOffice.visibility = if (isVisible) View.VISIBLE else View.GONE
            textInputLayoutPincode.visibility = if (isVisible) View.VISIBLE else View.GONE
            ll_district.visibility = if (isVisible) View.VISIBLE else View.GONE
            ll_tehsil.visibility = if (isVisible) View.VISIBLE else View.GONE
            textInputLayoutHouseNoInRegional.visibility = if (isVisible) View.VISIBLE else View.GONE
            textInputLayoutStreetAreaLocalityInRegional.visibility =
                if (isVisible) View.VISIBLE else View.GONE
            textInputLayoutTownVillageInRegional.visibility =
                if (isVisible) View.VISIBLE else View.GONE
            textInputLayoutPostOfficeInRegional.visibility =
                if (isVisible) View.VISIBLE else View.GONE
            addressProofViewMain.visibility = if (isVisible) View.VISIBLE else View.GONE
            addressProofView.visibility = if (isVisible) View.VISIBLE else View.GONE
            tvAddressProofFilePath.visibility = if (!isVisible) View.INVISIBLE else View.VISIBLE
            if (!isVisible) {
                edtHouseNo.setText("")
                edtStreetAreaLocality.setText("")
                edtTownVillage.setText("")
                edtTehsilTaluqaMandal_8.setText("")
                edtPostOffice.setText("")
                edtPincode.setText("")
                edtHouseNoInRegional.setText("")
                edtStreetAreaLocalityInRegional.setText("")
                edtTownVillageInRegional.setText("")
                edtTehsilTaluqaMandalRegional_8.setText("")
                edtPostOfficeInRegional.setText("")
                tvAddressProofFilePath.text = ""
                addressDocument = ""
            }

            setAddressFlag(isVisible)
        }

        /**
         * The name proof block stays visible while either name box is ticked. The proof and its
         * label are cleared only when both are off.
         */
        fun setFatherMotherHusbandNameVisible(isVisible: Boolean) {
            if (isVisible)
                textInputLayoutFatherMotherHusbandName.requestFocus()
            textInputLayoutFatherMotherHusbandName.visibility =
                if (isVisible) View.VISIBLE else View.GONE
            textInputLayoutFatherMotherHusbandLastName.visibility =
                if (isVisible) View.VISIBLE else View.GONE
            textInputLayoutFatherMotherHusbandNameInRegional.visibility =
                if (isVisible) View.VISIBLE else View.GONE
            textInputLayoutFatherMotherHusbandLastNameInRegional.visibility =
                if (isVisible) View.VISIBLE else View.GONE
            nameProofView.visibility =
                if (isVisible || screen4.checkBoxName.isChecked) View.VISIBLE else View.GONE
            nameProofViewMain.visibility =
                if (isVisible || screen4.checkBoxName.isChecked) View.VISIBLE else View.GONE
            tvNameProofFilePath.visibility =
                if (isVisible || screen4.checkBoxName.isChecked) View.VISIBLE else View.INVISIBLE
            if (!isVisible) {
                edtFatherMotherHusbandName.setText("")
                edtFatherMotherHusbandLastName.setText("")
                edtFatherMotherHusbandNameInRegional.setText("")
                edtFatherMotherHusbandLastNameInRegional.setText("")
                if (!screen4.checkBoxName.isChecked) {
                    tvNameProofFilePath.text = ""
                    nameProofDocument = ""
                } else {
                    tvNameProofFilePath.visibility = View.VISIBLE
                }
            }

            setRelativeNameFlag(isVisible)
        }

        /**
         * Mirrors the relative-name section. The shared name proof survives while the
         * relative-name box is still ticked.
         */
        fun setNameSectionVisible(isVisible: Boolean) {
            textInputLayoutName.visibility = if (isVisible) View.VISIBLE else View.GONE
            if (isVisible)
                textInputLayoutName.requestFocus()
            textInputLayoutSurname.visibility = if (isVisible) View.VISIBLE else View.GONE
            textInputLayoutNameInRegional.visibility = if (isVisible) View.VISIBLE else View.GONE
            textInputLayoutSurnameInRegional.visibility = if (isVisible) View.VISIBLE else View.GONE
            nameProofView.visibility =
                if (isVisible || screen4.checkBoxNameOfRelative.isChecked) View.VISIBLE else View.GONE
            nameProofViewMain.visibility =
                if (isVisible || screen4.checkBoxNameOfRelative.isChecked) View.VISIBLE else View.GONE
            tvNameProofFilePath.visibility =
                if (isVisible || screen4.checkBoxNameOfRelative.isChecked) View.INVISIBLE else View.INVISIBLE
            if (!isVisible) {
                edtName.setText("")
                edtSurname.setText("")
                edtNameInRegional.setText("")
                edtSurnameInRegional.setText("")
                if (!screen4.checkBoxNameOfRelative.isChecked) {
                    tvNameProofFilePath.text = ""
                    nameProofDocument = ""
                } else {
                    tvNameProofFilePath.visibility = View.VISIBLE
                }
            }
            setNameFlag(isVisible)
        }

        /**
         * Hiding the section clears the photograph Base64 held in dobValue and its label.
         */
        fun setPhotographSectionVisible(isVisible: Boolean) {
            photographProofViewMain.visibility = if (isVisible) View.VISIBLE else View.GONE
            photographProofView.visibility = if (isVisible) View.VISIBLE else View.GONE
            if (!isVisible) {
                tvPhotographFilePath.text = ""
                dobValue = ""
            }
            setPhotographFlag(isVisible)
        }

    }

    /**
     * Holder for page 6, EPIC replacement: the reason and an optional FIR copy.
     */
    class IncludeLayoutScreen6(val context: Context) {

        @BindView(R.id.firAttachVisibility)
        lateinit var firAttachVisibility: LinearLayout

        @BindView(R.id.firProofView)
        lateinit var firProofView: LinearLayout

        @BindView(R.id.firImageVisibility)
        lateinit var firImageVisibility: LinearLayout

        @BindView(R.id.imageFirPhotograph)
        lateinit var imageFirPhotograph: ImageView

        @BindView(R.id.radioGroupEPICLostType)
        lateinit var radioGroupEPICLostType: RadioGroup

        @BindView(R.id.radioButtonLost)
        lateinit var radioButtonLost: RadioButton

        @BindView(R.id.radioButtonDestroyed)
        lateinit var radioButtonDestroyed: RadioButton

        @BindView(R.id.radioButtonMutilated)
        lateinit var radioButtonMutilated: RadioButton

        @BindView(R.id.checkEPICLost)
        lateinit var checkEPICLost: CheckBox

        @BindView(R.id.tvAttachFirCopy)
        lateinit var tvAttachFirCopy: TextView

        @BindView(R.id.tvFIRProofFilePath)
        lateinit var tvFIRProofFilePath: TextView

        /**
         * OnClick sets this to the FIR label before picking, and firImageLauncher writes the file
         * name into it.
         */
        var tvFileName: TextView? = null
        /**
         * The declaration box must be ticked. A lost card also needs a FIR copy, while the other
         * reasons do not.
         */
        fun isValid(): Boolean {
            if (!checkEPICLost.isChecked) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.check_declaration))
                return false
            } else if (radioButtonLost.isChecked && TextUtils.isEmpty(firProofPath)) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.attach_copy_of_fir))
                return false
            }

            return true
        }

        @BindView(R.id.tv_preview_fir)
        lateinit var tvPreviewFir: TextView

        /**
         * Base64 of the compressed FIR image, set by firImageLauncher. Empty means no FIR is
         * attached.
         */
        var firProofPath = ""
    }

    /**
     * Holder for page 7, disability marking. Its four kinds are CheckBoxes, so several can be
     * ticked at once.
     */
    class IncludeLayoutScreen7(val context: Context) {

        @BindView(R.id.cbCitizenVis)
        lateinit var radioCitizenVis: CheckBox

        @BindView(R.id.cbCitizenLoco)
        lateinit var radioCitizenLoco: CheckBox

        @BindView(R.id.cbCitizenDeaf)
        lateinit var radioCitizenDeaf: CheckBox

        @BindView(R.id.cbCitizenVisOther)
        lateinit var radioCitizenVisOther: CheckBox

        @BindView(R.id.disabilityImageVisibility)
        lateinit var disabilityImageVisibility: LinearLayout

        @BindView(R.id.disabilityAttachVisibility)
        lateinit var disabilityAttachVisibility: LinearLayout

        @BindView(R.id.tvDisabilityProofFilePath)
        lateinit var tvDisabilityProofFilePath: TextView

        @BindView(R.id.imageDisabilityPhotograph)
        lateinit var imageDisabilityPhotograph: ImageView

        @BindView(R.id.disabilityProofView)
        lateinit var disabilityProofView: LinearLayout

        @BindView(R.id.tvDisabilityPercentage)
        lateinit var tvDisabilityPercentage: TextView

        @BindView(R.id.edtDisabilityPercentage)
        lateinit var edtDisabilityPercentage: EditText

        @BindView(R.id.tvOtherDisability)
        lateinit var tvOtherDisability: TextView

        @BindView(R.id.edtOtherDisability)
        lateinit var edtOtherDisability: EditText

        @BindView(R.id.tv_preview_disability)
        lateinit var tvPreviewDisability: TextView

        /**
         * At least one box must be ticked. After that the percentage, and the other-disability
         * text when shown, must be filled. The proof image is optional.
         */
        fun isValid(): Boolean {
            if ((radioCitizenLoco.isChecked || radioCitizenVis.isChecked || radioCitizenDeaf.isChecked || radioCitizenVisOther.isChecked)) {
                if (edtDisabilityPercentage.isShown && edtDisabilityPercentage.text.toString()
                        .trim().isEmpty()
                ) {
                    edtDisabilityPercentage.error =
                        "" + context.getString(R.string.please_enter_disability_percentage)
                    edtDisabilityPercentage.requestFocus()
                    return false
                } else
                    if (edtOtherDisability.isShown && edtOtherDisability.text.toString()
                            .trim().isEmpty()
                    ) {
                        edtOtherDisability.error =
                            "" + context.getString(R.string.please_enter_disability)
                        edtOtherDisability.requestFocus()
                        return false
                    }
                return true
            } else
                (context as BaseActivity).showCustomToast(context.getString(R.string.select_at_least_one))
            return false

        }

        var tvFileName: TextView? = null
        /**
         * Base64 of the compressed disability proof, set by activityResultLauncher. Empty means
         * none was attached.
         */
        var disabilityProofPath = ""
    }

    /**
     * Holder for page 8, the declaration's name, date and place.
     */
    class IncludeLayoutScreen8(val context: Context) {

        @BindView(R.id.edtName)
        lateinit var edtName: EditText

        @BindView(R.id.edtDate)
        lateinit var edtDate: TextView

        @BindView(R.id.edtMyPlace)
        lateinit var edtMyPlace: EditText

        /**
         * Both the name and the place must be filled before OnClick opens the preview.
         */
        fun isValid(): Boolean {
            if (TextUtils.isEmpty(edtName.text.toString().trim())) {
                edtName.error = context.getString(R.string.please_enter_name)
                edtName.requestFocus()
                return false
            } else if (TextUtils.isEmpty(edtMyPlace.text.toString().trim())) {
                edtMyPlace.error = context.getString(R.string.please_enter_my_place)
                edtMyPlace.requestFocus()
                return false
            }

            return true
        }
    }
}

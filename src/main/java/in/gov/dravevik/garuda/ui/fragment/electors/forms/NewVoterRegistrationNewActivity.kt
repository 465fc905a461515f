/*
 * Runs a multi-screen new voter registration form. A ViewFlipper shows the screens, and Next
 * checks the visible screen's holder before it advances. Done on the last screen opens a
 * full-screen preview, and the preview's Done builds a NewForm6Request. The request is stored in
 * the local Room database first, then either posted with Retrofit, whose reply updates the stored
 * row, or handed to a WorkManager job that waits for a network. The image pickers write Base64
 * attachments into whichever holder's filePathView was set before the pick was launched. The
 * state, district and section lists come from a local master database, each with a placeholder at
 * index 0.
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
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.DatePicker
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
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnFocusChange
import butterknife.Unbinder

import com.dravevik.citizen.offline.db.DBClient
import com.dravevik.citizen.offline.db.TDistrict
import com.dravevik.citizen.offline.db.TSection
import com.dravevik.citizen.offline.db.TState
import com.dravevik.citizen.offline.worker.NewFormWork
import com.github.drjacky.imagepicker.ImagePicker
import com.google.common.reflect.TypeToken
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import id.zelory.compressor.Compressor

import `in`.gov.dravevik.garuda.BaseActivity
import `in`.gov.dravevik.garuda.R
import `in`.gov.dravevik.garuda.dataRepository.ApiClientForms
import `in`.gov.dravevik.garuda.dataRepository.RestClientForms
import `in`.gov.dravevik.garuda.dataRepository.serverPackage.FormAuthenticationToken
import `in`.gov.dravevik.garuda.dataRepository.serverPackage.FormsMethod
import `in`.gov.dravevik.garuda.model.formsModel.ElectroleSearchUpdate
import `in`.gov.dravevik.garuda.model.formsModel.NewForm6Request
import `in`.gov.dravevik.garuda.model.formsModel.NewFormsRequest
import `in`.gov.dravevik.garuda.model.formsModel.serverRequest.GetRevisionYearResponseModel
import `in`.gov.dravevik.garuda.model.formsModel.serverRequest.StateList
import `in`.gov.dravevik.garuda.model.formsModel.voterRegistrationEntity.NewVoterRegistrationResponse
import `in`.gov.dravevik.garuda.model.userModel.CdacUserModel
import `in`.gov.dravevik.garuda.service.ElectorsRoomDatabase
import `in`.gov.dravevik.garuda.ui.fragment.electors.checklist.BaseLocationActivity
import `in`.gov.dravevik.garuda.utility.CallbackWithRetry
import `in`.gov.dravevik.garuda.utility.FirebaseLogger
import `in`.gov.dravevik.garuda.utility.PermissionHelper
import `in`.gov.dravevik.garuda.utility.PictureHelper
import `in`.gov.dravevik.garuda.utility.PreferenceHelper
import `in`.gov.dravevik.garuda.utility.Utils
import `in`.gov.dravevik.garuda.utility.VerhoeffValidator
import `in`.gov.dravevik.garuda.utility.customTimer.CustomRunnable
import `in`.gov.dravevik.garuda.utility.customView.MyDatePickerDialog

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit

import org.joda.time.DateTime
import org.joda.time.Years
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the countdown listener used by the preview timer and the Retrofit callback for the
 * Aadhaar demographic check, so this instance is passed wherever either is expected.
 */
class NewVoterRegistrationNewActivity : BaseLocationActivity(), OnTimerTextChangeListener, Callback<ElectroleSearchUpdate> {
    companion object {
        /**
         * Shared by every instance through the companion. onCreate assigns a fresh list before
         * loadSections fills it, so reading it earlier throws for an uninitialised lateinit. Index
         * 0 is always the placeholder with section number -1, which is why submitForm reads a
         * section only when the spinner position is above 0.
         */
        lateinit var sections: ArrayList<TSection>
    }

    @BindView(R.id.ivBackward) lateinit var ivBackward: ImageView
    /**
     * Root views of the included screens. onCreate binds each one to its holder, and OnClick
     * compares viewFlipper.currentView against them to choose which validation runs.
     */
    @BindView(R.id.screenLayout00) lateinit var screenLayout00: View
    @BindView(R.id.screenLayout02) lateinit var screenLayout02: View
    @BindView(R.id.screenLayout03) lateinit var screenLayout03: View
    @BindView(R.id.screenLayout04) lateinit var screenLayout04: View
    @BindView(R.id.screenLayout05) lateinit var screenLayout05: View
    @BindView(R.id.screenLayout06) lateinit var screenLayout06: View
    /**
     * Its text doubles as state: OnClick treats the button as Done when the text equals the done
     * string, which incrementStep sets once currentStep reaches the flipper's child count.
     */
    @BindView(R.id.tvNext) lateinit var tvNext: TextView
    @BindView(R.id.viewFlipper) lateinit var viewFlipper: ViewFlipper
    /**
     * Holders created in onCreate with this activity as context. Each exposes its screen's widgets
     * and a validation that shows its own toasts or field errors, which is why every holder casts
     * its context to BaseActivity.
     */
    lateinit var layoutScreen00: IncludeLayoutScreen00
    lateinit var layoutScreen02: IncludeLayoutScreen02
    lateinit var layoutScreen03: IncludeLayoutScreen03
    lateinit var layoutScreen04: IncludeLayoutScreen04
    lateinit var layoutScreen05: IncludeLayoutScreen05
    lateinit var layoutScreen06: IncludeLayoutScreen06
    lateinit var userModel: CdacUserModel
    /**
     * Raw entries of the age document array, in the same order as the labels the spinner shows, so
     * submitForm can map a spinner position back to the code before the first '-'.
     */
    var ageDocumentOptions : ArrayList<String> = arrayListOf()
    var addressDocumentOptions : ArrayList<String> = arrayListOf()
    /**
     * Counts screens reached, not a zero-based index. onCreate calls incrementStep once, so the
     * first screen is 1, and every successful Next adds one. With six flipper children, five
     * advances bring it to 6, which equals childCount and turns the button into Done.
     */
    var currentStep = 0
    /**
     * Whole years from the picked date of birth to the qualifying date. updateDateField sets it.
     */
    var applicantAge = 0
    var unbinder: Unbinder? = null
    var stateList: ArrayList<StateList> = arrayListOf()
    lateinit var restClient: RestClientForms
    /**
     * Null until onCreate. submitForm logs the form_6 event only when it is set.
     */
    var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Created in onCreate. It runs the preview countdown, and clearAll removes everything posted
     * to it.
     */
    var handler: Handler? = null
    var timer: CustomRunnable? = null
    /**
     * Taken from the preview popup, so it is null before the first preview. The timer callbacks
     * then skip the text update.
     */
    var timerText: TextView? = null
    /**
     * Last picked or cropped image. It is also kept across the storage permission request so
     * onRequestPermissionsResult can resume the crop on it.
     */
    var imageUri: Uri? = null
    /**
     * Set by showPreview. Its Done and close buttons dismiss it, and so does onTimerComplete when
     * the countdown ends.
     */
    var previewPopup: PopupWindow? = null
    lateinit var blinkAnimation: Animation
    /**
     * True only after the applicant photo pick is started, false after any other proof pick.
     */
    var photographPickMode = true
    /**
     * Shared by showDatePicker, which resets it to now and, for birth dates, moves it to the
     * latest allowed date, and by onDatePicked, which writes the chosen day into it before
     * updateDateField formats it.
     */
    var calendar: Calendar = Calendar.getInstance()
    /**
     * Default that onCreate replaces with the logged-in user's state code. Together with acNumber
     * it picks the locale that FormsMethod.getLocale returns for transliteration.
     */
    var stateCode: String = "S02"
    var acNumber: String = "1"
    /**
     * Stays -1 until a date field is tapped. It then holds that field's view id, so
     * updateDateField knows which EditText receives the picked date.
     */
    var dateTarget: Int = -1
    var filePath = ""
    /**
     * Date string read from preferences by fetchQualifyingYear and parsed with
     * GetRevisionYearResponseModel.dateFormat. When it is empty or cannot be parsed, both date
     * methods fall back to a fixed first of January.
     */
    var qualifyingYear: String? = ""
    /**
     * Read from the launching intent's bundle. When true, the first screen is locked to the
     * already-registered option, and the preview title, the server remarks and the analytics item
     * name change.
     */
    var isShifting: Boolean = false
    var dateSetListener: DatePickerDialog.OnDateSetListener =
        DatePickerDialog.OnDateSetListener {
                view, year, month, day -> onDatePicked(view, year, month, day)
        }
    /**
     * Set when the age declaration download is asked for without storage permission, so a later
     * permission grant starts the download only if the user actually requested it.
     */
    var storagePermissionPending = false
    var pageCounter = 1
    /**
     * Backing lists for the declaration state and district spinners. submitForm indexes them by
     * spinner position, which works only because the adapters wrap these same lists, placeholders
     * included.
     */
    val states = mutableListOf<TState>()
    val districts = mutableListOf<TDistrict>()
    /**
     * The launchers are registered in property initializers because registerForActivityResult must
     * be called before the activity is STARTED. Each one routes to its own result handler, and all
     * three end in handleSelectedFile.
     */
    var photoLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPhotoResult(result)
        }
    var documentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onDocumentResult(result)
        }
    var disabilityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onDisabilityResult(result)
        }
    /**
     * Chooses the _w variants of the age and address document arrays when true, and the plain
     * arrays otherwise.
     */
    var useWideDocLists: Boolean = true
    var extraText: String = ""

    /**
     * Copies the chosen year, zero-based month and day into the shared calendar, leaving its time
     * of day unchanged, then lets updateDateField write it into the target field.
     */
    private fun onDatePicked(
        o: DatePicker?,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        updateDateField()
    }

    /**
     * Treats the picked Uri's path as a file path. Whether the image becomes the photo or the
     * disability proof depends on layoutScreen03.filePathView, which the click handler set before
     * launching the picker.
     */
    private fun onPhotoResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Both !! throw if a RESULT_OK reply carries no data Uri.
            imageUri = result.data!!.data!!
            val file = File(imageUri!!.path!!)
            filePath = file.absolutePath.toString()
            layoutScreen03.filePathView?.apply {
                visibility = View.VISIBLE
                // Shows the file name with its leading slash, because substring starts at the last
                // '/'. A path ending in /cache/img.jpg is shown as /img.jpg.
                layoutScreen03.filePathView?.text = filePath.substring(filePath.lastIndexOf("/"))
            }
            handleSelectedFile(filePath, file)
        } else {
            result.resultCode
        }
    }

    /**
     * Shared by the age proof, age declaration and address proof pickers. The file name appears on
     * whichever of the screen 02 and screen 05 path views is set.
     */
    private fun onDocumentResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            imageUri = result.data!!.data!!
            val file = File(imageUri!!.path!!)
            filePath = file.absolutePath.toString()
            if (layoutScreen02.filePathView != null) {
                layoutScreen02.filePathView!!.visibility = View.VISIBLE
                layoutScreen02.filePathView?.text = filePath.substring(filePath.lastIndexOf("/"))
                }

            layoutScreen05.filePathView?.apply {
                visibility = View.VISIBLE
                layoutScreen05.filePathView?.text = filePath.substring(filePath.lastIndexOf("/"))
            }
            // handleSelectedFile tests the screen 03 targets first. Clearing this target keeps a
            // photo or disability target, left set by a cancelled or failed earlier pick, from
            // capturing this document.
            layoutScreen03.filePathView = null
            handleSelectedFile(filePath, file)
        } else {
            result.resultCode
        }
    }

    /**
     * Same path as onPhotoResult. The disability slot is chosen only because the click handler
     * pointed layoutScreen03.filePathView at tvDisabilityProofFilePath.
     */
    private fun onDisabilityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            imageUri = result.data!!.data!!
            val file = File(imageUri!!.path!!)
            filePath = file.absolutePath.toString()
            layoutScreen03.filePathView?.apply {
                visibility = View.VISIBLE
                layoutScreen03.filePathView?.text = filePath.substring(filePath.lastIndexOf("/"))
            }
            handleSelectedFile(filePath, file)
        } else {
            result.resultCode
        }
    }

    /**
     * Attached to all four disability check boxes in onCreate. If any box is checked, the
     * percentage field, its label and the attachment row are shown and the percentage field takes
     * focus; if none is checked they are hidden. The other-disability text shows only for the
     * other box. isValidRemaining checks the percentage and the other text only when they are
     * shown, so these visibilities decide what is required.
     */
    val disabilityCheckListener =
        CompoundButton.OnCheckedChangeListener { _, _ ->
            if (layoutScreen03.radioCitizenLoco.isChecked || layoutScreen03.radioCitizenVis.isChecked || layoutScreen03.radioCitizenDeaf.isChecked
                || layoutScreen03.radioCitizenVisOther.isChecked
            ) {
                layoutScreen03.edtDisabilityPercentage.visibility = View.VISIBLE
                layoutScreen03.tvDisabilityPercentage.visibility = View.VISIBLE
                layoutScreen03.edtDisabilityPercentage.requestFocus()

                layoutScreen03.disabilityAttachVisibility.visibility =  View.VISIBLE
            } else {
                layoutScreen03.edtDisabilityPercentage.visibility = View.GONE
                layoutScreen03.tvDisabilityPercentage.visibility = View.GONE
                layoutScreen03.disabilityAttachVisibility.visibility =  View.GONE
            }

            layoutScreen03.apply {
                tvOtherDisability.visibility =
                    if (radioCitizenVisOther.isChecked) View.VISIBLE else View.GONE
                edtOtherDisability.visibility =
                    if (radioCitizenVisOther.isChecked) View.VISIBLE else View.GONE
            }
        }

    /**
     * Clears the relation choices on both relation screens whenever the gender changes. Leaving
     * the applicant screen shows or hides the husband and wife options by gender, so a kept choice
     * could point at a hidden button.
     */
    private fun onGenderChanged(group: RadioGroup?, checkedId: Int) {
        layoutScreen04.radioRelationType.clearCheck()
        layoutScreen05.radioRelationTypeFamilyMember.clearCheck()
    }

    /**
     * Checking the box turns the Aadhaar text grey, empties it and then disables the field.
     * Emptying the text fires the field's TextWatcher, which sees the box checked and hides the
     * verify button. Unchecking restores black text and re-enables the field, but the number is
     * not restored.
     */
    private fun onAadhaarCheckChanged(cb: CompoundButton?, checked: Boolean) {
        val activityResources = resources
        layoutScreen03.edtAadhaar.apply {
            if (checked) {
                setTextColor(activityResources.getColor(R.color.lightGrey))
                layoutScreen03.edtAadhaar.setText("")
                layoutScreen03.btnAadhaarVerify.visibility = View.GONE
            } else setTextColor(activityResources.getColor(R.color.black))
        }

        layoutScreen03.edtAadhaar.isEnabled = !checked
    }

    /**
     * The field's enabled state follows the box. The age document spinner checks that box when its
     * last option is chosen.
     */
    private fun onOtherAgeProofChanged(cb: CompoundButton?, checked: Boolean) {
        layoutScreen06.edtDeclarationAgeDoc.isEnabled = checked;
    }

    /**
     * Both assignments give the same result: the guru relation option on screen 04 is visible
     * exactly when the third-gender button is checked.
     */
    private fun onOtherGenderChanged(cb: CompoundButton?, checked: Boolean) {
        layoutScreen04.radioCitizenGuru.visibility = if (checked) View.VISIBLE else View.GONE
        layoutScreen04.radioCitizenGuru.visibility = if (!checked) View.GONE else View.VISIBLE
    }

    /**
     * Used by the disclaimer's No button. It dismisses the popup and finishes the activity, so the
     * whole form is abandoned.
     */
    private fun exitAfterDismiss(win: PopupWindow, view: View) {
        win.dismiss()
        finish()
    }

    /**
     * clearAll removes the countdown runnable from the handler, so the timer stops once the
     * preview is closed.
     */
    private fun onPreviewClose(view: View) {
        previewPopup?.dismiss()
        clearAll()
    }

    /**
     * Connectivity is checked at this moment. It decides between the online Retrofit submit and
     * the queued WorkManager submit; clearAll then stops the countdown.
     */
    private fun onPreviewDone(view: View) {
        previewPopup?.dismiss()
        submitForm(Utils.isNetworkAvailable(context()))
        clearAll()
    }

    /**
     * All three pickers open the ImagePicker chooser with a free-style crop. Results are limited
     * to 1920 by 1080 here and for documents, and to 1920 by 1920 for the photo. The launcher used
     * decides which result handler runs.
     */
    fun pickDisabilityProof() {
        ImagePicker.with(this)
            .crop()
            .cropFreeStyle()
            .maxResultSize(1920, 1080, true)
            .createIntentFromDialog { intent ->
                disabilityLauncher.launch(intent)
            }
    }

    fun pickPhoto() {
        ImagePicker.with(this)
            .crop()
            .cropFreeStyle()
            .maxResultSize(1920, 1920, true)
            .createIntentFromDialog { intent ->
                photoLauncher.launch(intent)
            }
    }

    /**
     * onBackPressed calls this before showPrevious, so displayedChild is still the screen being
     * left. currentStep drops by one only when that index is between 1 and 7. Leaving the last of
     * six screens, where currentStep is 6, gives 5, and the button text goes back to Next.
     */
    fun decrementStep() {
        if (viewFlipper.displayedChild == 1 || viewFlipper.displayedChild == 2 || viewFlipper.displayedChild == 3 ||
                viewFlipper.displayedChild == 4 || viewFlipper.displayedChild == 5 || viewFlipper.displayedChild == 6 ||
                viewFlipper.displayedChild == 7
        ) {
            currentStep--
        }
        // Any value below childCount means the last screen is no longer shown, so the button reads
        // Next again.
        if (currentStep < viewFlipper.childCount) tvNext.text = resources.getString(R.string.next)
    }

    /**
     * Stores a picked image in the slot whose path view is the current target. The targets are
     * tested in a fixed order: screen 03 photo, screen 03 disability proof, screen 05 address
     * proof, screen 02 age proof, screen 02 age declaration. Each branch compresses the file with
     * Compressor, reads it as Base64 into the holder, decodes that string again into a thumbnail
     * sampled toward 100 by 100, and clears the target.
     */
    fun handleSelectedFile(uri: String?, imageFile: File?) {
        var bm: ByteArray? = null

        if (layoutScreen03.filePathView == layoutScreen03.tvPhotographFilePath) {
            try {
                val compressedImageFile: File = Compressor(this).compressToFile(imageFile)
                layoutScreen03.photoBase64 =
                    Utils.convertToBase64(Utils.loadFile(compressedImageFile, layoutScreen03.filePathView))
                // The thumbnail is decoded from the stored Base64 rather than from the file, so
                // the preview shows exactly the bytes that will be submitted.
                bm = Utils.convertBase64ToBitmap(layoutScreen03.photoBase64)
                layoutScreen03.imageProfilePhotograph.setImageBitmap(
                    PictureHelper.decodeSampledBitmapFromResource(
                        bm,
                        100,
                        100
                    )
                )
                // The target is cleared only after success, so a later pick must set it again. On
                // IOException it stays set and nothing is stored.
                layoutScreen03.filePathView = null
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else if (layoutScreen03.filePathView == layoutScreen03.tvDisabilityProofFilePath) {
            try {
                val compressedImageFile: File = Compressor(this).compressToFile(imageFile)
                layoutScreen03.disabilityBase64 =
                    Utils.convertToBase64(Utils.loadFile(compressedImageFile, layoutScreen03.filePathView))
                layoutScreen03.disabilityImageVisibility.visibility = View.VISIBLE
                bm = Utils.convertBase64ToBitmap(layoutScreen03.disabilityBase64)
                layoutScreen03.imageDisabilityPhotograph.setImageBitmap(
                    PictureHelper.decodeSampledBitmapFromResource(
                        bm,
                        100,
                        100
                    )
                )
                layoutScreen03.filePathView = null
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else if (layoutScreen05.filePathView == layoutScreen05.tvAddressProofFilePath) {
            try {
                val compressedImageFile: File = Compressor(this).compressToFile(imageFile)
                layoutScreen05.proofBase64 =
                    Utils.convertToBase64(Utils.loadFile(compressedImageFile, layoutScreen05.filePathView))
                layoutScreen05.addressImageVisibility.visibility = View.VISIBLE
                bm = Utils.convertBase64ToBitmap(layoutScreen05.proofBase64)
                layoutScreen05.imageAddressPhotograph.setImageBitmap(
                    PictureHelper.decodeSampledBitmapFromResource(
                        bm,
                        100,
                        100
                    )
                )
                layoutScreen05.filePathView = null
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else if (layoutScreen02.filePathView == layoutScreen02.tvAgeProofFilePath) {
            try {
                val compressedImageFile: File = Compressor(this).compressToFile(imageFile)
                layoutScreen02.photoBase64 =
                    Utils.convertToBase64(Utils.loadFile(compressedImageFile, layoutScreen02.filePathView))
                layoutScreen02.ageImageVisibility.visibility = View.VISIBLE
                bm = Utils.convertBase64ToBitmap(layoutScreen02.photoBase64)
                layoutScreen02.imageAgePhotograph.setImageBitmap(
                    PictureHelper.decodeSampledBitmapFromResource(
                        bm,
                        100,
                        100
                    )
                )
                layoutScreen02.filePathView = null
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else if (layoutScreen02.filePathView == layoutScreen02.tvAgeDeclarationProofFilePath) {
            try {
                val compressedImageFile: File = Compressor(this).compressToFile(imageFile)
                layoutScreen02.declarationBase64 =
                    Utils.convertToBase64(Utils.loadFile(compressedImageFile, layoutScreen02.filePathView))
                layoutScreen02.ageDeclarationImageVisibility.visibility = View.VISIBLE
                bm = Utils.convertBase64ToBitmap(layoutScreen02.declarationBase64)
                layoutScreen02.imageAgeDeclarationPhotograph.setImageBitmap(
                    PictureHelper.decodeSampledBitmapFromResource(
                        bm,
                        100,
                        100
                    )
                )
                layoutScreen02.filePathView = null
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // The source image is deleted even when no target matched or compression failed, so an
        // unstored pick has to be repeated.
        if (imageFile != null && imageFile.exists()) imageFile.delete()
    }

    /**
     * Raises currentStep on every call. Once currentStep equals the flipper's child count, the
     * button text becomes Done.
     */
    fun incrementStep() {
        if (viewFlipper.displayedChild == 1 || viewFlipper.displayedChild == 2 || viewFlipper.displayedChild == 3 ||
                viewFlipper.displayedChild == 4 || viewFlipper.displayedChild == 5 || viewFlipper.displayedChild == 6
        ) {
        }
        currentStep++
        if (viewFlipper.childCount == currentStep) tvNext.text = resources.getString(R.string.done)
    }

    /**
     * Each resource entry holds a code before the first '-' and a label after it. The spinners
     * show the labels, while the raw entries stay in ageDocumentOptions and addressDocumentOptions
     * for submitForm. An entry "12-Some document" shows "Some document" and is submitted as "12".
     */
    fun setupDocumentSpinners() {
        var ageDocumentDisplayOptions : ArrayList<String> = arrayListOf()
        this.ageDocumentOptions = if (useWideDocLists) {
            ArrayList(listOf(*resources.getStringArray(R.array.age_document_array_w)))
        } else {
            ArrayList(listOf(*resources.getStringArray(R.array.age_document_array)))
        }

        for (index in ageDocumentOptions.indices) {
            // An entry without '-' is shown whole, because indexOf returns -1 and the substring
            // then starts at 0.
            ageDocumentDisplayOptions.add(ageDocumentOptions[index].substring(ageDocumentOptions[index].indexOf('-') + 1, ageDocumentOptions[index].length))
        }
        val ageDocumentAdapter: ArrayAdapter<String> = ArrayAdapter<String>(
            this, R.layout.spinner_item, ageDocumentDisplayOptions)
        ageDocumentAdapter.setDropDownViewResource(R.layout.spinner_item)
        layoutScreen02.spinnerAgeDocument.adapter = ageDocumentAdapter

        layoutScreen02.spinnerAgeDocument.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The last entry works as the other-document choice. With five entries, position 4
                // shows the free-text name and checks screen 06's checkOtherAgeProof, which in
                // turn enables the declaration's age document field. Any other position hides the
                // name and unchecks the box.
                if (ageDocumentDisplayOptions.size-1 == position) {
                    layoutScreen02.tvOtherDocumentAge.visibility = View.VISIBLE
                    layoutScreen02.edtOtherDocumentAge.visibility = View.VISIBLE
                    layoutScreen06.checkOtherAgeProof.isChecked = true;
                } else {
                    layoutScreen02.tvOtherDocumentAge.visibility = View.GONE
                    layoutScreen02.edtOtherDocumentAge.visibility = View.GONE
                    layoutScreen06.checkOtherAgeProof.isChecked = false;
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        var addressDocumentDisplayOptions : ArrayList<String> = arrayListOf()
        addressDocumentOptions = if (useWideDocLists) {
            ArrayList(listOf(*resources.getStringArray(R.array.address_document_array_w)))
        } else {
            ArrayList(listOf(*resources.getStringArray(R.array.address_document_array)))
        }
        for (index in addressDocumentOptions.indices) {
            addressDocumentDisplayOptions.add(addressDocumentOptions[index].substring(addressDocumentOptions[index].indexOf('-') + 1, addressDocumentOptions[index].length))
        }
        val addressDocumentAdapter: ArrayAdapter<String> = ArrayAdapter<String>(
            this, R.layout.spinner_item, addressDocumentDisplayOptions)
        addressDocumentAdapter.setDropDownViewResource(R.layout.spinner_item)
        layoutScreen05.spinnerAddressDocument.adapter = addressDocumentAdapter

        layoutScreen05.spinnerAddressDocument.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Same rule for address proofs: only the last position shows the free-text
                // document name, which screen 05 validation then requires while it is shown.
                if (addressDocumentDisplayOptions.size-1 == position) {
                    layoutScreen05.tvOtherDocumentAddress.visibility = View.VISIBLE
                    layoutScreen05.edtOtherDocumentAddress.visibility = View.VISIBLE
                } else {
                    layoutScreen05.tvOtherDocumentAddress.visibility = View.GONE
                    layoutScreen05.edtOtherDocumentAddress.visibility = View.GONE
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // The declaration state and district spinners are filled here too, so userModel must
        // already be loaded when this runs.
        setupStateSpinner()


    }

    /**
     * Index 0 is a fresh TState relabelled as the placeholder with code -1. Screen 06 validation
     * rejects position 0, and submitForm can index states directly by spinner position.
     */
    fun setupStateSpinner() {
        states.clear()
        states.add(TState())
        states.addAll(DBClient.getInstance(applicationContext).appDatabase.masterDAO().states)
        states[0].state_code = "-1"
        states[0].state_name = "Select State"
        val adapter = ArrayAdapter<TState>(this, R.layout.login_spinner, states)
        adapter.setDropDownViewResource(R.layout.login_spinner)
        layoutScreen06.spinnerState.adapter = adapter
        // Selects the user's state by a case-insensitive code match and loads its districts at
        // once. Each matching entry selects and loads again.
        for (i in states.indices) if (userModel.getsTCODE().equals(states.get(i).state_code, ignoreCase = true)) {
            layoutScreen06.spinnerState.setSelection(i)
            setDistrictSpinner(userModel.getsTCODE())
        }
        // The listener is attached after the preselection. Choosing another state reloads the
        // districts for its code, and any exception while loading is swallowed.
        layoutScreen06.spinnerState.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, i: Int, l: Long) {
                try {
                    setDistrictSpinner(states[i].state_code)
                } catch (e: Exception) {
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }
    }

    /**
     * Shown when the Aadhaar check reports unverified demographics. The full-screen popup is
     * focusable and ignores outside touches, so the user must answer: No leaves the whole form
     * through exitAfterDismiss, and Yes only dismisses the popup.
     */
    fun showAadhaarDisclaimer() {
        val inflater = context()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.dialog_aadhaar_disclaimer, null)
        val window = PopupWindow(context())
        window.contentView = view
        window.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.isFocusable = true
        window.isOutsideTouchable = false

        window.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent_white)))
        window.showAtLocation(
            view, Gravity.CENTER, 0, 0
        )

        val btnNo: View = view.findViewById(R.id.btn_no)
        btnNo.setOnClickListener {
            view -> exitAfterDismiss(window, view)
        }

        val btnYes: View = view.findViewById(R.id.btn_yes)
        btnYes.setOnClickListener {
            view -> dismissWindow(window, view)
        }

    }

    private fun dismissWindow(win: PopupWindow, view: View) {
        win.dismiss()
    }

    /**
     * ButterKnife sends clicks from these ids to OnClick, including views inside the included
     * screens, because they belong to the activity's view tree.
     */
    @OnClick(R.id.ivBackward, R.id.tvNext, R.id.photographProofView, R.id.disabilityProofView, R.id.addressProofView,
            R.id.ageDeclarationView,
            R.id.ageView, R.id.edtResidingAtTheAddress,
            R.id.edtPostOfficeInRegional, R.id.edtHouseNoInRegional, R.id.edtDOB,
            R.id.tv_preview_addr, R.id.tv_preview_age_declaration, R.id.tv_preview_disability, R.id.tv_preview_dob,
            R.id.edtTownVillageInRegional, R.id.edtStreetAreaLocalityInRegional,
            R.id.edtSurnameOfApplicantInRegional, R.id.edtSurNameOfRelativeOfApplicantInRegional,
            R.id.edtNameOfApplicantInRegional, R.id.edtNameOfRelativeOfApplicantInRegional,
            R.id.tvAgeDeclarationDocument, R.id.iv_syncSection)
    /**
     * Handles screen navigation, proof picking, previews of stored attachments, the declaration
     * form download and on-demand transliteration into the regional fields.
     */
    fun OnClick(view: View) {
        when (view.id) {
            R.id.iv_syncSection -> loadSections(layoutScreen05.spinnerSection)
            R.id.tvNext -> {
                if (tvNext.text.toString()
                        .equals(resources.getString(R.string.done), ignoreCase = true)
                ) {
                    // On Done the form is never advanced. The preview opens only when the last
                    // screen validates, and the method then returns.
                    if (viewFlipper.currentView == screenLayout06  && layoutScreen06.isValid)
                        showPreview()
                    return
                }
                // Each screen's validation gates the advance, and a pass may trigger a side step.
                // A failed validation, or any screen not listed, returns without calling showNext.
                // Leaving the first screen loads the qualifying date used for the birth date limit
                // and the age.
                if (viewFlipper.currentView == screenLayout00 && layoutScreen00.isValid)
                    fetchQualifyingYear()
                else if (viewFlipper.currentView == screenLayout02 && layoutScreen02.isValid)
                    // Copies the other-document name typed on the age screen into the declaration
                    // screen's age document field.
                    layoutScreen06.edtDeclarationAgeDoc.setText(layoutScreen02.edtOtherDocumentAge.getText()
                        .toString().trim())
                else if (viewFlipper.currentView == screenLayout03 && layoutScreen03.isValidHalf && layoutScreen03.isValidRemaining) {
                    // This branch runs only when both applicant validations pass; isValidRemaining
                    // is evaluated only if isValidHalf passed. A male applicant sees only the wife
                    // option on both relation screens, anyone else sees only husband. Third gender
                    // shows wife again as well, so both options appear.
                    if (layoutScreen03.radioButtonMale.isChecked) {
                        layoutScreen04.radioCitizenHusband.visibility = View.GONE
                        layoutScreen05.radioCitizenHusband.visibility = View.GONE
                        layoutScreen04.radioCitizenWife.visibility = View.VISIBLE
                        layoutScreen05.radioCitizenWife.visibility = View.VISIBLE
                    }
                    else {
                        layoutScreen04.radioCitizenHusband.visibility = View.VISIBLE
                        layoutScreen05.radioCitizenHusband.visibility = View.VISIBLE
                        layoutScreen04.radioCitizenWife.visibility = View.GONE
                        layoutScreen05.radioCitizenWife.visibility = View.GONE
                    }
                    if(layoutScreen03.radioButtonOther.isChecked){
                        layoutScreen04.radioCitizenWife.visibility = View.VISIBLE
                    }
                }
                else if (viewFlipper.currentView == screenLayout04 && layoutScreen04.isValid) {}
                else if (viewFlipper.currentView == screenLayout05 && layoutScreen05.isValid()) {
                    // Prefills the declaration name with the applicant's trimmed name after the
                    // address screen validates.
                    layoutScreen06.edtName.setText(layoutScreen03.edtNameOfApplicant.getText().toString().trim())
                }
                else {
                    return
                }
                // Moves to the next child and keeps currentStep and the button label in step with
                // it.
                viewFlipper.showNext()
                incrementStep()
            }
            // Each preview link shows the stored Base64 attachment of its slot. tv_preview_dob
            // shows the age proof image.
            R.id.tv_preview_addr->
                showAlertDialogImage(Utils.getImageFromBase64(layoutScreen05.proofBase64))
            R.id.tv_preview_age_declaration ->
                showAlertDialogImage(Utils.getImageFromBase64(layoutScreen02.declarationBase64))
            R.id.tv_preview_disability ->
                showAlertDialogImage(Utils.getImageFromBase64(layoutScreen03.disabilityBase64))
            R.id.tv_preview_dob ->
                showAlertDialogImage(Utils.getImageFromBase64(layoutScreen02.photoBase64))
            R.id.tvAgeDeclarationDocument ->
                if (PermissionHelper.checkForStoragePermission(context()))
                    downloadAgeDeclarationForm()
                else {
                    storagePermissionPending = true
                    PermissionHelper.requestStoragePermission(this)
                }
            R.id.ivBackward -> onBackPressed()
            R.id.photographProofView -> {
                // Setting filePathView before launching is what routes the picked image to the
                // right slot in handleSelectedFile.
                photographPickMode = true
                layoutScreen03.filePathView = layoutScreen03.tvPhotographFilePath
                pickPhoto()
            }
            R.id.disabilityProofView -> {
                photographPickMode = false
                layoutScreen03.filePathView = layoutScreen03.tvDisabilityProofFilePath
                pickDisabilityProof()
            }
            R.id.addressProofView -> {
                photographPickMode = false
                layoutScreen05.filePathView = layoutScreen05.tvAddressProofFilePath
                pickDocument()
            }
            R.id.ageDeclarationView -> {
                photographPickMode = false
                layoutScreen02.filePathView = layoutScreen02.tvAgeDeclarationProofFilePath
                pickDocument()
            }
            R.id.ageView -> {
                photographPickMode = false
                layoutScreen02.filePathView = layoutScreen02.tvAgeProofFilePath
                pickDocument()
            }
            R.id.edtDOB -> {
                // The birth date picker is capped by the qualifying date, while the residence date
                // picker is capped at today.
                dateTarget = R.id.edtDOB
                showDatePicker(true)
            }
            R.id.edtHouseNoInRegional -> {
                // Tapping a regional field fills it by transliterating the trimmed text of its
                // English field into the locale for the user's state and AC. An IOException is
                // only printed.
                try {
                    FormsMethod.translitration(
                        layoutScreen05.edtHouseNo.text.toString().trim(),
                        layoutScreen05.edtHouseNoInRegional,
                        FormsMethod.getLocale(
                            applicationContext,
                            stateCode,
                            acNumber
                        )
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            R.id.edtNameOfApplicantInRegional -> {
                try {
                    FormsMethod.translitration(
                        layoutScreen03.edtNameOfApplicant.text.toString().trim(),
                        layoutScreen03.edtNameOfApplicantInRegional,
                        FormsMethod.getLocale(
                            applicationContext,
                            stateCode,
                            acNumber
                        )
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            R.id.edtNameOfRelativeOfApplicantInRegional -> {
                try {
                    FormsMethod.translitration(
                        layoutScreen04.edtNameOfRelativeOfApplicant.text.toString().trim(),
                        layoutScreen04.edtNameOfRelativeOfApplicantInRegional,
                        FormsMethod.getLocale(
                            applicationContext,
                            stateCode,
                            acNumber
                        )
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            R.id.edtPostOfficeInRegional -> {
                try {
                    FormsMethod.translitration(
                        layoutScreen05.edtPostOffice.text.toString().trim(),
                        layoutScreen05.edtPostOfficeInRegional,
                        FormsMethod.getLocale(
                            applicationContext,
                            stateCode,
                            acNumber
                        )
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            R.id.edtResidingAtTheAddress -> {
                dateTarget = R.id.edtResidingAtTheAddress
                showDatePicker(false)
            }
            R.id.edtStreetAreaLocalityInRegional -> {
                try {
                    FormsMethod.translitration(
                        layoutScreen05.edtStreetAreaLocality.text.toString().trim(),
                        layoutScreen05.edtStreetAreaLocalityInRegional,
                        FormsMethod.getLocale(
                            applicationContext,
                            stateCode,
                            acNumber
                        )
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            R.id.edtSurnameOfApplicantInRegional -> {
                try {
                    FormsMethod.translitration(
                        layoutScreen03.edtSurnameOfApplicant.text.toString().trim(),
                        layoutScreen03.edtSurnameOfApplicantInRegional,
                        FormsMethod.getLocale(
                            applicationContext,
                            stateCode,
                            acNumber
                        )
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            R.id.edtTownVillageInRegional -> {
                try {
                    FormsMethod.translitration(
                        layoutScreen05.edtTownVillage.text.toString().trim(),
                        layoutScreen05.edtTownVillageInRegional,
                        FormsMethod.getLocale(
                            applicationContext,
                            stateCode,
                            acNumber
                        )
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    @OnFocusChange(R.id.edtHouseNo, R.id.edtNameOfApplicantInRegional, R.id.edtNameOfRelativeOfApplicant,
            R.id.edtPostOffice, R.id.edtStreetAreaLocality, R.id.edtSurNameOfRelativeOfApplicant,
            R.id.edtSurnameOfApplicant, R.id.edtTehsilTaluqaMandal, R.id.edtTownVillage)
    /**
     * English fields transliterate into their regional fields when they lose focus, so the
     * regional text follows each edit. The regional applicant-name field instead transliterates
     * when it gains focus and the device is online. Offline it shows the keyboard demo while the
     * IS_KEYBOARD_DEMO_DONE preference is not true.
     */
    fun OnFocusChange(view: View, isFocus: Boolean) {
        when (view.id) {
            R.id.edtNameOfRelativeOfApplicant -> {
                try {
                    if (!isFocus) {
                        FormsMethod.translitration(
                            layoutScreen04.edtNameOfRelativeOfApplicant.text.toString().trim(),
                            layoutScreen04.edtNameOfRelativeOfApplicantInRegional,
                            FormsMethod.getLocale(
                                applicationContext,
                                stateCode,
                                acNumber
                            )
                        )
                    }

                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            R.id.edtSurNameOfRelativeOfApplicant -> {
                try {
                    if (!isFocus) {
                        FormsMethod.translitration(
                            layoutScreen04.edtSurNameOfRelativeOfApplicant.text.toString().trim(),
                            layoutScreen04.edtSurNameOfRelativeOfApplicantInRegional,
                            FormsMethod.getLocale(
                                applicationContext,
                                stateCode,
                                acNumber
                            )
                        )
                    }

                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            R.id.edtStreetAreaLocality -> {
                try {
                    if (!isFocus) {
                        FormsMethod.translitration(
                            layoutScreen05.edtStreetAreaLocality.text.toString().trim(),
                            layoutScreen05.edtStreetAreaLocalityInRegional,
                            FormsMethod.getLocale(
                                applicationContext,
                                stateCode,
                                acNumber
                            )
                        )
                    }

                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            R.id.edtPostOffice -> {
                try {
                    if (!isFocus) {
                        FormsMethod.translitration(
                            layoutScreen05.edtPostOffice.text.toString().trim(),
                            layoutScreen05.edtPostOfficeInRegional,
                            FormsMethod.getLocale(
                                applicationContext,
                                stateCode,
                                acNumber
                            )
                        )
                    }

                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            R.id.edtSurnameOfApplicant -> {
                try {
                    if (!isFocus) {
                        FormsMethod.translitration(
                            layoutScreen03.edtSurnameOfApplicant.text.toString().trim(),
                            layoutScreen03.edtSurnameOfApplicantInRegional,
                            FormsMethod.getLocale(
                                applicationContext,
                                stateCode,
                                acNumber
                            )
                        )
                    }

                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            R.id.edtTownVillage -> {
                if (!isFocus) {
                    try {
                        FormsMethod.translitration(
                            layoutScreen05.edtTownVillage.text.toString().trim(),
                            layoutScreen05.edtTownVillageInRegional,
                            FormsMethod.getLocale(
                                applicationContext,
                                stateCode,
                                acNumber
                            )
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()

                    }

                }
            }
            R.id.edtHouseNo -> {
                if (!isFocus) {
                    try {
                        FormsMethod.translitration(
                            layoutScreen05.edtHouseNo.text.toString().trim(),
                            layoutScreen05.edtHouseNoInRegional,
                            FormsMethod.getLocale(
                                applicationContext,
                                stateCode,
                                acNumber
                            )
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            R.id.edtTehsilTaluqaMandal -> {
                try {
                    if (!isFocus) {
                        FormsMethod.translitration(
                            layoutScreen05.edtTehsilTaluqaMandal.text.toString().trim(),
                            layoutScreen05.edtTehsilTaluqaMandalRegional,
                            FormsMethod.getLocale(
                                applicationContext,
                                stateCode,
                                acNumber
                            )
                        )
                    }

                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            R.id.edtNameOfApplicantInRegional -> {
                if (isFocus) {
                    // Transliteration is attempted on focus only when a network is available.
                    if (Utils.isNetworkAvailable(context())) {
                        try {
                            FormsMethod.translitration(
                                layoutScreen03.edtNameOfApplicant.text.toString().trim(),
                                layoutScreen03.edtNameOfApplicantInRegional,
                                FormsMethod.getLocale(
                                    applicationContext,
                                    stateCode,
                                    acNumber
                                )
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else if (!PreferenceHelper.getBooleanPreference(
                            context(),
                            "IS_KEYBOARD_DEMO_DONE"
                        )
                    ) {
                        // Offline, the keyboard demo dialog is shown instead of transliterating.
                        KeyboardDemoFragment.newInstance()
                            .show(supportFragmentManager, KeyboardDemoFragment.TAG)
                    }
                }
            }
        }
    }

    /**
     * The dialog opens on today's date, because it is built before the calendar is moved. For a
     * birth date, the maximum is the qualifying date minus 18 years with the same month and day:
     * day D of month M in year Y allows births up to day D of month M in year Y-18. The shared
     * calendar is left at that limit until onDatePicked overwrites it.
     */
    fun showDatePicker(isDOB : Boolean) {
        calendar = Calendar.getInstance()
        val dp =
            MyDatePickerDialog(context(), dateSetListener, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
        if (isDOB) {
            val currentTimeCalendar = Calendar.getInstance()
            try {
                // A null or unparsable qualifying date throws here, and the catch substitutes a
                // fixed first of January.
                currentTimeCalendar.time =
                    GetRevisionYearResponseModel.dateFormat.parse(qualifyingYear)!!
            } catch (ex: Exception) {
                // default year
                currentTimeCalendar[Calendar.YEAR] = 2022
                currentTimeCalendar[Calendar.MONTH] = 0
                currentTimeCalendar[Calendar.DAY_OF_MONTH] = 1
            }
            val d = DateTime(currentTimeCalendar.time)
            val minusYear = 18
            calendar[Calendar.YEAR] = d.minusYears(minusYear).year
            calendar[Calendar.MONTH] = currentTimeCalendar[Calendar.MONTH]
            calendar[Calendar.DAY_OF_MONTH] = currentTimeCalendar[Calendar.DAY_OF_MONTH]
            dp.datePicker.maxDate = calendar.timeInMillis
        } else {
            // Residence dates may not lie in the future.
            dp.datePicker.maxDate = Date().time
        }
        dp.show()
    }

    /**
     * Builds a read-only summary of every screen in a full-screen popup. Its Done button submits
     * the form and its close icon cancels. timerText is taken from this popup, so the countdown
     * callbacks write into it.
     */
    fun showPreview() {
        val inflater = context()
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.form_6_preview, null)
        previewPopup = PopupWindow(context())
        previewPopup!!.contentView = view
        previewPopup!!.width = ViewGroup.LayoutParams.MATCH_PARENT
        previewPopup!!.height = ViewGroup.LayoutParams.MATCH_PARENT
        previewPopup!!.isFocusable = true

        previewPopup!!.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent_white)))
        previewPopup!!.showAtLocation(
                view, Gravity.CENTER, 0, 0
        )

        val llContentMain: LinearLayout = view.findViewById(R.id.llContentMain)
        val ivClose: View = view.findViewById(R.id.ivClose)
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        timerText = view.findViewById(R.id.tvTimer)
        // The title's second line states whether this is a new registration or a shift from
        // another constituency, following isShifting.
        tvTitle.text = ""+getString(R.string.form_6) + " " + getString(R.string.preview)+"\n"+ if (!isShifting) getString(R.string.new_voter_registration) else getString(R.string.due_to_shiftig_from_another_constituiency)

        val tvState: TextView = view.findViewById(R.id.tvState)
        val tvDistrict: TextView = view.findViewById(R.id.tvDistrict)
        val tvACName: TextView = view.findViewById(R.id.tvACName)
        val tvNameOfApplicant: TextView = view.findViewById(R.id.tvNameOfApplicant)
        val tvNameOfApplicantInRegional: TextView = view.findViewById(R.id.tvNameOfApplicantInRegional)
        val tvSurnameOfApplicant: TextView = view.findViewById(R.id.tvSurnameOfApplicant)
        val tvSurnameOfApplicantInRegional: TextView = view.findViewById(R.id.tvSurnameOfApplicantInRegional)
        val tvEmailId: TextView = view.findViewById(R.id.tvEmailId)
        val tvMobileNumber: TextView = view.findViewById(R.id.tvMobileNumber)
        val tvDOB: TextView = view.findViewById(R.id.tvDOB)
        val tvGenderCorrected: TextView = view.findViewById(R.id.tvGenderCorrected)
        val tvAadhaar: TextView = view.findViewById(R.id.tvAadhaar)
        val tvTehsilTaluqaMandal: TextView = view.findViewById(R.id.tvTehsilTaluqaMandal)
        val tvTehsilTaluqaMandalRegional: TextView = view.findViewById(R.id.tvTehsilTaluqaMandalRegional)

        val llDOB: LinearLayout = view.findViewById(R.id.llDOB)
        val llAddress: LinearLayout = view.findViewById(R.id.llAddress)
        val llRelative: LinearLayout = view.findViewById(R.id.llRelative)
        val llTypeOfRelation: LinearLayout = view.findViewById(R.id.llTypeOfRelation)
        val llGender: LinearLayout = view.findViewById(R.id.llGender)
        val llAgeDeclarationProof: LinearLayout = view.findViewById(R.id.llAgeDeclarationProof)
        val llDisability: LinearLayout = view.findViewById(R.id.llDisability)
        val llIfNameIncluded: LinearLayout = view.findViewById(R.id.llIfNameIncluded)
        val llAgeProof: LinearLayout = view.findViewById(R.id.llAgeProof)
        val llAddressProof: LinearLayout = view.findViewById(R.id.llAddressProof)
        val llDisabilityProof: LinearLayout = view.findViewById(R.id.llDisabilityProof)

        val tvHouseNo: TextView = view.findViewById(R.id.tvHouseNo)
        val tvHouseNoInRegional: TextView = view.findViewById(R.id.tvHouseNoInRegional)
        val tvStreetAreaLocality: TextView = view.findViewById(R.id.tvStreetAreaLocality)
        val tvStreetAreaLocalityInRegional: TextView = view.findViewById(R.id.tvStreetAreaLocalityInRegional)
        val tvTownVillage: TextView = view.findViewById(R.id.tvTownVillage)
        val tvTownVillageInRegional: TextView = view.findViewById(R.id.tvTownVillageInRegional)
        val tvPostOffice: TextView = view.findViewById(R.id.tvPostOffice)
        val tvPostOfficeInRegional: TextView = view.findViewById(R.id.tvPostOfficeInRegional)
        val tvPincode: TextView = view.findViewById(R.id.tvPincode)
        val tvCurrentResidingDate: TextView = view.findViewById(R.id.tvCurrentResidingDate)
        val tvStateCurrent: TextView = view.findViewById(R.id.tvStateCurrent)
        val tvDistrictCurrent: TextView = view.findViewById(R.id.tvDistrictCurrent)

        val tvHouseNoPermanent: TextView = view.findViewById(R.id.tvHouseNoPermanent)
        val tvHouseNoInRegionalPermanent: TextView = view.findViewById(R.id.tvHouseNoInRegionalPermanent)
        val tvStreetAreaLocalityPermanent: TextView = view.findViewById(R.id.tvStreetAreaLocalityPermanent)
        val tvStreetAreaLocalityInRegionalPermanent: TextView = view.findViewById(R.id.tvStreetAreaLocalityInRegionalPermanent)
        val tvTownVillagePermanent: TextView = view.findViewById(R.id.tvTownVillagePermanent)
        val tvTownVillageInRegionalPermanent: TextView = view.findViewById(R.id.tvTownVillageInRegionalPermanent)
        val tvPostOfficePermanent: TextView = view.findViewById(R.id.tvPostOfficePermanent)
        val tvPostOfficeInRegionalPermanent: TextView = view.findViewById(R.id.tvPostOfficeInRegionalPermanent)
        val tvPincodePermanent: TextView = view.findViewById(R.id.tvPincodePermanent)
        val tvPermanentResidingDate: TextView = view.findViewById(R.id.tvPermanentResidingDate)
        val tvStatePermanent: TextView = view.findViewById(R.id.tvStatePermanent)
        val tvDistrictPermanent: TextView = view.findViewById(R.id.tvDistrictPermanent)

        val tvHouseNoPrev: TextView = view.findViewById(R.id.tvHouseNoPrev)
        val tvStreetAreaLocalityPrev: TextView = view.findViewById(R.id.tvStreetAreaLocalityPrev)
        val tvTownVillagePrev: TextView = view.findViewById(R.id.tvTownVillagePrev)
        val tvPostOfficePrev: TextView = view.findViewById(R.id.tvPostOfficePrev)
        val tvPincodePrev: TextView = view.findViewById(R.id.tvPincodePrev)
        val tvStatePrev: TextView = view.findViewById(R.id.tvStatePrev)
        val tvDistrictPrev: TextView = view.findViewById(R.id.tvDistrictPrev)
        val tvACPrev: TextView = view.findViewById(R.id.tvACPrev)

        val tvNameOfRelativeOfApplicant: TextView = view.findViewById(R.id.tvNameOfRelativeOfApplicant)
        val tvNameOfRelativeOfApplicantInRegional: TextView = view.findViewById(R.id.tvNameOfRelativeOfApplicantInRegional)
        val tvLastNameOfRelativeOfApplicant: TextView = view.findViewById(R.id.tvLastNameOfRelativeOfApplicant)
        val tvLastNameOfRelativeOfApplicantInRegional: TextView = view.findViewById(R.id.tvLastNameOfRelativeOfApplicantInRegional)
        val tvTypeOfRelation: TextView = view.findViewById(R.id.tvTypeOfRelation)
        val tvDisability: TextView = view.findViewById(R.id.tvDisability)
        val tvDisabilityPercentage: TextView = view.findViewById(R.id.tvDisabilityPercentage)
        val ivPhotograph: ImageView = view.findViewById(R.id.ivPhotograph)
        val ivAddressProof: ImageView = view.findViewById(R.id.ivAddressProof)
        val tvAddressProofType: TextView = view.findViewById(R.id.tvAddressProofType)
        val ivDisabilityProof: ImageView = view.findViewById(R.id.ivDisabilityProof)
        val ivAgeProof: ImageView = view.findViewById(R.id.ivAgeProof)
        val tvAgeProofType: TextView = view.findViewById(R.id.tvAgeProofType)
        val ivAgeDeclarationProof: ImageView = view.findViewById(R.id.ivAgeDeclarationProof)
        val tvStateBirth: TextView = view.findViewById(R.id.tvStateBirth)
        val tvDistrictBirth: TextView = view.findViewById(R.id.tvDistrictBirth)
        val tvTownVillageBirth: TextView = view.findViewById(R.id.tvTownVillageBirth)
        val tvNotApplied: TextView = view.findViewById(R.id.tvNotApplied)

        val tvPlace: TextView = view.findViewById(R.id.tvPlace)
        val tvDate: TextView = view.findViewById(R.id.tvDate)
        val tvIsAadhaarVerified: View = view.findViewById(R.id.tvIsAadhaarVerified)
        // onResponse sets the Aadhaar field's tag from a format resource. Here the first
        // pipe-separated part is read as the availability flag and the second as the verified
        // flag, so that format must keep this order. With no tag, the text is "null", there is no
        // second part, and the catch leaves the indicator as laid out.
        try {
        val aadhaarAuthResponseTag = layoutScreen03.edtAadhaar.getTag().toString()
        val isAadhaarAvailable: Boolean = aadhaarAuthResponseTag?.split("\\|".toRegex())?.get(0)?.toBoolean() ?: false
        val isAadhaarVerified: Boolean = aadhaarAuthResponseTag?.split("\\|".toRegex())?.get(1)?.toBoolean() ?: false

        tvIsAadhaarVerified.visibility =  if (isAadhaarAvailable) View.VISIBLE else View.GONE
        if (!isAadhaarVerified)
            tvIsAadhaarVerified.setBackgroundResource(R.mipmap.ic_cross)
        } catch (e: Exception) {
        }

        // When online, a form authentication token is requested here, with this activity passed as
        // both arguments.
        if (Utils.isNetworkAvailable(context())) {
            FormAuthenticationToken.getAuthenticationToken(this, this)
        }

        llDOB.visibility = View.VISIBLE
        // An attachment row appears only when its slot holds Base64. Each thumbnail is decoded
        // again from that string, and the type label is the spinner's visible text.
        if (!TextUtils.isEmpty(layoutScreen02.photoBase64)) {
            llAgeProof.visibility = View.VISIBLE
            ivAgeProof.setImageBitmap(
                PictureHelper.decodeSampledBitmapFromResource(
                    Utils.convertBase64ToBitmap(layoutScreen02.photoBase64),
                    100, 100
                )
            )
            tvAgeProofType.text = layoutScreen02.spinnerAgeDocument.selectedItem.toString()
        }
        if (!TextUtils.isEmpty(layoutScreen05.proofBase64)) {
            llAddressProof.visibility = View.VISIBLE
            ivAddressProof.setImageBitmap(
                PictureHelper.decodeSampledBitmapFromResource(
                    Utils.convertBase64ToBitmap(layoutScreen05.proofBase64),
                    100, 100
                )
            )
            tvAddressProofType.text = layoutScreen05.spinnerAddressDocument.selectedItem.toString()
        }
        if (!TextUtils.isEmpty(layoutScreen03.disabilityBase64)) {
            llDisabilityProof.visibility = View.VISIBLE
            ivDisabilityProof.setImageBitmap(
                PictureHelper.decodeSampledBitmapFromResource(
                    Utils.convertBase64ToBitmap(layoutScreen03.disabilityBase64),
                    100, 100
                )
            )
        }

        // State and district come from the current-address spinners on screen 05; the text shown
        // is each selected item's toString.
        tvState.text = "" + layoutScreen05.spinnerState.selectedItem.toString()
        tvDistrict.text = "" + layoutScreen05.spinnerDistrict.selectedItem.toString()
        // The assembly name is filled only when that spinner has a selection.
        if (layoutScreen05.spinnerAssembly?.selectedItem != null)
            tvACName.text = "" + layoutScreen05.spinnerAssembly?.selectedItem.toString()
        tvNameOfApplicant.text = ""+layoutScreen03.edtNameOfApplicant.text
        tvNameOfApplicantInRegional.text = ""+layoutScreen03.edtNameOfApplicantInRegional.text
        tvSurnameOfApplicant.text = ""+layoutScreen03.edtSurnameOfApplicant.text
        tvSurnameOfApplicantInRegional.text = ""+layoutScreen03.edtSurnameOfApplicantInRegional.text
        tvEmailId.text = "" + layoutScreen03.edtEmailId.text
        // When the applicant's own email is empty, the relative's email is shown instead. The
        // mobile number falls back the same way, matching submitForm.
        if (TextUtils.isEmpty(layoutScreen03.edtEmailId.text)) tvEmailId.text = "" + layoutScreen03.edtEmailIdRelative.text
        tvMobileNumber.text = "" + layoutScreen03.edtMobileNumber.text
        if (TextUtils.isEmpty(layoutScreen03.edtMobileNumber.text)) tvMobileNumber.text = "" + layoutScreen03.edtMobileNumberRelative.text
        tvDOB.text = "" + layoutScreen02.edtDOB.text

        llGender.visibility = View.VISIBLE
        // Maps the checked gender button to a fixed English label, or an empty string when none is
        // checked.
        tvGenderCorrected.text = "" + if (layoutScreen03.radioButtonMale.isChecked)
                "Male"
            else if (layoutScreen03.radioButtonFemale.isChecked)
                "Female"
            else if (layoutScreen03.radioButtonOther.isChecked)
                "Third Gender"
            else ""

        llRelative.visibility = View.VISIBLE
        // First and last names are joined with a space, so a relative without a surname leaves a
        // trailing space.
        tvNameOfRelativeOfApplicant.text = layoutScreen04.edtNameOfRelativeOfApplicant.text.toString()+" "+layoutScreen04.edtSurNameOfRelativeOfApplicant.text.toString()
        tvNameOfRelativeOfApplicantInRegional.text = layoutScreen04.edtNameOfRelativeOfApplicantInRegional.text.toString()+" "+layoutScreen04.edtSurNameOfRelativeOfApplicantInRegional.text.toString()

        llTypeOfRelation.visibility = View.VISIBLE
        // Each checked relation button appends its text, so a single choice yields just its label.
        var relationType: String = ""
        if (layoutScreen04.radioCitizenFather.isChecked)
            relationType =  relationType.plus("" + layoutScreen04.radioCitizenFather.text)
        if (layoutScreen04.radioCitizenMother.isChecked)
            relationType =  relationType.plus("" + layoutScreen04.radioCitizenMother.text)
        if (layoutScreen04.radioCitizenHusband.isChecked)
            relationType =  relationType.plus("" + layoutScreen04.radioCitizenHusband.text)
        if (layoutScreen04.radioCitizenWife.isChecked)
            relationType =  relationType.plus("" + layoutScreen04.radioCitizenWife.text)
        if (layoutScreen04.radioCitizenGuru.isChecked)
            relationType =  relationType.plus("" + layoutScreen04.radioCitizenGuru.text)
        if (layoutScreen04.radioLegalGuardian.isChecked)
            relationType =  relationType.plus("" + layoutScreen04.radioLegalGuardian.text)

        tvTypeOfRelation.text = ""+ relationType

        // Each checked disability adds its label and a newline, while the other option adds its
        // typed text without one. A non-empty result shows the disability row, with the trimmed
        // percentage followed by %.
        var disabilities: String = ""
        if ( layoutScreen03.radioCitizenLoco.isChecked) {
            disabilities =
                disabilities.plus("" + layoutScreen03.radioCitizenLoco.text + "\n")
        }
        if ( layoutScreen03.radioCitizenVis.isChecked) {
            disabilities =
                disabilities.plus("" + layoutScreen03.radioCitizenVis.text + "\n")
        }
        if ( layoutScreen03.radioCitizenDeaf.isChecked) {
            disabilities =
                disabilities.plus("" + layoutScreen03.radioCitizenDeaf.text + "\n")
        }
        if ( layoutScreen03.radioCitizenVisOther.isChecked) {
            disabilities =
                disabilities.plus("" + layoutScreen03.edtOtherDisability.text)
        }

        if (disabilities.isNotEmpty()) {
            llDisability.visibility = View.VISIBLE
            tvDisability.text = disabilities
            tvDisabilityPercentage.text = layoutScreen03.edtDisabilityPercentage.text.toString().trim() + "%"
        }
        else llDisability.visibility = View.GONE

        llAddress.visibility = View.VISIBLE
        tvAadhaar.text = "" + layoutScreen03.edtAadhaar.text.toString().trim()
        // An empty Aadhaar number is shown as the NA string.
        if(TextUtils.isEmpty(layoutScreen03.edtAadhaar.text.toString().trim()))
            tvAadhaar.text = getString(R.string.na)
        tvTehsilTaluqaMandal.text = layoutScreen05.edtTehsilTaluqaMandal.text.toString().trim()
        tvTehsilTaluqaMandalRegional.text = layoutScreen05.edtTehsilTaluqaMandalRegional.text.toString().trim()
        tvHouseNo.text = "" + layoutScreen05.edtHouseNo.text
        tvHouseNoInRegional.text = "" + layoutScreen05.edtHouseNoInRegional.text
        tvStreetAreaLocality.text = "" + layoutScreen05.edtStreetAreaLocality.text
        tvStreetAreaLocalityInRegional.text = "" + layoutScreen05.edtStreetAreaLocalityInRegional.text
        tvTownVillage.text = "" + layoutScreen05.edtTownVillage.text
        tvTownVillageInRegional.text = "" + layoutScreen05.edtTownVillageInRegional.text
        tvPostOffice.text = "" + layoutScreen05.edtPostOffice.text
        tvPostOfficeInRegional.text = "" + layoutScreen05.edtPostOfficeInRegional.text
        tvPincode.text = "" + layoutScreen05.edtPincode.text
        tvStateCurrent.text = "" + layoutScreen05.spinnerState.selectedItem.toString()
        tvDistrictCurrent.text = "" + layoutScreen05.spinnerDistrict.selectedItem.toString()
        tvCurrentResidingDate.text = "" + layoutScreen06.edtResidingAtTheAddress.text

        // The row about an existing enrolment stays only when the already-registered option on the
        // first screen is checked.
        if (!layoutScreen00.radioAlreadyUser.isChecked)
            llIfNameIncluded.visibility = View.GONE

        tvStateBirth.text = "" + layoutScreen06.spinnerState.selectedItem.toString()
        // Reading the birth district is guarded, and a failure only prints the stack trace.
        try {
            tvDistrictBirth.text = "" + layoutScreen06.spinnerDistrict.selectedItem.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        tvTownVillageBirth.text = "" + layoutScreen06.edtDeclarationVillage.text.toString()

        //Place and date of declaration
        tvPlace.text = "" + layoutScreen06.edtMyPlace.text.toString()
        // The declaration date is the current date at preview time. submitForm reads the current
        // date again when it builds the request.
        tvDate.text = "Date " + Utils.getCurrentDate()

        val tvDone: View = view.findViewById(R.id.tvDone)
        tvDone.setOnClickListener {
            view -> onPreviewDone(view)
        }

        ivClose.setOnClickListener {
            view -> onPreviewClose(view)
        }
    }

    /**
     * Starts DownloadService with the declaration form's address and file name as extras. A
     * failure to start the service is only printed.
     */
    fun downloadAgeDeclarationForm() {
        try {
            val startDownload = Intent(this, DownloadService::class.java)
            startDownload.putExtra("downloadUrl", "https://forms.example/img/Age_Declaration_Form_english.pdf")
            startDownload.putExtra("fileName", "Age_Declaration_Form_english.pdf")
            startService(startDownload)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun clearAll() {
        // Removing all callbacks and messages stops the preview countdown. Closing or submitting
        // the preview, timer completion and onDestroy all call this.
        handler?.apply { removeCallbacksAndMessages(null)}
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding releases the ButterKnife bindings made on the activity in onCreate before the
        // handler is cleared.
        unbinder?.unbind()
        clearAll()
    }

    /**
     * Builds the request from every screen and always stores the form locally before sending. The
     * serialized request is inserted into the electors database with a pending status, and the
     * returned row id ties later updates to that row. Online, the Retrofit reply rewrites the row;
     * offline, a WorkManager job receives the row id and credentials. All field mapping sits in
     * one try block, so an exception leaves the remaining fields unset, but the form is still
     * stored and sent.
     */
    fun submitForm(isOnline: Boolean) {
        val request6 = NewForm6Request()
        showProgressDialog()
            try {
                request6.ST_CODE = userModel.getsTCODE()
                request6.AC_NO = userModel.getaCNO()
                request6.PART_NO = userModel.getpARTNO()
                // Position 0 is the placeholder, so no section is set then. Higher positions index
                // the shared sections list directly.
                if (layoutScreen05.spinnerSection.selectedItemPosition > 0) {
                    request6.SECTION_NO =
                        sections[layoutScreen05.spinnerSection.selectedItemPosition].sectionNo
                }
                request6.APPLICANT_FMNAME_EN = layoutScreen03.edtNameOfApplicant.text.toString()
                request6.APPLICANT_FMNAME_V1 = layoutScreen03.edtNameOfApplicantInRegional.text.toString()
                request6.APPLICANT_FMNAME_V2 = ""
                request6.APPLICANT_LASTNAME_EN = layoutScreen03.edtSurnameOfApplicant.text.toString().trim()
                request6.APPLICANT_LASTNAME_V1 =
                    layoutScreen03.edtSurnameOfApplicantInRegional.text.toString().trim()
                request6.APPLICANT_LASTNAME_V2 = ""

                // The father's tag is the default, so the request carries the father value even
                // when no relation is checked.
                var relationType = layoutScreen04.radioCitizenFather.tag.toString()
                when {
                    layoutScreen04.radioCitizenFather.isChecked -> {
                        relationType = layoutScreen04.radioCitizenFather.tag.toString()
                    }
                    layoutScreen04.radioCitizenMother.isChecked -> {
                        relationType = layoutScreen04.radioCitizenMother.tag.toString()
                    }
                    layoutScreen04.radioCitizenHusband.isChecked -> {
                        relationType = layoutScreen04.radioCitizenHusband.tag.toString()
                    }
                    layoutScreen04.radioCitizenWife.isChecked -> {
                        relationType = layoutScreen04.radioCitizenWife.tag.toString()
                    }
                    layoutScreen04.radioLegalGuardian.isChecked -> {
                        relationType = layoutScreen04.radioLegalGuardian.tag.toString()
                    }
                    layoutScreen04.radioCitizenGuru.isChecked -> {
                        relationType = layoutScreen04.radioCitizenGuru.tag.toString()
                    }
                }

                request6.RLN_TYPE = relationType
                request6.RLN_FMNAME_EN = layoutScreen04.edtNameOfRelativeOfApplicant.text.toString()
                request6.RLN_FMNAME_V1 = layoutScreen04.edtNameOfRelativeOfApplicantInRegional.text.toString()
                request6.RLN_FMNAME_V2 = ""
                request6.RLN_LASTNAME_EN = layoutScreen04.edtSurNameOfRelativeOfApplicant.text.toString()
                request6.RLN_LASTNAME_V1 =
                    layoutScreen04.edtSurNameOfRelativeOfApplicantInRegional.text.toString()
                request6.RLN_LASTNAME_V2 = ""
                val mobile = layoutScreen03.edtMobileNumber.text.toString().trim()
                val mobileRelative = layoutScreen03.edtMobileNumberRelative.text.toString().trim()
                // The applicant's own number wins. Own empty and a relative number given yields
                // IS_SELF_MOBILE false with the relative's number. Both empty yields null and an
                // empty string.
                if (TextUtils.isEmpty(mobile)) {
                    if (TextUtils.isEmpty(mobileRelative)) {
                        request6.IS_SELF_MOBILE = null
                        request6.MOBILE_NO = ""
                    } else {
                        request6.IS_SELF_MOBILE = false
                        request6.MOBILE_NO = mobileRelative
                    }
                } else {
                    request6.IS_SELF_MOBILE = true
                    request6.MOBILE_NO = mobile
                }


                val email = layoutScreen03.edtEmailId.text.toString().trim()
                val emailRelative = layoutScreen03.edtEmailIdRelative.text.toString().trim()

                // Email follows the same precedence as the mobile number: own first, then the
                // relative's, and null with an empty string when both are blank.
                if (TextUtils.isEmpty(email)) {
                    if (TextUtils.isEmpty(emailRelative)) {
                        request6.IS_SELF_EMAIL = null
                        request6.EMAIL_ID = ""
                    } else {
                        request6.IS_SELF_EMAIL = false
                        request6.EMAIL_ID = emailRelative
                    }
                } else {
                    request6.IS_SELF_EMAIL = true
                    request6.EMAIL_ID = email
                }


                request6.AADHAAR_NO = layoutScreen03.edtAadhaar.text.toString().trim()
                // Availability is derived from the text alone. A checked no-Aadhaar box empties
                // the field, so it sends false.
                request6.IS_AADHAAR_AVAILABLE = !TextUtils.isEmpty(request6.AADHAAR_NO)
                // The male button's tag is the default when no gender is checked.
                var citizenGender = layoutScreen03.radioButtonMale.tag.toString()
                when {
                    layoutScreen03.radioButtonMale.isChecked -> {
                        citizenGender = layoutScreen03.radioButtonMale.tag.toString()
                    }
                    layoutScreen03.radioButtonFemale.isChecked -> {
                        citizenGender = layoutScreen03.radioButtonFemale.tag.toString()
                    }
                    layoutScreen03.radioButtonOther.isChecked -> {
                        citizenGender = layoutScreen03.radioButtonOther.tag.toString()
                    }
                }

                request6.GENDER = citizenGender
                request6.DOB = layoutScreen02.edtDOB.text.toString()
                // The spinner position indexes the raw entry list, and the part before the first
                // '-' is sent as the proof type.
                request6.DOB_PROOF_TYPE = ageDocumentOptions[layoutScreen02.spinnerAgeDocument.selectedItemPosition].split("-")[0]
                request6.DOB_PROOF_ATTACHMENT = layoutScreen02.photoBase64
                request6.UNSPECIFIED_DOB_PROOF_NAME = layoutScreen02.edtOtherDocumentAge.text.toString().trim()

                request6.CURR_HOUSE_NO = layoutScreen05.edtHouseNo.text.toString()
                request6.CURR_HOUSE_NO_V1 =
                    layoutScreen05.edtHouseNoInRegional.text.toString()
                request6.CURR_STREET_AREA =
                    layoutScreen05.edtStreetAreaLocality.text.toString()
                request6.CURR_STREET_AREA_V1 =
                    layoutScreen05.edtStreetAreaLocalityInRegional.text.toString()
                request6.CURR_VILLAGE = layoutScreen05.edtTownVillage.text.toString()
                request6.CURR_VILLAGE_V1 =
                    layoutScreen05.edtTownVillageInRegional.text.toString()
                request6.CURR_POST_OFFICE = layoutScreen05.edtPostOffice.text.toString()
                request6.CURR_POST_OFFICE_V1 =
                    layoutScreen05.edtPostOfficeInRegional.text.toString()
                request6.CURR_PIN_CODE = layoutScreen05.edtPincode.text.toString()
                request6.CURR_TEHSIL_TALUKA =
                    layoutScreen05.edtTehsilTaluqaMandal.text.toString()
                request6.CURR_TEHSIL_TALUKA_V1 =
                    layoutScreen05.edtTehsilTaluqaMandalRegional.text.toString()
                // Current district and state come from the logged-in user, not from the address
                // spinners.
                request6.CURR_DISTRICT_NO = userModel.getdISTNO()
                request6.CURR_STATE_CODE = userModel.getsTCODE()
                request6.RESIDENCE_PROOF_ATTACHMENT = layoutScreen05.proofBase64
                request6.RESIDENCE_PROOF_TYPE =
                    addressDocumentOptions[layoutScreen05.spinnerAddressDocument.selectedItemPosition].split("-")[0]
                request6.UNSPECIFIED_RESIDENCE_PROOF_NAME =
                    layoutScreen05.edtOtherDocumentAddress.text.toString().trim()
                // Any of the four disability boxes marks the applicant as disabled. The other box
                // has no flag of its own and is carried only by its text.
                request6.IS_DISABLE = layoutScreen03.radioCitizenLoco.isChecked || layoutScreen03.radioCitizenVis.isChecked
                        || layoutScreen03.radioCitizenVisOther.isChecked || layoutScreen03.radioCitizenDeaf.isChecked
                request6.IS_LOCOMOTOR_DISABLED = layoutScreen03.radioCitizenLoco.isChecked
                request6.IS_SPEECH_HEARING_DISABLED = layoutScreen03.radioCitizenDeaf.isChecked
                request6.IS_VISUALLY_IMPAIRED = layoutScreen03.radioCitizenVis.isChecked
                request6.OTHER_DISABLITY = layoutScreen03.edtOtherDisability.text.toString().trim()
                request6.DISABILITY_PERCENT =
                    layoutScreen03.edtDisabilityPercentage.text.toString().trim()
                // Proof availability is derived from whether a disability image was stored.
                request6.IS_DISABILITY_PROOF_AVAILABLE = !TextUtils.isEmpty(layoutScreen03.disabilityBase64)
                request6.DISABILITY_PROOF_ATTACHMENT =  layoutScreen03.disabilityBase64
                // The family-member relation starts empty, unlike the relative relation, so no
                // choice sends an empty string.
                relationType = ""
                when {
                    layoutScreen05.radioCitizenFather.isChecked -> {
                        relationType = layoutScreen05.radioCitizenFather.tag.toString()
                    }
                    layoutScreen05.radioCitizenMother.isChecked -> {
                        relationType = layoutScreen05.radioCitizenMother.tag.toString()
                    }
                    layoutScreen05.radioCitizenHusband.isChecked -> {
                        relationType = layoutScreen05.radioCitizenHusband.tag.toString()
                    }
                    layoutScreen05.radioCitizenWife.isChecked -> {
                        relationType = layoutScreen05.radioCitizenWife.tag.toString()
                    }
                    layoutScreen05.radioLegalGuardian.isChecked -> {
                        relationType = layoutScreen05.radioLegalGuardian.tag.toString()
                    }
                    layoutScreen05.radioCitizenGuru.isChecked -> {
                        relationType = layoutScreen05.radioCitizenGuru.tag.toString()
                    }
                }
                request6.FAMILY_MEMBER_NAME = layoutScreen05.edtNameOfFamilyMember.text.toString().trim()
                request6.APPLICANT_RLN_WITH_MEMBER = relationType
                request6.FAMILY_EPIC_NO = layoutScreen05.edtEpicOfRelativeOfApplicant.text.toString().trim()
                request6.DECLARATION_BIRTH_VILLAGE = layoutScreen06.edtDeclarationVillage.text.toString().trim()
                // Spinner positions index the districts and states lists directly, placeholders
                // included, so a placeholder selection would send code -1.
                request6.DECLARATION_BIRTH_DISTRICT_NO = districts[layoutScreen06.spinnerDistrict.selectedItemPosition].dist_code
                request6.DECLARATION_BIRTH_STATE_CODE = states[layoutScreen06.spinnerState.selectedItemPosition].state_code
                request6.RESIDENT_SINCE = layoutScreen06.edtResidingAtTheAddress.text.toString().trim()
                // Every request from this activity is sent as a new voter, including shifting
                // applications.
                request6.IS_NEW_VOTER = true
                request6.APPLICATION_DATE = Utils.getCurrentDate().trim()
                request6.APPLICATION_PLACE = layoutScreen06.edtMyPlace.text.toString().trim()
                request6.APPLICANT_PHOTO_ATTACHMENT = layoutScreen03.photoBase64

            } catch (e: Exception) {
                e.printStackTrace()
            }

        val form: MutableMap<String, Any?> =  HashMap()

        // Convert Request6 to JSON using Gson
        val gson : Gson = GsonBuilder().create()
        // The same JSON string goes into the server map and into the stored entity.
        var requestJson = gson.toJson(
            request6,
            object : TypeToken<NewForm6Request?>() {}.type
        )
        // The server receives the JSON under formJson, with the form type and the user's state, AC
        // and part as separate keys.
        form["formJson"] = requestJson
        form["formType"] = "form6"
        form["StateCode"] = userModel.getsTCODE()
        form["AcNo"] = userModel.getaCNO()
        form["PartNo"] = userModel.getpARTNO()

        //Creating entity for storing form data
        val formsRequest = NewFormsRequest()
        formsRequest.formType = "Form6"
        formsRequest.submissionDate = "" + Utils.getCurrentDate()
        formsRequest.formJson = requestJson
        // The stored refno and msg are markers until a reply replaces them. An online reply
        // overwrites them, and the offline row is left to the queued work.
        formsRequest.refno = if (isOnline) "ONLINE_REF" else "OFFLINE_REF"
        formsRequest.name = request6.APPLICANT_FMNAME_EN
        formsRequest.partNo = userModel.getpARTNO().toString()
        formsRequest.slNo = "NA"
        formsRequest.msg = if (isOnline) "ONLINE_PENDING" else "OFFLINE_PENDING"
        // The current time in milliseconds becomes the row's localId, which is later sent to the
        // form-details service.
        formsRequest.localId = System.currentTimeMillis()

        // Inserted before any network call, so a failed request still leaves the form on the
        // device. The returned row id is used by the reply handler and passed to the offline work.
        val formIndex = ElectorsRoomDatabase.getDatabase(applicationContext).electorsDao().insertForm(formsRequest)

        if (isOnline) {
            try {
                // A client for this call is created from ApiClientForms.getNVSPRegistration,
                // separate from the restClient field set in onCreate.
                val restClient: RestClientForms = ApiClientForms.getNVSPRegistration().create(
                    RestClientForms::class.java
                )
                val call: Call<NewVoterRegistrationResponse> = restClient!!.submitNewVoterRegistrationWithToken(
                    "YOUR_API_PASSKEY",userModel.getaCCESSTOKEN(), form as Map<String, String>
                )
                // CallbackWithRetry is built from the call and the activity context. Only
                // onResponse is overridden here.
                call.enqueue(
                    object : CallbackWithRetry<NewVoterRegistrationResponse>(call, context()) {

                        override fun onResponse(
                            call: Call<NewVoterRegistrationResponse>,
                            response: Response<NewVoterRegistrationResponse>
                        ) {
                            // Reloads the stored row by its id, so the reply updates the same
                            // record that was inserted before sending.
                            val entity =
                                ElectorsRoomDatabase.getDatabase(applicationContext).electorsDao()
                                    .getNewFormRequest(formIndex)

                            if (response.body() != null) {
                                // On success, the dialog shows the current date and the server
                                // reference, plus an extra line when Aadhaar linking succeeded.
                                // The row is marked with the reference and its JSON is cleared.
                                if (response.body()!!.success) {
                                    var msg = ""

                                    msg = if (response.body()!!.isAadhaarLinkingStatus)
                                        getString(R.string.aadhar_link_success) else ""

                                    val msgString: String = String.format(resources.getString(R.string.complaint_status_success_message),
                                        Utils.getCurrentDate(), response.body()!!.refno, msg)
                                    Utils.showResultDialog(
                                        context(),true,
                                        resources.getDrawable(R.drawable.success_icon),
                                        resources.getString(R.string.thank_you), msgString, "OK"
                                    )

                                    entity
                                        .setStatusCdac(true)
                                    entity
                                        .setRefno(response.body()!!.refno)
                                    entity
                                        .setFormJson("")
                                    entity
                                        .setMsg("ONLINE_SUCCESS")

                                    // A summary of the submission is also sent to the form-details
                                    // service with the token preference. A failure is printed and
                                    // does not affect the stored row.
                                    try {
                                        val server = HashMap<String, Any?>()
                                        server["form_id"] = 1
                                        server["FNAME_EN"] = request6.APPLICANT_FMNAME_EN
                                        server["LASTNAME_EN"] = request6.APPLICANT_LASTNAME_EN
                                        server["GENDER"] = request6.GENDER
                                        server["EMAIL_ID"] = request6.EMAIL_ID
                                        server["MOBILE_NO"] = request6.MOBILE_NO
                                        server["DOB"] = request6.DOB
                                        server["ST_CODE"] = request6.ST_CODE
                                        server["DISTRICT_NO"] = request6.CURR_DISTRICT_NO
                                        server["AC_NO"] = request6.AC_NO
                                        server["EPIC_NO"] = ""
                                        server["PART_NO"] = request6.PART_NO
                                        server["SERIAL_NO"] = null
                                        if (!isShifting) {
                                            server["remarks"] = "Form6-New Voter"
                                        } else {
                                            server["remarks"] = "Form6-Shifting"
                                        }
                                        // The reference from the reply and the stored localId link
                                        // this summary to both the server record and the local
                                        // row.
                                        server["RefNo"] = "" + response.body()!!.refno
                                        server["platform"] = "android"
                                        server["localId"] = entity.getLocalId()
                                        server["form_type"] = "Form6"
                                        server["form_mode"] = "ONLINE"
                                        FormsMethod.saveFormDetailsOnServer(context(), server,
                                                PreferenceHelper.getStringPreference(
                                                        this@NewVoterRegistrationNewActivity,"token"
                                                )
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                    // Both branches give the same item id; only the item name
                                    // differs for shifting.
                                    if (firebaseAnalytics != null) {
                                        val params = Bundle()
                                        params.putString(
                                            FirebaseAnalytics.Param.ITEM_ID,
                                            if (!isShifting) "FORM6" else "FORM6"
                                        )
                                        params.putString(
                                            FirebaseAnalytics.Param.ITEM_NAME,
                                            if (!isShifting) "Form6" else "Form6-Shifting"
                                        )
                                        firebaseAnalytics?.logEvent(
                                            "form_6",
                                            params
                                        )
                                    }

                                    try {
                                        val map = HashMap<String, Any?>()
                                        // The log entry is keyed by the current milliseconds and
                                        // joins form, reference and status with pipes, for example
                                        // Form-6|ref|ONLINE_SUCCESS.
                                        map[System.currentTimeMillis().toString()] =
                                            String.format(
                                                "%1\$s|%2\$s|%3\$s",
                                                "Form-6",
                                                entity.getRefno(),
                                                entity.getMsg()
                                            )

                                        FirebaseLogger.logInFirebase(
                                            this@NewVoterRegistrationNewActivity.getLoggedUserDetails(),
                                            "blo_forms",
                                            map
                                        )
                                    } catch (exx: Exception) {
                                    }
                                } else {
                                    // On a body with success false, the server message is shown
                                    // and stored in the refno column, and the status becomes
                                    // ONLINE_FAILED.
                                    showToastMessage("" + response.body()!!.msg)

                                    entity.setRefno(response.body()!!.msg)
                                    entity.setMsg("ONLINE_FAILED")

                                    try {
                                        val map = HashMap<String, Any?>()
                                        map[System.currentTimeMillis().toString()] =
                                            String.format("%1\$s|%2\$s|%3\$s",
                                                "Form-6",
                                                "HTTP Code: " + response.code(),
                                                response.body()!!.msg
                                            )
                                        FirebaseLogger.logInFirebase(
                                            this@NewVoterRegistrationNewActivity.getLoggedUserDetails(),
                                            "blo_errors",
                                            map
                                        )
                                    } catch (exx: Exception) {
                                    }
                                }
                                // Both body branches write the updated row back with insertForm.
                                ElectorsRoomDatabase.getDatabase(applicationContext)
                                    .electorsDao().insertForm(entity)
                            } else {
                                // With no body the row is still marked failed. Because the body is
                                // null here, response.body()?.msg is null, and so is the stored
                                // refno.
                                try {
                                    entity.setRefno(response.body()?.msg)
                                    entity.setMsg("ONLINE_FAILED")
                                    ElectorsRoomDatabase.getDatabase(applicationContext).electorsDao().insertForm(entity)
                                } catch (exx: Exception) {

                                }

                                // The error body is parsed as JSON and its errorMessage is shown.
                                // An empty or non-JSON body is only printed.
                                try {
                                    showToastMessage(
                                        JSONObject(response.errorBody()!!.string()).getString(
                                            "errorMessage"
                                        )
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                try {
                                    val map = HashMap<String, Any?>()
                                    map[System.currentTimeMillis().toString()] =
                                        String.format("%1\$s|%2\$s|%3\$s",
                                            "Form-6",
                                            "HTTP Code: " + response.code(),
                                            response.message()
                                        )
                                    FirebaseLogger.logInFirebase(
                                        this@NewVoterRegistrationNewActivity.getLoggedUserDetails(),
                                        "blo_errors",
                                        map
                                    )
                                } catch (exx: Exception) {
                                }
                            }
                            // Hides the progress dialog that submitForm showed before building the
                            // request.
                            this@NewVoterRegistrationNewActivity.hideProgressDialog()
                        }
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Submit offline WorkManager
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // The work runs only on a connected network and retries with a linear backoff starting
            // at 10 seconds. Its input carries the stored row id, the authentication credentials,
            // the shifting flag and the token preference.
            val request = OneTimeWorkRequest.Builder(NewFormWork::class.java)
                .setConstraints(constraints)
                .setInputData(
                    Data.Builder()
                        .putLong("FORM-ID", formIndex)
                        .putString("X-CRED", getAuthenticationTokenCredentials())
                        .putBoolean("IS_SHIFTING", isShifting)
                        .putString("G-TOKEN", PreferenceHelper.getStringPreference(this,"token"))
                        .build()
                )
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                .build()
            WorkManager
                .getInstance(applicationContext)
                .enqueue(request)
            val responseMessage = getString(R.string.offline_form_submit)
            // The thank-you dialog appears as soon as the work is queued, with the offline
            // submission text.
            Utils.showResultDialog(
                context(),true,
                resources.getDrawable(R.drawable.success_icon),
                resources.getString(
                    R.string.thank_you
                ),
                responseMessage, "OK"
            )
        }

    }

    /**
     * Rebuilds the shared sections list, with the placeholder at index 0 followed by the sections
     * from the master database, and gives the spinner a new adapter over it. The sync icon calls
     * this again to refresh.
     */
    fun loadSections(spinnerSection: Spinner) {
        sections.clear()
        val dummy = TSection()
        dummy.sectionNo = -1
        dummy.sectionName = "Select Section No."
        sections.add(dummy)
        sections.addAll(
            DBClient.getInstance(applicationContext).appDatabase.masterDAO().sections
        )
        val adapter = ArrayAdapter<TSection>(this, R.layout.spinner_item, sections)
        adapter.setDropDownViewResource(R.layout.spinner_item)
        spinnerSection.adapter = adapter
    }

    /**
     * Reads the cached qualifying date and calls callQualifyingAPI only when none is stored.
     * Exceptions are swallowed, and the field keeps what was read. onCreate calls this, and so
     * does leaving the first screen.
     */
    fun fetchQualifyingYear(){
        try {
            qualifyingYear = PreferenceHelper.getStringPreference(applicationContext, "qualifying_year_form6")
            if (TextUtils.isEmpty(qualifyingYear))
                callQualifyingAPI()
        } catch (e:Exception) {
        }
    }

    /**
     * Handles the CropImage chooser flow started by onSelectImageClick. A picked image goes to the
     * cropper, and a cropped result is resolved to a file path and passed to handleSelectedFile.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {
            // Parse the gallery image url to uri
            val imageUri: Uri = CropImage.getPickImageResultUri(this, data)

            // When the library says storage read permission is needed, the Uri is stored in the
            // field and permission is requested. onRequestPermissionsResult then starts the crop.
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                // Request permissions and handle the result in onRequestPermissionsResult()
                this.imageUri = imageUri
                requestPermissions(
                    arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE), CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE
                )
            } else {
                // Crop the selected iamge
                startCrop(imageUri)
            }
        }

        // Handle crop result
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result: CropImageView.CropResult = CropImage.getActivityResult(data)
            if (resultCode == RESULT_OK) {
                imageUri =  result.uri
                // The crop result's Uri is turned into a real file path through Utils, rather than
                // being used as a path directly as the ImagePicker handlers do.
                val file = File(Utils.getRealPathFromURI(imageUri, context()))
                filePath = file.absolutePath.toString()
                // Both document path views are updated if set. The screen 03 target is left alone,
                // so a photo or disability target set earlier still takes priority in
                // handleSelectedFile.
                if (layoutScreen02.filePathView != null) {
                    layoutScreen02.filePathView!!.visibility = View.VISIBLE
                    layoutScreen02.filePathView?.text = filePath.substring(filePath.lastIndexOf("/"))
                }

                if (layoutScreen05.filePathView != null) {
                    layoutScreen05.filePathView!!.visibility = View.VISIBLE
                    layoutScreen05.filePathView?.text = filePath.substring(filePath.lastIndexOf("/"))
                }

                handleSelectedFile(filePath, file)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.error
            }
        }
    }

    fun startCrop(imageUri: Uri) {
        CropImage.activity(imageUri)
            .start(this)
    }

    /**
     * Writes the shared calendar into the target field as dd/MM/yyyy, shifting the zero-based
     * month: day 5 of month index 2 becomes 05/03/ followed by the year.
     */
    fun updateDateField() {
        if (dateTarget == R.id.edtDOB) {
            layoutScreen02.edtDOB.setText(
                String.format(
                    "%02d",
                    calendar[Calendar.DAY_OF_MONTH]
                ).toString() + "/" + String.format(
                    "%02d",
                    calendar[Calendar.MONTH] + 1
                ) + "/" + String.format(
                    "%02d",
                    calendar[Calendar.YEAR]
                )
            )
            // For a birth date, the age is also worked out against the qualifying date, which
            // falls back to the same fixed first of January as in showDatePicker.
            val d = DateTime(calendar.time)
            val qualifyingCalendar = Calendar.getInstance()
            try {
                qualifyingCalendar.time =
                    GetRevisionYearResponseModel.dateFormat.parse(qualifyingYear)!!
            } catch (ex: Exception) {
                // default year
                qualifyingCalendar[Calendar.YEAR] = 2022
                qualifyingCalendar[Calendar.MONTH] = 0
                qualifyingCalendar[Calendar.DAY_OF_MONTH] = 1
            }
            // yearsBetween counts complete years only: a birth on the 18-year limit gives 18, and
            // one day later gives 17.
            applicantAge = Years.yearsBetween(d, DateTime(qualifyingCalendar.time)).years
        } else if (dateTarget == R.id.edtResidingAtTheAddress) {
            layoutScreen06.edtResidingAtTheAddress.setText(
                String.format(
                    "%02d",
                    calendar[Calendar.DAY_OF_MONTH]
                ).toString() + "/" + String.format(
                    "%02d",
                    calendar[Calendar.MONTH] + 1
                ) + "/" + String.format(
                    "%02d",
                    calendar[Calendar.YEAR]
                )
            )
        }
    }

    /**
     * Back moves to the previous screen while there is one. On the first screen it asks for
     * confirmation through the shared dialog instead.
     */
    override fun onBackPressed() {
        if (viewFlipper.displayedChild > 0) {
            decrementStep()
            viewFlipper.showPrevious()
        } else Utils.showConfirmationDialog(context(), getString(R.string.are_sure_to_go_back))
    }

    /**
     * Order matters here. The holders must be created and bound to their included views before any
     * listener or spinner setup touches their widgets. userModel must be loaded before
     * setupDocumentSpinners selects the user's state and district, and sections must be assigned
     * before loadSections.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_voter_registration_new)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The Unbinder is kept for onDestroy. The holder bindings made below are not stored.
        unbinder = ButterKnife.bind(this)
        handler = Handler()

        layoutScreen00 = IncludeLayoutScreen00(context())
        layoutScreen02 = IncludeLayoutScreen02(context())
        layoutScreen03 = IncludeLayoutScreen03(context())
        layoutScreen04 = IncludeLayoutScreen04(context())
        layoutScreen05 = IncludeLayoutScreen05(context())
        layoutScreen06 = IncludeLayoutScreen06(context())

        // Binds each holder's @BindView fields to the views inside its included screen.
        ButterKnife.bind(layoutScreen00, screenLayout00)
        ButterKnife.bind(layoutScreen02, screenLayout02)
        ButterKnife.bind(layoutScreen03, screenLayout03)
        ButterKnife.bind(layoutScreen04, screenLayout04)
        ButterKnife.bind(layoutScreen05, screenLayout05)
        ButterKnife.bind(layoutScreen06, screenLayout06)

        blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.blink)
        // Initial focus and the blinking info labels are best-effort; any failure is swallowed.
        try {
            layoutScreen03.checkAadhaar.isSelected = true
            layoutScreen03.checkAadhaar.requestFocus()

            layoutScreen02.tvCoreDocInfo.startAnimation(blinkAnimation)
            layoutScreen05.tvCoreDocInfo.startAnimation(blinkAnimation)
        } catch (e: Exception) {

        }
        stateList = ArrayList()
        ageDocumentOptions = ArrayList()
        addressDocumentOptions = ArrayList()
        userModel = getCDACUserDetails()
        // The user's state code and AC number replace the defaults before anything transliterates.
        stateCode = userModel.getsTCODE()
        acNumber = userModel.getaCNO().toString()
        sections = ArrayList()
        storagePermissionPending = false
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // The shifting flag arrives inside a bundle stored under Intent.EXTRA_INTENT. Without that
        // bundle the form stays a new registration.
        val mBundle = intent.getBundleExtra(Intent.EXTRA_INTENT)
        if(mBundle != null)
            isShifting = mBundle.getBoolean("is_shifting")

        // Sets currentStep to 1 for the first screen shown.
        incrementStep()

        restClient = ApiClientForms.getCdacUrl().create(RestClientForms::class.java)
        loadSections(layoutScreen05.spinnerSection)
        setupDocumentSpinners()
        fetchQualifyingYear()

        if (isShifting) {
            // The shifting preset runs before the listener below is attached, so checking the
            // button programmatically does not navigate away.
            layoutScreen00.radioAlreadyUser.isChecked = true
            layoutScreen00.radioApplyFirstTime.isEnabled = false
        }
        // The declaration date label is fixed when the activity is created.
        layoutScreen06.edtDate.text = resources.getString(R.string.date) + " " + Utils.getCurrentDate()

        // Choosing already registered leaves this form for CommonSearchProgram with the form8
        // parameter and finishes this activity.
        layoutScreen00.radioAlreadyUser.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked ->
            if(isChecked) {
                layoutScreen00.radioApplyFirstTime.isChecked = false
                layoutScreen00.radioAlreadyUser.isChecked = true
                val intent = Bundle()
                intent.putString("PARAM_FORM_TYPE", "form8")
                gotoActivityWithFinish(CommonSearchProgram::class.java, intent)
            }
        }

        layoutScreen03.radioGroupGender.setOnCheckedChangeListener { group, checkedId ->
            onGenderChanged(group, checkedId)
        }

        layoutScreen03.checkAadhaar.setOnCheckedChangeListener { buttonView, isChecked ->
            onAadhaarCheckChanged(
                buttonView,
                isChecked
            )
        }

        layoutScreen06.checkOtherAgeProof.setOnCheckedChangeListener { buttonView, isChecked ->
            onOtherAgeProofChanged(
                buttonView,
                isChecked
            )
        }

        layoutScreen03.radioButtonOther.setOnCheckedChangeListener { buttonView, isChecked ->
            onOtherGenderChanged(
                buttonView,
                isChecked
            )
        }

        // The same listener serves all four disability boxes, so their shared visibility is
        // recomputed from every box on each change.
        layoutScreen03.radioCitizenLoco.setOnCheckedChangeListener(disabilityCheckListener)
        layoutScreen03.radioCitizenVis.setOnCheckedChangeListener(disabilityCheckListener)
        layoutScreen03.radioCitizenDeaf.setOnCheckedChangeListener(disabilityCheckListener)
        layoutScreen03.radioCitizenVisOther.setOnCheckedChangeListener(disabilityCheckListener)

        // A checked box hides the verify button and stops here. Non-empty text is checked with the
        // Verhoeff checksum: a passing number shows the verify button with a green tick and clears
        // the error, and a failing one hides it and sets the error. An empty field changes
        // nothing.
        layoutScreen03.edtAadhaar.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (layoutScreen03.checkAadhaar.isChecked) {
                    layoutScreen03.btnAadhaarVerify.visibility = View.GONE
                    return
                }
                if (s.toString().trim().isNotEmpty()) {
                    if (VerhoeffValidator.validate(layoutScreen03.edtAadhaar.text.toString().trim())) {
                        layoutScreen03.btnAadhaarVerify.setBackgroundResource(R.drawable.ic_green_tick)
                        layoutScreen03.edtAadhaar.error = null
                        layoutScreen03.btnAadhaarVerify.visibility = View.VISIBLE
                    } else {
                        layoutScreen03.btnAadhaarVerify.visibility = View.GONE
                        layoutScreen03.edtAadhaar.error = "" + getString(R.string.enter_valid_aadhaar)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Handles three requests, and a denial shows the same cancel message for each. The CropImage
     * storage request resumes the crop on the saved Uri. 2011 matches the camera request from
     * onSelectImageClick and opens the image chooser. 101 resumes the age declaration download
     * when one is pending.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE) {
            val uri = imageUri
            // Needs both a saved Uri and a grant; otherwise the crop is abandoned with a toast.
            if (uri != null && grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCrop(uri)
            } else {
                showCustomToast(getString(R.string.cancelling_camera))
            }
        }
        if (requestCode == 2011) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CropImage.startPickImageActivity(context() as Activity)
            } else {
                showCustomToast(getString(R.string.cancelling_camera))
            }
        } else if (requestCode == 101) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A grant without a pending download does nothing.
                if (storagePermissionPending)
                    downloadAgeDeclarationForm()
            } else {
                showCustomToast(getString(R.string.cancelling_camera))
                storagePermissionPending = false
            }
        }
    }

    /**
     * When the countdown ends, the preview is dismissed without submitting and the handler is
     * cleared.
     */
    override fun onTimerComplete() {
        if (previewPopup != null) previewPopup?.dismiss()
        clearAll()
    }

    /**
     * Shows the countdown text and builds a new CustomRunnable on the activity handler, with this
     * activity as its text listener. It sets 300000 ms, five minutes, remaining and posts it after
     * 100 ms. Nothing happens when handler is null.
     */
    override fun onTimerStart() {
        if (timerText != null) timerText?.visibility = View.VISIBLE
        handler?.apply{
            timer = CustomRunnable(handler, 100000L, context()).apply {
                setOnTimerTextChangeListener(this@NewVoterRegistrationNewActivity)
            }
            handler?.removeCallbacks(timer)
            timer?.remainingMillis = 300000L

        handler?.postDelayed(timer, 100L)
            }
    }

    /**
     * Mirrors each countdown text into the preview's timer view while one exists.
     */
    override fun onTimerTextChange(text: String) {
        if (timerText != null) timerText!!.text = "" + text
    }

    /**
     * Result of the Aadhaar demographic check sent with this activity as callback. A true status
     * fixes the verify button as a tick or a cross, disables it, and writes the status,
     * demographics result and transaction id into the Aadhaar field's tag for the preview. An
     * unverified result also opens the disclaimer.
     */
    override fun onResponse(call: Call<ElectroleSearchUpdate>, response: Response<ElectroleSearchUpdate>) {
        hideProgressDialog()
        var demographicsMessage = ""
        if (response.isSuccessful && response.body() != null) {
            if (response.body()!!.status) {
                if (response.body()!!.demographicsVerified) {
                    layoutScreen03.btnAadhaarVerify.text = ""
                    layoutScreen03.btnAadhaarVerify.setBackgroundResource(R.mipmap.ic_tick)
                    layoutScreen03.btnAadhaarVerify.isEnabled = false

                    layoutScreen03.edtAadhaar.tag = String.format(
                            getString(R.string.format_aadhaar_auth_response), response.body()!!.status, response.body()!!.demographicsVerified, response.body()!!.transactionId
                    )
                } else {
                    layoutScreen03.btnAadhaarVerify.text = ""
                    layoutScreen03.btnAadhaarVerify.setBackgroundResource(R.mipmap.ic_cross)
                    layoutScreen03.btnAadhaarVerify.isEnabled = false

                    layoutScreen03.edtAadhaar.tag = String.format(
                            getString(R.string.format_aadhaar_auth_response), response.body()!!.status, response.body()!!.demographicsVerified, response.body()!!.transactionId
                    )

                    showAadhaarDisclaimer()
                }
            } else {
                // A false status shows the server's own message.
                demographicsMessage = response.body()!!.message
                showCustomToast(demographicsMessage)
            }
        } else {
            // An HTTP failure or an empty body shows the generic verification error.
            demographicsMessage = getString(R.string.error_aadhaar_verification)
            showCustomToast(demographicsMessage)
        }
    }

    /**
     * A transport failure hides the progress dialog and shows the same generic error.
     */
    override fun onFailure(call: Call<ElectroleSearchUpdate>, t: Throwable) {
        hideProgressDialog()
        showCustomToast(getString(R.string.error_aadhaar_verification))
    }

    /**
     * Starts the CropImage chooser. When the library requires the camera permission, it first
     * requests that with code 2011, and onRequestPermissionsResult then opens the chooser.
     */
    fun onSelectImageClick(view: View?) {
        if (CropImage.isExplicitCameraPermissionRequired(context())) {
            ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.CAMERA), 2011)
        } else {
            CropImage.startPickImageActivity(this)
        }
    }

    /**
     * Rebuilds districts for the given state, with a -1 placeholder at index 0, and gives screen
     * 06's district spinner a new adapter.
     */
    fun setDistrictSpinner(selectedStateCode: String?) {
        districts.clear()
        districts.add(TDistrict())
        districts.addAll(DBClient.getInstance(applicationContext).appDatabase.masterDAO().getDistricts(selectedStateCode))
        districts[0].dist_code = "-1"
        districts[0].dist_name = "Select District"
        val adapter = ArrayAdapter<TDistrict>(context(), R.layout.spinner_item, districts)
        adapter.setDropDownViewResource(R.layout.spinner_item)
        layoutScreen06.spinnerDistrict.adapter = adapter
        // Preselects the user's district by comparing its number as text against dist_code,
        // ignoring case. The placeholder's -1 never matches a real number.
        for (i in districts.indices) if (userModel.getdISTNO().toString().equals(districts[i].dist_code, ignoreCase = true)) {
            layoutScreen06.spinnerDistrict.setSelection(i)
        }
    }

    /**
     * Document pick for age proof, age declaration and address proof. Its result goes through
     * onDocumentResult.
     */
    fun pickDocument() {
        ImagePicker.with(this)
            .crop()
            .cropFreeStyle()
            .maxResultSize(1920, 1080, true)
            .createIntentFromDialog { intent ->
                documentLauncher.launch(intent)
            }
    }

    /**
     * Holder for the first screen's choice between applying for the first time and being already
     * registered. Its validation always passes.
     */
    class IncludeLayoutScreen00(val context: Context) {
        @BindView(R.id.radioAlreadyUser)
        lateinit var radioAlreadyUser: RadioButton
        @BindView(R.id.radioApplyFirstTime)
        lateinit var radioApplyFirstTime: RadioButton
        val isValid: Boolean
            get() {
            return true
        }

    }

    /**
     * Holder for the age screen: date of birth, proof type, and the age proof and declaration
     * images kept as Base64. filePathView is the target that handleSelectedFile matches against
     * the two path views.
     */
    class IncludeLayoutScreen02(val context: Context) {
        var photoBase64: String? = null
        var declarationBase64: String? = null
        var filePathView: TextView? = null

        @BindView(R.id.edtDOB)
        lateinit var edtDOB: EditText
        @BindView(R.id.llAgedeclaration)
        lateinit var llAgedeclaration: LinearLayout
        @BindView(R.id.spinnerAgeDocument)
        lateinit var spinnerAgeDocument: AppCompatSpinner
        @BindView(R.id.spinnerState)
        lateinit var spinnerState: AppCompatSpinner
        @BindView(R.id.tvOtherDocumentAge)
        lateinit var tvOtherDocumentAge: TextView
        @BindView(R.id.edtOtherDocumentAge)
        lateinit var edtOtherDocumentAge: EditText
        @BindView(R.id.tvAgeDeclarationProofFilePath)
        lateinit var tvAgeDeclarationProofFilePath: TextView
        @BindView(R.id.tvAgeProofFilePath)
        lateinit var tvAgeProofFilePath: TextView
        @BindView(R.id.ageDeclarationView)
        lateinit var ageDeclarationView: LinearLayout
        @BindView(R.id.ageView)
        lateinit var ageView: LinearLayout
        @BindView(R.id.ageImageVisibility)
        lateinit var ageImageVisibility: LinearLayout
        @BindView(R.id.imageAgePhotograph)
        lateinit var imageAgePhotograph: ImageView
        @BindView(R.id.ageDeclarationImageVisibility)
        lateinit var ageDeclarationImageVisibility: LinearLayout
        @BindView(R.id.imageAgeDeclarationPhotograph)
        lateinit var imageAgeDeclarationPhotograph: ImageView
        @BindView(R.id.tv_preview_dob)
        lateinit var tvPreviewDOB: TextView
        @BindView(R.id.tv_preview_age_declaration)
        lateinit var tv_preview_age_declaration: TextView
        @BindView(R.id.tvCoreDocInfo)
        lateinit var tvCoreDocInfo: TextView
        @BindView(R.id.tvAgeDeclarationDocument)
        lateinit var tvAgeDeclarationDocument: TextView

        /**
         * Checks in order and stops at the first failure with a toast or a field error: birth
         * date, a proof type past position 0, an age proof image, a declaration image when that
         * section is visible, and the other document name when shown. Trimming with it <= ' '
         * removes spaces and control characters, so a blank string counts as empty.
         */
        val isValid: Boolean get() {
                if (TextUtils.isEmpty(edtDOB.text.toString().trim())) {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_enter_dob))
                    edtDOB.requestFocus()
                    return false
                }
                else if (spinnerAgeDocument.getSelectedItemPosition() <= 0) {
                    (context as BaseActivity).showToastMessage(
                        context.getString(R.string.please_select_birthdoc))

                    return false
                } else if (photoBase64?.trim { it <= ' '}.isNullOrEmpty()) {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_age_proof))
                    return false
                } else if (llAgedeclaration.visibility == View.VISIBLE && declarationBase64?.trim { it <= ' '}.isNullOrEmpty()) {
                    (context as BaseActivity).showToastMessage(
                        context.getString(R.string.please_select_age_declaration_proof))
                    return false
                } else if (edtOtherDocumentAge.visibility == View.VISIBLE && TextUtils.isEmpty(edtOtherDocumentAge.text.toString().trim())) {
                    edtOtherDocumentAge.error = ""+context.getString(R.string.please_type_agedoc)
                    edtOtherDocumentAge.requestFocus()
                    return false
                }
                return true
            }
        }

    /**
     * Holder for the applicant screen: photo and disability images, names with regional forms,
     * contact details, Aadhaar and disability choices. filePathView routes the photo and
     * disability picks.
     */
    class IncludeLayoutScreen03(val context: Context) {
        var photoBase64: String? = null
        var filePathView: TextView? = null
        /**
         * Starts as an empty string rather than null; TextUtils.isEmpty treats both the same, so
         * no disability proof is assumed.
         */
        var disabilityBase64: String? = ""

        @BindView(R.id.radioButtonMale)
        lateinit var radioButtonMale: RadioButton
        @BindView(R.id.radioButtonFemale)
        lateinit var radioButtonFemale: RadioButton
        @BindView(R.id.radioButtonOther)
        lateinit var radioButtonOther: RadioButton
        @BindView(R.id.radioGroupGender)
        lateinit var radioGroupGender: RadioGroup
        @BindView(R.id.radioCitizenLoco)
        lateinit var radioCitizenLoco: CheckBox
        @BindView(R.id.tvOtherDisability)
        lateinit var tvOtherDisability: TextView
        @BindView(R.id.edtOtherDisability)
        lateinit var edtOtherDisability: EditText
        @BindView(R.id.tvDisabilityPercentage)
        lateinit var tvDisabilityPercentage: TextView
        @BindView(R.id.edtDisabilityPercentage)
        lateinit var edtDisabilityPercentage: EditText
        @BindView(R.id.radioCitizenVis)
        lateinit var radioCitizenVis: CheckBox
        @BindView(R.id.radioCitizenDeaf)
        lateinit var radioCitizenDeaf: CheckBox
        @BindView(R.id.radioCitizenVisOther)
        lateinit var radioCitizenVisOther: CheckBox
        @BindView(R.id.photographProofView)
        lateinit var photographProofView: LinearLayout
        @BindView(R.id.tvPhotographFilePath)
        lateinit var tvPhotographFilePath: TextView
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
        @BindView(R.id.checkAadhaar)
        lateinit var checkAadhaar: CheckBox
        @BindView(R.id.edtAadhaar)
        lateinit var edtAadhaar: EditText
        @BindView(R.id.edtMobileNumberRelative)
        lateinit var edtMobileNumberRelative: EditText
        @BindView(R.id.edtEmailIdRelative)
        lateinit var edtEmailIdRelative: EditText
        @BindView(R.id.disabilityProofView)
        lateinit var disabilityProofView: LinearLayout
        @BindView(R.id.disabilityAttachVisibility)
        lateinit var disabilityAttachVisibility: LinearLayout
        @BindView(R.id.disabilityImageVisibility)
        lateinit var disabilityImageVisibility: LinearLayout
        @BindView(R.id.imageDisabilityPhotograph)
        lateinit var imageDisabilityPhotograph: ImageView
        @BindView(R.id.imageProfilePhotograph)
        lateinit var imageProfilePhotograph: ImageView
        @BindView(R.id.tvDisabilityProofFilePath)
        lateinit var tvDisabilityProofFilePath: TextView
        @BindView(R.id.tv_preview_disability)
        lateinit var tvPreviewDisability: TextView
        @BindView(R.id.btnAadhaarVerify)
        lateinit var btnAadhaarVerify: TextView

        /**
         * Requires the photo, the English name and its regional form, and the regional surname
         * when a surname is typed. It then checks both name patterns, and checks a typed Aadhaar
         * number with the Verhoeff checksum.
         */
        val isValidHalf: Boolean get()
            {
                if (photoBase64?.trim { it <= ' '}.isNullOrEmpty()) {
                    (context as BaseActivity).showToastMessage(
                        context.getString(R.string.please_select_your_photo))
                    return false
                } else if (TextUtils.isEmpty(edtNameOfApplicant.text.toString().trim())) {
                    edtNameOfApplicant.error = "" + context.getString(R.string.please_enter_name)
                    edtNameOfApplicant.requestFocus()
                    return false
                } else if (TextUtils.isEmpty(edtNameOfApplicantInRegional.text.toString().trim())) {
                    (context as BaseActivity).showToastMessage(
                        context.getString(R.string.please_click_on_in_regional_box)
                    )
                    return false
                } else if (!TextUtils.isEmpty(edtSurnameOfApplicant.text.toString().trim()) && TextUtils.isEmpty(
                        edtSurnameOfApplicantInRegional.text.toString().trim()
                    )
                ) {
                    (context as BaseActivity).showToastMessage(
                        context.getString(R.string.please_click_on_in_regional_box)
                    )
                    return false
                } else if (!FormValidations.checkNameENPattern(
                        edtNameOfApplicant.text.toString().trim()
                    )
                ) {
                    edtNameOfApplicant.error =
                        "" + context.getString(R.string.please_enter_valid_name)
                    edtNameOfApplicant.requestFocus()
                    return false
                } else if ( !FormValidations.checkNameInRegionalPattern(
                        edtNameOfApplicantInRegional.text.toString().trim()
                    )
                ) {
                    edtNameOfApplicantInRegional.error =
                        "" + context.getString(R.string.please_click_on_in_regional_box_valid)
                    edtNameOfApplicantInRegional.requestFocus()
                    return false
                }

                // Aadhaar Number
                else if (edtAadhaar.getText().toString().trim { it <= ' '}.length > 0 && !VerhoeffValidator.validate(edtAadhaar.text.toString().trim())) {
                    // Aadhaar is optional on this screen; only a typed number must pass the
                    // checksum.
                    edtAadhaar.error = "" + context.getString(R.string.enter_valid_aadhaar)
                    edtAadhaar.requestFocus()
                    return false
                }
                return true
            }

        /**
         * Records the first failing field in edtFocus and focuses it at the end. At least one
         * mobile number is required, and each number given must have 10 or more characters and
         * match the mobile pattern. Emails are checked only when filled, and the disability
         * percentage and other text only when isShown.
         */
        val isValidRemaining: Boolean get()
            {
                var edtFocus: EditText? = null
                if (TextUtils.isEmpty(edtMobileNumber.getText().toString().trim())
                    && TextUtils.isEmpty(edtMobileNumberRelative.getText().toString().trim())
                )
                {
                    // Errors about either mobile number are shown on the applicant's own mobile
                    // field.
                    edtFocus = edtMobileNumber
                    edtFocus!!.error =
                        "" + context.getString(R.string.please_enter_either_mobile_or_relative)
                } else if (edtMobileNumber.getText().toString().trim().length > 0 && edtMobileNumber.getText().toString()
                        .trim().length < 10
                    || edtMobileNumberRelative.getText().toString().trim().length > 0 && edtMobileNumberRelative.getText().toString()
                        .trim().length < 10
                ) {
                    // Reached when either number has between 1 and 9 characters, for example
                    // "98765".
                    edtFocus = edtMobileNumber
                    edtFocus!!.error =
                        "" + context.getString(R.string.please_enter_either_mobile_or_relative)
                } else if (edtMobileNumber.getText().toString()
                        .trim().length > 0 && !Utils.checkMobilePattern(
                        edtMobileNumber.getText().toString().trim()
                    ) || edtMobileNumberRelative.getText().toString().trim().length > 0 && !Utils.checkMobilePattern(
                        edtMobileNumberRelative.getText().toString().trim()
                    )
                ) {
                    edtFocus = edtMobileNumber
                    edtFocus!!.error = "" + context.getString(R.string.please_enter_valid_mobile)
                } else if (!TextUtils.isEmpty(
                        edtEmailId.getText().toString().trim()
                    ) && !Utils.checkEmailPattern(
                        edtEmailId.getText().toString().trim()
                    )
                ) {
                    edtEmailId.error = "" + context.getString(R.string.please_enter_valid_email)
                    edtFocus = edtEmailId
                } else if (!TextUtils.isEmpty(
                        edtEmailIdRelative.getText().toString().trim()
                    ) && !Utils.checkEmailPattern(
                        edtEmailIdRelative.getText().toString().trim()
                    )
                ) {
                    edtEmailIdRelative.error =
                        "" + context.getString(R.string.please_enter_valid_email)
                    edtFocus = edtEmailIdRelative
                } else if (edtDisabilityPercentage.isShown() && TextUtils.isEmpty(
                        edtDisabilityPercentage.getText().toString().trim()
                    )
                ) {
                    // isShown depends on the disability listener, so the percentage is required
                    // only while a disability box is checked.
                    edtFocus = edtDisabilityPercentage
                    edtFocus!!.error =
                        "" + context.getString(R.string.please_enter_disability_percentage)
                } else if (edtOtherDisability.isShown() && TextUtils.isEmpty(
                        edtOtherDisability.getText().toString().trim()
                    )
                ) {
                    edtFocus = edtOtherDisability
                    edtFocus!!.error =
                        "" + context.getString(R.string.please_enter_disability)
                }
                if (edtFocus != null) {
                    edtFocus!!.requestFocus()
                    return false
                }
                return true
            }
    }

    /**
     * Holder for the relative's details and relation choice. Which relation buttons are visible
     * depends on the gender chosen on the applicant screen.
     */
    class IncludeLayoutScreen04(val context: Context) {
        @BindView(R.id.radioCitizenFather)
        lateinit var radioCitizenFather: RadioButton
        @BindView(R.id.radioCitizenMother)
        lateinit var radioCitizenMother: RadioButton
        @BindView(R.id.radioCitizenGuru)
        lateinit var radioCitizenGuru: RadioButton
        @BindView(R.id.radioCitizenHusband)
        lateinit var radioCitizenHusband: RadioButton
        @BindView(R.id.radioCitizenWife)
        lateinit var radioCitizenWife: RadioButton
        @BindView(R.id.radioLegalGuardian)
        lateinit var radioLegalGuardian: RadioButton
        @BindView(R.id.edtNameOfRelativeOfApplicant)
        lateinit var edtNameOfRelativeOfApplicant: EditText
        @BindView(R.id.edtNameOfRelativeOfApplicantInRegional)
        lateinit var edtNameOfRelativeOfApplicantInRegional: EditText
        @BindView(R.id.edtSurNameOfRelativeOfApplicant)
        lateinit var edtSurNameOfRelativeOfApplicant: EditText
        @BindView(R.id.edtSurNameOfRelativeOfApplicantInRegional)
        lateinit var edtSurNameOfRelativeOfApplicantInRegional: EditText
        @BindView(R.id.radioRelationType)
        lateinit var radioRelationType: RadioGroup
        /**
         * Requires the relative's name and its regional form, and the regional surname when a
         * surname is typed. It also requires a checked relation; radioRelationType returns -1 from
         * checkedRadioButtonId when none is checked.
         */
        val isValid: Boolean get()
            {
                if (TextUtils.isEmpty(edtNameOfRelativeOfApplicant.getText().toString().trim())) {
                    edtNameOfRelativeOfApplicant.error =
                        "" + context.getString(R.string.please_enter_name_of_relative)
                    edtNameOfRelativeOfApplicant.requestFocus()
                    return false
                } else if(TextUtils.isEmpty(edtNameOfRelativeOfApplicantInRegional.getText().toString().trim())){
                    (context as BaseActivity).showToastMessage(
                        context.getString(R.string.please_click_on_in_regional_box)
                    )
                    return false
                }
                else if (!TextUtils.isEmpty(
                        edtSurNameOfRelativeOfApplicant.getText().toString().trim()
                    ) && TextUtils.isEmpty(
                        edtSurNameOfRelativeOfApplicantInRegional.getText().toString().trim()
                    )
                ) {
                    (context as BaseActivity).showToastMessage(
                        context.getString(R.string.please_click_on_in_regional_box)
                    )
                    return false
                }


                else if (radioRelationType.checkedRadioButtonId == -1) {
                    (context as BaseActivity).showToastMessage(
                        context.getString(R.string.please_click_on_relType)
                    )
                    return false
                }
                return true
            }
    }

    /**
     * Holder for the current address screen, its address proof image and the family member details
     * used by submitForm.
     */
    class IncludeLayoutScreen05(val context: Context) {
        var proofBase64: String? = null
        var filePathView: TextView? = null

        @BindView(R.id.spinnerState)
        lateinit var spinnerState: AppCompatSpinner
        @BindView(R.id.spinnerDistrict)
        lateinit var spinnerDistrict: AppCompatSpinner
        @BindView(R.id.spinnerAssembly)
        lateinit var spinnerAssembly: AppCompatSpinner
        @BindView(R.id.spinnerSection)
        lateinit var spinnerSection: AppCompatSpinner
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
        @BindView(R.id.edtPincode)
        lateinit var edtPincode: EditText
        @BindView(R.id.edtTehsilTaluqaMandal)
        lateinit var edtTehsilTaluqaMandal: EditText
        @BindView(R.id.edtTehsilTaluqaMandalRegional)
        lateinit var edtTehsilTaluqaMandalRegional: EditText
        @BindView(R.id.edtPostOffice)
        lateinit var edtPostOffice: EditText
        @BindView(R.id.edtPostOfficeInRegional)
        lateinit var edtPostOfficeInRegional: EditText
        @BindView(R.id.radioRelationTypeFamilyMember)
        lateinit var radioRelationTypeFamilyMember: RadioGroup
        @BindView(R.id.radioCitizenFather)
        lateinit var radioCitizenFather: RadioButton
        @BindView(R.id.radioCitizenMother)
        lateinit var radioCitizenMother: RadioButton
        @BindView(R.id.radioCitizenGuru)
        lateinit var radioCitizenGuru: RadioButton
        @BindView(R.id.radioCitizenHusband)
        lateinit var radioCitizenHusband: RadioButton
        @BindView(R.id.radioCitizenWife)
        lateinit var radioCitizenWife: RadioButton
        @BindView(R.id.radioLegalGuardian)
        lateinit var radioLegalGuardian: RadioButton
        @BindView(R.id.addressProofView)
        lateinit var addressProofView: LinearLayout
        @BindView(R.id.tvAddressProofFilePath)
        lateinit var tvAddressProofFilePath: TextView
        @BindView(R.id.addressImageVisibility)
        lateinit var addressImageVisibility: LinearLayout
        @BindView(R.id.imageAddressPhotograph)
        lateinit var imageAddressPhotograph: ImageView
        @BindView(R.id.spinnerAddressDocument)
        lateinit var spinnerAddressDocument: AppCompatSpinner
        @BindView(R.id.tvOtherDocumentAddress)
        lateinit var tvOtherDocumentAddress: TextView
        @BindView(R.id.edtOtherDocumentAddress)
        lateinit var edtOtherDocumentAddress: EditText
        @BindView(R.id.iv_syncSection)
        lateinit var iv_syncSection: ImageView
        @BindView(R.id.tv_preview_addr)
        lateinit var tvPreviewAddr: TextView
        @BindView(R.id.edtNameOfFamilyMember)
        lateinit var edtNameOfFamilyMember: EditText
        @BindView(R.id.edtEpicOfRelativeOfApplicant)
        lateinit var edtEpicOfRelativeOfApplicant: EditText
        @BindView(R.id.tvCoreDocInfo)
        lateinit var tvCoreDocInfo: TextView
        @BindView(R.id.tvAttachAddressDocLabel)
        lateinit var tvAttachAddressDocLabel: TextView


        /**
         * Checks presence first, each English field followed by its regional form, then the
         * pincode, the tehsil and the address proof. Only after that come the character patterns,
         * so an empty field is reported before a malformed one.
         */
        fun isValid(): Boolean {

            if (TextUtils.isEmpty(edtHouseNo.getText().toString().trim())) {
                edtHouseNo.error = "" + context.getString(R.string.please_enter_house_no)
                edtHouseNo.requestFocus()
                return false
            } else if (TextUtils.isEmpty(edtHouseNoInRegional.getText().toString().trim())) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            }

            else if (TextUtils.isEmpty(edtStreetAreaLocality.getText().toString().trim())) {
                edtStreetAreaLocality.error =
                    "" + context.getString(R.string.please_enter_locality)
                edtStreetAreaLocality.requestFocus()
                return false
            } else if (TextUtils.isEmpty(edtStreetAreaLocalityInRegional.getText().toString().trim())) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            }

            else if (TextUtils.isEmpty(edtTownVillage.getText().toString().trim())) {
                edtTownVillage.error = "" + context.getString(R.string.please_enter_town_village)
                edtTownVillage.requestFocus()
                return false
            } else if (TextUtils.isEmpty(edtTownVillageInRegional.getText().toString().trim())) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            }

            else if (TextUtils.isEmpty(edtPostOffice.getText().toString().trim())) {
                edtPostOffice.error = "" + context.getString(R.string.please_enter_post_office)
                edtPostOffice.requestFocus()
                return false
            } else if (TextUtils.isEmpty(edtPostOfficeInRegional.getText().toString().trim())) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            }


            else if (TextUtils.isEmpty(edtPincode.getText().toString().trim())) {
                edtPincode.error = "" + context.getString(R.string.please_enter_pincode)
                edtPincode.requestFocus()
                return false
            } else if (edtPincode.getText().toString().trim().length != 6 || edtPincode.getText().toString().trim().startsWith("0")
            ) {
                // Reached when the pincode is not exactly six characters or starts with 0, so
                // "012345" and "56001" both fail.
                edtPincode.error = "" + context.getString(R.string.please_enter_valid_pincode)
                edtPincode.requestFocus()
                return false
            }

            else if (TextUtils.isEmpty(edtTehsilTaluqaMandal.getText().toString().trim())) {
                edtTehsilTaluqaMandal.error =
                    "" + context.getString(R.string.please_enter_tehsil_valid)
                edtTehsilTaluqaMandal.requestFocus()
                return false
            } else if (TextUtils.isEmpty(edtTehsilTaluqaMandalRegional.getText().toString().trim())) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            }

            // Proof for Address
            else if (spinnerAddressDocument.getSelectedItemPosition() <= 0) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_address_proof))
                // Position 0 of the document spinner is not an accepted proof type.
                return false
            } else if (TextUtils.isEmpty(proofBase64)) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_addressdoc))
                return false
            } else if (edtOtherDocumentAddress.isShown() && TextUtils.isEmpty(edtOtherDocumentAddress.text.toString().trim())) {
                edtOtherDocumentAddress.error = context.getString(R.string.please_type_addressdoc)
                edtOtherDocumentAddress.requestFocus()
                return false
            }




            //Check for valid pattern
            // HouseNo
            else if (!FormValidations.checkHouseNoPattern(edtHouseNo.getText().toString().trim())) {
                edtHouseNo.error = "" + context.getString(R.string.please_enter_house_no_valid)
                edtHouseNo.requestFocus()
                return false
            } else if (!FormValidations.checkHouseNoInRegionalPattern(edtHouseNoInRegional.getText().toString().trim())) {
                edtHouseNoInRegional.error = "" +
                        context.getString(R.string.please_click_on_in_regional_box_valid)
                edtHouseNoInRegional.requestFocus()
                return false
            }

            //Street and Area
            else if (!FormValidations.checkStreetAreaPattern(edtStreetAreaLocality.getText().toString().trim())) {
                edtStreetAreaLocality.error = "" +
                        context.getString(R.string.please_enter_locality_valid)
                edtStreetAreaLocality.requestFocus()
                return false
            } else if (!FormValidations.checkStreetAreaInRegionalPattern(edtStreetAreaLocalityInRegional.getText().toString().trim())) {
                edtStreetAreaLocalityInRegional.error = "" +
                        context.getString(R.string.please_click_on_in_regional_box_valid)
                edtStreetAreaLocalityInRegional.requestFocus()
                return false
            }

            //Village
            else if (!FormValidations.checkVillagePattern(edtTownVillage.getText().toString().trim())) {
                edtTownVillage.error = "" +
                        context.getString(R.string.please_enter_town_village_valid)
                edtTownVillage.requestFocus()
                return false
            } else if (!FormValidations.checkVillageInRegionalPattern(edtTownVillageInRegional.getText().toString().trim())) {
                edtTownVillageInRegional.error = "" +
                        context.getString(R.string.please_click_on_in_regional_box_valid)
                edtTownVillageInRegional.requestFocus()
                return false
            }


            //Post
            else if (!FormValidations.checkPostOfficePattern(edtPostOffice.getText().toString().trim())) {
                edtPostOffice.error = "" +
                        context.getString(R.string.please_enter_post_office_valid)
                edtPostOffice.requestFocus()
                return false
            } else if (!FormValidations.checkPostOfficeInRegionalPattern(edtPostOfficeInRegional.getText().toString().trim())) {
                edtPostOfficeInRegional.error = "" +
                        context.getString(R.string.please_click_on_in_regional_box_valid)
                edtPostOfficeInRegional.requestFocus()
                return false
            }

            //Tehsil
            else if (!FormValidations.checkVillagePattern(edtTehsilTaluqaMandal.getText().toString().trim())) {
                // The tehsil fields are checked with the village patterns, both English and
                // regional.
                edtTehsilTaluqaMandal.error = "" +
                        context.getString(R.string.please_enter_tehsil_valid)
                edtTehsilTaluqaMandal.requestFocus()
                return false
            } else if (!FormValidations.checkVillageInRegionalPattern(edtTehsilTaluqaMandalRegional.getText().toString().trim())) {
                edtTehsilTaluqaMandalRegional.error = "" +
                        context.getString(R.string.please_click_on_in_regional_box_valid)
                edtTehsilTaluqaMandalRegional.requestFocus()
                return false
            }
            return true
                }
    }

    /**
     * Holder for the declaration screen: birth village, state and district, residence date,
     * declarant name, place and the other age document.
     */
    class IncludeLayoutScreen06(val context: Context) {


        @BindView(R.id.edtDeclarationVillage)
        lateinit var edtDeclarationVillage: EditText
        @BindView(R.id.spinnerState)
        lateinit var spinnerState: AppCompatSpinner
        @BindView(R.id.spinnerDistrict)
        lateinit var spinnerDistrict: AppCompatSpinner
        @BindView(R.id.edtResidingAtTheAddress)
        lateinit var edtResidingAtTheAddress: EditText
        @BindView(R.id.edtMyPlace)
        lateinit var edtMyPlace: EditText
        @BindView(R.id.edtDate)
        lateinit var edtDate: TextView
        @BindView(R.id.tvDeclarationText)
        lateinit var declarationText: TextView
        @BindView(R.id.edtName)
        lateinit var edtName: EditText
        @BindView(R.id.checkOtherAgeProof)
        lateinit var checkOtherAgeProof: CheckBox
        @BindView(R.id.edtDeclarationAgeDoc)
        lateinit var edtDeclarationAgeDoc: EditText

        /**
         * Requires the birth village, the residence date, the declarant name and the place. It
         * then rejects position 0, the placeholder, on the state and district spinners filled by
         * setupStateSpinner and setDistrictSpinner.
         */
        val isValid: Boolean get()
            {
                if (TextUtils.isEmpty(edtDeclarationVillage.getText().toString().trim())) {
                    edtDeclarationVillage.error = context.getString(R.string.please_enter_permanent_village)
                    edtDeclarationVillage.requestFocus()
                    return false
                }
                else if (TextUtils.isEmpty(edtResidingAtTheAddress.getText().toString().trim())){
                    (context as BaseActivity).showCustomToast(
                        ""+context.getString(R.string.please_enter_residing_date))
                    edtResidingAtTheAddress.requestFocus()
                    return false
                } else if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
                    edtName.error = context.getString(R.string.please_enter_name)
                    edtName.requestFocus()
                    return false
                }else if (TextUtils.isEmpty(edtMyPlace.getText().toString().trim())) {
                    edtMyPlace.error = context.getString(R.string.please_enter_my_place)
                    edtMyPlace.requestFocus()
                    return false
                } else if(spinnerState.selectedItemPosition == 0) {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_state))
                    return false
                } else if(spinnerDistrict.selectedItemPosition == 0) {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_district))
                    return false
                }
                return true
            }
    }
}

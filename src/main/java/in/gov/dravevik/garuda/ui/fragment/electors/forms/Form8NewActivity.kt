package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import butterknife.BindView
import butterknife.Unbinder
import com.dravevik.citizen.offline.db.DBClient
import com.dravevik.citizen.offline.db.TAc
import com.dravevik.citizen.offline.db.TDistrict
import com.dravevik.citizen.offline.db.TSection
import com.dravevik.citizen.offline.db.TState
import com.github.drjacky.imagepicker.ImagePicker
import com.google.firebase.analytics.FirebaseAnalytics
import id.zelory.compressor.Compressor
import `in`.gov.dravevik.garuda.BaseActivity
import `in`.gov.dravevik.garuda.R
import `in`.gov.dravevik.garuda.dataRepository.dataaAccess.FormResponseDAO
import `in`.gov.dravevik.garuda.model.formsModel.ElectoralDetail
import `in`.gov.dravevik.garuda.model.formsModel.ElectroleSearchUpdate
import `in`.gov.dravevik.garuda.model.userModel.CdacUserModel
import `in`.gov.dravevik.garuda.ui.fragment.electors.checklist.BaseLocationActivity
import `in`.gov.dravevik.garuda.utility.PictureHelper
import `in`.gov.dravevik.garuda.utility.Utils
import `in`.gov.dravevik.garuda.utility.customTimer.CustomRunnable
import retrofit2.Callback
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

open class Form8NewActivity : BaseLocationActivity(), OnTimerTextChangeListener,
    Callback<ElectroleSearchUpdate> {
    var isFirstScreen = true
    var calendar: Calendar = Calendar.getInstance()

    var currentScreen = -1

    class IncludeLayoutScreen2(val context: Context) {
        @BindView(R.id.radioGroupForm8Type)
        lateinit var radioGroupForm8Type:RadioGroup

        @BindView(R.id.radioButton8_1)
        lateinit var radioButton8_1:RadioButton

        @BindView(R.id.radioButton8_2)
        lateinit var radioButton8_2:RadioButton

        @BindView(R.id.radioButton8_3)
        lateinit var radioButton8_3:RadioButton

        @BindView(R.id.radioButton8_4)
        lateinit var radioButton8_4:RadioButton


        /**
         * Screen 2 never blocks moving on.
         */
        val isValid: Boolean
            get() {
                return true
            }
    }

    lateinit var screen0: IncludeLayoutScreen0
    lateinit var screen4: IncludeLayoutScreen4
    lateinit var layoutScreen2: IncludeLayoutScreen2
    lateinit var layoutScreen8: IncludeLayoutScreen8

    class IncludeLayoutScreen8(val context: Context) {
        @BindView(R.id.edtDate)
        lateinit var edtDate:TextView

        @BindView(R.id.edtName)
        lateinit var edtName:EditText

        @BindView(R.id.edtMyPlace)
        lateinit var edtMyPlace:EditText

        /**
         * Name is checked before place, and checking stops at the first empty one, so only one
         * field is flagged and focused at a time. Input made only of spaces counts as empty.
         */
        val isValid: Boolean
            get() {
                // Both failing branches assign this before requestFocus; the passing branch
                // returns first.
                lateinit var view: View
                if (TextUtils.isEmpty(edtName.text.toString().trim())) {
                    edtName.error = context.getString(R.string.please_enter_name)
                    view = edtName
                } else {
                    if (TextUtils.isEmpty(edtMyPlace.text.toString().trim())) {
                        edtMyPlace.error = context.getString(R.string.please_enter_my_place)
                        view = edtMyPlace
                    } else return true
                }
                view.requestFocus()
                return false
            }
    }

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

    lateinit var handler: Handler
    lateinit var customTimer: CustomRunnable
    lateinit var formParams: HashMap<String, Any>
    lateinit var formResponseDao: FormResponseDAO
    lateinit var analytics: FirebaseAnalytics

    @BindView(R.id.tvNext)
    lateinit var tvNext: TextView

    lateinit var fadeAnimation: Animation

    @BindView(R.id.viewFlipper)
    lateinit var viewFlipper: ViewFlipper

    lateinit var unbinder: Unbinder

    @BindView(R.id.ivBackward)
    lateinit var ivBackward: ImageView

    lateinit var userModel: CdacUserModel


    lateinit var addressDocumentList: ArrayList<String?>
    lateinit var ageDocumentList: ArrayList<String?>


    var imageUri: Uri? = null
    var imagePath = ""
    lateinit var pageTitle: TextView

    lateinit var aadhaarDisclaimerPopup: PopupWindow

    /**
     * These fields are shared by every instance of the activity and last for the whole process;
     * nothing here resets them when the activity finishes.
     */
    companion object {
        lateinit var sections: ArrayList<TSection>
        var electoralDetail: ElectoralDetail? = null

        var fatherNameFlag = false
        var formTypeFlag = false
        var formTypeElZlFlag = false
        var dateFlag = false
        var firstCheckFlag = false
        var secondCheckFlag = false
        var thirdCheckFlag = false
        var fourthCheckFlag = false
        var fifthCheckFlag = false

        fun dismissPopup2(popupWindow: PopupWindow, imgView: View) {
            popupWindow.dismiss()
        }

        /**
         * The context must be a BaseActivity, or the cast throws after the dialog is already
         * dismissed.
         */
        fun dismissDialogAndExit(alerDialog: Dialog, mContextOfAppCompactActivity: Context, view: View) {
            alerDialog.dismiss()
            (mContextOfAppCompactActivity as BaseActivity).finish()
        }
    }

    /**
     * DatePickerDialog passes a zero-based month, the same base as Calendar.MONTH, so it is stored
     * without adjustment before the date field is refreshed.
     */
    var dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        updateDobField()
    }

    fun pickImage(flag:Boolean) {
        if (flag) {
            ImagePicker.with(this).crop().cropFreeStyle().maxResultSize(1920, 1080, true)
                .createIntentFromDialog { addressImageLauncher.launch(it) }
        } else {
            ImagePicker.with(this).crop().cropFreeStyle().maxResultSize(1920, 1080, true)
                .createIntentFromDialog { guruImageLauncher.launch(it) }
        }
    }

    fun launchDisabilityImagePicker() {
        ImagePicker.with(this).crop().cropFreeStyle().maxResultSize(1920, 1080, true)
            .createIntentFromDialog { activityResultLauncher.launch(it) }
    }

    fun launchFirImagePicker() {
        ImagePicker.with(this).crop().cropFreeStyle().maxResultSize(1920, 1080, true)
            .createIntentFromDialog { firImageLauncher.launch(it) }
    }

    var stateCode = "U05"
    var pcCode = "40"
    var acCode = ""
    /**
     * Launchers are registered in property initializers, so they exist before the activity starts,
     * as registerForActivityResult requires.
     */
    var guruImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // A RESULT_OK reply is expected to carry an Intent; a null one throws here.
                imageUri = result.data!!.data

                val fileOfImage = File(Utils.getRealPathFromURI(imageUri, context()))

                imagePath = fileOfImage.absolutePath
                if (layoutScreen5.headingView != null) {
                    layoutScreen5.headingView.setVisibility(View.VISIBLE)
                    // The name is cut at the last slash and keeps it: "/storage/x/img.jpg" shows
                    // as "/img.jpg".
                    layoutScreen5.headingView.setText(imagePath.substring(imagePath.lastIndexOf("/")))
                }
                // Unlike the address, FIR and disability images, this one is not compressed or
                // converted to Base64 here; it goes to handlePickedFile as picked.
                handlePickedFile(imagePath, fileOfImage)
            }
        }
    var addressImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                imageUri = result.data!!.data

                val fileOfImage = File(Utils.getRealPathFromURI(imageUri, context()))

                imagePath = fileOfImage.absolutePath
                if (layoutScreen3.messageView != null) {
                    layoutScreen3.messageView.setVisibility(View.VISIBLE)
                    layoutScreen3.messageView.setText(imagePath.substring(imagePath.lastIndexOf("/")))
                }

                // The compressed copy, not the picked original, becomes the stored Base64 string.
                // The preview is decoded back from that same string and sampled to 100x100, so it
                // shows exactly the stored data.
                try {
                    val convFile = Compressor(this).compressToFile(fileOfImage)
                    val imName = convFile
                    layoutScreen3.addressDocument=Utils.convertToBase64(Utils.loadFile(imName, layoutScreen3.messageView))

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
    var firImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                imageUri = result.data!!.data

                val fileOfImage = File(Utils.getRealPathFromURI(imageUri, context()))

                imagePath = fileOfImage.absolutePath
                if (layoutScreen6.tvFileName != null) {
                    layoutScreen6.tvFileName.setVisibility(View.VISIBLE)
                    layoutScreen6.tvFileName.setText(imagePath.substring(imagePath.lastIndexOf("/")))
                }

                try {
                    val convFile = Compressor(this).compressToFile(fileOfImage)
                    val imName = convFile
                    layoutScreen6.firProofPath = Utils.convertToBase64(Utils.loadFile(imName, layoutScreen6.tvFileName))
                    layoutScreen6.firImageVisibility.setVisibility(View.VISIBLE)
                    val base64BitmapDisabilityImage = Utils.convertBase64ToBitmap(layoutScreen6.firProofPath)
                    layoutScreen6.imageFirPhotograph.setImageBitmap(
                        PictureHelper.decodeSampledBitmapFromResource(base64BitmapDisabilityImage, 100, 100)
                    )
                } catch (e: IOException) {
                    // On failure firProofPath keeps its earlier value, and only the file name
                    // shown above reflects the new pick.
                    e.printStackTrace()
                }

            }
        }
    var activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                imageUri = result.data!!.data
                // Here the file comes straight from the Uri's own path rather than through
                // Utils.getRealPathFromURI, so this relies on that path pointing to a readable
                // file.
                val f = File(imageUri!!.getPath())
                imagePath = f.absolutePath.toString()

                if (layoutScreen7.tvFileName != null) {
                    layoutScreen7.tvFileName.visibility = View.VISIBLE
                    layoutScreen7.tvFileName.text = imagePath.substring(imagePath.lastIndexOf("/"))
                }
                try {
                    val convFile = Compressor(this).compressToFile(f)
                    val imName = convFile
                    layoutScreen7.disabilityProofPath = Utils.convertToBase64(Utils.loadFile(imName, layoutScreen7.tvFileName))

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

    var dobText = ""

    val states: MutableList<TState> = ArrayList()
    val districts: MutableList<TDistrict> = ArrayList()
    val assemblies: MutableList<TAc> = ArrayList()

    fun loadAssembliesByState(stateCode: String?) {
        assemblies.clear()
        // The blank TAc is added before the query results, so it always sits at index 0, and each
        // real assembly moves one place down. If the state has no assemblies, the spinner holds
        // only this entry.
        assemblies.add(TAc())
        assemblies.addAll(
            DBClient.getInstance(applicationContext).appDatabase.masterDAO()
                .getAcsByState(stateCode)
        )
        // The "-1" code marks the placeholder as "nothing chosen".
        assemblies[0].ac_code = "-1"
        assemblies[0].ac_name = "Select Assembly Constituency"
        val adapter = ArrayAdapter(this, R.layout.spinner_item, assemblies)
        adapter.setDropDownViewResource(R.layout.spinner_item)
        layoutScreen3.spinnerAssembly.adapter = adapter
        // The user's assembly number is compared as text with each code, ignoring case. The loop
        // does not break, so the last match wins; with no match the spinner stays on the
        // placeholder at index 0.
        for (i in assemblies.indices) {
            if ("${userModel.getaCNO()}".equals(assemblies[i].ac_code, ignoreCase = true)) {
                layoutScreen3.spinnerAssembly.setSelection(i)
            }
        }
    }

    var language = "RS"

    var selectedDistrict: String? = ""
    val checkChangeListener: CompoundButton.OnCheckedChangeListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // This is recomputed from all four buttons, so one listener can serve each of them and
            // gives the same result whichever one fired. Any disability type shows the percentage
            // field; only "other" also shows the free-text field.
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

    private fun onGuruCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        layoutScreen5.radioCitizenGuru.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    // A checked box disables and clears the Aadhaar number entry
    private fun onAadhaarCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val edtAadhaar = layoutScreen1.edtAadhaar
        if (isChecked) {
            edtAadhaar.setTextColor(resources.getColor(R.color.lightGrey))
            layoutScreen1.edtAadhaar.setText("")
            layoutScreen1.btnAadhaarVerify.visibility = View.GONE
        } else {
            // Unchecking re-enables the field and restores its colour, but the cleared number and
            // the hidden verify button are not brought back.
            edtAadhaar.setTextColor(resources.getColor(R.color.black))
        }
        layoutScreen1.edtAadhaar.isEnabled = !isChecked
    }

    /**
     * All three FIR attachment views follow the box together, so unchecking hides an already
     * chosen image without clearing firProofPath.
     */
    private fun onFirCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        layoutScreen6.tvAttachFirCopy.visibility = if (isChecked) View.VISIBLE else View.GONE
        layoutScreen6.firAttachVisibility.visibility = if (isChecked) View.VISIBLE else View.GONE
        layoutScreen6.firImageVisibility.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    private fun dismissPopupAndFinish(popupWindow: PopupWindow, view: View) {
        popupWindow.dismiss()
        finish()
    }

    /**
     * The popup is dismissed before the fields are cleared.
     */
    private fun onClearClicked(view: View) {
        aadhaarDisclaimerPopup.dismiss()
        clearAll()
    }

    /**
     * clearAll runs in both branches, so the entries are cleared even when the network check fails
     * and nothing is submitted.
     */
    private fun onSubmitClicked(view: View) {
        aadhaarDisclaimerPopup.dismiss()
        if (Utils.isNetworkAvailable(context())) {
            submitForm()
        } else {
            showMessage("" + getString(R.string.check_network))
        }
        clearAll()
    }
}

/*
 * Runs a two-screen form flow. The first screen shows a voter's roll record passed in the
 * launching intent. The second collects the applicant's names, contact details, place, and either
 * an Aadhaar number or a picked document image. A ViewFlipper switches between the screens, while
 * currentStep and the Next button's label track when the Done state is reached. Done on a valid
 * second screen opens a full-screen preview; confirming it builds a NewForm6BRequest, posts it as
 * JSON with the user's codes and token, then records the outcome in the local database, a server
 * log and Firebase. The activity is also the callback for an Aadhaar verification response, whose
 * result it stores in the Aadhaar field's tag for the preview, and a timer listener that closes
 * the preview when its countdown ends.
 */
package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.app.Activity
import android.content.Context
import android.content.Intent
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
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatSpinner
import androidx.cardview.widget.CardView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnFocusChange
import butterknife.Unbinder
import butterknife.internal.Utils as ButterKnifeUtils

import com.github.drjacky.imagepicker.ImagePicker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.GsonBuilder

import id.zelory.compressor.Compressor

import `in`.gov.dravevik.garuda.BaseActivity
import `in`.gov.dravevik.garuda.R
import `in`.gov.dravevik.garuda.dataRepository.ApiClientForms
import `in`.gov.dravevik.garuda.dataRepository.RestClientForms
import `in`.gov.dravevik.garuda.dataRepository.serverPackage.FormsMethod
import `in`.gov.dravevik.garuda.model.formsModel.ElectoralDetail
import `in`.gov.dravevik.garuda.model.formsModel.ElectroleSearchUpdate
import `in`.gov.dravevik.garuda.model.formsModel.NewForm6BRequest
import `in`.gov.dravevik.garuda.model.formsModel.voterRegistrationEntity.NewVoterRegistrationResponse
import `in`.gov.dravevik.garuda.model.userModel.CdacUserModel
import `in`.gov.dravevik.garuda.service.ElectorsRoomDatabase
import `in`.gov.dravevik.garuda.ui.fragment.electors.checklist.BaseLocationActivity
import `in`.gov.dravevik.garuda.utility.CallbackWithRetry
import `in`.gov.dravevik.garuda.utility.FirebaseLogger
import `in`.gov.dravevik.garuda.utility.PictureHelper
import `in`.gov.dravevik.garuda.utility.PreferenceHelper
import `in`.gov.dravevik.garuda.utility.Utils
import `in`.gov.dravevik.garuda.utility.VerhoeffValidator
import `in`.gov.dravevik.garuda.utility.customTimer.CustomRunnable

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Form6BNewActivity : BaseLocationActivity(), OnTimerTextChangeListener,
    Callback<ElectroleSearchUpdate> {

    /**
     * Holds the binding of the activity's own annotated views made in onCreate; onDestroy releases
     * it through unbind.
     */
    var unbinder: Unbinder? = null
    /**
     * Created in onCreate with the no-argument constructor, so it posts to the main thread's
     * looper; onTimerStart queues the countdown on it and clearAll empties it.
     */
    var handler: Handler? = null
    /**
     * Counts screens reached rather than the displayed index, because onCreate raises it to 1
     * before any screen change. With a two-child flipper it goes 0, then 1 in onCreate, then 2
     * after Next on screen one; 2 equals childCount, so the label turns to done.
     */
    private var currentStep = 0
    /**
     * Countdown built in onTimerStart; it reports back through onTimerTextChange and
     * onTimerComplete on this activity.
     */
    var timerRunnable: CustomRunnable? = null
    /**
     * Points at the preview popup's timer label once showPreviewPopup has run; while it is null
     * the timer callbacks skip the label.
     */
    var timerText: TextView? = null
    /**
     * Set from the base activity's user details in onCreate after the record is shown. Its state,
     * AC, part and district codes and access token feed submitForm, so a submission needs onCreate
     * to have finished.
     */
    var cdacUser: CdacUserModel? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics
    var extraText: String = ""

    /**
     * Constructor looks up each required view under source by id and stores it in the screen-one
     * holder. ButterKnife's required lookup throws if a view is missing or has another type, so
     * the layout must contain every id listed.
     */
    class IncludeLayoutScreen1_ViewBinding @UiThread constructor(
        target: IncludeLayoutScreen1,
        source: View
    ) : Unbinder {
        /**
         * Reset to null by unbind; a second unbind finds it null and throws.
         */
        private var target: Form6BNewActivity.IncludeLayoutScreen1? = null

        init {
            this.target = target
            target.lin_district =
                ButterKnifeUtils.findRequiredViewAsType<LinearLayout>(source, R.id.lin_district, "field 'lin_district'", LinearLayout::class.java)
            target.mStateName =
                ButterKnifeUtils.findRequiredViewAsType<TextView>(source, R.id.tv_state, "field 'mStateName'", TextView::class.java)
            target.mDistrictName =
                ButterKnifeUtils.findRequiredViewAsType<TextView>(source, R.id.tv_district, "field 'mDistrictName'", TextView::class.java)
            target.mAssemblyConstituency = ButterKnifeUtils.findRequiredViewAsType<TextView>(
                source,
                R.id.tv_assembly_constituency,
                "field 'mAssemblyConstituency'",
                TextView::class.java
            )
            target.mParliamentaryConstituency = ButterKnifeUtils.findRequiredViewAsType<TextView>(
                source,
                R.id.tv_parliamentary_constituency,
                "field 'mParliamentaryConstituency'",
                TextView::class.java
            )
            target.mVoterName =
                ButterKnifeUtils.findRequiredViewAsType<TextView>(source, R.id.tv_name, "field 'mVoterName'", TextView::class.java)
            target.mGender =
                ButterKnifeUtils.findRequiredViewAsType<TextView>(source, R.id.tv_gender, "field 'mGender'", TextView::class.java)
            target.mEpicNo =
                ButterKnifeUtils.findRequiredViewAsType<TextView>(source, R.id.tv_epic_no, "field 'mEpicNo'", TextView::class.java)
            target.mFatherHusbandname = ButterKnifeUtils.findRequiredViewAsType<TextView>(
                source,
                R.id.tv_father_husband_name,
                "field 'mFatherHusbandname'",
                TextView::class.java
            )
            target.mSerialNo =
                ButterKnifeUtils.findRequiredViewAsType<TextView>(source, R.id.tv_serial_no, "field 'mSerialNo'", TextView::class.java)
            target.mPartNo =
                ButterKnifeUtils.findRequiredViewAsType<TextView>(source, R.id.tv_part_no, "field 'mPartNo'", TextView::class.java)
            target.mPartName =
                ButterKnifeUtils.findRequiredViewAsType<TextView>(source, R.id.tv_part_name, "field 'mPartName'", TextView::class.java)
            target.mPollingStation = ButterKnifeUtils.findRequiredViewAsType<TextView>(
                source,
                R.id.tv_polling_station,
                "field 'mPollingStation'",
                TextView::class.java
            )
            target.mPollingDate =
                ButterKnifeUtils.findRequiredViewAsType<TextView>(source, R.id.tv_polling_date, "field 'mPollingDate'", TextView::class.java)
            target.mLastUpdatedOn = ButterKnifeUtils.findRequiredViewAsType<TextView>(
                source,
                R.id.tv_last_updated_on,
                "field 'mLastUpdatedOn'",
                TextView::class.java
            )
            target.mDOB =
                ButterKnifeUtils.findRequiredViewAsType<TextView>(source, R.id.tv_dob, "field 'mDOB'", TextView::class.java)
            target.tvLocateOnMap =
                ButterKnifeUtils.findRequiredViewAsType<TextView>(source, R.id.tvLocateOnMap, "field 'tvLocateOnMap'", TextView::class.java)
            target.cardViewLocateOnMap =
                ButterKnifeUtils.findRequiredViewAsType<CardView>(source, R.id.cardViewLocateOnMap, "field 'cardViewLocateOnMap'", CardView::class.java)
            target.mineDocuments =
                ButterKnifeUtils.findRequiredViewAsType<ImageView>(source, R.id.mineDocuments, "field 'mineDocuments'", ImageView::class.java)
            target.mCaptureLayout =
                ButterKnifeUtils.findRequiredViewAsType<LinearLayout>(source, R.id.llCaptureLayout, "field 'mCaptureLayout'", LinearLayout::class.java)
            target.mCaptureLayout2 =
                ButterKnifeUtils.findRequiredViewAsType<LinearLayout>(source, R.id.llCaptureLayout2, "field 'mCaptureLayout2'", LinearLayout::class.java)
            target.ivVerified =
                ButterKnifeUtils.findRequiredViewAsType<ImageView>(source, R.id.ivVerified, "field 'ivVerified'", ImageView::class.java)
        }

        /**
         * Nulls every view reference in the holder so it no longer points at the layout. Can be
         * called only once: the second call throws IllegalStateException.
         */
        @CallSuper
        override fun unbind() {
            val target = target ?: throw IllegalStateException("Bindings already cleared.")
            this.target = null
            target.lin_district = null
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

    /**
     * Holder for the read-only first screen. ButterKnife.bind in onCreate attaches its views, and
     * populateVoterDetails then fills them from the roll record.
     */
    class IncludeLayoutScreen1(private val context: Context) {

        /**
         * Row hidden by populateVoterDetails when the record has no district name.
         */
        @BindView(R.id.lin_district)
        var lin_district: LinearLayout? = null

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

        /**
         * Screen one only displays the record, so this always returns true and Next from it always
         * advances.
         */
        fun isValid(): Boolean {
            return true
        }
    }

    /**
     * Binder for the screen-two holder, with the same pattern: required lookups in the
     * constructor, nulling in unbind, and an exception on a second unbind.
     */
    class IncludeLayoutScreen2_ViewBinding @UiThread constructor(
        target: IncludeLayoutScreen2,
        source: View
    ) : Unbinder {
        private var target: Form6BNewActivity.IncludeLayoutScreen2? = null

        init {
            this.target = target
            target.edtNameOfApplicant =
                ButterKnifeUtils.findRequiredViewAsType<EditText>(source, R.id.edtName, "field 'edtNameOfApplicant'", EditText::class.java)
            target.edtNameOfApplicantRegional =
                ButterKnifeUtils.findRequiredViewAsType<EditText>(source, R.id.edtNameRegional, "field 'edtNameOfApplicantRegional'", EditText::class.java)
            target.edtAc =
                ButterKnifeUtils.findRequiredViewAsType<EditText>(source, R.id.edtAc, "field 'edtAc'", EditText::class.java)
            target.edtEpicNo =
                ButterKnifeUtils.findRequiredViewAsType<EditText>(source, R.id.edtEpicNo, "field 'edtEpicNo'", EditText::class.java)
            target.edtAadhaar =
                ButterKnifeUtils.findRequiredViewAsType<EditText>(source, R.id.edtAadhaar, "field 'edtAadhaar'", EditText::class.java)
            target.checkAadhaar =
                ButterKnifeUtils.findRequiredViewAsType<CheckBox>(source, R.id.checkAadhaar, "field 'checkAadhaar'", CheckBox::class.java)
            target.edtMyPlace =
                ButterKnifeUtils.findRequiredViewAsType<EditText>(source, R.id.edtMyPlace, "field 'edtMyPlace'", EditText::class.java)
            target.edtDate =
                ButterKnifeUtils.findRequiredViewAsType<TextView>(source, R.id.edtDate, "field 'edtDate'", TextView::class.java)
            target.edtEmailId =
                ButterKnifeUtils.findRequiredViewAsType<EditText>(source, R.id.edtEmailId, "field 'edtEmailId'", EditText::class.java)
            target.edtMobileNumber =
                ButterKnifeUtils.findRequiredViewAsType<EditText>(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", EditText::class.java)
            target.docAttachVisibility = ButterKnifeUtils.findRequiredViewAsType<LinearLayout>(
                source,
                R.id.docAttachVisibility,
                "field 'docAttachVisibility'",
                LinearLayout::class.java
            )
            target.tvNoDocumentLabel = ButterKnifeUtils.findRequiredViewAsType<TextView>(
                source,
                R.id.tvNoDocumentLabel,
                "field 'tvNoDocumentLabel'",
                TextView::class.java
            )
            target.tvAttachDocumentLabel = ButterKnifeUtils.findRequiredViewAsType<TextView>(
                source,
                R.id.tvAttachDocumentLabel,
                "field 'tvAttachDocumentLabel'",
                TextView::class.java
            )
            target.spinner6BDocument = ButterKnifeUtils.findRequiredViewAsType<AppCompatSpinner>(
                source,
                R.id.spinner6BDocument,
                "field 'spinner6BDocument'",
                AppCompatSpinner::class.java
            )
            target.tvDocProofFilePath = ButterKnifeUtils.findRequiredViewAsType<TextView>(
                source,
                R.id.tvDocProofFilePath,
                "field 'tvDocProofFilePath'",
                TextView::class.java
            )
            target.docView =
                ButterKnifeUtils.findRequiredViewAsType<LinearLayout>(source, R.id.docView, "field 'docView'", LinearLayout::class.java)
            target.imageDocPhotograph =
                ButterKnifeUtils.findRequiredViewAsType<ImageView>(source, R.id.imageDocPhotograph, "field 'imageDocPhotograph'", ImageView::class.java)
            target.docImageVisibility = ButterKnifeUtils.findRequiredViewAsType<LinearLayout>(
                source,
                R.id.docImageVisibility,
                "field 'docImageVisibility'",
                LinearLayout::class.java
            )
            target.tvPreviewDoc =
                ButterKnifeUtils.findRequiredViewAsType<TextView>(source, R.id.tv_preview_doc, "field 'tvPreviewDoc'", TextView::class.java)
            target.btnAadhaarVerify =
                ButterKnifeUtils.findRequiredViewAsType<TextView>(source, R.id.btnAadhaarVerify, "field 'btnAadhaarVerify'", TextView::class.java)
        }

        /**
         * Clears every screen-two view reference; any later use of the holder's views then sees
         * null and skips or fails at the !! sites.
         */
        @CallSuper
        override fun unbind() {
            val target = target ?: throw IllegalStateException("Bindings already cleared.")
            this.target = null
            target.edtNameOfApplicant = null
            target.edtNameOfApplicantRegional = null
            target.edtAc = null
            target.edtEpicNo = null
            target.edtAadhaar = null
            target.checkAadhaar = null
            target.edtMyPlace = null
            target.edtDate = null
            target.edtEmailId = null
            target.edtMobileNumber = null
            target.docAttachVisibility = null
            target.tvNoDocumentLabel = null
            target.tvAttachDocumentLabel = null
            target.spinner6BDocument = null
            target.tvDocProofFilePath = null
            target.docView = null
            target.imageDocPhotograph = null
            target.docImageVisibility = null
            target.tvPreviewDoc = null
            target.btnAadhaarVerify = null
        }
    }

    /**
     * Holder for the second screen's inputs and the picked document. The context supplies error
     * strings and is cast to BaseLocationActivity and BaseActivity for toasts, so it has to be
     * such an activity or the casts in isValid throw.
     */
    class IncludeLayoutScreen2(private val context: Context) {

        @BindView(R.id.edtName)
        var edtNameOfApplicant: EditText? = null

        @BindView(R.id.edtNameRegional)
        var edtNameOfApplicantRegional: EditText? = null

        @BindView(R.id.edtAc)
        var edtAc: EditText? = null

        @BindView(R.id.edtEpicNo)
        var edtEpicNo: EditText? = null

        @BindView(R.id.edtAadhaar)
        var edtAadhaar: EditText? = null

        /**
         * Checked means no Aadhaar number is given and a document is attached instead; the
         * listener in onCreate toggles the document section and disables the Aadhaar field.
         */
        @BindView(R.id.checkAadhaar)
        var checkAadhaar: CheckBox? = null

        @BindView(R.id.edtMyPlace)
        var edtMyPlace: EditText? = null

        /**
         * Filled with the current date in onCreate; not checked by isValid.
         */
        @BindView(R.id.edtDate)
        var edtDate: TextView? = null

        @BindView(R.id.edtEmailId)
        var edtEmailId: EditText? = null

        @BindView(R.id.edtMobileNumber)
        var edtMobileNumber: EditText? = null

        @BindView(R.id.docAttachVisibility)
        var docAttachVisibility: LinearLayout? = null

        @BindView(R.id.tvNoDocumentLabel)
        var tvNoDocumentLabel: TextView? = null

        @BindView(R.id.tvAttachDocumentLabel)
        var tvAttachDocumentLabel: TextView? = null

        /**
         * Entries come from setupDocumentSpinner; isValid treats position 0 or below as nothing
         * chosen.
         */
        @BindView(R.id.spinner6BDocument)
        var spinner6BDocument: AppCompatSpinner? = null

        @BindView(R.id.tvDocProofFilePath)
        var tvDocProofFilePath: TextView? = null

        @BindView(R.id.docView)
        var docView: LinearLayout? = null

        @BindView(R.id.imageDocPhotograph)
        var imageDocPhotograph: ImageView? = null

        @BindView(R.id.docImageVisibility)
        var docImageVisibility: LinearLayout? = null

        @BindView(R.id.tv_preview_doc)
        var tvPreviewDoc: TextView? = null

        /**
         * Shown as a green tick by the Aadhaar text watcher once the number passes the Verhoeff
         * check. The verification response later swaps its background to a tick or cross and
         * disables it.
         */
        @BindView(R.id.btnAadhaarVerify)
        var btnAadhaarVerify: TextView? = null

        /**
         * Base64 text of the compressed picked document. It is null until a document is processed
         * and becomes an empty string when the Aadhaar box is unchecked. It is sent as the proof
         * attachment and decoded for both previews.
         */
        var docImageBase64: String? = null
        /**
         * Set to tvDocProofFilePath just before the picker opens and reset to null after
         * processing. A picker result therefore converts an image only when it was started from
         * the document row.
         */
        var docProofView: TextView? = null

        /**
         * Checks fields in a fixed order and stops at the first failure, putting an error and
         * focus on that field or showing a toast. The order is: English name, regional name, AC,
         * EPIC, then Aadhaar presence and checksum when the box is unchecked, or document type
         * when it is checked. After that come mobile, optional email, place, and finally the
         * attached image when the box is checked.
         */
        fun isValid(): Boolean {
            if (TextUtils.isEmpty(edtNameOfApplicant?.text.toString().trim { it <= ' ' })) {
                edtNameOfApplicant?.error = "" + context.getString(R.string.please_enter_name)
                edtNameOfApplicant?.requestFocus()
                return false
            } else if (TextUtils.isEmpty(
                    edtNameOfApplicantRegional?.text.toString().trim { it <= ' ' })
            ) {
                edtNameOfApplicantRegional?.error = "" + context.getString(R.string.please_enter_name)
                edtNameOfApplicantRegional?.requestFocus()
                return false
            } else if (TextUtils.isEmpty(edtAc?.text.toString().trim { it <= ' ' })) {
                edtAc?.error = "" + context.getString(R.string.enter_ac)
                edtAc?.requestFocus()
                return false
            } else if (TextUtils.isEmpty(edtEpicNo?.text.toString().trim { it <= ' ' })) {
                edtEpicNo?.error = "" + context.getString(R.string.please_enter_epic_no)
                edtEpicNo?.requestFocus()
                return false
            } else if (!checkAadhaar!!.isChecked && TextUtils.isEmpty(
                    edtAadhaar?.text.toString().trim { it <= ' ' })
            ) {
                edtAadhaar?.error = "" + context.getString(R.string.error_enter_aadhaar)
                edtAadhaar?.requestFocus()
                return false
            } else if (!checkAadhaar!!.isChecked && !VerhoeffValidator.validate(
                    edtAadhaar?.text.toString().trim { it <= ' ' })
            ) {
                edtAadhaar?.error = "" + context.getString(R.string.enter_valid_aadhaar)
                edtAadhaar?.requestFocus()
                return false
            } else if (checkAadhaar!!.isChecked && spinner6BDocument!!.selectedItemPosition <= 0) {
                (context as BaseLocationActivity).showCustomToast(
                    "" + context.getString(R.string.select_doc_electoral_roll)
                )
                return false
            } else if (TextUtils.isEmpty(edtMobileNumber!!.text.toString().trim { it <= ' ' })) {
                edtMobileNumber?.error =
                    "" + context.getString(R.string.please_enter_either_mobile_or_relative)
                edtMobileNumber?.requestFocus()
                return false
            } else if ((edtMobileNumber!!.text.toString()
                    .trim { it <= ' ' }.length > 0
                        ) && (edtMobileNumber!!.text.toString()
                    .trim { it <= ' ' }.length < 10)
            ) {
                edtMobileNumber?.error =
                    "" + context.getString(R.string.please_enter_either_mobile_or_relative)
                edtMobileNumber?.requestFocus()
                return false
            } else if ((edtMobileNumber!!.text.toString()
                    .trim { it <= ' ' }.length > 0
                        ) && !Utils.checkMobilePattern(
                    edtMobileNumber!!.text.toString().trim { it <= ' ' })
            ) {
                edtMobileNumber?.error = "" + context.getString(R.string.please_enter_valid_mobile)
                edtMobileNumber?.requestFocus()
                return false
            } else if (!TextUtils.isEmpty(edtEmailId!!.text.toString()
                    .trim { it <= ' ' }) && !Utils.checkEmailPattern(
                    edtEmailId!!.text.toString().trim { it <= ' ' })
            ) {
                edtEmailId?.error = "" + context.getString(R.string.please_enter_valid_email)
                edtEmailId?.requestFocus()
                return false
            } else if (TextUtils.isEmpty(edtMyPlace!!.text.toString().trim { it <= ' ' })) {
                edtMyPlace?.error = context.getString(R.string.please_enter_my_place)
                edtMyPlace?.requestFocus()
                return false
            } else if (checkAadhaar!!.isChecked && TextUtils.isEmpty(docImageBase64)) {
                (context as BaseActivity).showToastMessage(
                    "" + context.getString(R.string.upload_doc_for)
                )
                return false
            }

            return true
        }
    }

    /**
     * Roll record read from the intent bundle in onCreate. It is null if the bundle was absent;
     * populateVoterDetails then does nothing, while the name focus handler and the preview require
     * it.
     */
    private var electoralDetail_: ElectoralDetail? = null

    /**
     * Created in onCreate; lateinit, so touching it before onCreate throws.
     */
    lateinit var includeScreen1: IncludeLayoutScreen1

    /**
     * Created in onCreate alongside includeScreen1 and bound to screenLayout2.
     */
    lateinit var includeScreen2: IncludeLayoutScreen2

    /**
     * Absolute path of the last picked image, set in onImagePicked and used for its file-name
     * label.
     */
    var filePath: String? = null

    private var fileUri: Uri? = null

    /**
     * Raw document entries, index-aligned with the spinner labels. The spinner position picks the
     * entry whose part before the first '-' is sent as the proof type.
     */
    private var documentTypes: ArrayList<String>? = null

    @JvmField
    @BindView(R.id.ivBackward)
    var ivBackward: ImageView? = null

    @JvmField
    @BindView(R.id.tvNext)
    var tvNext: TextView? = null

    @JvmField
    @BindView(R.id.viewFlipper)
    var viewFlipper: ViewFlipper? = null

    /**
     * Compared with the flipper's currentView in OnClick to tell which screen is shown.
     */
    @JvmField
    @BindView(R.id.screen_layout_1)
    var screenLayout1: View? = null

    @JvmField
    @BindView(R.id.screen_layout_2)
    var screenLayout2: View? = null

    /**
     * Registered in a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires; every result goes to onImagePicked.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onImagePicked(it) }

    /**
     * Opens the picker's source-choice dialog with free-style cropping and a result capped at 1920
     * by 1080. The intent the dialog produces is launched through resultLauncher.
     */
    fun launchImagePicker() {
        ImagePicker.with(this)
            .crop()
            .cropFreeStyle()
            .maxResultSize(1920, 1080, true)
            .createIntentFromDialog { intent -> resultLauncher.launch(intent) }
    }

    /**
     * Called by onBackPressed before showPrevious, so displayedChild is still the screen being
     * left. Leaving the second screen lowers the counter and the label reverts: with two children,
     * 2 becomes 1, and 1 < 2 sets next.
     */
    fun goToPreviousStep() {
        if (viewFlipper!!.displayedChild == 1) currentStep--

        if (currentStep < viewFlipper?.childCount!!) {
            tvNext?.text = resources.getString(R.string.next)
        }
    }

    /**
     * Acts only when the result belongs to the document row. It compresses the file, loads it into
     * the label, stores it as Base64, and shows a 100 by 100 sampled thumbnail decoded from that
     * Base64. An IOException is printed and leaves the earlier Base64 value in place.
     */
    fun processDocumentFile(filePath: String?, file: File?) {
        if (includeScreen2.docProofView == includeScreen2.tvDocProofFilePath) {
            try {
                val file1 = Compressor(this).compressToFile(file)
                includeScreen2.docImageBase64 = Utils.convertToBase64(
                    Utils.loadFile(
                        file1, includeScreen2.docProofView
                    )
                )
                includeScreen2.docImageVisibility?.visibility = View.VISIBLE
                val imageBytes = Utils.convertBase64ToBitmap(includeScreen2.docImageBase64)
                includeScreen2.imageDocPhotograph?.setImageBitmap(
                    PictureHelper.decodeSampledBitmapFromResource(
                        imageBytes, 100, 100
                    )
                )

                // Clearing the target means a later picker result is ignored unless the document
                // row is tapped again.
                includeScreen2.docProofView = null
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // The picker's output file is deleted whether or not it was processed.
        file?.apply { if (exists()) delete() }
    }

    /**
     * Called after showNext. Once the counter equals the flipper's child count the label reads
     * done, which OnClick uses to switch from paging to the preview.
     */
    fun goToNextStep() {
        viewFlipper!!.displayedChild

        currentStep++
        if (viewFlipper?.childCount == currentStep) {
            tvNext?.text = resources.getString(R.string.done)
        }
    }

    /**
     * The label text, compared ignoring case, is the real state switch and is checked before the
     * current screen. On Done only a valid second screen opens the preview. Otherwise a valid
     * first screen advances, and Next on the second screen while the label still reads next does
     * nothing.
     */
    @OnClick(R.id.ivBackward, R.id.tvNext)
    fun OnClick(view: View) {
        val id = view.id
        if (id == R.id.ivBackward) {
            onBackPressed()
        } else if (id == R.id.tvNext) {
            if ((tvNext?.text.toString()
                    .equals(resources.getString(R.string.done), ignoreCase = true))
            ) {

                if (viewFlipper?.currentView == screenLayout2 && includeScreen2.isValid()) {

                    showPreviewPopup()
                }
            } else if (viewFlipper!!.currentView == screenLayout1) {
                if (includeScreen1.isValid()) {

                    viewFlipper?.showNext()
                    goToNextStep()
                }
            }
        }
    }

    /**
     * When the English name field loses focus, its trimmed text is passed to
     * FormsMethod.translitration with the regional field. The locale comes from the record's state
     * code and AC number; an IOException is printed.
     */
    @OnFocusChange(R.id.edtName)
    fun OnFocusChange(view: View, hasFocus: Boolean) {
        if (view.id == R.id.edtName && !hasFocus) {
            try {
                FormsMethod.translitration(
                    includeScreen2.edtNameOfApplicant?.text.toString().trim { it <= ' ' },
                    includeScreen2.edtNameOfApplicantRegional,
                    FormsMethod.getLocale(
                        applicationContext,
                        electoralDetail_!!.stCode,
                        electoralDetail_!!.acNo.toString()
                    )
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Builds the request from the user, the record and screen two, wraps it in a map, and posts
     * it. Any exception while filling the request prints and returns before the progress dialog,
     * so nothing is sent.
     */
    fun submitForm() {
        //prepare object for Form 6b api
        var newForm6BRequest = NewForm6BRequest()

        try {

            newForm6BRequest.FORM_TYPE = "form6B"
            newForm6BRequest.ST_CODE = cdacUser!!.getsTCODE()
            newForm6BRequest.AC_NO = cdacUser!!.getaCNO()
            // If the name field is gone, the resulting exception falls back to the record's first
            // and last names joined by a space. The last-name fields are sent empty because the
            // full name travels in the first-name field.
            try {
                newForm6BRequest.APPLICANT_FMNAME_EN =
                    includeScreen2.edtNameOfApplicant!!.text.toString().trim()
            } catch (e: Exception) {
                newForm6BRequest.APPLICANT_FMNAME_EN =
                    electoralDetail_!!.fmNameEn + " " + electoralDetail_!!.lastnameEn
            }

            newForm6BRequest.APPLICANT_LASTNAME_EN = ""
            try {
                newForm6BRequest.APPLICANT_FMNAME_V1 =
                    includeScreen2.edtNameOfApplicantRegional!!.text.toString().trim()
            } catch (e: Exception) {
                newForm6BRequest.APPLICANT_FMNAME_V1 =
                    electoralDetail_!!.fmNameV1 + " " + electoralDetail_!!.lastnameV1
            }

            newForm6BRequest.APPLICANT_LASTNAME_V1 = ""
            newForm6BRequest.APPLICANT_PART_NO = electoralDetail_!!.partNo
            newForm6BRequest.APPLICANT_SLNO_INPART = electoralDetail_!!.slnoInpart
            newForm6BRequest.APPLICANT_EPIC_NO = electoralDetail_!!.epicNo.trim()
            newForm6BRequest.APPLICANT_MOBILE_NO =
                includeScreen2.edtMobileNumber?.text.toString().trim()
            newForm6BRequest.APPLICANT_EMAIL_ID = includeScreen2.edtEmailId?.text.toString().trim()
            // The flag is the inverse of the no-Aadhaar box, so a checked box sends false here
            // along with whatever Aadhaar text remains.
            newForm6BRequest.IS_AADHAAR_AVAILABLE = !includeScreen2.checkAadhaar!!.isChecked
            newForm6BRequest.AADHAAR_NO = includeScreen2.edtAadhaar?.text.toString().trim()
            newForm6BRequest.OTHER_PROOF_ATTACHMENT = includeScreen2.docImageBase64
            // Sends only the code part of the chosen entry: an entry shaped "code-label" gives
            // "code", and an entry without '-' is sent whole. The spinner's current position is
            // used even when the box is unchecked.
            newForm6BRequest.OTHER_PROOF_TYPE =
                documentTypes!![includeScreen2.spinner6BDocument!!.selectedItemPosition]
                    .split("-")[0]
            newForm6BRequest.APPLICATION_DATE = Utils.getCurrentDate().trim()
            newForm6BRequest.APPLICATION_PLACE =
                includeScreen2.edtMyPlace?.text.toString().trim()
        } catch (ex: Exception) {
            ex.printStackTrace()
            return
        }


        // The request is serialized by Gson and sent under formJson, beside plain copies of the
        // form type and of the user's state, AC and part codes.
        val hashMap = HashMap<String, Any?>()


        hashMap.put("formJson", GsonBuilder().create().toJson(newForm6BRequest))
        hashMap.put("formType", "form6B")

        hashMap.put("StateCode", cdacUser!!.getsTCODE())
        hashMap.put("AcNo", cdacUser!!.getaCNO())
        hashMap.put(
            "PartNo",
            cdacUser!!.getpARTNO()
        )


        // Shown only after the request is built. Every branch of onResponse hides it, and the
        // outer catch hides it if creating or enqueuing the call throws.
        showProgressDialog()

        try {

            val call: Call<NewVoterRegistrationResponse> =
                ApiClientForms.getNVSPRegistration().create(RestClientForms::class.java)
                    .submitNewVoterRegistrationWithToken(
                        "YOUR_API_KEY",
                        cdacUser?.getaCCESSTOKEN(), hashMap
                    )

            // CallbackWithRetry receives the call and context and handles failures; only
            // onResponse is overridden here.
            call.enqueue(object : CallbackWithRetry<NewVoterRegistrationResponse>(
                call,
                context()
            ) {

                override fun onResponse(
                    call: Call<NewVoterRegistrationResponse>,
                    response: Response<NewVoterRegistrationResponse>
                ) {
                    hideProgressDialog()

                    // Retrofit yields a null body for non-2xx replies. This test separates
                    // server-handled outcomes, which carry success and msg, from HTTP errors,
                    // whose JSON error body is read below.
                    if (response.body() != null) {

                        if (response.body()!!.success) {

                            val linkedStatus =
                                if (response.body()!!.isAadhaarLinkingStatus) getString(R.string.aadhar_link_success) else ""
                            try {
                                // Marks the stored elector as having a 6B filed, keyed by the
                                // lowercased EPIC. Failures are swallowed so the success dialog
                                // still shows.
                                ElectorsRoomDatabase.getDatabase(applicationContext).electorsDao()
                                    .updateForm6BStatus(
                                        newForm6BRequest.APPLICANT_EPIC_NO.lowercase(),
                                        true
                                    )
                            } catch (e: Exception) {

                            }

                            // Fills the success template with the current date, the server
                            // reference number, and either the Aadhaar-link success text or an
                            // empty string.
                            val message = String.format(
                                resources.getString(R.string.complaint_status_success_message),
                                Utils.getCurrentDate(),
                                response.body()!!.refno,
                                linkedStatus
                            )

                            Utils.showResultDialog(
                                context(),
                                true,
                                resources.getDrawable(R.drawable.success_icon),
                                resources.getString(R.string.thank_you),
                                message,
                                "OK"
                            )

                            val refno = response.body()!!.refno
                            val msg = response.body()!!.msg
                            try {
                                // Sends a second record of the submission through
                                // FormsMethod.saveFormDetailsOnServer with the token saved under
                                // "token". It uses form id 9, empty gender, email and DOB, the
                                // user's district or 0, and the current milliseconds as localId;
                                // any failure is printed.
                                val bodyHashMap: HashMap<String, Any?> =
                                    HashMap<String, Any?>().apply {
                                        put("form_id", 9)
                                        put("FNAME_EN", newForm6BRequest.APPLICANT_FMNAME_EN)
                                        put("LASTNAME_EN", newForm6BRequest.APPLICANT_LASTNAME_EN)
                                        put("GENDER", "")
                                        put("EMAIL_ID", "")
                                        put("MOBILE_NO", newForm6BRequest.APPLICANT_MOBILE_NO)
                                        put("DOB", "")
                                        put(
                                            "ST_CODE", newForm6BRequest.ST_CODE
                                        )
                                        put("DISTRICT_NO", if (cdacUser != null) cdacUser!!.getdISTNO() else 0)
                                        put("AC_NO", newForm6BRequest.AC_NO)
                                        put("EPIC_NO", newForm6BRequest.APPLICANT_EPIC_NO)
                                        put("remarks", "Form 6B")
                                        put("RefNo", "" + response.body()!!.refno)
                                        put("platform", "android")
                                        put("localId", System.currentTimeMillis())
                                        put("form_type", "Form6B")
                                        put("PART_NO", newForm6BRequest.APPLICANT_PART_NO)
                                        put("SERIAL_NO", newForm6BRequest.APPLICANT_SLNO_INPART)
                                    }

                                FormsMethod.saveFormDetailsOnServer(
                                    context(),
                                    bodyHashMap,
                                    PreferenceHelper.getStringPreference(
                                        this@Form6BNewActivity,
                                        "token"
                                    )
                                )

                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }

                            try {
                                // Logs one entry under blo_forms, keyed by the current
                                // milliseconds, whose value reads "Form-6B|refno|msg"; logging
                                // failures are ignored.
                                val successLogs: HashMap<String, Any?> =
                                    HashMap<String, Any?>().apply {
                                        put(
                                            System.currentTimeMillis().toString(),
                                            String.format("%1\$s|%2\$s|%3\$s", "Form-6B", refno, msg)
                                        )
                                    }
                                FirebaseLogger.logInFirebase(
                                    loggedUserDetails, "blo_forms", successLogs
                                )
                            } catch (ignored: Exception) {
                            }
                        } else {
                            // The server answered but rejected the form: its msg is shown, then
                            // logged under blo_errors with the HTTP code.
                            showToastMessage("" + response.body()!!.msg)
                            try {
                                val errorLogs = HashMap<String, Any?>()
                                // The value has the form "Form-6B|HTTP Code: <code>|<msg>",
                                // carrying the server message.
                                errorLogs.put(
                                    System.currentTimeMillis().toString(),
                                    String.format(
                                        "%1\$s|%2\$s|%3\$s",
                                        "Form-6B",
                                        "HTTP Code: " + response.code(),
                                        response.body()!!.msg
                                    )
                                )
                                FirebaseLogger.logInFirebase(
                                    loggedUserDetails,
                                    "blo_errors",
                                    errorLogs
                                )
                            } catch (ignored: Exception) {
                            }
                        }

                    } else {
                        // The error body is expected to be JSON with an errorMessage field; if it
                        // is missing or unparsable the failure is only printed and no toast
                        // appears.
                        try {
                            val strError = JSONObject(response.errorBody()!!.string())
                            showToastMessage(strError.getString("errorMessage"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        try {
                            // Unlike the rejected branch, this entry carries the HTTP status
                            // message, since there is no body msg to log.
                            val errorLogs = HashMap<String, Any?>()
                            errorLogs.put(
                                System.currentTimeMillis().toString(),
                                String.format(
                                    "%1\$s|%2\$s|%3\$s",
                                    "Form-6B",
                                    "HTTP Code: " + response.code(),
                                    response.message()
                                )
                            )
                            FirebaseLogger.logInFirebase(
                                loggedUserDetails,
                                "blo_errors",
                                errorLogs
                            )
                        } catch (ignored: Exception) {
                        }
                    }

                }

            })


        } catch (e: Exception) {
            // Reached if building the client or enqueuing throws; the dialog shown above is closed
            // so the screen is not left blocked.
            hideProgressDialog()
            e.printStackTrace()
        }
    }

    /**
     * Fills screen one from the record and pre-fills screen two; does nothing when the record is
     * null. It also mutates the record, replacing blank regional names with the English ones,
     * which the preview and submit fallbacks read later.
     */
    fun populateVoterDetails() {
        var electoralDetail = electoralDetail_
        if (electoralDetail != null) {
            // "" + value turns a null into the text "null", so a missing state name is shown
            // literally.
            val stateName = "" + electoralDetail.stName
            var DistrictName = "" + electoralDetail.distName
            var ACName = electoralDetail.acNo.toString() + " - " + electoralDetail.acName
            var PCName = ""
            includeScreen1.mStateName?.setText(stateName)


            includeScreen1.mDistrictName?.setText(DistrictName)

            // The label is set before this check, so with a null district the row first gets
            // "null" and is then hidden.
            if (electoralDetail.distName == null || TextUtils.isEmpty(electoralDetail.distName.toString())) {
                includeScreen1.lin_district?.visibility = View.GONE
            }
            includeScreen1.mAssemblyConstituency?.setText(ACName)
            includeScreen1.mParliamentaryConstituency?.setText(PCName)


            // Blank or null regional names fall back to English ones; exceptions are swallowed so
            // the screen still fills.
            try {
                if (electoralDetail.fmNameV1 == null || TextUtils.isEmpty(
                        electoralDetail.fmNameV1.trim()
                    )
                ) electoralDetail.fmNameV1 = electoralDetail.fmNameEn
                if (electoralDetail.lastnameV1 == null || TextUtils.isEmpty(
                        electoralDetail.lastnameV1.trim()
                    )
                ) electoralDetail.lastnameV1 = electoralDetail.lastnameEn
            } catch (e: java.lang.Exception) {
            }

            try {
                if (electoralDetail.rlnFmNmEnV1 == null || TextUtils.isEmpty(
                        electoralDetail.rlnFmNmEnV1.trim()
                    )
                ) electoralDetail.rlnFmNmEnV1 = electoralDetail.rlnFmNmEn
                if (electoralDetail.rlnLastnameV1 == null || TextUtils.isEmpty(
                        electoralDetail.rlnLastnameV1.trim()
                    )
                ) electoralDetail.rlnLastnameV1 = electoralDetail.rlnLastnameEn
            } catch (e: java.lang.Exception) {
            }

            // Strips '+', '.', '^', ':' and ',' from English names and trims them: "RAM." with
            // last name "KUMAR," gives "RAM KUMAR". Regional names are kept as they are.
            var voterName = electoralDetail.fmNameEn.replace(Regex("[+.^:,]"), "")
                .trim { it <= ' ' }
            var voterName_V1 = electoralDetail.fmNameV1 //V1
            if (!TextUtils.isEmpty(electoralDetail.lastnameEn)) {
                voterName += (" "
                        + electoralDetail.lastnameEn.replace(Regex("[+.^:,]"), "").trim { it <= ' ' })
            }
            if (!TextUtils.isEmpty(electoralDetail.lastnameV1)) {
                voterName_V1 += (" " + electoralDetail.lastnameV1) //V1
            }


            // The regional name is shown above the English one in the same view.
            includeScreen1.mVoterName?.setText(voterName_V1 + "\n" + voterName)

            val genderCurrent = "" + electoralDetail.gender

            includeScreen1.mGender?.setText(genderCurrent)

            val EpicNo = electoralDetail.epicNo

            if (EpicNo != null) includeScreen1.mEpicNo?.setText("" + EpicNo)

            // Builds relation names the same way, regional under English. If the first attempt
            // throws, the catch writes only the first names, without surnames.
            try {
                var relationFirst = electoralDetail.rlnFmNmEn.replace(
                    Regex("[+.^:,]"),
                    ""
                ).trim { it <= ' ' }
                var relationSecond = electoralDetail.rlnFmNmEnV1
                if (!TextUtils.isEmpty(electoralDetail.rlnLastnameEn)) relationFirst =
                    relationFirst + " " + electoralDetail.rlnLastnameEn.replace(
                        Regex("[+.^:,]"),
                        ""
                    ).trim { it <= ' ' }
                if (!TextUtils.isEmpty(electoralDetail.rlnLastnameV1)) relationSecond =
                    relationSecond + " " + electoralDetail.rlnLastnameV1 //V1
                includeScreen1.mFatherHusbandname?.setText(relationFirst + "\n" + relationSecond)
            } catch (e: Exception) {

                includeScreen1.mFatherHusbandname?.setText(electoralDetail.rlnFmNmEnV1 + "\n" + electoralDetail.rlnFmNmEn.replace(
                    Regex("[+.^:,]"),
                    ""
                ).trim { it <= ' ' })
            }

            includeScreen1.mPartNo?.setText("" + electoralDetail.partNo)

            includeScreen1.mPartName?.setText("" + electoralDetail.partName)

            includeScreen1.mSerialNo?.setText("" + electoralDetail.slnoInpart)

            includeScreen1.mPollingStation?.setText("")

            includeScreen1.mPollingDate?.setText("No election scheduled currently")

            includeScreen1.mLastUpdatedOn?.setText("")

            // DOB is written first and then overwritten by age when age is present, so a record
            // with both shows the age.
            if (!(electoralDetail.dob == null || electoralDetail.dob.isEmpty())) includeScreen1.mDOB?.setText(
                "" + electoralDetail.dob
            )
            if (!(electoralDetail.age == null || electoralDetail.age.toString() == "")) includeScreen1.mDOB?.setText(
                "" + electoralDetail.age
            )

            includeScreen1.cardViewLocateOnMap?.visibility = View.GONE
            includeScreen1.tvLocateOnMap?.visibility = View.GONE
            includeScreen1.mineDocuments?.visibility = View.GONE

            // Pre-fills screen two with the cleaned English name and the regional name; the user
            // can edit both before submitting.
            includeScreen2.edtNameOfApplicant?.setText(voterName)

            includeScreen2.edtNameOfApplicantRegional?.setText(voterName_V1)

            includeScreen2.edtAc?.setText(electoralDetail.acName)

            includeScreen2.edtEpicNo?.setText(electoralDetail.epicNo)

            includeScreen2.edtMobileNumber?.setText(electoralDetail.mobileno)


        }
    }

    /**
     * The order matters: the layout must be set before binding, the activity's views before the
     * holders are bound to screenLayout1 and screenLayout2, and the holders must exist before the
     * record fills them and listeners are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form_6b)
        unbinder = ButterKnife.bind(this)

        handler = Handler()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        includeScreen1 = IncludeLayoutScreen1(context())
        includeScreen2 = IncludeLayoutScreen2(context())

        ButterKnife.bind(includeScreen1, screenLayout1!!)
        ButterKnife.bind(includeScreen2, screenLayout2!!)

        // Raises currentStep from 0 to 1 so the counter matches screens reached before any Next
        // press.
        goToNextStep()

        // The record arrives as a Serializable inside a bundle stored under Intent.EXTRA_INTENT,
        // with the key "param electoral model".
        var bundle = intent.getBundleExtra(Intent.EXTRA_INTENT)

        if (bundle != null) {
            electoralDetail_ = bundle.getSerializable("param electoral model") as
                    ElectoralDetail?
        }
        populateVoterDetails()

        cdacUser = cdacUserDetails


        includeScreen2.edtDate?.setText("" + Utils.getCurrentDate())

        // Marks the document label as the picker's target before launching, which is what lets
        // processDocumentFile accept the result.
        includeScreen2.docView?.setOnClickListener {

            includeScreen2.docProofView = includeScreen2.tvDocProofFilePath
            launchImagePicker()
        }

        // Decodes the stored Base64 for a full-size view; with no document picked the Base64 is
        // null or empty.
        includeScreen2.tvPreviewDoc?.setOnClickListener {

            var bitmap = Utils.getImageFromBase64(includeScreen2.docImageBase64)
            showAlertDialogImage(bitmap)

        }

        // Checked shows the document section and clears and disables the Aadhaar field. Unchecked
        // hides the section and its thumbnail, drops the stored image, and re-enables the field.
        includeScreen2.checkAadhaar!!.setOnCheckedChangeListener { compoundButton, isChecked ->

            if (isChecked) {

                includeScreen2.docAttachVisibility?.visibility = View.VISIBLE
                includeScreen2.tvNoDocumentLabel?.visibility = View.VISIBLE
                includeScreen2.tvAttachDocumentLabel?.visibility = View.VISIBLE
                includeScreen2.tvAttachDocumentLabel?.text =
                    getString(R.string.attach_self_attested_copy_of_document)
                includeScreen2.spinner6BDocument?.visibility = View.VISIBLE

                includeScreen2.btnAadhaarVerify?.visibility = View.GONE
                // Clearing the text fires the watcher below, which sees the box checked and keeps
                // the verify button hidden.
                includeScreen2.edtAadhaar?.text = Editable.Factory.getInstance().newEditable("")

            } else {

                includeScreen2.docAttachVisibility?.visibility = View.GONE
                includeScreen2.tvNoDocumentLabel?.visibility = View.GONE
                includeScreen2.tvAttachDocumentLabel?.visibility = View.GONE
                includeScreen2.spinner6BDocument?.visibility = View.GONE
                includeScreen2.docImageVisibility?.visibility = View.GONE
                // Empty rather than null; isValid treats both as missing, but the preview's trim
                // needs a non-null value.
                includeScreen2.docImageBase64 = ""

            }

            includeScreen2.edtAadhaar!!.isEnabled = !isChecked
        }

        includeScreen2.edtAadhaar!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                // Once the number passes the Verhoeff check the tick appears; failing numbers hide
                // it and set an error. Empty text leaves both unchanged, and a checked box always
                // hides the button.
                if (!includeScreen2.checkAadhaar!!.isChecked) {
                    if (s.toString().trim { it <= ' ' }.isNotEmpty()) {
                        if (VerhoeffValidator.validate(
                                includeScreen2.edtAadhaar!!.text.toString().trim { it <= ' ' }
                            )) {
                            //vaildate aadhaar
                            includeScreen2.btnAadhaarVerify?.setBackgroundResource(R.drawable.ic_green_tick)
                            includeScreen2.edtAadhaar!!.error = null
                            includeScreen2.btnAadhaarVerify?.visibility = View.VISIBLE
                        } else {
                            includeScreen2.btnAadhaarVerify?.visibility = View.GONE
                            includeScreen2.edtAadhaar!!.error =
                                ("" + getString(R.string.enter_valid_aadhaar))
                        }
                    }
                } else {
                    includeScreen2.btnAadhaarVerify?.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        setupDocumentSpinner()
    }

    /**
     * Spinner labels are the part after the first '-' of each entry: "code-label" shows "label",
     * and an entry with no '-' has index -1 + 1 = 0 and shows whole. The same layout serves the
     * closed and dropdown views.
     */
    private fun setupDocumentSpinner() {
        var spinnerArrayList = ArrayList<String>()

        documentTypes =
            ArrayList(Arrays.asList(*this@Form6BNewActivity.resources.getStringArray(R.array.arr_6b_documents)))

        documentTypes?.forEachIndexed { index, type ->

            spinnerArrayList.add(
                type.substring(
                    type.indexOf(
                        '-'
                    ) + 1, type.length
                )
            )
        }

        val spAdapter =
            ArrayAdapter(this@Form6BNewActivity, R.layout.spinner_item, spinnerArrayList)
        spAdapter.setDropDownViewResource(R.layout.spinner_item)
        includeScreen2.spinner6BDocument!!.adapter = spAdapter

    }


    /**
     * On screen two the counter is adjusted before showPrevious so goToPreviousStep still sees
     * index 1. On screen one a confirmation dialog is shown instead of leaving directly.
     */
    override fun onBackPressed() {

        if (viewFlipper!!.displayedChild > 0) {
            goToPreviousStep()
            viewFlipper?.showPrevious()
        } else {
            Utils.showConfirmationDialog(
                context(), getString(R.string.are_sure_to_go_back)
            )
        }
    }

    /**
     * Releases only the activity's own binding made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        unbinder?.unbind()
    }

    /**
     * Only RESULT_OK is handled; cancel does nothing. The label gets the file name with its
     * leading slash: "/data/x/img.jpg" shows "/img.jpg". The file is then passed on for
     * conversion, and deleted there.
     */
    private fun onImagePicked(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            //Image Uri will not be null for RESULT_OK
            val fileUri = result.data!!.data
            this.fileUri = fileUri
            val file = File(fileUri!!.path)
            filePath = file.absolutePath.toString()

            includeScreen2.docProofView?.visibility = View.VISIBLE
            includeScreen2.docProofView?.text =
                filePath!!.substring(filePath!!.lastIndexOf("/"))
            includeScreen2.docProofView?.visibility = View.VISIBLE
            includeScreen2.docProofView?.text =
                filePath!!.substring(filePath!!.lastIndexOf("/"))

            processDocumentFile(filePath, file)
        }
    }

    /**
     * Failure of a verification call using this activity as callback: hides progress and shows the
     * generic verification error.
     */
    override fun onFailure(call: Call<ElectroleSearchUpdate>, t: Throwable) {
        hideProgressDialog()
        showCustomToast(getString(R.string.error_aadhaar_verification))
    }

    /**
     * A successful body with status true updates the verify button and stores the result in the
     * Aadhaar field's tag, then returns without a toast. Status false toasts the server message,
     * and an unsuccessful reply or null body toasts the generic error.
     */
    override fun onResponse(
        call: Call<ElectroleSearchUpdate>,
        response: Response<ElectroleSearchUpdate>
    ) {
        hideProgressDialog()

        val message = if (response.isSuccessful && response.body() != null) {

            val responseBody = response.body()!!

            if (responseBody.status) {
                if (responseBody.demographicsVerified) {

                    includeScreen2.btnAadhaarVerify?.text = ""
                    includeScreen2.btnAadhaarVerify?.setBackgroundResource(R.mipmap.ic_tick)
                    includeScreen2.btnAadhaarVerify?.isEnabled = false

                    // The tag keeps status, verified flag and transaction id via a format string;
                    // showPreviewPopup splits it on '|' and reads the first two fields as
                    // booleans.
                    includeScreen2.edtAadhaar?.tag = String.format(
                        getString(R.string.format_aadhaar_auth_response),
                        responseBody.status,
                        responseBody.demographicsVerified,
                        responseBody.transactionId
                    )
                } else {

                    includeScreen2.btnAadhaarVerify?.text = ""
                    includeScreen2.btnAadhaarVerify?.setBackgroundResource(R.mipmap.ic_cross)
                    includeScreen2.btnAadhaarVerify?.isEnabled = false

                    includeScreen2.edtAadhaar?.tag = String.format(
                        getString(R.string.format_aadhaar_auth_response),
                        responseBody.status,
                        responseBody.demographicsVerified,
                        responseBody.transactionId
                    )

                    // The disclaimer appears only when demographics were not verified; its No
                    // choice closes the form.
                    showAadhaarDisclaimer()
                }
                return
            } else
                responseBody.message
        } else getString(R.string.error_aadhaar_verification)
        showCustomToast(message)
    }

    /**
     * Builds the runnable with 100000 ms, then overrides its remaining time with 1000 * 60 * 5 =
     * 300000 ms, five minutes. Any pending post of that runnable is removed before it is first
     * posted after 100 ms; nothing runs if the handler is null.
     */
    override fun onTimerStart() {
        if (timerText != null) timerText?.visibility = View.VISIBLE
        if (handler != null) {
            timerRunnable = CustomRunnable(handler!!, 100000L, context())
            timerRunnable?.setOnTimerTextChangeListener(this)
            handler?.removeCallbacks(timerRunnable!!)
            timerRunnable?.remainingMillis = 1000 * 60 * 5L
            handler?.postDelayed(timerRunnable!!, 100)
        }
    }

    /**
     * Mirrors each tick's text into the preview's timer label when it exists.
     */
    override fun onTimerTextChange(newTimerText: String) {
        if (timerText != null) timerText?.text = "" + newTimerText
    }

    /**
     * When the countdown ends the preview closes without submitting and the handler is emptied.
     */
    override fun onTimerComplete() {
        if (previewPopup != null) previewPopup!!.dismiss()
        clearAll()
    }

    /**
     * Removes every callback and message on the handler, which stops the countdown.
     */
    fun clearAll() {
        if (handler != null) handler!!.removeCallbacksAndMessages(null)
    }

    /**
     * Full-screen focusable popup that outside touches cannot dismiss, so one of its two buttons
     * must be pressed.
     */
    fun showAadhaarDisclaimer() {
        val layoutInflater =
            context().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val disclaimerView: View = layoutInflater.inflate(R.layout.dialog_aadhaar_disclaimer, null)
        val popup = PopupWindow(context())
        popup.contentView = disclaimerView
        popup.width = ViewGroup.LayoutParams.MATCH_PARENT
        popup.height = ViewGroup.LayoutParams.MATCH_PARENT
        popup.isFocusable = true
        popup.isOutsideTouchable = false
        popup.setBackgroundDrawable(
            ColorDrawable(
                resources.getColor(R.color.transparent_white)
            )
        )
        popup.showAtLocation(disclaimerView, Gravity.CENTER, 0, 0)

        disclaimerView.findViewById<View>(R.id.btn_no).setOnClickListener { v: View? ->
            onDisclaimerNoClick(popup, v)
        }
        disclaimerView.findViewById<View>(R.id.btn_yes).setOnClickListener { v: View? ->
            onDisclaimerYesClick(popup, v)
        }
    }

    /**
     * Declining closes the popup and finishes the activity, abandoning the form.
     */
    fun onDisclaimerNoClick(popup: PopupWindow, v: View?) {
        popup.dismiss()
        finish()
    }

    /**
     * Accepting only closes the popup; the form stays open with the cross on the verify button.
     */
    fun onDisclaimerYesClick(popup: PopupWindow, v: View?) {
        popup.dismiss()
    }

    /**
     * Current preview popup; the timer and both preview buttons dismiss it through this reference.
     */
    var previewPopup: PopupWindow? = null

    /**
     * Inflates the full-screen preview, fills it from the record and screen two, and wires Done to
     * submit and close to dismiss. Both also stop the timer.
     */
    fun showPreviewPopup() {
        val layoutInflater =
            context().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val previewView = layoutInflater.inflate(R.layout.form_6b_preview, null)
        previewPopup = PopupWindow(context())
        previewPopup?.contentView = previewView
        previewPopup?.width = ViewGroup.LayoutParams.MATCH_PARENT
        previewPopup?.height = ViewGroup.LayoutParams.MATCH_PARENT
        previewPopup?.isFocusable = true
        previewPopup?.setBackgroundDrawable(
            ColorDrawable(
                resources.getColor(R.color.transparent_white)
            )
        )
        previewPopup?.showAtLocation(previewView, Gravity.CENTER, 0, 0)

        val llContentMain: LinearLayout = previewView.findViewById(R.id.llContentMain)
        val ivClose: ImageView = previewView.findViewById(R.id.ivClose)
        val tvTitle: TextView = previewView.findViewById(R.id.tvTitle)
        timerText = previewView.findViewById(R.id.tvTimer)
        tvTitle.text = getString(R.string.form_6b) + " " + getString(R.string.preview)
        val tvNameOfApplicant: TextView = previewView.findViewById(R.id.tvNameOfApplicant)
        val tvNameOfApplicantInRegional: TextView =
            previewView.findViewById(R.id.tvNameOfApplicantInRegional)
        val tvSurnameOfApplicant: TextView = previewView.findViewById(R.id.tvSurnameOfApplicant)
        val tvSurnameOfApplicantInRegional: TextView =
            previewView.findViewById(R.id.tvSurnameOfApplicantInRegional)
        val tvEmailId: TextView = previewView.findViewById(R.id.tvEmailId)
        val tvMobileNumber: TextView = previewView.findViewById(R.id.tvMobileNumber)
        val tvAadhaar: TextView = previewView.findViewById(R.id.tvAadhaar)
        val tvEPIC: TextView = previewView.findViewById(R.id.tvEPIC)
        val tvACName: TextView = previewView.findViewById(R.id.tvACName)
        val ivAddressProof: ImageView = previewView.findViewById(R.id.ivAddressProof)
        val tvAddressProofType: TextView = previewView.findViewById(R.id.tvAddressProofType)
        val llAddressProof: LinearLayout = previewView.findViewById(R.id.llAddressProof)
        val tvPlace: TextView = previewView.findViewById(R.id.tvPlace)
        val tvDate: TextView = previewView.findViewById(R.id.tvDate)
        val tvIsAadhaarVerified: View = previewView.findViewById(R.id.tvIsAadhaarVerified)

        // Reads the tag left by the verification response. With no verification the tag is null,
        // so toString gives "null" and index 1 throws; the catch leaves the badge in its layout
        // default.
        try {
            val strValues = includeScreen2.edtAadhaar?.tag.toString()
            val isSuccess: Boolean = strValues.split(Regex("\\|"))[0].toBoolean()
            val isVerified: Boolean = strValues.split(Regex("\\|"))[1].toBoolean()
            tvIsAadhaarVerified.visibility = if (isSuccess) View.VISIBLE else View.GONE

            if (!isVerified) tvIsAadhaarVerified.setBackgroundResource(R.mipmap.ic_cross)
        } catch (ex: Exception) {
        }

        Utils.isNetworkAvailable(context())

        // Names here come from the roll record, cleaned as on screen one, with surnames in their
        // own rows. Contact, Aadhaar, EPIC, AC and place come from screen two's fields.
        val electoralDetail = electoralDetail_
        var voterName = electoralDetail!!.fmNameEn

        voterName = voterName.replace(Regex("[+.^:,]"), "").trim { it <= ' ' }

        val voterName_V1 = electoralDetail.fmNameV1 //V1

        var lastNameEn = ""
        var lastNameV1 = ""

        if (!TextUtils.isEmpty(electoralDetail.lastnameEn)) {
            lastNameEn = electoralDetail.lastnameEn.replace(Regex("[+.^:,]"), "").trim()
        }
        if (!TextUtils.isEmpty(electoralDetail.lastnameV1)) {
            lastNameV1 = electoralDetail.lastnameV1
        }


        tvNameOfApplicant.text = "" + voterName
        tvNameOfApplicantInRegional.text = voterName_V1
        tvSurnameOfApplicant.text = "$lastNameEn"
        tvSurnameOfApplicantInRegional.text = "$lastNameV1"

        tvEmailId.text = "" + includeScreen2.edtEmailId?.text.toString().trim()
        tvMobileNumber.text = "" + includeScreen2.edtMobileNumber?.text
        tvEPIC.text = "" + includeScreen2.edtEpicNo?.text
        tvAadhaar.text = includeScreen2.edtAadhaar?.text.toString().trim { it <= ' ' }
        // An empty Aadhaar field is shown as the not-available string.
        if (TextUtils.isEmpty(includeScreen2.edtAadhaar?.text.toString().trim { it <= ' ' })) {
            tvAadhaar.text = getString(R.string.na)
        }
        tvPlace.text = "" + includeScreen2.edtMyPlace?.text.toString()
        tvDate.text = Utils.getCurrentDate()
        tvACName.text = "" + includeScreen2.edtAc?.text.toString().trim { it <= ' ' }

        // With no document ever picked, the !! on null throws and the catch hides the proof row.
        // An empty string hides nothing here but skips the type label.
        try {
            if (!TextUtils.isEmpty(includeScreen2.docImageBase64!!.trim())) llAddressProof.visibility =
                View.VISIBLE
            ivAddressProof.setImageBitmap(
                PictureHelper.decodeSampledBitmapFromResource(
                    Utils.convertBase64ToBitmap(includeScreen2.docImageBase64), 100, 100
                )
            )
            if (!TextUtils.isEmpty(includeScreen2.docImageBase64)) {
                // Position 0 is labelled as a self-attested Aadhaar card; other positions show the
                // spinner's label text.
                if (includeScreen2.spinner6BDocument?.selectedItemPosition == 0) {
                    tvAddressProofType.setText(R.string.self_attested_aadhaar_card)
                } else tvAddressProofType.text =
                    includeScreen2.spinner6BDocument?.selectedItem.toString()
            }
        } catch (ex: java.lang.Exception) {
            llAddressProof.visibility = View.GONE
        }
        previewView.findViewById<View>(R.id.tvDone).setOnClickListener { v: View? ->
            onPreviewDoneClick(
                v
            )
        }
        ivClose.setOnClickListener { v: View? -> onPreviewCloseClick(v) }
    }

    /**
     * Done closes the preview, submits the form, and stops the countdown.
     */
    fun onPreviewDoneClick(v: View?) {
        previewPopup!!.dismiss()
        submitForm()
        clearAll()
    }

    /**
     * Close only dismisses the preview and stops the countdown; the form stays on screen two
     * unsubmitted.
     */
    fun onPreviewCloseClick(v: View?) {
        previewPopup!!.dismiss()
        clearAll()
    }
}

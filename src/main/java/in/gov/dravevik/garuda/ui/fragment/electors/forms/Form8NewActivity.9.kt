package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.content.Context
import android.text.TextUtils
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.cardview.widget.CardView
import butterknife.BindView
import `in`.gov.dravevik.garuda.BaseActivity
import `in`.gov.dravevik.garuda.R
import `in`.gov.dravevik.garuda.model.formsModel.ElectroleSearchUpdate
import `in`.gov.dravevik.garuda.ui.fragment.electors.checklist.BaseLocationActivity
import `in`.gov.dravevik.garuda.utility.Utils
import `in`.gov.dravevik.garuda.utility.VerhoeffValidator
import retrofit2.Callback

class Form8NewActivity : BaseLocationActivity(), OnTimerTextChangeListener, Callback<ElectroleSearchUpdate> {

    class IncludeLayoutScreen0
    {
        var context: Context
        constructor(context: Context) {
          this.context=context
        }
        @JvmField
        @BindView(R.id.cardViewLocateOnMap)
        var cardViewLocateOnMap: CardView? = null
        @JvmField
        @BindView(R.id.tvLocateOnMap)
        var tvLocateOnMap: TextView? = null
        @JvmField
        @BindView(R.id.mineDocuments)
        var mineDocuments: ImageView? = null
        @JvmField
        @BindView(R.id.mCaptureLayout)
        var mCaptureLayout: LinearLayout? = null
        @JvmField
        @BindView(R.id.mCaptureLayout2)
        var mCaptureLayout2: LinearLayout? = null
        @JvmField
        @BindView(R.id.ivVerified)
        var ivVerified: ImageView? = null
        @JvmField
        @BindView(R.id.lin_district)
        var lin_district: LinearLayout? = null
        @JvmField
        @BindView(R.id.mStateName)
        var mStateName: TextView? = null
        @JvmField
        @BindView(R.id.mDistrictName)
        var mDistrictName: TextView? = null
        @JvmField
        @BindView(R.id.mAssemblyConstituency)
        var mAssemblyConstituency: TextView? = null
        @JvmField
        @BindView(R.id.mParliamentaryConstituency)
        var mParliamentaryConstituency: TextView? = null
        @JvmField
        @BindView(R.id.mPollingStation)
        var mPollingStation: TextView? = null
        @JvmField
        @BindView(R.id.mPartName)
        var mPartName: TextView? = null
        @JvmField
        @BindView(R.id.mPartNo)
        var mPartNo: TextView? = null
        @JvmField
        @BindView(R.id.mSerialNo)
        var mSerialNo: TextView? = null
        @JvmField
        @BindView(R.id.mEpicNo)
        var mEpicNo: TextView? = null
        @JvmField
        @BindView(R.id.mVoterName)
        var mVoterName: TextView? = null
        @JvmField
        @BindView(R.id.mFatherHusbandname)
        var mFatherHusbandname: TextView? = null
        @JvmField
        @BindView(R.id.mGender)
        var mGender: TextView? = null
        @JvmField
        @BindView(R.id.mDOB)
        var mDOB: TextView? = null
        @JvmField
        @BindView(R.id.mPollingDate)
        var mPollingDate: TextView? = null
        @JvmField
        @BindView(R.id.mLastUpdatedOn)
        var mLastUpdatedOn: TextView? = null

        // This step has no input to check and always passes.
        fun isValid(): Boolean {
            return true
        }
    }

    /**
     * Validation for this step is split between isValidHalf and isValidRemaining. Each returns
     * false at the first failing check, after setting an error with focus on a field or showing a
     * toast.
     */
    class IncludeLayoutScreen1(var context: Context) {

        @JvmField
        @BindView(R.id.edtAadhaar)
        var edtAadhaar: EditText? = null

        @JvmField
        @BindView(R.id.btnAadhaarVerify)
        var btnAadhaarVerify: TextView? = null

        @JvmField
        @BindView(R.id.checkAadhaar)
        var checkAadhaar: CheckBox? = null

        @JvmField
        @BindView(R.id.edtNameOfApplicant)
        var edtNameOfApplicant: EditText? = null

        @JvmField
        @BindView(R.id.edtNameOfApplicantInRegional)
        var edtNameOfApplicantInRegional: EditText? = null

        @JvmField
        @BindView(R.id.edtSurnameOfApplicant)
        var edtSurnameOfApplicant: EditText? = null

        @JvmField
        @BindView(R.id.edtSurnameOfApplicantInRegional)
        var edtSurnameOfApplicantInRegional: EditText? = null

        @JvmField
        @BindView(R.id.edtMobileNumber)
        var edtMobileNumber: EditText? = null

        @JvmField
        @BindView(R.id.edtEmailId)
        var edtEmailId: EditText? = null

        @JvmField
        @BindView(R.id.linRelativeRegional)
        var linRelativeRegional: LinearLayout? = null

        @JvmField
        @BindView(R.id.edtNameOfRelativeOfApplicantInRegional)
        var edtNameOfRelativeOfApplicantInRegional: EditText? = null

        @JvmField
        @BindView(R.id.edtSurNameOfRelativeOfApplicantInRegional)
        var edtSurNameOfRelativeOfApplicantInRegional: EditText? = null

        @JvmField
        @BindView(R.id.edtMobileNumberRelative)
        var edtMobileNumberRelative: EditText? = null

        @JvmField
        @BindView(R.id.edtEmailIdRelative)
        var edtEmailIdRelative: EditText? = null

        fun isValidHalf(): Boolean {
            // The checks run in a fixed order and stop at the first failure, so only one field
            // carries an error at a time.
            if (TextUtils.isEmpty(edtNameOfApplicant?.text.toString().trim())) {
                edtNameOfApplicant?.setError("" + context.getString(R.string.please_enter_name))
                edtNameOfApplicant?.requestFocus()
                return false
            }
            // The regional name is checked for emptiness before any pattern check. A blank
            // regional name gets the toast rather than a field error.
            if (TextUtils.isEmpty(edtNameOfApplicantInRegional?.text.toString().trim())) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            }
            // The surname is optional, but once it is given its regional counterpart must be
            // filled as well.
            if (!TextUtils.isEmpty(edtSurnameOfApplicant?.text.toString().trim()) && TextUtils.isEmpty(edtSurnameOfApplicantInRegional?.text.toString().trim())) {
                (context as BaseActivity).showToastMessage(context.getString(R.string.please_click_on_in_regional_box))
                return false
            }

            // The pattern checks come after the emptiness checks, so an empty name never reaches
            // FormValidations.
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

            // isShown is true only while this view and all its ancestors are visible and attached,
            // so a hidden relative section never blocks this step.
            if (edtNameOfRelativeOfApplicantInRegional!!.isShown && TextUtils.isEmpty(edtNameOfRelativeOfApplicantInRegional?.text.toString().trim())) {
                edtNameOfRelativeOfApplicantInRegional?.setError(context.getString(R.string.please_enter_name_of_relative))
                edtNameOfRelativeOfApplicantInRegional?.requestFocus()
                return false
            }

            // Aadhaar is optional: an empty field skips the check, and only a non-empty value must
            // pass VerhoeffValidator.validate. The !! throws if the view was never bound.
            if (edtAadhaar!!.text.toString().trim().length > 0 && !(VerhoeffValidator.validate(edtAadhaar?.text.toString().trim()))) {
                edtAadhaar?.setError("" + context.getString(R.string.enter_valid_aadhaar))
                edtAadhaar?.requestFocus()
                return false
            }
            return true
        }

        fun isValidRemaining(): Boolean {
            // At least one of the two mobile numbers must be given. Both empty fails here before
            // any length or pattern check runs.
            if (TextUtils.isEmpty(edtMobileNumber?.text.toString().trim()) && TextUtils.isEmpty(edtMobileNumberRelative?.text.toString().trim())) {
                edtMobileNumber?.setError("" + context.getString(R.string.please_enter_either_mobile_or_relative))
                edtMobileNumber?.requestFocus()
                return false
            }
            // A number that is entered but shorter than 10 digits is rejected
            if (!((edtMobileNumber?.text.toString().trim().length <= 0 || edtMobileNumber?.text.toString().trim().length >= 10) && (edtMobileNumberRelative?.text.toString().trim().length <= 0 || edtMobileNumberRelative?.text.toString().trim().length >= 10))) {
                // For example, "98765" in the applicant field fails here, while an empty applicant
                // field with a 10-digit relative number passes. The error always lands on the
                // applicant's field, even when the relative's number is the short one.
                edtMobileNumber?.setError("" + context.getString(R.string.please_enter_either_mobile_or_relative))
                edtMobileNumber?.requestFocus()
                return false
            }
            // This fails only when both numbers fail the pattern, so one well-formed number is
            // enough for the step to pass.
            if (!Utils.checkMobilePattern(edtMobileNumber?.text.toString().trim()) && !Utils.checkMobilePattern(edtMobileNumberRelative?.text.toString().trim())) {
                edtMobileNumber?.setError("" + context.getString(R.string.please_enter_valid_mobile))
                edtMobileNumber?.requestFocus()
                return false
            }


            // Both email fields are optional, and their format is checked only when they are
            // non-empty.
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

    class IncludeLayoutScreen2(var context: Context) {

        @JvmField
        @BindView(R.id.radioGroupForm8Type)
        var radioGroupForm8Type: RadioGroup? = null

        @JvmField
        @BindView(R.id.radioButton8_1)
        var radioButton8_1: RadioButton? = null

        @JvmField
        @BindView(R.id.radioButton8_2)
        var radioButton8_2: RadioButton? = null

        @JvmField
        @BindView(R.id.radioButton8_3)
        var radioButton8_3: RadioButton? = null

        @JvmField
        @BindView(R.id.radioButton8_4)
        var radioButton8_4: RadioButton? = null

        /**
         * The chosen radio button is not checked here, so this step always passes.
         */
        fun isValid(): Boolean {

            return true
        }
    }

    class IncludeLayoutScreen3(var context: Context) {
        /**
         * An empty addressDocument means no address proof is attached. isValid fails while it
         * stays empty.
         */
        var addressDocument = ""

        @JvmField
        @BindView(R.id.form_6_head)
        var form_6_head: LinearLayout? = null

        @JvmField
        @BindView(R.id.form_8_head_4)
        var form_8_head_4: LinearLayout? = null

        @JvmField
        @BindView(R.id.linFamilyDetails)
        var linFamilyDetails: LinearLayout? = null

        @JvmField
        @BindView(R.id.edtHouseNo)
        var edtHouseNo: EditText? = null

        @JvmField
        @BindView(R.id.edtHouseNoInRegional)
        var edtHouseNoInRegional: EditText? = null

        @JvmField
        @BindView(R.id.edtStreetAreaLocality)
        var edtStreetAreaLocality: EditText? = null

        @JvmField
        @BindView(R.id.edtStreetAreaLocalityInRegional)
        var edtStreetAreaLocalityInRegional: EditText? = null

        @JvmField
        @BindView(R.id.edtTownVillage)
        var edtTownVillage: EditText? = null

        @JvmField
        @BindView(R.id.edtTownVillageInRegional)
        var edtTownVillageInRegional: EditText? = null

        @JvmField
        @BindView(R.id.edtPostOffice)
        var edtPostOffice: EditText? = null

        @JvmField
        @BindView(R.id.edtPostOfficeInRegional)
        var edtPostOfficeInRegional: EditText? = null

        @JvmField
        @BindView(R.id.edtTehsilTaluqaMandal)
        var edtTehsilTaluqaMandal: EditText? = null

        @JvmField
        @BindView(R.id.edtTehsilTaluqaMandalRegional)
        var edtTehsilTaluqaMandalRegional: EditText? = null

        @JvmField
        @BindView(R.id.edtPincode)
        var edtPincode: EditText? = null

        @JvmField
        @BindView(R.id.edtOtherDocumentAddress)
        var edtOtherDocumentAddress: EditText? = null

        @JvmField
        @BindView(R.id.tvAddressProofFilePath)
        var tvAddressProofFilePath: TextView? = null

        @JvmField
        @BindView(R.id.tvPreviewAddr)
        var tvPreviewAddr: TextView? = null

        @JvmField
        @BindView(R.id.addressImageVisibility)
        var addressImageVisibility: LinearLayout? = null

        @JvmField
        @BindView(R.id.addressProofView)
        var addressProofView: LinearLayout? = null

        @JvmField
        @BindView(R.id.imageAddressPhotograph)
        var imageAddressPhotograph: ImageView? = null

        @JvmField
        @BindView(R.id.tvAttachAddressDocLabel)
        var tvAttachAddressDocLabel: TextView? = null

        @JvmField
        @BindView(R.id.tvCoreDocInfo)
        var tvCoreDocInfo: TextView? = null

        @JvmField
        @BindView(R.id.spinnerAddressDocument)
        var spinnerAddressDocument: AppCompatSpinner? = null

        @JvmField
        @BindView(R.id.lin_syncSection)
        var lin_syncSection: LinearLayout? = null

        @JvmField
        @BindView(R.id.spinnerDistrict)
        var spinnerDistrict: AppCompatSpinner? = null

        @JvmField
        @BindView(R.id.spinnerState)
        var spinnerState: AppCompatSpinner? = null

        @JvmField
        @BindView(R.id.spinnerAssembly)
        var spinnerAssembly: AppCompatSpinner? = null

        @JvmField
        @BindView(R.id.spinnerSection)
        var spinnerSection: AppCompatSpinner? = null

        @JvmField
        @BindView(R.id.tvDistrictChoice)
        var tvDistrictChoice: TextView? = null

        @JvmField
        @BindView(R.id.tvOtherDocumentAddress)
        var tvOtherDocumentAddress: TextView? = null


        var messageView: TextView? = null


        /**
         * isValid is a computed property, so every read re-runs all checks. A failing read can
         * show a toast or move focus.
         */
        val isValid: Boolean
            get() {
                // Position 0 counts as no selection, so a real choice must be at index 1 or later.
                // An empty adapter reports -1 (AdapterView.INVALID_POSITION), which also fails.
                if (spinnerDistrict!!.selectedItemPosition <= 0) {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_district))
                    return false
                }

                // trim { it <= ' ' } strips spaces and control characters at both ends, so a field
                // holding only whitespace counts as empty.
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

                // The emptiness check comes first, so a blank pincode gets the "enter" message
                // rather than the "valid" one.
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

                // Address proof needs both a spinner choice past position 0 and a non-empty
                // addressDocument. addressDocument is a plain field on this object that starts
                // empty and is not set by this getter.
                if (spinnerAddressDocument!!.selectedItemPosition <= 0) {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_address_proof))
                    return false
                }
                // The spinner choice alone is not enough; an attached document is also required.
                if (TextUtils.isEmpty(addressDocument)) {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_addressdoc))
                    return false
                }
                // The typed document name is required only while its field is shown. A hidden
                // field is skipped even when it is empty.
                if (edtOtherDocumentAddress!!.isShown && TextUtils.isEmpty(edtOtherDocumentAddress!!.text.toString().trim { it <= ' ' })) {
                    edtOtherDocumentAddress!!.error = context.getString(R.string.please_type_addressdoc)
                    edtOtherDocumentAddress!!.requestFocus()
                    return false
                }


                // Pattern checks run only after every required field has passed its emptiness
                // check. An empty field therefore gets the "enter" message or toast, never a
                // pattern error.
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
                // The tehsil fields must satisfy the same patterns as the town or village fields.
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

    class IncludeLayoutScreen4(var context: Context) {
        var checkedCount = 0
        var checkBoxes: ArrayList<CheckBox>? = null
        @JvmField
        @BindView(R.id.checkBoxMyPhotograph)
        var checkBoxMyPhotograph: CheckBox? = null

        @JvmField
        @BindView(R.id.checkBoxName)
        var checkBoxName: CheckBox? = null

        @JvmField
        @BindView(R.id.checkBoxNameOfRelative)
        var checkBoxNameOfRelative: CheckBox? = null

        @JvmField
        @BindView(R.id.checkBoxTypeOfRelation)
        var checkBoxTypeOfRelation: CheckBox? = null

        @JvmField
        @BindView(R.id.checkBoxGender)
        var checkBoxGender: CheckBox? = null

        @JvmField
        @BindView(R.id.checkBoxDOB)
        var checkBoxDOB: CheckBox? = null

        @JvmField
        @BindView(R.id.checkBoxAddress)
        var checkBoxAddress: CheckBox? = null

        @JvmField
        @BindView(R.id.checkBoxMobile)
        var checkBoxMobile: CheckBox? = null

        // At least one and at most four options must be selected
        val isValid: Boolean
            get() {
                // The count and the list are rebuilt on every read of isValid. Repeated reads
                // never accumulate, but each read overwrites checkedCount and checkBoxes.
                checkedCount = 0
                checkBoxes = ArrayList()
                // Each !! throws if that checkbox was never bound, so this getter must not run
                // before binding.
                checkBoxes?.add(checkBoxName!!)
                checkBoxes?.add(checkBoxMyPhotograph!!)
                checkBoxes?.add(checkBoxAddress!!)
                checkBoxes?.add(checkBoxDOB!!)
                checkBoxes?.add(checkBoxMobile!!)
                checkBoxes?.add(checkBoxNameOfRelative!!)
                checkBoxes?.add(checkBoxTypeOfRelation!!)
                checkBoxes?.add(checkBoxGender!!)

                // The empty selection is caught here before counting begins, so the limit toast
                // and the "select at least one" toast never both show.
                if (!checkBoxName!!.isChecked && !checkBoxMyPhotograph!!.isChecked && !checkBoxAddress!!.isChecked && !checkBoxDOB!!.isChecked && !checkBoxMobile!!.isChecked && !checkBoxNameOfRelative!!.isChecked && !checkBoxTypeOfRelation!!.isChecked && !checkBoxGender!!.isChecked) {
                    (context as BaseActivity).showToastMessage(context.getString(R.string.please_select_atleast_one_option))
                    return false
                } else if (checkBoxes != null) {
                    for (i in checkBoxes!!.indices) {
                        if (checkBoxes!![i].isChecked) {
                            checkedCount++
                        }
                    }
                    // For example, three ticked boxes give 3, which passes. Five ticked boxes show
                    // the limit toast and return false.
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

    class IncludeLayoutScreen5 {

        /**
         * context and includeLayoutScreen4 start as null and are only assigned from outside this
         * class.
         */
        var headingView: TextView? = null
        var nameProofDocument = ""
        var dobValue = ""
        var ageDocument = ""
        var addressDocument = ""
        var context: Context? = null
        var includeLayoutScreen4: IncludeLayoutScreen4? = null

        // Shows or hides the form section that belongs to the toggled checkbox
        fun updateUI(isChecked: Boolean, anInt: Int) {
            // anInt is compared against checkbox view ids. An id not listed here changes nothing,
            // because the when has no else branch.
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

    }


}

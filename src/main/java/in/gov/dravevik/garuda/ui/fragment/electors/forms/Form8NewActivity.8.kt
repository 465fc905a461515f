package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.content.Context
import android.text.TextUtils
import android.view.View.VISIBLE
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatSpinner
import butterknife.BindView
import com.google.android.material.textfield.TextInputEditText
import `in`.gov.dravevik.garuda.BaseActivity
import `in`.gov.dravevik.garuda.R
import `in`.gov.dravevik.garuda.model.formsModel.ElectroleSearchUpdate
import `in`.gov.dravevik.garuda.ui.fragment.electors.checklist.BaseLocationActivity
import retrofit2.Callback

/**
 * Also acts as the listener for timer text changes and as the Retrofit callback for
 * ElectroleSearchUpdate responses.
 */
open class Form8NewActivity : BaseLocationActivity(), OnTimerTextChangeListener,
    Callback<ElectroleSearchUpdate> {

    /**
     * Holds the views of one included form screen, bound with ButterKnife, plus the file picks
     * made on that screen. Every view field is null until binding runs, and isValid dereferences
     * them with !!. Calling it before binding, or when an id is missing from the layout, throws
     * NullPointerException.
     */
    class IncludeLayoutScreen5 {
        @JvmField
        @BindView(R.id.radioRelationType)
        var radioRelationType: RadioGroup? = null

        @JvmField
        @BindView(R.id.spin_age_document)
        var spinnerAgeDocument: AppCompatSpinner? = null

        @JvmField
        @BindView(R.id.spin_address_document)
        var spinnerAddressDocument: AppCompatSpinner? = null

        @JvmField
        @BindView(R.id.edt_other_document_address)
        var edtOtherDocumentAddress: EditText? = null

        @JvmField
        @BindView(R.id.edt_other_document_age)
        var edtOtherDocumentAge: EditText? = null

        @JvmField
        @BindView(R.id.ageViewMain)
        var ageViewMain: LinearLayout? = null

        @JvmField
        @BindView(R.id.nameProofView)
        var nameProofView: LinearLayout? = null

        @JvmField
        @BindView(R.id.ll_tehsil)
        var ll_tehsil: LinearLayout? = null

        @JvmField
        @BindView(R.id.photographProofViewMain)
        var photographProofViewMain: LinearLayout? = null

        @JvmField
        @BindView(R.id.addressProofViewMain)
        var addressProofViewMain: LinearLayout? = null

        @JvmField
        @BindView(R.id.textInputLayoutName)
        var textInputLayoutName: LinearLayout? = null

        @JvmField
        @BindView(R.id.textInputLayoutNameInRegional)
        var textInputLayoutNameInRegional: LinearLayout? = null

        @JvmField
        @BindView(R.id.textInputLayoutHouseNo)
        var textInputLayoutHouseNo: LinearLayout? = null

        @JvmField
        @BindView(R.id.textInputLayoutHouseNoInRegional)
        var textInputLayoutHouseNoInRegional: LinearLayout? = null

        @JvmField
        @BindView(R.id.textInputLayoutStreetAreaLocality)
        var textInputLayoutStreetAreaLocality: LinearLayout? = null

        @JvmField
        @BindView(R.id.textInputLayoutStreetAreaLocalityInRegional)
        var textInputLayoutStreetAreaLocalityInRegional: LinearLayout? = null

        @JvmField
        @BindView(R.id.textInputLayoutTownVillage)
        var textInputLayoutTownVillage: LinearLayout? = null

        @JvmField
        @BindView(R.id.textInputLayoutTownVillageInRegional)
        var textInputLayoutTownVillageInRegional: LinearLayout? = null

        @JvmField
        @BindView(R.id.textInputLayoutPostOffice)
        var textInputLayoutPostOffice: LinearLayout? = null

        @JvmField
        @BindView(R.id.textInputLayoutPostOfficeInRegional)
        var textInputLayoutPostOfficeInRegional: LinearLayout? = null

        @JvmField
        @BindView(R.id.textInputLayoutPincode)
        var textInputLayoutPincode: LinearLayout? = null

        @JvmField
        @BindView(R.id.textInputLayoutEpicNo)
        var textInputLayoutEpicNo: LinearLayout? = null

        @JvmField
        @BindView(R.id.textInputLayoutDOB)
        var textInputLayoutDOB: LinearLayout? = null

        @JvmField
        @BindView(R.id.textInputLayoutFatherMotherHusbandName)
        var textInputLayoutFatherMotherHusbandName: LinearLayout? = null

        @JvmField
        @BindView(R.id.textInputLayoutFatherMotherHusbandNameInRegional)
        var textInputLayoutFatherMotherHusbandNameInRegional: LinearLayout? = null

        @JvmField
        @BindView(R.id.textInputLayoutFatherMotherHusbandLastName)
        var textInputLayoutFatherMotherHusbandLastName: LinearLayout? = null

        @JvmField
        @BindView(R.id.textInputLayoutFatherMotherHusbandLastNameInRegional)
        var textInputLayoutFatherMotherHusbandLastNameInRegional: LinearLayout? = null

        @JvmField
        @BindView(R.id.edt_name)
        var edtName: TextInputEditText? = null

        @JvmField
        @BindView(R.id.edt_name_in_regional)
        var edtNameInRegional: TextInputEditText? = null

        @JvmField
        @BindView(R.id.edt_house_no)
        var edtHouseNo: TextInputEditText? = null

        @JvmField
        @BindView(R.id.edt_house_no_in_regional)
        var edtHouseNoInRegional: TextInputEditText? = null

        @JvmField
        @BindView(R.id.edt_street_area_locality)
        var edtStreetAreaLocality: TextInputEditText? = null

        @JvmField
        @BindView(R.id.edt_street_area_locality_in_regional)
        var edtStreetAreaLocalityInRegional: TextInputEditText? = null

        @JvmField
        @BindView(R.id.edt_town_village)
        var edtTownVillage: TextInputEditText? = null

        @JvmField
        @BindView(R.id.edt_town_village_regional)
        var edtTownVillageInRegional: TextInputEditText? = null

        @JvmField
        @BindView(R.id.edt_post_office)
        var edtPostOffice: TextInputEditText? = null

        @JvmField
        @BindView(R.id.edt_post_office_regional)
        var edtPostOfficeInRegional: TextInputEditText? = null

        @JvmField
        @BindView(R.id.edt_pincode)
        var edtPincode: TextInputEditText? = null

        @JvmField
        @BindView(R.id.edt_epic_no_form_6)
        var edtEpicNo: TextInputEditText? = null

        @JvmField
        @BindView(R.id.edt_dob)
        var edtDOB: TextInputEditText? = null

        @JvmField
        @BindView(R.id.edt_age)
        var edtAge: TextInputEditText? = null

        @JvmField
        @BindView(R.id.edt_father_mother_husband_name)
        var edtFatherMotherHusbandName: TextInputEditText? = null

        @JvmField
        @BindView(R.id.edt_father_mother_husband_name_in_regional)
        var edtFatherMotherHusbandNameInRegional: TextInputEditText? = null

        @JvmField
        @BindView(R.id.edt_father_mother_husband_last_name)
        var edtFatherMotherHusbandLastName: TextInputEditText? = null

        @JvmField
        @BindView(R.id.edt_father_mother_husband_last_name_in_regional)
        var edtFatherMotherHusbandLastNameInRegional: TextInputEditText? = null

        @JvmField
        @BindView(R.id.edt_surname)
        var edtSurname: TextInputEditText? = null

        @JvmField
        @BindView(R.id.edt_surname_in_regional)
        var edtSurnameInRegional: TextInputEditText? = null

        @JvmField
        @BindView(R.id.textInputLayoutSurname)
        var textInputLayoutSurname: LinearLayout? = null

        @JvmField
        @BindView(R.id.textInputLayoutSurnameInRegional)
        var textInputLayoutSurnameInRegional: LinearLayout? = null

        @JvmField
        @BindView(R.id.edt_mobile_number)
        var edtMobileNumber: TextInputEditText? = null

        @JvmField
        @BindView(R.id.edt_tehsil_taluqa_mandal_regional_8)
        var edtTehsilTaluqaMandalRegional_8: TextInputEditText? = null

        @JvmField
        @BindView(R.id.edt_tehsil_taluqa_mandal_8)
        var edtTehsilTaluqaMandal_8: TextInputEditText? = null

        /**
         * Must be set before isValid runs, because every message is read through it. Branches that
         * show a toast also cast it to BaseActivity, so any other Context type throws
         * ClassCastException there.
         */
        @JvmField
        var context: Context? = null
        /**
         * The four strings below record a picked document. Empty, or whitespace only after trim,
         * counts as not picked and fails the check for its section when that section is visible.
         */
        var nameProofDocument = ""
        var dobValue = ""
        var ageDocument = ""
        var addressDocument = ""
        /**
         * Stops at the first failing rule and reports only that one. The order of the checks
         * therefore decides which message the user sees first. Editable fields get an inline error
         * plus focus. Spinners, radio groups, file picks and the DOB/age pair have nothing to
         * focus, so they get a toast instead. Rules keyed on visibility == VISIBLE look only at
         * that view's own flag. Rules keyed on isShown also need every ancestor to be visible and
         * the view to be attached, so a hidden parent skips them.
         */
        fun isValid(): Boolean {
            // Trimming with it <= ' ' removes spaces and control characters from both ends, so
            // input made only of whitespace counts as empty.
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
            // Position 0 is treated as "nothing chosen", and <= 0 also covers -1 when the spinner
            // has no selection. The document type must be chosen before the age-proof file is
            // checked further down.
            if (ageViewMain!!.visibility == VISIBLE) {
                if (spinnerAgeDocument!!.selectedItemPosition <= 0) {
                    (context as BaseActivity?)!!.showToastMessage(context!!.getString(R.string.please_select_type_of_document))
                    return false
                }
            }
            // Gated on the photograph section being visible, and tested against dobValue as it
            // stands.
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
            // The regional name is required whenever its box is visible. The other regional fields
            // below are required only when their English counterpart is non-empty. For example, an
            // empty surname allows an empty regional surname.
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
            // Name proof is checked after all presence checks and before any pattern check.
            if (nameProofView!!.visibility == VISIBLE) {
                if (nameProofDocument.trim { it <= ' ' }.isEmpty()) {
                    (context as BaseActivity?)!!.showToastMessage(context!!.getString(R.string.please_select_name_proof))
                    return false
                }
            }
            // Pattern checks run only after every presence check has passed, so required fields
            // reach FormValidations non-empty. Optional surname and last-name fields are
            // pattern-checked only when filled, in either script.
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
            // No trim here, so a whitespace-only addressDocument passes this test, though the
            // trimmed check above already covers a visible addressProofViewMain.
            if (spinnerAddressDocument!!.isShown && TextUtils.isEmpty(addressDocument)) {
                (context as BaseActivity?)!!.showToastMessage(context!!.getString(R.string.please_select_addressdoc))
                return false
            }
            // The free-text "other document" box is required only while it is on screen.
            if (edtOtherDocumentAddress!!.isShown && TextUtils.isEmpty(
                    edtOtherDocumentAddress!!.text.toString().trim { it <= ' ' })
            ) {
                edtOtherDocumentAddress!!.error = context!!.getString(R.string.please_type_addressdoc)
                edtOtherDocumentAddress!!.requestFocus()
                return false
            }
            // Same placeholder rule as above: position 0 or -1 means no age-document type is
            // chosen.
            if (spinnerAgeDocument!!.isShown && spinnerAgeDocument!!.selectedItemPosition <= 0) {
                (context as BaseActivity?)!!.showToastMessage(context!!.getString(R.string.please_select_type_of_document))
                return false
            }
            if (spinnerAgeDocument!!.isShown && TextUtils.isEmpty(ageDocument)) {
                (context as BaseActivity?)!!.showToastMessage(context!!.getString(R.string.please_select_age_proof))
                return false
            }
            // The free-text age document box is required only while it is on screen.
            if (edtOtherDocumentAge!!.isShown && TextUtils.isEmpty(
                    edtOtherDocumentAge!!.text.toString().trim { it <= ' ' })
            ) {
                edtOtherDocumentAge!!.error = context!!.getString(R.string.please_type_agedoc)
                edtOtherDocumentAge!!.requestFocus()
                return false
            }
            // Reached only when every rule for the currently shown sections has passed. Sections
            // that are hidden impose no requirement.
            return true
        }
    }
}

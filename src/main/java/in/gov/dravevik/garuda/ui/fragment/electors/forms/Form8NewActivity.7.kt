package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import butterknife.BindView
import com.dravevik.citizen.offline.db.DBClient
import com.dravevik.citizen.offline.db.TAc
import com.dravevik.citizen.offline.db.TDistrict
import com.dravevik.citizen.offline.db.TSection
import com.dravevik.citizen.offline.db.TState
import com.google.android.material.textfield.TextInputEditText
import `in`.gov.dravevik.garuda.BaseActivity
import `in`.gov.dravevik.garuda.R
import `in`.gov.dravevik.garuda.model.formsModel.ElectroleSearchUpdate
import `in`.gov.dravevik.garuda.ui.fragment.electors.checklist.BaseLocationActivity
import `in`.gov.dravevik.garuda.utility.PreferenceHelper
import retrofit2.Callback

class Form8NewActivity : BaseLocationActivity(), OnTimerTextChangeListener,
    Callback<ElectroleSearchUpdate> {



    /**
     * Companion members are shared by every instance of this activity. A value set while one form
     * is open is still set when the next one opens, unless it is reset.
     */
    companion object {
        var fatherNameFlag = false
        var relativeNameFlag = false
        var dateFlag = false
        lateinit var
                sections: ArrayList<TSection>
    }

    var stringList: ArrayList<String>? = null
    var animation: Animation? = null
    var dobText: String? = null
    val states: List<TState> = ArrayList()
    val districts: List<TDistrict> = ArrayList()
    val assemblyConstituencies: List<TAc> = ArrayList()
    var stringValue: String? = null
    var secondStringValue: String? = null
    val checkedChangeListener: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, _ -> }

    /**
     * Rebuilds the shared companion list in place, so the companion `sections` must have been
     * assigned before the first call. Index 0 is always the placeholder prompt and stored sections
     * start at index 1. Example: three stored sections give a spinner of four rows.
     */
    fun populateSectionSpinner(spinnerSection: Spinner) {
        sections.clear()
        val sectionNumber = TSection()
        // A sectionNo of -1 marks the prompt row, so a selection of -1 means no real section was
        // picked.
        sectionNumber.sectionNo = -1
        sectionNumber.sectionName = "Select Section No."
        sections.add(sectionNumber)
        // Stored rows follow the placeholder in the order the DAO returns them. The adapter wraps
        // this same list, so clearing it again empties the spinner too.
        sections.addAll(DBClient.getInstance(applicationContext).appDatabase.masterDAO().sections)
        val districtAdapter = ArrayAdapter(
            this@Form8NewActivity, R.layout.spinner_item, sections
        )
        districtAdapter.setDropDownViewResource(R.layout.spinner_item)
        spinnerSection.adapter = districtAdapter
    }

    /**
     * Calls the revision API when the stored value is null or empty, because TextUtils.isEmpty
     * treats both the same way. Any exception from the read or the call is swallowed, and dobText
     * keeps whatever it held.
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
     * Holds the views for screen 5. It reads screen4's checkboxes because the name-proof
     * attachment views are shared by the name section and the relative-name section.
     */
    class IncludeLayoutScreen5(val context: Context, val screen4: IncludeLayoutScreen4) {

        @BindView
        lateinit var addressImageVisibility: LinearLayout

        @BindView
        lateinit var addressProofView: LinearLayout

        @BindView
        lateinit var addressProofViewMain: LinearLayout

        @BindView
        lateinit var imageAddressPhotograph: ImageView

        /**
         * Holds an empty string when no address document is chosen. Hiding the address section
         * resets it to that state.
         */
        var addressDocument = ""

        @BindView
        lateinit var spinnerAddressDocument: AppCompatSpinner

        @BindView
        lateinit var tvAddressProofFilePath: TextView

        @BindView
        lateinit var tvOtherDocumentAddress: TextView

        @BindView
        lateinit var edtTehsilTaluqaMandal_8: TextInputEditText

        @BindView
        lateinit var edtTehsilTaluqaMandalRegional_8: TextInputEditText

        @BindView
        lateinit var edtOtherDocumentAddress: EditText

        @BindView
        lateinit var photographProofView: LinearLayout

        @BindView
        lateinit var photographProofViewMain: LinearLayout

        @BindView
        lateinit var imageProfilePhotograph: ImageView

        @BindView
        lateinit var tvPhotographFilePath: TextView

        @BindView
        lateinit var nameProofViewMain: LinearLayout

        @BindView
        lateinit var nameProofView: LinearLayout

        @BindView
        lateinit var imageAgePhotograph: ImageView

        @BindView
        lateinit var tvNameProofFilePath: TextView

        @BindView
        lateinit var edtOtherDocumentAge: EditText

        @BindView
        lateinit var spinnerAgeDocument: AppCompatSpinner

        @BindView
        lateinit var tvOtherDocumentAge: TextView

        @BindView
        lateinit var tvAgeProofFilePath: TextView

        @BindView
        lateinit var ageImageVisibility: LinearLayout

        @BindView
        lateinit var ageView: LinearLayout

        @BindView
        lateinit var ageViewMain: LinearLayout

        @BindView
        lateinit var edtName: TextInputEditText

        @BindView
        lateinit var edtSurname: TextInputEditText

        @BindView
        lateinit var edtNameInRegional: TextInputEditText

        @BindView
        lateinit var edtSurnameInRegional: TextInputEditText

        @BindView
        lateinit var radioButtonMale: RadioButton

        @BindView
        lateinit var radioButtonFemale: RadioButton

        @BindView
        lateinit var radioButtonOther: RadioButton

        @BindView
        lateinit var textInputLayoutName: LinearLayout

        @BindView
        lateinit var textInputLayoutSurname: LinearLayout

        @BindView
        lateinit var textInputLayoutNameInRegional: LinearLayout

        @BindView
        lateinit var textInputLayoutSurnameInRegional: LinearLayout

        @BindView
        lateinit var textInputLayoutHouseNo: LinearLayout

        @BindView
        lateinit var textInputLayoutStreetAreaLocality: LinearLayout

        @BindView
        lateinit var textInputLayoutTownVillage: LinearLayout

        @BindView
        lateinit var textInputLayoutPostOffice: LinearLayout

        @BindView
        lateinit var textInputLayoutPincode: LinearLayout

        @BindView
        lateinit var ll_district: LinearLayout

        @BindView
        lateinit var ll_tehsil: LinearLayout

        @BindView
        lateinit var textInputLayoutHouseNoInRegional: LinearLayout

        @BindView
        lateinit var textInputLayoutStreetAreaLocalityInRegional: LinearLayout

        @BindView
        lateinit var textInputLayoutTownVillageInRegional: LinearLayout

        @BindView
        lateinit var textInputLayoutPostOfficeInRegional: LinearLayout

        @BindView
        lateinit var tvAttachAddressDocLabel: TextView

        @BindView
        lateinit var tvCoreDocInfo: TextView

        @BindView
        lateinit var spinnerDistrict: AppCompatSpinner

        @BindView
        lateinit var edtHouseNo: TextInputEditText

        @BindView
        lateinit var edtStreetAreaLocality: TextInputEditText

        @BindView
        lateinit var edtTownVillage: TextInputEditText

        @BindView
        lateinit var edtPostOffice: TextInputEditText

        @BindView
        lateinit var edtPincode: TextInputEditText

        @BindView
        lateinit var edtHouseNoInRegional: TextInputEditText

        @BindView
        lateinit var edtStreetAreaLocalityInRegional: TextInputEditText

        @BindView
        lateinit var edtTownVillageInRegional: TextInputEditText

        @BindView
        lateinit var edtPostOfficeInRegional: TextInputEditText

        @BindView
        lateinit var radioGroupGender: RadioGroup

        @BindView
        lateinit var radioRelationType: RadioGroup

        @BindView
        lateinit var radioLinearGender: LinearLayout

        @BindView
        lateinit var radioCitizenFather: RadioButton

        @BindView
        lateinit var radioCitizenMother: RadioButton

        @BindView
        lateinit var radioCitizenHusband: RadioButton

        @BindView
        lateinit var radioCitizenWife: RadioButton

        @BindView
        lateinit var radioCitizenGuru: RadioButton

        @BindView
        lateinit var radioLegalGuardian: RadioButton

        @BindView
        lateinit var edtFatherMotherHusbandName: TextInputEditText

        @BindView
        lateinit var edtFatherMotherHusbandLastName: TextInputEditText

        @BindView
        lateinit var edtFatherMotherHusbandNameInRegional: TextInputEditText

        @BindView
        lateinit var edtFatherMotherHusbandLastNameInRegional: TextInputEditText

        @BindView
        lateinit var textInputLayoutFatherMotherHusbandName: LinearLayout

        @BindView
        lateinit var textInputLayoutFatherMotherHusbandLastName: LinearLayout

        @BindView
        lateinit var textInputLayoutFatherMotherHusbandNameInRegional: LinearLayout

        @BindView
        lateinit var textInputLayoutFatherMotherHusbandLastNameInRegional: LinearLayout

        @BindView
        lateinit var edtMobileNumber: TextInputEditText

        @BindView
        lateinit var ll_mobile: LinearLayout

        @BindView
        lateinit var ll_relationType: LinearLayout

        @BindView
        lateinit var edtEpicNo: TextInputEditText

        @BindView
        lateinit var textInputLayoutEpicNo: LinearLayout

        @BindView
        lateinit var edtDOB: TextInputEditText

        @BindView
        lateinit var textInputLayoutDOB: LinearLayout

        @BindView
        lateinit var edtAge: TextInputEditText

        @BindView
        lateinit var textInputLayoutAge: LinearLayout

        @BindView
        lateinit var tvAttestedDoc: TextView

        @BindView
        lateinit var tv_preview_dob: TextView

        @BindView
        lateinit var tv_preview_addr: TextView

        /**
         * Holds an empty string when nothing is set. The matching section setters reset these
         * values when their sections are hidden.
         */
        var dobValue = ""
        var ageDocument = ""

        var nameProofDocument = ""

        @BindView
        lateinit var tvOr: TextView
        var filePath: TextView? = null

        /**
         * Hiding the section clears the number, so a value typed earlier is not carried with the
         * section turned off. Focus is requested only when the section is being shown.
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
         * A checked Male radio button, or a stored gender of "M" (case-insensitive), hides the
         * Husband option. Female or "F" hides the Wife option. Any other gender shows Husband. The
         * radio selection is checked before the stored gender.
         */
        fun setRelationSectionVisible(isVisible: Boolean) {
            ll_relationType.visibility = if (isVisible) View.VISIBLE else View.GONE
            if (radioButtonMale.isChecked || getElectoralDetail().gender.equals("M", true))
                radioCitizenHusband.visibility = View.GONE
            else if (radioButtonFemale.isChecked || getElectoralDetail().gender.equals("F", true))
                radioCitizenWife.visibility = View.GONE
            else
                radioCitizenHusband.visibility = View.VISIBLE
            setRelationTypeFlag(isVisible)
        }

        /**
         * Hiding clears the DOB, the age, the proof path and ageDocument, so none of them is
         * carried forward once the section is off.
         */
        fun setAgeSectionVisible(isVisible: Boolean) {
            if (isVisible)
                textInputLayoutDOB.requestFocus()
            textInputLayoutDOB.visibility = if (isVisible) View.VISIBLE else View.GONE
            textInputLayoutAge.visibility = if (isVisible) View.VISIBLE else View.GONE
            ageViewMain.visibility = if (isVisible) View.VISIBLE else View.GONE
            ageView.visibility = if (isVisible) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE keeps the path row's space in the layout while the
            // section is hidden.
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

        /**
         * Only visibility changes here. The checked radio button is left as it is when the section
         * is hidden.
         */
        fun setGenderSectionVisible(isVisible: Boolean) {
            radioLinearGender.visibility = if (isVisible) View.VISIBLE else View.GONE
            radioGroupGender.visibility = if (isVisible) View.VISIBLE else View.GONE
            radioButtonMale.visibility = if (isVisible) View.VISIBLE else View.GONE
            radioButtonFemale.visibility = if (isVisible) View.VISIBLE else View.GONE
            radioButtonOther.visibility = if (isVisible) View.VISIBLE else View.GONE
            setGenderFlag(isVisible)
        }

        /**
         * Shows or hides every English and regional address field together with the address-proof
         * views. Hiding empties all of them, including both tehsil fields, and also resets
         * addressDocument.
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
         * The name-proof views stay visible while screen4.checkBoxName is ticked, even when this
         * section is hidden. The relative's name fields are cleared on hide, but the proof path
         * and document are kept as long as that box is ticked.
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
                // The proof is discarded only when neither this section nor the ticked checkbox
                // still needs it.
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
         * This mirrors setFatherMotherHusbandNameVisible, keyed on screen4.checkBoxNameOfRelative.
         * The name fields are cleared on hide, and the shared name proof survives only while that
         * box is ticked.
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
         * Hiding clears the photograph path text and also resets dobValue.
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

    class IncludeLayoutScreen6(val context: Context) {

        @BindView
        lateinit var firAttachVisibility: LinearLayout

        @BindView
        lateinit var firProofView: LinearLayout

        @BindView
        lateinit var firImageVisibility: LinearLayout

        @BindView
        lateinit var imageFirPhotograph: ImageView

        @BindView
        lateinit var radioGroupEPICLostType: RadioGroup

        @BindView
        lateinit var radioButtonLost: RadioButton

        @BindView
        lateinit var radioButtonDestroyed: RadioButton

        @BindView
        lateinit var radioButtonMutilated: RadioButton

        @BindView
        lateinit var checkEPICLost: CheckBox

        @BindView
        lateinit var tvAttachFirCopy: TextView

        @BindView
        lateinit var tvFIRProofFilePath: TextView

        var filePath: TextView? = null
        /**
         * The checks run in order and stop at the first failure. The declaration checkbox must be
         * ticked, and an FIR copy is required only when Lost is selected. Destroyed and Mutilated
         * need no attachment.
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

        @BindView
        lateinit var tvPreviewFir: TextView

        /**
         * An empty path means no FIR copy is attached, and isValid relies on that.
         */
        var firProofPath = ""
    }

    class IncludeLayoutScreen7(val context: Context) {

        @BindView
        lateinit var radioCitizenVis: CheckBox

        @BindView
        lateinit var radioCitizenLoco: CheckBox

        @BindView
        lateinit var radioCitizenDeaf: CheckBox

        @BindView
        lateinit var radioCitizenVisOther: CheckBox

        @BindView
        lateinit var disabilityImageVisibility: LinearLayout

        @BindView
        lateinit var disabilityAttachVisibility: LinearLayout

        @BindView
        lateinit var tvDisabilityProofFilePath: TextView

        @BindView
        lateinit var imageDisabilityPhotograph: ImageView

        @BindView
        lateinit var disabilityProofView: LinearLayout

        @BindView
        lateinit var tvDisabilityPercentage: TextView

        @BindView
        lateinit var edtDisabilityPercentage: EditText

        @BindView
        lateinit var tvOtherDisability: TextView

        @BindView
        lateinit var edtOtherDisability: EditText

        @BindView
        lateinit var tvPreviewDisability: TextView

        /**
         * At least one disability checkbox must be ticked. The percentage and other-disability
         * fields are required only while shown, and isShown is false if any ancestor view is
         * hidden. The first failing field gets the error and the focus.
         */
        fun isValid(): Boolean {
            if ((radioCitizenLoco.isChecked || radioCitizenVis.isChecked || radioCitizenDeaf.isChecked || radioCitizenVisOther.isChecked)) {
                // Text made only of spaces counts as empty because it is trimmed before the check.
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
                // Reaching this line means a box is ticked and every visible required field has
                // text.
                return true
            } else
                (context as BaseActivity).showCustomToast(context.getString(R.string.select_at_least_one))
            return false

        }

        var filePath: TextView? = null
        /**
         * Holds an empty string until a disability proof is attached.
         */
        var disabilityProofPath = ""
    }

    class IncludeLayoutScreen8(val context: Context) {

        @BindView
        lateinit var edtName: EditText

        @BindView
        lateinit var edtDate: TextView

        @BindView
        lateinit var edtMyPlace: EditText

        /**
         * Name is checked before place, and only the first missing one is flagged and focused.
         * Values made only of spaces fail. edtDate is not checked here.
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

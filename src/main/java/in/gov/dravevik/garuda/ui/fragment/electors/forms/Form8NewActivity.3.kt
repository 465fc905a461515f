package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.PopupWindow
import android.widget.RadioButton
import androidx.activity.result.ActivityResultLauncher
import com.dravevik.citizen.offline.db.DBClient
import com.dravevik.citizen.offline.db.TDistrict
import com.dravevik.citizen.offline.db.TSection
import com.dravevik.citizen.offline.db.TState
import `in`.gov.dravevik.garuda.R
import `in`.gov.dravevik.garuda.model.formsModel.CorrectionRequest
import `in`.gov.dravevik.garuda.model.formsModel.EPICReplacementRequest
import `in`.gov.dravevik.garuda.model.formsModel.ElectoralDetail
import `in`.gov.dravevik.garuda.model.formsModel.ElectroleSearchUpdate
import `in`.gov.dravevik.garuda.model.formsModel.MigrationRequest
import `in`.gov.dravevik.garuda.model.formsModel.PWDMarkingRequest
import `in`.gov.dravevik.garuda.model.formsModel.serverRequest.GetRevisionYearResponseModel
import `in`.gov.dravevik.garuda.model.userModel.CdacUserModel
import `in`.gov.dravevik.garuda.ui.fragment.electors.checklist.BaseLocationActivity
import `in`.gov.dravevik.garuda.utility.customView.MyDatePickerDialog
import java.util.Calendar
import java.util.Date
import org.joda.time.DateTime
import retrofit2.Callback

class Form8NewActivity : BaseLocationActivity(), OnTimerTextChangeListener,
    Callback<ElectroleSearchUpdate?> {

    /**
     * Field values collected across the form screens, keyed by name.
     */
    lateinit var formData: HashMap<String, Any?>

    lateinit var language: String
    lateinit var layoutScreen1: IncludeLayoutScreen1
    lateinit var layoutScreen2: IncludeLayoutScreen2
    lateinit var layoutScreen3: IncludeLayoutScreen3
    lateinit var layoutScreen5: IncludeLayoutScreen5
    lateinit var layoutScreen6: IncludeLayoutScreen6
    lateinit var layoutScreen7: IncludeLayoutScreen7
    lateinit var aadhaarDisclaimerPopup: PopupWindow

    /**
     * These flags and fields live in the companion, so they belong to the class, not to one screen
     * instance. They keep their values for the whole process, across activity recreation, until
     * something assigns them again.
     */
    companion object {
        var ageCorrectionFlag = false
        var relationTypeCorrectionFlag = false
        var mobileCorrectionFlag = false
        var relationNameCorrectionFlag = false
        var addressCorrectionFlag = false
        var photoCorrectionFlag = false
        var dobCorrectionFlag = false
        var fatherNameFlag = false
        var dateFlag = false
        /**
         * Must be assigned before buildMigrationRequest runs; reading a lateinit that was never
         * set throws UninitializedPropertyAccessException.
         */
        lateinit var electoralDetail: ElectoralDetail
        /**
         * Indexed by the section spinner position, so index 0 lines up with that spinner's first
         * entry, which buildMigrationRequest skips.
         */
        lateinit var sections: ArrayList<TSection>
    }

    val districts: MutableList<TDistrict> = ArrayList()
    val states: MutableList<TState> = ArrayList()
    lateinit var userModel: CdacUserModel
    var calendar: Calendar = Calendar.getInstance()
    lateinit var dobText: String
    lateinit var ageDocumentList: ArrayList<String>
    lateinit var addressDocumentList: ArrayList<String>
    lateinit var dateSetListener: DatePickerDialog.OnDateSetListener
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Each document array entry has the form "code-label". The spinner shows the text after the
     * first '-', and the request builders send the text before it. For example "A-Some proof"
     * shows "Some proof" and sends "A". An entry with no '-' is shown and sent whole, because
     * indexOf returns -1 and +1 gives 0.
     */
    fun setupSpinners() {
        val ageDocumentListSpinner = arrayListOf<String>()
        ageDocumentList = ArrayList(listOf(*resources.getStringArray(R.array.age_document_array_w)))

        for (i in ageDocumentList.indices) {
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
                // The last entry is the free-text option, so only that position shows the field
                // for naming another document.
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

        // One address adapter backs both the screen 3 and screen 5 spinners, so their positions
        // index the same addressDocumentList.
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
        // Checks the radio button whose tag equals language. If none has that tag, findViewWithTag
        // returns null and the exception is swallowed, leaving no option checked.
        try {
            (layoutScreen2.radioGroupForm8Type.findViewWithTag<RadioButton>(language)).isChecked =
                true
            if (layoutScreen2.radioGroupForm8Type.checkedRadioButtonId == R.id.radioButton8_1) {
                layoutScreen1.linRelativeRegional.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }

    }


    /**
     * Index 0 is a placeholder with code "-1", so every database state sits one position later in
     * the spinner than in the query result.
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
        // The loop has no break, so every state whose code matches the user's, ignoring case, is
        // selected and has its districts loaded.
        for (i in states.indices) {
            if (userModel.sTCODE.equals(states[i].state_code, true)) {
                location = i
                layoutScreen3.spinnerState.setSelection(location)
                setDistrictSpinner(userModel.sTCODE)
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
                    // Failures are swallowed so a bad selection leaves the district and assembly
                    // spinners as they were instead of crashing.
                    try {
                        setDistrictSpinner((getStates5(this@Form8NewActivity)[i] as TState).state_code)
                    } catch (e: Exception) {
                    }
                    try {
                        loadAssemblies(
                            this@Form8NewActivity,
                            (getStates5(this@Form8NewActivity)[i] as TState).state_code
                        )
                    } catch (e: Exception) {
                    }
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }

    }

    /**
     * Each IS_*_CORRECTION flag is copied from the matching companion flag. A section below fills
     * the corrected values only when its flag is set.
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
            // Names are cleaned by removing + . ^ : , and collapsing runs of whitespace. For
            // example " Ram.  Kumar, " becomes "Ram Kumar".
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

        if (dateFlag) {
            correctionRequest.CORRECTED_GENDER =
                layoutScreen5.radioGroupGender.findViewById<View>(layoutScreen5.radioGroupGender.checkedRadioButtonId).tag.toString()
        }

        // An age correction with a blank age field is sent with IS_AGE_CORRECTION false and a null
        // age, even though the flag was set.
        if (ageCorrectionFlag) {
            correctionRequest.CORRECTED_AGE = null
            if (!TextUtils.isEmpty(layoutScreen5.edtAge.text.toString().trim())) {

                correctionRequest.CORRECTED_AGE = layoutScreen5.edtAge.text.toString().trim()
                correctionRequest.IS_AGE_CORRECTION = true
                correctionRequest.DOB_PROOF_ATTACHMENT = layoutScreen5.ageDocument
                correctionRequest.DOB_PROOF_TYPE =
                    (ageDocumentList[layoutScreen5.spinnerAgeDocument.selectedItemPosition]).split("-")[0]
                correctionRequest.UNSPECIFIED_DOB_PROOF_NAME =
                    layoutScreen5.edtOtherDocumentAge.text.toString().trim()
            } else {
                correctionRequest.IS_AGE_CORRECTION = false
            }
        }

        // Age and DOB corrections share one proof spinner and attachment, so when both are set
        // this block rewrites the same proof fields.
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
        if (relationTypeCorrectionFlag) {
            // Defaults to the father tag when no relation button is checked.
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

            // This uses the same name proof attachment as the name correction block above, so
            // whichever block runs last sets the value.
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

            // districts must hold the entries in the same order as the screen 3 district spinner,
            // including any placeholder, or the wrong code is sent.
            correctionRequest.CORRECTED_DISTRICT_NO =
                districts[layoutScreen3.spinnerDistrict.selectedItemPosition].dist_code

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
        if (photoCorrectionFlag) {
            correctionRequest.APPLICANT_PHOTO_ATTACHMENT = layoutScreen5.dobValue
        }

        return correctionRequest
    }

    fun buildEpicReplacementRequest(): EPICReplacementRequest {
        val epicReplacementRequest = EPICReplacementRequest()
        // One EPIC reason must be checked. With none checked, checkedRadioButtonId is -1, the
        // lookup finds no view, and reading its tag throws.
        epicReplacementRequest.REASON_FOR_APPLYING = layoutScreen6.radioGroupEPICLostType.findViewById<View>(layoutScreen6.radioGroupEPICLostType.checkedRadioButtonId).tag.toString()
        epicReplacementRequest.FIR_REPORT_ATTACHMENT = layoutScreen6.firProofPath
        // Whether a FIR is available is inferred from a non-empty attachment path; it is not asked
        // separately.
        epicReplacementRequest.IS_FIR_AVAILABLE = !TextUtils.isEmpty(epicReplacementRequest.FIR_REPORT_ATTACHMENT)
        return epicReplacementRequest
    }

    fun buildMigrationRequest(): MigrationRequest {
        val migrationRequest = MigrationRequest()
        // State codes are compared ignoring case and AC numbers as integers, so "05" and "5" count
        // as the same assembly. A non-numeric AC number throws NumberFormatException.
        migrationRequest.IS_MIGRATION_ACROSS_AC =
            !electoralDetail.stCode.equals(userModel.sTCODE, true) ||
                    electoralDetail.acNo.toInt() != userModel.aCNO.toInt()
        // If electoralDetail is of another state. That means migration is across assembly

        migrationRequest.HOUSE_NO = layoutScreen3.edtHouseNo.text.toString()
        // Unlike the correction request, migration address fields are sent without trimming.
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

        // Position 0 of the section spinner is a placeholder, so NEW_SECTION_NO stays unset unless
        // a real section is chosen.
        if (layoutScreen3.spinnerSection.selectedItemPosition > 0) {
            migrationRequest.NEW_SECTION_NO =
                sections[layoutScreen3.spinnerSection.selectedItemPosition].sectionNo
        }
        migrationRequest.NEW_PART_NO = userModel.pARTNO

        return migrationRequest
    }

    fun buildPwdMarkingRequest(): PWDMarkingRequest {
        val pwdMarkingRequest = PWDMarkingRequest()
        // IS_DISABLE is true when any of the four options is checked. radioCitizenVisOther counts
        // toward it but has no separate flag of its own.
        pwdMarkingRequest.IS_DISABLE = layoutScreen7.radioCitizenLoco.isChecked ||
                layoutScreen7.radioCitizenVis.isChecked ||
                layoutScreen7.radioCitizenVisOther.isChecked ||
                layoutScreen7.radioCitizenDeaf.isChecked

        pwdMarkingRequest.IS_LOCOMOTOR_DISABLED = layoutScreen7.radioCitizenLoco.isChecked
        pwdMarkingRequest.IS_SPEECH_HEARING_DISABLED = layoutScreen7.radioCitizenDeaf.isChecked
        pwdMarkingRequest.IS_VISUALLY_IMPAIRED =
            layoutScreen7.radioCitizenVis.isChecked

        pwdMarkingRequest.OTHER_DISABILITY = layoutScreen7.edtOtherDisability.text.toString().trim()
        // A blank other-disability text is sent as null rather than an empty string.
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
     * one of the two buttons. No closes it through dismissAndFinish; Yes closes it through
     * dismissPopup2.
     */
    fun showAadhaarDisclaimer() {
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
        disclaimerPopup.showAtLocation(customView, Gravity.CENTER, 0, 0)
        customView.findViewById<View>(R.id.btn_no).setOnClickListener { view: View ->
            this@Form8NewActivity.dismissAndFinish(disclaimerPopup, view)
        }
        customView.findViewById<View>(R.id.btn_yes).setOnClickListener { v: View ->
            dismissPopup2(disclaimerPopup, v)
        }
    }

    /**
     * When is18 is set, the latest selectable date is the revision date's month and day, 18 years
     * earlier. For example, a revision date of 1 Jan 2024 allows dates up to 1 Jan 2006. Otherwise
     * the latest selectable date is now.
     */
    fun showDatePicker(is18: Boolean) {
        // Re-created on each call so any earlier selection does not carry over; the dialog opens
        // on today's date.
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
                // dobText is parsed with GetRevisionYearResponseModel.dateFormat. If it fails to
                // parse, the revision date falls back to 1 Jan 2022, which gives a maximum of 1
                // Jan 2004.
                revisionCalendar.time = GetRevisionYearResponseModel.dateFormat.parse(dobText)
            } catch (e: Exception) {
                revisionCalendar[Calendar.YEAR] = 2022
                revisionCalendar[Calendar.MONTH] = Calendar.JANUARY
                revisionCalendar[Calendar.DAY_OF_MONTH] = 1
            }
            // Latest selectable date lies 18 years before the revision date
            val year = DateTime(revisionCalendar.time).minusYears(18).year
            // Only year, month and day are replaced, so the time of day in the maximum date is the
            // current time.
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = revisionCalendar[Calendar.MONTH]
            calendar[Calendar.DAY_OF_MONTH] = revisionCalendar[Calendar.DAY_OF_MONTH]
            datePickerDialog.datePicker.maxDate = calendar.timeInMillis
        }
        else datePickerDialog.datePicker.maxDate=Date().time
        datePickerDialog.show()
    }

}

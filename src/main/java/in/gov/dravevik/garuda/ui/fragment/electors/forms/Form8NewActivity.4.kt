package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import com.theartofdev.edmodo.cropper.CropImage
import `in`.gov.dravevik.garuda.R
import `in`.gov.dravevik.garuda.dataRepository.serverPackage.FormAuthenticationToken
import `in`.gov.dravevik.garuda.model.formsModel.ElectoralDetail
import `in`.gov.dravevik.garuda.model.formsModel.ElectroleSearchUpdate
import `in`.gov.dravevik.garuda.ui.fragment.electors.checklist.BaseLocationActivity
import `in`.gov.dravevik.garuda.utility.PictureHelper
import `in`.gov.dravevik.garuda.utility.Utils
import java.util.HashMap
import retrofit2.Callback

class Form8NewActivity : BaseLocationActivity(), OnTimerTextChangeListener,
    Callback<ElectroleSearchUpdate> {

    companion object {
        /**
         * Shared by every instance of the activity, and it must be assigned before showPreview
         * runs, otherwise reading it throws.
         */
        lateinit var electoralDetail: ElectoralDetail
    }

    /**
     * All eight screens must be initialised before showPreview, since it reads from each of them.
     */
    lateinit var layoutScreen1: IncludeLayoutScreen1
    lateinit var layoutScreen2: IncludeLayoutScreen2
    lateinit var layoutScreen3: IncludeLayoutScreen3
    lateinit var layoutScreen4: IncludeLayoutScreen4
    lateinit var layoutScreen5: IncludeLayoutScreen5
    lateinit var layoutScreen6: IncludeLayoutScreen6
    lateinit var layoutScreen7: IncludeLayoutScreen7
    lateinit var layoutScreen8: IncludeLayoutScreen8
    var formValues = HashMap<String, Any>()
    lateinit var pageTitle: TextView
    /**
     * Replaced by a new popup on every showPreview call.
     */
    lateinit var aadhaarDisclaimerPopup: PopupWindow

    fun showPreview() {
        val inflater = context().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent, so the root's layout size is not applied. The popup size is
        // set explicitly below instead.
        val layout = inflater.inflate(R.layout.form_8_preview_layout, null)

        // create the popup window
        // lets taps outside the popup also dismiss it
        aadhaarDisclaimerPopup = PopupWindow(context())
        aadhaarDisclaimerPopup.contentView = layout
        aadhaarDisclaimerPopup.width = LinearLayout.LayoutParams.MATCH_PARENT
        aadhaarDisclaimerPopup.height = LinearLayout.LayoutParams.MATCH_PARENT
        // Focusable lets the popup take key input and close on outside taps.
        aadhaarDisclaimerPopup.isFocusable = true

        // Remove default background.
        aadhaarDisclaimerPopup.setBackgroundDrawable(
            ColorDrawable(
                resources.getColor(
                    R.color.transparent_white
                )
            )
        )
        // The popup is shown before its views are filled, so everything below writes into views
        // already on screen.
        aadhaarDisclaimerPopup.showAtLocation(layout, Gravity.CENTER, 0, 0)

        val llContentMain = layout.findViewById<LinearLayout>(R.id.llContentMain)

        val tvDone = layout.findViewById<View>(R.id.tvDone)

        val ivClose = layout.findViewById<ImageView>(R.id.ivClose)
        val tvTitle = layout.findViewById<TextView>(R.id.tvTitle)
        // Repoints pageTitle at the preview's timer view, replacing whatever it referred to
        // before.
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


        tvAadhaar.text = layoutScreen1.edtAadhaar.text.toString().trim()
        // A blank Aadhaar field is shown as the NA string rather than an empty row.
        if (TextUtils.isEmpty(layoutScreen1.edtAadhaar.text.toString().trim())) {
            tvAadhaar.text = getString(R.string.na)
        }

        val isAadhaarVerifiedIcon = layout.findViewById<View>(R.id.tvIsAadhaarVerified)
        // Any parse failure, including a tag with fewer than two parts, is swallowed and the
        // preview continues without touching the icon.
        try {
            val aadhaarTag = layoutScreen1.edtAadhaar.tag.toString()
            // tag holds "<show icon>|<aadhaar valid>"
            val aadhaarTagArray = aadhaarTag.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val button: Boolean = aadhaarTagArray[0].toBoolean()
            // toBoolean() is true only for "true" in any case; any other text counts as false.
            val isValidAadhaar: Boolean = aadhaarTagArray[1].toBoolean()

            isAadhaarVerifiedIcon.visibility = if (button) View.VISIBLE else View.GONE
            if (!isValidAadhaar) {
                // The cross is applied only for an invalid number. A valid one keeps the layout's
                // default background.
                isAadhaarVerifiedIcon.setBackgroundResource(R.mipmap.ic_cross)
            }
        } catch (e: Exception) {

        }

        if (Utils.isNetworkAvailable(context())) {
            // This activity is the Retrofit callback, so the token result arrives through its
            // Callback methods while the preview is open.
            FormAuthenticationToken.getAuthenticationToken(this, this)
        } else {
            showToast("" + getString(R.string.check_network))
            // The popup is dismissed offline, but the rest of the method still fills its views.
            aadhaarDisclaimerPopup.dismiss()
        }

        // State
        tvState.setText("${electoralDetail.stName.trim()}")
        tvDistrict.setText("${electoralDetail.distName}")
        // Without an AC name the field keeps its layout text.
        if(electoralDetail.acName != null)
            tvACName.setText("${electoralDetail.acName}")

        tvNameOfApplicant.setText(layoutScreen1.edtNameOfApplicant.text.toString().trim())
        tvNameOfApplicantInRegional.setText(layoutScreen1.edtNameOfApplicantInRegional.text.toString().trim())

        // A failure while reading either surname field is ignored, leaving the preview text at its
        // layout default.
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
        // Falls back to the relative's email when the applicant's own field is blank. The mobile
        // number below follows the same rule.
        tvEmailId.setText(if (TextUtils.isEmpty(layoutScreen1.edtEmailId.text.toString().trim()))
            layoutScreen1.edtEmailIdRelative.text.toString().trim()
        else
            emailId)

        // Mobile number
        val imei = layoutScreen1.edtMobileNumber.text.toString().trim()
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

        if (layoutScreen4.checkBoxName.isChecked) {
            llNameCorrected.visibility = View.VISIBLE
            tvNameOfApplicantCorrected.setText("${layoutScreen5.edtName.text}")
            tvNameOfApplicantInRegionalCorrected.setText("${layoutScreen5.edtNameInRegional.text}")
            tvSurnameOfApplicantCorrected.setText("${layoutScreen5.edtSurname.text}")
            tvSurnameOfApplicantInRegionalCorrected.setText("${layoutScreen5.edtSurnameInRegional.text}")

            llNameProof.visibility = View.VISIBLE
            // The name proof is decoded from base64 and passed on with 100 by 100 as the requested
            // size. The other proof images use the same pattern.
            ivNameProof.setImageBitmap(
                PictureHelper.decodeSampledBitmapFromResource(
                    Utils.convertBase64ToBitmap(
                        layoutScreen5.nameProofBase64
                    ), 100, 100
                )
            )
        } else {
            llNameCorrected.visibility = View.GONE
            llNameProof.visibility = View.GONE
        }

        if (layoutScreen4.checkBoxNameOfRelative.isChecked) {
            llRelative.visibility = View.VISIBLE
            // This block runs after the name block, so its VISIBLE overrides the GONE set there
            // when only the relative's name is corrected. Both blocks show the same
            // nameProofBase64 image, and the else branch leaves llNameProof as the name block set
            // it.
            llNameProof.visibility = View.VISIBLE
            tvNameOfRelativeOfApplicant.setText("${layoutScreen5.edtFatherMotherHusbandName.text}")
            tvNameOfRelativeOfApplicantInRegional.setText("${layoutScreen5.edtFatherMotherHusbandNameInRegional.text}")
            tvLastNameOfRelativeOfApplicant.setText("${layoutScreen5.edtFatherMotherHusbandLastName.text}")
            tvLastNameOfRelativeOfApplicantInRegional.setText("${layoutScreen5.edtFatherMotherHusbandLastNameInRegional.text}")

            ivNameProof.setImageBitmap(
                PictureHelper.decodeSampledBitmapFromResource(
                    Utils.convertBase64ToBitmap(
                        layoutScreen5.nameProofBase64
                    ), 100, 100
                )
            )
        } else {
            llRelative.visibility = View.GONE
        }

        if (layoutScreen4.checkBoxTypeOfRelation.isChecked) {
            llTypeOfRelation.visibility = View.VISIBLE
            // Each later radio button overrides the earlier ones, so precedence runs Father <
            // Mother < Husband < Wife < Guru < Legal guardian. If Father and Guru are both
            // checked, Guru's text is shown; if none is checked, the text is empty.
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
            // The labels are fixed English strings, and an empty string is shown when no gender is
            // selected.
            val gender =
                if (layoutScreen5.radioButtonMale.isChecked) "Male" else (if (layoutScreen5.radioButtonFemale.isChecked) "Female" else if (layoutScreen5.radioButtonOther.isChecked) "Third Gender" else "")
            tvGenderCorrected.setText("$gender")
        } else {
            llGender.visibility = View.GONE
        }

        if (layoutScreen4.checkBoxMyPhotograph.isChecked) {
            llPhotograph.visibility = View.VISIBLE
            ivPhotograph.setImageBitmap(
                PictureHelper.decodeSampledBitmapFromResource(
                    Utils.convertBase64ToBitmap(
                        layoutScreen5.photographBase64
                    ), 100, 100
                )
            )
        } else {
            llPhotograph.visibility = View.GONE
        }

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
            // The district comes from the spinner's current selection as text, not from a typed
            // field.
            tvDistrictCorrect.setText("${layoutScreen5.spinnerDistrict.selectedItem.toString()}")
            ivAddressProof.setImageBitmap(
                PictureHelper.decodeSampledBitmapFromResource(
                    Utils.convertBase64ToBitmap(
                        layoutScreen5.addressProofBase64
                    ), 100, 100
                )
            )
            tvAddressProofType.setText("${layoutScreen5.spinnerAddressDocument.selectedItem.toString()}")
        } else {
            llAddress.visibility = View.GONE
            llAddressProof.visibility = View.GONE
        }

        // This shifting-of-residence branch runs after the address-correction block and overwrites
        // its fields with screen 3 values. The else-if hides the rows only when the address
        // checkbox is unchecked, so it never undoes that block.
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
                        layoutScreen3.addressProofBase64
                    ), 100, 100
                )
            )
            tvAddressProofType.setText("${layoutScreen3.spinnerAddressDocument.selectedItem.toString()}")
            // The correction title is overwritten by each later matching block, so when several
            // apply the last one wins: 8_1, then 8_4, then 8_3.
            tvCorrectionTitle.setText(getString(R.string.application_for_shifting_of_residence))
        } else if (!layoutScreen4.checkBoxAddress.isChecked) {
            llAddress.visibility = View.GONE
            llAddressProof.visibility = View.GONE
        }

        if (layoutScreen4.checkBoxDOB.isChecked) {
            val ageOrDOB: String
            var textViewAgeOrDOB = tvDOB
            // A non-empty DOB takes priority; the age field is used only when DOB is blank. Only
            // the chosen row is made visible, and the other keeps its layout visibility.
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
                        layoutScreen5.ageProofBase64
                    ), 100, 100
                )
            )
            tvAgeProofType.setText("${layoutScreen5.spinnerAgeDocument.selectedItem.toString()}")
        } else {
            llDOB.visibility = View.GONE
            llAge.visibility = View.GONE
            llAgeProof.visibility = View.GONE
        }

        if (layoutScreen2.radioButton8_4.isChecked) {
            // Locomotor and visual entries end with a newline; deaf and other entries are appended
            // without one. For example, locomotor plus deaf gives "<loco>\n<deaf>".
            var disabilityValues = if (layoutScreen7.radioCitizenLoco.isChecked) "" + "${layoutScreen7.radioCitizenLoco.text}\n" else ""
            disabilityValues = if (layoutScreen7.radioCitizenVis.isChecked) disabilityValues + "${layoutScreen7.radioCitizenVis.text}\n" else disabilityValues
            disabilityValues = if (layoutScreen7.radioCitizenDeaf.isChecked) disabilityValues + "${layoutScreen7.radioCitizenDeaf.text}" else disabilityValues
            disabilityValues = if (layoutScreen7.radioCitizenVisOther.isChecked) disabilityValues + "${layoutScreen7.edtOtherDisability.text}" else disabilityValues



            llDisability.visibility = View.VISIBLE
            tvDisability.setText(disabilityValues)
            // The trimmed input gets a percent sign, so "40" shows as "40%".
            tvDisabilityPercentage.setText("${layoutScreen7.edtDisabilityPercentage.text.toString().trim()}%")
            tvCorrectionTitle.setText(getString(R.string.application_for_marking_person_with_disability))
        }

        if (layoutScreen2.radioButton8_3.isChecked) {
            llEPICReplacement.visibility = View.VISIBLE
            // Looks up the selected button by the group's checked id.
            val checkedType = layoutScreen6.radioGroupEPICLostType.findViewById<RadioButton>(layoutScreen6.radioGroupEPICLostType.checkedRadioButtonId)
            tvEpicReplacementType.setText(checkedType.text)
            tvCorrectionTitle.setText(getString(R.string.application_for_issue_if_replacement_epic_without_correction))
        }

        tvPlace.setText("${layoutScreen8.edtMyPlace.text}")
        tvDate.setText("${layoutScreen8.edtDate.text}")

        tvDone.setOnClickListener {
            // Done hands off to submission, and close goes to the clear path.
            onSubmitConfirmed(it)
        }

        ivClose.setOnClickListener {
            onClearConfirmed(it)
        }
    }



    /**
     * Starts the Android Image Cropper screen for this URI, with the result returned to this
     * activity.
     */
    fun cropImage(uri: Uri) {
        CropImage.activity(uri)
            .start(this)
    }
}

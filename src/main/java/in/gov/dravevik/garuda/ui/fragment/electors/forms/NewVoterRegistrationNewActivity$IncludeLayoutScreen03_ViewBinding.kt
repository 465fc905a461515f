/*
 * Binds thirty-two views of an IncludeLayoutScreen03 holder. They cover a photograph proof, the
 * applicant's name and surname in two text fields each, contact fields for the applicant and a
 * relative, the gender buttons and their group, disability check boxes with a percentage and proof
 * attachment, and an Aadhaar entry with a check box and a verify control. As in the other screen
 * bindings, the constructor does every lookup in order. It throws on the first view that is
 * missing or not of the expected class, so construction either binds all fields or fails.
 */
package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import `in`.gov.dravevik.garuda.R

/**
 * Binds onto a holder the caller already owns rather than creating one. It must be built on the UI
 * thread, and source must contain every id below.
 */
class `NewVoterRegistrationNewActivity$IncludeLayoutScreen03_ViewBinding` @UiThread constructor(
    target: NewVoterRegistrationNewActivity.IncludeLayoutScreen03,
    source: View) : Unbinder {
  /**
   * Cleared by unbind(), after which this binding no longer keeps the holder reachable.
   */
  @JvmField
  var target: NewVoterRegistrationNewActivity.IncludeLayoutScreen03?

  init {
    // Set first, so the reference exists even though any of the following lookups may throw.
    this.target = target
    // Each call finds the id under source and casts the view to the named class. The quoted string
    // appears in the exception if the view is absent or of another type.
    target.photographProofView = Utils.findRequiredViewAsType(source, R.id.photographProofView, "field 'photographProofView'", LinearLayout::class.java)
    target.tvPhotographFilePath = Utils.findRequiredViewAsType(source, R.id.tvPhotographFilePath, "field 'tvPhotographFilePath'", TextView::class.java)
    target.imageProfilePhotograph = Utils.findRequiredViewAsType(source, R.id.imageProfilePhotograph, "field 'imageProfilePhotograph'", ImageView::class.java)
    target.edtEmailId = Utils.findRequiredViewAsType(source, R.id.edtEmailId, "field 'edtEmailId'", EditText::class.java)
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", EditText::class.java)
    // Each name part is bound twice, a plain field and an InRegional field, each from its own id,
    // so the holder can read the two forms separately.
    target.edtNameOfApplicant = Utils.findRequiredViewAsType(source, R.id.edtNameOfApplicant, "field 'edtNameOfApplicant'", EditText::class.java)
    target.edtNameOfApplicantInRegional = Utils.findRequiredViewAsType(source, R.id.edtNameOfApplicantInRegional, "field 'edtNameOfApplicantInRegional'", EditText::class.java)
    target.edtSurnameOfApplicant = Utils.findRequiredViewAsType(source, R.id.edtSurnameOfApplicant, "field 'edtSurnameOfApplicant'", EditText::class.java)
    target.edtSurnameOfApplicantInRegional = Utils.findRequiredViewAsType(source, R.id.edtSurnameOfApplicantInRegional, "field 'edtSurnameOfApplicantInRegional'", EditText::class.java)
    // The gender buttons are bound one by one here and their RadioGroup further down. Callers can
    // read the choice either from the group or from each button.
    target.radioButtonMale = Utils.findRequiredViewAsType(source, R.id.radioButtonMale, "field 'radioButtonMale'", RadioButton::class.java)
    target.radioButtonFemale = Utils.findRequiredViewAsType(source, R.id.radioButtonFemale, "field 'radioButtonFemale'", RadioButton::class.java)
    target.radioButtonOther = Utils.findRequiredViewAsType(source, R.id.radioButtonOther, "field 'radioButtonOther'", RadioButton::class.java)
    // These ids carry the cb prefix, and the class requested is CheckBox even though the fields
    // are named radio… Each of these four holder fields must therefore be typed to accept a
    // CheckBox, or the assignment fails.
    target.radioCitizenDeaf = Utils.findRequiredViewAsType(source, R.id.cbCitizenDeaf, "field 'radioCitizenDeaf'", CheckBox::class.java)
    target.radioCitizenVisOther = Utils.findRequiredViewAsType(source, R.id.cbCitizenVisOther, "field 'radioCitizenVisOther'", CheckBox::class.java)
    target.radioCitizenVis = Utils.findRequiredViewAsType(source, R.id.cbCitizenVis, "field 'radioCitizenVis'", CheckBox::class.java)
    target.radioCitizenLoco = Utils.findRequiredViewAsType(source, R.id.cbCitizenLoco, "field 'radioCitizenLoco'", CheckBox::class.java)
    // Requested as a RadioGroup, so the layout's radioGroupGender must be a RadioGroup or a
    // subclass of it.
    target.radioGroupGender = Utils.findRequiredViewAsType(source, R.id.radioGroupGender, "field 'radioGroupGender'", RadioGroup::class.java)
    // The relative's mobile number and email get their own ids, apart from the applicant's
    // edtMobileNumber and edtEmailId above.
    target.edtMobileNumberRelative = Utils.findRequiredViewAsType(source, R.id.edtMobileNumberRelative, "field 'edtMobileNumberRelative'", EditText::class.java)
    target.edtEmailIdRelative = Utils.findRequiredViewAsType(source, R.id.edtEmailIdRelative, "field 'edtEmailIdRelative'", EditText::class.java)
    target.edtOtherDisability = Utils.findRequiredViewAsType(source, R.id.edtOtherDisability, "field 'edtOtherDisability'", EditText::class.java)
    target.tvOtherDisability = Utils.findRequiredViewAsType(source, R.id.tvOtherDisability, "field 'tvOtherDisability'", TextView::class.java)
    // The percentage is bound as a plain EditText, so any limit on its value or range has to come
    // from the layout or the holder's code, not from here.
    target.edtDisabilityPercentage = Utils.findRequiredViewAsType(source, R.id.edtDisabilityPercentage, "field 'edtDisabilityPercentage'", EditText::class.java)
    target.tvDisabilityPercentage = Utils.findRequiredViewAsType(source, R.id.tvDisabilityPercentage, "field 'tvDisabilityPercentage'", TextView::class.java)
    target.tvDisabilityProofFilePath = Utils.findRequiredViewAsType(source, R.id.tvDisabilityProofFilePath, "field 'tvDisabilityProofFilePath'", TextView::class.java)
    target.disabilityProofView = Utils.findRequiredViewAsType(source, R.id.disabilityProofView, "field 'disabilityProofView'", LinearLayout::class.java)
    target.imageDisabilityPhotograph = Utils.findRequiredViewAsType(source, R.id.imageDisabilityPhotograph, "field 'imageDisabilityPhotograph'", ImageView::class.java)
    // Two separate LinearLayout containers for the disability proof, one for the image and one for
    // the attachment. The holder can show or hide each one independently.
    target.disabilityImageVisibility = Utils.findRequiredViewAsType(source, R.id.disabilityImageVisibility, "field 'disabilityImageVisibility'", LinearLayout::class.java)
    target.disabilityAttachVisibility = Utils.findRequiredViewAsType(source, R.id.disabilityAttachVisibility, "field 'disabilityAttachVisibility'", LinearLayout::class.java)
    // The id is tv_preview_disability but the field is tvPreviewDisability. Renaming either side
    // means updating this line.
    target.tvPreviewDisability = Utils.findRequiredViewAsType(source, R.id.tv_preview_disability, "field 'tvPreviewDisability'", TextView::class.java)
    target.edtAadhaar = Utils.findRequiredViewAsType(source, R.id.edtAadhaar, "field 'edtAadhaar'", EditText::class.java)
    target.checkAadhaar = Utils.findRequiredViewAsType(source, R.id.checkAadhaar, "field 'checkAadhaar'", CheckBox::class.java)
    // Fetched as a TextView, so the layout may declare it as a TextView or any subclass, such as
    // Button. Requesting Button here would throw if the layout used a plain TextView.
    target.btnAadhaarVerify = Utils.findRequiredViewAsType(source, R.id.btnAadhaarVerify, "field 'btnAadhaarVerify'", TextView::class.java)
  }

  @CallSuper
  override fun unbind() {
    // A repeated call throws, because target was set to null the first time.
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

    /* Left undone: the holder's fields are lateinit (non-null) and nothing calls unbind().
    target.photographProofView = null
    target.tvPhotographFilePath = null
    target.imageProfilePhotograph = null
    target.edtEmailId = null
    target.edtMobileNumber = null
    target.edtNameOfApplicant = null
    target.edtNameOfApplicantInRegional = null
    target.edtSurnameOfApplicant = null
    target.edtSurnameOfApplicantInRegional = null
    target.radioButtonMale = null
    target.radioButtonFemale = null
    target.radioButtonOther = null
    target.radioCitizenDeaf = null
    target.radioCitizenVisOther = null
    target.radioCitizenVis = null
    target.radioCitizenLoco = null
    target.radioGroupGender = null
    target.edtMobileNumberRelative = null
    target.edtEmailIdRelative = null
    target.edtOtherDisability = null
    target.tvOtherDisability = null
    target.edtDisabilityPercentage = null
    target.tvDisabilityPercentage = null
    target.tvDisabilityProofFilePath = null
    target.disabilityProofView = null
    target.imageDisabilityPhotograph = null
    target.disabilityImageVisibility = null
    target.disabilityAttachVisibility = null
    target.tvPreviewDisability = null
    target.edtAadhaar = null
    target.checkAadhaar = null
    target.btnAadhaarVerify = null
    */
  }
}

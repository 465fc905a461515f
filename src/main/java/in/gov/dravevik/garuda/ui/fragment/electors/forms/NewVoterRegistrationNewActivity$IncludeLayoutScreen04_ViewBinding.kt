/*
 * Binds the relative section of the form onto an IncludeLayoutScreen04 holder. It covers four
 * EditTexts for the relative's name and surname in two forms, six relation radio buttons and a
 * RadioGroup. The lookups run in the constructor in the listed order and throw on the first view
 * that is missing from source or not of the requested class. unbind() releases the holder
 * reference, and only once.
 */
package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.annotation.CallSuper
import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import `in`.gov.dravevik.garuda.R

/**
 * The holder is supplied by the caller, and every field below is written onto it. The constructor
 * must run on the UI thread.
 */
class `NewVoterRegistrationNewActivity$IncludeLayoutScreen04_ViewBinding` @UiThread constructor(
    target: NewVoterRegistrationNewActivity.IncludeLayoutScreen04,
    source: View) : Unbinder {
  /**
   * Nullable so unbind() can clear it, and exposed to Java as a plain field.
   */
  @JvmField
  var target: NewVoterRegistrationNewActivity.IncludeLayoutScreen04?

  init {
    // Assigned before the lookups, any of which may throw.
    this.target = target
    // Each lookup casts the view found under source to the given class. The quoted text names the
    // field if the view is missing or mistyped.
    target.edtNameOfRelativeOfApplicant = Utils.findRequiredViewAsType(source, R.id.edtNameOfRelativeOfApplicant, "field 'edtNameOfRelativeOfApplicant'", EditText::class.java)
    target.edtNameOfRelativeOfApplicantInRegional = Utils.findRequiredViewAsType(source, R.id.edtNameOfRelativeOfApplicantInRegional, "field 'edtNameOfRelativeOfApplicantInRegional'", EditText::class.java)
    target.edtSurNameOfRelativeOfApplicant = Utils.findRequiredViewAsType(source, R.id.edtSurNameOfRelativeOfApplicant, "field 'edtSurNameOfRelativeOfApplicant'", EditText::class.java)
    target.edtSurNameOfRelativeOfApplicantInRegional = Utils.findRequiredViewAsType(source, R.id.edtSurNameOfRelativeOfApplicantInRegional, "field 'edtSurNameOfRelativeOfApplicantInRegional'", EditText::class.java)
    // The six relation buttons are bound individually, so the holder can check or read any one of
    // them directly.
    target.radioCitizenMother = Utils.findRequiredViewAsType(source, R.id.radioCitizenMother, "field 'radioCitizenMother'", RadioButton::class.java)
    target.radioCitizenHusband = Utils.findRequiredViewAsType(source, R.id.radioCitizenHusband, "field 'radioCitizenHusband'", RadioButton::class.java)
    target.radioCitizenFather = Utils.findRequiredViewAsType(source, R.id.radioCitizenFather, "field 'radioCitizenFather'", RadioButton::class.java)
    target.radioCitizenWife = Utils.findRequiredViewAsType(source, R.id.radioCitizenWife, "field 'radioCitizenWife'", RadioButton::class.java)
    target.radioCitizenGuru = Utils.findRequiredViewAsType(source, R.id.radioCitizenGuru, "field 'radioCitizenGuru'", RadioButton::class.java)
    target.radioLegalGuardian = Utils.findRequiredViewAsType(source, R.id.radioLegalGuardian, "field 'radioLegalGuardian'", RadioButton::class.java)
    // The group is bound last, after its buttons. The holder can read the selected relation
    // through it as well as through the buttons.
    target.radioRelationType = Utils.findRequiredViewAsType(source, R.id.radioRelationType, "field 'radioRelationType'", RadioGroup::class.java)
  }

  @CallSuper
  override fun unbind() {
    // A second call finds target null and throws IllegalStateException.
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

    /* Left undone: the holder's fields are lateinit (non-null) and nothing calls unbind().
    target.edtNameOfRelativeOfApplicant = null
    target.edtNameOfRelativeOfApplicantInRegional = null
    target.edtSurNameOfRelativeOfApplicant = null
    target.edtSurNameOfRelativeOfApplicantInRegional = null
    target.radioCitizenMother = null
    target.radioCitizenHusband = null
    target.radioCitizenFather = null
    target.radioCitizenWife = null
    target.radioCitizenGuru = null
    target.radioLegalGuardian = null
    target.radioRelationType = null
    */
  }
}

/*
 * Binds fourteen views of a Form8NewActivity.IncludeLayoutScreen1 onto its fields: mostly EditText
 * inputs, plus one CheckBox, one TextView and one LinearLayout. It uses the same
 * lookup-then-assign pattern as the other screen bindings. Construction performs every lookup at
 * once, and unbind releases the target reference a single time.
 */
package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import `in`.gov.dravevik.garuda.R

/** Butter Knife binding for [Form8NewActivity.IncludeLayoutScreen1]; the class name is looked up by Butter Knife. */
open class `Form8NewActivity$IncludeLayoutScreen1_ViewBinding` @UiThread constructor(
    @JvmField var target: Form8NewActivity.IncludeLayoutScreen1?,
    source: View,
) : Unbinder {
    init {
        with(target!!) {
            // Each cast class must match the widget in the layout or one of its superclasses. An
            // EditText field whose id points to a different widget type fails with
            // IllegalStateException during construction.
            edtAadhaar = Utils.findRequiredViewAsType(source, R.id.edtAadhaar, "field 'edtAadhaar'", EditText::class.java)
            checkAadhaar = Utils.findRequiredViewAsType(source, R.id.checkAadhaar, "field 'checkAadhaar'", CheckBox::class.java)
            edtEmailId = Utils.findRequiredViewAsType(source, R.id.edtEmailId, "field 'edtEmailId'", EditText::class.java)
            edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", EditText::class.java)
            edtNameOfApplicant = Utils.findRequiredViewAsType(source, R.id.edtNameOfApplicant, "field 'edtNameOfApplicant'", EditText::class.java)
            edtNameOfApplicantInRegional = Utils.findRequiredViewAsType(source, R.id.edtNameOfApplicantInRegional, "field 'edtNameOfApplicantInRegional'", EditText::class.java)
            edtSurnameOfApplicant = Utils.findRequiredViewAsType(source, R.id.edtSurnameOfApplicant, "field 'edtSurnameOfApplicant'", EditText::class.java)
            edtSurnameOfApplicantInRegional = Utils.findRequiredViewAsType(source, R.id.edtSurnameOfApplicantInRegional, "field 'edtSurnameOfApplicantInRegional'", EditText::class.java)
            edtMobileNumberRelative = Utils.findRequiredViewAsType(source, R.id.edtMobileNumberRelative, "field 'edtMobileNumberRelative'", EditText::class.java)
            edtEmailIdRelative = Utils.findRequiredViewAsType(source, R.id.edtEmailIdRelative, "field 'edtEmailIdRelative'", EditText::class.java)
            // btnAadhaarVerify is typed TextView, so the layout may hold a TextView or any
            // subclass, such as Button, under this id.
            btnAadhaarVerify = Utils.findRequiredViewAsType(source, R.id.btnAadhaarVerify, "field 'btnAadhaarVerify'", TextView::class.java)
            // linRelativeRegional is only stored here. The binding sets no visibility or content
            // on it or on the two regional-name fields that follow.
            linRelativeRegional = Utils.findRequiredViewAsType(source, R.id.linRelativeRegional, "field 'linRelativeRegional'", LinearLayout::class.java)
            edtNameOfRelativeOfApplicantInRegional = Utils.findRequiredViewAsType(source, R.id.edtNameOfRelativeOfApplicantInRegional, "field 'edtNameOfRelativeOfApplicantInRegional'", EditText::class.java)
            edtSurNameOfRelativeOfApplicantInRegional = Utils.findRequiredViewAsType(source, R.id.edtSurNameOfRelativeOfApplicantInRegional, "field 'edtSurNameOfRelativeOfApplicantInRegional'", EditText::class.java)
        }
    }

    @CallSuper
    override fun unbind() {
        // Throws if unbind already ran, because the first call leaves target null.
        val t = target ?: throw IllegalStateException("Bindings already cleared.")
        target = null
    }
}

/*
 * Binds eleven views under a root view into an IncludeLayoutScreen02 holder: seven EditText
 * fields, one AppCompatSpinner and three RadioButton views. All lookups run in the constructor in
 * the order written. The first failing lookup throws and leaves the holder partly filled. unbind()
 * only clears this object's reference to the holder and throws on a second call.
 */
package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.view.View
import android.widget.EditText
import android.widget.RadioButton

import androidx.annotation.CallSuper
import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatSpinner

import butterknife.Unbinder
import butterknife.internal.Utils

import `in`.gov.dravevik.garuda.R

class `OverseasVoterRegistration$IncludeLayoutScreen02_ViewBinding` @UiThread constructor(
    target: OverseasVoterRegistration.IncludeLayoutScreen02, view: View
) : Unbinder {

    /**
     * Nullable so that unbind() can mark the binding as cleared. It is set from the constructor
     * argument before the init block runs.
     */
    @JvmField
    var target: OverseasVoterRegistration.IncludeLayoutScreen02? = target

    @CallSuper
    override fun unbind() {
        // Null means the binding was already cleared, so the call throws IllegalStateException.
        val target: OverseasVoterRegistration.IncludeLayoutScreen02 = this.target ?:
        throw IllegalStateException("Bindings already cleared.")

        // After this, a repeated unbind() fails at the check above.
        this.target = null

        /* Left undone: the holder's fields are lateinit (non-null) and nothing calls unbind().
        target.edtDOB = null
        target.spinnerState = null
        target.edtEmailId = null
        target.edtMobileNumber = null
        target.edtNameOfApplicant = null
        target.edtNameOfApplicantInRegional = null
        target.edtSurnameOfApplicant = null
        target.edtSurnameOfApplicantInRegional = null
        target.radioButtonMale = null
        target.radioButtonFemale = null
        target.radioButtonOther = null
        */
    }

    /**
     * Every lookup is scoped to view. Ids shared with other screens resolve only to the view
     * inside this root: spinnerState is also bound for IncludeLayoutScreen05, and radioButtonOther
     * for IncludeLayoutScreen06. If two includes under one root carried the same id, the search
     * would return the first match it finds.
     */
    init {
        target.edtDOB = Utils.findRequiredViewAsType(view, R.id.edtDOB, "field 'edtDOB'", EditText::class.java)


        target.spinnerState = Utils.findRequiredViewAsType(
            view,
            R.id.spinnerState,
            "field 'spinnerState'",
            AppCompatSpinner::class.java
        )


        target.edtEmailId = Utils.findRequiredViewAsType(
            view,
            R.id.edtEmailId,
            "field 'edtEmailId'",
            EditText::class.java
        )


        target.edtMobileNumber = Utils.findRequiredViewAsType(
            view,
            R.id.edtMobileNumber,
            "field 'edtMobileNumber'",
            EditText::class.java
        )


        target.edtNameOfApplicant = Utils.findRequiredViewAsType(
            view,
            R.id.edtNameOfApplicant,
            "field 'edtNameOfApplicant'",
            EditText::class.java
        )


        target.edtNameOfApplicantInRegional = Utils.findRequiredViewAsType(
            view,
            R.id.edtNameOfApplicantInRegional,
            "field 'edtNameOfApplicantInRegional'",
            EditText::class.java
        )


        target.edtSurnameOfApplicant = Utils.findRequiredViewAsType(
            view,
            R.id.edtSurnameOfApplicant,
            "field 'edtSurnameOfApplicant'",
            EditText::class.java
        )


        target.edtSurnameOfApplicantInRegional = Utils.findRequiredViewAsType(
            view,
            R.id.edtSurnameOfApplicantInRegional,
            "field 'edtSurnameOfApplicantInRegional'",
            EditText::class.java
        )


        // The three radio buttons are bound one by one. Nothing here makes them exclusive or sets
        // a checked state.
        target.radioButtonMale = Utils.findRequiredViewAsType(
            view,
            R.id.radioButtonMale,
            "field 'radioButtonMale'",
            RadioButton::class.java
        )


        target.radioButtonFemale = Utils.findRequiredViewAsType(
            view,
            R.id.radioButtonFemale,
            "field 'radioButtonFemale'",
            RadioButton::class.java
        )


        target.radioButtonOther = Utils.findRequiredViewAsType(
            view,
            R.id.radioButtonOther,
            "field 'radioButtonOther'",
            RadioButton::class.java
        )
    }
}

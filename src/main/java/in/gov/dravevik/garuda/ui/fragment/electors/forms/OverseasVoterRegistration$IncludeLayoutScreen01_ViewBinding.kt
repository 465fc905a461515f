/*
 * Binds four views under a root view into an IncludeLayoutScreen01 holder: three EditText fields
 * and one AppCompatSpinner. The lookups run once, in the constructor. unbind() clears only this
 * object's reference to the holder and throws if it is called twice.
 */
package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.view.View
import android.widget.EditText

import androidx.annotation.CallSuper
import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatSpinner

import butterknife.Unbinder
import butterknife.internal.Utils

import `in`.gov.dravevik.garuda.R

class `OverseasVoterRegistration$IncludeLayoutScreen01_ViewBinding` @UiThread constructor(
    target: OverseasVoterRegistration.IncludeLayoutScreen01, view: View
) : Unbinder {

    /**
     * Nullable so that unbind() can record that the binding is cleared. It is assigned before init
     * runs because it is declared first.
     */
    @JvmField
    var target: OverseasVoterRegistration.IncludeLayoutScreen01? = target

    @CallSuper
    override fun unbind() {
        // A second unbind() finds null here and throws instead of clearing again.
        val target: OverseasVoterRegistration.IncludeLayoutScreen01 = this.target ?:
        throw IllegalStateException("Bindings already cleared.")

        this.target = null

        /* Left undone: the holder's fields are lateinit (non-null) and nothing calls unbind().
        target.edtVisaNumber = null
        target.edtVisaDateOfIssue = null
        target.edtVisaDateOfExpiry = null
        target.spinnerVisaType = null
        */
    }

    init {
        // Lookups run in the order written. If one fails, the holder keeps the fields assigned
        // above it and the constructor throws.
        target.edtVisaNumber = Utils.findRequiredViewAsType(
            view,
            R.id.edtVisaNumber,
            "field 'edtVisaNumber'",
            EditText::class.java
        )


        target.edtVisaDateOfIssue = Utils.findRequiredViewAsType(
            view,
            R.id.edtVisaDateOfIssue,
            "field 'edtVisaDateOfIssue'",
            EditText::class.java
        )


        target.edtVisaDateOfExpiry = Utils.findRequiredViewAsType(
            view,
            R.id.edtVisaDateOfExpiry,
            "field 'edtVisaDateOfExpiry'",
            EditText::class.java
        )


        // Requested as AppCompatSpinner. A view under this id that is not an AppCompatSpinner at
        // runtime fails the type check and throws during construction.
        target.spinnerVisaType = Utils.findRequiredViewAsType(
            view,
            R.id.spinnerVisaType,
            "field 'spinnerVisaType'",
            AppCompatSpinner::class.java
        )
    }
}

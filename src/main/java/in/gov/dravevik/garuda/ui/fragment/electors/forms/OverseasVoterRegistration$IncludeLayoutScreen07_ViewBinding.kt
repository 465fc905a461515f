/*
 * Binds five views under a root view into an IncludeLayoutScreen07 holder: three EditText fields
 * and two TextView views. The lookups run once, in the constructor. unbind() only clears this
 * object's reference to the holder and throws on a second call.
 */
package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import `in`.gov.dravevik.garuda.R

class `OverseasVoterRegistration$IncludeLayoutScreen07_ViewBinding` @UiThread constructor(
    target: OverseasVoterRegistration.IncludeLayoutScreen07, view: View
) : Unbinder {

    /**
     * Nullable so that unbind() can mark the binding as cleared. It is assigned before init runs
     * because it is declared first.
     */
    @JvmField
    var target: OverseasVoterRegistration.IncludeLayoutScreen07? = target

    @CallSuper
    override fun unbind() {
        // A second unbind() finds null here and throws IllegalStateException.
        val target: OverseasVoterRegistration.IncludeLayoutScreen07 = this.target ?:
        throw IllegalStateException("Bindings already cleared.")

        this.target = null

        /* Left undone: the holder's fields are lateinit (non-null) and nothing calls unbind().
        target.edtResidingAtTheAddress = null
        target.edtDate = null
        target.edtName = null
        target.edtMyPlace = null
        target.declarationText = null
        */
    }

    init {
        target.edtResidingAtTheAddress = Utils.findRequiredViewAsType(
            view,
            R.id.edtResidingAtTheAddress,
            "field 'edtResidingAtTheAddress'",
            EditText::class.java
        )


        // edtDate is requested as TextView, not EditText, so the holder field must be TextView or
        // a supertype. An EditText in the layout would still pass the check, because EditText
        // extends TextView.
        target.edtDate = Utils.findRequiredViewAsType(
            view,
            R.id.edtDate,
            "field 'edtDate'",
            TextView::class.java
        )


        target.edtName = Utils.findRequiredViewAsType(view, R.id.edtName, "field 'edtName'", EditText::class.java)


        target.edtMyPlace = Utils.findRequiredViewAsType(
            view,
            R.id.edtMyPlace,
            "field 'edtMyPlace'",
            EditText::class.java
        )


        // This is the last lookup. If it fails, the four fields above are already set on the
        // holder when the constructor throws.
        target.declarationText = Utils.findRequiredViewAsType(
            view,
            R.id.declarationText,
            "field 'declarationText'",
            TextView::class.java
        )
    }
}

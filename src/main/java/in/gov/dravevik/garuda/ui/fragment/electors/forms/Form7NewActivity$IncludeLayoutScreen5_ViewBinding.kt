/*
 * Binds six views of a Form7NewActivity.IncludeLayoutScreen5 holder, a date view and five
 * text-entry fields, to views under a source root, and unbind clears them. Construction stops with
 * IllegalStateException at the first id that is missing or of the wrong class. unbind may run only
 * once.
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

class `Form7NewActivity$IncludeLayoutScreen5_ViewBinding` @UiThread constructor(
    target: Form7NewActivity.IncludeLayoutScreen5,
    source: View
) : Unbinder {
    @JvmField
    var target: Form7NewActivity.IncludeLayoutScreen5?=null
    init {
        this.target = target

        // edtDate is requested as a TextView, so an EditText at this id also passes, because
        // EditText is a subclass of TextView.
        target.edtDate = Utils.findRequiredViewAsType(
            source,
            R.id.edtDate,
            "field 'edtDate'",
            TextView::class.java
        )
        // The screen 3 binding also looks up the edtName id. This lookup only sees views under
        // this source.
        target.edtName = Utils.findRequiredViewAsType(
            source,
            R.id.edtName,
            "field 'edtName'",
            EditText::class.java
        )
        target.edtMyPlace = Utils.findRequiredViewAsType(
            source,
            R.id.edtMyPlace,
            "field 'edtMyPlace'",
            EditText::class.java
        )
        target.edtMobileNumber = Utils.findRequiredViewAsType(
            source,
            R.id.edtMobileNumber,
            "field 'edtMobileNumber'",
            EditText::class.java
        )
        target.edtApplicantEpic = Utils.findRequiredViewAsType(
            source,
            R.id.edtApplicantEpic,
            "field 'edtApplicantEpic'",
            EditText::class.java
        )

        target.edtRelativeMobileNumber = Utils.findRequiredViewAsType(
            source,
            R.id.edtRelativeMobileNumber,
            "field 'edtRelativeMobileNumber'",
            EditText::class.java
        )
    }

    @CallSuper
    override fun unbind() {
        // A repeat call throws because the last line below has already set this.target to null.
        val target = this.target?:throw IllegalStateException("Bindings already cleared.")
        target.edtDate = null
        target.edtName = null
        target.edtMyPlace = null
        target.edtMobileNumber = null
        target.edtApplicantEpic = null
        target.edtRelativeMobileNumber = null
        this.target = null
    }
}

/*
 * Binds nine views under a root view into an IncludeLayoutScreen04 holder: three EditText fields
 * and six RadioButton views. All lookups run in the constructor. A failing lookup throws
 * IllegalStateException and leaves the earlier fields set. unbind() only clears this object's
 * reference to the holder and throws if it is called again.
 */
package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.view.View
import android.widget.EditText
import android.widget.RadioButton

import androidx.annotation.CallSuper
import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import `in`.gov.dravevik.garuda.R

class `OverseasVoterRegistration$IncludeLayoutScreen04_ViewBinding` @UiThread constructor(
    target: OverseasVoterRegistration.IncludeLayoutScreen04, view: View
) : Unbinder {

    /**
     * Nullable so that unbind() can record the cleared state. Kotlin sets it before the init block
     * because it is declared above it.
     */
    @JvmField
    var target: OverseasVoterRegistration.IncludeLayoutScreen04? = target

    @CallSuper
    override fun unbind() {
        // Null means unbind() already ran, so this call throws instead of clearing twice.
        val target: OverseasVoterRegistration.IncludeLayoutScreen04 = this.target ?:
        throw IllegalStateException("Bindings already cleared.")

        // After this, the binding keeps no reference to the holder.
        this.target = null

        /* Left undone: the holder's fields are lateinit (non-null) and nothing calls unbind().
        target.edtEpicOfRelativeOfApplicant = null
        target.edtNameOfRelativeOfApplicant = null
        target.edtNameOfRelativeOfApplicantInRegional = null
        target.radioCitizeOther = null
        target.radioCitizenMother = null
        target.radioCitizenHusband = null
        target.radioCitizenFather = null
        target.radioCitizenWife = null
        target.radioCitizenGuru = null
        */
    }

    init {
        // Each lookup searches only the subtree of view. The quoted text names the field in the
        // error thrown when the id is missing or has the wrong class.
        target.edtEpicOfRelativeOfApplicant = Utils.findRequiredViewAsType(
            view,
            R.id.edtEpicOfRelativeOfApplicant,
            "field 'edtEpicOfRelativeOfApplicant'",
            EditText::class.java
        )


        target.edtNameOfRelativeOfApplicant = Utils.findRequiredViewAsType(
            view,
            R.id.edtNameOfRelativeOfApplicant,
            "field 'edtNameOfRelativeOfApplicant'",
            EditText::class.java
        )


        target.edtNameOfRelativeOfApplicantInRegional = Utils.findRequiredViewAsType(
            view,
            R.id.edtNameOfRelativeOfApplicantInRegional,
            "field 'edtNameOfRelativeOfApplicantInRegional'",
            EditText::class.java
        )


        // radioCitizeOther is spelled this way in both the field and the resource id. Renaming one
        // side without the other breaks compilation here, because R.id.radioCitizeOther must
        // exist.
        target.radioCitizeOther = Utils.findRequiredViewAsType(
            view,
            R.id.radioCitizeOther,
            "field 'radioCitizeOther'",
            RadioButton::class.java
        )


        // The six radio buttons are looked up one by one. No code here links them or picks a
        // checked one.
        target.radioCitizenMother = Utils.findRequiredViewAsType(
            view,
            R.id.radioCitizenMother,
            "field 'radioCitizenMother'",
            RadioButton::class.java
        )


        target.radioCitizenHusband = Utils.findRequiredViewAsType(
            view,
            R.id.radioCitizenHusband,
            "field 'radioCitizenHusband'",
            RadioButton::class.java
        )


        target.radioCitizenFather = Utils.findRequiredViewAsType(
            view,
            R.id.radioCitizenFather,
            "field 'radioCitizenFather'",
            RadioButton::class.java
        )


        target.radioCitizenWife = Utils.findRequiredViewAsType(
            view,
            R.id.radioCitizenWife,
            "field 'radioCitizenWife'",
            RadioButton::class.java
        )


        target.radioCitizenGuru = Utils.findRequiredViewAsType(
            view,
            R.id.radioCitizenGuru,
            "field 'radioCitizenGuru'",
            RadioButton::class.java
        )
    }
}

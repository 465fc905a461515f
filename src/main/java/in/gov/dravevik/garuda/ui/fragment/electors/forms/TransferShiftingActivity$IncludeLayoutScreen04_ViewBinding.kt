/*
 * Binds ten views of a TransferShiftingActivity.IncludeLayoutScreen04 holder, found by id under
 * the given view: three EditTexts, six RadioButtons and a RadioGroup. All lookups run in the
 * constructor, on the UI thread, and any missing or mistyped view makes construction throw. unbind
 * then clears the binding's stored holder reference and refuses a second call.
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

class `TransferShiftingActivity$IncludeLayoutScreen04_ViewBinding` @UiThread constructor(
    target: TransferShiftingActivity.IncludeLayoutScreen04,
    view: View
) : Unbinder {
    /**
     * Stays set from construction until the first unbind; null afterwards.
     */
    var target: TransferShiftingActivity.IncludeLayoutScreen04? = null

    init {
        // Assigned ahead of the lookups. If any lookup below throws, the fields already assigned
        // on the holder keep their views.
        this.target = target
        // Each lookup casts to the class passed in, so the view at each id must be that class or a
        // subclass.
        target.edtEpicOfRelativeOfApplicant = Utils.findRequiredViewAsType(view, R.id.edtEpicOfRelativeOfApplicant, "field 'edtEpicOfRelativeOfApplicant'", EditText::class.java)
        target.edtNameOfRelativeOfApplicant = Utils.findRequiredViewAsType(view, R.id.edtNameOfRelativeOfApplicant, "field 'edtNameOfRelativeOfApplicant'", EditText::class.java)
        target.edtNameOfRelativeOfApplicantInRegional = Utils.findRequiredViewAsType(view, R.id.edtNameOfRelativeOfApplicantInRegional, "field 'edtNameOfRelativeOfApplicantInRegional'", EditText::class.java)
        // The id and the field both read radioCitizeOther. A rename must change the layout id, the
        // R.id reference and the holder field together, because lookup is by id and the quoted
        // string only labels the error message.
        target.radioCitizeOther = Utils.findRequiredViewAsType(view, R.id.radioCitizeOther, "field 'radioCitizeOther'", RadioButton::class.java)
        target.radioCitizenMother = Utils.findRequiredViewAsType(view, R.id.radioCitizenMother, "field 'radioCitizenMother'", RadioButton::class.java)
        target.radioCitizenHusband = Utils.findRequiredViewAsType(view, R.id.radioCitizenHusband, "field 'radioCitizenHusband'", RadioButton::class.java)
        target.radioCitizenFather = Utils.findRequiredViewAsType(view, R.id.radioCitizenFather, "field 'radioCitizenFather'", RadioButton::class.java)
        target.radioCitizenWife = Utils.findRequiredViewAsType(view, R.id.radioCitizenWife, "field 'radioCitizenWife'", RadioButton::class.java)
        target.radioCitizenGuru = Utils.findRequiredViewAsType(view, R.id.radioCitizenGuru, "field 'radioCitizenGuru'", RadioButton::class.java)
        // The RadioGroup is bound separately from the six buttons, so the holder keeps both the
        // group and each button in its fields.
        target.radioRelationType = Utils.findRequiredViewAsType(view, R.id.radioRelationType, "field 'radioRelationType'", RadioGroup::class.java)
    }

    /**
     * Any overriding unbind must call this version, as CallSuper marks, so the holder reference is
     * still released.
     */
    @CallSuper
    override fun unbind() {
        // A second unbind finds null here and throws IllegalStateException.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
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
        target.radioRelationType = null
        */
    }
}

/*
 * Binds seventeen views of a TransferShiftingActivity.IncludeLayoutScreen03 holder, found by id
 * under the given root view. These are text inputs, a photograph preview with its file-path label
 * and container, three gender RadioButtons with a RadioGroup, and four CheckBoxes. Every lookup
 * runs in the constructor and must succeed, or construction throws and no binding is returned.
 * unbind afterwards drops only the binding's holder reference and may be called once.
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

class `TransferShiftingActivity$IncludeLayoutScreen03_ViewBinding` @UiThread constructor(
    target: TransferShiftingActivity.IncludeLayoutScreen03,
    view: View
) : Unbinder {
    /**
     * Non-null between construction and the first unbind; unbind sets it to null to detect a
     * repeated call.
     */
    var target: TransferShiftingActivity.IncludeLayoutScreen03? = null

    init {
        // Set first. Each following lookup throws IllegalStateException when its id is missing or
        // the view has the wrong class, and it stops the remaining assignments.
        this.target = target
        target.photographProofView = Utils.findRequiredViewAsType(view, R.id.photographProofView, "field 'photographProofView'", LinearLayout::class.java)
        target.tvPhotographFilePath = Utils.findRequiredViewAsType(view, R.id.tvPhotographFilePath, "field 'tvPhotographFilePath'", TextView::class.java)
        target.imageProfilePhotograph = Utils.findRequiredViewAsType(view, R.id.imageProfilePhotograph, "field 'imageProfilePhotograph'", ImageView::class.java)
        // Email and mobile inputs are bound as EditText; this binding applies no input type or
        // format check.
        target.edtEmailId = Utils.findRequiredViewAsType(view, R.id.edtEmailId, "field 'edtEmailId'", EditText::class.java)
        target.edtMobileNumber = Utils.findRequiredViewAsType(view, R.id.edtMobileNumber, "field 'edtMobileNumber'", EditText::class.java)
        target.edtNameOfApplicant = Utils.findRequiredViewAsType(view, R.id.edtNameOfApplicant, "field 'edtNameOfApplicant'", EditText::class.java)
        target.edtNameOfApplicantInRegional = Utils.findRequiredViewAsType(view, R.id.edtNameOfApplicantInRegional, "field 'edtNameOfApplicantInRegional'", EditText::class.java)
        target.edtSurnameOfApplicant = Utils.findRequiredViewAsType(view, R.id.edtSurnameOfApplicant, "field 'edtSurnameOfApplicant'", EditText::class.java)
        target.edtSurnameOfApplicantInRegional = Utils.findRequiredViewAsType(view, R.id.edtSurnameOfApplicantInRegional, "field 'edtSurnameOfApplicantInRegional'", EditText::class.java)
        // The three gender buttons are bound one by one, and their RadioGroup is bound separately
        // at the end. The holder therefore has both the individual buttons and the group in its
        // fields.
        target.radioButtonMale = Utils.findRequiredViewAsType(view, R.id.radioButtonMale, "field 'radioButtonMale'", RadioButton::class.java)
        target.radioButtonFemale = Utils.findRequiredViewAsType(view, R.id.radioButtonFemale, "field 'radioButtonFemale'", RadioButton::class.java)
        target.radioButtonOther = Utils.findRequiredViewAsType(view, R.id.radioButtonOther, "field 'radioButtonOther'", RadioButton::class.java)
        // Although these four fields are named radioCitizen..., they are requested as CheckBox, so
        // the layout must declare CheckBox views at these ids. A RadioButton is not a CheckBox and
        // would fail the type check.
        target.radioCitizenDeaf = Utils.findRequiredViewAsType(view, R.id.radioCitizenDeaf, "field 'radioCitizenDeaf'", CheckBox::class.java)
        target.radioCitizenVisOther = Utils.findRequiredViewAsType(view, R.id.radioCitizenVisOther, "field 'radioCitizenVisOther'", CheckBox::class.java)
        target.radioCitizenVis = Utils.findRequiredViewAsType(view, R.id.radioCitizenVis, "field 'radioCitizenVis'", CheckBox::class.java)
        target.radioCitizenLoco = Utils.findRequiredViewAsType(view, R.id.radioCitizenLoco, "field 'radioCitizenLoco'", CheckBox::class.java)
        // Bound after the buttons. Order does not affect whether binding succeeds; it only decides
        // which fields are already set if an earlier lookup throws.
        target.radioGroupGender = Utils.findRequiredViewAsType(view, R.id.radioGroupGender, "field 'radioGroupGender'", RadioGroup::class.java)
    }

    /**
     * Subclasses that override unbind must call this version, as CallSuper marks, so the holder
     * reference is still cleared.
     */
    @CallSuper
    override fun unbind() {
        // The first call takes the holder; any later call throws IllegalStateException.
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
        */
    }
}

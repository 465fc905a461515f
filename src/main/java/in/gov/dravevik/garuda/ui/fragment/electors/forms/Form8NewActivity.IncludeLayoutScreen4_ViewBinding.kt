/*
 * Binds eight CheckBoxes of a Form8NewActivity.IncludeLayoutScreen4 onto its fields in the
 * constructor and clears the target reference on unbind.
 */
package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.view.View
import android.widget.CheckBox
import androidx.annotation.CallSuper
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import `in`.gov.dravevik.garuda.R

/** Butter Knife binding for [Form8NewActivity.IncludeLayoutScreen4]; the class name is looked up by Butter Knife. */
open class `Form8NewActivity$IncludeLayoutScreen4_ViewBinding` @UiThread constructor(
    @JvmField var target: Form8NewActivity.IncludeLayoutScreen4?,
    source: View,
) : Unbinder {
    init {
        with(target!!) {
            // All eight ids are required and must resolve to CheckBox or a subclass. A missing one
            // throws IllegalStateException naming the field, and checkboxes bound before it stay
            // assigned on the target.
            checkBoxName = Utils.findRequiredViewAsType(source, R.id.checkBoxName, "field 'checkBoxName'", CheckBox::class.java)
            checkBoxMyPhotograph = Utils.findRequiredViewAsType(source, R.id.checkBoxMyPhotograph, "field 'checkBoxMyPhotograph'", CheckBox::class.java)
            checkBoxAddress = Utils.findRequiredViewAsType(source, R.id.checkBoxAddress, "field 'checkBoxAddress'", CheckBox::class.java)
            checkBoxDOB = Utils.findRequiredViewAsType(source, R.id.checkBoxDOB, "field 'checkBoxDOB'", CheckBox::class.java)
            checkBoxMobile = Utils.findRequiredViewAsType(source, R.id.checkBoxMobile, "field 'checkBoxMobile'", CheckBox::class.java)
            checkBoxNameOfRelative = Utils.findRequiredViewAsType(source, R.id.checkBoxNameOfRelative, "field 'checkBoxNameOfRelative'", CheckBox::class.java)
            checkBoxTypeOfRelation = Utils.findRequiredViewAsType(source, R.id.checkBoxTypeOfRelation, "field 'checkBoxTypeOfRelation'", CheckBox::class.java)
            checkBoxGender = Utils.findRequiredViewAsType(source, R.id.checkBoxGender, "field 'checkBoxGender'", CheckBox::class.java)
        }
    }

    @CallSuper
    override fun unbind() {
        val t = target ?: throw IllegalStateException("Bindings already cleared.")
        target = null
    }
}

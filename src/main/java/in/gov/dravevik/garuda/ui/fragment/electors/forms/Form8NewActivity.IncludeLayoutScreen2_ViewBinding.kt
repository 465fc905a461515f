/*
 * Binds four RadioButtons and one RadioGroup of a Form8NewActivity.IncludeLayoutScreen2 onto its
 * fields when constructed. unbind clears the target reference.
 */
package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.annotation.CallSuper
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import `in`.gov.dravevik.garuda.R

/** Butter Knife binding for [Form8NewActivity.IncludeLayoutScreen2]; the class name is looked up by Butter Knife. */
open class `Form8NewActivity$IncludeLayoutScreen2_ViewBinding` @UiThread constructor(
    @JvmField var target: Form8NewActivity.IncludeLayoutScreen2?,
    source: View,
) : Unbinder {
    init {
        with(target!!) {
            // The buttons and the group are each looked up by their own id anywhere under source.
            // Each id must exist, but the binding never checks that the buttons sit inside the
            // group.
            radioButton8_1 = Utils.findRequiredViewAsType(source, R.id.radioButton8_1, "field 'radioButton8_1'", RadioButton::class.java)
            radioButton8_2 = Utils.findRequiredViewAsType(source, R.id.radioButton8_2, "field 'radioButton8_2'", RadioButton::class.java)
            radioButton8_3 = Utils.findRequiredViewAsType(source, R.id.radioButton8_3, "field 'radioButton8_3'", RadioButton::class.java)
            radioButton8_4 = Utils.findRequiredViewAsType(source, R.id.radioButton8_4, "field 'radioButton8_4'", RadioButton::class.java)
            radioGroupForm8Type = Utils.findRequiredViewAsType(source, R.id.radioGroupForm8Type, "field 'radioGroupForm8Type'", RadioGroup::class.java)
        }
    }

    @CallSuper
    override fun unbind() {
        // A second call throws IllegalStateException.
        val t = target ?: throw IllegalStateException("Bindings already cleared.")
        target = null
    }
}

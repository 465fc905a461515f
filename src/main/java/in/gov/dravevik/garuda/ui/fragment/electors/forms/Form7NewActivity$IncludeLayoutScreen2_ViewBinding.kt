/*
 * Binds three radio buttons and one radio group from an inflated layout to the fields of a
 * Form7NewActivity.IncludeLayoutScreen2 holder, and clears them again. The constructor must finish
 * before unbind runs, and unbind may run only once. A second call throws because the target
 * reference is already null.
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

class `Form7NewActivity$IncludeLayoutScreen2_ViewBinding` @UiThread constructor(
    target: Form7NewActivity.IncludeLayoutScreen2,
    source: View
) : Unbinder {

    @JvmField
    var target: Form7NewActivity.IncludeLayoutScreen2? = null

    init {
        this.target = target

        // This fails with IllegalStateException if radioButton1 is missing under source or is not
        // a RadioButton.
        target.radioButton1 = Utils.findRequiredViewAsType(
            source,
            R.id.radioButton1,
            "field 'radioButton1'",
            RadioButton::class.java
        )
        target.radioButton2 = Utils.findRequiredViewAsType(
            source,
            R.id.radioButton2,
            "field 'radioButton2'",
            RadioButton::class.java
        )
        target.radioButton3 = Utils.findRequiredViewAsType(
            source,
            R.id.radioButton3,
            "field 'radioButton3'",
            RadioButton::class.java
        )
        target.radioGroupDeletionType = Utils.findRequiredViewAsType(
            source,
            R.id.radioGroupDeletionType,
            "field 'radioGroupDeletionType'",
            RadioGroup::class.java
        )
    }
    @CallSuper
    override fun unbind() {
        val target = this.target?:throw IllegalStateException("Bindings already cleared.")

        target.radioButton1 = null
        target.radioButton2 = null
        target.radioButton3 = null
        target.radioGroupDeletionType = null

        // This is set to null after the four fields, so a repeated unbind is rejected by the check
        // above.
        this.target = null
    }
}

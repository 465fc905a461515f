/*
 * Binds five EditText fields of a TransferShiftingActivity.IncludeLayoutScreen01 holder to views
 * found by id under the given root, all within the constructor. unbind then releases the binding's
 * holder reference and throws if called again.
 */
package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.view.View
import android.widget.EditText

import androidx.annotation.CallSuper
import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import `in`.gov.dravevik.garuda.R

class `TransferShiftingActivity$IncludeLayoutScreen01_ViewBinding` @UiThread constructor(
    target: TransferShiftingActivity.IncludeLayoutScreen01,
    view: View
) : Unbinder {
    /**
     * Non-null from construction until the first unbind, and null afterwards, which makes any
     * later unbind throw.
     */
    var target: TransferShiftingActivity.IncludeLayoutScreen01? = null

    init {
        this.target = target
        // Each call throws IllegalStateException if its id is absent under view or the view found
        // is not an EditText. Fields set before the failing call keep their views.
        target.edtHouseNoPrev = Utils.findRequiredViewAsType(view, R.id.edtHouseNoPrev, "field 'edtHouseNoPrev'", EditText::class.java)
        target.edtStreetAreaLocalityPrev = Utils.findRequiredViewAsType(view, R.id.edtStreetAreaLocalityPrev, "field 'edtStreetAreaLocalityPrev'", EditText::class.java)
        target.edtTownVillagePrev = Utils.findRequiredViewAsType(view, R.id.edtTownVillagePrev, "field 'edtTownVillagePrev'", EditText::class.java)
        target.edtPostOfficePrev = Utils.findRequiredViewAsType(view, R.id.edtPostOfficePrev, "field 'edtPostOfficePrev'", EditText::class.java)
        target.edtPincodePrev = Utils.findRequiredViewAsType(view, R.id.edtPincodePrev, "field 'edtPincodePrev'", EditText::class.java)
    }

    @CallSuper
    override fun unbind() {
        // The first call takes the holder; a second call finds null and throws.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        /* Left undone: the holder's fields are lateinit (non-null) and nothing calls unbind().
        target.edtHouseNoPrev = null
        target.edtStreetAreaLocalityPrev = null
        target.edtTownVillagePrev = null
        target.edtPostOfficePrev = null
        target.edtPincodePrev = null
        */
    }
}

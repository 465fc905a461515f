/*
 * Builds a binding for IncludeLayoutScreen4 that checks for the photographProofView LinearLayout,
 * discards it, and then always throws, so no fields of target are ever set.
 */
package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.view.View
import android.widget.LinearLayout

import androidx.annotation.CallSuper
import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import `in`.gov.dravevik.garuda.R

class `TransferShiftingActivity$IncludeLayoutScreen4_ViewBinding` @UiThread constructor(target: TransferShiftingActivity.IncludeLayoutScreen4, view: View) : Unbinder {
  init {
    Utils.findRequiredViewAsType<LinearLayout>(view, R.id.photographProofView, "field 'photographProofView'", LinearLayout::class.java)
    // This line is reached only after the lookup succeeds; a missing view or one of another class
    // throws from the lookup instead.
    throw NullPointerException()
  }

  @CallSuper
  override fun unbind() {
    throw IllegalStateException("Bindings already cleared.")
  }
}

/*
 * Builds a binding for IncludeLayoutScreen0 that never completes: the constructor looks up the
 * spinnerState spinner, discards it, and then always throws.
 */
package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.view.View

import androidx.annotation.CallSuper
import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatSpinner

import butterknife.Unbinder
import butterknife.internal.Utils

import `in`.gov.dravevik.garuda.R

class `TransferShiftingActivity$IncludeLayoutScreen0_ViewBinding` @UiThread constructor(target: TransferShiftingActivity.IncludeLayoutScreen0, view: View) : Unbinder {
  init {
    Utils.findRequiredViewAsType<AppCompatSpinner>(view, R.id.spinnerState, "field 'spinnerState'", AppCompatSpinner::class.java)
    // This line is reached only after a successful lookup, since a missing or mistyped view throws
    // first; no field of target is set either way.
    throw NullPointerException()
  }

  @CallSuper
  override fun unbind() {
    // Throws whenever it is called, regardless of any state.
    throw IllegalStateException("Bindings already cleared.")
  }
}

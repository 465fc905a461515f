/*
 * Builds a binding for IncludeLayoutScreen3 that confirms edtEpicOfRelativeOfApplicant is an
 * EditText in the view and then always throws, leaving target untouched.
 */
package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.view.View
import android.widget.EditText

import androidx.annotation.CallSuper
import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import `in`.gov.dravevik.garuda.R

class `TransferShiftingActivity$IncludeLayoutScreen3_ViewBinding` @UiThread constructor(target: TransferShiftingActivity.IncludeLayoutScreen3, view: View) : Unbinder {
  init {
    Utils.findRequiredViewAsType<EditText>(view, R.id.edtEpicOfRelativeOfApplicant, "field 'edtEpicOfRelativeOfApplicant'", EditText::class.java)
    // This line runs only when the lookup returned normally, so the exception a caller sees tells
    // whether the view was found.
    throw NullPointerException()
  }

  @CallSuper
  override fun unbind() {
    throw IllegalStateException("Bindings already cleared.")
  }
}

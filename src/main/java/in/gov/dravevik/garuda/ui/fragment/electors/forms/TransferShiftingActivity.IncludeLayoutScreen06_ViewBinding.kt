/*
 * Fills the five declaration-screen fields of IncludeLayoutScreen06 from a root view by resource
 * id, then holds the holder in target until a single unbind() releases it.
 */
package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import `in`.gov.dravevik.garuda.R

class `TransferShiftingActivity$IncludeLayoutScreen06_ViewBinding` @UiThread constructor(target: TransferShiftingActivity.IncludeLayoutScreen06, view: View) : Unbinder {
  var target: TransferShiftingActivity.IncludeLayoutScreen06? = target

  init {
    // Construction stops at the first id that is missing or holds a view of another class, and
    // fields set before that point stay set.
    target.edtResidingAtTheAddress = Utils.findRequiredViewAsType<EditText>(view, R.id.edtResidingAtTheAddress, "field 'edtResidingAtTheAddress'", EditText::class.java)
    // edtDate is looked up as a TextView, not an EditText, so the view with this id only has to be
    // a TextView.
    target.edtDate = Utils.findRequiredViewAsType<TextView>(view, R.id.edtDate, "field 'edtDate'", TextView::class.java)
    target.edtName = Utils.findRequiredViewAsType<EditText>(view, R.id.edtName, "field 'edtName'", EditText::class.java)
    target.edtMyPlace = Utils.findRequiredViewAsType<EditText>(view, R.id.edtMyPlace, "field 'edtMyPlace'", EditText::class.java)
    target.declarationText = Utils.findRequiredViewAsType<TextView>(view, R.id.declarationText, "field 'declarationText'", TextView::class.java)
  }

  @CallSuper
  override fun unbind() {
    // A repeated unbind() throws here because the first call already nulled target.
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

    /* Left undone: the holder's fields are lateinit (non-null) and nothing calls unbind().
    target.edtResidingAtTheAddress = null
    target.edtDate = null
    target.edtName = null
    target.edtMyPlace = null
    target.declarationText = null
    */
  }
}

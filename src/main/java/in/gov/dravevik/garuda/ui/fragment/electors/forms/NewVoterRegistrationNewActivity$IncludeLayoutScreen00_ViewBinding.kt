/*
 * Looks up two radio buttons in an inflated view and stores them on an IncludeLayoutScreen00
 * holder. unbind() drops this binding's reference to that holder. All the lookups run in the
 * constructor, so the holder's fields are ready as soon as it returns. A view that is missing, or
 * of the wrong class, makes construction throw instead.
 */
package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.view.View
import android.widget.RadioButton

import androidx.annotation.CallSuper
import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import `in`.gov.dravevik.garuda.R

class `NewVoterRegistrationNewActivity$IncludeLayoutScreen00_ViewBinding` @UiThread constructor(
    target: NewVoterRegistrationNewActivity.IncludeLayoutScreen00,
    source: View) : Unbinder {
  @JvmField
  var target: NewVoterRegistrationNewActivity.IncludeLayoutScreen00?

  init {
    this.target = target
    target.radioAlreadyUser = Utils.findRequiredViewAsType(source, R.id.radioAlreadyUser, "field 'radioAlreadyUser'", RadioButton::class.java)
    target.radioApplyFirstTime = Utils.findRequiredViewAsType(source, R.id.radioApplyFirstTime, "field 'radioApplyFirstTime'", RadioButton::class.java)
  }

  @CallSuper
  override fun unbind() {
    // A second unbind() finds target already null and throws, so each binding can be unbound only
    // once.
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

    /* Left undone: the holder's fields are lateinit (non-null) and nothing calls unbind().
    target.radioAlreadyUser = null
    target.radioApplyFirstTime = null
    */
  }
}

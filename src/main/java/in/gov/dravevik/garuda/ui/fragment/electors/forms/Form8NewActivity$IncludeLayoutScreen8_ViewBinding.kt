/*
 * Binds a date view and two text inputs found under source into
 * Form8NewActivity.IncludeLayoutScreen8, then lets unbind release the target exactly once.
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

// Named after the nested target class so ButterKnife can find it by name.
open class `Form8NewActivity$IncludeLayoutScreen8_ViewBinding` @UiThread constructor(target: Form8NewActivity.IncludeLayoutScreen8, source: View) : Unbinder {
    var target: Form8NewActivity.IncludeLayoutScreen8? = null

    init {
        this.target = target
        // edtDate is checked as TextView, so the view under R.id.edtDate may be any TextView, an
        // EditText included.
        target.edtDate = Utils.findRequiredViewAsType(source, R.id.edtDate, "field 'edtDate'", TextView::class.java)
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText::class.java)
        target.edtMyPlace = Utils.findRequiredViewAsType(source, R.id.edtMyPlace, "field 'edtMyPlace'", EditText::class.java)
    }

    @CallSuper
    override fun unbind() {
        // A repeat call finds null here and throws IllegalStateException.
        val target = this.target
        checkNotNull(target) { "Bindings already cleared." }
        this.target = null
    }
}

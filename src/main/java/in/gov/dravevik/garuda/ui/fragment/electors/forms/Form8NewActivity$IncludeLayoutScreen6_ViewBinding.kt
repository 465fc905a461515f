/*
 * Binds the views of one included layout screen to the fields of
 * Form8NewActivity.IncludeLayoutScreen6, following ButterKnife's generated-binding pattern. The
 * constructor looks up each view by id under the given source view, checks it against the expected
 * widget class and writes it into the target's field. The target must already exist and the layout
 * must be inflated before this runs. After that, unbind is the only step left: it releases the
 * held target and fails if it is called a second time.
 */
package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import `in`.gov.dravevik.garuda.R

// Named after the nested target class so ButterKnife can find it by name.
open class `Form8NewActivity$IncludeLayoutScreen6_ViewBinding` @UiThread constructor(target: Form8NewActivity.IncludeLayoutScreen6, source: View) : Unbinder {
    /**
     * Held only so unbind can tell a first call from a repeat; it is non-null from construction
     * until unbind sets it to null.
     */
    var target: Form8NewActivity.IncludeLayoutScreen6? = null

    init {
        this.target = target
        // Each lookup throws IllegalStateException if the id is absent under source or the view is
        // not of the given class, and the quoted string names the field in that message. A layout
        // missing any of these twelve views therefore fails here, not later on an unset field.
        target.radioButtonLost = Utils.findRequiredViewAsType(
                source, R.id.radioButtonLost, "field 'radioButtonLost'", RadioButton::class.java)
        target.radioButtonDestroyed = Utils.findRequiredViewAsType(
                source, R.id.radioButtonDestroyed, "field 'radioButtonDestroyed'", RadioButton::class.java)
        target.radioButtonMutilated = Utils.findRequiredViewAsType(
                source, R.id.radioButtonMutilated, "field 'radioButtonMutilated'", RadioButton::class.java)
        target.radioGroupEPICLostType = Utils.findRequiredViewAsType(
                source, R.id.radioGroupEPICLostType, "field 'radioGroupEPICLostType'", RadioGroup::class.java)
        target.checkEPICLost = Utils.findRequiredViewAsType(
                source, R.id.checkEPICLost, "field 'checkEPICLost'", CheckBox::class.java)
        target.tvFIRProofFilePath = Utils.findRequiredViewAsType(
                source, R.id.tvFIRProofFilePath, "field 'tvFIRProofFilePath'", TextView::class.java)
        target.firProofView = Utils.findRequiredViewAsType(
                source, R.id.firProofView, "field 'firProofView'", LinearLayout::class.java)
        target.firAttachVisibility = Utils.findRequiredViewAsType(
                source, R.id.firAttachVisibility, "field 'firAttachVisibility'", LinearLayout::class.java)
        target.imageFirPhotograph = Utils.findRequiredViewAsType(
                source, R.id.imageFirPhotograph, "field 'imageFirPhotograph'", ImageView::class.java)
        target.firImageVisibility = Utils.findRequiredViewAsType(
                source, R.id.firImageVisibility, "field 'firImageVisibility'", LinearLayout::class.java)
        target.tvPreviewFir = Utils.findRequiredViewAsType(
                source, R.id.tv_preview_fir, "field 'tvPreviewFir'", TextView::class.java)
        target.tvAttachFirCopy = Utils.findRequiredViewAsType(
                source, R.id.tvAttachFirCopy, "field 'tvAttachFirCopy'", TextView::class.java)
    }

    /**
     * Subclasses that override unbind must call this version, so the repeat-call check and the
     * cleared reference still happen.
     */
    @CallSuper
    override fun unbind() {
        val target = this.target
        // A second call throws IllegalStateException with this message instead of passing
        // silently.
        checkNotNull(target) { "Bindings already cleared." }
        // Only this binding's reference is cleared; the view fields already written into the
        // target are left as they are.
        this.target = null
    }
}

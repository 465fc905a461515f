/*
 * Fills the fields of Form8NewActivity.IncludeLayoutScreen7 with views found by id under source,
 * checking each against its expected widget class. unbind can then release the target once. The
 * constructor is the whole binding step, so it has to run after the target exists and before any
 * of its view fields are read. It assigns the fourteen fields in order and stops with an exception
 * at the first missing or mistyped view, which leaves the fields after that one unassigned.
 */
package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import `in`.gov.dravevik.garuda.R

// Named after the nested target class so ButterKnife can find it by name.
open class `Form8NewActivity$IncludeLayoutScreen7_ViewBinding` @UiThread constructor(target: Form8NewActivity.IncludeLayoutScreen7, source: View) : Unbinder {
    /**
     * Non-null from construction until the first unbind call, which is how a repeated unbind is
     * detected.
     */
    var target: Form8NewActivity.IncludeLayoutScreen7? = null

    init {
        this.target = target
        // The four fields whose names start with radio receive CheckBox views from the cbCitizen
        // ids. Code elsewhere has to treat them as CheckBox, not RadioButton, and since they are
        // not bound into any group here, several can be checked at once.
        target.radioCitizenDeaf = Utils.findRequiredViewAsType(
                source, R.id.cbCitizenDeaf, "field 'radioCitizenDeaf'", CheckBox::class.java)
        target.radioCitizenVisOther = Utils.findRequiredViewAsType(
                source, R.id.cbCitizenVisOther, "field 'radioCitizenVisOther'", CheckBox::class.java)
        target.radioCitizenVis = Utils.findRequiredViewAsType(
                source, R.id.cbCitizenVis, "field 'radioCitizenVis'", CheckBox::class.java)
        target.radioCitizenLoco = Utils.findRequiredViewAsType(
                source, R.id.cbCitizenLoco, "field 'radioCitizenLoco'", CheckBox::class.java)
        // Passing EditText as the class means a plain TextView placed under edtOtherDisability
        // would fail this check, while its label on the next line accepts any TextView.
        target.edtOtherDisability = Utils.findRequiredViewAsType(source, R.id.edtOtherDisability, "field 'edtOtherDisability'", EditText::class.java)
        target.tvOtherDisability = Utils.findRequiredViewAsType(source, R.id.tvOtherDisability, "field 'tvOtherDisability'", TextView::class.java)
        target.edtDisabilityPercentage = Utils.findRequiredViewAsType(
                source, R.id.edtDisabilityPercentage, "field 'edtDisabilityPercentage'", EditText::class.java)
        target.tvDisabilityPercentage = Utils.findRequiredViewAsType(
                source, R.id.tvDisabilityPercentage, "field 'tvDisabilityPercentage'", TextView::class.java)
        target.tvDisabilityProofFilePath = Utils.findRequiredViewAsType(
                source, R.id.tvDisabilityProofFilePath, "field 'tvDisabilityProofFilePath'", TextView::class.java)
        target.disabilityProofView = Utils.findRequiredViewAsType(
                source, R.id.disabilityProofView, "field 'disabilityProofView'", LinearLayout::class.java)
        target.imageDisabilityPhotograph = Utils.findRequiredViewAsType(
                source, R.id.imageDisabilityPhotograph, "field 'imageDisabilityPhotograph'", ImageView::class.java)
        target.disabilityImageVisibility = Utils.findRequiredViewAsType(
                source, R.id.disabilityImageVisibility, "field 'disabilityImageVisibility'", LinearLayout::class.java)
        target.disabilityAttachVisibility = Utils.findRequiredViewAsType(
                source, R.id.disabilityAttachVisibility, "field 'disabilityAttachVisibility'", LinearLayout::class.java)
        // The id is snake_case while the field is camelCase; the quoted field name, not the id, is
        // what appears in a failure message.
        target.tvPreviewDisability = Utils.findRequiredViewAsType(
                source, R.id.tv_preview_disability, "field 'tvPreviewDisability'", TextView::class.java)
    }

    /**
     * Overrides in subclasses must call this so the cleared-state check still runs.
     */
    @CallSuper
    override fun unbind() {
        val target = this.target
        // Calling unbind twice throws IllegalStateException here.
        checkNotNull(target) { "Bindings already cleared." }
        // Only the reference held by this binding is dropped; the target's view fields stay
        // assigned.
        this.target = null
    }
}

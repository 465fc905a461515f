/*
 * Attaches the views of a Form7NewActivity.IncludeLayoutScreen4 holder to views found under a
 * source root. These are a radio group with five buttons, plus containers, a text view and an
 * image for a proof and preview area. The constructor fills twelve holder fields in order and
 * stops with IllegalStateException at the first id that is missing or of the wrong class. unbind
 * resets the same twelve fields to null and clears the target, so it can run only once per
 * binding.
 */
package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.view.View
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

/**
 * Call this on the UI thread once the layout containing every id below has been inflated into
 * source.
 */
class `Form7NewActivity$IncludeLayoutScreen4_ViewBinding` @UiThread constructor(
    target: Form7NewActivity.IncludeLayoutScreen4,
    source: View
) : Unbinder {
    @JvmField
    var target: Form7NewActivity.IncludeLayoutScreen4?=null
    init {
        this.target = target

        // The group and its buttons are looked up separately by id. Nothing here checks that the
        // buttons are children of this group.
        target.radioGroupForm7Reasons = Utils.findRequiredViewAsType(
            source,
            R.id.radioGroupForm7Reasons,
            "field 'radioGroupForm7Reasons'",
            RadioGroup::class.java
        )
        target.radioBtn1 = Utils.findRequiredViewAsType(
            source,
            R.id.radioBtn1,
            "field 'radioBtn1'",
            RadioButton::class.java
        )
        target.radioBtn2 = Utils.findRequiredViewAsType(
            source,
            R.id.radioBtn2,
            "field 'radioBtn2'",
            RadioButton::class.java
        )
        target.radioBtn3 = Utils.findRequiredViewAsType(
            source,
            R.id.radioBtn3,
            "field 'radioBtn3'",
            RadioButton::class.java
        )
        target.radioBtn4 = Utils.findRequiredViewAsType(
            source,
            R.id.radioBtn4,
            "field 'radioBtn4'",
            RadioButton::class.java
        )
        target.radioBtn5 = Utils.findRequiredViewAsType(
            source,
            R.id.radioBtn5,
            "field 'radioBtn5'",
            RadioButton::class.java
        )
        target.deathProofViewMain = Utils.findRequiredViewAsType(
            source,
            R.id.deathProofViewMain,
            "field 'deathProofViewMain'",
            LinearLayout::class.java
        )
        target.tvDeathProofFilePath = Utils.findRequiredViewAsType(
            source,
            R.id.tvDeathProofFilePath,
            "field 'tvDeathProofFilePath'",
            TextView::class.java
        )
        target.deathView = Utils.findRequiredViewAsType(
            source,
            R.id.deathView,
            "field 'deathView'",
            LinearLayout::class.java
        )
        target.imageDeathPhotograph = Utils.findRequiredViewAsType(
            source,
            R.id.imageDeathPhotograph,
            "field 'imageDeathPhotograph'",
            ImageView::class.java
        )
        target.deathImageVisibility = Utils.findRequiredViewAsType(
            source,
            R.id.deathImageVisibility,
            "field 'deathImageVisibility'",
            LinearLayout::class.java
        )
        // The field name tvPreviewDEATH and the id tv_preview_death differ. The id decides the
        // lookup, and the quoted name only labels the error message.
        target.tvPreviewDEATH = Utils.findRequiredViewAsType(
            source,
            R.id.tv_preview_death,
            "field 'tvPreviewDEATH'",
            TextView::class.java
        )
    }
    @CallSuper
    override fun unbind() {
        // This rejects a second call, since this.target is nulled at the end of the first one.
        val target = this.target?:throw IllegalStateException("Bindings already cleared.")
        target.radioGroupForm7Reasons = null
        target.radioBtn1 = null
        target.radioBtn2 = null
        target.radioBtn3 = null
        target.radioBtn4 = null
        target.radioBtn5 = null
        target.deathProofViewMain = null
        target.tvDeathProofFilePath = null
        target.deathView = null
        target.imageDeathPhotograph = null
        target.deathImageVisibility = null
        target.tvPreviewDEATH = null
        // Clearing this last drops this binding's reference to the holder and arms the check
        // above.
        this.target = null
    }
}

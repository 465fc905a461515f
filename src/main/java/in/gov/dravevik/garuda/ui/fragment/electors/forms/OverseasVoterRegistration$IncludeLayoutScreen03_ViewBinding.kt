/*
 * Binds seven views under a root view into an IncludeLayoutScreen03 holder: one LinearLayout, one
 * TextView, one ImageView and four CheckBox views. The lookups run once, in the constructor, in
 * the order written. unbind() only drops this object's reference to the holder, and a second call
 * throws.
 */
package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import `in`.gov.dravevik.garuda.R

class `OverseasVoterRegistration$IncludeLayoutScreen03_ViewBinding` @UiThread constructor(
    target: OverseasVoterRegistration.IncludeLayoutScreen03, view: View
) : Unbinder {

    /**
     * Nullable so that unbind() can mark the binding as cleared. It is assigned before init runs
     * because it is declared first.
     */
    @JvmField
    var target: OverseasVoterRegistration.IncludeLayoutScreen03? = target

    @CallSuper
    override fun unbind() {
        // A second unbind() finds null here and throws IllegalStateException.
        val target: OverseasVoterRegistration.IncludeLayoutScreen03 = this.target ?:
        throw IllegalStateException("Bindings already cleared.")

        this.target = null

        /* Left undone: the holder's fields are lateinit (non-null) and nothing calls unbind().
        target.photographProofView = null
        target.tvPhotographFilePath = null
        target.imageProfilePhotograph = null
        target.radioCitizenDeaf = null
        // Clearing order has no effect. Each field is set to null on its own, with nothing read
        // back.
        target.radioCitizenVisOther = null
        target.radioCitizenVis = null
        target.radioCitizenLoco = null
        */
    }

    init {
        // If this or any later lookup fails, construction throws, and only the fields above the
        // failing one are set.
        target.photographProofView = Utils.findRequiredViewAsType(
            view, R.id.photographProofView, "field 'photographProofView'", LinearLayout::class.java
        )


        target.tvPhotographFilePath = Utils.findRequiredViewAsType(
            view,
            R.id.tvPhotographFilePath,
            "field 'tvPhotographFilePath'",
            TextView::class.java
        )


        target.imageProfilePhotograph = Utils.findRequiredViewAsType(
            view,
            R.id.imageProfilePhotograph,
            "field 'imageProfilePhotograph'",
            ImageView::class.java
        )


        // The field names start with radio, but these four are requested as CheckBox. The holder
        // fields must be CheckBox or a supertype. Nothing here ties their checked states together.
        target.radioCitizenDeaf = Utils.findRequiredViewAsType(
            view,
            R.id.radioCitizenDeaf,
            "field 'radioCitizenDeaf'",
            CheckBox::class.java
        )


        target.radioCitizenVisOther = Utils.findRequiredViewAsType(
            view,
            R.id.radioCitizenVisOther,
            "field 'radioCitizenVisOther'",
            CheckBox::class.java
        )


        target.radioCitizenVis = Utils.findRequiredViewAsType(
            view,
            R.id.radioCitizenVis,
            "field 'radioCitizenVis'",
            CheckBox::class.java
        )


        target.radioCitizenLoco = Utils.findRequiredViewAsType(
            view,
            R.id.radioCitizenLoco,
            "field 'radioCitizenLoco'",
            CheckBox::class.java
        )
    }
}

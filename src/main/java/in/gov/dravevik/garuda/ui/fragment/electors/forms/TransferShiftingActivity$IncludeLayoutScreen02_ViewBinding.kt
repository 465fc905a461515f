/*
 * Fills eleven view fields of a TransferShiftingActivity.IncludeLayoutScreen02 holder with views
 * looked up by id in the given view: EditTexts, spinners, text views, an image view and layouts.
 * All lookups happen in the constructor, so the holder is ready as soon as the binding exists.
 * unbind only clears the stored holder reference and may run once.
 */
package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatSpinner

import butterknife.Unbinder
import butterknife.internal.Utils

import `in`.gov.dravevik.garuda.R

class `TransferShiftingActivity$IncludeLayoutScreen02_ViewBinding` @UiThread constructor(
    target: TransferShiftingActivity.IncludeLayoutScreen02,
    view: View
) : Unbinder {
    /**
     * Holds the bound holder until unbind; null means the binding has already been released.
     */
    var target: TransferShiftingActivity.IncludeLayoutScreen02? = null

    init {
        // Assigned before the lookups. A failed lookup below aborts construction, leaving earlier
        // fields set on the holder.
        this.target = target
        target.edtDOB = Utils.findRequiredViewAsType(view, R.id.edtDOB, "field 'edtDOB'", EditText::class.java)
        // Requested as AppCompatSpinner, so the layout must place an AppCompatSpinner or a
        // subclass at this id. A plain framework Spinner is not a subclass, so it would fail the
        // type check and throw.
        target.spinnerAgeDocument = Utils.findRequiredViewAsType(view, R.id.spinnerAgeDocument, "field 'spinnerAgeDocument'", AppCompatSpinner::class.java)
        target.documentNum = Utils.findRequiredViewAsType(view, R.id.documentNum, "field 'documentNum'", EditText::class.java)
        target.tvAgeProofFilePath = Utils.findRequiredViewAsType(view, R.id.tvAgeProofFilePath, "field 'tvAgeProofFilePath'", TextView::class.java)
        target.ageView = Utils.findRequiredViewAsType(view, R.id.ageView, "field 'ageView'", LinearLayout::class.java)
        target.tvAgeDeclarationDocument = Utils.findRequiredViewAsType(view, R.id.tvAgeDeclarationDocument, "field 'tvAgeDeclarationDocument'", TextView::class.java)
        target.imageAgePhotograph = Utils.findRequiredViewAsType(view, R.id.imageAgePhotograph, "field 'imageAgePhotograph'", ImageView::class.java)
        target.ageImageVisibility = Utils.findRequiredViewAsType(view, R.id.ageImageVisibility, "field 'ageImageVisibility'", LinearLayout::class.java)
        // spinnerState and spinnerAssembly are bound like the age-document spinner and carry the
        // same type requirement.
        target.spinnerState = Utils.findRequiredViewAsType(view, R.id.spinnerState, "field 'spinnerState'", AppCompatSpinner::class.java)
        target.spinnerAssembly = Utils.findRequiredViewAsType(view, R.id.spinnerAssembly, "field 'spinnerAssembly'", AppCompatSpinner::class.java)
        // The id tv_preview_dob differs from the field name tvPreviewDOB. The id string, not the
        // field name, decides which view is found.
        target.tvPreviewDOB = Utils.findRequiredViewAsType(view, R.id.tv_preview_dob, "field 'tvPreviewDOB'", TextView::class.java)
    }

    @CallSuper
    override fun unbind() {
        // A second unbind finds null here and throws IllegalStateException.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        /* Left undone: the holder's fields are lateinit (non-null) and nothing calls unbind().
        target.edtDOB = null
        target.spinnerAgeDocument = null
        target.documentNum = null
        target.tvAgeProofFilePath = null
        target.ageView = null
        target.tvAgeDeclarationDocument = null
        target.imageAgePhotograph = null
        target.ageImageVisibility = null
        target.spinnerState = null
        target.spinnerAssembly = null
        target.tvPreviewDOB = null
        */
    }
}

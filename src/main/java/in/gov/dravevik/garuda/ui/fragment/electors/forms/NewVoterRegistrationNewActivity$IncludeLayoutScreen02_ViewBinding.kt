/*
 * Fills eighteen view fields of an IncludeLayoutScreen02 holder by looking up ids under the given
 * root view. They cover the date-of-birth entry, the age and age-declaration document pickers with
 * their file paths, preview images and containers, and a state spinner. The lookups run once, in
 * the constructor and in the order written. The first missing or mistyped view aborts
 * construction, and fields after it stay unset. unbind() only detaches the holder from this
 * binding, and it succeeds only once.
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

/**
 * Binds one included screen layout onto an existing holder instance. It must be constructed on the
 * UI thread, and source must be a root that contains every id used below.
 */
class `NewVoterRegistrationNewActivity$IncludeLayoutScreen02_ViewBinding` @UiThread constructor(
    target: NewVoterRegistrationNewActivity.IncludeLayoutScreen02,
    source: View) : Unbinder {
  @JvmField
  var target: NewVoterRegistrationNewActivity.IncludeLayoutScreen02?

  init {
    // Stored before any lookup. If a lookup then throws, the half-built binding is lost along with
    // the exception.
    this.target = target
    // findRequiredViewAsType finds the id under source and casts the view to the given class. The
    // quoted text names the field in the exception thrown when the view is absent or of another
    // type.
    target.edtDOB = Utils.findRequiredViewAsType(source, R.id.edtDOB, "field 'edtDOB'", EditText::class.java)
    // The holder field must accept an AppCompatSpinner, because that is the class requested here.
    // The same applies to spinnerState below.
    target.spinnerAgeDocument = Utils.findRequiredViewAsType(source, R.id.spinnerAgeDocument, "field 'spinnerAgeDocument'", AppCompatSpinner::class.java)
    target.tvAgeProofFilePath = Utils.findRequiredViewAsType(source, R.id.tvAgeProofFilePath, "field 'tvAgeProofFilePath'", TextView::class.java)
    target.ageView = Utils.findRequiredViewAsType(source, R.id.ageView, "field 'ageView'", LinearLayout::class.java)
    target.tvAgeDeclarationDocument = Utils.findRequiredViewAsType(source, R.id.tvAgeDeclarationDocument, "field 'tvAgeDeclarationDocument'", TextView::class.java)
    target.imageAgePhotograph = Utils.findRequiredViewAsType(source, R.id.imageAgePhotograph, "field 'imageAgePhotograph'", ImageView::class.java)
    target.ageImageVisibility = Utils.findRequiredViewAsType(source, R.id.ageImageVisibility, "field 'ageImageVisibility'", LinearLayout::class.java)
    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'spinnerState'", AppCompatSpinner::class.java)
    // The layout id tv_preview_dob differs from the field name tvPreviewDOB. Renaming either side
    // means updating this line, and error messages name the field, not the id.
    target.tvPreviewDOB = Utils.findRequiredViewAsType(source, R.id.tv_preview_dob, "field 'tvPreviewDOB'", TextView::class.java)
    target.tvAgeDeclarationProofFilePath = Utils.findRequiredViewAsType(source, R.id.tvAgeDeclarationProofFilePath, "field 'tvAgeDeclarationProofFilePath'", TextView::class.java)
    target.ageDeclarationView = Utils.findRequiredViewAsType(source, R.id.ageDeclarationView, "field 'ageDeclarationView'", LinearLayout::class.java)
    target.ageDeclarationImageVisibility = Utils.findRequiredViewAsType(source, R.id.ageDeclarationImageVisibility, "field 'ageDeclarationImageVisibility'", LinearLayout::class.java)
    target.imageAgeDeclarationPhotograph = Utils.findRequiredViewAsType(source, R.id.imageAgeDeclarationPhotograph, "field 'imageAgeDeclarationPhotograph'", ImageView::class.java)
    target.llAgedeclaration = Utils.findRequiredViewAsType(source, R.id.llAgedeclaration, "field 'llAgedeclaration'", LinearLayout::class.java)
    // Here the field keeps the id's own underscore name, unlike tvPreviewDOB above.
    target.tv_preview_age_declaration = Utils.findRequiredViewAsType(source, R.id.tv_preview_age_declaration, "field 'tv_preview_age_declaration'", TextView::class.java)
    target.tvOtherDocumentAge = Utils.findRequiredViewAsType(source, R.id.tvOtherDocumentAge, "field 'tvOtherDocumentAge'", TextView::class.java)
    target.edtOtherDocumentAge = Utils.findRequiredViewAsType(source, R.id.edtOtherDocumentAge, "field 'edtOtherDocumentAge'", EditText::class.java)
    target.tvCoreDocInfo = Utils.findRequiredViewAsType(source, R.id.tvCoreDocInfo, "field 'tvCoreDocInfo'", TextView::class.java)
  }

  @CallSuper
  override fun unbind() {
    // Throws IllegalStateException on a second call, because the first call set target to null.
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

    /* Left undone: the holder's fields are lateinit (non-null) and nothing calls unbind().
    target.edtDOB = null
    target.spinnerAgeDocument = null
    target.tvAgeProofFilePath = null
    target.ageView = null
    target.tvAgeDeclarationDocument = null
    target.imageAgePhotograph = null
    target.ageImageVisibility = null
    target.spinnerState = null
    target.tvPreviewDOB = null
    target.tvAgeDeclarationProofFilePath = null
    target.ageDeclarationView = null
    target.ageDeclarationImageVisibility = null
    target.imageAgeDeclarationPhotograph = null
    target.llAgedeclaration = null
    target.tv_preview_age_declaration = null
    target.tvOtherDocumentAge = null
    target.edtOtherDocumentAge = null
    target.tvCoreDocInfo = null
    */
  }
}

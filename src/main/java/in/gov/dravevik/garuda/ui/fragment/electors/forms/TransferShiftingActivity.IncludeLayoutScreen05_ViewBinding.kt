/*
 * Binds the nineteen views of one address screen onto the fields of an IncludeLayoutScreen05
 * holder, using the butterknife Utils helper to look each view up by resource id inside a given
 * root view. The constructor does all of the work in one pass, so the holder's fields are set only
 * once it returns. A missing or mistyped view stops construction with the library's exception,
 * which names the field. The binding keeps the holder in target until unbind() releases it, and
 * unbind() leaves the holder's view fields as they are.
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
 * Must be built on the UI thread with a root view that contains every listed id; the holder passed
 * in is written to in place.
 */
class `TransferShiftingActivity$IncludeLayoutScreen05_ViewBinding` @UiThread constructor(target: TransferShiftingActivity.IncludeLayoutScreen05, view: View) : Unbinder {
    /**
     * Nullable so that unbind() can mark the binding as spent; a non-null value means unbind() has
     * not yet run.
     */
    var target: TransferShiftingActivity.IncludeLayoutScreen05? = target

    /**
     * Each lookup throws if its id is absent from the view tree or the view found is not of the
     * given class. No later line runs after such a failure, so the holder can be left partly
     * filled.
     */
    init {
        target.spinnerState = Utils.findRequiredViewAsType(view, R.id.spinnerState, "field 'spinnerState'", AppCompatSpinner::class.java)
        target.areaTypeSpinner = Utils.findRequiredViewAsType(view, R.id.areaTypeSpinner, "field 'areaTypeSpinner'", AppCompatSpinner::class.java)
        target.spinnerDistrict = Utils.findRequiredViewAsType(view, R.id.spinnerDistrict, "field 'spinnerDistrict'", AppCompatSpinner::class.java)
        target.spinnerAssembly = Utils.findRequiredViewAsType(view, R.id.spinnerAssembly, "field 'spinnerAssembly'", AppCompatSpinner::class.java)
        target.edtHouseNo = Utils.findRequiredViewAsType<EditText>(view, R.id.edtHouseNo, "field 'edtHouseNo'", EditText::class.java)
        target.edtHouseNoInRegional = Utils.findRequiredViewAsType<EditText>(view, R.id.edtHouseNoInRegional, "field 'edtHouseNoInRegional'", EditText::class.java)
        target.edtStreetAreaLocality = Utils.findRequiredViewAsType<EditText>(view, R.id.edtStreetAreaLocality, "field 'edtStreetAreaLocality'", EditText::class.java)
        target.edtStreetAreaLocalityInRegional = Utils.findRequiredViewAsType<EditText>(view, R.id.edtStreetAreaLocalityInRegional, "field 'edtStreetAreaLocalityInRegional'", EditText::class.java)
        target.edtTownVillage = Utils.findRequiredViewAsType<EditText>(view, R.id.edtTownVillage, "field 'edtTownVillage'", EditText::class.java)
        target.edtTownVillageInRegional = Utils.findRequiredViewAsType<EditText>(view, R.id.edtTownVillageInRegional, "field 'edtTownVillageInRegional'", EditText::class.java)
        target.edtPostOffice = Utils.findRequiredViewAsType<EditText>(view, R.id.edtPostOffice, "field 'edtPostOffice'", EditText::class.java)
        target.edtPostOfficeInRegional = Utils.findRequiredViewAsType<EditText>(view, R.id.edtPostOfficeInRegional, "field 'edtPostOfficeInRegional'", EditText::class.java)
        target.edtPincode = Utils.findRequiredViewAsType<EditText>(view, R.id.edtPincode, "field 'edtPincode'", EditText::class.java)
        target.tvAddressProofFilePath = Utils.findRequiredViewAsType<TextView>(view, R.id.tvAddressProofFilePath, "field 'tvAddressProofFilePath'", TextView::class.java)
        target.addressProofView = Utils.findRequiredViewAsType<LinearLayout>(view, R.id.addressProofView, "field 'addressProofView'", LinearLayout::class.java)
        target.spinnerAddressDocument = Utils.findRequiredViewAsType(view, R.id.spinnerAddressDocument, "field 'spinnerAddressDocument'", AppCompatSpinner::class.java)
        target.imageAddressPhotograph = Utils.findRequiredViewAsType<ImageView>(view, R.id.imageAddressPhotograph, "field 'imageAddressPhotograph'", ImageView::class.java)
        target.addressImageVisibility = Utils.findRequiredViewAsType<LinearLayout>(view, R.id.addressImageVisibility, "field 'addressImageVisibility'", LinearLayout::class.java)
        // The field name tvPreviewAdrr and the id tv_preview_addr are spelled differently. The
        // description string follows the field, so an error message names tvPreviewAdrr rather
        // than the id.
        target.tvPreviewAdrr = Utils.findRequiredViewAsType<TextView>(view, R.id.tv_preview_addr, "field 'tvPreviewAdrr'", TextView::class.java)
    }

    @CallSuper
    override fun unbind() {
        // A second call finds target already null and throws here, so unbind() succeeds at most
        // once per binding.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        // Nulling the reference drops this binding's hold on the holder, but the holder keeps its
        // fields pointing at the bound views.
        this.target = null

        /* Left undone: the holder's fields are lateinit (non-null) and nothing calls unbind().
        target.spinnerState = null
        target.areaTypeSpinner = null
        target.spinnerDistrict = null
        target.spinnerAssembly = null
        target.edtHouseNo = null
        target.edtHouseNoInRegional = null
        target.edtStreetAreaLocality = null
        target.edtStreetAreaLocalityInRegional = null
        target.edtTownVillage = null
        target.edtTownVillageInRegional = null
        target.edtPostOffice = null
        target.edtPostOfficeInRegional = null
        target.edtPincode = null
        target.tvAddressProofFilePath = null
        target.addressProofView = null
        target.spinnerAddressDocument = null
        target.imageAddressPhotograph = null
        target.addressImageVisibility = null
        target.tvPreviewAdrr = null
        */

    }
}

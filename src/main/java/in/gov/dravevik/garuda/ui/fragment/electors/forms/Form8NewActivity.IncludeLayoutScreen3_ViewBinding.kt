/*
 * Binds thirty views of a Form8NewActivity.IncludeLayoutScreen3 onto its fields in one pass during
 * construction. They are five AppCompatSpinners, twelve EditText inputs, six TextViews, one
 * ImageView and six LinearLayout containers. Every lookup is required, so the layout under source
 * must contain all thirty ids with compatible widget types or construction throws. unbind
 * afterwards releases the target once.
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

/** Butter Knife binding for [Form8NewActivity.IncludeLayoutScreen3]; the class name is looked up by Butter Knife. */
open class `Form8NewActivity$IncludeLayoutScreen3_ViewBinding` @UiThread constructor(
    @JvmField var target: Form8NewActivity.IncludeLayoutScreen3?,
    source: View,
) : Unbinder {
    init {
        with(target!!) {
            // Spinners are cast to AppCompatSpinner, not Spinner, so the view under each id must
            // be an AppCompatSpinner or a subclass of it. A view of any other class fails the cast
            // with IllegalStateException.
            spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'spinnerState'", AppCompatSpinner::class.java)
            spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spinnerDistrict, "field 'spinnerDistrict'", AppCompatSpinner::class.java)
            spinnerAssembly = Utils.findRequiredViewAsType(source, R.id.spinnerAssembly, "field 'spinnerAssembly'", AppCompatSpinner::class.java)
            // Most text inputs come in pairs, a field and its InRegional counterpart, each bound
            // from its own id. Dropping either id from the layout breaks construction.
            edtHouseNo = Utils.findRequiredViewAsType(source, R.id.edtHouseNo, "field 'edtHouseNo'", EditText::class.java)
            edtHouseNoInRegional = Utils.findRequiredViewAsType(source, R.id.edtHouseNoInRegional, "field 'edtHouseNoInRegional'", EditText::class.java)
            edtStreetAreaLocality = Utils.findRequiredViewAsType(source, R.id.edtStreetAreaLocality, "field 'edtStreetAreaLocality'", EditText::class.java)
            edtStreetAreaLocalityInRegional = Utils.findRequiredViewAsType(source, R.id.edtStreetAreaLocalityInRegional, "field 'edtStreetAreaLocalityInRegional'", EditText::class.java)
            edtTownVillage = Utils.findRequiredViewAsType(source, R.id.edtTownVillage, "field 'edtTownVillage'", EditText::class.java)
            edtTownVillageInRegional = Utils.findRequiredViewAsType(source, R.id.edtTownVillageInRegional, "field 'edtTownVillageInRegional'", EditText::class.java)
            edtPostOffice = Utils.findRequiredViewAsType(source, R.id.edtPostOffice, "field 'edtPostOffice'", EditText::class.java)
            edtPostOfficeInRegional = Utils.findRequiredViewAsType(source, R.id.edtPostOfficeInRegional, "field 'edtPostOfficeInRegional'", EditText::class.java)
            edtPincode = Utils.findRequiredViewAsType(source, R.id.edtPincode, "field 'edtPincode'", EditText::class.java)
            tvAddressProofFilePath = Utils.findRequiredViewAsType(source, R.id.tvAddressProofFilePath, "field 'tvAddressProofFilePath'", TextView::class.java)
            addressProofView = Utils.findRequiredViewAsType(source, R.id.addressProofView, "field 'addressProofView'", LinearLayout::class.java)
            spinnerAddressDocument = Utils.findRequiredViewAsType(source, R.id.spinnerAddressDocument, "field 'spinnerAddressDocument'", AppCompatSpinner::class.java)
            imageAddressPhotograph = Utils.findRequiredViewAsType(source, R.id.imageAddressPhotograph, "field 'imageAddressPhotograph'", ImageView::class.java)
            addressImageVisibility = Utils.findRequiredViewAsType(source, R.id.addressImageVisibility, "field 'addressImageVisibility'", LinearLayout::class.java)
            // tvPreviewAddr is filled from tv_preview_addr, one of the few ids here that differs
            // from its field name. Because the description string carries the field name, a
            // failure message names tvPreviewAddr.
            tvPreviewAddr = Utils.findRequiredViewAsType(source, R.id.tv_preview_addr, "field 'tvPreviewAddr'", TextView::class.java)
            edtTehsilTaluqaMandal = Utils.findRequiredViewAsType(source, R.id.edtTehsilTaluqaMandal, "field 'edtTehsilTaluqaMandal'", EditText::class.java)
            // edtTehsilTaluqaMandalRegional lacks the In used by the other regional fields. The
            // field and the id are spelled the same way, so both must keep that spelling.
            edtTehsilTaluqaMandalRegional = Utils.findRequiredViewAsType(source, R.id.edtTehsilTaluqaMandalRegional, "field 'edtTehsilTaluqaMandalRegional'", EditText::class.java)
            tvOtherDocumentAddress = Utils.findRequiredViewAsType(source, R.id.tvOtherDocumentAddress, "field 'tvOtherDocumentAddress'", TextView::class.java)
            edtOtherDocumentAddress = Utils.findRequiredViewAsType(source, R.id.edtOtherDocumentAddress, "field 'edtOtherDocumentAddress'", EditText::class.java)
            tvAttachAddressDocLabel = Utils.findRequiredViewAsType(source, R.id.tvAttachAddressDocLabel, "field 'tvAttachAddressDocLabel'", TextView::class.java)
            tvCoreDocInfo = Utils.findRequiredViewAsType(source, R.id.tvCoreDocInfo, "field 'tvCoreDocInfo'", TextView::class.java)
            // form_8_head_4 and form_6_head are both required lookups, so the layout must contain
            // both ids for construction to succeed.
            form_8_head_4 = Utils.findRequiredViewAsType(source, R.id.form_8_head_4, "field 'form_8_head_4'", LinearLayout::class.java)
            form_6_head = Utils.findRequiredViewAsType(source, R.id.form_6_head, "field 'form_6_head'", LinearLayout::class.java)
            tvDistrictChoice = Utils.findRequiredViewAsType(source, R.id.tvDistrictChoice, "field 'tvDistrictChoice'", TextView::class.java)
            lin_syncSection = Utils.findRequiredViewAsType(source, R.id.lin_syncSection, "field 'lin_syncSection'", LinearLayout::class.java)
            spinnerSection = Utils.findRequiredViewAsType(source, R.id.spinnerSection, "field 'spinnerSection'", AppCompatSpinner::class.java)
            linFamilyDetails = Utils.findRequiredViewAsType(source, R.id.linFamilyDetails, "field 'linFamilyDetails'", LinearLayout::class.java)
        }
    }

    @CallSuper
    override fun unbind() {
        // Clearing target means any later unbind call throws.
        val t = target ?: throw IllegalStateException("Bindings already cleared.")
        target = null
    }
}

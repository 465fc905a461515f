package `in`.gov.dravevik.garuda.ui.fragment.electors.forms

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatSpinner
import butterknife.Unbinder
import butterknife.internal.Utils
import `in`.gov.dravevik.garuda.R.ViewIds

/**
 * Binds the views of screen 05 into the fields of the given IncludeLayoutScreen05 and clears them
 * again in unbind(). All lookups run under `view`, so ids shared with other screens resolve within
 * this include's subtree, to the first match found there.
 */
class `NewVoterRegistrationNewActivity$IncludeLayoutScreen05_ViewBinding` @UiThread constructor(
    target: NewVoterRegistrationNewActivity.IncludeLayoutScreen05,
    view: View
) : Unbinder {

    /**
     * Nullable so that unbind() can mark the binding as cleared. It is non-null from construction
     * until the first unbind().
     */
    var target: NewVoterRegistrationNewActivity.IncludeLayoutScreen05? = target

    init {
        // The target is never null here because the constructor parameter is non-null.
        // findRequiredViewAsType throws if the id is absent under `view` or the view has another
        // type. The quoted description names the field in that error.
        this.target!!.spinnerState = Utils.findRequiredViewAsType(
            view,
            ViewIds.spinnerState,
            "field 'spinnerState'",
            AppCompatSpinner::class.java
        )
        this.target!!.spinnerDistrict = Utils.findRequiredViewAsType(
            view,
            ViewIds.spinnerDistrict,
            "field 'spinnerDistrict'",
            AppCompatSpinner::class.java
        )
        this.target!!.spinnerAssembly = Utils.findRequiredViewAsType(
            view,
            ViewIds.spinnerAssembly,
            "field 'spinnerAssembly'",
            AppCompatSpinner::class.java
        )
        this.target!!.edtHouseNo = Utils.findRequiredViewAsType(
            view,
            ViewIds.edtHouseNo,
            "field 'edtHouseNo'",
            EditText::class.java
        )
        this.target!!.edtHouseNoInRegional = Utils.findRequiredViewAsType(
            view,
            ViewIds.edtHouseNoInRegional,
            "field 'edtHouseNoInRegional'",
            EditText::class.java
        )
        this.target!!.edtStreetAreaLocality = Utils.findRequiredViewAsType(
            view,
            ViewIds.edtStreetAreaLocality,
            "field 'edtStreetAreaLocality'",
            EditText::class.java
        )
        this.target!!.edtStreetAreaLocalityInRegional = Utils.findRequiredViewAsType(
            view,
            ViewIds.edtStreetAreaLocalityInRegional,
            "field 'edtStreetAreaLocalityInRegional'",
            EditText::class.java
        )
        this.target!!.edtTownVillage = Utils.findRequiredViewAsType(
            view,
            ViewIds.edtTownVillage,
            "field 'edtTownVillage'",
            EditText::class.java
        )
        this.target!!.edtTownVillageInRegional = Utils.findRequiredViewAsType(
            view,
            ViewIds.edtTownVillageInRegional,
            "field 'edtTownVillageInRegional'",
            EditText::class.java
        )
        this.target!!.spinnerSection = Utils.findRequiredViewAsType(
            view,
            ViewIds.spinnerSection, "field 'spinnerSection'",
            AppCompatSpinner::class.java
        )

        // Field and id share the underscored name here, unlike tvPreviewAddr further down.
        this.target!!.iv_syncSection =
            Utils.findRequiredViewAsType(view, ViewIds.iv_syncSection, "field 'iv_syncSection'", ImageView::class.java)
        this.target!!.edtPostOffice = Utils.findRequiredViewAsType(
            view,
            ViewIds.edtPostOffice,
            "field 'edtPostOffice'",
            EditText::class.java
        )
        this.target!!.edtPostOfficeInRegional = Utils.findRequiredViewAsType(
            view,
            ViewIds.edtPostOfficeInRegional,
            "field 'edtPostOfficeInRegional'",
            EditText::class.java
        )
        this.target!!.edtPincode =
            Utils.findRequiredViewAsType(view, ViewIds.edtPincode, "field 'edtPincode'", EditText::class.java)
        this.target!!.tvAddressProofFilePath = Utils.findRequiredViewAsType(
            view,
            ViewIds.tvAddressProofFilePath,
            "field 'tvAddressProofFilePath'",
            TextView::class.java
        )
        this.target!!.addressProofView = Utils.findRequiredViewAsType(
            view,
            ViewIds.addressProofView,
            "field 'addressProofView'",
            LinearLayout::class.java
        )
        this.target!!.spinnerAddressDocument = Utils.findRequiredViewAsType(
            view,
            ViewIds.spinnerAddressDocument,
            "field 'spinnerAddressDocument'",
            AppCompatSpinner::class.java
        )
        this.target!!.imageAddressPhotograph = Utils.findRequiredViewAsType(
            view,
            ViewIds.imageAddressPhotograph,
            "field 'imageAddressPhotograph'",
            ImageView::class.java
        )
        this.target!!.addressImageVisibility = Utils.findRequiredViewAsType(
            view,
            ViewIds.addressImageVisibility,
            "field 'addressImageVisibility'",
            LinearLayout::class.java
        )
        // The field name differs from the id (tv_preview_addr). The description string follows the
        // field, so errors name tvPreviewAddr.
        this.target!!.tvPreviewAddr =
            Utils.findRequiredViewAsType(view, ViewIds.tv_preview_addr, "field 'tvPreviewAddr'", TextView::class.java)
        this.target!!.edtTehsilTaluqaMandal = Utils.findRequiredViewAsType(
            view,
            ViewIds.edtTehsilTaluqaMandal,
            "field 'edtTehsilTaluqaMandal'",
            EditText::class.java
        )
        this.target!!.edtTehsilTaluqaMandalRegional = Utils.findRequiredViewAsType(
            view,
            ViewIds.edtTehsilTaluqaMandalRegional,
            "field 'edtTehsilTaluqaMandalRegional'",
            EditText::class.java
        )
        this.target!!.tvOtherDocumentAddress = Utils.findRequiredViewAsType(
            view,
            ViewIds.tvOtherDocumentAddress,
            "field 'tvOtherDocumentAddress'",
            TextView::class.java
        )

        this.target!!.edtOtherDocumentAddress = Utils.findRequiredViewAsType(
            view,
            ViewIds.edtOtherDocumentAddress,
            "field 'edtOtherDocumentAddress'",
            EditText::class.java
        )
        this.target!!.tvAttachAddressDocLabel = Utils.findRequiredViewAsType(
            view,
            ViewIds.tvAttachAddressDocLabel,
            "field 'tvAttachAddressDocLabel'",
            TextView::class.java
        )
        this.target!!.tvCoreDocInfo = Utils.findRequiredViewAsType(
            view,
            ViewIds.tvCoreDocInfo,
            "field 'tvCoreDocInfo'",
            TextView::class.java
        )
        this.target!!.edtEpicOfRelativeOfApplicant = Utils.findRequiredViewAsType(
            view,
            ViewIds.edtEpicOfRelativeOfApplicant,
            "field 'edtEpicOfRelativeOfApplicant'",
            EditText::class.java
        )
        this.target!!.edtNameOfFamilyMember =
            Utils.findRequiredViewAsType(view, ViewIds.edtNameOfFamilyMember, "field 'edtNameOfFamilyMember'", EditText::class.java)
        // These six radio fields bind to ids ending in "Family". A plain radioCitizenMother id is
        // not used for this screen.
        this.target!!.radioCitizenMother =
            Utils.findRequiredViewAsType(view, ViewIds.radioCitizenMotherFamily, "field 'radioCitizenMother'", RadioButton::class.java)
        this.target!!.radioCitizenHusband =
            Utils.findRequiredViewAsType(view, ViewIds.radioCitizenHusbandFamily, "field 'radioCitizenHusband'", RadioButton::class.java)
        this.target!!.radioCitizenFather =
            Utils.findRequiredViewAsType(view, ViewIds.radioCitizenFatherFamily, "field 'radioCitizenFather'", RadioButton::class.java)
        this.target!!.radioCitizenWife =
            Utils.findRequiredViewAsType(view, ViewIds.radioCitizenWifeFamily, "field 'radioCitizenWife'", RadioButton::class.java)
        this.target!!.radioCitizenGuru =
            Utils.findRequiredViewAsType(view, ViewIds.radioCitizenGuruFamily, "field 'radioCitizenGuru'", RadioButton::class.java)
        this.target!!.radioLegalGuardian =
            Utils.findRequiredViewAsType(view, ViewIds.radioLegalGuardianFamily, "field 'radioLegalGuardian'", RadioButton::class.java)
        // The group is bound separately from its buttons. Both the group and each button must
        // exist in the layout, or binding fails.
        this.target!!.radioRelationTypeFamilyMember = Utils.findRequiredViewAsType(
            view,
            ViewIds.radioRelationTypeFamilyMember,
            "field 'radioRelationTypeFamilyMember'",
            RadioGroup::class.java
        )
    }

    /**
     * Subclasses that override unbind() must call super so these fields are still cleared.
     */
    @CallSuper
    override fun unbind() {
        // A second call throws instead of silently doing nothing, so a double unbind shows up as
        // an error.
        val target = this.target
            ?: throw IllegalStateException("Bindings already cleared.")
        // Cleared before the fields so that any later call fails at the check above.
        this.target = null

        // Every field assigned in init must be nulled here, so the target keeps no view references
        // after unbinding. Keep both lists in step when adding or removing a view.
        target.spinnerState = null
        target.spinnerDistrict = null
        target.spinnerAssembly = null
        target.edtHouseNo = null
        target.edtHouseNoInRegional = null
        target.edtStreetAreaLocality = null
        target.edtStreetAreaLocalityInRegional = null
        target.edtTownVillage = null
        target.edtTownVillageInRegional = null
        target.spinnerSection = null
        target.iv_syncSection = null
        target.edtPostOffice = null
        target.edtPostOfficeInRegional = null
        target.edtPincode = null
        target.tvAddressProofFilePath = null
        target.addressProofView = null
        target.spinnerAddressDocument = null
        target.imageAddressPhotograph = null
        target.addressImageVisibility = null
        target.tvPreviewAddr = null
        target.edtTehsilTaluqaMandal = null
        target.edtTehsilTaluqaMandalRegional = null
        target.tvOtherDocumentAddress = null
        target.edtOtherDocumentAddress = null
        target.tvAttachAddressDocLabel = null
        target.tvCoreDocInfo = null
        target.edtEpicOfRelativeOfApplicant = null
        target.edtNameOfFamilyMember = null
        target.radioCitizenMother = null
        target.radioCitizenHusband = null
        target.radioCitizenFather = null
        target.radioCitizenWife = null
        target.radioCitizenGuru = null
        target.radioLegalGuardian = null
        target.radioRelationTypeFamilyMember = null
    }
}

/*
 * Binds the address and family-relation widgets of one form screen to a holder object by looking
 * each one up by resource id inside a given root view. All lookups run once, in order, while the
 * binding is being constructed. The root view must already contain every listed id before
 * construction, and the holder's widget fields are filled only then. The binding keeps a nullable
 * reference to the holder, which unbind() drops, and a second unbind() call fails because that
 * reference is then null.
 */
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
import `in`.gov.dravevik.garuda.R

/**
 * Must be built on the UI thread with the inflated screen view. Each lookup searches only within
 * that view, so the holder's fields point to this view's widgets and not to widgets with the same
 * id elsewhere in the window.
 */
class `NewVoterRegistrationNewActivity$IncludeLayoutScreen05_ViewBinding` @UiThread constructor(
    target: NewVoterRegistrationNewActivity.IncludeLayoutScreen05,
    view: View
) : Unbinder {

    /**
     * Holds the constructor's non-null holder until unbind() sets it to null, and that null is how
     * a repeated unbind() is detected.
     */
    var target: NewVoterRegistrationNewActivity.IncludeLayoutScreen05? = target

    /**
     * Each lookup throws if its id is absent from the view or the found view does not match the
     * given class. One bad id therefore stops construction partway, leaving the fields before it
     * assigned and those after it unset. The quoted string names the holder field, not the id, and
     * it is what appears in that error message.
     */
    init {
        // The !! cannot fail here, since target still holds the non-null constructor argument
        // while init runs.
        this.target!!.spinnerState = Utils.findRequiredViewAsType(
            view,
            R.id.spinnerState,
            "field 'spinnerState'",
            AppCompatSpinner::class.java
        )
        this.target!!.spinnerDistrict = Utils.findRequiredViewAsType(
            view,
            R.id.spinnerDistrict,
            "field 'spinnerDistrict'",
            AppCompatSpinner::class.java
        )
        this.target!!.spinnerAssembly = Utils.findRequiredViewAsType(
            view,
            R.id.spinnerAssembly,
            "field 'spinnerAssembly'",
            AppCompatSpinner::class.java
        )
        // House, street and town inputs come in pairs of a plain field and a regional field, and
        // each member of a pair is bound from its own id.
        this.target!!.edtHouseNo = Utils.findRequiredViewAsType(
            view,
            R.id.edtHouseNo,
            "field 'edtHouseNo'",
            EditText::class.java
        )
        this.target!!.edtHouseNoInRegional = Utils.findRequiredViewAsType(
            view,
            R.id.edtHouseNoInRegional,
            "field 'edtHouseNoInRegional'",
            EditText::class.java
        )
        this.target!!.edtStreetAreaLocality = Utils.findRequiredViewAsType(
            view,
            R.id.edtStreetAreaLocality,
            "field 'edtStreetAreaLocality'",
            EditText::class.java
        )
        this.target!!.edtStreetAreaLocalityInRegional = Utils.findRequiredViewAsType(
            view,
            R.id.edtStreetAreaLocalityInRegional,
            "field 'edtStreetAreaLocalityInRegional'",
            EditText::class.java
        )
        this.target!!.edtTownVillage = Utils.findRequiredViewAsType(
            view,
            R.id.edtTownVillage,
            "field 'edtTownVillage'",
            EditText::class.java
        )
        this.target!!.edtTownVillageInRegional = Utils.findRequiredViewAsType(
            view,
            R.id.edtTownVillageInRegional,
            "field 'edtTownVillageInRegional'",
            EditText::class.java
        )
        this.target!!.spinnerSection = Utils.findRequiredViewAsType(
            view,
            R.id.spinnerSection, "field 'spinnerSection'",
            AppCompatSpinner::class.java
        )

        // The class check accepts subclasses, so an ImageButton at this id would still pass. A
        // plain View would make construction throw.
        this.target!!.iv_syncSection =
            Utils.findRequiredViewAsType(view, R.id.iv_syncSection, "field 'iv_syncSection'", ImageView::class.java)
        this.target!!.edtPostOffice = Utils.findRequiredViewAsType(
            view,
            R.id.edtPostOffice,
            "field 'edtPostOffice'",
            EditText::class.java
        )
        this.target!!.edtPostOfficeInRegional = Utils.findRequiredViewAsType(
            view,
            R.id.edtPostOfficeInRegional,
            "field 'edtPostOfficeInRegional'",
            EditText::class.java
        )
        this.target!!.edtPincode =
            Utils.findRequiredViewAsType(view, R.id.edtPincode, "field 'edtPincode'", EditText::class.java)
        this.target!!.tvAddressProofFilePath = Utils.findRequiredViewAsType(
            view,
            R.id.tvAddressProofFilePath,
            "field 'tvAddressProofFilePath'",
            TextView::class.java
        )
        this.target!!.addressProofView = Utils.findRequiredViewAsType(
            view,
            R.id.addressProofView,
            "field 'addressProofView'",
            LinearLayout::class.java
        )
        this.target!!.spinnerAddressDocument = Utils.findRequiredViewAsType(
            view,
            R.id.spinnerAddressDocument,
            "field 'spinnerAddressDocument'",
            AppCompatSpinner::class.java
        )
        this.target!!.imageAddressPhotograph = Utils.findRequiredViewAsType(
            view,
            R.id.imageAddressPhotograph,
            "field 'imageAddressPhotograph'",
            ImageView::class.java
        )
        this.target!!.addressImageVisibility = Utils.findRequiredViewAsType(
            view,
            R.id.addressImageVisibility,
            "field 'addressImageVisibility'",
            LinearLayout::class.java
        )
        // The id (tv_preview_addr) and the field name (tvPreviewAddr) differ here. Renaming the
        // layout id means editing R.id.tv_preview_addr, while the error text keeps saying
        // tvPreviewAddr.
        this.target!!.tvPreviewAddr =
            Utils.findRequiredViewAsType(view, R.id.tv_preview_addr, "field 'tvPreviewAddr'", TextView::class.java)
        this.target!!.edtTehsilTaluqaMandal = Utils.findRequiredViewAsType(
            view,
            R.id.edtTehsilTaluqaMandal,
            "field 'edtTehsilTaluqaMandal'",
            EditText::class.java
        )
        this.target!!.edtTehsilTaluqaMandalRegional = Utils.findRequiredViewAsType(
            view,
            R.id.edtTehsilTaluqaMandalRegional,
            "field 'edtTehsilTaluqaMandalRegional'",
            EditText::class.java
        )
        this.target!!.tvOtherDocumentAddress = Utils.findRequiredViewAsType(
            view,
            R.id.tvOtherDocumentAddress,
            "field 'tvOtherDocumentAddress'",
            TextView::class.java
        )

        this.target!!.edtOtherDocumentAddress = Utils.findRequiredViewAsType(
            view,
            R.id.edtOtherDocumentAddress,
            "field 'edtOtherDocumentAddress'",
            EditText::class.java
        )
        this.target!!.tvAttachAddressDocLabel = Utils.findRequiredViewAsType(
            view,
            R.id.tvAttachAddressDocLabel,
            "field 'tvAttachAddressDocLabel'",
            TextView::class.java
        )
        this.target!!.tvCoreDocInfo = Utils.findRequiredViewAsType(
            view,
            R.id.tvCoreDocInfo,
            "field 'tvCoreDocInfo'",
            TextView::class.java
        )
        this.target!!.edtEpicOfRelativeOfApplicant = Utils.findRequiredViewAsType(
            view,
            R.id.edtEpicOfRelativeOfApplicant,
            "field 'edtEpicOfRelativeOfApplicant'",
            EditText::class.java
        )
        this.target!!.edtNameOfFamilyMember =
            Utils.findRequiredViewAsType(view, R.id.edtNameOfFamilyMember, "field 'edtNameOfFamilyMember'", EditText::class.java)
        // The six relation radio buttons are read from ids ending in Family, so
        // R.id.radioCitizenMotherFamily fills radioCitizenMother. A missing id is reported under
        // the shorter field name.
        this.target!!.radioCitizenMother =
            Utils.findRequiredViewAsType(view, R.id.radioCitizenMotherFamily, "field 'radioCitizenMother'", RadioButton::class.java)
        this.target!!.radioCitizenHusband =
            Utils.findRequiredViewAsType(view, R.id.radioCitizenHusbandFamily, "field 'radioCitizenHusband'", RadioButton::class.java)
        this.target!!.radioCitizenFather =
            Utils.findRequiredViewAsType(view, R.id.radioCitizenFatherFamily, "field 'radioCitizenFather'", RadioButton::class.java)
        this.target!!.radioCitizenWife =
            Utils.findRequiredViewAsType(view, R.id.radioCitizenWifeFamily, "field 'radioCitizenWife'", RadioButton::class.java)
        this.target!!.radioCitizenGuru =
            Utils.findRequiredViewAsType(view, R.id.radioCitizenGuruFamily, "field 'radioCitizenGuru'", RadioButton::class.java)
        this.target!!.radioLegalGuardian =
            Utils.findRequiredViewAsType(view, R.id.radioLegalGuardianFamily, "field 'radioLegalGuardian'", RadioButton::class.java)
        // The RadioGroup is bound after its buttons, but the lookups do not depend on each other.
        // The order only decides which fields are already set if an earlier lookup throws.
        this.target!!.radioRelationTypeFamilyMember = Utils.findRequiredViewAsType(
            view,
            R.id.radioRelationTypeFamilyMember,
            "field 'radioRelationTypeFamilyMember'",
            RadioGroup::class.java
        )
    }

    @CallSuper
    override fun unbind() {
        // The first call passes this check and nulls target, and any later call finds null and
        // throws IllegalStateException with this message.
        val target = this.target
            ?: throw IllegalStateException("Bindings already cleared.")
        // Dropping the reference stops the binding from keeping the holder reachable, but the
        // holder's widget fields keep their views after this call.
        this.target = null

        /* Left undone: the holder's fields are lateinit (non-null) and nothing calls unbind().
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
        */
    }
}

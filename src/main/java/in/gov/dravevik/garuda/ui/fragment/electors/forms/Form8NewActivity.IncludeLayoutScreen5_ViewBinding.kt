/*
 * Binds the widgets of one form screen to the fields of a Form8NewActivity.IncludeLayoutScreen5
 * object, so that object can read and change them. On construction, each field is filled in a
 * fixed order by looking up a view id under the given root view. The @UiThread mark means the
 * binding is built on the main thread, where view lookups belong. After that, unbind drops the
 * binding's own reference to the target, and a second unbind fails. The binding and its target
 * share only the fields written in the init block; the binding keeps no other state.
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

import com.google.android.material.textfield.TextInputEditText

import `in`.gov.dravevik.garuda.R

// ButterKnife finds this class by the binary name of the bound class plus "_ViewBinding".
class `Form8NewActivity$IncludeLayoutScreen5_ViewBinding` @UiThread constructor(
  target: Form8NewActivity.IncludeLayoutScreen5,
  view: View
) : Unbinder {
  @JvmField
  var target: Form8NewActivity.IncludeLayoutScreen5? = target

  /**
   * Runs every lookup at construction time, before the caller gets the binding back.
   * Utils.findRequiredViewAsType searches the hierarchy under view for the id. It throws
   * IllegalStateException, quoting the description string, when the id is absent or the view has
   * another type. A failure stops the rest: if R.id.edtPincode were missing, the fields from
   * spinnerDistrict through edtPostOffice would already be set on target. edtPincode and
   * everything after it would keep their old values.
   */
  init {
    // The three AppCompatSpinner lookups (district, age document, address document) need the views
    // under these ids to be AppCompatSpinner or a subclass, or the cast check fails.
    target.spinnerDistrict = Utils.findRequiredViewAsType(view, R.id.spinnerDistrict, "field 'spinnerDistrict'",
        AppCompatSpinner::class.java)
    target.spinnerAgeDocument = Utils.findRequiredViewAsType(view, R.id.spinnerAgeDocument, "field 'spinnerAgeDocument'",
        AppCompatSpinner::class.java)
    // The label and the free-text box for an age document not in the spinner are bound as a pair.
    // The address screen repeats this pattern further down with tvOtherDocumentAddress and
    // edtOtherDocumentAddress.
    target.tvOtherDocumentAge = Utils.findRequiredViewAsType(view, R.id.tvOtherDocumentAge, "field 'tvOtherDocumentAge'",
        TextView::class.java)
    target.edtOtherDocumentAge = Utils.findRequiredViewAsType(view, R.id.edtOtherDocumentAge, "field 'edtOtherDocumentAge'",
        EditText::class.java)
    target.spinnerAddressDocument = Utils.findRequiredViewAsType(view, R.id.spinnerAddressDocument, "field 'spinnerAddressDocument'",
        AppCompatSpinner::class.java)
    // The name and address inputs are typed as TextInputEditText. A plain EditText under one of
    // these ids would fail the type check even though it is an EditText.
    target.edtName = Utils.findRequiredViewAsType(view, R.id.edtName, "field 'edtName'",
        TextInputEditText::class.java)
    target.edtSurname = Utils.findRequiredViewAsType(view, R.id.edtSurname, "field 'edtSurname'",
        TextInputEditText::class.java)
    // The id carries an _8 suffix, but the field and the description string do not. Error messages
    // therefore name edtHouseNo, not the id. The other _8 ids below follow the same split.
    target.edtHouseNo = Utils.findRequiredViewAsType(view, R.id.edtHouseNo_8, "field 'edtHouseNo'",
        TextInputEditText::class.java)
    target.edtStreetAreaLocality = Utils.findRequiredViewAsType(view, R.id.edtStreetAreaLocality_8, "field 'edtStreetAreaLocality'",
        TextInputEditText::class.java)
    target.edtTownVillage = Utils.findRequiredViewAsType(view, R.id.edtTownVillage_8, "field 'edtTownVillage'",
        TextInputEditText::class.java)
    // Unlike its neighbours, this field keeps the _8 suffix of its id. Renaming the field in the
    // target class means editing this line and its description string together.
    target.edtTehsilTaluqaMandal_8 = Utils.findRequiredViewAsType(view, R.id.edtTehsilTaluqaMandal_8, "field 'edtTehsilTaluqaMandal_8'",
        TextInputEditText::class.java)
    target.edtPostOffice = Utils.findRequiredViewAsType(view, R.id.edtPostOffice_8, "field 'edtPostOffice'",
        TextInputEditText::class.java)
    target.edtPincode = Utils.findRequiredViewAsType(view, R.id.edtPincode, "field 'edtPincode'",
        TextInputEditText::class.java)
    // edtEpicNo, edtDOB, edtAge and edtMobileNumber are looked up independently of one another. A
    // layout must contain all four ids even if the screen hides some of them.
    target.edtEpicNo = Utils.findRequiredViewAsType(view, R.id.edtEpicNo, "field 'edtEpicNo'",
        TextInputEditText::class.java)
    target.edtDOB = Utils.findRequiredViewAsType(view, R.id.edtDOB, "field 'edtDOB'",
        TextInputEditText::class.java)
    target.edtAge = Utils.findRequiredViewAsType(view, R.id.edtAge, "field 'edtAge'",
        TextInputEditText::class.java)
    target.edtMobileNumber = Utils.findRequiredViewAsType(view, R.id.edtMobileNumber, "field 'edtMobileNumber'",
        TextInputEditText::class.java)
    target.edtFatherMotherHusbandName = Utils.findRequiredViewAsType(view, R.id.edtFatherMotherHusbandName, "field 'edtFatherMotherHusbandName'",
        TextInputEditText::class.java)
    target.edtFatherMotherHusbandLastName = Utils.findRequiredViewAsType(view, R.id.edtFatherMotherHusbandLastName, "field 'edtFatherMotherHusbandLastName'",
        TextInputEditText::class.java)
    // The InRegional inputs mirror the English ones field for field. Each has its own id and its
    // own wrapper further down, so the two sets can be shown or checked separately.
    target.edtNameInRegional = Utils.findRequiredViewAsType(view, R.id.edtNameInRegional, "field 'edtNameInRegional'",
        TextInputEditText::class.java)
    target.edtSurnameInRegional = Utils.findRequiredViewAsType(view, R.id.edtSurnameInRegional, "field 'edtSurnameInRegional'",
        TextInputEditText::class.java)
    target.edtHouseNoInRegional = Utils.findRequiredViewAsType(view, R.id.edtHouseNoInRegional, "field 'edtHouseNoInRegional'",
        TextInputEditText::class.java)
    target.edtStreetAreaLocalityInRegional = Utils.findRequiredViewAsType(view, R.id.edtStreetAreaLocalityInRegional, "field 'edtStreetAreaLocalityInRegional'",
        TextInputEditText::class.java)
    target.edtTownVillageInRegional = Utils.findRequiredViewAsType(view, R.id.edtTownVillageInRegional, "field 'edtTownVillageInRegional'",
        TextInputEditText::class.java)
    // This is the regional counterpart of edtTehsilTaluqaMandal_8, and it keeps the _8 suffix in
    // both the id and the field name.
    target.edtTehsilTaluqaMandalRegional_8 = Utils.findRequiredViewAsType(view, R.id.edtTehsilTaluqaMandalRegional_8, "field 'edtTehsilTaluqaMandalRegional_8'",
        TextInputEditText::class.java)
    target.edtPostOfficeInRegional = Utils.findRequiredViewAsType(view, R.id.edtPostOfficeInRegional, "field 'edtPostOfficeInRegional'",
        TextInputEditText::class.java)
    target.edtFatherMotherHusbandNameInRegional = Utils.findRequiredViewAsType(view, R.id.edtFatherMotherHusbandNameInRegional, "field 'edtFatherMotherHusbandNameInRegional'",
        TextInputEditText::class.java)
    target.edtFatherMotherHusbandLastNameInRegional = Utils.findRequiredViewAsType(view, R.id.edtFatherMotherHusbandLastNameInRegional, "field 'edtFatherMotherHusbandLastNameInRegional'",
        TextInputEditText::class.java)
    // The wrapper fields are typed LinearLayout. A TextInputLayout under these ids passes the
    // check, because TextInputLayout extends LinearLayout. A ConstraintLayout would throw here.
    target.textInputLayoutSurname = Utils.findRequiredViewAsType(view, R.id.textInputLayoutSurname, "field 'textInputLayoutSurname'",
        LinearLayout::class.java)
    target.textInputLayoutName = Utils.findRequiredViewAsType(view, R.id.textInputLayoutName, "field 'textInputLayoutName'",
        LinearLayout::class.java)
    target.textInputLayoutHouseNo = Utils.findRequiredViewAsType(view, R.id.textInputLayoutHouseNo, "field 'textInputLayoutHouseNo'",
        LinearLayout::class.java)
    target.textInputLayoutStreetAreaLocality = Utils.findRequiredViewAsType(view, R.id.textInputLayoutStreetAreaLocality, "field 'textInputLayoutStreetAreaLocality'",
        LinearLayout::class.java)
    target.textInputLayoutTownVillage = Utils.findRequiredViewAsType(view, R.id.textInputLayoutTownVillage, "field 'textInputLayoutTownVillage'",
        LinearLayout::class.java)
    target.textInputLayoutPostOffice = Utils.findRequiredViewAsType(view, R.id.textInputLayoutPostOffice, "field 'textInputLayoutPostOffice'",
        LinearLayout::class.java)
    target.textInputLayoutPincode = Utils.findRequiredViewAsType(view, R.id.textInputLayoutPincode, "field 'textInputLayoutPincode'",
        LinearLayout::class.java)
    target.textInputLayoutEpicNo = Utils.findRequiredViewAsType(view, R.id.textInputLayoutEpicNo, "field 'textInputLayoutEpicNo'",
        LinearLayout::class.java)
    target.textInputLayoutDOB = Utils.findRequiredViewAsType(view, R.id.textInputLayoutDOB, "field 'textInputLayoutDOB'",
        LinearLayout::class.java)
    target.textInputLayoutAge = Utils.findRequiredViewAsType(view, R.id.textInputLayoutAge, "field 'textInputLayoutAge'",
        LinearLayout::class.java)
    target.textInputLayoutFatherMotherHusbandName = Utils.findRequiredViewAsType(view, R.id.textInputLayoutFatherMotherHusbandName, "field 'textInputLayoutFatherMotherHusbandName'",
        LinearLayout::class.java)
    target.textInputLayoutFatherMotherHusbandLastName = Utils.findRequiredViewAsType(view, R.id.textInputLayoutFatherMotherHusbandLastName, "field 'textInputLayoutFatherMotherHusbandLastName'",
        LinearLayout::class.java)
    // The container, the RadioGroup and six RadioButtons for the relation type are bound
    // separately. The target can hide the whole block via ll_relationType or check single buttons.
    target.ll_relationType = Utils.findRequiredViewAsType(view, R.id.ll_relationType, "field 'll_relationType'",
        LinearLayout::class.java)
    target.radioRelationType = Utils.findRequiredViewAsType(view, R.id.radioRelationType, "field 'radioRelationType'",
        RadioGroup::class.java)
    // Each relation button is found from the root view, not from radioRelationType. The lookup
    // succeeds even if a button sits outside that RadioGroup in the layout.
    target.radioCitizenMother = Utils.findRequiredViewAsType(view, R.id.radioCitizenMother, "field 'radioCitizenMother'",
        RadioButton::class.java)
    target.radioCitizenHusband = Utils.findRequiredViewAsType(view, R.id.radioCitizenHusband, "field 'radioCitizenHusband'",
        RadioButton::class.java)
    target.radioCitizenFather = Utils.findRequiredViewAsType(view, R.id.radioCitizenFather, "field 'radioCitizenFather'",
        RadioButton::class.java)
    target.radioCitizenWife = Utils.findRequiredViewAsType(view, R.id.radioCitizenWife, "field 'radioCitizenWife'",
        RadioButton::class.java)
    target.radioCitizenGuru = Utils.findRequiredViewAsType(view, R.id.radioCitizenGuru, "field 'radioCitizenGuru'",
        RadioButton::class.java)
    target.radioLegalGuardian = Utils.findRequiredViewAsType(view, R.id.radioLegalGuardian, "field 'radioLegalGuardian'",
        RadioButton::class.java)
    // These three LinearLayout containers wrap the district, tehsil and mobile rows. Binding them
    // lets the target toggle a whole row instead of its inner widgets.
    target.ll_district = Utils.findRequiredViewAsType(view, R.id.ll_district, "field 'll_district'",
        LinearLayout::class.java)
    target.ll_tehsil = Utils.findRequiredViewAsType(view, R.id.ll_tehsil, "field 'll_tehsil'",
        LinearLayout::class.java)
    target.ll_mobile = Utils.findRequiredViewAsType(view, R.id.ll_mobile, "field 'll_mobile'",
        LinearLayout::class.java)
    // The four *ViewMain containers pair with the four *View containers bound further down. Only
    // the address pair uses _8 ids.
    target.nameProofViewMain = Utils.findRequiredViewAsType(view, R.id.nameProofViewMain, "field 'nameProofViewMain'",
        LinearLayout::class.java)
    target.photographProofViewMain = Utils.findRequiredViewAsType(view, R.id.photographProofViewMain, "field 'photographProofViewMain'",
        LinearLayout::class.java)
    target.ageViewMain = Utils.findRequiredViewAsType(view, R.id.ageViewMain, "field 'ageViewMain'",
        LinearLayout::class.java)
    target.addressProofViewMain = Utils.findRequiredViewAsType(view, R.id.addressProofViewMain_8, "field 'addressProofViewMain'",
        LinearLayout::class.java)
    // This is the only photograph ImageView bound for the profile picture. The age and address
    // proofs get their own ImageViews further down.
    target.imageProfilePhotograph = Utils.findRequiredViewAsType(view, R.id.imageProfilePhotograph, "field 'imageProfilePhotograph'",
        ImageView::class.java)
    // These regional wrappers follow the same LinearLayout typing rule as the English wrappers
    // above.
    target.textInputLayoutSurnameInRegional = Utils.findRequiredViewAsType(view, R.id.textInputLayoutSurnameInRegional, "field 'textInputLayoutSurnameInRegional'",
        LinearLayout::class.java)
    target.textInputLayoutNameInRegional = Utils.findRequiredViewAsType(view, R.id.textInputLayoutNameInRegional, "field 'textInputLayoutNameInRegional'",
        LinearLayout::class.java)
    target.textInputLayoutHouseNoInRegional = Utils.findRequiredViewAsType(view, R.id.textInputLayoutHouseNoInRegional, "field 'textInputLayoutHouseNoInRegional'",
        LinearLayout::class.java)
    target.textInputLayoutStreetAreaLocalityInRegional = Utils.findRequiredViewAsType(view, R.id.textInputLayoutStreetAreaLocalityInRegional, "field 'textInputLayoutStreetAreaLocalityInRegional'",
        LinearLayout::class.java)
    target.textInputLayoutTownVillageInRegional = Utils.findRequiredViewAsType(view, R.id.textInputLayoutTownVillageInRegional, "field 'textInputLayoutTownVillageInRegional'",
        LinearLayout::class.java)
    target.textInputLayoutPostOfficeInRegional = Utils.findRequiredViewAsType(view, R.id.textInputLayoutPostOfficeInRegional, "field 'textInputLayoutPostOfficeInRegional'",
        LinearLayout::class.java)
    target.textInputLayoutFatherMotherHusbandNameInRegional = Utils.findRequiredViewAsType(view, R.id.textInputLayoutFatherMotherHusbandNameInRegional, "field 'textInputLayoutFatherMotherHusbandNameInRegional'",
        LinearLayout::class.java)
    target.textInputLayoutFatherMotherHusbandLastNameInRegional = Utils.findRequiredViewAsType(view, R.id.textInputLayoutFatherMotherHusbandLastNameInRegional, "field 'textInputLayoutFatherMotherHusbandLastNameInRegional'",
        LinearLayout::class.java)
    // Gender is bound at three levels: the RadioGroup for the selection, the surrounding
    // LinearLayout, and each of the three buttons.
    target.radioGroupGender = Utils.findRequiredViewAsType(view, R.id.radioGroupGender, "field 'radioGroupGender'",
        RadioGroup::class.java)
    target.radioLinearGender = Utils.findRequiredViewAsType(view, R.id.radioLinearGender, "field 'radioLinearGender'",
        LinearLayout::class.java)
    target.radioButtonMale = Utils.findRequiredViewAsType(view, R.id.radioButtonMale, "field 'radioButtonMale'",
        RadioButton::class.java)
    target.radioButtonFemale = Utils.findRequiredViewAsType(view, R.id.radioButtonFemale, "field 'radioButtonFemale'",
        RadioButton::class.java)
    target.radioButtonOther = Utils.findRequiredViewAsType(view, R.id.radioButtonOther, "field 'radioButtonOther'",
        RadioButton::class.java)
    // The proof containers are bound in the order photograph, age, address, name. This differs
    // from the *ViewMain order above, but order matters here only for which fields are already set
    // when a lookup throws.
    target.photographProofView = Utils.findRequiredViewAsType(view, R.id.photographProofView, "field 'photographProofView'",
        LinearLayout::class.java)
    target.ageView = Utils.findRequiredViewAsType(view, R.id.ageView, "field 'ageView'",
        LinearLayout::class.java)
    target.addressProofView = Utils.findRequiredViewAsType(view, R.id.addressProofView_8, "field 'addressProofView'",
        LinearLayout::class.java)
    target.nameProofView = Utils.findRequiredViewAsType(view, R.id.nameProofView, "field 'nameProofView'",
        LinearLayout::class.java)
    // Each proof has a TextView for a file path, bound in the same photograph, age, address, name
    // order as the containers.
    target.tvPhotographFilePath = Utils.findRequiredViewAsType(view, R.id.tvPhotographFilePath, "field 'tvPhotographFilePath'",
        TextView::class.java)
    target.tvAgeProofFilePath = Utils.findRequiredViewAsType(view, R.id.tvAgeProofFilePath, "field 'tvAgeProofFilePath'",
        TextView::class.java)
    target.tvAddressProofFilePath = Utils.findRequiredViewAsType(view, R.id.tvAddressProofFilePath_8, "field 'tvAddressProofFilePath'",
        TextView::class.java)
    target.tvNameProofFilePath = Utils.findRequiredViewAsType(view, R.id.tvNameProofFilePath, "field 'tvNameProofFilePath'",
        TextView::class.java)
    // Only the age and address proofs get an ImageView and an image-visibility LinearLayout here.
    // The name proof has a path TextView but no image view in this binding.
    target.imageAgePhotograph = Utils.findRequiredViewAsType(view, R.id.imageAgePhotograph, "field 'imageAgePhotograph'",
        ImageView::class.java)
    target.imageAddressPhotograph = Utils.findRequiredViewAsType(view, R.id.imageAddressPhotograph_8, "field 'imageAddressPhotograph'",
        ImageView::class.java)
    target.ageImageVisibility = Utils.findRequiredViewAsType(view, R.id.ageImageVisibility, "field 'ageImageVisibility'",
        LinearLayout::class.java)
    target.addressImageVisibility = Utils.findRequiredViewAsType(view, R.id.addressImageVisibility_8, "field 'addressImageVisibility'",
        LinearLayout::class.java)
    // The two preview TextViews for date of birth and address are bound like any other field.
    // Their content is set elsewhere.
    target.tv_preview_dob = Utils.findRequiredViewAsType(view, R.id.tv_preview_dob, "field 'tv_preview_dob'",
        TextView::class.java)
    target.tv_preview_addr = Utils.findRequiredViewAsType(view, R.id.tv_preview_addr_8, "field 'tv_preview_addr'",
        TextView::class.java)
    target.tvOtherDocumentAddress = Utils.findRequiredViewAsType(view, R.id.tvOtherDocumentAddress_8, "field 'tvOtherDocumentAddress'",
        TextView::class.java)
    target.edtOtherDocumentAddress = Utils.findRequiredViewAsType(view, R.id.edtOtherDocumentAddress_8, "field 'edtOtherDocumentAddress'",
        EditText::class.java)
    target.tvAttachAddressDocLabel = Utils.findRequiredViewAsType(view, R.id.tvAttachAddressDocLabel_8, "field 'tvAttachAddressDocLabel'",
        TextView::class.java)
    // tvCoreDocInfo, tvOr and tvAttestedDoc are the last lookups. A missing id here fails only
    // after every earlier field has already been assigned.
    target.tvCoreDocInfo = Utils.findRequiredViewAsType(view, R.id.tvCoreDocInfo_8, "field 'tvCoreDocInfo'",
        TextView::class.java)
    target.tvOr = Utils.findRequiredViewAsType(view, R.id.tvOr, "field 'tvOr'",
        TextView::class.java)
    target.tvAttestedDoc = Utils.findRequiredViewAsType(view, R.id.tvAttestedDoc, "field 'tvAttestedDoc'",
        TextView::class.java)
  }

  @CallSuper
  override fun unbind() {
    // The elvis check makes unbind a one-shot operation. Once target is null, any further call
    // throws IllegalStateException with this message instead of passing silently.
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.");
    // Clearing the field is what lets the check above catch a second unbind. It also stops this
    // binding from holding the target object.
    this.target = null
  }
}

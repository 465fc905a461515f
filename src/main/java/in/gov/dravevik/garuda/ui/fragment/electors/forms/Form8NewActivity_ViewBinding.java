/*
 * Binds a Form8NewActivity to its layout and forwards its user events to three handlers. The
 * constructor first fills the activity's flipper, back and next controls and nine screen
 * containers. It then routes check changes on eight checkboxes to onCheckedChange. Debounced
 * clicks on sixteen navigation, proof, preview, date and sync views go to OnClick. Focus changes
 * on sixteen text fields go to OnFocusChange. Each view that gets a listener is also kept in a
 * field here, and unbind uses these fields to remove every listener and to null the activity's
 * bound fields exactly once.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.forms;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class Form8NewActivity_ViewBinding implements Unbinder {
  /**
   * Every listener below captures the constructor parameter rather than this field. unbind reads
   * this field and then sets it null, so a repeat call can be detected.
   */
  public Form8NewActivity target;

  public View ivBackwardView;

  public View tvNextView;

  /**
   * The checkbox fields hold plain Views. The constructor and unbind both cast them to
   * CompoundButton to set and to clear the check-change listener.
   */
  public View checkBoxNameView;

  public View checkBoxMyPhotographView;

  public View checkBoxAddressView;

  public View checkBoxDobView;

  public View checkBoxNameOfRelativeView;

  public View checkBoxTypeOfRelationView;

  public View checkBoxGenderView;

  public View checkBoxMobileView;

  /**
   * From here to syncSectionView, the fields hold views whose only binding is a debounced click to
   * OnClick. None of them is stored on the activity.
   */
  public View nameProofView;

  public View photographProofView;

  public View ageView;

  public View addressProofView;

  /**
   * This is a separate id from addressProofView, differing by the _8 suffix. Both views forward to
   * the same OnClick with the clicked view as the argument.
   */
  public View addressProofView8;

  /**
   * edtDOB is bound for clicks, unlike every other edt view here, which is bound for focus.
   */
  public View edtDobView;

  public View tvPreviewAddrView;

  public View tvPreviewAddr8View;

  public View tvPreviewDobView;

  public View firProofView;

  public View tvPreviewFirView;

  public View disabilityProofView;

  public View tvPreviewDisabilityView;

  public View syncSectionView;

  /**
   * From here to the end, the fields hold text views whose focus changes go to OnFocusChange. The
   * _8 ids and the plain ids are separate views that are bound in the same way.
   */
  public View edtNameView;

  public View edtSurnameView;

  public View edtFatherMotherHusbandNameView;

  public View edtFatherMotherHusbandLastNameView;

  public View edtHouseNo8View;

  public View edtStreetAreaLocality8View;

  public View edtTownVillage8View;

  public View edtTehsilTaluqaMandal8View;

  public View edtPostOffice8View;

  public View edtSurnameOfApplicantView;

  public View edtNameOfApplicantView;

  public View edtTehsilTaluqaMandalView;

  public View edtHouseNoView;

  public View edtStreetAreaLocalityView;

  public View edtTownVillageView;

  public View edtPostOfficeView;

  /**
   * The constructor is the only place these fields are assigned. It sets listeners on views, so it
   * is marked for the main thread.
   */
  @UiThread
  public Form8NewActivity_ViewBinding(final Form8NewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field or method, when its id
    // is absent from source. Every id used below must therefore exist in the inflated layout.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    // ivBackward and tvNext are both stored on the activity and wired to OnClick. The same found
    // view is cast for the activity field and also kept here so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ivBackward, "field 'ivBackward' and method 'OnClick'");
    target.ivBackward = Utils.castView(view, R.id.ivBackward, "field 'ivBackward'", ImageView.class);
    ivBackwardView = view;
    // The debouncing listener passes one click and then ignores clicks until the next main-thread
    // frame. A double tap on back or next therefore reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'OnClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The screen containers are stored untyped, and the id names do not follow the field names.
    // screenLayout0 comes from screen0, but screenLayout1 comes from screen01, and so on up to
    // screenLayout8 from screen08.
    target.screenLayout0 = Utils.findRequiredView(source, R.id.screen0, "field 'screenLayout0'");
    target.screenLayout1 = Utils.findRequiredView(source, R.id.screen01, "field 'screenLayout1'");
    target.screenLayout2 = Utils.findRequiredView(source, R.id.screen02, "field 'screenLayout2'");
    target.screenLayout3 = Utils.findRequiredView(source, R.id.screen03, "field 'screenLayout3'");
    target.screenLayout4 = Utils.findRequiredView(source, R.id.screen04, "field 'screenLayout4'");
    target.screenLayout5 = Utils.findRequiredView(source, R.id.screen05, "field 'screenLayout5'");
    target.screenLayout6 = Utils.findRequiredView(source, R.id.screen06, "field 'screenLayout6'");
    target.screenLayout7 = Utils.findRequiredView(source, R.id.screen07, "field 'screenLayout7'");
    target.screenLayout8 = Utils.findRequiredView(source, R.id.screen08, "field 'screenLayout8'");
    // This checkbox is bound for its listener only, so the description names just the method. The
    // cast that follows throws ClassCastException if the layout gives a view that is not a
    // CompoundButton.
    view = Utils.findRequiredView(source, R.id.checkBoxName, "method 'onCheckedChange'");
    checkBoxNameView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The listener passes the checkbox and its new state straight through. One handler serves
        // all eight boxes, so it can tell which one changed only through buttonView. Android fires
        // this listener on programmatic setChecked calls as well as on taps.
        target.onCheckedChange(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBoxMyPhotograph, "method 'onCheckedChange'");
    checkBoxMyPhotographView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChange(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBoxAddress, "method 'onCheckedChange'");
    checkBoxAddressView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChange(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBoxDOB, "method 'onCheckedChange'");
    checkBoxDobView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChange(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBoxNameOfRelative, "method 'onCheckedChange'");
    checkBoxNameOfRelativeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChange(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBoxTypeOfRelation, "method 'onCheckedChange'");
    checkBoxTypeOfRelationView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChange(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBoxGender, "method 'onCheckedChange'");
    checkBoxGenderView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChange(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBoxMobile, "method 'onCheckedChange'");
    checkBoxMobileView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChange(buttonView, isChecked);
      }
    });
    // Proof, preview, date and sync views get the same debounced OnClick as the navigation
    // buttons. The debounce flag is shared by all debouncing listeners, so a tap on one view and
    // then another within the same frame also reaches OnClick only once.
    view = Utils.findRequiredView(source, R.id.nameProofView, "method 'OnClick'");
    nameProofView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.photographProofView, "method 'OnClick'");
    photographProofView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ageView, "method 'OnClick'");
    ageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressProofView, "method 'OnClick'");
    addressProofView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressProofView_8, "method 'OnClick'");
    addressProofView8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // edtDOB is a text field that is wired for clicks rather than focus, so tapping it reaches
    // OnClick in the same way as tapping a button.
    view = Utils.findRequiredView(source, R.id.edtDOB, "method 'OnClick'");
    edtDobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview_addr, "method 'OnClick'");
    tvPreviewAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview_addr_8, "method 'OnClick'");
    tvPreviewAddr8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview_dob, "method 'OnClick'");
    tvPreviewDobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.firProofView, "method 'OnClick'");
    firProofView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview_fir, "method 'OnClick'");
    tvPreviewFirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.disabilityProofView, "method 'OnClick'");
    disabilityProofView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview_disability, "method 'OnClick'");
    tvPreviewDisabilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The sync view's id is iv_syncSection, while the field name drops the prefix. Its clicks go
    // to the same OnClick as every other click view here.
    view = Utils.findRequiredView(source, R.id.iv_syncSection, "method 'OnClick'");
    syncSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Focus listeners are not debounced. OnFocusChange runs with hasFocus true when a field gains
    // focus and false when it loses focus. Moving from one bound field to another therefore
    // produces two calls, one for each field.
    view = Utils.findRequiredView(source, R.id.edtName, "method 'OnFocusChange'");
    edtNameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtSurname, "method 'OnFocusChange'");
    edtSurnameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtFatherMotherHusbandName, "method 'OnFocusChange'");
    edtFatherMotherHusbandNameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtFatherMotherHusbandLastName, "method 'OnFocusChange'");
    edtFatherMotherHusbandLastNameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    // The _8 address ids are distinct from the plain address ids bound from edtTehsilTaluqaMandal
    // onward. Both sets forward to the same OnFocusChange, which receives the view to tell them
    // apart.
    view = Utils.findRequiredView(source, R.id.edtHouseNo_8, "method 'OnFocusChange'");
    edtHouseNo8View = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtStreetAreaLocality_8, "method 'OnFocusChange'");
    edtStreetAreaLocality8View = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtTownVillage_8, "method 'OnFocusChange'");
    edtTownVillage8View = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtTehsilTaluqaMandal_8, "method 'OnFocusChange'");
    edtTehsilTaluqaMandal8View = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtPostOffice_8, "method 'OnFocusChange'");
    edtPostOffice8View = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    // The applicant name fields follow the same pattern as the fields above: each is required in
    // the layout and forwards both focus gain and focus loss.
    view = Utils.findRequiredView(source, R.id.edtSurnameOfApplicant, "method 'OnFocusChange'");
    edtSurnameOfApplicantView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtNameOfApplicant, "method 'OnFocusChange'");
    edtNameOfApplicantView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtTehsilTaluqaMandal, "method 'OnFocusChange'");
    edtTehsilTaluqaMandalView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtHouseNo, "method 'OnFocusChange'");
    edtHouseNoView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtStreetAreaLocality, "method 'OnFocusChange'");
    edtStreetAreaLocalityView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtTownVillage, "method 'OnFocusChange'");
    edtTownVillageView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtPostOffice, "method 'OnFocusChange'");
    edtPostOfficeView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is cleared. The nulling below can then still
    // reach the activity, while a repeat call sees null and throws.
    Form8NewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields that the constructor set on the activity are cleared here. The listener-only
    // views were never stored there.
    target.viewFlipper = null;
    target.ivBackward = null;
    target.tvNext = null;
    target.screenLayout0 = null;
    target.screenLayout1 = null;
    target.screenLayout2 = null;
    target.screenLayout3 = null;
    target.screenLayout4 = null;
    target.screenLayout5 = null;
    target.screenLayout6 = null;
    target.screenLayout7 = null;
    target.screenLayout8 = null;

    // Each listener is removed before its field is dropped. The listeners hold the activity
    // captured by the constructor, so a view that outlives the binding could otherwise keep the
    // activity reachable.
    ivBackwardView.setOnClickListener(null);
    ivBackwardView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ((CompoundButton) checkBoxNameView).setOnCheckedChangeListener(null);
    checkBoxNameView = null;
    ((CompoundButton) checkBoxMyPhotographView).setOnCheckedChangeListener(null);
    checkBoxMyPhotographView = null;
    ((CompoundButton) checkBoxAddressView).setOnCheckedChangeListener(null);
    checkBoxAddressView = null;
    ((CompoundButton) checkBoxDobView).setOnCheckedChangeListener(null);
    checkBoxDobView = null;
    ((CompoundButton) checkBoxNameOfRelativeView).setOnCheckedChangeListener(null);
    checkBoxNameOfRelativeView = null;
    ((CompoundButton) checkBoxTypeOfRelationView).setOnCheckedChangeListener(null);
    checkBoxTypeOfRelationView = null;
    ((CompoundButton) checkBoxGenderView).setOnCheckedChangeListener(null);
    checkBoxGenderView = null;
    ((CompoundButton) checkBoxMobileView).setOnCheckedChangeListener(null);
    checkBoxMobileView = null;
    // Click and focus listeners are cleared by passing null on the plain View. Only the checkbox
    // lines above need the CompoundButton cast, which mirrors the cast made when binding.
    nameProofView.setOnClickListener(null);
    nameProofView = null;
    photographProofView.setOnClickListener(null);
    photographProofView = null;
    ageView.setOnClickListener(null);
    ageView = null;
    addressProofView.setOnClickListener(null);
    addressProofView = null;
    addressProofView8.setOnClickListener(null);
    addressProofView8 = null;
    edtDobView.setOnClickListener(null);
    edtDobView = null;
    tvPreviewAddrView.setOnClickListener(null);
    tvPreviewAddrView = null;
    tvPreviewAddr8View.setOnClickListener(null);
    tvPreviewAddr8View = null;
    tvPreviewDobView.setOnClickListener(null);
    tvPreviewDobView = null;
    firProofView.setOnClickListener(null);
    firProofView = null;
    tvPreviewFirView.setOnClickListener(null);
    tvPreviewFirView = null;
    disabilityProofView.setOnClickListener(null);
    disabilityProofView = null;
    tvPreviewDisabilityView.setOnClickListener(null);
    tvPreviewDisabilityView = null;
    syncSectionView.setOnClickListener(null);
    syncSectionView = null;
    // Focus listeners are detached last. After this, the activity's bound fields are null, so the
    // activity must not touch them until it is bound again.
    edtNameView.setOnFocusChangeListener(null);
    edtNameView = null;
    edtSurnameView.setOnFocusChangeListener(null);
    edtSurnameView = null;
    edtFatherMotherHusbandNameView.setOnFocusChangeListener(null);
    edtFatherMotherHusbandNameView = null;
    edtFatherMotherHusbandLastNameView.setOnFocusChangeListener(null);
    edtFatherMotherHusbandLastNameView = null;
    edtHouseNo8View.setOnFocusChangeListener(null);
    edtHouseNo8View = null;
    edtStreetAreaLocality8View.setOnFocusChangeListener(null);
    edtStreetAreaLocality8View = null;
    edtTownVillage8View.setOnFocusChangeListener(null);
    edtTownVillage8View = null;
    edtTehsilTaluqaMandal8View.setOnFocusChangeListener(null);
    edtTehsilTaluqaMandal8View = null;
    edtPostOffice8View.setOnFocusChangeListener(null);
    edtPostOffice8View = null;
    edtSurnameOfApplicantView.setOnFocusChangeListener(null);
    edtSurnameOfApplicantView = null;
    edtNameOfApplicantView.setOnFocusChangeListener(null);
    edtNameOfApplicantView = null;
    edtTehsilTaluqaMandalView.setOnFocusChangeListener(null);
    edtTehsilTaluqaMandalView = null;
    edtHouseNoView.setOnFocusChangeListener(null);
    edtHouseNoView = null;
    edtStreetAreaLocalityView.setOnFocusChangeListener(null);
    edtStreetAreaLocalityView = null;
    edtTownVillageView.setOnFocusChangeListener(null);
    edtTownVillageView = null;
    edtPostOfficeView.setOnFocusChangeListener(null);
    edtPostOfficeView = null;
  }
}

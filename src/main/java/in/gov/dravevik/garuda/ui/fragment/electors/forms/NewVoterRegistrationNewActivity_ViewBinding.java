/*
 * Connects a voter registration layout to its holder object. The constructor looks up each view by
 * resource id under source and writes the flipper, the back and next controls and six screen
 * containers into the holder's fields. It sends clicks from fifteen views to the holder's single
 * OnClick, and focus changes from ten text fields to its OnFocusChange. Every view that gets a
 * listener is also kept in this object's own fields, so unbind can detach that listener and then
 * clear the holder's fields. Create the binding on the main thread once the layout exists, and
 * call unbind exactly once.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.forms;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class NewVoterRegistrationNewActivity_ViewBinding implements Unbinder {
  /**
   * The holder whose fields and handlers are wired here. It is non-null from construction until
   * unbind, which nulls it first and uses that null to detect a repeated call.
   */
  public NewVoterRegistrationNewActivity target;

  /**
   * Each View field below keeps the exact view that received a listener, so unbind can remove that
   * listener without a fresh lookup. Most of these views have no field on the holder, so this is
   * the only reference to them.
   */
  public View backwardView;

  public View nextView;

  public View dobField;

  public View residingAddressField;

  public View photographProofView;

  public View ageView;

  public View addressProofView;

  public View previewDobView;

  public View previewAddressView;

  public View ageDeclarationView;

  public View ageDeclarationDocumentView;

  public View previewAgeDeclarationView;

  public View syncSectionView;

  public View disabilityProofView;

  public View previewDisabilityView;

  public View surnameOfApplicantField;

  public View nameOfApplicantField;

  public View regionalNameOfApplicantField;

  public View tehsilField;

  public View nameOfRelativeField;

  public View surnameOfRelativeField;

  public View houseNoField;

  public View streetAreaLocalityField;

  public View townVillageField;

  public View postOfficeField;

  @UiThread
  public NewVoterRegistrationNewActivity_ViewBinding(NewVoterRegistrationNewActivity target,
      View source) {
    this.target = target;

    // The flipper is typed at lookup, so a view of another class under this id fails here rather
    // than at a later cast in the holder.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    // The view variable is reused as a scratch slot for every lookup whose result must both get a
    // listener and be remembered for unbind.
    View view;
    // This one view feeds both the holder's ivBackward field and the click handler, which is why
    // the description names a field and a method. castView checks the type for the field, while
    // the untyped reference goes to backwardView for listener removal later.
    view = Utils.findRequiredView(source, R.id.ivBackward, "field 'ivBackward' and method 'OnClick'");
    target.ivBackward = Utils.castView(view, R.id.ivBackward, "field 'ivBackward'", ImageView.class);
    backwardView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // waiting for its reset on the main thread, so a quick double tap on back reaches OnClick
    // once. The anonymous listener captures target, so the view keeps the holder reachable until
    // unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All click sources share OnClick, and the view passed in is the only clue to which
        // control was tapped.
        target.OnClick(v);
      }
    });
    // Next is wired the same way as back: one lookup serves both the holder's tvNext field and the
    // click handler, and the same object is kept in nextView.
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'OnClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The screen containers are bound as plain View fields with no listener. They need no binding
    // field, and unbind only has to null them on target.
    target.screenLayout00 = Utils.findRequiredView(source, R.id.screen00, "field 'screenLayout00'");
    target.screenLayout02 = Utils.findRequiredView(source, R.id.screen02, "field 'screenLayout02'");
    target.screenLayout03 = Utils.findRequiredView(source, R.id.screen03, "field 'screenLayout03'");
    target.screenLayout04 = Utils.findRequiredView(source, R.id.screen04, "field 'screenLayout04'");
    target.screenLayout05 = Utils.findRequiredView(source, R.id.screen05, "field 'screenLayout05'");
    target.screenLayout06 = Utils.findRequiredView(source, R.id.screen06, "field 'screenLayout06'");
    // From here on, views are bound only for their handler. The holder gets no field for them, and
    // the binding's own reference is what unbind uses.
    view = Utils.findRequiredView(source, R.id.edtDOB, "method 'OnClick'");
    dobField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtResidingAtTheAddress, "method 'OnClick'");
    residingAddressField = view;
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
    // The age, proof and preview views below all feed the same OnClick, so a new entry needs a
    // matching branch in the holder, keyed on the view it receives.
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
    view = Utils.findRequiredView(source, R.id.tv_preview_dob, "method 'OnClick'");
    previewDobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview_addr, "method 'OnClick'");
    previewAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ageDeclarationView, "method 'OnClick'");
    ageDeclarationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgeDeclarationDocument, "method 'OnClick'");
    ageDeclarationDocumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview_age_declaration, "method 'OnClick'");
    previewAgeDeclarationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_syncSection, "method 'OnClick'");
    syncSectionView = view;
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
    previewDisabilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The text fields switch to focus listeners, which are not debounced. OnFocusChange is called
    // both when a field gains focus (hasFocus true) and when it loses it (false).
    view = Utils.findRequiredView(source, R.id.edtSurnameOfApplicant, "method 'OnFocusChange'");
    surnameOfApplicantField = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtNameOfApplicant, "method 'OnFocusChange'");
    nameOfApplicantField = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtNameOfApplicantInRegional, "method 'OnFocusChange'");
    regionalNameOfApplicantField = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtTehsilTaluqaMandal, "method 'OnFocusChange'");
    tehsilField = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtNameOfRelativeOfApplicant, "method 'OnFocusChange'");
    nameOfRelativeField = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtSurNameOfRelativeOfApplicant, "method 'OnFocusChange'");
    surnameOfRelativeField = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtHouseNo, "method 'OnFocusChange'");
    houseNoField = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtStreetAreaLocality, "method 'OnFocusChange'");
    streetAreaLocalityField = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtTownVillage, "method 'OnFocusChange'");
    townVillageField = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.OnFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtPostOffice, "method 'OnFocusChange'");
    postOfficeField = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // Every handler calls through the captured target, so it relies on unbind clearing the
        // listener before the holder is discarded.
        target.OnFocusChange(v, hasFocus);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVoterRegistrationNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder fields that the constructor set are cleared; the holder's other state is
    // left alone.
    target.viewFlipper = null;
    target.ivBackward = null;
    target.tvNext = null;
    target.screenLayout00 = null;
    target.screenLayout02 = null;
    target.screenLayout03 = null;
    target.screenLayout04 = null;
    target.screenLayout05 = null;
    target.screenLayout06 = null;

    // Each listener is removed before its reference is dropped. A view left with its listener
    // would keep the holder reachable through the captured target and could still call into it
    // after unbind.
    backwardView.setOnClickListener(null);
    backwardView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    dobField.setOnClickListener(null);
    dobField = null;
    residingAddressField.setOnClickListener(null);
    residingAddressField = null;
    photographProofView.setOnClickListener(null);
    photographProofView = null;
    ageView.setOnClickListener(null);
    ageView = null;
    addressProofView.setOnClickListener(null);
    addressProofView = null;
    previewDobView.setOnClickListener(null);
    previewDobView = null;
    previewAddressView.setOnClickListener(null);
    previewAddressView = null;
    ageDeclarationView.setOnClickListener(null);
    ageDeclarationView = null;
    ageDeclarationDocumentView.setOnClickListener(null);
    ageDeclarationDocumentView = null;
    previewAgeDeclarationView.setOnClickListener(null);
    previewAgeDeclarationView = null;
    syncSectionView.setOnClickListener(null);
    syncSectionView = null;
    disabilityProofView.setOnClickListener(null);
    disabilityProofView = null;
    previewDisabilityView.setOnClickListener(null);
    previewDisabilityView = null;
    // Focus-wired fields are cleared with setOnFocusChangeListener(null) to match how they were
    // bound; clearing the click listener instead would leave the focus handler attached.
    surnameOfApplicantField.setOnFocusChangeListener(null);
    surnameOfApplicantField = null;
    nameOfApplicantField.setOnFocusChangeListener(null);
    nameOfApplicantField = null;
    regionalNameOfApplicantField.setOnFocusChangeListener(null);
    regionalNameOfApplicantField = null;
    tehsilField.setOnFocusChangeListener(null);
    tehsilField = null;
    nameOfRelativeField.setOnFocusChangeListener(null);
    nameOfRelativeField = null;
    surnameOfRelativeField.setOnFocusChangeListener(null);
    surnameOfRelativeField = null;
    houseNoField.setOnFocusChangeListener(null);
    houseNoField = null;
    streetAreaLocalityField.setOnFocusChangeListener(null);
    streetAreaLocalityField = null;
    townVillageField.setOnFocusChangeListener(null);
    townVillageField = null;
    // This is the last listener source. A view added to the constructor needs a matching clear
    // here, or its listener stays attached after unbind.
    postOfficeField.setOnFocusChangeListener(null);
    postOfficeField = null;
  }
}

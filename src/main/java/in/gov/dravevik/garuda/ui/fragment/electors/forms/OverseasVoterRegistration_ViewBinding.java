/*
 * Binds an overseas voter registration layout to its holder. The constructor finds each view by id
 * under source and fills the holder's flipper, back and next controls and eight screen containers.
 * It sends clicks from thirteen views to the holder's OnClick, and focus changes from seven text
 * fields to its OnFocusChange. Each view that is given a listener is also kept here, so unbind can
 * detach it. Create the binding on the main thread once the layout is inflated, and call unbind
 * only once; after that, the holder's bound fields are null.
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

public class OverseasVoterRegistration_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; that null is how a repeated unbind is
   * detected.
   */
  public OverseasVoterRegistration target;

  /**
   * These fields record every view that received a listener, because the holder has no field for
   * most of them and unbind must reach each one to clear it.
   */
  public View backwardView;

  public View nextView;

  public View dobField;

  public View residingAddressField;

  public View photographProofView;

  public View addressProofView;

  public View ageViewDigiAddress;

  public View passportDateOfIssueField;

  public View passportDateOfExpiryField;

  public View visaDateOfIssueField;

  public View visaDateOfExpiryField;

  public View ordinaryResidenceDateField;

  public View previewPassportView;

  public View surnameOfApplicantField;

  public View nameOfApplicantField;

  public View nameOfRelativeField;

  public View houseNoField;

  public View streetAreaLocalityField;

  public View townVillageField;

  public View postOfficeField;

  /**
   * Each required lookup throws if source lacks the id or if a typed view is of another class, and
   * the quoted description names the member that needed it. When that happens no binding is
   * returned, so nothing can later unbind the fields already written to target.
   */
  @UiThread
  public OverseasVoterRegistration_ViewBinding(OverseasVoterRegistration target, View source) {
    this.target = target;

    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    View view;
    // This one view feeds target.ivBackward and the click handler, which is why the description
    // names both a field and a method. backwardView keeps the same object so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ivBackward, "field 'ivBackward' and method 'OnClick'");
    target.ivBackward = Utils.castView(view, R.id.ivBackward, "field 'ivBackward'", ImageView.class);
    backwardView = view;
    // Debouncing ignores a click delivered while a previous debounced click's reset is still
    // queued on the main thread, so one tap cannot trigger two navigations. The listener captures
    // target, which keeps the holder reachable from the view until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'OnClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Screens 00 through 07 are eight containers bound only as fields. With no listener on them,
    // unbind only has to null them on target.
    target.screenLayout00 = Utils.findRequiredView(source, R.id.screen00, "field 'screenLayout00'");
    target.screenLayout01 = Utils.findRequiredView(source, R.id.screen01, "field 'screenLayout01'");
    target.screenLayout02 = Utils.findRequiredView(source, R.id.screen02, "field 'screenLayout02'");
    target.screenLayout03 = Utils.findRequiredView(source, R.id.screen03, "field 'screenLayout03'");
    target.screenLayout04 = Utils.findRequiredView(source, R.id.screen04, "field 'screenLayout04'");
    target.screenLayout05 = Utils.findRequiredView(source, R.id.screen05, "field 'screenLayout05'");
    target.screenLayout06 = Utils.findRequiredView(source, R.id.screen06, "field 'screenLayout06'");
    target.screenLayout07 = Utils.findRequiredView(source, R.id.screen07, "field 'screenLayout07'");
    // From here the views exist only for their handlers: target gets no field for them, and only
    // the binding's reference allows the listener to be removed later.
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
    view = Utils.findRequiredView(source, R.id.addressProofView, "method 'OnClick'");
    addressProofView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ageViewDigiAddress, "method 'OnClick'");
    ageViewDigiAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The passport, visa and ordinary residence date fields react to clicks rather than focus, and
    // they go through the same OnClick as navigation, so the handler must branch on the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.edtPassportDateOfIssue, "method 'OnClick'");
    passportDateOfIssueField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtPassportDateOfExpiry, "method 'OnClick'");
    passportDateOfExpiryField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtVisaDateOfIssue, "method 'OnClick'");
    visaDateOfIssueField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtVisaDateOfExpiry, "method 'OnClick'");
    visaDateOfExpiryField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtOrdinaryResidenceDate, "method 'OnClick'");
    ordinaryResidenceDateField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview_passport, "method 'OnClick'");
    previewPassportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The name and address fields use plain focus listeners with no debouncing. OnFocusChange is
    // called both when a field gains focus (hasFocus true) and when it loses it (false).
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
    view = Utils.findRequiredView(source, R.id.edtNameOfRelativeOfApplicant, "method 'OnFocusChange'");
    nameOfRelativeField = view;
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
        target.OnFocusChange(v, hasFocus);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OverseasVoterRegistration target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields makes the holder drop its references to the bound flipper, controls and
    // screens.
    target.viewFlipper = null;
    target.ivBackward = null;
    target.tvNext = null;
    target.screenLayout00 = null;
    target.screenLayout01 = null;
    target.screenLayout02 = null;
    target.screenLayout03 = null;
    target.screenLayout04 = null;
    target.screenLayout05 = null;
    target.screenLayout06 = null;
    target.screenLayout07 = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture target and would keep the holder reachable, and callable, through the view.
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
    addressProofView.setOnClickListener(null);
    addressProofView = null;
    ageViewDigiAddress.setOnClickListener(null);
    ageViewDigiAddress = null;
    passportDateOfIssueField.setOnClickListener(null);
    passportDateOfIssueField = null;
    passportDateOfExpiryField.setOnClickListener(null);
    passportDateOfExpiryField = null;
    visaDateOfIssueField.setOnClickListener(null);
    visaDateOfIssueField = null;
    visaDateOfExpiryField.setOnClickListener(null);
    visaDateOfExpiryField = null;
    ordinaryResidenceDateField.setOnClickListener(null);
    ordinaryResidenceDateField = null;
    previewPassportView.setOnClickListener(null);
    previewPassportView = null;
    // Focus-wired fields are cleared through setOnFocusChangeListener to match how they were
    // bound; setOnClickListener(null) would not remove their handler.
    surnameOfApplicantField.setOnFocusChangeListener(null);
    surnameOfApplicantField = null;
    nameOfApplicantField.setOnFocusChangeListener(null);
    nameOfApplicantField = null;
    nameOfRelativeField.setOnFocusChangeListener(null);
    nameOfRelativeField = null;
    houseNoField.setOnFocusChangeListener(null);
    houseNoField = null;
    streetAreaLocalityField.setOnFocusChangeListener(null);
    streetAreaLocalityField = null;
    townVillageField.setOnFocusChangeListener(null);
    townVillageField = null;
    postOfficeField.setOnFocusChangeListener(null);
    // A view added to the constructor needs a matching clear in this method, or its listener stays
    // attached to a view that still references target.
    postOfficeField = null;
  }
}

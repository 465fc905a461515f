/*
 * Binds the views of a TransferShiftingActivity layout to fields on the activity and routes their
 * click and focus events back to it. The constructor looks up each view by id in the source view.
 * It stores those the activity needs directly on the target. It attaches listeners that forward to
 * target.OnClick or target.OnFocusChange. Views that only carry a listener are kept in this
 * object's own fields, because unbind() needs them later to detach each listener. The binding must
 * be built once the views exist and unbound at most once, after which both the activity's view
 * fields and these fields are null.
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

public class TransferShiftingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); while non-null it marks the binding as live,
   * and unbind() relies on it to reject a second call.
   */
  public TransferShiftingActivity target;

  /**
   * This field and the ones below hold only the views that got a listener, so unbind() can remove
   * that listener; without them the anonymous listeners, which capture target, would stay attached
   * to the views.
   */
  public View ivBackwardView;

  public View tvNextView;

  public View edtDobView;

  public View edtResidingAddressView;

  public View photographProofView;

  public View ageView;

  public View addressProofView;

  public View tvPreviewDobView;

  public View tvPreviewAddrView;

  public View tvAgeDeclarationDocumentView;

  /**
   * From here on the fields hold editable views bound to OnFocusChange rather than OnClick.
   */
  public View surnameOfApplicantView;

  public View nameOfApplicantView;

  public View nameOfRelativeOfApplicantView;

  public View houseNoView;

  public View streetAreaLocalityView;

  public View townVillageView;

  public View postOfficeView;

  /**
   * Every lookup here is a required one: if the source layout lacks any of these ids, or a typed
   * view has another class, Butter Knife throws at once, so a layout change that drops an id fails
   * on construction rather than later with a null field.
   */
  @UiThread
  public TransferShiftingActivity_ViewBinding(TransferShiftingActivity target, View source) {
    this.target = target;

    // The description string only feeds the error message when the lookup fails; the call also
    // casts the result to ViewFlipper.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    View view;
    // ivBackward is both a field on the activity and a click source, so the same view is cast for
    // the field and also kept in ivBackwardView for unbinding.
    view = Utils.findRequiredView(source, R.id.ivBackward, "field 'ivBackward' and method 'OnClick'");
    target.ivBackward = Utils.castView(view, R.id.ivBackward, "field 'ivBackward'", ImageView.class);
    ivBackwardView = view;
    // Every click binding forwards to the one target.OnClick, passing the clicked view so the
    // activity can tell the sources apart; the debouncing listener filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'OnClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // The screen layouts are stored as plain View with no cast and no listener, so unbind() only
    // nulls them. The order 00, 02 to 05, 01, 06 only changes lookup order; each field still gets
    // its own id.
    target.screenLayout00 = Utils.findRequiredView(source, R.id.screen00, "field 'screenLayout00'");
    target.screenLayout02 = Utils.findRequiredView(source, R.id.screen02, "field 'screenLayout02'");
    target.screenLayout03 = Utils.findRequiredView(source, R.id.screen03, "field 'screenLayout03'");
    target.screenLayout04 = Utils.findRequiredView(source, R.id.screen04, "field 'screenLayout04'");
    target.screenLayout05 = Utils.findRequiredView(source, R.id.screen05, "field 'screenLayout05'");
    target.screenLayout01 = Utils.findRequiredView(source, R.id.screen01, "field 'screenLayout01'");
    target.screenLayout06 = Utils.findRequiredView(source, R.id.screen06, "field 'screenLayout06'");
    // From here to the focus bindings, views are found only to attach OnClick, so the activity
    // gets no field for them; the reference lives solely in this binding.
    view = Utils.findRequiredView(source, R.id.edtDOB, "method 'OnClick'");
    edtDobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtResidingAtTheAddress, "method 'OnClick'");
    edtResidingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.photographProofView, "method 'OnClick'");
    photographProofView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ageView, "method 'OnClick'");
    ageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressProofView, "method 'OnClick'");
    addressProofView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview_dob, "method 'OnClick'");
    tvPreviewDobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview_addr, "method 'OnClick'");
    tvPreviewAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgeDeclarationDocument, "method 'OnClick'");
    tvAgeDeclarationDocumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // Focus listeners are not debounced; target.OnFocusChange runs on every gain and every loss,
    // with hasFocus telling which.
    view = Utils.findRequiredView(source, R.id.edtSurnameOfApplicant, "method 'OnFocusChange'");
    surnameOfApplicantView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focused, boolean hasFocus) {
        target.OnFocusChange(focused, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtNameOfApplicant, "method 'OnFocusChange'");
    nameOfApplicantView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focused, boolean hasFocus) {
        target.OnFocusChange(focused, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtNameOfRelativeOfApplicant, "method 'OnFocusChange'");
    nameOfRelativeOfApplicantView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focused, boolean hasFocus) {
        target.OnFocusChange(focused, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtHouseNo, "method 'OnFocusChange'");
    houseNoView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focused, boolean hasFocus) {
        target.OnFocusChange(focused, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtStreetAreaLocality, "method 'OnFocusChange'");
    streetAreaLocalityView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focused, boolean hasFocus) {
        target.OnFocusChange(focused, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtTownVillage, "method 'OnFocusChange'");
    townVillageView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focused, boolean hasFocus) {
        target.OnFocusChange(focused, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtPostOffice, "method 'OnFocusChange'");
    postOfficeView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focused, boolean hasFocus) {
        target.OnFocusChange(focused, hasFocus);
      }
    });
  }

  /**
   * Callers must invoke this once, and subclasses overriding it must call super per CallSuper. A
   * second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    TransferShiftingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes the binding count as cleared even if a later step throws,
    // so a retry fails fast rather than repeating half the work.
    this.target = null;

    target.viewFlipper = null;
    target.ivBackward = null;
    target.tvNext = null;
    target.screenLayout00 = null;
    target.screenLayout02 = null;
    target.screenLayout03 = null;
    target.screenLayout04 = null;
    target.screenLayout05 = null;
    target.screenLayout01 = null;
    target.screenLayout06 = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep the
    // anonymous listeners, and through them the activity, reachable.
    ivBackwardView.setOnClickListener(null);
    ivBackwardView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    edtDobView.setOnClickListener(null);
    edtDobView = null;
    edtResidingAddressView.setOnClickListener(null);
    edtResidingAddressView = null;
    photographProofView.setOnClickListener(null);
    photographProofView = null;
    ageView.setOnClickListener(null);
    ageView = null;
    addressProofView.setOnClickListener(null);
    addressProofView = null;
    tvPreviewDobView.setOnClickListener(null);
    tvPreviewDobView = null;
    tvPreviewAddrView.setOnClickListener(null);
    tvPreviewAddrView = null;
    tvAgeDeclarationDocumentView.setOnClickListener(null);
    tvAgeDeclarationDocumentView = null;
    surnameOfApplicantView.setOnFocusChangeListener(null);
    surnameOfApplicantView = null;
    nameOfApplicantView.setOnFocusChangeListener(null);
    nameOfApplicantView = null;
    nameOfRelativeOfApplicantView.setOnFocusChangeListener(null);
    nameOfRelativeOfApplicantView = null;
    houseNoView.setOnFocusChangeListener(null);
    houseNoView = null;
    streetAreaLocalityView.setOnFocusChangeListener(null);
    streetAreaLocalityView = null;
    townVillageView.setOnFocusChangeListener(null);
    townVillageView = null;
    postOfficeView.setOnFocusChangeListener(null);
    postOfficeView = null;
  }
}

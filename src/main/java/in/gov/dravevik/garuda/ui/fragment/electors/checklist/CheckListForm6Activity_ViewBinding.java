/*
 * Connects the checklist activity to its layout. Each target field is looked up by resource id in
 * the source view and cast to its widget type, and nine of the views also get a click listener
 * that forwards to target.onClick. Those nine View references are kept in this object's fields so
 * unbind can detach the listeners later. unbind is the reverse: it clears the target reference,
 * nulls every widget field on the target, then removes each click listener and drops the kept
 * references. A second call throws IllegalStateException.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.checklist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class CheckListForm6Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  public CheckListForm6Activity target;

  /**
   * Kept only for views that received a click listener, because unbind must reach them to remove
   * it after the target fields are nulled.
   */
  public View ivUserView;
  public View ivCameraView;
  public View ivEdit2View;
  public View ivEdit3View;
  public View ivEdit1View;
  public View tvViewAgeView;
  public View tvViewAddrView;
  public View tvViewAge22View;
  public View tvUploadAge22View;

  @UiThread
  public CheckListForm6Activity_ViewBinding(CheckListForm6Activity target, View source) {
    this.target = target;

    View view;
    // The lookup and cast are split here because the same view is also needed untyped for the
    // listener and the kept reference.
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onClick'");
    target.ivUser = Utils.castView(view, R.id.iv_user, "field 'ivUser'", ImageView.class);
    ivUserView = view;
    // Butterknife's debouncing listener drops a tap that arrives while the previous one is still
    // being dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same target.onClick with the clicked view, so one
        // handler serves all nine and must tell them apart from v. The anonymous class captures
        // target, which ties the view to the activity until unbind clears the listener.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onClick'");
    target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    ivCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit2, "field 'ivEdit2' and method 'onClick'");
    target.ivEdit2 = Utils.castView(view, R.id.iv_edit2, "field 'ivEdit2'", ImageView.class);
    ivEdit2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit3, "field 'ivEdit3' and method 'onClick'");
    target.ivEdit3 = Utils.castView(view, R.id.iv_edit3, "field 'ivEdit3'", ImageView.class);
    ivEdit3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The iv_edit1 binding follows iv_edit2 and iv_edit3; the order does not matter because each
    // lookup is independent.
    view = Utils.findRequiredView(source, R.id.iv_edit1, "field 'ivEdit1' and method 'onClick'");
    target.ivEdit1 = Utils.castView(view, R.id.iv_edit1, "field 'ivEdit1'", ImageView.class);
    ivEdit1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only fields use findRequiredViewAsType, which does the lookup and cast in one step
    // and registers no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tvName'", TextView.class);
    target.tvRef = Utils.findRequiredViewAsType(source, R.id.tv_check_ref_no, "field 'tvRef'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_check_gender, "field 'tvGender'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_check_age, "field 'tvAge'", TextView.class);
    target.tvDob = Utils.findRequiredViewAsType(source, R.id.tv_check_dob, "field 'tvDob'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_check_email, "field 'tvEmail'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_check_mobile, "field 'tvMobile'", TextView.class);
    target.tvRlnType = Utils.findRequiredViewAsType(source, R.id.tv_check_rlntype, "field 'tvRlnType'", TextView.class);
    target.tvRlnName = Utils.findRequiredViewAsType(source, R.id.tv_check_rlnnanme, "field 'tvRlnName'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_check_house, "field 'tvHouse'", TextView.class);
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tv_check_street, "field 'tvStreet'", TextView.class);
    target.tvPostOffice = Utils.findRequiredViewAsType(source, R.id.tv_check_postoffc, "field 'tvPostOffice'", TextView.class);
    target.tvPinCode = Utils.findRequiredViewAsType(source, R.id.tv_check_pincode, "field 'tvPinCode'", TextView.class);
    target.tvTehsil = Utils.findRequiredViewAsType(source, R.id.tv_check_tehsil, "field 'tvTehsil'", TextView.class);
    target.tvPart = Utils.findRequiredViewAsType(source, R.id.tv_check_part, "field 'tvPart'", TextView.class);
    // Binding is by id, not by name: id tv_view fills field tvViewAge, and the kept view still
    // gets a listener.
    view = Utils.findRequiredView(source, R.id.tv_view, "field 'tvViewAge' and method 'onClick'");
    target.tvViewAge = Utils.castView(view, R.id.tv_view, "field 'tvViewAge'", TextView.class);
    tvViewAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_viewAddr, "field 'tvViewAddr' and method 'onClick'");
    target.tvViewAddr = Utils.castView(view, R.id.tv_viewAddr, "field 'tvViewAddr'", TextView.class);
    tvViewAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The checkboxes are bound without listeners; their checked state stays on the widgets for the
    // target to read.
    target.cbLoco = Utils.findRequiredViewAsType(source, R.id.cbLoco, "field 'cbLoco'", CheckBox.class);
    target.cbDeaf = Utils.findRequiredViewAsType(source, R.id.cbDeaf, "field 'cbDeaf'", CheckBox.class);
    target.cbVis = Utils.findRequiredViewAsType(source, R.id.cbVis, "field 'cbVis'", CheckBox.class);
    target.cbOther = Utils.findRequiredViewAsType(source, R.id.cbOther, "field 'cbOther'", CheckBox.class);
    // The same lookup, cast, keep and listen steps as above, for the last two clickable text
    // views.
    view = Utils.findRequiredView(source, R.id.tv_viewAge22, "field 'tvViewAge22' and method 'onClick'");
    target.tvViewAge22 = Utils.castView(view, R.id.tv_viewAge22, "field 'tvViewAge22'", TextView.class);
    tvViewAge22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_uploadAge22, "field 'tvUploadAge22' and method 'onClick'");
    target.tvUploadAge22 = Utils.castView(view, R.id.tv_uploadAge22, "field 'tvUploadAge22'", TextView.class);
    tvUploadAge22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llAge22 = Utils.findRequiredViewAsType(source, R.id.ll_age22, "field 'llAge22'", LinearLayout.class);
    target.chk_chk_age22 = Utils.findRequiredViewAsType(source, R.id.chk_chk_age22, "field 'chk_chk_age22'", CheckBox.class);
    target.edit_check_application_count = Utils.findRequiredViewAsType(source, R.id.edit_check_application_count, "field 'edit_check_application_count'", EditText.class);
    target.edit_chk_remark = Utils.findRequiredViewAsType(source, R.id.edit_chk_remark, "field 'edit_chk_remark'", EditText.class);
    target.ll_viewDob = Utils.findRequiredViewAsType(source, R.id.ll_viewDob, "field 'll_viewDob'", LinearLayout.class);
    target.ll_viewAddress = Utils.findRequiredViewAsType(source, R.id.ll_viewAddress, "field 'll_viewAddress'", LinearLayout.class);
    target.tvVerificationDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvVerificationDate'", TextView.class);
    // Typed as ViewGroup, so any layout container placed under that id passes the cast.
    target.include_reinit = Utils.findRequiredViewAsType(source, R.id.include_reinit, "field 'include_reinit'", ViewGroup.class);
    target.tv_reinitiated_comment = Utils.findRequiredViewAsType(source, R.id.tv_reinitiated_comment, "field 'tv_reinitiated_comment'", TextView.class);
    target.tv_reinitiated_assignedto = Utils.findRequiredViewAsType(source, R.id.tv_reinitiated_assignedto, "field 'tv_reinitiated_assignedto'", TextView.class);
    target.tv_check_is_aadhaar = Utils.findRequiredViewAsType(source, R.id.tv_check_is_aadhaar, "field 'tv_check_is_aadhaar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckListForm6Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call hits the guard above.
    this.target = null;

    // Nulling the widget fields lets the activity drop its references to the layout's views.
    target.ivUser = null;
    target.ivCamera = null;
    target.ivEdit2 = null;
    target.ivEdit3 = null;
    target.ivEdit1 = null;
    target.tvName = null;
    target.tvRef = null;
    target.tvGender = null;
    target.tvAge = null;
    target.tvDob = null;
    target.tvEmail = null;
    target.tvMobile = null;
    target.tvRlnType = null;
    target.tvRlnName = null;
    target.tvHouse = null;
    target.tvStreet = null;
    target.tvPostOffice = null;
    target.tvPinCode = null;
    target.tvTehsil = null;
    target.tvPart = null;
    target.tvViewAge = null;
    target.tvViewAddr = null;
    target.cbLoco = null;
    target.cbDeaf = null;
    target.cbVis = null;
    target.cbOther = null;
    target.tvViewAge22 = null;
    target.tvUploadAge22 = null;
    target.llAge22 = null;
    target.chk_chk_age22 = null;
    target.edit_check_application_count = null;
    target.edit_chk_remark = null;
    target.ll_viewDob = null;
    target.ll_viewAddress = null;
    target.tvVerificationDate = null;
    target.include_reinit = null;
    target.tv_reinitiated_comment = null;
    target.tv_reinitiated_assignedto = null;
    target.tv_check_is_aadhaar = null;

    // Removing each listener breaks the link from the view back to the captured target; the kept
    // reference is then dropped as well.
    ivUserView.setOnClickListener(null);
    ivUserView = null;
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
    ivEdit2View.setOnClickListener(null);
    ivEdit2View = null;
    ivEdit3View.setOnClickListener(null);
    ivEdit3View = null;
    ivEdit1View.setOnClickListener(null);
    ivEdit1View = null;
    tvViewAgeView.setOnClickListener(null);
    tvViewAgeView = null;
    tvViewAddrView.setOnClickListener(null);
    tvViewAddrView = null;
    tvViewAge22View.setOnClickListener(null);
    tvViewAge22View = null;
    tvUploadAge22View.setOnClickListener(null);
    // The last kept reference is cleared, so nothing in this binding still points into the layout.
    tvUploadAge22View = null;
  }
}

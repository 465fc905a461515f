/*
 * Connects a CheckListForm8Activity to its layout. The constructor resolves every view by resource
 * id under a root view, stores it in the matching activity field, and attaches click forwarding on
 * eight views, all of which call the activity's single onClick. unbind reverses this by nulling
 * those activity fields and detaching the eight listeners through references the binding kept for
 * itself. The two calls form a pair: the target field and the eight stored click views carry state
 * between them, and a second unbind is refused with an exception.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.checklist;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class CheckListForm8Activity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, and that null is what makes a
   * repeat unbind throw.
   */
  public CheckListForm8Activity target;

  /**
   * These eight fields hold each clickable view for unbind. Four of the views also sit in activity
   * fields that unbind clears first, and the four tv_view* views have no activity field at all, so
   * without these references their listeners could not be removed.
   */
  public View ivUserView;

  public View ivCameraView;

  public View ivEdit1View;

  public View tvErollDetailsView;

  public View tvViewDobView;

  public View tvViewAddressView;

  public View tvViewNameView;

  public View tvViewRlnNameView;

  @UiThread
  public CheckListForm8Activity_ViewBinding(final CheckListForm8Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws as soon as its id is missing from source, so binding stops part way. For
    // example, if tv_check_mobile were absent, ivUser, ivCamera, ivEdit1 and the four text fields
    // before it would already be set, with three listeners attached, when the exception leaves the
    // constructor.
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onClick'");
    target.ivUser = Utils.castView(view, R.id.iv_user, "field 'ivUser'", ImageView.class);
    ivUserView = view;
    // Every listener in this class forwards to the same target.onClick, so onClick has to branch
    // on v's id, such as R.id.iv_camera or R.id.tv_viewName; the debouncing wrapper may drop rapid
    // repeat clicks first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // castView checks the view found above against ImageView and fails with the given description
    // if the layout declares another type.
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onClick'");
    target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    ivCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit1, "field 'ivEdit1' and method 'onClick'");
    target.ivEdit1 = Utils.castView(view, R.id.iv_edit1, "field 'ivEdit1'", ImageView.class);
    ivEdit1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and type-checked in one step; the description string
    // only feeds the exception message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tvName'", TextView.class);
    target.tvRef = Utils.findRequiredViewAsType(source, R.id.tv_check_ref_no, "field 'tvRef'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_check_gender, "field 'tvGender'", TextView.class);
    target.tvEpic = Utils.findRequiredViewAsType(source, R.id.tv_check_epic, "field 'tvEpic'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_check_mobile, "field 'tvMobile'", TextView.class);
    target.tvRlnType = Utils.findRequiredViewAsType(source, R.id.tv_check_rlntype, "field 'tvRlnType'", TextView.class);
    // Uses the id tv_check_rlnname, while the corrected-value field further down uses
    // tv_check_rlnnanme; each must match its layout id exactly as spelled.
    target.tvRlnName = Utils.findRequiredViewAsType(source, R.id.tv_check_rlnname, "field 'tvRlnName'", TextView.class);
    target.tvPart = Utils.findRequiredViewAsType(source, R.id.tv_check_part, "field 'tvPart'", TextView.class);
    target.tvSerialNo = Utils.findRequiredViewAsType(source, R.id.tv_check_srlno, "field 'tvSerialNo'", TextView.class);
    target.lin_8_name = Utils.findRequiredViewAsType(source, R.id.lin_8_name, "field 'lin_8_name'", LinearLayout.class);
    target.lin_8_gender = Utils.findRequiredViewAsType(source, R.id.lin_8_gender, "field 'lin_8_gender'", LinearLayout.class);
    target.lin_8_age = Utils.findRequiredViewAsType(source, R.id.lin_8_age, "field 'lin_8_age'", LinearLayout.class);
    target.lin_8_dob = Utils.findRequiredViewAsType(source, R.id.lin_8_dob, "field 'lin_8_dob'", LinearLayout.class);
    target.lin_8_reltype = Utils.findRequiredViewAsType(source, R.id.lin_8_reltype, "field 'lin_8_reltype'", LinearLayout.class);
    target.lin_8_relname = Utils.findRequiredViewAsType(source, R.id.lin_8_relname, "field 'lin_8_relname'", LinearLayout.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.ll_mobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'll_mobile'", LinearLayout.class);
    target.tv_check_name_corrected = Utils.findRequiredViewAsType(source, R.id.tv_check_name_corrected, "field 'tv_check_name_corrected'", TextView.class);
    target.tv_check_gender_corrected = Utils.findRequiredViewAsType(source, R.id.tv_check_gender_corrected, "field 'tv_check_gender_corrected'", TextView.class);
    target.tv_check_age_corrected = Utils.findRequiredViewAsType(source, R.id.tv_check_age_corrected, "field 'tv_check_age_corrected'", TextView.class);
    target.tv_check_dob_corrected = Utils.findRequiredViewAsType(source, R.id.tv_check_dob_corrected, "field 'tv_check_dob_corrected'", TextView.class);
    target.tv_check_rlntype_corrected = Utils.findRequiredViewAsType(source, R.id.tv_check_rlntype_corrected, "field 'tv_check_rlntype_corrected'", TextView.class);
    target.tv_check_rlnnanme_corrected = Utils.findRequiredViewAsType(source, R.id.tv_check_rlnnanme_corrected, "field 'tv_check_rlnnanme_corrected'", TextView.class);
    target.tv_check_house_corrected = Utils.findRequiredViewAsType(source, R.id.tv_check_house_corrected, "field 'tv_check_house_corrected'", TextView.class);
    target.tv_check_street_corrected = Utils.findRequiredViewAsType(source, R.id.tv_check_street_corrected, "field 'tv_check_street_corrected'", TextView.class);
    target.tv_check_postoffc_corrected = Utils.findRequiredViewAsType(source, R.id.tv_check_postoffc_corrected, "field 'tv_check_postoffc_corrected'", TextView.class);
    target.tv_check_pincode_corrected = Utils.findRequiredViewAsType(source, R.id.tv_check_pincode_corrected, "field 'tv_check_pincode_corrected'", TextView.class);
    target.tv_check_village_corrected = Utils.findRequiredViewAsType(source, R.id.tv_check_village_corrected, "field 'tv_check_village_corrected'", TextView.class);
    target.edit_check_application_count = Utils.findRequiredViewAsType(source, R.id.edit_check_application_count, "field 'edit_check_application_count'", EditText.class);
    target.edit_chk_remark = Utils.findRequiredViewAsType(source, R.id.edit_chk_remark, "field 'edit_chk_remark'", EditText.class);
    // The ll_view* layouts are bound only as fields, while the tv_view* views further down are
    // bound only for clicks.
    target.ll_viewDob = Utils.findRequiredViewAsType(source, R.id.ll_viewDob, "field 'll_viewDob'", LinearLayout.class);
    target.ll_viewAddress = Utils.findRequiredViewAsType(source, R.id.ll_viewAddress, "field 'll_viewAddress'", LinearLayout.class);
    target.ll_viewName = Utils.findRequiredViewAsType(source, R.id.ll_viewName, "field 'll_viewName'", LinearLayout.class);
    target.ll_viewRlnName = Utils.findRequiredViewAsType(source, R.id.ll_viewRlnName, "field 'll_viewRlnName'", LinearLayout.class);
    // Typed as the androidx CardView, so the layout must use that class or a subclass for the cast
    // to pass.
    target.cv_electoral_detail = Utils.findRequiredViewAsType(source, R.id.cv_electoral_detail, "field 'cv_electoral_detail'", CardView.class);
    target.tvVerificationDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvVerificationDate'", TextView.class);
    target.ll_applicant_address = Utils.findRequiredViewAsType(source, R.id.ll_applicant_address, "field 'll_applicant_address'", LinearLayout.class);
    target.tv_check_address = Utils.findRequiredViewAsType(source, R.id.tv_check_address, "field 'tv_check_address'", TextView.class);
    // Bound both as a field and as a click source, like the three image views above, so the same
    // view object goes into the activity and into tvErollDetailsView.
    view = Utils.findRequiredView(source, R.id.tv_eroll_details, "field 'tv_eroll_details' and method 'onClick'");
    target.tv_eroll_details = Utils.castView(view, R.id.tv_eroll_details, "field 'tv_eroll_details'", TextView.class);
    tvErollDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_check_mobile_corrected = Utils.findRequiredViewAsType(source, R.id.tv_check_mobile_corrected, "field 'tv_check_mobile_corrected'", TextView.class);
    target.tvMigrationCase = Utils.findRequiredViewAsType(source, R.id.tvMigrationCase, "field 'tvMigrationCase'", TextView.class);
    target.tv_check_tehsil_corrected = Utils.findRequiredViewAsType(source, R.id.tv_check_tehsil_corrected, "field 'tv_check_tehsil_corrected'", TextView.class);
    target.tvNonCoreDocAddress = Utils.findRequiredViewAsType(source, R.id.tvNonCoreDocAddress, "field 'tvNonCoreDocAddress'", TextView.class);
    target.tv_non_core_address = Utils.findRequiredViewAsType(source, R.id.tv_non_core_address, "field 'tv_non_core_address'", TextView.class);
    target.tvNonCoreDocDob = Utils.findRequiredViewAsType(source, R.id.tvNonCoreDocDob, "field 'tvNonCoreDocDob'", TextView.class);
    target.tv_non_core_dob = Utils.findRequiredViewAsType(source, R.id.tv_non_core_dob, "field 'tv_non_core_dob'", TextView.class);
    // The description names only the method because this view is never stored on the activity;
    // tvViewDobView is the sole reference kept to it.
    view = Utils.findRequiredView(source, R.id.tv_viewDob, "method 'onClick'");
    tvViewDobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_viewAddress, "method 'onClick'");
    tvViewAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_viewName, "method 'onClick'");
    tvViewNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_viewRlnName, "method 'onClick'");
    tvViewRlnNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before nulling the field lets this call finish clearing the
    // activity, while any later call finds null and throws.
    CheckListForm8Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field assigned in the constructor is nulled here; a view added to the
    // constructor needs a matching line here, or the activity keeps holding it after unbinding.
    target.ivUser = null;
    target.ivCamera = null;
    target.ivEdit1 = null;
    target.tvName = null;
    target.tvRef = null;
    target.tvGender = null;
    target.tvEpic = null;
    target.tvMobile = null;
    target.tvRlnType = null;
    target.tvRlnName = null;
    target.tvPart = null;
    target.tvSerialNo = null;
    target.lin_8_name = null;
    target.lin_8_gender = null;
    target.lin_8_age = null;
    target.lin_8_dob = null;
    target.lin_8_reltype = null;
    target.lin_8_relname = null;
    target.ll_address = null;
    target.ll_mobile = null;
    target.tv_check_name_corrected = null;
    target.tv_check_gender_corrected = null;
    target.tv_check_age_corrected = null;
    target.tv_check_dob_corrected = null;
    target.tv_check_rlntype_corrected = null;
    target.tv_check_rlnnanme_corrected = null;
    target.tv_check_house_corrected = null;
    target.tv_check_street_corrected = null;
    target.tv_check_postoffc_corrected = null;
    target.tv_check_pincode_corrected = null;
    target.tv_check_village_corrected = null;
    target.edit_check_application_count = null;
    target.edit_chk_remark = null;
    target.ll_viewDob = null;
    target.ll_viewAddress = null;
    target.ll_viewName = null;
    target.ll_viewRlnName = null;
    target.cv_electoral_detail = null;
    target.tvVerificationDate = null;
    target.ll_applicant_address = null;
    target.tv_check_address = null;
    target.tv_eroll_details = null;
    target.tv_check_mobile_corrected = null;
    target.tvMigrationCase = null;
    target.tv_check_tehsil_corrected = null;
    target.tvNonCoreDocAddress = null;
    target.tv_non_core_address = null;
    target.tvNonCoreDocDob = null;
    target.tv_non_core_dob = null;

    // Listeners are removed through the binding's own references, because activity fields such as
    // ivUser were already cleared above; after this no released view can call back into the
    // activity.
    ivUserView.setOnClickListener(null);
    ivUserView = null;
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
    ivEdit1View.setOnClickListener(null);
    ivEdit1View = null;
    tvErollDetailsView.setOnClickListener(null);
    tvErollDetailsView = null;
    tvViewDobView.setOnClickListener(null);
    tvViewDobView = null;
    tvViewAddressView.setOnClickListener(null);
    tvViewAddressView = null;
    tvViewNameView.setOnClickListener(null);
    tvViewNameView = null;
    tvViewRlnNameView.setOnClickListener(null);
    tvViewRlnNameView = null;
  }
}

/*
 * Wires a checklist activity to the views of its inflated layout with Butter Knife and sends
 * clicks from four views to the activity's single onClick method. The constructor finds each view
 * by id, casts it to the field's type and assigns it to the target. For each clickable view it
 * also keeps its own reference, so unbind can detach that listener later. unbind clears both the
 * target's fields and these references, and can run only once per binding.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.checklist;

import android.view.View;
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

public class CheckListForm8aActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null here means the bindings are already
   * released.
   */
  public CheckListForm8aActivity target;

  /**
   * The four view fields hold each click-bound view so unbind can remove its listener even after
   * the target's fields are nulled.
   */
  public View viewIvUser;

  public View viewIvEdit1;

  public View viewErollDetails;

  public View viewViewAddress;

  @UiThread
  public CheckListForm8aActivity_ViewBinding(final CheckListForm8aActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onClick'");
    target.ivUser = Utils.castView(view, R.id.iv_user, "field 'ivUser'", ImageView.class);
    viewIvUser = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this constructor forwards to the same onClick, which has to tell the
        // views apart by clickedView's id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit1, "field 'ivEdit1' and method 'onClick'");
    target.ivEdit1 = Utils.castView(view, R.id.iv_edit1, "field 'ivEdit1'", ImageView.class);
    viewIvEdit1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, so a missing id or a view
    // of another type throws and the layout must match these field types.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tvName'", TextView.class);
    target.tvRef = Utils.findRequiredViewAsType(source, R.id.tv_check_ref_no, "field 'tvRef'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_check_gender, "field 'tvGender'", TextView.class);
    target.tvEpic = Utils.findRequiredViewAsType(source, R.id.tv_check_epic, "field 'tvEpic'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_check_mobile, "field 'tvMobile'", TextView.class);
    target.tvRlnType = Utils.findRequiredViewAsType(source, R.id.tv_check_rlntype, "field 'tvRlnType'", TextView.class);
    target.tvRlnName = Utils.findRequiredViewAsType(source, R.id.tv_check_rlnname, "field 'tvRlnName'", TextView.class);
    target.tvPart = Utils.findRequiredViewAsType(source, R.id.tv_check_part, "field 'tvPart'", TextView.class);
    target.tvSerialNo = Utils.findRequiredViewAsType(source, R.id.tv_check_srlno, "field 'tvSerialNo'", TextView.class);
    target.tv_check_house_corrected = Utils.findRequiredViewAsType(source, R.id.tv_check_house_corrected, "field 'tv_check_house_corrected'", TextView.class);
    target.tv_check_street_corrected = Utils.findRequiredViewAsType(source, R.id.tv_check_street_corrected, "field 'tv_check_street_corrected'", TextView.class);
    target.tv_check_postoffc_corrected = Utils.findRequiredViewAsType(source, R.id.tv_check_postoffc_corrected, "field 'tv_check_postoffc_corrected'", TextView.class);
    target.tv_check_pincode_corrected = Utils.findRequiredViewAsType(source, R.id.tv_check_pincode_corrected, "field 'tv_check_pincode_corrected'", TextView.class);
    target.tv_check_village_corrected = Utils.findRequiredViewAsType(source, R.id.tv_check_village_corrected, "field 'tv_check_village_corrected'", TextView.class);
    target.edit_check_application_count = Utils.findRequiredViewAsType(source, R.id.edit_check_application_count, "field 'edit_check_application_count'", EditText.class);
    target.edit_chk_remark = Utils.findRequiredViewAsType(source, R.id.edit_chk_remark, "field 'edit_chk_remark'", EditText.class);
    target.ll_viewAddress = Utils.findRequiredViewAsType(source, R.id.ll_viewAddress, "field 'll_viewAddress'", LinearLayout.class);
    target.tvVerificationDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvVerificationDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_eroll_details, "field 'tv_eroll_details' and method 'onClick'");
    target.tv_eroll_details = Utils.castView(view, R.id.tv_eroll_details, "field 'tv_eroll_details'", TextView.class);
    viewErollDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Only a listener is attached here, because the target has no field for this view, so this
    // binding holds the only reference to it.
    view = Utils.findRequiredView(source, R.id.tv_viewAddress, "method 'onClick'");
    viewViewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared so the nulling below still
    // reaches the activity.
    CheckListForm8aActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUser = null;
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
    target.tv_check_house_corrected = null;
    target.tv_check_street_corrected = null;
    target.tv_check_postoffc_corrected = null;
    target.tv_check_pincode_corrected = null;
    target.tv_check_village_corrected = null;
    target.edit_check_application_count = null;
    target.edit_chk_remark = null;
    target.ll_viewAddress = null;
    target.tvVerificationDate = null;
    target.tv_eroll_details = null;

    // Clearing the listeners drops the anonymous listener objects, which keep a reference to the
    // target, from the views.
    viewIvUser.setOnClickListener(null);
    viewIvUser = null;
    viewIvEdit1.setOnClickListener(null);
    viewIvEdit1 = null;
    viewErollDetails.setOnClickListener(null);
    viewErollDetails = null;
    viewViewAddress.setOnClickListener(null);
    viewViewAddress = null;
  }
}

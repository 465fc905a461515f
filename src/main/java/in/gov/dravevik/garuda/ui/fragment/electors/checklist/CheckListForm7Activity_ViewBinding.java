/*
 * Connects a CheckListForm7Activity to the views of its layout. The constructor looks up each view
 * by resource id under a root view and writes it into the matching activity field. It also sends
 * clicks on three views to the activity's single onClick. unbind undoes both steps, using the
 * activity and the three clickable views that the binding keeps in its own fields between the two
 * calls.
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

public class CheckListForm7Activity_ViewBinding implements Unbinder {
  public CheckListForm7Activity target;

  /**
   * Kept so unbind can detach this listener after the activity's own ivUser field has already been
   * cleared.
   */
  public View ivUserView;

  public View tvErollDetailsView;

  /**
   * The tv_view view has no field on the activity, so this is the only reference unbind has for
   * removing its listener.
   */
  public View tvViewView;

  @UiThread
  public CheckListForm7Activity_ViewBinding(final CheckListForm7Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from source, so a layout
    // missing any of these ids stops construction instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onClick'");
    target.ivUser = Utils.castView(view, R.id.iv_user, "field 'ivUser'", ImageView.class);
    ivUserView = view;
    // All three clickable views share the activity's one onClick, which must tell them apart by
    // v's id, for example R.id.tv_view; the debouncing wrapper may drop rapid repeat clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tvName'", TextView.class);
    target.tvRef = Utils.findRequiredViewAsType(source, R.id.tv_check_ref_no, "field 'tvRef'", TextView.class);
    target.tvEpic = Utils.findRequiredViewAsType(source, R.id.tv_check_epic, "field 'tvEpic'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_check_gender, "field 'tvGender'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_check_age, "field 'tvAge'", TextView.class);
    target.tvSlno = Utils.findRequiredViewAsType(source, R.id.tv_check_slno, "field 'tvSlno'", TextView.class);
    target.tvRlnType = Utils.findRequiredViewAsType(source, R.id.tv_check_rlntype, "field 'tvRlnType'", TextView.class);
    target.tvRlnName = Utils.findRequiredViewAsType(source, R.id.tv_check_rlnnanme, "field 'tvRlnName'", TextView.class);
    target.tvPart = Utils.findRequiredViewAsType(source, R.id.tv_check_part, "field 'tvPart'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_check_delete_reason, "field 'tvReason'", TextView.class);
    target.edit_chk_remark = Utils.findRequiredViewAsType(source, R.id.edit_chk_remark, "field 'edit_chk_remark'", EditText.class);
    target.tvVerificationDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvVerificationDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_eroll_details, "field 'tv_eroll_details' and method 'onClick'");
    target.tv_eroll_details = Utils.castView(view, R.id.tv_eroll_details, "field 'tv_eroll_details'", TextView.class);
    tvErollDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llDeathCertificate = Utils.findRequiredViewAsType(source, R.id.llDeathCertificate, "field 'llDeathCertificate'", LinearLayout.class);
    // Only a listener is bound here and no activity field, which matches the "method 'onClick'"
    // description.
    view = Utils.findRequiredView(source, R.id.tv_view, "method 'onClick'");
    tvViewView = view;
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
    CheckListForm7Activity target = this.target;
    // Reading target into a local and nulling the field first means this call still clears the
    // activity, while any repeat call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUser = null;
    target.tvName = null;
    target.tvRef = null;
    target.tvEpic = null;
    target.tvGender = null;
    target.tvAge = null;
    target.tvSlno = null;
    target.tvRlnType = null;
    target.tvRlnName = null;
    target.tvPart = null;
    target.tvReason = null;
    target.edit_chk_remark = null;
    target.tvVerificationDate = null;
    target.tv_eroll_details = null;
    target.llDeathCertificate = null;

    // Removing the listeners stops the released views from calling back into the activity after
    // unbinding.
    ivUserView.setOnClickListener(null);
    ivUserView = null;
    tvErollDetailsView.setOnClickListener(null);
    tvErollDetailsView = null;
    tvViewView.setOnClickListener(null);
    tvViewView = null;
  }
}

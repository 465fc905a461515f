/*
 * Connects SupervisorFacilityDetailFragment's annotated fields to the views of its inflated layout
 * and sends submit-button clicks to its onClick, then undoes both in unbind. The constructor looks
 * up each view by id and fails if one is missing or of the wrong type. It keeps the button so
 * unbind can detach the listener it set. unbind may run only once; it nulls the fragment's view
 * fields so they stop pointing into the layout.
 */
package in.gov.dravevik.garuda.ui.fragment.mapping.facility;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class SupervisorFacilityDetailFragment_ViewBinding implements Unbinder {
  public SupervisorFacilityDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  public View submitView;

  @UiThread
  public SupervisorFacilityDetailFragment_ViewBinding(
      final SupervisorFacilityDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent from source, so a layout that drops a view fails here at bind time.
    target.tv_blo_name = Utils.findRequiredViewAsType(source, R.id.tv_blo_name, "field 'tv_blo_name'", TextView.class);
    target.tv_ac = Utils.findRequiredViewAsType(source, R.id.tv_ac, "field 'tv_ac'", TextView.class);
    target.tv_ps = Utils.findRequiredViewAsType(source, R.id.tv_ps, "field 'tv_ps'", TextView.class);
    target.tv_completed = Utils.findRequiredViewAsType(source, R.id.tv_completed, "field 'tv_completed'", TextView.class);
    target.tv_pending = Utils.findRequiredViewAsType(source, R.id.tv_pending, "field 'tv_pending'", TextView.class);
    target.tv_reverification = Utils.findRequiredViewAsType(source, R.id.tv_reverification, "field 'tv_reverification'", TextView.class);
    target.tv_approved = Utils.findRequiredViewAsType(source, R.id.tv_approved, "field 'tv_approved'", TextView.class);
    target.tv_approval_pending = Utils.findRequiredViewAsType(source, R.id.tv_approval_pending, "field 'tv_approval_pending'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    submitView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks until the main thread re-enables it,
    // so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupervisorFacilityDetailFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_blo_name = null;
    target.tv_ac = null;
    target.tv_ps = null;
    target.tv_completed = null;
    target.tv_pending = null;
    target.tv_reverification = null;
    target.tv_approved = null;
    target.tv_approval_pending = null;
    target.et_remark = null;
    target.tv_remark = null;
    target.btn_submit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}

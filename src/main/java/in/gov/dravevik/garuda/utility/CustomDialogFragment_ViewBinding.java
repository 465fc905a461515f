/*
 * Wires CustomDialogFragment's annotated views and click handler. ButterKnife.bind constructs this
 * class, which fills the four view fields from the inflated layout and routes both button clicks
 * to onClick. unbind undoes all of this once. Calling it again throws.
 */
package in.gov.dravevik.garuda.utility;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class CustomDialogFragment_ViewBinding implements Unbinder {
  public CustomDialogFragment target;

  public View doneView;

  public View cancelView;

  @UiThread
  public CustomDialogFragment_ViewBinding(final CustomDialogFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the layout lacks the id or the view has the wrong type.
    target.tv_facility_name = Utils.findRequiredViewAsType(source, R.id.tv_facility_name, "field 'tv_facility_name'", TextView.class);
    target.et_facility_value = Utils.findRequiredViewAsType(source, R.id.et_facility_value, "field 'et_facility_value'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    cancelView = view;
    // The debouncing listener drops a click that arrives before the previous one is handled. That
    // keeps a fast double tap on Done from sending the result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tv_done' and method 'onClick'");
    target.tv_done = Utils.castView(view, R.id.tv_done, "field 'tv_done'", TextView.class);
    doneView = view;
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
    CustomDialogFragment target = this.target;
    // The target being null marks bindings already cleared. The fragment's view fields and both
    // listeners are released after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_facility_name = null;
    target.et_facility_value = null;
    target.tv_cancel = null;
    target.tv_done = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}

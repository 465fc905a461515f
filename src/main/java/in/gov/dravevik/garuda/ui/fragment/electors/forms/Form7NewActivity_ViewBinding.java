/*
 * Connects a Form7NewActivity to its inflated layout and forwards three kinds of click to the
 * activity. The constructor looks up the flipper, the back and next controls and five screen
 * containers by id, and stores them in the activity's fields. It then sends clicks on the back,
 * next and fetch-details views to the activity's OnClick. The view fields here keep those clicked
 * views so unbind can detach their listeners. unbind may run only once after construction, and it
 * nulls everything again.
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

public class Form7NewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. A null value here marks the binding as
   * already released.
   */
  public Form7NewActivity target;

  public View ivBackwardView;

  public View tvNextView;

  /**
   * Kept only so unbind can detach its listener. The fetch-details view has no matching field on
   * the activity.
   */
  public View tvFetchDetailsView;

  @UiThread
  public Form7NewActivity_ViewBinding(final Form7NewActivity target, View source) {
    this.target = target;

    View view;
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    // findRequiredView throws with the quoted description when the id is absent. A layout that
    // lacks any of these views therefore fails at bind time.
    view = Utils.findRequiredView(source, R.id.ivBackward, "field 'ivBackward' and method 'OnClick'");
    target.ivBackward = Utils.castView(view, R.id.ivBackward, "field 'ivBackward'", ImageView.class);
    ivBackwardView = view;
    // The debouncing listener lets one click through and drops further clicks until the next
    // main-thread frame. A quick double tap on back or next therefore calls OnClick once.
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
    target.screenLayout1 = Utils.findRequiredView(source, R.id.screen1, "field 'screenLayout1'");
    target.screenLayout2 = Utils.findRequiredView(source, R.id.screen2, "field 'screenLayout2'");
    target.screenLayout3 = Utils.findRequiredView(source, R.id.screen3, "field 'screenLayout3'");
    target.screenLayout4 = Utils.findRequiredView(source, R.id.screen4, "field 'screenLayout4'");
    target.screenLayout5 = Utils.findRequiredView(source, R.id.screen5, "field 'screenLayout5'");
    view = Utils.findRequiredView(source, R.id.tv_fetch_details, "method 'OnClick'");
    tvFetchDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Form7NewActivity target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipper = null;
    target.ivBackward = null;
    target.tvNext = null;
    target.screenLayout1 = null;
    target.screenLayout2 = null;
    target.screenLayout3 = null;
    target.screenLayout4 = null;
    target.screenLayout5 = null;

    ivBackwardView.setOnClickListener(null);
    ivBackwardView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvFetchDetailsView.setOnClickListener(null);
    tvFetchDetailsView = null;
  }
}

/*
 * Binds Form6BNewActivity to its layout by setting its flipper, the back and next buttons and two
 * screen containers. Taps on back and next go to target.OnClick, and focus changes on edtName go
 * to target.OnFocusChange with the view and its new focus state. unbind clears those fields and
 * removes each listener through references the binding keeps for itself.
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

public class Form6BNewActivity_ViewBinding implements Unbinder {
  public Form6BNewActivity target;

  public View ivBackwardView;

  public View tvNextView;

  /**
   * The activity keeps no field for edtName, so this reference exists only so unbind can remove
   * the focus listener.
   */
  public View edtNameView;

  @UiThread
  public Form6BNewActivity_ViewBinding(final Form6BNewActivity target, View source) {
    this.target = target;

    View view;
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.ivBackward, "field 'ivBackward' and method 'OnClick'");
    target.ivBackward = Utils.castView(view, R.id.ivBackward, "field 'ivBackward'", ImageView.class);
    ivBackwardView = view;
    // Both buttons share one OnClick, which tells them apart by the view passed in; the debouncing
    // wrapper drops repeat taps that arrive while one is still being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'OnClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.screenLayout1 = Utils.findRequiredView(source, R.id.screen1, "field 'screenLayout1'");
    target.screenLayout2 = Utils.findRequiredView(source, R.id.screen2, "field 'screenLayout2'");
    view = Utils.findRequiredView(source, R.id.edtName, "method 'OnFocusChange'");
    edtNameView = view;
    // Unlike the click listeners this one is not debounced, so every focus gain and loss reaches
    // OnFocusChange, with p1 true on gain and false on loss.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.OnFocusChange(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Form6BNewActivity target = this.target;
    // A repeated unbind throws here, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipper = null;
    target.ivBackward = null;
    target.tvNext = null;
    target.screenLayout1 = null;
    target.screenLayout2 = null;

    ivBackwardView.setOnClickListener(null);
    ivBackwardView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    // Removing the focus listener drops the anonymous class that captures the activity, so the
    // EditText no longer keeps it reachable.
    edtNameView.setOnFocusChangeListener(null);
    edtNameView = null;
  }
}

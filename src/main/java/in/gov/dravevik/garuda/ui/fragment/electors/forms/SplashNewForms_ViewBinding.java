/*
 * Connects SplashNewForms to its layout. The constructor looks up the three TextViews in the
 * source view, failing if any is missing or of another type, and routes Continue clicks to
 * OnClick. unbind undoes all of this.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.forms;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class SplashNewForms_ViewBinding implements Unbinder {
  public SplashNewForms target;

  /**
   * Kept apart from target.tvContinue so that unbind can still remove the listener after the
   * target is released.
   */
  public View tvContinueView;

  @UiThread
  public SplashNewForms_ViewBinding(SplashNewForms target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvContinue, "field 'tvContinue' and method 'OnClick'");
    target.tvContinue = Utils.castView(view, R.id.tvContinue, "field 'tvContinue'", TextView.class);
    tvContinueView = view;
    // The debouncing listener filters rapid repeat clicks, so one double tap does not run OnClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.firstText = Utils.findRequiredViewAsType(source, R.id.firstText, "field 'firstText'", TextView.class);
    target.SecondText = Utils.findRequiredViewAsType(source, R.id.SecondText, "field 'SecondText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashNewForms target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContinue = null;
    target.firstText = null;
    target.SecondText = null;

    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
  }
}

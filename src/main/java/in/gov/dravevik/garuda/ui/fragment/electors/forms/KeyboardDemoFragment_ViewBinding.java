/*
 * Fills KeyboardDemoFragment's pager, dot container and close-button fields from the inflated
 * root, and unbind clears them again; no listeners are attached here.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.forms;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class KeyboardDemoFragment_ViewBinding implements Unbinder {
  public KeyboardDemoFragment target;

  /**
   * Throws if any of the three ids is missing from source, naming the field in the message.
   */
  @UiThread
  public KeyboardDemoFragment_ViewBinding(KeyboardDemoFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.SliderDots, "field 'pageIndicator'", LinearLayout.class);
    target.ivClose = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose'");
  }

  /**
   * Nulling target first makes a second call throw IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    KeyboardDemoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.pageIndicator = null;
    target.ivClose = null;
  }
}

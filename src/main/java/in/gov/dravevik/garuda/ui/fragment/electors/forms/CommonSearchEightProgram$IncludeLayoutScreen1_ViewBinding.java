/*
 * Copies the first screen's two search-mode radio buttons from an inflated view into an
 * IncludeLayoutScreen1 holder, and clears them again on unbind. The constructor looks each one up
 * by id and type and throws if either is missing.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.forms;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class CommonSearchEightProgram$IncludeLayoutScreen1_ViewBinding implements Unbinder {
  public CommonSearchEightProgram.IncludeLayoutScreen1 target;

  @UiThread
  public CommonSearchEightProgram$IncludeLayoutScreen1_ViewBinding(CommonSearchEightProgram.IncludeLayoutScreen1 target,
      View source) {
    this.target = target;

    target.rbSearchByEpic = Utils.findRequiredViewAsType(source, R.id.rbSearchByEpic, "field 'rbSearchByEpic'", RadioButton.class);
    target.rbSearchByName = Utils.findRequiredViewAsType(source, R.id.rbSearchByName, "field 'rbSearchByName'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSearchEightProgram.IncludeLayoutScreen1 target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbSearchByEpic = null;
    target.rbSearchByName = null;
  }
}

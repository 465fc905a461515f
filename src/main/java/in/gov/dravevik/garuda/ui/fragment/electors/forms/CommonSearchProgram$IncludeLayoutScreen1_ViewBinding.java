/*
 * Binds the two search-mode radio buttons of the first search screen onto an IncludeLayoutScreen1
 * holder and clears them later. CommonSearchProgram.onCreate reaches this class through
 * ButterKnife.bind(includeScreen1, screenLayout1).
 */
package in.gov.dravevik.garuda.ui.fragment.electors.forms;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class CommonSearchProgram$IncludeLayoutScreen1_ViewBinding implements Unbinder {
  public CommonSearchProgram.IncludeLayoutScreen1 target;

  @UiThread
  public CommonSearchProgram$IncludeLayoutScreen1_ViewBinding(
      CommonSearchProgram.IncludeLayoutScreen1 target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is not a RadioButton, and the quoted
    // string names the field in that error.
    target.rbSearchByEpic = Utils.findRequiredViewAsType(source, R.id.rbSearchByEpic, "field 'rbSearchByEpic'", RadioButton.class);
    target.rbSearchByName = Utils.findRequiredViewAsType(source, R.id.rbSearchByName, "field 'rbSearchByName'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSearchProgram.IncludeLayoutScreen1 target = this.target;
    // Nulling target before the fields means a second unbind fails here instead of quietly running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbSearchByEpic = null;
    target.rbSearchByName = null;
  }
}

/*
 * Binds ScanElectorFragment's five views by id and sends clicks on its three image views to
 * target.onClick. It keeps those three views in fields so that unbind can remove their listeners
 * and clear every bound field on the target.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.electorverification;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class ScanElectorFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind, which uses null to detect a second call.
   */
  public ScanElectorFragment target;

  public View clickViewEpic;

  public View clickViewName;

  public View clickViewScan;

  @UiThread
  public ScanElectorFragment_ViewBinding(final ScanElectorFragment target, View source) {
    this.target = target;

    View isRequired;
    // findRequiredView fails with this description when the id is missing from the inflated
    // layout, so a layout change surfaces at bind time.
    isRequired = Utils.findRequiredView(source, R.id.iv_search_epic, "field 'ivSearchByEpic' and method 'onClick'");
    target.ivSearchByEpic = Utils.castView(isRequired, R.id.iv_search_epic, "field 'ivSearchByEpic'", ImageView.class);
    clickViewEpic = isRequired;
    // The debouncing listener lets only one click through until its reset runs, so a quick double
    // tap does not start two searches or two scans.
    isRequired.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.et_search_epic = Utils.findRequiredViewAsType(source, R.id.etEpic, "field 'et_search_epic'", EditText.class);
    isRequired = Utils.findRequiredView(source, R.id.iv_search_name, "field 'ivSearchByName' and method 'onClick'");
    target.ivSearchByName = Utils.castView(isRequired, R.id.iv_search_name, "field 'ivSearchByName'", ImageView.class);
    clickViewName = isRequired;
    isRequired.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.et_search_name = Utils.findRequiredViewAsType(source, R.id.etName, "field 'et_search_name'", EditText.class);
    isRequired = Utils.findRequiredView(source, R.id.scanID, "field 'ivScan' and method 'onClick'");
    target.ivScan = Utils.castView(isRequired, R.id.scanID, "field 'ivScan'", ImageView.class);
    clickViewScan = isRequired;
    isRequired.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanElectorFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearchByEpic = null;
    target.et_search_epic = null;
    target.ivSearchByName = null;
    target.et_search_name = null;
    target.ivScan = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which reference
    // the target fragment.
    clickViewEpic.setOnClickListener(null);
    clickViewEpic = null;
    clickViewName.setOnClickListener(null);
    clickViewName = null;
    clickViewScan.setOnClickListener(null);
    clickViewScan = null;
  }
}

/*
 * Finds the recycler and the no-data label of VerifiedElectorsListFragment in the inflated view
 * and stores them in the fragment's fields, then sets those fields back to null on unbind.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.electorverification;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.utility.EmptyRecyclerView;

public class VerifiedElectorsListFragment_ViewBinding implements Unbinder {
  public VerifiedElectorsListFragment target;

  @UiThread
  public VerifiedElectorsListFragment_ViewBinding(VerifiedElectorsListFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, naming the field in the message.
    target.rv_verified_elector = Utils.findRequiredViewAsType(source, R.id.rv_notifications, "field 'rv_verified_elector'", EmptyRecyclerView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifiedElectorsListFragment target = this.target;
    // Clearing target first makes a second unbind throw, not silently null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_verified_elector = null;
    target.tv_nodata = null;
  }
}

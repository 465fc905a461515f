/*
 * Generated ButterKnife binding that looks up the fragment's five annotated views by ID in the
 * inflated root and assigns them to the matching fields. ButterKnife.bind in onCreateView runs the
 * constructor, and unbind clears the fields again. findRequiredViewAsType throws if a view is
 * missing or of another type, so the layout must contain all five IDs.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.electorsList;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.utility.EmptyRecyclerView;

public class ElectorsListFragment_ViewBinding implements Unbinder {
  public ElectorsListFragment target;

  @UiThread
  public ElectorsListFragment_ViewBinding(ElectorsListFragment target, View source) {
    this.target = target;

    target.recycler_electors_list = Utils.findRequiredViewAsType(source, R.id.recycler_electors_list, "field 'recycler_electors_list'", EmptyRecyclerView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_nodata'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.edit_search_electorlist = Utils.findRequiredViewAsType(source, R.id.edit_search_electorlist, "field 'edit_search_electorlist'", TextInputEditText.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.ib_search, "field 'search'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectorsListFragment target = this.target;
    // Unbinding a second time throws, because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before its fields, so the binding no longer refers to the fragment.
    this.target = null;

    target.recycler_electors_list = null;
    target.tv_nodata = null;
    target.total = null;
    target.edit_search_electorlist = null;
    target.search = null;
  }
}

/*
 * Connects SupervisorFacilityFragment's annotated fields to the views of its inflated layout and
 * sends clicks on the filter row to the fragment's onClick. unbind reverses both and may be called
 * only once.
 */
package in.gov.dravevik.garuda.ui.fragment.mapping.facility;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class SupervisorFacilityFragment_ViewBinding implements Unbinder {
  public SupervisorFacilityFragment target;

  /**
   * The llFilter view has no field in the fragment, so it is kept here only so unbind can detach
   * its listener.
   */
  public View filterView;

  @UiThread
  public SupervisorFacilityFragment_ViewBinding(final SupervisorFacilityFragment target,
      View source) {
    this.target = target;

    View view;
    target.rv_ps_facility = Utils.findRequiredViewAsType(source, R.id.rv_ps_facility, "field 'rv_ps_facility'", RecyclerView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.tv_record_num = Utils.findRequiredViewAsType(source, R.id.tv_record_num, "field 'tv_record_num'", TextView.class);
    target.tv_filterType = Utils.findRequiredViewAsType(source, R.id.tv_filterType, "field 'tv_filterType'", TextView.class);
    target.iv_filter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'iv_filter'", ImageView.class);
    // A layout without llFilter fails here with an exception that names onClick, because the click
    // target is required.
    view = Utils.findRequiredView(source, R.id.llFilter, "method 'onClick'");
    filterView = view;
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
    SupervisorFacilityFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_ps_facility = null;
    target.tv_nodata = null;
    target.tv_record_num = null;
    target.tv_filterType = null;
    target.iv_filter = null;

    filterView.setOnClickListener(null);
    filterView = null;
  }
}

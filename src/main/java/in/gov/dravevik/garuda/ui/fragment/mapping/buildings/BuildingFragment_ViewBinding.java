/*
 * Wires the building map fragment's views: a filter row, three building filter labels (all,
 * tagged, pending), three count labels, two plain views and zoom in and zoom out images are found
 * in the inflated layout and written into the fragment's fields. Five of them, the three filter
 * labels and the two zoom images, get debounced click listeners that all call the fragment's
 * single onClick with the tapped view. The binding keeps its own reference to each clickable view.
 * unbind nulls the fragment's fields and then removes those listeners, and it throws if called a
 * second time.
 */
package in.gov.dravevik.garuda.ui.fragment.mapping.buildings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class BuildingFragment_ViewBinding implements Unbinder {
  public BuildingFragment target;

  /**
   * These five fields mirror the clickable views so unbind can remove their listeners after the
   * matching fragment fields are cleared. Each is set in the constructor and nulled in unbind.
   */
  public View viewTvAllBuilding;

  public View viewTvTaggedBuilding;

  public View viewTvPendingBuilding;

  public View viewIvZoomIn;

  public View viewIvZoomOut;

  @UiThread
  public BuildingFragment_ViewBinding(final BuildingFragment target, View source) {
    this.target = target;

    View view;
    target.ll_filter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
    // findRequiredView returns a plain View, so the same reference can both be cast into the typed
    // field and receive the listener. A missing id throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_all_building, "field 'tv_all_building' and method 'onClick'");
    target.tv_all_building = Utils.castView(view, R.id.tv_all_building, "field 'tv_all_building'", TextView.class);
    viewTvAllBuilding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tagged_building, "field 'tv_tagged_building' and method 'onClick'");
    target.tv_tagged_building = Utils.castView(view, R.id.tv_tagged_building, "field 'tv_tagged_building'", TextView.class);
    viewTvTaggedBuilding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pending_building, "field 'tv_pending_building' and method 'onClick'");
    target.tv_pending_building = Utils.castView(view, R.id.tv_pending_building, "field 'tv_pending_building'", TextView.class);
    viewTvPendingBuilding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_new_count = Utils.findRequiredViewAsType(source, R.id.tv_new_count, "field 'tv_new_count'", TextView.class);
    target.tv_completed_count = Utils.findRequiredViewAsType(source, R.id.tv_completed_count, "field 'tv_completed_count'", TextView.class);
    target.tv_pending_count = Utils.findRequiredViewAsType(source, R.id.tv_pending_count, "field 'tv_pending_count'", TextView.class);
    // v1 and v2 stay typed as View, so no cast is checked for them.
    target.v1 = Utils.findRequiredView(source, R.id.view1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.view2, "field 'v2'");
    view = Utils.findRequiredView(source, R.id.iv_zoom_in, "field 'iv_zoom_in' and method 'onClick'");
    target.iv_zoom_in = Utils.castView(view, R.id.iv_zoom_in, "field 'iv_zoom_in'", ImageView.class);
    viewIvZoomIn = view;
    // Every listener here calls target.onClick, so that one method receives clicks from all five
    // views along with the view that was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zoom_out, "field 'iv_zoom_out' and method 'onClick'");
    target.iv_zoom_out = Utils.castView(view, R.id.iv_zoom_out, "field 'iv_zoom_out'", ImageView.class);
    viewIvZoomOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingFragment target = this.target;
    // A null target means unbind already ran. The throw stops a second pass from calling
    // setOnClickListener on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_filter = null;
    target.tv_all_building = null;
    target.tv_tagged_building = null;
    target.tv_pending_building = null;
    target.tv_new_count = null;
    target.tv_completed_count = null;
    target.tv_pending_count = null;
    target.v1 = null;
    target.v2 = null;
    target.iv_zoom_in = null;
    target.iv_zoom_out = null;

    // Listeners are removed last, through the binding's own references, because the fragment
    // fields were already nulled above.
    viewTvAllBuilding.setOnClickListener(null);
    viewTvAllBuilding = null;
    viewTvTaggedBuilding.setOnClickListener(null);
    viewTvTaggedBuilding = null;
    viewTvPendingBuilding.setOnClickListener(null);
    viewTvPendingBuilding = null;
    viewIvZoomIn.setOnClickListener(null);
    viewIvZoomIn = null;
    viewIvZoomOut.setOnClickListener(null);
    viewIvZoomOut = null;
  }
}

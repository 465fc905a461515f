/*
 * Connects HomeActivity's drawer, menu list, mode icon, and name and version text views to the
 * views under a root view, and clears them again. The constructor looks each view up by id and
 * casts it. It fails with an exception naming the field if a view is absent or of another type.
 * unbind may run once: it drops the target first, so a second call throws.
 */
package in.gov.dravevik.garuda.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class HomeActivity_ViewBinding implements Unbinder {
  public HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.expandableList = Utils.findRequiredViewAsType(source, R.id.menu_items, "field 'expandableList'", ExpandableListView.class);
    target.iv_mode = Utils.findRequiredViewAsType(source, R.id.iv_mode, "field 'iv_mode'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // After the first unbind target is null, so a repeat call stops here instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.expandableList = null;
    target.iv_mode = null;
    target.tv_name = null;
    target.tv_version = null;
  }
}

/*
 * Binds the map fragment's update view and search field, and routes clicks from the update view
 * and the search button to the fragment's single onClick. The update view is both stored in the
 * fragment and made clickable. The search button only gets a listener, so this class holds it
 * solely in viewSearchBtn for unbind. unbind may run once; it nulls the two fragment fields and
 * detaches both listeners.
 */
package in.gov.dravevik.garuda.ui.fragment.mapping.facility;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class MapFragment_ViewBinding implements Unbinder {
  public MapFragment target;

  public View viewUpdateLoc;

  public View viewSearchBtn;

  @UiThread
  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_update_loc, "field 'tv_update_loc' and method 'onClick'");
    target.tv_update_loc = Utils.castView(view, R.id.tv_update_loc, "field 'tv_update_loc'", TextView.class);
    viewUpdateLoc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.locationSearch = Utils.findRequiredViewAsType(source, R.id.editText, "field 'locationSearch'", EditText.class);
    // No fragment field receives the search button, so the lookup message names only the method.
    view = Utils.findRequiredView(source, R.id.searchBtn, "method 'onClick'");
    viewSearchBtn = view;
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
    MapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_update_loc = null;
    target.locationSearch = null;

    // Listeners are cleared through the views kept here, because the fragment fields were nulled
    // above.
    viewUpdateLoc.setOnClickListener(null);
    viewUpdateLoc = null;
    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;
  }
}

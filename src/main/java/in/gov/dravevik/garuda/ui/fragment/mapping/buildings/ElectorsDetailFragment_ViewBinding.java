/*
 * Binds the views of an elector detail layout into an ElectorsDetailFragment and routes clicks
 * back to it. The constructor looks up each required view by id in the source view and stores
 * eight text views as plain fields. Two clickable views share one click handler, and it keeps
 * those two views locally so unbind can detach their listeners. unbind may run once after binding;
 * it nulls every field it filled and clears both listeners.
 */
package in.gov.dravevik.garuda.ui.fragment.mapping.buildings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class ElectorsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the bindings as already
   * released, so a second unbind throws.
   */
  public ElectorsDetailFragment target;

  /**
   * Kept only so unbind can remove the listener from this view after the fragment's matching field
   * has been nulled.
   */
  public View viewAlreadyLinked;

  public View viewLinkElector;

  @UiThread
  public ElectorsDetailFragment_ViewBinding(final ElectorsDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type, so a
    // layout change fails at bind time rather than on first use.
    target.tv_epic = Utils.findRequiredViewAsType(source, R.id.tv_epic, "field 'tv_epic'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.tv_father_husband = Utils.findRequiredViewAsType(source, R.id.tv_father_husband, "field 'tv_father_husband'", TextView.class);
    target.tv_part_no = Utils.findRequiredViewAsType(source, R.id.tv_part_no, "field 'tv_part_no'", TextView.class);
    target.tv_serial_no = Utils.findRequiredViewAsType(source, R.id.tv_serial_no, "field 'tv_serial_no'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // The same view feeds both the field and the click listener, so it is fetched once untyped,
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_already_linked, "field 'tv_already_linked' and method 'onClick'");
    target.tv_already_linked = Utils.castView(view, R.id.tv_already_linked, "field 'tv_already_linked'", TextView.class);
    viewAlreadyLinked = view;
    // Both clickable views call the same onClick, which has to tell them apart by the clicked
    // view; the debouncing listener collapses rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_link_elector, "field 'btn_link_elector' and method 'onClick'");
    target.btn_link_elector = Utils.castView(view, R.id.btn_link_elector, "field 'btn_link_elector'", Button.class);
    viewLinkElector = view;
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
    ElectorsDetailFragment target = this.target;
    // Clearing target first makes any later call fail here instead of writing nulls into the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_epic = null;
    target.tv_name = null;
    target.tv_age = null;
    target.tv_gender = null;
    target.tv_father_husband = null;
    target.tv_part_no = null;
    target.tv_serial_no = null;
    target.tv_address = null;
    target.tv_already_linked = null;
    target.btn_link_elector = null;

    // Listeners are removed through the kept views, because the fragment's own fields were nulled
    // just above.
    viewAlreadyLinked.setOnClickListener(null);
    viewAlreadyLinked = null;
    viewLinkElector.setOnClickListener(null);
    viewLinkElector = null;
  }
}

/*
 * Connects CommonSearchEightProgram to its layout by storing the flipper, the back and next
 * buttons and three screen containers in the target's fields. Clicks on four views (back, next,
 * fetchDetails, epicFetchDetails) all go to the same target.OnClick, which has to tell them apart
 * by the view it receives. The binding keeps its own references to those four views so unbind can
 * detach their listeners as well as clear the target's fields.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.forms;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class CommonSearchEightProgram_ViewBinding implements Unbinder {
  public CommonSearchEightProgram target;

  /**
   * Held only so unbind can remove the click listener; the target's own ivBackward field is
   * cleared separately.
   */
  public View ivBackwardView;

  public View tvNextView;

  /**
   * fetchDetails and epicFetchDetails have no field on the target, so these references are the
   * only way unbind can reach them.
   */
  public View fetchDetailsView;

  public View epicFetchDetailsView;

  @UiThread
  public CommonSearchEightProgram_ViewBinding(final CommonSearchEightProgram target,
      View source) {
    this.target = target;

    View view;
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.ivBackward, "field 'ivBackward' and method 'OnClick'");
    target.ivBackward = Utils.castView(view, R.id.ivBackward, "field 'ivBackward'", ImageView.class);
    ivBackwardView = view;
    // DebouncingOnClickListener ignores further clicks until the current click has been
    // dispatched, so a double tap does not call OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'OnClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.screenLayout1 = Utils.findRequiredView(source, R.id.screen1, "field 'screenLayout1'");
    target.screenLayout2 = Utils.findRequiredView(source, R.id.screen2, "field 'screenLayout2'");
    target.screenLayout3 = Utils.findRequiredView(source, R.id.screen3, "field 'screenLayout3'");
    // Looked up only as a click source, with no cast, because the target keeps no field for this
    // view.
    view = Utils.findRequiredView(source, R.id.fetchDetails, "method 'OnClick'");
    fetchDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.epicFetchDetails, "method 'OnClick'");
    epicFetchDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSearchEightProgram target = this.target;
    // The null check makes a repeated unbind fail loudly with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipper = null;
    target.ivBackward = null;
    target.tvNext = null;
    target.screenLayout1 = null;
    target.screenLayout2 = null;
    target.screenLayout3 = null;

    // Removing the listeners drops the anonymous classes that capture the target, so the views no
    // longer keep it reachable.
    ivBackwardView.setOnClickListener(null);
    ivBackwardView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    fetchDetailsView.setOnClickListener(null);
    fetchDetailsView = null;
    epicFetchDetailsView.setOnClickListener(null);
    epicFetchDetailsView = null;
  }
}

/*
 * Binds HouseSurveyFragment's EPIC input, fetch view and no-data text from a given root, and sends
 * fetch-view clicks to the fragment's onClick through a DebouncingOnClickListener, which ignores
 * taps that follow one another too quickly. unbind sets the three fields back to null and removes
 * that click listener.
 */
package in.gov.dravevik.garuda.ui.fragment.housesurvey;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class HouseSurveyFragment_ViewBinding implements Unbinder {
  public HouseSurveyFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  public View fetchDetailsView;

  @UiThread
  public HouseSurveyFragment_ViewBinding(final HouseSurveyFragment target, View source) {
    this.target = target;

    target.edtEpicNo = Utils.findRequiredViewAsType(source, R.id.edtEpicNo, "field 'edtEpicNo'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_fetch_details, "field 'tv_fetch_details' and method 'onClick'");
    target.tv_fetch_details = Utils.castView(view, R.id.tv_fetch_details, "field 'tv_fetch_details'", TextView.class);
    fetchDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseSurveyFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtEpicNo = null;
    target.tv_fetch_details = null;
    target.tv_no_data = null;

    // Removing the listener stops clicks from reaching the fragment after its views have been
    // released.
    fetchDetailsView.setOnClickListener(null);
    fetchDetailsView = null;
  }
}

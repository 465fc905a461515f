/*
 * Ties UpdateAddressFragment's annotated fields and handlers to the views of its inflated layout,
 * and undoes this in unbind. The constructor looks up each required view by id, casts it and
 * assigns it into the fragment. It keeps the five views that carry listeners in its own fields so
 * unbind can detach them. Focus changes on the regional field go to OnFocusChange. Clicks on
 * close, current location, update and the root layout all go to the fragment's single onClick.
 */
package in.gov.dravevik.garuda.ui.fragment.mapping.facility;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class UpdateAddressFragment_ViewBinding implements Unbinder {
  public UpdateAddressFragment target;

  public View regionalAddressView;

  public View closeView;

  public View currentLocView;

  public View updateView;

  public View addressDialogView;

  @UiThread
  public UpdateAddressFragment_ViewBinding(UpdateAddressFragment target, View source) {
    this.target = target;

    target.et_address_english = Utils.findRequiredViewAsType(source, R.id.et_address_english, "field 'et_address_english'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.et_address_regional, "field 'et_address_regional' and method 'OnFocusChange'");
    target.et_address_regional = Utils.castView(view, R.id.et_address_regional, "field 'et_address_regional'", EditText.class);
    regionalAddressView = view;
    // The fragment's handler itself checks the id and the focus flag, so every focus change is
    // forwarded, including focus loss.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.OnFocusChange(focusedView, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    closeView = view;
    // The debouncing listener drops a quick repeat click, so a double tap on update or close runs
    // the fragment's handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_current_loc, "field 'tv_current_loc' and method 'onClick'");
    target.tv_current_loc = Utils.castView(view, R.id.tv_current_loc, "field 'tv_current_loc'", TextView.class);
    currentLocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tv_update' and method 'onClick'");
    target.tv_update = Utils.castView(view, R.id.tv_update, "field 'tv_update'", TextView.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The map frame has no handler, so it is assigned without keeping a view reference here.
    target.frameMap = Utils.findRequiredViewAsType(source, R.id.frameMap, "field 'frameMap'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rlAddressDialogFrag, "field 'rlAddressDialogFrag' and method 'onClick'");
    target.rlAddressDialogFrag = Utils.castView(view, R.id.rlAddressDialogFrag, "field 'rlAddressDialogFrag'", RelativeLayout.class);
    addressDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulls the target before clearing anything, so a second unbind throws instead of clearing
    // twice.
    UpdateAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_address_english = null;
    target.et_address_regional = null;
    target.iv_close = null;
    target.tv_current_loc = null;
    target.tv_update = null;
    target.frameMap = null;
    target.rlAddressDialogFrag = null;

    // Detaching the listeners stops the views from calling back into a fragment whose fields are
    // now null.
    regionalAddressView.setOnFocusChangeListener(null);
    regionalAddressView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    currentLocView.setOnClickListener(null);
    currentLocView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    addressDialogView.setOnClickListener(null);
    addressDialogView = null;
  }
}

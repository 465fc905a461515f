/*
 * Connects FaqFragment's rv_faq field to the R.id.rv_faq view inside a given root, and sets it
 * back to null on unbind.
 */
package in.gov.dravevik.garuda.ui.fragment.faq;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class FaqFragment_ViewBinding implements Unbinder {
  public FaqFragment target;

  @UiThread
  public FaqFragment_ViewBinding(FaqFragment target, View source) {
    this.target = target;

    target.rv_faq = Utils.findRequiredViewAsType(source, R.id.rv_faq, "field 'rv_faq'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_faq = null;
  }
}

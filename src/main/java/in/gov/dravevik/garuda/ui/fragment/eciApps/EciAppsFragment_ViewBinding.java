/*
 * Binds the fragment's WebView, found by id webView in the source view, into its web field. unbind
 * reverses this and marks the binding as cleared.
 */
package in.gov.dravevik.garuda.ui.fragment.eciApps;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class EciAppsFragment_ViewBinding implements Unbinder {
  public EciAppsFragment target;

  @UiThread
  public EciAppsFragment_ViewBinding(EciAppsFragment target, View source) {
    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.webView, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EciAppsFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
  }
}

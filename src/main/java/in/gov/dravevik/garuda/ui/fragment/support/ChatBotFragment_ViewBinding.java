/*
 * Binds the WebView with id webView to the web field of ChatBotFragment, and on unbind clears that
 * field and the target; calling unbind twice throws.
 */
package in.gov.dravevik.garuda.ui.fragment.support;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class ChatBotFragment_ViewBinding implements Unbinder {
    public ChatBotFragment target;

    @UiThread
    public ChatBotFragment_ViewBinding(ChatBotFragment target, View source) {
        this.target = target;

        // Throws if the layout has no such view or it is not a WebView.
        target.web = Utils.findRequiredViewAsType(source, R.id.webView, "field 'web'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatBotFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.web = null;
    }
}

/*
 * Binds ResetPasswordActivity's three input fields and its button by id, and routes clicks on
 * tv_reset_pwd to the activity's onClick through a debouncing listener. The clickable view is kept
 * so unbind can clear its listener. unbind nulls the activity's fields and throws if called a
 * second time.
 */
package in.gov.dravevik.garuda.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    public ResetPasswordActivity target;

    public View resetPwdView;

    @UiThread
    public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.et_otp = Utils.findRequiredViewAsType(source, R.id.et_otp, "field 'et_otp'", EditText.class);
        target.et_new_pwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'et_new_pwd'", EditText.class);
        target.et_confirm_pwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'et_confirm_pwd'", EditText.class);
        // btn_verify_otp is only stored here and gets no listener, so clicks on it do not reach
        // onClick.
        target.btn_verify_otp = Utils.findRequiredViewAsType(source, R.id.btn_verify_otp, "field 'btn_verify_otp'", Button.class);
        view = Utils.findRequiredView(source, R.id.tv_reset_pwd, "method 'onClick'");
        resetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ResetPasswordActivity target = this.target;
        // Clearing target first makes any later unbind fail on this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_otp = null;
        target.et_new_pwd = null;
        target.et_confirm_pwd = null;
        target.btn_verify_otp = null;

        resetPwdView.setOnClickListener(null);
        resetPwdView = null;
    }
}

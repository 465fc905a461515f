/*
 * Connects LoginActivity's input fields, spinners, login button and reset link to the views under
 * a root view, and later releases them. The constructor looks each view up by id and casts it. It
 * fails with an exception naming the field if a view is absent or of another type. The button and
 * the link also get click listeners that forward to the activity's onClick, which tells them apart
 * by view id. Both clickable views are kept in fields so unbind can detach their listeners.
 */
package in.gov.dravevik.garuda.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  public View btnLoginView;

  public View tvResetPwdView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.sp_state = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'sp_state'", Spinner.class);
    target.sp_ac = Utils.findRequiredViewAsType(source, R.id.sp_ac, "field 'sp_ac'", Spinner.class);
    target.et_partNo = Utils.findRequiredViewAsType(source, R.id.et_partNo, "field 'et_partNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    btnLoginView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_pwd, "field 'tv_reset_pwd' and method 'onClick'");
    target.tv_reset_pwd = Utils.castView(view, R.id.tv_reset_pwd, "field 'tv_reset_pwd'", TextView.class);
    tvResetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException instead of running
    // again.
    this.target = null;

    target.et_mobile = null;
    target.et_pwd = null;
    target.sp_state = null;
    target.sp_ac = null;
    target.et_partNo = null;
    target.btn_login = null;
    target.tv_reset_pwd = null;

    // Removing the listeners stops later clicks from reaching an activity whose fields are already
    // null.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvResetPwdView.setOnClickListener(null);
    tvResetPwdView = null;
  }
}

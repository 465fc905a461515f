/*
 * Binds OTPActivity's views to its fields and routes clicks on three views to its onClick, then
 * undoes all of it in unbind. The constructor looks up each view by id in the source view and
 * fails when a required view is missing or of the wrong type. unbind clears the fields and
 * listeners and may run only once per binding.
 */
package in.gov.dravevik.garuda.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class OTPActivity_ViewBinding implements Unbinder {
  public OTPActivity target;

  /**
   * Kept so unbind can detach the click listeners. The resend and change-mobile views have no
   * field in the activity, so these are their only references here.
   */
  public View btnVerifyOtpView;
  public View resendOtpView;
  public View changeMobileView;

  @UiThread
  public OTPActivity_ViewBinding(final OTPActivity target, View source) {
    this.target = target;

    View view;
    target.tv_otp_mobile = Utils.findRequiredViewAsType(source, R.id.tv_otp_mobile, "field 'tv_otp_mobile'", TextView.class);
    target.etPin1 = Utils.findRequiredViewAsType(source, R.id.et_otp1, "field 'etPin1'", EditText.class);
    target.etPin2 = Utils.findRequiredViewAsType(source, R.id.et_otp2, "field 'etPin2'", EditText.class);
    target.etPin3 = Utils.findRequiredViewAsType(source, R.id.et_otp3, "field 'etPin3'", EditText.class);
    target.etPin4 = Utils.findRequiredViewAsType(source, R.id.et_otp4, "field 'etPin4'", EditText.class);
    target.etPin5 = Utils.findRequiredViewAsType(source, R.id.et_otp5, "field 'etPin5'", EditText.class);
    target.etPin6 = Utils.findRequiredViewAsType(source, R.id.et_otp6, "field 'etPin6'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_verify_otp, "field 'btn_verify_otp' and method 'onClick'");
    target.btn_verify_otp = Utils.castView(view, R.id.btn_verify_otp, "field 'btn_verify_otp'", Button.class);
    btnVerifyOtpView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved on, so a
    // fast double tap on verify starts one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    resendOtpView = Utils.findRequiredView(source, R.id.tv_resend_otp, "method 'onClick'");
    resendOtpView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    changeMobileView = Utils.findRequiredView(source, R.id.tv_change_mobile_go, "method 'onClick'");
    changeMobileView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OTPActivity target = this.target;
    // A second unbind throws, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_otp_mobile = null;
    target.etPin1 = null;
    target.etPin2 = null;
    target.etPin3 = null;
    target.etPin4 = null;
    target.etPin5 = null;
    target.etPin6 = null;
    target.btn_verify_otp = null;

    btnVerifyOtpView.setOnClickListener(null);
    btnVerifyOtpView = null;
    resendOtpView.setOnClickListener(null);
    resendOtpView = null;
    changeMobileView.setOnClickListener(null);
    changeMobileView = null;
  }
}

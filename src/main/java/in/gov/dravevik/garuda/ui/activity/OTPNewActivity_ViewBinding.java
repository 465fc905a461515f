/*
 * Binds OTPNewActivity's views and click handlers from a root view and releases them on unbind.
 * The constructor looks up the three labels, five OTP boxes and the verify button by id and writes
 * them into the activity's public fields. It then routes clicks on verify and resend to
 * OTPNewActivity.onClick through debouncing listeners. Both clickable views are kept so unbind can
 * detach their listeners. unbind may run once, after which the activity's view fields are null.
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

public class OTPNewActivity_ViewBinding implements Unbinder {
    public OTPNewActivity target;

    public View verifyOtpView;

    public View resendOtpView;

    @UiThread
    public OTPNewActivity_ViewBinding(final OTPNewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing from the layout or the view has another type.
        target.tv_otp_mobile = Utils.findRequiredViewAsType(source, R.id.tv_otp_mobile, "field 'tv_otp_mobile'", TextView.class);
        target.tv_State = Utils.findRequiredViewAsType(source, R.id.tv_State, "field 'tv_State'", TextView.class);
        target.tv_part_no = Utils.findRequiredViewAsType(source, R.id.tv_part_no, "field 'tv_part_no'", TextView.class);
        target.etPin1 = Utils.findRequiredViewAsType(source, R.id.et_otp1, "field 'etPin1'", EditText.class);
        target.etPin2 = Utils.findRequiredViewAsType(source, R.id.et_otp2, "field 'etPin2'", EditText.class);
        target.etPin3 = Utils.findRequiredViewAsType(source, R.id.et_otp3, "field 'etPin3'", EditText.class);
        target.etPin4 = Utils.findRequiredViewAsType(source, R.id.et_otp4, "field 'etPin4'", EditText.class);
        target.etPin5 = Utils.findRequiredViewAsType(source, R.id.et_otp5, "field 'etPin5'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_verify_otp, "field 'btn_verify_otp' and method 'onClick'");
        target.btn_verify_otp = Utils.castView(view, R.id.btn_verify_otp, "field 'btn_verify_otp'", Button.class);
        verifyOtpView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
        // call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Resend has no field in the activity; only its click listener is bound.
        view = Utils.findRequiredView(source, R.id.tv_resend_otp, "method 'onClick'");
        resendOtpView = view;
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
        OTPNewActivity target = this.target;
        // A second unbind throws instead of silently repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_otp_mobile = null;
        target.tv_State = null;
        target.tv_part_no = null;
        target.etPin1 = null;
        target.etPin2 = null;
        target.etPin3 = null;
        target.etPin4 = null;
        target.etPin5 = null;
        target.btn_verify_otp = null;

        verifyOtpView.setOnClickListener(null);
        verifyOtpView = null;
        resendOtpView.setOnClickListener(null);
        resendOtpView = null;
    }
}

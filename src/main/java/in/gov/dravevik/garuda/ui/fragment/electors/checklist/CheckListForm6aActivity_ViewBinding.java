/*
 * Wires a CheckListForm6aActivity to its layout. The constructor looks up each required view
 * inside the given source view by resource ID and stores it in the activity's fields. It also
 * attaches click listeners that forward to the activity's single onClick method. Seven clickable
 * views are also kept in this object's own fields so that unbind can later detach their listeners.
 * The order of calls matters: construct once after the layout exists, then call unbind once; a
 * second unbind throws IllegalStateException because target has already been cleared.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.checklist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class CheckListForm6aActivity_ViewBinding implements Unbinder {
   /**
    * Held so unbind can reach the activity's fields; unbind sets it to null, and that null is how
    * a repeated unbind is detected.
    */
   public CheckListForm6aActivity target;

   /**
    * These view fields are kept apart from the activity's own fields because unbind nulls the
    * activity fields first and still needs these references to remove the listeners; the two
    * passport views have no activity field at all.
    */
   public View viewIvUser;

   public View viewIvCamera;

   public View viewIvEdit1;

   public View viewTvViewDob;

   public View viewTvViewAddr;

   public View viewTvViewPassport;

   public View viewTvUploadPassport;

   /**
    * Runs on the main thread, since it reads and changes views. The description strings passed to
    * each lookup only feed the error message raised when an ID is absent from source or the view
    * has an unexpected type. So a layout lacking any of these IDs fails here rather than at first
    * use.
    */
   @UiThread
   public CheckListForm6aActivity_ViewBinding(final CheckListForm6aActivity target, View source) {
      this.target = target;

      View view;
      // findRequiredView followed by castView is used instead of findRequiredViewAsType because
      // the plain View is needed for the listener and for viewIvUser, as well as for the typed
      // activity field.
      view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onClick'");
      target.ivUser = Utils.castView(view, R.id.iv_user, "field 'ivUser'", ImageView.class);
      viewIvUser = view;
      // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
      // dispatched, so a quick double tap calls target.onClick once. Every clickable view shares
      // that one handler, so onClick must tell them apart by the ID of v.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onClick'");
      target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
      viewIvCamera = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.iv_edit1, "field 'ivEdit1' and method 'onClick'");
      target.ivEdit1 = Utils.castView(view, R.id.iv_edit1, "field 'ivEdit1'", ImageView.class);
      viewIvEdit1 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      // Display-only views are fetched and cast in one step and get no listener, so unbind only
      // has to null them.
      target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tvName'", TextView.class);
      target.tvRef = Utils.findRequiredViewAsType(source, R.id.tv_check_ref_no, "field 'tvRef'", TextView.class);
      target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_check_gender, "field 'tvGender'", TextView.class);
      target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_check_age, "field 'tvAge'", TextView.class);
      target.tvDob = Utils.findRequiredViewAsType(source, R.id.tv_check_dob, "field 'tvDob'", TextView.class);
      target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_check_email, "field 'tvEmail'", TextView.class);
      target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_check_mobile, "field 'tvMobile'", TextView.class);
      target.tvRlnType = Utils.findRequiredViewAsType(source, R.id.tv_check_rlntype, "field 'tvRlnType'", TextView.class);
      target.tvRlnName = Utils.findRequiredViewAsType(source, R.id.tv_check_rlnnanme, "field 'tvRlnName'", TextView.class);
      target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_check_house, "field 'tvHouse'", TextView.class);
      target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tv_check_street, "field 'tvStreet'", TextView.class);
      target.tvPostOffice = Utils.findRequiredViewAsType(source, R.id.tv_check_postoffc, "field 'tvPostOffice'", TextView.class);
      target.tvPinCode = Utils.findRequiredViewAsType(source, R.id.tv_check_pincode, "field 'tvPinCode'", TextView.class);
      target.tvVillage = Utils.findRequiredViewAsType(source, R.id.tv_check_village, "field 'tvVillage'", TextView.class);
      target.tvPart = Utils.findRequiredViewAsType(source, R.id.tv_check_part, "field 'tvPart'", TextView.class);
      view = Utils.findRequiredView(source, R.id.tv_viewDob, "field 'tv_viewDob' and method 'onClick'");
      target.tv_viewDob = Utils.castView(view, R.id.tv_viewDob, "field 'tv_viewDob'", TextView.class);
      viewTvViewDob = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_viewAddr, "field 'tvViewAddr' and method 'onClick'");
      target.tvViewAddr = Utils.castView(view, R.id.tv_viewAddr, "field 'tvViewAddr'", TextView.class);
      viewTvViewAddr = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      target.tvViewAge22 = Utils.findRequiredViewAsType(source, R.id.tv_viewAge22, "field 'tvViewAge22'", TextView.class);
      target.tvUploadAge22 = Utils.findRequiredViewAsType(source, R.id.tv_uploadAge22, "field 'tvUploadAge22'", TextView.class);
      target.llAge22 = Utils.findRequiredViewAsType(source, R.id.ll_age22, "field 'llAge22'", LinearLayout.class);
      target.chk_chk_age22 = Utils.findRequiredViewAsType(source, R.id.chk_chk_age22, "field 'chk_chk_age22'", CheckBox.class);
      target.edit_check_application_count = Utils.findRequiredViewAsType(source, R.id.edit_check_application_count, "field 'edit_check_application_count'", EditText.class);
      target.edit_chk_remark = Utils.findRequiredViewAsType(source, R.id.edit_chk_remark, "field 'edit_chk_remark'", EditText.class);
      target.ll_viewDob = Utils.findRequiredViewAsType(source, R.id.ll_viewDob, "field 'll_viewDob'", LinearLayout.class);
      target.ll_viewAddress = Utils.findRequiredViewAsType(source, R.id.ll_viewAddress, "field 'll_viewAddress'", LinearLayout.class);
      target.tvVerificationDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvVerificationDate'", TextView.class);
      // The passport views are bound only for their clicks. The activity keeps no field for them,
      // so viewTvViewPassport and viewTvUploadPassport are the sole references unbind has for
      // clearing their listeners.
      view = Utils.findRequiredView(source, R.id.tv_viewPassport, "method 'onClick'");
      viewTvViewPassport = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_uploadPassport, "method 'onClick'");
      viewTvUploadPassport = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClick(v);
         }
      });
   }

   /**
    * Clears target before touching any view, so a second call fails at the null check instead of
    * repeating the teardown.
    */
   @Override
   @CallSuper
   public void unbind() {
      CheckListForm6aActivity target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Nulling each field drops the activity's references to its views, so the view tree can be
      // released while the activity object lives on. Code that reads these fields afterwards gets
      // null.
      target.ivUser = null;
      target.ivCamera = null;
      target.ivEdit1 = null;
      target.tvName = null;
      target.tvRef = null;
      target.tvGender = null;
      target.tvAge = null;
      target.tvDob = null;
      target.tvEmail = null;
      target.tvMobile = null;
      target.tvRlnType = null;
      target.tvRlnName = null;
      target.tvHouse = null;
      target.tvStreet = null;
      target.tvPostOffice = null;
      target.tvPinCode = null;
      target.tvVillage = null;
      target.tvPart = null;
      target.tv_viewDob = null;
      target.tvViewAddr = null;
      target.tvViewAge22 = null;
      target.tvUploadAge22 = null;
      target.llAge22 = null;
      target.chk_chk_age22 = null;
      target.edit_check_application_count = null;
      target.edit_chk_remark = null;
      target.ll_viewDob = null;
      target.ll_viewAddress = null;
      target.tvVerificationDate = null;

      // Listeners are removed because each one captures target, and a listener left on a view
      // would keep the activity reachable through that view.
      viewIvUser.setOnClickListener(null);
      viewIvUser = null;
      viewIvCamera.setOnClickListener(null);
      viewIvCamera = null;
      viewIvEdit1.setOnClickListener(null);
      viewIvEdit1 = null;
      viewTvViewDob.setOnClickListener(null);
      viewTvViewDob = null;
      viewTvViewAddr.setOnClickListener(null);
      viewTvViewAddr = null;
      viewTvViewPassport.setOnClickListener(null);
      viewTvViewPassport = null;
      viewTvUploadPassport.setOnClickListener(null);
      viewTvUploadPassport = null;
   }
}

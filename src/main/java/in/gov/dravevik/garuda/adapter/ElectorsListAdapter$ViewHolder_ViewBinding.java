/*
 * Binds the views of one elector row to the fields of ElectorsListAdapter.ViewHolder and later
 * clears them. The constructor looks up each required view by id in the inflated row and stores it
 * in the matching holder field. unbind drops those references and can run only once per binding.
 */
package in.gov.dravevik.garuda.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class ElectorsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder. Setting it to null in unbind is what marks this
   * binding as cleared.
   */
  public ElectorsListAdapter.ViewHolder target;

  @UiThread
  public ElectorsListAdapter$ViewHolder_ViewBinding(ElectorsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source, the inflated row, for the id and casts the result to the given
    // class. The quoted text names the field in the exception raised when a view is missing or has
    // another type.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_check, "field 'frameLayout'", FrameLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_elector_name, "field 'mName'", TextView.class);
    target.mEpicNo = Utils.findRequiredViewAsType(source, R.id.tv_elector_epic, "field 'mEpicNo'", TextView.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.tv_elector_gender, "field 'mGender'", TextView.class);
    target.mFatherHusbandname = Utils.findRequiredViewAsType(source, R.id.tv_elector_rlnname, "field 'mFatherHusbandname'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.tv_elector_rlntype, "field 'mType'", TextView.class);
    target.mAge = Utils.findRequiredViewAsType(source, R.id.tv_elector_age, "field 'mAge'", TextView.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.tv_elector_mobile, "field 'mMobile'", TextView.class);
    target.mSNo = Utils.findRequiredViewAsType(source, R.id.tv_elector_sr_no, "field 'mSNo'", TextView.class);
    target.btn_form6b = Utils.findRequiredViewAsType(source, R.id.btn_form6b, "field 'btn_form6b'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local first so the field can be cleared before the views are
    // nulled.
    ElectorsListAdapter.ViewHolder target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the holder no longer points at any of the row's views.
    target.frameLayout = null;
    target.mName = null;
    target.mEpicNo = null;
    target.mGender = null;
    target.mFatherHusbandname = null;
    target.mType = null;
    target.mAge = null;
    target.mMobile = null;
    target.mSNo = null;
    target.btn_form6b = null;
  }
}

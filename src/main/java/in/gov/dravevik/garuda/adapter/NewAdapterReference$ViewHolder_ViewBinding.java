/*
 * Connects the six view fields of NewAdapterReference.ViewHolder to views in the row layout by id,
 * with a type check on each, and clears them again in unbind. The lastUpdatedOn field is bound to
 * the form-submission-date view. The holder reference is cleared first, so a second unbind throws.
 */
package in.gov.dravevik.garuda.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class NewAdapterReference$ViewHolder_ViewBinding implements Unbinder {
  public NewAdapterReference.ViewHolder target;

  @UiThread
  public NewAdapterReference$ViewHolder_ViewBinding(NewAdapterReference.ViewHolder target, View source) {
    this.target = target;

    target.mVoterName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mVoterName'", TextView.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mGender'", TextView.class);
    target.mEpicNo = Utils.findRequiredViewAsType(source, R.id.tv_epic_no, "field 'mEpicNo'", TextView.class);
    target.mFatherHusbandname = Utils.findRequiredViewAsType(source, R.id.tv_father_husband_name, "field 'mFatherHusbandname'", TextView.class);
    // The field name and the id differ: this field receives the tv_form6_submission_date view.
    target.mLastUpdatedOn = Utils.findRequiredViewAsType(source, R.id.tv_form6_submission_date, "field 'mLastUpdatedOn'", TextView.class);
    target.mDOB = Utils.findRequiredViewAsType(source, R.id.tv_dob, "field 'mDOB'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target before the nulling makes unbind usable once; a repeat sees null
    // and throws.
    NewAdapterReference.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVoterName = null;
    target.mGender = null;
    target.mEpicNo = null;
    target.mFatherHusbandname = null;
    target.mLastUpdatedOn = null;
    target.mDOB = null;
  }
}

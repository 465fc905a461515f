/*
 * Connects each view field of NewAdapter.ViewHolder to a view in the row layout, and releases
 * those references again. The constructor looks up every field's view by id and assigns it after a
 * type check. unbind clears the stored holder first, then sets every field back to null. Each
 * binding can therefore be unbound once; a second call throws.
 */
package in.gov.dravevik.garuda.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class NewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which is how a repeated unbind is detected.
   */
  public NewAdapter.ViewHolder target;

  @UiThread
  public NewAdapter$ViewHolder_ViewBinding(NewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Ids here must match the @BindView annotations in NewAdapter.ViewHolder; a field left out of
    // this list stays null.
    target.mStateName = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mStateName'", TextView.class);
    target.mDistrictName = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'mDistrictName'", TextView.class);
    target.mAssemblyConstituency = Utils.findRequiredViewAsType(source, R.id.tv_assembly_constituency, "field 'mAssemblyConstituency'", TextView.class);
    target.mParliamentaryConstituency = Utils.findRequiredViewAsType(source, R.id.tv_parliamentary_constituency, "field 'mParliamentaryConstituency'", TextView.class);
    target.mVoterName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mVoterName'", TextView.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mGender'", TextView.class);
    target.mEpicNo = Utils.findRequiredViewAsType(source, R.id.tv_epic_no, "field 'mEpicNo'", TextView.class);
    target.mFatherHusbandname = Utils.findRequiredViewAsType(source, R.id.tv_father_husband_name, "field 'mFatherHusbandname'", TextView.class);
    target.mSerialNo = Utils.findRequiredViewAsType(source, R.id.tv_serial_no, "field 'mSerialNo'", TextView.class);
    target.mPartNo = Utils.findRequiredViewAsType(source, R.id.tv_part_no, "field 'mPartNo'", TextView.class);
    target.mPartName = Utils.findRequiredViewAsType(source, R.id.tv_part_name, "field 'mPartName'", TextView.class);
    target.mPollingStation = Utils.findRequiredViewAsType(source, R.id.tv_polling_station, "field 'mPollingStation'", TextView.class);
    target.mPollingDate = Utils.findRequiredViewAsType(source, R.id.tv_polling_date, "field 'mPollingDate'", TextView.class);
    target.mLastUpdatedOn = Utils.findRequiredViewAsType(source, R.id.tv_last_updated_on, "field 'mLastUpdatedOn'", TextView.class);
    target.mDOB = Utils.findRequiredViewAsType(source, R.id.tv_dob, "field 'mDOB'", TextView.class);
    target.tvLocateOnMap = Utils.findRequiredViewAsType(source, R.id.tvLocateOnMap, "field 'tvLocateOnMap'", TextView.class);
    target.cardViewLocateOnMap = Utils.findRequiredViewAsType(source, R.id.cardViewLocateOnMap, "field 'cardViewLocateOnMap'", CardView.class);
    target.mineDocuments = Utils.findRequiredViewAsType(source, R.id.mineDocuments, "field 'mineDocuments'", ImageView.class);
    target.mCaptureLayout = Utils.findRequiredViewAsType(source, R.id.llCaptureLayout, "field 'mCaptureLayout'", LinearLayout.class);
    target.mCaptureLayout2 = Utils.findRequiredViewAsType(source, R.id.llCaptureLayout2, "field 'mCaptureLayout2'", LinearLayout.class);
    target.ivVerified = Utils.findRequiredViewAsType(source, R.id.ivVerified, "field 'ivVerified'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read and the field cleared before any work, so a second call hits the null
    // check and throws IllegalStateException instead of clearing twice.
    NewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field means the holder no longer holds this row's views once it is
    // unbound.
    target.mStateName = null;
    target.mDistrictName = null;
    target.mAssemblyConstituency = null;
    target.mParliamentaryConstituency = null;
    target.mVoterName = null;
    target.mGender = null;
    target.mEpicNo = null;
    target.mFatherHusbandname = null;
    target.mSerialNo = null;
    target.mPartNo = null;
    target.mPartName = null;
    target.mPollingStation = null;
    target.mPollingDate = null;
    target.mLastUpdatedOn = null;
    target.mDOB = null;
    target.tvLocateOnMap = null;
    target.cardViewLocateOnMap = null;
    target.mineDocuments = null;
    target.mCaptureLayout = null;
    target.mCaptureLayout2 = null;
    target.ivVerified = null;
  }
}

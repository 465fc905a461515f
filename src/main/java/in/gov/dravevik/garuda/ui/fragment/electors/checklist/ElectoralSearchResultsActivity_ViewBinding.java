/*
 * Looks up the views of an electoral search result screen inside a given root view and stores them
 * in fields of the target activity, then clears those fields again on unbind. The constructor
 * fills thirteen TextView fields and one LinearLayout field in one pass. unbind nulls the same
 * fourteen fields and drops the target, so each binding can be unbound once.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.checklist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class ElectoralSearchResultsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect that the bindings were
   * already cleared.
   */
  public ElectoralSearchResultsActivity target;

  /**
   * Each lookup searches source by id and throws, naming the field, if the view is absent or not
   * of the requested class, so the layout must hold all fourteen ids before this runs.
   */
  @UiThread
  public ElectoralSearchResultsActivity_ViewBinding(ElectoralSearchResultsActivity target,
      View source) {
    this.target = target;

    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.mVoterName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mVoterName'", TextView.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mGender'", TextView.class);
    target.mEpicNo = Utils.findRequiredViewAsType(source, R.id.tv_epic_no, "field 'mEpicNo'", TextView.class);
    target.mFatherHusbandname = Utils.findRequiredViewAsType(source, R.id.tv_father_husband_name, "field 'mFatherHusbandname'", TextView.class);
    target.mStateName = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mStateName'", TextView.class);
    target.mDistrictName = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'mDistrictName'", TextView.class);
    target.mAssemblyConstituency = Utils.findRequiredViewAsType(source, R.id.tv_assembly_constituency, "field 'mAssemblyConstituency'", TextView.class);
    target.mParliamentaryConstituency = Utils.findRequiredViewAsType(source, R.id.tv_parliamentary_constituency, "field 'mParliamentaryConstituency'", TextView.class);
    target.mSerialNo = Utils.findRequiredViewAsType(source, R.id.tv_serial_no, "field 'mSerialNo'", TextView.class);
    target.mPartNo = Utils.findRequiredViewAsType(source, R.id.tv_part_no, "field 'mPartNo'", TextView.class);
    target.mDOB = Utils.findRequiredViewAsType(source, R.id.tv_dob, "field 'mDOB'", TextView.class);
    target.mSectionNo = Utils.findRequiredViewAsType(source, R.id.tv_section_no, "field 'mSectionNo'", TextView.class);
    target.mCaptureLayout = Utils.findRequiredViewAsType(source, R.id.llCaptureLayout, "field 'mCaptureLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectoralSearchResultsActivity target = this.target;
    // A second call to unbind reaches this throw because the first call already nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_address = null;
    target.mVoterName = null;
    target.mGender = null;
    target.mEpicNo = null;
    target.mFatherHusbandname = null;
    target.mStateName = null;
    target.mDistrictName = null;
    target.mAssemblyConstituency = null;
    target.mParliamentaryConstituency = null;
    target.mSerialNo = null;
    target.mPartNo = null;
    target.mDOB = null;
    target.mSectionNo = null;
    target.mCaptureLayout = null;
  }
}

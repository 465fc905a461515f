/*
 * Connects each of ElectorDetailsFragment's sixteen annotated view fields to the view with the
 * matching id inside a given root, and on unbind sets every one of them back to null.
 * findRequiredViewAsType throws when an id is absent from the root or the view found there is not
 * of the requested class, naming the field in its message. The binding must be made after the
 * layout is inflated and before the fragment's init reads these fields.
 */
package in.gov.dravevik.garuda.ui.fragment.housesurvey;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class ElectorDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value afterwards marks the bindings as cleared.
   */
  public ElectorDetailsFragment target;

  @UiThread
  public ElectorDetailsFragment_ViewBinding(ElectorDetailsFragment target, View source) {
    this.target = target;

    // The class passed for each field must match the view type in the layout: TextView for most,
    // EditText for the two contact fields and Button for the link button.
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
    target.mLastUpdatedOn = Utils.findRequiredViewAsType(source, R.id.tv_last_updated_on, "field 'mLastUpdatedOn'", TextView.class);
    target.et_survey_mobile = Utils.findRequiredViewAsType(source, R.id.et_survey_mobile, "field 'et_survey_mobile'", EditText.class);
    target.et_survey_email = Utils.findRequiredViewAsType(source, R.id.et_survey_email, "field 'et_survey_email'", EditText.class);
    target.mDOB = Utils.findRequiredViewAsType(source, R.id.tv_dob, "field 'mDOB'", TextView.class);
    // Only the button reference is bound; no click listener is attached here.
    target.btn_link_elector = Utils.findRequiredViewAsType(source, R.id.btn_link_elector, "field 'btn_link_elector'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectorDetailsFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the fragment outlive its view hierarchy without keeping the old
    // views reachable.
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
    target.mLastUpdatedOn = null;
    target.et_survey_mobile = null;
    target.et_survey_email = null;
    target.mDOB = null;
    target.btn_link_elector = null;
  }
}

/*
 * Connects the fragment's public view fields to views in the inflated layout by id and sends
 * clicks on both buttons to the fragment's click method. The constructor fills every field,
 * failing if a view is missing or of the wrong type, and keeps the two button views so their
 * listeners can be removed later. unbind reverses this: it clears every field and listener and may
 * run only once.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.electorverification;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class ElectoralSearchResultsFragment_ViewBinding implements Unbinder {
  public ElectoralSearchResultsFragment target;

  /**
   * Both button views are kept here because unbind must clear their click listeners after the
   * fragment's button fields have been set to null.
   */
  public View verifyButtonView;

  public View asdButtonView;

  @UiThread
  public ElectoralSearchResultsFragment_ViewBinding(final ElectoralSearchResultsFragment target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws with the quoted field name if the id is absent from
    // the layout or the view has a different type.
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
    target.radioAsdAbsent = Utils.findRequiredViewAsType(source, R.id.radioAsdAbsent, "field 'radioAsdAbsent'", RadioButton.class);
    target.radioAsdShifted = Utils.findRequiredViewAsType(source, R.id.radioAsdShifted, "field 'radioAsdShifted'", RadioButton.class);
    target.radioAsdDeath = Utils.findRequiredViewAsType(source, R.id.radioAsdDeath, "field 'radioAsdDeath'", RadioButton.class);
    target.radioGroupAsd = Utils.findRequiredViewAsType(source, R.id.radioGroupAsd, "field 'radioGroupAsd'", RadioGroup.class);
    target.mSectionNo = Utils.findRequiredViewAsType(source, R.id.tv_section_no, "field 'mSectionNo'", TextView.class);
    target.mCaptureLayout = Utils.findRequiredViewAsType(source, R.id.llCaptureLayout, "field 'mCaptureLayout'", LinearLayout.class);
    // The button is found once and used twice: cast into the fragment field, then given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_verify, "field 'btn_verify' and method 'click'");
    target.btn_verify = Utils.castView(view, R.id.btn_verify, "field 'btn_verify'", Button.class);
    verifyButtonView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a double tap cannot open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_asd, "field 'btn_asd' and method 'click'");
    target.btn_asd = Utils.castView(view, R.id.btn_asd, "field 'btn_asd'", Button.class);
    asdButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.lin_asd = Utils.findRequiredViewAsType(source, R.id.linAsd, "field 'lin_asd'", LinearLayout.class);
    target.tv_form6b_filled = Utils.findRequiredViewAsType(source, R.id.tv_form6b_filled, "field 'tv_form6b_filled'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectoralSearchResultsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed view, so the fragment
    // must not touch these views after onDestroyView.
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
    target.radioAsdAbsent = null;
    target.radioAsdShifted = null;
    target.radioAsdDeath = null;
    target.radioGroupAsd = null;
    target.mSectionNo = null;
    target.mCaptureLayout = null;
    target.btn_verify = null;
    target.btn_asd = null;
    target.lin_asd = null;
    target.tv_form6b_filled = null;

    // Removing the listeners stops the old views from calling into the fragment through
    // target.click.
    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;
    asdButtonView.setOnClickListener(null);
    asdButtonView = null;
  }
}

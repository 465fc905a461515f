/*
 * Copies fifteen views of the second search screen from the inflated layout into an
 * IncludeLayoutScreen2 holder, and nulls them again on unbind. These are the EPIC entry, the name,
 * relative, age and gender inputs, the three location spinners, the result line and the two fetch
 * buttons. The holder's isValid and isValidMain read these fields directly, so they can run only
 * after this constructor has finished. Unbind may be called only once.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.forms;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.gov.dravevik.garuda.R;

public class CommonSearchProgram$IncludeLayoutScreen2_ViewBinding implements Unbinder {
  public CommonSearchProgram.IncludeLayoutScreen2 target;

  @UiThread
  public CommonSearchProgram$IncludeLayoutScreen2_ViewBinding(
      CommonSearchProgram.IncludeLayoutScreen2 target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of the wrong type throws here. A layout
    // mismatch therefore shows up at bind time rather than as a later null dereference.
    target.epicVisbility = Utils.findRequiredViewAsType(source, R.id.epicVisbility, "field 'epicVisbility'", LinearLayout.class);
    target.cardViewElectoralSearch = Utils.findRequiredViewAsType(source, R.id.cardViewElectoralSearch, "field 'cardViewElectoralSearch'", LinearLayout.class);
    target.edtEpicNo = Utils.findRequiredViewAsType(source, R.id.edtEpicNo, "field 'edtEpicNo'", EditText.class);
    target.fetchDetails = Utils.findRequiredViewAsType(source, R.id.fetchDetails, "field 'fetchDetails'", LinearLayout.class);
    target.recordFound = Utils.findRequiredViewAsType(source, R.id.recordFound, "field 'recordFound'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtFatherHusbandName = Utils.findRequiredViewAsType(source, R.id.edtFatherHusbandName, "field 'edtFatherHusbandName'", EditText.class);
    target.radioButtonMale = Utils.findRequiredViewAsType(source, R.id.radioButtonMale, "field 'radioButtonMale'", RadioButton.class);
    target.radioButtonFemale = Utils.findRequiredViewAsType(source, R.id.radioButtonFemale, "field 'radioButtonFemale'", RadioButton.class);
    target.radioButtonOther = Utils.findRequiredViewAsType(source, R.id.radioButtonOther, "field 'radioButtonOther'", RadioButton.class);
    target.edtAge = Utils.findRequiredViewAsType(source, R.id.edtAge, "field 'edtAge'", EditText.class);
    // The three spinners are cast to AppCompatSpinner, so the layout must declare that type or a
    // subclass for the type check to pass.
    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'spinnerState'", AppCompatSpinner.class);
    target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spinnerDistrict, "field 'spinnerDistrict'", AppCompatSpinner.class);
    target.spinnerAssembly = Utils.findRequiredViewAsType(source, R.id.spinnerAssembly, "field 'spinnerAssembly'", AppCompatSpinner.class);
    target.epicFetchDetails = Utils.findRequiredViewAsType(source, R.id.epicFetchDetails, "field 'epicFetchDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSearchProgram.IncludeLayoutScreen2 target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view drops the holder's references into the layout, so they do not outlive the
    // screen.
    target.epicVisbility = null;
    target.cardViewElectoralSearch = null;
    target.edtEpicNo = null;
    target.fetchDetails = null;
    target.recordFound = null;
    target.edtName = null;
    target.edtFatherHusbandName = null;
    target.radioButtonMale = null;
    target.radioButtonFemale = null;
    target.radioButtonOther = null;
    target.edtAge = null;
    target.spinnerState = null;
    target.spinnerDistrict = null;
    target.spinnerAssembly = null;
    target.epicFetchDetails = null;
  }
}

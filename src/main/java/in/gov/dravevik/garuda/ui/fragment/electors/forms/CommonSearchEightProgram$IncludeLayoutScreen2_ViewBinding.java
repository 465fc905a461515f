/*
 * Fills the fifteen view fields of an IncludeLayoutScreen2 holder from the second screen's
 * inflated layout, and empties them on unbind. Each lookup goes through ButterKnife's
 * Utils.findRequiredViewAsType. That call throws, naming the quoted field, when an id is missing
 * or the view has another type. The holder's checks and the activity's search code read these
 * fields, so they can be used only between construction and unbind.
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

public class CommonSearchEightProgram$IncludeLayoutScreen2_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. Unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  public CommonSearchEightProgram.IncludeLayoutScreen2 target;

  @UiThread
  public CommonSearchEightProgram$IncludeLayoutScreen2_ViewBinding(CommonSearchEightProgram.IncludeLayoutScreen2 target,
      View source) {
    // Stored before the lookups so that unbind can reach the same holder later.
    this.target = target;

    // epicVisbility and cardViewElectoralSearch are the two panels the activity shows or hides
    // when the user switches between EPIC search and detail search.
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
    // The three spinners are only located here; the activity fills them later from its state,
    // district and assembly lists.
    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinnerState, "field 'spinnerState'", AppCompatSpinner.class);
    target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spinnerDistrict, "field 'spinnerDistrict'", AppCompatSpinner.class);
    target.spinnerAssembly = Utils.findRequiredViewAsType(source, R.id.spinnerAssembly, "field 'spinnerAssembly'", AppCompatSpinner.class);
    target.epicFetchDetails = Utils.findRequiredViewAsType(source, R.id.epicFetchDetails, "field 'epicFetchDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSearchEightProgram.IncludeLayoutScreen2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views so that the guard above catches any later call.
    this.target = null;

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

package in.gov.dravevik.garuda.ui.fragment.mapping.buildings;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.snackbar.Snackbar;

import in.gov.dravevik.garuda.R;

/**
 * Search button for the serial field. Blank input, after trimming, shows an error. Otherwise the
 * local lookup is observed with the activity as lifecycle owner, and each click attaches an observer
 * that detaches itself after its first result.
 */
class SerialSearchClickListener implements View.OnClickListener {
    public final BuildingFragment fragment;
    public final EditText serialEditText;
    public final View dialogView;
    public final Dialog dialog;
    public final String buildingId;

    public SerialSearchClickListener(BuildingFragment fragment, EditText serialEditText, View dialogView, Dialog dialog, String buildingId) {
        this.fragment = fragment;
        this.serialEditText = serialEditText;
        this.dialogView = dialogView;
        this.dialog = dialog;
        this.buildingId = buildingId;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(serialEditText.getText().toString().trim())) {
            Snackbar.make(dialogView,
                fragment.getActivity().getResources().getString(R.string.error_no_serial), Snackbar.LENGTH_LONG).show();
        } else {
            BuildingFragment.observeOnce(BuildingFragment.getViewModel(fragment)
                    .getElectorBySerial(serialEditText.getText().toString().trim()),
                    fragment.getActivity(), new SerialSearchResultObserver(this));
        }
    }
}

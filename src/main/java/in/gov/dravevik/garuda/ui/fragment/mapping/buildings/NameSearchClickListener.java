package in.gov.dravevik.garuda.ui.fragment.mapping.buildings;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.snackbar.Snackbar;

import in.gov.dravevik.garuda.R;

/**
 * Search button for the name field. Blank input, after trimming, shows an error. Otherwise the
 * local lookup is observed with the activity as lifecycle owner. The observer attached on each
 * click is removed after its first result.
 */
class NameSearchClickListener implements View.OnClickListener {
    public final BuildingFragment fragment;
    public final EditText nameEditText;
    public final View dialogView;
    public final Dialog dialog;
    public final String buildingId;

    public NameSearchClickListener(BuildingFragment fragment, EditText nameEditText, View dialogView, Dialog dialog, String buildingId) {
        this.fragment = fragment;
        this.nameEditText = nameEditText;
        this.dialogView = dialogView;
        this.dialog = dialog;
        this.buildingId = buildingId;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(nameEditText.getText().toString().trim())) {
            Snackbar.make(dialogView,
                fragment.getActivity().getResources().getString(R.string.error_no_name), Snackbar.LENGTH_LONG).show();
        } else {
            // The trimmed text is passed with a trailing "%", so "Ram " becomes "Ram%".
            BuildingFragment.observeOnce(BuildingFragment.getViewModel(fragment)
                    .getElectorByName(nameEditText.getText().toString().trim() + "%"),
                    fragment.getActivity(), new NameSearchResultObserver(this));
        }
    }
}

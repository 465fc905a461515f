/*
 * Handles the one result of a local serial-number lookup from SerialSearchClickListener: the
 * search dialog is closed, then matching electors go with the building id to the host listener; an
 * empty result only shows a no-data message, with no server search.
 */
package in.gov.dravevik.garuda.ui.fragment.mapping.buildings;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;

import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.model.cdacModel.ElectorsList;

import java.io.Serializable;
import java.util.List;

class SerialSearchResultObserver implements Observer<List<ElectorsList>> {
    public final SerialSearchClickListener clickListener;

    public SerialSearchResultObserver(SerialSearchClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onChanged(@Nullable List<ElectorsList> electorsLists) {
        clickListener.dialog.dismiss();
        if (electorsLists.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("BuildingDetail", clickListener.buildingId);
            bundle.putSerializable("ElectorsList", (Serializable) electorsLists);
            BuildingFragment.getListener(clickListener.fragment).onListFragmentInteraction(13, bundle);
        } else {
            // The search dialog is already closed here, so the snackbar is anchored on the
            // activity's content view.
            Snackbar.make(clickListener.fragment.getActivity().findViewById(android.R.id.content),
                clickListener.fragment.getActivity().getResources().getString(R.string.error_no_data), Snackbar.LENGTH_LONG).show();
        }
    }
}

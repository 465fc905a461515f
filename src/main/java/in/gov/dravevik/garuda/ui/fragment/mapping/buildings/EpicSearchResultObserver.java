/*
 * Handles the one result of a local EPIC lookup started by EpicSearchClickListener: the search
 * dialog is closed, then matching electors go with the building id to the host listener, or an
 * empty result offers a server search.
 */
package in.gov.dravevik.garuda.ui.fragment.mapping.buildings;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import in.gov.dravevik.garuda.model.cdacModel.ElectorsList;

import java.io.Serializable;
import java.util.List;

class EpicSearchResultObserver implements Observer<List<ElectorsList>> {
    public final EpicSearchClickListener clickListener;

    public EpicSearchResultObserver(EpicSearchClickListener clickListener) {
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
            // The key is read again from the field and trimmed; epic true makes searchElectoral
            // upper-case it.
            BuildingFragment.callShowSearchOtherPartDialog(clickListener.fragment, clickListener.buildingId, clickListener.epicEditText.getText().toString().trim(), true);
        }
    }
}

/*
 * Fills the profile screen's text fields from the user details kept since login, with no server
 * call. onCreateView inflates the layout, reads getLoggedUserDetails once and copies each value
 * into its TextView, joining the assembly constituency number and name as, for example, "12 -
 * Name". onStart sets the activity title.
 */
package in.gov.dravevik.garuda.ui.fragment.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.gov.dravevik.garuda.BaseFragment;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.model.userModel.UserDetail;

/**
 * Shows the logged-in officer's details stored at login (getLoggedUserDetails).
 */
public class ProfileFragment extends BaseFragment {

    /**
     * Stores columnCount in the fragment arguments under "column-count" before returning the new
     * fragment.
     */
    public static ProfileFragment newInstance(int columnCount) {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        UserDetail user = getLoggedUserDetails();
        // With no stored user the inflated layout keeps its own default texts.
        if (user != null) {
            ((TextView) view.findViewById(R.id.tv_profile_name)).setText(user.getName());
            ((TextView) view.findViewById(R.id.tv_profile_designation)).setText(user.getDesignation());
            ((TextView) view.findViewById(R.id.tv_profile_mobile)).setText(user.getMobileNumber());
            ((TextView) view.findViewById(R.id.tv_profile_email)).setText(user.getEmail());
            ((TextView) view.findViewById(R.id.tv_profile_state)).setText(user.getStateName());
            ((TextView) view.findViewById(R.id.tv_profile_district)).setText(user.getDistName());
            ((TextView) view.findViewById(R.id.tv_profile_ac)).setText(user.getAcNo() + " - " + user.getAcName());
            ((TextView) view.findViewById(R.id.tv_profile_part)).setText(user.getPartNo());
            ((TextView) view.findViewById(R.id.tv_profile_ps)).setText(user.getPsNo());
            ((TextView) view.findViewById(R.id.tv_profile_address)).setText(user.getUseraddress());
        }
        return view;
    }

    @Override
    public void onStart() {
        // Set in onStart, so the title is applied again whenever the screen becomes visible.
        super.onStart();
        getActivity().setTitle("Profile");
    }
}

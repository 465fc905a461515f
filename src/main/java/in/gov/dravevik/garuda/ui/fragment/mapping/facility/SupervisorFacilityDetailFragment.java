/*
 * Shows one polling station facility's counts to a supervisor and lets the supervisor send a
 * remark for it when none is stored yet. The facility arrives as a Serializable argument under
 * "layout_amfemf", the same key the list fragment uses for the tapped row. onCreateView binds the
 * views and reads the logged-in user, then calls bindFacility, which fills the text views and
 * chooses between the editable remark form and the read-only remark. A tap on submit goes through
 * onClick, validateRemark and a network check before submitRemark posts the remark asynchronously
 * and reports the server's message in a snackbar.
 */
package in.gov.dravevik.garuda.ui.fragment.mapping.facility;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.gov.dravevik.garuda.BaseFragment;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.dataRepository.ApiClient;
import in.gov.dravevik.garuda.dataRepository.RestClient;
import in.gov.dravevik.garuda.model.facilitiesModel.SupervisorFacility;
import in.gov.dravevik.garuda.model.userModel.UserDetail;
import in.gov.dravevik.garuda.ui.OnFragmentInteractionListener;
import in.gov.dravevik.garuda.utility.PreferenceHelper;
import in.gov.dravevik.garuda.utility.Utils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupervisorFacilityDetailFragment extends BaseFragment {
    public int columnCount = 1;
    /**
     * Logged-in user, read in onCreateView; submitRemark sends its part number, so it must be set
     * before any submit.
     */
    public UserDetail userDetail;
    /**
     * Host activity, set in onAttach and cleared in onDetach.
     */
    public OnFragmentInteractionListener listener;
    /**
     * Facility taken from the arguments; stays null when none was passed.
     */
    public SupervisorFacility facility;
    @BindView(R.id.tv_blo_name)
    public TextView tv_blo_name;
    @BindView(R.id.tv_ac)
    public TextView tv_ac;
    @BindView(R.id.tv_ps)
    public TextView tv_ps;
    @BindView(R.id.tv_completed)
    public TextView tv_completed;
    @BindView(R.id.tv_pending)
    public TextView tv_pending;
    @BindView(R.id.tv_reverification)
    public TextView tv_reverification;
    @BindView(R.id.tv_approved)
    public TextView tv_approved;
    @BindView(R.id.tv_approval_pending)
    public TextView tv_approval_pending;
    @BindView(R.id.et_remark)
    public EditText et_remark;
    @BindView(R.id.tv_remark)
    public TextView tv_remark;
    @BindView(R.id.btn_submit)
    public Button btn_submit;

    public static SupervisorFacilityDetailFragment newInstance(int columnCount) {
        SupervisorFacilityDetailFragment fragment = new SupervisorFacilityDetailFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    public SupervisorFacilityDetailFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement OnFragmentInteractionListener fails at once
        // with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            columnCount = getArguments().getInt("column-count");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supervisor_facility_detail, container, false);
        // Binding must come before bindFacility, which writes to the bound views.
        ButterKnife.bind(this, view);

        userDetail = getLoggedUserDetails();
        Bundle args = getArguments();
        if (args != null) {
            // A missing argument bundle or key leaves facility null, and bindFacility then leaves
            // every view as the layout defines it.
            facility = (SupervisorFacility) args.getSerializable("layout_amfemf");
        }
        bindFacility(facility);

        return view;
    }

    public final void bindFacility(SupervisorFacility facility) {
        if (facility != null) {
            tv_blo_name.setText(facility.getFullName());
            tv_ac.setText(facility.getAcName());
            tv_ps.setText(facility.getPsName());

            tv_completed.setText(facility.getCompleted());
            tv_pending.setText(facility.getPending());
            tv_reverification.setText(facility.getReverification());
            tv_approved.setText(facility.getApproved());
            tv_approval_pending.setText(facility.getPendingForApproval());

            // Without a remark the supervisor can still enter one; otherwise it is only shown
            if (facility.getSupervisor_remark() == null) {
                et_remark.setVisibility(View.VISIBLE);
                btn_submit.setVisibility(View.VISIBLE);
                tv_remark.setVisibility(View.GONE);

            } else {
                // A non-null remark takes this branch even when it is empty, so the form is hidden
                // and the trimmed text, possibly blank, is shown.
                et_remark.setVisibility(View.GONE);
                btn_submit.setVisibility(View.GONE);
                tv_remark.setVisibility(View.VISIBLE);

                tv_remark.setText(facility.getSupervisor_remark().trim());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivity().setTitle(getActivity().getResources().getString(R.string.nav_ps_facilities));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick
    @Override
    public void onClick(View view) {
        // The click binding only wires btn_submit, and the id check still limits submitting to
        // that button.
        if (view.getId() == R.id.btn_submit) {
            if (validateRemark()) {
                if (Utils.isNetworkAvailable(context())) {
                    submitRemark();
                } else {
                    Utils.displayAlert(context());
                }
            }
        }
    }

    /**
     * Returns false and shows error_remark when the remark is empty after trimming, e.g. "   "
     * trims to "" and fails. If that string resource cannot be found, the exception is printed and
     * the method returns true.
     */
    public final boolean validateRemark() {
        try {
            if (TextUtils.isEmpty(et_remark.getText().toString().trim())) {
                showSnackBar(et_remark, getResources().getString(R.string.error_remark));
                return false;
            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    public final void submitRemark() {
        showProgressDialog();

        // Session token saved under "token" in preferences, sent with the remark request.
        String app_token = PreferenceHelper.getStringPreference(getActivity(), "token");

        RestClient restClient = ApiClient.getClient().create(RestClient.class);
        // The remark is trimmed again here, so surrounding spaces never reach the server.
        Call<ResponseBody> call = restClient.postSupervisorFacilityRemark("YOUR_SALT_ID", app_token, userDetail.getPartNo(), et_remark.getText().toString().trim());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        JSONObject jsonResponse = new JSONObject(response.body().string());
                        // Both branches show the server's "message"; when the key is absent,
                        // optString gives "" and the snackbar is blank.
                        if (jsonResponse.getInt("code") == 200) {
                            String msg = jsonResponse.optString("message");
                            showSnackBar(getActivity().getWindow().getDecorView().getRootView(), "" + msg);
                        } else {
                            String msg = jsonResponse.optString("message");
                            showSnackBar(getActivity().getWindow().getDecorView().getRootView(), "" + msg);
                        }
                    } else {
                        // Retrofit gives a null body for non-2xx HTTP statuses, so such responses
                        // end here with a generic message.
                        showSnackBar(getActivity().getWindow().getDecorView().getRootView(), "Problem in connecting the servers. Please try again.");
                    }
                    hideProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    hideProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure the dialog closes and the user sees no message.
                hideProgressDialog();
            }
        });
    }
}

/*
 * Lets the user enter an EPIC number and look up the elector over the network. A click on the
 * fetch view checks connectivity and non-empty input, then searchByEpic builds a request with the
 * upper-cased EPIC number and a hash made with a secure key, shows a progress dialog and enqueues
 * a CallbackWithRetry call. On a hit, the returned Docs list is put in a Bundle under
 * "ElectorDetail", the key ElectorDetailsFragment reads, and handed to the activity with code 29.
 * With zero hits a no-data message appears; a response without a body has its "errorMessage" shown
 * as a toast.
 */
package in.gov.dravevik.garuda.ui.fragment.housesurvey;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.gov.dravevik.garuda.BaseFragment;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.dataRepository.ApiClientForms;
import in.gov.dravevik.garuda.dataRepository.RestClientForms;
import in.gov.dravevik.garuda.model.formsModel.Docs;
import in.gov.dravevik.garuda.model.formsModel.ElectroleSearchUpdate;
import in.gov.dravevik.garuda.model.formsModel.voterDeletion.Response;
import in.gov.dravevik.garuda.ui.OnFragmentInteractionListener;
import in.gov.dravevik.garuda.utility.CallbackWithRetry;
import in.gov.dravevik.garuda.utility.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;

public class HouseSurveyFragment extends BaseFragment {

    public int columnCount = 1;

    @BindView(R.id.edtEpicNo)
    public EditText edtEpicNo;
    @BindView(R.id.tv_fetch_details)
    public TextView tv_fetch_details;
    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;

    /*Communication with Activity*/
    public OnFragmentInteractionListener listener;
    /**
     * Starts empty in onCreateView and is replaced by the response's list on a successful search.
     */
    public List<Docs> docs;
    /**
     * The most recent search response that had at least one result.
     */
    public Response response;


    public HouseSurveyFragment() {
    }

    public static HouseSurveyFragment newInstance(int columnCount) {
        HouseSurveyFragment fragment = new HouseSurveyFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The attaching context must implement the listener; any other context makes attach throw
        // a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }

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
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_house_survey, container, false);
        ButterKnife.bind(this, rootView);
        docs = new ArrayList<>();
        // Hidden each time the view is created, so the message only appears after a search that
        // found nothing.
        tv_no_data.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }


    @Override
    public void onStart() {
        super.onStart();
        getActivity().setTitle(getActivity().getResources().getString(R.string.nav_survey));
    }

    /**
     * The click is wired through the binding class, which passes taps on the fetch view to this
     * method.
     */
    @OnClick({R.id.tv_fetch_details})
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.tv_fetch_details) {

            // Connectivity is checked before the input, so when offline an alert is shown even if
            // the field is empty.
            if (Utils.isNetworkAvailable(context())) {

                // Trimming first means whitespace-only input counts as empty and gets the error
                // and focus, not a search.
                if (!TextUtils.isEmpty(edtEpicNo.getText().toString().trim())) {
                    searchByEpic(1);
                } else {
                    edtEpicNo.setError(context().getString(R.string.please_enter_epic_no));
                    edtEpicNo.requestFocus();
                }

            } else {
                Utils.displayAlert(context());
            }

        }
    }

    /**
     * pgNo is sent as a string under "page_no"; onClick always passes 1.
     */
    public final void searchByEpic(int pgNo) {
        Map<String, Object> params = new HashMap<>();
        // The hash and the "epic_no" value are both made from the same trimmed, upper-cased text,
        // so input " abc123 " sends "ABC123" and hashes "ABC123".
        String passKey = Utils.GetHashNew("" + edtEpicNo.getText().toString().trim().toUpperCase(), getOfficialDetailSecureKey());
        params.put("epic_no", "" + edtEpicNo.getText().toString().trim().toUpperCase());
        params.put("search_type", "epic");
        params.put("passKey", "" + passKey);
        params.put("page_no", "" + pgNo);

        // The dialog is shown before the call is enqueued; onResponse hides it first on every
        // response.
        showProgressDialog();
        Call<ElectroleSearchUpdate> searchCall = ApiClientForms.getElectoralClient().create(RestClientForms.class).searchElectoralOne(params);
        searchCall.enqueue(new CallbackWithRetry<ElectroleSearchUpdate>(searchCall, context()) {
            @Override
            public void onResponse(Call<ElectroleSearchUpdate> call, retrofit2.Response<ElectroleSearchUpdate> response) {
                hideProgressDialog();
                // Navigation needs a body, a non-null inner response and a positive numFound; a
                // body whose response is null only hides the dialog.
                if (response.body() != null) {
                    if (response.body().getResponse() != null) {
                        if (response.body().getResponse().getNumFound() > 0) {
                            Bundle args;
                            args = new Bundle();
                            HouseSurveyFragment.this.response = response.body().getResponse();
                            docs = HouseSurveyFragment.this.response.getDocs();
                            // The list is cast to Serializable to fit into the Bundle, so the list
                            // object the response returns must itself be serializable.
                            args.putSerializable("ElectorDetail", (Serializable) docs);
                            // The listener is null after onDetach, so a response that arrives
                            // after detach is dropped instead of calling the activity.
                            if (listener != null) {
                                listener.onListFragmentInteraction(29, args);
                            }
                        } else {
                            tv_no_data.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    try {
                        // The error body is parsed as JSON and its "errorMessage" shown; a missing
                        // body, invalid JSON or missing key is caught and printed, and no toast
                        // appears.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String message = jsonObject.getString("errorMessage");
                        showCustomToast(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }
}

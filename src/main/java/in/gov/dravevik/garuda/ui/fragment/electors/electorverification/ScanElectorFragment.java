/*
 * Lets the user find an elector by EPIC number, by name, or by scanning a barcode. A typed search
 * or a scanned code is first looked up through ElectorsViewModel, whose LiveData is observed on
 * the view's lifecycle. A hit sends the list to the host listener with isLocal true. A miss opens
 * a dialog that offers a server search through searchElectors, whose parsed results go to the
 * listener with isLocal false. Scanning starts ScannedBarcodeActivity with request code 100, and
 * onActivityResult reads its "DATA" extra. The host must implement OnFragmentInteractionListener:
 * onAttach sets the listener and onDetach clears it.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.electorverification;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.gov.dravevik.garuda.BaseFragment;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.dataRepository.ApiClient;
import in.gov.dravevik.garuda.dataRepository.RestClient;
import in.gov.dravevik.garuda.model.cdacModel.ElectorsList;
import in.gov.dravevik.garuda.model.userModel.UserDetail;
import in.gov.dravevik.garuda.service.ElectorsViewModel;
import in.gov.dravevik.garuda.ui.OnFragmentInteractionListener;
import in.gov.dravevik.garuda.utility.CallbackWithRetry;
import in.gov.dravevik.garuda.utility.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link ScanElectorFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ScanElectorFragment extends BaseFragment {
    // the fragment initialization parameter
    private static final String ARG_COLUMN_COUNT = "column-count";
    @BindView(R.id.iv_search_epic)
    public ImageView ivSearchByEpic;
    @BindView(R.id.etEpic)
    public EditText et_search_epic;
    @BindView(R.id.iv_search_name)
    public ImageView ivSearchByName;
    @BindView(R.id.etName)
    public EditText et_search_name;
    @BindView(R.id.scanID)
    public ImageView ivScan;

    /**
     * Stays 1 unless onCreate finds the argument stored by newInstance.
     */
    public int columnCount = 1;

    /**
     * Set in onAttach and set to null in onDetach, so it holds the host only while the fragment is
     * attached.
     */
    public OnFragmentInteractionListener listener;
    /**
     * Read from BaseFragment each time the view is created.
     */
    public UserDetail loggedUserDetails;

    public ElectorsViewModel electorsViewModel;

    public ScanElectorFragment() {
    }

    /**
     * Stores the count in the fragment's arguments rather than a field, so the value is still
     * there when the framework recreates the fragment.
     */
    public static ScanElectorFragment newInstance(int columnCount) {
        ScanElectorFragment fragment = new ScanElectorFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are null when the fragment was built with the no-argument constructor rather
        // than newInstance, and the default of 1 is kept.
        if (getArguments() != null) {
            columnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_scan_elector, container, false);
        // Must run before any bound view is used, because it also attaches the click listeners
        // that call onClick.
        ButterKnife.bind(this, view);

        loggedUserDetails = getLoggedUserDetails();

        // Scoped to this fragment rather than its activity, so the view model is not shared with
        // other fragments in the same activity.
        electorsViewModel = new ViewModelProvider(ScanElectorFragment.this).get(ElectorsViewModel.class);

        return view;
    }

    /**
     * Searches the server by EPIC number or by name for the given page. Hits go to the listener;
     * no hits, an error body or a parse failure show a snackbar. The dialog is closed on every
     * path.
     */
    public final void searchElectors(int pageNo, final boolean isEpic, final String searchKeyword, final Dialog dialog, final View dialogView) {
        // The request carries four string fields, built by "" + concatenation: epic_no or name,
        // search_type, passKey and page_no. For example, EPIC " abc123 " on page 1 gives epic_no
        // "ABC123", search_type "epic" and page_no "1".
        Map<String, String> map = new HashMap<>();
        String passKeyString = "";
        String search_type = "";
        if (isEpic) {
            // GetHash trims, so the keyword is sent trimmed too (an EPIC upper-cased for both) and
            // passKey is computed over exactly the value sent. Keep the two in step.
            passKeyString = Utils.GetHash("" + searchKeyword.toUpperCase(), getOfficialDetailSecureKey());
            map.put("epic_no", "" + searchKeyword.trim().toUpperCase());
            search_type = "epic";
        } else {
            // A name search keeps the keyword's case, both in the hash and in the name field.
            passKeyString = Utils.GetHash("" + searchKeyword, getOfficialDetailSecureKey());
            map.put("name", "" + searchKeyword.trim());
            search_type = "details";
        }
        map.put("search_type", "" + search_type);
        map.put("passKey", "" + passKeyString);
        map.put("page_no", "" + pageNo);

        // Shown before the call is queued and hidden as the first step of onResponse.
        showProgressDialog();
        Call<ResponseBody> searchCall = ApiClient.getElectoralClient()
                .create(RestClient.class)
                .searchElectoral(map);

        // Only onResponse is overridden here, so a call that gets no response at all is handled
        // inside CallbackWithRetry, which is given the call and the activity.
        searchCall.enqueue(new CallbackWithRetry<ResponseBody>(searchCall, getActivity()) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideProgressDialog();
                try {
                    if (response.body() != null) {
                        // The body must look like {"response":{"docs":[...]}}. A missing key
                        // throws into the catch below, which dismisses the dialog and shows a
                        // message.
                        JSONArray jsonArray = new JSONObject(response.body().string())
                                .getJSONObject("response")
                                .getJSONArray("docs");

                        // Every listed key is read with getString, so one record that lacks a key
                        // throws and jumps to the catch, and no partial list is sent.
                        if (jsonArray.length() > 0) {
                            ArrayList<ElectorsList> mListElector = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                ElectorsList electorsList = new ElectorsList();
                                electorsList.setSTATE_CODE(jsonObject.getString("state"));
                                electorsList.setDISTRICT_CODE(jsonObject.getString("district"));
                                electorsList.setAC_NO(jsonObject.getString("ac_name"));
                                // Both address strings are trimmed parts joined with commas, with
                                // no spaces. For example, ac_name "North ", district "East" and
                                // state "West" give ADDRESS "North,East,West".
                                electorsList.setADDRESS_V1(jsonObject.getString("ac_name_v1").trim() + "," + jsonObject.getString("dist_name_v1").trim());
                                electorsList.setADDRESS(jsonObject.getString("ac_name").trim() + "," + jsonObject.getString("district").trim() + "," + jsonObject.getString("state").trim());
                                electorsList.setEPIC_NO(jsonObject.getString("epic_no"));
                                electorsList.setFM_NAME_EN(jsonObject.getString("name"));
                                electorsList.setFM_NAME_V1(jsonObject.getString("name_v1"));
                                electorsList.setRLN_FM_NM_V1(jsonObject.getString("rln_name_v1"));
                                electorsList.setRLN_FM_NM_EN(jsonObject.getString("rln_name"));
                                electorsList.setSLNO_INPART(jsonObject.getString("slno_inpart"));
                                electorsList.setSECTION_NO(jsonObject.getString("section_no"));
                                electorsList.setPART_NO(jsonObject.getString("part_no"));
                                electorsList.setAGE(jsonObject.getString("age"));
                                electorsList.setGENDER(jsonObject.getString("gender"));
                                mListElector.add(electorsList);
                            }

                            // The dialog is closed before the host is notified. Server results
                            // always use code 23, whether the search was by EPIC or by name, and
                            // an ArrayList can go into the Bundle as Serializable.
                            dialog.dismiss();
                            final Bundle bundle = new Bundle();
                            bundle.putBoolean("isSearchData", true);
                            bundle.putBoolean("isLocal", false);
                            bundle.putSerializable("ElectorsList", mListElector);
                            listener.onListFragmentInteraction(23, bundle);
                        } else {
                            dialog.dismiss();
                            showSnackBar(getActivity().getWindow().getDecorView().getRootView(), getActivity().getResources().getString(R.string.error_no_data));
                        }
                    } else {
                        // A null body is taken as an error response. The error body must be JSON
                        // with an errorMessage field, or the catch shows a generic message.
                        dialog.dismiss();
                        // string() reads the whole error body, which is then parsed for an
                        // errorMessage field.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String errorMessage = jObjError.getString("errorMessage");
                        showSnackBar(getActivity().getWindow().getDecorView().getRootView(), errorMessage);
                    }
                } catch (Exception e) {
                    // This catches JSON errors, I/O errors from reading either body, and any other
                    // exception. Each case closes the dialog the same way.
                    e.printStackTrace();
                    dialog.dismiss();
                    // A reply after the screen was left has no activity to show the message on.
                    if (getActivity() != null) {
                        showSnackBar(getActivity().getWindow().getDecorView().getRootView(), getActivity().getResources().getString(R.string.error_no_data));
                    }
                }
            }
        });
    }


    /**
     * Request code 100 is the value onActivityResult checks for to tell a scan result apart.
     */
    public final void startBarcodeScan() {
        startActivityForResult(new Intent(getActivity(), ScannedBarcodeActivity.class), 100);
    }

    /**
     * Opens a full-width dialog asking whether to search the server for a keyword that the local
     * lookup did not find. "No" only closes it. "Yes" runs searchElectors for page 1 with the same
     * keyword and isEpic flag and passes the dialog in, so searchElectors can close it. With no
     * network, the dialog stays open and a snackbar is shown instead.
     */
    public final void showOtherPartDialog(final String keyword, final boolean isEpic) {
        // custom dialog
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_search_other_part, null);
        dialog.setContentView(dialogView);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copying the window's current attributes first keeps its other settings, and only the
        // width and height change.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tv_message);
        Button btnYes = (Button) dialog.findViewById(R.id.btn_yes);
        Button btnNo = (Button) dialog.findViewById(R.id.btn_no);

        // The keyword is shown in quotes before the resource text, for example "'ABC123' "
        // followed by that string.
        tvMsg.setText("'" + keyword + "' " + getActivity().getResources().getString(R.string.error_no_data_in_part));

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isNetworkAvailable(getActivity())) {
                    searchElectors(1, isEpic, keyword, dialog, dialogView);
                } else {
                    showSnackBar(getActivity().getWindow().getDecorView().getRootView(),
                            getActivity().getResources().getString(R.string.no_internet));
                }
            }
        });
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, or a result with no data, is ignored without a message.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 100) {
                try {
                    // The scanned text is passed as it is, without the trim that typed input gets.
                    String barcodeKey = data.getStringExtra("DATA");
                    // The scanned value is an EPIC number and is looked up as one. The observer
                    // is tied to this fragment's view, so it stops when the screen is left.
                    electorsViewModel.getElectorByEpic(barcodeKey).observe(getViewLifecycleOwner(), new Observer<List<ElectorsList>>() {
                        @Override
                        public void onChanged(@Nullable List<ElectorsList> electorsList) {
                            // onChanged runs for each value the LiveData emits while the view is
                            // active, not only for the first one.
                            if (electorsList.size() > 0) {
                                final Bundle bundle = new Bundle();
                                bundle.putBoolean("isSearchData", true);
                                bundle.putBoolean("isLocal", true);
                                bundle.putSerializable("ElectorsList", (Serializable) electorsList);
                                // Code 13 marks a local hit by EPIC, from either a scan or typed
                                // input.
                                listener.onListFragmentInteraction(13, bundle);
                            } else {
                                showOtherPartDialog(barcodeKey, true);
                            }
                        }
                    });
                    // Returning here skips the scanning-error snackbar below.
                    return;
                } catch (Exception ex) {
                }
            }
            // Reached when the result belongs to another request code, or when starting the lookup
            // threw.
            showSnackBar(getActivity().getWindow().getDecorView().getRootView(), getString(R.string.error_scanning));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface makes attaching fail with a
        // RuntimeException, so listener is non-null while the fragment is attached.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    @OnClick({R.id.iv_search_epic, R.id.iv_search_name, R.id.scanID})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_epic:
                // The input is trimmed before the empty check, so "   " counts as empty and gets
                // the error snackbar.
                if (TextUtils.isEmpty(et_search_epic.getText().toString().trim())) {
                    showSnackBar(getActivity().getWindow().getDecorView().getRootView(), getActivity().getResources().getString(R.string.error_no_epic));
                } else {
                    // Looked up by EPIC number, as the scan path does. Only the local database is
                    // queried here; the server is asked only through the dialog.
                    electorsViewModel.getElectorByEpic(et_search_epic.getText().toString().trim()).observe(getViewLifecycleOwner(), new Observer<List<ElectorsList>>() {
                        @Override
                        public void onChanged(@Nullable List<ElectorsList> electorsList) {
                            if (electorsList.size() > 0) {
                                final Bundle bundle = new Bundle();
                                bundle.putBoolean("isSearchData", true);
                                bundle.putBoolean("isLocal", true);
                                bundle.putSerializable("ElectorsList", (Serializable) electorsList);
                                listener.onListFragmentInteraction(13, bundle);
                            } else {
                                // The field is read again when the lookup returns, so the dialog
                                // shows the field's text at that moment.
                                showOtherPartDialog(et_search_epic.getText().toString().trim(), true);
                            }
                        }
                    });
                }
                break;
            case R.id.iv_search_name:
                if (TextUtils.isEmpty(et_search_name.getText().toString().trim())) {
                    showSnackBar(getActivity().getWindow().getDecorView().getRootView(), getActivity().getResources().getString(R.string.error_no_name));
                } else {
                    // The lookup appends "%" to the keyword, so "Ram" is passed as "Ram%". The
                    // dialog and the server search get the keyword without it.
                    electorsViewModel.getElectorByName(et_search_name.getText().toString().trim() + "%").observe(getViewLifecycleOwner(), new Observer<List<ElectorsList>>() {
                        @Override
                        public void onChanged(@Nullable List<ElectorsList> electorsList) {
                            if (electorsList.size() > 0) {
                                final Bundle bundle = new Bundle();
                                bundle.putBoolean("isSearchData", true);
                                bundle.putBoolean("isLocal", true);
                                bundle.putSerializable("ElectorsList", (Serializable) electorsList);
                                // A local name hit uses code 23, the same code as server results,
                                // while a local EPIC hit uses 13.
                                listener.onListFragmentInteraction(23, bundle);
                            } else {
                                showOtherPartDialog(et_search_name.getText().toString().trim(), false);
                            }
                        }
                    });
                }
                break;
            case R.id.scanID:
                startBarcodeScan();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The activity title is set again on every start, including a return from the scanner
        // activity.
        getActivity().setTitle(getActivity().getResources().getString(R.string.nav_elector_verification));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host activity once the fragment is detached.
        listener = null;
    }
}

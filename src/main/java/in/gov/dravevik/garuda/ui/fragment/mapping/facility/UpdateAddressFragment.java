/*
 * Edits the first polling station in the list passed in the arguments, either its English and
 * regional address or its map position, and hands the whole list back to the target fragment.
 * onCreate reads the list, the state and AC codes and the update type from the arguments.
 * onCreateView fills the fields and picks which views show. It then either parses the stored
 * coordinates or starts a repeating location request when they are missing or unusable. That
 * request, the map's camera-idle listener and the current-location button all write the shared
 * latitude and longitude fields, which the update button copies into the station in location mode.
 * Focusing the regional field, or tapping the dialog's root layout in address mode, sends the
 * English text for transliteration and writes the result into the regional field.
 */
package in.gov.dravevik.garuda.ui.fragment.mapping.facility;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;

import in.gov.dravevik.garuda.BaseActivity;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.dataRepository.ApiClient;
import in.gov.dravevik.garuda.dataRepository.RestClient;
import in.gov.dravevik.garuda.dataRepository.ServerSetting;
import in.gov.dravevik.garuda.dataRepository.serverPackage.FormsMethod;
import in.gov.dravevik.garuda.model.facilitiesModel.PollingStation;
import in.gov.dravevik.garuda.ui.OnFragmentInteractionListener;
import in.gov.dravevik.garuda.utility.CallbackWithRetry;
import in.gov.dravevik.garuda.utility.SingleShotLocationProvider;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateAddressFragment extends DialogFragment implements OnMapReadyCallback {

    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Static, so one counter is shared by every instance and every fetch. fetchTransliteration
     * resets it to 0, and onFailure counts retries against it.
     */
    public static int retryCount = 0;
    /**
     * The position the update button stores in location mode. It is set by parsing the stored
     * coordinates, by either location request and by each camera-idle event, and stays 0.0, 0.0
     * when none of these has run.
     */
    public double latitude, longitude;
    public GoogleMap googleMap;
    //Parameters, to send back for any required updation.
    public ArrayList<PollingStation> pollingStations;
    /**
     * Expected to be "update_address" or "update_location". It must be present in the arguments,
     * since onCreateView and onClick call equals on it. With any other value the layout's default
     * visibilities stay, and update returns the list unchanged.
     */
    public String updateType;

    @BindView(R.id.et_address_english)
    public EditText et_address_english;
    @BindView(R.id.et_address_regional)
    public EditText et_address_regional;
    @BindView(R.id.rlAddressDialogFrag)
    public RelativeLayout rlAddressDialogFrag;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.tv_update)
    public TextView tv_update;
    @BindView(R.id.tv_current_loc)
    public TextView tv_current_loc;
    @BindView(R.id.frameMap)
    public FrameLayout frameMap;
    /**
     * Created by the focus and root-layout handlers just before translitration runs. It is
     * dismissed either in translitration (locale "en_in") or in the fetch callbacks.
     */
    public ProgressDialog progressDialog;
    public int mColumnCount = 1;
    public OnFragmentInteractionListener interactionListener;
    public Location currentLocation;
    public SupportMapFragment mapFragment;
    /**
     * Built by registerCameraIdleListener in onCreateView and attached in onMapReady, which reads
     * this field, so it must exist before the map is ready.
     */
    public GoogleMap.OnCameraIdleListener cameraIdleListener;
    /**
     * Passed to FormsMethod.getLocale to choose the transliteration locale. Bundle.getString
     * replaces the "" defaults with null when a key is absent.
     */
    public String stateCode = "", acCode = "";
    /** Posts the location requests while the stored position is missing; null once a fix arrives. */
    public Handler locationHandler;

    @SuppressWarnings("unused")
    public static UpdateAddressFragment newInstance(int columnCount) {
        UpdateAddressFragment fragment = new UpdateAddressFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
            Bundle bundle = getArguments();
            // Only element 0 of this list is read or changed anywhere here, and this same list
            // object is what the update button puts in the result.
            pollingStations = (ArrayList<PollingStation>) bundle.getSerializable("PS");
            stateCode = bundle.getString("ST_Code");
            acCode = bundle.getString("Ac_Code");
            updateType=bundle.getString("UpdateType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_update_address, container,
                false);
        ButterKnife.bind(this, view);
        // The English field gets the stored address when it is non-empty, the station's English
        // name when the address is "", and "" when the address is null.
        et_address_english.setText(pollingStations.get(0).getPsAddress() != null ? "".equals(pollingStations.get(0).getPsAddress()) ? pollingStations.get(0).getPsNameEn() : pollingStations.get(0).getPsAddress() : "");
        et_address_regional.setText(pollingStations.get(0).getPsAddressV1());
        // && binds tighter than ||, so the stored position counts as missing when: both values are
        // empty, either is null, both are "0" or both are "0.0", or either fails the pattern.
        // String.matches tests the whole string, so "28.61" passes while "-12.5", "12" and
        // "28.61N" all fail and start a fresh location request.
        if (TextUtils.isEmpty(pollingStations.get(0).getLattitude()) && TextUtils.isEmpty(pollingStations.get(0).getLongitude()) || pollingStations.get(0).getLattitude() == null || pollingStations.get(0).getLongitude() == null || (pollingStations.get(0).getLattitude().equals("0") && pollingStations.get(0).getLongitude().equals("0")) || pollingStations.get(0).getLattitude().equals("0.0") && pollingStations.get(0).getLongitude().equals("0.0") || !pollingStations.get(0).getLattitude().matches("^\\d+\\.\\d+") || !pollingStations.get(0).getLongitude().matches("^\\d+\\.\\d+")) {
            ((BaseActivity) getActivity()).showProgressDialog();
            // Request a location fix every 2 seconds until one arrives.
            final Handler handler = locationHandler = new Handler();
            // The first request goes out after 2000 ms, not at once. Each run issues a request and
            // then re-posts itself, so the loop ends when a non-null fix arrives and
            // removeCallbacksAndMessages(null) drops the pending post, or in onDestroyView.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SingleShotLocationProvider.requestSingleUpdate(getActivity(), new SingleShotLocationProvider.LocationCallback() {
                        @Override
                        public void onNewLocationAvailable(SingleShotLocationProvider.GPSCoordinates location) {
                            // isAdded drops a fix that arrives after the fragment has left its
                            // activity, so getActivity() below is not used without a host.
                            if (location != null && isAdded()) {
                                latitude = location.latitude;
                                longitude = location.longitude;
                                // The fix is written into the station at once, so it is kept in
                                // the returned list even in address mode, where update does not
                                // copy latitude and longitude.
                                pollingStations.get(0).setLattitude(String.valueOf(latitude));
                                pollingStations.get(0).setLongitude(String.valueOf(longitude));
                                handler.removeCallbacksAndMessages(null);
                                // Cleared so that onDestroyView neither removes callbacks nor
                                // hides the progress dialog a second time.
                                locationHandler = null;
                                LatLng latLng  = new LatLng(latitude, longitude);
                                if (googleMap!=null) {
                                    // When the map is not ready yet, onMapReady centres later on
                                    // the latitude and longitude set here.
                                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPositionFor(latLng)));
                                }
                                ((BaseActivity) getActivity()).hideProgressDialog();
                            }
                        }
                    });
                    handler.postDelayed(this, 2000);
                }
            }, 2000);

        } else {
            try {
                // The bounds are exclusive, so exactly 90 or 180 fails the check and leaves
                // latitude and longitude at 0.0.
                if (Float.parseFloat(pollingStations.get(0).getLattitude()) > -90 && Float.parseFloat(pollingStations.get(0).getLattitude()) < 90
                        && Float.parseFloat(pollingStations.get(0).getLongitude()) > -180 && Float.parseFloat(pollingStations.get(0).getLongitude()) < 180) {
                    // The pattern check has already passed, so both values are unsigned decimals
                    // and the lower bounds never decide. For example, a stored latitude "95.0"
                    // fails the < 90 test, so the map opens at 0.0, 0.0.
                    latitude = Double.parseDouble(pollingStations.get(0).getLattitude());
                    longitude = Double.parseDouble(pollingStations.get(0).getLongitude());
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        currentLocation = new Location(LocationManager.NETWORK_PROVIDER);
        // The map lives in the dialog's layout as a child fragment. getMapAsync delivers the map
        // later through onMapReady.
        mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map_ps_address);
        mapFragment.getMapAsync(this);
        registerCameraIdleListener();
        //Visisbility will be set according to the update types we are passing as bundle.
        if (updateType.equals("update_address")){
            et_address_english.setVisibility(View.VISIBLE);
            et_address_regional.setVisibility(View.VISIBLE);
            frameMap.setVisibility(View.GONE);
        }else if (updateType.equals("update_location")){
            et_address_english.setVisibility(View.GONE);
            et_address_regional.setVisibility(View.GONE);
            frameMap.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @OnFocusChange({R.id.et_address_regional})
    public void OnFocusChange(View view, boolean hasFocus) {
        // Gaining focus on the regional field transliterates the English text, and empty English
        // text clears the regional field instead. The progress dialog shown here is dismissed by
        // translitration for "en_in", else from fetchTransliteration's callbacks.
        if (view.getId() == R.id.et_address_regional && hasFocus == true) {
            try {
                if (et_address_english.getText().toString().trim().equals("")) {
                    et_address_regional.setText("");
                } else {
                    progressDialog = ProgressDialog.show(getActivity(), "", "Auto Transliteration...");
                    // The try block catches the IOException that translitration declares, which
                    // comes from URLEncoder.encode.
                    translitration(et_address_english.getText().toString().trim(), et_address_regional, FormsMethod.getLocale(getContext().getApplicationContext(), stateCode, acCode));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The map may never have become ready (no Google Play services), as the fix callback
        // above allows for.
        if (googleMap != null)
            googleMap.clear();
        // Closed before a fix: the location requests stop, and so does their progress dialog.
        if (locationHandler != null) {
            locationHandler.removeCallbacksAndMessages(null);
            ((BaseActivity) getActivity()).hideProgressDialog();
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener, otherwise attaching
        // throws and the dialog never shows.
        if (context instanceof OnFragmentInteractionListener) {
            interactionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        interactionListener = null;
    }

    @OnClick({R.id.tv_update, R.id.iv_close, R.id.rlAddressDialogFrag, R.id.tv_current_loc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close: {
                dismiss();
            }
            break;
            case R.id.tv_current_loc:{
                ((BaseActivity) getActivity()).showProgressDialog();
                SingleShotLocationProvider.requestSingleUpdate(getActivity(), new SingleShotLocationProvider.LocationCallback() {
                    @Override
                    public void onNewLocationAvailable(SingleShotLocationProvider.GPSCoordinates location) {
                        if (location != null) {
                            latitude = location.latitude;
                            longitude = location.longitude;
                            pollingStations.get(0).setLattitude( String.valueOf(latitude));
                            pollingStations.get(0).setLongitude(String.valueOf(longitude));
                            LatLng latLng  = new LatLng(latitude, longitude);
                            if (googleMap != null) {
                                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPositionFor(latLng)));
                            }
                            ((BaseActivity) getActivity()).hideProgressDialog();
                        }
                    }
                });
            }
            break;
            // In location mode the current latitude and longitude are copied in, which is the last
            // camera-idle target or fix. In address mode the fields are copied when both pass
            // validation; otherwise the dialog stays open on the error and nothing is sent.
            case R.id.tv_update: {
                if (updateType.equals("update_location")){
                    pollingStations.get(0).setLattitude(String.valueOf(latitude));
                    pollingStations.get(0).setLongitude(String.valueOf(longitude));
                } else if (updateType.equals("update_address")) {
                    if (validateAddressFields()) {
                        pollingStations.get(0).setPsAddress(et_address_english.getText().toString().trim());
                        pollingStations.get(0).setPsAddressV1(et_address_regional.getText().toString().trim());
                    } else {
                        return;
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("PS", pollingStations);
                bundle.putString("updateType", updateType);
                Intent intent = new Intent().putExtras(bundle);
                // The result goes straight to the target fragment's onActivityResult, so the
                // caller must have set a target fragment. Its key is "updateType", not the
                // "UpdateType" argument key.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                dismiss();
            }
            break;
            case R.id.rlAddressDialogFrag: {
                // In address mode, a tap on the root layout repeats the focus handler's
                // transliteration. In location mode the tap does nothing.
                if (updateType.equals("update_address")) {
                    try {
                        if (et_address_english.getText().toString().trim().equals("")) {
                            et_address_regional.setText("");
                        } else {
                            progressDialog = ProgressDialog.show(getActivity(), "", "Auto Transliteration...");
                            translitration(et_address_english.getText().toString().trim(), et_address_regional, FormsMethod.getLocale(getContext().getApplicationContext(), stateCode, acCode));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            break;
        }
    }

    /**
     * Checks the English field first. Only the first empty field gets its error text and focus,
     * and the method returns false so the update button keeps the dialog open.
     */
    public boolean validateAddressFields() {
        try {
            if (TextUtils.isEmpty(et_address_english.getText().toString().trim())) {
                et_address_english.setError(getActivity().getResources().getString(R.string.error_address));
                et_address_english.requestFocus();
                return false;
            }
            if (TextUtils.isEmpty(et_address_regional.getText().toString().trim())) {
                et_address_regional.setError(getActivity().getResources().getString(R.string.error_address_reg));
                et_address_regional.requestFocus();
                return false;
            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMap.setTrafficEnabled(true);
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        this.googleMap = googleMap;
        googleMap.setOnCameraIdleListener(cameraIdleListener);
        LatLng latLng = new LatLng(latitude, longitude);
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPositionFor(latLng)));

    }

    public void registerCameraIdleListener() {
        cameraIdleListener = new CameraIdleListener();
    }

    @NonNull
    public CameraPosition cameraPositionFor(LatLng latLng) {
        return new CameraPosition.Builder()
                .target(latLng)
                .zoom(15.0f)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        /*
         * Get existing layout params for the window
         */
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.dimAmount = 0.2f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        /*
         * Assign window properties to fill the parent
         */
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        getDialog().getWindow().setAttributes(params);
    }

    /**
     * Each time the camera stops, after a pan or an animation, the target becomes the current
     * position. So dragging the map chooses what the update button stores. Only the two fields
     * change, not the station.
     */
    private class CameraIdleListener implements GoogleMap.OnCameraIdleListener {
        @Override
        public void onCameraIdle() {
            LatLng latLng = googleMap.getCameraPosition().target;
            if (latLng != null) {
                latitude = latLng.latitude;
                longitude = latLng.longitude;
            }
        }
    }

    /**
     * For locale "en_in" the English text is copied unchanged and the caller's progress dialog
     * dismissed. Otherwise it is placed in the query URL-encoded.
     */
    public void translitration(String text, EditText etAddressRegional, String locale) throws IOException {

        // Callers already skip blank English text. An empty string returns here without dismissing
        // the progress dialog.
        if (!text.equals("") && !text.equals(null)) {

            if (locale.equals("en_in")) {
                etAddressRegional.setText(text);
                progressDialog.dismiss();
            } else {
                // URLEncoder turns spaces into '+', and the replace turns each one into %20. The
                // locale is appended without encoding.
                String URL = ServerSetting.url("https://transservice.ecinet.in/api/Transliteration/GetSuggestions?itext=" + URLEncoder.encode(text.trim(), "UTF-8").replace("+", "%20") + "&transliteration=NAME&locale=" + locale + "&transRev=false");
                transliterate(URL, etAddressRegional);
            }
        }
    }

    public void transliterate(String URL, EditText etAddressRegional) {
        fetchTransliteration(URL, etAddressRegional);
    }

    public void fetchTransliteration(String URL, EditText etAddressRegional) {
        // Resetting here gives every fetch a fresh budget. The first attempt plus at most 12
        // retries makes 13 calls at most.
        retryCount = 0;
        RestClient apiInterface = ApiClient.getTransliterationClient().create(RestClient.class);
        Call<String> call = apiInterface.transliteration(URL.replaceAll("\\s+", "%20"));
        call.enqueue(new CallbackWithRetry<String>(call, getActivity()) {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String reply = null;
                try {
                    // A null body is read as an error reply. Its "errorMessage" field is shown in
                    // a Snackbar, and nothing is written into the regional field.
                    if (response.body() == null) {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String msg;
                        msg = jObjError.optString("errorMessage");
                        Snackbar.make(UpdateAddressFragment.this.getActivity().getWindow().getDecorView().getRootView(), msg, Snackbar.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                        return;
                    } else {
                        reply = response.body();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    return;
                }
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (reply != null) {
                        // Each ';'-separated piece keeps its text before the first '^', and the
                        // pieces are joined with spaces, then quotes are removed. For example, the
                        // reply "a^b;c^d" in quotes gives the pieces with the quote still
                        // attached, then "a" and "c", then "a c".
                        String[] splitstrings = reply.split("\\;");
                        String converted = "";
                        for (String s : splitstrings) {
                            converted += s.split("\\^")[0] + " ";
                        }
                        if (etAddressRegional != null) {
                            etAddressRegional.setText(converted.trim().replace("\"", ""));
                        }
                    }
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A Retrofit Call can run only once, so each retry enqueues a clone with this same
                // callback. After 12 retries only the progress dialog is dismissed.
                if (retryCount++ < 12) {
                    call.clone().enqueue(this);
                } else {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }
}

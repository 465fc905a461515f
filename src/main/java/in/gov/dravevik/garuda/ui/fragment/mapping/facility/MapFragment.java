/*
 * Shows a map centred on a facility's stored position, lets the user pan or search a place name,
 * and sends the map centre back as the facility's new position. onCreateView reads the facility
 * list from the arguments, seeds latitude and longitude from the first entry and requests the map.
 * onMapReady then registers the camera-idle listener and animates to that point. Each time the
 * camera settles, the listener overwrites latitude and longitude with the map centre, so whatever
 * is centred when the update view is tapped becomes the saved position, reported to the host's
 * OnFragmentInteractionListener.
 */
package in.gov.dravevik.garuda.ui.fragment.mapping.facility;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import in.gov.dravevik.garuda.BaseFragment;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.model.facilitiesModel.OtherFacilityInfo;
import in.gov.dravevik.garuda.ui.OnFragmentInteractionListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MapFragment extends BaseFragment implements OnMapReadyCallback {

    /**
     * Set in onAttach from the host and cleared in onDetach; the update-location click reports its
     * result through it.
     */
    public OnFragmentInteractionListener listener;
    @BindView(R.id.tv_update_loc)
    public TextView tv_update_loc;
    @BindView(R.id.editText)
    public EditText locationSearch;
    public SupportMapFragment mapFragment;

    public GoogleMap googleMap;
    public GoogleMap.OnCameraIdleListener cameraIdleListener;
    /**
     * Used as the activity title in onStart; it stays empty unless the arguments bundle exists,
     * and becomes null if that bundle has no ScreenName.
     */
    public String screenName = "";

    /**
     * Received in the arguments; element 0 gets the new coordinates and the whole list is sent
     * back to the listener.
     */
    public ArrayList<OtherFacilityInfo> facilityInfos;
    /**
     * Starts as the first facility's parsed position, then is replaced by the map centre whenever
     * the camera comes to rest; this pair is what gets saved.
     */
    public double latitude;
    public double longitude;
    /**
     * Read from the index argument and handed back unchanged with the result.
     */
    public int selectedIndex;
    /**
     * Defaults to 1 and is replaced in onCreate by the column-count argument that newInstance
     * stores.
     */
    public int columnCount = 1;

    public MapFragment() {
    }

    public static MapFragment newInstance(int columnCount) {
        MapFragment fragment = new MapFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The callback reads googleMap; onMapReady assigns that field before registering this
     * listener, so the map is there when the callback runs.
     */
    public final void initCameraIdleListener() {
        cameraIdleListener = new GoogleMap.OnCameraIdleListener() {

            @Override
            public void onCameraIdle() {
                // LatLng at the center of the map
                LatLng midLatLng = googleMap.getCameraPosition().target;
                if (midLatLng != null) {
                    latitude = midLatLng.latitude;
                    longitude = midLatLng.longitude;
                }
            }
        };
    }

    /**
     * Zoom 16, bearing 67 degrees and tilt 45 degrees are fixed, so every opening starts from the
     * same oblique close view of the given point.
     */
    @NonNull
    public final CameraPosition buildCameraPosition(LatLng midLatLng) {
        return new CameraPosition.Builder()
                .target(midLatLng)
                .zoom(16.0F)
                .bearing(67.0F)
                .tilt(45.0F)
                .build();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface fails here on attach rather than later,
        // when the update click needs the listener.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        // "OF" must hold at least one facility whose latitude and longitude strings parse as
        // numbers. Otherwise get(0) or parseDouble throws. Only element 0 is used.
        if(bundle != null) {
            screenName = bundle.getString("ScreenName");
            selectedIndex = bundle.getInt("index");
            facilityInfos = (ArrayList<OtherFacilityInfo>) bundle.getSerializable("OF");
            latitude = Double.parseDouble(facilityInfos.get(0).getLatitude());
            longitude = Double.parseDouble(facilityInfos.get(0).getLongitude());
        }

        // The map is a child fragment inside this layout; getMapAsync returns at once and calls
        // onMapReady later, which is why the camera listener is built right after this but only
        // installed there.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        initCameraIdleListener();
        // The touch listener only tints the view; it returns false, so the click handler still
        // runs.
        tv_update_loc.setOnTouchListener(new CustomTouchBtnListener());
        return view;
    }

    @Override
    @OnClick({R.id.tv_update_loc,R.id.searchBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.searchBtn:
                //SearchLocation Work
                String location = locationSearch.getText().toString();
                List<Address> addressList = null;

                if (!location.equals("")) {
                    Geocoder geocoder = new Geocoder(context());
                    try {
                        addressList = geocoder.getFromLocationName(location, 1);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (addressList != null && addressList.size() != 0) {
                        Address address = addressList.get(0);
                        LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
                        // Animating the camera to the found place ends in a camera-idle event, so
                        // that place becomes the position the update view will save.
                        googleMap.addMarker(new MarkerOptions().position(latLng).title(location));
                        googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                    } else {
                        showCustomToast("No location found");
                    }
                } else {
                    showCustomToast("Please enter location to search");
                }
                break;
            case R.id.tv_update_loc :
                // Coordinates are stored as strings via String.valueOf, e.g. 12.5 becomes "12.5",
                // the same string form that onCreateView parses.
                facilityInfos.get(0).setLatitude(String.valueOf(latitude));
                facilityInfos.get(0).setLongitude(String.valueOf(longitude));

                // Two back-stack entries are popped before the listener gets request code 11 and a
                // bundle holding the updated list under OF and the original index.
                FragmentManager fm = getActivity().getSupportFragmentManager();
                fm.popBackStack();
                fm.popBackStack();
                Bundle facilityArg = new Bundle();
                facilityArg.putSerializable("OF",facilityInfos);
                facilityArg.putInt("index",selectedIndex);
                listener.onListFragmentInteraction(11, facilityArg);
                break;
        }
    }

    public class CustomTouchBtnListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only down and up change the tint; every branch returns false, so the view's own
            // click handling still sees the events.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    ((TextView) v).setBackgroundColor(v.getResources().getColor(R.color.colorDarkBlueTap));
                    return false;
                case MotionEvent.ACTION_UP:
                    ((TextView) v).setBackgroundColor(v.getResources().getColor(R.color.colorDarkBlue));
                    return false;
            }
            return false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivity().setTitle(screenName);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        // Registered before the camera moves, so the idle event at the end of this first animation
        // already records the map centre.
        googleMap.setOnCameraIdleListener(cameraIdleListener);

        // Before any camera event this is the first facility's parsed position, or 0,0 if there
        // were no arguments.
        LatLng midLatLng = new LatLng(latitude, longitude);
        this.googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(buildCameraPosition(midLatLng)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            columnCount = getArguments().getInt("column-count");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment keeps no reference to the host after it is detached.
        listener = null;
    }

}

/*
 * Shows the user's part on a map: roads, part boundaries and building outlines are parsed from
 * GeoJSON files in app storage, and each building stored in the view model is drawn as a small
 * square. Building shapes are sorted into linked and unlinked lists by whether their id matches an
 * id the view model reports as linked. OverlayAsyncTask rebuilds these shared lists off the UI
 * thread, then refreshOverlays puts them on a map, and the filter tabs swap which lists are shown.
 * Tapping a building opens CustomMarkerInfoWindow, which leads to the elector search dialog, local
 * lookups and, when those find nothing, a server search. The add-building dialog asks a server for
 * a new building id, stores it and reloads the overlays, so the lists must be refilled before any
 * refresh reads them.
 */
package in.gov.dravevik.garuda.ui.fragment.mapping.buildings;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;

import in.gov.dravevik.garuda.BaseFragment;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.dataRepository.ApiClient;
import in.gov.dravevik.garuda.dataRepository.RestClient;
import in.gov.dravevik.garuda.model.buildingModel.Properties;
import in.gov.dravevik.garuda.model.cdacModel.ElectorsList;
import in.gov.dravevik.garuda.model.userModel.UserDetail;
import in.gov.dravevik.garuda.service.ElectorsViewModel;
import in.gov.dravevik.garuda.ui.OnFragmentInteractionListener;
import in.gov.dravevik.garuda.ui.activity.HomeActivity;
import in.gov.dravevik.garuda.utility.CallbackWithRetry;
import in.gov.dravevik.garuda.utility.PreferenceHelper;
import in.gov.dravevik.garuda.utility.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.api.IMapController;
import org.osmdroid.bonuspack.kml.KmlDocument;
import org.osmdroid.bonuspack.kml.KmlFeature;
import org.osmdroid.bonuspack.kml.KmlLineString;
import org.osmdroid.bonuspack.kml.KmlPlacemark;
import org.osmdroid.bonuspack.kml.KmlPoint;
import org.osmdroid.bonuspack.kml.KmlPolygon;
import org.osmdroid.bonuspack.kml.KmlTrack;
import org.osmdroid.config.Configuration;
import org.osmdroid.mapsforge.MapsForgeTileSource;
import org.osmdroid.tileprovider.MapTileProviderBasic;
import org.osmdroid.tileprovider.tilesource.MapBoxTileSource;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.tileprovider.util.ManifestUtil;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.util.TileSystem;
import org.osmdroid.views.CustomZoomButtonsController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.ScaleBarOverlay;
import org.osmdroid.views.overlay.infowindow.InfoWindow;
import org.osmdroid.views.overlay.infowindow.MarkerInfoWindow;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnFirstLayoutListener so zoomToBoxWhenReady can register the fragment itself and zoom
 * once the map has a real size.
 */
public class BuildingFragment extends BaseFragment implements MapView.OnFirstLayoutListener {
    /**
     * Read in this order by loadGeoJsonOverlays through openFileInput; if one file cannot be read
     * the method returns, so the files after it are not parsed in that load.
     */
    public String [] geoJsonFiles = new String[] {"Roads.geojson","Part_Boundary.geojson","Buildings.geojson"};
    public int [] colorResIds = new int[] {R.color.colorroad,R.color.colorpart_boundary,R.color.colorbuildingboundary};
    public OnFragmentInteractionListener listener;
    public int columnCount = -1;
    public ElectorsViewModel viewModel;
    public Context context;
    public UserDetail loggedUserDetail;
    public Toolbar toolbar;
    public  View toolbarView;
    public MapView mapView;
    public static String mapzenApiKey;
    public IMapController mapController;
    public ImageView filterButton;
    public ImageView myLocationButton;
    public ImageView partLocationButton;
    public MyLocationNewOverlay myLocationOverlay;
    public OnlineTileSourceBase primaryTileSource;
    public OnlineTileSourceBase secondaryTileSource;
    /**
     * Buildings from the view model, each drawn as a square by addBuildingPolygons; replaced on
     * every OverlayAsyncTask run.
     */
    public List<Properties> buildings;
    /**
     * Road lines and part boundary shapes, filled by MyKmlStyler while the GeoJSON files are
     * turned into overlays.
     */
    public List<Polyline> roadOverlays;
    public List<Polygon> partBoundaryOverlays;
    /**
     * Building shapes from the GeoJSON files, split by MyKmlStyler into those whose building_id
     * contains a linked id and the rest.
     */
    public List<Polygon> linkedKmlPolygons;
    public List<Polygon> unlinkedKmlPolygons;
    /**
     * Squares for stored buildings, split by exact id match against the linked ids; all six lists
     * get new empty instances at the start of each doInBackground, so the filter threads and
     * refreshOverlays read whatever the last rebuild produced.
     */
    public List<Polygon> linkedBuildingPolygons;
    public List<Polygon> unlinkedBuildingPolygons;

    /**
     * Box parked by zoomToBoxWhenReady while the map still has zero height; onFirstLayout zooms to
     * it, and the field is not reset afterwards.
     */
    public BoundingBox pendingBoundingBox = null;

    /**
     * Filled by ButterKnife.bind in onCreateView; the three tv_*_building views are the filter
     * tabs in ll_filter, and v1 and v2 are separators shown or hidden with the chosen tab.
     */
    @BindView(R.id.iv_zoom_in)
    public ImageView iv_zoom_in;
    @BindView(R.id.iv_zoom_out)
    public ImageView iv_zoom_out;
    @BindView(R.id.tv_all_building)
    public TextView tv_all_building;
    @BindView(R.id.tv_pending_building)
    public TextView tv_pending_building;
    @BindView(R.id.tv_tagged_building)
    public TextView tv_tagged_building;
    @BindView(R.id.view1)
    public View v1;
    @BindView(R.id.view2)
    public View v2;
    @BindView(R.id.tv_pending_count)
    public TextView tv_pending_count;
    @BindView(R.id.tv_new_count)
    public TextView tv_new_count;
    @BindView(R.id.tv_completed_count)
    public TextView tv_completed_count;
    @BindView(R.id.ll_filter)
    public LinearLayout ll_filter;

    /**
     * Holds the document of the last GeoJSON file parsed, because loadGeoJsonOverlays makes a new
     * one per file; the filter button zooms to its bounding box, so with all three files read that
     * is the box of Buildings.geojson.
     */
    public KmlDocument kmlDocument;


    /**
     * Fragments need a public no-argument constructor for recreation; settings go through
     * newInstance and the arguments bundle instead.
     */
    public BuildingFragment() {
    }

    // Static accessors used by the search listeners and callbacks.
    public static void callShowAddBuildingDialog(BuildingFragment fragment) {
        fragment.showAddBuildingDialog();
    }

    /** Observes liveData until its first value, which goes to observer; used by the search listeners. */
    static <T> void observeOnce(final LiveData<T> liveData, LifecycleOwner owner, final Observer<? super T> observer) {
        // The wrapper removes itself before forwarding, so later emissions of the same LiveData
        // (for example after the table changes) never reach observer again; every click registers
        // a fresh wrapper and gets exactly one result.
        liveData.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T value) {
                liveData.removeObserver(this);
                observer.onChanged(value);
            }
        });
    }

    public static ElectorsViewModel getViewModel(BuildingFragment fragment) {
        return fragment.viewModel;
    }

    /**
     * Called from OverlayAsyncTask.doInBackground, so the GeoJSON parsing it starts runs on the
     * background thread.
     */
    public static void callLoadGeoJsonOverlays(BuildingFragment fragment, List<String> linkedBuildingIds) {
        fragment.loadGeoJsonOverlays(linkedBuildingIds);
    }

    public static void callAddBuildingPolygons(BuildingFragment fragment, List<Properties> buildings, List<String> buildingIds) {
        fragment.addBuildingPolygons(buildings, buildingIds);
    }

    public static void notifyRequestFailure(BuildingFragment fragment, String message) {
        fragment.showToast(message);
    }

    public static OnFragmentInteractionListener getListener(BuildingFragment fragment) {
        return fragment.listener;
    }

    public static void callShowSearchOtherPartDialog(BuildingFragment fragment, String buildingId, String searchKey, boolean epic) {
        fragment.showSearchOtherPartDialog(buildingId, searchKey, epic);
    }

    public static void callSearchElectoral(BuildingFragment fragment, int paginationCount, boolean epic, String searchKey, String buildingId, Dialog dialog, View view) {
        fragment.searchElectoral(paginationCount, epic, searchKey, buildingId, dialog, view);
    }

    public static void callGenerateBuildingId(BuildingFragment fragment, double latitude, double longitude, Dialog dialog, View view) {
        fragment.generateBuildingId(latitude, longitude, dialog, view);
    }

    public static void notifyServerError(BuildingFragment fragment, String error) {
        fragment.showToast(error);
    }

    public static void callShowSearchElectorDialog(BuildingFragment fragment, String buildingId) {
        fragment.showSearchElectorDialog(buildingId);
    }

    /**
     * The column count is stored in the arguments bundle under "column-count" so it survives
     * fragment recreation; onCreate reads it back.
     */
    public static BuildingFragment newInstance(int columnCount) {
        BuildingFragment fragment = new BuildingFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, columnCount keeps its default of -1.
        if (getArguments() != null) {
            columnCount = getArguments().getInt("column-count");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_building, container, false);
        ButterKnife.bind(this, view);

        // The building controls (filter, my location, add building) are inflated separately and
        // attached to the activity's toolbar; onDestroyView removes them again, so each created
        // view adds exactly one copy.
        LayoutInflater toolbarLayoutInflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        toolbarView = toolbarLayoutInflater.inflate(R.layout.layout_building_toolbar, null);
        // Requires the host activity to be HomeActivity; any other host fails this cast.
        toolbar= ((HomeActivity)getActivity()).findViewById(R.id.toolbar);

        Toolbar.LayoutParams params=new Toolbar.LayoutParams(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        toolbar.addView(toolbarView,params);

        filterButton = (ImageView)toolbarView.findViewById(R.id.iv_filter);
        myLocationButton = (ImageView)toolbarView.findViewById(R.id.iv_my_location);
        partLocationButton = (ImageView)toolbarView.findViewById(R.id.iv_part_location);

        // Turns off StrictMode checks for this thread, so the disk work done below on the main
        // thread (osmdroid configuration, tile source setup) raises no StrictMode penalty.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        Context applicationContext = getActivity().getApplicationContext();
        // Loads osmdroid settings from the default shared preferences; the base path, tile cache
        // and user agent set below overwrite the matching loaded values because they come after.
        Configuration.getInstance().load(applicationContext, PreferenceManager.getDefaultSharedPreferences(applicationContext));

        loggedUserDetail = getLoggedUserDetails();

        viewModel = new ViewModelProvider(this).get(ElectorsViewModel.class);

        // Keeps osmdroid files and the tile cache under the app's cache directory, in osmdroid and
        // osmdroid/tiles.
        Configuration.getInstance().setOsmdroidBasePath(new File(getActivity().getCacheDir().getAbsolutePath(), "osmdroid"));
        Configuration.getInstance().setOsmdroidTileCache(new File(getActivity().getCacheDir().getAbsolutePath(), "osmdroid/tiles"));
        // Tile servers receive the package name as the HTTP user agent.
        Configuration.getInstance().setUserAgentValue(getActivity().getPackageName());

        MapsForgeTileSource.createInstance(getActivity().getApplication());
        mapzenApiKey = ManifestUtil.retrieveKey(getActivity(), "MAPZEN_APIKEY");

        mapView = (MapView) view.findViewById(R.id.map);
        // Main-map tile source: zoom 1 to 19, 256-pixel PNG tiles; it is registered with
        // TileSourceFactory below so it can also be looked up by its name.
        primaryTileSource = new MapBoxTileSource("MapBoxSatelliteLabelled",1, 19, 256, ".png");
        ((MapBoxTileSource)primaryTileSource).setAccessToken("YOUR_MAPBOX_ACCESS_TOKEN");
        ((MapBoxTileSource)primaryTileSource).retrieveMapBoxMapId(getActivity());
        TileSourceFactory.addTileSource(primaryTileSource);

        // Second source built the same way under another name; only the add-building dialog map
        // uses it.
        secondaryTileSource = new MapBoxTileSource("MapBoxSatelliteLabelled1",1, 19, 256, ".png");
        ((MapBoxTileSource)secondaryTileSource).setAccessToken("YOUR_MAPBOX_ACCESS_TOKEN");
        ((MapBoxTileSource)secondaryTileSource).retrieveMapBoxMapId(getActivity());
        TileSourceFactory.addTileSource(secondaryTileSource);

        // MAPNIK is a starting source only; the main map is switched to primaryTileSource after
        // setupTileProvider.
        mapView.setTileSource(TileSourceFactory.MAPNIK);
        mapView.setTilesScaledToDpi(true);
        mapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.SHOW_AND_FADEOUT);
        mapView.setMultiTouchControls(true);
        mapView.setMinZoomLevel(1.0);
        mapView.setMaxZoomLevel(21.0);
        mapView.setVerticalMapRepetitionEnabled(false);
        // Limits vertical scrolling to the latitude range the tile system can project, with no
        // horizontal padding; with vertical repetition off, the map does not tile above or below
        // itself.
        mapView.setScrollableAreaLimitLatitude(TileSystem.MaxLatitude, -TileSystem.MaxLatitude, 0);
        // Built-in zoom buttons are hidden; iv_zoom_in and iv_zoom_out in onClick take their
        // place.
        mapView.setBuiltInZoomControls(false);

        // A new MapTileProviderBasic starts with the default tile source, so primaryTileSource has
        // to be set after this call to apply to the provider the map ends up using.
        setupTileProvider(mapView);

        mapView.setTileSource(primaryTileSource);
        // A null color filter draws the tiles in their own colours.
        mapView.getOverlayManager().getTilesOverlay().setColorFilter(null);

        // Location comes from GPS with the network provider added as a second source.
        GpsMyLocationProvider locationProvider = new GpsMyLocationProvider(getActivity());
        locationProvider.addLocationSource(LocationManager.NETWORK_PROVIDER);
        myLocationOverlay = new MyLocationNewOverlay(locationProvider, mapView);

        // The same ic_gps bitmap serves as person icon and as both direction arrows; the resource
        // must be a BitmapDrawable, since the cast below accepts no other drawable type.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(),R.drawable.ic_gps,null);
        Bitmap bitmap = null;
        if (drawable != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }

        myLocationOverlay.setPersonIcon(bitmap);
        myLocationOverlay.setDirectionArrow(bitmap,bitmap);
        myLocationOverlay.setDrawAccuracyEnabled(true);
        myLocationOverlay.enableMyLocation();
        // refreshOverlays clears all overlays and re-adds this one only when asked to, so it stays
        // on the map after the first load, which passes true.
        mapView.getOverlays().add(myLocationOverlay);

        ScaleBarOverlay scaleBar = new ScaleBarOverlay(mapView);
        mapView.getOverlays().add(scaleBar);

        //load/initialize the overlays
        new BuildingFragment.OverlayAsyncTask(true).execute();

        // This controller is shared by the zoom buttons, the my-location button and onResume.
        mapController = mapView.getController();

        // Toggles the filter panel; opening it stops location following so the map is not pulled
        // back to the user, resets the tabs to "all", rebuilds every overlay without the location
        // overlay, and zooms to the GeoJSON bounds.
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ll_filter.isShown()){
                    ll_filter.setVisibility(View.GONE);
                }else{
                    ll_filter.setVisibility(View.VISIBLE);
                    if(myLocationOverlay.isFollowLocationEnabled()){
                        myLocationOverlay.disableFollowLocation();
                    }

                    tv_all_building.setTypeface(null, Typeface.BOLD);
                    tv_tagged_building.setTypeface(null, Typeface.NORMAL);
                    tv_pending_building.setTypeface(null, Typeface.NORMAL);

                    tv_all_building.setTextColor(getResources().getColor(R.color.colorWhite));
                    tv_tagged_building.setTextColor(getResources().getColor(R.color.colorheader));
                    tv_pending_building.setTextColor(getResources().getColor(R.color.colorheader));

                    tv_all_building.setBackground(getResources().getDrawable(R.drawable.round_blue_left));
                    tv_tagged_building.setBackground(null);
                    tv_pending_building.setBackground(null);

                    v1.setVisibility(View.GONE);
                    v2.setVisibility(View.VISIBLE);
                    new BuildingFragment.OverlayAsyncTask(false).execute();
                    // The task just started has not finished, so this is the bounding box from the
                    // previous load; it is null until one GeoJSON file has been parsed.
                    BoundingBox bb = kmlDocument != null ? kmlDocument.mKmlRoot.getBoundingBox() : null;
                    if(bb!=null){
                        zoomToBoxWhenReady(bb);
                    }
                }
            }
        });

        // Opens the dialog in which the user places a new building.
        partLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_filter.setVisibility(View.GONE);
                showAddBuildingDialog();
            }
        });

        // Puts the location overlay back (a refresh with false removes it), turns on following,
        // and centres the map once a location is known.
        myLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_filter.setVisibility(View.GONE);
                mapView.getOverlays().add(myLocationOverlay);
                myLocationOverlay.enableFollowLocation();
                // getMyLocation is read inside the runnable because it can be null before the
                // first location arrives.
                myLocationOverlay.runOnFirstFix(new Runnable() {
                    @Override
                    public void run() {
                        // move to my location on the UI thread
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                GeoPoint myLocation = myLocationOverlay.getMyLocation();
                                mapController.setCenter(myLocation);
                            }
                        });
                    }
                });
            }
        });

        return view;
    }

    @Override
    @OnClick({R.id.iv_zoom_in, R.id.iv_zoom_out, R.id.tv_all_building, R.id.tv_pending_building, R.id.tv_tagged_building})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_zoom_in:
                try {
                    // Keeps the button one level below the maximum: with max 21, at 19.0 the test
                    // 19 < 20 passes and zooms to 20, at 20.0 it fails, so the button stops at 20
                    // while pinch zoom can still go further.
                    if(mapView.getZoomLevelDouble() < mapView.getMaxZoomLevel() - 1){
                        mapController.zoomIn();
                    }
                    Log.i("zoom", String.valueOf(mapView.getZoomLevel()));
                }catch (Exception e){
                    e.printStackTrace();
                    Log.i("error", e.getMessage());
                }
                break;
            case R.id.iv_zoom_out:
                try {
                    // Mirror rule at the low end: with min 1 the button stops at level 2 (2 > 2 is
                    // false).
                    if(mapView.getZoomLevelDouble() > mapView.getMinZoomLevel() + 1){
                        mapView.getController().zoomOut();
                    }
                    Log.i("zoom", String.valueOf(mapView.getZoomLevel()));
                }catch (Exception e){
                    e.printStackTrace();
                    Log.i("error", e.getMessage());
                }
                break;
            // "All" tab: marks itself selected, then on a new thread removes all four building
            // lists and re-adds all of them.
            case R.id.tv_all_building:
                tv_all_building.setTypeface(null, Typeface.BOLD);
                tv_tagged_building.setTypeface(null, Typeface.NORMAL);
                tv_pending_building.setTypeface(null, Typeface.NORMAL);
                tv_all_building.setTextColor(getResources().getColor(R.color.colorWhite));
                tv_tagged_building.setTextColor(getResources().getColor(R.color.colorheader));
                tv_pending_building.setTextColor(getResources().getColor(R.color.colorheader));
                tv_all_building.setBackground(getResources().getDrawable(R.drawable.round_blue_left));
                tv_tagged_building.setBackground(null);
                tv_pending_building.setBackground(null);
                v1.setVisibility(View.GONE);
                v2.setVisibility(View.VISIBLE);

                showProgressDialog();
                Thread thread = new Thread(){
                    @Override
                    public void run() {
                        // Removing first keeps each polygon on the map once however often tabs are
                        // switched; road and boundary overlays are untouched and stay below the
                        // buildings.
                        for(Polygon overlay: linkedKmlPolygons){
                            mapView.getOverlays().remove(overlay);
                        }
                        for(Polygon overlay: linkedBuildingPolygons){
                            mapView.getOverlays().remove(overlay);
                        }
                        for(Polygon overlay: unlinkedKmlPolygons){
                            mapView.getOverlays().remove(overlay);
                        }
                        for(Polygon overlay: unlinkedBuildingPolygons){
                            mapView.getOverlays().remove(overlay);
                        }

                        // Overlays added later are drawn later, so unlinked squares end up on top
                        // of everything in this order.
                        mapView.getOverlays().addAll(linkedKmlPolygons);
                        mapView.getOverlays().addAll(linkedBuildingPolygons);
                        mapView.getOverlays().addAll(unlinkedKmlPolygons);
                        mapView.getOverlays().addAll(unlinkedBuildingPolygons);
                        mapView.postInvalidate();

                        hideProgressDialog();
                    }
                };
                thread.start();

                break;
            // "Pending" tab: after the same removal, only the unlinked KML shapes and squares are
            // put back.
            case R.id.tv_pending_building:
                tv_all_building.setTypeface(null, Typeface.NORMAL);
                tv_tagged_building.setTypeface(null, Typeface.NORMAL);
                tv_pending_building.setTypeface(null, Typeface.BOLD);
                tv_all_building.setTextColor(getResources().getColor(R.color.colorheader));
                tv_tagged_building.setTextColor(getResources().getColor(R.color.colorheader));
                tv_pending_building.setTextColor(getResources().getColor(R.color.colorWhite));
                tv_all_building.setBackground(null);
                tv_tagged_building.setBackground(null);
                tv_pending_building.setBackground(getResources().getDrawable(R.drawable.round_blue_right));
                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.GONE);

                showProgressDialog();
                thread = new Thread(){
                    @Override
                    public void run() {
                        for(Polygon overlay: linkedKmlPolygons){
                            mapView.getOverlays().remove(overlay);
                        }
                        for(Polygon overlay: linkedBuildingPolygons){
                            mapView.getOverlays().remove(overlay);
                        }
                        for(Polygon overlay: unlinkedKmlPolygons){
                            mapView.getOverlays().remove(overlay);
                        }
                        for(Polygon overlay: unlinkedBuildingPolygons){
                            mapView.getOverlays().remove(overlay);
                        }

                        mapView.getOverlays().addAll(unlinkedKmlPolygons);
                        mapView.getOverlays().addAll(unlinkedBuildingPolygons);
                        mapView.postInvalidate();

                        hideProgressDialog();
                    }
                };
                thread.start();
                break;
            // "Tagged" tab: only the linked KML shapes and squares are put back; this tab gets a
            // solid background colour instead of a rounded drawable.
            case R.id.tv_tagged_building:
                tv_all_building.setTypeface(null, Typeface.NORMAL);
                tv_tagged_building.setTypeface(null, Typeface.BOLD);
                tv_pending_building.setTypeface(null, Typeface.NORMAL);
                tv_all_building.setTextColor(getResources().getColor(R.color.colorheader));
                tv_tagged_building.setTextColor(getResources().getColor(R.color.colorWhite));
                tv_pending_building.setTextColor(getResources().getColor(R.color.colorheader));
                tv_all_building.setBackground(null);
                tv_tagged_building.setBackgroundColor(getResources().getColor(R.color.colorheader));
                tv_pending_building.setBackground(null);
                v1.setVisibility(View.GONE);
                v2.setVisibility(View.GONE);

                showProgressDialog();
                thread = new Thread(){
                    @Override
                    public void run() {
                        for(Polygon overlay: linkedKmlPolygons){
                            mapView.getOverlays().remove(overlay);
                        }
                        for(Polygon overlay: linkedBuildingPolygons){
                            mapView.getOverlays().remove(overlay);
                        }
                        for(Polygon overlay: unlinkedKmlPolygons){
                            mapView.getOverlays().remove(overlay);
                        }
                        for(Polygon overlay: unlinkedBuildingPolygons){
                            mapView.getOverlays().remove(overlay);
                        }

                        mapView.getOverlays().addAll(linkedKmlPolygons);
                        mapView.getOverlays().addAll(linkedBuildingPolygons);
                        mapView.postInvalidate();

                        hideProgressDialog();
                    }
                };
                thread.start();
                break;
        }
    }

    /**
     * Keeps the context for CustomMarkerInfoWindow's resource lookups and requires the host to
     * implement OnFragmentInteractionListener, throwing otherwise; that listener receives every
     * navigation bundle this fragment sends.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach the listener is null; the info window and search callbacks use it without a
        // check.
        listener = null;
        Utils.freeMemory();
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivity().setTitle(getActivity().getResources().getString(R.string.nav_building));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the toolbar.addView done in onCreateView so the controls do not pile up when the
        // view is recreated.
        toolbar.removeView(toolbarView);
    }

    /**
     * Opens a full-width dialog with its own map; the user pans until the building sits at the map
     * centre, and Add sends that centre to generateBuildingId.
     */
    public final void showAddBuildingDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_add_new_building, null);
        dialog.setContentView(view);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        dialog.show();

        MapView userMapView = (MapView) dialog.findViewById(R.id.map_add_building);
        Button b_add = (Button) dialog.findViewById(R.id.btn_add);
        Button b_cancel = (Button) dialog.findViewById(R.id.btn_cancel);

        try {
            // Looks up the "Mapnik" source by name and falls back to the constant when the name is
            // not registered (getTileSource throws IllegalArgumentException for unknown names);
            // the source is replaced by secondaryTileSource further down.
            userMapView.setTileSource(TileSourceFactory.getTileSource("Mapnik"));
        } catch (IllegalArgumentException e) {
            userMapView.setTileSource(TileSourceFactory.MAPNIK);
        }

        userMapView.setTilesScaledToDpi(true);
        userMapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.SHOW_AND_FADEOUT);
        userMapView.setMultiTouchControls(true);
        userMapView.setMinZoomLevel(1.0);
        userMapView.setMaxZoomLevel(21.0);
        userMapView.setVerticalMapRepetitionEnabled(false);
        userMapView.setScrollableAreaLimitLatitude(TileSystem.MaxLatitude, -TileSystem.MaxLatitude, 0);

        IMapController mapController = userMapView.getController();
        // Starts at zoom 18, centred on the last known location when there is one, otherwise at
        // the map's default centre.
        mapController.setZoom(18.0);

        userMapView.setBuiltInZoomControls(false);

        GeoPoint currentLocation = myLocationOverlay.getMyLocation();
        if (currentLocation != null) {
            mapController.setCenter(currentLocation);
        }

        // Puts the same overlay objects used by the main map on this map too, without the location
        // overlay.
        refreshOverlays(userMapView,false);

        setupTileProvider(userMapView);

        // Set after setupTileProvider for the same reason as on the main map: the replaced
        // provider would otherwise keep its default source.
        userMapView.setTileSource(secondaryTileSource);
        userMapView.getOverlayManager().getTilesOverlay().setColorFilter(null);

        b_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Cancel also stops location following on the main map's overlay.
                myLocationOverlay.disableFollowLocation();
            }
        });

        b_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The projection's current centre is the point under the middle of the dialog map,
                // e.g. a view centred on 12.97, 77.59 sends those two values.
                GeoPoint center = userMapView.getProjection().getCurrentCenter();
                double latitude = center.getLatitude();
                double longitude = center.getLongitude();
                // view is the dialog's layout view, used below as the anchor for snackbars while
                // the dialog is still open.
                generateBuildingId(latitude,longitude,dialog,view);

            }
        });
    }

    /**
     * Asks the building-id server for an id at the given position for the logged-in user's state,
     * assembly constituency, part and user id; the request is asynchronous and its result is
     * handled in the callback.
     */
    public final void generateBuildingId(double latitude, double longitude, Dialog dialog, View view) {

        try {
            showProgressDialog();

            JSONObject closeOutput = new JSONObject();
            // JSONObject.put rejects NaN or infinite coordinates with JSONException, in which case
            // no request is sent.
            closeOutput.put("latitude",latitude);
            closeOutput.put("longitude",longitude);
            closeOutput.put("state",loggedUserDetail.getStCode());
            closeOutput.put("assembly_constituency",loggedUserDetail.getAcNo());
            // The part is sent as a number, so getPartNo must parse as an integer: "12" becomes
            // 12, while a non-numeric value throws NumberFormatException, which the JSONException
            // catch does not handle.
            closeOutput.put("part",Integer.parseInt(loggedUserDetail.getPartNo()));
            closeOutput.put("blo_id",loggedUserDetail.getUserId());

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), closeOutput.toString());
            Call<ResponseBody> generateBuildingidCall = ApiClient.getZipprClient().create(RestClient.class).getBuildingId("YOUR_BUILDING_API_KEY",body);

            // Retrofit on Android runs these callbacks on the main thread, so they can touch views
            // directly.
            generateBuildingidCall.enqueue(new Callback<ResponseBody>() {

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    hideProgressDialog();
                    notifyRequestFailure(BuildingFragment.this, "BuildingFragment -" + t.getMessage());
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        hideProgressDialog();
                        Snackbar snackbar;
                        // A null body (non-success status) only shows a connection message, and
                        // the dialog stays open for another try.
                        if (response.body() != null) {

                            JSONObject responseObject = new JSONObject(response.body().string());
                            // With "ok" true the id is read from response.building_id; with "ok"
                            // false the text of error.reason is shown on the dialog; a missing
                            // "ok" key throws and ends in the catch below.
                            if(responseObject.getBoolean("ok")){

                                JSONObject responseData = responseObject.getJSONObject("response");
                                String buildingId = responseData.optString("building_id");

                                Properties building = new Properties();
                                List<Properties> buildingsList = new ArrayList<>();
                                building.setBuilding_id(buildingId);
                                building.setLatitude(latitude);
                                building.setLongitude(longitude);

                                // The new building is stored locally first, so the rebuild started
                                // below also finds it in getAllBuildingsList.
                                viewModel.insertBuilding(building);

                                buildingsList.add(building);
                                List<String> strings = new ArrayList<>();
                                // An empty id list puts the new square into
                                // unlinkedBuildingPolygons, so it shows straight away even before
                                // the rebuild replaces the lists.
                                callAddBuildingPolygons(BuildingFragment.this, buildingsList, strings);

                                dialog.dismiss();
                                mapView.getController().animateTo(new GeoPoint(latitude,longitude));

                                // Reloads every overlay without the location overlay, which the
                                // my-location button can add back.
                                new BuildingFragment.OverlayAsyncTask(false).execute();

                                showSnackBar(getActivity().getWindow().getDecorView().getRootView(), ""+getActivity().getString(R.string.text_generate_building_id_success));

                            }else{
                                JSONObject errorResult = responseObject.getJSONObject("error");
                                String reason = errorResult.optString("reason");
                                snackbar = Snackbar.make(view, reason, Snackbar.LENGTH_LONG);
                                snackbar.show();
                            }
                        } else {
                            snackbar = Snackbar.make(view, "Problem in connecting the servers. Please try again.", Snackbar.LENGTH_LONG);
                            snackbar.show();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        hideProgressDialog();
                        dialog.dismiss();
                        notifyRequestFailure(BuildingFragment.this, "BuildingFragment -" + ex.getMessage());
                    }
                }

            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once the map has been laid out after zoomToBoxWhenReady parked a box; the zoom is not
     * animated.
     */
    @Override
    public void onFirstLayout(View v, int left, int top, int right, int bottom) {
        if (pendingBoundingBox != null) {
            mapView.zoomToBoundingBox(pendingBoundingBox,false);
        }
    }

    /**
     * Styling callbacks that KmlFeature.buildOverlay calls for each parsed feature: line strings
     * become roads, polygons with a building_id in their extended data become buildings, other
     * polygons become part boundaries; points, plain features and tracks keep their parsed style.
     */
    public class MyKmlStyler implements KmlFeature.Styler{
        public List<String> linkedBuildingIds;

        public MyKmlStyler(List<String> linkedBuildingIds) {
            this.linkedBuildingIds = linkedBuildingIds;
        }

        @Override public void onPoint(Marker marker, KmlPlacemark kmlPlacemark, KmlPoint kmlPoint) { }
        @Override public void onFeature(Overlay overlay, KmlFeature kmlFeature) { }
        @Override
        public void onLineString(Polyline polyline, KmlPlacemark kmlPlacemark, KmlLineString kmlLineString) {
            // Width grows with point count but never below 4: 300 points give 1.5 so 4 is used,
            // 1000 points give 5.
            polyline.setWidth(Math.max(kmlLineString.mCoordinates.size()/200f, 4f));
            polyline.setColor(getResources().getColor(R.color.colorroad));
            roadOverlays.add(polyline);
        }
        @Override
        public void onPolygon(Polygon polygon, KmlPlacemark kmlPlacemark, KmlPolygon kmlPolygon) {
            // Only polygons carrying a building_id property are treated as buildings.
            if(kmlPlacemark.mExtendedData.containsKey("building_id")){
                String buildingId = kmlPlacemark.mExtendedData.get("building_id");
                boolean linked = false;
                // A polygon counts as linked when its building_id contains one of the linked ids,
                // e.g. id "X12" with linked ids ["X12"]; linked shapes get the fill colour.
                for(String building: linkedBuildingIds){
                    if(buildingId.contains(building)){
                        linked = true;
                        polygon.getFillPaint().setColor(getResources().getColor(R.color.colorbuildingfill));
                        linkedKmlPolygons.add(polygon);
                    }
                }
                if(!linked){
                    unlinkedKmlPolygons.add(polygon);
                }

                // The title carries the building id; CustomMarkerInfoWindow reads it back to know
                // which building was tapped.
                polygon.setTitle(buildingId);
                // Same width rule as roads with a floor of 2: 1000 points give 5, 100 give 2.
                polygon.setStrokeWidth(Math.max(kmlPolygon.mCoordinates.size()/200f, 2f));
                polygon.setStrokeColor(getResources().getColor(R.color.colorbuildingboundary));

                // The info window is created on each tap and placed where the tap happened; other
                // open windows on the map are closed before it opens, so at most one is shown.
                polygon.setOnClickListener(new Polygon.OnClickListener() {
                    @Override
                    public boolean onClick(Polygon polygon, MapView mapView, GeoPoint eventPos) {

                        Utils.freeMemory();

                        polygon.setInfoWindow(new CustomMarkerInfoWindow(BuildingFragment.this.mapView));
                        polygon.setInfoWindowLocation(eventPos);
                        InfoWindow.closeAllInfoWindowsOn(mapView);
                        polygon.showInfoWindow();
                        InfoWindow.getOpenedInfoWindowsOn(BuildingFragment.this.mapView);

                        return true;
                    }
                });
            }else{
                // Polygons without building_id are part boundaries, drawn with a fixed width of 4.
                polygon.setStrokeWidth(4f);
                polygon.setStrokeColor(getResources().getColor(R.color.colorpart_boundary));
                partBoundaryOverlays.add(polygon);
            }
        }
        @Override public void onTrack(Polyline polyline, KmlPlacemark kmlPlacemark, KmlTrack kmlTrack) { }

    }

    /**
     * A map with zero height is not laid out yet and cannot fit a box, so the box is parked and
     * applied in onFirstLayout.
     */
    public void zoomToBoxWhenReady(BoundingBox bb){
        if (mapView.getScreenRect(null).height() == 0){
            // map is not laid out yet: need to park the BoundingBox and wait for first layout
            pendingBoundingBox = bb;
            mapView.addOnFirstLayoutListener(this);
        } else {
            mapView.zoomToBoundingBox(bb,false); // has non-null height: we can zoom
        }
    }

    /**
     * Saves zoom and centre as floats, which keep about seven significant digits (a latitude near
     * 12.97 is stored to within about a millionth of a degree); onResume reads them back.
     */
    public void saveMapState(){
        PreferenceHelper.setFloatPreference(getActivity(),"zoom_level",(float)mapView.getZoomLevelDouble());
        GeoPoint centerPoint = (GeoPoint)mapView.getMapCenter();
        PreferenceHelper.setFloatPreference(getActivity(),"map_lat",(float)centerPoint.getLatitude());
        PreferenceHelper.setFloatPreference(getActivity(),"map_lng",(float)centerPoint.getLongitude());
    }

    /**
     * Replaces the tile provider only when it is not already a MapTileProviderBasic, so repeated
     * calls keep the provider in place; callers set their tile source after this.
     */
    public void setupTileProvider(MapView mapView){
        if( ! (mapView.getTileProvider() instanceof MapTileProviderBasic)){
            mapView.setTileProvider(new MapTileProviderBasic(getActivity()));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Map and location updates are paused and the view state is saved before the fragment
        // leaves the screen; onResume undoes each step.
        mapView.onPause();
        saveMapState();
        myLocationOverlay.disableMyLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        myLocationOverlay.enableMyLocation();
        float lat = PreferenceHelper.getFloatPreference(getActivity(),"map_lat");
        float lng = PreferenceHelper.getFloatPreference(getActivity(),"map_lng");
        // A saved centre of exactly 0, 0 is treated as no saved state: the map follows the device
        // at zoom 18 and centres on the location if one is already known.
        if(lat == 0 && lng == 0){
            myLocationOverlay.enableFollowLocation();
            mapController.setZoom(18.0);
            GeoPoint myLocation = myLocationOverlay.getMyLocation();
            if (myLocation != null) {
                mapController.setCenter(myLocation);
            }
        } else {
            // Otherwise the saved zoom and centre from saveMapState are restored.
            mapController.setZoom(PreferenceHelper.getFloatPreference(getActivity(),"zoom_level"));
            mapController.setCenter(new GeoPoint(lat,lng));
        }
    }

    /**
     * Rebuilds a map's overlays from the shared lists; clear removes every overlay first, so
     * anything not listed here, such as the scale bar added in onCreateView, does not come back.
     */
    public void refreshOverlays(MapView mapView, boolean locationOverlay) {
        if (mapView != null){
            showProgressDialog();
            mapView.getOverlays().clear();
            InfoWindow.closeAllInfoWindowsOn(mapView);
            if(locationOverlay){
                mapView.getOverlays().add(myLocationOverlay);
            }
            // Order sets drawing order: roads and boundaries at the bottom, then linked shapes,
            // then unlinked shapes on top.
            mapView.getOverlays().addAll(roadOverlays);
            mapView.getOverlays().addAll(partBoundaryOverlays);
            mapView.getOverlays().addAll(linkedKmlPolygons);
            mapView.getOverlays().addAll(linkedBuildingPolygons);
            mapView.getOverlays().addAll(unlinkedKmlPolygons);
            mapView.getOverlays().addAll(unlinkedBuildingPolygons);
            mapView.invalidate();
        }
        // The progress dialog is hidden even when mapView is null and nothing was shown.
        hideProgressDialog();
    }

    /**
     * Rebuilds all overlay lists in the background and then applies them with refreshOverlays on
     * the UI thread; the flag says whether the location overlay is kept.
     */
    public class OverlayAsyncTask extends AsyncTask<Void, Void, Void> {
        public boolean includeLocationOverlay;

        public OverlayAsyncTask(boolean includeLocationOverlay) {
            this.includeLocationOverlay = includeLocationOverlay;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showProgressDialog();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // New lists rather than cleared ones; the overlays already on the map stay until
            // onPostExecute calls refreshOverlays.
            roadOverlays = new ArrayList<Polyline>();
            partBoundaryOverlays = new ArrayList<Polygon>();
            linkedKmlPolygons = new ArrayList<Polygon>();
            unlinkedKmlPolygons = new ArrayList<Polygon>();
            linkedBuildingPolygons = new ArrayList<Polygon>();
            unlinkedBuildingPolygons = new ArrayList<Polygon>();

            buildings = viewModel.getAllBuildingsList();

            // Removes duplicates while keeping first-seen order, e.g. [A, B, A] becomes [A, B].
            List<String> linkedBuildingIds = new ArrayList<>();
            List<String> linkedBuildingIds_temp = viewModel.getLinkedBuildingId(false);
            if(linkedBuildingIds_temp.size()>0){
                for( String linkedBuildingId: linkedBuildingIds_temp){
                    if(!linkedBuildingIds.contains(linkedBuildingId)){
                        linkedBuildingIds.add(linkedBuildingId);
                    }
                }
            }

            //load the files from internal storage of the device
            callLoadGeoJsonOverlays(BuildingFragment.this, linkedBuildingIds);
            // Squares are built after the GeoJSON shapes, so all lists are full when onPostExecute
            // runs.
            callAddBuildingPolygons(BuildingFragment.this, buildings, linkedBuildingIds);

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            refreshOverlays(mapView, includeLocationOverlay);
        }
    }

    /**
     * Draws each stored building as a square of about 10 by 10 metres around its position and
     * files it as linked when its id is exactly in buildingIds.
     */
    public final void addBuildingPolygons(List<Properties> buildings, List<String> buildingIds) {
        Utils.freeMemory();
        for(int i=0; i<buildings.size(); i++){
            ArrayList<GeoPoint> geoPoints = new ArrayList<>();
            // pointsAsRect returns the corners of a rectangle of the given metre sizes around the
            // centre; the loop copies them as GeoPoints.
            List<IGeoPoint> buildingRect = Polygon.pointsAsRect(new GeoPoint((double)buildings.get(i).getLatitude(), (double) buildings.get(i).getLongitude()), 10.0, 10.0);

            for (int iGeoPoint = 0; iGeoPoint<buildingRect.size(); iGeoPoint++){
                GeoPoint geoPoint = new GeoPoint(buildingRect.get(iGeoPoint).getLatitude(), buildingRect.get(iGeoPoint).getLongitude());
                geoPoints.add(geoPoint);
            }
            // The first corner is appended again so the ring closes where it started.
            GeoPoint tempGeopoint = geoPoints.get(0);
            geoPoints.add(new GeoPoint(tempGeopoint.getLatitude(),tempGeopoint.getLongitude()));

            Polygon buildingRectangle = new Polygon();
            geoPoints.add(geoPoints.get(0));
            buildingRectangle.setPoints(geoPoints);

            buildingRectangle.setStrokeColor(getResources().getColor(R.color.colorOrange));
            buildingRectangle.setStrokeWidth(2.0f);
            buildingRectangle.setTitle(buildings.get(i).getBuilding_id());

            // Unlike the GeoJSON shapes, these squares get their info window when built; a tap
            // only closes other windows and opens this one.
            buildingRectangle.setInfoWindow(new CustomMarkerInfoWindow(mapView));

            // Exact match: with buildingIds ["B7"] the building "B7" is filled and linked; with an
            // empty list every square is unlinked.
            if(buildingIds.size()>0 && buildingIds.contains(buildings.get(i).getBuilding_id())){
                buildingRectangle.getFillPaint().setColor(getResources().getColor(R.color.colorbuildingfill));
                linkedBuildingPolygons.add(buildingRectangle);
            }else{
                unlinkedBuildingPolygons.add(buildingRectangle);
            }

            buildingRectangle.setOnClickListener(new Polygon.OnClickListener() {
                @Override
                public boolean onClick(Polygon polygon, MapView mapView, GeoPoint eventPos) {

                    InfoWindow.closeAllInfoWindowsOn(mapView);
                    polygon.showInfoWindow();
                    InfoWindow.getOpenedInfoWindowsOn(BuildingFragment.this.mapView);

                    return true;
                }
            });
        }
    }

    //load the geoJson files (cadastral map files) from internal storage of the phone.
    public final void loadGeoJsonOverlays(List<String> linkedBuildingIds) {
        // Holds the text of the file being read; each file is read fully, decoded as UTF-8 and
        // parsed before the next one.
        String geoJsonFile;
        for(int i=0; i<geoJsonFiles.length; i++){
            try {
                Utils.freeMemory();

                FileInputStream geoJSONFileToRead = getActivity().openFileInput(geoJsonFiles[i]);

                // available() is taken as the file size, so the whole file is read into one buffer
                // in a single read call.
                int size = geoJSONFileToRead.available();
                byte[] buffer = new byte[size];
                geoJSONFileToRead.read(buffer);
                geoJSONFileToRead.close();

                geoJsonFile = new String(buffer, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                // A file that is missing or unreadable ends the whole method, so the files after
                // it are not parsed in this load.
                return;
            }

            // A new document per file leaves kmlDocument holding the last file parsed.
            kmlDocument = new KmlDocument();
            kmlDocument.parseGeoJSON(geoJsonFile);
            MyKmlStyler kmlStyler = new MyKmlStyler(linkedBuildingIds);
            // The overlay buildOverlay returns is not kept; the styler has already sorted the
            // parsed shapes into the shared lists, which is how they reach the map.
            kmlDocument.mKmlRoot.buildOverlay(mapView, null, kmlStyler, kmlDocument);
        }
    }

    /**
     * Info window for building shapes and squares: shows the building id and two elector counts,
     * with buttons to view the building, search electors for it, or close.
     */
    public class CustomMarkerInfoWindow extends MarkerInfoWindow {
        public int partElectorCount = 0;
        public int otherPartElectorCount = 0;

        public CustomMarkerInfoWindow(MapView mapView) {
            super(R.layout.layout_custom_infowindow, mapView);
        }

        @Override
        public void onOpen(Object item) {
            close();

            Polygon polygon = ((Polygon)item);
            // The title was set to the building id when the polygon was built.
            final String buildingId = polygon.getTitle();

            TextView tv_building_id = (TextView)mView.findViewById(R.id.tv_building_id);
            tv_building_id.setText(context.getResources().getString(R.string.text_building_id)+" "+buildingId);

            final TextView tv_total_electors = (TextView)mView.findViewById(R.id.tv_total_electors);
            final TextView tv_not_belong_to_part = (TextView)mView.findViewById(R.id.tv_not_belong_to_part);

            // Both counts are read from the view model off the UI thread into the window's fields,
            // and written into the text views in onPostExecute on the UI thread.
            new AsyncTask<Void, Void, Void>(){
                @Override
                protected Void doInBackground(Void... voids) {

                    partElectorCount = viewModel.getPartBuildingLinkedElectorsCount(buildingId, false);
                    // The second count is also given the user's part number.
                    otherPartElectorCount = viewModel.getOtherPartBuildingLinkedElectorsCount(buildingId,loggedUserDetail.getPartNo(),false);

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                    tv_total_electors.setText(getActivity().getResources().getString(R.string.text_marker_total_electors)+" "+partElectorCount);
                    tv_not_belong_to_part.setText(getActivity().getResources().getString(R.string.text_not_belong_topart)+" "+otherPartElectorCount);
                }
            }.execute();

            TextView tv_view = (TextView)mView.findViewById(R.id.tv_view);
            TextView tv_yes = (TextView)mView.findViewById(R.id.tv_yes);
            TextView tv_no = (TextView)mView.findViewById(R.id.tv_no);

            tv_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    polygon.closeInfoWindow();
                    Bundle bundle = new Bundle();
                    bundle.putString("Message", "");
                    bundle.putString("BuildingDetail", buildingId);
                    // Sends the building id with "Message" empty to the host listener with code
                    // 15.
                    listener.onListFragmentInteraction(15, bundle);

                }
            });

            tv_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    polygon.closeInfoWindow();
                    // Yes opens the elector search dialog for this building.
                    showSearchElectorDialog(buildingId);

                }
            });

            tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    polygon.closeInfoWindow();
                }
            });

        }
    }

    /**
     * Full-width dialog with three search fields (EPIC, name, serial) for linking electors to a
     * building; tapping a field clears the other two so one criterion is used per search.
     */
    public final void showSearchElectorDialog(String buildingId) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_search_elector, null);

        dialog.setContentView(dialogView);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        dialog.show();

        EditText et_search_epic = (EditText) dialog.findViewById(R.id.et_search_epic);
        EditText et_search_name = (EditText) dialog.findViewById(R.id.et_search_name);
        EditText et_search_serial = (EditText) dialog.findViewById(R.id.et_search_serial);

        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        ImageView iv_search_epic = (ImageView) dialog.findViewById(R.id.iv_search_epic);
        ImageView iv_search_name = (ImageView) dialog.findViewById(R.id.iv_search_name);
        ImageView iv_search_serial = (ImageView) dialog.findViewById(R.id.iv_search_serial);

        et_search_epic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_search_name.setText("");
                et_search_serial.setText("");
            }
        });

        et_search_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_search_epic.setText("");
                et_search_serial.setText("");
            }
        });

        et_search_serial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_search_epic.setText("");
                et_search_name.setText("");
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Each search icon has its own listener that rejects blank input and runs a one-shot local
        // lookup; an empty EPIC or name result leads to showSearchOtherPartDialog, an empty serial
        // result only shows a message.
        iv_search_epic.setOnClickListener(new EpicSearchClickListener(this, et_search_epic, dialogView, dialog, buildingId));
        iv_search_name.setOnClickListener(new NameSearchClickListener(this, et_search_name, dialogView, dialog, buildingId));
        iv_search_serial.setOnClickListener(new SerialSearchClickListener(this, et_search_serial, dialogView, dialog, buildingId));
    }

    /**
     * Tells the user the search key matched nothing in their part and offers a server search; Yes
     * runs searchElectoral for page 1 only while a network is available.
     */
    public final void showSearchOtherPartDialog(String buildingId, String searchKey, boolean epic) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_search_other_part, null);

        dialog.setContentView(dialogView);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        dialog.show();

        TextView tv_no_data_found = dialog.findViewById(R.id.tv_message);
        Button b_yes = (Button) dialog.findViewById(R.id.btn_yes);
        Button b_no = (Button) dialog.findViewById(R.id.btn_no);

        // The key is shown in quotes before the message, e.g. 'ABC1234' followed by the
        // no-data-in-part text.
        tv_no_data_found.setText("'"+searchKey+"' "+getActivity().getResources().getString(R.string.error_no_data_in_part));

        b_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        b_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isNetworkAvailable(getActivity())) {
                    // The dialog and its view are handed on, so a successful search closes this
                    // dialog and a no-data result shows a snackbar on it.
                    searchElectoral(1,epic,searchKey,buildingId,dialog,dialogView);
                } else {
                    Snackbar.make(dialogView,getActivity().getResources().getString(R.string.no_internet),Snackbar.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Searches electors on the server by EPIC number or by name, page by page, and passes the
     * results to the host listener.
     */
    public final void searchElectoral(int paginationCount, boolean epic, String searchKey, String buildingId, Dialog dialog, View view) {
        String token, typeofSearch;
        HashMap<String, String> user = new HashMap<>();

        if(epic){
            // EPIC keys are upper-cased before hashing and sending, e.g. "abc1234" becomes
            // "ABC1234"; names are hashed and sent as typed.
            token = Utils.GetHash("" + searchKey.toUpperCase(), getOfficialDetailSecureKey());
            user.put("epic_no", "" + searchKey.toUpperCase());
            typeofSearch = "epic";

        }else{
            token = Utils.GetHash("" + searchKey, getOfficialDetailSecureKey());
            user.put("name", "" + searchKey);
            typeofSearch = "details";
        }

        user.put("search_type", "" + typeofSearch);
        // passKey is the hash of the search key computed with the official secure key, so the
        // server can match it against the key sent in epic_no or name.
        user.put("passKey", "" + token);
        user.put("page_no", "" + paginationCount);

        showProgressDialog();
        Call<ResponseBody> searchCall = ApiClient.getElectoralClient().create(RestClient.class).searchElectoral(user);
        searchCall.enqueue(new CallbackWithRetry<ResponseBody>(searchCall, getActivity()){
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideProgressDialog();
                try {
                    // A null body means the server answered with an error status; the message is
                    // then read from errorMessage in the error body.
                    if (response.body() != null) {
                        JSONObject responseObject = new JSONObject(response.body().string());
                        JSONObject secondObject = responseObject.getJSONObject("response");
                        // Results are read from response.docs. Every field read below must be
                        // present in each doc: getString throws otherwise, and the catch at the
                        // end reports it.
                        JSONArray electorDetail = secondObject.getJSONArray("docs");
                        if (electorDetail.length() > 0) {
                            List<ElectorsList> electorsLists = new ArrayList<>();
                            for (int i = 0; i < electorDetail.length(); i++) {
                                JSONObject elector = electorDetail.getJSONObject(i);
                                ElectorsList electorsList = new ElectorsList();

                                electorsList.setSTATE_CODE(elector.getString("st_code"));
                                electorsList.setAC_NO(elector.getString("ac_no"));
                                // The address joins constituency name, district and state with
                                // commas, e.g. "North", "D" and "S" give "North,D,S".
                                String address = elector.getString("ac_name")+","+elector.getString("district")+","+elector.getString("state");
                                electorsList.setADDRESS(address);
                                electorsList.setEPIC_NO(elector.getString("epic_no"));
                                electorsList.setFM_NAME_EN(elector.getString("name"));
                                electorsList.setLASTNAME_EN("");
                                electorsList.setRLN_FM_NM_EN(elector.getString("rln_name"));
                                electorsList.setSLNO_INPART(elector.getString("slno_inpart"));
                                electorsList.setSECTION_NO(elector.getString("section_no"));
                                electorsList.setPART_NO(elector.getString("part_no"));
                                electorsList.setAGE(elector.getString("age"));
                                electorsList.setGENDER(elector.getString("gender"));

                                electorsLists.add(electorsList);
                            }
                            // The other-part dialog is closed and the list goes to the host
                            // listener with code 13, the same bundle keys the local search
                            // observers use.
                            dialog.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putString("BuildingDetail", buildingId);
                            bundle.putSerializable("ElectorsList", (Serializable) electorsLists);
                            listener.onListFragmentInteraction(13, bundle);
                        } else {
                            // Zero docs keep the dialog open and show a no-data snackbar on it.
                            Snackbar.make(view,getActivity().getResources().getString(R.string.error_no_data),Snackbar.LENGTH_LONG).show();
                        }
                    } else {
                        JSONObject responseObject = new JSONObject(response.errorBody().string());
                        String error = responseObject.getString("errorMessage");
                        notifyServerError(BuildingFragment.this, error);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    notifyServerError(BuildingFragment.this, "BuildingFragment -" + ex.getMessage());
                }
            }
        });
    }

}

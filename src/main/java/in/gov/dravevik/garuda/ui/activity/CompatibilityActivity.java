/*
 * Runs a device readiness check and the first data download before the home screen opens. onCreate
 * fills a grid of cards with camera resolution, location address, network, SMS, memory, OS,
 * carrier and device-model results, starting fused location updates and reverse geocoding each fix
 * on a worker thread until one address is shown. In parallel it downloads elector, linked-elector,
 * building, verified-elector, section and three geo-file data, each with its own progress bar,
 * percent text and retry button. Each success path sets a shared *Synced flag and shows the submit
 * button only when the flags that method checks are all true, while each failure path hides it.
 * onSubmitClicked gates on the OS card, on the network or SMS card and on heap size, records
 * completion in preferences and moves to HomeActivity.
 */
package in.gov.dravevik.garuda.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.dravevik.citizen.offline.db.DBClient;
import com.dravevik.citizen.offline.db.TSection;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import in.gov.dravevik.garuda.BaseActivity;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.app.AppController;
import in.gov.dravevik.garuda.dataRepository.ApiClient;
import in.gov.dravevik.garuda.dataRepository.RestClient;
import in.gov.dravevik.garuda.model.buildingModel.GeoJson;
import in.gov.dravevik.garuda.model.buildingModel.LinkedElectorsDataModel;
import in.gov.dravevik.garuda.model.buildingModel.Properties;
import in.gov.dravevik.garuda.model.cdacModel.ElectorsList;
import in.gov.dravevik.garuda.model.userModel.CdacUserModel;
import in.gov.dravevik.garuda.model.userModel.UserDetail;
import in.gov.dravevik.garuda.model.verificationModel.ElectorVerificationModel;
import in.gov.dravevik.garuda.service.ElectorsViewModel;
import in.gov.dravevik.garuda.utility.FirebaseLogger;
import in.gov.dravevik.garuda.utility.PreferenceHelper;
import in.gov.dravevik.garuda.utility.Utils;
import in.gov.dravevik.garuda.utility.custom.CardViewCompatibility;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CompatibilityActivity extends BaseActivity {

    /**
     * Sets SMS card 4 from the result code attached to the broadcast registered in onCreate; -1
     * shows the success text with a pass mark, and any other code shows the failure text.
     */
    public final BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (getResultCode()) {
                case /*Activity.RESULT_OK*/ -1 :
                    ((CardViewCompatibility) findViewById(R.id.card_compat_4)).setData(getString(R.string.sms_success), true);
                    break;
                default:
                    ((CardViewCompatibility) findViewById(R.id.card_compat_4)).setData(getString(R.string.sms_failed), false);
                    break;
            }
        }
    };
    /**
     * Tracks whether location updates are treated as active: stopLocationUpdates returns early
     * while it is false, and onResume re-runs the settings check only while it is true.
     */
    public Boolean locationEnabled;
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * Newest fix from locationCallback, static so it lives for the whole process rather than one
     * activity instance; fetchAddress does nothing while it is null.
     */
    public static Location lastLocation;
    public SettingsClient settingsClient;
    public LocationRequest locationRequest;
    public LocationCallback locationCallback;
    public LocationSettingsRequest settingsRequest;
    /**
     * Text and pass flag for network card 3; init resets both, and checkInternetConnectivity may
     * overwrite them later from a worker thread.
     */
    public String internetStatus;
    public boolean internetOk;
    public ProgressBar syncProgressBar, linkedProgressBar, buildingProgressBar, geoProgressBar, verifiedProgressBar;
    public TextView syncPercentText, linkedPercentText, buildingPercentText, geoPercentText, verifiedPercentText;
    public View syncButton, linkedButton, buildingButton, geoButton, verifiedButton;
    public View submitButton;
    public UserDetail loggedUser;
    public CdacUserModel cdacUser;
    public ElectorsViewModel electorsViewModel;
    /**
     * electorsSynced, linkedOk and buildingOk start false, while linkedSynced, buildingSynced,
     * geoSynced, verifiedSynced and verifiedOk start true; since the shown code never sets the
     * *Synced flags back to false, whether submit appears in a success path depends on the flags
     * that start false.
     */
    public boolean electorsSynced, linkedOk, linkedSynced = true, buildingOk, buildingSynced = true, geoSynced = true, verifiedSynced = true, verifiedOk = true;
    /**
     * Millisecond timestamps taken when a download starts; onBuildingSyncClicked writes its time
     * into geoStartTime.
     */
    public long syncStartTime = 0, linkedStartTime = 0, geoStartTime = 0, verifiedStartTime = 0;
    /**
     * Loaded once in onCreate; supplies the three URLs onGeoSyncClicked downloads, and
     * updateGeoFileStatus finds the saved files by the last path segment of the same URLs.
     */
    public GeoJson geoJson = null;

    /**
     * Called from both location-settings callbacks and onResume, so a stored fix is turned into an
     * address whenever the screen returns.
     */
    public final void refreshAddress() {
        fetchAddress();
    }

    /**
     * The layout must be set before any findViewById, and the user details must be loaded before
     * onSyncClicked and fetchSectionList, which read tokens and codes from cdacUser and
     * loggedUser.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compatibility);
        geoJson = getGeoJsonData();
        ((CardViewCompatibility) findViewById(R.id.card_compat_1)).setSrc(R.mipmap.ic_camera);
        ((CardViewCompatibility) findViewById(R.id.card_compat_2)).setSrc(R.mipmap.ic_gps);
        ((CardViewCompatibility) findViewById(R.id.card_compat_3)).setSrc(R.mipmap.ic_nw);
        ((CardViewCompatibility) findViewById(R.id.card_compat_4)).setSrc(R.mipmap.ic_carrier);
        ((CardViewCompatibility) findViewById(R.id.card_compat_5)).setSrc(R.mipmap.ic_memory);
        ((CardViewCompatibility) findViewById(R.id.card_compat_6)).setSrc(R.mipmap.ic_memory);
        ((CardViewCompatibility) findViewById(R.id.card_compat_7)).setSrc(R.mipmap.ic_os);
        ((CardViewCompatibility) findViewById(R.id.card_compat_8)).setSrc(R.mipmap.ic_carrier);
        ((CardViewCompatibility) findViewById(R.id.card_compat_10)).setSrc(R.mipmap.ic_device);

        loggedUser = getLoggedUserDetails();
        cdacUser = getCDACUserDetails();

        // Scoped to this activity, so the same ElectorsViewModel survives configuration changes;
        // every insert and the row-count observation go through it.
        electorsViewModel = new ViewModelProvider(this).get(ElectorsViewModel.class);

        syncProgressBar = findViewById(R.id.progressBar);
        syncPercentText = findViewById(R.id.text_data_percent);
        syncButton = findViewById(R.id.btn_resync_data);

        linkedProgressBar = findViewById(R.id.progressBar1);
        linkedPercentText = findViewById(R.id.text_data_percent1);
        linkedButton = findViewById(R.id.btn_resync_data1);

        buildingProgressBar = findViewById(R.id.progressBar3);
        buildingPercentText = findViewById(R.id.text_data_percent3);
        buildingButton = findViewById(R.id.btn_resync_data3);

        geoProgressBar = findViewById(R.id.progressBar2);
        geoPercentText = findViewById(R.id.text_data_percent2);
        geoButton = findViewById(R.id.btn_resync_data2);

        verifiedProgressBar = findViewById(R.id.progressBar4);
        verifiedPercentText = findViewById(R.id.text_data_percent4);
        verifiedButton = findViewById(R.id.btn_resync_data4);

        submitButton = findViewById(R.id.btn_submit_compatibility);

        // Fills the hardware cards now; onResume calls init again, so on first launch it runs
        // twice.
        init();

        ((CardViewCompatibility) findViewById(R.id.card_compat_4)).setData(getString(R.string.checking_sms), false);

        locationEnabled = false;
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        settingsClient = LocationServices.getSettingsClient(this);
        // createLocationRequest must come before buildLocationSettingsRequest, which reads
        // locationRequest; the callback must exist before onLocationSettingsSatisfied passes it to
        // requestLocationUpdates.
        createLocationCallback();
        createLocationRequest();
        buildLocationSettingsRequest();

        // locationEnabled was set false just above, so this branch always runs here; setting it
        // true before the asynchronous check lets onResume and stopLocationUpdates treat updates
        // as active.
        if (!locationEnabled) {
            locationEnabled = true;
            checkLocationSettings();
        }

        // Listens for a custom action string; the receiver is unregistered in onDestroy.
        IntentFilter smsFilter = new IntentFilter("in.gov.dravevik.boothapp.SMSTesterReceiver");
        registerReceiver(smsReceiver, smsFilter);

        // Starts the elector download at once with a null view, under the same network and heap
        // checks as a button tap.
        onSyncClicked(null);

       // While the is_resync preference is true the header shows the resync title; onSubmitClicked
       // sets it back to false.
       if (PreferenceHelper.getBooleanPreference(this,"is_resync")){
           TextView headerTv = (TextView)findViewById(R.id.tv_header);
           headerTv.setText(getResources().getString(R.string.text_resync_header));
       }

        // Runs alongside the other downloads with no progress UI; its result goes straight into
        // the local section table.
        fetchSectionList();

        try {
            // Logs a login event keyed by the current epoch milliseconds with the readable date as
            // its value; any failure is swallowed so logging cannot stop the screen from opening.
            HashMap<String, Object> objectHashMap = new HashMap<>();
            objectHashMap.put(String.valueOf(System.currentTimeMillis()), new Date().toString());
            FirebaseLogger.logInFirebase(getLoggedUserDetails(), "blo_login", objectHashMap);
        } catch (Exception e) {
        }
        try {
            // Both stored year values are cleared to empty strings each time this screen is
            // created.
            PreferenceHelper.setStringPreferenceFaster(getApplicationContext(),
                    "rev_year_form8", "");
            PreferenceHelper.setStringPreferenceFaster(getApplicationContext(),
                    "qualifying_year_form6", "");
        } catch (Exception e) {
        }
    }

    /**
     * Stops location polling and drops the SMS receiver; unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered, which the catch absorbs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLocationUpdates();
        try {
            unregisterReceiver(smsReceiver);
        } catch (Exception ignored) {

        }
    }

    /**
     * Touches a view, so it must run on the main thread; checkInternetConnectivity posts it there
     * with runOnUiThread.
     */
    private void updateInternetCard() {
        ((CardViewCompatibility) findViewById(R.id.card_compat_3)).setData(internetStatus, internetOk);
    }

    /**
     * Runs on the thread that init starts only when a network is present, so the reachability
     * probe stays off the main thread. internetOk is set true only here; on failure it keeps the
     * false value init gave it.
     */
    private void checkInternetConnectivity() {
        if (Utils.isInternetAvailable()) {
            internetStatus = getString(R.string.success_internet);
            internetOk = true;
        } else {
            internetStatus = getString(R.string.error_no_data);
        }
        runOnUiThread(this::updateInternetCard);
    }

    /**
     * Success path of checkLocationSettings. Fine-location permission is checked first because
     * requestLocationUpdates needs it; without it only a toast appears and no updates start.
     * refreshAddress then shows an address at once if a fix from earlier is stored.
     */
    private void onLocationSettingsSatisfied(LocationSettingsResponse response) {
        if (ContextCompat.checkSelfPermission(CompatibilityActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.requestLocationUpdates(locationRequest,
                    locationCallback, Looper.myLooper());
            refreshAddress();
        } else {
            showCustomToast(getString(R.string.text_location_perm_req));
        }
    }

    /**
     * The exception is read as an ApiException. RESOLUTION_REQUIRED opens the system dialog,
     * SETTINGS_CHANGE_UNAVAILABLE shows a toast, stops updates and marks location off, and other
     * codes do nothing here; in every case refreshAddress still tries a stored fix.
     */
    private void onLocationSettingsFailed(Exception e) {
        int statusCode = ((ApiException) e).getStatusCode();
        switch (statusCode) {
            case CommonStatusCodes.RESOLUTION_REQUIRED:
                try {
                    ResolvableApiException rae = (ResolvableApiException) e;
                    // Shows the system prompt to change location settings; its outcome comes back
                    // to this activity under request code 1.
                    rae.startResolutionForResult(CompatibilityActivity.this, 1);
                } catch (IntentSender.SendIntentException sie) {
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                String errorMessage = getString(R.string.fix_nw_settigs);
                showCustomToast(errorMessage);
                fusedLocationClient.removeLocationUpdates(locationCallback);
                locationEnabled = false;
                break;
        }
        refreshAddress();
    }

    /**
     * Completion listener for removeLocationUpdates; it clears the flag whether removal succeeded
     * or failed, so later stopLocationUpdates calls return early.
     */
    private void onLocationRemoved(Task<Void> task) {
        locationEnabled = false;
    }

    /**
     * Turns lastLocation into the first address line on card 2 and then stops location updates, so
     * one shown address ends the polling. A geocoder IOException or an empty result list, where
     * get(0) throws, is caught and leaves the card on its fetching-address text.
     */
    private void reverseGeocodeLocation() {
        try {
            Geocoder geocoder = new Geocoder(getApplicationContext());
            // runReverseGeocode calls this on the worker thread started in fetchAddress, so the
            // geocoder lookup runs off the main thread and only the card update is posted to it.
            // Up to 3 results are requested but only the first is shown.
            List<Address> addresses = geocoder.getFromLocation(
                    lastLocation.getLatitude(),
                    lastLocation.getLongitude(),
                    3);
            Address address = addresses.get(0);
            // The card update and stopLocationUpdates both run on the main thread, since
            // stopLocationUpdates adds a completion listener bound to this activity.
            runOnUiThread(() -> {
                ((CardViewCompatibility) findViewById(R.id.card_compat_2)).setData(address.getAddressLine(0), true);
                stopLocationUpdates();
            });
        } catch (Exception ex) {
        }
    }

    /**
     * Thread entry used by fetchAddress; the catch keeps any exception from escaping the worker
     * thread, where an uncaught exception would end the app process.
     */
    private void runReverseGeocode() {
        try {
            reverseGeocodeLocation();
        } catch (Exception ignored) {
        }
    }

    /**
     * Every delivered result replaces lastLocation with the newest fix and starts another geocode,
     * so each update until stopLocationUpdates runs spawns a new worker thread.
     */
    public final void createLocationCallback() {
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                lastLocation = locationResult.getLastLocation();
                fetchAddress();
            }
        };
    }

    /**
     * Asks for high-accuracy fixes every 10,000 ms, accepting them as often as every 5,000 ms when
     * they arrive sooner.
     */
    public void createLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Wraps locationRequest so the settings check asks whether device settings can serve exactly
     * that request; it reads locationRequest, so it must run after createLocationRequest.
     */
    public final void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        settingsRequest = builder.build();
    }

    /**
     * Observer of the elector table row count. Zero or fewer rows shows the retry text and hides
     * submit; a positive count, say 1250, shows "1250 " plus the synced text and turns the button
     * into a disabled tick.
     */
    private void showRowCount(Integer rowCount) {
        if (rowCount <= 0) {
            syncButton.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            syncPercentText.setText(getString(R.string.retry_elector_data_sync));
            syncPercentText.setSelected(true);
            syncPercentText.requestFocus();
            syncProgressBar.setVisibility(View.GONE);
        } else {
            electorsSynced = true;
            syncButton.setVisibility(View.VISIBLE);
            ((ImageView) syncButton).setImageResource(R.mipmap.ic_tick);
            syncButton.setEnabled(false);
            syncProgressBar.setVisibility(View.GONE);
            syncPercentText.setText(String.valueOf(rowCount).concat(" ")
                    .concat(getString(R.string.text_records_synced)));
            // This check covers the elector, linked, building and geo flags; verifiedSynced is not
            // part of it.
            if (electorsSynced && linkedSynced && buildingSynced && geoSynced)
                submitButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * syncStatus is never read: the outcome comes from the stored row count, so a failed or empty
     * response still shows success if the table holds rows from an earlier sync. Each call
     * registers an observer tied to this activity's lifecycle.
     */
    public final void observeElectorRowCount(boolean syncStatus) {
        electorsViewModel.getRowCount().observe(CompatibilityActivity.this, this::showRowCount);
    }

    /**
     * Does nothing until a fix exists. The card is set to fetching-address first, and the geocode
     * runs on a new thread because Geocoder lookups block; the card write is wrapped so a failure
     * there does not stop the lookup.
     */
    public final void fetchAddress() {
        if (lastLocation != null) {
            try {
                ((CardViewCompatibility) findViewById(R.id.card_compat_2)).setData(
                        getString(R.string.verified_fetching_address), true);
            } catch (Exception e) {

            }
            new Thread(this::runReverseGeocode).start();
        }
    }

    /**
     * Each successful geocode and onDestroy call this. The flag is cleared only in
     * onLocationRemoved after the removal task completes, so calls made before then still issue
     * another removal.
     */
    public final void stopLocationUpdates() {
        if (!locationEnabled) {
            return;
        }

        fusedLocationClient.removeLocationUpdates(locationCallback)
                .addOnCompleteListener(this, this::onLocationRemoved);
    }

    /**
     * Asynchronous; both listeners are bound to this activity, so the Task drops them when the
     * activity stops.
     */
    public final void checkLocationSettings() {
        settingsClient.checkLocationSettings(settingsRequest)
                .addOnSuccessListener(this, this::onLocationSettingsSatisfied)
                .addOnFailureListener(this, this::onLocationSettingsFailed);
    }

    /**
     * Re-checks settings only while location is still marked active, as it is after the resolution
     * prompt returns. init resets every hardware card, including card 2 back to fetching, and
     * refreshAddress then redraws the address if a fix is stored.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.locationEnabled) {
            checkLocationSettings();
        }
        init();
        refreshAddress();
    }

    /**
     * Opens each camera in turn to read its picture sizes and releases it right away; a camera
     * that cannot be opened or read leaves its value at 0. Card 6 passes only when the memory
     * status is true and the max heap exceeds 150,000,000 bytes. Card 7 passes from API level 21
     * (LOLLIPOP) up.
     */
    public final void init() {
        int maxMega = 0, maxMega1 = 0;
        try {
            Camera camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
            Camera.Parameters parameters = camera.getParameters();
            // free the camera so later checks can open it again
            camera.release();
            List<Camera.Size> supportedSizes = parameters.getSupportedPictureSizes();
            // The first listed picture size is taken as the largest; for example 4000 x 3000 gives
            // 12,000,000 / 1,024,000 = 11 by integer division.
            Camera.Size maxSize = supportedSizes.get(0);
            maxMega = maxSize.height * maxSize.width / 1024000;
        } catch (Exception ex) {
        }

        try {
            Camera camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            Camera.Parameters parameters = camera.getParameters();
            camera.release();
            List<Camera.Size> supportedSizes = parameters.getSupportedPictureSizes();
            Camera.Size maxSize = supportedSizes.get(0);
            maxMega1 = maxSize.height * maxSize.width / 1024000;
        } catch (Exception ex) {
        }

        // The better camera decides card 1, which passes only above 5; with neither camera
        // readable mp is 0 and the card fails.
        int mp = Math.max(maxMega, maxMega1);

        // The network card starts as checking and not passed; with a network present a worker
        // thread probes internet reachability and updates the card later, otherwise the no-network
        // text shows at once.
        internetStatus = getString(R.string.checking_nwq);
        internetOk = false;
        if (Utils.isNetworkAvailable(this)) {
            new Thread(this::checkInternetConnectivity).start();
        } else {
            internetStatus = getString(R.string.error_nw);
        }
        ((CardViewCompatibility) findViewById(R.id.card_compat_1)).setData(String.valueOf(mp).concat(" ")
                .concat(getString(R.string.mega_ipxels)), mp > 5);
        ((CardViewCompatibility) findViewById(R.id.card_compat_2)).setData(
                getString(R.string.fetching), false);
        ((CardViewCompatibility) findViewById(R.id.card_compat_3)).setData(internetStatus, internetOk);
        ((CardViewCompatibility) findViewById(R.id.card_compat_5)).setData(Utils.getAvailableInternalMemorySize(this), Utils.getTotalInternalMemorySizeStatus());
        ((CardViewCompatibility) findViewById(R.id.card_compat_6)).setData(Utils.getMemorySizeHumanized(this), Utils.getMemorySizeStatus(this) && Runtime.getRuntime().maxMemory() > 150000000);
        ((CardViewCompatibility) findViewById(R.id.card_compat_7)).setData(getString(R.string.android).concat(" ").concat(String.valueOf(Build.VERSION.SDK_INT)), Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        // The carrier card shows whatever getSimOperatorName returns and passes whenever no
        // exception is thrown; only an exception leads to the no-SIM text.
        try {
            TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            String carrierName = manager.getSimOperatorName();
            ((CardViewCompatibility) findViewById(R.id.card_compat_8)).setData(carrierName, true);
        } catch (Exception e) {
            ((CardViewCompatibility) findViewById(R.id.card_compat_8)).setData(getString(R.string.no_sim), false);
        }
        ((CardViewCompatibility) findViewById(R.id.card_compat_10)).setData(Build.BRAND.concat(" ").concat(Build.MODEL), true);
    }

    /**
     * Click handler for the elector retry button, also called from onCreate with a null view. With
     * no network it returns silently; below 150,000,000 bytes of max heap it shows a toast
     * instead, the same limit the linked, building and verified handlers and submit use.
     */
    public void onSyncClicked(View view) {
        try {
            if (!Utils.isNetworkAvailable(this)) return;
        } catch (Exception ignored) {

        }

        if (Runtime.getRuntime().maxMemory() < 150000000) {
            showCustomToast(getString(R.string.error_low_heap));
            return;
        }

        syncProgressBar.setVisibility(View.VISIBLE);
        syncProgressBar.setProgress(0);
        syncPercentText.setText(String.valueOf(0).concat("%"));
        syncButton.setVisibility(View.GONE);
        syncStartTime = System.currentTimeMillis();
        syncElectors();
    }

    /**
     * Downloads the elector list with a progress-reporting client and stores it through the view
     * model. Retrofit on Android delivers onResponse and onFailure on the main thread, so the view
     * writes in these callbacks are on the UI thread.
     */
    public final void syncElectors() {
        Retrofit retrofit = ApiClient.getBLOClientWithProgress(new ApiClient.ProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                // Float math avoids overflowing long multiplication into an int too early: 512,000
                // of 2,048,000 bytes gives 25.
                final int progress = (int) (bytesRead * 100.0F / contentLength);

                // The listener is called from the network thread, so view updates are posted to
                // the progress bar's thread.
                syncProgressBar.post(() -> {
                    if (done) {
                        syncProgressBar.setProgress(100);
                        syncPercentText.setText(R.string.processing);
                    } else {
                        // Above 99 the text switches to processing; at 0 it stays at the initial
                        // "0%" text, while the bar still follows the value.
                        if (progress > 99) {
                            syncPercentText.setText(R.string.processing);
                        } else if (progress != 0) {
                            syncPercentText.setText(String.valueOf(progress).concat("%"));
                        }
                        syncProgressBar.setProgress(progress);
                    }
                });
            }
        });
        RestClient restClient = retrofit.create(RestClient.class);
        // Passes the access token and three codes read from cdacUser, so cdacUser must be loaded
        // before this runs.
        Call<List<ElectorsList>> call = restClient.getElectorsList_BLONET("BLONET_APP_KEY_PLACEHOLDER",
                cdacUser.getaCCESSTOKEN(), cdacUser.getsTCODE(),
                cdacUser.getaCNO(), cdacUser.getpARTNO());
        call.enqueue(new Callback<List<ElectorsList>>() {
            @Override
            public void onResponse(@NonNull Call<List<ElectorsList>> call, @NonNull Response<List<ElectorsList>> response) {
                try {
                    if (response.body() != null) {
                        syncPercentText.setText(R.string.processing);
                        // The body list is turned into JSON and parsed again as an ArrayList, and
                        // that new list is what gets inserted.
                        String json = new Gson().toJson(response.body());
                        Type listType = new TypeToken<ArrayList<ElectorsList>>() {
                        }.getType();
                        List<ElectorsList> productList = new GsonBuilder().create().fromJson(json, listType);
                        electorsViewModel.insert(productList);
                        hideProgressDialog();
                        // Success and failure both end in the row-count observation, which alone
                        // decides what the card shows.
                        observeElectorRowCount(true);
                    } else {
                        hideProgressDialog();
                        observeElectorRowCount(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    observeElectorRowCount(false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ElectorsList>> call, @NonNull Throwable t) {
                hideProgressDialog();
                observeElectorRowCount(false);
            }
        });
    }

    /**
     * Same network and heap gates as onSyncClicked, then resets the linked progress UI and starts
     * syncLinkedElectors.
     */
    public void onLinkedSyncClicked(View view) {
        try {
            if (!Utils.isNetworkAvailable(this)) return;
        } catch (Exception ignored) {

        }
        if (Runtime.getRuntime().maxMemory() < 150000000) {
            showCustomToast(getString(R.string.error_low_heap));
            return;
        }

        linkedProgressBar.setVisibility(View.VISIBLE);
        linkedProgressBar.setProgress(0);
        linkedPercentText.setText(String.valueOf(0).concat("%"));
        linkedButton.setVisibility(View.GONE);
        linkedStartTime = System.currentTimeMillis();
        syncLinkedElectors();
    }

    /**
     * Expects a JSON string with a boolean "ok" and, when true, a response.buildings array, which
     * is read leniently into Properties and stored. A null body returns with no UI change, leaving
     * the progress bar showing. An empty list skips the insert but still reports success.
     */
    public final void syncBuildings() {
        Retrofit retrofit = ApiClient.getZipprDataInstance(new ApiClient.ProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                final int progress = (int) (bytesRead * 100.0F / contentLength);

                buildingProgressBar.post(() -> {
                    if (done) {
                        buildingProgressBar.setProgress(100);
                        buildingPercentText.setText(R.string.processing);
                    } else {
                        if (progress > 99) {
                            buildingPercentText.setText(R.string.processing);
                        } else if (progress != 0) {
                            buildingPercentText.setText(String.valueOf(progress).concat("%"));
                        }
                        buildingProgressBar.setProgress(progress);
                    }
                });
            }
        });
        RestClient restClient = retrofit.create(RestClient.class);
        Call<String> call = restClient.getBuildingList("BUILDING_APP_KEY_PLACEHOLDER", loggedUser.getStCode(), loggedUser.getAcNo(), loggedUser.getPartNo());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                try {
                    if (response.body() == null) return;
                    String electorsListStr;
                    JSONObject obj = new JSONObject(response.body());
                    // setBuildingSyncState reads this field, not its argument, so it must be
                    // assigned before any call to that method.
                    buildingOk = obj.getBoolean("ok");
                    if (!buildingOk) {
                        hideProgressDialog();
                        setBuildingSyncState(false);
                        return;
                    }
                    JSONObject jsonObject = obj.getJSONObject("response");
                    List<Properties> electors = new ArrayList<>();
                    electorsListStr = jsonObject.getJSONArray("buildings").toString();
                    // setLenient lets Gson accept JSON that strict parsing would reject.
                    electors = new GsonBuilder()
                            .setLenient()
                            .create()
                            .fromJson(electorsListStr, new TypeToken<ArrayList<Properties>>() {
                            }.getType());
                    buildingPercentText.setText(R.string.processing);

                    try {

                        if (electors.size() > 0) {
                            electorsViewModel.insertAllBuilding(electors);
                        }
                    } catch (Exception ignored) {

                    }

                    hideProgressDialog();
                    setBuildingSyncState(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    buildingOk = false;
                    setBuildingSyncState(false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                hideProgressDialog();
                setBuildingSyncState(false);
            }
        });
    }

    /**
     * Flattens the linked-elector JSON into one row per person. For example, one building with one
     * epic_objs entry whose parent has two family members yields three rows: the parent with an
     * empty parent epic, and two family rows whose parent epic is the parent's epic_no. All three
     * share the building fields, floor and unit.
     */
    public final void syncLinkedElectors() {
        Retrofit retrofit = ApiClient.getZipprDataInstance(new ApiClient.ProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                final int progress = (int) (bytesRead * 100.0F / contentLength);

                linkedProgressBar.post(() -> {
                    if (done) {
                        linkedProgressBar.setProgress(100);
                        linkedPercentText.setText(R.string.processing);
                    } else {
                        if (progress > 99) {
                            linkedPercentText.setText(R.string.processing);
                        } else if (progress != 0) {
                            linkedPercentText.setText(String.valueOf(progress).concat("%"));
                        }
                        linkedProgressBar.setProgress(progress);
                    }
                });
            }
        });
        RestClient restClient = retrofit.create(RestClient.class);
        Call<String> call = restClient.getLinkedElectorsDetail("BUILDING_APP_KEY_PLACEHOLDER", loggedUser.getStCode(), loggedUser.getAcNo(), loggedUser.getPartNo());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                try {
                    if (response.body() == null) return;
                    JSONObject obj = new JSONObject(response.body());
                    // linkedOk is set before parsing the elector list, so the catch below clears
                    // it again on a later parse error.
                    linkedOk = obj.getBoolean("ok");
                    if (!linkedOk) {
                        hideProgressDialog();
                        setLinkedSyncState(false);
                        return;
                    }
                    JSONObject jsonObject = obj.getJSONObject("response");
                    List<LinkedElectorsDataModel> electors = new ArrayList<>();
                    // Each electorList item is a building; each epic_objs entry holds floor_no,
                    // unit_no and a parent_epic_obj. Any missing key throws a JSONException that
                    // fails the whole sync, and nothing is inserted because insertAll runs only
                    // after the loops.
                    JSONArray electorListArray = jsonObject.getJSONArray("electorList");
                    LinkedElectorsDataModel tempElector;
                    for (int i = 0; i < electorListArray.length(); i++) {
                        JSONObject building = electorListArray.getJSONObject(i);
                        JSONArray epicObjs = building.getJSONArray("epic_objs");
                        for (int index = 0; index < epicObjs.length(); index++) {
                            JSONObject electorDetail = epicObjs.getJSONObject(index).getJSONObject("parent_epic_obj");
                            int floorNo = epicObjs.getJSONObject(index).getInt("floor_no");
                            String unitNo = epicObjs.getJSONObject(index).getString("unit_no");
                            tempElector = new LinkedElectorsDataModel();
                            tempElector.setBuildingId(building.getString("building_id"));
                            tempElector.setState(building.getString("state"));
                            tempElector.setAssemblyConstituency(building.getString("assembly_constituency"));
                            tempElector.setAddress(building.getString("address"));
                            tempElector.setEpicNo(electorDetail.getString("epic_no"));
                            tempElector.setName(electorDetail.getString("name"));
                            tempElector.setFatherHusbandName(electorDetail.getString("father_husband_name"));
                            tempElector.setSection(electorDetail.getString("section"));
                            tempElector.setPart(electorDetail.getString("part"));
                            tempElector.setAge(electorDetail.getString("age"));
                            tempElector.setGender(electorDetail.getString("gender"));
                            tempElector.setBloId(electorDetail.getString("blo_id"));
                            tempElector.setFloorNo(floorNo);
                            tempElector.setUnitNo(unitNo);
                            // An empty parent epic marks a head row; the family rows below point
                            // back to it.
                            tempElector.setParentEpic("");
                            electors.add(tempElector);
                            // Keeps the head row, because tempElector is reassigned inside the
                            // family loop.
                            LinkedElectorsDataModel parentElector = tempElector;

                            JSONArray familyArray = electorDetail.getJSONArray("family_epic_objs");
                            // Family rows copy the building fields and the head's floor and unit,
                            // since those live on the epic_objs entry and not on the family
                            // object.
                            for (int index1 = 0; index1 < familyArray.length(); index1++) {
                                JSONObject familyDetail = familyArray.getJSONObject(index1);
                                tempElector = new LinkedElectorsDataModel();
                                tempElector.setBuildingId(building.getString("building_id"));
                                tempElector.setState(building.getString("state"));
                                tempElector.setAssemblyConstituency(building.getString("assembly_constituency"));
                                tempElector.setAddress(building.getString("address"));
                                tempElector.setEpicNo(familyDetail.getString("epic_no"));
                                tempElector.setName(familyDetail.getString("name"));
                                tempElector.setFatherHusbandName(familyDetail.getString("father_husband_name"));
                                tempElector.setSection(familyDetail.getString("section"));
                                tempElector.setPart(familyDetail.getString("part"));
                                tempElector.setAge(familyDetail.getString("age"));
                                tempElector.setGender(familyDetail.getString("gender"));
                                tempElector.setBloId(familyDetail.getString("blo_id"));
                                tempElector.setFloorNo(floorNo);
                                tempElector.setUnitNo(unitNo);
                                tempElector.setParentEpic(parentElector.getEpicNo());
                                electors.add(tempElector);
                            }
                        }
                    }
                    linkedPercentText.setText(R.string.processing);

                    try {

                        if (electors.size() > 0) {
                            // One insertAll call stores every row together; failures are swallowed
                            // and success is still reported.
                            electorsViewModel.insertAll(electors);
                        }
                    } catch (Exception ignored) {

                    }

                    hideProgressDialog();
                    setLinkedSyncState(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    linkedOk = false;
                    setLinkedSyncState(false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                hideProgressDialog();
                setLinkedSyncState(false);
            }
        });
    }

    /**
     * Uses each card's getOldStatus. The OS card must pass; the network and SMS cards block only
     * when both fail; then the heap limit applies. On success it marks compatibility done, clears
     * is_resync, stores today as day-month-year joined by dashes, and opens HomeActivity through
     * gotoActivityWithAllFinish.
     */
    public void onSubmitClicked(View view) {
        if (!((CardViewCompatibility) findViewById(R.id.card_compat_7)).getOldStatus()) {
            showCustomToast(getString(R.string.pre_lollipop_error));
            return;
        }
        if (!((CardViewCompatibility) findViewById(R.id.card_compat_3)).getOldStatus()
                && !((CardViewCompatibility) findViewById(R.id.card_compat_4)).getOldStatus()) {
            showCustomToast(getString(R.string.erro_both_sms_int));
            return;
        }
        if (Runtime.getRuntime().maxMemory() < 150000000) {
            showCustomToast(getString(R.string.error_low_heap));
            return;
        }
        PreferenceHelper.setBooleanPreference(this, "compatibility_done", true);
        PreferenceHelper.setBooleanPreference(this, "is_resync", false);
        PreferenceHelper.setStringPreference(this,"login_dt",new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
        gotoActivityWithAllFinish(HomeActivity.class, null);
    }

    /**
     * Replaces the local section table with the server's list. It runs only from onCreate, has no
     * UI, and on failure leaves the table as it was.
     */
    public final void fetchSectionList() {
        Retrofit retrofit = ApiClient.getBloNetClient();
        RestClient restClient = retrofit.create(RestClient.class);
        Call<List<TSection>> call = restClient.getSectionList("BLONET_APP_KEY_PLACEHOLDER",
                cdacUser.getaCCESSTOKEN(), cdacUser.getsTCODE(), cdacUser.getaCNO(),
                cdacUser.getpARTNO(), false);

        call.enqueue(new Callback<List<TSection>>() {
            @Override
            public void onResponse(@NonNull Call<List<TSection>> call, @NonNull Response<List<TSection>> response) {
                // The delete comes before the insert so the table holds only this response's
                // sections; on a non-2xx response neither runs.
                if (response.isSuccessful()) {
                    DBClient.getInstance(getApplicationContext()).getAppDatabase()
                            .masterDAO()
                            .deleteSections();
                    DBClient.getInstance(getApplicationContext()).getAppDatabase()
                            .masterDAO()
                            .insertSections(response.body().toArray(new TSection[response.body().size()]));
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<TSection>> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Downloads the elector records already verified for this user, using the token stored in
     * preferences and the user id from loggedUser. A null body does nothing and leaves the
     * progress bar visible.
     */
    public final void syncVerifiedElectors() {
        String tempToken = PreferenceHelper.getStringPreference(CompatibilityActivity.this, "token");
        Retrofit retrofit = ApiClient.getClientWithProgress(new ApiClient.ProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                final int progress = (int) (bytesRead * 100.0F / contentLength);

                verifiedProgressBar.post(() -> {
                    if (done) {
                        verifiedProgressBar.setProgress(100);
                        verifiedPercentText.setText(R.string.processing);
                    } else {
                        if (progress > 99) {
                            verifiedPercentText.setText(R.string.processing);
                        } else if (progress != 0) {
                            verifiedPercentText.setText(String.valueOf(progress).concat("%"));
                        }
                        verifiedProgressBar.setProgress(progress);
                    }
                });
            }
        });
        RestClient restClient = retrofit.create(RestClient.class);
        Call<ResponseBody> call = restClient.getVerifiedElectorList("VERIFIED_APP_KEY_PLACEHOLDER", tempToken, loggedUser.getUserId());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        List<ElectorVerificationModel> electors = new ArrayList<>();
                        JSONObject object = new JSONObject(response.body().string());
                        // This is the "code" field inside the JSON body, separate from the HTTP
                        // status.
                        if (object.getInt("code") == 200) {
                            // With code 200 but success false, electors stays empty and
                            // setVerifiedSyncState(true) is still called; because that method
                            // reads verifiedOk, it shows the retry state.
                            verifiedOk = object.getBoolean("success");
                            if (verifiedOk) {
                                JSONArray resultData = object.getJSONArray("result");
                                electors = new GsonBuilder()
                                        .setLenient()
                                        .create()
                                        .fromJson(resultData.toString(), new TypeToken<ArrayList<ElectorVerificationModel>>() {
                                        }.getType());
                            }
                            verifiedPercentText.setText(R.string.processing);
                            try {
                                if (electors.size() > 0) {
                                    for (ElectorVerificationModel em : electors) {
                                        // Each record is flagged with setSyncstatus(true) before
                                        // storing, and records are inserted one at a time; any
                                        // insert failure stops the loop silently.
                                        em.setSyncstatus(true);
                                        electorsViewModel.insertVerifiedElector(em);
                                    }
                                }
                            } catch (Exception ignored) {

                            }
                            hideProgressDialog();
                            setVerifiedSyncState(true);
                        } else {
                            hideProgressDialog();
                            verifiedOk = false;
                            setVerifiedSyncState(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    verifiedOk = false;
                    setVerifiedSyncState(false);
                }

            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                hideProgressDialog();
                verifiedOk = false;
                setVerifiedSyncState(false);
            }
        });
    }

    /**
     * Same network and heap gates as the other sync buttons; its start time goes into
     * geoStartTime.
     */
    public void onBuildingSyncClicked(View view) {
        try {
            if (!Utils.isNetworkAvailable(this)) return;
        } catch (Exception ignored) {

        }
        if (Runtime.getRuntime().maxMemory() < 150000000) {
            showCustomToast(getString(R.string.error_low_heap));
            return;
        }

        buildingProgressBar.setVisibility(View.VISIBLE);
        buildingProgressBar.setProgress(0);
        buildingPercentText.setText(String.valueOf(0).concat("%"));
        buildingButton.setVisibility(View.GONE);
        geoStartTime = System.currentTimeMillis();
        syncBuildings();
    }

    /**
     * Has no heap check. It starts one AsyncTask per geo file; execute uses AsyncTask's serial
     * executor, so the three downloads run one after another and share the single geo progress bar
     * and text.
     */
    public void onGeoSyncClicked(View view) {
        try {
            if (!Utils.isNetworkAvailable(this)) return;
        } catch (Exception ignored) {

        }

        geoProgressBar.setVisibility(View.VISIBLE);
        geoProgressBar.setProgress(0);
        geoPercentText.setText(String.valueOf(0).concat("%"));
        geoButton.setVisibility(View.GONE);
        // Each task's onPostExecute re-checks all three files, so the card reflects whichever
        // files exist at that moment and shows the tick only once all three qualify.
        new DownloadZipFileTasks(CompatibilityActivity.this).execute(geoJson.getFile1());
        new DownloadZipFileTasks(CompatibilityActivity.this).execute(geoJson.getFile2());
        new DownloadZipFileTasks(CompatibilityActivity.this).execute(geoJson.getFile3());
    }

    public void onVerifiedElectorSyncClicked(View view) {
        try {
            if (!Utils.isNetworkAvailable(this)) return;
        } catch (Exception ignored) {

        }
        if (Runtime.getRuntime().maxMemory() < 150000000) {
            showCustomToast(getString(R.string.error_low_heap));
            return;
        }

        verifiedProgressBar.setVisibility(View.VISIBLE);
        verifiedProgressBar.setProgress(0);
        verifiedPercentText.setText(String.valueOf(0).concat("%"));
        verifiedButton.setVisibility(View.GONE);
        verifiedStartTime = System.currentTimeMillis();
        syncVerifiedElectors();
    }

    /**
     * The outcome shown depends only on linkedOk, not on the argument. A later JSONException
     * clears linkedOk before reaching here, so the retry branch runs.
     */
    public final void setLinkedSyncState(boolean success) {
        // A failure hides submit; only a success path that passes the all-flags check shows it
        // again.
        if (!linkedOk) {
            linkedButton.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            linkedPercentText.setText(getString(R.string.retry_linked_elector_data_sync));
            linkedPercentText.setSelected(true);
            linkedPercentText.requestFocus();
            linkedProgressBar.setVisibility(View.GONE);
        } else {
            linkedSynced = true;
            linkedButton.setVisibility(View.VISIBLE);
            ((ImageView) linkedButton).setImageResource(R.mipmap.ic_tick);
            linkedButton.setEnabled(false);
            linkedProgressBar.setVisibility(View.GONE);
            linkedPercentText.setText(this.getResources().getString(R.string.text_records_synced));
            if (electorsSynced && linkedSynced && buildingSynced && geoSynced && verifiedSynced)
                submitButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Like setLinkedSyncState, it reads verifiedOk rather than its argument, and on failure it
     * shows the retry_linked_elector_data_sync text.
     */
    public final void setVerifiedSyncState(boolean success) {
        if (!verifiedOk) {
            verifiedButton.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            verifiedPercentText.setText(getString(R.string.retry_linked_elector_data_sync));
            verifiedPercentText.setSelected(true);
            verifiedPercentText.requestFocus();
            verifiedProgressBar.setVisibility(View.GONE);
        } else {
            verifiedSynced = true;
            verifiedButton.setVisibility(View.VISIBLE);
            ((ImageView) verifiedButton).setImageResource(R.mipmap.ic_tick);
            verifiedButton.setEnabled(false);
            verifiedProgressBar.setVisibility(View.GONE);
            verifiedPercentText.setText(this.getResources().getString(R.string.text_records_synced));
            if (electorsSynced && linkedSynced && buildingSynced && geoSynced && verifiedSynced)
                submitButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads buildingOk rather than its argument, so callers must set buildingOk first; the failure
     * text is the same retry_linked_elector_data_sync string.
     */
    public final void setBuildingSyncState(boolean success) {
        if (!buildingOk) {
            buildingButton.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            buildingPercentText.setText(getString(R.string.retry_linked_elector_data_sync));
            buildingPercentText.setSelected(true);
            buildingPercentText.requestFocus();
            buildingProgressBar.setVisibility(View.GONE);
        } else {
            buildingSynced = true;
            buildingButton.setVisibility(View.VISIBLE);
            ((ImageView) buildingButton).setImageResource(R.mipmap.ic_tick);
            buildingButton.setEnabled(false);
            buildingProgressBar.setVisibility(View.GONE);
            buildingPercentText.setText(getString(R.string.text_records_synced));
            if (electorsSynced && linkedSynced && buildingSynced && geoSynced && verifiedSynced)
                submitButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up each geo file in private storage by its URL's last path segment, the same name
     * DownloadZipFileTasks saved it under: "dir/a.zip" gives "a.zip", and a URL without "/" uses
     * the whole string since lastIndexOf returns -1. A file counts only when available() reports
     * more than 100 bytes; a missing file throws and counts as absent.
     */
    public final void updateGeoFileStatus() {

        boolean file_one, file_two, file_three;

        try {
            try (FileInputStream fin = openFileInput(geoJson.getFile1().substring(geoJson.getFile1().lastIndexOf("/") + 1))) {
                file_one = fin.available() > 100;
            }
        } catch (Exception ex){
            file_one = false;
        }

        try {
            try (FileInputStream fin = openFileInput(geoJson.getFile2().substring(geoJson.getFile2().lastIndexOf("/") + 1))) {
                file_two = fin.available() > 100;
            }
        } catch (Exception ex){
            file_two = false;
        }

        try {
            try (FileInputStream fin = openFileInput(geoJson.getFile3().substring(geoJson.getFile3().lastIndexOf("/") + 1))) {
                file_three = fin.available() > 100;
            }
        } catch (Exception ex){
            file_three = false;
        }

        // If any one file is absent or too small, the whole geo card shows retry and submit is
        // hidden.
        if (!file_one || !file_two || !file_three) {
            geoButton.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            geoPercentText.setText(getString(R.string.retry_file_sync));
            geoPercentText.setSelected(true);
            geoPercentText.requestFocus();
            geoProgressBar.setVisibility(View.GONE);
        } else {
            geoSynced = true;
            geoButton.setVisibility(View.VISIBLE);
            ((ImageView) geoButton).setImageResource(R.mipmap.ic_tick);
            geoButton.setEnabled(false);
            geoProgressBar.setVisibility(View.GONE);
            geoPercentText.setText(R.string.file_dowloaded);
            if (electorsSynced && linkedSynced && buildingSynced && geoSynced && verifiedSynced)
                submitButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static nested task holding only a weak reference, so a pending download does not keep a
     * destroyed activity reachable. It saves one URL into private storage and reports progress to
     * the geo bar; the returned error text, or null, is not used by onPostExecute.
     */
    public static class DownloadZipFileTasks extends AsyncTask<String, Pair<Integer, Long>, String> {

        public WeakReference<CompatibilityActivity> activityRef;

        public DownloadZipFileTasks(CompatibilityActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... arg0) {
            try {
                File file;
                // The saved name is the URL's last path segment, the same rule updateGeoFileStatus
                // uses to find the file.
                String filename = arg0[0].substring(arg0[0].lastIndexOf("/") + 1);

                File path = AppController.getAppContext().getFilesDir();
                file = new File(path, filename);

                // saveStream opens the output in append mode, so removing the old copy first keeps
                // a re-download from being added after the previous bytes.
                if (file.exists()) {
                    file.delete();
                }

                URL url = new URL(arg0[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file

                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.i("File Error", connection.getResponseMessage());
                    // A non-200 reply writes nothing, so with the old copy already deleted
                    // updateGeoFileStatus will show the retry state.
                    return "Server returned HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage();
                }

                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();
                // fileLength is -1 when the server sends no length; onProgressUpdate then skips
                // the percentage step.
                saveStream(connection.getInputStream(), fileLength, activityRef.get().getApplicationContext(), arg0[0].substring(arg0[0].lastIndexOf("/") + 1));
            } catch (Exception e) {
                Log.i("Error", e.getMessage());
            }
            return null;
        }

        /**
         * Copies in 4096-byte chunks and publishes the running total with the length after each
         * chunk. After the loop it publishes (100, 100) as a finished marker, and on an
         * IOException it publishes (-1, -1) to clear the display; try-with-resources closes both
         * streams.
         */
        public void saveStream(InputStream inputStream, long fileLength, Context context, String tag) {
            try (InputStream in = inputStream;
                 OutputStream out = context.openFileOutput(tag, Context.MODE_APPEND)) {
                byte[] buf = new byte[4096];
                int totalRead = 0;
                int count;
                while ((count = in.read(buf)) != -1) {
                    out.write(buf, 0, count);
                    totalRead += count;
                    doProgress(new Pair<>(totalRead, fileLength));
                }
                out.flush();
                doProgress(new Pair<>(100, (long) 100));
            } catch (IOException e) {
                e.printStackTrace();
                doProgress(new Pair<Integer, Long>(-1, Long.valueOf(-1)));
            }
        }


        /**
         * Lets saveStream report through publishProgress, whose values reach onProgressUpdate on
         * the main thread.
         */
        public void doProgress(Pair<Integer, Long> progress) {
            publishProgress(progress);
        }


        /**
         * Does nothing once the task is cancelled or the activity is gone or finishing. The three
         * checks are independent: for the (100, 100) marker the first sets processing and the
         * second then replaces it with "100%".
         */
        @Override
        public void onProgressUpdate(Pair<Integer, Long>... progress) {
            if (isCancelled()) {
                return;
            }
            CompatibilityActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (progress[0].first == 100) {
                activity.geoProgressBar.setProgress(100);
                activity.geoPercentText.setText(R.string.processing);
            }

            if (progress[0].second > 0) {
                // For example (8192, 20480) gives 40.0, shown as 40 and "40%".
                double currentProgress = ((double) progress[0].first / (double) progress[0].second) * 100;
                activity.geoProgressBar.setProgress((int) currentProgress);
                activity.geoPercentText.setText(String.valueOf((int) currentProgress).concat("%"));
            }

            // The (-1, -1) error marker resets the bar to 0 and blanks the text.
            if (progress[0].first == -1) {
                activity.geoProgressBar.setProgress(0);
                activity.geoPercentText.setText("");
            }
        }

        /**
         * Runs after every task, whether or not the download worked, so the geo card is
         * re-evaluated three times per sync. Each call is wrapped because activityRef.get()
         * returns null once the activity has been collected.
         */
        @Override
        public void onPostExecute(String unused) {
            try {
                activityRef.get().updateGeoFileStatus();
            } catch (Exception ignored){

            }
            try {
                activityRef.get().hideProgressDialog();
            } catch (Exception ignored){

            }
        }
    }
}

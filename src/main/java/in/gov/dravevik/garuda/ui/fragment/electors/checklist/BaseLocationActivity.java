/*
 * Keeps one device position current for location-aware screens by pairing the fused location
 * provider with a device-settings check. onCreate builds the client, callback, request and
 * settings request in that order, then checks the settings. If the check succeeds and
 * fine-location permission is granted, updates start, and each fix is copied into the static
 * latitudeText and longitudeText strings. Those strings and lastLocation are static, so every
 * instance and any reader share the latest value, and they stay "0.0" until a fix arrives.
 * onResume repeats the settings check while updates are requested, and onDestroy removes them.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.checklist;

import android.Manifest;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ApiException;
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

import in.gov.dravevik.garuda.BaseActivity;
import in.gov.dravevik.garuda.R;

import java.text.DateFormat;
import java.util.Date;

public class BaseLocationActivity extends BaseActivity {
    /**
     * Request code passed to startResolutionForResult for the settings-resolution dialog.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1;
    public static String latitudeText = "0.0";
    public static String longitudeText = "0.0";
    public FusedLocationProviderClient fusedLocationClient;
    public SettingsClient settingsClient;
    public LocationRequest locationRequest;
    public LocationSettingsRequest locationSettingsRequest;
    public LocationCallback locationCallback;
    /**
     * Static, so a fix from an earlier instance survives and is reused by refreshCoordinates in a
     * new one.
     */
    public static Location lastLocation;
    public String lastUpdateTime;
    /**
     * Boxed Boolean that onCreate sets to false before anything reads it.
     */
    public Boolean locationUpdatesRequested;

    public void createLocationRequest() {
        locationRequest = new LocationRequest();
        // 10*60*1000 = 600000 ms (ten minutes) is the normal interval; the fastest interval of
        // 5*60*1000 = 300000 ms (five minutes) caps how often updates arrive.
        locationRequest.setInterval(10*60*1000);
        locationRequest.setFastestInterval(5*60*1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }
    /**
     * Reads locationRequest, so it must run after createLocationRequest, which is the order
     * onCreate uses.
     */
    private void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        locationSettingsRequest = builder.build();
    }
    private void createLocationCallback() {
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Only the newest fix in the batch is kept; lastUpdateTime is stored in the
                // default locale's time format and nothing here reads it.
                lastLocation = locationResult.getLastLocation();
                lastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                storeCoordinates();
            }
        };
    }
    private void startLocationUpdates(LocationSettingsResponse locationSettingsResponse) {
        // A successful settings check does not start updates by itself. Without fine-location
        // permission only a toast appears and no updates are requested.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)) {
            // Looper.myLooper() delivers callbacks on the current thread's looper; this runs from
            // an activity-scoped success listener, so that is the main thread.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
            refreshCoordinates();
        } else {
            showCustomToast(getString(R.string.text_location_perm_req));
        }
    }
    private void handleSettingsFailure(Exception e) {
        // The status code chooses between asking the user to change settings and giving up on
        // updates.
        int statusCode = ((ApiException) e).getStatusCode();
        switch (statusCode) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    // Opens the system dialog that lets the user turn on location; its result
                    // comes back under REQUEST_CHECK_SETTINGS.
                    resolvable.startResolutionForResult(BaseLocationActivity.this, REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException sendEx) {
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                String errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings.";
                showCustomToast(errorMessage);
                // Removing updates and clearing the flag stops onResume from repeating a settings
                // check that cannot succeed.
                fusedLocationClient.removeLocationUpdates(locationCallback);
                locationUpdatesRequested = false;
                break;
        }
        // Runs for every status code, including ones the switch does not match, so the stored
        // strings reflect whatever lastLocation holds.
        refreshCoordinates();
    }
    private void handleRemoveUpdatesComplete(Task<Void> task) {
        // The flag is cleared only once removal has completed, not when it is requested.
        locationUpdatesRequested = false;
    }
    private void requestLocationSettings() {
        settingsClient.checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener(this, locationSettingsResponse -> startLocationUpdates(locationSettingsResponse))
                .addOnFailureListener(this, e -> handleSettingsFailure(e));
    }
    private void stopLocationUpdates() {
        // Skips removal when no updates were requested, for example after
        // SETTINGS_CHANGE_UNAVAILABLE.
        if (!locationUpdatesRequested) {
            return;
        }
        fusedLocationClient.removeLocationUpdates(locationCallback).addOnCompleteListener(this, task -> handleRemoveUpdatesComplete(task));

    }
    private void storeCoordinates()
    {
        if(lastLocation!=null)
        {
            // Compares the text form of the latitude and prints only when it changes. Latitude and
            // longitude are joined with no separator: 12.5 and 77.25 print as "12.577.25".
            if(!latitudeText.equals(String.valueOf(lastLocation.getLatitude())))
            {
                System.out.println(String.valueOf(lastLocation.getLatitude())+String.valueOf(lastLocation.getLongitude()));
            }
            // Both strings are overwritten on every non-null fix. A null lastLocation leaves the
            // previous values, initially "0.0".
            latitudeText = String.valueOf(lastLocation.getLatitude());
            longitudeText = String.valueOf(lastLocation.getLongitude());
        }
    }
    private void refreshCoordinates() {
        storeCoordinates();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationUpdatesRequested = false;
        lastUpdateTime = "";
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient = LocationServices.getSettingsClient(this);
        createLocationCallback();
        createLocationRequest();
        buildLocationSettingsRequest();
        // The flag was just set to false, so this branch always runs. Setting it to true first
        // makes onResume repeat the check, so on first start onResume, which follows onCreate,
        // issues a second settings check.
        if (!locationUpdatesRequested) {
            locationUpdatesRequested = true;
            requestLocationSettings();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLocationUpdates();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (locationUpdatesRequested) {
            requestLocationSettings();
        }
        // Runs whether or not updates are active, copying any static fix already held into the
        // strings.
        refreshCoordinates();
    }
}

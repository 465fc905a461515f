/*
 * Asks Android's LocationManager for one location fix and hands it to a callback as float
 * coordinates with accuracy. The network provider is preferred, with coarse accuracy. GPS with
 * fine accuracy is used only when the network provider is off. The listener ignores provider
 * status events and reacts only to the fix.
 */
package in.gov.dravevik.garuda.utility;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public class SingleShotLocationProvider {

    public static interface LocationCallback {
        public void onNewLocationAvailable(GPSCoordinates location);
    }

    // calls back to calling thread, note this is for low grain: if you want higher precision, swap the
    // contents e.g. of "if (network_enabled..." and "if (gps_enabled..."
    public static void requestSingleUpdate(final Context context, final LocationCallback callback) {
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // The network provider wins whenever it is on, even when GPS is on as well.
        if (network_enabled) {
            Criteria criteria = new Criteria();
            // Coarse criteria let the system pick any provider that meets that accuracy, not
            // necessarily the network one.
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            // With a null looper the calling thread must have a Looper to receive the update.
            locationManager.requestSingleUpdate(criteria, new LocationListener() {

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }

                @Override
                public void onLocationChanged(Location location) {
                    callback.onNewLocationAvailable(new GPSCoordinates(
                            location.getLatitude(), location.getLongitude(), location.getAccuracy()));
                }
            }, null);
        } else if (gps_enabled) {
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_FINE);
            locationManager.requestSingleUpdate(criteria, new LocationListener() {

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }

                @Override
                public void onLocationChanged(Location location) {
                    callback.onNewLocationAvailable(new GPSCoordinates(
                            location.getLatitude(), location.getLongitude(), location.getAccuracy()));
                }
            }, null);
        }
    }

    public static class GPSCoordinates {
        public float longitude = -1;
        public float latitude = -1;
        public float accuracy = 0;

        /**
         * The only constructor sets all three fields, so the -1 and 0 defaults are never seen. The
         * doubles are narrowed to float, which keeps about seven significant digits.
         */
        public GPSCoordinates(double theLatitude, double theLongitude, float theAccuracy) {
            longitude = (float) theLongitude;
            latitude = (float) theLatitude;
            accuracy = theAccuracy;
        }
    }
}

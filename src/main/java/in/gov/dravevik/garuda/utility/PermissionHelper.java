/*
 * Checks and requests the read and write external storage permissions together.
 */
package in.gov.dravevik.garuda.utility;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import in.gov.dravevik.garuda.ui.fragment.electors.checklist.BaseLocationActivity;

public class PermissionHelper {

    public static boolean checkForStoragePermission (Context context) {
        int result = ContextCompat.checkSelfPermission(context, READ_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE);
        // Reports granted only when both permissions are held. Either one missing gives false.
        return result == PackageManager.PERMISSION_GRANTED &&
                result1 == PackageManager.PERMISSION_GRANTED;
    }
    public static void requestStoragePermission (BaseLocationActivity activity) {
        // The outcome comes back to the activity's onRequestPermissionsResult with request code
        // 101, which callers must match.
        ActivityCompat.requestPermissions(activity,
                new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE},
                101);
    }
}

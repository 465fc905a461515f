/*
 * Sets up process-wide state when the application starts. This covers night mode from the
 * NIGHT_MODE preference, Fresco, Firebase and Analytics, static handles to the instance and its
 * context, and an attempt to build a TLS socket factory from a one-certificate keystore. The
 * static getters let code without a Context reach the app context, but these fields stay null
 * until onCreate has run.
 */
package in.gov.dravevik.garuda.app;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import in.gov.dravevik.garuda.utility.PreferenceHelper;

import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class AppController extends MultiDexApplication {
    public static final String TAG = AppController.class.getSimpleName();
    public String label = "";
    public static Context appContext;
    public static String cachedValue = "";
    public FirebaseAnalytics firebaseAnalytics = null;
    public static AppController instance;

    /**
     * Stays null unless every step of the keystore block in onCreate succeeds.
     */
    public static SSLSocketFactory sslSocketFactory = null;

    static {
        // Runs once when the class loads, before any activity inflates vector drawables.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files right after the base context is attached, before
        // classes from them are needed.
        MultiDex.install(this);
    }

    /**
     * Logs one event carrying a single key/value parameter. Any exception is swallowed, including
     * the one from a null firebaseAnalytics before onCreate, so analytics never interrupts the
     * caller.
     */
    public void logFirebaseData(String eventKey, String eventValue, String eventName) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(eventKey, eventValue);
            this.firebaseAnalytics.logEvent(eventName, bundle);
        } catch (Exception e) {
        }
    }

    public boolean booleanFlagP = true;
    public boolean booleanFlagS = true;
    public boolean booleanFlagT = true;

    @Override
    public void onCreate() {
        super.onCreate();

        // Applied before any activity is created, so the first screen already uses the stored
        // mode; false selects day mode.
        AppCompatDelegate.setDefaultNightMode(
                PreferenceHelper.getBooleanPreference(this, "NIGHT_MODE") ?
                        AppCompatDelegate.MODE_NIGHT_YES :
                        AppCompatDelegate.MODE_NIGHT_NO
        );
        // Initialize fresco library
        Fresco.initialize(this);
        FirebaseApp.initializeApp(this);
        instance = this;
        // getAppContext returns null until this assignment.
        appContext = getApplicationContext();

        firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());


        // The socket factory is assigned as the last step, so an exception anywhere in this block
        // leaves it null and is ignored.
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            Certificate ca = cf.generateCertificate(null);

            // Create a KeyStore containing our trusted CAs
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with null creates an empty keystore, into which the single "ca" entry is
            // then placed.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

            // Create a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            // Create an SSLContext that uses our TrustManager
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, tmf.getTrustManagers(), null);
            sslSocketFactory = context.getSocketFactory();
        } catch (Exception ex) {

        }
    }
}

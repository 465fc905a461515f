package in.gov.dravevik.garuda;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dravevik.citizen.offline.db.DBClient;

import in.gov.dravevik.garuda.service.ElectorsRoomDatabase;
import in.gov.dravevik.garuda.standin.StandInServer;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the job tests share: one stand-in server for the run, with the app's setting pointed at it,
 * and the app started from its launcher as the host starts it, following each screen it opens.
 */
public abstract class AppTest {
    protected static StandInServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("garuda.server", server.baseUrl());
        }
        // The app keeps its databases in statics; each test's app starts with fresh files.
        DBClient.instance = null;
        ElectorsRoomDatabase.INSTANCE = null;
    }

    /** Runs the main looper, and waits for the network and background threads, for about ms. */
    protected static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Starts the activity an intent names, as the system would. */
    protected static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the next screen the app asked for, or returns null when it asked for none. */
    protected static Activity next() throws ClassNotFoundException {
        idle(300);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** Launches the app from the manifest's launcher activity and follows where it routes itself. */
    protected static Activity launch() throws ClassNotFoundException {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Activity current = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (Activity n = next(); n != null; n = next()) {
            current = n;
        }
        return current;
    }
}

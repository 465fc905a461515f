package in.gov.dravevik.garuda;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dravevik.citizen.offline.db.DBClient;

import in.gov.dravevik.garuda.service.ElectorsRoomDatabase;
import in.gov.dravevik.garuda.standin.StandInServer;
import in.gov.dravevik.garuda.ui.activity.LoginActivity;

import android.widget.EditText;
import android.widget.Spinner;

import org.junit.After;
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
        androidRetrofit();
        phoneMemory();
        // The app keeps its databases in statics; each test's app starts with fresh files.
        DBClient.instance = null;
        ElectorsRoomDatabase.INSTANCE = null;
        // So does Material's snackbar queue, whose last snackbar of the previous test never times
        // out once that test's looper is gone.
        java.lang.reflect.Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                .getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
    }

    /**
     * Retrofit picks its platform once, from java.vm.name: on a phone ("Dalvik") it hands the app's
     * callbacks to the main thread, on a desktop JVM it runs them on OkHttp's threads. The host here
     * is a phone, so Retrofit's platform is chosen while the run's VM reads as Dalvik (OkHttp's is
     * left to the JVM).
     */
    private static void androidRetrofit() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppTest.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * The phone's RAM and storage, which the device check reads from ActivityManager and StatFs:
     * the run's machine's (Robolectric reports none unless told).
     */
    private static void phoneMemory() {
        android.app.ActivityManager.MemoryInfo info = new android.app.ActivityManager.MemoryInfo();
        info.totalMem = ((com.sun.management.OperatingSystemMXBean) java.lang.management.ManagementFactory.getOperatingSystemMXBean()).getTotalMemorySize();
        info.availMem = Runtime.getRuntime().maxMemory();
        shadowOf((android.app.ActivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setMemoryInfo(info);
        java.io.File disk = RuntimeEnvironment.getApplication().getFilesDir();
        long block = org.robolectric.shadows.ShadowStatFs.BLOCK_SIZE;
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(),
                (int) Math.min(Integer.MAX_VALUE, disk.getTotalSpace() / block), (int) Math.min(Integer.MAX_VALUE, disk.getFreeSpace() / block),
                (int) Math.min(Integer.MAX_VALUE, disk.getUsableSpace() / block));
    }

    /**
     * AppCompat keeps the night mode and the live activities in statics, which outlive a test here
     * (a phone starts each run in a fresh process): each test leaves none, so the next test's
     * night mode (set as its app starts) does not recreate this test's screens.
     */
    @After
    public void freshAppCompat() {
        ((java.util.Collection<?>) org.robolectric.util.ReflectionHelpers.getStaticField(
                androidx.appcompat.app.AppCompatDelegate.class, "sActivityDelegates")).clear();
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.appcompat.app.AppCompatDelegate.class, "sDefaultNightMode",
                androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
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

    /** Picks the spinner item at a position, as a tap would, and lets the screen react. */
    protected static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        idle(100);
    }

    /** Types the six digits of an OTP into the OTP screen's boxes. */
    protected static void typeOtp(Activity otpScreen, String otp) {
        int[] boxes = {R.id.et_otp1, R.id.et_otp2, R.id.et_otp3, R.id.et_otp4, R.id.et_otp5, R.id.et_otp6};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) otpScreen.findViewById(boxes[i])).setText(i < otp.length() ? otp.substring(i, i + 1) : "");
        }
    }

    /** Fills the login form (state, AC, part, mobile, password) and taps login; returns the screen the app opens. */
    protected static Activity logIn(Activity login, String state, String ac, String part, String mobile, String password)
            throws ClassNotFoundException {
        int s = 0, a = 0;
        while (s < LoginActivity.states.size() && !LoginActivity.states.get(s).state_code.equals(state)) s++;
        select(login.findViewById(R.id.sp_state), s);
        while (a < LoginActivity.acs.size() && !LoginActivity.acs.get(a).ac_code.equals(ac)) a++;
        select(login.findViewById(R.id.sp_ac), a);
        ((EditText) login.findViewById(R.id.et_partNo)).setText(part);
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return awaitNext(5000);
    }

    /** Waits up to ms for the app to start its next screen, and starts it; null when it starts none. */
    protected static Activity awaitNext(long ms) throws ClassNotFoundException {
        long end = System.currentTimeMillis() + ms;
        do {
            idle(100);
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return start(intent);
            }
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /** Waits until the given condition holds (for downloads), up to ms. */
    protected static void await(java.util.function.BooleanSupplier done, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle(100);
        }
    }

    /** Rows of a Room table: the master tables (table_*) or the part's data (garuda_database). */
    protected static int rows(String table) {
        android.content.Context app = RuntimeEnvironment.getApplication();
        androidx.room.RoomDatabase db = table.startsWith("table_")
                ? DBClient.getInstance(app).getAppDatabase() : ElectorsRoomDatabase.getDatabase(app);
        try (android.database.Cursor c = db.query("SELECT COUNT(*) FROM " + table, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /**
     * Signs the seed's BLO officer in through the real screens (launcher, login, OTP from the server,
     * device check with every download, Submit) and returns the home screen.
     */
    protected static Activity signIn() throws ClassNotFoundException {
        return signIn("1", "9876500001", "Blo@1234");
    }

    /** Signs in the seed's BLO officer of this part of AC 40, as signIn() does. */
    protected static Activity signIn(String part, String mobile, String password) throws ClassNotFoundException {
        Activity login = launch();
        Activity otp = logIn(login, "U05", "40", part, mobile, password);
        typeOtp(otp, StandInServer.lastOtp());
        otp.findViewById(R.id.btn_verify_otp).performClick();
        Activity check = awaitNext(5000);
        // The electors download starts by itself; the others start on their buttons. A finished
        // download disables its button (it shows a tick).
        int[] buttons = {R.id.btn_resync_data, R.id.btn_resync_data1, R.id.btn_resync_data3, R.id.btn_resync_data2, R.id.btn_resync_data4};
        for (int i = 1; i < buttons.length; i++) {
            check.findViewById(buttons[i]).performClick();
        }
        for (int button : buttons) {
            await(() -> !check.findViewById(button).isEnabled(), 20000);
        }
        check.findViewById(R.id.btn_submit_compatibility).performClick();
        Activity home = awaitNext(5000);
        noSnackbar();
        return home;
    }

    /** The texts of the snackbars a screen shows, oldest first. */
    protected static java.util.List<String> snackbars(Activity screen) {
        // The phone's clock moves on a little at each look, so that a snackbar waiting behind an
        // earlier one shows once that one times out.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        idle(100);
        java.util.List<String> texts = new java.util.ArrayList<>();
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(screen.getWindow().getDecorView());
        while (!views.isEmpty()) {
            android.view.View v = views.poll();
            if (v.getId() == com.google.android.material.R.id.snackbar_text) {
                texts.add(((android.widget.TextView) v).getText().toString());
            } else if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        return texts;
    }

    /**
     * Starts the stand-in server again on its port with the seed's data only, for tests that change
     * what it holds (the app's clients keep the same address; a new sign-in is needed).
     */
    protected static void restartServer() throws Exception {
        int port = server.port();
        server.stop();
        server = StandInServer.start(port);
    }

    /** Taps the home drawer's entry with this label, as the officer would. */
    protected static void drawer(Activity home, int label) {
        android.widget.ExpandableListView menu = home.findViewById(R.id.menu_items);
        String text = home.getString(label);
        for (int i = 0; i < menu.getCount(); i++) {
            android.view.View row = menu.getAdapter().getView(i, null, menu);
            if (!findText(row, text).isEmpty()) {
                menu.performItemClick(row, i, menu.getItemIdAtPosition(i));
                return;
            }
        }
        throw new AssertionError("No drawer entry " + text);
    }

    /** The views under root that show exactly this text. */
    protected static java.util.List<android.widget.TextView> findText(android.view.View root, String text) {
        java.util.List<android.widget.TextView> found = new java.util.ArrayList<>();
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            found.add((android.widget.TextView) root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                found.addAll(findText(((android.view.ViewGroup) root).getChildAt(i), text));
            }
        }
        return found;
    }

    /** The text of the last toast the app showed (its own toast layout, or a plain one). */
    protected static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        android.view.View custom = toast.getView() == null ? null : toast.getView().findViewById(R.id.txtvw);
        return custom != null ? ((android.widget.TextView) custom).getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The message of the snackbar a screen shows, or null. */
    protected static String snackbar(Activity screen) {
        idle(300);
        android.view.View text = screen.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        // A snackbar of another screen may still hold the queue: the phone's clock moves on until
        // it times out and this screen's shows.
        for (int i = 0; i < 40 && text == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            text = screen.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        }
        if (text == null) return null;
        String message = ((android.widget.TextView) text).getText().toString();
        noSnackbar();
        return message;
    }

    /**
     * Lets the phone's clock run until no snackbar shows or waits. Material holds a waiting snackbar
     * only weakly, so one shown while another still shows may be collected before its turn comes:
     * a step whose snackbar a test reads starts with none.
     */
    protected static void noSnackbar() {
        Object manager = org.robolectric.util.ReflectionHelpers.getStaticField(
                org.robolectric.util.ReflectionHelpers.loadClass(AppTest.class.getClassLoader(),
                        "com.google.android.material.snackbar.SnackbarManager"), "snackbarManager");
        for (int i = 0; i < 50 && manager != null && (org.robolectric.util.ReflectionHelpers.getField(manager, "currentSnackbar") != null
                || org.robolectric.util.ReflectionHelpers.getField(manager, "nextSnackbar") != null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /**
     * Back from a screen that has finished: its result goes to the screen that started it for one,
     * and that screen comes to the front again.
     */
    protected static void backTo(Activity caller, Activity finished) {
        try {
            shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        } catch (RuntimeException notForResult) {
            // started with startActivity: no result to deliver
        }
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(caller);
        idle(1000);
    }

    /**
     * Answers the image cropper (CropImage.activity().start) that a screen has just opened with the
     * cropped picture, as the cropper hands it back (its file URI). The picture is a real JPEG: the
     * host's bitmaps (legacy graphics) would write no decodable image.
     */
    protected static void cropImage(Activity caller, java.io.File picture) {
        android.content.Intent asked = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (!asked.getComponent().getClassName().equals(com.theartofdev.edmodo.cropper.CropImageActivity.class.getName())) {
            throw new AssertionError("No cropper opened: " + asked);
        }
        shadowOf(caller).receiveResult(asked, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(picture)));
        idle(300);
    }

    /**
     * Answers the image picker a screen has just opened (the picker stand-in's "Select image"
     * dialog) as a user would: chooses Gallery, picks a picture in the system picker, crops it on
     * the crop screen and lets the picker hand its file back to the screen.
     */
    protected static void pickImage(Activity screen) throws Exception {
        idle(100);
        org.robolectric.shadows.ShadowAlertDialog chooser = shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
        chooser.clickOnItem(1);
        idle(100);
        org.robolectric.shadows.ShadowActivity.IntentForResult forPicker = shadowOf(screen).getNextStartedActivityForResult();
        Activity picker = start(forPicker.intent);
        org.robolectric.shadows.ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        java.io.File picture = new java.io.File(picker.getCacheDir(), "picture-" + System.nanoTime() + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(320, 240, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        org.robolectric.shadows.ShadowActivity.IntentForResult forCrop = shadowOf(picker).getNextStartedActivityForResult();
        Activity crop = start(forCrop.intent);
        android.view.ViewGroup cropLayout = (android.view.ViewGroup) ((android.view.ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        android.view.View button = cropLayout.getChildAt(cropLayout.getChildCount() - 1);
        await(button::isEnabled, 10000);
        button.performClick();
        await(crop::isFinishing, 10000);
        shadowOf(picker).receiveResult(forCrop.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        await(picker::isFinishing, 10000);
        shadowOf(screen).receiveResult(forPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle(300);
    }
}

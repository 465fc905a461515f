/*
 * A base activity that other screens extend for shared helpers: loaders, toasts, navigation,
 * toolbar setup, fragment swaps, session data and the voter-services popups. onCreate applies the
 * stored night-mode choice and scans running services. onResume makes sure a Firebase account
 * exists for the logged-in user, creating it and falling back to sign-in when it already exists.
 * Session objects are stored as JSON strings in preferences and read back through one lazily
 * created Gson. The voter-services flow starts in showVoterFormsDialog, which checks a server
 * status and then shows a popup list; tapping a row opens a form screen, and one row opens a
 * second popup of form-8 choices.
 */
package in.gov.dravevik.garuda;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;

import common.ActivityCallback;

import in.gov.dravevik.garuda.dataRepository.ApiClientForms;
import in.gov.dravevik.garuda.dataRepository.RestClientForms;
import in.gov.dravevik.garuda.model.buildingModel.GeoJson;
import in.gov.dravevik.garuda.model.cdacModel.EronetCount;
import in.gov.dravevik.garuda.model.formsModel.ERONETStatusResponse;
import in.gov.dravevik.garuda.model.formsModel.serverRequest.GetRevisionYearResponseModel;
import in.gov.dravevik.garuda.model.userModel.CdacUserModel;
import in.gov.dravevik.garuda.model.userModel.UserDetail;
import in.gov.dravevik.garuda.ui.fragment.electors.checklist.FilledFormsActivity;
import in.gov.dravevik.garuda.ui.fragment.electors.forms.CommonSearchEightProgram;
import in.gov.dravevik.garuda.ui.fragment.electors.forms.CommonSearchProgram;
import in.gov.dravevik.garuda.ui.fragment.electors.forms.NewVoterRegistrationNewActivity;
import in.gov.dravevik.garuda.utility.CallbackWithRetry;
import in.gov.dravevik.garuda.utility.GarudaLoader;
import in.gov.dravevik.garuda.utility.PreferenceHelper;
import in.gov.dravevik.garuda.utility.Utils;
import in.gov.dravevik.garuda.utility.customView.TouchImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseActivity extends AppCompatActivity implements IBaseView, View.OnClickListener, ActivityCallback {

    /**
     * Created on the first showLoader call and reused after that. Both dismissLoadingDialog and
     * onDestroy close it.
     */
    public GarudaLoader loader;
    public Handler uiHandler = new Handler();
    /**
     * If this is set, onDestroy interrupts the thread and then drops the reference.
     */
    public Thread backgroundThread;
    /**
     * If this is set, onDestroy removes all of its pending callbacks and messages and then drops
     * the reference.
     */
    public Handler pendingHandler;
    /**
     * Read this only through getGsonInstance, which creates it on first use.
     */
    public Gson gson;

    static {
        // Runs when the class loads, before any instance can call the two native methods. If the
        // library cannot be loaded, class initialization fails.
        System.loadLibrary("native-lib");
    }

    public static void showVoterServicesPopup(BaseActivity ref) {
        ref.showDownloadFilesDialog();
    }

    /**
     * Returns Base64 text, which getAuthenticationTokenCredentials decodes.
     */
    private native String getNativeAuthenticationTokenCredentials();

    private native String getNativeOfficialDetailSecureKey();

    /**
     * Opens CommonSearchEightProgram for form 8 with the shifting flag set to true. The menu
     * choice is the tapped view's tag turned into a string, so the button needs a tag; calling
     * toString on a null tag throws NullPointerException. The popup is dismissed only after the
     * navigation call returns.
     */
    private void openFormEightShifting(PopupWindow popupWindow, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_FORM_TYPE", "form8");
        bundle.putBoolean("PARAM_FORM_8_IS_SHIFTING", true);
        String formEightMenu = view.getTag().toString();
        bundle.putString("PARAM_FORM_8_MENU_CHOICE", formEightMenu);
        Class destinationClass = CommonSearchEightProgram.class;
        goToActivity(destinationClass, bundle);
        popupWindow.dismiss();
    }

    /**
     * Opens the same form-8 search screen with the shifting flag set to false. The menu choice
     * again comes from the tapped view's tag, so the view needs a tag.
     */
    private void openFormEightNotShifting(PopupWindow popupWindow, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_FORM_TYPE", "form8");
        bundle.putBoolean("PARAM_FORM_8_IS_SHIFTING", false);
        String formEightMenu = view.getTag().toString();
        bundle.putString("PARAM_FORM_8_MENU_CHOICE", formEightMenu);
        Class destinationClass = CommonSearchEightProgram.class;
        goToActivity(destinationClass, bundle);
        popupWindow.dismiss();
    }

    /**
     * Opens the form-8 search screen with the shifting flag set to false. The tapped view's tag
     * tells the next screen which menu entry was chosen.
     */
    private void openFormEightSearch(PopupWindow popupWindow, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_FORM_TYPE", "form8");
        bundle.putBoolean("PARAM_FORM_8_IS_SHIFTING", false);
        String formEightMenu = view.getTag().toString();
        bundle.putString("PARAM_FORM_8_MENU_CHOICE", formEightMenu);
        Class destinationClass = CommonSearchEightProgram.class;
        goToActivity(destinationClass, bundle);
        popupWindow.dismiss();
    }

    /**
     * Opens the form-8 search screen with the shifting flag set to false and the view's tag as the
     * menu choice. The popup is then dismissed.
     */
    private void openFormEightAlternate(PopupWindow popupWindow, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_FORM_TYPE", "form8");
        bundle.putBoolean("PARAM_FORM_8_IS_SHIFTING", false);
        String formEightMenu = view.getTag().toString();
        bundle.putString("PARAM_FORM_8_MENU_CHOICE", formEightMenu);
        Class destinationClass = CommonSearchEightProgram.class;
        goToActivity(destinationClass, bundle);
        popupWindow.dismiss();
    }


    /**
     * A click handler for the close icon of the form-8 popup. The view argument only matches the
     * listener shape.
     */
    public static void dismissPopup(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }

    /**
     * Maps a row index of the voter_array list to an action: 0 opens new registration for form6
     * with is_shifting false, 1 opens a form7 search, 2 opens the form-8 popup, 3 opens a form6B
     * search, and 4 opens filled forms with no extras. Any other index only dismisses the popup.
     * The list popup is dismissed in every case, including case 2 after the second popup has
     * opened.
     */
    private void onVoterServiceItemClicked(int i, PopupWindow popupWindow, View view) {
        String formType;
        Bundle bundle;
        Class destinationClass;
        switch (i) {
            case 0:
                bundle = new Bundle();
                bundle.putBoolean("is_shifting", false);
                bundle.putString("PARAM_FORM_TYPE", "form6");
                destinationClass = NewVoterRegistrationNewActivity.class;
                goToActivity(destinationClass, bundle);
                break;
            case 1:
                bundle = new Bundle();
                formType = "form7";
                bundle.putString("PARAM_FORM_TYPE", formType);
                destinationClass = CommonSearchProgram.class;
                goToActivity(destinationClass, bundle);
                break;
            case 2:
                showVoterTypePopup();
                break;
            case 3:
                bundle = new Bundle();
                formType = "form6B";
                bundle.putString("PARAM_FORM_TYPE", formType);
                destinationClass = CommonSearchProgram.class;
                goToActivity(destinationClass, bundle);
                break;
            case 4:
                destinationClass = FilledFormsActivity.class;
                goToActivity(destinationClass, null);
                break;
        }
        popupWindow.dismiss();
    }

    public static void dismissPopupWindow(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }

    public static void checkTaskSuccess(Task task) {
        if (task.isSuccessful()) {

        }
    }

    private void signInIfAccountExists(UserDetail userDetail, Task task) {
        if (!task.isSuccessful()) {
            if (task.getException() != null && !TextUtils.isEmpty(task.getException().getMessage()) && task.getException().getMessage().toLowerCase().contains("already")) {
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                String firUsername = String.format("t-%1$s-%2$s-%3$s-%4$s@mail.example", userDetail.getMobileNumber(), userDetail.getStCode(), userDetail.getAcNo(), userDetail.getPartNo());
                // The password is the mobile number, then a fixed suffix, then the state code. It
                // must match the one built in createFirebaseUser, or the sign-in fallback will not
                // reach the account that was just found to exist.
                String password = userDetail.getMobileNumber().concat("PASSWORD_SUFFIX_PLACEHOLDER").concat(userDetail.getStCode());
                firebaseAuth.signInWithEmailAndPassword(firUsername, password).addOnCompleteListener(this, BaseActivity::checkTaskSuccess);
            }
        }
    }

    public final void showToast(@NonNull String message) {
        showCustomToast(message);
    }

    /*showing progress dialog*/
    @Override
    public void showProgressDialog() {
        // Shows the shared loader, which cannot be cancelled.
        showLoader("Please wait...");
    }

    public final void showSnackBar(@NonNull View view, @NonNull String message) {

        // setTextSize with a plain float uses sp units, so the snackbar text becomes 18sp.
        final Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        TextView snackBarText = snackbar.getView().findViewById(R.id.snackbar_text);
        snackBarText.setTextSize(18);
        snackbar.show();
    }

    public void showToastMessage(String message) {
        showCustomToast(message);
    }

    @Override
    public void hideKeyboard() {
        // Nothing happens when no view has focus. The focused view's window token identifies the
        // input session to close.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /*hiding progress dialog*/
    @Override
    public void hideProgressDialog() {
        dismissLoadingDialog();
    }

    /*for navigating to another activity*/
    @Override
    public void goToActivity(Class<?> aClass, Bundle extras) {
        // Extras are not merged into the intent. They are nested as a Bundle under
        // Intent.EXTRA_INTENT, so the target must read getBundleExtra(Intent.EXTRA_INTENT). When
        // extras is null, no extra is added.
        Intent intent = new Intent(context(), aClass);
        if (extras != null) {
            intent.putExtra(Intent.EXTRA_INTENT, extras);
        }
        startActivity(intent);
    }

    public void gotoActivityWithFinish(Class<?> aClass, Bundle extras) {
        Intent intent = new Intent(context(), aClass);
        if (extras != null)
            intent.putExtra(Intent.EXTRA_INTENT, extras);
        startActivity(intent);
        // Finishing after the start removes this screen from the back stack, so Back skips it.
        finish();
    }

    @Override
    public void gotoActivityWithAllFinish(Class<?> aClass, Bundle extras) {
        Intent intent = new Intent(context(), aClass);
        if (extras != null)
            intent.putExtra(Intent.EXTRA_INTENT, extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        /*start in a fresh task, clearing the existing one*/
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }


    public String getAuthenticationTokenCredentials() {
        // Decodes the native Base64 string into bytes. The String constructor then uses the
        // platform default charset, which is UTF-8 on Android.
        byte[] bytes = Base64.decode(getNativeAuthenticationTokenCredentials(), Base64.DEFAULT);
        return new String(bytes);
    }

    @Override
    public EronetCount getElectoralCount() {
        // Each call parses the stored JSON again and returns a new object, so changes to it are
        // not saved back to preferences.
        return getGsonInstance().fromJson(PreferenceHelper.getStringPreference(context(), "eronet_user_count"), EronetCount.class);
    }

    @Override
    public UserDetail getLoggedUserDetails() {
        // Parses the logged-in user stored under user_info. createFirebaseUser derives the
        // Firebase credentials from this object.
        return getGsonInstance().fromJson(PreferenceHelper.getStringPreference(context(), "user_info"), UserDetail.class);
    }

    /*returns the user details from prefs*/
    @Override
    public CdacUserModel getCDACUserDetails() {
        // Supplies the state code and AC number used by the revision, qualifying and status
        // requests below.
        return getGsonInstance().fromJson(PreferenceHelper.getStringPreference(context(), "cdac_user_info"), CdacUserModel.class);
    }

    public GeoJson getGeoJsonData() {
        return getGsonInstance().fromJson(PreferenceHelper.getStringPreference(context(), "geo_json"), GeoJson.class);
    }

    public Gson getGsonInstance() {
        // Lazy creation without locking, so this is meant to be called from the main thread.
        if (gson == null)
            gson = new Gson();
        return gson;
    }

    @Override
    public String getOfficialDetailSecureKey() {
        // Decoded the same way as the authentication credentials: Base64 bytes from native code,
        // turned into a String with the default charset.
        byte[] bytes = Base64.decode(getNativeOfficialDetailSecureKey(), Base64.DEFAULT);
        return new String(bytes);
    }


    /*show toast message*/
    @SuppressLint("InflateParams")
    public void showCustomToast(String msg) {

        LayoutInflater inflater = getLayoutInflater();
        // Inflated with a null root, which is why the InflateParams lint warning is suppressed.
        // The toast sits 100 pixels below the vertical center.
        View layout = inflater.inflate(R.layout.layout_toast, null);
        TextView textView = layout.findViewById(R.id.txtvw);
        textView.setText(msg);
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 100);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied on every onCreate after super. setDefaultNightMode is process-wide, and changing
        // it can recreate running activities.
        boolean isNightModeOn = PreferenceHelper.getBooleanPreference(context(), "NIGHT_MODE");
        AppCompatDelegate.setDefaultNightMode(isNightModeOn ? AppCompatDelegate.MODE_NIGHT_YES :
                AppCompatDelegate.MODE_NIGHT_NO);
        // This can call finishAffinity while onCreate is still running.
        runningProcesses();
    }


    @Override
    public void onDestroy() {

        if (backgroundThread != null) {
            // Interrupting only asks the thread to stop; the thread itself must check for it. The
            // reference is cleared either way.
            if (!backgroundThread.isInterrupted()) {
                backgroundThread.interrupt();
            }
            backgroundThread = null;
        }

        if (pendingHandler != null) {
            // A null token removes every callback and message that is queued on this handler.
            pendingHandler.removeCallbacksAndMessages(null);
            pendingHandler = null;
        }
        // The loader is dismissed before super.onDestroy so that its window is not left attached
        // to a destroyed activity.
        dismissLoadingDialog();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar up arrow acts like the Back button. The item is still passed to super, and
        // super's result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume. Creating the account is asynchronous, so the next resume may
        // still see no user while the request is in progress.
        if (isFirebaseUserMissing()) {
            createFirebaseUser();
        }
    }

    public final boolean isFirebaseUserMissing() {
        // If getInstance throws, for example because Firebase is not initialized, this returns
        // false so no account creation is tried.
        try {
            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
            return  firebaseAuth.getCurrentUser() == null;
        } catch (Exception ignored) { }
        return false;
    }

    public void removeFragment(Fragment fragment) {
        // Commits a removal and then pops the top back-stack entry. Both are asynchronous and run
        // in the order they were queued.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commit();
        fm.popBackStack();
    }

    public void replaceFragment(int containerId, boolean addToBackStack, Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // First pops the back-stack entry named tag and every entry above it. For a stack A,
        // B(tag), C, this leaves A, so calling this again with the same tag does not stack
        // duplicates. The four animations are enter, exit, pop-enter and pop-exit.
        fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction transaction = fragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out).replace(containerId, fragment, tag);
        if (addToBackStack)
            transaction.addToBackStack(tag);
        transaction.commit();
    }

    // Closes the app when a root-management service is running
    public void runningProcesses() {
        try {
            ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            // Reads up to 300 running services. On newer Android versions this call returns only
            // the caller's own services. The check is a case-sensitive substring match on the
            // process name; each match calls finishAffinity, and any exception is ignored.
            List<ActivityManager.RunningServiceInfo> procInfos = manager.getRunningServices(300);
            if (procInfos != null) {
                for (int i = 0; i < procInfos.size(); i++) {
                    if (procInfos.get(i).process.contains("supersu") ||
                            procInfos.get(i).process.contains("superuser")) {
                        finishAffinity();
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    public void setUpToolbar(String title, boolean enable) {
        // The layout must contain R.id.toolbar and R.id.tv_version_num. Prefixing with "" turns a
        // null title into the text "null".
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("" + title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(enable);
        try {
            // If reading the version fails, the error is only printed; the toolbar is already set
            // up by then.
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = pinfo.versionName;
            TextView tv_version_number = findViewById(R.id.tv_version_num);
            tv_version_number.setText(versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the whole view tree recursively, so each nested child gets a listener. This replaces
     * any touch listener that was already set on those views.
     */
    public void setupUI(View view) {

        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    Utils.hideSoftKeyboard(BaseActivity.this);
                    // Returning false lets the touch continue to the view's normal handling.
                    return false;
                }
            });
        }
        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }


    public void showAlertDialogImage(Bitmap bitmapImage) {

        // The layout params are copied after setContentView and set to full width with
        // wrap-content height. The views are looked up only after show().
        final Dialog dialog = new Dialog(context());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = ((LayoutInflater) (context().getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.dialog_image, null);
        dialog.setContentView(view);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.show();
        TouchImageView image = dialog.findViewById(R.id.iv_image);
        ImageView zoomIn = dialog.findViewById(R.id.iv_zoom_in);
        ImageView zoomOut = dialog.findViewById(R.id.iv_zoom_out);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        CheckBox cb_image = dialog.findViewById(R.id.cb_image_view);

        // The checkbox in the shared image layout is hidden, and zoom is capped at 4x.
        cb_image.setVisibility(View.GONE);
        image.setImageBitmap(bitmapImage);
        image.setMaxZoom(4f);
        zoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                image.zoomIn();
            }
        });

        zoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                image.zoomOut();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns this activity. The helpers use it wherever a Context is needed.
     */
    public Context context() {
        return this;
    }

    // creates the Firebase account of the logged-in user, signing in if it already exists
    public void createFirebaseUser() {
        // Any exception while building the credentials, such as from missing user details, is
        // swallowed and no request is made.
        try {
            final UserDetail userDetail = getLoggedUserDetails();
            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
            // This format must stay identical to the one in signInIfAccountExists so that the
            // fallback signs in to the same account.
            String firUsername = String.format("t-%1$s-%2$s-%3$s-%4$s@mail.example", userDetail.getMobileNumber(), userDetail.getStCode(), userDetail.getAcNo(), userDetail.getPartNo());
            String password = userDetail.getMobileNumber().concat("PASSWORD_SUFFIX_PLACEHOLDER").concat(userDetail.getStCode());
            firebaseAuth.createUserWithEmailAndPassword(firUsername, password).addOnCompleteListener(this, (task) -> signInIfAccountExists(userDetail, task));
        } catch (Exception ex) { }
    }

    public void callRevisionAPI() {
        try {
            String AUTHENTICATION_TOKEN = PreferenceHelper.getStringPreference(context(), "AUTHENTICATION_TOKEN");
            // Requests the revision date for the stored state code and AC number, using the token
            // kept under AUTHENTICATION_TOKEN.
            Call<GetRevisionYearResponseModel> call = ApiClientForms.getRevisionYearApi().create(RestClientForms.class).getRevisionYear("YOUR_APP_CERT", AUTHENTICATION_TOKEN, getCDACUserDetails().getsTCODE(), String.valueOf(getCDACUserDetails().getaCNO()));
            call.enqueue(new Callback<GetRevisionYearResponseModel>() {
                @Override
                public void onResponse(Call<GetRevisionYearResponseModel> call, Response<GetRevisionYearResponseModel> response) {
                    try {
                        // Saves the date under rev_year_form8. If the body is null, the exception
                        // is swallowed and the saved value stays unchanged.
                        PreferenceHelper.setStringPreference(getApplicationContext(), "rev_year_form8", response.body().getRevisionDate());
                    } catch (Exception e) {

                    }

                }

                @Override
                public void onFailure(Call<GetRevisionYearResponseModel> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {

        }
    }

    public void callQualifyingAPI() {
        try {
            String AUTHENTICATION_TOKEN = PreferenceHelper.getStringPreference(context(), "AUTHENTICATION_TOKEN");
            // Uses the same client as the revision call, but asks for the qualifying date.
            Call<GetRevisionYearResponseModel> call = ApiClientForms.getRevisionYearApi().create(RestClientForms.class).getQualifyingDate("YOUR_APP_CERT", AUTHENTICATION_TOKEN, getCDACUserDetails().getsTCODE(), String.valueOf(getCDACUserDetails().getaCNO()));
            call.enqueue(new Callback<GetRevisionYearResponseModel>() {
                @Override
                public void onResponse(Call<GetRevisionYearResponseModel> call, Response<GetRevisionYearResponseModel> response) {
                    try {
                        // Saves the date under qualifying_year_form6. A null body leaves the saved
                        // value unchanged.
                        PreferenceHelper.setStringPreference(getApplicationContext(), "qualifying_year_form6", response.body().getQualifyingDate());
                    } catch (Exception e) {

                    }

                }

                @Override
                public void onFailure(Call<GetRevisionYearResponseModel> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {

        }
    }

    public final void showLoader(String message) {
        // The loader is built once and set to non-cancelable. Later calls only show it again.
        if (loader == null) {
            loader = GarudaLoader.show(this);
            loader.setCancelable(false);
        }
        loader.show();
    }

    public final void dismissLoadingDialog() {
        // Checking isShowing avoids dismissing a loader that is not on screen. The instance is
        // kept for reuse.
        if ((loader != null) && loader.isShowing()) {
            loader.dismiss();
        }

    }

    public final void enableHomeButton() {
        // An action bar must already be set, for example by setUpToolbar; otherwise this throws
        // NullPointerException.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @SuppressLint("InflateParams")
    public final void showVoterTypePopup() {
        LayoutInflater inflater = (LayoutInflater) context()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.choose_voter_type_popup_window, null);
        PopupWindow popup = new PopupWindow(context());
        popup.setContentView(layout);
        // Set content width and height
        popup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popup.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // Closes the popup window when touch outside of it - when looses focus
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_white)));

        popup.showAtLocation(layout, Gravity.CENTER, 0, 0);
        ImageView ivClose = layout.findViewById(R.id.ivClose);
        TextView textButton81 = layout.findViewById(R.id.textButton8_1);
        TextView textButton82 = layout.findViewById(R.id.textButton8_2);
        TextView textButton8_3 = layout.findViewById(R.id.textButton8_3);
        TextView textButton8_4 = layout.findViewById(R.id.textButton8_4);
        textButton81.setOnClickListener((view) -> openFormEightShifting(popup, view));
        textButton82.setOnClickListener((view) -> openFormEightNotShifting(popup, view));
        textButton8_3.setOnClickListener((view) -> openFormEightSearch(popup, view));
        textButton8_4.setOnClickListener((view) -> openFormEightAlternate(popup, view));
        ivClose.setOnClickListener((view) -> dismissPopup(popup, view));
    }

    @SuppressLint("InflateParams")
    public final void showDownloadFilesDialog() {
        LayoutInflater inflater = (LayoutInflater) context()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.popup_dialog_download_multiple_files, null);
        PopupWindow popup = new PopupWindow(context());
        popup.setContentView(layout);
        // Set content width and height
        popup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popup.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // Closes the popup window when touch outside of it - when looses focus
        popup.setFocusable(true);
        // Reads the row titles for the voter-services list.
        String[] arrayServices = context().getResources().getStringArray(R.array.voter_array);
        popup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent_white)));
        popup.showAtLocation(layout, Gravity.CENTER, 0, 0);

        LinearLayout contentLayout = layout.findViewById(R.id.llContentMain);
        ImageView ivClose = layout.findViewById(R.id.ivClose);
        TextView titleText = layout.findViewById(R.id.tvTitle);
        titleText.setText(context().getResources().getString(R.string.voter_services));
        for (int i = 0; i < arrayServices.length; i++) {
            View view = inflater.inflate(R.layout.past_election_dialog, null, false);
            CardView cardView = view.findViewById(R.id.cvFileName);
            TextView tvFileName = view.findViewById(R.id.tvFileName);
            LinearLayout linFileName = view.findViewById(R.id.linFileName);
            TextView tvSub = view.findViewById(R.id.tvFileNameSub);
            ImageView ivDownload = view.findViewById(R.id.ivDownload);
            ivDownload.setVisibility(View.GONE);

            try {
                // The row title is the text before the first newline. Only row 2 also shows its
                // second line as a subtitle. For "Form 8\nShifting" the title is "Form 8" and the
                // subtitle is "Shifting". If row 2 has no second line, the exception is caught and
                // the whole entry becomes the title.
                tvFileName.setText(arrayServices[i].split("\n")[0]);
                if(2 == i) {
                    tvSub.setVisibility(View.VISIBLE);
                    tvSub.setText(arrayServices[i].split("\n")[1].trim());
                }
            } catch (Exception e) {
                tvFileName.setText("" + arrayServices[i]);
            }
            // The last row is highlighted with a dark blue card and white text.
            if (i == (arrayServices.length - 1)) {
                cardView.setCardBackgroundColor(Color.parseColor("#FF2C4380"));
                tvFileName.setTextColor(Color.parseColor("#FFFFFF"));
            }

            // The lambda needs an effectively final copy of the loop index.
            int finalI = i;
            linFileName.setOnClickListener((view1) -> onVoterServiceItemClicked(finalI, popup, view1));
            contentLayout.addView(view);
        }

        ivClose.setOnClickListener((view) -> dismissPopupWindow(popup, view));
    }

    public void showVoterFormsDialog() {
        // Shows the loader, then asks for the server status of the user's state code.
        showProgressDialog();
        String AUTHENTICATION_TOKEN = PreferenceHelper.getStringPreference(context(), "AUTHENTICATION_TOKEN");
        Call<ERONETStatusResponse> call = ApiClientForms.getCdacUrl().create(RestClientForms.class).getERONETStatus("YOUR_APP_CERT", AUTHENTICATION_TOKEN, getCDACUserDetails().getsTCODE());
        Callback<ERONETStatusResponse> callback = new CallbackWithRetry<ERONETStatusResponse>(call, context()) {
            @Override
            public void onResponse(Call<ERONETStatusResponse> call, Response<ERONETStatusResponse> response) {
                hideProgressDialog();
                // The popup opens only when the response is successful and reports the service as
                // enabled. Otherwise a result dialog shows the server's message, or a fixed
                // message when there is no body.
                if (response.isSuccessful() && response.body().isEnabled()) {
                    showVoterServicesPopup(BaseActivity.this);
                } else {
                    Utils.showResultDialogCloseOnly(context(), false, getResources().getDrawable(R.mipmap.ic_failed), getString(R.string.server_status), (response.body() != null ? response.body().getMessage() : getString(R.string.we_are_unable_to_fetch_server_status)), getString(R.string.ok));
                }
            }

            @Override
            public void onFailure(Call<ERONETStatusResponse> call, Throwable t) {
                // When the request fails, the loader is hidden and the popup opens anyway.
                hideProgressDialog();
                showVoterServicesPopup(BaseActivity.this);
            }
        };
        call.enqueue(callback);
    }

}

/*
 * Runs the signed-in user's main screen. It is a navigation drawer whose expandable menu maps
 * numeric ids to fragments shown in one frame, or to separate activities, confirmation dialogs and
 * a booklet viewer. onCreate applies the stored locale, binds the views, starts a background root
 * check, builds the menu and picks the first screen from the launching intent. showFragment is the
 * central switch from id to fragment; the drawer listeners, onListFragmentInteraction and the
 * static helpers all route into it, and setToolbarBackButton swaps the drawer icon for an up arrow
 * while screens are stacked. Logout clears the Room tables off the main thread, then deletes
 * database files, preferences and GeoJSON files before returning to the login screen.
 */
package in.gov.dravevik.garuda.ui.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scottyab.rootbeer.RootBeer;

import in.gov.dravevik.garuda.BaseActivity;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.adapter.MenuListAdapter;
import in.gov.dravevik.garuda.app.AppController;
import in.gov.dravevik.garuda.broadcast.ConnectivityStatusReceiver;
import in.gov.dravevik.garuda.dataRepository.ServerSetting;
import in.gov.dravevik.garuda.dataRepository.serverPackage.FormAuthenticationToken;
import in.gov.dravevik.garuda.dataRepository.serverPackage.FormsMethod;
import in.gov.dravevik.garuda.model.menuModel.ExpandedMenuModel;
import in.gov.dravevik.garuda.model.userModel.UserDetail;
import in.gov.dravevik.garuda.service.ElectorsRoomDatabase;
import in.gov.dravevik.garuda.ui.OnFragmentInteractionListener;
import in.gov.dravevik.garuda.ui.fragment.dashboard.DashBoardFragment;
import in.gov.dravevik.garuda.ui.fragment.dashboard.DashBoardNewFragment;
import in.gov.dravevik.garuda.ui.fragment.eciApps.EciAppsFragment;
import in.gov.dravevik.garuda.ui.fragment.electors.checklist.ChecklistActivity;
import in.gov.dravevik.garuda.ui.fragment.electors.electorsList.ElectorsListFragment;
import in.gov.dravevik.garuda.ui.fragment.electors.electorverification.ElectoralSearchListFragment;
import in.gov.dravevik.garuda.ui.fragment.electors.electorverification.ScanElectorFragment;
import in.gov.dravevik.garuda.ui.fragment.electors.electorverification.VerifiedElectorsListFragment;
import in.gov.dravevik.garuda.ui.fragment.faq.FaqFragment;
import in.gov.dravevik.garuda.ui.fragment.housesurvey.ElectorDetailsFragment;
import in.gov.dravevik.garuda.ui.fragment.housesurvey.HouseSurveyFragment;
import in.gov.dravevik.garuda.ui.fragment.mapping.buildings.BuildingElectoralDetailFragment;
import in.gov.dravevik.garuda.ui.fragment.mapping.buildings.BuildingFragment;
import in.gov.dravevik.garuda.ui.fragment.mapping.buildings.ElectorListFragment;
import in.gov.dravevik.garuda.ui.fragment.mapping.facility.FacilitiesMappingFragment;
import in.gov.dravevik.garuda.ui.fragment.mapping.facility.MapFragment;
import in.gov.dravevik.garuda.ui.fragment.mapping.facility.OtherFacilityFragment;
import in.gov.dravevik.garuda.ui.fragment.mapping.facility.SupervisorFacilityDetailFragment;
import in.gov.dravevik.garuda.ui.fragment.mapping.facility.SupervisorFacilityFragment;
import in.gov.dravevik.garuda.ui.fragment.notification.NotificationFragment;
import in.gov.dravevik.garuda.ui.fragment.profile.ProfileFragment;
import in.gov.dravevik.garuda.ui.fragment.pse.DSEClusterActivity;
import in.gov.dravevik.garuda.ui.fragment.pse.PSEClusterActivity;
import in.gov.dravevik.garuda.ui.fragment.report.GISMappingReportFragment;
import in.gov.dravevik.garuda.ui.fragment.support.ChatBotFragment;
import in.gov.dravevik.garuda.utility.PreferenceHelper;
import in.gov.dravevik.garuda.utility.Utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Implements OnFragmentInteractionListener so hosted fragments can switch screens by passing an id
 * and optional payload to onListFragmentInteraction.
 */
public class HomeActivity extends BaseActivity implements OnFragmentInteractionListener {
    @BindView(R.id.drawer_layout)
    public
    DrawerLayout mDrawerLayout;
    @BindView(R.id.tv_version)
    public
    TextView tv_version;
    @BindView(R.id.tv_name)
    public
    TextView tv_name;
    @BindView(R.id.iv_mode)
    public
    ImageView iv_mode;
    @BindView(R.id.expandableList)
    public
    ExpandableListView expandableList;
    /**
     * Built in onCreate from menuItems and subMenuMap and attached to expandableList.
     */
    public MenuListAdapter menuAdapter;
    public UserDetail userDetail;
    public ConnectivityStatusReceiver connectivityReceiver;
    public Toolbar toolbar;
    public ActionBar actionBar;
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Records whether the up-arrow click listener is installed, so repeated enable calls skip
     * re-creating it; disabling resets it to false.
     */
    public boolean homeUpEnabled = false;
    /**
     * Header models in drawer order; a group's position in the list indexes into this list, so the
     * order from buildMenuItems decides which id a tap resolves to.
     */
    public List<ExpandedMenuModel> menuItems;
    /**
     * Child entries keyed by their header model; the child click listener looks up
     * menuItems[groupPosition] here and reads the child's fragment id.
     */
    public HashMap<ExpandedMenuModel, List<ExpandedMenuModel>> subMenuMap;
    /**
     * Its visibility follows the "is_notifications_read" preference, refreshed in onResume
     * (null-checked there) and by badgeReceiver.
     */
    public TextView notificationBadge;

    // Closes the app on rooted devices
    private void checkRootAccess() {
        // RootBeer probes the device from the application context; this runs on the worker thread
        // started in onCreate, so the check does not block the UI.
        RootBeer rootBeer = new RootBeer(getApplicationContext());
        if (rootBeer.isRooted()) {
            // finishAffinity finishes this activity and every activity below it in the same task,
            // closing the app's screens.
            finishAffinity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must precede ButterKnife.bind, which resolves the @BindView ids from the
        // inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        userDetail = this.getLoggedUserDetails();
        // The stored locale becomes the JVM default and the base resources' configuration; strings
        // fetched afterwards, such as the welcome text and the menu titles, resolve in it, while
        // the layout inflated above was already built.
        String locale = PreferenceHelper.getStringPreference(this, "locale");
        Log.i("Locale", locale);
        Locale current = new Locale(locale);
        Locale.setDefault(current);
        Configuration config = new Configuration();
        config.locale = current;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        // Created once here, registered in onResume and unregistered in onPause, so it is
        // listening only while the activity is in the foreground.
        connectivityReceiver = new ConnectivityStatusReceiver();
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        // Ties the toolbar's hamburger to the drawer; adding it as a drawer listener animates the
        // icon, and syncState matches the icon to the drawer's current open or closed state.
        drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // The root check runs off the main thread; if it reports a rooted device, finishAffinity
        // closes the app shortly after launch.
        new Thread(this::checkRootAccess).start();
        // Closes the drawer before opening SettingsActivity so the drawer is not left open when
        // the user comes back.
        iv_mode.setOnClickListener(v -> {
            DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
            mDrawerLayout.closeDrawer(GravityCompat.START);
            goToActivity(SettingsActivity.class, null);
        });
        tv_name.setText(this.getString(R.string.text_welcome) + " " + userDetail.getName() + " !");
        tv_name.setSelected(true);
        // versionName fills both the drawer's version label and tv_version_num;
        // NameNotFoundException for the app's own package is only logged, leaving both labels as
        // inflated.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            tv_version.setText(pInfo.versionName);
            TextView tvVerNum = findViewById(R.id.tv_version_num);
            tvVerNum.setText(pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Must run before the adapter is built, because the adapter is handed menuItems as it
        // stands at this moment.
        buildMenuItems();
        menuAdapter = new MenuListAdapter(this, menuItems, subMenuMap, expandableList);
        expandableList.setAdapter(menuAdapter);
        // Child taps: the back arrow is enabled up front and switched back off for entries that
        // launch another activity or dialog, or that fail the network check. Returning false
        // reports the click as unhandled to the list.
        expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Log.d("DEBUG", "submenu item clicked");
                updateToolbarBackButton(HomeActivity.this, true);
                // Each branch repeats the same lookup,
                // subMenuMap.get(menuItems.get(groupPosition)).get(childPosition); a child whose
                // id matches no branch only enables the back arrow.
                if(HomeActivity.this.subMenuMap.get(HomeActivity.this.menuItems.get(groupPosition)).get(childPosition).getFragmentId() == 12) {
                    showFragment(12, null);
                }else if(HomeActivity.this.subMenuMap.get(HomeActivity.this.menuItems.get(groupPosition)).get(childPosition).getFragmentId() == 10){
                    // Facilities mapping (id 10) needs a connection; offline, the arrow is
                    // reverted and a network alert is shown instead of the screen.
                    if (!Utils.isNetworkAvailable(context())) {
                        updateToolbarBackButton(HomeActivity.this, false);
                        Utils.networkAlert(context());
                        return false;
                    } else {
                        showFragment(10, null);
                    }
                }else if(HomeActivity.this.subMenuMap.get(HomeActivity.this.menuItems.get(groupPosition)).get(childPosition).getFragmentId() == 17){
                    showFragment(17, null);
                }else if(HomeActivity.this.subMenuMap.get(HomeActivity.this.menuItems.get(groupPosition)).get(childPosition).getFragmentId() == 50){
                    updateToolbarBackButton(HomeActivity.this, false);
                    DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 1);
                    goToActivity(ChecklistActivity.class, bundle);
                }else if(HomeActivity.this.subMenuMap.get(HomeActivity.this.menuItems.get(groupPosition)).get(childPosition).getFragmentId() == 51){
                    updateToolbarBackButton(HomeActivity.this, false);
                    DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                    showVoterFormsDialog();
                }else if(HomeActivity.this.subMenuMap.get(HomeActivity.this.menuItems.get(groupPosition)).get(childPosition).getFragmentId() == 60){
                    updateToolbarBackButton(HomeActivity.this, false);
                    DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                    goToActivity(PSEClusterActivity.class, null);
                }else if(HomeActivity.this.subMenuMap.get(HomeActivity.this.menuItems.get(groupPosition)).get(childPosition).getFragmentId() == 61){
                    updateToolbarBackButton(HomeActivity.this, false);
                    DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                    goToActivity(DSEClusterActivity.class, null);
                }else if(HomeActivity.this.subMenuMap.get(HomeActivity.this.menuItems.get(groupPosition)).get(childPosition).getFragmentId() == 21
                        || HomeActivity.this.subMenuMap.get(HomeActivity.this.menuItems.get(groupPosition)).get(childPosition).getFragmentId() == 22){
                    if (HomeActivity.this.subMenuMap.get(HomeActivity.this.menuItems.get(groupPosition)).get(childPosition).getFragmentId() == 21) {
                        navigateToFragment(HomeActivity.this, 21, null);
                    } else {
                        navigateToFragment(HomeActivity.this, 22, null);
                    }
                }
                return false;
            }
        });


        // Header taps: each header's own fragment id chooses the action. Returning false lets the
        // list keep its default expand or collapse behaviour for headers that have children.
        expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                Log.d("DEBUG", "heading clicked");

                // The dashboard (id 1) is the root screen, so the back arrow is turned off; the
                // other fragment headers turn it on.
                if (HomeActivity.this.menuItems.get(groupPosition).getFragmentId() == 1) {
                    updateToolbarBackButton(HomeActivity.this, false);
                    navigateToFragment(HomeActivity.this, 1, null);
                } else if (HomeActivity.this.menuItems.get(groupPosition).getFragmentId() == 2) {
                    updateToolbarBackButton(HomeActivity.this, true);
                    navigateToFragment(HomeActivity.this, 2, null);
                } else if (HomeActivity.this.menuItems.get(groupPosition).getFragmentId() == 7) {
                    updateToolbarBackButton(HomeActivity.this, true);
                    navigateToFragment(HomeActivity.this, 7, null);
                } else if (HomeActivity.this.menuItems.get(groupPosition).getFragmentId() == 4) {
                    updateToolbarBackButton(HomeActivity.this, true);
                    navigateToFragment(HomeActivity.this, 4, null);
                } else if (HomeActivity.this.menuItems.get(groupPosition).getFragmentId() == 26) {
                    updateToolbarBackButton(HomeActivity.this, true);
                    navigateToFragment(HomeActivity.this, 26, null);
                }else if (HomeActivity.this.menuItems.get(groupPosition).getFragmentId() == 8) {
                    triggerLogout(HomeActivity.this, getApplicationContext());
                }else if (HomeActivity.this.menuItems.get(groupPosition).getFragmentId() == 24) {
                    triggerResync(HomeActivity.this, HomeActivity.this);
                } else if (HomeActivity.this.menuItems.get(groupPosition).getFragmentId() == 28) {
                    updateToolbarBackButton(HomeActivity.this, true);
                    navigateToFragment(HomeActivity.this, 28, null);
                } else if (HomeActivity.this.menuItems.get(groupPosition).getFragmentId() == 50) {
                    DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 1);
                    goToActivity(ChecklistActivity.class, bundle);
                }else if(HomeActivity.this.menuItems.get(groupPosition).getFragmentId() == 51){
                    updateToolbarBackButton(HomeActivity.this, false);
                    DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                    showVoterFormsDialog();
                }else if(HomeActivity.this.menuItems.get(groupPosition).getFragmentId() == 60){
                    updateToolbarBackButton(HomeActivity.this, false);
                    DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                    goToActivity(PSEClusterActivity.class, null);
                }else if(HomeActivity.this.menuItems.get(groupPosition).getFragmentId() == 61){
                    updateToolbarBackButton(HomeActivity.this, false);
                    DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                    goToActivity(DSEClusterActivity.class, null);
                }else if(HomeActivity.this.menuItems.get(groupPosition).getFragmentId() == 52){
                    DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 9);
                    goToActivity(ChecklistActivity.class, bundle);
                }else if(HomeActivity.this.menuItems.get(groupPosition).getFragmentId() == 10){
                    if (!Utils.isNetworkAvailable(context())) {
                        updateToolbarBackButton(HomeActivity.this, false);
                        Utils.networkAlert(context());
                        return false;
                    } else {
                        updateToolbarBackButton(HomeActivity.this, true);
                        navigateToFragment(HomeActivity.this, 10, null);
                    }
                }else if(HomeActivity.this.menuItems.get(groupPosition).getFragmentId() == 224) {
                    DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                    if(PreferenceHelper.getBooleanPreference(getApplicationContext(), "blo_patrika_enabled")) {
                        // The <PATH> placeholder is replaced with the value from
                        // FormsMethod.getLocale for the user's state code and AC number, passed
                        // through ServerSetting.url, then handed to whatever app handles
                        // ACTION_VIEW for it.
                        String url = ServerSetting.url("https://patrika.example/booklets/blo_patrika_<PATH>.pdf".replace("<PATH>", FormsMethod.getLocale(getApplicationContext(), getLoggedUserDetails().getStCode(), getLoggedUserDetails().getAcNo())));
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    }
                }
                return false;
            }
        });
        // With a "From" extra equal (ignoring case) to "notifyFrag", notifications (id 3) open;
        // with no extra, the dashboard (id 1) opens; any other extra value leaves the frame empty.
        String navIntent = this.getIntent().getStringExtra("From");
        if (navIntent != null) {
            if (navIntent.equalsIgnoreCase("notifyFrag")) {
                showFragment(3, null);
            }
        } else {
            showFragment(1, null);
        }
        FormAuthenticationToken.getAuthenticationToken(this, null);
        try {
            // callRevisionAPI is posted to the toolbar's handler, so it runs on the main thread
            // about 2000 ms later, after the first screen has been set up; any exception from
            // posting is swallowed.
            toolbar.postDelayed(this::callRevisionAPI, 2000);
        } catch (Exception ignored) {

        }
    }

    /**
     * Each model carries a title, an icon and the id the group listener switches on, so a new
     * header needs a matching branch there. The list holds 11 headers, or 12 when
     * "blo_patrika_enabled" is true while this runs.
     */
    public final void buildMenuItems() {
        // All Main headers with icon and id
        menuItems = new ArrayList<>();
        ExpandedMenuModel item = new ExpandedMenuModel(getResources().getString(R.string.nav_home), R.drawable.ic_home, 1);
        menuItems.add(item);
        item = new ExpandedMenuModel(getResources().getString(R.string.nav_facilities), R.mipmap.facilities, 10);
        menuItems.add(item);
        item = new ExpandedMenuModel(getResources().getString(R.string.nav_checklist), R.mipmap.completed_task, 50);
        menuItems.add(item);
        item = new ExpandedMenuModel(getResources().getString(R.string.nav_forms), R.mipmap.report, 51);
        menuItems.add(item);
        item = new ExpandedMenuModel(getResources().getString(R.string.nav_pse), R.mipmap.report, 60);
        menuItems.add(item);
        item = new ExpandedMenuModel(getResources().getString(R.string.nav_dse), R.mipmap.report, 61);
        menuItems.add(item);
        item = new ExpandedMenuModel(getResources().getString(R.string.nav_verified_checklist), R.mipmap.electors, 52);
        menuItems.add(item);
        item = new ExpandedMenuModel(getResources().getString(R.string.nav_resync), R.mipmap.ic_sync, 24);
        menuItems.add(item);
        if(PreferenceHelper.getBooleanPreference(getApplicationContext(), "blo_patrika_enabled")) {
            item = new ExpandedMenuModel(getString(R.string.blo_patrika), R.mipmap.booklet, 224);
            menuItems.add(item);
        }
        item = new ExpandedMenuModel(getResources().getString(R.string.nav_faq), R.mipmap.faq, 4);
        menuItems.add(item);
        item = new ExpandedMenuModel(getResources().getString(R.string.nav_eci_apps), R.drawable.ic_developer_board, 26);
        menuItems.add(item);
        item = new ExpandedMenuModel(getResources().getString(R.string.nav_logout), R.mipmap.logout, 8);
        menuItems.add(item);
    }

    /**
     * Handling logout event
     */
    public final void showLogoutDialog(final Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HomeActivity.this);
        alertDialogBuilder.setMessage(R.string.text_logout_message).setTitle(R.string.text_logout_header).setCancelable(true)
                .setPositiveButton(R.string.btn_logout, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        showProgressDialog();
                        Utils.freeMemory();
                        eraseDB(getResources().getString(R.string.text_logout_message1));
                    }
                }).setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();
        // getButton returns null until the dialog has been shown, which is why the button colours
        // are set after show().
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorheader));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorheader));
    }

    /**
     * Handling resync event
     */
    public final void showResyncDialog(final Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HomeActivity.this);
        alertDialogBuilder.setMessage(R.string.text_resync_message).setTitle(R.string.text_resync_header).setCancelable(true)
                .setPositiveButton(R.string.btn_resync, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        showProgressDialog();
                        // Online: sets "is_resync" and restarts at CompatibilityActivity with
                        // every other activity finished. Offline: hides the progress started above
                        // and shows a no-internet snackbar, leaving the dialog closed.
                        if (Utils.isNetworkAvailable(HomeActivity.this)) {
                            PreferenceHelper.setBooleanPreference(context(), "is_resync", true);
                            gotoActivityWithAllFinish(CompatibilityActivity.class, null);
                        } else {
                            hideProgressDialog();
                            showSnackBar(mDrawerLayout, getResources().getString(R.string.no_internet));
                        }
                    }
                }).setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorheader));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorheader));
    }

    @Override
    public void onListFragmentInteraction(int fragmentID, Object data) {
        switch (fragmentID) {
            case 1: {
                showFragment(1, null);
                break;
            }
            case 2: {
                showFragment(2, null);
                break;
            }
            case 10: {
                showFragment(10, data);
                break;
            }
            case 11:
            case 18:
            case 13:
            case 14:
            case 15: {
                showFragment(fragmentID, data);
                break;
            }
            case 12:
            case 16:
            case 3:
            case 54: {
                showFragment(fragmentID, null);
                break;
            }
            case 20:
            case 23:
            case 27:
            case 28:
            case 29: {
                showFragment(fragmentID, data);
                break;
            }
            default:
                showFragment(1, null);
                break;
        }
    }

    /**
     * Maps an id to a new fragment instance and a tag name. Where data is applied, it is cast to
     * Bundle, so a non-Bundle payload throws ClassCastException and null leaves the fragment
     * without arguments. Every path ends by closing the drawer.
     */
    public final void showFragment(int fragId, Object data) {
        Fragment fragment = null;
        String name = "";
        switch (fragId) {
            case 1: {
                name = "DashboardFragment";
                // A supervisor (role 47) gets DashBoardFragment, which relabels its rows and loads
                // the AC's figures for that role.
                fragment = "47".equals(userDetail.getRoleId()) ? new DashBoardFragment() : DashBoardNewFragment.newInstance(1);
                // The dashboard is replaced with the flag false, and returns early, while every
                // other screen goes through the shared call below with true.
                replaceFragment(R.id.frame_layout, false, fragment, name);
                DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
                mDrawerLayout.closeDrawer(GravityCompat.START);
            }
            return;
            case 4: {
                name = "FaqFragment";
                fragment = FaqFragment.newInstance(1);
                fragment.setArguments((Bundle) data);
                break;
            }
            case 3: {
                name = "NotificationFragment";
                // Ids 3 and 27 enable the back arrow here themselves, because they can be reached
                // without a drawer tap that would otherwise enable it.
                updateToolbarBackButton(this, true);
                fragment = NotificationFragment.newInstance(1);
                break;
            }
            case 2: {
                name = "ProfileFragment";
                fragment = ProfileFragment.newInstance(1);
                break;
            }
            case 12: {
                name = "BuildingFragment";
                fragment = BuildingFragment.newInstance(1);
                break;
            }
            case 15: {
                name = "BuildingElectoralDetailFragment";
                fragment = BuildingElectoralDetailFragment.newInstance(1);
                fragment.setArguments((Bundle) data);
                break;
            }
            case 17:
                name = "GISMappingReportFragment";
                fragment = GISMappingReportFragment.newInstance(1);
                break;
            case 18: {
                name = "MapFragment";
                fragment = MapFragment.newInstance(1);
                fragment.setArguments((Bundle) data);
                break;
            }
            case 10: {
                name = "FacilitiesMappingFragment";
                fragment = FacilitiesMappingFragment.newInstance(1);
                fragment.setArguments((Bundle) data);
                break;
            }
            case 13: {
                name = "ElectorListFragment";
                fragment = ElectorListFragment.newInstance(1);
                fragment.setArguments((Bundle) data);
                break;
            }
            case 11:
                name = "OtherFacilityFragment";
                fragment = OtherFacilityFragment.newInstance(1);
                fragment.setArguments((Bundle) data);
                break;
            case 26: {
                name = "EciAppsFragment";
                fragment = EciAppsFragment.newInstance(1);
                fragment.setArguments((Bundle) data);
                break;
            }
            case 27: {
                name = "ElectorsListFragment";
                updateToolbarBackButton(this, true);
                fragment = ElectorsListFragment.newInstance(1);
                fragment.setArguments((Bundle) data);
            }
            break;
            case 23: {
                name = "ElectoralSearchListFragment";
                fragment = ElectoralSearchListFragment.newInstance(1);
                fragment.setArguments((Bundle) data);
                break;
            }
            case 7: {
                name = "ChatBotFragment";
                fragment = ChatBotFragment.newInstance(1);
                fragment.setArguments((Bundle) data);
            }
            break;
            case 28: {
                name = "HouseSurveyFragment";
                fragment = HouseSurveyFragment.newInstance(1);
                fragment.setArguments((Bundle) data);
            }
            break;
            case 20: {
                name = "SupervisorFacilityDetailFragment";
                fragment = SupervisorFacilityDetailFragment.newInstance(1);
                fragment.setArguments((Bundle) data);
            }
            break;
            case 19: {
                name = "SupervisorFacilityFragment";
                fragment = SupervisorFacilityFragment.newInstance(1);
            }
            break;
            case 21: {
                name = "ScanElectorFragment";
                fragment = ScanElectorFragment.newInstance(1);
            }
            break;
            case 29: {
                name = "ElectorDetailsFragment";
                fragment = ElectorDetailsFragment.newInstance(1);
                fragment.setArguments((Bundle) data);
            }
            break;
            case 22: {
                name = "VerifiedElectorsListFragment";
                fragment = VerifiedElectorsListFragment.newInstance(1);
            }
            break;
            // Unknown ids close the drawer and return without touching the frame.
            default: {
                DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
                mDrawerLayout.closeDrawer(GravityCompat.START);
                return;
            }
        }
        // The tag name given here is what onBackPressed later compares against the back-stack
        // entry names.
        replaceFragment(R.id.frame_layout, true, fragment, name);
        DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Enabling hides the hamburger, shows the up arrow and installs a listener that routes the
     * arrow to onBackPressed; disabling restores the hamburger and removes the listener.
     */
    public final void setToolbarBackButton(boolean enabled){
        if (enabled) {
            drawerToggle.setDrawerIndicatorEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);

            // homeUpEnabled avoids creating a new listener on every enable call while the arrow is
            // already showing.
            if (!homeUpEnabled) {

                drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
                homeUpEnabled = true;
            }
        } else {
            actionBar.setDisplayHomeAsUpEnabled(false);
            drawerToggle.setDrawerIndicatorEnabled(true);
            drawerToggle.setToolbarNavigationClickListener(null);
            homeUpEnabled = false;
        }

    }

    /**
     * Room's clearAllTables refuses to run on the main thread, so it runs on Schedulers.single via
     * subscribeOn, and the result is observed on the main thread because onDBErased touches views.
     * On error only the progress dialog is hidden, leaving the user logged in with data in place.
     */
    public void eraseDB(String message) {
        ElectorsRoomDatabase db = ElectorsRoomDatabase.getDatabase(AppController.getAppContext());
        Completable.concatArray(
                Completable.fromAction(() -> clearDatabaseTables(db))
        ).observeOn(Schedulers.single())
                .doOnSubscribe(disposable -> onEraseSubscribed(disposable))
                .doOnComplete(() -> onEraseComplete())
                .doFinally(() -> onEraseFinally())
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                        onDBErased(message);
                    }

                    @Override
                    public void onError(Throwable e) {

                        hideProgressDialog();

                    }
                });
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            //handled several multiple fragments in the same host properly
            int count = getSupportFragmentManager().getBackStackEntryCount();
            if (count >= 1) {
                int id = R.id.frame_layout;
                Fragment frag = getSupportFragmentManager().findFragmentById(id);
                super.onBackPressed();
                for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
                    if (frag.getTag().equalsIgnoreCase(getSupportFragmentManager().getBackStackEntryAt(i).getName())) {
                        removeFragment(frag);
                        Log.i("List", "Found fragment: " + getSupportFragmentManager().getBackStackEntryAt(i).getName());
                    }
                }
                // count was read before the pop, so count == 1 means the stack is now empty and
                // the root screen is showing; for example, at 1 the pop leaves 0 and the hamburger
                // returns.
                if(count == 1) {
                    this.setToolbarBackButton(false);
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Runs on the main thread after the tables are cleared. It deletes two database files by full
     * path, clears every preference, and removes the three cached GeoJSON files from internal
     * storage (File.delete just returns false when a file is absent). It then shows the message
     * and restarts at LoginActivity with every other activity finished.
     */
    public void onDBErased(String message) {

        String dbPath = getApplicationContext().getApplicationInfo().dataDir  + "/databases/" + "Book1.sqlite";

        String path = "/data/data/" +getApplicationContext().getPackageName()+"/databases/" + "voterhelplinedb";
        deleteDatabase(dbPath);
        deleteDatabase(path);
        PreferenceHelper.clearAllPreferences(this);

        //delete stored GeoJSON files
        File storage = getFilesDir();
        String[] filePaths = new String[]{"Roads.geojson","Part_Boundary.geojson","Buildings.geojson"};
        for(String filePath: filePaths){
            File file = new File(storage, filePath);
            file.delete();
        }

        hideProgressDialog();
        // Appending "" turns a null message into the text "null" rather than passing null to the
        // snackbar.
        showSnackBar(mDrawerLayout, message + "");
        ((BaseActivity) context()).gotoActivityWithAllFinish(LoginActivity.class, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (connectivityReceiver != null) {
                this.unregisterReceiver(connectivityReceiver);
            }
            this.unregisterReceiver(this.badgeReceiver);
        } catch (IllegalArgumentException e) {
            if (e.getMessage().contains("Receiver not registered")) {
                // Ignore this exception. This is exactly what is desired
                Log.i("TAG", "Tried to unregister the reciver when it's not registered");
            } else {
                // unexpected, re-throw
                throw e;
            }
        }
    }

    /**
     * Ignores broadcasts once context() is null. On the badge update action it shows the badge
     * when "is_notifications_read" is true and hides it otherwise.
     */
    public BroadcastReceiver badgeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (context() == null)
                return;
            if (intent.getAction() == "in.gov.dravevik.garuda.NOTIFICATION_BADGE_UPDATE_FILTER") {
                notificationBadge.setVisibility(PreferenceHelper.getBooleanPreference(context(), "is_notifications_read") ? View.VISIBLE : View.GONE);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        if (notificationBadge != null) {
            notificationBadge.setVisibility(PreferenceHelper.getBooleanPreference(context(), "is_notifications_read") ? View.VISIBLE : View.GONE);
        }
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);
    }

    /**
     * Uses the header colour when a network is available and the offline colour otherwise; any
     * exception, such as the toolbar not being set yet, is ignored.
     */
    public void toggleToolbar(){
        try {
            toolbar.setBackgroundColor( Utils.isNetworkAvailable(context())? ResourcesCompat.getColor(getResources(), R.color.colorheader, null):ResourcesCompat.getColor(getResources(), R.color.colorheader_offline, null));
        }catch (Exception ignored){
        }
    }

    /**
     * Static wrappers let the anonymous listeners call instance methods through an explicit
     * HomeActivity reference.
     */
    public static void updateToolbarBackButton(HomeActivity activity, boolean b) {
        activity.setToolbarBackButton(b);
    }

    public static void navigateToFragment(HomeActivity homeActivity, int i, Object o) {
        homeActivity.showFragment(i, o);
    }

    /**
     * onEraseComplete, onEraseSubscribed and onEraseFinally are empty hooks in the eraseDB chain;
     * their throws Throwable matches RxJava 3's Action and Consumer, so they can be used as those
     * lambdas.
     */
    public static void onEraseComplete() throws Throwable {
    }

    /**
     * Wipes the rows of every table in the Room database; it must be called off the main thread,
     * as eraseDB does.
     */
    public static void clearDatabaseTables(ElectorsRoomDatabase db) throws Throwable {

        db.clearAllTables();
    }

    public static void onEraseSubscribed(Disposable disposable) throws Throwable {

    }

    public static void onEraseFinally() throws Throwable {
    }

    /**
     * triggerLogout and triggerResync only open the confirmation dialogs; the context argument is
     * passed along, but the dialogs do not read it.
     */
    public static void triggerLogout(HomeActivity homeActivity, Context context) {
        homeActivity.showLogoutDialog(context);
    }

    public static void triggerResync(HomeActivity homeActivity, Context context) {
        homeActivity.showResyncDialog(context);
    }

}

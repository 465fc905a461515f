/*
 * Handles connectivity broadcasts. When an active network exists, it restores the signed-in user
 * from the JSON stored under "user_info", then gets the electors DAO and a new ElectorsViewModel.
 * It keeps these three, along with the context, in public fields.
 */
package in.gov.dravevik.garuda.broadcast;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;

import in.gov.dravevik.garuda.app.AppController;
import in.gov.dravevik.garuda.model.userModel.UserDetail;
import in.gov.dravevik.garuda.service.ElectorsDao;
import in.gov.dravevik.garuda.service.ElectorsRoomDatabase;
import in.gov.dravevik.garuda.service.ElectorsViewModel;
import in.gov.dravevik.garuda.utility.PreferenceHelper;

public class ConnectivityStatusReceiver extends BroadcastReceiver {

    public ElectorsViewModel viewModel;
    public Context context;
    public ElectorsDao electorsDao;
    public UserDetail userDetail;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context=context;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Any non-null active network counts as connected, without checking its state.
        boolean isConnected = activeNetwork != null;
        if (isConnected) {
            String userinfo = PreferenceHelper.getStringPreference(context, "user_info");
            Gson gson = new Gson();
            // Gson maps the stored JSON onto UserDetail's fields by name.
            userDetail = gson.fromJson(userinfo, UserDetail.class);

           // The database is opened from the context AppController stores in onCreate.
           electorsDao=ElectorsRoomDatabase.getDatabase(AppController.getAppContext()).electorsDao();
           // A fresh view model is built from the application context on each connected broadcast.
           viewModel  =new ElectorsViewModel((Application) context.getApplicationContext());

        }


    }}

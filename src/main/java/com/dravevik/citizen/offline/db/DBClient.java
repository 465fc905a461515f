/*
 * Builds the app's single Room database, stored under the name vha_temp_db, and hands it out
 * through a lazily created shared DBClient. Callers chain getInstance(context).getAppDatabase()
 * and then its DAO.
 */
package com.dravevik.citizen.offline.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * DB instance creation
 */

public class DBClient {
    public Context context;
    public static DBClient instance;

    /**
     * Runs when the database file is first created; it only defers to the base callback.
     */
    public final RoomDatabase.Callback callback = new RoomDatabase.Callback () {
        @Override
        public void onCreate (@NonNull SupportSQLiteDatabase db) {
            super.onCreate (db);
        }
    };
    //our app database object
    public AppDatabase appDatabase;

    /**
     * allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing.
     */
    public DBClient(Context mContext) {
        this.context = mContext;

        //creating the database
        appDatabase = Room.databaseBuilder(mContext, AppDatabase.class, "vha_temp_db")
                .addCallback (callback)
                .allowMainThreadQueries()
                .build();
    }

    /**
     * Synchronized so two threads cannot both see null and build two databases. Once the instance
     * exists, the context passed on later calls is ignored.
     */
    public static synchronized DBClient getInstance(Context mContext) {
        if (instance == null) {
            instance = new DBClient(mContext);
        }
        return instance;
    }

    public AppDatabase getAppDatabase() {
        return appDatabase;
    }
}

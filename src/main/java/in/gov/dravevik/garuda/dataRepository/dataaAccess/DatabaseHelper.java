/*
 * Opens one app-wide SQLite database, copying a prebuilt file from the app's assets into the
 * databases directory when no file exists there yet. initDatabase creates the DatabaseHelper
 * singleton and its writable SQLiteDatabase on the first call and keeps both in static fields,
 * which getInstance and getDatabase hand out afterward. The helper is opened at version 1;
 * onCreate only logs, and onUpgrade applies one schema step chosen by the stored version.
 */
package in.gov.dravevik.garuda.dataRepository.dataaAccess;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import common.ActivityCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper implements ActivityCallback {
    /**
     * Set once by initDatabase; a non-null value is what stops later calls from recopying or
     * reopening.
     */
    public static DatabaseHelper instance = null;
    /**
     * Shared by every reference to the helper; getDatabase returns this static, not per-instance
     * state.
     */
    public static SQLiteDatabase database;
    public Context context;

    public static String databasePath = "";
    public static String dataRootPath = "/data/data/";
    public static String databasesDir = "/databases/";

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
        Log.i("DatabaseHelper", "Create or Open Database : " + name);
    }

    /**
     * Checks only that a file exists at the path Android assigns this name, so an empty or damaged
     * file still counts as present.
     */
    public static boolean databaseExists(Context context, String dbName) {
        File dbFile = context.getDatabasePath(dbName);
        return dbFile.exists();
    }

    public static void copyDatabaseFromAssets(Context context, String dbName) throws IOException {
        // open throws IOException when the asset is missing, before any output file is created.
        InputStream inputStream = context.getAssets().open(dbName);
        String outFileName = buildDatabasePath(context, dbName);
        // Parent of the database file, the databases directory; mkdir creates only that last
        // directory, not missing ancestors.
        String dbPath = context.getDatabasePath(dbName).getParent();
        File file = new File(dbPath);
        if (!file.exists())
            file.mkdir();
        Log.i("DatabaseHelper", "Copying local database into : " + outFileName);
        OutputStream outputStream = new FileOutputStream(outFileName);
        byte[] buffer = new byte[1024];
        int len;
        // read returns -1 at end of stream, ending the loop, and each pass writes only the len
        // bytes read, so a final chunk of 300 bytes is written as 300, not 1024.
        while ((len = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, len);
        }
        outputStream.flush();
        outputStream.close();
        inputStream.close();
        Log.i("DatabaseHelper", "Database (" + dbName + ") copied successfully!");
    }

    /**
     * This also stores the result in the static databasePath. For example, package "a.b" and name
     * "x" give the path of "x" in the app's databases directory, such as "/data/data/a.b/databases/x".
     */
    public static String buildDatabasePath(Context context, String dbName) {
        databasePath = "";
        databasePath = context.getDatabasePath(dbName).getPath();
        return databasePath;
    }

    /**
     * Works only while instance is null, so the first dbName wins: a later call, including through
     * getInstance, with another name still gets the helper for the first one.
     */
    public static void initDatabase(Context context, String dbName) {
        if (instance == null) {
            boolean exists = databaseExists(context, dbName);
            if(!exists) {
                try {
                    // A failed copy is only logged; getWritableDatabase below then creates a new
                    // empty database file at that path.
                    copyDatabaseFromAssets(context, dbName);
                } catch(Exception e) {
                    Log.e("DatabaseHelper", "Database does not exists and there is no copy of database in asset directory");
                }
            }
            Log.i("DatabaseHelper", "Creating database instance ....");
            // Version 1 is fixed here; when the database is opened below, SQLite compares it with
            // the version stored in the file to decide whether onCreate or onUpgrade runs.
            instance = new DatabaseHelper(context, dbName, null, 1);
            database = instance.getWritableDatabase();
            Log.i("DatabaseHelper", "Database instance created!");
        }
    }

    public static final DatabaseHelper getInstance(Context context, String dbName) {
        initDatabase(context, dbName);
        return instance;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        Log.i("DatabaseHelper", "OnCreate :: Called ");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        Log.i("DatabaseHelper", "OnCreate :: Upgrade ");
        switch (oldVersion) {
            case 1:
                String CREATE_CANDIDATE_AFFIDAVIT_TABLE_MASTER_TABLE = "CREATE TABLE IF NOT EXISTS CandidateAffidavitDetailTable" +
                        "(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "nom_id INTEGER UNIQUE," +
                        "json_response TEXT," +
                        "status TEXT," +
                        "is_contesting TEXT)";
                sqLiteDatabase.execSQL(CREATE_CANDIDATE_AFFIDAVIT_TABLE_MASTER_TABLE);
                break;
            case 2:
                String CREATE_MYSELFIE_TABLE = "CREATE TABLE IF NOT EXISTS MyVelfieTable(" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE," +
                        "image BLOB," +
                        "caption TEXT," +
                        "name TEXT," +
                        "email TEXT," +
                        "mobile TEXT)";
                sqLiteDatabase.execSQL(CREATE_MYSELFIE_TABLE);
                break;
            case 3:
                try
                {
                    String sqlAlteration = "ALTER TABLE CandidateAffidavitDetailTable ADD COLUMN election_type INTEGER DEFAULT 0";
                    sqLiteDatabase.execSQL(sqlAlteration);
                }catch (SQLiteException ex){ }
                break;
            case 4:
                try
                {
                    String sqlDeleteData = "DELETE FROM CandidateAffidavitDetailTable WHERE election_type = 0 OR election_type IS NULL";
                    sqLiteDatabase.execSQL(sqlDeleteData);
                }catch (SQLiteException ex){ }
                break;
            case 5:
                // Clears every row before adding election_id; each statement has its own try, so a
                // failed delete does not skip the ALTER.
                try
                {
                    sqLiteDatabase.execSQL("DELETE FROM CandidateAffidavitDetailTable");
                }catch (SQLiteException ex){ }

                try
                {
                    sqLiteDatabase.execSQL("ALTER TABLE CandidateAffidavitDetailTable ADD COLUMN election_id INTEGER DEFAULT 0");
                }catch (SQLiteException ex){ }
                break;
            case 6:
                break;
        }
    }
}

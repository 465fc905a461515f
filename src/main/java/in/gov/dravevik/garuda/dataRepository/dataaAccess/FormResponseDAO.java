/*
 * Holds a context, the shared DatabaseHelper for "voterhelplinedb", its SQLiteDatabase and a
 * cursor that starts null; getInstance reuses any existing singleton, so that name matters only if
 * no helper exists yet.
 */
package in.gov.dravevik.garuda.dataRepository.dataaAccess;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import common.ActivityCallback;

public class FormResponseDAO implements ActivityCallback {

    public Context context;
    public DatabaseHelper databaseHelper;
    public SQLiteDatabase database;
    public Cursor cursor;

    public FormResponseDAO(Context context) {
        super();
        this.context = context;
        this.databaseHelper = DatabaseHelper.getInstance(context, "voterhelplinedb");
        this.database = databaseHelper.getDatabase();
        this.cursor = null;
    }
}

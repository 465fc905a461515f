/*
 * Static wrappers over two private SharedPreferences files. The main file is named after this
 * class, and a "remember" file survives clearAllPreferences. Each call looks up its file by name
 * from the given context. Writes use commit, except setStringPreferenceFaster. Reads fall back to
 * 0, "", false or 0f when a key is absent.
 */
package in.gov.dravevik.garuda.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import common.ActivityCallback;

@SuppressLint("CommitPrefEdits")
public class PreferenceHelper implements ActivityCallback{

	public static final String PREFERENCES_NAME = PreferenceHelper.class.getName();
	/**
	 * A separate file, so values stored here outlive clearing the main file.
	 */
	public static final String PERMANENT_PREFERENCES_NAME = PreferenceHelper.class.getName()+"remember";
	/**
	 * Reassigned on every call to whichever file that call used. Its value after a call says
	 * nothing about which file the next call targets.
	 */
	public static SharedPreferences preferences;
	
	// Saving Values
	  
	// Integer	

	public static void setIntPreference(Context context, String key,
			int value) {
		preferences = context.getSharedPreferences(PreferenceHelper.PREFERENCES_NAME, Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putInt(key, value);
		// commit writes synchronously on the calling thread and returns only when the write
		// finishes.
		editor.commit();
	}

	//  Strings
	
	public static void setStringPreference(Context context, String key,
			String value) {
		preferences = context.getSharedPreferences(PreferenceHelper.PREFERENCES_NAME, Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		// String concatenation turns a null value into the stored text "null", so reading it back
		// gives "null" rather than "".
		editor.putString(key, ""+value);
		editor.commit();
	}

	public static void setPermanentStringPreference(Context context, String key,
													String value) {
		preferences = context.getSharedPreferences(PreferenceHelper.PERMANENT_PREFERENCES_NAME, Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putString(key, ""+value);
		editor.commit();
	}

	public static void setStringPreferenceFaster(Context context, String key,
												String value) {
		preferences = context.getSharedPreferences(PreferenceHelper.PREFERENCES_NAME, Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putString(key, ""+value);
		// apply updates memory at once and writes to disk in the background, without waiting for
		// the write.
		editor.apply();
	}


	// Boolean
	public static void setBooleanPreference(Context context, String key,
			boolean value) {
		preferences = context.getSharedPreferences(PreferenceHelper.PREFERENCES_NAME, Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}


	// FLoat
	public static void setFloatPreference(Context context, String key,
			float value) {
		preferences = context.getSharedPreferences(PreferenceHelper.PREFERENCES_NAME, Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putFloat(key, value);
		editor.commit();
	}
	
	// Retriving values
	
			// Int
	public static int getIntPreference(Context context, String key) {
		preferences = context.getSharedPreferences(PreferenceHelper.PREFERENCES_NAME, Context.MODE_PRIVATE);
		return preferences.getInt(key, 0);
	}

	// Strings
	public static String getStringPreference(Context context, String key) {
		preferences = context.getSharedPreferences(PreferenceHelper.PREFERENCES_NAME, Context.MODE_PRIVATE);
		return preferences.getString(key, "");
	}

	public static String getPermanentStringPreference(Context context, String key) {
		preferences = context.getSharedPreferences(PreferenceHelper.PERMANENT_PREFERENCES_NAME, Context.MODE_PRIVATE);
		return preferences.getString(key, "");
	}

	// Boolean
	public static boolean getBooleanPreference(Context context, String key) {
		preferences = context.getSharedPreferences(PreferenceHelper.PREFERENCES_NAME, Context.MODE_PRIVATE);
		return preferences.getBoolean(key, false);
	}
	
			//Float
	public static float getFloatPreference(Context context, String key) {
		preferences = context.getSharedPreferences(PreferenceHelper.PREFERENCES_NAME, Context.MODE_PRIVATE);
		return preferences.getFloat(key, 0f);
	}
	
	//Removing the preference
	public static void clearAllPreferences(Context context){
		preferences = context.getSharedPreferences(PreferenceHelper.PREFERENCES_NAME, Context.MODE_PRIVATE);
		// Empties only the main file; permanent strings remain.
		preferences.edit().clear().commit();
	}
}

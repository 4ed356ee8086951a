/*
 * Stores and reads string and boolean values in the single preferences file named by TEACH_FILE,
 * which all four methods open; a value written by a setter is read back by the matching getter
 * under the same name.
 */
package com.info.CommanFunction;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * this class is for set and get data from shared preference.
 */
public class SharedPreference {
	public static final String TEACH_FILE = "Teach4Indore";

	public static void setSharedPrefer(Context context, String name,
			String value) {
		SharedPreferences sp = context.getSharedPreferences(TEACH_FILE,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(name, value);
		// commit writes the change before returning, so a getter called right after sees it.
		editor.commit();

	}

	public static String getSharedPrefer(Context context, String name) {
		SharedPreferences spf = context.getSharedPreferences(TEACH_FILE,
				Context.MODE_APPEND);
		// A missing key returns "0", which cannot be told apart from a stored "0".
		return spf.getString(name, "0");
	}

	public static void setLoginStatus(Context context, String name,
			boolean value) {
		Log.e("===========","************sheeprefrebce====="+value);
		SharedPreferences sp = context.getSharedPreferences(TEACH_FILE,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(name, value);
		editor.commit();
	}

	public static boolean getLoginStatus(Context context, String name) {
		SharedPreferences spf = context.getSharedPreferences(TEACH_FILE,
				Context.MODE_APPEND);
		// False when the key was never set.
		return spf.getBoolean(name, false);
	}

}

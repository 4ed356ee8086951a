/*
 * Static helpers used across the app: a network check, an email pattern test, image paths and JPEG
 * saving, timestamped file names, dialogs, app exit, a null-text fallback and a recursive font
 * change. getFileLocation and saveBitmap choose the same storage root and Ibus subfolder, and both
 * overwrite the static root, dir and file fields. AlertBox, About and AppExit show dialogs or
 * start activities from the given context, and AppExit casts it to Activity.
 */
package com.info.CommanFunction;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.Html;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.info.Vidhyadaan.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;

/**
 * This Class is used for Comman Function.
 */
public class CommanFunction {

	public static String HandleURL = "http://app-server.example/TeachNowHandler.ashx";
	public static  String SENDER_ID = "YOUR_SENDER_ID";
	public static ArrayList<NameValuePair> postParameters;
	
	/**
	 * Shared by getFileLocation and saveBitmap; each call reassigns them, so they hold whatever
	 * the latest call left.
	 */
	public static File root, file, dir;
	public static String sharedPrefrenceName = "FirstTymCheckSharedPref";

	// this is to check user connect with internet or not.

	public static boolean haveInternet(Context ctx) {

		// Only a connected, non-roaming network gives true; with no active network, info is null
		// and the result is false.
		NetworkInfo info = ((ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return false;
		}
		if (info.isRoaming()) {
			// internet is treated as unavailable while roaming
			return false;
		}
		return true;
	}

	public static boolean eMailValidation(String emailstring) {
		Log.e("Email validation:..", "-------??????------");
		Pattern emailPattern = Pattern
				.compile("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+");
		Matcher emailMatcher = emailPattern.matcher(emailstring);
		return emailMatcher.matches();
	}

	/**
	 * Picks external storage when mounted, else the app's files directory, and returns imgName
	 * inside its Ibus folder. The folder is created only when the root is writable; otherwise only
	 * the path is built. An exception is ignored and the file field is returned as it stood.
	 */
	public static File getFileLocation(Context context, String imgName) {
		if (isSdPresent()) {
			root = Environment.getExternalStorageDirectory();
		} else {
			root = context.getFilesDir();
		}

		try {
			if (root.canWrite()) {
				dir = new File(root.getAbsoluteFile() + "/Ibus");

				if (dir.exists()) {
					file = new File(dir, imgName);
				} else {
					dir.mkdir();
					file = new File(dir, imgName);
				}
			} else {
				file = new File(root.getAbsoluteFile() + "/Ibus", imgName);
			}
		} catch (Exception ex) {
		}
		return file;
	}

	public static boolean isSdPresent() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * Create image name
	 * 
	 * @return
	 */
	public static String CreateImageName() {
		// Uses the current time in milliseconds, so 1234567890123 gives 1234567890123.jpg; two
		// calls in one millisecond return the same name.
		return String.format("%d.jpg", System.currentTimeMillis());

	}

	/**
	 * Create Vedio name
	 * 
	 * @return
	 */
	public static String CreateVedioName() {
		return String.format("%d.mp4", System.currentTimeMillis());

	}

	/** Custom Alert Box */
	public static void AlertBox(String message, Context context) {
		final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.getWindow().setContentView(R.layout.costum_dilog);

		Button btnOK = (Button) dialog.getWindow().findViewById(R.id.btnOk);
		TextView txtMsg = (TextView) dialog.getWindow().findViewById(
				R.id.txtMsg);
		TextView txtTitl = (TextView) dialog.getWindow().findViewById(
				R.id.txtTitle);

		txtTitl.setText("Alert");
		txtMsg.setText(message);

		btnOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}

		});
		dialog.show();

	}

	/**
	 * This Function is Used for App Exit
	 * 
	 * @param context
	 */
	public static void AppExit(Context context) {
		((Activity) context).finish();
		// Runs after the cast to Activity, so a non-Activity context fails before this. The home
		// intent sends the user to the launcher, then killProcess ends the process, so nothing
		// after this method runs.
		Intent i = new Intent(Intent.ACTION_MAIN);
		i.addCategory(Intent.CATEGORY_HOME);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * Writes bmp as JPEG at quality 85 to imgName in the same Ibus folder getFileLocation uses,
	 * replacing a file of that name. Any failure, such as a null bitmap, is caught and logged and
	 * the method returns normally.
	 */
	public static void saveBitmap(Bitmap bmp, Context context, String imgName) {
		try {
			if (isSdPresent()) {
				root = Environment.getExternalStorageDirectory();
			} else {
				root = context.getFilesDir();
			}
			if (root.canWrite()) {
				dir = new File(root.getAbsoluteFile() + "/Ibus");

				if (dir.exists()) {
					file = new File(dir, imgName);
				} else {
					dir.mkdir();
					file = new File(dir, imgName);
				}
			} else {
				dir = new File(root.getAbsoluteFile() + "/Ibus");
			}

			// mkdirs also makes missing parents and covers the unwritable-root branch, where the
			// folder was not created above.
			if (!dir.exists()) {
				dir.mkdirs();
			}

			File f = new File(dir, imgName);

			try (FileOutputStream out = new FileOutputStream(f)) {
				bmp.compress(Bitmap.CompressFormat.JPEG, 85, out);
				out.flush();
			}

		} catch (Exception e) {
			Log.e("Problem in file saving", "" + e);
		}

	}

	/**
	 * This Function is Used for About
	 * 
	 * @param context
	 */
	public static void About(final Context context) {

		TextView tv = new TextView(context);
		
		tv.setGravity(Gravity.LEFT);
		tv.setText(Html.fromHtml(context.getString(R.string.help_message)));

		tv.setPadding(15, 15, 15, 15);
		tv.setTextSize(14);
		
		ScrollView scrollView = new ScrollView(context);
		scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		scrollView.addView(tv);
		
		new AlertDialog.Builder(context).setTitle("Vidhya Daan Help").setView(scrollView).setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(
							DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
					}
				}).show();

	}

	/**
	 * An instance field, so ShowMyDailog needs a CommanFunction object; the close listener reads
	 * it to dismiss that same dialog.
	 */
	Dialog myDialog;

	private void ShowMyDailog(Context context, String aboutapp, String extra, String companymsg) {
		final String urlaboutapp = "http://company.example/";
		myDialog = new Dialog(context);
		myDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);

		myDialog.setContentView(R.layout.about_dailog);
		Button btnClose = (Button) myDialog.findViewById(R.id.btnCloseD);
		TextView txtAbout = (TextView) myDialog.findViewById(R.id.txtabout);
		TextView txtCompanyMsg = (TextView) myDialog
				.findViewById(R.id.txtCompanyMsg);
		txtAbout.setText(aboutapp);
		txtCompanyMsg.setLinksClickable(true);
		// setAutoLinkMask replaces the mask instead of adding to it, so after the next call only
		// web URLs become links.
		txtCompanyMsg.setAutoLinkMask(Linkify.EMAIL_ADDRESSES);
		txtCompanyMsg
				.setAutoLinkMask(Linkify.WEB_URLS);
		txtCompanyMsg.setGravity(Gravity.LEFT);

		if (urlaboutapp != null) {
			
			// replace swaps every {url} in companymsg, so "Visit {url}" ends with urlaboutapp.
			txtCompanyMsg.setText(companymsg.replace("{url}", urlaboutapp));

		} else
			txtCompanyMsg.setText(companymsg);

		btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				myDialog.dismiss();
			}

		});
		myDialog.show();

	}

	/**
	 * Falls back to defaultValue for null, empty, or null and (null) in any letter case, so "NULL"
	 * falls back too; other text, spaces included, returns unchanged.
	 */
	public static String checkString(String value, String defaultValue) {
		String strval = "";
		if (value == null || value.equalsIgnoreCase("")
				|| value.equalsIgnoreCase("null")
				|| value.equalsIgnoreCase("(null)")) {
			strval = defaultValue;
		} else {
			strval = value;
		}
		return strval; 
	}
	
	/**
	 * Walks v depth first and sets the raleway_regular.ttf asset font on every TextView, Buttons
	 * included since they extend TextView. Each recursive call has its own try, so a failure on
	 * one child leaves its siblings still processed.
	 */
	public static void overrideFonts(final Context context, final View v) {
	    try {
	        if (v instanceof ViewGroup) {
	            ViewGroup vg = (ViewGroup) v;
	            for (int i = 0; i < vg.getChildCount(); i++) {
	                View child = vg.getChildAt(i);
	                overrideFonts(context, child);
	            }
	        } else if (v instanceof TextView ) {
	            ((TextView) v).setTypeface(Typeface.createFromAsset(context.getAssets(), "raleway_regular.ttf"));
	        }
	    } catch (Exception e) {
	    }
	}

}

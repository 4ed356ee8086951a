/*
 * Exercises the shared helpers directly rather than through screens. The registration service
 * fills CommanFunction.postParameters when it is created. JSONfunctions.getJSONfromURL fetches a
 * URL that ApplyForTeaching.prepairURL builds from those parameters. The file, name, string, alert
 * and exit helpers are then checked one by one. Several helpers meet through the static
 * postParameters field, so each test sets or resets it before the call under test.
 */
package com.info.Vidhyadaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.info.CommanFunction.CommanFunction;
import com.info.CommanFunction.JSONfunctions;
import com.info.Services.RegistrationServices;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class HelpersTest extends StandInTest {

    @Test
    public void registrationServiceFillsTheParametersWhenStarted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getServiceInfo throws when the service is not declared in the manifest, so this line
        // also checks the declaration.
        app.getPackageManager().getServiceInfo(new ComponentName(app, RegistrationServices.class), 0);
        CommanFunction.postParameters = null;
        Robolectric.buildService(RegistrationServices.class).create();
        // List toString prints each pair as name=value, and prints only the name when a pair's
        // value is null. FirstName and the fields after it are therefore present with no value.
        assertEquals("[key=RegisterTeachVolunteer, VId=0, FirstName, LastName, EmailId, Password, Address]",
                CommanFunction.postParameters.toString());
    }

    @Test
    public void jsonFunctionsPostsAUrlBuiltLikePrepairURL() throws Exception {
        post("key", "RegisterTeachVolunteerNew", "EmailId", "asha@mail.com", "Password", "secret", "FirstName", "Asha");
        // checkLoginUrl sets the login parameters that prepairURL reads. The same registered
        // account then gives Result true with the right password and false with any other.
        JSONObject reply = JSONfunctions.getJSONfromURL(checkLoginUrl("secret"));
        assertEquals("true", reply.getString("Result"));
        assertEquals("Asha", reply.getJSONArray("Detail").getJSONObject(0).getString("FirstName"));
        assertEquals("false", JSONfunctions.getJSONfromURL(checkLoginUrl("wrong")).getString("Result"));
    }

    /**
     * Replaces the shared postParameters with a CheckLogin request and returns the URL that
     * prepairURL builds on the server's base URL. The ApplyForTeaching instance is created with
     * new and never started as a screen.
     */
    static String checkLoginUrl(String password) {
        CommanFunction.postParameters = new ArrayList<NameValuePair>(Arrays.asList(new BasicNameValuePair("key", "CheckLogin"),
                new BasicNameValuePair("EmailId", "asha@mail.com"), new BasicNameValuePair("Password", password)));
        return new ApplyForTeaching().prepairURL(CommanFunction.HandleURL);
    }

    @Test
    public void commonHelpersSaveNameAndCheck() {
        Context context = RuntimeEnvironment.getApplication();
        String image = CommanFunction.CreateImageName();
        // Image names are digits followed by .jpg, and video names are digits followed by .mp4.
        assertTrue(image.matches("\\d+\\.jpg"));
        assertTrue(CommanFunction.CreateVedioName().matches("\\d+\\.mp4"));
        CommanFunction.saveBitmap(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), context, image);
        File saved = CommanFunction.getFileLocation(context, image);
        // The file is saved in a folder named Ibus, and the 40 by 30 bitmap decodes back at the
        // same size.
        assertEquals("Ibus", saved.getParentFile().getName());
        Bitmap back = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(40, back.getWidth());
        assertEquals(30, back.getHeight());
        // With a files folder that may not exist, getFileLocation still returns the path
        // Ibus/other.jpg under it.
        Context unwritable = new ContextWrapper(context) {
            @Override
            public File getFilesDir() {
                return new File(context.getFilesDir(), "missing");
            }
        };
        assertEquals(new File(unwritable.getFilesDir(), "Ibus/other.jpg"), CommanFunction.getFileLocation(unwritable, "other.jpg"));

        // null, the empty string and the three spellings of null all fall back to the default. A
        // real value is returned as given.
        for (String empty : new String[]{null, "", "null", "(null)", "NULL"}) {
            assertEquals("N/A", CommanFunction.checkString(empty, "N/A"));
        }
        assertEquals("Indore", CommanFunction.checkString("Indore", "N/A"));
    }

    @Test
    public void alertBoxClosesOnOkAndAppExitGoesHome() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // AlertBox shows the message in txtMsg, and its OK button dismisses the dialog.
        CommanFunction.AlertBox("Saved.", screen);
        assertEquals("Saved.", alertText());
        Dialog box = ShadowDialog.getLatestDialog();
        box.findViewById(R.id.btnOk).performClick();
        assertFalse(box.isShowing());

        // AppExit finishes the screen and starts an intent with ACTION_MAIN and CATEGORY_HOME.
        CommanFunction.AppExit(screen);
        assertTrue(screen.isFinishing());
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}

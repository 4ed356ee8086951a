/*
 * Base class for the Robolectric tests. Before each test it starts a TeachNowHandler server and
 * points CommanFunction.HandleURL at it, and after each test it stops the server. The static
 * helpers drive screens the same way each test does. open builds an activity through its
 * lifecycle, pick and alertText work the dialogs, and next follows a started intent. post sends
 * requests straight to the server, and loggedIn creates an account and stores its login. waitUntil
 * is needed wherever the app answers on a background thread.
 */
package com.info.Vidhyadaan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.info.CommanFunction.CommanFunction;
import com.info.CommanFunction.SharedPreference;
import com.info.Services.CustomHttpClient;
import com.info.stubs.TeachNowHandler;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Runs each test against a fresh server stand-in, and holds the steps the tests share. */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

    /**
     * A new instance is started before each test and stopped after it.
     */
    TeachNowHandler server;

    @Before
    public void startServer() throws Exception {
        server = TeachNowHandler.start();
        // post reads HandleURL, so setting it here sends the tests' direct requests to this
        // server.
        CommanFunction.HandleURL = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, as the app's background replies arrive. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times, idling the main looper and sleeping 10 ms each round. That is
        // about five seconds plus the time spent running queued work.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle runs anything posted just as the condition became true. The assertion then
        // fails the test if the condition never held.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Clicks a picker button, waits for its list dialog and picks the named row. */
    static void pick(Activity activity, int buttonId, String row) throws InterruptedException {
        // Remembering the previous dialog lets the wait tell the new list dialog apart from one
        // that is already showing.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(buttonId).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.spinneritemlist) != null);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.spinneritemlist);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).equals(row)) {
                // Clicks the row at its position through the list's item click listener, passing
                // no view.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // Reached when no row equals the text, so a misspelt or absent option fails the test with
        // its name.
        throw new AssertionError(row + " is not offered");
    }

    /** The message of the alert box that CommanFunction.AlertBox shows last. */
    static String alertText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog has been shown or the latest one has been dismissed.
        return dialog == null || !dialog.isShowing() ? null : ((TextView) dialog.findViewById(R.id.txtMsg)).getText().toString();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs create, start, resume and makes the activity visible, so its views can be
        // clicked at once.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen an activity started, opened as the host would open it. */
    static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Loads the class named in the intent's component and opens it with that same intent, so
        // its extras reach the new screen.
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /**
     * Arguments alternate name and value, and an odd count throws ArrayIndexOutOfBoundsException
     * on the last name. For example, post("key", "CheckLogin") sends the single pair
     * key=CheckLogin. The reply text is returned unparsed.
     */
    static String post(String... nameValues) throws Exception {
        ArrayList<NameValuePair> params = new ArrayList<>();
        for (int i = 0; i < nameValues.length; i += 2) {
            params.add(new BasicNameValuePair(nameValues[i], nameValues[i + 1]));
        }
        return CustomHttpClient.executeHttpPost(CommanFunction.HandleURL, params);
    }

    /** Registers a volunteer with the stand-in and stores the login the way Activity_login does. */
    static int loggedIn(String email) throws Exception {
        post("key", "RegisterTeachVolunteerNew", "EmailId", email, "Password", "secret", "FirstName", "Asha");
        // The CheckLogin reply holds the account in Detail, and the first entry's VId becomes the
        // stored login.
        JSONObject detail = new JSONObject(post("key", "CheckLogin", "EmailId", email, "Password", "secret"))
                .getJSONArray("Detail").getJSONObject(0);
        int vid = detail.getInt("VId");
        // commit writes synchronously, so a screen opened right after sees the login.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("EmailId", email).putInt("VId", vid).commit();
        // The VId is also stored as a string through SharedPreference, the second place LoginTest
        // checks after a real login.
        SharedPreference.setSharedPrefer(RuntimeEnvironment.getApplication(), "VId", String.valueOf(vid));
        return vid;
    }
}

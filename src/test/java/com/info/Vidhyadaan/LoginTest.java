/*
 * Tests Activity_login end to end against the server. Covered here: the launcher entry, a
 * successful login that stores VId and opens ParallaxActivity, and a refused password. Also
 * covered: field checks made before any request, the email pattern shared by three validators,
 * parse on refusals and unreadable replies, the remember-me shortcut and the links. Accounts are
 * created with a direct RegisterTeachVolunteerNew post. Default preferences carry the login from
 * one opened screen to the next.
 */
package com.info.Vidhyadaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.info.CommanFunction.CommanFunction;
import com.info.CommanFunction.SharedPreference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends StandInTest {

    /**
     * Opens a new login screen and fills both fields without clicking login.
     */
    static Activity_login typed(String email, String password) {
        Activity_login login = open(Activity_login.class, new Intent());
        ((EditText) login.findViewById(R.id.edtemailAddress)).setText(email);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
        return login;
    }

    /**
     * Returns the class name of the next queued started intent. getNextStartedActivity removes the
     * intent from the queue, so successive calls read successive screens.
     */
    static String nextScreen(Activity_login login) {
        return shadowOf(login).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherIsTheLoginScreenWithItsFieldsAndButtons() {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so this confirms
        // Activity_login is the launcher activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Activity_login.class.getName(), launch.getComponent().getClassName());
        Activity_login login = open(Activity_login.class, launch);
        assertTrue(login.findViewById(R.id.edtemailAddress) instanceof EditText);
        assertTrue(login.findViewById(R.id.edtPassword) instanceof EditText);
        assertTrue(login.findViewById(R.id.chkremember) instanceof CheckBox);
        assertEquals("Login", ((Button) login.findViewById(R.id.btnlogin)).getText().toString());
        assertEquals("Register", ((Button) login.findViewById(R.id.btnregistration)).getText().toString());
        assertTrue(login.findViewById(R.id.txtforgetPassword) instanceof TextView);
    }

    @Test
    public void registeredVolunteerLogsInAndHomeOpens() throws Exception {
        post("key", "RegisterTeachVolunteerNew", "EmailId", "asha@mail.com", "Password", "secret");
        Activity_login login = typed("asha@mail.com", "secret");
        login.findViewById(R.id.btnlogin).performClick();
        waitUntil(login::isFinishing);
        assertEquals(ParallaxActivity.class.getName(), nextScreen(login));
        // The first registered account gets VId 1. It is stored as an int in the default
        // preferences and as the string 1 through SharedPreference.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(login).getInt("VId", 0));
        assertEquals("1", SharedPreference.getSharedPrefer(login, "VId"));
    }

    @Test
    public void wrongPasswordIsRefusedAndClearsBothFields() throws Exception {
        post("key", "RegisterTeachVolunteerNew", "EmailId", "asha@mail.com", "Password", "secret");
        Activity_login login = typed("asha@mail.com", "wrong");
        login.findViewById(R.id.btnlogin).performClick();
        // The refusal arrives asynchronously, so the test waits for its toast before checking the
        // cleared fields.
        waitUntil(() -> "Wrong Email Address or Password.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((EditText) login.findViewById(R.id.edtemailAddress)).getText().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.edtPassword)).getText().toString());
        assertFalse(login.isFinishing());
    }

    @Test
    public void fieldsAreCheckedBeforeAnythingIsSent() throws Exception {
        CommanFunction.postParameters = null;
        // asha@mail has no dot after the at sign and fails the email check. The password of only
        // spaces that follows is then treated as missing.
        Activity_login login = typed("asha@mail", "secret");
        login.findViewById(R.id.btnlogin).performClick();
        assertEquals("Please enter valid Email Address.", alertText());
        ((EditText) login.findViewById(R.id.edtemailAddress)).setText("asha@mail.com");
        ((EditText) login.findViewById(R.id.edtPassword)).setText("  ");
        login.findViewById(R.id.btnlogin).performClick();
        assertEquals("Please enter Password", alertText());
        Thread.sleep(100);
        // postParameters still being null after the short sleep shows that neither refused attempt
        // built a request.
        assertNull(CommanFunction.postParameters);
    }

    @Test
    public void emailPatternsTakeSubdomainsDigitsAndCapitals() {
        Activity_login login = open(Activity_login.class, new Intent());
        Registration reg = new Registration();
        // All three validators must agree: CommanFunction's, the login screen's and the
        // registration screen's. Dots, underscores, digits, hyphens, capitals and multi-part
        // domains pass. A domain without a dot or an address with a space fails.
        for (String email : new String[]{"asha.k_1@mail.com", "asha@mail.co.in", "Asha@Mail-2.com"}) {
            assertTrue(email, CommanFunction.eMailValidation(email) && login.eMailValidation(email) && reg.eMailValidation(email));
        }
        for (String email : new String[]{"asha@mail", "asha mail@mail.com"}) {
            assertFalse(email, CommanFunction.eMailValidation(email) || login.eMailValidation(email) || reg.eMailValidation(email));
        }
    }

    @Test
    public void parseOfARefusalStoresNothing() {
        Activity_login login = open(Activity_login.class, new Intent());
        // A reply with Result false returns false and shows the check message. Text that is not
        // JSON returns the empty string. Neither case stores a VId.
        assertEquals("false", login.parse("{\"Result\":\"false\"}"));
        assertEquals("Please check Username and Password.", ShadowToast.getTextOfLatestToast());
        assertEquals("", login.parse("Server error"));
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(login).getInt("VId", 0));
    }

    @Test
    public void onlyRememberMeSendsTheNextLaunchStraightHome() throws Exception {
        post("key", "RegisterTeachVolunteerNew", "EmailId", "asha@mail.com", "Password", "secret");
        Activity_login first = typed("asha@mail.com", "secret");
        first.findViewById(R.id.btnlogin).performClick();
        waitUntil(first::isFinishing);
        // Without remember me, a later launch stays on the login screen.
        assertFalse(open(Activity_login.class, new Intent()).isFinishing());

        Activity_login login = typed("asha@mail.com", "secret");
        ((CheckBox) login.findViewById(R.id.chkremember)).setChecked(true);
        login.findViewById(R.id.btnlogin).performClick();
        waitUntil(login::isFinishing);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(login);
        // With remember me checked, Checked and EmailId are saved. The next launch then finishes
        // at once and starts ParallaxActivity.
        assertTrue(prefs.getBoolean("Checked", false));
        assertEquals("asha@mail.com", prefs.getString("EmailId", null));
        Activity_login again = open(Activity_login.class, new Intent());
        assertTrue(again.isFinishing());
        assertEquals(ParallaxActivity.class.getName(), nextScreen(again));
    }

    @Test
    public void linksOpenRegistrationAndForgetPassword() {
        Activity_login login = open(Activity_login.class, new Intent());
        // Each click is read from the started-intent queue in turn, so the first check sees
        // Registration and the second sees Forget_Password.
        login.findViewById(R.id.btnregistration).performClick();
        assertEquals(Registration.class.getName(), nextScreen(login));
        login.findViewById(R.id.txtforgetPassword).performClick();
        assertEquals(Forget_Password.class.getName(), nextScreen(login));
    }
}

/*
 * Checks the options menus. Logout asks for confirmation: cancel keeps the login, and OK clears
 * all default preferences and returns to Activity_login. Feedback on the apply screen opens
 * Feedback_School_Activity and finishes the apply screen. Help shows the help_message string
 * rendered from HTML. The screens come from helpers in ApplyTest and FeedbackTest.
 */
package com.info.Vidhyadaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.Html;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class MenuTest extends StandInTest {

    /**
     * Cancel must leave a positive VId stored. OK must empty the default preferences, start the
     * login screen and finish the current one.
     */
    static void logOut(Activity screen) {
        shadowOf(screen).clickMenuItem(R.id.action_logout);
        Dialog box = ShadowDialog.getLatestDialog();
        box.findViewById(R.id.btncancel).performClick();
        assertFalse(box.isShowing());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(screen).getInt("VId", 0) > 0);

        shadowOf(screen).clickMenuItem(R.id.action_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(screen).getAll().isEmpty());
        assertEquals(Activity_login.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void logoutAsksFirstThenClearsTheLoginInBothMenuScreens() throws Exception {
        // The first logout clears the stored login, so a new login under another address is stored
        // before the second screen opens.
        loggedIn("asha@mail.com");
        logOut(ApplyTest.opened());
        loggedIn("ravi@mail.com");
        logOut(FeedbackTest.survey());
    }

    @Test
    public void applyScreenFeedbackOpensTheFeedbackSchools() throws Exception {
        ApplyForTeaching apply = ApplyTest.opened();
        shadowOf(apply).clickMenuItem(R.id.action_feedback);
        assertEquals(Feedback_School_Activity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
        assertTrue(apply.isFinishing());
    }

    @Test
    public void helpShowsTheHelpMessage() throws Exception {
        ApplyForTeaching apply = ApplyTest.opened();
        shadowOf(apply).clickMenuItem(R.id.action_help);
        AlertDialog help = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The help dialog's view is a ScrollView whose first child is the message TextView.
        TextView message = (TextView) ((ScrollView) shadowOf(help).getView()).getChildAt(0);
        assertEquals(Html.fromHtml(apply.getString(R.string.help_message)).toString(), message.getText().toString());
        // Requiring the rendered text to start with Schools keeps the comparison above from
        // passing on two empty strings.
        assertTrue(message.getText().toString().startsWith("Schools"));
    }
}

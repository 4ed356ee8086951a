/*
 * Drives the Forget_Password screen against the server started by StandInTest. A registered email
 * finishes the screen and opens Activity_login with the address filled in. An unknown address
 * shows a toast and leaves the screen open. A malformed address is refused by an alert before any
 * request parameters are set.
 */
package com.info.Vidhyadaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.info.CommanFunction.CommanFunction;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ForgetPasswordTest extends StandInTest {

    /**
     * Opens a fresh screen, types the address and clicks submit. The reply comes back later, so
     * callers must wait for its effect.
     */
    static Forget_Password asked(String email) {
        Forget_Password screen = open(Forget_Password.class, new Intent());
        ((EditText) screen.findViewById(R.id.edtemailAddress)).setText(email);
        screen.findViewById(R.id.btnSubmit).performClick();
        return screen;
    }

    @Test
    public void registeredEmailReturnsToLoginPrefilled() throws Exception {
        post("key", "RegisterTeachVolunteerNew", "EmailId", "asha@mail.com", "Password", "secret");
        Forget_Password screen = asked("asha@mail.com");
        waitUntil(screen::isFinishing);
        Activity_login login = (Activity_login) next(screen);
        assertEquals("asha@mail.com", ((EditText) login.findViewById(R.id.edtemailAddress)).getText().toString());
    }

    @Test
    public void unknownOrIllFormedEmailIsRefused() throws Exception {
        Forget_Password unknown = asked("nobody@mail.com");
        waitUntil(() -> "This Email Id is not registered.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(unknown.isFinishing());

        // Clearing the shared parameters first lets the later null check show that the malformed
        // address never reached the request step.
        CommanFunction.postParameters = null;
        asked("nobody-at-mail.com");
        assertEquals("Please enter valid Email Address.", alertText());
        // The short sleep gives any background request time to start before the check.
        Thread.sleep(100);
        assertNull(CommanFunction.postParameters);
    }
}

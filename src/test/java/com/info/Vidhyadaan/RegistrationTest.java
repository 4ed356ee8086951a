/*
 * Drives the Registration screen. It loads its picker lists from the server when it opens. A
 * filled form submits and leads back to Activity_login with the email passed as R_email, and a
 * second registration of the same address is refused. Validation checks fields one at a time in a
 * fixed order. The pickers depend on each other: district needs a division, a new division resets
 * the district, and the verification type sets the code field's hint. Each test starts from
 * opened(), and fill works through the screen's views and the shared pick step.
 */
package com.info.Vidhyadaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RegistrationTest extends StandInTest {

    /**
     * The form is only usable once its lists have loaded, so the wait ends when three
     * qualifications are present.
     */
    static Registration opened() throws InterruptedException {
        Registration reg = open(Registration.class, new Intent());
        waitUntil(() -> reg.qualificationList.size() == 3);
        return reg;
    }

    static void type(Registration reg, int id, String text) {
        ((EditText) reg.findViewById(id)).setText(text);
    }

    /**
     * Fills every field that Validation checks, in its order, with values that pass. Only the
     * email varies, so the same form can register different accounts.
     */
    static void fill(Registration reg, String email) throws InterruptedException {
        type(reg, R.id.edtfirstName, "Asha");
        type(reg, R.id.edtlastName, "Verma");
        type(reg, R.id.edtemailAddress, email);
        type(reg, R.id.edtMobile, "9876543210");
        type(reg, R.id.edtpassword, "secret");
        type(reg, R.id.edtconformPassword, "secret");
        pick(reg, R.id.btngender, "Female");
        pick(reg, R.id.btndivision, "Indore");
        pick(reg, R.id.btndistrict, "Dhar");
        pick(reg, R.id.btnprofession, "Teacher");
        pick(reg, R.id.btnacacademicyear, "2026-2027");
        pick(reg, R.id.btnqualification, "Graduate");
        pick(reg, R.id.btnVerification, "Aadhar Card");
        type(reg, R.id.edtVerificationType, "1234 5678 9012");
        type(reg, R.id.edtAddress, "12 MG Road, Indore");
        type(reg, R.id.edtDiscription, "I teach mathematics.");
    }

    @Test
    public void registeredVolunteerCanLogInAndNotRegisterTwice() throws Exception {
        Registration reg = opened();
        fill(reg, "asha@mail.com");
        reg.findViewById(R.id.btnSubmit).performClick();
        waitUntil(reg::isFinishing);
        assertEquals("Your are Registered Successfully.", ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(reg).getNextStartedActivity();
        assertEquals(Activity_login.class.getName(), login.getComponent().getClassName());
        assertEquals("asha@mail.com", login.getStringExtra("R_email"));
        // A direct CheckLogin post confirms the account now exists with the submitted password.
        assertEquals("true", new JSONObject(post("key", "CheckLogin", "EmailId", "asha@mail.com", "Password", "secret")).getString("Result"));

        Registration again = opened();
        fill(again, "asha@mail.com");
        again.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> "This Email Id is already registered.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void pickersFollowTheirRules() throws Exception {
        Registration reg = opened();
        reg.findViewById(R.id.btndistrict).performClick();
        // Opening the district picker before a division is chosen gives an alert instead of a
        // list.
        assertEquals("Please select Division first.", alertText());

        // Picking 2025-2026 shows a toast that the year is occupied and reopens the list with
        // three years. The wait therefore checks both the showing dialog and the list size.
        pick(reg, R.id.btnacacademicyear, "2025-2026");
        waitUntil(() -> ShadowDialog.getLatestDialog().isShowing() && reg.academicList.size() == 3);
        assertEquals("This Academic year is occupied. Please choose next academic year.", ShadowToast.getTextOfLatestToast());
        ListView reloaded = ShadowDialog.getLatestDialog().findViewById(R.id.spinneritemlist);
        assertEquals(3, reloaded.getAdapter().getCount());

        pick(reg, R.id.btnVerification, "Driving Licence Card");
        assertEquals("Driving Licence No", ((EditText) reg.findViewById(R.id.edtVerificationType)).getHint().toString());
        // Choosing a new division resets the district button to its placeholder. After Ujjain, the
        // district list holds two entries.
        pick(reg, R.id.btndivision, "Ujjain");
        assertEquals("----Select District----", ((Button) reg.findViewById(R.id.btndistrict)).getText().toString());
        pick(reg, R.id.btndistrict, "Dewas");
        assertEquals(2, reg.districtList.size());
    }

    @Test
    public void validationStopsAtTheFirstMissingItemInOrder() throws Exception {
        Registration reg = opened();
        // Each step sets one field, given as a view id name and a value, and expects the message
        // for the next missing item. The empty first step checks the blank form. The nine-digit
        // mobile shows that a short number is still refused.
        String[][] steps = {
                {"", "Please enter First Name."},
                {"edtfirstName=Asha", "Please enter Last Name"},
                {"edtlastName=Verma", "Please enter Valid Email address."},
                {"edtemailAddress=asha@mail.com", "Please enter Valid Contact Number"},
                {"edtMobile=987654321", "Please enter Valid Contact Number"},
                {"edtMobile=9876543210", "Please enter Password."},
                {"edtpassword=secret", "Confirm password and password didn't match"},
                {"edtconformPassword=secret", "Please Select Gender."},
                {"btngender=Male", "Please select Division first."},
                {"btndivision=Indore", "Please select District."},
                {"btndistrict=Dhar", "Please enter Profession."},
                {"btnprofession=Teacher", "Please enter Academic Year."},
                {"btnacacademicyear=2026-2027", "Please enter Qualification."},
                {"btnqualification=Graduate", "Please select Verification Type."},
                {"btnVerification=Voter Id Card", "Please Enter Verification Code."},
                {"edtVerificationType=ABC1234", "Please enter Address."},
                {"edtAddress=Indore", "Please enter Self Discription."},
        };
        for (String[] step : steps) {
            if (!step[0].isEmpty()) {
                String[] field = step[0].split("=");
                ((TextView) reg.findViewById(reg.getResources().getIdentifier(field[0], "id", reg.getPackageName()))).setText(field[1]);
            }
            assertFalse(step[0], reg.Validation());
            assertEquals(step[0], step[1], alertText());
        }
        // Once the description is filled, every check passes.
        type(reg, R.id.edtDiscription, "I teach.");
        assertTrue(reg.Validation());
    }

    @Test
    public void settingsMenuReturnsToLogin() throws Exception {
        Registration reg = opened();
        // The settings menu item returns to Activity_login and finishes the registration screen.
        shadowOf(reg).clickMenuItem(R.id.action_settings);
        assertEquals(Activity_login.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        assertTrue(reg.isFinishing());
    }
}

/*
 * Drives ApplyForTeaching through its real views. Helpers open the screen for one school, walk the
 * class, category and subject pickers in order, set dates through the date dialog and choose times
 * from the spinners. The tests check that a full request is stored and can be read back through
 * GetTeachHistory, and that a new choice above clears the ones below it. They also check the order
 * of validation messages and the date, weekday and time helpers at their boundaries.
 */
package com.info.Vidhyadaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ApplyTest extends StandInTest {

    /**
     * Waits for the class list to hold its two entries, since the pickers have nothing to offer
     * until the first download finishes.
     */
    static ApplyForTeaching opened() throws InterruptedException {
        Intent intent = new Intent().putExtra("SchoolName", "Govt. Middle School Palasia").putExtra("SchoolId", "101");
        ApplyForTeaching apply = open(ApplyForTeaching.class, intent);
        waitUntil(() -> apply.classNameList.size() == 2);
        return apply;
    }

    /**
     * Each pick waits for the list below it to reach two entries, because the category and subject
     * lists load only after the choice above them.
     */
    static void pickClass7LanguagesSanskrit(ApplyForTeaching apply) throws InterruptedException {
        pick(apply, R.id.btnclass, "Class 7");
        waitUntil(() -> apply.streamNameList.size() == 2);
        pick(apply, R.id.btnStream, "Languages");
        waitUntil(() -> apply.subjectNameList.size() == 2);
        pick(apply, R.id.btnSubject, "Sanskrit");
    }

    /**
     * Calendar.add rolls over months and years, so 200 days ahead is a valid date from any start.
     */
    static Calendar daysFromNow(int days) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, days);
        return date;
    }

    /**
     * Clicks the date button and takes the most recent dialog as its picker. It presses the
     * positive button and idles the main looper so the date callback has set the button text
     * before the caller reads it.
     */
    static void pickDate(ApplyForTeaching apply, int buttonId, Calendar date) {
        apply.findViewById(buttonId).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based like those of updateDate, so they pass through unchanged.
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void times(ApplyForTeaching apply, String from, String to) {
        select(apply, R.id.spnfromTime, from);
        select(apply, R.id.spntoTime, to);
    }

    /**
     * Scans every item and selects each match, so the last equal item wins and an unknown item
     * leaves the spinner as it was.
     */
    static void select(ApplyForTeaching apply, int spinnerId, String item) {
        Spinner spinner = apply.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(item)) {
                spinner.setSelection(i);
            }
        }
    }

    @Test
    public void requestIsSentAndTheScreenCloses() throws Exception {
        // The returned volunteer id is needed later to read this volunteer's stored request back.
        int vid = loggedIn("asha@mail.com");
        ApplyForTeaching apply = opened();
        pickClass7LanguagesSanskrit(apply);
        // Seven days ahead to 200 days ahead is 193 days, more than the 180 the range check needs.
        Calendar from = daysFromNow(7);
        pickDate(apply, R.id.btnFromdate, from);
        pickDate(apply, R.id.btnTodate, daysFromNow(200));
        // The from-date button shows the chosen day as MM/dd/yyyy in US format.
        assertEquals(new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(from.getTime()), ((Button) apply.findViewById(R.id.btnFromdate)).getText().toString());
        ((CheckBox) apply.findViewById(R.id.chkMonday)).setChecked(true);
        ((CheckBox) apply.findViewById(R.id.chkSaturday)).setChecked(true);
        // 09:00 AM to 12:00 PM is three hours, above the two-hour minimum that a one-hour slot
        // fails in the validation test.
        times(apply, "09:00 AM", "12:00 PM");
        apply.findViewById(R.id.btnApply).performClick();
        waitUntil(apply::isFinishing);
        assertEquals("Your request is submitted successfully. Please check your mail or Applied history option for further status.", ShadowToast.getTextOfLatestToast());
        // Reads the request back through the history handler and takes the first entry for this
        // volunteer.
        JSONObject sent = new org.json.JSONArray(post("key", "GetTeachHistory", "VId", String.valueOf(vid))).getJSONObject(0);
        // Days are stored in week order, each followed by ",<br />", and a new request starts as
        // Pending.
        assertEquals("Class 7 Languages Sanskrit Monday,<br />Saturday,<br /> 09:00 AM 12:00 PM Pending",
                String.join(" ", sent.getString("ClassName"), sent.getString("StreamName"), sent.getString("SubjectName"),
                        sent.getString("TeachDaysOnWeek"), sent.getString("TeachFromTime"), sent.getString("TeachToTime"), sent.getString("Status")));
    }

    @Test
    public void aNewClassOrCategoryClearsTheChoicesBelowIt() throws Exception {
        ApplyForTeaching apply = opened();
        pickClass7LanguagesSanskrit(apply);
        // Choosing another category clears the subject, so validation stops at the subject again.
        pick(apply, R.id.btnStream, "Science");
        waitUntil(() -> apply.subjectNameList.size() == 2);
        assertFalse(apply.Validation());
        assertEquals("Please Select Subject.", alertText());
        // Choosing another class clears the category as well, so validation now stops one step
        // higher.
        pick(apply, R.id.btnclass, "Class 6");
        waitUntil(() -> apply.streamNameList.size() == 2);
        assertFalse(apply.Validation());
        assertEquals("Please Select Category.", alertText());
    }

    @Test
    public void categoryWaitsForAClass() throws Exception {
        ApplyForTeaching apply = opened();
        // No class has been chosen yet, so opening the category picker only shows a toast.
        apply.findViewById(R.id.btnStream).performClick();
        assertEquals("Please Select the class.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void validationChecksEachItemInOrderAndTheHoursAfterIt() throws Exception {
        ApplyForTeaching apply = opened();
        assertFalse(apply.Validation());
        assertEquals("Please Select Class.", alertText());
        // Fields and button texts are set directly, skipping the pickers, to reach each later
        // check in turn.
        apply.className = "Class 6";
        apply.streamName = "Science";
        assertFalse(apply.Validation());
        assertEquals("Please Select Subject.", alertText());
        apply.subjectName = "Physics";
        ((Button) apply.findViewById(R.id.btnFromdate)).setText("01/01/2027");
        assertFalse(apply.Validation());
        assertEquals("Please Select Date Range.", alertText());
        ((Button) apply.findViewById(R.id.btnTodate)).setText("06/29/2027");
        assertFalse(apply.Validation());
        // 06/29/2027 is 179 days after 01/01/2027 and fails; 06/30/2027 below is 180 days and
        // passes.
        assertEquals("Please select at-least six month for teaching.", alertText());
        ((Button) apply.findViewById(R.id.btnTodate)).setText("06/30/2027");
        assertFalse(apply.Validation());
        assertEquals("Please Select Week days.", alertText());
        ((CheckBox) apply.findViewById(R.id.chkWednesday)).setChecked(true);
        assertFalse(apply.Validation());
        assertEquals("Please Select From Time.", alertText());
        select(apply, R.id.spnfromTime, "09:00 AM");
        assertFalse(apply.Validation());
        assertEquals("Please Select To Time.", alertText());
        // A one-hour slot passes Validation; the two-hour rule is applied only when Apply is
        // clicked.
        select(apply, R.id.spntoTime, "10:00 AM");
        assertTrue(apply.Validation());

        apply.findViewById(R.id.btnApply).performClick();
        assertEquals("Please Select Atleast 2 Hours for Teaching.", alertText());
        // The failed hour check keeps the screen open.
        assertFalse(apply.isFinishing());
    }

    @Test
    public void dateRangeDaysAndTimesFollowTheirRules() throws Exception {
        ApplyForTeaching apply = opened();
        // Both true pairs are 180 days apart, the second across a year end and a leap February,
        // and the false pair is 179.
        assertTrue(apply.getDateDiffrence("01/01/2027", "06/30/2027"));
        assertFalse(apply.getDateDiffrence("01/01/2027", "06/29/2027"));
        assertTrue(apply.getDateDiffrence("11/15/2027", "05/13/2028"));

        assertEquals("", apply.CheckBoxValue());
        for (int id : Arrays.asList(R.id.chkFriday, R.id.chkMonday)) {
            ((CheckBox) apply.findViewById(id)).setChecked(true);
        }
        // Friday was ticked first yet comes last, so the string follows week order, not tick
        // order.
        assertEquals("Monday,<br />Friday,<br />", apply.CheckBoxValue());

        // Midnight maps to 00 and noon stays 12, while 01:30 PM gives 13:30.
        assertEquals("00:00", apply.convertTime("12:00 AM"));
        assertEquals("12:00", apply.convertTime("12:00 PM"));
        assertEquals("13:30", apply.convertTime("01:30 PM"));
    }
}

/*
 * Exercises BeginSurveyActivity with the four loaded questions. Helpers open the survey for
 * TeachId 1, fill each answer type by view id or checkbox label, and render answers as QId=answer
 * pairs. Those pairs come either from the server's stored feedback or from the activity's
 * collected list. The tests cover the path from a feedback card to a stored survey, a blocked
 * save, a retry after a failed send, checkbox questions with neighbouring ids, and the order in
 * which answers are collected.
 */
package com.info.Vidhyadaan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.info.CommanFunction.CommanFunction;
import com.info.DTO.Qus_Ans_DTO;

import java.net.ServerSocket;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FeedbackTest extends StandInTest {

    /**
     * Waits until all four questions have loaded, since the answer views are built from them.
     */
    static BeginSurveyActivity survey() throws InterruptedException {
        Intent intent = new Intent().putExtra("TeachId", "1").putExtra("SchoolName", "Govt. High School Dhar Road");
        BeginSurveyActivity survey = open(BeginSurveyActivity.class, intent);
        waitUntil(() -> survey.questionList.size() == 4);
        return survey;
    }

    /** Answers the seed's questions: 1 textbox, 2 radio (Yes,No), 3 textarea, 10 checkbox (Blackboard,Books,Projector). */
    static void answer(BeginSurveyActivity survey, String count, String radio, String suggestion, String... boxes) {
        ((EditText) survey.findViewById(1)).setText(count);
        ((RadioButton) survey.findViewById("Yes".equals(radio) ? 21010 : 21011)).setChecked(true);
        ((EditText) survey.findViewById(3)).setText(suggestion);
        // Each label is ticked through tick, so several labels tick several boxes.
        for (String box : boxes) {
            tick(survey, box);
        }
    }

    /**
     * Looks only at direct children of mainLayout and ticks every box whose text equals the label
     * exactly.
     */
    static void tick(BeginSurveyActivity survey, String label) {
        for (int i = 0; i < survey.mainLayout.getChildCount(); i++) {
            View box = survey.mainLayout.getChildAt(i);
            if (box instanceof CheckBox && ((CheckBox) box).getText().toString().equals(label)) {
                ((CheckBox) box).setChecked(true);
            }
        }
    }

    /**
     * Joins the stored rows as QId=answer separated by single spaces; an empty array gives an
     * empty string.
     */
    static String stored(JSONArray answers) throws Exception {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < answers.length(); i++) {
            all.append(answers.getJSONObject(i).getString("QId")).append('=').append(answers.getJSONObject(i).getString("FeedbackAnswer")).append(' ');
        }
        return all.toString().trim();
    }

    /**
     * Same format, taken from the activity's own answer list in the order getData collected it.
     */
    static String collected(BeginSurveyActivity survey) {
        StringBuilder all = new StringBuilder();
        for (Qus_Ans_DTO dto : survey.qusansList) {
            all.append(dto.getQId()).append('=').append(dto.getFeedbackAnswer()).append(' ');
        }
        return all.toString().trim();
    }

    @Test
    public void feedbackCardOpensTheSurveyWhoseAnswersAreStored() throws Exception {
        // A fresh application for this volunteer gives the feedback list a card to open.
        HistoryTest.applied(loggedIn("asha@mail.com"));
        Feedback_School_Activity schools = open(Feedback_School_Activity.class, new Intent());
        View card = SchoolsTest.firstCard((RecyclerView) schools.findViewById(R.id.recyclerView), 1);
        assertEquals("Govt. High School Dhar Road", SchoolsTest.text(card, R.id.textView_patientName));
        card.findViewById(R.id.btnfeedback).performClick();
        BeginSurveyActivity survey = (BeginSurveyActivity) next(schools);
        waitUntil(() -> survey.questionList.size() == 4);
        assertEquals("Govt. High School Dhar Road", survey.txtschoolName.getText().toString());

        answer(survey, "30", "Yes", "More books", "Blackboard");
        survey.findViewById(R.id.btnsave).performClick();
        waitUntil(survey::isFinishing);
        assertEquals("Your Feedback Sent Successfully.", ShadowToast.getTextOfLatestToast());
        // After saving, the survey starts the feedback list again.
        assertEquals(Feedback_School_Activity.class.getName(), shadowOf(survey).getNextStartedActivity().getComponent().getClassName());
        // Stored order is radio first, then checkboxes, each box answer ending in a comma, then
        // the text answers.
        assertEquals("2=Yes 10=Blackboard, 1=30 3=More books", stored(server.feedbackFor("1")));
    }

    @Test
    public void anUnansweredQuestionStopsTheSaveAndTheNextSaveSendsEachAnswerOnce() throws Exception {
        loggedIn("asha@mail.com");
        BeginSurveyActivity survey = survey();
        answer(survey, "", "No", "Fine", "Books");
        survey.findViewById(R.id.btnsave).performClick();
        assertEquals("Please answer all the Questions.", alertText());
        // The pause gives any send that had started time to run, so the checks below really show
        // that nothing was stored.
        Thread.sleep(200);
        waitUntil(() -> !survey.isFinishing());
        assertEquals(0, server.feedbackFor("1").length());

        ((EditText) survey.findViewById(1)).setText("12");
        survey.findViewById(R.id.btnsave).performClick();
        waitUntil(survey::isFinishing);
        // Each answer appears once, so the blocked attempt added nothing to what the second save
        // sent.
        assertEquals("2=No 10=Books, 1=12 3=Fine", stored(server.feedbackFor("1")));
    }

    @Test
    public void aSaveAfterAFailedSendSendsEachAnswerOnce() throws Exception {
        loggedIn("asha@mail.com");
        BeginSurveyActivity survey = survey();
        answer(survey, "30", "Yes", "More books", "Books");
        // Binding port 0 gets a free port, and closing the socket at the end of the block leaves
        // nothing listening there, so the save cannot connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            CommanFunction.HandleURL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        survey.findViewById(R.id.btnsave).performClick();
        waitUntil(() -> "Please Try Again !".equals(ShadowToast.getTextOfLatestToast()));

        // Points requests back at the working server so the second save can succeed.
        CommanFunction.HandleURL = server.url();
        survey.findViewById(R.id.btnsave).performClick();
        waitUntil(survey::isFinishing);
        // Each answer appears once, so the failed attempt's answers were not sent again beside the
        // new ones.
        assertEquals("2=Yes 10=Books, 1=30 3=More books", stored(server.feedbackFor("1")));
    }

    @Test
    public void eachCheckboxQuestionKeepsItsOwnAnswerBesideQuestionsOfNearbyIds() throws Exception {
        BeginSurveyActivity survey = survey();
        // Adds textbox 21 and checkbox questions 20 and 22 beside the loaded four; their labels
        // differ, so tick finds each box once.
        survey.parseJasonOject("[{\"Ques_ID\":\"21\",\"Ques_Type\":\"textbox\"},"
                + "{\"Ques_ID\":\"20\",\"Ques_Type\":\"checkbox\",\"Ques_Labels\":\"Maps,Charts\"},"
                + "{\"Ques_ID\":\"22\",\"Ques_Type\":\"checkbox\",\"Ques_Labels\":\"Globe,Models\"}]");
        answer(survey, "30", "Yes", "More books", "Books", "Charts", "Globe");
        ((EditText) survey.findViewById(21)).setText("5");
        survey.findViewById(R.id.btnsave).performClick();
        waitUntil(survey::isFinishing);
        // Checkbox answers stay with their own ids 10, 20 and 22, and textbox 21 follows the
        // earlier text answers.
        assertEquals("2=Yes 10=Books, 20=Charts, 22=Globe, 1=30 3=More books 21=5", stored(server.feedbackFor("1")));
    }

    @Test
    public void answersAreCollectedRadioFirstThenCheckboxesThenText() throws Exception {
        BeginSurveyActivity survey = survey();
        // With nothing answered, every question is still collected with an empty answer.
        survey.getData();
        assertEquals("2= 10= 1= 3=", collected(survey));

        answer(survey, "25", "No", "More chalk", "Blackboard", "Projector");
        survey.getData();
        // Two ticked boxes of one question join as Blackboard,Projector with a trailing comma.
        assertEquals("2=No 10=Blackboard,Projector, 1=25 3=More chalk", collected(survey));
    }
}

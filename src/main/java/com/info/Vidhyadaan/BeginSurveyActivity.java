/*
 * Shows a feedback form for one teacher and school, built at run time from a question list fetched
 * from the server, and posts the answers back. onCreate reads the volunteer id from preferences
 * and the teacher id and school name from the intent. QuestionsListAsyncTask then fetches the
 * questions off the UI thread, and parseJasonOject adds a label and an input widget for each
 * question to mainLayout. While building, the create methods record view ids and question ids in
 * parallel lists. On save, getData reads the widgets back through those lists into qusansList,
 * validation checks each entry, and onClick turns the list into a JSON array for dataSendToServer.
 */
package com.info.Vidhyadaan;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.info.CommanFunction.CommanFunction;
import com.info.CommanFunction.SharedPreference;
import com.info.DTO.QuestionsDto;
import com.info.DTO.Qus_Ans_DTO;
import com.info.Services.CustomHttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the save and cancel buttons; the lists that describe the form
 * are filled from onPostExecute and read from onClick, both on the UI thread.
 */
public class BeginSurveyActivity extends AppCompatActivity implements OnClickListener {

    /**
     * Held statically; each ConformationBox call replaces it, and the cancel listener dismisses
     * whichever dialog is stored here when clicked.
     */
    private static Dialog dialog;
    Toolbar toolbar;
    Button btnsubmit, btncancel;
    LinearLayout mainLayout, findingsLayout;
    /**
     * Text inputs in creation order, parallel to edt_ids: index i of both lists refers to the same
     * question, which getData relies on.
     */
    List<EditText> allEds = new ArrayList<EditText>();
    ArrayList<String> edt_ids = new ArrayList<String>();
    /**
     * Ids of all questions in the order shown, whatever their type, since createTextField adds one
     * per question; getData matches text input ids against it.
     */
    ArrayList<String> qusList = new ArrayList<String>();
    /**
     * Answers gathered for posting, one Qus_Ans_DTO per radio, checkbox or text question; rebuilt
     * by getData and emptied by validation when an answer is missing.
     */
    ArrayList<Qus_Ans_DTO> qusansList = new ArrayList<Qus_Ans_DTO>();
    /**
     * Reset to true by each validation call; becomes false on the first entry with an empty id or
     * answer.
     */
    boolean isValid = true;
    String vid, TeachId;
    /**
     * Parsed question records appended by parseJasonOject; collecting answers goes through the id
     * lists, not through this list.
     */
    ArrayList<QuestionsDto> questionList;
    int num = 0;
    String type = "";
    /**
     * Question ids of radio questions, which are also the view ids of their RadioGroups, so
     * radioOpttion can find each group again.
     */
    ArrayList<String> radioGroupidList = new ArrayList<String>();
    /**
     * Index into allEds of the text input being read; getData sets it to its outer loop index.
     */
    int data_status;
    /**
     * Holds only the most recently built group; earlier groups are reached by view id.
     */
    RadioGroup radioGroup;
    String schoolName;
    int numChecked = 0;
    String answer = "";
    /**
     * Question id of the checkbox being examined in checkOption.
     */
    String chk_box_QusId;
    /**
     * Progress dialog for the question fetch, shown in onPreExecute and cleared in onPostExecute.
     */
    ProgressDialog pg;
    TextView txtschoolName;
    SharedPreferences prefs;
    /**
     * View ids of every checkbox in the order added, so the boxes of one question sit next to each
     * other.
     */
    ArrayList<Integer> chkIdsList = new ArrayList<Integer>();
    /**
     * Question id of every checkbox, parallel to chkIdsList.
     */
    ArrayList<String> chkQusIdList = new ArrayList<String>();
    /**
     * Running answer for the current checkbox question; checkOption resets it after each
     * question's entry, so it starts empty on the next call.
     */
    String chk_answer = "";
    /**
     * Non-cancelable dialog shown while answers are posted; both Volley listeners dismiss it.
     */
    ProgressDialog progressDialogPost;
    LinearLayout save_done_layout;
    ArrayList<String> questionstypes;
    Qus_Ans_DTO dto;
    ArrayList<String> responseCount = new ArrayList<String>();
    /**
     * Queue of the latest post; the Volley listeners read this field when they run and stop that
     * queue.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_begin_survey);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.toolbar = (Toolbar) findViewById(R.id.app_bar);
        toolbar.setTitle("");
        TextView title = (TextView) findViewById(R.id.txttitle);
        title.setText("Feedback");
        Typeface type = Typeface.createFromAsset(getAssets(), "raleway_regular.ttf");
        title.setTypeface(type);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        CommanFunction.overrideFonts(this, findViewById(R.id.mainLayout));
        // vid becomes the VId of every answer entry, and TeachId is added to each posted object in
        // onClick.
        vid = SharedPreference.getSharedPrefer(BeginSurveyActivity.this, "VId");
        Intent intent = getIntent();
        TeachId = intent.getStringExtra("TeachId");
        schoolName = intent.getStringExtra("SchoolName");
        Log.e("VId.....", vid + "  " + TeachId + "   " + schoolName);
        // initialize must run before the fetch, because parseJasonOject adds views to mainLayout
        // and records to questionList, both set up there.
        initialize();
        boolean haveInternet = CommanFunction.haveInternet(BeginSurveyActivity.this);
        // Without a connection only the alert is shown and no questions are fetched; the form
        // stays empty, and save then posts an empty array because validation accepts an empty
        // list.
        if (haveInternet) {
            new QuestionsListAsyncTask().execute("");
        } else {
            CommanFunction.AlertBox("Internet Connection Required!", this);
        }
    }

    /**
     * Binds the layout views and click listeners and creates questionList; txtschoolName shows
     * schoolName, so onCreate must read the intent before calling this.
     */
    public void initialize() {
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        questionList = new ArrayList<>();
        mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
        btnsubmit = (Button) findViewById(R.id.btnsave);
        btnsubmit.setOnClickListener(this);
        txtschoolName = (TextView) findViewById(R.id.txtschoolName);
        txtschoolName.setText(schoolName);
        btncancel = (Button) findViewById(R.id.btncancel);
        btncancel.setOnClickListener(this);
        findingsLayout = (LinearLayout) findViewById(R.id.findingsLayout);
    }

    /**
     * Collects the answers on screen into qusansList afresh before they are sent.
     */
    public void getData() {
        qusansList.clear();
        // Radio answers go in first, then one entry per checkbox question, then text answers. The
        // posted JSON array keeps this order.
        radioOpttion();
        checkOption();
        Log.e("qusansList size:", qusansList.size() + "");
        String[] allMyEds = new String[allEds.size()];
        // For each text input, scans qusList for the same id, ignoring case and trimming the
        // qusList side; each match adds an entry answered with the text of allEds at the same
        // index. With text questions 3 and 5 and radio question 4, qusList is 3,4,5 and edt_ids is
        // 3,5, so input 0 gives QId 3 and input 1 gives QId 5. A question id listed twice in
        // qusList would give two entries.
        for (int i = 0; i < edt_ids.size(); i++) {
            Log.e("ids....:", edt_ids.get(i));
            data_status = i;
            Log.e("Data status:", data_status + "");
            for (int j = 0; j < qusList.size(); j++) {
                String id = edt_ids.get(i);
                Log.e("Demo qus id,", id + "  " + qusList.get(j));
                if (id.equalsIgnoreCase(qusList.get(j).trim())) {
                    Log.e("if condition:", "true" + 0);
                    Qus_Ans_DTO dto = new Qus_Ans_DTO();
                    Log.e("Dto Data:", id + "  " + allEds.get(0).getText().toString());
                    dto.setQId(id);
                    dto.setVId(vid);
                    dto.setFeedbackAnswer(allEds.get(data_status).getText().toString());
                    qusansList.add(dto);
                }
                Log.e("que ans list size:", qusansList.size() + "");
            }
        }
    }

    /**
     * Returns true when every entry has a non-empty QId and FeedbackAnswer, and also when the list
     * is empty. On the first failure it shows an alert, empties qusansList and stops, so onClick
     * posts nothing.
     */
    public boolean validation() {
        isValid = true;
        for (int i = 0; i < qusansList.size(); i++) {
            Log.e("List Data:", qusansList.get(i).getQId() + "\n" + qusansList.get(i).getVId() + "\n" + qusansList.get(i).getFeedbackAnswer());
            if (qusansList.get(i).getQId().equalsIgnoreCase("") || qusansList.get(i).getFeedbackAnswer().equalsIgnoreCase("")) {
                isValid = false;
                CommanFunction.AlertBox("Please answer all the Questions.", BeginSurveyActivity.this);
                qusansList.clear();
                break;
            }
        }
        return isValid;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btncancel:
                finish();
                break;
            case R.id.btnsave:
                // getData runs before validation on every tap, so the posted list always reflects
                // what the widgets hold at that moment.
                getData();
                if (!validation()) {
                    break;
                }
                try {
                    // Each answer becomes an object with TeachId, QId, VId and FeedbackAnswer,
                    // such as {"TeachId":"9","QId":"12","VId":"4","FeedbackAnswer":"A,C,"}; put
                    // can throw JSONException, which is only printed, and then nothing is sent.
                    JSONArray jArry = new JSONArray();
                    for (int i = 0; i < qusansList.size(); i++) {
                        JSONObject jsonobjt = new JSONObject();
                        jsonobjt.put("TeachId", TeachId);
                        jsonobjt.put("QId", qusansList.get(i).getQId());
                        jsonobjt.put("VId", qusansList.get(i).getVId());
                        jsonobjt.put("FeedbackAnswer", qusansList.get(i).getFeedbackAnswer());
                        jArry.put(jsonobjt);
                    }
                    Log.e("Json Array of Question:", "" + jArry);
                    dataSendToServer(jArry);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Expects a JSON array of question objects; optString gives an empty string for any missing
     * key, so a question without Ques_Type gets only its label.
     */
    public void parseJasonOject(String jString) {
        try {
            // A body that isn't an array, such as the "0" getQuestionsList returns when its
            // request fails, throws here and ends in the catch with a toast and no form.
            JSONArray jsonarry = new JSONArray(jString);
            for (int i = 0; i < jsonarry.length(); i++) {
                JSONObject jObject = jsonarry.getJSONObject(i);
                QuestionsDto dto = new QuestionsDto();
                dto.setQues_ID(jObject.optString("Ques_ID"));
                dto.setDepartmentId(jObject.optString("DepartmentId"));
                dto.setQues_Name(jObject.optString("Ques_Name"));
                // The label is added for every question, and its id goes into qusList before any
                // input widget is created.
                createTextField(jObject.optString("Ques_ID"), jObject.optString("Ques_Name"));
                dto.setQues_Title(jObject.optString("Ques_Title"));
                dto.setQues_Type(jObject.optString("Ques_Type"));
                Log.e("Question Type:", jObject.optString("Ques_Type"));
                // The type checks are separate ifs with trimmed, case-insensitive matches; a type
                // matching none of the four gets only its label and no separator line.
                if (jObject.optString("Ques_Type").trim().equalsIgnoreCase("textbox")) {
                    Log.e("In Condition:", "If condition");
                    createEditText(jObject.optString("Ques_ID"));
                    createView();
                }
                if (jObject.optString("Ques_Type").trim().equalsIgnoreCase("radio")) {
                    Log.e("In Condition:", "If condition");
                    createYesNoSingleChoice(jObject.optString("Ques_Labels"), jObject.optString("Ques_ID"));
                    createView();
                }
                if (jObject.optString("Ques_Type").trim().equalsIgnoreCase("textarea")) {
                    Log.e("In Condition:", "If condition");
                    createMultiEditText(jObject.optString("Ques_ID"));
                    createView();
                }
                if (jObject.optString("Ques_Type").trim().equalsIgnoreCase("checkbox")) {
                    Log.e("In Condition:", "If condition");
                    createCheckBox(jObject.optString("Ques_Labels"), jObject.optString("Ques_ID"));
                    createView();
                }
                dto.setQues_Labels(jObject.optString("Ques_Labels"));
                dto.setQues_Category(jObject.optString("Ques_Category"));
                dto.setQues_Group_Id(jObject.optString("Ques_Group_Id"));
                dto.setIsYesNo(jObject.optString("IsYesNo"));
                questionList.add(dto);
            }
            Log.e("Question List size:", "" + questionList.size());
        } catch (Exception ex) {
            Log.e("Exception ", ex.toString());
            Toast.makeText(BeginSurveyActivity.this, "Please Try Again !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds the question label, shown as id, colon and name, for example "12: Which subjects?", and
     * records the id in qusList.
     */
    public void createTextField(String quesId, String quesName) {
        TextView txtQuestion = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        params.setMargins(0, 3, 0, 2);
        txtQuestion.setLayoutParams(params);
        txtQuestion.setHint("Single Line ");
        qusList.add(quesId);
        txtQuestion.setText(quesId + ": " + quesName);
        txtQuestion.setTextSize(16);
        txtQuestion.setSingleLine(false);
        txtQuestion.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        txtQuestion.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mainLayout.addView(txtQuestion);
    }

    /**
     * Adds a one-line text input whose view id is the numeric question id, and registers it in
     * allEds and edt_ids at the same index.
     */
    public void createEditText(String ques_Id) {
        EditText edt = new EditText(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        params.setMargins(0, 3, 0, 2);
        edt.setLayoutParams(params);
        // Integer.valueOf throws NumberFormatException for a non-numeric id before anything is
        // registered; parseJasonOject catches it.
        Log.e("id", "" + Integer.valueOf(ques_Id));
        edt.setGravity(4);
        allEds.add(edt);
        edt_ids.add(ques_Id);
        // getData reads this input by list index, not through this view id.
        edt.setId(Integer.valueOf(ques_Id));
        edt.setTextSize(16);
        edt.setInputType(InputType.TYPE_CLASS_TEXT);
        edt.setText("", TextView.BufferType.EDITABLE);
        // setHeight takes pixels, so this input is 80 px high whatever the screen density.
        edt.setHeight(80);
        edt.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        edt.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        edt.setBackgroundResource(R.drawable.gray_text_feild);
        mainLayout.addView(edt);
    }

    /**
     * Registers the input the same way as createEditText, so getData treats textarea answers like
     * textbox answers; this input wraps text and shows at most five lines.
     */
    public void createMultiEditText(String quesId) {
        EditText edit = new EditText(this);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        params1.setMargins(0, 3, 0, 2);
        edit.setLayoutParams(params1);
        // The id is parsed before the lists are updated, so a non-numeric id throws before
        // registration here as well.
        edit.setId(Integer.valueOf(quesId));
        edit.setTextSize(16);
        allEds.add(edit);
        edt_ids.add(quesId);
        edit.setInputType(InputType.TYPE_CLASS_TEXT);
        edit.setText("", TextView.BufferType.EDITABLE);
        edit.setMaxLines(5);
        edit.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        edit.setSingleLine(false);
        edit.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        edit.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        edit.setBackgroundResource(R.drawable.gray_address_feild);
        mainLayout.addView(edit);
    }


    /**
     * Adds a grey separator after a question's input, at least 1 px high with 20 px of margin
     * above and below.
     */
    public void createView() {
        View viewline = new View(this);
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        lineParams.setMargins(0, 20, 0, 20);
        viewline.setLayoutParams(lineParams);
        viewline.setBackgroundColor(getResources().getColor(android.R.color.darker_gray));
        viewline.setMinimumHeight(1);
        mainLayout.addView(viewline);
    }

    /**
     * Builds one horizontal RadioGroup per radio question from its comma-separated labels, one
     * button per label.
     */
    public void createYesNoSingleChoice(String Ques_Labels, String Ques_ID) {
        Log.e("lables options", Ques_Labels + "\n" + Ques_ID);
        // split drops trailing empty strings, so "Yes,No," gives two options, while an empty label
        // string still gives one option with no text.
        String[] optionArray = Ques_Labels.split(",");
        List<String> option = new ArrayList<String>(optionArray.length);
        for (String name : optionArray) {
            option.add(name);
        }
        // The group's view id is the question id, which radioOpttion later passes to findViewById;
        // Integer.parseInt throws for a non-numeric id.
        radioGroup = new RadioGroup(getApplicationContext());
        radioGroup.setOrientation(LinearLayout.HORIZONTAL);
        radioGroup.setId(Integer.parseInt(Ques_ID));
        radioGroupidList.add(Ques_ID);
        Log.e("Radio data:", Ques_ID + "\n" + Ques_ID);
        for (int i = 0; i < option.size(); i++) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setTag(i);
            radioButton.setText(option.get(i));
            radioButton.setChecked(false);
            // For question 7 with labels "Yes,No" the two buttons get ids 71010 and 71011.
            StringBuilder builder = new StringBuilder(Ques_ID);
            builder.append(10);
            Log.e("radio new ids..", builder + "");
            // button id: question id followed by "1010", plus the option index
            radioButton.setId(Integer.parseInt(builder.append(10) + "") + i);
            radioButton.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            // Inside one group the buttons are mutually exclusive, and the group reports the
            // checked button's id.
            radioGroup.addView(radioButton);
        }
        mainLayout.addView(radioGroup);

    }

    /**
     * Adds one CheckBox per comma-separated label straight into mainLayout, without a container,
     * and records each box's view id and question id at the same index in chkIdsList and
     * chkQusIdList.
     */
    public void createCheckBox(String Ques_Labels, String Ques_ID) {
        ArrayList<CheckBox> chk_bx_options = new ArrayList<>();
        String[] optionArray = Ques_Labels.split(",");
        List<String> option = new ArrayList<String>(optionArray.length);
        for (String name : optionArray) {
            option.add(name);
        }
        for (int i = 0; i < option.size(); i++) {
            CheckBox checkBoxnew = new CheckBox(this);
            checkBoxnew.setTag(i);
            checkBoxnew.setText(option.get(i));
            StringBuilder builder = new StringBuilder(Ques_ID.trim());
            // Checkbox ids are the question id followed by "1010", plus the option index, as for
            // radio buttons, so they can't meet another question's view id. Question 12 with three
            // options gives ids 121010, 121011 and 121012, which checkOption later looks up
            // through chkIdsList.
            int checkIds = Integer.parseInt(builder.append(1010) + "") + i;
            Log.e("Checkbox new ids..", checkIds + "");
            checkBoxnew.setId(checkIds);
            chkIdsList.add(checkIds);
            chkQusIdList.add(Ques_ID);
            checkBoxnew.setTextColor(Color.parseColor("#000000"));
            checkBoxnew.setChecked(false);
            // Left padding grows by 5 dp converted to pixels and rounded: at density 2.0 that is
            // (int)(5 * 2.0 + 0.5) = 10 px.
            int dps = 5;
            final float scale = getResources().getDisplayMetrics().density;
            int pixels = (int) (dps * scale + 0.5f);
            checkBoxnew.setPadding(checkBoxnew.getPaddingLeft() + (pixels), checkBoxnew.getPaddingTop(), checkBoxnew.getPaddingRight(), checkBoxnew.getPaddingBottom());
            LinearLayout.LayoutParams checkBoxParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins runs afterwards and sets all four margins, so the top margin ends as 5
            // px.
            checkBoxParams.topMargin = (int) scale;
            checkBoxParams.setMargins(0, 5, 0, 0);
            checkBoxnew.setLayoutParams(checkBoxParams);
            mainLayout.addView(checkBoxnew);
        }
    }

    /**
     * Joins the labels of the checked boxes of each checkbox question into one answer entry.
     */
    public void checkOption() {
        // Boxes of one question are adjacent in chkIdsList because createCheckBox adds them in one
        // loop, which lets an entry close whenever the next box belongs to another question.
        for (int i = 0; i < chkIdsList.size(); i++) {
            Log.e("Chk bOx array ids:", "" + chkIdsList.get(i));
            // Each box is found again by the view id createCheckBox gave it.
            CheckBox chkbox = (CheckBox) findViewById(chkIdsList.get(i));
            if (chkbox.isChecked()) {
                Log.e("chked Anwser:", chkbox.getText().toString());
                // Every checked label is followed by a comma, so with A and C checked out of A, B
                // and C the answer is "A,C,".
                chk_answer += chkbox.getText().toString() + ",";
            }
            chk_box_QusId = chkQusIdList.get(i);
            // The question's last box adds its entry, with an empty answer when no box is checked.
            if (i + 1 == chkIdsList.size() || !chkQusIdList.get(i + 1).equals(chk_box_QusId)) {
                Qus_Ans_DTO dto = new Qus_Ans_DTO();
                Log.e("CheckBox answer:", chk_answer + "   " + chk_box_QusId);
                dto.setVId(vid);
                dto.setQId(chk_box_QusId);
                dto.setFeedbackAnswer(chk_answer);
                qusansList.add(dto);
                chk_answer = "";
            }
        }
    }


    /**
     * Adds one entry per radio question in creation order, answered with the checked button's
     * label.
     */
    public void radioOpttion() {
        for (int i = 0; i < radioGroupidList.size(); i++) {
            Qus_Ans_DTO dto = new Qus_Ans_DTO();
            Log.e("radio Group id List:", radioGroupidList.get(i));
            // Each group is looked up by the question id used as its view id.
            RadioGroup rgrp = (RadioGroup) findViewById(Integer.parseInt(radioGroupidList.get(i)));
            // With nothing selected the group reports -1, which finds no view. An unanswered radio
            // question then adds an entry with an empty answer, which validation refuses.
            RadioButton radBtn = (RadioButton) findViewById(rgrp.getCheckedRadioButtonId());
            Log.e("radio Button id:", "" + rgrp.getCheckedRadioButtonId());
            try {
                dto.setQId(radioGroupidList.get(i));
                dto.setFeedbackAnswer(radBtn == null ? "" : radBtn.getText().toString());
                dto.setVId(vid);
                qusansList.add(dto);
            } catch (Exception ex) {
                Log.e("Exceptjion in radio..", ex + "");
            }
        }

    }

    /**
     * Posts the collected answers to the server. A new request queue is created on each call and
     * stopped when its reply or error arrives.
     */
    public void dataSendToServer(final JSONArray jsonArray) {
        progressDialogPost = new ProgressDialog(BeginSurveyActivity.this);
        progressDialogPost.setCancelable(false);
        progressDialogPost.setMessage("Please Wait...");
        progressDialogPost.show();
        Log.e("Response:..", "login");
        // The answers go as form fields to the same URL used for fetching questions, with Key
        // naming the server action and FeedbackList holding the array text.
        StringRequest feedbackRequest = new StringRequest(Request.Method.POST, CommanFunction.HandleURL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String res) {
                        progressDialogPost.dismiss();
                        requestQueue.stop();
                        Log.e("Response:..Survey", res);
                        // Only a body equal to ok, ignoring case and surrounding spaces, counts as
                        // success; any other body just closes the dialog and leaves the form as
                        // filled in.
                        if (res.trim().equalsIgnoreCase("ok")) {
                            Toast.makeText(BeginSurveyActivity.this, "Your Feedback Sent Successfully.", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(BeginSurveyActivity.this, Feedback_School_Activity.class);
                            // On success this screen is replaced by Feedback_School_Activity.
                            startActivity(intent);
                            finish();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialogPost.dismiss();
                requestQueue.stop();
                Toast.makeText(getApplicationContext(), "Please Try Again !", Toast.LENGTH_SHORT).show();
                Log.e("Response:..", error.toString());

            }
        }) {
            @Override
            public Priority getPriority() {
                return Priority.HIGH;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Key", "InsertFeedbackAnswerJson");
                params.put("FeedbackList", String.valueOf(jsonArray));
                return params;
            }

        };
        // The queue is stored before the request is added, so the field is set by the time either
        // listener runs and calls stop.
        requestQueue = Volley.newRequestQueue(BeginSurveyActivity.this);
        requestQueue.add(feedbackRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // History, feedback and home each finish this screen; settings returns true at once, while
        // the other cases fall through to the superclass call.
        int id = item.getItemId();
        switch (id) {
            case R.id.action_history:
                Intent history = new Intent(BeginSurveyActivity.this, HistoryRecordDetailActivity.class);
                startActivity(history);
                finish();
                break;
            case R.id.action_logout:
                // Logout only asks for confirmation here; the dialog's OK button does the
                // clearing.
                ConformationBox("Are you sure you want to Logout?");
                break;
            case android.R.id.home:
                finish();
                break;
            case R.id.action_feedback:
                Intent i = new Intent(BeginSurveyActivity.this, Feedback_School_Activity.class);
                startActivity(i);
                finish();
                break;
            case R.id.action_settings:
                return true;
            case R.id.action_help:
                CommanFunction.About(BeginSurveyActivity.this);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on the task's background thread and blocks until the POST with key GetFeedbackQuestion
     * returns. It replaces the static CommanFunction.postParameters list before use, so other code
     * reading that list sees this request's parameters. Returns the response body, or "0" when the
     * request throws.
     */
    public String getQuestionsList() {
        Log.e("location:", "getquestion run");
        String result = "0";
        CommanFunction.postParameters = new ArrayList<>();
        CommanFunction.postParameters.add(new BasicNameValuePair("key", "GetFeedbackQuestion"));
        try {
            result = CustomHttpClient.executeHttpPost(CommanFunction.HandleURL, CommanFunction.postParameters);
            Log.e("Questions List Responce", result);
        } catch (Exception e) {
            Log.e("Problem in Questions", "" + e);
        }
        return result;
    }

    /**
     * Shows a confirm dialog titled Alert with the given message; OK clears the default shared
     * preferences and opens the login screen, cancel only dismisses.
     */
    public void ConformationBox(String msg) {
        dialog = new Dialog(BeginSurveyActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setContentView(R.layout.conformation_box);
        Button btnOk = (Button) dialog.getWindow().findViewById(R.id.btnOk);
        Button btncancel = (Button) dialog.getWindow().findViewById(R.id.btncancel);
        TextView txtMsg = (TextView) dialog.getWindow().findViewById(R.id.txtMsg);
        TextView txtTitle = (TextView) dialog.getWindow().findViewById(R.id.txtTitle);
        txtTitle.setText("Alert");
        txtMsg.setText(msg);
        btnOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // commit writes synchronously, so the preferences are cleared before the login
                // screen starts.
                prefs.edit().clear().commit();
                Intent iLogin = new Intent(BeginSurveyActivity.this, Activity_login.class);
                // NEW_TASK with CLEAR_TASK starts the login screen in a fresh task and clears the
                // existing one, so back navigation can't return here.
                iLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(iLogin);
                finish();
            }
        });
        btncancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Fetches the question list off the UI thread and builds the form back on it, since views must
     * be created on the UI thread.
     */
    private class QuestionsListAsyncTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            pg = new ProgressDialog(BeginSurveyActivity.this);
            pg.show();
            pg.setCancelable(false);
            pg.setMessage("Please Wait...");
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... arg0) {
            return getQuestionsList();
        }

        @Override
        protected void onPostExecute(String result) {
            pg.dismiss();
            // pg is cleared so the field holds no dismissed dialog.
            pg = null;
            // Runs here, on the UI thread, because parsing adds views to mainLayout.
            parseJasonOject(result);
            super.onPostExecute(result);
        }
    }
}

/*
 * Lets a signed-in volunteer ask to teach at the school whose name and id arrive in the launching
 * Intent, and posts the request to CommanFunction.HandleURL. The choices cascade. onCreate
 * downloads the school's classes, picking a class downloads its categories (streams), and picking
 * a category downloads its subjects. Each pick clears the choices below it. Dates come from one
 * shared date picker, weekdays from check boxes and times from two spinners. Apply runs
 * Validation, then a two-hour check, then SendDataAsyn. Every request rebuilds the shared static
 * CommanFunction.postParameters list, and all tasks share the single progress dialog pd.
 */
package com.info.Vidhyadaan;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.info.CommanFunction.CommanFunction;
import com.info.DTO.AllClassDto;
import com.info.DTO.AllStreamDto;
import com.info.DTO.AllSubjectDto;
import com.info.DTO.LoginDto;
import com.info.Services.CustomHttpClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplyForTeaching extends AppCompatActivity
{
    /**
     * These buttons also show the current choice. The text of btnFromdate and btnTodate is what
     * Validation checks and what SendDataToServer sends as the dates.
     */
    private Button btnSubject, btnFromdate, btnTodate, btnclass, btnStream;
    /**
     * There are six day boxes, Monday to Saturday. CheckBoxValue and Validation read exactly these
     * six, so Sunday can never be requested.
     */
    CheckBox chkMonday, chkTuesday, chkWed, chkFri, chkSat, chkThu;
    SharedPreferences prefs;
    TextView txtschoolName;
    /**
     * Set to 1 when the From date button opens the picker and to 2 for the To date button.
     * updateLabel writes the picked date only into the button that matches; at 0, before any
     * click, it writes nothing.
     */
    int click_var;
    Spinner spnMonth;
    /**
     * This static dialog is used only by ConformationBox for the logout prompt.
     */
    private static Dialog dialog;
    String EmailId;
    /**
     * The volunteer id comes from the default preferences key "VId" and is 0 when absent. It is
     * sent as VId with the request.
     */
    int Vid;
    LoginDto dto;
    Spinner spnfromTime, spntoTime;
    /**
     * Each name list runs parallel to its DTO list. The parsers add to both in the same loop, so
     * name i is the display text of DTO i, and the click handlers rely on that to look up ids.
     */
    ArrayList<String> subjectNameList, classNameList, streamNameList;
    ArrayList<AllSubjectDto> subjectList;
    ArrayList<AllClassDto> classList;
    ArrayList<AllStreamDto> streamList;
    AllSubjectDto subjectDto;
    AllClassDto classDto;
    AllStreamDto streamDto;
    /**
     * A null className, streamName or subjectName means nothing is picked at that level. The
     * dialogs and Validation test these fields, and the click handlers reset the lower levels to
     * null.
     */
    String schoolName, subjectName, className, schoolId, streamName, subjectId;
    String currentDate, classId, streamId;
    Date fromDate, toDate;
    String fromTime, toTime;
    Dialog spinnerDialog;
    /**
     * Index of the picked entry in its name list, found with indexOf, so it points at the first
     * entry with that name.
     */
    int selectedClassIndex;
    int selectedSubIndex, selectedStreamIndex;
    String strReason = "";
    String strFromDate = "";
    String strToDate = "";
    String strLeaveType = "";
    String strNoOfDays = "";
    String strSendDate = "";


    Toolbar toolbar;
    /*  for date time picker  */

    private int mYear;
    private int mMonth;
    private int mDate;
    private int cYear;
    private int cMonth;
    private int cDate;
    /**
     * A single progress dialog, created by whichever task runs first and reused by every later
     * task. The onPostExecute methods act on results only while it is showing.
     */
    private ProgressDialog pd;
    static final int DATE_DIALOG_ID = 0;

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_for_teach);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        CommanFunction.overrideFonts(ApplyForTeaching.this, findViewById(R.id.mainLayout));
        // Initialize binds the view fields and creates the empty lists. It must run before
        // txtschoolName is set below and before any download task adds to the lists.
        Initialize();
        initializeCurrentDate();
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        toolbar.setTitle(" ");
        setSupportActionBar(toolbar);
        TextView txttitle = (TextView) findViewById(R.id.txttitle);
        txttitle.setText("Apply For Fellowship");
        Typeface MyFont = Typeface.createFromAsset(getAssets(), "raleway_regular.ttf");
        txttitle.setTypeface(MyFont);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        prefs = PreferenceManager.getDefaultSharedPreferences(ApplyForTeaching.this);
        // The email is read with a fallback default but is not sent in any request shown here.
        // Only Vid goes to the server.
        EmailId = prefs.getString("EmailId", "a@yahoo.com");
        Vid = prefs.getInt("VId", 0);
        Intent intent = getIntent();
        // School name and id come from the launching Intent. The id is later posted as
        // DepartmentId for the class download and for the request.
        schoolName = intent.getStringExtra("SchoolName");
        schoolId = intent.getStringExtra("SchoolId");
        txtschoolName.setText(schoolName);
        Log.e("Date and Time:..", getCurrentDateTimeInFormat());
        // getCurrentDateTimeInFormat returns "MM/dd/yyyy HH:mm a", so splitting on spaces leaves
        // the MM/dd/yyyy part in element 0.
        String[] dateParts = getCurrentDateTimeInFormat().split(" ");
        Log.e("Current Date", dateParts[0]);
        currentDate = dateParts[0];
        // Only the class list loads at startup. Categories and subjects load later, from the class
        // and category dialog clicks.
        new DownloadClassAsyn().execute("");
    }

/*********************************************************
 *************    Date picker dialog box *****************
 ********************************************************/

    Calendar myCalendar = Calendar.getInstance();

    /**
     * One listener serves both date buttons. It stores the picked day in myCalendar, and
     * updateLabel uses click_var to decide which button shows it.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener()
    {

        @Override
        public void onDateSet (DatePicker view, int year, int monthOfYear,
                               int dayOfMonth)
        {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }

    };

    public void updateLabel ()
    {
        // Dates are written as MM/dd/yyyy. getDateDiffrence depends on this, because it splits the
        // button text on "/" and reads month, day and year in that order.
        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        if (click_var == 1)
        {
            btnFromdate.setText(sdf.format(myCalendar.getTime()));
        }
        if (click_var == 2)
        {
            btnTodate.setText(sdf.format(myCalendar.getTime()));
        }
    }

    @Override
    public void onBackPressed ()
    {
        // Closes the screen the same way as the Cancel button and the home arrow.
        super.onBackPressed();
        finish();
    }

    //to intialize the resource id
    public void Initialize ()
    {
        txtschoolName = (TextView) findViewById(R.id.txtschoolName);
        spnfromTime = (Spinner) ApplyForTeaching.this.findViewById(R.id.spnfromTime);
        spntoTime = (Spinner) findViewById(R.id.spntoTime);
        btnclass = (Button) findViewById(R.id.btnclass);
        btnStream = (Button) findViewById(R.id.btnStream);
        btnSubject = (Button) ApplyForTeaching.this.findViewById(R.id.btnSubject);
        // Every button gets its own OnButtonClick instance. That class switches on the view id, so
        // one handler type serves all of them.
        btnSubject.setOnClickListener(new OnButtonClick());
        btnclass.setOnClickListener(new OnButtonClick());
        btnStream.setOnClickListener(new OnButtonClick());

        // This dialog is replaced each time a show*Dialog method runs. Each list dialog is built
        // new on every open.
        spinnerDialog = new Dialog(ApplyForTeaching.this);
        btnFromdate = (Button) findViewById(R.id.btnFromdate);
        btnTodate = (Button) findViewById(R.id.btnTodate);
        btnFromdate.setOnClickListener(new OnButtonClick());
        btnTodate.setOnClickListener(new OnButtonClick());
        // The lists start empty here. The Parsing* methods only append to them, and the dialog
        // click handlers clear the stream and subject lists.
        classList = new ArrayList<AllClassDto>();
        classNameList = new ArrayList<String>();
        streamList = new ArrayList<AllStreamDto>();
        streamNameList = new ArrayList<String>();
        subjectList = new ArrayList<AllSubjectDto>();
        subjectNameList = new ArrayList<String>();
        chkMonday = (CheckBox) findViewById(R.id.chkMonday);
        chkTuesday = (CheckBox) findViewById(R.id.chkTuesday);
        chkWed = (CheckBox) findViewById(R.id.chkWednesday);
        chkThu = (CheckBox) findViewById(R.id.chkThursday);
        chkFri = (CheckBox) findViewById(R.id.chkFriday);
        chkSat = (CheckBox) findViewById(R.id.chkSaturday);
        findViewById(R.id.btnApply).setOnClickListener(new OnButtonClick());
        findViewById(R.id.btnCancel).setOnClickListener(new OnButtonClick());
    }

    /**
     * For Display Class Name in List
     ********************************
     */
    public void showClassDialog (String msg)
    {
        // Builds a fresh list dialog over classNameList each time. Unlike the category and subject
        // dialogs it shows with no precondition, and it shows empty if the class download gave
        // nothing.
        spinnerDialog = new Dialog(ApplyForTeaching.this);
        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.spinercustom);
        ListView listview = (ListView) spinnerDialog.findViewById(R.id.spinneritemlist);
        TextView txtdialogtitle = (TextView) spinnerDialog.findViewById(R.id.txtdialogtitle);
        txtdialogtitle.setText(msg);
        // The adapter is given the name list directly, so the dialog lists whatever the list holds
        // when it opens.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_style, classNameList);
        listview.setAdapter(arrayAdapter);
        spinnerDialog.show();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick (AdapterView<?> adapterView, View view, int i, long l)
            {
                btnclass.setText(classNameList.get(i));
                // Picking a class clears the category and subject choices, so categories from the
                // previous class are neither offered nor sent.
                streamNameList.clear();
                streamList.clear();
                subjectNameList.clear();
                streamName = subjectName = streamId = subjectId = null;
                btnStream.setText("---Select Category---");
                btnSubject.setText("---Selcet Subject---");
                spinnerDialog.dismiss();
                // indexOf returns the first entry with this name. If two classes share a name, the
                // first one's id is used; with unique names the index equals i.
                className = classNameList.get(i);
                selectedClassIndex = classNameList.indexOf(className);
                classId = classList.get(selectedClassIndex).getClassId();
                Log.e("class id:", className + "\n" + selectedClassIndex);
                if (selectedClassIndex != -1)
                {
                    Log.e("Class id:...", classId);
                    // Starts the category download for this class. The results arrive later in
                    // DownloadStreamAsyn.onPostExecute, so the category dialog stays empty until
                    // that task finishes.
                    new DownloadStreamAsyn().execute(classId);
                }
            }
        });
    }

    /**
     * For Display Stream Name in List
     *********************************
     */
    public void showStreamDialog (String msg)
    {
        // Built the same way as the class dialog, but over streamNameList.
        spinnerDialog = new Dialog(ApplyForTeaching.this);
        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.spinercustom);
        Log.e("class Index:", "" + selectedClassIndex);
        ListView listview = (ListView) spinnerDialog.findViewById(R.id.spinneritemlist);
        TextView txtdialogtitle = (TextView) spinnerDialog.findViewById(R.id.txtdialogtitle);
        txtdialogtitle.setText(msg);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_style, streamNameList);
        listview.setAdapter(arrayAdapter);
        Log.e("Class Index:..????", "" + className);
        // With no class picked, this shows a toast instead of the dialog. The item listener below
        // is still attached but has nothing to react to.
        if (className == null)
        {
            Toast.makeText(ApplyForTeaching.this, "Please Select the class.", Toast.LENGTH_SHORT).show();
        }
        else
        {
            spinnerDialog.show();
        }
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick (AdapterView<?> adapterView, View view, int i, long l)
            {
                Log.e("class Index:", "" + selectedClassIndex);
                // Picking a category clears the subject list and subject choice. Subjects from the
                // previous category are then neither offered nor sent.
                btnStream.setText(streamNameList.get(i));
                subjectNameList.clear();
                subjectList.clear();
                subjectName = subjectId = null;
                btnSubject.setText("---Select Subject---");
                spinnerDialog.dismiss();
                streamName = streamNameList.get(i);
                // As with classes, indexOf finds the first matching name, and the id is taken from
                // the parallel streamList.
                selectedStreamIndex = streamNameList.indexOf(streamName);
                streamId = streamList.get(selectedStreamIndex).getStreamId();
                Log.e("class id:", streamName + "\n" + selectedStreamIndex + "\n" + streamId);
                if (selectedStreamIndex != -1)
                {
                    Log.e("Stream id:...", streamId);
                    // Starts the subject download for the chosen category. The subject dialog
                    // fills once DownloadSubjectAsyn parses the reply.
                    new DownloadSubjectAsyn().execute(streamId);
                }
            }
        });
    }

    /**
     * For Display Subject Name in List
     ************************************************************************************
     */
    public void showSubjectDialog (String msg)
    {
        spinnerDialog = new Dialog(ApplyForTeaching.this);
        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.spinercustom);

        ListView listview = (ListView) spinnerDialog.findViewById(R.id.spinneritemlist);
        TextView txtdialogtitle = (TextView) spinnerDialog.findViewById(R.id.txtdialogtitle);
        txtdialogtitle.setText(msg);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_style, subjectNameList);
        listview.setAdapter(arrayAdapter);
        // The subject dialog opens only after a category is picked; without one it shows a toast.
        if (streamName == null)
        {
            Toast.makeText(ApplyForTeaching.this, "Please Select the Category.", Toast.LENGTH_SHORT).show();
        }
        else
        {
            spinnerDialog.show();
        }
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick (AdapterView<?> adapterView, View view, int i, long l)
            {
                btnSubject.setText(subjectNameList.get(i));
                spinnerDialog.dismiss();
                subjectName = subjectNameList.get(i);
                selectedSubIndex = subjectNameList.indexOf(subjectName);
                // subjectId comes from the parallel subjectList at the first index with this name.
                // It is what SendDataToServer posts as SubjectId.
                subjectId = subjectList.get(selectedSubIndex).getSubjectId();
                Log.e("subject id:", subjectName + "\n" + subjectId + "\n" + streamId);
            }
        });
    }

    /*************************************************
     *************    DownloadClassData ****************
     *************************************************/
    public String DownloadClass ()
    {
        // Runs on the background thread of DownloadClassAsyn.
        Log.e("Department Id:....", schoolId);
        // Replaces the shared static parameter list before filling it. Each request therefore
        // carries only its own parameters, and here the school id travels as DepartmentId.
        CommanFunction.postParameters = new ArrayList<>();
        CommanFunction.postParameters.add(new BasicNameValuePair("key", "GetAllClassschoolwise"));
        CommanFunction.postParameters.add(new BasicNameValuePair("DepartmentId", schoolId));
        // Stays "" if the post throws. ParsingClass then fails to read "" as a JSON array, logs
        // it, and leaves the lists unchanged.
        String response = "";
        try
        {
            response = CustomHttpClient.executeHttpPost(CommanFunction.HandleURL, CommanFunction.postParameters);
            Log.e("Url:....", CommanFunction.HandleURL);
            Log.e("response Teachfor india", "response" + response);
            Log.e("Url:.....", "" + CommanFunction.postParameters);
        }
        catch (Exception e)
        {
            Log.e("Exception:....", "" + e);
        }

        return response;
    }

    /*****************************************************
     *************    DownloadStreamData ****************
     *******************************************************/
    public String DownloadStream (String classId)
    {
        // Same pattern as DownloadClass, asking for the categories of one class by ClassId.
        CommanFunction.postParameters = new ArrayList<>();
        CommanFunction.postParameters.add(new BasicNameValuePair("key", "GetAllStream"));
        CommanFunction.postParameters.add(new BasicNameValuePair("ClassId", classId));
        String response = "";
        try
        {
            response = CustomHttpClient.executeHttpPost(CommanFunction.HandleURL, CommanFunction.postParameters);
            Log.e("Url:....", CommanFunction.HandleURL);
            Log.e("response Shiksha Daan", "response" + response);
            Log.e("Url:.....", "" + CommanFunction.postParameters);
        }
        catch (Exception e)
        {
            Log.e("Exception:....", "" + e);
        }
        return response;
    }

    /*****************************************************
     *************    DownloadSubjectData ****************
     ******************************************************/
    public String DownloadSubject (String streamId)
    {
        // Same pattern again, asking for the subjects of one category by StreamId.
        CommanFunction.postParameters = new ArrayList<>();
        CommanFunction.postParameters.add(new BasicNameValuePair("key", "GetAllSubject"));
        CommanFunction.postParameters.add(new BasicNameValuePair("StreamId", streamId));
        String response = "";
        try
        {
            response = CustomHttpClient.executeHttpPost(CommanFunction.HandleURL, CommanFunction.postParameters);
            Log.e("Url:....", CommanFunction.HandleURL);
            Log.e("response Teachfor india", "response" + response);
            Log.e("Url:.....", "" + CommanFunction.postParameters);
        }
        catch (Exception e)
        {
            Log.e("Exception:....", "" + e);
        }
        return response;
    }

    public void ParsingClass (String res)
    {
        try
        {
            // The reply must be a top-level JSON array. Anything else throws JSONException, which
            // is caught below, and no entries are added.
            JSONArray json = new JSONArray(res);
            for (int i = 0; i < json.length(); i++)
            {
                classDto = new AllClassDto();
                JSONObject object = json.getJSONObject(i);
                // optString returns "" for a missing key, so an entry without ClassId is still
                // added with an empty id.
                classDto.setClassId(object.optString("ClassId"));
                classDto.setClassName(object.optString("ClassName"));
                classDto.setCreatedDate(object.optString("CreatedDate"));
                // Appends without clearing first. The only call comes from the class download that
                // onCreate starts.
                classList.add(classDto);
                classNameList.add(object.optString("ClassName"));
                Log.e("Json Data:..", object.optString("DistrictName") + "\n" + object.optString("DistrictId") + "\n" + object.optString("DelayTime"));
            }
        }
        catch (JSONException e)
        {
            Log.e("Parser Exception:", "" + e);
        }
    }

    public void ParsingStream (String res)
    {
        try
        {
            // The class click clears the stream lists before this download starts, so entries here
            // fill empty lists.
            JSONArray json = new JSONArray(res);
            for (int i = 0; i < json.length(); i++)
            {
                streamDto = new AllStreamDto();
                JSONObject object = json.getJSONObject(i);
                streamDto.setStreamId(object.optString("StreamId"));
                streamDto.setStreamName(object.optString("StreamName"));
                streamDto.setClassId(object.optString("ClassId"));
                streamList.add(streamDto);
                // The name is added in the same iteration as its DTO, which keeps the two stream
                // lists aligned by index.
                streamNameList.add(object.optString("StreamName"));
            }
        }
        catch (JSONException e)
        {
            Log.e("Parser Exception:", "" + e);
        }
    }

    public void ParsingSubject (String res)
    {
        try
        {
            // The category click clears both subject lists before this download, so only subjects
            // of the current category are held.
            JSONArray json = new JSONArray(res);
            for (int i = 0; i < json.length(); i++)
            {
                subjectDto = new AllSubjectDto();
                JSONObject object = json.getJSONObject(i);
                subjectDto.setSubjectId(object.optString("SubjectId"));
                subjectDto.setSubjectName(object.optString("SubjectName"));
                subjectDto.setStreamId(object.optString("StreamId"));
                subjectList.add(subjectDto);
                subjectNameList.add(object.optString("SubjectName"));
            }
        }
        catch (JSONException e)
        {
            Log.e("Parser Exception:", "" + e);
        }
    }

    //send data to server
    public String SendDataToServer ()
    {
        // Runs on SendDataAsyn's background thread. It reads the spinners, buttons and check boxes
        // as they stand when the task runs.
        dto = new LoginDto();
        String res = "";
        fromTime = spnfromTime.getSelectedItem().toString();
        toTime = spntoTime.getSelectedItem().toString();
        Log.e("Teach:....", CheckBoxValue());
        // For example, Monday and Friday checked gives "Monday,<br />Friday,<br />". trim below
        // removes only whitespace, so the trailing "<br />" is sent too.
        String days = CheckBoxValue();
        CommanFunction.postParameters = new ArrayList<>();
        CommanFunction.postParameters.add(new BasicNameValuePair("Key", "ApplyForTeachNow"));
        CommanFunction.postParameters.add(new BasicNameValuePair("TeachId", "0"));
        CommanFunction.postParameters.add(new BasicNameValuePair("DepartmentId", schoolId));
        CommanFunction.postParameters.add(new BasicNameValuePair("VId", String.valueOf(Vid)));
        // The dates are sent exactly as the buttons show them, in MM/dd/yyyy form.
        CommanFunction.postParameters.add(new BasicNameValuePair("Fromdate", btnFromdate.getText().toString()));
        CommanFunction.postParameters.add(new BasicNameValuePair("TOdate", btnTodate.getText().toString()));
        CommanFunction.postParameters.add(new BasicNameValuePair("TeachDaysOnWeek", days.trim()));
        // The times are sent as the spinner text, not as the 24-hour form that convertTime
        // produced for the two-hour check.
        CommanFunction.postParameters.add(new BasicNameValuePair("TeachFromTime", fromTime));
        CommanFunction.postParameters.add(new BasicNameValuePair("TeachToTime", toTime));
        // Validation has already required non-null class, category and subject names. The click
        // handlers set each id together with its name.
        CommanFunction.postParameters.add(new BasicNameValuePair("ClassId", classId));
        CommanFunction.postParameters.add(new BasicNameValuePair("StreamId", streamId));
        CommanFunction.postParameters.add(new BasicNameValuePair("SubjectId", subjectId));
        try
        {
            res = CustomHttpClient.executeHttpPost(CommanFunction.HandleURL, CommanFunction.postParameters);
            Log.e("Url:....", CommanFunction.HandleURL);
            Log.e("response Teachfor india", "response" + res);
            Log.e("Url:.....", "" + CommanFunction.postParameters);
        }
        catch (Exception e)
        {
            Log.e("Exception:....", "" + e);
        }
        return res;
    }

    //async task for download class data
    private class DownloadClassAsyn extends AsyncTask<String, String, String>
    {
        @Override
        protected void onPreExecute ()
        {
            super.onPreExecute();
            // The shared dialog is created only once. Later tasks reuse it, and it cannot be
            // dismissed by the user while a request runs.
            if (pd == null)
            {
                pd = new ProgressDialog(ApplyForTeaching.this);
                pd.setMessage("Loading. Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground (String... params)
        {
            return DownloadClass();
        }

        @Override
        protected void onPostExecute (String s)
        {
            super.onPostExecute(s);
            // The reply is parsed only while the dialog is showing, and the dialog is dismissed
            // after parsing. So the class dialog lists the new names as soon as the spinner
            // closes.
            if (pd != null)
            {
                if (pd.isShowing())
                {
                    Log.e("Class Data:......", s);
                    ParsingClass(s);
                    pd.dismiss();
                }
            }
        }
    }

    /**
     * Same shape as DownloadClassAsyn. params[0] is the class id passed in from the class dialog
     * click.
     */
    private class DownloadStreamAsyn extends AsyncTask<String, String, String>
    {
        @Override
        protected void onPreExecute ()
        {
            super.onPreExecute();
            if (pd == null)
            {
                pd = new ProgressDialog(ApplyForTeaching.this);
                pd.setMessage("Loading. Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground (String... params)
        {
            // Uses the same fallback as DownloadStream: "" on failure, which leaves the category
            // list empty.
            return DownloadStream(params[0]);
        }

        @Override
        protected void onPostExecute (String s)
        {
            super.onPostExecute(s);
            if (pd != null)
            {
                if (pd.isShowing())
                {
                    Log.e("Stream Data:......", s);
                    ParsingStream(s);
                    pd.dismiss();
                }
            }
        }
    }

    /**
     * Same shape again. params[0] is the category id passed in from the category dialog click.
     */
    private class DownloadSubjectAsyn extends AsyncTask<String, String, String>
    {
        @Override
        protected void onPreExecute ()
        {
            super.onPreExecute();
            if (pd == null)
            {
                pd = new ProgressDialog(ApplyForTeaching.this);
                pd.setMessage("Loading. Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground (String... params)
        {
            return DownloadSubject(params[0]);
        }

        @Override
        protected void onPostExecute (String s)
        {
            super.onPostExecute(s);
            if (pd != null)
            {
                if (pd.isShowing())
                {
                    Log.e("Subject Data:......", s);
                    ParsingSubject(s);
                    pd.dismiss();
                }
            }
        }
    }

    //async task to send the teaching request
    class SendDataAsyn extends AsyncTask<String, String, String>
    {
        @Override
        protected void onPreExecute ()
        {
            // Reuses the shared progress dialog while the request is posted.
            super.onPreExecute();
            if (pd == null)
            {
                pd = new ProgressDialog(ApplyForTeaching.this);
                pd.setMessage("Loading. Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground (String... params)
        {
            return SendDataToServer();
        }

        @Override
        protected void onPostExecute (String s)
        {
            super.onPostExecute(s);
            if (pd != null)
            {
                if (pd.isShowing())
                {
                    // Dismissed before the reply is judged, so the toast below appears with the
                    // dialog closed.
                    pd.dismiss();
                    Log.e("School Data:......", s);

                    // Success is the server text "ok", trimmed and compared ignoring case. Any
                    // other reply is shown to the user as-is, and "" after a failed request asks
                    // to try again.
                    if (s.trim().equalsIgnoreCase("ok"))
                    {
                        Toast.makeText(ApplyForTeaching.this, "Your request is submitted successfully. Please check your mail or Applied history option for further status.", Toast.LENGTH_LONG).show();
                        // After a successful request the screen closes. On any other reply the
                        // form stays filled, so the user can change it and apply again.
                        finish();
                    }
                    else
                    {
                        Toast.makeText(ApplyForTeaching.this, s.trim().isEmpty() ? "Please Try Again !" : s.trim(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    //create refrence for spinner Item listener
    class OnSpinnerItemClick implements AdapterView.OnItemSelectedListener
    {
        @Override
        public void onItemSelected (AdapterView<?> parent, View view, int position, long id)
        {
        }

        @Override
        public void onNothingSelected (AdapterView<?> parent)
        {
        }
    }

    //build a GET url from the current post parameters
    public String prepairURL (String URL)
    {
        // Reads the shared static parameter list, so the result reflects whichever request last
        // rebuilt it.
        Log.e("POST PARAMETERS", "" + CommanFunction.postParameters.size());
        String parameter = "";
        for (int i = 0; i < CommanFunction.postParameters.size(); i++)
        {
            // Appends name=value& for each parameter with no URL encoding, so values containing &
            // or = pass through unchanged.
            parameter = parameter + CommanFunction.postParameters.get(i).getName() + "=" + CommanFunction.postParameters.get(i).getValue() + "&";
        }
        if (parameter.length() > 0)
        {
            // Drops the final '&'. For example, parameters key=A and ClassId=5 with URL u give
            // "u?key=A&ClassId=5", and an empty list gives "u?".
            parameter = parameter.substring(0, parameter.length() - 1);
        }
        URL = URL + "?" + parameter;
        Log.e("officer status url", URL);
        return URL;
    }

    public String CheckBoxValue ()
    {
        // Days are added in a fixed order, Monday to Saturday, whatever order they were checked
        // in. With none checked the result is "", which Validation blocks.
        String ValueStr = "";
        if (chkMonday.isChecked())
        {
            ValueStr = ValueStr + "Monday,<br />";
        }
        if (chkTuesday.isChecked())
        {
            ValueStr = ValueStr + "Tuesday,<br />";

        }
        if (chkWed.isChecked())
        {
            ValueStr = ValueStr + "Wednesday,<br />";
        }
        if (chkThu.isChecked())
        {
            ValueStr = ValueStr + "Thursday,<br />";
        }
        if (chkFri.isChecked())
        {
            ValueStr = ValueStr + "Friday,<br />";
        }
        if (chkSat.isChecked())
        {
            ValueStr = ValueStr + "Saturday,<br />";
        }
        return ValueStr;
    }

    /******************************************************************
     *********** method to calculate difference b/w two dates**********
     ******************************************************************/
    public boolean getDateDiffrence (String strDate1, String strDate2)
    {
        Log.e("date of start:", "function is run");
        final Calendar c1 = Calendar.getInstance();
        final Calendar c2 = Calendar.getInstance();
        Log.e("date of start:", strDate1 + "\n" + strDate2);
        // Reads the MM/dd/yyyy text written by updateLabel. Element 2 is the year, element 0 the
        // month (minus 1, because Calendar months start at 0) and element 1 the day.
        String[] splitDate1 = strDate1.split("/");
        c1.set(Integer.valueOf(splitDate1[2]), Integer.valueOf(splitDate1[0]) - 1, Integer.valueOf(splitDate1[1]));
        String[] splitDate2 = strDate2.split("/");
        c2.set(Integer.valueOf(splitDate2[2]), Integer.valueOf(splitDate2[0]) - 1, Integer.valueOf(splitDate2[1]));
        // set leaves the time of day from getInstance in place. Both calendars carry almost the
        // same current time, so the difference is close to whole days.
        long milis1 = c1.getTimeInMillis();
        long milis2 = c2.getTimeInMillis();
        // calculate the difference in millisecnds
        long diff = milis2 - milis1;
        // calculate difference in day
        long diffInDaysFinish = diff / (24 * 60 * 60 * 1000);
        // The integer division above drops any partial day. Dates 179 days apart give false and
        // 180 give true, and an end date before the start gives a negative count, so false.
        if (diffInDaysFinish >= 180)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /*********************************************************
     ***************** Apply Request Validation **************
     *********************************************************/
    public boolean Validation ()
    {
        Log.e("Index....", selectedClassIndex + "\n" + selectedStreamIndex);
        // Checks run in a fixed order: class, category, subject, dates, the 180-day span,
        // weekdays, start time, end time. The first failure shows its alert and returns false.
        if (className == null)
        {
            CommanFunction.AlertBox("Please Select Class.", ApplyForTeaching.this);
            return false;
        }
        else if (streamName == null)
        {
            CommanFunction.AlertBox("Please Select Category.", ApplyForTeaching.this);
            return false;
        }
        else if (subjectName == null)
        {
            CommanFunction.AlertBox("Please Select Subject.", ApplyForTeaching.this);
            return false;
        }
        Log.e("radio status:", btnFromdate.getText().toString() + "\n" + btnTodate.getText().toString());
        // Both buttons must have left their "Teaching starts date" and "Teaching end date" labels.
        // If not, the request falls through to "Please Select Date Range."
        if (!btnFromdate.getText().toString().trim().equalsIgnoreCase("Teaching starts date") && !btnTodate.getText().toString().trim().equalsIgnoreCase("Teaching end date"))
        {
            // Inside this branch the outcome rests on getDateDiffrence. At least 180 days from
            // start to end goes on to the day and time checks; anything shorter shows the
            // six-month alert.
            if ((btnFromdate.getText().toString().trim().equalsIgnoreCase("Teaching starts date") && btnTodate.getText().toString().trim().equalsIgnoreCase("Teaching end date"))
                    || getDateDiffrence(btnFromdate.getText().toString(), btnTodate.getText().toString()))
            {
                if (!chkMonday.isChecked() && !chkTuesday.isChecked() && !chkThu.isChecked() && !chkWed.isChecked() && !chkFri.isChecked() && !chkSat.isChecked())
                {
                    CommanFunction.AlertBox("Please Select Week days.", ApplyForTeaching.this);
                    return false;
                }
                // The spinner placeholders count as no choice. Only real time entries reach
                // convertTime in the Apply handler.
                if (spnfromTime.getSelectedItem().toString().equalsIgnoreCase("-- Start Time --"))
                {
                    CommanFunction.AlertBox("Please Select From Time.", ApplyForTeaching.this);
                    return false;
                }
                else if (spntoTime.getSelectedItem().toString().equalsIgnoreCase("-- End Time --"))
                {
                    CommanFunction.AlertBox("Please Select To Time.", ApplyForTeaching.this);
                    return false;
                }
                return true;
            }
            CommanFunction.AlertBox("Please select at-least six month for teaching.", ApplyForTeaching.this);
            return false;
        }
        CommanFunction.AlertBox("Please Select Date Range.", ApplyForTeaching.this);
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item)
    {
        // Every case except settings falls through to super.onOptionsItemSelected after acting.
        int id = item.getItemId();

        switch (id)
        {
            case R.id.action_feedback:
                // Feedback closes this screen, while History below leaves it on the back stack.
                Intent intent = new Intent(this, Feedback_School_Activity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.action_history:
                Intent intent1 = new Intent(this, HistoryRecordDetailActivity.class);
                startActivity(intent1);
                break;
            case R.id.action_help:
                CommanFunction.About(ApplyForTeaching.this);
                break;
            case R.id.action_settings:
                // Settings is consumed here and does nothing else.
                return true;
            case R.id.action_logout:
                // Logout only asks first. Clearing preferences and leaving happen in
                // ConformationBox's OK handler.
                ConformationBox("Are you sure you want to Logout?");
                break;
            case android.R.id.home:
                finish();
                break;

        }


        return super.onOptionsItemSelected(item);
    }

    //convert 12 hour time to 24 hour format
    public String convertTime (String Time)
    {
        // Parses 12-hour text such as "02:30 PM" into "14:30". "12:00 AM" becomes "00:00", which
        // the Apply handler then rewrites.
        SimpleDateFormat displayFormat = new SimpleDateFormat("HH:mm");
        // Fixing the parse locale to English lets the AM/PM marker parse whatever the device
        // language is.
        SimpleDateFormat parseFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        Date date = null;
        try
        {
            date = parseFormat.parse(Time);
            Log.e("Result", parseFormat.format(date) + " = " + displayFormat.format(date));
        }
        catch (Exception e)
        {
            Log.e("Exception in converted:", "" + e);
        }
        // If parsing failed, date is still null and formatting it throws. The Apply handler
        // catches that, so nothing is sent and no alert appears.
        return displayFormat.format(date);
    }

    /*
     * Get current Date and Time with date in format
     * */
    public String getCurrentDateTimeInFormat ()
    {
        Date dateCurrent = new Date();
        // HH prints a 24-hour hour next to the a marker. Only the date part before the first space
        // is used, by onCreate.
        String date = "MM/dd/yyyy HH:mm a";
        SimpleDateFormat ft = new SimpleDateFormat(date, Locale.ENGLISH);
        String OutputDate = ft.format(dateCurrent);
        Log.e("date  from function", OutputDate);
        return OutputDate;
    }

    /*
     * Initialize the current date fields
     * */
    public void initializeCurrentDate ()
    {
        // Both field sets take the same current year, month (zero-based) and day.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDate = c.get(Calendar.DATE);
        cYear = c.get(Calendar.YEAR);
        cMonth = c.get(Calendar.MONTH);
        cDate = c.get(Calendar.DATE);
    }

    public void ConformationBox (String strValue)
    {
        // Uses a full-screen translucent theme with no title, so only the conformation_box layout
        // shows, centered by the gravity set next.
        dialog = new Dialog(ApplyForTeaching.this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setContentView(R.layout.conformation_box);
        Button btnOK = (Button) dialog.getWindow().findViewById(R.id.btnOk);
        Button btnCancel = (Button) dialog.getWindow().findViewById(R.id.btncancel);
        TextView txtMsg = (TextView) dialog.getWindow().findViewById(R.id.txtMsg);
        TextView txttitle = (TextView) dialog.getWindow().findViewById(R.id.txtTitle);
        txttitle.setText("Alert");
        txtMsg.setText(strValue);
        btnOK.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick (View view)
            {
                // Clears every default preference, including EmailId and VId that onCreate reads,
                // before going to the login screen.
                prefs.edit().clear().commit();
                Intent mainIntent = new Intent(ApplyForTeaching.this, Activity_login.class);
                // Together these flags start login as the root of a new, cleared task. Back from
                // login therefore cannot reach this screen.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
                finish();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick (View view)
            {
                // Cancel only closes the prompt, and the user stays signed in.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //Handler for the click Event
    public class OnButtonClick implements View.OnClickListener
    {
        @Override
        public void onClick (View v)
        {
            // Dispatches on the clicked view's id. One listener class serves the three choice
            // buttons, the two date buttons, Apply and Cancel.
            switch (v.getId())
            {
                case R.id.btnStream:
                    showStreamDialog("---Select Category---");
                    break;
                case R.id.btnclass:
                    showClassDialog("---Select Class---");
                    break;
                case R.id.btnSubject:
                    showSubjectDialog("---Select Subject---");
                    break;
                case R.id.btnApply:
                    if (Validation())
                    {
                        // The same spinner text is read again by SendDataToServer once the task
                        // runs.
                        fromTime = spnfromTime.getSelectedItem().toString();
                        toTime = spntoTime.getSelectedItem().toString();
                        Log.e("Time:", toTime + "\n" + fromTime);
                        try
                        {
                            String convertedToTime = convertTime(toTime);
                            String convertedFromTime = convertTime(fromTime);
                            // convertTime turns 12 AM into hour 00, and only the exact "00:00" is
                            // rewritten to "12:00". For example, end "12:00 AM" counts as 720
                            // minutes, so with start "10:00 AM" (600) the difference is 2 hours
                            // and the request is sent.
                            if (convertedToTime.equalsIgnoreCase("00:00"))
                            {
                                convertedToTime = "12:00";
                            }
                            if (convertedFromTime.equalsIgnoreCase("00:00"))
                            {
                                convertedFromTime = "12:00";
                            }
                            String[] splitToTime = convertedToTime.split(":");
                            String[] splitfromTime = convertedFromTime.split(":");
                            // Whole hours between the times, minutes included. "10:30 AM" to
                            // "12:15 PM" gives 1 and shows the alert, as does an end time before
                            // the start.
                            int timeinHour = (Integer.parseInt(splitToTime[0]) * 60 + Integer.parseInt(splitToTime[1]) - Integer.parseInt(splitfromTime[0]) * 60 - Integer.parseInt(splitfromTime[1])) / 60;
                            Log.e("Converted time:", convertedToTime + "\n" + convertedFromTime+"\n"+timeinHour);
                            if (timeinHour >= 2)
                            {
                                // The request is sent only when the whole-hour span is at least 2.
                                new SendDataAsyn().execute("");
                            }
                            else
                            {
                                CommanFunction.AlertBox("Please Select Atleast 2 Hours for Teaching.",ApplyForTeaching.this);
                            }
                        }
                        catch (Exception ex)
                        {
                            // A failure while converting or splitting the times is only logged. No
                            // request is sent and the user sees no message.
                            Log.e("Exception......:", "" + ex);
                        }
                    }
                    break;
                case R.id.btnFromdate:
                    // Marks the From button as the target, so the shared listener's updateLabel
                    // writes the picked date there.
                    click_var = 1;
                    DatePickerDialog Fromdate = new DatePickerDialog(ApplyForTeaching.this, date, myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH));
                    // The minimum is one second before now, so today can still be picked and
                    // earlier days cannot.
                    Fromdate.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                    Fromdate.show();
                    break;
                case R.id.btnTodate:
                    // Marks the To button as the target. The picker opens on myCalendar, which
                    // holds the last date picked in either picker.
                    click_var = 2;
                    DatePickerDialog Todate = new DatePickerDialog(ApplyForTeaching.this, date, myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH));
                    Todate.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                    Todate.show();
                    break;
                case R.id.btnCancel:
                    // Leaves without sending, dropping every choice made on this screen.
                    finish();
                    break;
            }
        }
    }
}

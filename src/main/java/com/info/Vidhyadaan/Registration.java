/*
 * Runs a registration form in which text fields are typed by hand, while qualification, academic
 * year, profession, division, district, verification card and gender are picked from list dialogs.
 * Every list except gender comes from the same server URL, and each request is told apart by its
 * "key" parameter. An AsyncTask posts the request off the main thread, the matching Parsing method
 * turns the JSON array into a DTO list plus a parallel list of display names, and a show…Dialog
 * method stores the user's pick in fields. Submit runs Validation, copies the fields into a
 * RegistrationDto and posts them with SendToServer, opening the login screen when the server
 * answers Ok. All tasks share one ProgressDialog.
 */
package com.info.Vidhyadaan;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.info.CommanFunction.CommanFunction;
import com.info.DTO.AcademicYearDTO;
import com.info.DTO.AllDistrictDto;
import com.info.DTO.AllDivisionDto;
import com.info.DTO.AllVerificationCardDTO;
import com.info.DTO.ProfessionDTO;
import com.info.DTO.QualificationDto;
import com.info.DTO.RegistrationDto;
import com.info.Services.CustomHttpClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every button registers this activity as its click listener, so all taps arrive in the single
 * onClick switch, which dispatches on the view id.
 */
public class Registration extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    EditText edtfirstName, edtlastName, edtemailAddress, edtMobile, edtPassword, edtconformPassword, edtAddress, edtDiscription, edtVerificationType;
    LinearLayout mainLayout;
    Button btnqualification, btngender, btndistrict, btndivision, btnprofession,
            btnacacademicyear, btnSubmit, btnVerification;
    /**
     * Holds whichever picker dialog was created last. Each show…Dialog method replaces it, and its
     * item listener dismisses the dialog through this field.
     */
    Dialog spinnerDialog;
    /**
     * One ProgressDialog is shared by every AsyncTask here. The first task to run creates it and
     * later tasks reuse it. Each onPostExecute parses its result only while this dialog is still
     * showing, then dismisses it.
     */
    ProgressDialog pd;

    /**
     * Name of the chosen verification card, taken from the clicked row.
     */
    String verification;

    /**
     * Display names of the current picks. Qualification, academic year and profession are posted
     * to the server as these names rather than as ids, and gender1 is posted as the chosen word.
     * stringVerificationCode starts empty and is filled from the code field only on submit.
     */
    String qulification, academic_year, profession, gender1, division, district, stringVerificationCode = "";
    /**
     * Positions found with indexOf for each pick. With duplicated names, indexOf returns the first
     * match: for a list [X, X], choosing row 1 yields index 0.
     */
    int quali_index, dis_index, div_index, acade_index, prof_index, ver_index;

    /**
     * Scratch DTOs, reassigned for each JSON row during parsing. After a parse, each one holds
     * only the last row read, while the lists below keep every row.
     */
    AllDistrictDto allDistrictDto;
    QualificationDto dto;
    RegistrationDto regDto;
    AcademicYearDTO academicDto;
    ProfessionDTO professionDTO;
    AllDivisionDto allDivisionDto;
    AllVerificationCardDTO allVerificationCardDTO;

    /**
     * DTO lists kept in step with the name lists below. Each parse adds a DTO and its name in the
     * same loop pass, so position i in both lists refers to the same server row, which the pick
     * handlers rely on when they look up ids.
     */
    ArrayList<AcademicYearDTO> academicYearDTOArrayList;
    ArrayList<QualificationDto> qualificationDtoArrayList;
    ArrayList<ProfessionDTO> professionDTOArrayList;
    ArrayList<AllDistrictDto> districtDTOArrayList;
    ArrayList<AllDivisionDto> divisionDTOArrayList;
    ArrayList<AllVerificationCardDTO> verificationCardDTOArrayList;


    ArrayList<String> qualificationList;
    ArrayList<String> academicList;
    ArrayList<String> professionList;
    ArrayList<String> divisionList;
    ArrayList<String> districtList;
    ArrayList<String> verificationCardList;

    /**
     * Gender choices are fixed in code, so this is the only picker not fed by the server.
     */
    ArrayList<String> stringGenderList;
    String gender[] = {"Male", "Female"};

    /**
     * Numeric ids of the chosen division, district and verification card. Being static, they
     * outlive this activity and keep their last value for any later instance in the same process.
     * If never set they are 0, and SendMsgToServer would post that 0.
     */
    static int divisionId;
    static int districtId;
    static int verificationId;
    String d_id;
    String p_id;
    String a_id;
    String q_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        // Copies the fixed gender array into the list that the gender dialog's adapter reads.
        stringGenderList = new ArrayList<>(Arrays.asList(gender));
        //add toolbar and back arrow
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        // The toolbar's own title is blanked because the visible title is the separate txttitle
        // view, which is given the font loaded from assets.
        toolbar.setTitle("");

        TextView txttitle = findViewById(R.id.txttitle);
        txttitle.setText("Registration");
        Typeface face = Typeface.createFromAsset(getAssets(), "raleway_regular.ttf");
        txttitle.setTypeface(face);
        setSupportActionBar(toolbar);
        // Shows the up arrow on the toolbar installed just above. onOptionsItemSelected handles
        // only action_settings itself, so the up item is passed to super.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // initialise finds the views and creates the empty lists. The qualification task started
        // below appends to qualificationList, so that list must already exist when the task
        // finishes.
        initialise();

        mainLayout = findViewById(R.id.mainLayout);
        // Given the root layout only after every view is bound, so it reaches the whole form.
        CommanFunction.overrideFonts(this, mainLayout);

        // Qualifications are fetched only here, once per activity creation. The qualification
        // button later just shows what this call loaded, so if the request fails the list stays
        // empty until the activity is created again.
        new DownloadqulificationAsyn().execute();


    }

    /**
     * Binds every form view and attaches this activity as click listener to each picker button and
     * to submit. It also creates every name list and DTO list, all empty.
     */
    private void initialise() {
        //edittext
        edtfirstName = (EditText) findViewById(R.id.edtfirstName);
        edtlastName = (EditText) findViewById(R.id.edtlastName);
        edtemailAddress = (EditText) findViewById(R.id.edtemailAddress);
        edtMobile = (EditText) findViewById(R.id.edtMobile);
        edtPassword = (EditText) findViewById(R.id.edtpassword);
        // Both password fields mask their text, so neither entry is visible on screen.
        edtPassword.setTransformationMethod(new PasswordTransformationMethod());
        edtconformPassword = (EditText) findViewById(R.id.edtconformPassword);
        edtconformPassword.setTransformationMethod(new PasswordTransformationMethod());
        edtAddress = (EditText) findViewById(R.id.edtAddress);
        edtDiscription = (EditText) findViewById(R.id.edtDiscription);


        edtVerificationType = (EditText) findViewById(R.id.edtVerificationType);


        // Download handlers append to these lists. Button clicks clear a pair before fetching, so
        // a reload does not double the entries.
        qualificationList = new ArrayList<String>();
        qualificationDtoArrayList = new ArrayList<QualificationDto>();
        academicYearDTOArrayList = new ArrayList<AcademicYearDTO>();
        academicList = new ArrayList<String>();
        professionDTOArrayList = new ArrayList<ProfessionDTO>();
        professionList = new ArrayList<String>();
        districtDTOArrayList = new ArrayList<AllDistrictDto>();
        districtList = new ArrayList<String>();
        divisionDTOArrayList = new ArrayList<AllDivisionDto>();
        divisionList = new ArrayList<String>();

        verificationCardDTOArrayList = new ArrayList<AllVerificationCardDTO>();
        verificationCardList = new ArrayList<String>();

        btnqualification = (Button) findViewById(R.id.btnqualification);
        btnqualification.setOnClickListener(this);

        btndivision = (Button) findViewById(R.id.btndivision);
        btndivision.setOnClickListener(this);

        btndistrict = (Button) findViewById(R.id.btndistrict);
        btndistrict.setOnClickListener(this);

        btnacacademicyear = (Button) findViewById(R.id.btnacacademicyear);
        btnacacademicyear.setOnClickListener(this);

        btnprofession = (Button) findViewById(R.id.btnprofession);
        btnprofession.setOnClickListener(this);

        btnVerification = (Button) findViewById(R.id.btnVerification);
        btnVerification.setOnClickListener(this);

        btngender = (Button) findViewById(R.id.btngender);
        btngender.setOnClickListener(this);

        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Every picker button except qualification and gender clears its two lists and fetches
        // them again, so each of those dialogs shows the server's data as of that click.
        switch (view.getId()) {

            case R.id.btnqualification:
                // No download happens here: the dialog shows the list filled by the task started
                // in onCreate.
                showQulificatinDialog("---Select Qualification---");

                break;
            case R.id.btnacacademicyear:
                academicList.clear();
                academicYearDTOArrayList.clear();
                new DownloadacadimceYear().execute();

                break;
            case R.id.btnprofession:
                professionList.clear();
                professionDTOArrayList.clear();
                new DownloadprofessionYear().execute();

                break;
            case R.id.btndivision:
                // Picking a new division resets the district button text, so Validation demands a
                // fresh district. districtId itself keeps its old value until another district is
                // picked.
                btndistrict.setText("----Select District----");
                divisionList.clear();
                divisionDTOArrayList.clear();
                new DownloadDividionAsync().execute();

                break;
            case R.id.btndistrict:

                // The district request sends divisionId, so districts are fetched only once the
                // division button no longer shows its placeholder.
                String getDivisonName = btndivision.getText().toString();
                if (getDivisonName.equals("----Select Division----")) {
                    CommanFunction.AlertBox("Please select Division first.", Registration.this);
                } else {
                    districtList.clear();
                    districtDTOArrayList.clear();
                    new DownloadDistrictAsync().execute();
                }

                break;

            case R.id.btnVerification:
                // Clearing the code field first means a number typed for one card type is not
                // carried over when another type is chosen.
                edtVerificationType.setText("");
                verificationCardList.clear();
                verificationCardDTOArrayList.clear();
                new DownloadAllVerificationCardAsync().execute();
                break;
            case R.id.btngender:
                showGenderDialog("----Select Gender----");
                break;

            case R.id.btnSubmit:
                // Connectivity is checked before validation, so with no network only the toast
                // appears and no field alert is shown.
                if (CommanFunction.haveInternet(this)) {
                    boolean isValid = Validation();
                    if (isValid) {
                        // A fresh RegistrationDto is built on each submit, and the background task
                        // reads it through the regDto field. Email is trimmed; names, mobile,
                        // address and passwords are copied exactly as typed.
                        regDto = new RegistrationDto();
                        regDto.setFirstName(edtfirstName.getText().toString());
                        regDto.setLastName(edtlastName.getText().toString());
                        regDto.setEmailAddress(edtemailAddress.getText().toString().trim());
                        regDto.setMobileNumber(edtMobile.getText().toString());
                        regDto.setAddress(edtAddress.getText().toString());
                        regDto.setPassword(edtPassword.getText().toString());
                        regDto.setCpassword(edtconformPassword.getText().toString());
                        regDto.setDescription(edtDiscription.getText().toString());
                        // The code is sent trimmed, as Validation checked it.
                        stringVerificationCode = edtVerificationType.getText().toString().trim();

                        Log.e("Address..............", edtAddress.getText().toString());
                        Log.e("Values :...:", edtfirstName.getText().toString() + "\n" + edtlastName.getText().toString() + "\n" + edtemailAddress.getText().toString() + "\n" + edtMobile.getText().toString());
                        // SendToServer runs SendMsgToServer on a worker thread, and the outcome is
                        // handled in its onPostExecute.
                        new SendToServer().execute("");

                    }
                } else {
                    Toast.makeText(this, "Check Internet Connection.", Toast.LENGTH_LONG).show();
                }
                break;

        }
    }


    public boolean eMailValidation(String email) {
        Log.e("Email validation:..", "-------??????------");

        String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";
        return Pattern.compile(emailPattern).matcher(email).matches();
    }


    /**
     * Checks run top to bottom and stop at the first failure, which shows one alert and returns
     * false; true means every check passed. Picker state is read from button texts, so each
     * compared string must match exactly the text the button shows when nothing is chosen,
     * including any reset text set elsewhere in this class.
     */
    public boolean Validation() {
        if (edtfirstName.getText().toString().trim().equalsIgnoreCase("")) {
            CommanFunction.AlertBox("Please enter First Name.", Registration.this);
            return false;
        } else if (edtlastName.getText().toString().trim().equalsIgnoreCase("")) {
            CommanFunction.AlertBox("Please enter Last Name", Registration.this);
            return false;
        } else if (edtemailAddress.getText().toString().trim().equalsIgnoreCase("") || !eMailValidation(edtemailAddress.getText().toString().trim())) {
            CommanFunction.AlertBox("Please enter Valid Email address.", Registration.this);
            return false;
        } else if (edtMobile.getText().toString().trim().equalsIgnoreCase("") || edtMobile.getText().toString().trim().length() < 10) {
            CommanFunction.AlertBox("Please enter Valid Contact Number", Registration.this);
            return false;
        } else if (edtPassword.getText().toString().equalsIgnoreCase("")) {
            CommanFunction.AlertBox("Please enter Password.", Registration.this);
            return false;
        } else if (!(edtPassword.getText().toString().equals(edtconformPassword.getText().toString()))) {
            CommanFunction.AlertBox("Confirm password and password didn't match", Registration.this);
            return false;
        } else if (btngender.getText().toString().equalsIgnoreCase("----Select Gender----")) {
            CommanFunction.AlertBox("Please Select Gender.", Registration.this);
            return false;
        } else if ((btndivision.getText().toString().equalsIgnoreCase("----Select Division----")) && (btndistrict.getText().toString().equalsIgnoreCase("----Select District----"))) {
            CommanFunction.AlertBox("Please select Division first.", Registration.this);
            return false;
        } else if ((!btndivision.getText().toString().equalsIgnoreCase("")) && (btndistrict.getText().toString().equalsIgnoreCase("----Select District----"))) {
            CommanFunction.AlertBox("Please select District.", Registration.this);
            return false;
        } else if (btnprofession.getText().toString().trim().equals("----Select Profession----")) {
            CommanFunction.AlertBox("Please enter Profession.", Registration.this);
            return false;
        } else if (btnacacademicyear.getText().toString().trim().equals("---Select Academic Year---")) {
            CommanFunction.AlertBox("Please enter Academic Year.", Registration.this);
            return false;
        } else if (btnqualification.getText().toString().trim().equals("----Select Qualification----")) {
            CommanFunction.AlertBox("Please enter Qualification.", Registration.this);
            return false;
        } else if (btnVerification.getText().toString().equalsIgnoreCase("----Select Verification----")) {
            CommanFunction.AlertBox("Please select Verification Type.", Registration.this);
            return false;
        } else if ((!btnVerification.getText().toString().equalsIgnoreCase("")) && (edtVerificationType.getText().toString().trim().equalsIgnoreCase(""))) {
            CommanFunction.AlertBox("Please Enter Verification Code.", Registration.this);
            return false;

        } else if ((btnVerification.getText().toString().equalsIgnoreCase("Voter Id Card")) && (edtVerificationType.getText().toString().equalsIgnoreCase(""))) {
            CommanFunction.AlertBox("Please Enter Voter Id No.", Registration.this);
            return false;
        } else if ((btnVerification.getText().toString().equalsIgnoreCase("Aadhar Card")) && (edtVerificationType.getText().toString().equalsIgnoreCase(""))) {
            CommanFunction.AlertBox("Please Enter Aadhar Card No.", Registration.this);
            return false;
        } else if ((btnVerification.getText().toString().equalsIgnoreCase("Driving Licence Card")) && (edtVerificationType.getText().toString().equalsIgnoreCase(""))) {
            CommanFunction.AlertBox("Please Enter Driving Licence No.", Registration.this);
            return false;
        } else if (edtAddress.getText().toString().trim().equals("")) {
            CommanFunction.AlertBox("Please enter Address.", Registration.this);
            return false;
        } else if (edtDiscription.getText().toString().trim().equals("")) {
            CommanFunction.AlertBox("Please enter Self Discription.", Registration.this);
            return false;
        }
        return true;
    }

    /**
     * Fetches qualifications off the main thread. Unlike the other pickers, its onPostExecute only
     * parses and does not open a dialog.
     */
    private class DownloadqulificationAsyn extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Creates the shared progress dialog only if no task has yet. It is non-cancelable, so
            // the user cannot close it and must wait for a task to dismiss it.
            if (pd == null) {
                pd = new ProgressDialog(Registration.this);
                pd.setMessage("Loading. Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();

        }

        @Override
        protected String doInBackground(String... strings) {
            return DownloadQualification();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The result is handled only while the shared dialog is showing. Whichever task
            // dismisses the dialog first ends that window for any other task still running.
            if (pd != null && pd.isShowing()) {
                Log.e("Stream Data:......", result);
                ParsingQualification(result);
                pd.dismiss();

            }
        }
    }

    /**
     * Builds a title-less dialog with the spinercustom list layout and fills it from
     * qualificationList as it stands. A pick sets the button text and qulification, which is the
     * value submitted.
     */
    public void showQulificatinDialog(String title) {
        spinnerDialog = new Dialog(this);
        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.spinercustom);
        final ListView spinnerItemList = (ListView) spinnerDialog.findViewById(R.id.spinneritemlist);
        TextView txtdialogtitle = (TextView) spinnerDialog.findViewById(R.id.txtdialogtitle);
        txtdialogtitle.setText(title);
        Log.e("div  showDivDialog", qualificationList.size() + "");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_style, qualificationList);
        spinnerItemList.setAdapter(adapter);
        spinnerDialog.show();

        spinnerItemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                btnqualification.setText(qualificationList.get(i));

                spinnerDialog.dismiss();
                qulification = qualificationList.get(i);
                // The index comes from indexOf on the name, not from the clicked row i, so the QID
                // read next belongs to the first row carrying that name.
                quali_index = qualificationList.indexOf(qulification);


                q_id = qualificationDtoArrayList.get(quali_index).getQID();
                Log.e("class id:", q_id + "\n" + qulification);

            }
        });

    }

    public void showGenderDialog(String title) {
        spinnerDialog = new Dialog(this);
        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.spinercustom);
        final ListView spinnerItemList = spinnerDialog.findViewById(R.id.spinneritemlist);
        TextView txtdialogtitle = spinnerDialog.findViewById(R.id.txtdialogtitle);
        txtdialogtitle.setText(title);
        Log.e("gen  showGenderDialog", stringGenderList.size() + "");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_style, stringGenderList);
        spinnerItemList.setAdapter(adapter);
        spinnerDialog.show();

        spinnerItemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The chosen word becomes both the button text that Validation checks and the
                // gender1 value that is posted.
                btngender.setText(stringGenderList.get(i));
                spinnerDialog.dismiss();
                gender1 = stringGenderList.get(i);

                Log.e("selectedGender>>>", gender1);

            }
        });

    }

    /************************Academic Year****************************/

    private class DownloadacadimceYear extends AsyncTask<String, String, String> {
        /**
         * Same lazy shared-dialog setup as the qualification task. This task can run again from
         * the academic pick handler when an inactive year is chosen.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd == null) {
                pd = new ProgressDialog(Registration.this);
                pd.setMessage("Loading. Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();

        }

        @Override
        protected String doInBackground(String... strings) {
            return DownloadAcadimec();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (pd != null && pd.isShowing()) {
                Log.e("Stream Data:......", result);
                ParsingacademicYear(result);
                pd.dismiss();

            }
        }
    }

    /**
     * Posts key GetAcademicYear to CommanFunction.HandleURL and returns the raw body.
     * postParameters is a static shared list, replaced with a new one before filling so entries
     * from an earlier request are not sent. Any exception is logged and "" is returned, which the
     * parser then rejects.
     */
    public String DownloadAcadimec() {
        String responseString = "";
        try {

            CommanFunction.postParameters = new ArrayList<>();
            CommanFunction.postParameters.add(new BasicNameValuePair("key", "GetAcademicYear"));
            responseString = CustomHttpClient.executeHttpPost(CommanFunction.HandleURL, CommanFunction.postParameters);
            Log.e("Url:....", CommanFunction.HandleURL);
            Log.e("Academic Year:", "response" + responseString);
            Log.e("Url:.....", CommanFunction.postParameters + "");
        } catch (Exception e) {
            Log.e("Exception:....", "" + e);
        }
        return responseString;
    }

    /**
     * Turns a JSON array of AId, AcademicYear and IsActive rows into DTOs and names, then opens
     * the picker. optString gives "" for absent keys. An empty or unparsable response throws
     * JSONException before the dialog call, so nothing opens and the lists stay empty.
     */
    public void ParsingacademicYear(String response) {

        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                academicDto = new AcademicYearDTO();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                academicDto.setAId(jsonObject.optString("AId"));
                academicDto.setAcademicYear(jsonObject.optString("AcademicYear"));
                academicDto.setIsActive(jsonObject.optString("IsActive"));
                academicYearDTOArrayList.add(academicDto);
                academicList.add(jsonObject.optString("AcademicYear"));
                Log.e("Json Data:..", jsonObject.optString("IsActive") + "\n" + jsonObject.optString("AcademicYear"));
            }
            showAcademicDialog("---Select Academic Year---");
        } catch (JSONException e) {
            Log.e("Parser Exception:", "" + e);
        }
    }

    public void showAcademicDialog(String title) {
        spinnerDialog = new Dialog(this);
        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.spinercustom);
        final ListView spinnerItemList = (ListView) spinnerDialog.findViewById(R.id.spinneritemlist);
        TextView txtdialogtitle = (TextView) spinnerDialog.findViewById(R.id.txtdialogtitle);
        txtdialogtitle.setText(title);
        Log.e("div  showDivDialog", academicList.size() + "");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_style, academicList);
        spinnerItemList.setAdapter(adapter);
        spinnerDialog.show();

        spinnerItemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                btnacacademicyear.setText(academicList.get(i));

                academic_year = academicList.get(i);
                acade_index = academicList.indexOf(academic_year);

                // The DTO for the picked name supplies IsActive as text. Only the word false, in
                // any case, rejects the choice, so a missing value of "" counts as allowed.
                String isActive = academicYearDTOArrayList.get(acade_index).getIsActive();


                spinnerDialog.dismiss();

                Log.e("class id:", isActive + "\n" + academic_year);

                // an inactive year is taken; clear it and reload the list to choose another one
                if (isActive.equalsIgnoreCase("false")) {
                    Toast.makeText(Registration.this, "This Academic year is occupied. Please choose next academic year.", Toast.LENGTH_SHORT).show();
                    btnacacademicyear.setText("---Select Academic Year---");
                    academic_year = null;
                    // Both lists are cleared before fetching again because ParsingacademicYear
                    // appends. The new task then reopens the picker with fresh data.
                    academicYearDTOArrayList.clear();
                    academicList.clear();
                    new DownloadacadimceYear().execute();
                }
            }
        });

    }

    /**************************profession*****************/
    private class DownloadprofessionYear extends AsyncTask<String, String, String> {

        /**
         * Same shared-dialog setup as the other downloads.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd == null) {
                pd = new ProgressDialog(Registration.this);
                pd.setMessage("Loading. Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();

        }

        @Override
        protected String doInBackground(String... strings) {
            return Downloadprofession();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (pd != null && pd.isShowing()) {
                Log.e("Stream Data:......", result);
                Parsingprofession(result);
                pd.dismiss();

            }
        }
    }

    /**
     * Same request shape as DownloadAcadimec, with key GetAllProfession and no other parameter.
     */
    public String Downloadprofession() {
        String responseString = "";
        try {

            CommanFunction.postParameters = new ArrayList<>();
            CommanFunction.postParameters.add(new BasicNameValuePair("key", "GetAllProfession"));
            responseString = CustomHttpClient.executeHttpPost(CommanFunction.HandleURL, CommanFunction.postParameters);
            Log.e("Url:....", CommanFunction.HandleURL);
            Log.e("Profession Year:", "response" + responseString);
            Log.e("Url:.....", CommanFunction.postParameters + "");
        } catch (Exception e) {
            Log.e("Exception:....", "" + e);
        }
        return responseString;
    }

    /**
     * Parses PId, Profession and IsActive rows and opens the picker. On a JSON error no dialog
     * appears.
     */
    public void Parsingprofession(String response) {

        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                professionDTO = new ProfessionDTO();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                professionDTO.setPId(jsonObject.optString("PId"));
                professionDTO.setProfession(jsonObject.optString("Profession"));
                professionDTO.setIsActive(jsonObject.optString("IsActive"));
                professionDTOArrayList.add(professionDTO);
                professionList.add(jsonObject.optString("Profession"));
                Log.e("Json Data:..", jsonObject.optString("IsActive") + "\n" + jsonObject.optString("Profession"));
            }
            showprofessionDialog("----Select Profession----");
        } catch (JSONException e) {
            Log.e("Parser Exception:", "" + e);
        }
    }

    public void showprofessionDialog(String title) {
        spinnerDialog = new Dialog(this);
        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.spinercustom);
        final ListView spinnerItemList = (ListView) spinnerDialog.findViewById(R.id.spinneritemlist);
        TextView txtdialogtitle = (TextView) spinnerDialog.findViewById(R.id.txtdialogtitle);
        txtdialogtitle.setText(title);
        Log.e("div  showDivDialog", professionList.size() + "");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_style, professionList);
        spinnerItemList.setAdapter(adapter);
        spinnerDialog.show();

        spinnerItemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                btnprofession.setText(professionList.get(i));

                spinnerDialog.dismiss();
                profession = professionList.get(i);
                prof_index = professionList.indexOf(profession);


                // IsActive is read here but does not gate the choice as it does for academic
                // years, so any listed profession is accepted.
                String isActive = professionDTOArrayList.get(prof_index).getIsActive();

                Log.e("class id:", isActive + "\n" + profession);
            }
        });

    }

    /**
     * Fills the qualification lists from QID and QualificationName rows without opening a dialog;
     * the user opens it later from the button. It runs once per activity, so nothing is cleared
     * first.
     */
    public void ParsingQualification(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                dto = new QualificationDto();
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                dto.setQID(jsonObject.optString("QID"));
                dto.setQualificationName(jsonObject.optString("QualificationName"));
                qualificationDtoArrayList.add(dto);
                qualificationList.add(jsonObject.optString("QualificationName"));
                Log.e("Json Data:..", jsonObject.optString("QID") + "\n" + jsonObject.optString("QualificationName"));
            }
        } catch (JSONException e) {
            Log.e("Parser Exception:", "" + e);
        }
    }

    /**
     * Uses key Qualification and follows the same contract as the other downloads: the raw body on
     * success, or "" after a logged exception.
     */
    public String DownloadQualification() {
        String responseString = "";
        try {

            CommanFunction.postParameters = new ArrayList<>();
            CommanFunction.postParameters.add(new BasicNameValuePair("key", "Qualification"));
            responseString = CustomHttpClient.executeHttpPost(CommanFunction.HandleURL, CommanFunction.postParameters);
            Log.e("Url:....", CommanFunction.HandleURL);
            Log.e("response Volunteer Portal", "response" + responseString);
            Log.e("Url:.....", CommanFunction.postParameters + "");
        } catch (Exception e) {
            Log.e("Exception:....", "" + e);
        }
        return responseString;
    }

    class SendToServer extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            // Reuses the shared progress dialog while the registration post runs.
            if (pd == null) {
                pd = new ProgressDialog(Registration.this);
                pd.setMessage("Loading. Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            return SendMsgToServer(regDto);
        }

        /**
         * The server signals success with the body Ok, compared trimmed and case-insensitively.
         * Anything else, including "" after a failed post, is shown as a toast unchanged. On
         * success the trimmed email goes to the login screen as extra R_email, and finish()
         * removes this form from the back stack.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
                Log.e("Response:...???", result.trim());
                if (result.trim().equalsIgnoreCase("Ok")) {
                    Toast.makeText(Registration.this, "Your are Registered Successfully.", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(Registration.this, Activity_login.class);
                    intent.putExtra("R_email", edtemailAddress.getText().toString().trim());
                    startActivity(intent);
                    finish();

                } else
                    Toast.makeText(Registration.this, result, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Builds the registration POST from the DTO plus the activity's pick fields. VId is always 0.
     * Qualification, AcademicYear and Profession are sent as names, while DistrictId and VCId are
     * the static numeric ids set by their pickers. Only the post itself is inside try, so the
     * method returns the body, or "" on an exception there.
     */
    private String SendMsgToServer(RegistrationDto dto) {
        Log.e("SendMsg Server:..", "SendMsg to server");
        String responseString = "";
        CommanFunction.postParameters = new ArrayList<>();
        CommanFunction.postParameters.add(new BasicNameValuePair("key", "RegisterTeachVolunteerNew"));
        CommanFunction.postParameters.add(new BasicNameValuePair("VId", "0"));
        CommanFunction.postParameters.add(new BasicNameValuePair("FirstName", dto.getFirstName()));
        Log.e("First Name:..", dto.getFirstName());
        CommanFunction.postParameters.add(new BasicNameValuePair("LastName", dto.getLastName()));
        CommanFunction.postParameters.add(new BasicNameValuePair("ContactNo", dto.getMobileNumber()));
        CommanFunction.postParameters.add(new BasicNameValuePair("EmailId", dto.getEmailAddress()));
        CommanFunction.postParameters.add(new BasicNameValuePair("Password", dto.getPassword()));
        CommanFunction.postParameters.add(new BasicNameValuePair("Address", dto.getAddress()));
        CommanFunction.postParameters.add(new BasicNameValuePair("Designation", dto.getDesignation()));
        CommanFunction.postParameters.add(new BasicNameValuePair("Qualification", qulification));
        CommanFunction.postParameters.add(new BasicNameValuePair("AcademicYear", academic_year));
        CommanFunction.postParameters.add(new BasicNameValuePair("Profession", profession));
        CommanFunction.postParameters.add(new BasicNameValuePair("Description", dto.getDescription()));
        CommanFunction.postParameters.add(new BasicNameValuePair("DistrictId", String.valueOf(districtId)));
        CommanFunction.postParameters.add(new BasicNameValuePair("VerificationNo", stringVerificationCode));
        CommanFunction.postParameters.add(new BasicNameValuePair("Gender", gender1));
        CommanFunction.postParameters.add(new BasicNameValuePair("VCId", String.valueOf(verificationId)));

        try {
            responseString = CustomHttpClient.executeHttpPost(CommanFunction.HandleURL, CommanFunction.postParameters);
            Log.e("Url:....", CommanFunction.HandleURL);
            Log.e("response Volunteer Portal", "response" + responseString);
        } catch (Exception e) {
            Log.e("Exception:....", "" + e);
        }
        return responseString;
    }

    /************************************DIvision Download******************************************/

    private class DownloadDividionAsync extends AsyncTask<String, String, String> {

        /**
         * Same shared-dialog setup as the other downloads.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd == null) {
                pd = new ProgressDialog(Registration.this);
                pd.setMessage("Loading. Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();

        }

        @Override
        protected String doInBackground(String... strings) {
            return DownloadDivision();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (pd != null && pd.isShowing()) {
                Log.e("Stream Data:......", result);
                Parsingdivision(result);
                pd.dismiss();

            }
        }
    }

    /**
     * Uses key GetAllDivision and sends no other parameter.
     */
    public String DownloadDivision() {
        String responseString = "";
        try {

            CommanFunction.postParameters = new ArrayList<>();
            CommanFunction.postParameters.add(new BasicNameValuePair("key", "GetAllDivision"));


            responseString = CustomHttpClient.executeHttpPost(CommanFunction.HandleURL, CommanFunction.postParameters);
            Log.e("GetAllDivisionUrl:....", CommanFunction.HandleURL);
            Log.e("GetAllDivision:", "response" + responseString);
            Log.e("Url:.....", CommanFunction.postParameters + "");
        } catch (Exception e) {
            Log.e("Exception:....", "" + e);
        }
        return responseString;
    }

    /**
     * Parses DivisionId, DivisionName and StateId rows. Names go to the picker, and ids stay in
     * the DTOs for the pick handler.
     */
    public void Parsingdivision(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                allDivisionDto = new AllDivisionDto();
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                allDivisionDto.setDivisionId(jsonObject.optString("DivisionId"));
                allDivisionDto.setDivisionName(jsonObject.optString("DivisionName"));
                allDivisionDto.setStateId(jsonObject.optString("StateId"));
                divisionDTOArrayList.add(allDivisionDto);
                divisionList.add(jsonObject.optString("DivisionName"));
                Log.e("DivisionRes>>>", allDivisionDto.getDivisionId() + " " + allDivisionDto.getDivisionName() + " " + allDivisionDto.getStateId());
            }
            showdivisionDialog("----Select Division----");
        } catch (JSONException e) {
            Log.e("Parser Exception:", "" + e);
        }
    }

    public void showdivisionDialog(String title) {
        spinnerDialog = new Dialog(this);
        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.spinercustom);
        final ListView spinnerItemList = (ListView) spinnerDialog.findViewById(R.id.spinneritemlist);
        TextView txtdialogtitle = (TextView) spinnerDialog.findViewById(R.id.txtdialogtitle);
        txtdialogtitle.setText(title);
        Log.e("div  showDivDialog", divisionList.size() + "");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_style, divisionList);
        spinnerItemList.setAdapter(adapter);
        spinnerDialog.show();

        spinnerItemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                btndivision.setText(divisionList.get(i));

                // Uses row i directly, so the DTO and the name match even when names repeat.
                // Integer.parseInt throws NumberFormatException if the row has no numeric
                // DivisionId, for example "" from optString.
                divisionId = Integer.parseInt(divisionDTOArrayList.get(i).getDivisionId());


                spinnerDialog.dismiss();
                division = divisionList.get(i);
                div_index = divisionList.indexOf(division);

            }
        });

    }

    /*********************************all district download*******************************************/
    private class DownloadDistrictAsync extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd == null) {
                pd = new ProgressDialog(Registration.this);
                pd.setMessage("Loading. Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();

        }

        @Override
        protected String doInBackground(String... strings) {
            return DownloadDistrict();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (pd != null && pd.isShowing()) {
                Log.e("Stream Data:......", result);
                Parsingdistrict(result);
                pd.dismiss();

            }
        }
    }

    /**
     * Sends divisionId with key GetAllDistrict, so the list depends on the division picked last.
     * onClick starts this only when a division is shown.
     */
    public String DownloadDistrict() {
        String responseString = "";
        try {

            CommanFunction.postParameters = new ArrayList<>();
            CommanFunction.postParameters.add(new BasicNameValuePair("key", "GetAllDistrict"));
            CommanFunction.postParameters.add(new BasicNameValuePair("DivisionId", String.valueOf(divisionId)));

            responseString = CustomHttpClient.executeHttpPost(CommanFunction.HandleURL, CommanFunction.postParameters);
            Log.e("GetAllDistrictUrl:....", CommanFunction.HandleURL);
            Log.e("GetAllDistrict:", "response" + responseString);
            Log.e("Url:.....", CommanFunction.postParameters + "");
        } catch (Exception e) {
            Log.e("Exception:....", "" + e);
        }
        return responseString;
    }

    /**
     * Catches Exception rather than only JSONException, so a failure in showdistrictDialog, which
     * is called inside the try, is logged as well.
     */
    public void Parsingdistrict(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                allDistrictDto = new AllDistrictDto();
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                allDistrictDto.setDistrictId(jsonObject.optString("DistrictId"));
                allDistrictDto.setDistrictName(jsonObject.optString("DistrictName"));
                allDistrictDto.setDivisionId(jsonObject.optString("DivisionId"));
                allDistrictDto.setDelayTime(jsonObject.optString("DelayTime"));
                allDistrictDto.setTotalEmployee(jsonObject.optString("TotalEmployee"));
                allDistrictDto.setHelpNo(jsonObject.optString("HelpNo"));

                districtDTOArrayList.add(allDistrictDto);
                districtList.add(jsonObject.optString("DistrictName"));

                Log.e("DistrictRes>>>", allDistrictDto.getDistrictId() + " " + allDistrictDto.getDistrictName() + " " + allDistrictDto.getDivisionId() + " " + allDistrictDto.getDelayTime() + " " + allDistrictDto.getTotalEmployee() + " " + allDistrictDto.getDelayTime());
            }
            showdistrictDialog("----Select District----");
        } catch (Exception e) {
            Log.e("Parser Exception:", "" + e);
        }
    }

    public void showdistrictDialog(String title) {
        spinnerDialog = new Dialog(this);
        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.spinercustom);
        final ListView spinnerItemList = (ListView) spinnerDialog.findViewById(R.id.spinneritemlist);
        TextView txtdialogtitle = (TextView) spinnerDialog.findViewById(R.id.txtdialogtitle);
        txtdialogtitle.setText(title);
        Log.e("dis  showDisDialog", districtList.size() + "");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_style, districtList);
        spinnerItemList.setAdapter(adapter);
        spinnerDialog.show();

        spinnerItemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                btndistrict.setText(districtList.get(i));

                // districtId is the value the submit posts. Like divisionId it is static, and it
                // is parsed from text, so a non-numeric id throws NumberFormatException.
                districtId = Integer.parseInt(districtDTOArrayList.get(i).getDistrictId());
                Log.e("districtId>>>>", "" + districtId);


                spinnerDialog.dismiss();
                district = districtList.get(i);
                dis_index = districtList.indexOf(district);

            }
        });

    }


    /***************************************verification card download*************************/


    private class DownloadAllVerificationCardAsync extends AsyncTask<String, String, String> {

        /**
         * Same shared-dialog setup as the other downloads.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd == null) {
                pd = new ProgressDialog(Registration.this);
                pd.setMessage("Loading. Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();

        }

        @Override
        protected String doInBackground(String... strings) {
            return DownloadVerificationCard();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (pd != null && pd.isShowing()) {
                Log.e("Stream Data:......", result);
                ParsingVerificationCard(result);
                pd.dismiss();

            }
        }
    }

    /**
     * Uses key GetAllVerificationCard and sends no other parameter, returning "" after a logged
     * exception.
     */
    public String DownloadVerificationCard() {
        String responseString = "";
        try {
            CommanFunction.postParameters = new ArrayList<>();
            CommanFunction.postParameters.add(new BasicNameValuePair("key", "GetAllVerificationCard"));

            responseString = CustomHttpClient.executeHttpPost(CommanFunction.HandleURL, CommanFunction.postParameters);
            Log.e("GetAllVerificationCardUrl:....", CommanFunction.HandleURL);
            Log.e("GetAllVerificationCard:", "response" + responseString);
            Log.e("Url:.....", CommanFunction.postParameters + "");
        } catch (Exception e) {
            Log.e("Exception:....", "" + e);
        }
        return responseString;
    }

    /**
     * Parses VCId, VerificationCard, CardLabel and IsActive rows. Only the card name is shown, and
     * the pick handler reads only VCId from the DTO.
     */
    public void ParsingVerificationCard(String response) {

        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                allVerificationCardDTO = new AllVerificationCardDTO();
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                allVerificationCardDTO.setVCId(jsonObject.optString("VCId"));
                allVerificationCardDTO.setVerificationCard(jsonObject.optString("VerificationCard"));
                allVerificationCardDTO.setCardLabel(jsonObject.optString("CardLabel"));
                allVerificationCardDTO.setIsActive(jsonObject.optString("IsActive"));

                verificationCardDTOArrayList.add(allVerificationCardDTO);
                verificationCardList.add(jsonObject.optString("VerificationCard"));

                Log.e(" verificationCardRes>>>", allVerificationCardDTO.getVCId() + " " + allVerificationCardDTO.getVerificationCard() + " " + allVerificationCardDTO.getCardLabel() + " " + allVerificationCardDTO.getIsActive());
            }
            showVerificationCardDialog("----Select Verification----");
        } catch (Exception e) {
            Log.e("Parser Exception:", "" + e);
        }

    }

    public void showVerificationCardDialog(String title) {
        spinnerDialog = new Dialog(this);
        spinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinnerDialog.setContentView(R.layout.spinercustom);
        final ListView spinnerItemList = (ListView) spinnerDialog.findViewById(R.id.spinneritemlist);
        TextView txtdialogtitle = (TextView) spinnerDialog.findViewById(R.id.txtdialogtitle);
        txtdialogtitle.setText(title);
        Log.e("ver  showVerificationDialog", verificationCardList.size() + "");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_style, verificationCardList);
        spinnerItemList.setAdapter(adapter);
        spinnerDialog.show();

        spinnerItemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                btnVerification.setText(verificationCardList.get(i));

                // verificationId is posted as VCId on submit, and parseInt throws
                // NumberFormatException if the row lacks a numeric VCId.
                verificationId = Integer.parseInt(verificationCardDTOArrayList.get(i).getVCId());
                Log.e("verificationId>>>>", "" + verificationId);


                spinnerDialog.dismiss();
                verification = verificationCardList.get(i);
                ver_index = verificationCardList.indexOf(verification);
                if (btnVerification.getText().toString().equals("----Select Verification----")) {
                    edtVerificationType.setHint("Enter Verification Code");
                }


                // The hint follows the exact card name, so a card name not matched here keeps
                // whatever hint the field had before.
                if (btnVerification.getText().toString().equals("Voter Id Card")) {
                    edtVerificationType.setHint("Voter Id No");
                }
                if (btnVerification.getText().toString().equals("Aadhar Card")) {
                    edtVerificationType.setHint("Aadhar Card No");
                } if (btnVerification.getText().toString().equals("Driving Licence Card")) {
                    edtVerificationType.setHint("Driving Licence No");
                }

            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_registration, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The menu's action_settings item opens the login screen and finishes this form,
        // discarding anything typed.
        if (id == R.id.action_settings) {
            startActivity(new Intent(Registration.this, Activity_login.class));
            finish();


            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}

/*
 * Runs the login flow. Initialise reads the default SharedPreferences and may jump straight on.
 * Otherwise onClick validates the fields, records the Remember me choice, puts the input in logDto
 * and starts SendToServer. Its background step posts CheckLogin through CustomHttpClient to
 * CommanFunction.HandleURL. Its UI step hands the reply to parse, which saves the server's EmailId
 * and VId, and then opens ParallaxActivity on a true Result. logDto, pd and the static
 * postParameters list are shared between these steps.
 */
package com.info.Vidhyadaan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.info.CommanFunction.CommanFunction;
import com.info.CommanFunction.SharedPreference;
import com.info.DTO.LoginDto;
import com.info.Services.CustomHttpClient;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login screen. It skips straight to ParallaxActivity when the stored preferences show an earlier
 * login with Remember me ticked, and otherwise posts CheckLogin and parses the JSON reply.
 */
public class Activity_login extends Activity implements View.OnClickListener {

    EditText edtemailAddress, edtPassword;
    TextView txtforgetPassword;
    Button btnlogin, btnregistration;
    CheckBox chkremember;
    SharedPreferences prefs;
    /**
     * Written on the UI thread in onClick before the task starts, read by doInBackground, then
     * replaced in parse with the server's details.
     */
    LoginDto logDto;
    /**
     * Built once by the first SendToServer and reused by every later login attempt.
     */
    ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must follow setContentView, or findViewById has no layout to search.
        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
        // set all fonts of this activity to this font path
        CommanFunction.overrideFonts(this, mainLayout);
        Initialise();
        // Initialise has to run first because it assigns edtemailAddress; when the starting intent
        // carries R_email, that address prefills the field.
        String recoverMail = getIntent().getStringExtra("R_email");
        if (recoverMail != null) {
            edtemailAddress.setText(recoverMail);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    //---------------------------- I n i t i a l i z e a t i o n --------------------------------

    private void Initialise() {
        edtemailAddress = (EditText) findViewById(R.id.edtemailAddress);
        edtPassword = (EditText) findViewById(R.id.edtPassword);
        chkremember = (CheckBox) findViewById(R.id.chkremember);
        txtforgetPassword = (TextView) findViewById(R.id.txtforgetPassword);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Null when no email has been stored; it is then logged as null and passed on as a null
        // extra.
        String Mail = prefs.getString("EmailId", null);
        String Pass = prefs.getString("Password", null);
        if (Pass != null) {
            // Any stored password is removed on every launch.
            prefs.edit().remove("Password").commit();
        }
        // A default of 0 stands for no stored VId, which the check below treats as no earlier
        // login.
        int vId = prefs.getInt("VId",0);
        Log.e("Pref:", Mail + "  " + vId);
        try {
            // Only a login stored with Remember me ticked counts. parse stores EmailId and VId
            // after every successful login, so they alone can't tell a remembered one.
            if (prefs.getBoolean("Checked", false) && vId != 0) {
                if (CommanFunction.haveInternet(this)) {
                    Intent intent = new Intent(this, ParallaxActivity.class);
                    intent.putExtra("email", Mail);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(this, "Please Check the Internet Connection.", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            Log.e("Login Exception:", "" + e);
        }
        // Listeners are attached even after the skip path has called finish(); that call only
        // closes the activity once control returns.
        btnlogin = (Button) findViewById(R.id.btnlogin);
        btnregistration = (Button) findViewById(R.id.btnregistration);

        btnlogin.setOnClickListener(this);
        btnregistration.setOnClickListener(this);
        txtforgetPassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnlogin:
                if (CommanFunction.haveInternet(this)) {
                    if (Validation()) {
                        logDto = new LoginDto();
                        // The email is sent trimmed, as Validation checked it.
                        logDto.setEmailId(edtemailAddress.getText().toString().trim());
                        logDto.setPassword(edtPassword.getText().toString());
                        Log.e("Remember Me CheckBox:", chkremember.isChecked()+"");
                        SharedPreferences.Editor editor;
                        // parse overwrites the VId stored here with the server's value after a
                        // successful reply, since logDto holds only the typed email and password
                        // at this point.
                        if (chkremember.isChecked()) {
                            editor = prefs.edit();
                            editor.putBoolean("Checked", true);
                            editor.putString("EmailId", logDto.getEmailId());
                            editor.remove("Password");
                            editor.putInt("VId", logDto.getVId());
                            editor.commit();

                        } else {
                            editor = prefs.edit();
                            editor.putBoolean("Checked", false);
                            editor.putString("EmailId", "");
                            editor.remove("Password");
                            chkremember.setChecked(false);
                            editor.commit();
                        }
                        // The string argument is unused; doInBackground reads logDto instead.
                        new SendToServer().execute("");
                    }
                    // Both branches break inside the if/else, so the login case never falls
                    // through into the registration case.
                    break;
                } else {
                    Toast.makeText(Activity_login.this, "Pleace Check the Internet Connection.", Toast.LENGTH_SHORT).show();
                    break;
                }

            case R.id.btnregistration:
                Intent regIntent = new Intent(this, Registration.class);
                startActivity(regIntent);
                break;

            case R.id.txtforgetPassword:
                Intent intForgotP = new Intent(Activity_login.this, Forget_Password.class);
                startActivity(intForgotP);
                break;
        }
    }

    //---------------------------- S e t S h a r e d P r e f e r e n c e s ---------------------------
    public void SetSharedPreferences(String eid, int vId) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("EmailId", eid);
        editor.putInt("VId",vId);
        editor.commit();
    }

    //------------------------------- E m a i l  V a l i d a t i o n --------------------------------
    public boolean eMailValidation(String eMailId) {
        Log.e("Email validation:..", "-------??????------");
        Pattern pattern = Pattern.compile("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+");
        Matcher matcher = pattern.matcher(eMailId);
        // matches() must cover the whole string, so a valid address with trailing text is
        // rejected.
        return matcher.matches();
    }

    //-----------------------------------V a l i d a t i o n--------------------------------------
    public boolean Validation() {
        String strEmail = edtemailAddress.getText().toString().trim();
        // Trimmed only for the empty check: a password of spaces is rejected, but onClick sends
        // the untrimmed text, so " abc " goes out with its spaces.
        String strPassword = edtPassword.getText().toString().trim();

        if (strEmail.equalsIgnoreCase("") || !eMailValidation(strEmail)) {
            CommanFunction.AlertBox("Please enter valid Email Address.", this);
            edtemailAddress.setFocusable(true);
            return false;
        } else if (strPassword.equalsIgnoreCase("")) {
            CommanFunction.AlertBox("Please enter Password", this);
            return false;
        }
        return true;
    }

    //----------------------------------------- P a r s e --------------------------------------------
    public String parse(String response) {
        // Stays empty when the reply is not a JSON object or has no Result, which onPostExecute
        // treats as a failed login.
        String result = "";
        try {
            JSONObject obj = new JSONObject(response);
            // Assigned before Detail is read, so a JSONException inside the loop still returns the
            // Result already read, such as true.
            result = obj.getString("Result");
            Log.e("Result:...", result);
            if (result.equalsIgnoreCase("true")) {
                logDto = new LoginDto();
                JSONArray array = obj.optJSONArray("Detail");
                // Each Detail entry overwrites logDto and the stored preferences, so when several
                // entries arrive the last one wins.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jObj = array.getJSONObject(i);
                    Log.e("Json Detail:....", jObj.optString("FirstName") + "\n" + jObj.optInt("VId"));
                    logDto.setVId(jObj.getInt("VId"));
                    logDto.setEmailId(jObj.optString("EmailId"));
                    logDto.setContactNo(jObj.optString("ContactNo"));
                    logDto.setFirstName(jObj.optString("FirstName"));
                    logDto.setLastName(jObj.optString("LastName"));
                    logDto.setAddress(jObj.optString("Address"));
                    SetSharedPreferences(logDto.getEmailId(), logDto.getVId());
                    // VId is stored a second time, as text, through the SharedPreference helper,
                    // besides the int that SetSharedPreferences wrote.
                    SharedPreference.setSharedPrefer(this, "VId", String.valueOf(logDto.getVId()));
                }
            } else {
                // On a non-true Result this toast is followed by the longer one in onPostExecute.
                Toast.makeText(Activity_login.this, "Please check Username and Password.", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    //-------------------------------- S e n d   M s g   T o   S e r v e r -----------------------------
    private String SendMsgToServer(LoginDto dto) {

        Log.e("SendMsg Server:..", "SendMsg to server");
        String responce = "";

        // Replaces the shared static list, so parameters any other screen left there are discarded
        // before CheckLogin is added.
        CommanFunction.postParameters = new ArrayList<>();
        CommanFunction.postParameters.add(new BasicNameValuePair("key", "CheckLogin"));
        CommanFunction.postParameters.add(new BasicNameValuePair("EmailId", dto.getEmailId()));
        CommanFunction.postParameters.add(new BasicNameValuePair("Password", dto.getPassword()));
        try {
            responce = CustomHttpClient.executeHttpPost(CommanFunction.HandleURL, CommanFunction.postParameters);
            Log.e("Url:....", CommanFunction.HandleURL);
            Log.e("response Shiksha Daan", "response" + responce);
        } catch (Exception e) {
            Log.e("Exception:....", "" + e);
        }
        return responce;
    }


    class SendToServer extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            // Built only once; later runs just show the same dialog again.
            if (pd == null) {
                pd = new ProgressDialog(Activity_login.this);
                pd.setMessage("Loading. Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            return SendMsgToServer(logDto);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Log.e("Response:...", s);
            String res = parse(s);
            if (pd != null) {
                // The navigation and error handling below run only while the dialog is showing,
                // which onPreExecute makes so on every run.
                if (pd.isShowing()) {
                    if (res.equalsIgnoreCase("true")) {
                        pd.dismiss();
                        Intent intent = new Intent(Activity_login.this, ParallaxActivity.class);
                        // The email passed on is the typed one, trimmed, not the EmailId the
                        // server returned.
                        intent.putExtra("email", edtemailAddress.getText().toString().trim());
                        startActivity(intent);
                        finish();
                    } else {
                        pd.dismiss();
                        // A failed login clears both fields, so the user types both again.
                        edtemailAddress.setText("");
                        edtPassword.setText("");
                        Toast.makeText(Activity_login.this, "Wrong Email Address or Password.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }
}

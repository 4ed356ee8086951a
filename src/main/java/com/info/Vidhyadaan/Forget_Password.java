/*
 * Resets a forgotten password in one round trip. onClick checks the trimmed address format and
 * then connectivity, and only then starts SendToServer, which posts ForgotPassword on a worker
 * thread. The reply is judged on the main thread, where success moves on to the login screen and
 * finishes this one.
 */
package com.info.Vidhyadaan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.info.CommanFunction.CommanFunction;
import com.info.Services.CustomHttpClient;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * Asks the server to reset the password of an e-mail. On "ok" the login screen opens with the
 * e-mail prefilled; any other reply is shown as it stands.
 */
public class Forget_Password extends Activity implements View.OnClickListener {

    EditText edtemailAddress;
    Button btnSubmit;
    /**
     * Created on the first submit and reused by later ones, so repeated submits show the same
     * dialog.
     */
    ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        CommanFunction.overrideFonts(this, findViewById(R.id.mainLayout));
        edtemailAddress = (EditText) findViewById(R.id.edtemailAddress);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Format is checked before connectivity, so an invalid address gets the alert even when
        // offline.
        if (!CommanFunction.eMailValidation(edtemailAddress.getText().toString().trim())) {
            CommanFunction.AlertBox("Please enter valid Email Address.", this);
        } else if (CommanFunction.haveInternet(this)) {
            // The trimmed address is the task's only parameter and reaches doInBackground as
            // strings[0].
            new SendToServer().execute(edtemailAddress.getText().toString().trim());
        } else {
            Toast.makeText(this, "Please Check the Internet Connection.", Toast.LENGTH_SHORT).show();
        }
    }

    private String SendMsgToServer(String emailId) {
        String responce = "";
        // A fresh list in the shared static CommanFunction.postParameters, so parameters from an
        // earlier request on another screen are not sent with this one.
        CommanFunction.postParameters = new ArrayList<>();
        CommanFunction.postParameters.add(new BasicNameValuePair("key", "ForgotPassword"));
        CommanFunction.postParameters.add(new BasicNameValuePair("EmailId", emailId));
        try {
            responce = CustomHttpClient.executeHttpPost(CommanFunction.HandleURL, CommanFunction.postParameters);
            Log.e("ForgotPassword:", "response" + responce);
        } catch (Exception e) {
            // A failed post leaves the reply empty, which is not "ok", so the failure lands in the
            // toast branch with empty text.
            Log.e("Exception:....", "" + e);
        }
        return responce;
    }

    class SendToServer extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            if (pd == null) {
                pd = new ProgressDialog(Forget_Password.this);
                pd.setMessage("Loading. Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            return SendMsgToServer(strings[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
                // Trimmed and compared without case, so "OK" with surrounding whitespace also
                // counts as success.
                if (s.trim().equalsIgnoreCase("ok")) {
                    Intent intent = new Intent(Forget_Password.this, Activity_login.class);
                    intent.putExtra("R_email", edtemailAddress.getText().toString().trim());
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so Back from the login
                    // screen does not return to the reset form.
                    finish();
                } else {
                    Toast.makeText(Forget_Password.this, s.trim(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}

/*
 * A started Android service whose onCreate fills the shared static list
 * CommanFunction.postParameters with a RegisterTeachVolunteer request and logs the string that
 * step returns. onCreate is the only caller of SendMsgToServer, and the parameter list it leaves
 * in CommanFunction is its only lasting effect.
 */
package com.info.Services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.info.CommanFunction.CommanFunction;
import com.info.DTO.RegistrationDto;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class RegistrationServices extends Service {
    String url;
    public RegistrationServices() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A bind request gets this exception, so the shown code lets the service be started but
        // not bound.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("Service:...", "Services is start");
        // SendMsgToServer always returns an empty string, so this line logs an empty message.
        Log.e("Url paramerament...", SendMsgToServer());
    }

    //-------------------------------- S e n d  M S g  To  S e r v e r ------------------------------------
    // Only fills the post parameters; nothing is sent.
    private String SendMsgToServer() {


        Log.e("SendMsg Server:..", "SendMsg to server");

        // Replaces the shared static list rather than appending to it, so any parameters an
        // earlier caller left there are dropped.
        CommanFunction.postParameters = new ArrayList<>();
        RegistrationDto rdto = new RegistrationDto();
        CommanFunction.postParameters.add(new BasicNameValuePair("key", "RegisterTeachVolunteer"));
        CommanFunction.postParameters.add(new BasicNameValuePair("VId", "0"));
        CommanFunction.postParameters.add(new BasicNameValuePair("FirstName", rdto.getFirstName()));
        CommanFunction.postParameters.add(new BasicNameValuePair("LastName", rdto.getLastName()));
        CommanFunction.postParameters.add(new BasicNameValuePair("EmailId", rdto.getEmailAddress()));
        CommanFunction.postParameters.add(new BasicNameValuePair("Password", rdto.getPassword()));
        CommanFunction.postParameters.add(new BasicNameValuePair("Address", rdto.getAddress()));

        return "";
    }
}

/*
 * Loads the volunteer's applied schools once per creation. onCreate binds an adapter to the empty
 * schoolList, then an AsyncTask posts GetFeedbackSchool with the stored VId on a worker thread. It
 * hands the reply to ParsingFeedbackSchool back on the main thread. Parsing appends to the same
 * list the adapter holds, so one notifyDataSetChanged shows every row. A network or parse failure
 * is only logged and leaves the list empty.
 */
package com.info.Vidhyadaan;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import com.info.Adapter.FeedbackSchool_new_Adapter;
import com.info.CommanFunction.CommanFunction;
import com.info.DTO.FeedbackSchoolDTO;
import com.info.Services.CustomHttpClient;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The schools the volunteer applied to, from GetFeedbackSchool; each card's feedback button opens
 * the survey for that application.
 */
public class Feedback_School_Activity extends AppCompatActivity {

    RecyclerView recyclerView;
    /**
     * The same list object the adapter was given, so ParsingFeedbackSchool adds rows to it in
     * place instead of building a new one.
     */
    ArrayList<FeedbackSchoolDTO> schoolList;
    ProgressDialog pd;
    int Vid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_school);
        ((TextView) findViewById(R.id.txttitle)).setText("Feedback");
        // Reads the volunteer id from the default preferences; when no "VId" is stored the request
        // goes out with 0.
        Vid = PreferenceManager.getDefaultSharedPreferences(this).getInt("VId", 0);
        schoolList = new ArrayList<FeedbackSchoolDTO>();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new FeedbackSchool_new_Adapter(schoolList, this));
        new DownloadFeedbackSchoolAsyn().execute("");
    }

    public String DownloadFeedbackSchool() {
        String response = "";
        // Each request starts a fresh list in the shared static CommanFunction.postParameters, so
        // parameters left by another screen's request are not sent along.
        CommanFunction.postParameters = new ArrayList<>();
        CommanFunction.postParameters.add(new BasicNameValuePair("key", "GetFeedbackSchool"));
        CommanFunction.postParameters.add(new BasicNameValuePair("VId", String.valueOf(Vid)));
        try {
            response = CustomHttpClient.executeHttpPost(CommanFunction.HandleURL, CommanFunction.postParameters);
            Log.e("GetFeedbackSchool:", "response" + response);
        } catch (Exception e) {
            // On failure the response stays empty, which makes new JSONArray throw in
            // ParsingFeedbackSchool, so the screen simply shows no rows.
            Log.e("Exception:....", "" + e);
        }
        return response;
    }

    public void ParsingFeedbackSchool(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                FeedbackSchoolDTO dto = new FeedbackSchoolDTO();
                // optString gives an empty string for a missing key, so a record with absent
                // fields still becomes a card.
                dto.setTeachId(jsonObject.optString("TeachId"));
                dto.setVId(jsonObject.optString("VId"));
                dto.setDepartmentName(jsonObject.optString("DepartmentName"));
                dto.setCreatedDate(jsonObject.optString("CreatedDate"));
                schoolList.add(dto);
            }
            // The adapter already holds schoolList, so notifying it after the loop is enough to
            // draw all added rows at once.
            recyclerView.getAdapter().notifyDataSetChanged();
        } catch (JSONException e) {
            Log.e("Parser Exception:", "" + e);
        }
    }

    private class DownloadFeedbackSchoolAsyn extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd == null) {
                pd = new ProgressDialog(Feedback_School_Activity.this);
                pd.setMessage("Loading. Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            return DownloadFeedbackSchool();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Parsing runs only while the dialog is still up, and the dialog is dismissed after
            // parsing so it stays over the screen until the list is refreshed.
            if (pd != null && pd.isShowing()) {
                ParsingFeedbackSchool(result);
                pd.dismiss();
            }
        }
    }
}

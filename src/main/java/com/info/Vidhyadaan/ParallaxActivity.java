/*
 * Loads every school once when the screen is created. onCreate binds SchoolListAdapter to the
 * empty schoolList and starts an AsyncTask that posts GetAllSchool off the main thread.
 * ParsingSchool maps each JSON object to a SchoolDto, appends it to the list the adapter holds and
 * refreshes the view once. A failed post or a bad reply is only logged and the list stays empty.
 */
package com.info.Vidhyadaan;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import com.info.Adapter.SchoolListAdapter;
import com.info.CommanFunction.CommanFunction;
import com.info.DTO.SchoolDto;
import com.info.Services.CustomHttpClient;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen. Lists the schools from GetAllSchool; each card opens the school's detail or the
 * apply screen.
 */
public class ParallaxActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    /**
     * The same list the adapter was given, so parsing adds to it in place rather than replacing
     * it.
     */
    ArrayList<SchoolDto> schoolList;
    ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parallax);
        ((TextView) findViewById(R.id.txttitle)).setText("Schools");
        schoolList = new ArrayList<SchoolDto>();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new SchoolListAdapter(this, schoolList));
        new DownloadSchoolAsyn().execute("");
    }

    public String DownloadSchool() {
        String response = "";
        // A fresh list in the shared static CommanFunction.postParameters; only the key is sent,
        // with no volunteer id, unlike the history and feedback requests.
        CommanFunction.postParameters = new ArrayList<>();
        CommanFunction.postParameters.add(new BasicNameValuePair("key", "GetAllSchool"));
        try {
            response = CustomHttpClient.executeHttpPost(CommanFunction.HandleURL, CommanFunction.postParameters);
            Log.e("GetAllSchool:", "response" + response);
        } catch (Exception e) {
            // A failed post returns the empty string, which new JSONArray rejects, so no school is
            // added.
            Log.e("Exception:....", "" + e);
        }
        return response;
    }

    public void ParsingSchool(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                SchoolDto schoolDto = new SchoolDto();
                schoolDto.setSchool_id(jsonObject.optString("DepartmentId"));
                schoolDto.setSchool_name(jsonObject.optString("DepartmentName"));
                schoolDto.setSchool_address(jsonObject.optString("Address"));
                // Distance is kept as text with no parsing, so a missing or non-numeric value
                // cannot fail here.
                schoolDto.setKMDistance(jsonObject.optString("KMDistance"));
                schoolList.add(schoolDto);
            }
            recyclerView.getAdapter().notifyDataSetChanged();
        } catch (JSONException e) {
            Log.e("Parser Exception:", "" + e);
        }
    }

    private class DownloadSchoolAsyn extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Created once per activity and reused if the task runs again.
            if (pd == null) {
                pd = new ProgressDialog(ParallaxActivity.this);
                pd.setMessage("Loading. Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            return DownloadSchool();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The reply is parsed only while the dialog still shows, and the dialog closes after
            // the list is refreshed.
            if (pd != null && pd.isShowing()) {
                ParsingSchool(result);
                pd.dismiss();
            }
        }
    }
}

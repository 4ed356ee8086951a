/*
 * Builds a two-level history list from GetTeachHistory. onCreate gives an ExpandableListView
 * adapter the empty parentList, and an AsyncTask fetches the records for the stored VId off the
 * main thread. ParsingHistory turns each JSON object into a child DTO with every field, then wraps
 * it alone in a parent that copies two of its values. It appends each parent to the shared list
 * and notifies the adapter once at the end. A failed post or bad reply is only logged and leaves
 * the list empty.
 */
package com.info.Vidhyadaan;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.info.Adapter.HistoryRecordDetailAdapter;
import com.info.CommanFunction.CommanFunction;
import com.info.DTO.HistoryRecordChildDto;
import com.info.DTO.HistoryRecordParentDto;
import com.info.Services.CustomHttpClient;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The volunteer's applications from GetTeachHistory: one group per application, showing school
 * and date, whose one child holds the rest of the application.
 */
public class HistoryRecordDetailActivity extends AppCompatActivity {

    ExpandableListView expandableListView;
    /**
     * The adapter holds this same list, so parsing fills it in place and the adapter only needs to
     * be notified afterwards.
     */
    ArrayList<HistoryRecordParentDto> parentList;
    ProgressDialog pd;
    int Vid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_record_detail);
        ((TextView) findViewById(R.id.txttitle)).setText("History");
        // Reads the volunteer id from the default preferences; when no "VId" is stored the request
        // is sent with 0.
        Vid = PreferenceManager.getDefaultSharedPreferences(this).getInt("VId", 0);
        parentList = new ArrayList<HistoryRecordParentDto>();
        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
        expandableListView.setAdapter(new HistoryRecordDetailAdapter(this, parentList));
        new DownloadHistoryAsyn().execute("");
    }

    public String DownloadHistory() {
        String response = "";
        // Each request starts a fresh list in the shared static CommanFunction.postParameters, so
        // no parameter from another screen's request is sent along.
        CommanFunction.postParameters = new ArrayList<>();
        CommanFunction.postParameters.add(new BasicNameValuePair("key", "GetTeachHistory"));
        CommanFunction.postParameters.add(new BasicNameValuePair("VId", String.valueOf(Vid)));
        try {
            response = CustomHttpClient.executeHttpPost(CommanFunction.HandleURL, CommanFunction.postParameters);
            Log.e("GetTeachHistory:", "response" + response);
        } catch (Exception e) {
            // On failure the response stays empty, and ParsingHistory then fails on it and adds
            // nothing.
            Log.e("Exception:....", "" + e);
        }
        return response;
    }

    public void ParsingHistory(String response) {
        try {
            // An empty reply, as left by a failed post, throws here before any group is added.
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // optString turns a missing key into an empty string, so a record with absent
                // fields still gets a group and a child.
                HistoryRecordChildDto child = new HistoryRecordChildDto();
                child.setTeachId(jsonObject.optString("TeachId"));
                child.setDepartmentName(jsonObject.optString("DepartmentName"));
                child.setDistrictName(jsonObject.optString("DistrictName"));
                child.setBlockName(jsonObject.optString("BlockName"));
                child.setClassName(jsonObject.optString("ClassName"));
                child.setStreamName(jsonObject.optString("StreamName"));
                child.setSubjectName(jsonObject.optString("SubjectName"));
                child.setTeachDaysOnWeek(jsonObject.optString("TeachDaysOnWeek"));
                child.setTeachFromTime(jsonObject.optString("TeachFromTime"));
                child.setTeachToTime(jsonObject.optString("TeachToTime"));
                child.setTeachMonth(jsonObject.optString("TeachMonth"));
                child.setFromDate(jsonObject.optString("FromDate"));
                child.setToDate(jsonObject.optString("ToDate"));
                child.setStatus(jsonObject.optString("Status"));
                child.setCreatedDate(jsonObject.optString("CreatedDate"));
                // A fresh one-element list per record, so each group expands to exactly that
                // record's detail and no other.
                ArrayList<HistoryRecordChildDto> children = new ArrayList<HistoryRecordChildDto>();
                children.add(child);
                HistoryRecordParentDto parent = new HistoryRecordParentDto();
                // The group header copies its values from the child, so header and detail always
                // show the same school and creation date.
                parent.setDepartmentName(child.getDepartmentName());
                parent.setCreatedDate(child.getCreatedDate());
                parent.setChildren(children);
                parentList.add(parent);
            }
            ((HistoryRecordDetailAdapter) expandableListView.getExpandableListAdapter()).notifyDataSetChanged();
        } catch (JSONException e) {
            Log.e("Parser Exception:", "" + e);
        }
    }

    private class DownloadHistoryAsyn extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (pd == null) {
                pd = new ProgressDialog(HistoryRecordDetailActivity.this);
                pd.setMessage("Loading. Please wait...");
                pd.setIndeterminate(false);
                pd.setCancelable(false);
            }
            pd.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            return DownloadHistory();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Parsing runs only while the dialog is still showing, and the dialog is dismissed
            // after parsing so it covers the screen until the list is filled.
            if (pd != null && pd.isShowing()) {
                ParsingHistory(result);
                pd.dismiss();
            }
        }
    }
}

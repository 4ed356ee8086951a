/*
 * Supplies RecyclerView rows for a list of FeedbackSchoolDTO items, each inflated from the
 * feedback_school_card layout, with fonts overridden through CommanFunction once per created view
 * rather than on every bind. The number of rows follows the size of the list.
 */
package com.info.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.info.CommanFunction.CommanFunction;
import com.info.DTO.FeedbackSchoolDTO;
import com.info.Vidhyadaan.R;

import java.util.ArrayList;

public class FeedbackSchoolAdapter extends RecyclerView.Adapter<FeedbackSchoolAdapter.ViewHolder> {

    RecyclerView recyclerView;
    ArrayList<FeedbackSchoolDTO> feedbackSchoolList;
    Activity context;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show up once the
     * adapter is notified. The Activity is kept for the font override.
     */
    public FeedbackSchoolAdapter(ArrayList<FeedbackSchoolDTO> feedbackSchoolList, Activity context){
        this.feedbackSchoolList=feedbackSchoolList;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the card take its layout parameters from
        // the RecyclerView, while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.feedback_school_card, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        CommanFunction.overrideFonts(context, view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final FeedbackSchoolDTO schoolDto = feedbackSchoolList.get(position);

    }

    @Override
    public int getItemCount() {
        return feedbackSchoolList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView_name;
        public TextView textView_address;
        public Button btndisconnect;

        public ViewHolder(View itemView) {
            super(itemView);
            textView_name = (TextView) itemView.findViewById(R.id.textView_patientName);
            textView_address = (TextView) itemView.findViewById(R.id.textView2_patientaddress);

        }
    }

}

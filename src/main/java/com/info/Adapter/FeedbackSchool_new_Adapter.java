/*
 * Shows FeedbackSchoolDTO items as RecyclerView cards built from the feedback_school_card layout,
 * writing each item's department name and created date into the card's two text views. Tapping a
 * card's feedback button starts BeginSurveyActivity for that item, passing its teaching id and
 * department name as extras. The list is read through size and get, so it must not change size
 * unless the adapter is notified.
 */
package com.info.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.info.CommanFunction.CommanFunction;
import com.info.DTO.FeedbackSchoolDTO;
import com.info.Vidhyadaan.BeginSurveyActivity;
import com.info.Vidhyadaan.R;

import java.util.ArrayList;

public class FeedbackSchool_new_Adapter extends RecyclerView.Adapter<FeedbackSchool_new_Adapter.ViewHolder> {

    RecyclerView recyclerView;
    ArrayList<FeedbackSchoolDTO> schoolList;
    Activity context;

    public FeedbackSchool_new_Adapter(ArrayList<FeedbackSchoolDTO> schoolList,Activity context){
        this.schoolList=schoolList;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.feedback_school_card, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        CommanFunction.overrideFonts(context, view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The final local is captured by the click listener below, so a click uses the item bound
        // at that moment. Rebinding a recycled holder replaces the listener, which keeps a reused
        // card from opening the survey for the item it showed before.
        final FeedbackSchoolDTO schoolDto = schoolList.get(position);

        holder.textView_name.setText(schoolDto.getDepartmentName());
        // The created date goes into the view that is looked up as the address field.
        holder.textView_address.setText(schoolDto.getCreatedDate());
        holder.btnfeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BeginSurveyActivity.class);
                intent.putExtra("TeachId", schoolDto.getTeachId());
                intent.putExtra("SchoolName", schoolDto.getDepartmentName());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return schoolList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView_name;
        public TextView textView_address;
        public Button btnfeedback;

        public ViewHolder(View itemView) {
            super(itemView);
            textView_name = (TextView) itemView.findViewById(R.id.textView_patientName);
            textView_address = (TextView) itemView.findViewById(R.id.textView2_patientaddress);
             btnfeedback = (Button) itemView.findViewById(R.id.btnfeedback);

        }
    }

}

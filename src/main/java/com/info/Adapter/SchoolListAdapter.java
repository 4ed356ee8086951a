/*
 * Lists SchoolDto items as RecyclerView cards from the school_item_card layout, each showing the
 * school name, a labelled address and a labelled distance in kilometres. Each card has two buttons
 * that start SchoolDetailActivity or ApplyForTeaching for that school, and both pass the same name
 * and id extras. Unlike the feedback adapters, the constructor takes the Activity first and the
 * list second.
 */
package com.info.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.info.CommanFunction.CommanFunction;
import com.info.DTO.SchoolDto;
import com.info.Vidhyadaan.ApplyForTeaching;
import com.info.Vidhyadaan.R;
import com.info.Vidhyadaan.SchoolDetailActivity;

import java.util.ArrayList;

public class SchoolListAdapter extends RecyclerView.Adapter<SchoolListAdapter.ViewHolder> {



    RecyclerView recyclerView;
    ArrayList<SchoolDto> schoolList;
    Activity context;
    private  Dialog dialog;

    public SchoolListAdapter(Activity context,ArrayList<SchoolDto> schoolList){
        this.schoolList=schoolList;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.school_item_card, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        CommanFunction.overrideFonts(context, view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Captured by both click listeners. Because every bind installs fresh listeners, a
        // recycled card always launches screens for the school it currently shows.
        final SchoolDto schoolDto = schoolList.get(position);

        // Display name School Name
        if(schoolDto.getSchool_name()==null)
        {
            // Without a name the card shows N/A. The else branch trims spaces for display only,
            // while the buttons pass on the untrimmed name.
            holder.textView_name.setText("N/A");
        }
        else
            holder.textView_name.setText(schoolDto.getSchool_name().trim());

        //Display School Address
        if(schoolDto.getSchool_address()==null)
        {
            // The address label string is joined directly, with no separator added here, so a
            // missing address reads as the label followed by N/A.
            holder.textView_address.setText(context.getResources().getString(R.string.address)+"N/A");

        }
        else
            holder.textView_address.setText(context.getResources().getString(R.string.address)+schoolDto.getSchool_address());

        // Builds label, distance and unit by concatenation: a distance of 3.5 shows as the
        // distance label followed by 3.5 Km.
        holder.txtDistance.setText(context.getResources().getString(R.string.distance)+schoolDto.getKMDistance()+" "+"Km");

        holder.btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra keys are plain strings shared by both buttons, so renaming one here
                // changes what the started screen finds under that key.
                Intent intent=new Intent(context,SchoolDetailActivity.class);
                intent.putExtra("SchoolName",schoolDto.getSchool_name());
                intent.putExtra("SchoolId",schoolDto.getSchool_id());
                context.startActivity(intent);

            }
        });
        holder.btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,ApplyForTeaching.class);
                intent.putExtra("SchoolName",schoolDto.getSchool_name());
                intent.putExtra("SchoolId",schoolDto.getSchool_id());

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
        public TextView textView_address, txtDistance;

        public Button btnDetail,btnApply;

        public ViewHolder(View itemView) {
            super(itemView);
            textView_name = (TextView) itemView.findViewById(R.id.textView_schoolName);
            textView_address = (TextView) itemView.findViewById(R.id.textView2_schooladdress);
            txtDistance = (TextView) itemView.findViewById(R.id.txtDistance);
            btnDetail = (Button) itemView.findViewById(R.id.btnDetail);
            btnApply = (Button) itemView.findViewById(R.id.btnApply);
        }
    }
    private void showDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_school_detail);

        dialog.show();

    }
}

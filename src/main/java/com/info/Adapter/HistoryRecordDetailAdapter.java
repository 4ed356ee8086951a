/*
 * Drives an ExpandableListView in which each HistoryRecordParentDto is a group header showing its
 * created date and department name, and its HistoryRecordChildDto children are drawn as detail
 * tables. Both group and child lookups go through parentList, so counts and items stay in step
 * with the list the caller passed in. Views are recycled: each view method reuses convertView when
 * one is given and then resets every text, row visibility and colour, because a reused view still
 * holds the previous item's state. Fonts are overridden only when a view is first inflated.
 */
package com.info.Adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.info.CommanFunction.CommanFunction;
import com.info.DTO.HistoryRecordChildDto;
import com.info.DTO.HistoryRecordParentDto;
import com.info.Vidhyadaan.R;

import java.util.ArrayList;

public class HistoryRecordDetailAdapter extends BaseExpandableListAdapter {

    private Context context;
    private ArrayList<HistoryRecordParentDto> parentList;
    LinearLayout layout;


    /**
     * Keeps the caller's list rather than a copy. The Context is used to reach the inflater
     * service, the resources and the font override.
     */
    public HistoryRecordDetailAdapter(Context context, ArrayList<HistoryRecordParentDto> parentList) {
        this.context = context;
        this.parentList = parentList;
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Throws IndexOutOfBoundsException for a group or child index that is out of range.
        return parentList.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final HistoryRecordChildDto childItem = (HistoryRecordChildDto) getChild(groupPosition, childPosition);

        // Inflation and the font override happen only for a fresh row. A recycled row keeps its
        // fonts and has its contents overwritten below.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.history_list_child_adapter, null);
            CommanFunction.overrideFonts(context, convertView);
        }

        TextView txtschoolname = (TextView) convertView.findViewById(R.id.txtschoolname);
        TextView txtdistrictName = (TextView) convertView.findViewById(R.id.txtdistrictName);
        TextView txtblockName = (TextView) convertView.findViewById(R.id.txtblockName);
        TextView txtclassName = (TextView) convertView.findViewById(R.id.txtclassName);
        TextView txtstreamName = (TextView) convertView.findViewById(R.id.txtstreamName);
        TextView txtsubjectName = (TextView) convertView.findViewById(R.id.txtsubjectName);

        TextView txtteachDay = (TextView) convertView.findViewById(R.id.txtteachDay);
        TextView txtfromtime = (TextView) convertView.findViewById(R.id.txtfromtime);
        TextView txtteachmonth = (TextView) convertView.findViewById(R.id.txtteachmonth);
        TextView txtfromDate = (TextView) convertView.findViewById(R.id.txtfromDate);
        TextView txttoDate = (TextView) convertView.findViewById(R.id.txttoDate);
        TextView txttotime = (TextView) convertView.findViewById(R.id.txttotime);
        TextView txtstatus = (TextView) convertView.findViewById(R.id.txtstatus);

        // Each field is copied with toString(), so a null value in any of these DTO fields throws
        // NullPointerException before the row is returned.
        txtschoolname.setText(childItem.getDepartmentName().toString());
        txtblockName.setText(childItem.getBlockName().toString());
        txtdistrictName.setText(childItem.getDistrictName().toString());
        txtclassName.setText(childItem.getClassName().toString());
        txtstreamName.setText(childItem.getStreamName().toString());
        // The teaching days are parsed as HTML, so line-break tags and similar markup in that
        // string are rendered instead of being shown as text.
        txtteachDay.setText(Html.fromHtml(childItem.getTeachDaysOnWeek().toString()));
        txtsubjectName.setText(childItem.getSubjectName().toString());
        txtfromtime.setText(childItem.getTeachFromTime().toString());
        txttotime.setText(childItem.getTeachToTime().toString());
        txtstatus.setText(childItem.getStatus().toString());


        // The month row is shown only for a non-empty month, and hidden again otherwise. A null
        // month throws here.
        if (!childItem.getTeachMonth().equalsIgnoreCase("")) {
            TableRow trow_month = (TableRow) convertView.findViewById(R.id.trow_month);
            trow_month.setVisibility(TableRow.VISIBLE);
            txtteachmonth.setText(childItem.getTeachMonth().toString());
        } else {
            convertView.findViewById(R.id.trow_month).setVisibility(TableRow.GONE);
        }
        // Both date rows are shown together when either date is non-empty, so one of them may
        // display blank, and hidden together otherwise. A null date throws.
        if (!childItem.getFromDate().equalsIgnoreCase("") || !childItem.getToDate().equalsIgnoreCase("")) {
            TableRow trow_fromDate = (TableRow) convertView.findViewById(R.id.trow_fromDate);
            TableRow trow_toDate = (TableRow) convertView.findViewById(R.id.trow_toDate);

            trow_fromDate.setVisibility(TableRow.VISIBLE);
            trow_toDate.setVisibility(TableRow.VISIBLE);
            txtfromDate.setText(childItem.getFromDate());
            txttoDate.setText(childItem.getToDate());

        } else {
            convertView.findViewById(R.id.trow_fromDate).setVisibility(TableRow.GONE);
            convertView.findViewById(R.id.trow_toDate).setVisibility(TableRow.GONE);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose children list is null throws here, while an empty list gives a group that
        // expands to nothing.
        return parentList.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }


    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        final HistoryRecordParentDto header = (HistoryRecordParentDto) getGroup(groupPosition);

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the root layout parameters from the XML are not
            // applied, and the list view assigns its own.
            convertView = inflater.inflate(R.layout.adapter_history_record_detail, null);
            CommanFunction.overrideFonts(context, convertView);
        }

        TextView txtRelation = (TextView) convertView.findViewById(R.id.txtRelation);
        txtRelation.setText(header.getCreatedDate());

        TextView txtName = (TextView) convertView.findViewById(R.id.txtName_parent);
        txtName.setText(header.getDepartmentName());

        layout = (LinearLayout) convertView.findViewById(R.id.ex_parent);

        // Both header texts turn to the primary colour while the group is expanded and back to
        // black when it is collapsed. Setting them in both branches every time resets recycled
        // headers that were last drawn in the other state.
        if (isExpanded) {
            txtName.setTextColor(context.getResources().getColor(R.color.ColorPrimary));
            txtRelation.setTextColor(context.getResources().getColor(R.color.ColorPrimary));
        } else {
            txtName.setTextColor(context.getResources().getColor(R.color.black));
            txtRelation.setTextColor(context.getResources().getColor(R.color.black));
        }

        return convertView;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive click events from the list view.
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

}

/*
 * Checks HistoryRecordDetailActivity, whose expandable list is filled from the server after
 * applications are posted for the logged-in volunteer. Each application becomes a group titled
 * with the school name. Its child row holds the district, block, class, stream, subject, days,
 * times, dates and status. The list fills in the background, so each test waits for the group
 * count before reading any views.
 */
package com.info.Vidhyadaan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import org.junit.Test;

public class HistoryTest extends StandInTest {

    /**
     * Posts an ApplyForTeachNow request for department 102 with dates, days and times, the way the
     * apply screen would. The days are separated by HTML line breaks.
     */
    static void applied(int vid) throws Exception {
        post("Key", "ApplyForTeachNow", "TeachId", "0", "DepartmentId", "102", "VId", String.valueOf(vid),
                "Fromdate", "01/04/2027", "TOdate", "12/20/2027", "TeachDaysOnWeek", "Monday,<br />Friday,<br />",
                "TeachFromTime", "10:00 AM", "TeachToTime", "01:00 PM", "ClassId", "3", "StreamId", "6", "SubjectId", "12");
    }

    @Test
    public void historyMenuListsTheVolunteersApplications() throws Exception {
        applied(loggedIn("asha@mail.com"));
        Intent intent = new Intent().putExtra("SchoolName", "Govt. High School Dhar Road").putExtra("SchoolId", "102");
        ApplyForTeaching apply = open(ApplyForTeaching.class, intent);
        shadowOf(apply).clickMenuItem(R.id.action_history);
        HistoryRecordDetailActivity history = (HistoryRecordDetailActivity) next(apply);
        ExpandableListView list = history.findViewById(R.id.expandableListView);
        waitUntil(() -> list.getExpandableListAdapter().getGroupCount() == 1);

        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        View group = adapter.getGroupView(0, false, null, list);
        assertEquals("Govt. High School Dhar Road", SchoolsTest.text(group, R.id.txtName_parent));
        View child = adapter.getChildView(0, 0, true, null, list);
        StringBuilder shown = new StringBuilder();
        // Reads the eleven child fields in a fixed order and joins them with bars, so a single
        // comparison covers them all. The br tags appear as newlines in the shown text.
        for (int id : new int[]{R.id.txtdistrictName, R.id.txtblockName, R.id.txtclassName, R.id.txtstreamName, R.id.txtsubjectName,
                R.id.txtteachDay, R.id.txtfromtime, R.id.txttotime, R.id.txtfromDate, R.id.txttoDate, R.id.txtstatus}) {
            shown.append(SchoolsTest.text(child, id)).append('|');
        }
        assertEquals("Dhar|Dhar|Class 9|Commerce|Economics|Monday,\nFriday,\n|10:00 AM|01:00 PM|01/04/2027|12/20/2027|Pending|", shown.toString());
        // A record with dates shows the from-date row and hides the month row.
        assertEquals(View.VISIBLE, child.findViewById(R.id.trow_fromDate).getVisibility());
        assertEquals(View.GONE, child.findViewById(R.id.trow_month).getVisibility());
    }

    @Test
    public void aReusedRowHidesTheDatesOfTheRecordBefore() throws Exception {
        int vid = loggedIn("asha@mail.com");
        applied(vid);
        // A second application with empty dates gives a record whose date rows should be hidden.
        post("Key", "ApplyForTeachNow", "DepartmentId", "101", "VId", String.valueOf(vid), "Fromdate", "", "TOdate", "",
                "ClassId", "1", "StreamId", "1", "SubjectId", "1");
        HistoryRecordDetailActivity history = open(HistoryRecordDetailActivity.class, new Intent());
        ExpandableListView list = history.findViewById(R.id.expandableListView);
        waitUntil(() -> list.getExpandableListAdapter().getGroupCount() == 2);
        View row = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.trow_fromDate).getVisibility());
        // Passing the first record's row back as the convert view checks that a reused row is
        // reset for the second record and does not keep the first record's dates.
        list.getExpandableListAdapter().getChildView(1, 0, true, row, list);
        assertEquals(View.GONE, row.findViewById(R.id.trow_fromDate).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.trow_toDate).getVisibility());
    }
}

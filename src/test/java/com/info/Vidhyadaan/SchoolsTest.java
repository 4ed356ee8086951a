/*
 * Checks the school list on ParallaxActivity for a logged-in volunteer. The first card shows the
 * name, address and distance from the server's data. Its Detail button opens SchoolDetailActivity.
 * Its Apply button starts ApplyForTeaching with the school name and id as extras.
 */
package com.info.Vidhyadaan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

public class SchoolsTest extends StandInTest {

    /**
     * Returns the text of a TextView found under the given view. HistoryTest reuses it for list
     * rows.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The list's first card, laid out as the screen shows it. */
    static View firstCard(RecyclerView list, int count) throws InterruptedException {
        // RecyclerView creates child views only during layout. After the items arrive, the whole
        // window is measured and laid out at 1080 by 1920 before the first child is read.
        waitUntil(() -> list.getAdapter().getItemCount() == count);
        View screen = list.getRootView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    @Test
    public void homeListsTheSchoolsAndACardOpensDetailAndApply() throws Exception {
        loggedIn("asha@mail.com");
        ParallaxActivity home = open(ParallaxActivity.class, new Intent());
        View card = firstCard((RecyclerView) home.findViewById(R.id.recyclerView), 3);
        assertEquals("Govt. Middle School Palasia", text(card, R.id.textView_schoolName));
        assertEquals("Address: Palasia, Indore", text(card, R.id.textView2_schooladdress));
        assertEquals("Distance: 2.5 Km", text(card, R.id.txtDistance));

        card.findViewById(R.id.btnDetail).performClick();
        // next opens the started detail screen, so its text can be read from the window's decor
        // view.
        SchoolDetailActivity detail = (SchoolDetailActivity) next(home);
        assertEquals("Govt. Middle School Palasia", text(detail.getWindow().getDecorView(), R.id.txtschoolName));

        card.findViewById(R.id.btnApply).performClick();
        Intent apply = shadowOf(home).getNextStartedActivity();
        assertEquals(ApplyForTeaching.class.getName(), apply.getComponent().getClassName());
        assertEquals("Govt. Middle School Palasia", apply.getStringExtra("SchoolName"));
        assertEquals("101", apply.getStringExtra("SchoolId"));
    }
}

/*
 * Checks the course list screen, which @Before opens and waits on until its first page of ten rows
 * shows. The tests then scroll to load the next page, filter by a category chosen from a popup,
 * and open search from the title bar.
 */
package cn.jalderix.gaoxinjiaoyu.thelaw;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.thelaw.CourseDetailActivity;
import cn.jalderix.gaoxinjiaoyu.activity.thelaw.CourseSearchActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.thelaw.CoursesActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class CoursesActivityTest extends ServerTest {
    private CoursesActivity activity;
    private RecyclerView list;

    @Before
    public void open() throws Exception {
        activity = Robolectric.buildActivity(CoursesActivity.class).setup().get();
        list = activity.findViewById(R.id.mRecyclerView);
        // Every test relies on this first page being loaded, so the scroll and filter results are
        // measured from ten rows.
        await(() -> count(list) == 10);
    }

    @Test
    public void loadMoreAppendsTheNextPage() throws Exception {
        // Scrolling far past the end triggers loading more. A count of 12 means a second page of
        // two rows was appended to the first ten.
        list.scrollBy(0, 100000);
        await(() -> count(list) == 12);
    }

    @Test
    public void aCategoryFiltersTheListAndARowOpensTheCourse() throws Exception {
        // the popup shows once the categories have arrived
        RecyclerView categories = popup(activity.findViewById(R.id.mCategoryAction)).findViewById(R.id.mRecyclerView);
        assertEquals(4, count(categories));
        // Row 3, the last of the four categories, is the one whose label is checked and clicked;
        // the list then narrows to its three courses.
        View socialInsurance = row(categories, 3).findViewById(R.id.mTypeLabel);
        assertEquals("社会保险", ((TextView) socialInsurance).getText().toString());
        socialInsurance.performClick();
        await(() -> count(list) == 3);
        assertEquals("社会保险", ((TextView) activity.findViewById(R.id.mCategoryLabel)).getText().toString());

        row(list, 0).performClick();
        Intent next = next(activity);
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10", next.getStringExtra("course_id"));
    }

    @Test
    public void theSearchIconOpensTheSearch() {
        click(activity.findViewById(R.id.mRightAction));
        assertEquals(CourseSearchActivity_.class.getName(), next(activity).getComponent().getClassName());
    }
}

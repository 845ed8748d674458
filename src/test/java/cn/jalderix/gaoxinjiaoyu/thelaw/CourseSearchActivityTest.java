/*
 * Runs the course search screen. An empty keyword is refused with a toast, a keyword shows only
 * matching courses, and a result row opens that course's detail.
 */
package cn.jalderix.gaoxinjiaoyu.thelaw;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.thelaw.CourseDetailActivity;
import cn.jalderix.gaoxinjiaoyu.activity.thelaw.CourseSearchActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CourseSearchActivityTest extends ServerTest {

    @Test
    public void aKeywordFindsCoursesAndARowOpensTheCourse() throws Exception {
        // CoursesActivity starts it with no extras
        CourseSearchActivity_ activity = Robolectric.buildActivity(CourseSearchActivity_.class).setup().get();
        click(activity.findViewById(R.id.mSearchAction));
        // The toast is checked straight after the click, before any wait, so the empty keyword is
        // refused without waiting on the server.
        assertEquals("请输入关键词。", latestToast());

        ((EditText) activity.findViewById(R.id.mKeyValue)).setText("合同");
        click(activity.findViewById(R.id.mSearchAction));
        final RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        // Five rows are expected for this keyword. The loop then checks that every title contains
        // it, naming the title in the failure message.
        await(() -> count(list) == 5);
        for (int i = 0; i < count(list); i++) {
            String title = ((TextView) row(list, i).findViewById(R.id.tv_thelaw_title)).getText().toString();
            assertEquals(title, true, title.contains("合同"));
        }

        row(list, 0).performClick();
        Intent next = next(activity);
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        // The first match is course 12, passed as a string extra.
        assertEquals("12", next.getStringExtra("course_id"));
    }
}

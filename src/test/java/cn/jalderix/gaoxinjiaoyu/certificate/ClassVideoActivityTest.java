/*
 * Tests the video course list of one level and its keyword search against two courses the tests
 * insert themselves. @Before adds a newer, free course in category 1 and an older, paid course in
 * category 2 under LEVEL, then logs in; @After deletes every course of LEVEL. newer keeps the
 * generated id of the free course so the test can compare it with the course_id the player Intent
 * receives.
 */
package cn.jalderix.gaoxinjiaoyu.certificate;

import static cn.jalderix.gaoxinjiaoyu.certificate.Views.popupList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.ClassVideoActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.VideoSearchActivity;
import cn.jalderix.gaoxinjiaoyu.video.activity.PolyvPlayerActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The video courses of a level (ClassVideoActivity) and their keyword search (VideoSearchActivity). */
public class ClassVideoActivityTest extends ServerTest {

    private static final int LEVEL = 3901;
    private String newer;

    /** Two courses of a level of their own: a newer free one selling more, an older paid one selling less. */
    @Before
    public void addCourses() throws Exception {
        // Seconds since the epoch, so the free course is 300 s old and the paid one 600 s.
        int now = (int) (System.currentTimeMillis() / 1000);
        // insert returns the stored row including its generated id, which is turned into a String
        // because Intent extras carry it as one.
        newer = String.valueOf(server.store().insert("courses", "title", "劳动关系基础", "image", "", "price", "0.00", "teacher_name", "赵老师",
                "views", 10, "sales", "30", "level_id", LEVEL, "category_id", 1, "is_online", 1, "type", 1, "createtime", now - 300).get("id"));
        server.store().insert("courses", "title", "员工关系实务", "image", "", "price", "59.00", "teacher_name", "赵老师",
                "views", 20, "sales", "5", "level_id", LEVEL, "category_id", 2, "is_online", 1, "type", 1, "createtime", now - 600);
        // Logging in after the inserts means the courses already exist when the screens first
        // load.
        login(DEMO_PHONE, DEMO_PASSWORD);
    }

    @After
    public void removeCourses() {
        server.store().rows("courses").removeIf(c -> Integer.valueOf(LEVEL).equals(c.get("level_id")));
    }

    @Test
    public void listsFiltersAndSortsCourses() throws Exception {
        ClassVideoActivity videos = Robolectric.buildActivity(ClassVideoActivity.class,
                new Intent().putExtra("level_id", String.valueOf(LEVEL)).putExtra("type", "1")).setup().get();
        final RecyclerView list = videos.findViewById(R.id.mRecyclerView);
        // Both courses must arrive before their order or labels are checked.
        await(() -> list.getAdapter().getItemCount() == 2);
        // By default the newer course (300 s old) comes before the older one.
        assertEquals(Arrays.asList("劳动关系基础", "员工关系实务"), texts(list, R.id.mTitleLabel));
        // A price of 0.00 is shown as 免费, and a paid price with a ¥ prefix.
        assertEquals(Arrays.asList("免费", "¥59.00"), texts(list, R.id.mStateLabel));

        // buyers: the first tap puts the fewest first, the second the most
        click(videos.findViewById(R.id.mRandView).findViewById(R.id.mBaseAction));
        // Sales are the strings "30" and "5"; ascending puts 员工关系实务 (5) first, and the second tap
        // reverses it.
        await(() -> texts(list, R.id.mTitleLabel).get(0).equals("员工关系实务"));
        click(videos.findViewById(R.id.mRandView).findViewById(R.id.mBaseAction));
        await(() -> texts(list, R.id.mTitleLabel).get(0).equals("劳动关系基础"));

        click(videos.findViewById(R.id.mCategoryAction));
        // Row 1 is 基础课程 (row 0 is 全部课程); only 劳动关系基础 has category_id 1.
        click(row(popupList(), 1).findViewById(R.id.mTypeLabel));
        await(() -> texts(list, R.id.mTitleLabel).equals(Arrays.asList("劳动关系基础")));
        assertEquals("基础课程", text(videos, R.id.mCategoryLabel));

        click(row(list, 0).findViewById(R.id.mBaseAction));
        Intent play = next(videos);
        assertEquals(PolyvPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player receives the tapped course's id as the course_id String extra.
        assertEquals(newer, play.getStringExtra("course_id"));
    }

    @Test
    public void eachSearchShowsOnlyItsOwnResults() throws Exception {
        VideoSearchActivity search = Robolectric.buildActivity(VideoSearchActivity.class,
                new Intent().putExtra("level_id", String.valueOf(LEVEL)).putExtra("type", "1")).setup().get();
        EditText key = search.findViewById(R.id.mKeyValue);
        final RecyclerView list = search.findViewById(R.id.mRecyclerView);
        click(search.findViewById(R.id.mSearchAction));
        assertEquals("请输入搜索关键字", latestToast());

        key.setText("劳动");
        click(search.findViewById(R.id.mSearchAction));
        // Each search must replace the list, so the second keyword has to leave only its own
        // match.
        await(() -> texts(list, R.id.mTitleLabel).equals(Arrays.asList("劳动关系基础")));

        key.setText("员工");
        click(search.findViewById(R.id.mSearchAction));
        await(() -> texts(list, R.id.mTitleLabel).equals(Arrays.asList("员工关系实务")));
    }
}

package cn.jalderix.gaoxinjiaoyu.certificate;

import static cn.jalderix.gaoxinjiaoyu.certificate.Views.popupList;
import static cn.jalderix.gaoxinjiaoyu.certificate.Views.row;
import static cn.jalderix.gaoxinjiaoyu.certificate.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.ClassVideoActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.VideoSearchActivity;
import cn.jalderix.gaoxinjiaoyu.video.activity.PolyvPlayerActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The video courses of a level (ClassVideoActivity) and their keyword search (VideoSearchActivity). */
public class ClassVideoActivityTest extends ServerTest {

    @Before
    public void logIn() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
    }

    @Test
    public void listsFiltersAndSortsCourses() throws Exception {
        ClassVideoActivity videos = Robolectric.buildActivity(ClassVideoActivity.class,
                new Intent().putExtra("level_id", "1").putExtra("type", "1")).setup().get();
        final RecyclerView list = videos.findViewById(R.id.mRecyclerView);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("薪酬福利管理", "人力资源规划精讲"), texts(list, R.id.mTitleLabel));
        assertEquals(Arrays.asList("¥0.01", "免费"), texts(list, R.id.mStateLabel));

        // buyers, first tap: fewest first
        click(videos.findViewById(R.id.mRandView).findViewById(R.id.mBaseAction));
        await(() -> texts(list, R.id.mTitleLabel).get(0).equals("薪酬福利管理"));
        click(videos.findViewById(R.id.mRandView).findViewById(R.id.mBaseAction));
        await(() -> texts(list, R.id.mTitleLabel).get(0).equals("人力资源规划精讲"));

        click(videos.findViewById(R.id.mCategoryAction));
        click(row(popupList(), 2).findViewById(R.id.mTypeLabel));
        await(() -> texts(list, R.id.mTitleLabel).equals(Arrays.asList("薪酬福利管理")));

        click(row(list, 0).findViewById(R.id.mBaseAction));
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(PolyvPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("4", play.getStringExtra("course_id"));
    }

    @Test
    public void eachSearchShowsOnlyItsOwnResults() throws Exception {
        VideoSearchActivity search = Robolectric.buildActivity(VideoSearchActivity.class,
                new Intent().putExtra("level_id", "1").putExtra("type", "1")).setup().get();
        EditText key = search.findViewById(R.id.mKeyValue);
        final RecyclerView list = search.findViewById(R.id.mRecyclerView);
        click(search.findViewById(R.id.mSearchAction));
        assertEquals("请输入搜索关键字", latestToast());

        key.setText("规划");
        click(search.findViewById(R.id.mSearchAction));
        await(() -> texts(list, R.id.mTitleLabel).equals(Arrays.asList("人力资源规划精讲")));

        key.setText("薪酬");
        click(search.findViewById(R.id.mSearchAction));
        await(() -> texts(list, R.id.mTitleLabel).equals(Arrays.asList("薪酬福利管理")));
    }
}

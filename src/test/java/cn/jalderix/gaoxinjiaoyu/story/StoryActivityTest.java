/*
 * Checks the story home screen: its video list, the entry buttons and what a scanned code does.
 * Scanned codes arrive as a ScanEvent on the default EventBus, the path the scan screen's result
 * takes. A class plan id signs the user in only if they signed up for that plan, at most once. A
 * master code files an appointment and closes the screen.
 */
package cn.jalderix.gaoxinjiaoyu.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.MasterInfoActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.ScanActivity;
import cn.jalderix.gaoxinjiaoyu.activity.story.MasterAchieveActivity;
import cn.jalderix.gaoxinjiaoyu.activity.story.MasterArticleActivity;
import cn.jalderix.gaoxinjiaoyu.activity.story.MasterPlanActivity;
import cn.jalderix.gaoxinjiaoyu.activity.story.MasterStoryActivity;
import cn.jalderix.gaoxinjiaoyu.activity.story.StoryActivity;
import cn.jalderix.gaoxinjiaoyu.event.ScanEvent;
import cn.jalderix.gaoxinjiaoyu.video.activity.PolyvPlayerActivity;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StoryActivityTest extends StoryTestBase {

    @Test
    public void homeListsVideosAndOpensEachEntry() throws Exception {
        StoryActivity activity = start(StoryActivity.class);
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        // The home list shows five videos.
        await(() -> list.getChildCount() == 5);

        // Each entry button's view id is paired with the screen it must open; yzz and mMoreAction
        // both lead to the video list.
        Object[][] entries = {
                {R.id.flfw, MasterInfoActivity.class}, {R.id.yjwj, MasterArticleActivity.class},
                {R.id.kcpx, ScanActivity.class}, {R.id.yjkc, MasterPlanActivity.class},
                {R.id.flzx, MasterAchieveActivity.class}, {R.id.yzz, MasterStoryActivity.class},
                {R.id.mMoreAction, MasterStoryActivity.class}};
        for (Object[] entry : entries) {
            click(activity.findViewById((Integer) entry[0]));
            assertEquals(((Class<?>) entry[1]).getName(), next(activity).getComponent().getClassName());
        }

        // The first video opens the player with course_id "1" and type "master".
        click(list.getChildAt(0).findViewById(R.id.mBaseAction));
        Intent play = next(activity);
        assertEquals(PolyvPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("1", play.getStringExtra("course_id"));
        assertEquals("master", play.getStringExtra("type"));
    }

    @Test
    public void scannedClassCodeSignsInOnceADayOnlyWhenSignedUp() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        // Clears all sign-ins and any sign-up for plan 4, so the counts below do not depend on
        // test order.
        server.store().rows("story_signins").clear();
        server.store().rows("signups").removeIf(s -> "story_arrange".equals(s.get("kind")) && "4".equals(String.valueOf(s.get("item_id"))));
        StoryActivity activity = start(StoryActivity.class);
        await(() -> ((RecyclerView) activity.findViewById(R.id.mRecyclerView)).getChildCount() == 5);

        // the demo user signed up for class plan 1
        EventBus.getDefault().post(new ScanEvent("1"));
        awaitToast("签到成功");
        assertEquals(1, server.store().filter("story_signins", "user_id", 1, "arrange_id", 1).size());
        // Resetting the toasts makes the next 签到成功 come from the second scan.
        ShadowToast.reset();
        EventBus.getDefault().post(new ScanEvent("1"));
        awaitToast("签到成功");
        // A repeat scan still reports success but adds no second row.
        assertEquals(1, server.store().filter("story_signins", "user_id", 1, "arrange_id", 1).size());

        // Plan 4 has no sign-up after the cleanup, so the scan fails and the user's sign-in count
        // stays at one.
        EventBus.getDefault().post(new ScanEvent("4"));
        awaitToast("签到失败");
        assertEquals(1, server.store().filter("story_signins", "user_id", 1).size());
    }

    @Test
    public void scannedMasterCodeFilesAnAppointment() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        // Existing 总监 appointments are counted first because the scan adds one on top of them.
        int before = server.store().filter("appoints", "user_id", 1, "teacher", "总监").size();
        StoryActivity activity = start(StoryActivity.class);
        await(() -> ((RecyclerView) activity.findViewById(R.id.mRecyclerView)).getChildCount() == 5);

        // The code master2 files an appointment for the user with teacher 总监, remark 职业辅导, the
        // user's phone and is_signup 1, then finishes the home screen.
        EventBus.getDefault().post(new ScanEvent("master2"));
        await(activity::isFinishing);
        assertEquals("签到成功", latestToast());
        List<Map<String, Object>> rows = server.store().filter("appoints", "user_id", 1, "teacher", "总监");
        assertEquals(before + 1, rows.size());
        Map<String, Object> row = rows.get(rows.size() - 1);
        assertEquals("职业辅导", row.get("remark"));
        assertEquals(DEMO_PHONE, row.get("phone"));
        assertTrue(1 == (Integer) row.get("is_signup"));
    }
}

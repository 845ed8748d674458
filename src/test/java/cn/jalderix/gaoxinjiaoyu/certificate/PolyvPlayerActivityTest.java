/*
 * Exercises the course player opened from a course row with only a course_id. open waits until the
 * tab pager exists and its pages include the remark action. Tests then read the intro, chapter
 * list and remark pages through the pager. A chapter tap either loads a video or refuses with a
 * toast. Seeks on the shadow VideoView are expected to reach the server as course views, and
 * remarks are posted and come back into the list. close removes course_views and course_comments
 * rows for course 3003, so progress or remarks from one test cannot satisfy another's waits.
 */
package cn.jalderix.gaoxinjiaoyu.certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.VideoView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.HRPayActivity;
import cn.jalderix.gaoxinjiaoyu.video.activity.PolyvPlayerActivity;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

/** The course player: its four tabs, free and paid chapters, progress and remarks. */
public class PolyvPlayerActivityTest extends ServerTest {
    private ActivityController<PolyvPlayerActivity> controller;

    @Before
    public void logIn() throws Exception {
        loginNewUser(4); // the level (HR主管) of the free course 3003, not of the paid course 3
    }

    @After
    public void close() {
        if (controller != null) controller.destroy();
        server.store().rows("course_views").removeIf(v -> Integer.valueOf(3003).equals(v.get("course_id")));
        server.store().rows("course_comments").removeIf(c -> Integer.valueOf(3003).equals(c.get("course_id")));
    }

    /** Opens a course as a course row does (course_id, no type) and waits for its tabs. */
    private PolyvPlayerActivity open(String courseId) throws Exception {
        // No type extra is passed, matching how a course row starts the player.
        controller = Robolectric.buildActivity(PolyvPlayerActivity.class, new Intent().putExtra("course_id", courseId)).setup();
        final ViewPager pager = controller.get().findViewById(R.id.mViewPager);
        // Waiting for the remark action, not just the adapter, makes sure the pages are inflated
        // before any lookup through the pager.
        await(() -> pager.getAdapter() != null && pager.findViewById(R.id.mRemarkAction) != null);
        return controller.get();
    }

    @Test
    public void aFreeCourseShowsItsTabsAndPlaysTheChosenChapter() throws Exception {
        PolyvPlayerActivity player = open("3003");
        ViewPager pager = player.findViewById(R.id.mViewPager);
        // Of the four tabs, the remark tab is last, at index 3.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("评价", pager.getAdapter().getPageTitle(3));
        // The catalogue label counts chapters, here 2, so row 1 tapped below is the second
        // chapter.
        assertEquals("目录(2小节)", text(player, R.id.mCategoryLabel));
        assertEquals("刘老师", text(player, R.id.mNameLabel));
        // A free course shows 免费 where a paid one shows its price, e.g. ¥129.00 for course 3.
        assertEquals("免费", text(pager, R.id.mStateLabel));

        // the intro page hands the first chapter over without starting it
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.mVideoView));
        assertTrue(video.getVideoURIString().endsWith("uploads/video/3003_1.mp4"));
        assertFalse(((VideoView) player.findViewById(R.id.mVideoView)).isPlaying());

        // Tapping chapter row 1 swaps the source to 3003_2.mp4 and, unlike the intro hand-over,
        // starts playback.
        click(row((RecyclerView) pager.findViewById(R.id.mRecyclerView), 1));
        assertTrue(video.getVideoURIString().endsWith("uploads/video/3003_2.mp4"));
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // while it plays, the progress reaches the server
        video.setDuration(100000);
        ((VideoView) player.findViewById(R.id.mVideoView)).seekTo(40000);
        // The store is polled until a course_views row for 3003 holds 40 in both schedule and
        // duration, the values expected from a seek to 40000 of a 100000 duration.
        await(() -> {
            Map<String, Object> view = server.store().first("course_views", "course_id", 3003);
            return view != null && Integer.valueOf(40).equals(view.get("schedule")) && Integer.valueOf(40).equals(view.get("duration"));
        });
    }

    @Test
    public void aPaidCourseRefusesChaptersUntilBought() throws Exception {
        PolyvPlayerActivity player = open("3");
        ViewPager pager = player.findViewById(R.id.mViewPager);
        assertEquals("¥129.00", text(pager, R.id.mStateLabel));
        click(row((RecyclerView) pager.findViewById(R.id.mRecyclerView), 0));
        assertEquals("该课程需要购买后才能观看！", latestToast());
        // The refused tap must not set any video source.
        assertEquals(null, shadowOf((VideoView) player.findViewById(R.id.mVideoView)).getVideoURIString());

        click(pager.findViewById(R.id.mBuyAction));
        Intent buy = next(player);
        assertEquals(HRPayActivity.class.getName(), buy.getComponent().getClassName());
        // The buy action passes the course as the video_entity parcelable, the same extra
        // HRPayActivityTest builds by hand.
        assertNotNull(buy.getParcelableExtra("video_entity"));
    }

    @Test
    public void aRemarkIsAddedToTheList() throws Exception {
        PolyvPlayerActivity player = open("3003");
        ViewPager pager = player.findViewById(R.id.mViewPager);
        click(pager.findViewById(R.id.mRemarkAction));
        // The remark form is the latest dialog shown; its text is sent only when OK is tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.mRemarkValue)).setText("讲得很透彻");
        click(dialog.findViewById(R.id.mOkAction));

        // The stored comment is awaited before the list, so both the server write and the list
        // update are checked.
        await(() -> server.store().first("course_comments", "content", "讲得很透彻") != null);
        // The remark list is taken from the pager's last child page.
        RecyclerView remarks = (RecyclerView) pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.mRecyclerView);
        await(() -> texts(remarks, R.id.mRemarkLabel).contains("讲得很透彻"));
        List<String> users = texts(remarks, R.id.mUserLabel);
        // The user label in the same row as the new remark must read 我的评价, marking it as the
        // signed-in user's own remark.
        assertEquals("我的评价", users.get(texts(remarks, R.id.mRemarkLabel).indexOf("讲得很透彻")));
    }

    @Test
    public void leavingBeforeTheServicePhoneArrivesCallsNothing() throws Exception {
        PolyvPlayerActivity player = open("3003");
        // Granting CALL_PHONE rules out a missing permission as the reason no call is started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // the stand-in answers nothing while its store is held
        synchronized (server.store()) {
            click(((ViewPager) player.findViewById(R.id.mViewPager)).findViewById(R.id.mServiceAction));
            // The screen is destroyed before the phone number reply can arrive, and the field is
            // nulled so close does not destroy it a second time.
            controller.destroy();
            controller = null;
        }
        long end = System.currentTimeMillis() + 500;
        // The wait spans 500 ms of wall time, giving the late reply a chance to start a call.
        await(() -> System.currentTimeMillis() > end);
        // Nothing may have been started once the screen was gone.
        assertNull(shadowOf(player).getNextStartedActivity());
    }
}

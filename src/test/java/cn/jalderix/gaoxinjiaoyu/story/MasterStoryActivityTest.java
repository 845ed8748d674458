/*
 * Covers the director video list, its category filter, the player and the buying of a paid video.
 * play starts the player and waits for its tabs, and videoUri reads the URI the player's VideoView
 * was given. Free and paid videos are told apart by whether that URI is set. The paid test uses
 * the same pay screen and balance steps as the e-book purchase. It then opens the player again to
 * see the video unlocked.
 */
package cn.jalderix.gaoxinjiaoyu.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.HRPayActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.VideoSearchActivity;
import cn.jalderix.gaoxinjiaoyu.activity.story.MasterStoryActivity;
import cn.jalderix.gaoxinjiaoyu.event.ElectricEvent;
import cn.jalderix.gaoxinjiaoyu.model.ClassCategoryEntity;
import cn.jalderix.gaoxinjiaoyu.video.activity.PolyvPlayerActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowDialog;
import org.junit.Test;

public class MasterStoryActivityTest extends StoryTestBase {

    @Test
    public void videosFilterByCategoryAndPlayAsMaster() throws Exception {
        MasterStoryActivity activity = start(MasterStoryActivity.class);
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        // With no category chosen, six videos are listed.
        await(() -> list.getAdapter().getItemCount() == 6);

        click(text(popup(activity.findViewById(R.id.mCategoryAction)), "领导力"));
        await(() -> list.getAdapter().getItemCount() == 2);
        await(() -> list.getChildCount() == 2);
        assertEquals("团队领导力十讲", ((TextView) list.getChildAt(0).findViewById(R.id.mTitleLabel)).getText().toString());

        // The first 领导力 video opens the player with course_id "5" and type "master".
        click(list.getChildAt(0).findViewById(R.id.mBaseAction));
        Intent play = next(activity);
        assertEquals(PolyvPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("5", play.getStringExtra("course_id"));
        assertEquals("master", play.getStringExtra("type"));

        // The right-hand action opens the video search, also with type "master".
        click(activity.findViewById(R.id.mRightAction));
        Intent search = next(activity);
        assertEquals(VideoSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("master", search.getStringExtra("type"));
    }

    @Test
    public void aClosedScreenNoLongerTakesCategoryPicks() throws Exception {
        MasterStoryActivity activity = start(MasterStoryActivity.class);
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        await(() -> list.getAdapter().getItemCount() == 6);
        TextView label = activity.findViewById(R.id.mCategoryLabel);
        String shown = label.getText().toString();
        // The screen is finished and destroyed before the event is posted.
        activity.finish();
        destroy(activity);

        // The category event posted on the default bus must leave the destroyed screen's label
        // unchanged.
        EventBus.getDefault().post(new ElectricEvent(new ClassCategoryEntity("2", "管理经典")));
        assertEquals(shown, label.getText().toString());
    }
    /** Opens the player with the intent a story row gives and waits for its tabs. */
    private PolyvPlayerActivity play(Intent intent) throws Exception {
        PolyvPlayerActivity player = start(PolyvPlayerActivity.class, intent);
        ViewPager pager = player.findViewById(R.id.mViewPager);
        // Both the adapter and a tab holding the remark button must exist before callers click
        // inside the pager.
        await(() -> pager.getAdapter() != null && pager.findViewById(R.id.mRemarkAction) != null);
        return player;
    }

    private static String videoUri(PolyvPlayerActivity player) {
        // Reads the URI set on the VideoView through its shadow; the paid test below expects null
        // before buying.
        return shadowOf((VideoView) player.findViewById(R.id.mVideoView)).getVideoURIString();
    }

    @Test
    public void aFreeStoryPlaysInTheCoursePlayerAndTakesARemark() throws Exception {
        loginNewUser(1);
        MasterStoryActivity activity = start(MasterStoryActivity.class);
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        await(() -> list.getAdapter().getItemCount() == 6 && list.getChildCount() >= 2);
        // newest first: story 1, then the free story 2
        click(list.getChildAt(1).findViewById(R.id.mBaseAction));
        PolyvPlayerActivity player = play(next(activity));
        // The course title is searched for anywhere in the player's window.
        assertNotNull(text(player.getWindow().getDecorView(), "从员工到管理者"));
        // A free story gets its video URI without any purchase.
        assertTrue(videoUri(player).endsWith("uploads/story/2_1.mp4"));

        ViewPager pager = player.findViewById(R.id.mViewPager);
        // the remark tab allows a remark once it has read the user's certificates
        await(() -> {
            click(pager.findViewById(R.id.mRemarkAction));
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() && shown.findViewById(R.id.mRemarkValue) != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.mRemarkValue)).setText("院长讲得真好");
        click(dialog.findViewById(R.id.mOkAction));
        // The stored comment is linked to story 2 and then listed in the pager.
        await(() -> server.store().first("story_comments", "content", "院长讲得真好") != null);
        assertEquals(2, server.store().first("story_comments", "content", "院长讲得真好").get("story_id"));
        await(() -> text(pager, "院长讲得真好") != null);
    }

    @Test
    public void aPaidStoryIsBoughtFromThePlayerThenPlays() throws Exception {
        Map<String, Object> user = loginNewUser(0);
        // Builds the same extras a row gives for course 5, and reuses them after the purchase.
        Intent row = new Intent().putExtra("course_id", "5").putExtra("type", "master");
        PolyvPlayerActivity player = play(row);
        // Before buying, the paid story has no video URI.
        assertNull(videoUri(player));

        ViewPager pager = player.findViewById(R.id.mViewPager);
        // The buy button in the player starts the pay screen with type "master", which files an
        // order of kind story.
        click(pager.findViewById(R.id.mBuyAction));
        Intent buy = next(player);
        assertEquals("master", buy.getStringExtra("type"));
        HRPayActivity pay = start(HRPayActivity.class, buy);
        await(() -> !server.store().filter("orders", "user_id", user.get("id"), "kind", "story").isEmpty());
        settle();
        click(pay.findViewById(R.id.mBalanceAction));
        // With the new user's starting balance, this payment fails and the screen stays open.
        click(pay.findViewById(R.id.mPayAction));
        awaitLoaded();
        assertFalse(pay.isFinishing());

        // A balance of 99.00 makes the retry succeed with 余额支付成功.
        user.put("money", "99.00");
        click(pay.findViewById(R.id.mPayAction));
        await(pay::isFinishing);
        assertEquals("余额支付成功", latestToast());
        // Reopening the player with the same intent now sets the course's video URI.
        assertTrue(videoUri(play(row)).endsWith("uploads/story/5_1.mp4"));
    }
}

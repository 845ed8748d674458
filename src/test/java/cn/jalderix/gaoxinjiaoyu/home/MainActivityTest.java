/*
 * Starts the app from the launcher with startFromLauncher and checks the home screen: its home,
 * message and discover tabs, the slide-out menu, the unread-message badge, and leaving by pressing
 * back twice. Tap checks go through assertOpens, which clicks a view on MainActivity and compares
 * the class of the intent it started. Several tests first wait for asynchronous loads (lists,
 * grids, banner pages) because clicking rows or reading counts before the data arrives would fail.
 * The badge test edits a row of the articles table in place and restores it in finally, so the
 * changed createtime does not stay in the store after the test, pass or fail.
 */
package cn.jalderix.gaoxinjiaoyu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.ClassPlanActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.ClassPlanedActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.ClassVideoActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.HRCertificateActivity;
import cn.jalderix.gaoxinjiaoyu.activity.found.ProblemSolvingActivity;
import cn.jalderix.gaoxinjiaoyu.activity.found.TheRecentCourseActivity;
import cn.jalderix.gaoxinjiaoyu.activity.infodownload.Act_DataDownload;
import cn.jalderix.gaoxinjiaoyu.activity.infodownload.Act_Download_details;
import cn.jalderix.gaoxinjiaoyu.activity.jobwanted.JobWantedListActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.message.MessageDetailActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.paper.MainActivity;
import cn.jalderix.gaoxinjiaoyu.activity.paper.PaperActivity;
import cn.jalderix.gaoxinjiaoyu.activity.professional.ProfessionalActivity;
import cn.jalderix.gaoxinjiaoyu.activity.recruit.RecruitListActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.schoolmate.SchoolmateActivity;
import cn.jalderix.gaoxinjiaoyu.activity.store.StoreActivity;
import cn.jalderix.gaoxinjiaoyu.activity.story.StoryActivity;
import cn.jalderix.gaoxinjiaoyu.activity.thelaw.TheLawActivity;
import cn.jalderix.gaoxinjiaoyu.activity.training.TrainingActivity_;
import cn.jalderix.gaoxinjiaoyu.video.activity.PolyvPlayerActivity;

import cn.jalderix.gaoxinjiaoyu.fragment.MessageFragment;

import android.support.v4.view.ViewPager;

import com.youth.banner.Banner;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The home screen and its tabs, reached from the launcher. */
public class MainActivityTest extends ServerTest {

    /**
     * Only the target class name is compared; extras are checked separately where they matter.
     */
    private static void assertOpens(MainActivity main, int id, Class<?> screen) {
        click(main.findViewById(id));
        assertEquals(screen.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void theHomeTabShowsItsContentAndEachTileOpensItsScreen() throws Exception {
        final MainActivity main = startFromLauncher();
        final ListView materials = main.findViewById(R.id.lv_recruit_list);
        // Waits for the group container to get children and for all three adapters to fill, since
        // the rows clicked at the end of the test come from these lists.
        await(() -> ((android.view.ViewGroup) main.findViewById(R.id.group)).getChildCount() > 0
                && materials.getCount() > 0
                && ((android.widget.GridView) main.findViewById(R.id.clas_list)).getCount() > 0
                && ((android.widget.GridView) main.findViewById(R.id.video_list)).getCount() > 0);

        // tiles and screens are parallel arrays, tiles[i] opening screens[i]; both infodownload
        // and rl_jy lead to Act_DataDownload. Adding a tile means adding its screen at the same
        // index.
        int[] tiles = {R.id.zkt, R.id.infodownload, R.id.rl_jy, R.id.trainning, R.id.zycp, R.id.flyz, R.id.yjjt,
                R.id.tv_jobrecruit, R.id.tv_jobwanted, R.id.mStoreAction};
        Class<?>[] screens = {PaperActivity.class, Act_DataDownload.class, Act_DataDownload.class, TrainingActivity_.class,
                ProfessionalActivity.class, TheLawActivity.class, StoryActivity.class, RecruitListActivity_.class,
                JobWantedListActivity_.class, StoreActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            assertOpens(main, tiles[i], screens[i]);
        }
        // All three track buttons open HRCertificateActivity; they differ only in extras, checked
        // below for the MBA one.
        int[] tracks = {R.id.mHRCertificateAction, R.id.mHRProgressAction, R.id.mMBAProgressAction};
        for (int i = 0; i < tracks.length; i++) {
            assertOpens(main, tracks[i], HRCertificateActivity.class);
        }
        // Clicked again because assertOpens ignores extras; the MBA track passes type as the
        // string "3", not an int.
        click(main.findViewById(R.id.mMBAProgressAction));
        assertEquals("3", next(main).getStringExtra("type"));
        click(main.findViewById(R.id.more_class));
        Intent classes = next(main);
        assertEquals(ClassPlanActivity.class.getName(), classes.getComponent().getClassName());
        // level_id is also a string extra, "7".
        assertEquals("7", classes.getStringExtra("level_id"));
        assertOpens(main, R.id.more_video, ClassVideoActivity.class);

        ((android.widget.GridView) main.findViewById(R.id.clas_list)).getAdapter().getView(0, null, null).performClick();
        Intent plan = next(main);
        assertEquals(ClassPlanedActivity.class.getName(), plan.getComponent().getClassName());
        ((android.widget.GridView) main.findViewById(R.id.video_list)).getAdapter().getView(0, null, null).performClick();
        assertEquals(PolyvPlayerActivity.class.getName(), next(main).getComponent().getClassName());
        materials.getAdapter().getView(0, null, materials).performClick();
        Intent material = next(main);
        assertEquals(Act_Download_details.class.getName(), material.getComponent().getClassName());
        // The details screen receives the material id as a non-empty string extra.
        assertTrue(material.getStringExtra("id").length() > 0);
    }

    @Test
    public void theTitlesLeftButtonOpensTheMenuWithTheUsersPhone() throws Exception {
        MainActivity main = startFromLauncher();
        // The phone label sits in the menu: it already holds DEMO_PHONE but is hidden until the
        // menu opens.
        View phone = main.findViewById(R.id.userid);
        assertEquals(DEMO_PHONE, ((TextView) phone).getText().toString());
        assertFalse(phone.isShown());
        click(main.findViewById(R.id.titleLeft));
        // Advances the main looper by 500 ms so work posted when the menu opens has run before
        // isShown is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(phone.isShown());
        // A second click on the same button closes the menu again.
        click(main.findViewById(R.id.titleLeft));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(phone.isShown());
    }

    @Test
    public void theBadgeShowsWhenTheNewestMessageIsFromToday() throws Exception {
        // Article 1 is treated as the newest message; setting its createtime to now in seconds
        // (currentTimeMillis / 1000, cast to int) makes it dated today.
        Map<String, Object> newest = server.store().find("articles", 1);
        Object createtime = newest.get("createtime");
        newest.put("createtime", (int) (System.currentTimeMillis() / 1000));
        try {
            final MainActivity main = startFromLauncher();
            await(() -> main.findViewById(R.id.tv_msg_num).getVisibility() == View.VISIBLE);
        } finally {
            // Puts the original value back whether or not the wait succeeded.
            newest.put("createtime", createtime);
        }
    }

    @Test
    public void theMessageTabPagesItsListAndOpensAMessage() throws Exception {
        final MainActivity main = startFromLauncher();
        click(main.findViewById(R.id.r2));
        final ListView list = main.findViewById(R.id.lv_list);
        // The message tab's first page holds exactly ten rows.
        await(() -> list.getCount() == 10);
        // The fragment is taken from the framework FragmentManager under R.id.fragment so
        // onLoadMore can be called directly with its refreshLayout instead of a gesture.
        MessageFragment messages = (MessageFragment) main.getFragmentManager().findFragmentById(R.id.fragment);
        messages.onLoadMore(messages.refreshLayout);
        await(() -> list.getCount() > 10);
        // The list is scrolled to the end before one pull from 400 to 50, then to the top before a
        // pull from 50 to 400; the final wait for exactly ten rows shows the list was reloaded
        // back to a single first page.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        pull(messages.refreshLayout, 400, 50);
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        pull(messages.refreshLayout, 50, 400);
        await(() -> list.getCount() == 10);

        list.getAdapter().getView(0, null, list).performClick();
        Intent detail = next(main);
        assertEquals(MessageDetailActivity_.class.getName(), detail.getComponent().getClassName());
        // The detail intent is replayed into a new activity, whose title must equal the stored
        // article with the intent's int id once the content has loaded.
        final MessageDetailActivity_ screen = Robolectric.buildActivity(MessageDetailActivity_.class, detail).setup().get();
        await(() -> ((TextView) screen.findViewById(R.id.tv_content)).length() > 0);
        assertEquals(server.store().find("articles", detail.getIntExtra("id", 0)).get("title"),
                ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theDiscoverTabShowsItsBannerAndOpensItsEntries() throws Exception {
        final MainActivity main = startFromLauncher();
        click(main.findViewById(R.id.r3));
        await(() -> {
            // The banner's first child is its ViewPager; the wait ends once that pager has an
            // adapter with at least one page, that is, once the banner data has arrived.
            ViewPager pages = (ViewPager) ((Banner) main.findViewById(R.id.mBannerView)).getChildAt(0);
            return pages.getAdapter() != null && pages.getAdapter().getCount() > 0;
        });
        assertOpens(main, R.id.rl_jqkc, TheRecentCourseActivity.class);
        assertOpens(main, R.id.rl_wtjd, ProblemSolvingActivity.class);
        assertOpens(main, R.id.rl_xyq, SchoolmateActivity.class);
    }

    @Test
    public void backTwiceLeavesTheApp() throws Exception {
        MainActivity main = startFromLauncher();
        // The first back press only shows the toast; the check accepts no started intent or one
        // that is not ACTION_MAIN, so the app must not have gone home yet.
        main.onBackPressed();
        assertEquals("再次点击退出程序", latestToast());
        assertTrue(next(main) == null || !Intent.ACTION_MAIN.equals(next(main).getAction()));
        main.onBackPressed();
        // The second press starts the home launcher intent: ACTION_MAIN with CATEGORY_HOME.
        Intent home = next(main);
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // On leaving, the first tab r1 is left checked.
        assertTrue(((RadioButton) main.findViewById(R.id.r1)).isChecked());
    }
}

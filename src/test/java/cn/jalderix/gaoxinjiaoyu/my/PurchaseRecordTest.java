/*
 * Tests the purchase-record screens against paid orders seeded straight into the test server's
 * store. Each case logs in a fresh user and inserts orders of several kinds with order(). It then
 * checks that each list shows its order's title and that tapping a row starts the screen for the
 * bought item with the right extras. The first case also switches the records screen from papers
 * to ebooks and follows its links to the video, story and book lists.
 */
package cn.jalderix.gaoxinjiaoyu.my;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.my.PurchaseRecordListActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.my.PurchaseStoryListActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.my.PurchaseStorybookActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.my.PurchaseVideoListActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.story.AchieveDetailActivity;
import cn.jalderix.gaoxinjiaoyu.video.activity.PolyvPlayerActivity;

import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Purchase records of each kind: paid orders the server stored for the user. */
public class PurchaseRecordTest extends RecordTest {

    /**
     * Seeds one paid order (status 1) for the user. order_sn is "T", the user id and the kind
     * joined, so it is unique only while a user has one order of each kind.
     */
    private static void order(int user, String kind, int itemId, String title) {
        server.store().insert("orders", "user_id", user, "kind", kind, "item_id", itemId, "order_sn", "T" + user + kind,
                "title", title, "total_price", "20.00", "status", 1, "pay_type", 0, "createtime", now());
    }

    /** Opens the list screen, taps its first row and returns what that started. */
    private static Intent tapFirst(Class<? extends Activity> screen, int listId, String title) throws Exception {
        // The list's context is the built activity, which is how the intent it starts is read back
        // at the end.
        ListView list = Robolectric.buildActivity(screen).setup().get().findViewById(listId);
        // Checks the first text of the first row before tapping it, so a tap on the wrong row
        // fails here.
        assertEquals(title, texts(row(list, 0)).get(0));
        click(row(list, 0));
        return next((Activity) list.getContext());
    }

    @Test
    public void paperAndEbookOrdersOnTheRecordsScreenWhichOpensTheOtherKinds() throws Exception {
        int user = (int) loginNewUser(0).get("id");
        order(user, "paper", 3, "二级模拟卷");
        order(user, "ebook", 2, "招聘面试电子书");
        Activity activity = Robolectric.buildActivity(PurchaseRecordListActivity_.class).setup().get();
        final ListView list = activity.findViewById(R.id.lv_record_list);
        // The paper tab shows first, and its row starts with the title and then the price.
        assertEquals(Arrays.asList("二级模拟卷", "¥20.00"), texts(row(list, 0)).subList(0, 2));
        click(activity.findViewById(R.id.rb_ebook));
        // row() would not wait here, because the adapter already holds the paper row; the test
        // polls until the rebuilt first row shows the ebook title.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(list.getAdapter().getView(0, null, list)).contains("招聘面试电子书");
            }
        });
        // entries and screens pair by index, so both arrays must keep the same length and order.
        int[] entries = {R.id.tv_video_order, R.id.tv_story_order, R.id.tv_book_order};
        Class<?>[] screens = {PurchaseVideoListActivity_.class, PurchaseStoryListActivity_.class, PurchaseStorybookActivity_.class};
        for (int i = 0; i < entries.length; i++) {
            click(activity.findViewById(entries[i]));
            assertEquals(screens[i].getName(), next(activity).getComponent().getClassName());
        }
    }

    /**
     * Course, story and book orders each open their bought item. Item ids come back as string
     * extras, so item 4 is checked as "4".
     */
    @Test
    public void videoStoryAndBookOrdersOpenWhatWasBought() throws Exception {
        int user = (int) loginNewUser(0).get("id");
        order(user, "course", 4, "薪酬福利管理");
        order(user, "story", 5, "院长谈领导力");
        order(user, "book", 6, "组织设计手册");
        Intent video = tapFirst(PurchaseVideoListActivity_.class, R.id.lv_video_list, "薪酬福利管理");
        assertEquals(PolyvPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("4", video.getStringExtra("course_id"));
        // The story list reuses the video list's view id and adds the extra type "master".
        Intent story = tapFirst(PurchaseStoryListActivity_.class, R.id.lv_video_list, "院长谈领导力");
        assertEquals("5", story.getStringExtra("course_id"));
        assertEquals("master", story.getStringExtra("type"));
        Intent book = tapFirst(PurchaseStorybookActivity_.class, R.id.lv_book_list, "组织设计手册");
        assertEquals(AchieveDetailActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("6", book.getStringExtra("achieve_id"));
    }
}

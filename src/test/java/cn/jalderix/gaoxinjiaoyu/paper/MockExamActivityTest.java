/*
 * Tests the mock and past paper lists of a level. list starts either screen with level and type
 * extras and waits for rows; row finds a paper's row by the start of its content text, and button
 * reads its right-hand button label. BuyActivityTest reuses all three helpers. The tests add
 * papers or remove the user directly in the server store to drive paging, a failed refresh and the
 * per-user button labels.
 */
package cn.jalderix.gaoxinjiaoyu.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.paper.MockExamActivity;
import cn.jalderix.gaoxinjiaoyu.activity.paper.PastExamActivity;
import cn.jalderix.gaoxinjiaoyu.activity.paper.QuestionActivity;

import android.app.Activity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Mock papers (MockExamActivity) and past papers (PastExamActivity) of one level. */
public class MockExamActivityTest extends PaperTest {

    static <T extends Activity> T list(Class<T> type, int level, int paperType) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("level", level).putExtra("type", paperType);
        final T a = start(type, intent);
        // Rows arrive from an asynchronous request, so the wait ends at the first non-empty list.
        await(() -> rows(a) > 0);
        return a;
    }

    static int rows(Activity a) {
        return ((ListView) a.findViewById(R.id.list)).getAdapter().getCount();
    }

    /** The row of the paper with this name. */
    static View row(Activity a, String name) {
        ListView list = a.findViewById(R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Matched by prefix because the content text carries more after the name, such as the
            // difficulty.
            if (((TextView) row.findViewById(R.id.content)).getText().toString().startsWith(name)) return row;
        }
        // Fails the test instead of returning null when no row matches.
        throw new AssertionError("no row " + name);
    }

    static String button(View row) {
        return ((TextView) row.findViewById(R.id.right)).getText().toString();
    }

    @Test
    public void mockPapersOfALevelComeAPageAtATime() throws Exception {
        loginNewUser(0);
        // Twenty added level-2 papers plus the level's own paper make 21: the first page shows 20
        // rows and loading more adds the last one.
        for (int i = 1; i <= 20; i++) {
            server.store().insert("papers", "name", "二级练习卷" + i, "level", 2, "type", 1, "difficulty", "中等",
                    "price", "9.90", "question_ids", Arrays.asList(13, 14), "createtime", 0);
        }
        final MockExamActivity a = list(MockExamActivity.class, 2, 1);
        assertEquals(20, rows(a));
        assertEquals("购买", button(row(a, "人力资源二级模拟卷（一）")));
        // Calls the load-more handler directly with the list's refresh layout, as a swipe up
        // would.
        a.onLoadMore(a.refresh);
        await(() -> rows(a) == 21);
        assertTrue(((TextView) row(a, "二级练习卷20").findViewById(R.id.content)).getText().toString().contains("难度:中等"));
    }

    /** Pulls the list down as a finger would, which starts a refresh. */
    static void pull(SmartRefreshLayout refresh) {
        long t = SystemClock.uptimeMillis();
        // Down at y 100, move to 400, then up: a 300-pixel drag spread over 100 ms, which starts a
        // refresh.
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 100, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 0, 400, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 0, 400, 0));
    }

    @Test
    public void aFailedRefreshCanBeRetried() throws Exception {
        Map<String, Object> user = loginNewUser(1);
        final MockExamActivity a = list(MockExamActivity.class, 1, 1);
        final int before = rows(a);
        // With the user row gone, the refresh request fails with the login toast; putting the row
        // back lets a second pull succeed.
        server.store().rows("users").remove(user);
        pull(a.refresh);
        awaitToast("请先登录");

        server.store().rows("users").add(user);
        // One new level-1 mock paper, so the retried refresh must show exactly one row more than
        // before.
        server.store().insert("papers", "name", "人力资源一级模拟卷（三）", "level", 1, "type", 1, "difficulty", "中等",
                "price", "29.90", "question_ids", Arrays.asList(7, 8), "createtime", 0);
        pull(a.refresh);
        await(() -> rows(a) == before + 1);
    }

    @Test
    public void authorisedUserOpensAPaper() throws Exception {
        loginNewUser(1);
        MockExamActivity a = list(MockExamActivity.class, 1, 1);
        View row = row(a, "人力资源一级模拟卷（二）");
        // A user holding level 1 can open the paper, and its id 5 and the level go into the
        // intent.
        assertEquals("未开始", button(row));
        click(row.findViewById(R.id.right));
        Intent intent = next(a);
        assertEquals(QuestionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("5", intent.getStringExtra("id"));
        assertEquals(1, intent.getIntExtra("level", 0));
    }

    @Test
    public void pastPapersShowTheAttemptState() throws Exception {
        // The demo account already has an attempt under way on this past paper, which its button
        // label shows; opening it passes type 2.
        login(DEMO_PHONE, DEMO_PASSWORD);
        PastExamActivity a = list(PastExamActivity.class, 3, 2);
        View row = row(a, "2023年人力资源三级真题");
        assertEquals("答题中", button(row));
        click(row.findViewById(R.id.right));
        Intent intent = next(a);
        assertEquals(QuestionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("id"));
        assertEquals(2, intent.getIntExtra("type", 0));
    }
}

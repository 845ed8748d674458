/*
 * Tests practice papers composed from a level's questions. combine makes one directly through
 * GxPaperRequest with an option string, and open starts the list for a level. The tests check the
 * listed rows, the state filter, composing a paper through NewUserExamActivity, and which options
 * a level the user lacks leaves open. Each test logs in a fresh user, so only the papers made in
 * that test appear.
 */
package cn.jalderix.gaoxinjiaoyu.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.paper.NewUserExamActivity;
import cn.jalderix.gaoxinjiaoyu.activity.paper.QuestionActivity;
import cn.jalderix.gaoxinjiaoyu.activity.paper.UserExamActivity;
import cn.jalderix.gaoxinjiaoyu.http.GxPaperRequest;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Practice papers: the list (UserExamActivity) and composing one (NewUserExamActivity). */
public class UserExamActivityTest extends PaperTest {

    private static UserExamActivity open(int level) {
        return start(UserExamActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserExamActivity.class).putExtra("level", level));
    }

    private static ListView list(Activity a) {
        return a.findViewById(R.id.list);
    }

    private static void combine(int level, String option) throws Exception {
        Reply reply = new Reply();
        // Each bar-separated pair is key:count; in 1:2|2:0|3:0 only key 1 asks for questions, 2 of
        // them, so the paper has two.
        GxPaperRequest.combine(level, option, reply, reply.failure);
        assertTrue(await(reply).msg, reply.ok);
    }

    @Test
    public void practicePapersAreListedAndOpened() throws Exception {
        loginNewUser(1);
        combine(1, "1:2|2:0|3:0");
        final UserExamActivity a = open(1);
        await(() -> list(a).getAdapter().getCount() == 1);
        View row = list(a).getAdapter().getView(0, null, list(a));
        assertEquals("自由练习（2题）", text(row, R.id.title));
        assertEquals("未开始", text(row, R.id.statu));
        // Nothing has been answered yet, so progress reads 0 of 2.
        assertEquals("完成：0/2", text(row, R.id.process));

        list(a).performItemClick(row, 0, 0);
        Intent intent = next(a);
        assertEquals(QuestionActivity.class.getName(), intent.getComponent().getClassName());
        // The is_combine flag makes QuestionActivity load the practice paper, whose two questions
        // fill the pager.
        assertEquals(1, intent.getIntExtra("is_combine", 0));
        QuestionActivity paper = start(QuestionActivity.class, intent);
        await(() -> QuestionActivityTest.pager(paper).getAdapter().getCount() == 2);
    }

    @Test
    public void filterShowsOnlyTheChosenState() throws Exception {
        loginNewUser(1);
        combine(1, "1:2|2:0|3:0");
        final UserExamActivity a = open(1);
        await(() -> list(a).getAdapter().getCount() == 1);
        // Tapping the title opens the state filter as a popup; choosing an option closes it and
        // reloads the list for that state.
        click(a.getTitleCenterBody());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RadioGroup group = popup.getContentView().findViewById(R.id.group);
        // Option r4 leaves the list empty, and r2 brings the one paper back.
        click(group.findViewById(R.id.r4));
        assertFalse(popup.isShowing());
        await(() -> list(a).getAdapter().getCount() == 0);
        // The group is still reachable after the popup closes, so the second option is clicked on
        // it directly.
        click(group.findViewById(R.id.r2));
        await(() -> list(a).getAdapter().getCount() == 1);
    }

    @Test
    public void composedPaperIsStoredAndListed() throws Exception {
        Map<String, Object> user = loginNewUser(1);
        final UserExamActivity a = open(1);
        click(a.getTitleRight());
        Intent toNew = next(a);
        assertEquals(NewUserExamActivity.class.getName(), toNew.getComponent().getClassName());
        final NewUserExamActivity compose = start(NewUserExamActivity.class, toNew);
        final android.widget.LinearLayout body = compose.findViewById(R.id.body);
        // Three option rows appear after loading; the second choice is picked in the first two
        // rows.
        await(() -> body.getChildCount() == 3);
        click(((RadioGroup) body.getChildAt(0).findViewById(R.id.group)).getChildAt(1));
        click(((RadioGroup) body.getChildAt(1).findViewById(R.id.group)).getChildAt(1));
        click(compose.findViewById(R.id.start));
        await(compose::isFinishing);
        assertEquals("组合成功", latestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(compose).getResultCode());
        // Those two choices give a stored combine of four questions.
        assertEquals(4, questionCount(rows("combines", "user_id", user.get("id")).get(0)));

        // Handing RESULT_OK back to the list makes it reload and show the new paper.
        shadowOf(a).receiveResult(toNew, Activity.RESULT_OK, null);
        await(() -> list(a).getAdapter().getCount() == 1);
        assertEquals("自由练习（4题）", text(list(a).getAdapter().getView(0, null, list(a)), R.id.title));
    }

    private static int questionCount(Map<String, Object> combine) {
        return ((java.util.List<?>) combine.get("question_ids")).size();
    }

    @Test
    public void withoutTheLevelOnlyTheSecondOptionIsOpen() throws Exception {
        loginNewUser(1);
        final NewUserExamActivity compose = start(NewUserExamActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewUserExamActivity.class).putExtra("level", 2));
        final android.widget.LinearLayout body = compose.findViewById(R.id.body);
        await(() -> body.getChildCount() == 3);
        RadioGroup row = body.getChildAt(0).findViewById(R.id.group);
        // For level 2, which this user lacks, only the middle option of the first row is enabled
        // while the first stays checked, so starting is refused with a toast and the screen stays
        // open.
        assertFalse(row.getChildAt(0).isEnabled());
        assertTrue(row.getChildAt(1).isEnabled());
        assertFalse(row.getChildAt(2).isEnabled());
        assertTrue(((RadioButton) row.getChildAt(0)).isChecked());
        click(compose.findViewById(R.id.start));
        awaitToast("请至少选择一道题");
        assertFalse(compose.isFinishing());
    }
}

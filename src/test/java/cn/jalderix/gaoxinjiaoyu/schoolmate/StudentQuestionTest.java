/*
 * Tests the question list, ask and answer screens of one level's circle, always as a new user
 * holding level 1. Counts from the store's `student_questions` and `student_answers` rows are
 * taken first. The screens are then driven and awaited until their adapters show one more row.
 * Each check compares the newest row with the text entered. Both tests also check that empty input
 * is refused with a toast and saves nothing.
 */
package cn.jalderix.gaoxinjiaoyu.schoolmate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.schoolmate.StudentQuestionAddActivity;
import cn.jalderix.gaoxinjiaoyu.activity.schoolmate.StudentQuestionDetailActivity;
import cn.jalderix.gaoxinjiaoyu.activity.schoolmate.StudentQuestionListActivity;
import cn.jalderix.gaoxinjiaoyu.model.AnswerListEntity;
import cn.jalderix.gaoxinjiaoyu.model.StudentQuestionEntity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A level's questions, asking one, reading one and answering it. */
public class StudentQuestionTest extends ServerTest {

    /**
     * Level 1's id and title as the list screen reads them from its intent.
     */
    private static Intent levelOne() {
        return new Intent().putExtra("id", 1).putExtra("title", "人力资源管理师一级");
    }

    @Test
    public void askAQuestionAndFindItInTheLevelsList() throws Exception {
        loginNewUser(1);
        // The controller is kept so the list can later go through its lifecycle and reload after a
        // question is asked.
        ActivityController<StudentQuestionListActivity> listScreen = Robolectric.buildActivity(StudentQuestionListActivity.class, levelOne()).setup();
        StudentQuestionListActivity list = listScreen.get();
        final ListView rows = list.findViewById(R.id.lv_wanted_list);
        final int before = server.store().filter("student_questions", "level_id", 1).size();
        await(() -> rows.getAdapter().getCount() == before);

        click(list.findViewById(R.id.ib_write));
        Intent ask = next(list);
        // The ask screen gets the level from the list as int extra `level_id`.
        assertEquals(1, ask.getIntExtra("level_id", 0));
        StudentQuestionAddActivity add = Robolectric.buildActivity(StudentQuestionAddActivity.class, ask).setup().get();
        ((EditText) add.findViewById(R.id.et_title)).setText("绩效面谈怎么开场？");
        click(add.findViewById(R.id.btn_commit));
        // A title without content is refused, and the store's count for level 1 stays the same.
        assertEquals("标题或内容不能为空", latestToast());
        assertEquals(before, server.store().filter("student_questions", "level_id", 1).size());

        ((EditText) add.findViewById(R.id.et_content)).setText("第一次做绩效面谈，想听听大家的做法。");
        click(add.findViewById(R.id.btn_commit));
        await(add::isFinishing);
        assertEquals("提问成功", latestToast());

        // The list only shows the new question after pause, stop and restart, which make it load
        // again.
        listScreen.pause().stop().restart();
        await(() -> rows.getAdapter().getCount() == before + 1);
        // The new question is at position 0, posted under the nickname "考生".
        StudentQuestionEntity first = (StudentQuestionEntity) rows.getAdapter().getItem(0);
        assertEquals("绩效面谈怎么开场？", first.title);
        assertEquals("考生", first.nickname);

        click(rows.getAdapter().getView(0, null, rows));
        Intent detail = next(list);
        assertEquals(StudentQuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.id, detail.getIntExtra("question_id", 0));
        // The detail's `title` extra is the level title with "圈" appended.
        assertEquals("人力资源管理师一级圈", detail.getStringExtra("title"));
    }

    @Test
    public void readAQuestionAndAnswerIt() throws Exception {
        Map<String, Object> user = loginNewUser(1);
        // Question 6001 is seeded under level 1, and its stored title, content and nickname are
        // what the detail must show.
        Map<String, Object> q = server.store().find("student_questions", 6001);
        final int answers = server.store().filter("student_answers", "question_id", 6001).size();
        Intent intent = new Intent().putExtra("question_id", 6001).putExtra("title", "人力资源管理师一级圈");
        StudentQuestionDetailActivity activity = Robolectric.buildActivity(StudentQuestionDetailActivity.class, intent).setup().get();
        final TextView count = activity.findViewById(R.id.tv_questions);
        final ListView rows = activity.findViewById(R.id.lv_wanted_list);
        // Both the answer-count label and the rows load later, so the test waits for the label to
        // be non-empty and the row count to match the store.
        await(() -> count.getText().length() > 0 && rows.getAdapter().getCount() == answers);
        assertEquals("共" + answers + "个回答", count.getText().toString());
        assertEquals(q.get("title"), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(q.get("content"), ((TextView) activity.findViewById(R.id.tv_detail)).getText().toString());
        assertEquals(q.get("nickname"), ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());

        click(activity.findViewById(R.id.ib_write));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("我的回答", ((TextView) dialog.findViewById(R.id.mTitleLabel)).getText().toString());
        click(dialog.findViewById(R.id.mOkAction));
        assertEquals("请输入心得", latestToast());
        // Confirming with an empty field shows a toast and keeps the dialog open for input.
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.mRemarkValue)).setText("先肯定成绩，再谈改进。");
        click(dialog.findViewById(R.id.mOkAction));
        assertFalse(dialog.isShowing());
        // Confirming with text closes the dialog at once; the answer list then reloads with one
        // more row.
        await(() -> rows.getAdapter().getCount() == answers + 1);
        assertEquals("回答成功", latestToast());
        assertEquals("先肯定成绩，再谈改进。", ((AnswerListEntity) rows.getAdapter().getItem(0)).content);
        // The stored answer, found by question and content, belongs to the user who was logged in.
        assertEquals(user.get("id"), server.store().filter("student_answers", "question_id", 6001, "content", "先肯定成绩，再谈改进。").get(0).get("user_id"));
    }
}

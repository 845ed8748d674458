/*
 * Checks the homework list of level 1 in track 1. open waits until a known task title appears.
 * Each row shows a status and an answered count for the signed-in user. Tapping a row does one of
 * three things: nothing, a refusal toast, or starting HRQuestionActivity with the task id.
 * clearAttempts removes every exam row of task 3001 before each test, so earlier attempts do not
 * change the counts.
 */
package cn.jalderix.gaoxinjiaoyu.certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.HRQuestionActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.TaskActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Homework tasks of a level with the user's progress (TaskActivity). */
public class TaskActivityTest extends ServerTest {

    @Before
    public void clearAttempts() {
        server.store().rows("exams").removeIf(e -> Integer.valueOf(3001).equals(e.get("task_id")));
    }

    private ActivityController<TaskActivity> open() throws Exception {
        ActivityController<TaskActivity> controller = Robolectric.buildActivity(TaskActivity.class,
                new Intent().putExtra("level_id", "1").putExtra("type", "1")).setup();
        final RecyclerView list = controller.get().findViewById(R.id.mRecyclerView);
        // Waiting on a title rather than a count keeps the test independent of the list's length;
        // rows are later found by title, not position.
        await(() -> texts(list, R.id.mTitleLabel).contains("人力资源一级规划章节练习"));
        return controller;
    }

    @Test
    public void tasksShowTheUsersProgressAndOpen() throws Exception {
        int user = (int) loginNewUser(1).get("id");
        ActivityController<TaskActivity> controller = open();
        final RecyclerView list = controller.get().findViewById(R.id.mRecyclerView);
        int task = texts(list, R.id.mTitleLabel).indexOf("人力资源一级规划章节练习");
        int closed = texts(list, R.id.mTitleLabel).indexOf("人力资源一级招聘章节练习");
        assertEquals("未开始", texts(list, R.id.mStatusLabel).get(task));
        // A new user has answered none of the task's 3 questions, shown as 0/3.
        assertEquals("已完成：0/3", texts(list, R.id.mShowLabel).get(task));
        assertEquals("未开放", texts(list, R.id.mStatusLabel).get(closed));

        // one answer in the current attempt: answering, 1 of 3
        Map<String, Object> exam = server.store().insert("exams", "user_id", user, "task_id", 3001, "finishtime", 0, "createtime", 0);
        // The answer is tied to the attempt through exam_id; the attempt's finishtime of 0 leaves
        // it unfinished.
        server.store().insert("answers", "user_id", user, "exam_id", exam.get("id"), "question_id", 1, "answer", "A", "status", 2);
        // Pause and resume make the list load again, now counting 1 answered of 3.
        controller.pause().resume();
        await(() -> texts(list, R.id.mShowLabel).get(task).equals("已完成：1/3"));
        assertEquals("答题中", texts(list, R.id.mStatusLabel).get(task));

        click(row(list, closed).findViewById(R.id.mBaseAction));
        // A closed task starts nothing when tapped.
        assertNull(next(controller.get()));
        click(row(list, task).findViewById(R.id.mBaseAction));
        Intent intent = next(controller.get());
        assertEquals(HRQuestionActivity.class.getName(), intent.getComponent().getClassName());
        // The task id travels as the string "3001" under the id extra.
        assertEquals("3001", intent.getStringExtra("id"));
    }

    @Test
    public void aUserWithoutTheLevelIsRefused() throws Exception {
        login("13900000001", "123456");
        ActivityController<TaskActivity> controller = open();
        RecyclerView list = controller.get().findViewById(R.id.mRecyclerView);
        // The row is found by title so the tap hits the open task, not the closed one.
        click(row(list, texts(list, R.id.mTitleLabel).indexOf("人力资源一级规划章节练习")).findViewById(R.id.mBaseAction));
        assertEquals("抱歉，您无权限访问", latestToast());
        assertNull(next(controller.get()));
    }
}

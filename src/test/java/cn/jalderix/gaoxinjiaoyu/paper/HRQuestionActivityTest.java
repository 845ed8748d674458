/*
 * Tests answering homework task 2001 in HRQuestionActivity. open logs in a fresh user, grants
 * level 1 when asked by inserting a user_levels row straight into the server store, then starts
 * the screen and waits for the task's three questions. Answers are checked in the store against
 * the exam row the task creates, found by user and task id. Whether the user holds the level
 * decides whether a submit button is offered.
 */
package cn.jalderix.gaoxinjiaoyu.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.HRQuestionActivity;
import cn.jalderix.gaoxinjiaoyu.activity.paper.AnswerCardActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Answering a homework task (HRQuestionActivity), started with the task id as TaskView does. */
public class HRQuestionActivityTest extends PaperTest {
    private Map<String, Object> user;

    /** Task 2001 (level 1): questions 7 (single choice, D), 8 and 9. */
    private HRQuestionActivity open(boolean holdsLevel) throws Exception {
        user = loginNewUser(0);
        // Inserted before the screen starts, so the level is already in place when the task loads.
        if (holdsLevel) server.store().insert("user_levels", "user_id", user.get("id"), "level_id", 1);
        return open(new Intent(RuntimeEnvironment.getApplication(), HRQuestionActivity.class).putExtra("id", "2001"));
    }

    private static HRQuestionActivity open(Intent intent) throws Exception {
        final HRQuestionActivity a = start(HRQuestionActivity.class, intent);
        // The screen is ready once the pager holds all three questions of the task.
        await(() -> QuestionActivityTest.pager(a).getAdapter().getCount() == 3);
        return a;
    }

    private List<Map<String, Object>> attempts() {
        return rows("exams", "user_id", user.get("id"), "task_id", 2001);
    }

    @Test
    public void answerIsStoredForTheTask() throws Exception {
        HRQuestionActivity task = open(true);
        View p = QuestionActivityTest.page(task, 0);
        click(((RadioGroup) p.findViewById(R.id.group)).getChildAt(3));
        QuestionActivityTest.submit(p);
        Map<String, Object> answer = rows("answers", "user_id", user.get("id"), "question_id", 7).get(0);
        assertEquals(attempts().get(0).get("id"), answer.get("exam_id"));
        // Option D is right for question 7, and status 2 is what the store keeps for that right
        // answer, as in the paper tests.
        assertEquals(2, answer.get("status"));
    }

    @Test
    public void withoutTheLevelNoSubmitIsOffered() throws Exception {
        HRQuestionActivity task = open(false);
        assertEquals(View.GONE, QuestionActivityTest.page(task, 0).findViewById(R.id.submitExam).getVisibility());
    }

    @Test
    public void answerCardThenRedo() throws Exception {
        HRQuestionActivity task = open(true);
        View p = QuestionActivityTest.page(task, 0);
        // Child 0 is option A, a wrong answer, so the card later counts no correct answers.
        click(((RadioGroup) p.findViewById(R.id.group)).getChildAt(0));
        QuestionActivityTest.submit(p);

        click(task.findViewById(R.id.titleRight));
        Intent toCard = next(task);
        assertEquals(AnswerCardActivity.class.getName(), toCard.getComponent().getClassName());
        // The from_hr flag marks the card as opened from a task.
        assertTrue(toCard.getBooleanExtra("from_hr", false));
        final AnswerCardActivity card = start(AnswerCardActivity.class, toCard);
        final GridView grid = card.findViewById(R.id.group);
        await(() -> grid.getAdapter().getCount() == 3);
        assertEquals("共3题，已答1题，未答2题，答对0题。", ((TextView) card.findViewById(R.id.examDesc)).getText().toString());

        click(card.findViewById(R.id.reset_answer));
        // Returning the redo result finishes the task screen and leaves a second exam row for the
        // task.
        shadowOf(task).receiveResult(toCard, shadowOf(card).getResultCode(), null);
        await(task::isFinishing);
        assertEquals(2, attempts().size());
        // The intent the task started on redo opens a fresh attempt, with the submit button back.
        HRQuestionActivity again = open(next(task));
        assertEquals(View.VISIBLE, QuestionActivityTest.page(again, 0).findViewById(R.id.submitExam).getVisibility());
    }
}

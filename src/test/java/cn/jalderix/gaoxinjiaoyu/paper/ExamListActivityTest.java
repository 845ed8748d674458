/*
 * Checks the wrong-question set and the notebook. attempt makes its data with direct
 * GxPaperRequest calls instead of the UI; each call gets a Reply as its callback and await blocks
 * until that Reply has answered. openResult then starts ExamListActivity with a list type, taps
 * its only row and starts ExamResultActivity from the intent that produced. Type 1 lists wrong
 * questions and type 2 noted ones, the same extras PaperActivity sends.
 */
package cn.jalderix.gaoxinjiaoyu.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.paper.ExamListActivity;
import cn.jalderix.gaoxinjiaoyu.activity.paper.ExamResultActivity;
import cn.jalderix.gaoxinjiaoyu.activity.paper.QuestionActivity;
import cn.jalderix.gaoxinjiaoyu.http.GxPaperRequest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The wrong-question set and the notebook (ExamListActivity) and their questions (ExamResultActivity). */
public class ExamListActivityTest extends PaperTest {

    /** A new user opens paper 4, answers question 7 right and 9 wrong, and notes question 8. */
    private static void attempt() throws Exception {
        loginNewUser(1);
        Reply detail = new Reply();
        // The paper detail is requested before any answer, the way a paper screen loads a paper
        // before it can be answered.
        GxPaperRequest.papeDetail("4", 0, 0, detail, detail.failure);
        assertTrue(await(detail).msg, detail.ok);
        // Question 7 answered D is right and question 9 answered A is wrong, so the wrong set
        // holds only question 9, the third of the paper.
        String[][] answers = {{"7", "D"}, {"9", "A"}};
        for (String[] a : answers) {
            Reply reply = new Reply();
            GxPaperRequest.answer("4", 0, a[0], a[1], reply, reply.failure);
            assertTrue(await(reply).msg, reply.ok);
        }
        Reply note = new Reply();
        // Only question 8 gets a note, so the notebook holds one question, the second of the
        // paper.
        GxPaperRequest.note("4", 0, "8", "战略性、系统性、匹配性", note, note.failure);
        assertTrue(await(note).msg, note.ok);
    }

    /** Opens the list of this type as PaperActivity does, taps its only row and opens the result screen. */
    private static ExamResultActivity openResult(int type) throws Exception {
        final ExamListActivity list = start(ExamListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExamListActivity.class).putExtra("type", type));
        final ListView rows = list.findViewById(R.id.list);
        // Exactly one row is expected because the fresh user has made a single attempt.
        await(() -> rows.getAdapter().getCount() == 1);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("人力资源一级模拟卷（一）", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.starttime)).getText().toString().startsWith("开始时间："));
        // Clicking position 0 fires the list's item listener, which starts the result screen.
        rows.performItemClick(row, 0, 0);
        Intent intent = next(list);
        assertEquals(ExamResultActivity.class.getName(), intent.getComponent().getClassName());
        final ExamResultActivity result = start(ExamResultActivity.class, intent);
        await(() -> grid(result).getAdapter().getCount() > 0);
        return result;
    }

    private static GridView grid(ExamResultActivity a) {
        return a.findViewById(R.id.grid);
    }

    @Test
    public void wrongQuestionsOfAnAttempt() throws Exception {
        attempt();
        ExamResultActivity result = openResult(1);
        assertEquals("错题本", result.getTitleCenter().getText().toString());
        assertEquals("该卷总题数：4题", text(result, R.id.examAllNum));
        assertEquals("错题数：1题", text(result, R.id.examNum));
        assertEquals(1, grid(result).getAdapter().getCount());

        GridView grid = grid(result);
        View cell = grid.getAdapter().getView(0, null, grid);
        // The cell shows the question's 1-based place in the paper, 3 for question 9, and tapping
        // it opens the paper at index 2.
        assertEquals("3", ((TextView) cell).getText().toString());
        grid.performItemClick(cell, 0, 0);
        Intent question = next(result);
        assertEquals(QuestionActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("4", question.getStringExtra("id"));
        assertEquals(2, question.getIntExtra("index", -1));

        // Redo from the result screen starts a new attempt flagged is_redo and closes this screen.
        click(result.findViewById(R.id.reset));
        assertEquals(1, next(result).getIntExtra("is_redo", 0));
        assertTrue(result.isFinishing());
    }

    @Test
    public void notedQuestionsOfAnAttempt() throws Exception {
        attempt();
        ExamResultActivity result = openResult(2);
        assertEquals("笔记本", result.getTitleCenter().getText().toString());
        assertEquals("笔记题数：1题", text(result, R.id.examNum));
        GridView grid = grid(result);
        // Question 8 is second in the paper, so its cell reads 2.
        assertEquals("2", ((TextView) grid.getAdapter().getView(0, null, grid)).getText().toString());
    }
}

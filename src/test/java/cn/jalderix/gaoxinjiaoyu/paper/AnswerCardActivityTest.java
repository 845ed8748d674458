/*
 * Drives the answer card of an attempt under Robolectric. openFromPaper logs in a fresh user,
 * answers the first question of paper 4 in QuestionActivity, follows the title-bar intent to the
 * card, and waits until the card's grid has cells. The fields paper, toCard and user are set there
 * and read by the tests afterwards, so openFromPaper must run first in each test. Where the paper
 * has to react to the card, a test hands the card's result code and intent back to the paper with
 * receiveResult.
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
import cn.jalderix.gaoxinjiaoyu.activity.paper.AnswerCardActivity;
import cn.jalderix.gaoxinjiaoyu.activity.paper.QuestionActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The answer card of an attempt: counts, jump to a question, redo, finish. */
public class AnswerCardActivityTest extends PaperTest {
    private QuestionActivity paper;
    private Intent toCard;
    private Map<String, Object> user;

    /** A new user answers question 1 of paper 4 right, then opens the card from the title bar. */
    private AnswerCardActivity openFromPaper() throws Exception {
        user = loginNewUser(1);
        paper = QuestionActivityTest.open("4");
        View p = QuestionActivityTest.page(paper, 0);
        // Child 3 is the fourth option, D, which is question 7's right answer, so the card later
        // counts one correct answer.
        click(((RadioGroup) p.findViewById(R.id.group)).getChildAt(3));
        QuestionActivityTest.submit(p);
        click(paper.findViewById(R.id.titleRight));
        // The intent is kept so that the card's results can later be returned to the paper against
        // it.
        toCard = next(paper);
        assertEquals(AnswerCardActivity.class.getName(), toCard.getComponent().getClassName());
        return loaded(start(AnswerCardActivity.class, toCard));
    }

    private static AnswerCardActivity loaded(final AnswerCardActivity card) throws Exception {
        // The grid fills after an asynchronous load, so callers must wait for it instead of
        // reading it straight after setup.
        await(() -> grid(card).getAdapter().getCount() > 0);
        return card;
    }

    private static GridView grid(AnswerCardActivity card) {
        return (GridView) card.findViewById(R.id.group);
    }

    private static void tap(AnswerCardActivity card, int position) {
        GridView grid = grid(card);
        // Builds a fresh cell for the position and clicks it, using the position as the id too,
        // which fires the grid's item-click listener without laying the grid out.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    @Test
    public void cardCountsTheAnswers() throws Exception {
        AnswerCardActivity card = openFromPaper();
        // Four questions, one answered, and that one right, from the answer given in
        // openFromPaper.
        assertEquals("共4题，已答1题，未答3题，答对1题。", ((TextView) card.findViewById(R.id.examDesc)).getText().toString());
        assertEquals(4, grid(card).getAdapter().getCount());
        // Cell labels are 1-based, so position 2 shows 3.
        assertEquals("3", ((TextView) grid(card).getAdapter().getView(2, null, grid(card))).getText().toString());
    }

    @Test
    public void tappingAQuestionJumpsToIt() throws Exception {
        AnswerCardActivity card = openFromPaper();
        tap(card, 2);
        // Result code 1 asks the paper to jump; returning it with the card's result intent moves
        // the paper's pager to the tapped index, 2.
        assertEquals(1, shadowOf(card).getResultCode());
        shadowOf(paper).receiveResult(toCard, 1, shadowOf(card).getResultIntent());
        assertEquals(2, QuestionActivityTest.pager(paper).getCurrentItem());
    }

    @Test
    public void redoStartsAFreshAttempt() throws Exception {
        AnswerCardActivity card = openFromPaper();
        click(card.findViewById(R.id.reset_answer));
        // The redo result finishes the paper, and the paper starts a new QuestionActivity flagged
        // is_redo.
        shadowOf(paper).receiveResult(toCard, shadowOf(card).getResultCode(), null);
        assertTrue(paper.isFinishing());
        Intent again = next(paper);
        assertEquals(1, again.getIntExtra("is_redo", 0));
        QuestionActivity redo = reopen(again);
        View first = QuestionActivityTest.page(redo, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.submitExam).getVisibility());
        // Redo adds a second exam row for the same user and paper, and the new attempt shows the
        // submit button again.
        assertEquals(2, rows("exams", "user_id", user.get("id"), "paper_id", 4).size());
    }

    private static QuestionActivity reopen(Intent intent) throws Exception {
        final QuestionActivity a = start(QuestionActivity.class, intent);
        // Waits for the pager's questions to load before callers look up its pages.
        await(() -> QuestionActivityTest.pager(a).getAdapter().getCount() > 0);
        return a;
    }

    @Test
    public void endLeavesThePaper() throws Exception {
        AnswerCardActivity card = openFromPaper();
        click(card.findViewById(R.id.end_answer));
        // Result code 3 ends the attempt, and the paper finishes once it receives it.
        assertEquals(3, shadowOf(card).getResultCode());
        shadowOf(paper).receiveResult(toCard, 3, null);
        assertTrue(paper.isFinishing());
    }

    @Test
    public void fromMyRecordsOpensTheTappedQuestion() throws Exception {
        openFromPaper();
        // The exam row made by the answer in openFromPaper; its id is what the records screen
        // passes to the card.
        Object exam = rows("exams", "user_id", user.get("id"), "paper_id", 4).get(0).get("id");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerCardActivity.class)
                .putExtra("exam_id", String.valueOf(exam)).putExtra("from_my", 1);
        // With from_my set, a tap starts QuestionActivity directly instead of returning a result.
        AnswerCardActivity card = loaded(start(AnswerCardActivity.class, intent));
        tap(card, 2);
        Intent question = next(card);
        assertEquals("4", question.getStringExtra("id"));
        assertEquals(2, question.getIntExtra("index", -1));
        QuestionActivity a = reopen(question);
        // The index extra makes the reopened paper show index 2, which may happen only after
        // loading, hence the wait.
        await(() -> QuestionActivityTest.pager(a).getCurrentItem() == 2);
    }
}

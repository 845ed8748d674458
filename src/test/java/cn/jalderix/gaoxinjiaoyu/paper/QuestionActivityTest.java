/*
 * Tests answering paper 4 in QuestionActivity and holds helpers other tests reuse. open starts the
 * paper with the extras the mock list sends, pager and page reach a question's fragment view, and
 * submit presses submit and waits for the answer block to appear. Each test logs in a fresh user
 * through openAsNewUser, acts on one page and reads the stored answers, notes or error reports
 * back from the server store by user and question id.
 */
package cn.jalderix.gaoxinjiaoyu.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.paper.QuestionActivity;
import cn.jalderix.gaoxinjiaoyu.fragment.QuestionFragment;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Answering a paper: QuestionActivity with one QuestionFragment per question. */
public class QuestionActivityTest extends PaperTest {
    private Map<String, Object> user;

    /**
     * Opens level-1 mock paper 4 as MockExamAdapter does. Its questions: 7 single choice with a
     * picture (D), 8 multiple choice (ABD), 9 single choice, 10 fill-in ("战略").
     */
    static QuestionActivity open(String paperId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class)
                .putExtra("level", 1).putExtra("type", 1).putExtra("status", 0).putExtra("id", paperId);
        final QuestionActivity a = start(QuestionActivity.class, intent);
        // The adapter is set only after the paper loads, so it is null-checked before its count is
        // read.
        await(() -> pager(a).getAdapter() != null && pager(a).getAdapter().getCount() > 0);
        return a;
    }

    static ViewPager pager(FragmentActivity a) {
        return (ViewPager) a.findViewById(R.id.pager);
    }

    /** Shows question i (0-based) and returns its page. */
    static View page(FragmentActivity a, int i) {
        // Switching without animation and then running the main looper lets the pager create the
        // page's fragment before it is looked up.
        pager(a).setCurrentItem(i, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Fragments are matched by their index argument, since the fragment manager also holds
            // the pager's other live pages.
            if (f instanceof QuestionFragment && f.getArguments().getInt("index") == i) return f.getView();
        }
        throw new AssertionError("no page " + i);
    }

    private QuestionActivity openAsNewUser() throws Exception {
        user = loginNewUser(1);
        return open("4");
    }

    private List<Map<String, Object>> answers(int questionId) {
        return rows("answers", "user_id", user.get("id"), "question_id", questionId);
    }

    static void submit(final View page) throws Exception {
        click(page.findViewById(R.id.submitExam));
        // The answer body shows only after the server has judged the answer, which marks the end
        // of submission.
        await(() -> page.findViewById(R.id.answerBody).getVisibility() == View.VISIBLE);
    }

    @Test
    public void singleChoiceIsJudgedAndLocked() throws Exception {
        View p = page(openAsNewUser(), 0);
        RadioGroup group = p.findViewById(R.id.group);
        click(group.getChildAt(3));
        submit(p);
        assertEquals("D", ((TextView) p.findViewById(R.id.answer)).getText().toString());
        assertFalse(group.getChildAt(0).isEnabled());
        assertEquals(View.GONE, p.findViewById(R.id.submitExam).getVisibility());
        assertEquals("D", answers(7).get(0).get("answer"));
        // The right answer D is stored with status 2; the page then shows the answer, disables the
        // options and hides submit.
        assertEquals(2, answers(7).get(0).get("status"));
    }

    @Test
    public void multipleChoiceSendsEveryCheckedSign() throws Exception {
        View p = page(openAsNewUser(), 1);
        RadioGroup group = p.findViewById(R.id.group);
        // A and B are both checked in one group and sent as AB, which is stored with status 3
        // against the right answer ABD.
        click(group.getChildAt(0));
        click(group.getChildAt(1));
        submit(p);
        assertEquals("AB", answers(8).get(0).get("answer"));
        assertEquals(3, answers(8).get(0).get("status"));
    }

    @Test
    public void freeTextAnswerIsSent() throws Exception {
        View p = page(openAsNewUser(), 3);
        EditText edit = p.findViewById(R.id.anser_edt);
        // The text matches the fill-in answer, so it is stored with status 2 and the field is
        // locked.
        edit.setText("战略");
        submit(p);
        assertFalse(edit.isEnabled());
        assertEquals(2, answers(10).get(0).get("status"));
    }

    @Test
    public void emptyAnswerIsNotSent() throws Exception {
        View p = page(openAsNewUser(), 0);
        // Submitting with nothing chosen only shows a toast, and no answer row is stored.
        click(p.findViewById(R.id.submitExam));
        assertEquals("请做出题目后再提交答案", latestToast());
        assertTrue(answers(7).isEmpty());
    }

    @Test
    public void noteIsAddedThenEdited() throws Exception {
        final View p = page(openAsNewUser(), 0);
        // An empty note is refused with a toast.
        click(p.findViewById(R.id.sub_desc));
        assertEquals("笔记不能传空", latestToast());

        ((EditText) p.findViewById(R.id.content)).setText("矩阵制：双重领导");
        click(p.findViewById(R.id.sub_desc));
        final TextView note = p.findViewById(R.id.text_content);
        await(() -> "矩阵制：双重领导".equals(note.getText().toString()));
        assertEquals(View.VISIBLE, p.findViewById(R.id.content_body).getVisibility());

        // Editing goes through a dialog whose message field holds the new text, and saving
        // replaces the note instead of adding a second row.
        click(p.findViewById(R.id.replace));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(com.hmy.popwindow.R.id.message)).setText("矩阵制：项目与职能");
        click(dialog.findViewById(R.id.positiveButton));
        await(() -> "矩阵制：项目与职能".equals(note.getText().toString()));
        List<Map<String, Object>> notes = rows("notes", "user_id", user.get("id"), "question_id", 7);
        assertEquals(1, notes.size());
        assertEquals("矩阵制：项目与职能", notes.get(0).get("content"));
    }

    @Test
    public void errorReportNeedsADescriptionAndIsStored() throws Exception {
        View p = page(openAsNewUser(), 2);
        click(p.findViewById(R.id.mRedoAction));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The error dialog refuses an empty description; with text it stores a report for this
        // page's question, 9.
        click(dialog.findViewById(R.id.mOkAction));
        assertEquals("请描述题目错误所在，谢谢您的支持", latestToast());

        ((EditText) dialog.findViewById(R.id.mRemarkValue)).setText("选项C有错别字");
        click(dialog.findViewById(R.id.mOkAction));
        awaitToast("提交成功，感谢您的反馈");
        List<Map<String, Object>> reports = rows("question_errors", "user_id", user.get("id"));
        assertEquals(9, reports.get(0).get("question_id"));
        assertEquals("选项C有错别字", reports.get(0).get("content"));
    }

    @Test
    public void pictureOpensFullScreen() throws Exception {
        View p = page(openAsNewUser(), 0);
        ImageView picture = p.findViewById(R.id.topic_image);
        assertEquals(View.VISIBLE, picture.getVisibility());
        // question 7's figure (200x120) is fetched from the server and keeps its shape
        await(() -> picture.getDrawable() != null);
        assertEquals(0.6, (double) picture.getDrawable().getIntrinsicHeight() / picture.getDrawable().getIntrinsicWidth(), 0.01);
        click(picture);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The tap shows a dialog whose content view's first child is an ImageView holding the
        // picture.
        assertTrue(dialog.getWindow().getDecorView().findViewById(android.R.id.content) != null);
        assertTrue(((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0) instanceof ImageView);
    }
}

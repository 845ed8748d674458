/*
 * Covers the questionnaire list for level 1 of track 1 and the answer screen it opens. openList
 * waits for exactly two questionnaires. openOpen taps the closed one and checks that nothing
 * starts, then opens the open one and waits for its three questions. score types values into the
 * question rows. The answer screen checks the scores and posts them with a suggestion, and it
 * refuses a second answer or a user without the level. Each outcome shows as a toast. logIn
 * empties questionnaire_posts and questionnaire_answers first, so each test starts with no stored
 * answers.
 */
package cn.jalderix.gaoxinjiaoyu.certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.SurveyActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.SurveyDetailActivity;

import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Questionnaires of a level (SurveyActivity) and answering one (SurveyDetailActivity). */
public class SurveyActivityTest extends ServerTest {

    @Before
    public void logIn() throws Exception {
        server.store().rows("questionnaire_posts").clear();
        server.store().rows("questionnaire_answers").clear();
        // Tests that need another account log in again over this demo login.
        login(DEMO_PHONE, DEMO_PASSWORD);
    }

    private ActivityController<SurveyActivity> openList() throws Exception {
        ActivityController<SurveyActivity> controller = Robolectric.buildActivity(SurveyActivity.class,
                new Intent().putExtra("level_id", "1").putExtra("type", "1")).setup();
        final RecyclerView list = controller.get().findViewById(R.id.mRecyclerView);
        // Exactly two rows are awaited, since openOpen addresses them by position: row 0 closed,
        // row 1 open.
        await(() -> list.getAdapter().getItemCount() == 2);
        return controller;
    }

    /** Taps the closed questionnaire (nothing opens), then the open one, and waits for its questions. */
    private SurveyDetailActivity openOpen(SurveyActivity surveys) throws Exception {
        RecyclerView list = surveys.findViewById(R.id.mRecyclerView);
        click(row(list, 0).findViewById(R.id.mBaseAction));
        assertNull(next(surveys));
        click(row(list, 1).findViewById(R.id.mBaseAction));
        Intent intent = next(surveys);
        assertEquals(SurveyDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail is built from the started intent so it receives the questionnaire chosen in
        // the list.
        SurveyDetailActivity detail = Robolectric.buildActivity(SurveyDetailActivity.class, intent).setup().get();
        final RecyclerView questions = detail.findViewById(R.id.mRecyclerView);
        await(() -> questions.getAdapter().getItemCount() == 3);
        return detail;
    }

    /**
     * Writes scores[i] into question row i; rows beyond the given scores are left untouched.
     */
    private static void score(SurveyDetailActivity detail, String... scores) {
        RecyclerView questions = detail.findViewById(R.id.mRecyclerView);
        for (int i = 0; i < scores.length; i++) {
            ((EditText) row(questions, i).findViewById(R.id.mScoreValue)).setText(scores[i]);
        }
    }

    @Test
    public void aQuestionnaireIsAnsweredOnceWithScoresUpToTen() throws Exception {
        int user = (int) loginNewUser(1).get("id");
        ActivityController<SurveyActivity> controller = openList();
        RecyclerView list = controller.get().findViewById(R.id.mRecyclerView);
        assertEquals(Arrays.asList("未开放", "进行中"), texts(list, R.id.mStatusLabel));

        SurveyDetailActivity detail = openOpen(controller.get());
        assertEquals("人力资源一级周末班教学评价", text(detail, R.id.mCourseNameLabel));
        RecyclerView questions = detail.findViewById(R.id.mRecyclerView);
        assertEquals(Arrays.asList("课程教学", "课程服务", "课程影响"), texts(questions, R.id.mTitleLabel));

        // An empty score for the second question is refused, as is 11 below, which is above the
        // allowed 10.
        score(detail, "8", "", "10");
        click(detail.findViewById(R.id.mSubmitAction));
        assertEquals("请输入合适的分数", latestToast());
        score(detail, "8", "11", "10");
        click(detail.findViewById(R.id.mSubmitAction));
        assertEquals("请输入合适的分数", latestToast());

        // 8 + 9 + 10 = 27, the total_score the stored post must carry.
        score(detail, "8", "9", "10");
        ((EditText) detail.findViewById(R.id.mOtherReason)).setText("希望多些案例");
        click(detail.findViewById(R.id.mSubmitAction));
        await(detail::isFinishing);
        assertEquals("提交调查评论成功", latestToast());
        Map<String, Object> post = server.store().first("questionnaire_posts", "user_id", user);
        assertEquals(27, post.get("total_score"));
        assertEquals("希望多些案例", post.get("suggest"));

        // back on the list it shows as done with its score, and it cannot be answered again
        controller.pause().resume();
        await(() -> texts(list, R.id.mStatusLabel).get(1).equals("已完成"));
        // The finished row shows the stored total as 总分：27.
        assertEquals("总分：27", texts(list, R.id.mPointLabel).get(1));
        // The detail still opens for a finished questionnaire; the refusal comes on submit, with
        // no scores entered this time.
        SurveyDetailActivity again = openOpen(controller.get());
        click(again.findViewById(R.id.mSubmitAction));
        assertEquals("你已进行过问卷调查", latestToast());
    }

    @Test
    public void aUserWithoutTheLevelMayNotAnswer() throws Exception {
        // This account is taken to lack level 1, so valid scores must still be refused.
        login("13900000001", "123456");
        SurveyDetailActivity detail = openOpen(openList().get());
        score(detail, "8", "9", "10");
        click(detail.findViewById(R.id.mSubmitAction));
        assertEquals("你没有问卷调查的权限", latestToast());
        // The refusal must not store a post for questionnaire 1.
        assertNull(server.store().first("questionnaire_posts", "questionnaire_id", 1));
    }
}

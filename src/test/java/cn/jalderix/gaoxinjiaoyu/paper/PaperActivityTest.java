/*
 * Checks that each entry of the question-bank hub starts the right screen with the right extras. A
 * table pairs each view id with the expected activity, level and type, and the loop clicks each
 * entry in turn, taking the started intent before the next click.
 */
package cn.jalderix.gaoxinjiaoyu.paper;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.paper.ExamListActivity;
import cn.jalderix.gaoxinjiaoyu.activity.paper.MockExamActivity;
import cn.jalderix.gaoxinjiaoyu.activity.paper.PaperActivity;
import cn.jalderix.gaoxinjiaoyu.activity.paper.PastExamActivity;
import cn.jalderix.gaoxinjiaoyu.activity.paper.UserExamActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The question-bank hub "智考通". */
public class PaperActivityTest extends PaperTest {

    @Test
    public void eachEntryOpensItsMode() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        PaperActivity hub = start(PaperActivity.class, new Intent(RuntimeEnvironment.getApplication(), PaperActivity.class));
        // view id, screen, level, type (0 = not sent)
        Object[][] entries = {
                {R.id.erro, ExamListActivity.class, 0, 1}, {R.id.desc, ExamListActivity.class, 0, 2},
                {R.id.hr1zyzh, UserExamActivity.class, 1, 0}, {R.id.hr1lnzt, PastExamActivity.class, 1, 2}, {R.id.hr1mnks, MockExamActivity.class, 1, 1},
                {R.id.hr2zyzh, UserExamActivity.class, 2, 0}, {R.id.hr2lnzt, PastExamActivity.class, 2, 2}, {R.id.hr2mnks, MockExamActivity.class, 2, 1},
                {R.id.hr3zyzh, UserExamActivity.class, 3, 0}, {R.id.hr3lnzt, PastExamActivity.class, 3, 2}, {R.id.hr3mnks, MockExamActivity.class, 3, 1}};
        // getIntExtra falls back to 0, so a 0 in the table also holds when the hub sends no such
        // extra: the list entries send no level and the practice entries no type.
        for (Object[] e : entries) {
            click(hub.findViewById((Integer) e[0]));
            Intent intent = next(hub);
            assertEquals(((Class<?>) e[1]).getName(), intent.getComponent().getClassName());
            assertEquals(e[2], intent.getIntExtra("level", 0));
            assertEquals(e[3], intent.getIntExtra("type", 0));
        }
    }
}

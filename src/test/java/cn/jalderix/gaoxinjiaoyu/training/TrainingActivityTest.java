/*
 * Checks the training home screen. It waits for three recommended teachers and opens the first
 * teacher. It then clicks four buttons and checks the two int extras that each one gives the
 * search screen.
 */
package cn.jalderix.gaoxinjiaoyu.training;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.training.TrainingActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.training.TrainningSeachActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.training.TrainningTeacherActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TrainingActivityTest extends ServerTest {

    @Test
    public void homeListsRecommendedTeachersAndOpensEachSearch() throws Exception {
        // MainFragment starts it with no extras
        TrainingActivity_ activity = Robolectric.buildActivity(TrainingActivity_.class).setup().get();
        final ListView teachers = activity.findViewById(R.id.lv_teach_list);
        await(() -> teachers.getAdapter().getCount() == 3);
        // getView builds row 2 directly from the adapter, so the name is read without the ListView
        // having to lay the row out.
        assertEquals("赵静", ((TextView) teachers.getAdapter().getView(2, null, teachers).findViewById(R.id.text_name)).getText().toString());

        teachers.getAdapter().getView(0, null, teachers).performClick();
        Intent teacher = next(activity);
        assertEquals(TrainningTeacherActivity_.class.getName(), teacher.getComponent().getClassName());
        assertEquals(1, teacher.getIntExtra("teacher_id", 0));

        // Each entry holds a button id, the expected listtype and the expected trainning_type; for
        // example, btn_counselor must send 0 and 2.
        int[][] buttons = {{R.id.btn_teacher, 0, 1}, {R.id.btn_course, 1, 1}, {R.id.btn_counselor, 0, 2}, {R.id.btn_project, 1, 2}};
        for (int[] b : buttons) {
            click(activity.findViewById(b[0]));
            Intent search = next(activity);
            assertEquals(TrainningSeachActivity_.class.getName(), search.getComponent().getClassName());
            // A default of -1 fails the check when an extra is missing, since every expected value
            // is 0, 1 or 2.
            assertEquals(b[1], search.getIntExtra("listtype", -1));
            assertEquals(b[2], search.getIntExtra("trainning_type", -1));
        }
    }
}

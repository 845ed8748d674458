/*
 * Tests the course screen as the search screen opens it for a consulting project: course 4 with
 * training type 2. Setup builds a fresh activity before each test and waits for loaded data. One
 * test checks the consulting labels, the teacher name and the expand toggle. The other checks the
 * Intents started by the apply button, the teacher row and the call button, each taken with next
 * right after its click.
 */
package cn.jalderix.gaoxinjiaoyu.training;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.training.TrainningApplyActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.training.TrainningCourseActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.training.TrainningTeacherActivity_;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class TrainningCourseActivityTest extends ServerTest {
    private TrainningCourseActivity_ activity;

    @Before
    public void open() throws Exception {
        // as the search starts it for a consulting project
        Intent intent = new Intent().putExtra("course_id", 4).putExtra("trainning_type", 2);
        activity = Robolectric.buildActivity(TrainningCourseActivity_.class, intent).setup().get();
        // Any text in the title is taken as the sign that the course data has arrived, so the
        // assertions do not run against empty views.
        await(() -> ((TextView) activity.findViewById(R.id.txtv_title)).length() > 0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProjectWithConsultingLabels() {
        assertEquals("组织架构诊断与优化", text(R.id.txtv_title));
        assertEquals("咨询项目介绍", text(R.id.txtv_title_intro));
        assertEquals("顾问", text(R.id.txtv_title_teacher));
        assertEquals("赵静", text(R.id.text_teacher_name));
        click(activity.findViewById(R.id.btnExpand));
        assertEquals("收起", text(R.id.txtv_Expand));
    }

    @Test
    public void applyAndTeacherAndCallOpenTheirScreens() throws Exception {
        click(activity.findViewById(R.id.tv_apply));
        Intent apply = next(activity);
        assertEquals(TrainningApplyActivity_.class.getName(), apply.getComponent().getClassName());
        assertEquals(2, apply.getIntExtra("trainning_type", 0));
        // The ids come from the starting Intent, while the course and teacher names must match the
        // texts the screen loaded.
        assertEquals(4, apply.getIntExtra("trainning_id", 0));
        assertEquals("组织架构诊断与优化", apply.getStringExtra("train_name"));
        assertEquals("赵静", apply.getStringExtra("teacher_name"));

        click(activity.findViewById(R.id.rl_teacher));
        Intent teacher = next(activity);
        assertEquals(TrainningTeacherActivity_.class.getName(), teacher.getComponent().getClassName());
        assertEquals(4, teacher.getIntExtra("teacher_id", 0));

        // The whole call check is retried, clicking again each time, until the started Intent
        // dials the expected number, so it does not matter when that number becomes ready.
        await(() -> {
            click(activity.findViewById(R.id.tv_zx));
            Intent dial = next(activity);
            return Intent.ACTION_DIAL.equals(dial.getAction()) && "tel:400-000-0001".equals(dial.getDataString());
        });
    }
}

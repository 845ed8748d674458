/*
 * Checks a teacher's detail screen, loaded by teacher id, and the training application form, which
 * is prefilled from its extras and submitted while signed in. The detail test runs signed out and
 * waits for the name to arrive. The form test first has a submit refused because the company is
 * missing, then stores a complete application as a consult of kind training.
 */
package cn.jalderix.gaoxinjiaoyu.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.training.TrainningApplyActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.training.TrainningTeacherActivity_;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A teacher's detail (TrainningTeacherActivity_) and the training application (TrainningApplyActivity_). */
public class TrainningApplyTeacherTest extends ServerTest {

    @Test
    public void teacherDetailShowsTheTeacher() throws Exception {
        Intent intent = new Intent().putExtra("teacher_id", 2);
        final TrainningTeacherActivity_ activity = Robolectric.buildActivity(TrainningTeacherActivity_.class, intent).setup().get();
        final TextView name = activity.findViewById(R.id.text_teacher_name);
        // A non-empty name marks the loaded teacher, so the wait comes before both exact checks.
        await(() -> name.length() > 0);
        assertEquals("李娜", name.getText().toString());
        assertEquals("人力资源管理讲师", ((TextView) activity.findViewById(R.id.text_teacher_title)).getText().toString());
    }

    @Test
    public void applicationIsRefusedUntilCompleteThenStored() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        // the extras TrainningCourseActivity gives for a consulting project
        Intent intent = new Intent().putExtra("trainning_type", 2).putExtra("trainning_id", 4)
                .putExtra("train_name", "组织架构诊断与优化").putExtra("teacher_name", "赵静");
        final TrainningApplyActivity_ activity = Robolectric.buildActivity(TrainningApplyActivity_.class, intent).setup().get();
        // A trainning_type of 2 selects this heading, and the course and teacher fields are filled
        // straight from the extras.
        assertEquals("咨询项目", ((TextView) activity.findViewById(R.id.txtv_title_course)).getText().toString());
        assertEquals("组织架构诊断与优化", ((EditText) activity.findViewById(R.id.edit_course)).getText().toString());
        assertEquals("赵静", ((EditText) activity.findViewById(R.id.edit_teacher)).getText().toString());

        ((EditText) activity.findViewById(R.id.edit_username)).setText("演示用户");
        ((EditText) activity.findViewById(R.id.edit_phone)).setText("13800000000");
        click(activity.findViewById(R.id.btn_save));
        // Name and phone are valid here; the toast names the company field, which is empty along
        // with the remark.
        awaitToast("请输入公司名称");
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.edit_company_name)).setText("示例科技有限公司");
        ((EditText) activity.findViewById(R.id.edit_remark)).setText("希望优化事业部架构");
        click(activity.findViewById(R.id.btn_save));
        await(activity::isFinishing);
        assertEquals("提交成功，我们会尽快与您联系", latestToast());
        // The row is found by the company typed above; its kind, title and content show that the
        // extras and the remark were sent.
        Map<String, Object> row = server.store().first("consults", "company", "示例科技有限公司");
        assertEquals("training", row.get("kind"));
        assertEquals("组织架构诊断与优化", row.get("title"));
        assertEquals("希望优化事业部架构", row.get("content"));
    }
}

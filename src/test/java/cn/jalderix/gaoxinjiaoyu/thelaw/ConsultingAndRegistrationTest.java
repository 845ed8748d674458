/*
 * Drives two forms that share the same phone, name and content field ids. Each form is submitted
 * first incomplete or invalid, then valid, and the test checks the row that the valid submit
 * leaves in the server store. The @Before sign-in runs before every test, so the forms submit as
 * the demo user, whose id 1 shows up as the consult row's user_id. A refused submit gives nothing
 * to wait for, so each test sleeps briefly and then asserts that nothing happened before filling
 * the form correctly.
 */
package cn.jalderix.gaoxinjiaoyu.thelaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.courses.OnlineRegistrationActivity;
import cn.jalderix.gaoxinjiaoyu.activity.thelaw.TheLawConsultingActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The legal consulting form (TheLawConsultingActivity) and online course registration (OnlineRegistrationActivity). */
public class ConsultingAndRegistrationTest extends ServerTest {

    @Before
    public void signIn() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
    }

    /**
     * Sets all three fields on every call, so a later call replaces each earlier value rather than
     * adding to it.
     */
    private static void fill(android.app.Activity activity, String phone, String name, String content) {
        ((EditText) activity.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.edit_name)).setText(name);
        ((EditText) activity.findViewById(R.id.edit_nr)).setText(content);
    }

    @Test
    public void aConsultationIsSentOnlyWhenCompleteAndIsStored() throws Exception {
        // TheLawActivity starts it with no extras
        final TheLawConsultingActivity activity = Robolectric.buildActivity(TheLawConsultingActivity.class).setup().get();
        assertEquals("法律咨询", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        fill(activity, "13800000000", "演示用户", "");
        click(activity.findViewById(R.id.tv_commit));
        // Gives a wrongly accepted submit time to finish the screen. A fixed 200 ms wait is used
        // because a refusal produces no event to await.
        Thread.sleep(200);
        assertFalse(activity.isFinishing());

        fill(activity, "13800000000", "演示用户", "加班费如何计算？");
        click(activity.findViewById(R.id.tv_commit));
        await(activity::isFinishing);
        assertEquals("提交成功", latestToast());
        Map<String, Object> row = server.store().first("consults", "content", "加班费如何计算？");
        assertEquals("legal", row.get("kind"));
        assertEquals(1, row.get("user_id"));
    }

    @Test
    public void registrationIsSentOnlyWhenCompleteAndIsStored() throws Exception {
        Intent intent = new Intent().putExtra("course_id", 6);
        final OnlineRegistrationActivity activity = Robolectric.buildActivity(OnlineRegistrationActivity.class, intent).setup().get();
        assertEquals("在线报名", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // The phone has ten digits, one short of the eleven in the valid fill below, so only the
        // phone is wrong here.
        fill(activity, "1380000000", "演示用户", "带两位同事");
        click(activity.findViewById(R.id.tv_commit));
        Thread.sleep(200);
        assertNull(server.store().first("signups", "remark", "带两位同事"));

        fill(activity, "13800000000", "演示用户", "带两位同事");
        click(activity.findViewById(R.id.tv_commit));
        await(activity::isFinishing);
        assertEquals("报名成功", latestToast());
        // The form never types a title, so the stored title must come from course 6, named in the
        // extra.
        assertEquals("电子合同的效力", server.store().first("signups", "remark", "带两位同事").get("title"));
    }
}

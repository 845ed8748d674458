/*
 * Checks the director introduction screen and the consultation booking form. The introduction
 * comes from the server; the service button dials a fixed number once calling is permitted; the
 * booking button opens the form. The form test steps through its checks one field at a time, then
 * confirms what the server stored.
 */
package cn.jalderix.gaoxinjiaoyu.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.MasterApplyActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.MasterInfoActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** 院长介绍 and 咨询预约: the introduction, the service call and booking a consultation. */
public class MasterInfoActivityTest extends StoryTestBase {

    @Test
    public void introductionCallAndBooking() throws Exception {
        MasterInfoActivity activity = start(MasterInfoActivity.class);
        TextView content = activity.findViewById(R.id.mContent);
        // The introduction text arrives from the server, so the test waits for its opening words.
        await(() -> content.getText().toString().startsWith("王院长，高新教育院长"));
        assertEquals("院长介绍", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        // CALL_PHONE is granted before the tap so the button can start an ACTION_CALL. The started
        // intent is awaited because it may not appear at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(activity.findViewById(R.id.mServiceAction));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent call = next(activity);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());

        // The class button opens the booking form.
        click(activity.findViewById(R.id.mClassAction));
        assertEquals(MasterApplyActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void bookingChecksEachFieldThenIsStored() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        MasterApplyActivity activity = start(MasterApplyActivity.class);
        View apply = activity.findViewById(R.id.mApplyAction);
        // Each step fills one field and expects the toast for the next missing one, which shows
        // the checks run in the order mobile, name, age, profession, teacher. The seven-digit
        // number fails the phone check, so the second step enters a valid one.
        Object[][] steps = {
                {R.id.mMobileValue, "1380000", "请输入合法的手机号"},
                {R.id.mMobileValue, "13911112222", "请输入姓名"},
                {R.id.mNameValue, "赵敏", "请输入年龄"},
                {R.id.mAgeValue, "30", "请输入职业"},
                {R.id.mProfessionValue, "人事经理", "请输入您的服务老师"}};
        for (Object[] step : steps) {
            ((EditText) activity.findViewById((Integer) step[0])).setText((String) step[1]);
            click(apply);
            assertEquals(step[2], latestToast());
        }
        // While any check fails, nothing is stored for that phone.
        assertTrue(server.store().filter("appoints", "phone", "13911112222").isEmpty());

        ((EditText) activity.findViewById(R.id.mTeacherValue)).setText("王院长");
        ((EditText) activity.findViewById(R.id.mRemarkValue)).setText("想了解职业规划");
        // Choosing the female button is what makes the stored sex 2.
        click(activity.findViewById(R.id.mFemaleRB));
        click(apply);
        await(activity::isFinishing);
        assertEquals("提交成功", latestToast());
        List<Map<String, Object>> rows = server.store().filter("appoints", "phone", "13911112222");
        assertEquals(1, rows.size());
        Map<String, Object> row = rows.get(0);
        assertEquals(2, row.get("sex"));
        assertEquals("赵敏", row.get("name"));
        assertEquals("人事经理", row.get("job"));
        assertEquals("王院长", row.get("teacher"));
        assertEquals("想了解职业规划", row.get("remark"));
        // A booking made from the form is stored with is_signup 0.
        assertEquals(0, row.get("is_signup"));
    }
}

/*
 * Checks the course application screen, opened after signing in with a course id and title given
 * as string extras. @Before builds a fresh screen for each test. fill sets the phone and name
 * under test, along with fixed teacher and remark values. One test walks through the phone check
 * and then the name check before a signup succeeds. The other seeds an existing signup so that the
 * server refuses a duplicate.
 */
package cn.jalderix.gaoxinjiaoyu.thelaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.thelaw.CourseApplyActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class CourseApplyActivityTest extends ServerTest {
    private CourseApplyActivity activity;

    @Before
    public void open() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        // as CourseDetailActivity's apply button starts it
        Intent intent = new Intent().putExtra("course_id", "4").putExtra("title", "社保缴纳与工伤认定");
        activity = Robolectric.buildActivity(CourseApplyActivity.class, intent).setup().get();
    }

    private void fill(String phone, String name) {
        ((EditText) activity.findViewById(R.id.mMobileValue)).setText(phone);
        ((EditText) activity.findViewById(R.id.mNameValue)).setText(name);
        ((EditText) activity.findViewById(R.id.txtv_teacher)).setText("周律师");
        ((EditText) activity.findViewById(R.id.mRemarkValue)).setText("公司人事");
    }

    @Test
    public void checksPhoneAndNameThenSignsUp() throws Exception {
        assertEquals("社保缴纳与工伤认定", ((TextView) activity.findViewById(R.id.mVideoTitleLabel)).getText().toString());
        // Ten digits: the phone check fires first, so the valid name does not matter yet.
        fill("1380000000", "演示用户");
        click(activity.findViewById(R.id.mApplyAction));
        assertEquals("请输入合法的手机号", latestToast());
        fill("13800000000", "");
        click(activity.findViewById(R.id.mApplyAction));
        assertEquals("请输入姓名", latestToast());
        assertFalse(activity.isFinishing());

        fill("13800000000", "演示用户");
        click(activity.findViewById(R.id.mApplyAction));
        await(activity::isFinishing);
        assertEquals("提交成功", latestToast());
        Map<String, Object> row = server.store().first("signups", "title", "社保缴纳与工伤认定");
        assertEquals("legal_course", row.get("kind"));
        assertEquals("周律师", row.get("teacher"));
        assertEquals("公司人事", row.get("remark"));
    }

    @Test
    public void aSecondSignUpForTheSameCourseIsRefused() throws Exception {
        // Seeds the same user, kind and item that the form will send (item 4 matches the course_id
        // extra "4"), so the submit counts as a repeat.
        server.store().insert("signups", "user_id", 1, "kind", "legal_course", "item_id", 4, "title", "社保缴纳与工伤认定");
        fill("13800000000", "演示用户");
        click(activity.findViewById(R.id.mApplyAction));
        // awaitToast is used here rather than latestToast, because the refusal arrives from the
        // server some time after the click.
        awaitToast("您已报名该课程");
        assertTrue(!activity.isFinishing());
    }
}

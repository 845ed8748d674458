/*
 * Tests the detail of class plan 2 (the level-1 weekend class): its catalog, teacher page, remark
 * list and remark dialog, the apply form, and the simpler ClassPlanDetailActivity.
 * openFromTimetable reaches the detail as a user would: it waits for the timetable, taps the 周末班
 * row, checks that the Intent carries class_plan_id "2", builds ClassPlanedActivity from that
 * Intent and waits until its title is filled. The remark and apply tests write rows into the
 * shared store, gains and signups, and the values asserted afterwards are read straight from those
 * rows.
 */
package cn.jalderix.gaoxinjiaoyu.certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.ClassApplyActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.ClassPlanActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.ClassPlanDetailActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.ClassPlanedActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.TeacherActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A class plan's detail (ClassPlanedActivity, ClassPlanDetailActivity), its teacher, remarks and the apply form. */
public class ClassPlanDetailTest extends ServerTest {

    @Before
    public void logIn() throws Exception {
        // The demo user is logged in for every test; aRemarkIsStoredAndListed then switches to a
        // new user of its own.
        login(DEMO_PHONE, DEMO_PASSWORD);
    }

    @After
    public void removeSignups() {
        // Only the apply test writes signups with this phone; deleting them keeps a rerun from
        // finding a stale row through first().
        server.store().rows("signups").removeIf(s -> "13911112222".equals(s.get("phone")));
    }

    /** Opens the detail by tapping the "周末班" row of the level's timetable. */
    private ClassPlanedActivity openFromTimetable() throws Exception {
        ClassPlanActivity plans = Robolectric.buildActivity(ClassPlanActivity.class,
                new Intent().putExtra("level_id", "1").putExtra("type", "1")).setup().get();
        final RecyclerView list = plans.findViewById(R.id.mRecyclerView);
        await(() -> texts(list, R.id.mTitleLabel).contains("人力资源一级周末班"));
        // The row is located by its title rather than a fixed position, so the tap does not depend
        // on the list's order.
        click(row(list, texts(list, R.id.mTitleLabel).indexOf("人力资源一级周末班")).findViewById(R.id.mBaseAction));
        Intent intent = next(plans);
        // Plan 2 is the id every later assertion in this class (arrange_id, item_id) depends on.
        assertEquals("2", intent.getStringExtra("class_plan_id"));
        ClassPlanedActivity detail = Robolectric.buildActivity(ClassPlanedActivity.class, intent).setup().get();
        // The title stays empty until the detail reply arrives, which makes it a usable signal
        // that loading is done.
        await(() -> text(detail, R.id.mTitleLabel).length() > 0);
        return detail;
    }

    @Test
    public void showsThePlanWithCatalogTeacherAndRemarks() throws Exception {
        ClassPlanedActivity detail = openFromTimetable();
        assertEquals("人力资源一级周末班", text(detail, R.id.mTitleLabel));
        // Period and catalog labels are formatted by the screen from the seeded plan: two days,
        // two sections.
        assertEquals("课时：2天", text(detail, R.id.mPeriodLabel));
        assertEquals("目录(2小节)", text(detail, R.id.mCategoryLabel));
        assertEquals("张老师", text(detail, R.id.mNameLabel));
        assertTrue(texts((RecyclerView) detail.findViewById(R.id.mGainRecyclerView), R.id.mRemarkLabel).contains("规划部分讲得很清楚，案例实用。"));

        // Tapping a catalog row hides the cover image iv_vlms_cover, which is checked as GONE.
        click(row((RecyclerView) detail.findViewById(R.id.mRecyclerView), 1));
        assertEquals(View.GONE, detail.findViewById(R.id.iv_vlms_cover).getVisibility());

        click(detail.findViewById(R.id.mTeacherAction));
        // The teacher screen is built from the Intent the tap started, so it shows the data the
        // detail screen passed on.
        TeacherActivity teacher = Robolectric.buildActivity(TeacherActivity.class, next(detail)).setup().get();
        assertEquals("张老师", text(teacher, R.id.mNameLabel));
        assertEquals("人力资源管理师一级，十年企业人力资源规划经验。", text(teacher, R.id.mDesLabel));
    }

    @Test
    public void aRemarkIsStoredAndListed() throws Exception {
        // loginNewUser adds a user holding level 1 with a phone not yet in users (with 5 users it
        // tries 16600000005 first) and logs in as them; the id is cast from the row's Object
        // value.
        int user = (int) loginNewUser(1).get("id");
        ClassPlanedActivity detail = openFromTimetable();
        click(detail.findViewById(R.id.mRemarkAction));
        // The remark dialog is the latest one shown, since the tap opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.mRemarkValue)).setText("收获很多，谢谢老师");
        click(dialog.findViewById(R.id.mOkAction));

        final RecyclerView gains = detail.findViewById(R.id.mGainRecyclerView);
        // The new remark appears only after the server has stored it and the list has reloaded.
        await(() -> texts(gains, R.id.mRemarkLabel).contains("收获很多，谢谢老师"));
        Map<String, Object> stored = server.store().first("gains", "content", "收获很多，谢谢老师");
        // The stored remark is tied to plan 2 and to the new user, not the demo user.
        assertEquals(2, stored.get("arrange_id"));
        assertEquals(user, stored.get("user_id"));
    }

    @Test
    public void applyingChecksPhoneAndName() throws Exception {
        ClassPlanedActivity detail = openFromTimetable();
        click(detail.findViewById(R.id.mClassAction));
        Intent intent = next(detail);
        assertEquals(ClassApplyActivity.class.getName(), intent.getComponent().getClassName());
        ClassApplyActivity apply = Robolectric.buildActivity(ClassApplyActivity.class, intent).setup().get();
        assertEquals("人力资源一级周末班", text(apply, R.id.mVideoTitleLabel));

        ((EditText) apply.findViewById(R.id.mMobileValue)).setText("1380000");
        click(apply.findViewById(R.id.mApplyAction));
        assertEquals("请输入合法的手机号", latestToast());
        ((EditText) apply.findViewById(R.id.mMobileValue)).setText("13911112222");
        // With a valid phone but an empty name, the name toast is shown instead.
        click(apply.findViewById(R.id.mApplyAction));
        assertEquals("请输入姓名", latestToast());

        ((EditText) apply.findViewById(R.id.mNameValue)).setText("王小明");
        ((EditText) apply.findViewById(R.id.txtv_teacher)).setText("张老师");
        // With phone and name filled, the form submits and closes itself on success.
        click(apply.findViewById(R.id.mApplyAction));
        await(apply::isFinishing);
        assertEquals("提交成功", latestToast());
        Map<String, Object> signup = server.store().first("signups", "phone", "13911112222");
        // A class application is stored with kind "arrange" and the plan id as item_id.
        assertEquals("arrange", signup.get("kind"));
        assertEquals(2, signup.get("item_id"));
        assertEquals("王小明", signup.get("username"));
    }

    @Test
    public void theSimpleDetailShowsCatalogAndOpensTheTeacher() throws Exception {
        // This screen is opened directly with the plan id, without going through the timetable.
        ClassPlanDetailActivity detail = Robolectric.buildActivity(ClassPlanDetailActivity.class,
                new Intent().putExtra("class_plan_id", "2")).setup().get();
        // The teacher name fills only after the reply, so it marks the end of loading.
        await(() -> text(detail, R.id.mNameLabel).length() > 0);
        final RecyclerView catalog = detail.findViewById(R.id.mRecyclerView);
        assertEquals("第一天 人力资源规划", texts(catalog, R.id.mCategoryLabel).get(0));
        // The first catalog entry's duration is shown in the minutes:seconds form 60:00.
        assertEquals("60:00", texts(catalog, R.id.mTimeLabel).get(0));
        click(row(catalog, 0));
        assertEquals(View.GONE, detail.findViewById(R.id.iv_vlms_cover).getVisibility());

        click(detail.findViewById(R.id.mTeacherAction));
        Intent teacher = next(detail);
        assertEquals(TeacherActivity.class.getName(), teacher.getComponent().getClassName());
        assertNotNull(teacher.getParcelableExtra("teacher_entity"));
        // Opening the teacher page leaves this detail screen open.
        assertFalse(detail.isFinishing());
    }
}

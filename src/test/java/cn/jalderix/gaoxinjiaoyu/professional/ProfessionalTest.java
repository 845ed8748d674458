/*
 * Robolectric tests that drive the career-test screens against the stub server and check them
 * against its store. Each test logs in and builds an activity. It then polls with await until the
 * asynchronous load shows up in the views, and compares the views with rows read straight from
 * `server.store()`. Started screens are checked through the intent that `next` returns for the
 * activity. The form test submits many times in a fixed order, and each submit expects the toast
 * for the next empty field, so the steps cannot be reordered.
 */
package cn.jalderix.gaoxinjiaoyu.professional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.ClassPlanedActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.EnrollActivity;
import cn.jalderix.gaoxinjiaoyu.activity.professional.ProfessionalActivity;
import cn.jalderix.gaoxinjiaoyu.activity.professional.ProfessionalDetailActivity;
import cn.jalderix.gaoxinjiaoyu.activity.professional.ProfessionalTestActivity;
import cn.jalderix.gaoxinjiaoyu.custom.DateTimeUtil;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** The career test: the user's tests, taking one (with its checks) and its report. */
public class ProfessionalTest extends ServerTest {
    /**
     * The tests log in with this number and then read `jobtests` and report 6001 by user_id 6001,
     * so the seeded data must link them.
     */
    private static final String ZHAO_PHONE = "13900006001";

    @Test
    public void listShowsTheUsersTestsAndOpensReportAndNewTest() throws Exception {
        login(ZHAO_PHONE, DEMO_PASSWORD);
        // The store count is read before the screen is built, so the await below can tell when the
        // adapter holds exactly the user's rows.
        final int tests = server.store().filter("jobtests", "user_id", 6001).size();
        ProfessionalActivity activity = Robolectric.buildActivity(ProfessionalActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.professional_recycler);
        await(() -> list.getAdapter().getItemCount() == tests);
        assertEquals(View.GONE, activity.findViewById(R.id.rl_new_test).getVisibility());
        assertEquals(DateTimeUtil.getCurrentTime(), ((TextView) activity.findViewById(R.id.tv_createTime)).getText().toString());

        // The RecyclerView creates child views only after a measure and layout pass; without it
        // `getChildAt(0)` would have no row to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        click(list.getChildAt(0));
        Intent report = next(activity);
        assertEquals(ProfessionalDetailActivity.class.getName(), report.getComponent().getClassName());
        // The first row has to be the user's newest test, so the expected id is the head of
        // `newestFirst` over the same filter.
        assertEquals(Store.toInt(Store.newestFirst(server.store().filter("jobtests", "user_id", 6001)).get(0).get("id")),
                report.getIntExtra("id", 0));

        // The `tv_status` view, not a list row, starts a new test.
        click(activity.findViewById(R.id.tv_status));
        assertEquals(ProfessionalTestActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    /** Opens the field's option list and picks the option with that name. */
    private static void pick(ProfessionalTestActivity activity, int field, String name) throws Exception {
        click(activity.findViewById(field));
        // The latest dialog is polled until it is showing and has its list, because the click
        // alone does not guarantee the dialog is ready when control returns.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.listview) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView options = dialog.findViewById(R.id.listview);
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            // Passing a null convertView makes the adapter build a fresh row for position i, which
            // gives the text to compare.
            View row = options.getAdapter().getView(i, null, options);
            if (((TextView) row.findViewById(R.id.text1)).getText().toString().equals(name)) {
                options.performItemClick(row, i, i);
            }
        }
        assertEquals(name, ((TextView) activity.findViewById(field)).getText().toString());
        assertTrue(!dialog.isShowing());
    }

    /**
     * Clicks submit and expects exactly this validation toast, which tells which empty field the
     * screen checks next.
     */
    private static void submitExpecting(ProfessionalTestActivity activity, String toast) {
        click(activity.findViewById(R.id.tv_config));
        assertEquals(toast, latestToast());
    }

    @Test
    public void takingATestChecksEachFieldThenOpensItsReport() throws Exception {
        // The demo account's tests are the `jobtests` rows with user_id 1.
        login(DEMO_PHONE, DEMO_PASSWORD);
        final int before = server.store().filter("jobtests", "user_id", 1).size();
        ProfessionalTestActivity activity = Robolectric.buildActivity(ProfessionalTestActivity.class).setup().get();

        // Each submit fails on the first empty field, so filling fields in this order moves the
        // expected toast one field on. Age and phone are typed; the rest are picked from dialogs.
        submitExpecting(activity, "请填写目前年龄");
        ((EditText) activity.findViewById(R.id.et_age)).setText("42");
        submitExpecting(activity, "请选择最高学历");
        pick(activity, R.id.tv_education, "硕士");
        submitExpecting(activity, "请选择学习性质");
        pick(activity, R.id.tv_xz, "非全日制");
        submitExpecting(activity, "请选择目前职位");
        pick(activity, R.id.tv_mqzw, "经理");
        submitExpecting(activity, "请选择目前薪酬");
        pick(activity, R.id.tv_mqxc, "12000-20000");
        submitExpecting(activity, "请选择目前企业工作年限");
        pick(activity, R.id.tv_worknx, "5-10年");
        submitExpecting(activity, "请填写电话");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000000");
        submitExpecting(activity, "请选择目标职位");
        pick(activity, R.id.tv_mbzw, "总监");
        submitExpecting(activity, "请选择目标薪酬");
        pick(activity, R.id.tv_mbxc, "20000-30000");
        submitExpecting(activity, "请选择突发准备");
        pick(activity, R.id.tv_tfzb, "有一定准备");
        // Ten refused submits must not have saved anything, so the row count is still the starting
        // one.
        assertEquals(before, server.store().filter("jobtests", "user_id", 1).size());

        // With every field filled, submit saves the test and closes the form. The new row is then
        // newest and keeps the typed age 42.
        click(activity.findViewById(R.id.tv_config));
        await(activity::isFinishing);
        List<Map<String, Object>> mine = Store.newestFirst(server.store().filter("jobtests", "user_id", 1));
        assertEquals(before + 1, mine.size());
        assertEquals(42, Store.toInt(mine.get(0).get("age")));
        Intent report = next(activity);
        assertEquals(ProfessionalDetailActivity.class.getName(), report.getComponent().getClassName());
        // The report opened after saving carries the new row's id.
        assertEquals(Store.toInt(mine.get(0).get("id")), report.getIntExtra("id", 0));

        // 42 > 经理's 40; 12000 reaches 经理's 12000; part-time 硕士 does not exceed 总监's 硕士
        ProfessionalDetailActivity detail = Robolectric.buildActivity(ProfessionalDetailActivity.class, report).setup().get();
        final TextView age = detail.findViewById(R.id.tv_age);
        // The report text fills in after loading, so the age line is awaited by its "1.1" prefix
        // before its full wording is checked.
        await(() -> age.getText().toString().startsWith("   1.1"));
        assertTrue(age.getText().toString().startsWith("   1.1、匹配程度：您目前年龄是（  42  ）；目前岗位是（  经理  ），您的年龄与岗位匹配已不在合理范围内"));
        assertTrue(((TextView) detail.findViewById(R.id.tv_xc)).getText().toString().contains("（  12000-20000  ），根据当下市场行情，您的薪酬还属于合理范围之内"));
        assertTrue(((TextView) detail.findViewById(R.id.tv_education)).getText().toString().contains("学历性质是（ 非全日制 ），您的学历已不能满足"));
        assertTrue(((TextView) detail.findViewById(R.id.tv_tiaocao)).getText().toString().startsWith("   1、您在目前企业工作已有（  5-10年  ）"));
    }

    @Test
    public void reportGivesVerdictsAndLinksToCourses() throws Exception {
        login(ZHAO_PHONE, DEMO_PASSWORD);
        // the seeded test: 33, 主管 (limit 35), 5000-8000 (主管 earns 8000), full-time 本科 for 经理 (本科)
        ProfessionalDetailActivity activity = Robolectric.buildActivity(ProfessionalDetailActivity.class,
                new Intent().putExtra("id", 6001)).setup().get();
        final TextView age = activity.findViewById(R.id.tv_age);
        await(() -> age.getText().toString().startsWith("   1.1"));
        assertTrue(age.getText().toString().contains("（  33  ）；目前岗位是（  主管  ），您的年龄与岗位匹配还算在合理范围内"));
        assertTrue(((TextView) activity.findViewById(R.id.tv_xc)).getText().toString().contains("您的薪酬已不在合理范围之内"));
        String education = ((TextView) activity.findViewById(R.id.tv_education)).getText().toString();
        assertTrue(education.contains("您的学历勉强可以满足期望岗位胜任需求"));
        assertTrue(education.contains("70%的老板"));

        // `tv_go1` opens a class plan with the plan id and type as string extras; `tv_go3` opens
        // enrolment with a level id.
        click(activity.findViewById(R.id.tv_go1));
        Intent plan = next(activity);
        assertEquals(ClassPlanedActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("10", plan.getStringExtra("class_plan_id"));
        assertEquals("master", plan.getStringExtra("type"));
        click(activity.findViewById(R.id.tv_go3));
        Intent enroll = next(activity);
        assertEquals(EnrollActivity.class.getName(), enroll.getComponent().getClassName());
        assertEquals("7", enroll.getStringExtra("level_id"));
    }
}

/*
 * Tests enrollment brochures for level 1: the list, the keyword search, a brochure's detail with
 * its service call, and the application form. Screens are chained through the Intents each tap
 * starts, read with next(), so each step checks both the extras passed on and what the next screen
 * shows. The apply test writes a signup with a fixed phone, and the @After hook removes it so the
 * store, shared across tests, does not keep it.
 */
package cn.jalderix.gaoxinjiaoyu.certificate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.ApplyActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.EnrollActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.EnrollDetailActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.EnrollSearchActivity;

import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Enrollment brochures: the list, the search, a brochure and the application form. */
public class EnrollActivityTest extends ServerTest {

    @Before
    public void logIn() throws Exception {
        // A logged-in demo user is present for every test.
        login(DEMO_PHONE, DEMO_PASSWORD);
    }

    @After
    public void removeSignups() {
        // Removes the signup created by applyingChecksPhoneAndName, matched on its phone.
        server.store().rows("signups").removeIf(s -> "13722223333".equals(s.get("phone")));
    }

    @Test
    public void brochuresAreListedSearchedAndRead() throws Exception {
        EnrollActivity enroll = Robolectric.buildActivity(EnrollActivity.class,
                new Intent().putExtra("level_id", "1").putExtra("type", "1")).setup().get();
        final RecyclerView list = enroll.findViewById(R.id.mRecyclerView);
        // Level 1 has two seeded brochures; the test waits until both are listed.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("2024年人力资源管理师一级招生简章", "人力资源管理师一级周末班招生"), texts(list, R.id.mTitleLabel));

        click(enroll.findViewById(R.id.mRightAction));
        // The search screen is built from the Intent the right action started, so it gets the
        // level passed on.
        EnrollSearchActivity search = Robolectric.buildActivity(EnrollSearchActivity.class, next(enroll)).setup().get();
        EditText key = search.findViewById(R.id.mKeyValue);
        click(search.findViewById(R.id.mSearchAction));
        assertEquals("请输入搜索关键字", latestToast());
        key.setText("MBA");
        click(search.findViewById(R.id.mSearchAction));
        // A keyword with no match answers with a toast rather than a list.
        awaitToast("暂无搜索结果");
        key.setText("周末");
        click(search.findViewById(R.id.mSearchAction));
        final RecyclerView found = search.findViewById(R.id.mRecyclerView);
        // 周末 matches only the weekend brochure.
        await(() -> found.getAdapter().getItemCount() == 1);

        click(row(found, 0).findViewById(R.id.mBaseAction));
        Intent intent = next(search);
        // The weekend brochure is enroll id 2, passed on as a String extra.
        assertEquals("2", intent.getStringExtra("enroll_id"));
        EnrollDetailActivity detail = Robolectric.buildActivity(EnrollDetailActivity.class, intent).setup().get();
        // The data view becomes visible only once the brochure has loaded, and the progress view
        // is then hidden.
        await(() -> detail.findViewById(R.id.mDataView).getVisibility() == View.VISIBLE);
        assertEquals("人力资源管理师一级周末班招生", text(detail, R.id.mTitleTxt));
        assertEquals(View.GONE, detail.findViewById(R.id.mProgressView).getVisibility());

        // the service line is dialled once the phone permission is granted
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail.findViewById(R.id.mServiceAction));
        // peekNextStartedActivity leaves the Intent queued, so next() can still take it for the
        // checks below.
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent call = next(detail);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call goes straight to the brochure's service number as a tel: URI.
        assertEquals("tel:400-000-0001", call.getDataString());
    }

    @Test
    public void applyingChecksPhoneAndName() throws Exception {
        // Brochure 1 is opened directly by id; the apply button does not wait for its content.
        EnrollDetailActivity detail = Robolectric.buildActivity(EnrollDetailActivity.class,
                new Intent().putExtra("enroll_id", "1")).setup().get();
        click(detail.findViewById(R.id.mApplyAction));
        Intent intent = next(detail);
        assertEquals(ApplyActivity.class.getName(), intent.getComponent().getClassName());
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class, intent).setup().get();

        // With both fields empty the phone check fails first.
        click(apply.findViewById(R.id.mApplyAction));
        assertEquals("请输入合法的手机号", latestToast());
        ((EditText) apply.findViewById(R.id.mMobileValue)).setText("13722223333");
        click(apply.findViewById(R.id.mApplyAction));
        assertEquals("请输入姓名", latestToast());

        ((EditText) apply.findViewById(R.id.mNameValue)).setText("赵敏");
        ((EditText) apply.findViewById(R.id.mRemarkValue)).setText("想报周末班");
        // Name and remark filled, the form is sent and closes itself on success.
        click(apply.findViewById(R.id.mApplyAction));
        await(apply::isFinishing);
        assertEquals("提交成功", latestToast());
        Map<String, Object> signup = server.store().first("signups", "phone", "13722223333");
        // A brochure application is stored as kind "school", with the brochure id as item_id and
        // the remark kept.
        assertEquals("school", signup.get("kind"));
        assertEquals(1, signup.get("item_id"));
        assertEquals("想报周末班", signup.get("remark"));
    }
}

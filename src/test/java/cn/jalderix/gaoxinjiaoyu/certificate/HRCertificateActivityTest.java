/*
 * Drives the certificate track home screen against the server: open builds a fresh
 * HRCertificateActivity for a track type and blocks until its course list has rows, and each test
 * then reads labels, taps entries and checks the intents started. The scan helper chains three
 * screens: the home's sign-in entry, the ScanActivity it starts, and the scanner request that one
 * launches. It returns the toast the result produces. Tests share one controller field, which open
 * and close destroy before replacing or ending it, and close also empties arrange_signins so a
 * stored sign-in is not left for another test to find.
 */
package cn.jalderix.gaoxinjiaoyu.certificate;

import static cn.jalderix.gaoxinjiaoyu.certificate.Views.popupList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.ClassPlanActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.ClassVideoActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.EnrollActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.HRCertificateActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.ScanActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.SurveyActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.TaskActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HRCertificateActivityTest extends ServerTest {
    private ActivityController<HRCertificateActivity> controller;

    @Before
    public void logIn() throws Exception {
        // Each test runs as the demo user, and scanningSignsIn expects its sign-in row to carry
        // user_id 1.
        login(DEMO_PHONE, DEMO_PASSWORD);
    }

    @After
    public void close() {
        if (controller != null) controller.destroy();
        server.store().rows("arrange_signins").clear();
    }

    /** Opens a track's home as the home screen does, and waits for its course list. */
    private HRCertificateActivity open(String type) throws Exception {
        // Destroying the previous screen first lets one test open several tracks in turn, as the
        // first test does for types 1, 2 and 3.
        if (controller != null) controller.destroy();
        controller = Robolectric.buildActivity(HRCertificateActivity.class,
                new Intent().putExtra("type", type)).setup();
        final RecyclerView list = controller.get().findViewById(R.id.mRecyclerView);
        // At least one course row means the track's load has come back, so the title and grade
        // labels read next are expected to be filled.
        await(() -> list.getAdapter().getItemCount() > 0);
        return controller.get();
    }

    @Test
    public void eachTrackShowsItsTitleFirstLevelAndCourses() throws Exception {
        // Track type "1" opens on its first level, shown as (一级), and lists that level's courses.
        HRCertificateActivity hr = open("1");
        assertEquals("HR考证", text(hr, R.id.mTitleLabel));
        assertEquals("(一级)", text(hr, R.id.mGradeLabel));
        assertTrue(texts((RecyclerView) hr.findViewById(R.id.mRecyclerView), R.id.mTitleLabel).contains("人力资源规划精讲"));

        hr = open("2");
        assertEquals("HR突破", text(hr, R.id.mTitleLabel));
        assertEquals("(主管)", text(hr, R.id.mGradeLabel));

        hr = open("3");
        assertEquals("MBA突破", text(hr, R.id.mTitleLabel));
        // Track "3" has no level, so its grade label is hidden rather than showing an empty value.
        assertEquals(View.GONE, hr.findViewById(R.id.mGradeLabel).getVisibility());
        assertTrue(texts((RecyclerView) hr.findViewById(R.id.mRecyclerView), R.id.mTitleLabel).contains("MBA战略管理导论"));
    }

    @Test
    public void pickingALevelReloadsItsCourses() throws Exception {
        HRCertificateActivity hr = open("1");
        // The title action opens a drop-down of levels; popupList reads its list, and row 1 is the
        // second level, whose grade label then reads (二级).
        click(hr.findViewById(R.id.mTitleAction));
        click(row(popupList(), 1).findViewById(R.id.mTypeLabel));

        final RecyclerView list = hr.findViewById(R.id.mRecyclerView);
        // The reload is awaited by content, not by item count, because the list already held rows
        // of the first level.
        await(() -> texts(list, R.id.mTitleLabel).contains("招聘与配置实务"));
        assertEquals("(二级)", text(hr, R.id.mGradeLabel));
        assertFalse(texts(list, R.id.mTitleLabel).contains("人力资源规划精讲"));
    }

    @Test
    public void theSixEntriesOpenTheirScreensForTheLevel() throws Exception {
        HRCertificateActivity hr = open("1");
        // ids and screens are paired by index: clicking ids[i] must start screens[i], e.g. index
        // 2, the sign-in entry, starts ScanActivity.
        int[] ids = {R.id.mClassPlanAction, R.id.mClassVideoAction, R.id.mSignInAction, R.id.mSurveyAction, R.id.mEnrollAction, R.id.mTaskAction};
        Class<?>[] screens = {ClassPlanActivity.class, ClassVideoActivity.class, ScanActivity.class, SurveyActivity.class, EnrollActivity.class, TaskActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(hr.findViewById(ids[i]));
            Intent next = next(hr);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // No level was picked, so each entry passes the opening level "1" together with the
            // track type "1".
            assertEquals("1", next.getStringExtra("level_id"));
            assertEquals("1", next.getStringExtra("type"));
        }
    }

    /** The sign-in entry hands the scan to a scanner app; its result signs the user in to that class. */
    private String scan(HRCertificateActivity hr, String code) throws Exception {
        click(hr.findViewById(R.id.mSignInAction));
        // ScanActivity is built from the intent the sign-in entry started, so it sees the same
        // level and type extras.
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, next(hr)).setup().get();
        Intent scanner = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals("com.google.zxing.client.android.SCAN", scanner.getAction());
        // The scanned text comes back in SCAN_RESULT with RESULT_OK; ScanActivity is expected to
        // finish at once and report the outcome only as a toast.
        shadowOf(scan).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        assertTrue(scan.isFinishing());
        // Only toasts beginning with 签到 end the wait, so no unrelated earlier toast is taken as
        // the result.
        await(() -> latestToast() != null && latestToast().startsWith("签到"));
        return latestToast();
    }

    @Test
    public void scanningSignsIn() throws Exception {
        HRCertificateActivity hr = open("1");
        assertEquals("签到成功", scan(hr, "2"));
        // The code "2" is used as the arrange id, so the row stored for arrange 2 must name the
        // signed-in user.
        Map<String, Object> signin = server.store().first("arrange_signins", "arrange_id", 2);
        assertEquals(1, signin.get("user_id"));
    }

    @Test
    public void anUnknownCodeFails() throws Exception {
        HRCertificateActivity hr = open("1");
        // A code that is not a class id yields the failure toast instead.
        assertEquals("签到失败", scan(hr, "not-a-class"));
    }
}

/*
 * Opens course 1's detail screen while signed in. @Before waits until the title label is filled,
 * so every test starts with the course loaded. The tests read the loaded fields and list sizes,
 * post a remark through the dialog that the remark button opens, and check that the apply button
 * forwards the course id and title to the application screen. The remark test relies on the loaded
 * state of one listed remark, so adding another makes two.
 */
package cn.jalderix.gaoxinjiaoyu.thelaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.thelaw.CourseApplyActivity;
import cn.jalderix.gaoxinjiaoyu.activity.thelaw.CourseDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class CourseDetailActivityTest extends ServerTest {
    private CourseDetailActivity activity;

    @Before
    public void open() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        // as TheLawActivity, CoursesActivity and CourseSearchActivity start it
        Intent intent = new Intent().putExtra("course_id", "1");
        activity = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        // A non-empty title is taken as the sign that the course detail has been bound to the
        // screen.
        await(() -> ((TextView) activity.findViewById(R.id.mTitleLabel)).length() > 0);
    }

    @Test
    public void showsTheCourseItsTeacherCatalogAndRemarks() {
        assertEquals("劳动合同签订与解除实务", ((TextView) activity.findViewById(R.id.mTitleLabel)).getText().toString());
        assertEquals("周律师", ((TextView) activity.findViewById(R.id.mNameLabel)).getText().toString());
        assertEquals("地址：高新区示例路1号培训中心", ((TextView) activity.findViewById(R.id.mAddressLabel)).getText().toString());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.mGainRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aRemarkIsStoredAndListed() throws Exception {
        click(activity.findViewById(R.id.mRemarkAction));
        // The remark button opens a dialog rather than a new screen, so the field and the OK
        // button are looked up in the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.mRemarkValue)).setText("学到了很多");
        click(dialog.findViewById(R.id.mOkAction));
        final RecyclerView gains = activity.findViewById(R.id.mGainRecyclerView);
        // One remark is listed after loading, so a count of 2 means the new remark was appended to
        // the list.
        await(() -> gains.getAdapter().getItemCount() == 2);
        assertEquals("提交成功", latestToast());
        assertNotNull(server.store().first("legal_gains", "content", "学到了很多"));
    }

    @Test
    public void applyOpensTheApplicationForThisCourse() {
        click(activity.findViewById(R.id.mClassAction));
        Intent next = next(activity);
        assertEquals(CourseApplyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("course_id"));
        assertEquals("劳动合同签订与解除实务", next.getStringExtra("title"));
    }
}

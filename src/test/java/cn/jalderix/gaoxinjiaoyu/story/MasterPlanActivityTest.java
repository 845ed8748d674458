/*
 * Covers the director course-plan list, its category filter, the plan search and a course detail.
 * The sign-up test links the detail screen and the apply form. A remark is refused until the apply
 * form has stored a sign-up; a fresh detail screen then accepts it and lists it among the gains.
 */
package cn.jalderix.gaoxinjiaoyu.story;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.ClassApplyActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.ClassPlanedActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.PlanSearchActivity;
import cn.jalderix.gaoxinjiaoyu.activity.story.MasterPlanActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MasterPlanActivityTest extends StoryTestBase {

    @Test
    public void coursesFilterByTheChosenCategory() throws Exception {
        MasterPlanActivity activity = start(MasterPlanActivity.class);
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        // With no category chosen, four courses are listed.
        await(() -> list.getAdapter().getItemCount() == 4);

        // 管理实务 leaves two courses and 个人规划 leaves one, each becoming the header label.
        click(text(popup(activity.findViewById(R.id.mCategoryAction)), "管理实务"));
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("管理实务", ((TextView) activity.findViewById(R.id.mCategoryLabel)).getText().toString());

        click(text(popup(activity.findViewById(R.id.mCategoryAction)), "个人规划"));
        await(() -> list.getAdapter().getItemCount() == 1);
        // Layout is awaited before reading the teacher label, which the row shows as 讲师： plus the
        // name.
        await(() -> list.getChildCount() == 1);
        assertEquals("讲师：王院长", ((TextView) list.getChildAt(0).findViewById(R.id.mTeacherLabel)).getText().toString());
    }

    @Test
    public void searchFindsDirectorCoursesAsMaster() throws Exception {
        MasterPlanActivity plans = start(MasterPlanActivity.class);
        click(plans.findViewById(R.id.mRightAction));
        Intent intent = next(plans);
        assertEquals(PlanSearchActivity.class.getName(), intent.getComponent().getClassName());
        // The search is opened with type "master", and the detail it opens carries that type too.
        assertEquals("master", intent.getStringExtra("type"));

        PlanSearchActivity search = start(PlanSearchActivity.class, intent);
        RecyclerView list = search.findViewById(R.id.mRecyclerView);
        ((EditText) search.findViewById(R.id.mKeyValue)).setText("院长面授");
        click(search.findViewById(R.id.mSearchAction));
        await(() -> list.getChildCount() == 2);
        // the search sorts the longest course first
        assertEquals("院长面授：中层管理实务", ((TextView) list.getChildAt(0).findViewById(R.id.mTitleLabel)).getText().toString());

        // The top result is plan 2, passed to ClassPlanedActivity as the string "2".
        click(list.getChildAt(0).findViewById(R.id.mBaseAction));
        Intent detail = next(search);
        assertEquals(ClassPlanedActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("class_plan_id"));
        assertEquals("master", detail.getStringExtra("type"));
    }

    /** Course 2 through its detail: a remark needs the sign-up, which the apply form stores. */
    @Test
    public void aCourseIsSignedUpForThenRemarked() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        // Removes every story_arrange sign-up for item 2, so the refusal below does not depend on
        // what earlier tests stored.
        server.store().rows("signups").removeIf(s -> "story_arrange".equals(s.get("kind")) && "2".equals(String.valueOf(s.get("item_id"))));
        MasterPlanActivity plans = start(MasterPlanActivity.class);
        RecyclerView list = plans.findViewById(R.id.mRecyclerView);
        await(() -> list.getChildCount() >= 2);
        // Here the second row is course 2, which the awaited title confirms.
        click(list.getChildAt(1).findViewById(R.id.mBaseAction));
        Intent intent = next(plans);
        ClassPlanedActivity detail = start(ClassPlanedActivity.class, intent);
        TextView title = detail.findViewById(R.id.mTitleLabel);
        await(() -> "院长面授：中层管理实务".equals(title.getText().toString()));
        // Without a sign-up, the remark action only shows 抱歉您无权限.
        click(detail.findViewById(R.id.mRemarkAction));
        assertEquals("抱歉您无权限", latestToast());

        click(detail.findViewById(R.id.mClassAction));
        // Mobile, name and teacher are enough for the apply form to submit and close.
        ClassApplyActivity apply = start(ClassApplyActivity.class, next(detail));
        ((EditText) apply.findViewById(R.id.mMobileValue)).setText(DEMO_PHONE);
        ((EditText) apply.findViewById(R.id.mNameValue)).setText("演示用户");
        ((EditText) apply.findViewById(R.id.txtv_teacher)).setText("王院长");
        click(apply.findViewById(R.id.mApplyAction));
        await(apply::isFinishing);
        assertEquals("提交成功", latestToast());
        // Exactly one sign-up row now exists for user 1 with kind story_arrange and item 2.
        assertEquals(1, server.store().filter("signups", "user_id", 1, "kind", "story_arrange", "item_id", 2).size());

        // A new detail screen built from the same intent reads the new sign-up, so the remark
        // action now opens a dialog.
        ClassPlanedActivity again = start(ClassPlanedActivity.class, intent);
        TextView title2 = again.findViewById(R.id.mTitleLabel);
        await(() -> title2.getText().length() > 0);
        click(again.findViewById(R.id.mRemarkAction));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.mRemarkValue)).setText("中层管理很实用");
        click(dialog.findViewById(R.id.mOkAction));
        RecyclerView gains = again.findViewById(R.id.mGainRecyclerView);
        // The remark shows up in the gains list and is stored with arrange_id "2" as a string.
        await(() -> text(gains, "中层管理很实用") != null);
        assertEquals("2", server.store().first("story_gains", "content", "中层管理很实用").get("arrange_id"));
    }
}

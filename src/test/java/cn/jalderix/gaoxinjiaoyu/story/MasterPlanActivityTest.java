package cn.jalderix.gaoxinjiaoyu.story;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.ClassPlanedActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.PlanSearchActivity;
import cn.jalderix.gaoxinjiaoyu.activity.story.MasterPlanActivity;

import org.junit.Test;

public class MasterPlanActivityTest extends StoryTestBase {

    @Test
    public void coursesFilterByTheChosenCategory() throws Exception {
        MasterPlanActivity activity = start(MasterPlanActivity.class);
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        await(() -> list.getAdapter().getItemCount() == 4);

        click(text(popup(activity.findViewById(R.id.mCategoryAction)), "管理实务"));
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("管理实务", ((TextView) activity.findViewById(R.id.mCategoryLabel)).getText().toString());

        click(text(popup(activity.findViewById(R.id.mCategoryAction)), "个人规划"));
        await(() -> list.getAdapter().getItemCount() == 1);
        await(() -> list.getChildCount() == 1);
        assertEquals("讲师：王院长", ((TextView) list.getChildAt(0).findViewById(R.id.mTeacherLabel)).getText().toString());
    }

    @Test
    public void searchAndRowsOpenWithTypeMaster() throws Exception {
        MasterPlanActivity activity = start(MasterPlanActivity.class);
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        await(() -> list.getChildCount() > 0);

        click(activity.findViewById(R.id.mRightAction));
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlanSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("master", search.getStringExtra("type"));

        click(list.getChildAt(0).findViewById(R.id.mBaseAction));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassPlanedActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("class_plan_id"));
        assertEquals("master", detail.getStringExtra("type"));
    }
}

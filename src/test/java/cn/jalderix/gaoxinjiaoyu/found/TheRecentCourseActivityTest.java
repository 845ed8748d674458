package cn.jalderix.gaoxinjiaoyu.found;

import static cn.jalderix.gaoxinjiaoyu.found.Step6Views.awaitLoaded;
import static cn.jalderix.gaoxinjiaoyu.found.Step6Views.loadMore;
import static cn.jalderix.gaoxinjiaoyu.found.Step6Views.rowTitle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.ClassPlanedActivity;
import cn.jalderix.gaoxinjiaoyu.activity.found.TheRecentCourseActivity;
import cn.jalderix.gaoxinjiaoyu.custom.StateView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Store;

public class TheRecentCourseActivityTest extends ServerTest {

    private TheRecentCourseActivity start() throws Exception {
        final TheRecentCourseActivity activity = Robolectric.buildActivity(TheRecentCourseActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        await(() -> list.getAdapter().getItemCount() == 10);
        return activity;
    }

    /** The title of the arrangement with the highest (or lowest) value of field. */
    private static String titleOfExtreme(String field, boolean highest) {
        Map<String, Object> best = null;
        for (Map<String, Object> row : server.store().rows("arranges")) {
            long v = Store.toLong(row.get(field));
            if (best == null || (highest ? v > Store.toLong(best.get(field)) : v < Store.toLong(best.get(field)))) best = row;
        }
        return (String) best.get("title");
    }

    @Test
    public void firstPageThenLoadMoreAppendsThenRowOpensThePlan() throws Exception {
        TheRecentCourseActivity activity = start();
        final RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        String first = rowTitle(list, 0);

        loadMore((SmartRefreshLayout) activity.findViewById(R.id.mSmartRefreshView));
        await(() -> list.getAdapter().getItemCount() > 10);
        assertEquals(first, rowTitle(list, 0));
        assertNotEquals(first, rowTitle(list, 10));

        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mBaseAction));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassPlanedActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("class_plan_id").length() > 0);
    }

    @Test
    public void uploadTimeToggleSortsNewestThenOldest() throws Exception {
        TheRecentCourseActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        StateView upload = activity.findViewById(R.id.mRandView);
        click(upload.findViewById(R.id.mBaseAction));
        awaitLoaded();
        click(upload.findViewById(R.id.mBaseAction));
        awaitFirstRow(list, titleOfExtreme("createtime", false));
    }

    @Test
    public void startDateToggleSortsLatestThenEarliest() throws Exception {
        TheRecentCourseActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        StateView start = activity.findViewById(R.id.mTimeView);
        click(start.findViewById(R.id.mBaseAction));
        awaitFirstRow(list, titleOfExtreme("starttime", true));
        click(start.findViewById(R.id.mBaseAction));
        awaitFirstRow(list, titleOfExtreme("starttime", false));
        assertEquals(10, list.getAdapter().getItemCount());
    }

    private static void awaitFirstRow(final RecyclerView list, final String title) throws Exception {
        await(() -> list.getAdapter().getItemCount() > 0 && title.equals(rowTitle(list, 0)));
    }
}

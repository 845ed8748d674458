/*
 * Exercises the recent-course list: its first page, pull-up paging, the two sort toggles and
 * opening a row's class plan. start() waits for exactly ten rows, the page size the tests rely on,
 * before any test acts. loadMore reaches the refresh layout's private listener by reflection in
 * place of a released pull-up gesture. For the sort checks, titlesOfExtreme groups the arranges
 * table's titles by a numeric field, and awaitFirstRow waits until row 0 shows one of the titles
 * sharing the lowest or highest value, so ties in the data leave the expected order unambiguous.
 */
package cn.jalderix.gaoxinjiaoyu.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.ClassPlanedActivity;
import cn.jalderix.gaoxinjiaoyu.activity.found.TheRecentCourseActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Store;

public class TheRecentCourseActivityTest extends ServerTest {

    /**
     * Returns only once the first page of ten rows is showing; every test starts from that state.
     */
    private TheRecentCourseActivity start() throws Exception {
        final TheRecentCourseActivity activity = Robolectric.buildActivity(TheRecentCourseActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        await(() -> list.getAdapter().getItemCount() == 10);
        return activity;
    }

    /** Lets go of a pull-up: the refresh layout asks its listener for the next page. */
    private static void loadMore(SmartRefreshLayout layout) throws Exception {
        // The name must match SmartRefreshLayout's private field; if the library renames it,
        // getDeclaredField throws NoSuchFieldException.
        Field f = SmartRefreshLayout.class.getDeclaredField("loadMoreListener");
        f.setAccessible(true);
        ((OnLoadMoreListener) f.get(layout)).onLoadMore(layout);
    }

    /** The titles of the arrangements with the highest (or lowest) value of field. */
    private static Set<String> titlesOfExtreme(String field, boolean highest) {
        // TreeMap keeps keys ascending, so the first set holds the smallest value and the last the
        // largest; for createtime values 100, 100, 250 on titles A, B, C the map is {100: {A, B},
        // 250: {C}} and lowest returns {A, B}.
        Map<Long, Set<String>> byValue = new TreeMap<>();
        for (Map<String, Object> row : server.store().rows("arranges")) {
            byValue.computeIfAbsent(Store.toLong(row.get(field)), v -> new HashSet<>()).add((String) row.get("title"));
        }
        List<Set<String>> ordered = new ArrayList<>(byValue.values());
        // With an empty arranges table ordered is empty and get throws IndexOutOfBoundsException.
        return ordered.get(highest ? ordered.size() - 1 : 0);
    }

    @Test
    public void firstPageThenLoadMoreAppendsThenRowOpensThePlan() throws Exception {
        TheRecentCourseActivity activity = start();
        final RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        // Row 0's title is kept to show that paging appends rather than replaces.
        String first = text(row(list, 0), R.id.mTitleLabel);

        loadMore((SmartRefreshLayout) activity.findViewById(R.id.mSmartRefreshView));
        await(() -> list.getAdapter().getItemCount() > 10);
        assertEquals(first, text(row(list, 0), R.id.mTitleLabel));
        // Row 10 is the first row of the second page and must differ from row 0, so the new page
        // is not the first one repeated.
        assertNotEquals(first, text(row(list, 10), R.id.mTitleLabel));

        // findViewHolderForAdapterPosition returns a holder only for a laid-out row, and row 0 is
        // laid out.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mBaseAction));
        Intent next = next(activity);
        assertEquals(ClassPlanedActivity.class.getName(), next.getComponent().getClassName());
        // The plan screen needs class_plan_id as a non-empty string extra.
        assertTrue(next.getStringExtra("class_plan_id").length() > 0);
    }

    @Test
    public void uploadTimeToggleSortsOldestFirst() throws Exception {
        TheRecentCourseActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        // One tap on the upload-time toggle must put the oldest createtime first.
        click(activity.findViewById(R.id.mRandView).findViewById(R.id.mBaseAction));
        awaitFirstRow(list, titlesOfExtreme("createtime", false));
    }

    @Test
    public void startDateToggleSortsEarliestThenLatest() throws Exception {
        TheRecentCourseActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        View byStart = activity.findViewById(R.id.mTimeView).findViewById(R.id.mBaseAction);
        click(byStart);
        awaitFirstRow(list, titlesOfExtreme("starttime", false));
        // A second tap on the same toggle reverses to the latest start first; the count staying at
        // 10 shows re-sorting reloads the first page instead of appending.
        click(byStart);
        awaitFirstRow(list, titlesOfExtreme("starttime", true));
        assertEquals(10, list.getAdapter().getItemCount());
    }

    private static void awaitFirstRow(final RecyclerView list, final Set<String> titles) throws Exception {
        // The condition holds only when rows exist and row 0's title is among the expected ones,
        // so the wait also covers the reload after a toggle.
        await(() -> list.getAdapter().getItemCount() > 0 && titles.contains(text(row(list, 0), R.id.mTitleLabel)));
    }
}

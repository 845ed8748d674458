/*
 * Tests the course store's landing screen and its full online and offline lists. Expected lists
 * are computed from the store's `courses` rows by helpers that filter by category and online flag,
 * keep newest-first order, or sort by `sales`. They are compared title by title with what each
 * RecyclerView shows. The category pop-up is laid out by hand so its rows can be read and clicked
 * by adapter position.
 */
package cn.jalderix.gaoxinjiaoyu.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.store.StoreActivity;
import cn.jalderix.gaoxinjiaoyu.activity.store.StoreClassesActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/** The store: its landing with both previews, and the full online and offline lists. */
public class StoreTest extends ServerTest {

    /** The online (or offline) courses, newest first, of one category ("0": all). */
    private static List<Map<String, Object>> courses(boolean online, Object categoryId) {
        // Keeps the `newestFirst` order of the category's rows and drops those on the other side
        // of the online flag.
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : Store.newestFirst(server.store().filter("courses", "category_id", categoryId))) {
            // An `is_online` of 1 means online; any other value counts as offline.
            if ((Store.toInt(c.get("is_online")) == 1) == online) out.add(c);
        }
        return out;
    }

    /**
     * The `title` of each row, in the same order.
     */
    private static List<String> titles(List<Map<String, Object>> rows) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> row : rows) out.add((String) row.get("title"));
        return out;
    }

    /** The rows by buyers, fewest (or most) first; equal ones keep their order. */
    private static List<String> byBuyers(List<Map<String, Object>> rows, boolean fewestFirst) {
        // A copy is sorted so the caller's list keeps its order. `Collections.sort` is stable, so
        // ties stay newest first. The factor flips the comparison: with sales 5 and 9, fewestFirst
        // gives 5 then 9, otherwise 9 then 5.
        List<Map<String, Object>> sorted = new ArrayList<>(rows);
        Collections.sort(sorted, (a, b) -> (fewestFirst ? 1 : -1) * Long.compare(Store.toLong(a.get("sales")), Store.toLong(b.get("sales"))));
        return titles(sorted);
    }

    /**
     * The title label of every row the list shows, in order.
     */
    private static List<String> shown(RecyclerView list) {
        return texts(list, R.id.mTitleLabel);
    }

    /** Opens the category pop-up and gives its entries. */
    private static RecyclerView categories(StoreClassesActivity activity) {
        click(activity.findViewById(R.id.mCategoryAction));
        // The pop-up is the latest PopupWindow recorded by the application's shadow.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        RecyclerView list = pop.getContentView().findViewById(R.id.mRecyclerView);
        // A manual measure and layout creates view holders, so `findViewHolderForAdapterPosition`
        // can return rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list;
    }

    private static TextView category(RecyclerView categories, int position) {
        return categories.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.mTypeLabel);
    }

    @Test
    public void landingPreviewsUpToThreeOfEachAndOpensTheFullLists() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        StoreActivity activity = Robolectric.buildActivity(StoreActivity.class).setup().get();
        final RecyclerView online = activity.findViewById(R.id.mOnLineView);
        final RecyclerView offline = activity.findViewById(R.id.mDownLineView);
        final List<String> onlineTitles = titles(courses(true, "0"));
        final List<String> offlineTitles = titles(courses(false, "0"));
        // The landing previews the first three titles at most; with fewer courses, `Math.min`
        // shows them all.
        final List<String> onlinePreview = onlineTitles.subList(0, Math.min(3, onlineTitles.size()));
        final List<String> offlinePreview = offlineTitles.subList(0, Math.min(3, offlineTitles.size()));
        await(() -> online.getAdapter().getItemCount() == onlinePreview.size()
                && offline.getAdapter().getItemCount() == offlinePreview.size());
        assertEquals(onlinePreview, shown(online));
        assertEquals(offlinePreview, shown(offline));

        click(activity.findViewById(R.id.mMoreOnLineAction));
        Intent more = next(activity);
        assertEquals(StoreClassesActivity.class.getName(), more.getComponent().getClassName());
        // The online "more" link sends `is_online` true, and the `offline` view sends false. Each
        // default is the opposite value, so a missing extra would fail.
        assertTrue(more.getBooleanExtra("is_online", false));
        click(activity.findViewById(R.id.offline));
        assertFalse(next(activity).getBooleanExtra("is_online", true));
    }

    @Test
    public void onlineListFiltersByCategoryAndSortsByBuyersAndTime() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        StoreClassesActivity activity = Robolectric.buildActivity(StoreClassesActivity.class,
                new Intent().putExtra("is_online", true)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        final List<String> all = titles(courses(true, "0"));
        await(() -> list.getAdapter().getItemCount() == all.size());
        assertEquals(all, shown(list));

        // the category holding the most online courses
        RecyclerView categories = categories(activity);
        // Position 0 is the all-courses entry, so the search starts at 1. A later category
        // replaces the choice only with strictly more online courses, so a tie keeps the earlier
        // one.
        int chosen = 1;
        for (int i = 1; i < categories.getAdapter().getItemCount(); i++) {
            if (courses(true, idOf(category(categories, i))).size() > courses(true, idOf(category(categories, chosen))).size()) chosen = i;
        }
        String name = category(categories, chosen).getText().toString();
        final List<Map<String, Object>> rows = courses(true, idOf(category(categories, chosen)));
        click(category(categories, chosen));
        assertEquals(name, ((TextView) activity.findViewById(R.id.mCategoryLabel)).getText().toString());
        // a category is asked for with both toggles' states, at first "2": most buyers first
        await(() -> shown(list).equals(byBuyers(rows, false)));

        // The `mRandView` toggle switches the buyers order to fewest first.
        click(activity.findViewById(R.id.mRandView).findViewById(R.id.mBaseAction));
        await(() -> shown(list).equals(byBuyers(rows, true)));
        // The time toggle is clicked twice, waiting for the load in between. After the second
        // click the list is back to the category's newest-first order.
        View byTime = activity.findViewById(R.id.mTimeView).findViewById(R.id.mBaseAction);
        click(byTime);
        awaitLoaded();
        click(byTime);
        await(() -> shown(list).equals(titles(rows)));
    }

    /**
     * Looks up a category's id by the name shown in its pop-up row.
     */
    private static Object idOf(TextView category) {
        return server.store().first("course_categories", "name", category.getText().toString()).get("id");
    }

    @Test
    public void offlineListShowsOfflineClassesAndTheirCategories() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        StoreClassesActivity activity = Robolectric.buildActivity(StoreClassesActivity.class,
                new Intent().putExtra("is_online", false)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        final List<String> all = titles(courses(false, "0"));
        await(() -> list.getAdapter().getItemCount() == all.size());
        assertEquals(all, shown(list));
        // The offline list's screen title is "线下课程".
        assertEquals("线下课程", ((TextView) activity.findViewById(R.id.mTitleLabel)).getText().toString());

        RecyclerView categories = categories(activity);
        assertEquals("全部课程", category(categories, 0).getText().toString());
        // Each category offered after the all-courses entry holds at least one offline course.
        for (int i = 1; i < categories.getAdapter().getItemCount(); i++) {
            assertFalse(courses(false, idOf(category(categories, i))).isEmpty());
        }
    }
}

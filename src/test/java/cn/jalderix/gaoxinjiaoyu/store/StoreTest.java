package cn.jalderix.gaoxinjiaoyu.store;

import static cn.jalderix.gaoxinjiaoyu.found.Step6Views.awaitLoaded;
import static cn.jalderix.gaoxinjiaoyu.found.Step6Views.rowTitle;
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
import cn.jalderix.gaoxinjiaoyu.custom.StateView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/** The store: its landing with both previews, and the full online and offline lists. */
public class StoreTest extends ServerTest {

    /** Titles of the store's courses, online or offline, newest first. */
    private static List<String> titles(boolean online) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> c : Store.newestFirst(server.store().filter("courses"))) {
            if ((Store.toInt(c.get("is_online")) == 1) == online) out.add((String) c.get("title"));
        }
        return out;
    }

    private static List<String> shown(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.add(rowTitle(list, i));
        return out;
    }

    @Test
    public void landingPreviewsThreeOfEachAndOpensTheFullLists() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        StoreActivity activity = Robolectric.buildActivity(StoreActivity.class).setup().get();
        final RecyclerView online = activity.findViewById(R.id.mOnLineView);
        final RecyclerView offline = activity.findViewById(R.id.mDownLineView);
        await(() -> online.getAdapter().getItemCount() == 3 && offline.getAdapter().getItemCount() == 3);
        assertEquals(titles(true).subList(0, 3), shown(online));
        assertEquals(titles(false).subList(0, 3), shown(offline));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mOnLineSectionView).getVisibility());

        click(activity.findViewById(R.id.mMoreOnLineAction));
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreClassesActivity.class.getName(), more.getComponent().getClassName());
        assertTrue(more.getBooleanExtra("is_online", false));
        click(activity.findViewById(R.id.offline));
        assertFalse(shadowOf(activity).getNextStartedActivity().getBooleanExtra("is_online", true));
    }

    @Test
    public void onlineListFiltersByCategoryAndSortsByBuyersThenTime() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        Intent intent = new Intent().putExtra("is_online", true);
        StoreClassesActivity activity = Robolectric.buildActivity(StoreClassesActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        final List<String> all = titles(true);
        await(() -> list.getAdapter().getItemCount() == all.size());
        assertEquals(all, shown(list));

        click(activity.findViewById(R.id.mCategoryAction));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView categories = pop.getContentView().findViewById(R.id.mRecyclerView);
        categories.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        categories.layout(0, 0, 1080, 2000);
        assertEquals(3, categories.getAdapter().getItemCount());
        TextView category = categories.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.mTypeLabel);
        assertEquals("企业管理", category.getText().toString());
        click(category);
        assertFalse(pop.isShowing());
        assertEquals("企业管理", ((TextView) activity.findViewById(R.id.mCategoryLabel)).getText().toString());
        // store seed: 企业管理 (6002) holds 企业管理基础 (40 buyers, newer) and 领导力提升十讲 (15, older);
        // a category is asked for with both toggles' states, at first "2": fewest buyers first
        await(() -> list.getAdapter().getItemCount() == 2 && rowTitle(list, 0).equals("领导力提升十讲"));

        click(((StateView) activity.findViewById(R.id.mRandView)).findViewById(R.id.mBaseAction));
        await(() -> rowTitle(list, 0).equals("企业管理基础"));
        View byTime = ((StateView) activity.findViewById(R.id.mTimeView)).findViewById(R.id.mBaseAction);
        click(byTime);
        awaitLoaded();
        click(byTime);
        await(() -> rowTitle(list, 0).equals("领导力提升十讲"));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void offlineListShowsOfflineClassesAndItsCategories() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        StoreClassesActivity activity = Robolectric.buildActivity(StoreClassesActivity.class,
                new Intent().putExtra("is_online", false)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        final List<String> all = titles(false);
        await(() -> list.getAdapter().getItemCount() == all.size());
        assertEquals(all, shown(list));

        click(activity.findViewById(R.id.mCategoryAction));
        RecyclerView categories = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.mRecyclerView);
        categories.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        categories.layout(0, 0, 1080, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < categories.getAdapter().getItemCount(); i++) {
            names.add(((TextView) categories.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.mTypeLabel)).getText().toString());
        }
        assertEquals("[全部课程, 面授班, 内训班]", names.toString());
    }
}

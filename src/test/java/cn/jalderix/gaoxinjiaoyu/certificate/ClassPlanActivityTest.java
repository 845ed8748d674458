/*
 * Drives the class timetable screen and its keyword search against the seeded data of the
 * in-process server, logged in as the demo account. Each test builds a screen from an Intent
 * carrying level_id (and type), then polls the main looper through await, because replies come
 * back asynchronously and the adapter fills only once they arrive. The server and its store are
 * static and live across tests, so the one test that inserts arranges under level 6 relies on the
 * @After hook to delete every level-6 arrange before the next test runs.
 */
package cn.jalderix.gaoxinjiaoyu.certificate;

import static cn.jalderix.gaoxinjiaoyu.certificate.Views.popupList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.ClassPlanActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.PlanSearchActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** The class timetable of a level (ClassPlanActivity) and its keyword search (PlanSearchActivity). */
public class ClassPlanActivityTest extends ServerTest {

    /**
     * Runs before every test, so HWCommon already holds the demo user when each screen is built.
     */
    @Before
    public void logIn() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
    }

    @After
    public void removeAddedPlans() {
        // Rows hold boxed Objects, so equals on Integer.valueOf(6) is used rather than ==; a
        // level_id stored as the String "6" would not match and would stay behind.
        server.store().rows("arranges").removeIf(a -> Integer.valueOf(6).equals(a.get("level_id")));
    }

    /** Opens the timetable as the track home does and waits for the first page. */
    private ClassPlanActivity open(String levelId) throws Exception {
        // Both extras go in as Strings ("1", not 1), the same way the track home passes them.
        ClassPlanActivity plans = Robolectric.buildActivity(ClassPlanActivity.class,
                new Intent().putExtra("level_id", levelId).putExtra("type", "1")).setup().get();
        final RecyclerView list = plans.findViewById(R.id.mRecyclerView);
        // The adapter is empty until the first page arrives; await fails the test after 10 s if it
        // never does.
        await(() -> list.getAdapter().getItemCount() > 0);
        return plans;
    }

    @Test
    public void listsFiltersBySortsAndSearchesPlans() throws Exception {
        ClassPlanActivity plans = open("1");
        final RecyclerView list = plans.findViewById(R.id.mRecyclerView);
        // Default order of the three level-1 plans, before any sort button is tapped.
        assertEquals(Arrays.asList("人力资源一级绩效专题班", "人力资源一级实务冲刺班", "人力资源一级周末班"), texts(list, R.id.mTitleLabel));

        // upload time, first tap: oldest first
        click(plans.findViewById(R.id.mTimeView).findViewById(R.id.mBaseAction));
        // The list is rebuilt from a new reply, so the test waits on the first title instead of
        // asserting at once.
        await(() -> texts(list, R.id.mTitleLabel).get(0).equals("人力资源一级周末班"));

        click(plans.findViewById(R.id.mCategoryAction));
        // The popup's list is read only after the category tap, so the three categories must
        // already have arrived with the first page.
        RecyclerView categories = popupList();
        assertEquals(Arrays.asList("全部课程", "基础课程", "实务课程"), texts(categories, R.id.mTypeLabel));
        // Index 2 is 实务课程 because index 0 is the synthetic 全部课程 entry; picking it narrows the list
        // to the single practice class and copies the name into the header label.
        click(row(categories, 2).findViewById(R.id.mTypeLabel));
        await(() -> texts(list, R.id.mTitleLabel).equals(Arrays.asList("人力资源一级实务冲刺班")));
        assertEquals("实务课程", text(plans, R.id.mCategoryLabel));

        // The search screen must receive the same level_id the timetable was opened with.
        click(plans.findViewById(R.id.mRightAction));
        Intent search = next(plans);
        assertEquals(PlanSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("1", search.getStringExtra("level_id"));
    }

    @Test
    public void aCategoryTapBeforeTheCategoriesArriveLeavesThePopupFilled() throws Exception {
        // Holding the store's monitor keeps the server from answering, so the screen is created
        // and the category button tapped while the category list is still empty.
        final ClassPlanActivity plans;
        // the stand-in answers nothing while its store is held
        synchronized (server.store()) {
            plans = Robolectric.buildActivity(ClassPlanActivity.class,
                    new Intent().putExtra("level_id", "1").putExtra("type", "1")).setup().get();
            click(plans.findViewById(R.id.mCategoryAction));
        }
        // categoryEntities is private, so it is read by reflection; the test waits until the
        // server's reply has filled it after the lock was released.
        await(() -> !((List<?>) ReflectionHelpers.getField(plans, "categoryEntities")).isEmpty());
        // A second tap must then show all three categories, not the empty list left over from the
        // early tap.
        click(plans.findViewById(R.id.mCategoryAction));
        assertEquals(Arrays.asList("全部课程", "基础课程", "实务课程"), texts(popupList(), R.id.mTypeLabel));
    }

    @Test
    public void loadingMoreAppendsTheNextPage() throws Exception {
        // Twelve plans in level 6 with createtime 1 to 12, more than one page holds.
        for (int i = 1; i <= 12; i++) {
            server.store().insert("arranges", "level_id", 6, "category_id", 1, "title", "HR总监研修班第" + i + "期",
                    "image", "", "teacher_name", "孙老师", "starttime", 0, "duration", "1", "createtime", i);
        }
        ClassPlanActivity plans = open("6");
        final RecyclerView list = plans.findViewById(R.id.mRecyclerView);
        // Only the first page of 10 is loaded at first.
        assertEquals(10, list.getAdapter().getItemCount());

        // Scrolling past the end triggers loading the next page, which appends the remaining 2
        // rows, giving 12.
        list.scrollBy(0, 100000);
        await(() -> list.getAdapter().getItemCount() == 12);
        List<String> titles = texts(list, R.id.mTitleLabel);
        // Newest createtime comes first: createtime 12 heads the list and createtime 1 is row 11.
        assertEquals("HR总监研修班第12期", titles.get(0));
        assertEquals("HR总监研修班第1期", titles.get(11));
    }

    @Test
    public void searchNeedsAKeywordAndSaysWhenNothingMatches() throws Exception {
        PlanSearchActivity search = Robolectric.buildActivity(PlanSearchActivity.class,
                new Intent().putExtra("level_id", "1")).setup().get();
        EditText key = search.findViewById(R.id.mKeyValue);
        // An empty keyword is rejected with a toast before any request is sent.
        click(search.findViewById(R.id.mSearchAction));
        assertEquals("请输入搜索关键字", latestToast());

        key.setText("绩效");
        click(search.findViewById(R.id.mSearchAction));
        final RecyclerView list = search.findViewById(R.id.mRecyclerView);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("人力资源一级绩效专题班", texts(list, R.id.mTitleLabel).get(0));

        // A keyword with no match must show the toast and also empty the list that still held the
        // earlier 绩效 result.
        key.setText("没有这门课");
        click(search.findViewById(R.id.mSearchAction));
        awaitToast("暂无搜索结果");
        assertEquals(0, list.getAdapter().getItemCount());
    }
}

/*
 * Drives the question-and-answer screens under Robolectric against the stub server's store: the
 * landing list, one category's list, and a question's detail. Each test builds an activity, waits
 * with await until the asynchronous load fills a view, then compares what is shown with rows of
 * the discover_questions table read straight from server.store(). Taps are checked through
 * next(activity), the intent the activity last started, for its target class and extras. The
 * view-count assertion rereads the same row map q fetched before the detail screen opened, so it
 * relies on the store updating that row in place.
 */
package cn.jalderix.gaoxinjiaoyu.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.found.ProblemSolvingActivity;
import cn.jalderix.gaoxinjiaoyu.activity.found.ProblemSolvingActivityListActivity;
import cn.jalderix.gaoxinjiaoyu.activity.found.ProblemSolvingDetasActivity;
import cn.jalderix.gaoxinjiaoyu.model.QuestionListEntity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Store;

/** Q&A: the landing with its categories and index, a category's questions, a question's answer. */
public class ProblemSolvingTest extends ServerTest {

    @Test
    public void landingListsMostViewedAndOpensCategoriesAndQuestions() throws Exception {
        ProblemSolvingActivity activity = Robolectric.buildActivity(ProblemSolvingActivity.class).setup().get();
        final ListView list = activity.findViewById(R.id.lv_wanted_list);
        // The list fills asynchronously, so item 0 is read only after the adapter holds at least
        // one question.
        await(() -> list.getAdapter().getCount() > 0);
        QuestionListEntity top = (QuestionListEntity) list.getAdapter().getItem(0);
        // No stored question may have more views than the first row, so row 0 is the most viewed;
        // ties are allowed.
        for (Map<String, Object> q : server.store().rows("discover_questions")) {
            assertTrue(Store.toInt(q.get("views")) <= top.views);
        }

        // The MBA tile must open the category list with type 3 and its title.
        click(activity.findViewById(R.id.mbatp));
        Intent category = next(activity);
        assertEquals(ProblemSolvingActivityListActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(3, category.getIntExtra("type", 0));
        assertEquals("MBA突破", category.getStringExtra("title"));

        // getView(0, null, list) inflates a fresh row for item 0, and clicking it fires the row's
        // own listener, which must open the detail of top.
        click(list.getAdapter().getView(0, null, list));
        Intent detail = next(activity);
        assertEquals(ProblemSolvingDetasActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(top.id, detail.getIntExtra("question_id", 0));
        // The expected title is looked up by the question's type string: index 0 is empty so
        // numbering starts at 1, and type "3" gives "MBA突破", the same pairing the tile used.
        assertEquals(new String[] {"", "HR考证", "HR突破", "MBA突破", "院长专题", "职业测评", "法律援助", "内训咨询", "资料下载"}
                [Integer.parseInt(top.type)], detail.getStringExtra("title"));
    }

    @Test
    public void categoryListsOnlyItsQuestions() throws Exception {
        Intent intent = new Intent().putExtra("type", 1).putExtra("title", "HR考证");
        ProblemSolvingActivityListActivity activity = Robolectric.buildActivity(ProblemSolvingActivityListActivity.class, intent).setup().get();
        final ListView list = activity.findViewById(R.id.lv_wanted_list);
        // The wait needs an exact match with the number of type "1" rows in the store, so a list
        // that also held other categories would never satisfy it and the wait would time out.
        final int expected = server.store().filter("discover_questions", "type", "1").size();
        await(() -> list.getAdapter().getCount() == expected);
        for (int i = 0; i < expected; i++) {
            assertEquals("1", ((QuestionListEntity) list.getAdapter().getItem(i)).type);
        }

        click(list.getAdapter().getView(0, null, list));
        Intent detail = next(activity);
        assertEquals(((QuestionListEntity) list.getAdapter().getItem(0)).id, detail.getIntExtra("question_id", 0));
        assertEquals("HR考证", detail.getStringExtra("title"));
    }

    @Test
    public void detailShowsTheAnswerAndCountsTheView() throws Exception {
        // The first stored question is used and its view count is taken before the detail screen
        // opens.
        Map<String, Object> q = server.store().rows("discover_questions").get(0);
        int views = Store.toInt(q.get("views"));
        Intent intent = new Intent().putExtra("question_id", Store.toInt(q.get("id"))).putExtra("title", "HR考证");
        ProblemSolvingDetasActivity activity = Robolectric.buildActivity(ProblemSolvingDetasActivity.class, intent).setup().get();
        final TextView answer = activity.findViewById(R.id.tv_answer);
        await(() -> answer.getText().length() > 0);
        assertEquals(q.get("content"), answer.getText().toString());
        assertEquals(q.get("title"), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Opening the detail must have raised the row's view count by exactly one.
        assertEquals(views + 1, Store.toInt(q.get("views")));
    }

    @Test
    public void unknownQuestionToastsAndCloses() throws Exception {
        // 999999 is taken as an id absent from the store, so the screen should toast and finish
        // instead of showing an empty answer.
        Intent intent = new Intent().putExtra("question_id", 999999).putExtra("title", "HR考证");
        final ProblemSolvingDetasActivity activity = Robolectric.buildActivity(ProblemSolvingDetasActivity.class, intent).setup().get();
        // The toast is read only after the activity has begun finishing.
        await(activity::isFinishing);
        assertEquals("问题不存在", latestToast());
    }
}

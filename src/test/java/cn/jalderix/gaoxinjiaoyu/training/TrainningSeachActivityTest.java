/*
 * Tests the search screen as the training screen's buttons open it. Each test builds it with a
 * list type and a training type and checks which category the spinner starts on. Two tests search,
 * wait for the list's row count and click the first row to check the Intent it starts. The last
 * test drags the SmartRefreshLayout up and then down instead.
 */
package cn.jalderix.gaoxinjiaoyu.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.training.TrainningCourseActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.training.TrainningSeachActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.training.TrainningTeacherActivity_;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TrainningSeachActivityTest extends ServerTest {

    private static TrainningSeachActivity_ open(int listtype, int trainningType) {
        // as TrainingActivity's buttons start it
        Intent intent = new Intent().putExtra("listtype", listtype).putExtra("trainning_type", trainningType);
        return Robolectric.buildActivity(TrainningSeachActivity_.class, intent).setup().get();
    }

    @Test
    public void teachersAreFoundByNameAndOpen() throws Exception {
        TrainningSeachActivity_ activity = open(0, 1);
        assertEquals("老师", ((Spinner) activity.findViewById(R.id.spinnerType)).getSelectedItem());
        ((EditText) activity.findViewById(R.id.edit_search)).setText("王");
        click(activity.findViewById(R.id.img_search));
        final ListView list = activity.findViewById(R.id.lv_list);
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals("王磊", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.text_name)).getText().toString());
        // The click goes to a row view that getView made outside the list, so it only opens the
        // teacher screen if the adapter sets the click listener on the row view itself.
        list.getAdapter().getView(0, null, list).performClick();
        Intent next = next(activity);
        assertEquals(TrainningTeacherActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("teacher_id", 0));
    }

    @Test
    public void consultingProjectsOpenAsConsulting() throws Exception {
        TrainningSeachActivity_ activity = open(1, 2);
        assertEquals("项目", ((Spinner) activity.findViewById(R.id.spinnerType)).getSelectedItem());
        click(activity.findViewById(R.id.img_search));
        final ListView list = activity.findViewById(R.id.lv_list);
        // An empty search text still returns two projects.
        await(() -> list.getAdapter().getCount() == 2);
        assertEquals("薪酬体系设计咨询", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.text_title)).getText().toString());
        list.getAdapter().getView(0, null, list).performClick();
        Intent next = next(activity);
        assertEquals(TrainningCourseActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("course_id", 0));
        // This is the same extras pair that the course screen test starts from, there with course
        // 4.
        assertEquals(2, next.getIntExtra("trainning_type", 0));
    }

    @Test
    public void pullingUpBeforeASearchLoadsNothingAndRefreshStillWorks() throws Exception {
        TrainningSeachActivity_ activity = open(0, 1);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_list);
        final ListView list = activity.findViewById(R.id.lv_list);
        // Dragging from 400 to 50 is an upward pull; before any search it must show no toast.
        pull(refresh, 400, 50);
        Thread.sleep(300);
        // Sleeping and then idling the main looper lets work posted by that pull run before the
        // toast check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(latestToast());
        // The stub layout ignores a refresh while a load-more is unfinished, so reaching three
        // rows also shows that any load the earlier pull started was finished.
        pull(refresh, 50, 400);
        await(() -> list.getAdapter().getCount() == 3);
    }
}

/*
 * Tests for the job-posting and job-seeker screens, run without logging in. Each test waits until
 * its list holds the seeded row count, then checks one row's text. It clicks a row, takes the
 * started intent, and builds the detail screen from that same intent, so the detail loads the id
 * the list sent. Waiting uses anonymous Callables that poll adapter counts or view text.
 */
package cn.jalderix.gaoxinjiaoyu.recruit;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.jobwanted.JobWantedDetailActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.jobwanted.JobWantedListActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.recruit.RecruitDetailActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.recruit.RecruitListActivity_;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job postings (招聘信息) and job seekers (求职信息): the lists and one entry read. */
public class RecruitAndJobWantedTest extends ServerTest {

    /**
     * Waits until the list has an adapter with exactly n rows. A null adapter counts as not yet
     * loaded, so polling can start before the data arrives.
     */
    private static void awaitRows(final ListView list, final int n) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == n;
            }
        });
    }

    /**
     * The expected value is the receiver of `equals`, so a null from `text` just keeps the poll
     * waiting.
     */
    private static void awaitText(final Activity activity, final int id, final String expected) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return expected.equals(text(activity, id));
            }
        });
    }

    @Test
    public void jobPostingsListedNewestFirstAndOneRead() throws Exception {
        RecruitListActivity_ list = Robolectric.buildActivity(RecruitListActivity_.class).setup().get();
        ListView rows = list.findViewById(R.id.lv_recruit_list);
        awaitRows(rows, 4);
        // The row at position 0 is built through the adapter and must be the newest posting.
        TextView first = rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_job_name);
        assertEquals("人力资源专员", first.getText().toString());

        // The second row carries posting id 2 as the int extra `recruit_id`.
        click(rows.getAdapter().getView(1, null, rows));
        Intent intent = next(list);
        assertEquals(RecruitDetailActivity_.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("recruit_id", 0));

        // Building the detail from the captured intent makes it fetch posting 2, and the awaited
        // title shows the load has finished.
        RecruitDetailActivity_ detail = Robolectric.buildActivity(RecruitDetailActivity_.class, intent).setup().get();
        awaitText(detail, R.id.tv_job_position, "招聘主管");
        assertEquals("示例制造集团", text(detail, R.id.tv_company));
        assertEquals("8000-12000", text(detail, R.id.tv_salary));
        assertEquals("刘先生", text(detail, R.id.tv_contact));
        assertEquals("13600000002", text(detail, R.id.tv_contact_type));
    }

    @Test
    public void jobSeekersListedAndOneRead() throws Exception {
        JobWantedListActivity_ list = Robolectric.buildActivity(JobWantedListActivity_.class).setup().get();
        ListView rows = list.findViewById(R.id.lv_wanted_list);
        // Three seeded seekers are expected; the first row's label includes the "期望职位：" prefix.
        awaitRows(rows, 3);
        TextView position = rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_expected_position);
        assertEquals("期望职位：人力资源专员", position.getText().toString());

        // The third row opens seeker 3 through the int extra `apply_id`.
        click(rows.getAdapter().getView(2, null, rows));
        Intent intent = next(list);
        assertEquals(JobWantedDetailActivity_.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("apply_id", 0));

        JobWantedDetailActivity_ detail = Robolectric.buildActivity(JobWantedDetailActivity_.class, intent).setup().get();
        // On this screen `tv_job_name` holds the seeker's name, and it is awaited before the other
        // fields are read.
        awaitText(detail, R.id.tv_job_name, "孙丽");
        assertEquals("行政文员", text(detail, R.id.tv_job_position));
        assertEquals("22", text(detail, R.id.tv_age));
        assertEquals("13500000003", text(detail, R.id.tv_phone));
    }
}

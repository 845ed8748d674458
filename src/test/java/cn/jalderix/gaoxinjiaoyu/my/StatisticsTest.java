/*
 * Tests the exam and video statistics screens against records the test server computes them from.
 * Each case stores one record from today and one from forty days back. The expected counts then
 * split between the today, this month and in-all totals. open() waits until the total is no longer
 * "-", which shows the figures have arrived. share() taps the first ImageView in the window and
 * reads the text passed to the share chooser.
 */
package cn.jalderix.gaoxinjiaoyu.my;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.my.ExamStatisticsActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.my.VideoStatisticsActivity_;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Statistics computed by the server from what it stored: today, this week, this month, in all. */
public class StatisticsTest extends RecordTest {
    /**
     * 40 × 86400 is 3,456,000 seconds. Forty days back is outside today, this week and this month
     * on any date, since no month is longer than 31 days.
     */
    private static final int FORTY_DAYS = 40 * 86400;

    private static Activity open(Class<? extends Activity> screen) throws Exception {
        final Activity activity = Robolectric.buildActivity(screen).setup().get();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !"-".equals(text(activity, R.id.tv_totalNum));
            }
        });
        return activity;
    }

    /** The share icon of the header; returns the text handed to the share sheet. */
    private static String share(Activity activity) {
        // Clicks only the first ImageView found in layout order, taken to be the header's share
        // icon.
        for (View v : views(activity.getWindow().getDecorView())) {
            if (v instanceof ImageView) {
                click(v);
                break;
            }
        }
        Intent chooser = next(activity);
        // The chooser wraps the share intent in EXTRA_INTENT, and its EXTRA_TEXT is the shared
        // text.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void examStatisticsCountExamsAndRightAnswersAndShare() throws Exception {
        int user = (int) loginNewUser(0).get("id");
        server.store().insert("exams", "user_id", user, "paper_id", 1, "name", "今天的考试", "createtime", now(), "finishtime", now());
        server.store().insert("exams", "user_id", user, "paper_id", 2, "name", "以前的考试", "createtime", now() - FORTY_DAYS, "finishtime", 0);
        // Three answers with status 2 and one with status 3 today give a today rate of 3 of 4, or
        // 75%. Adding the older status-3 answer gives a total rate of 3 of 5, or 60%.
        for (int status : new int[] {2, 2, 2, 3}) {
            server.store().insert("answers", "user_id", user, "exam_id", 0, "status", status, "createtime", now());
        }
        server.store().insert("answers", "user_id", user, "exam_id", 0, "status", 3, "createtime", now() - FORTY_DAYS);
        Activity activity = open(ExamStatisticsActivity_.class);
        assertEquals("1", text(activity, R.id.tv_todayNum));
        assertEquals("75%", text(activity, R.id.tv_todayRate));
        // The forty-day-old exam counts only in the total, so this month holds 1 exam and the
        // total holds 2.
        assertEquals("1", text(activity, R.id.tv_monthNum));
        assertEquals("2", text(activity, R.id.tv_totalNum));
        assertEquals("60%", text(activity, R.id.tv_totalRate));
        assertEquals("考试记录统计", share(activity));
    }

    @Test
    public void videoStatisticsShowMinutesWatchedAndShare() throws Exception {
        int user = (int) loginNewUser(0).get("id");
        server.store().insert("course_views", "user_id", user, "type", 1, "course_id", 1, "schedule", 50, "duration", 600, "createtime", now());
        server.store().insert("course_views", "user_id", user, "type", 1, "course_id", 2, "schedule", 100, "duration", 1200, "createtime", now() - FORTY_DAYS);
        Activity activity = open(VideoStatisticsActivity_.class);
        // Today's 600 seconds show as 10. The total of 600 + 1200 = 1800 seconds shows as 30. The
        // rates 50% and 75% match today's schedule of 50 and the mean of 50 and 100.
        assertEquals("10", text(activity, R.id.tv_todayNum));
        assertEquals("50%", text(activity, R.id.tv_todayRate));
        assertEquals("30", text(activity, R.id.tv_totalNum));
        assertEquals("75%", text(activity, R.id.tv_totalRate));
        assertEquals("视频记录统计", share(activity));
    }
}

/*
 * Exercises the law home screen. It waits until three courses, three services and the banner
 * adapter are all present. It then taps a row in each list and each shortcut, checking which
 * screen every tap starts. Each intent is read right after its tap, so every check pairs with the
 * click just before it.
 */
package cn.jalderix.gaoxinjiaoyu.thelaw;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.thelaw.CourseDetailActivity;
import cn.jalderix.gaoxinjiaoyu.activity.thelaw.CoursesActivity;
import cn.jalderix.gaoxinjiaoyu.activity.thelaw.LegalServicesActivity;
import cn.jalderix.gaoxinjiaoyu.activity.thelaw.ServiceDetailsActivity;
import cn.jalderix.gaoxinjiaoyu.activity.thelaw.TheLawActivity;
import cn.jalderix.gaoxinjiaoyu.activity.thelaw.TheLawConsultingActivity;

import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TheLawActivityTest extends ServerTest {

    @Test
    public void homeShowsBannersCoursesAndServicesAndOpensThem() throws Exception {
        // started from the home page with no extras
        final TheLawActivity activity = Robolectric.buildActivity(TheLawActivity.class).setup().get();
        final RecyclerView courses = activity.findViewById(R.id.recycler_kcpx);
        final RecyclerView services = activity.findViewById(R.id.recycler_flfw);
        // The Banner's first child is its ViewPager, whose adapter count gives the number of
        // banner pages.
        final ViewPager banner = (ViewPager) ((Banner) activity.findViewById(R.id.mBannerView)).getChildAt(0);
        // All three must be ready together, since the later taps use both lists and the banner
        // count.
        await(() -> count(courses) == 3 && count(services) == 3 && banner.getAdapter() != null);
        assertEquals(2, banner.getAdapter().getCount());

        row(courses, 0).performClick();
        Intent course = next(activity);
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        // Course ids travel as strings here, while service ids below travel as ints.
        assertEquals("12", course.getStringExtra("course_id"));

        row(services, 0).performClick();
        Intent service = next(activity);
        assertEquals(ServiceDetailsActivity.class.getName(), service.getComponent().getClassName());
        // The default of 1 differs from the expected 12, so a missing extra fails the check.
        assertEquals(12, service.getIntExtra("service_id", 1));
        assertEquals("房屋租赁纠纷", ((TextView) row(services, 0).findViewById(R.id.tv_flfw_title)).getText().toString());

        click(activity.findViewById(R.id.txt_course_more));
        assertEquals(CoursesActivity.class.getName(), next(activity).getComponent().getClassName());
        click(activity.findViewById(R.id.flfw));
        assertEquals(LegalServicesActivity.class.getName(), next(activity).getComponent().getClassName());
        click(activity.findViewById(R.id.flzx));
        assertEquals(TheLawConsultingActivity.class.getName(), next(activity).getComponent().getClassName());
    }
}

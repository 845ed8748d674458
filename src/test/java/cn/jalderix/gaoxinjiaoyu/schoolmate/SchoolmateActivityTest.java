/*
 * Tests the level buttons of the alumni-circle screen for two users. The demo user's click is
 * refused with a toast and starts nothing. A new user holding level 1 opens that level's question
 * list but is refused level 2.
 */
package cn.jalderix.gaoxinjiaoyu.schoolmate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.schoolmate.SchoolmateActivity;
import cn.jalderix.gaoxinjiaoyu.activity.schoolmate.StudentQuestionListActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** The alumni circle: banner, and the level buttons open only the levels the user is authorised for. */
public class SchoolmateActivityTest extends ServerTest {

    @Test
    public void authorisedLevelOpensItsCircleOthersAreRefused() throws Exception {
        // the demo user holds no level
        login(DEMO_PHONE, DEMO_PASSWORD);
        SchoolmateActivity refused = Robolectric.buildActivity(SchoolmateActivity.class).setup().get();
        // The click must come after the screen's `mAuths` list, read by reflection, has loaded;
        // before that the refusal checked here would not depend on loaded data.
        await(() -> !((List<?>) ReflectionHelpers.getField(refused, "mAuths")).isEmpty());
        click(refused.findViewById(R.id.hr1));
        assertEquals("抱歉您无权限", latestToast());
        assertNull(next(refused));

        loginNewUser(1);
        final SchoolmateActivity activity = Robolectric.buildActivity(SchoolmateActivity.class).setup().get();
        final ViewGroup dots = activity.findViewById(R.id.group);
        // Dots are awaited to match the `main_banners` rows, showing that the banner load
        // finished.
        await(() -> dots.getChildCount() == server.store().rows("main_banners").size());

        // a user holding level 1 (人力资源管理师一级) but not level 2
        await(() -> {
            click(activity.findViewById(R.id.hr1));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        Intent circle = next(activity);
        assertEquals(StudentQuestionListActivity.class.getName(), circle.getComponent().getClassName());
        // The circle gets the level id as int extra `id` and its name as `title`.
        assertEquals(1, circle.getIntExtra("id", 0));
        assertEquals("人力资源管理师一级", circle.getStringExtra("title"));

        click(activity.findViewById(R.id.hr2));
        assertEquals("抱歉您无权限", latestToast());
        // A refused level starts nothing, so `next` yields null.
        assertNull(next(activity));
    }
}

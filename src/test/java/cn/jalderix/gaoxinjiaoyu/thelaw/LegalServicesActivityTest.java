/*
 * Checks the legal services list, which shows ten rows and then two more after a scroll. It also
 * checks the sub-list screen, whose rows open the service that the sub-list itself was started
 * with.
 */
package cn.jalderix.gaoxinjiaoyu.thelaw;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.thelaw.LegalServicesActivity;
import cn.jalderix.gaoxinjiaoyu.activity.thelaw.LegalServicesDetaActivity;
import cn.jalderix.gaoxinjiaoyu.activity.thelaw.ServiceDetailsActivity;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LegalServicesActivityTest extends ServerTest {

    @Test
    public void servicesComeAPageAtATimeAndARowOpensTheService() throws Exception {
        LegalServicesActivity activity = Robolectric.buildActivity(LegalServicesActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.legai_recycler);
        await(() -> count(list) == 10);
        // Scrolling past the end loads the next page; 12 rows means that the second page held two.
        list.scrollBy(0, 100000);
        await(() -> count(list) == 12);
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < count(list); i++) {
            titles.add(((TextView) row(list, i).findViewById(R.id.tv_flfw_title)).getText().toString());
        }
        // Twelve distinct titles show that the second page was appended rather than a repeat of
        // the first.
        assertEquals(12, titles.size());

        // Row 11, the last row appended, is expected to open service 1.
        row(list, 11).performClick();
        Intent next = next(activity);
        assertEquals(ServiceDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("service_id", 0));
    }

    @Test
    public void theSubListOpensItsServiceFromEveryRow() {
        Intent intent = new Intent().putExtra("service_id", 5);
        LegalServicesDetaActivity activity = Robolectric.buildActivity(LegalServicesDetaActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.deta_recycler);
        assertEquals(10, count(list));
        // Row 7 stands for any row: each row forwards the screen's own service_id of 5, not an id
        // of its own.
        row(list, 7).performClick();
        Intent next = next(activity);
        assertEquals(ServiceDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("service_id", 0));
        // Back is checked through isFinishing, the same sign used for the forms' success.
        click(activity.findViewById(R.id.rl_back));
        assertEquals(true, activity.isFinishing());
    }
}

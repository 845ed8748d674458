/*
 * Covers the service detail screen, which loads a service by id and forwards that id and its title
 * to the signup form. It also covers the signup form itself, which is checked and then stored for
 * the signed-in user. The detail test runs signed out; only the signup test logs in before
 * building the form. The form test first submits a seven-digit phone, waits a fixed 200 ms and
 * confirms that nothing was stored, then corrects the phone alone.
 */
package cn.jalderix.gaoxinjiaoyu.thelaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.legalservices.OnlineMessageActivity;
import cn.jalderix.gaoxinjiaoyu.activity.thelaw.ServiceDetailsActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A legal service read (ServiceDetailsActivity) and signed up for (OnlineMessageActivity). */
public class ServiceSignupTest extends ServerTest {

    @Test
    public void detailShowsTheServiceAndSignUpOpensTheForm() throws Exception {
        Intent intent = new Intent().putExtra("service_id", 2);
        final ServiceDetailsActivity activity = Robolectric.buildActivity(ServiceDetailsActivity.class, intent).setup().get();
        final TextView title = activity.findViewById(R.id.tv_title);
        // Waiting for a non-empty title confirms that the service has loaded before the exact text
        // is compared.
        await(() -> title.length() > 0);
        assertEquals("合同审查", title.getText().toString());
        click(activity.findViewById(R.id.tv_bm));
        Intent next = next(activity);
        assertEquals(OnlineMessageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("service_id", 0));
        // Both the id and the loaded title travel to the form as extras.
        assertEquals("合同审查", next.getStringExtra("title"));
    }

    @Test
    public void signUpChecksTheFormThenStoresIt() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        Intent intent = new Intent().putExtra("service_id", 3).putExtra("title", "企业法律顾问");
        final OnlineMessageActivity activity = Robolectric.buildActivity(OnlineMessageActivity.class, intent).setup().get();
        assertEquals("企业法律顾问", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        ((EditText) activity.findViewById(R.id.edit_phone)).setText("1380000");
        ((EditText) activity.findViewById(R.id.edit_name)).setText("演示用户");
        ((EditText) activity.findViewById(R.id.edit_nr)).setText("想了解常年顾问的费用");
        click(activity.findViewById(R.id.tv_commit));
        Thread.sleep(200);
        assertNull(server.store().first("signups", "remark", "想了解常年顾问的费用"));

        ((EditText) activity.findViewById(R.id.edit_phone)).setText("13800000000");
        click(activity.findViewById(R.id.tv_commit));
        await(activity::isFinishing);
        assertEquals("提交成功", latestToast());
        Map<String, Object> row = server.store().first("signups", "remark", "想了解常年顾问的费用");
        assertEquals("legal_service", row.get("kind"));
        assertEquals("企业法律顾问", row.get("title"));
        // User 1 and item 3 tie the stored row to the demo login and to the service_id extra.
        assertTrue(server.store().filter("signups", "user_id", 1, "item_id", 3).size() > 0);
    }
}

/*
 * Checks that the balance screen shows the amount the test server holds for the logged-in demo
 * user, written as currency.
 */
package cn.jalderix.gaoxinjiaoyu.my;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.my.BalanceActivity_;

import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BalanceTest extends ServerTest {

    @Test
    public void showsTheBalanceTheServerHolds() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        Map<String, Object> user = server.store().first("users", "phone", DEMO_PHONE);
        // The stored user map is changed before the screen opens, so the screen's request reads
        // the new balance.
        user.put("money", "12.5");
        try {
            final TextView money = Robolectric.buildActivity(BalanceActivity_.class).setup().get().findViewById(R.id.tv_money);
            // tv_money is filled only after the screen's request returns, so the test polls until
            // it holds text.
            await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return money.length() > 0;
                }
            });
            // The stored "12.5" is shown with a ¥ sign and two decimals.
            assertEquals("¥12.50", money.getText().toString());
        } finally {
            // Restored in finally because other cases also log in as the demo user.
            user.put("money", "0.00");
        }
    }
}

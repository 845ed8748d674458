/*
 * Checks HRPayActivity opened with a VideoEntity that holds only a course id. The screen fetches
 * order and course details from the server and shows the title, the price and the user's balance.
 * Tapping the pay action pays from the balance. The tests change the demo user's money in the
 * store between taps. close resets the money to 0.00 and deletes the course orders for item 3001,
 * so each test starts from an empty balance and no earlier order.
 */
package cn.jalderix.gaoxinjiaoyu.certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.HRPayActivity;
import cn.jalderix.gaoxinjiaoyu.model.VideoEntity;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Paying a course order from the balance (HRPayActivity as the course intro opens it). */
public class HRPayActivityTest extends ServerTest {
    private ActivityController<HRPayActivity> controller;

    @After
    public void close() {
        if (controller != null) controller.destroy();
        server.store().first("users", "phone", DEMO_PHONE).put("money", "0.00");
        server.store().rows("orders").removeIf(o -> Integer.valueOf(3001).equals(o.get("item_id")) && "course".equals(o.get("kind")));
    }

    @Test
    public void theBalancePaysOnlyWhenItCovers() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        VideoEntity course = new VideoEntity();
        course.id = "3001";
        // Only id is set on the entity; the title and price shown next come from the server, not
        // from the extra.
        controller = Robolectric.buildActivity(HRPayActivity.class, new Intent().putExtra("video_entity", course)).setup();
        final HRPayActivity pay = controller.get();
        // A non-empty title marks that the order load has returned.
        await(() -> text(pay, R.id.mTitleTV).length() > 0);
        assertEquals("HR经理的团队管理", text(pay, R.id.mTitleTV));
        assertEquals("¥199.00", text(pay, R.id.mStateLabel));
        assertEquals("¥0.00", text(pay, R.id.mBalanceLabel));
        List<Map<String, Object>> orders = server.store().filter("orders", "user_id", 1, "kind", "course", "item_id", 3001);
        // The newest matching order is taken as the one this screen pays; its status is read after
        // each payment attempt.
        Map<String, Object> order = orders.get(orders.size() - 1);

        // the balance (0.00) is short: the server refuses and the order stays unpaid
        click(pay.findViewById(R.id.mBalanceAction));
        click(pay.findViewById(R.id.mPayAction));
        // awaitLoaded lets the refused request finish before the order status and the still-open
        // screen are checked.
        awaitLoaded();
        assertEquals(0, order.get("status"));
        assertFalse(pay.isFinishing());

        // A balance of 250.00 covers the 199.00 price, leaving 250.00 − 199.00 = 51.00, as the
        // later assert expects.
        server.store().first("users", "phone", DEMO_PHONE).put("money", "250.00");
        click(pay.findViewById(R.id.mPayAction));
        await(pay::isFinishing);
        assertEquals("余额支付成功", latestToast());
        assertEquals(1, order.get("status"));
        assertEquals("51.00", server.store().first("users", "phone", DEMO_PHONE).get("money"));
    }

    @Test
    public void payTappedBeforeTheOrderArrivesSubmitsNothing() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        VideoEntity course = new VideoEntity();
        course.id = "3001";
        // the stand-in answers nothing while its store is held
        synchronized (server.store()) {
            controller = Robolectric.buildActivity(HRPayActivity.class, new Intent().putExtra("video_entity", course)).setup();
            // The tap lands while the order request is still unanswered, so the screen has no
            // order to submit and shows the retry toast instead.
            click(controller.get().findViewById(R.id.mPayAction));
        }
        assertEquals("订单信息获取失败，请重试", latestToast());
        final HRPayActivity pay = controller.get();
        await(() -> text(pay, R.id.mTitleTV).length() > 0);
        // Once the store is released the details still load, and the early tap must not have
        // closed the screen.
        assertFalse(pay.isFinishing());
    }
}

/*
 * Covers buying a paper. open logs in a user holding no level, lists the level-3 mock papers, taps
 * one paper's buy button and starts BuyActivity with the intent that produced, then waits until
 * the order number shows. Opening creates an order with status 0. Each test then pays by balance
 * or through the WeChat SDK and checks the order status, the user's money and whether the screen
 * closes. open sets user, papers and toBuy, which order() and the result hand-back read
 * afterwards.
 */
package cn.jalderix.gaoxinjiaoyu.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.paper.BuyActivity;
import cn.jalderix.gaoxinjiaoyu.activity.paper.MockExamActivity;
import cn.jalderix.gaoxinjiaoyu.wxapi.WXPayEntryActivity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Buying a paper (BuyActivity), opened from the mock papers of level 3 by a user without that level. */
public class BuyActivityTest extends PaperTest {
    private Map<String, Object> user;
    private MockExamActivity papers;
    private Intent toBuy;

    private BuyActivity open() throws Exception {
        user = loginNewUser(0);
        papers = MockExamActivityTest.list(MockExamActivity.class, 3, 1);
        View row = MockExamActivityTest.row(papers, "人力资源三级模拟卷（二）");
        assertEquals("购买", MockExamActivityTest.button(row));
        click(row.findViewById(R.id.right));
        toBuy = next(papers);
        final BuyActivity buy = start(BuyActivity.class, toBuy);
        // The order number appears only once the order exists, so its text is the sign that the
        // screen is ready.
        await(() -> ((TextView) buy.findViewById(R.id.num)).getText().length() > 0);
        return buy;
    }

    private Map<String, Object> order() {
        // A fresh user has only this one paper order, so the first match is the order opened here.
        return rows("orders", "user_id", user.get("id"), "kind", "paper").get(0);
    }

    @Test
    public void openingMakesAnOrder() throws Exception {
        BuyActivity buy = open();
        assertEquals("￥9.90", ((TextView) buy.findViewById(R.id.price)).getText().toString());
        assertEquals("人力资源三级模拟卷（二）", ((TextView) buy.findViewById(R.id.name)).getText().toString());
        assertEquals(order().get("order_sn"), ((TextView) buy.findViewById(R.id.num)).getText().toString());
        assertEquals(3, order().get("item_id"));
        // Status stays 0 until a payment succeeds and becomes 1 after it, which the payment tests
        // compare against.
        assertEquals(0, order().get("status"));
    }

    @Test
    public void balanceIsRefusedWhenShort() throws Exception {
        BuyActivity buy = open();
        // Picks balance payment; a new user's balance is below the price, so paying only shows a
        // toast and leaves the order unpaid.
        click(buy.findViewById(R.id.yezf_select));
        click(buy.findViewById(R.id.pay));
        awaitToast("余额不足");
        assertFalse(buy.isFinishing());
        assertEquals(0, order().get("status"));
    }

    @Test
    public void balancePaysWhenThereIsMoney() throws Exception {
        final BuyActivity buy = open();
        // The map is the stored user row, so this sets the balance the server checks: 20.00 minus
        // the 9.90 price leaves 10.10.
        user.put("money", "20.00");
        click(buy.findViewById(R.id.yezf_select));
        click(buy.findViewById(R.id.pay));
        await(buy::isFinishing);
        assertEquals("支付成功", latestToast());
        assertEquals(1, order().get("status"));
        assertEquals("10.10", user.get("money"));

        // Returning the buy result makes the list reload, and the bought paper's button then
        // leaves its buy label.
        shadowOf(papers).receiveResult(toBuy, shadowOf(buy).getResultCode(), null);
        await(() -> "未开始".equals(MockExamActivityTest.button(MockExamActivityTest.row(papers, "人力资源三级模拟卷（二）"))));
    }

    @Test
    public void weChatPayGoesToTheSdkAndItsResultClosesTheScreen() throws Exception {
        final BuyActivity buy = open();
        // With no balance option chosen, paying goes through the WeChat SDK, detected by the
        // sendReq line the SDK logs under its tag.
        click(buy.findViewById(R.id.pay));
        await(() -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
                if (item.msg.startsWith("sendReq")) return true;
            }
            return false;
        });
        assertFalse(buy.isFinishing());
        assertEquals(0, order().get("status"));

        // The SDK reports payment results to WXPayEntryActivity, so building one and calling
        // onResp passes a response to the waiting buy screen; a cancel leaves that screen open.
        WXPayEntryActivity callback = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        callback.onResp(cancelled);
        assertFalse(buy.isFinishing());

        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // A fresh entry activity takes each response; a success finishes the buy screen at once
        // with RESULT_OK.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        assertTrue(buy.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(buy).getResultCode());
    }
}

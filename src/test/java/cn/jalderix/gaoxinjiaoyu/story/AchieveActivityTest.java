/*
 * Tests for the book screens: the book list, one book's detail, paying for a book from the account
 * balance, and the service call. Screens are built with `start` from `StoryTestBase`. The balance
 * test sets the new user's `money` in the map returned by `loginNewUser`, and the server later
 * updates that same map. A refused and an accepted payment are therefore both seen as changes to
 * that map and to one `orders` row.
 */
package cn.jalderix.gaoxinjiaoyu.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.HRPayActivity;
import cn.jalderix.gaoxinjiaoyu.activity.story.AchieveDetailActivity;
import cn.jalderix.gaoxinjiaoyu.activity.story.ElectricActivity;
import cn.jalderix.gaoxinjiaoyu.activity.story.MasterAchieveActivity;
import cn.jalderix.gaoxinjiaoyu.model.AchieveEntity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** 院长专著: the book list, a book's detail, buying it from the balance, the service call. */
public class AchieveActivityTest extends StoryTestBase {

    /**
     * Books are opened by a string id in the extra `achieve_id`.
     */
    private AchieveDetailActivity detail(String id) {
        return start(AchieveDetailActivity.class, new Intent().putExtra("achieve_id", id));
    }

    @Test
    public void booksListAndOpen() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        MasterAchieveActivity activity = start(MasterAchieveActivity.class);
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        // The list is awaited until it shows four rows.
        await(() -> list.getChildCount() == 4);
        // the demo user has bought nothing
        assertEquals("¥68.00", ((TextView) list.getChildAt(0).findViewById(R.id.mPriceLabel)).getText().toString());
        assertEquals("¥45.00", ((TextView) list.getChildAt(1).findViewById(R.id.mPriceLabel)).getText().toString());

        // The button inside the second row opens book "2".
        click(list.getChildAt(1).findViewById(R.id.mBaseAction));
        Intent open = next(activity);
        assertEquals(AchieveDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("achieve_id"));

        click(activity.findViewById(R.id.mElecAction));
        assertEquals(ElectricActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void aBookIsReadAndBuyOpensThePayment() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        AchieveDetailActivity activity = detail("2");
        TextView price = activity.findViewById(R.id.mPriceLabel);
        // The price shows only after the book loads, so it is awaited before the content is read.
        await(() -> "¥45.00".equals(price.getText().toString()));
        assertEquals("《院长管理笔记》，院长多年实践的总结。", ((TextView) activity.findViewById(R.id.mContentLabel)).getText().toString());
        click(activity.findViewById(R.id.mBuyAction));
        Intent pay = next(activity);
        assertEquals(HRPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("achieve", pay.getStringExtra("type"));
        // The pay screen gets the type "achieve" and the loaded book as a Parcelable extra.
        assertEquals("2", ((AchieveEntity) pay.getParcelableExtra("achieve_entity")).id);
    }

    /** Buying book 3 through the payment screen the detail opens, from the balance. */
    @Test
    public void buyingFromTheBalanceIsRefusedWhenShort() throws Exception {
        // The balance of 10.00 is below book 3's price of 39.90, so the first payment must be
        // refused.
        Map<String, Object> user = loginNewUser(0);
        user.put("money", "10.00");
        AchieveDetailActivity book = detail("3");
        TextView price = book.findViewById(R.id.mPriceLabel);
        await(() -> "¥39.90".equals(price.getText().toString()));
        click(book.findViewById(R.id.mBuyAction));
        HRPayActivity pay = start(HRPayActivity.class, next(book));

        ((EditText) pay.findViewById(R.id.mNameValue)).setText("演示用户");
        ((EditText) pay.findViewById(R.id.mMobileValue)).setText(DEMO_PHONE);
        ((EditText) pay.findViewById(R.id.mAddressValue)).setText("高新区示例路1号");
        click(pay.findViewById(R.id.mBalanceAction));
        click(pay.findViewById(R.id.mPayAction));
        // The order row is created even though the payment fails, and it is awaited in the store.
        await(() -> !server.store().filter("orders", "user_id", user.get("id"), "kind", "book").isEmpty());
        Map<String, Object> order = server.store().filter("orders", "user_id", user.get("id"), "kind", "book").get(0);
        settle();
        // A refused payment leaves the order at status 0 and the pay screen open.
        assertEquals(0, order.get("status"));
        assertFalse(pay.isFinishing());

        // Paying again with the balance raised settles the same order: 100.00 − 39.90 = 60.10
        // remains, and the status becomes 1.
        user.put("money", "100.00");
        click(pay.findViewById(R.id.mPayAction));
        await(pay::isFinishing);
        assertEquals("余额支付成功", latestToast());
        assertEquals(1, order.get("status"));
        assertEquals("60.10", user.get("money"));
        assertEquals("高新区示例路1号", order.get("contact_address"));

        // Once bought, the book shows "已购买" in place of its price and its buy button is disabled.
        AchieveDetailActivity again = detail("3");
        TextView paid = again.findViewById(R.id.mPriceLabel);
        await(() -> "已购买".equals(paid.getText().toString()));
        assertFalse(again.findViewById(R.id.mBuyAction).isEnabled());
    }

    @Test
    public void serviceCallsTheHotline() throws Exception {
        AchieveDetailActivity activity = detail("2");
        TextView price = activity.findViewById(R.id.mPriceLabel);
        await(() -> price.getText().length() > 0);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(activity.findViewById(R.id.mServiceAction));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent call = next(activity);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0001", call.getDataString());
    }
}

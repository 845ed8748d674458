package cn.jalderix.gaoxinjiaoyu.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.ElectricSearchActivity;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.HRPayActivity;
import cn.jalderix.gaoxinjiaoyu.activity.story.ElectricActivity;
import cn.jalderix.gaoxinjiaoyu.activity.story.ElectricDetailActivity;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.model.ElectricEntity;
import cn.jalderix.gaoxinjiaoyu.model.OrderEntity;
import cn.jalderix.gaoxinjiaoyu.model.OrderResultEntity;
import cn.jalderix.global.HWCommon;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** 电子书籍: listed by category, searched, read when bought, otherwise bought. */
public class ElectricActivityTest extends StoryTestBase {

    private static String label(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void ebooksFilterByCategory() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        ElectricActivity activity = start(ElectricActivity.class);
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        await(() -> list.getAdapter().getItemCount() == 5);

        click(text(popup(activity.findViewById(R.id.mCategoryAction)), "招聘"));
        await(() -> list.getAdapter().getItemCount() == 1);
        await(() -> list.getChildCount() == 1);
        assertEquals("招聘面试题库", label(list, 0, R.id.mTitleLabel));
        assertEquals("招聘", ((TextView) activity.findViewById(R.id.mCategoryLabel)).getText().toString());
    }

    @Test
    public void aBoughtEbookOpensAndAnotherGoesToPaymentThenShowsBought() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        ElectricActivity activity = start(ElectricActivity.class);
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        await(() -> list.getAdapter().getItemCount() == 5 && list.getChildCount() >= 2);
        // newest first: ebook 1 (bought by the demo user) leads, ebook 2 follows
        assertEquals("已买", label(list, 0, R.id.mBuyLabel));
        click(list.getChildAt(0).findViewById(R.id.mBaseAction));
        Intent read = shadowOf(activity).getNextStartedActivity();
        assertEquals(ElectricDetailActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("1", read.getStringExtra("electric_id"));

        assertEquals("购买", label(list, 1, R.id.mBuyLabel));
        click(list.getChildAt(1).findViewById(R.id.mBuyAction));
        ShadowActivity.IntentForResult pay = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(HRPayActivity.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals("electric", pay.intent.getStringExtra("type"));
        assertEquals("2", ((ElectricEntity) pay.intent.getParcelableExtra("electric_entity")).id);

        // the payment screen answers 1 with its own intent after a balance payment
        shadowOf(activity).receiveResult(pay.intent, 1, pay.intent);
        await(() -> "已买".equals(label(list, 1, R.id.mBuyLabel)));
    }

    @Test
    public void anEbookIsReadOnlyOnceBought() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        server.store().rows("orders").removeIf(o -> "ebook".equals(o.get("kind")) && "3".equals(String.valueOf(o.get("item_id"))));
        ElectricDetailActivity unpaid = start(ElectricDetailActivity.class, new Intent().putExtra("electric_id", "3"));
        Result<ElectricEntity> refused = new Result<>();
        GxHRRequest.queryElectricDetail("3", refused);
        assertEquals("请先购买该电子书", refused.await().msg);
        assertEquals("", ((TextView) unpaid.findViewById(R.id.mElecLabel)).getText().toString());

        demoUser().put("money", "0.00");
        Result<OrderEntity> order = new Result<>();
        GxHRRequest.addElectricOrder("3", order);
        assertTrue(order.await().ok);
        Result<OrderResultEntity> short_ = new Result<>();
        GxHRRequest.submitElectricOrder(order.data.id, 0, short_);
        assertEquals("余额不足", short_.await().msg);
        demoUser().put("money", "29.90");
        Result<OrderResultEntity> paid = new Result<>();
        GxHRRequest.submitElectricOrder(order.data.id, 0, paid);
        assertTrue(paid.await().ok);

        ElectricDetailActivity activity = start(ElectricDetailActivity.class, new Intent().putExtra("electric_id", "3"));
        TextView title = activity.findViewById(R.id.mElecLabel);
        await(() -> "绩效考核工具箱".equals(title.getText().toString()));
        WebView web = activity.findViewById(R.id.webview_content);
        assertEquals(HWCommon.image_url + "uploads/ebook/3.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void searchChecksTheKeywordAndFindsEbooks() throws Exception {
        ElectricActivity electric = start(ElectricActivity.class);
        click(electric.findViewById(R.id.mRightAction));
        Intent intent = shadowOf(electric).getNextStartedActivity();
        assertEquals(ElectricSearchActivity.class.getName(), intent.getComponent().getClassName());

        ElectricSearchActivity activity = start(ElectricSearchActivity.class, intent);
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        EditText key = activity.findViewById(R.id.mKeyValue);
        View search = activity.findViewById(R.id.mSearchAction);
        click(search);
        assertEquals("请输入搜索关键字", latestToast());
        key.setText("没有这本");
        click(search);
        await(() -> "暂无搜索结果".equals(latestToast()));
        key.setText("劳动");
        click(search);
        await(() -> list.getChildCount() == 2);
        assertEquals("劳动法要点电子书", label(list, 0, R.id.mTitleLabel));
    }
}

/*
 * Drives the e-book screens against the stub server: the list with its category popup, the search
 * screen, the detail reader and the pay screen. Each test starts activities directly, waits on
 * view conditions for server replies, and checks both what the screens show and what the server's
 * store holds. The purchase test links screens by hand. It takes the intent the list started for a
 * result, starts the pay screen with it, then hands the pay screen's result back to the list.
 */
package cn.jalderix.gaoxinjiaoyu.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import cn.jalderix.global.HWCommon;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** 电子书籍: listed by category, searched, read when bought, otherwise bought. */
public class ElectricActivityTest extends StoryTestBase {

    /**
     * Reads one label inside a laid-out row. The row index counts attached child views, not
     * adapter positions, so callers wait for getChildCount to cover the row first.
     */
    private static String label(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void ebooksFilterByCategory() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        ElectricActivity activity = start(ElectricActivity.class);
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        // With no category chosen, the list holds five e-books.
        await(() -> list.getAdapter().getItemCount() == 5);

        // Picks 招聘 by its text in the popup anchored to the category button. Only one book
        // matches, and the header label takes the chosen name.
        click(text(popup(activity.findViewById(R.id.mCategoryAction)), "招聘"));
        await(() -> list.getAdapter().getItemCount() == 1);
        // The adapter count can change before rows are laid out, so the test also waits for one
        // child before reading row 0.
        await(() -> list.getChildCount() == 1);
        assertEquals("招聘面试题库", label(list, 0, R.id.mTitleLabel));
        assertEquals("招聘", ((TextView) activity.findViewById(R.id.mCategoryLabel)).getText().toString());
    }

    @Test
    public void anEbookIsBoughtFromTheBalanceThenRead() throws Exception {
        // The returned map is the user's stored row, and later writes to it are what the server
        // reads, as the balance change below shows.
        Map<String, Object> user = loginNewUser(0);
        ElectricActivity activity = start(ElectricActivity.class);
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        // Row 2 must be laid out too, because its buy button is clicked below.
        await(() -> list.getAdapter().getItemCount() == 5 && list.getChildCount() >= 3);
        // newest first: ebook 1, 2, 3
        // not bought: the server gives no content
        ElectricDetailActivity locked = start(ElectricDetailActivity.class, new Intent().putExtra("electric_id", "3"));
        // settle lets the detail request finish. An empty mElecLabel then shows that no content
        // came back for a book not yet bought.
        settle();
        assertEquals("", ((TextView) locked.findViewById(R.id.mElecLabel)).getText().toString());

        assertEquals("购买", label(list, 2, R.id.mBuyLabel));
        click(list.getChildAt(2).findViewById(R.id.mBuyAction));
        // The buy button starts the pay screen for a result, and its intent marks the purchase
        // with type "electric".
        ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("electric", forResult.intent.getStringExtra("type"));
        HRPayActivity pay = start(HRPayActivity.class, forResult.intent);
        // the order is placed as the screen opens
        await(() -> !server.store().filter("orders", "user_id", user.get("id"), "kind", "ebook").isEmpty());
        settle();
        // The pay screen shows the price of e-book 3 as ¥29.90.
        assertEquals("¥29.90", ((TextView) pay.findViewById(R.id.mElectricPriceLabel)).getText().toString());
        click(pay.findViewById(R.id.mBalanceAction));
        // Paying from the balance fails here, and the screen stays open once the request
        // completes.
        click(pay.findViewById(R.id.mPayAction));
        awaitLoaded();
        assertFalse(pay.isFinishing());

        // Setting the stored balance to exactly the price, 29.90, is enough for the second attempt
        // to succeed and close the screen.
        user.put("money", "29.90");
        click(pay.findViewById(R.id.mPayAction));
        await(pay::isFinishing);
        // The two activities are started separately, so the pay result is handed to the list by
        // hand. The list then relabels row 2 as 已买.
        shadowOf(activity).receiveResult(forResult.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        await(() -> "已买".equals(label(list, 2, R.id.mBuyLabel)));

        // A bought book opens its detail, which shows the title and loads the content page under
        // HWCommon.image_url.
        click(list.getChildAt(2).findViewById(R.id.mBaseAction));
        ElectricDetailActivity detail = start(ElectricDetailActivity.class, next(activity));
        TextView title = detail.findViewById(R.id.mElecLabel);
        await(() -> "绩效考核工具箱".equals(title.getText().toString()));
        WebView web = detail.findViewById(R.id.webview_content);
        assertEquals(HWCommon.image_url + "uploads/ebook.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void searchChecksTheKeywordAndFindsEbooks() throws Exception {
        ElectricActivity electric = start(ElectricActivity.class);
        // The right-hand action opens the e-book search.
        click(electric.findViewById(R.id.mRightAction));
        Intent intent = next(electric);
        assertEquals(ElectricSearchActivity.class.getName(), intent.getComponent().getClassName());

        ElectricSearchActivity activity = start(ElectricSearchActivity.class, intent);
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        EditText key = activity.findViewById(R.id.mKeyValue);
        View search = activity.findViewById(R.id.mSearchAction);
        // The empty-keyword toast is read at once, but the no-result toast needs the server and
        // has to be awaited.
        click(search);
        assertEquals("请输入搜索关键字", latestToast());
        key.setText("没有这本");
        click(search);
        awaitToast("暂无搜索结果");
        key.setText("劳动");
        click(search);
        // The keyword 劳动 matches two books, and 劳动法要点电子书 is listed first.
        await(() -> list.getChildCount() == 2);
        assertEquals("劳动法要点电子书", label(list, 0, R.id.mTitleLabel));
    }
}

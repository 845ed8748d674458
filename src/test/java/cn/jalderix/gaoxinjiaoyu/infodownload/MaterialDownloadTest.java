/*
 * Tests the material download feature end to end: the home list with its sort, category filter and
 * paging, keyword search, the detail screen, a free download, a balance purchase and a refused
 * payment. Screens are built with Robolectric and fed by the stub server; each test waits on a
 * Callable until a list or label reflects the asynchronous reply, then checks against the store's
 * materials, users and orders tables. Balances and download counts are read back from the store to
 * confirm the server side changed, and the DownloadManager shadow confirms the file request.
 * Purchase follows the app's flow: the details screen starts the pay screen for a result, and the
 * test hands that result back with receiveResult.
 */
package cn.jalderix.gaoxinjiaoyu.infodownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.infodownload.ActPayActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.infodownload.Act_DataDownload;
import cn.jalderix.gaoxinjiaoyu.activity.infodownload.Act_Download_Search;
import cn.jalderix.gaoxinjiaoyu.activity.infodownload.Act_Download_details;
import cn.jalderix.gaoxinjiaoyu.http.GxInfoDownloadRequest;
import cn.jalderix.gaoxinjiaoyu.http.GxUserRequest;
import cn.jalderix.gaoxinjiaoyu.model.DataDownLoaBean;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDownloadManager;

public class MaterialDownloadTest extends ServerTest {

    /**
     * The condition is true once the adapter exists and holds at least atLeast items; the null
     * check covers the time before the adapter is set.
     */
    private static Callable<Boolean> rows(final ListView list, final int atLeast) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() >= atLeast;
            }
        };
    }

    /**
     * The adapter must hold DataDownLoaBean items, otherwise the cast throws ClassCastException.
     */
    private static DataDownLoaBean row(ListView list, int i) {
        return (DataDownLoaBean) list.getAdapter().getItem(i);
    }

    /** Taps a row as the user does: the row's own click listener. */
    private static void tapRow(ListView list, int i) {
        ListAdapter adapter = list.getAdapter();
        // getView with a null convertView inflates a new row, and clicking it runs the listener
        // set on the row view, not the ListView's item click listener.
        click(adapter.getView(i, null, list));
    }

    private static Act_Download_details openDetails(String id) throws Exception {
        Intent intent = new Intent().putExtra("id", id);
        // The title label fills only when the detail reply arrives, so callers can read the price
        // and button once this returns.
        final Act_Download_details details = Robolectric.buildActivity(Act_Download_details.class, intent).setup().get();
        final TextView title = details.findViewById(R.id.download_details_title);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return title.getText().length() > 0;
            }
        });
        return details;
    }

    @Test
    public void homeListsNewestFirstThenSortsByDownloadsAndPages() throws Exception {
        Act_DataDownload activity = Robolectric.buildActivity(Act_DataDownload.class).setup().get();
        final ListView list = activity.findViewById(R.id.data_download_list);
        await(rows(list, 10));
        // The newest material leads by default, and updatetime must not rise from row 0 to row 1.
        assertEquals("年度薪酬调查报告", row(list, 0).getTitle());
        assertTrue(row(list, 0).getUpdatetime() >= row(list, 1).getUpdatetime());

        // The downloads sort is awaited through its expected top title; then every neighbouring
        // pair must be non-increasing in downloads.
        click(activity.findViewById(R.id.data_download_sort_downloads));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "劳动合同范本".equals(row(list, 0).getTitle());
            }
        });
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            assertTrue(row(list, i - 1).getDownloads() >= row(list, i).getDownloads());
        }

        // the second page is appended to the first
        activity.onLoadMore(null);
        // onLoadMore is handed null, so here it must not need the layout argument; 11 rows is the
        // least count proving something past the first page of ten arrived.
        await(rows(list, 11));
    }

    @Test
    public void categoryChosenInThePopupFiltersTheList() throws Exception {
        Act_DataDownload activity = Robolectric.buildActivity(Act_DataDownload.class).setup().get();
        final ListView list = activity.findViewById(R.id.data_download_list);
        await(rows(list, 10));

        // the pop-up shows once the categories have arrived
        final View popView = popup(activity.findViewById(R.id.data_download_category));
        // the top category "合同范本" has no sub-categories: its title is the choice
        View contracts = find(popView, "合同范本");
        // find returns null when no view shows the text, so a missing category fails here instead
        // of as a NullPointerException in click.
        assertNotNull(contracts);
        click(contracts);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // 4 is the number of materials in that category in the test data; each title must
                // contain 范本 or 模板.
                return list.getAdapter().getCount() == 4;
            }
        });
        for (int i = 0; i < 4; i++) {
            assertTrue(row(list, i).getTitle().contains("范本") || row(list, i).getTitle().contains("模板"));
        }
        // The label above the list must show the chosen category's title.
        assertEquals("合同范本", ((TextView) activity.findViewById(R.id.data_download_category_label)).getText().toString());
    }

    /** The first view under root showing exactly this text. */
    private static View find(View root, String text) {
        // Pre-order, depth-first: the root is tested before its children, children in index order,
        // so the first match in that order wins; the text must be equal, not merely contained.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached for a non-matching TextView leaf, any other non-group view, or a group none of
        // whose descendants match.
        return null;
    }

    @Test
    public void searchFindsByKeywordAndOpensTheDetail() throws Exception {
        Act_DataDownload home = Robolectric.buildActivity(Act_DataDownload.class).setup().get();
        click(home.findViewById(R.id.title_right));
        Intent next = next(home);
        assertEquals(Act_Download_Search.class.getName(), next.getComponent().getClassName());

        Act_Download_Search search = Robolectric.buildActivity(Act_Download_Search.class, next).setup().get();
        ((EditText) search.findViewById(R.id.header_title_txtv)).setText("MBA");
        // The keyword typed into the header field is submitted by the same title_right id the home
        // screen used to open search.
        click(search.findViewById(R.id.title_right));
        ListView list = search.findViewById(R.id.Download_Search_list);
        await(rows(list, 2));
        // rows(list, 2) waits for at least two; the exact count is asserted separately.
        assertEquals(2, list.getAdapter().getCount());

        tapRow(list, 0);
        Intent detail = next(search);
        assertEquals(Act_Download_details.class.getName(), detail.getComponent().getClassName());
        // The detail receives the tapped row's id as a string extra.
        assertEquals(row(list, 0).getId(), detail.getStringExtra("id"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void freeMaterialIsDownloadedCountedAndRecorded() throws Exception {
        // Download records are read per logged-in user, so the demo user logs in first.
        login(DEMO_PHONE, DEMO_PASSWORD);
        final Map<String, Object> material = server.store().find("materials", 4);
        // The count before the click is read from the same map the assertion later polls.
        final int before = (Integer) material.get("downloads");
        Act_Download_details details = openDetails("4");
        assertEquals("MBA联考数学公式手册", ((TextView) details.findViewById(R.id.download_details_title)).getText().toString());
        assertEquals("免费", ((TextView) details.findViewById(R.id.download_details_price)).getText().toString());

        click(details.findViewById(R.id.download_details_btn));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls the store row until downloads has grown by exactly one.
                return (Integer) material.get("downloads") == before + 1;
            }
        });
        awaitToast("下载成功");
        // the user centre's download records now start with it
        Reply records = new Reply();
        // Page 1 of the user's download records must start with material 4, the one just
        // downloaded.
        GxUserRequest.downloadList(1, records, records.failure);
        List<DataDownLoaBean> list = (List<DataDownLoaBean>) await(records).data;
        assertEquals("4", list.get(0).getId());
        assertEquals("MBA联考数学公式手册", list.get(0).getTitle());
        DownloadManager dm = (DownloadManager) details.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(dm);
        // Exactly one DownloadManager request was made, and its URI ends with the material's file
        // path.
        assertEquals(1, shadow.getRequestCount());
        assertTrue(shadowOf(shadow.getRequest(0)).getUri().toString().endsWith("uploads/material/4.pdf"));
    }

    @Test
    public void aRefusedDownloadReachesTheFailureListener() throws Exception {
        // A freshly logged-in user is used, so asking to download paid material 3 must reach the
        // failure listener with the purchase message.
        loginNewUser(0);
        Reply reply = new Reply();
        GxInfoDownloadRequest.recruitDownloa("3", reply, reply.failure);
        assertFalse(await(reply).ok);
        assertEquals("请先购买该资料", reply.msg);
    }

    @Test
    public void paidMaterialIsBoughtFromTheBalanceThenDownloadable() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        // The balance is set to the string "100.00" so that paying 9.90 leaves 90.10.
        server.store().first("users", "phone", DEMO_PHONE).put("money", "100.00");
        Act_Download_details details = openDetails("3");
        final TextView button = details.findViewById(R.id.download_details_btn);
        assertEquals("购买", button.getText().toString());

        click(button);
        // The pay screen is started for a result, so its intent comes from
        // getNextStartedActivityForResult rather than next.
        Intent payIntent = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(ActPayActivity_.class.getName(), payIntent.getComponent().getClassName());
        // material_id is passed as an int extra.
        assertEquals(3, payIntent.getIntExtra("material_id", 0));

        final ActPayActivity_ pay = Robolectric.buildActivity(ActPayActivity_.class, payIntent).setup().get();
        final TextView price = pay.findViewById(R.id.mElectricPriceLabel);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "9.90".equals(price.getText().toString());
            }
        });
        // Balance is selected before pressing pay.
        click(pay.findViewById(R.id.mBalanceAction));
        click(pay.findViewById(R.id.mPayAction));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pay.isFinishing();
            }
        });
        assertEquals("余额支付成功", latestToast());
        // Result code 1 is the value the details screen is handed below.
        assertEquals(1, shadowOf(pay).getResultCode());
        // 100.00 − 9.90 = 90.10, stored back as a two-decimal string.
        assertEquals("90.10", server.store().first("users", "phone", DEMO_PHONE).get("money"));

        // Hands the pay result to the details screen as if the pay screen had returned; the button
        // must then switch to 下载.
        shadowOf(details).receiveResult(payIntent, 1, null);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "下载".equals(button.getText().toString());
            }
        });
    }

    @Test
    public void balancePaymentIsRefusedWhenShort() throws Exception {
        login("13900000001", "123456");
        // The balance is set to "5.00" so it falls short of material 6's price.
        server.store().first("users", "phone", "13900000001").put("money", "5.00");
        Intent intent = new Intent().putExtra("material_id", 6);
        final ActPayActivity_ pay = Robolectric.buildActivity(ActPayActivity_.class, intent).setup().get();
        final TextView title = pay.findViewById(R.id.mElectricLabel);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return title.getText().length() > 0;
            }
        });
        click(pay.findViewById(R.id.mBalanceAction));
        click(pay.findViewById(R.id.mPayAction));
        // A refused payment shows the toast and keeps the pay screen open.
        awaitToast("余额不足");
        assertFalse(pay.isFinishing());
        // The balance is unchanged and no paid order (status 1) for material 6 was written.
        assertEquals("5.00", server.store().first("users", "phone", "13900000001").get("money"));
        assertTrue(server.store().filter("orders", "kind", "material", "item_id", 6, "status", 1).isEmpty());
    }
}

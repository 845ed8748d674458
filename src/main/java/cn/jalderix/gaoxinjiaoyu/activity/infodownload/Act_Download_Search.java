/*
 * Search screen for downloadable materials: the header edit text supplies a keyword, the right
 * title button starts a search, and each page of results from GxInfoDownloadRequest.rematerialList
 * is appended to listData, which the adapter shows. Pull-to-refresh reloads page 1 for the last
 * keyword and load-more asks for the next page. onClick and onRefresh both clear the list, go back
 * to page 1 and bump requestGen, so replies from earlier requests are dropped. Tapping a row opens
 * the details screen with that row's id.
 */
package cn.jalderix.gaoxinjiaoyu.activity.infodownload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.DataDownloadAdapter;
import cn.jalderix.gaoxinjiaoyu.http.GxInfoDownloadRequest;
import cn.jalderix.gaoxinjiaoyu.model.DataDownLoaBean;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

//搜索结果
public class Act_Download_Search extends Activity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener, DataDownloadAdapter.OnBackItem {

    List<DataDownLoaBean> listData = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private ListView myListView;
    private EditText edKey;
    /**
     * Page number of the latest request, starting at 1; load-more raises it before sending, and a
     * failed later page lowers it again.
     */
    private int indext = 1;
    /**
     * Created on the first successful reply, so it stays null until then; the clear paths check
     * for null before notifying.
     */
    DataDownloadAdapter adapter = null;
    /**
     * Keyword of the last search, reused by refresh and load-more even if the edit text has
     * changed since.
     */
    private String key = "";
    /**
     * Goes up by one on each new search or refresh, so answers to earlier requests are ignored.
     */
    private int requestGen = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_download_search);
        initView();
    }

    public void initView() {
        findViewById(R.id.header_title_back_imgv).setOnClickListener(this);
        findViewById(R.id.title_right).setOnClickListener(this);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.Download_Search_refresh);
        myListView = (ListView) findViewById(R.id.Download_Search_list);
        edKey = (EditText) findViewById(R.id.header_title_txtv);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onClick(View v) {

        int i = v.getId();

        if (i == R.id.header_title_back_imgv) {
            finish();
        } else if (i == R.id.title_right) {
            // The list is emptied and the adapter notified first, so old rows vanish before the
            // new reply arrives.
            listData.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Bumping the generation makes any reply still in flight for the previous keyword fail
            // the check in the success callback.
            requestGen++;
            indext = 1;
            key = edKey.getText().toString();

            Log.e("aa", "---------key---" + key);
            PostData(indext, key);
        }
    }

    public void PostData(int page, String key) {
        // Generation and page are captured when the request is sent; e.g. a search for "a" sends
        // gen 1, a search for "b" raises it to 2, and a late reply for gen 1 is discarded because
        // 1 != 2.
        final int gen = requestGen;
        final int requestPage = page;
        GxInfoDownloadRequest.rematerialList(page, key, new HWSuccessListener() {
            @Override
            public void onRespone(String stact, Object o) {
                if (gen != requestGen) {
                    return;
                }

                List<DataDownLoaBean> item = (List<DataDownLoaBean>) o;

                // Rows are appended in server order after the existing ones, so later pages follow
                // earlier ones.
                for (int i = 0; i < item.size(); i++) {
                    DataDownLoaBean bean = item.get(i);
                    listData.add(bean);
                }

                // The adapter keeps a reference to listData, so later appends only need
                // notifyDataSetChanged; this activity is registered as its item callback.
                if (adapter == null) {
                    adapter = new DataDownloadAdapter(Act_Download_Search.this, listData);
                    myListView.setAdapter(adapter);
                    adapter.setOnBackItem(Act_Download_Search.this);
                } else {
                    adapter.notifyDataSetChanged();
                }

            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String arg0, int retCode) {

                Log.e("aa", "---onRespone-----" + retCode);
                // Rolls back only if the reply is current, the page is above 1 and no later
                // load-more has moved indext; e.g. page 3 failing sets indext to 2, so the next
                // pull asks for page 3 again.
                if (gen == requestGen && requestPage > 1 && indext == requestPage) {
                    indext = requestPage - 1;
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        indext = 1;
        listData.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        requestGen++;
        // The indicator is closed at once, not when the reply arrives.
        refreshlayout.finishRefresh();
        PostData(indext, key);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // There is no end-of-data check here; each pull asks the server for the next page.
        indext++;
        refreshlayout.finishLoadMore();
        PostData(indext, key);
    }


    @Override
    public void backItem(int pos) {
        Intent it = new Intent();
        // pos indexes listData directly, which matches the adapter's rows because the adapter was
        // built on that same list.
        it.putExtra("id", listData.get(pos).getId());
        it.setClass(this, Act_Download_details.class);
        startActivity(it);
    }
}

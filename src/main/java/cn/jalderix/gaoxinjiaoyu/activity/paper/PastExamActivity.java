/*
 * Paged list of past papers for one level and type. layoutId reads level and type from the
 * launching Intent. init wires the adapter and both refresh callbacks and loads the first page.
 * getData then appends each page's JSONArray to data, which MockExamAdapter shows. Pull-to-refresh
 * restarts at page 1 and replaces the rows, and load-more requests the page counter, which moves
 * on only after a non-null page arrives.
 */
package cn.jalderix.gaoxinjiaoyu.activity.paper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.MockExamAdapter;
import cn.jalderix.gaoxinjiaoyu.http.GxPaperRequest;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWDialogUtils;

import com.alibaba.fastjson.JSONArray;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class PastExamActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.list)
    ListView list;
    MockExamAdapter adapter;
    /**
     * Shared with the adapter, so it is filled and cleared in place and never reassigned.
     */
    JSONArray data = new JSONArray();

    @Override
    public int layoutId() {
        // Both extras default to 1 when the Intent does not carry them, and getData sends these
        // values with every request.
        type=getIntent().getIntExtra("type",1);
        level=getIntent().getIntExtra("level",1);
        return R.layout.paper_mockexam_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        adapter = new MockExamAdapter(data, this);
        list.setAdapter(adapter);
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadMoreListener(this);
        getData(false);
    }

    @Override
    public String title() {
        return "历年真题";
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * Next page to request. Numbering starts at 1.
     */
    int page = 1;
    int type = 1;
    int level = 1;
    int pageSize = 20;
    /**
     * Trace: with page at 1, a load-more requests 1 and on success page becomes 2. A refresh also
     * requests 1, clears data and leaves page at 2. A null result leaves page at the requested
     * number, so the next load-more asks for the same page again. A failure leaves page untouched.
     */
    void getData(final boolean isRefresh) {
        final int requestPage = isRefresh ? 1 : page;
        // While a pull-to-refresh runs, the layout shows its own indicator, so the small loading
        // toast appears only otherwise.
        if (!refresh.isRefreshing())
            HWDialogUtils.showLoadingSmallToast(this);
        GxPaperRequest.paperList(level, type, requestPage, pageSize, new HWSuccessListener() {
            @Override
            public void onRespone(String msg, Object obj) {
                page = requestPage;
                if (isRefresh) {
                    // Cleared only when the response arrives, so the old rows stay visible while
                    // the request is out.
                    data.clear();
                    refresh.finishRefresh();
                } else {
                    refresh.finishLoadMore();
                }
                if (obj == null) {
                    // The adapter is still notified because a refresh may just have emptied data.
                    adapter.notifyDataSetChanged();
                    HWDialogUtils.hideLoadingSmallToast();
                    return;
                }
                JSONArray arr = (JSONArray) obj;
                for (Object object : arr) {
                    data.add(object);
                }
                adapter.notifyDataSetChanged();
                page++;
                HWDialogUtils.hideLoadingSmallToast();
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String msg, int status) {
                // Whether a refresh or a load-more started the request is not tracked, so both
                // indicators are stopped.
                refresh.finishRefresh();
                refresh.finishLoadMore();
                HWDialogUtils.hideLoadingSmallToast();
                HWDialogUtils.showToast(PastExamActivity.this, msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 1 with RESULT_OK reloads from page 1.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            getData(true);
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData(false);
    }

}

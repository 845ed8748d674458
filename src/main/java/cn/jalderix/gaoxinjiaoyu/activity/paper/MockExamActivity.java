/*
 * Lists mock exam papers for the level and type given in the launch extras, 20 per page.
 * Pull-to-refresh reloads page 1 and replaces the list, while load-more appends the next page.
 * Both paths go through getData(), which tracks the next page in the page field. A successful
 * result from a screen started with request code 1 triggers a refresh.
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

public class MockExamActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * The same array is given to MockExamAdapter, so changing it and notifying the adapter updates
     * the list.
     */
    JSONArray data = new JSONArray();
    MockExamAdapter adapter;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.list)
    public ListView list;

    /**
     * The next page that load-more will request. It starts at 1.
     */
    int page = 1;
    int type = 1;
    int level = 1;
    int pageSize = 20;

    @Override
    public int layoutId() {
        type = getIntent().getIntExtra("type", 1);
        level = getIntent().getIntExtra("level", 1);
        return R.layout.paper_mockexam_activity;
    }

    @Override
    public String title() {
        return "模拟考试";
    }

    @Override
    public void init(Bundle savedInstanceState) {
        adapter = new MockExamAdapter(data, this);
        list.setAdapter(adapter);
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadMoreListener(this);

        getData(false);
    }

    /**
     * On success, page becomes requestPage + 1. For example, the first load requests 1 and leaves
     * 2, load-more requests 2 and leaves 3, and a refresh requests 1, clears the list and leaves
     * 2.
     */
    void getData(final boolean isRefresh) {
        final int requestPage = isRefresh ? 1 : page;
        // The small loading toast is skipped while the pull-to-refresh spinner is already showing.
        if(!refresh.isRefreshing())
            HWDialogUtils.showLoadingSmallToast(this);
        GxPaperRequest.paperList(level, type, requestPage, pageSize, new HWSuccessListener() {
            @Override
            public void onRespone(String message, Object date) {
                page = requestPage;
                if (isRefresh) {
                    data.clear();
                    refresh.finishRefresh();
                }else{
                    refresh.finishLoadMore();
                }

                // A null result stops the indicators but leaves page at requestPage, so the next
                // load-more asks for the same page again.
                if(date == null){
                    HWDialogUtils.hideLoadingSmallToast();
                    return;
                }
                JSONArray datas = (JSONArray) date;
                data.addAll(datas);
                adapter.notifyDataSetChanged();
                page++;
                HWDialogUtils.hideLoadingSmallToast();
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String message, int code) {
                // The failure callback does not know which gesture started it, so it finishes both
                // indicators. page stays unchanged.
                refresh.finishRefresh();
                refresh.finishLoadMore();
                HWDialogUtils.hideLoadingSmallToast();
                HWDialogUtils.showToast(MockExamActivity.this, message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK triggers a refresh from page 1.
        if(requestCode == 1 && resultCode == RESULT_OK){
            getData(true);
        }
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        getData(false);
    }
}

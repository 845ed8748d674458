/*
 * Lists the user's exams for one of two collections chosen by the type extra: 1 (and any other
 * value except 2) is titled as the wrong-answer collection, and 2 as notebooks. The list supports
 * pull-to-refresh and loads pageSize rows per page. getData serves both gestures: a refresh
 * reloads page 1 and replaces the rows, a load-more appends the next page, and page tracks which
 * page to ask for next. Tapping a row opens ExamResultActivity for that exam, and a RESULT_OK
 * coming back from it closes this list too.
 */
package cn.jalderix.gaoxinjiaoyu.activity.paper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.ExamListAdapter;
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

public class ExamListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.list)
    ListView list;
    ExamListAdapter adapter;

    JSONArray data = new JSONArray();

    /**
     * Next page to request, starting at 1. The success handler advances it only after a non-null
     * page arrives.
     */
    int page = 1;
    int type = 1;
    int pageSize = 20;

    @Override
    public int layoutId() {
        // type selects both the title and the collection requested by getData.
        type = getIntent().getIntExtra("type", 1);
        return R.layout.paper_examlist_activity;
    }

    @Override
    public String title() {
        switch (type) {
            case 1:
                return "错题集";
            case 2:
                return "笔记本";
            default:
                return "错题集";
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        adapter = new ExamListAdapter(data, this);
        list.setAdapter(adapter);
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadMoreListener(this);

        getData(false);
    }

    void getData(final boolean isRefresh) {
        // A refresh always asks for page 1; the first load and each load-more ask for the current
        // page.
        final int requestPage = isRefresh ? 1 : page;

        // The small loading toast is skipped during a pull-to-refresh, since the refresh layout
        // shows its own indicator.
        if (!refresh.isRefreshing()) {
            HWDialogUtils.showLoadingSmallToast(this);
        }
        GxPaperRequest.examList(type, requestPage, pageSize, new HWSuccessListener() {
            @Override
            public void onRespone(String msg, Object obj) {
                // page is first set to the requested page and then incremented after the rows are
                // added. After pages 1 to 3 have loaded, page is 4; a refresh sets it to 1 and
                // then back up to 2.
                page = requestPage;

                if (isRefresh) {
                    // Rows are cleared only when the response arrives, so a failed refresh keeps
                    // the old list.
                    data.clear();
                    refresh.finishRefresh();
                } else {
                    refresh.finishLoadMore();
                }
                // A null body ends the request without adding rows or advancing the page counter.
                if (obj == null) {
                    adapter.notifyDataSetChanged();
                    HWDialogUtils.hideLoadingSmallToast();
                    return;
                }

                JSONArray temp = (JSONArray) obj;

                data.addAll(temp);
                adapter.notifyDataSetChanged();

                page++;

                HWDialogUtils.hideLoadingSmallToast();
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String msg, int code) {
                if (isRefresh) {
                    refresh.finishRefresh();
                } else {
                    refresh.finishLoadMore();
                }
                HWDialogUtils.hideLoadingSmallToast();
                HWDialogUtils.showToast(ExamListActivity.this, msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the row-tap launch below, so a successful result screen closes this
        // list as well.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @OnItemClick(R.id.list)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ExamResultActivity.class);
        intent.putExtra("exam_id", data.getJSONObject(position).getString("id"));
        intent.putExtra("name", data.getJSONObject(position).getString("name"));
        intent.putExtra("type", type);
        startActivityForResult(intent, 1);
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

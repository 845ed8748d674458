/*
 * Lists the user's paper or e-book purchase orders one page at a time, with pull-to-refresh and
 * load-more, and opens separate screens for the other order kinds. A pull-to-refresh or a change
 * of the radio selection resets to page 1, and load-more moves to the next page. All three go
 * through initDatas, whose callbacks replace or extend mList and use the page size to decide
 * whether more pages exist. The fields page, ismaxpage and mList are shared between these triggers
 * and the asynchronous callbacks.
 */
package cn.jalderix.gaoxinjiaoyu.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.PurchaseRecordListAdapter;
import cn.jalderix.gaoxinjiaoyu.http.GxUserRequest;
import cn.jalderix.gaoxinjiaoyu.model.PurchaseRecord;
import cn.jalderix.global.activity.HWBaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWDialogUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 购买记录：视频、院长说书、院长著作各有列表页；试卷和电子书订单在本页按所选类别分页显示。
 */
@EActivity(R.layout.activity_purchase_record_list)
public class PurchaseRecordListActivity extends HWBaseActivity implements OnRefreshListener, OnLoadMoreListener, RadioGroup.OnCheckedChangeListener {
    @ViewById(R.id.refresh_record_list)
    SmartRefreshLayout mRefreshLayout;
    @ViewById(R.id.lv_record_list)
    ListView mListView;
    @ViewById(R.id.rg_order_type)
    RadioGroup rg_order_type;
    private PurchaseRecordListAdapter<PurchaseRecord> mAdapter;
    private List<PurchaseRecord> mList = new ArrayList<>();
    /**
     * 1-based page number that is sent to the server. It keeps the last requested page and is
     * stepped back when a load-more fails.
     */
    private int page = 1;
    /**
     * Set once a response returns fewer than pagesize rows, or none. After that, load-more
     * gestures only close the footer and send no request.
     */
    private boolean ismaxpage = false;
    /**
     * Only compared locally against the response size and never sent with the request, so
     * end-of-list detection depends on the server returning 10 rows for every full page.
     */
    int pagesize = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        addCommonHeader("购买记录");
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initSubViews() {
        mAdapter = new PurchaseRecordListAdapter<>(this);
        mAdapter.setList(mList);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        initDatas();
    }

    @Override
    public void initEvent() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        rg_order_type.setOnCheckedChangeListener(this);
    }

    @Click(R.id.tv_video_order)
    public void onVideoOrderClick(View view) {
        startActivity(new Intent(this, PurchaseVideoListActivity_.class));
    }

    @Click(R.id.tv_story_order)
    public void onStoryOrderClick(View view) {
        startActivity(new Intent(this, PurchaseStoryListActivity_.class));
    }

    @Click(R.id.tv_book_order)
    public void onBookOrderClick(View view) {
        startActivity(new Intent(this, PurchaseStorybookActivity_.class));
    }

    /**
     * Any change of category restarts from page 1, so rows of the newly chosen category replace
     * the old ones instead of being appended.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        onRefresh(mRefreshLayout);
    }

    /**
     * Example: if page 1 returned 10 rows, page becomes 2 and is fetched. If it had returned 7,
     * ismaxpage is already true and only the footer is finished.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (!ismaxpage) {
            page++;
            initDatas();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    /**
     * Also called directly from onCheckedChanged, passing the layout instance.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        ismaxpage = false;
        initDatas();
    }

    private void initDatas() {
        // The small loading toast is skipped during a pull-to-refresh, because the refresh header
        // already shows progress.
        if (!mRefreshLayout.isRefreshing()) {
            HWDialogUtils.showLoadingSmallToast(this);
        }
        HWSuccessListener successListener = new HWSuccessListener() {
            @Override
            public void onRespone(String msg, Object object) {
                List<PurchaseRecord> list = (List<PurchaseRecord>) object;
                // Page 1 takes the server's list object as the new backing list. If that list is
                // null, ismaxpage is set below, so no later page ever appends to it.
                if (page == 1) {
                    mList = list;
                    mRefreshLayout.finishRefresh();
                } else {
                    if (list != null) mList.addAll(list);
                    mRefreshLayout.finishLoadMore();
                }
                // The adapter is pointed at mList again because page 1 swaps mList for a different
                // object.
                mAdapter.setList(mList);
                mAdapter.notifyDataSetChanged();
                if (list == null || list.size() < pagesize) {
                    ismaxpage = true;
                }
                HWDialogUtils.hideLoadingSmallToast();
            }
        };
        HWFailuredListener failuredListener = new HWFailuredListener() {
            @Override
            public void onRespone(String msg, int code) {
                HWDialogUtils.showToast(PurchaseRecordListActivity.this, msg);
                if (page == 1) {
                    mRefreshLayout.finishRefresh();
                } else {
                    // Undoes the increment from onLoadMore so the next load-more retries the same
                    // page.
                    page--;
                    mRefreshLayout.finishLoadMore();
                }
                HWDialogUtils.hideLoadingSmallToast();
            }
        };
        // The radio selection is read when the request is made: the e-book button selects the
        // e-book endpoint, and any other selection selects the paper one.
        if (rg_order_type.getCheckedRadioButtonId() == R.id.rb_ebook) {
            GxUserRequest.ebookOrderList(page, successListener, failuredListener);
        } else {
            GxUserRequest.paperOrderList(page, successListener, failuredListener);
        }
    }
}

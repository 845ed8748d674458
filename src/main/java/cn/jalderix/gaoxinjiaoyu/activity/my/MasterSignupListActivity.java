/*
 * Shows the records from GxUserRequest.appointList page by page, with pull-to-refresh and
 * load-more. A tap on tv_consult_list opens the consultation record list. page, ismaxpage and
 * mList are shared by the refresh and load-more handlers and the callbacks of initDatas. A
 * first-page reply replaces mList, a later one appends to it, and a reply shorter than pagesize
 * stops further paging until the next refresh.
 */
package cn.jalderix.gaoxinjiaoyu.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.support.annotation.Nullable;
import android.widget.ListView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.MasterApplyListAdapter;
import cn.jalderix.gaoxinjiaoyu.http.GxUserRequest;
import cn.jalderix.gaoxinjiaoyu.model.MasterApplyModel;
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
 * 咨询预约记录（分页），可进入在线咨询记录
 */
@EActivity(R.layout.activity_master_signup_list)
public class MasterSignupListActivity extends HWBaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @ViewById(R.id.refresh_master_signup_list)
    SmartRefreshLayout mRefreshLayout;
    @ViewById(R.id.lv_master_signup_list)
    ListView mListView;
    private MasterApplyListAdapter mAdapter;
    private List<MasterApplyModel> mList = new ArrayList<>();
    /**
     * Current page, starting at 1. The callbacks read it when the reply arrives, so they see any
     * change made after the request was sent.
     */
    private int page = 1;
    private boolean ismaxpage = false;
    /**
     * Serves only to detect the final page; appointList is not given this value.
     */
    int pagesize = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        addCommonHeader("咨询预约");
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initSubViews() {
        mAdapter = new MasterApplyListAdapter(this);
        // The adapter starts with the empty list; mAdapter must exist before the first reply,
        // because both callbacks use it.
        mAdapter.setMasterApplyModelList(mList);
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
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // After the final page, load-more just closes its indicator without requesting again.
        if (!ismaxpage) {
            page++;
            initDatas();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh restarts at page 1 and clears the end-of-list flag, so load-more works again.
        page = 1;
        ismaxpage = false;
        initDatas();
    }

    private void initDatas() {
        // The loading toast is skipped during a pull-down refresh, which has its own indicator;
        // the first load and load-more show it.
        if (!mRefreshLayout.isRefreshing()) {
            HWDialogUtils.showLoadingSmallToast(this);
        }
        GxUserRequest.appointList(page, new HWSuccessListener() {
            @Override
            public void onRespone(String msg, Object object) {
                List<MasterApplyModel> list = (List<MasterApplyModel>) object;
                if (page == 1) {
                    // Page 1 takes over the reply's list reference, so the adapter is handed mList
                    // again after this branch.
                    mList = list;
                    mRefreshLayout.finishRefresh();
                } else {
                    if (list != null) mList.addAll(list);
                    mRefreshLayout.finishLoadMore();
                }
                mAdapter.setMasterApplyModelList(mList);
                mAdapter.notifyDataSetChanged();
                // With pagesize 10, a reply of 4 items or null marks the end; 10 items leave
                // paging open, and an empty following page then ends it.
                if (list == null || list.size() < pagesize) {
                    ismaxpage = true;
                }
                HWDialogUtils.hideLoadingSmallToast();
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String msg, int code) {
                HWDialogUtils.showToast(MasterSignupListActivity.this, msg);
                if (page == 1) {
                    mRefreshLayout.finishRefresh();
                } else {
                    // Undoes the increment from onLoadMore, so the next load-more retries the same
                    // page: a failed page 2 sets page back to 1, and the next attempt asks for 2
                    // again.
                    page--;
                    mRefreshLayout.finishLoadMore();
                }
                HWDialogUtils.hideLoadingSmallToast();
            }
        });
    }

    @Click(R.id.tv_consult_list)
    public void onConsultListClick(View view) {
        // The target is ConsultRecordListActivity_, the subclass that binds views and sets the
        // layout; this handler is attached by MasterSignupListActivity_.
        startActivity(new Intent(this, ConsultRecordListActivity_.class));
    }
}

/*
 * Paged list of job applications with pull-to-refresh and load-more. page and ismaxpage are shared
 * by the refresh, load-more and request code: initDatas asks GxJobRequest.jobapplyList for page
 * `page` with 10 rows each. Page 1 replaces the list and the other pages append to it. A page
 * shorter than pagesize marks the end. Tapping a row opens JobWantedDetailActivity_ with the
 * application's id.
 */
package cn.jalderix.gaoxinjiaoyu.activity.jobwanted;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.JobWantedListAdapter;
import cn.jalderix.gaoxinjiaoyu.http.GxJobRequest;
import cn.jalderix.gaoxinjiaoyu.model.GxJobApply;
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
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_job_wanted_list)
public class JobWantedListActivity extends HWBaseActivity implements OnRefreshListener, OnLoadMoreListener, JobWantedListAdapter.ItemClickListener {

    @ViewById(R.id.refresh_job_wanted_list)
    public SmartRefreshLayout mRefreshLayout;
    @ViewById(R.id.lv_wanted_list)
    public ListView mListView;

    private JobWantedListAdapter mJobWantedListAdapter;

    /**
     * On page 1 this field is replaced by the list object from the reply rather than filled in
     * place.
     */
    private List<GxJobApply> mList = new ArrayList<GxJobApply>();

    private int page = 1;//当前页面
    /**
     * Set when a reply has fewer than pagesize rows, e.g. 7 < 10; only onRefresh clears it.
     */
    private boolean ismaxpage = false;
    int pagesize = 10;//每页数量

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        addCommonHeader("求职信息");
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initSubViews() {
        // initEvent later sets the item listener on this adapter, so it needs the adapter to exist
        // already.
        mJobWantedListAdapter = new JobWantedListAdapter(this);

        mListView.setAdapter(mJobWantedListAdapter);
    }

    @Override
    public void initData() {
        initDatas();
    }

    @Override
    public void initEvent() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mJobWantedListAdapter.setItemClickListener(this);
    }


    //上拉加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Once the last page is reached, the indicator is just closed and no request is sent.
        if (!ismaxpage) {
            page++;
            initDatas();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh restarts from page 1 and clears the end flag, so load-more works again.
        page = 1;
        ismaxpage = false;
        initDatas();
    }

    @Override
    public void onItemClickListener(GxJobApply entity) {
        // The subclass with the trailing underscore is started because it is the class that binds
        // the detail views and calls init.
        Intent intent = new Intent(this, JobWantedDetailActivity_.class);
        intent.putExtra("apply_id", entity.getId());
        startActivity(intent);
    }

    //获取求职信息列表数据
    private void initDatas() {

        // The loading toast is shown only when the refresh header is not already active, i.e. on
        // the first load and on load-more.
        if (!mRefreshLayout.isRefreshing()) {
            HWDialogUtils.showLoadingSmallToast(JobWantedListActivity.this);
        }

        //获取求职信息列表数据
        GxJobRequest.jobapplyList(page, pagesize, new HWSuccessListener() {
            @Override
            public void onRespone(String status, Object o) {
                List<GxJobApply> mGxJobApplyList = (List<GxJobApply>) o;
                // Page 1 ends a refresh and a later page ends a load-more, so only the matching
                // indicator is closed.
                if (page == 1) {
                    mList = mGxJobApplyList;
                    mRefreshLayout.finishRefresh();
                } else {
                    if (mGxJobApplyList != null) mList.addAll(mGxJobApplyList);
                    mRefreshLayout.finishLoadMore();
                }

                mJobWantedListAdapter.setJobWantedList(mList);
                mJobWantedListAdapter.notifyDataSetChanged();
                //判断是否最后一页
                if (mGxJobApplyList == null || mGxJobApplyList.size() < pagesize) {
                    ismaxpage = true;
                }

                HWDialogUtils.hideLoadingSmallToast();
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String status, int errCode) {
                // On failure the server status text is shown as a toast, and both indicators are
                // closed so that pulling works again.
                HWDialogUtils.showToast(JobWantedListActivity.this, status);
                // Lowering page makes the next load-more ask for the failed page again, e.g. a
                // failed page 3 is retried as page 3; page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                HWDialogUtils.hideLoadingSmallToast();
            }
        });
    }
}

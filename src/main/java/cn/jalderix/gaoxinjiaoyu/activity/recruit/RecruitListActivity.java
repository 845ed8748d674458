/*
 * Shows job postings page by page, loading page 1 on refresh and the next page on load-more, and
 * opens RecruitDetailActivity_ for a tapped item. page, ismaxpage and mList are shared between the
 * refresh callbacks and initDatas. Callers set page before calling initDatas, whose success
 * handler replaces mList for page 1 or appends to it otherwise, then passes it to the adapter. A
 * page shorter than pagesize marks the end; a failure steps page back and stops both refresh
 * animations.
 */
package cn.jalderix.gaoxinjiaoyu.activity.recruit;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.RecruitListAdapter;
import cn.jalderix.gaoxinjiaoyu.http.GxJobRequest;
import cn.jalderix.gaoxinjiaoyu.model.GxRecruit;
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

@EActivity(R.layout.activity_recruit_list)
public class RecruitListActivity extends HWBaseActivity implements OnRefreshListener, OnLoadMoreListener, RecruitListAdapter.ItemClickListener {

    @ViewById(R.id.lv_recruit_list)
    public ListView mListView;
    @ViewById(R.id.refresh_recruit_list)
    public SmartRefreshLayout mRefreshLayout;

    /**
     * Replaced by the response list on page 1, so later pages are appended to that list object.
     */
    private List<GxRecruit> mList = new ArrayList<>();

    private RecruitListAdapter mRecruitListAdapter;
    /**
     * Starts at 1; raised before a load-more request and lowered again if that request fails.
     */
    private int page=1;
    /**
     * Set once a page comes back null or short; only onRefresh clears it.
     */
    private boolean ismaxpage=false;
    int pagesize=10;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        addCommonHeader("招聘信息");
        super.onCreate(savedInstanceState);
    }

    @Override
    @AfterViews
    public void init() {
        super.init();
    }

    @Override
    public void initSubViews() {
        mRecruitListAdapter = new RecruitListAdapter(this);
        mListView.setAdapter(mRecruitListAdapter);
    }

    @Override
    public void initData() {
        initDatas();
    }

    @Override
    public void initEvent() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mRecruitListAdapter.setItemClickListener(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: after page 2 returned 10 items, a pull-up raises page to 3 and requests it;
        // once ismaxpage is set, a pull-up only ends the load-more animation without a request.
        if(!ismaxpage){
            page++;
            initDatas();
        }else{
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // page is reset before the request so that its response takes the replace branch in
        // initDatas.
        page = 1;
        ismaxpage = false;
        initDatas();
    }

    @Override
    public void onItemClickListener(GxRecruit recruit) {
        Intent intent = new Intent(this, RecruitDetailActivity_.class);
        // The key must match the one RecruitDetailActivity reads with getIntExtra.
        intent.putExtra("recruit_id", recruit.getId());
        startActivity(intent);
    }

    /*************************************************
     * 内部私有方法
     *************************************************/
    private void initDatas() {
        // The small loading toast is skipped during pull-to-refresh, which already shows its own
        // header; both callbacks hide it.
        if (!mRefreshLayout.isRefreshing()) HWDialogUtils.showLoadingSmallToast(this);
        GxJobRequest.recruitList(page, pagesize, new HWSuccessListener() {
            @Override
            public void onRespone(String url, Object object) {
                List list=(List)object;
                if(page==1){
                    mList = list;
                    mRefreshLayout.finishRefresh();
                }else{
                    if(list!=null) mList.addAll(list);
                    mRefreshLayout.finishLoadMore();
                }
                mRecruitListAdapter.setRecruitList(mList);
                mRecruitListAdapter.notifyDataSetChanged();

                // With pagesize 10, a page of 7 items sets ismaxpage, so later load-more pulls
                // make no request.
                if(list==null || list.size()<pagesize){
                    ismaxpage=true;
                }
                HWDialogUtils.hideLoadingSmallToast();
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String url, int errorNo) {
                // The toast text is the url argument passed to the failure callback.
                HWDialogUtils.showToast(RecruitListActivity.this, url);
                // Undoes the increment from onLoadMore so the next pull asks for the same page
                // again; page 1 is never lowered.
                if(page>1) page--;
                // Both animations are ended because the failed request may have come from either a
                // refresh or a load-more.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                HWDialogUtils.hideLoadingSmallToast();
            }
        });
    }

}

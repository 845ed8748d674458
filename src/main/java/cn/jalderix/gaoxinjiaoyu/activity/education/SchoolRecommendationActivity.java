/*
 * Shows recommended schools in pages of ten, with pull-to-refresh and load-more. LoadData requests
 * the current page; page 1 replaces mList and later pages are appended, after which the adapter
 * receives the whole list. A page shorter than pagesize sets ismaxpage, after which load-more only
 * closes its footer until a refresh resets page and the flag. Its view fields are injected through
 * AndroidAnnotations and assigned by SchoolRecommendationActivity_ before init runs.
 */
package cn.jalderix.gaoxinjiaoyu.activity.education;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.RecruitStudentListAdapter;
import cn.jalderix.gaoxinjiaoyu.http.GxEducationRequest;
import cn.jalderix.gaoxinjiaoyu.model.RecruitStudentListModel;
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

/**
 * 院校推荐
 */
@EActivity(R.layout.activity_school_recommendation)
public class SchoolRecommendationActivity extends HWBaseActivity
        implements OnRefreshListener, OnLoadMoreListener, RecruitStudentListAdapter.ItemClickListener {

    private RecruitStudentListAdapter mAdapter;
    private List<RecruitStudentListModel> mList = new ArrayList<>();
    /**
     * 1-based page for the next request; onLoadMore increments it first and the failure listener
     * steps it back.
     */
    private int page = 1;
    /**
     * True once a short page arrived; reset only by onRefresh.
     */
    private boolean ismaxpage = false;
    int pagesize = 10;

    @ViewById(R.id.refresh_school_list)
    public SmartRefreshLayout mRefreshLayout;
    @ViewById(R.id.lv_school_list)
    ListView mListView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        addCommonHeader("院校推荐");
        super.onCreate(savedInstanceState);
    }

    /**
     * Called by SchoolRecommendationActivity_.onViewChanged after both views are assigned, so code
     * reached from init can use them.
     */
    @AfterViews
    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initSubViews() {
        mAdapter = new RecruitStudentListAdapter(this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        LoadData();
    }

    @Override
    public void initEvent() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mAdapter.setItemClickListener(this);
    }

    @Override
    public void onItemClickListener(RecruitStudentListModel model) {
        startActivity(new Intent(this, StudentRecruitmentBrochureDetailActivity_.class));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // At the end of the list the footer is closed without a request, so the gesture does not
        // hang.
        if (!ismaxpage) {
            page++;
            LoadData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        ismaxpage = false;
        LoadData();
    }

    /**
     * 推荐院校（is_recommend = 1），每页 10 条
     */
    public void LoadData() {
        // While pull-to-refresh runs its header already shows progress, so the small loading toast
        // appears only for the first load and for load-more.
        if (!mRefreshLayout.isRefreshing()) {
            HWDialogUtils.showLoadingSmallToast(this);
        }
        GxEducationRequest.schoolList("", 0, 1, page, pagesize,
                new HWSuccessListener() {
                    @Override
                    public void onRespone(String message, Object objects) {
                        List<RecruitStudentListModel> list = (List<RecruitStudentListModel>) objects;
                        // Page 1 replaces the list object, so a refresh drops every earlier page.
                        if (page == 1) {
                            mList = list;
                            mRefreshLayout.finishRefresh();
                        } else {
                            if (list != null) mList.addAll(list);
                            mRefreshLayout.finishLoadMore();
                        }
                        mAdapter.setRecruitStudentList(mList);
                        mAdapter.notifyDataSetChanged();
                        // With pagesize 10, a page of 4 rows sets ismaxpage; a last page of
                        // exactly 10 leaves it false, so one more load-more is needed before the
                        // flag is set.
                        if (list == null || list.size() < pagesize) {
                            ismaxpage = true;
                        }
                        HWDialogUtils.hideLoadingSmallToast();
                    }
                }, new HWFailuredListener() {
                    @Override
                    public void onRespone(String message, int errorCode) {
                        HWDialogUtils.showToast(SchoolRecommendationActivity.this, message);
                        // Undoes onLoadMore's increment so the next load-more asks for the same
                        // page again; page 1 stays 1.
                        if (page > 1) page--;
                        // Both are closed since the failure listener cannot tell whether a refresh
                        // or a load-more started the request.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        HWDialogUtils.hideLoadingSmallToast();
                    }
                });
    }
}

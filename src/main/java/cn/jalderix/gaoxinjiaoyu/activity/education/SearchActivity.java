/*
 * Searches school listings by keyword, page by page, with refresh and load-more. The search button
 * trims and checks the input, stores it as keyword, resets to page 1 and calls LoadData; refresh
 * and load-more reuse the stored keyword. LoadData tags each request with a sequence number, and a
 * success reply is applied only if no newer request has been made since. Page 1 replaces the list
 * and toasts when it is empty, later pages append, and a page shorter than pagesize marks the end
 * of the list.
 */
package cn.jalderix.gaoxinjiaoyu.activity.education;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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

/**
 * 搜索院校招生简章。The education screens start this class itself (no generated subclass), so it
 * sets its layout and looks up its views here.
 */
public class SearchActivity extends HWBaseActivity
        implements OnRefreshListener, OnLoadMoreListener, RecruitStudentListAdapter.ItemClickListener, View.OnClickListener {

    private RecruitStudentListAdapter mAdapter;
    private List<RecruitStudentListModel> mList = new ArrayList<>();
    /**
     * 1-based; onLoadMore increments it first and the failure listener steps it back.
     */
    private int page = 1;
    /**
     * Counts list requests; only the reply to the latest one is applied.
     */
    private int requestSeq;
    /**
     * Set by a short page; cleared by a new search or a refresh.
     */
    private boolean ismaxpage = false;
    int pagesize = 10;
    /**
     * The last submitted keyword; refresh and load-more reuse it.
     */
    private String keyword = "";

    private EditText mEtKeyword;
    public SmartRefreshLayout mRefreshLayout;
    ListView mListView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        addCommonHeader("搜索");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_search);
        mEtKeyword = (EditText) findViewById(R.id.et_keyword);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_search_list);
        mListView = (ListView) findViewById(R.id.lv_search_list);
        init();
    }

    @Override
    public void initSubViews() {
        mAdapter = new RecruitStudentListAdapter(this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        findViewById(R.id.tv_search).setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mAdapter.setItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_search) {
            // Input that is empty after trimming, such as only spaces, is rejected and the stored
            // keyword stays as it was.
            String text = mEtKeyword.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                HWDialogUtils.showToast(this, "请输入搜索关键字");
                return;
            }
            keyword = text;
            page = 1;
            ismaxpage = false;
            LoadData();
        }
    }

    @Override
    public void onItemClickListener(RecruitStudentListModel model) {
        startActivity(new Intent(this, StudentRecruitmentBrochureDetailActivity_.class));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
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

    public void LoadData() {
        // Pre-increment, so the first request gets 1. Example: a load-more tagged 4 is pending
        // when a new search sends 5; reply 4 then finds requestSeq at 5 and is dropped.
        final int seq = ++requestSeq;
        if (!mRefreshLayout.isRefreshing()) {
            HWDialogUtils.showLoadingSmallToast(this);
        }
        GxEducationRequest.schoolList(keyword, 0, 0, page, pagesize,
                new HWSuccessListener() {
                    @Override
                    public void onRespone(String message, Object objects) {
                        if (seq != requestSeq) {
                            // A dropped reply still closes the load-more footer it may have
                            // opened; the list is left to the newer request.
                            mRefreshLayout.finishLoadMore();
                            return;
                        }
                        List<RecruitStudentListModel> list = (List<RecruitStudentListModel>) objects;
                        // page is read when the reply arrives; page 1 replaces the list object, so
                        // a new search discards earlier results.
                        if (page == 1) {
                            mList = list;
                            mRefreshLayout.finishRefresh();
                            if (list.isEmpty()) {
                                HWDialogUtils.showToast(SearchActivity.this, "暂无搜索结果");
                            }
                        } else {
                            mList.addAll(list);
                            mRefreshLayout.finishLoadMore();
                        }
                        mAdapter.setRecruitStudentList(mList);
                        mAdapter.notifyDataSetChanged();
                        // With pagesize 10, a reply of 7 rows sets ismaxpage; a full last page of
                        // 10 leaves it false until one more load-more returns fewer.
                        if (list.size() < pagesize) {
                            ismaxpage = true;
                        }
                        HWDialogUtils.hideLoadingSmallToast();
                    }
                }, new HWFailuredListener() {
                    @Override
                    public void onRespone(String message, int errorCode) {
                        HWDialogUtils.showToast(SearchActivity.this, message);
                        // Undoes onLoadMore's increment so the next load-more retries that page;
                        // page 1 stays 1.
                        if (page > 1) page--;
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        HWDialogUtils.hideLoadingSmallToast();
                    }
                });
    }
}

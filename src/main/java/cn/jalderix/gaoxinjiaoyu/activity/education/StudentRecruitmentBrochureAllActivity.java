/*
 * Shows the brochure list for all categories, sending category 0 in every request, with
 * pull-to-refresh and load-more. initSubViews checks the rdbAll radio, but onCheckedChanged does
 * nothing. initEvent registers listeners only for refresh, load-more and item clicks. initDatas
 * loads one page at a time, and is_more becomes true after an empty or null page, which stops
 * load-more requests until the next refresh. Unlike StudentRecruitmentBrochureActivity it keeps no
 * request sequence, so each response is applied whenever it arrives.
 */
package cn.jalderix.gaoxinjiaoyu.activity.education;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;
import android.widget.RadioGroup;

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
 * 全部招生简章
 */
@EActivity(R.layout.activity_student_recruitment_brochure_all)
public class StudentRecruitmentBrochureAllActivity extends HWBaseActivity
        implements OnRefreshListener, OnLoadMoreListener, RecruitStudentListAdapter.ItemClickListener, RadioGroup.OnCheckedChangeListener {

    private RecruitStudentListAdapter mAdapter;
    private List<RecruitStudentListModel> mList = new ArrayList<>();
    /**
     * One-based page number. onRefresh resets it to 1 and onLoadMore increments it before
     * requesting.
     */
    private int page = 1;
    /**
     * True once a page returns no items, after which onLoadMore only closes its indicator.
     */
    private boolean is_more = false;

    @ViewById(R.id.refresh_recruit_list)
    public SmartRefreshLayout mRefreshLayout;
    @ViewById(R.id.lv_recruit_student_list)
    ListView mListView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A header with a title only and no search action.
        addCommonHeader("招生简章");
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initSubViews() {
        mAdapter = new RecruitStudentListAdapter(this);
        mListView.setAdapter(mAdapter);

        ((RadioGroup) findViewById(R.id.rdgType)).check(R.id.rdbAll);
    }

    @Override
    public void initData() {
        initDatas();
    }

    @Override
    public void initEvent() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // No change listener is set on rdgType here.
        mAdapter.setItemClickListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
    }

    @Override
    public void onItemClickListener(RecruitStudentListModel model) {
        // Opens StudentRecruitmentBrochureDetailActivity_ with no extras.
        startActivity(new Intent(StudentRecruitmentBrochureAllActivity.this, StudentRecruitmentBrochureDetailActivity_.class));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!is_more) {
            // page moves ahead before the request, and the failure handler steps it back.
            page++;
            initDatas();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Both are reset, so a refresh reloads from page 1 even after paging has ended.
        is_more = false;
        initDatas();
    }

    /**
     * Page 1 replaces the list and later pages append to it, as in StudentRecruitmentBrochureActivity.
     */
    private void initDatas() {
        // While pull-to-refresh shows its own indicator, the small loading toast is skipped.
        if (!mRefreshLayout.isRefreshing()) {
            HWDialogUtils.showLoadingSmallToast(this);
        }
        // Category 0 is fixed, and page is read again inside the callbacks instead of being
        // captured here.
        GxEducationRequest.schoolList("", 0, 0, page, 10,
                new HWSuccessListener() {
                    @Override
                    public void onRespone(String message, Object objects) {
                        List<RecruitStudentListModel> list = (List<RecruitStudentListModel>) objects;
                        // The page field is read when the response arrives, so the branch depends
                        // on its value at that moment, not on its value when the request was sent.
                        if (page == 1) {
                            mList = list;
                            mRefreshLayout.finishRefresh();
                        } else {
                            // Later pages are appended only when the response list is not null.
                            if (list != null) mList.addAll(list);
                            mRefreshLayout.finishLoadMore();
                        }
                        // 刷新数据
                        mAdapter.setRecruitStudentList(mList);
                        mAdapter.notifyDataSetChanged();
                        // An empty or null page ends paging until the next refresh.
                        if (list == null || list.size() == 0) {
                            is_more = true;
                        }
                        HWDialogUtils.hideLoadingSmallToast();
                    }
                }, new HWFailuredListener() {
                    @Override
                    public void onRespone(String message, int errorCode) {
                        HWDialogUtils.showToast(StudentRecruitmentBrochureAllActivity.this, message);
                        // Steps back the page that onLoadMore advanced, so the next load-more
                        // retries it. For example, if page 2 fails, page returns to 1 and the next
                        // load-more sends 2.
                        if (page > 1) {
                            page--;
                        }
                        // Both indicators are closed because the handler does not know which kind
                        // of load failed.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        HWDialogUtils.hideLoadingSmallToast();
                    }
                });
    }

}

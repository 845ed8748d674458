/*
 * Searches courses by keyword and lists them with paging. A search click stores the keyword and
 * loads page 1; pull-to-refresh reloads page 1 and pull-up asks for the next page, both reusing
 * the last searched keyword. initDatas sends GxLawRequest.courseList and, on success, replaces or
 * extends mList, which the adapter shows. Tapping a course opens CourseDetailActivity with its id,
 * and requestSeq lets only the reply to the newest request change the list.
 */
package cn.jalderix.gaoxinjiaoyu.activity.thelaw;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.CoursesAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.http.GxLawRequest;
import cn.jalderix.gaoxinjiaoyu.model.GxCourses;
import cn.jalderix.global.activity.HWBaseActivity;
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

//课程搜索
@EActivity(R.layout.acitivity_course_search)
public class CourseSearchActivity extends HWBaseActivity implements OnRefreshListener, OnLoadMoreListener, CoursesAdapter.listClick {

    @ViewById(R.id.mKeyValue)
    EditText mKeyValue;
    @ViewById(R.id.mSmartRefreshView)
    SmartRefreshLayout mSmartRefreshView;
    @ViewById(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private CoursesAdapter mAdapter;
    private String keywords;
    /**
     * The one list handed to the adapter and given again through setGxCourses; every change to the
     * results happens on it.
     */
    private List<GxCourses> mList = new ArrayList<>();
    /**
     * Starts at 0 and is set to 1 by a search or refresh; load-more increments it before sending
     * the request.
     */
    private int page;
    /**
     * Counts list requests; only the reply to the latest one is applied.
     */
    private int requestSeq;
    private boolean ismaxpage = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placed after super.onCreate but before any setContentView, which the subclass calls once
        // this method returns; a window feature must be requested before content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//hide the title bar
    }

    @AfterViews
    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initSubViews() {
        mAdapter = new CoursesAdapter(this, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {
        mSmartRefreshView.setOnRefreshListener(this);
        mSmartRefreshView.setOnLoadMoreListener(this);
        mAdapter.setOnClickListener(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The callbacks read the page field when they run, not the value the request was sent
        // with.
        page++;
        initDatas();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        initDatas();
    }

    private void initDatas() {
        // Example: a search sends seq 1 and a quick refresh sends seq 2; if reply 1 arrives later,
        // 1 != requestSeq 2 and it is ignored.
        final int seq = ++requestSeq;
        GxLawRequest.courseList(keywords, "", "", "", page, new OnDataCallback<List<GxCourses>>() {
            @Override
            public void onDataSuccess(List<GxCourses> data) {
                if (seq != requestSeq) {
                    return;
                }
                // Page 1 replaces the results; any later page is appended after them.
                if (page == 1)
                    mList.clear();
                mList.addAll(data);
                mAdapter.setGxCourses(mList);
                mAdapter.notifyDataSetChanged();
                HWDialogUtils.hideLoadingSmallToast();
                mSmartRefreshView.finishRefresh();
                mSmartRefreshView.finishLoadMore();
            }

            @Override
            public void onDataFail(String code, String message) {
                // A failed load-more returns to the last loaded page so the next pull asks for it again.
                if (page > 1)
                    page--;
                HWDialogUtils.hideLoadingSmallToast();
                mSmartRefreshView.finishRefresh();
                mSmartRefreshView.finishLoadMore();
            }
        });
    }

    @Click(R.id.mSearchAction)
    public void OnSearchClick(View view){
        keywords=mKeyValue.getText().toString();
        // Only an exactly empty string is refused; the text is not trimmed, so spaces alone are
        // sent as the keyword.
        if(keywords.equals("")){
            //请输入关键词
            HWDialogUtils.showToast(this, "请输入关键词。");
        }else{
            page=1;
            initDatas();
        }
    }

    @Override
    public void onClickListener(View view, GxCourses gxCourses) {
        //跳转到课程详情页面
        Intent it = new Intent(this, CourseDetailActivity.class);
        // The id travels as a string extra under course_id.
        it.putExtra("course_id", String.valueOf(gxCourses.getId()));
        startActivity(it);
    }

    @Click(R.id.mLeftAction)
    public void OnBackClick(View view){
        finish();
    }
}

/*
 * Shows a paged, pull-to-refresh list of courses that can be filtered by category and sorted by
 * two StateView toggles, and opens a detail screen or a search screen on tap. Every refresh, sort
 * change or category change sets page to 1 and calls queryCourseData. That method reads the shared
 * fields categoryId, sort_views, sort_date and page. A reply for page 1 replaces the list, a later
 * page is appended, and each accepted successful reply advances page. Categories are fetched at
 * start into categoryEntities, which the pop-down picker in categoryAction reads, and
 * courseRequestId lets only the newest course reply touch the list.
 */
package cn.jalderix.gaoxinjiaoyu.activity.thelaw;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.ClassCategoryAdapter;
import cn.jalderix.gaoxinjiaoyu.adapter.CoursesAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.FullyGridLayoutManager;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.custom.StateView;
import cn.jalderix.gaoxinjiaoyu.http.GxLawRequest;
import cn.jalderix.gaoxinjiaoyu.model.ClassCategoryEntity;
import cn.jalderix.gaoxinjiaoyu.model.GxCourses;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.utils.ToastUtil;

import com.hmy.popwindow.PopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CoursesActivity extends BaseActivity {

    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTimeView)
    StateView mTimeView;
    @BindView(R.id.mRandView)
    StateView mRankView;
    @BindView(R.id.mAllArrowImg)
    View mAllArrowImg;
    @BindView(R.id.mCategoryLabel)
    TextView mCategoryLabel;
    @BindView(R.id.mCategoryAction)
    View mCategoryAction;
    @BindView(R.id.mSmartRefreshView)
    SmartRefreshLayout mSmartRefreshView;

    /**
     * Wraps entities itself, so changes to that list appear only after notifyDataSetChanged.
     */
    private CoursesAdapter adapter;
    /**
     * Next page to request. Refresh, sort and category changes set it to 1, and each accepted
     * successful reply raises it by one, so a failed load more asks for the same page again.
     */
    private int page = 1;
    private List<GxCourses> entities = new ArrayList<>();
    private List<ClassCategoryEntity> categoryEntities = new ArrayList<>();
    /**
     * Category sent with every course request; "0" matches the 全部课程 entry that queryCategoryData
     * puts first in the picker.
     */
    private String categoryId = "0";
    /**
     * Sort values copied from the two StateViews when they are toggled and sent unchanged with
     * every request; both start at "0".
     */
    private String sort_views = "0";
    private String sort_date = "0";
    /**
     * Incremented for each course request; only the reply to the latest request is applied.
     */
    private int courseRequestId = 0;

    /**
     * Created on the first category click and reused afterwards.
     */
    private PopWindow popWindow;

    @Override
    public int layoutId() {
        return R.layout.activity_courses;
    }

    @Override
    public void init(Bundle bundle) {
        // Load more keeps page as the last accepted reply left it, so it fetches the following
        // page; refresh resets page to 1 so that the reply replaces the list.
        mSmartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                queryCourseData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                queryCourseData();
            }
        });

        mTimeView.setStateLabel("学习人数");
        mRankView.setStateLabel("开课时间");

        // The view labelled 学习人数 drives sort_views. The loading toast shown here is hidden by the
        // reply to the newest request.
        mTimeView.setOnStateChangedListener(new StateView.OnStateChangedListener() {
            @Override
            public void onStateChanged(boolean selected) {
                page = 1;
                HWDialogUtils.showLoadingSmallToast(mContext);
                sort_views = mTimeView.getState();
                queryCourseData();
            }
        });

        mTitleView.setRightIconListener(R.drawable.search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toAct = new Intent(mContext, CourseSearchActivity_.class);
                mContext.startActivity(toAct);
            }
        });

        // The view labelled 开课时间 drives sort_date.
        mRankView.setOnStateChangedListener(new StateView.OnStateChangedListener() {
            @Override
            public void onStateChanged(boolean selected) {
                page = 1;
                HWDialogUtils.showLoadingSmallToast(mContext);
                sort_date = mRankView.getState();
                queryCourseData();
            }
        });

        // Load more stays off while the list does not fill the screen.
        mSmartRefreshView.setEnableLoadMoreWhenContentNotFull(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        adapter = new CoursesAdapter(CoursesActivity.this, entities);
        //点击事件
        adapter.setOnClickListener(new CoursesAdapter.listClick() {
            @Override
            public void onClickListener(View v, GxCourses entity) {
                Intent intent = new Intent(CoursesActivity.this, CourseDetailActivity.class);
                // The id is passed as a string extra under course_id.
                intent.putExtra("course_id", String.valueOf(entity.getId()));
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(adapter);
        mTitleView.setTitle("课程培训");
        mTitleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both requests start together; the category list is needed only once the picker is
        // opened.
        queryCategoryData();
        queryCourseData();
    }

    private void queryCategoryData() {
        GxLawRequest.queryCourseCategoryData(new OnDataCallback<List<ClassCategoryEntity>>() {
            @Override
            public void onDataSuccess(List<ClassCategoryEntity> result) {
                // Clearing first keeps a repeated load from duplicating entries. The 全部课程 entry
                // with id "0" always goes to index 0, so the picker can return to no filter.
                categoryEntities.clear();
                categoryEntities.addAll(result);
                categoryEntities.add(0, new ClassCategoryEntity("0", "全部课程"));
            }

            @Override
            public void onDataFail(String code, String msg) {
                ToastUtil.show(mContext, msg);
            }
        });
    }

    private void queryCourseData() {
        // Capturing the incremented id lets both callbacks tell whether a newer request was made
        // after this one. Example: a load more sends request 3, then a sort toggle sends request
        // 4. When reply 3 arrives, 3 != 4, so it is dropped and touches neither entities nor page;
        // reply 4 then replaces the list from page 1.
        final int requestId = ++courseRequestId;
        GxLawRequest.courseList("", categoryId, sort_views, sort_date, page, new OnDataCallback<List<GxCourses>>() {
            @Override
            public void onDataSuccess(List<GxCourses> result) {
                if (requestId != courseRequestId) {
                    return;
                }
                // Only the newest reply gets past the check above, so page still holds the value
                // this request was sent with. A page-1 reply therefore replaces the list and any
                // later page is appended.
                if (page == 1) {
                    entities.clear();
                }
                entities.addAll(result);
                adapter.notifyDataSetChanged();
                page++;

                HWDialogUtils.hideLoadingSmallToast();
                mSmartRefreshView.finishRefresh();
                mSmartRefreshView.finishLoadMore();
            }

            @Override
            public void onDataFail(String code, String msg) {
                if (requestId != courseRequestId) {
                    return;
                }

                // A failure leaves page unchanged, so the next load more retries the same page.
                HWDialogUtils.hideLoadingSmallToast();
                ToastUtil.show(mContext, msg);
                mSmartRefreshView.finishRefresh();
                mSmartRefreshView.finishLoadMore();
            }
        });
    }

    @OnClick(R.id.mCategoryAction)
    public void categoryAction() {
        // The picker layout and its adapter are built on every click. The adapter reads the shared
        // categoryEntities list, so it reflects whatever the category request last stored.
        View mTypeView = View.inflate(mContext, R.layout.view_type, null);
        RecyclerView mRecyclerView = (RecyclerView) mTypeView.findViewById(R.id.mRecyclerView);
        // Three columns.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(mContext, 3, FullyGridLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(new ClassCategoryAdapter(R.layout.adapter_hr_type, categoryEntities, new ClassCategoryAdapter.OnTypeChoosedListener() {
            @Override
            public void onTypeChoosed(ClassCategoryEntity entity) {
                if (popWindow != null) {
                    popWindow.dismiss();
                }
                categoryId = entity.id;
                mCategoryLabel.setText(entity.name);
                HWDialogUtils.showLoadingSmallToast(mContext);
                page = 1;
                queryCourseData();
            }
        }));
        if (popWindow == null) {
            // The arrow view is animated as the pop-down opens and closes.
            popWindow = new PopWindow.Builder(this)
                    .setStyle(PopWindow.PopWindowStyle.PopDown)
                    //显示的布局，还可以通过设置一个View
                    .setView(mTypeView)
                    .setControlViewAnim(mAllArrowImg, R.anim.btn_rotate_anim_1, R.anim.btn_rotate_anim_2, true)
                    .create();
        }
        // Until categories have loaded the list is empty, so nothing is shown and the load is
        // requested again.
        if (!categoryEntities.isEmpty()) {
            popWindow.show(mCategoryAction);
        } else {
            queryCategoryData();
        }


    }

    @Override
    public void onBackPressed() {
        // The picker is dismissed after the default back handling.
        super.onBackPressed();
        if (popWindow != null) {
            popWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {

    }
}

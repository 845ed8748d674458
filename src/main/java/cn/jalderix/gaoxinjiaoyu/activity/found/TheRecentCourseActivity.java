/*
 * Lists upcoming class plans with paging and two sort toggles. Each reload goes through
 * queryClassPlanData, which sends the current sort flags and page to arrangeList. The list is
 * reloaded by a pull to refresh, a load-more, a flip of either sort view, and the first call from
 * init. A successful reply either replaces or extends the shared entities list, depending on
 * whether page is 1. It then advances page and stops the refresh spinners. requestSeq tags each
 * request so that an out-of-date success reply is dropped.
 */
package cn.jalderix.gaoxinjiaoyu.activity.found;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.ClassPlanAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.custom.StateView;
import cn.jalderix.gaoxinjiaoyu.http.GxDiscoverRequest;
import cn.jalderix.gaoxinjiaoyu.model.ClassCategoryEntity;
import cn.jalderix.gaoxinjiaoyu.model.ClassPlanEntity;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.utils.ToastUtil;

import com.hmy.popwindow.PopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TheRecentCourseActivity extends BaseActivity {

    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTimeView)
    StateView mTimeView;
    @BindView(R.id.mRandView)
    StateView mRankView;
    @BindView(R.id.mCategoryAction)
    View mCategoryAction;
    @BindView(R.id.mCategoryLabel)
    TextView mCategoryLabel;
    @BindView(R.id.mSmartRefreshView)
    SmartRefreshLayout mSmartRefreshView;
    /**
     * Next page to request; while it is 1 the reply replaces the list instead of appending to it.
     */
    private int page = 1;
    /**
     * Counts list requests; only the reply to the latest one is applied.
     */
    private int requestSeq;
    /**
     * The same list object goes to the adapter when it is built and again on each successful
     * reply.
     */
    private List<ClassPlanEntity> entities = new ArrayList<>();
    private ClassPlanAdapter adapter;
    private String type;
    private String levelId;

    private PopWindow popWindow;
    private List<ClassCategoryEntity> categoryEntities = new ArrayList<>();

    @Override
    public void init(Bundle savedInstanceState) {
        mSmartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                queryClassPlanData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the reply clear the list rather than add to it.
                page = 1;
                queryClassPlanData();
            }
        });
        mTimeView.setStateLabel("开课日期");
        mRankView.setStateLabel("上传时间");
        mTimeView.setOnStateChangedListener(new StateView.OnStateChangedListener() {
            @Override
            public void onStateChanged(boolean newValue) {
                // A sort change restarts at page 1 and shows the loading toast, which the reply
                // hides on success or failure.
                page = 1;
                HWDialogUtils.showLoadingSmallToast(mContext);
                // The flag is read back from the view rather than taken from newValue, and sent as
                // a string.
                sort_time = mTimeView.getState();
                queryClassPlanData();
            }
        });

        mRankView.setOnStateChangedListener(new StateView.OnStateChangedListener() {
            @Override
            public void onStateChanged(boolean newValue) {
                page = 1;
                HWDialogUtils.showLoadingSmallToast(mContext);
                sort_sales = mRankView.getState();
                queryClassPlanData();
            }
        });
        // Load-more does not fire while the list is too short to fill the screen.
        mSmartRefreshView.setEnableLoadMoreWhenContentNotFull(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        adapter = new ClassPlanAdapter(R.layout.adapter_class_plan, entities);
        mRecyclerView.setAdapter(adapter);
        mTitleView.setTitle("最近课程");
        mTitleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TheRecentCourseActivity.this.finish();
            }
        });
        type = "";
        levelId = "";
        // The first load asks for page 1 with both sort flags at "0".
        queryClassPlanData();
    }

    private String categoryId = "0";
    private String sort_time = "0";
    private String sort_sales = "0";

    private void queryClassPlanData() {
        final int seq = ++requestSeq;
        // Only the two sort flags and the page are sent; categoryId, type and levelId are not
        // passed.
        GxDiscoverRequest.arrangeList(sort_sales,sort_time,page,new OnDataCallback<List<ClassPlanEntity>>() {


            @Override
            public void onDataSuccess(List<ClassPlanEntity> object) {
                // Example: two quick sort flips issue seq 3 and then 4. If the reply to 3 arrives
                // after 4 was sent, requestSeq is 4 and the reply is dropped before touching the
                // list or the toast. The reply to 4 then hides the toast. The failure branch has
                // no such check.
                if (seq != requestSeq) {
                    return;
                }
                if (page == 1)
                    entities.clear();
                entities.addAll(object);
                // page grows only on success, so a failed load-more asks for the same page again.
                // Example: page 1 returns 10 items, leaving page at 2; the next load-more appends
                // page 2 and sets page to 3.
                page++;
                adapter.setNewData(entities);
                HWDialogUtils.hideLoadingSmallToast();
                // Both are ended because the callback does not know whether a refresh or a
                // load-more started it.
                mSmartRefreshView.finishRefresh();
                mSmartRefreshView.finishLoadMore();
            }

            @Override
            public void onDataFail(String code, String msg) {
                HWDialogUtils.hideLoadingSmallToast();
                ToastUtil.show(mContext, msg);
                mSmartRefreshView.finishRefresh();
                mSmartRefreshView.finishLoadMore();
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so popWindow is dismissed only if it was ever assigned.
        if (popWindow != null)
            popWindow.dismiss();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_the_recent_course;
    }

    @Override
    public void onClick(View v) {

    }

}

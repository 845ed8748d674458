/*
 * Shows a paged, sortable list of class plans for one level, filtered by a category picked from a
 * drop-down grid. init wires the refresh layout, the two sort toggles, the search icon and the
 * list adapter, reads type and level_id from the Intent, then starts the category query and the
 * first list query. Every list load goes through queryClassPlanData, which reads the shared page,
 * categoryId, sort_time and sort_sales fields; callers wanting a fresh list set page to 1 first.
 * The categories filled by queryCategoryData feed the pop window built in categoryAction.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.ClassCategoryAdapter;
import cn.jalderix.gaoxinjiaoyu.adapter.ClassPlanAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.FullyGridLayoutManager;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.custom.StateView;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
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

public class ClassPlanActivity extends BaseActivity {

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
    @BindView(R.id.mCategoryAction)
    View mCategoryAction;
    @BindView(R.id.mCategoryLabel)
    TextView mCategoryLabel;
    @BindView(R.id.mSmartRefreshView)
    SmartRefreshLayout mSmartRefreshView;

    /**
     * Next page to request: starts at 1, is reset to 1 for a fresh list, and rises by one after
     * each applied success, so load-more asks for the page after the last one shown.
     */
    private int page = 1;
    /**
     * Counts list requests; only the reply to the latest one is applied.
     */
    private int requestSeq;
    /**
     * Read from the Intent in init and sent with the category query.
     */
    private String type;
    /**
     * Read from the Intent in init; sent with both queries and passed on to the search screen.
     */
    private String levelId;
    /**
     * Category drop-down; built in categoryAction once categories exist, dismissed on a choice and
     * on back.
     */
    private PopWindow popWindow;

    private ClassPlanAdapter adapter;
    /**
     * Backing list shared with the adapter; a page-1 reply replaces its contents and later pages
     * append to it.
     */
    private List<ClassPlanEntity> entities = new ArrayList<>();
    /**
     * Category choices for the drop-down; empty until queryCategoryData succeeds.
     */
    private List<ClassCategoryEntity> categoryEntities = new ArrayList<>();

    /**
     * Filter and sort values sent with every list query, each starting at "0".
     */
    private String categoryId = "0";//分类ID
    private String sort_time = "0";//上传时间
    private String sort_sales = "0";//课程排名

    @Override
    public void init(Bundle bundle) {
        //刷新
        mSmartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps page as it is, because the last success already advanced it to
                // the next page.
                queryClassPlanData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 so the success handler clears the old rows.
                page = 1;
                queryClassPlanData();
            }
        });

        mTimeView.setStateLabel("上传时间");
        mRankView.setStateLabel("课程排名");

        mTimeView.setOnStateChangedListener(new StateView.OnStateChangedListener() {
            @Override
            public void onStateChanged(boolean up) {
                // A sort change restarts paging; the loading toast shown next is hidden by either
                // callback of the query.
                page = 1;
                HWDialogUtils.showLoadingSmallToast(mContext);
                // The toggle's own state string becomes the sort_time value sent to the server.
                sort_time = mTimeView.getState();
                queryClassPlanData();
            }
        });

        //搜索
        mTitleView.setRightIconListener(R.drawable.search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PlanSearchActivity.class);
                intent.putExtra("level_id", levelId);
                mContext.startActivity(intent);
            }
        });

        mRankView.setOnStateChangedListener(new StateView.OnStateChangedListener() {
            @Override
            public void onStateChanged(boolean up) {
                page = 1;
                HWDialogUtils.showLoadingSmallToast(mContext);
                sort_sales = mRankView.getState();
                queryClassPlanData();
            }
        });

        // Load-more stays off while the rows don't fill the screen, so a short first page does not
        // set off a second request by itself.
        mSmartRefreshView.setEnableLoadMoreWhenContentNotFull(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        // The adapter is given the entities list, and setNewData later passes that same list back
        // after it changes.
        adapter = new ClassPlanAdapter(R.layout.adapter_class_plan, entities);
        mRecyclerView.setAdapter(adapter);

        mTitleView.setTitle("课程安排");
        mTitleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Read after the listeners are set but before the first queries below, which depend on
        // these values.
        type = getIntent().getStringExtra("type");
        levelId = getIntent().getStringExtra("level_id");

        // Both queries start together; the list does not wait for the categories.
        queryCategoryData();
        queryClassPlanData();
    }

    private void queryCategoryData() {
        GxHRRequest.queryCategoryData(type, "2", levelId, new OnDataCallback<List<ClassCategoryEntity>>() {
            @Override
            public void onDataSuccess(List<ClassCategoryEntity> entities) {
                // The callback's list replaces the field, and a "0" entry is put first so "全部课程"
                // matches the default categoryId. On failure the list stays empty until a category
                // tap asks again.
                categoryEntities = entities;
                categoryEntities.add(0, new ClassCategoryEntity("0", "全部课程"));
            }

            @Override
            public void onDataFail(String errorCode, String errorMsg) {
                ToastUtil.show(mContext, errorMsg);
            }
        });
    }

    private void queryClassPlanData() {
        // Each call takes a new number, and a success whose number is no longer the latest is
        // dropped. Example: load-more sends request 2 for page 2, then a sort tap resets page to 1
        // and sends request 3; reply 2 is ignored, so it cannot clear the list and fill it with
        // rows in the old order.
        final int seq = ++requestSeq;
        GxHRRequest.queryClassPlanData("", levelId, categoryId, sort_time, sort_sales, page, new OnDataCallback<List<ClassPlanEntity>>() {
            @Override
            public void onDataSuccess(List<ClassPlanEntity> classPlanEntities) {
                if (seq != requestSeq) {
                    return;
                }
                // Only a page-1 reply clears the rows; any later page is appended.
                if (page == 1) {
                    entities.clear();
                }
                entities.addAll(classPlanEntities);
                // page advances only here, so a failed load-more asks for the same page next time.
                page += 1;
                adapter.setNewData(entities);

                HWDialogUtils.hideLoadingSmallToast();
                mSmartRefreshView.finishRefresh();
                mSmartRefreshView.finishLoadMore();
            }

            @Override
            public void onDataFail(String errorCode, String errorMsg) {
                // Failure leaves page and the rows unchanged and stops any running refresh or
                // load-more animation.
                HWDialogUtils.hideLoadingSmallToast();
                ToastUtil.show(mContext, errorMsg);
                mSmartRefreshView.finishRefresh();
                mSmartRefreshView.finishLoadMore();
            }
        });
    }

    @OnClick(R.id.mCategoryAction)
    public void categoryAction() {
        // A fresh grid view and adapter over categoryEntities are made on each click.
        View popView = View.inflate(mContext, R.layout.view_type, null);
        RecyclerView typeRecyclerView = popView.findViewById(R.id.mRecyclerView);
        // Three-column vertical grid for the category choices.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        typeRecyclerView.setLayoutManager(manager);
        typeRecyclerView.setHasFixedSize(true);
        typeRecyclerView.setNestedScrollingEnabled(false);
        ClassCategoryAdapter adapter = new ClassCategoryAdapter(R.layout.adapter_hr_type, categoryEntities, new ClassCategoryAdapter.OnTypeChoosedListener() {
            @Override
            public void onTypeChoosed(ClassCategoryEntity entity) {
                // A choice closes the drop-down, shows the category name in the label and reloads
                // from page 1 with the new categoryId.
                if (popWindow != null) {
                    popWindow.dismiss();
                }
                categoryId = entity.id;
                mCategoryLabel.setText(entity.name);
                HWDialogUtils.showLoadingSmallToast(mContext);
                page = 1;
                queryClassPlanData();
            }
        });
        typeRecyclerView.setAdapter(adapter);
        // The pop window is created on the first click after the categories load and reused on later clicks.
        if (popWindow == null && !categoryEntities.isEmpty()) {
            popWindow = new PopWindow.Builder(this)
                    .setStyle(PopWindow.PopWindowStyle.PopDown)
                    .setView(popView)
                    .setControlViewAnim(mAllArrowImg, R.anim.btn_rotate_anim_1, R.anim.btn_rotate_anim_2, true)
                    .create();
        }

        // The list is empty until the category query succeeds, so clicks before that ask for it again.
        if (!categoryEntities.isEmpty()) {
            popWindow.show(mCategoryAction);
        } else {
            queryCategoryData();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back also closes the drop-down if one was built.
        if (popWindow != null) {
            popWindow.dismiss();
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_class_plan;
    }

    @Override
    public void onClick(View v) {

    }
}

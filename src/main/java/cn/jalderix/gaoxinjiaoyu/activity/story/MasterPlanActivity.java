/*
 * Shows a paged, pull-to-refresh list of class plans that can be filtered by category and sorted
 * by upload time or ranking. Every reload path ends in queryClassPlanData, which reads the shared
 * fields categoryId, sort_time, sort_sales and page at the moment it is called: refresh, a sort
 * toggle or a category chosen through an ElectricEvent first set page to 1, load-more does not,
 * and init starts with the defaults. Responses are written into entities, the same list object the
 * ClassPlanAdapter was built with, and both refresh-layout spinners are closed whether the request
 * succeeds or fails. Categories are fetched at start, and again when the category control is
 * tapped while none have loaded; they feed the drop-down pop window.
 */
package cn.jalderix.gaoxinjiaoyu.activity.story;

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
import cn.jalderix.gaoxinjiaoyu.activity.certificate.PlanSearchActivity;
import cn.jalderix.gaoxinjiaoyu.adapter.ClassPlanAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.ElectricPopView;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.custom.StateView;
import cn.jalderix.gaoxinjiaoyu.event.ElectricEvent;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.model.ClassPlanEntity;
import cn.jalderix.gaoxinjiaoyu.model.ElectricCategoryEntity;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.utils.ToastUtil;

import com.hmy.popwindow.PopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 院长课程
 */
public class MasterPlanActivity extends BaseActivity {

    /**
     * Filled in by MasterPlanActivity_ViewBinding from the layout returned by layoutId; every one
     * of these views must exist in that layout or binding throws.
     */
    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mAllArrowImg)
    View mAllArrowImg;
    @BindView(R.id.mCategoryAction)
    View mCategoryAction;
    @BindView(R.id.mCategoryLabel)
    TextView mCategoryLabel;
    @BindView(R.id.mSmartRefreshView)
    SmartRefreshLayout mSmartRefreshView;
    @BindView(R.id.mTimeView)
    StateView mTimeView;
    /**
     * Bound to the view whose id is mRandView; the field name and the id differ.
     */
    @BindView(R.id.mRandView)
    StateView mRankView;
    /**
     * The one list instance shared with adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps showing this same object.
     */
    private List<ClassPlanEntity> entities = new ArrayList<>();
    /**
     * Replaced by the server's list when the category query succeeds, with an entry of id "0"
     * inserted at index 0; it stays empty until then, which categoryAction checks.
     */
    private List<ElectricCategoryEntity> categoryEntities = new ArrayList<>();
    private ClassPlanAdapter adapter;
    /**
     * Category filter sent with every plan query; "0" matches the id of the entry put at the head
     * of categoryEntities, and each ElectricEvent replaces it.
     */
    private String categoryId = "0";
    /**
     * Sort values sent with every plan query, copied from the two StateViews whenever they change;
     * both start as "0".
     */
    private String sort_time = "0", sort_sales = "0";
    private ElectricPopView popView;
    private PopWindow popWindow;
    /**
     * Next page to request; reset to 1 before any reload that must replace the list and advanced
     * by one after each accepted success. For example, after page 1 succeeds it is 2, so the next
     * load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Counts plan requests so that only the response to the latest one is applied.
     */
    private int planRequestSeq = 0;

    @Override
    public void onClick(View v) {
    }

    @Override
    public int layoutId() {
        return R.layout.activity_master_plan;
    }

    @Override
    public void init(Bundle bundle) {
        // Load-more leaves page where the last success put it, so it fetches the following page;
        // refresh sets page to 1 so the success handler clears entities before adding.
        mSmartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                queryClassPlanData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                queryClassPlanData();
            }
        });

        mTimeView.setStateLabel("上传时间");
        mRankView.setStateLabel("课程排名");

        // Each toggle restarts at page 1 and shows a loading toast, which both callbacks of
        // queryClassPlanData hide.
        mTimeView.setOnStateChangedListener(new StateView.OnStateChangedListener() {
            @Override
            public void onStateChanged(boolean tick) {
                page = 1;
                HWDialogUtils.showLoadingSmallToast(mContext);
                sort_time = mTimeView.getState();
                queryClassPlanData();
            }
        });

        // Opens the search screen, passing "master" under the key "type".
        mTitleView.setRightIconListener(R.drawable.search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Intent   intent = new Intent(mContext, PlanSearchActivity.class);
                intent.putExtra("type","master");
                mContext.startActivity(intent);
            }
        });
        mRankView.setOnStateChangedListener(new StateView.OnStateChangedListener() {
            @Override
            public void onStateChanged(boolean tick) {
                page = 1;
                HWDialogUtils.showLoadingSmallToast(mContext);
                sort_sales = mRankView.getState();
                queryClassPlanData();
            }
        });

        // Load-more is not offered while the list does not fill the screen.
        mSmartRefreshView.setEnableLoadMoreWhenContentNotFull(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // The adapter is given entities itself, so the list's later contents are what it shows.
        adapter = new ClassPlanAdapter(R.layout.adapter_class_plan, entities, "master");

        mRecyclerView.setAdapter(adapter);

        mTitleView.setTitle("院长课程");
        mTitleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both requests start together; the plan list loads with category "0", both sorts "0" and
        // page 1 without waiting for the categories.
        queryCategoryData();
        queryClassPlanData();
    }

    /**
     * Keeps the returned list itself and inserts the "0" entry at index 0, so data must be a
     * mutable list; a failure only shows the error text and leaves categoryEntities as it was.
     */
    private void queryCategoryData() {
        GxHRRequest.queryMasterCategoryData(new OnDataCallback<List<ElectricCategoryEntity>>() {
            @Override
            public void onDataSuccess(List<ElectricCategoryEntity> data) {
                categoryEntities = data;
                categoryEntities.add(0, new ElectricCategoryEntity("0", "全部书籍"));
            }

            @Override
            public void onDataFail(String key, String error) {
                ToastUtil.show(mContext, error);
            }
        });
    }

    /**
     * Numbers each call with planRequestSeq so that a slower success from an older call is
     * dropped. On an accepted success page 1 replaces the list and any other page is appended,
     * then page advances and both spinners stop.
     */
    private void queryClassPlanData() {
        final int requestSeq = ++planRequestSeq;
        GxHRRequest.queryMasterClassPlanData("", categoryId, sort_time, sort_sales, page, new OnDataCallback<List<ClassPlanEntity>>() {
            @Override
            public void onDataSuccess(List<ClassPlanEntity> data) {
                // A newer request has replaced this one, so its result no longer applies.
                if (requestSeq != planRequestSeq) {
                    return;
                }
                if (page == 1) {
                    entities.clear();
                }
                entities.addAll(data);
                // Advances the shared field by one; for example, a page-1 response leaves page at
                // 2.
                page++;
                adapter.setNewData(entities);
                HWDialogUtils.hideLoadingSmallToast();
                mSmartRefreshView.finishRefresh();
                mSmartRefreshView.finishLoadMore();

            }

            // Failure leaves entities and page unchanged, so a retry asks for the same page again.
            @Override
            public void onDataFail(String key, String error) {
                HWDialogUtils.hideLoadingSmallToast();
                ToastUtil.show(mContext, error);
                mSmartRefreshView.finishRefresh();
                mSmartRefreshView.finishLoadMore();
            }
        });
    }

    /**
     * Builds the pop view and window once and reuses them, but hands the pop view the current
     * categories on every tap, so categories that arrive after the first tap still appear.
     */
    @OnClick(R.id.mCategoryAction)
    public void categoryAction() {
        if (popView == null) {
            popView = new ElectricPopView(mContext);
        }

        popView.setData(categoryEntities);
        if (popWindow == null) {
            popWindow = new PopWindow.Builder(this)
                    .setStyle(PopWindow.PopWindowStyle.PopDown)
                    .setView(popView)
                    .setControlViewAnim(mAllArrowImg, R.anim.btn_rotate_anim_1, R.anim.btn_rotate_anim_2, true)
                    .create();
        }

        // While no categories have loaded, the tap asks for them again.
        if (!categoryEntities.isEmpty()) {
            popWindow.show(mCategoryAction);
        } else {
            queryCategoryData();
        }
    }


    @Override
    public boolean registerEventBus() {
        return true;
    }

    /**
     * Runs on the main thread for each ElectricEvent: closes the drop-down, stores the chosen id,
     * shows its name, and reloads from page 1 with the current sort values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void electrictEvent(ElectricEvent event) {
        if (popWindow != null) {
            popWindow.dismiss();
        }
        categoryId = event.entity.id;
        mCategoryLabel.setText(event.entity.name);
        HWDialogUtils.showLoadingSmallToast(mContext);
        page = 1;
        queryClassPlanData();
    }

    /**
     * Dismisses the drop-down after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (popWindow != null) {
            popWindow.dismiss();
        }
    }
}

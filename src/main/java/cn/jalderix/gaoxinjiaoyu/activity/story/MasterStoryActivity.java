/*
 * Shows a paged, pull-to-refresh list of videos filtered by category and sorted by upload time or
 * purchase count. Loading depends on the category request: init asks only for categories, and
 * either outcome of that request sets categoryId to "0" and loads page 1, after which onResume
 * reloads page 1 each time the screen returns. Every reload path ends in queryVideos, which
 * captures page when it is called and, on success, replaces or extends entities, the list shared
 * with VideoAdapter. A sort toggle or a category chosen through an ElectricEvent resets page to 1
 * before reloading.
 */
package cn.jalderix.gaoxinjiaoyu.activity.story;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.VideoSearchActivity;
import cn.jalderix.gaoxinjiaoyu.adapter.VideoAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.MasterStorePopView;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.custom.StateView;
import cn.jalderix.gaoxinjiaoyu.event.ElectricEvent;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.model.MasterStoreCategoryEntity;
import cn.jalderix.gaoxinjiaoyu.model.VideoEntity;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.HWDialogUtils;

import com.hmy.popwindow.PopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MasterStoryActivity extends BaseActivity {

    /**
     * Filled in by MasterStoryActivity_ViewBinding; each of these views must exist in the layout
     * returned by layoutId.
     */
    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;
    @BindView(R.id.mArrowImg)
    ImageView mArrowImg;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTimeView)
    StateView mTimeView;
    /**
     * Second sort toggle; its state is copied into sort_sales.
     */
    @BindView(R.id.mRandView)
    StateView mRandView;
    @BindView(R.id.mCategoryLabel)
    TextView mCategoryLabel;
    @BindView(R.id.mAllArrowImg)
    ImageView mAllArrowImg;
    @BindView(R.id.mCategoryAction)
    View mCategoryAction;
    @BindView(R.id.mSmartRefreshView)
    SmartRefreshLayout mSmartRefreshView;
    private VideoAdapter adapter;
    /**
     * The list instance handed to adapter; cleared and refilled in place so the adapter always
     * shows this object.
     */
    private List<VideoEntity> entities = new ArrayList<>();
    /**
     * Null until the category request completes; it then becomes "0", the id of the "all" entry.
     */
    private String categoryId;
    private MasterStorePopView popView;
    private PopWindow popWindow;
    /**
     * Next page to request; each successful response sets it to the page that response was for,
     * plus one.
     */
    private int page = 1;
    /**
     * Sort values sent with every query; empty until a toggle or an ElectricEvent copies them from
     * the StateViews.
     */
    private String sort_time = "", sort_sales = "";
    /**
     * Null until the category request succeeds, and still null after a failure, which onResume
     * uses to decide whether to ask again.
     */
    private List<MasterStoreCategoryEntity> categoryEntities;



    @Override
    public int layoutId() {
        return R.layout.activity_class_video;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void init(Bundle bundle) {
        mTitleView.setTitle("院长说书");
        mTitleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTimeView.setStateLabel("上传时间");
        mRandView.setStateLabel("购买人数");

        // A toggle restarts at page 1 and shows the loading toast that queryVideos' callbacks
        // hide.
        mTimeView.setOnStateChangedListener(new StateView.OnStateChangedListener() {
            @Override
            public void onStateChanged(boolean tick) {
                HWDialogUtils.showLoadingSmallToast(mContext);
                page = 1;
                sort_time = mTimeView.getState();
                queryVideos();
            }
        });

        mTitleView.setRightIconListener(R.drawable.search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Intent   intent = new Intent(mContext, VideoSearchActivity.class);
                intent.putExtra("type","master");
                mContext.startActivity(intent);

            }
        });


        mRandView.setOnStateChangedListener(new StateView.OnStateChangedListener() {
            @Override
            public void onStateChanged(boolean tick) {
                HWDialogUtils.showLoadingSmallToast(mContext);
                page = 1;
                sort_sales = mRandView.getState();
                queryVideos();
            }
        });

        // Load-more keeps the page left by the last success; refresh sets page to 1 so the
        // response replaces the list.
        mSmartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                queryVideos();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                queryVideos();
            }
        });
        // Load-more is not offered while the list does not fill the screen.
        mSmartRefreshView.setEnableLoadMoreWhenContentNotFull(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off for the list, and it is marked as having a fixed size.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        adapter = new VideoAdapter(R.layout.adapter_video, entities, "master");
        mRecyclerView.setAdapter(adapter);


        // Only categories are requested here; the first video load is started from that request's
        // callback, on success or failure.
        queryCategoryData();
    }

    @Override
    public boolean registerEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume. Before the category request completes it is skipped,
        // which leaves the first load to queryCategoryData; categories that failed are re-requested.
        if (categoryId != null) {
            page = 1;
            queryVideos();
            if (categoryEntities == null) {
                queryCategoryData();
            }
        }
    }

    /**
     * On success keeps the returned list, which must be mutable, with the "0" entry inserted at
     * index 0; on failure categoryEntities is left untouched. Either way categoryId becomes "0"
     * and page 1 is loaded, including when a retry from onResume succeeds later.
     */
    private void queryCategoryData() {
        GxHRRequest.queryMasterStoryCategoryData(new OnDataCallback<List<MasterStoreCategoryEntity>>() {
            @Override
            public void onDataSuccess(List<MasterStoreCategoryEntity> data) {
                categoryEntities = data;
                categoryEntities.add(0, new MasterStoreCategoryEntity("0", "全部书籍"));
                categoryId = "0";
                page = 1;
                queryVideos();
            }

            @Override
            public void onDataFail(String key, String error) {
                categoryId = "0";
                page = 1;
                queryVideos();
            }
        });
    }

    /**
     * Reuses one pop view and window, passing the current categories on every tap; they can still
     * be null at this point.
     */
    @OnClick(R.id.mCategoryAction)
    public void categoryAction() {
        if (popView == null) {
            popView = new MasterStorePopView(this);
        }

        popView.setData(categoryEntities);
        if (popWindow == null) {
            popWindow = new PopWindow.Builder(this)
                    .setStyle(PopWindow.PopWindowStyle.PopDown)
                    .setView(popView)
                    .setControlViewAnim(mAllArrowImg, R.anim.btn_rotate_anim_1, R.anim.btn_rotate_anim_2, true)
                    .create();
        }

        // categories may not have loaded yet
        if (categoryEntities != null && !categoryEntities.isEmpty()) {
            popWindow.show(mCategoryAction);
        }
    }

    /**
     * Runs on the main thread for each ElectricEvent: closes the drop-down, applies the chosen id
     * and label, reads both sort states again, and loads page 1.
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
        sort_time = mTimeView.getState();
        sort_sales = mRandView.getState();
        queryVideos();
    }

    /**
     * Captures page so the response is stored against the page it asked for. For example, a
     * load-more at page 3 that succeeds appends and sets page to 4, while a page-1 response clears
     * the list first and sets page to 2.
     */
    private void queryVideos() {
        final int requestPage = page;
        GxHRRequest.queryMasterVideoClasses("",categoryId, sort_time, sort_sales, requestPage, new OnDataCallback<List<VideoEntity>>() {
            @Override
            public void onDataSuccess(List<VideoEntity> data) {
                if (requestPage == 1) {
                    entities.clear();
                }
                entities.addAll(data);
                page = requestPage + 1;
                adapter.setNewData(entities);
                HWDialogUtils.hideLoadingSmallToast();
                mSmartRefreshView.finishRefresh();
                mSmartRefreshView.finishLoadMore();

            }

            // Failure keeps the list and page as they were, closes both spinners and shows no
            // message.
            @Override
            public void onDataFail(String key, String error) {
                HWDialogUtils.hideLoadingSmallToast();
                mSmartRefreshView.finishRefresh();
                mSmartRefreshView.finishLoadMore();
            }
        });
    }
}

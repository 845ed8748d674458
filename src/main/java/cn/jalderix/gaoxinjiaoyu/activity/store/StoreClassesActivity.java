/*
 * Lists the store's courses of one kind, online or offline as chosen by the is_online extra, in a
 * paged pull-to-refresh list. The list can be filtered by category and sorted by upload time or by
 * purchase count. init wires the controls, picks the adapter and requests the categories. The
 * category reply, or its failure, seeds an all-courses entry and triggers the first course query.
 * Every control resets page to 1 and calls queryVideos, which writes replies into the shared
 * entities list and advances page; a sequence number discards replies to superseded queries.
 */
package cn.jalderix.gaoxinjiaoyu.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.VideoSearchActivity;
import cn.jalderix.gaoxinjiaoyu.adapter.ClassCategoryAdapter;
import cn.jalderix.gaoxinjiaoyu.adapter.ClassStorePlanAdapter;
import cn.jalderix.gaoxinjiaoyu.adapter.VideoAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.FullyGridLayoutManager;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.custom.StateView;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.model.ClassCategoryEntity;
import cn.jalderix.gaoxinjiaoyu.model.VideoEntity;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.HWDialogUtils;

import com.hmy.popwindow.PopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class StoreClassesActivity extends BaseActivity {
    /**
     * Read from the intent in init and fixed after that. It selects the titles, the adapter, the
     * request flags and the adapter that queryVideos feeds.
     */
    private boolean isOnline;
    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;
    @BindView(R.id.mArrowImg)
    ImageView mArrowImg;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTimeView)
    StateView mTimeView;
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
    private ClassStorePlanAdapter downLineAdapter;
    /**
     * One backing list shared by whichever adapter is created. It is passed again to setNewData
     * after each reply.
     */
    private List<VideoEntity> entities = new ArrayList<>();
    /**
     * The next page to request. At 1 the next reply replaces the list; at any higher value the
     * reply is appended.
     */
    private int page = 1;
    /**
     * Null until the category request finishes, with success or failure. onResume and the popup
     * both use this null to tell whether loading has started.
     */
    private List<ClassCategoryEntity> categoryEntities;
    private PopWindow popWindow;
    /**
     * Category filter sent with each course query. It stays null until queryCategoryData sets it
     * to "0", the all-courses entry.
     */
    private String categoryId;
    /**
     * Sort values taken from StateView.getState. Each sort toggle clears the other value, so at
     * most one is non-empty after a toggle; a category pick sends both current states.
     */
    private String sort_time = "";
    private String sort_sales = "";
    /**
     * Number of the latest video query; replies to older queries are ignored.
     */
    private int querySeq;

    @Override
    public int layoutId() {
        return R.layout.activity_store_classes;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        mTitleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTimeView.setStateLabel("上传时间");
        mRandView.setStateLabel("购买人数");

        // Toggling a sort shows the loader and restarts from page 1, so the list is rebuilt in the
        // new order.
        mTimeView.setOnStateChangedListener(new StateView.OnStateChangedListener() {
            @Override
            public void onStateChanged(boolean isChecked) {
                HWDialogUtils.showLoadingSmallToast(mContext);
                page = 1;
                sort_time = mTimeView.getState();
                sort_sales = "";
                queryVideos();
            }
        });
        mTitleView.setRightIconListener(R.drawable.search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, VideoSearchActivity.class);
                intent.putExtra("type","store");
                intent.putExtra("is_online",isOnline);
                mContext.startActivity(intent);
            }
        });
        mRandView.setOnStateChangedListener(new StateView.OnStateChangedListener() {
            @Override
            public void onStateChanged(boolean isChecked) {
                HWDialogUtils.showLoadingSmallToast(mContext);
                page = 1;
                sort_time = "";
                sort_sales = mRandView.getState();
                queryVideos();
            }
        });
        // Load-more leaves page where the previous reply put it, so it fetches the following page.
        // Refresh resets page to 1 first.
        mSmartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                queryVideos();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                queryVideos();
            }
        });
        mSmartRefreshView.setEnableLoadMoreWhenContentNotFull(false);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        isOnline = getIntent().getBooleanExtra("is_online", false);

        if (isOnline) {
            mTitleView.setTitle("线上课程");
        } else {
            mTitleView.setTitle("线下课程");
        }

        // Only one adapter exists per screen and the other field stays null. Every later use
        // branches on isOnline before it touches an adapter.
        if (isOnline) {
            adapter = new VideoAdapter(R.layout.adapter_video, entities, "store");
        } else {
            downLineAdapter = new ClassStorePlanAdapter(R.layout.adapter_class_plan, entities, "store");
        }
        if (isOnline) {
            mRecyclerView.setAdapter(adapter);
        } else {
            mRecyclerView.setAdapter(downLineAdapter);
        }

        // The first course query waits for the categories, so categoryId is "0" rather than null
        // when it is sent.
        queryCategoryData();
    }

    /**
     * Once categories are known, each return to the screen reloads from page 1. Before that it
     * does nothing and leaves the first load to queryCategoryData.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (categoryEntities != null) {
            page = 1;
            queryVideos();
        }
    }

    private void queryCategoryData() {
        // Category requests send "1" for online and "2" for offline, unlike the "1"/"0" flag that
        // course queries send.
        GxHRRequest.queryStoreCategoryData(isOnline?"1":"2", new OnDataCallback<List<ClassCategoryEntity>>() {
            @Override
            public void onDataSuccess(List<ClassCategoryEntity> data) {
                categoryEntities = data;
                // Inserting at index 0 needs a mutable list. The failure path passes a fresh
                // ArrayList, which then holds only this entry.
                categoryEntities.add(0, new ClassCategoryEntity("0", "全部课程"));
                categoryId = "0";
                page = 1;
                queryVideos();
            }

            @Override
            public void onDataFail(String errorCode, String msg) {
                // Without categories the screen still loads, with only the all-classes entry.
                onDataSuccess(new ArrayList<ClassCategoryEntity>());
            }
        });
    }

    /**
     * Each tap builds a new three-column grid and adapter over categoryEntities. Picking a
     * category dismisses the popup, updates the label and reloads page 1 with that category and
     * both current sort states.
     */
    @OnClick(R.id.mCategoryAction)
    public void categoryAction() {
        View popView = View.inflate(mContext, R.layout.view_type, null);
        RecyclerView recyclerView = (RecyclerView) popView.findViewById(R.id.mRecyclerView);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(new ClassCategoryAdapter(R.layout.adapter_hr_type, categoryEntities, new ClassCategoryAdapter.OnTypeChoosedListener() {
            @Override
            public void onTypeChoosed(ClassCategoryEntity entity) {
                if (popWindow != null) {
                    popWindow.dismiss();
                }
                categoryId = entity.id;
                mCategoryLabel.setText(entity.name);
                HWDialogUtils.showLoadingSmallToast(mContext);
                page = 1;
                sort_time = mTimeView.getState();
                sort_sales = mRandView.getState();
                queryVideos();
            }
        }));
        // The popup is created on the first tap that finds categories, and then reused.
        if (popWindow == null && categoryEntities != null && !categoryEntities.isEmpty()) {
            popWindow = new PopWindow.Builder(this)
                    .setStyle(PopWindow.PopWindowStyle.PopDown)
                    .setView(popView)
                    .setControlViewAnim(mAllArrowImg, R.anim.btn_rotate_anim_1, R.anim.btn_rotate_anim_2, true)
                    .create();
        }
        // Categories stay null until the category request has succeeded
        if (categoryEntities != null && !categoryEntities.isEmpty()) {
            popWindow.show(mCategoryAction);
        }
    }

    /**
     * Each call takes a new sequence number, and a reply is applied only if no later call has
     * started since. Example: a sort toggle sends query 4, then a category pick sends query 5.
     * Reply 4 then arrives and is dropped, so it can neither clear nor extend the list. The page
     * size is 10.
     */
    private void queryVideos() {
        final int seq = ++querySeq;
        GxHRRequest.queryStoreVideoClasses(isOnline ? "1" : "0", "",
                "0", categoryId, sort_time, sort_sales, page, 10, new OnDataCallback<List<VideoEntity>>() {
                    @Override
                    public void onDataSuccess(List<VideoEntity> data) {
                        if (seq != querySeq) {
                            return;
                        }
                        // Example: a refresh sends page 1, so the reply clears the list, adds ten
                        // items and leaves page at 2. The next load-more then asks for page 2.
                        // page advances even when the reply is empty.
                        if (page == 1) {
                            entities.clear();
                        }
                        entities.addAll(data);
                        page++;
                        if (isOnline) {
                            adapter.setNewData(entities);
                        } else {
                            downLineAdapter.setNewData(entities);
                        }
                        HWDialogUtils.hideLoadingSmallToast();
                        mSmartRefreshView.finishRefresh();
                        mSmartRefreshView.finishLoadMore();
                    }

                    @Override
                    public void onDataFail(String errorCode, String msg) {
                        if (seq != querySeq) {
                            return;
                        }
                        // A failure leaves page and entities unchanged, so a retried load-more
                        // asks for the same page. Both the refresh and load-more indicators are
                        // stopped, whichever one started the query.
                        HWDialogUtils.hideLoadingSmallToast();
                        mSmartRefreshView.finishRefresh();
                        mSmartRefreshView.finishLoadMore();
                    }
                });

    }
}

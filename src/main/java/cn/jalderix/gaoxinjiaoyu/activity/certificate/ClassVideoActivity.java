/*
 * Shows a paged, sortable list of video courses for one level and type taken from the launching
 * intent, filtered by a category picked from a pop-up grid. Startup fetches the categories first.
 * Their reply prepends an all-courses entry, selects id "0" and triggers the first video fetch, so
 * no video query runs before a category is set. Every filter, sort, refresh and load-more path
 * resets or advances the shared page counter and calls queryVideos. A reply is applied only if no
 * newer request was sent since. The category list also marks that setup finished, which onResume
 * uses to decide whether to reload.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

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
import cn.jalderix.gaoxinjiaoyu.adapter.ClassCategoryAdapter;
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
import cn.jalderix.global.utils.ToastUtil;

import com.hmy.popwindow.PopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ClassVideoActivity extends BaseActivity{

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
    /**
     * Backing list handed to the adapter; cleared by page-1 replies and appended to otherwise.
     */
    private List<VideoEntity> entities = new ArrayList<>();
    private VideoAdapter adapter;
    private String levelId;
    private String type;
    private PopWindow popWindow;
    /**
     * Null until the first category reply (success or failure) arrives; from then on it is
     * non-null and starts with the all-courses entry.
     */
    private List<ClassCategoryEntity> categoryEntities;
    private String categoryId;
    /**
     * Next page to request; set to 1 by each reset and incremented only after an applied
     * successful reply, so a failed load-more retries the same page.
     */
    private int page = 1;
    /**
     * Bumped by every queryVideos call; a reply whose captured number differs was superseded and
     * is dropped.
     */
    private int videoRequestSeq;
    /**
     * Empty string means no sort on that field; both values are sent together, so changing one
     * sort keeps the other until a category change clears both.
     */
    private String sort_time="";//上传时间排序
    private String sort_sales="";//销量排序

    @Override
    public int layoutId() {
        return R.layout.activity_class_video;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mTitleView.setTitle("视频课程");
        mTitleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTimeView.setStateLabel("上传时间");
        mRandView.setStateLabel("购买人数");
        // A sort change shows a loading toast and restarts from page 1; only sort_time changes
        // here, and sort_sales keeps its last value.
        mTimeView.setOnStateChangedListener(new StateView.OnStateChangedListener() {
            @Override
            public void onStateChanged(boolean isAsc) {
                HWDialogUtils.showLoadingSmallToast(mContext);
                page = 1;
                sort_time = mTimeView.getState();
                queryVideos();
            }
        });
        mTitleView.setRightIconListener(R.drawable.search, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //搜索
                Intent intent=new Intent(mContext,VideoSearchActivity.class);
                intent.putExtra("level_id",levelId);
                intent.putExtra("type",type);
                mContext.startActivity(intent);
            }
        });
        mRandView.setOnStateChangedListener(new StateView.OnStateChangedListener() {
            @Override
            public void onStateChanged(boolean isAsc) {
                HWDialogUtils.showLoadingSmallToast(mContext);
                page = 1;
                sort_sales = mRandView.getState();
                queryVideos();
            }
        });
        // Pull-to-refresh resets to page 1, while load-more reuses the current page, which already
        // points past the last loaded one.
        mSmartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                queryVideos();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                queryVideos();
            }
        });
        // Keeps load-more from firing when the list does not fill the screen.
        mSmartRefreshView.setEnableLoadMoreWhenContentNotFull(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        //设置layoutManager 竖向(默认)
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        adapter = new VideoAdapter(R.layout.adapter_video, entities);
        mRecyclerView.setAdapter(adapter);
        // Intent extras are read before any request is made, since both queries and the search
        // screen use them.
        levelId = getIntent().getStringExtra("level_id");
        type = getIntent().getStringExtra("type");
        queryCategoryData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(categoryEntities!=null){
            page = 1;
            queryVideos();
        }
    }

    private void queryCategoryData() {
        GxHRRequest.queryCategoryData(type, "1", levelId, new OnDataCallback<List<ClassCategoryEntity>>() {
            @Override
            public void onDataSuccess(List<ClassCategoryEntity> response) {
                categoryEntities = response;
                // Inserted at index 0 so the pop-up shows it first; its id "0" matches the
                // categoryId set on the next line.
                categoryEntities.add(0,new ClassCategoryEntity("0","全部课程"));
                categoryId = "0";
                page = 1;
                queryVideos();
            }

            @Override
            public void onDataFail(String code, String msg) {
                ToastUtil.show(mContext, msg);
                // On failure the message is shown and setup continues with an empty list, leaving
                // only the all-courses entry so videos still load.
                onDataSuccess(new ArrayList<ClassCategoryEntity>());
            }
        });
    }

    @OnClick(R.id.mCategoryAction)
    public void categoryAction() {
        View view = View.inflate(mContext, R.layout.view_type, null);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        FullyGridLayoutManager mLinearLayoutManager = new FullyGridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false);
        //设置layoutManager 竖向(默认)
        mLinearLayoutManager.setSmoothScrollbarEnabled(true);
        mLinearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        ClassCategoryAdapter adapter = new ClassCategoryAdapter(R.layout.adapter_hr_type, categoryEntities, new ClassCategoryAdapter.OnTypeChoosedListener() {
            @Override
            public void onTypeChoosed(ClassCategoryEntity entity) {
                if (popWindow != null) {
                    popWindow.dismiss();
                }
                categoryId = entity.id;
                mCategoryLabel.setText(entity.name);
                HWDialogUtils.showLoadingSmallToast(mContext);
                page = 1;
                sort_time="";
                sort_sales="";
                queryVideos();
            }
        });
        mRecyclerView.setAdapter(adapter);
        // The pop-up is built once, on the first tap after categories have loaded, and reused on
        // later taps.
        if (popWindow == null && categoryEntities != null) {
            popWindow = new PopWindow.Builder(this).setStyle(PopWindow.PopWindowStyle.PopDown)
                    .setView(view)
                    .setControlViewAnim(mAllArrowImg, R.anim.btn_rotate_anim_1, R.anim.btn_rotate_anim_2, true)
                    .create();
        }
        // Skips showing while categories are still null, which is also when the pop-up has not
        // been built.
        if (categoryEntities != null && !categoryEntities.isEmpty()) {
            popWindow.show(mCategoryAction);
        }
    }

    /**
     * Fetches one page of videos with the current category and sorts; success replaces the list on
     * page 1 or appends otherwise, then advances page and stops the loading toast and refresh
     * indicators.
     */
    private void queryVideos() {
        // Captured per call so the callback can tell whether a newer query was issued meanwhile;
        // e.g. two quick sort taps give seq 3 and 4, and the reply for 3 is ignored.
        final int seq = ++videoRequestSeq;
        GxHRRequest.queryVideoClasses("", levelId, categoryId,sort_time,sort_sales,page, new OnDataCallback<List<VideoEntity>>() {
            @Override
            public void onDataSuccess(List<VideoEntity> response) {
                if(seq != videoRequestSeq){
                    return;
                }
                // Example: after a refresh page is 1, the reply replaces the list and page becomes
                // 2; the next load-more requests page 2 and appends.
                if(page == 1){
                    entities.clear();
                }
                entities.addAll(response);
                page++;
                adapter.setNewData(entities);
                HWDialogUtils.hideLoadingSmallToast();
                mSmartRefreshView.finishRefresh();
                mSmartRefreshView.finishLoadMore();
            }

            @Override
            public void onDataFail(String code, String msg) {
                HWDialogUtils.hideLoadingSmallToast();
                mSmartRefreshView.finishRefresh();
                mSmartRefreshView.finishLoadMore();
            }
        });
    }

    @Override
    public void onClick(View view) {

    }
}

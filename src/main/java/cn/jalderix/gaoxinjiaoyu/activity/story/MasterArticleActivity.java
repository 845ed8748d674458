/*
 * Lists articles page by page, filtered by a chosen category and sorted by two toggles for upload
 * time and view count. Every request sends the current category id, both sort states and the page
 * number. Each filter or sort change resets the page to 1, shows a loading toast and queries
 * again, while load-more keeps the current page. A request counter makes sure only the response to
 * the newest request changes the list. Categories are fetched at start, and again on a tap if they
 * have not arrived yet. They fill a three-column popup grid whose selection sets the category and
 * reloads.
 */
package cn.jalderix.gaoxinjiaoyu.activity.story;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.ArticleSearchActivity;
import cn.jalderix.gaoxinjiaoyu.adapter.ArticleAdapter;
import cn.jalderix.gaoxinjiaoyu.adapter.ClassCategoryAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.FullyGridLayoutManager;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.custom.StateView;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.model.ArticleEntity;
import cn.jalderix.gaoxinjiaoyu.model.ClassCategoryEntity;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.HWDialogUtils;

import com.hmy.popwindow.PopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 院长文章
 */
public class MasterArticleActivity extends BaseActivity {


    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;
    @BindView(R.id.mCategoryLabel)
    TextView mCategoryLabel;
    @BindView(R.id.mAllArrowImg)
    ImageView mAllArrowImg;
    @BindView(R.id.mCategoryAction)
    LinearLayout mCategoryAction;
    @BindView(R.id.mTimeView)
    StateView mTimeView;
    @BindView(R.id.mRandView)
    StateView mRandView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshView)
    SmartRefreshLayout mSmartRefreshView;

    /**
     * Next page to request; it starts at 1 and goes up by one with each applied success.
     */
    private int page = 1;
    /**
     * Counts article requests, so only the response to the latest one is applied.
     */
    private int articleRequestSeq;
    private ArticleAdapter adapter;
    private List<ArticleEntity> entities = new ArrayList<>();

    /**
     * Created on the first tap after the categories have loaded, and reused for every later tap.
     */
    private PopWindow popWindow;
    /**
     * Stays null until the category request succeeds. It then holds the server's list with an
     * all-articles entry at index 0.
     */
    private List<ClassCategoryEntity> categoryEntities;
    /**
     * Null until the user picks a category. It is then the chosen entity's id, which is "0" for
     * the all-articles entry, and it is sent as is.
     */
    private String categoryId;
    /**
     * The two sort values are read from the StateViews. Each stays null until its toggle is first
     * changed, and each keeps its last value while the other toggle changes.
     */
    private String sort_time;
    private String sort_times;

    @Override
    public int layoutId() {
        return R.layout.activity_master_article;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        mTitleView.setTitle("院长文章");
        mTitleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTimeView.setStateLabel("上传时间");
        mRandView.setStateLabel("浏览次数");

        mTitleView.setRightIconListener(R.drawable.search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ArticleSearchActivity.class);
                mContext.startActivity(intent);
            }
        });

        mTimeView.setOnStateChangedListener(new StateView.OnStateChangedListener() {
            @Override
            public void onStateChanged(boolean state) {
                // Only the toggled view's state is read again. The view-count value from an
                // earlier toggle is still sent alongside the new time value.
                HWDialogUtils.showLoadingSmallToast(mContext);
                page = 1;
                sort_time = mTimeView.getState();
                queryArticles();
            }
        });

        mRandView.setOnStateChangedListener(new StateView.OnStateChangedListener() {
            @Override
            public void onStateChanged(boolean state) {
                HWDialogUtils.showLoadingSmallToast(mContext);
                page = 1;
                sort_times = mRandView.getState();
                queryArticles();
            }
        });

        mSmartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is not reset here, so this fetches the page after the last one applied.
                queryArticles();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                queryArticles();
            }
        });

        // Stops a first page that does not fill the screen from triggering load-more straight
        // away.
        mSmartRefreshView.setEnableLoadMoreWhenContentNotFull(false);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(manager);

        //优化操作，要求不变的情况下
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        adapter = new ArticleAdapter(R.layout.adapter_article, entities);
        mRecyclerView.setAdapter(adapter);

        // Both requests start together. The first article page does not wait for categories,
        // because categoryId is null until a choice is made.
        queryCategoryData();
        queryArticles();
    }

    private void queryArticles() {
        // Each call takes a new number. For example, if the time toggle fires request 1 and the
        // view-count toggle then fires request 2, the counter reads 2. Request 1's response is
        // then dropped whether it arrives before or after request 2's.
        final int seq = ++articleRequestSeq;
        GxHRRequest.queryArticles("", categoryId, sort_time, sort_times, page, new OnDataCallback<List<ArticleEntity>>() {
            @Override
            public void onDataSuccess(List<ArticleEntity> articleEntities) {
                if (seq != articleRequestSeq) {
                    return;
                }
                // On page 1 the old rows are cleared, so a new filter or sort replaces the list
                // instead of adding to it.
                if (page == 1) {
                    entities.clear();
                }
                entities.addAll(articleEntities);
                // The page advances only for an applied response, so a dropped or failed one
                // leaves it unchanged.
                page += 1;
                adapter.setNewData(entities);
                HWDialogUtils.hideLoadingSmallToast();
                mSmartRefreshView.finishRefresh();
                mSmartRefreshView.finishLoadMore();
            }

            @Override
            public void onDataFail(String code, String message) {
                // This failure path does not check the counter. It ends the loading toast and both
                // indicators, leaves the page and rows unchanged, and shows no message.
                HWDialogUtils.hideLoadingSmallToast();
                mSmartRefreshView.finishRefresh();
                mSmartRefreshView.finishLoadMore();
            }
        });
    }

    private void queryCategoryData() {
        GxHRRequest.queryArticleCategoryData(new OnDataCallback<List<ClassCategoryEntity>>() {
            @Override
            public void onDataSuccess(List<ClassCategoryEntity> classCategoryEntities) {
                categoryEntities = classCategoryEntities;
                // The server's list is changed in place so that the all-articles entry, with id
                // "0", appears first in the popup grid.
                categoryEntities.add(0, new ClassCategoryEntity("0", "全部文章"));
            }
            @Override
            public void onDataFail(String code, String message) {
                // categoryEntities stays null after a failure, so the next tap on the category bar
                // asks again.
                HWDialogUtils.showToast(mContext, message);
            }
        });
    }





    @OnClick(R.id.mCategoryAction)
    public void categoryAction() {
        // The window keeps the first view it was built with, so it is built only once categories
        // exist.
        if (categoryEntities == null) {
            // This tap shows nothing; a later tap shows the popup once the response has filled the
            // list.
            queryCategoryData();
            return;
        }
        View view = View.inflate(mContext, R.layout.view_type, null);
        RecyclerView typeRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        FullyGridLayoutManager manager;
        // The grid has three columns and scrolls vertically, fitted to its content by the custom
        // manager.
        manager = new FullyGridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        typeRecyclerView.setLayoutManager(manager);

        //优化操作，要求不变的情况下
        typeRecyclerView.setHasFixedSize(true);
        typeRecyclerView.setNestedScrollingEnabled(false);
        // Picking a category closes the popup, shows the category's name on the bar and reloads
        // the articles from page 1 with the new id.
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
                queryArticles();
            }
        });
        typeRecyclerView.setAdapter(adapter);
        if (popWindow == null) {
            // The popup drops down under the category bar and plays the two rotate animations on
            // mAllArrowImg as it opens and closes.
            popWindow = new PopWindow.Builder(this)
                    .setStyle(PopWindow.PopWindowStyle.PopDown)
                    .setView(view)
                    .setControlViewAnim(mAllArrowImg, R.anim.btn_rotate_anim_1, R.anim.btn_rotate_anim_2, true)
                    .create();
        }
        // Until the categories have loaded a tap shows nothing.
        if (categoryEntities != null && !categoryEntities.isEmpty()) {
            popWindow.show(mCategoryAction);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated fields and wires the mCategoryAction tap through
        // MasterArticleActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}

/*
 * Shows a paged list of achievement entries in a RecyclerView wrapped in a SmartRefreshLayout.
 * Every time the screen resumes it asks for page 1. Pull-to-refresh also restarts at page 1, while
 * load-more asks for the next page. A successful response clears the list when page 1 was
 * requested, then appends the new rows, advances the page and hands the list to the adapter; a
 * failure shows the server message. The page counter and the entity list are shared by all these
 * paths, and tapping mElecAction opens ElectricActivity.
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
import cn.jalderix.gaoxinjiaoyu.adapter.AchieveAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.model.AchieveEntity;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.utils.ToastUtil;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 院长专著
 */
public class MasterAchieveActivity extends BaseActivity {

    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;
    @BindView(R.id.mAllAchieveAction)
    TextView mAllAchieveAction;
    @BindView(R.id.mElecAction)
    TextView mElecAction;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshView)
    SmartRefreshLayout mSmartRefreshView;

    private AchieveAdapter adapter;
    /**
     * Next page to request. onResume sets it to 1 before the first query, and each success adds
     * one, so after pages 1 and 2 have loaded it holds 3.
     */
    private int page;
    /**
     * All rows loaded so far. The adapter is built with this same list, and each success passes it
     * back through setNewData.
     */
    private List<AchieveEntity> entities = new ArrayList<>();

    @Override
    public int layoutId() {
        return R.layout.activity_master_achieve;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Stops a short first page, which does not fill the screen, from triggering an immediate
        // load-more request.
        mSmartRefreshView.setEnableLoadMoreWhenContentNotFull(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        adapter = new AchieveAdapter(R.layout.adapter_achieve, entities);
        mRecyclerView.setAdapter(adapter);
        mTitleView.setTitle("院长专著");
        mTitleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSmartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is not reset here, so this asks for the page after the last one that
                // loaded.
                queryAchieves();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the success handler clear the old rows before adding the
                // fresh ones.
                page = 1;
                queryAchieves();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen reloads from the first page, replacing the rows rather than
        // appending to them.
        page = 1;
        queryAchieves();
    }

    private void queryAchieves() {
        GxHRRequest.queryArchieves("", page, new OnDataCallback<List<AchieveEntity>>() {
            @Override
            public void onDataSuccess(List<AchieveEntity> achieveEntities) {
                // For example, a refresh after three pages have loaded empties the list first, so
                // only the new page 1 remains.
                if (page == 1) {
                    entities.clear();
                }

                entities.addAll(achieveEntities);
                // The page advances only on success, so a failed load-more retries the same page.
                page += 1;
                adapter.setNewData(entities);
                // Both indicators are ended whichever gesture started the request, since one
                // handler serves refresh, load-more and resume.
                HWDialogUtils.hideLoadingSmallToast();
                mSmartRefreshView.finishRefresh();
                mSmartRefreshView.finishLoadMore();
            }

            @Override
            public void onDataFail(String code, String message) {
                // On failure the page and the rows stay as they were.
                HWDialogUtils.hideLoadingSmallToast();
                ToastUtil.show(mContext, message);
                mSmartRefreshView.finishRefresh();
                mSmartRefreshView.finishLoadMore();
            }
        });
    }

    /**
     * The generated binding class calls this method through a debouncing click listener.
     */
    @OnClick(R.id.mElecAction)
    public void electricAction() {
        startActivity(new Intent(mContext, ElectricActivity.class));
    }

    @Override
    public void onClick(View v) {

    }
}

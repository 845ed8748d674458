/*
 * Shows a paged list of enrollment brochures for the level given by the "level_id" extra, with
 * pull-to-refresh and load-more. Every load goes through queryEnrollData, which sends the shared
 * page counter and levelId to GxHRRequest. On success it clears the list when page is 1, appends
 * the results, advances page and hands the same list to the adapter. Refresh resets page to 1
 * before loading, while load-more keeps the counter left by the previous success. The title bar's
 * search icon opens EnrollSearchActivity with the same level id.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.EnrollAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.model.EnrollEntity;
import cn.jalderix.global.activity.BaseActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:招生简章
 */
public class EnrollActivity extends BaseActivity {

    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshView)
    SmartRefreshLayout mSmartRefreshView;

    /**
     * Backing list shared with the adapter; the adapter is given this same list in init and again
     * after each successful load.
     */
    private List<EnrollEntity> entities = new ArrayList<>();
    private EnrollAdapter adapter;
    /**
     * keyword stays empty on this screen, so its requests carry no keyword; keyword search is done
     * in EnrollSearchActivity.
     */
    private String levelId,keyword="";
    /**
     * Next page to request; it starts at 1 and only a successful load increments it.
     */
    private int page=1;

    @Override
    public int layoutId() {
        return R.layout.activity_enroll;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mTitleView.setTitle("招生简章");
        mTitleView.setRightIconListener(R.drawable.search, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, EnrollSearchActivity.class);
                // Passes on the level this list was opened with, read from the intent in init.
                intent.putExtra("level_id",levelId);
                mContext.startActivity(intent);
            }
        });
        mTitleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        adapter = new EnrollAdapter(R.layout.adapter_enroll, entities);
        mRecyclerView.setAdapter(adapter);
        // Load-more stays off while the items do not yet fill the screen.
        mSmartRefreshView.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                queryEnrollData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the counter makes the success callback replace the old items instead
                // of appending. For example, after pages 1 and 2 have loaded, page is 3 and goes
                // back to 1.
                page = 1;
                queryEnrollData();
            }
        });
        // levelId must be set before the first queryEnrollData call below, since the request reads
        // it.
        levelId = getIntent().getStringExtra("level_id");
        queryEnrollData();
    }

    private void queryEnrollData(){
        GxHRRequest.queryEnrollData(levelId, keyword, page, new OnDataCallback<List<EnrollEntity>>() {
            @Override
            public void onDataSuccess(List<EnrollEntity> data) {
                // At page 1 the old items are dropped. A later load, such as page 2, appends its
                // items after those of page 1.
                if(page==1){
                    entities.clear();
                }
                entities.addAll(data);
                // Only success advances the counter, so after a failed load the next load-more
                // asks for the same page again.
                page++;
                adapter.setNewData(entities);
                // Both finish calls are made because the callback does not know whether refresh or
                // load-more started the request, and either indicator must stop.
                mSmartRefreshView.finishLoadMore();
                mSmartRefreshView.finishRefresh();
            }

            @Override
            public void onDataFail(String errorCode, String errorMessage) {
                // A failure only stops the indicators; the items already shown and the page
                // counter stay as they were.
                mSmartRefreshView.finishLoadMore();
                mSmartRefreshView.finishRefresh();
            }
        });
    }


    @Override
    public void onClick(View view) {

    }
}

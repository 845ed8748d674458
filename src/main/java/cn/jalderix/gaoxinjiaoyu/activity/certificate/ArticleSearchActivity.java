/*
 * Searches articles by keyword and shows the results in a list that loads more pages as the user
 * scrolls. searchAction reads the keyword, resets paging and starts a new search id.
 * queryClassPlanData sends a request for the stored keyword and page, and its callbacks append the
 * results, advance the page and stop the indicators. The search button and the load-more listener
 * share the keyword, page, result list and searchId, so a load-more continues whatever search was
 * stored last.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.ArticleAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.model.ArticleEntity;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.utils.ToastUtil;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ArticleSearchActivity extends BaseActivity {


    @BindView(R.id.mLeftAction)
    TextView mLeftAction;
    @BindView(R.id.mSearchAction)
    TextView mSearchAction;
    @BindView(R.id.mKeyValue)
    EditText mKeyValue;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshView)
    SmartRefreshLayout mSmartRefreshView;


    private ArticleAdapter adapter;
    /**
     * The adapter receives this same list instance, so clearing it and appending to it changes
     * what the adapter holds.
     */
    private List<ArticleEntity> entities = new ArrayList<>();
    private String keyword;
    /**
     * Next page to request. It starts at 1, each search resets it, and each successful response
     * advances it.
     */
    private int page = 1;//分页查询列表
    /** Identifies the current search so that responses to an earlier search are ignored. */
    private int searchId;


    @Override
    public int layoutId() {
        return R.layout.activity_article_search;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL));
        adapter = new ArticleAdapter(R.layout.adapter_article, entities);
        mRecyclerView.setAdapter(adapter);
        // Pull-to-refresh is off, so only load-more at the bottom starts requests besides the
        // search button.
        mSmartRefreshView.setEnableAutoLoadMore(true);
        mSmartRefreshView.setEnableRefresh(false);
        mSmartRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // If load-more fires before any search, keyword is still null and page is still 1.
                queryClassPlanData();
            }
        });


    }


    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.mLeftAction, R.id.mSearchAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLeftAction:
                finish();
                break;
            case R.id.mSearchAction:
                searchAction();
                break;
            default:
                break;
        }
    }

    private void searchAction() {
        keyword = mKeyValue.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.show(mContext, "请输入搜索关键字");
            return;
        }
        // a new search starts again from the first page
        page = 1;
        // Bumping the id makes callbacks from requests sent under the old id return early.
        // Example: search A is in flight under id 1 and the user searches B, giving id 2; when A's
        // response arrives, 1 != 2, so it cannot clear or append to B's list.
        ++searchId;
        HWDialogUtils.showLoadingSmallToast(mContext);
        queryClassPlanData();

    }

    private void queryClassPlanData() {
        // Captured when the request is sent, so the callbacks compare against the id that was
        // current at that moment.
        final int requestId = searchId;
        GxHRRequest.queryArticles(keyword, "0", "1", "1", page, new OnDataCallback<List<ArticleEntity>>() {
            @Override
            public void onDataSuccess(List<ArticleEntity> planEntities) {
                if (requestId != searchId) {
                    return;
                }
                // Only a first-page response replaces the list; later pages are appended. Trace: a
                // search returns 10 items and page becomes 2; a load-more returns 10 more, the
                // list holds 20 and page becomes 3.
                if (page == 1) {
                    entities.clear();
                    if (planEntities.isEmpty()) {
                        ToastUtil.show(mContext, "暂无搜索结果");
                    }
                }
                entities.addAll(planEntities);
                // page advances even when the response is empty, so a later load-more asks for the
                // page after it.
                ++page;
                adapter.setNewData(entities);
                HWDialogUtils.hideLoadingSmallToast();
                // Both finish calls run on every path because either the search button or
                // load-more may have started this request.
                mSmartRefreshView.finishRefresh();
                mSmartRefreshView.finishLoadMore();
            }

            @Override
            public void onDataFail(String code, String message) {
                // A stale response returns before hiding the loading toast; the callback of the
                // newer request hides it.
                if (requestId != searchId) {
                    return;
                }
                // The list and page stay as they were, so the next load-more asks for the same
                // page again.
                HWDialogUtils.hideLoadingSmallToast();
                mSmartRefreshView.finishRefresh();
                mSmartRefreshView.finishLoadMore();

            }
        });

    }

}

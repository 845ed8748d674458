/*
 * Searches videos by keyword and shows the results in a paged list that loads more at its end. The
 * intent's type picks one of three request methods (master, store, or a level-based default), and
 * is_online picks which adapter renders the shared entities list. searchAction and onResume reset
 * page to 1 before calling queryVideos, while load-more keeps the current page. Each request takes
 * a sequence number so that a reply overtaken by a newer request is dropped. A first-page reply
 * replaces the list; later pages append to it.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.ClassStorePlanAdapter;
import cn.jalderix.gaoxinjiaoyu.adapter.VideoAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.model.VideoEntity;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.utils.ToastUtil;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频搜索
 */
public class VideoSearchActivity extends BaseActivity {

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
    /**
     * One list instance shared with whichever adapter is created, and filled in place by the
     * request callbacks.
     */
    private List<VideoEntity> entities = new ArrayList<>();
    private VideoAdapter adapter;
    private String levelId = "1";
    private String type;
    /**
     * page is the next page to request. Each successful response advances it by one, and onResume
     * or a new search sets it back to 1.
     */
    private int page = 1;
    /**
     * Counts list requests; only the reply to the latest one is applied.
     */
    private int requestSeq;
    private String keyword;
    private boolean isOnline;
    private ClassStorePlanAdapter downLineAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        // Replaces the "1" default; getStringExtra returns null when the extra is absent.
        levelId = getIntent().getStringExtra("level_id");
        type = getIntent().getStringExtra("type");
        // Defaults to online when the extra is missing; the store request also sends this flag.
        isOnline = getIntent().getBooleanExtra("is_online", true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Only one of adapter and downLineAdapter is created here, and the other stays null.
        if (isOnline) {
            adapter = new VideoAdapter(R.layout.adapter_video, entities, type);
            mRecyclerView.setAdapter(adapter);
        } else {
            downLineAdapter = new ClassStorePlanAdapter(R.layout.adapter_class_plan, entities,"store");
            mRecyclerView.setAdapter(downLineAdapter);
        }
        // Pull-to-refresh is off, so only load-more at the list's end calls queryVideos, with
        // whatever page is current.
        mSmartRefreshView.setEnableAutoLoadMore(true);
        mSmartRefreshView.setEnableRefresh(false);
        mSmartRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                queryVideos();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 only once a search has filled the list, reusing the stored keyword.
        // The first resume after launch, with an empty list, sends nothing.
        if (!entities.isEmpty()) {
            page = 1;
            queryVideos();
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_video_search;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Back closes the screen; search validates the input and starts a fresh query.
     */
    @OnClick({R.id.mLeftAction, R.id.mSearchAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLeftAction:
                finish();
                break;
            case R.id.mSearchAction:
                searchAction();
                break;
        }
    }

    private void searchAction() {
        // The trimmed keyword is kept in a field, so later load-more and onResume requests reuse
        // it.
        keyword = mKeyValue.getText().toString().trim();
        // Empty or whitespace-only input shows a toast and sends no request.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.show(mContext, "请输入搜索关键字");
            return;
        }
        // The loading dialog is hidden by either the success or the failure callback.
        HWDialogUtils.showLoadingSmallToast(mContext);
        page = 1;
        queryVideos();
    }

    private void queryVideos() {
        // Pre-increment gives each call a new number. For example, if a search sends seq 3 while
        // load-more seq 2 is pending, requestSeq is 3 and the reply to 2 is ignored.
        final int seq = ++requestSeq;
        if ("master".equals(type)) {
            GxHRRequest.queryMasterVideoClasses(keyword, "0", "1", "1", page, new OnDataCallback<List<VideoEntity>>() {
                @Override
                public void onDataSuccess(List<VideoEntity> entities1) {
                    // Drop this reply if a newer request has started since, so an old page cannot
                    // mix into a new search.
                    if (seq != requestSeq) {
                        return;
                    }
                    // On page 1 the list is replaced rather than appended, and an empty first page
                    // tells the user nothing was found.
                    if (page == 1) {
                        entities.clear();
                        if (entities1.isEmpty()) {
                            ToastUtil.show(mContext, "暂无搜索结果");
                        }
                    }
                    entities.addAll(entities1);
                    // page advances only on success, so a failed load-more retries the same page.
                    // For example, after pages 1 and 2 succeed, page is 3.
                    page++;
                    adapter.setNewData(entities);
                    HWDialogUtils.hideLoadingSmallToast();
                    mSmartRefreshView.finishRefresh();
                    mSmartRefreshView.finishLoadMore();
                }

                @Override
                public void onDataFail(String errorCode, String errorMsg) {
                    HWDialogUtils.hideLoadingSmallToast();
                    mSmartRefreshView.finishRefresh();
                    mSmartRefreshView.finishLoadMore();
                }
            });
        } else if ("store".equals(type)) {
            // isOnline is sent as "1" or "0", and this branch also passes a page size of 10.
            GxHRRequest.queryStoreVideoClasses(isOnline ? "1" : "0", keyword, "0", "0", "1", "1", page,10, new OnDataCallback<List<VideoEntity>>() {
                @Override
                public void onDataSuccess(List<VideoEntity> entities1) {
                    if (seq != requestSeq) {
                        return;
                    }
                    if (page == 1) {
                        entities.clear();
                        if (entities1.isEmpty()) {
                            ToastUtil.show(mContext, "暂无搜索结果");
                        }
                    }
                    entities.addAll(entities1);
                    page++;
                    // Store results go to whichever adapter init created for the isOnline mode.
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
                public void onDataFail(String errorCode, String errorMsg) {
                    HWDialogUtils.hideLoadingSmallToast();
                    mSmartRefreshView.finishRefresh();
                    mSmartRefreshView.finishLoadMore();
                }
            });
        } else {
            // The default branch filters by the levelId taken from the intent.
            GxHRRequest.queryVideoClasses(keyword, levelId, "0", "1", "1", page, new OnDataCallback<List<VideoEntity>>() {
                @Override
                public void onDataSuccess(List<VideoEntity> entities1) {
                    if (seq != requestSeq) {
                        return;
                    }
                    if (page == 1) {
                        entities.clear();
                        if (entities1.isEmpty()) {
                            ToastUtil.show(mContext, "暂无搜索结果");
                        }
                    }
                    entities.addAll(entities1);
                    page++;
                    adapter.setNewData(entities);
                    HWDialogUtils.hideLoadingSmallToast();
                    mSmartRefreshView.finishRefresh();
                    mSmartRefreshView.finishLoadMore();
                }

                @Override
                public void onDataFail(String errorCode, String errorMsg) {
                    HWDialogUtils.hideLoadingSmallToast();
                    mSmartRefreshView.finishRefresh();
                    mSmartRefreshView.finishLoadMore();
                }
            });
        }
    }
}

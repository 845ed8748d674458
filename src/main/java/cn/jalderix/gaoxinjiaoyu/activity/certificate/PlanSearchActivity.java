/*
 * Keyword search over class plans, with results in a RecyclerView that fill page by page through
 * SmartRefreshLayout load-more. A search or a resume restarts at page 1 and replaces the list;
 * load-more appends the next page. A "master" type uses GxHRRequest.queryMasterClassPlanData, and
 * any other type uses queryClassPlanData with levelId. requestSeq lets only the newest reply
 * change the list.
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
import cn.jalderix.gaoxinjiaoyu.adapter.ClassPlanAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.model.ClassPlanEntity;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.utils.ToastUtil;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PlanSearchActivity extends BaseActivity {

    @BindView(R.id.mSmartRefreshView)
    SmartRefreshLayout mSmartRefreshView;
    @BindView(R.id.mLeftAction)
    TextView mLeftAction;
    @BindView(R.id.mKeyValue)
    EditText mKeyValue;
    @BindView(R.id.mSearchAction)
    TextView mSearchAction;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Stored at search time and reused by load-more and resume, so later pages follow the last
     * submitted query even if the text field has changed since.
     */
    private String keyword;
    private List<ClassPlanEntity> entities = new ArrayList<>();
    private ClassPlanAdapter adapter;
    /**
     * init replaces this with the level_id extra, which is null when the extra is absent.
     */
    private String levelId = "1";
    private String type;
    /**
     * The next page to request. A reply while it is 1 replaces the list instead of appending to
     * it.
     */
    private int page = 1;
    /**
     * Counts list requests; only the reply to the latest one is applied.
     */
    private int requestSeq;

    @Override
    public int layoutId() {
        return R.layout.activity_video_search;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built over the same entities list that the callbacks fill.
        adapter = new ClassPlanAdapter(R.layout.adapter_class_plan, entities, getIntent().getStringExtra("type"));
        mRecyclerView.setAdapter(adapter);
        mSmartRefreshView.setEnableAutoLoadMore(true);
        // Only load-more is enabled; new searches come from the search button.
        mSmartRefreshView.setEnableRefresh(false);
        mSmartRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                queryClassPlanData();
            }
        });
        this.levelId = getIntent().getStringExtra("level_id");
        this.type = getIntent().getStringExtra("type");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when results were already shown, so a first visit waits for a search.
        // Resetting page to 1 makes the reload replace the list with the first page.
        if (!entities.isEmpty()) {
            page = 1;
            queryClassPlanData();
        }

    }

    @OnClick({R.id.mLeftAction, R.id.mSearchAction})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.mLeftAction:
                finish();
                break;
            case R.id.mSearchAction:
                searchAction();
                break;
        }
    }

    private void searchAction() {
        keyword = mKeyValue.getText().toString().trim();
        // An empty keyword shows a prompt and sends no request.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.show(mContext, "请输入搜索关键字");
            return;
        }
        HWDialogUtils.showLoadingSmallToast(mContext);
        // a new search starts from the first page
        page = 1;
        queryClassPlanData();
    }

    private void queryClassPlanData() {
        // Each call takes a new number. If a search sends 4 and a load-more sends 5 before 4
        // replies, reply 4 is ignored when it arrives and only reply 5 is applied. Failure
        // callbacks do not check this number.
        final int seq = ++requestSeq;
        if ("master".equals(type)) {
            GxHRRequest.queryMasterClassPlanData(keyword, "0", "1", "1", page, new OnDataCallback<List<ClassPlanEntity>>() {
                @Override
                public void onDataSuccess(List<ClassPlanEntity> successData) {
                    if (seq != requestSeq) {
                        return;
                    }
                    // A first-page reply replaces the list, and an empty first page shows the
                    // no-results toast.
                    if (page == 1) {
                        entities.clear();
                        if (successData.isEmpty()) {
                            ToastUtil.show(mContext, "暂无搜索结果");
                        }
                    }
                    entities.addAll(successData);
                    // Advances only after a reply is applied. For example, after the page 1 reply,
                    // the next load-more asks for page 2.
                    page++;
                    adapter.setNewData(entities);
                    HWDialogUtils.hideLoadingSmallToast();
                    // Both are finished because either the search path or load-more may have
                    // started this request.
                    mSmartRefreshView.finishRefresh();
                    mSmartRefreshView.finishLoadMore();
                }

                @Override
                public void onDataFail(String errorCode, String errorMsg) {
                    HWDialogUtils.hideLoadingSmallToast();
                    ToastUtil.show(mContext, errorMsg);
                    mSmartRefreshView.finishRefresh();
                    mSmartRefreshView.finishLoadMore();
                }
            });
            // Stops the general query from also running for the master type.
            return;
        }
        GxHRRequest.queryClassPlanData(keyword, levelId, "0", "1", "1", page, new OnDataCallback<List<ClassPlanEntity>>() {
            @Override
            public void onDataSuccess(List<ClassPlanEntity> successData) {
                if (seq != requestSeq) {
                    return;
                }
                if (page == 1) {
                    entities.clear();
                    if (successData.isEmpty()) {
                        ToastUtil.show(mContext, "暂无搜索结果");
                    }
                }
                entities.addAll(successData);
                page++;
                adapter.setNewData(entities);
                HWDialogUtils.hideLoadingSmallToast();
                mSmartRefreshView.finishRefresh();
                mSmartRefreshView.finishLoadMore();
            }

            @Override
            public void onDataFail(String errorCode, String errorMsg) {
                HWDialogUtils.hideLoadingSmallToast();
                ToastUtil.show(mContext, errorMsg);
                mSmartRefreshView.finishRefresh();
                mSmartRefreshView.finishLoadMore();
            }
        });
    }

    /**
     * Clicks on this screen go through onViewClicked, so this override does nothing.
     */
    @Override
    public void onClick(View v) {

    }
}

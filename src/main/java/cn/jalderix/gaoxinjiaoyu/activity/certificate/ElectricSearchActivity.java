/*
 * Keyword search over electric records, with paging by load-more only, since pull-to-refresh is
 * turned off. Tapping search trims the input, rejects an empty keyword, resets to page 1 and calls
 * queryClassPlanData. That call replaces the list on page 1 and appends otherwise. A reply is
 * applied only when no newer request was sent since. Resuming with results already shown reloads
 * page 1 with the last keyword.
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
import cn.jalderix.gaoxinjiaoyu.adapter.ElectricAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.model.ElectricEntity;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.utils.ToastUtil;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ElectricSearchActivity extends BaseActivity{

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
    private List<ElectricEntity> entities = new ArrayList<>();
    private ElectricAdapter adapter;
    /**
     * Next page to request; incremented only by an applied successful reply.
     */
    private int page = 1;
    /**
     * Counts list requests; only the reply to the latest one is applied.
     */
    private int requestSeq;
    /**
     * Set only by searchAction, so it stays null until the first accepted search.
     */
    private String keyword;
    private String type;

    @Override
    public int layoutId() {
        return R.layout.activity_video_search;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ElectricAdapter(R.layout.adapter_electric, entities);
        mRecyclerView.setAdapter(adapter);
        // Load-more fires by itself when the list is scrolled to its end.
        mSmartRefreshView.setEnableAutoLoadMore(true);
        mSmartRefreshView.setEnableRefresh(false);
        mSmartRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                queryClassPlanData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-empty list means a search has already run, so its keyword is reused to reload from
        // page 1.
        if(!entities.isEmpty()){
            page = 1;
            queryClassPlanData();
        }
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
        }
    }

    private void searchAction() {
        // Trimmed so input made only of spaces counts as empty and is rejected below.
        keyword = mKeyValue.getText().toString().trim();
        if(TextUtils.isEmpty(keyword)){
            ToastUtil.show(mContext,"请输入搜索关键字");
            return;
        }
        HWDialogUtils.showLoadingSmallToast(mContext);
        page = 1;
        queryClassPlanData();
    }

    private void queryClassPlanData() {
        // Example: a search tapped during a pending load-more gets seq 2 while the earlier request
        // holds 1, so the reply for 1 is ignored.
        final int seq = ++requestSeq;
        GxHRRequest.queryElectricData(keyword, "0", "1","1",page, new OnDataCallback<List<ElectricEntity>>() {
            @Override
            public void onDataSuccess(List<ElectricEntity> response) {
                if (seq != requestSeq) {
                    return;
                }
                if(page == 1){
                    entities.clear();
                    // The no-results toast appears only for a first page; an empty later page just
                    // appends nothing.
                    if(response.isEmpty()){
                        ToastUtil.show(mContext,"暂无搜索结果");
                    }
                }
                entities.addAll(response);
                // Advances even when the page was empty, so the next load-more asks for the
                // following page.
                page++;
                adapter.setNewData(entities);
                HWDialogUtils.hideLoadingSmallToast();
                mSmartRefreshView.finishRefresh();
                mSmartRefreshView.finishLoadMore();
            }

            @Override
            public void onDataFail(String code, String msg) {
                // Failure skips the sequence check, shows the server message and leaves the list
                // and page as they were.
                HWDialogUtils.hideLoadingSmallToast();
                ToastUtil.show(mContext,msg);
                mSmartRefreshView.finishRefresh();
                mSmartRefreshView.finishLoadMore();
            }
        });
    }

    @Override
    public void onClick(View view) {

    }
}

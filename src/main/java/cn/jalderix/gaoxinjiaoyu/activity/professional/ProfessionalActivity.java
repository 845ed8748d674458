/*
 * Shows a paged list of assessment results with pull-to-refresh and load-more, opens a detail
 * screen for a tapped row, and opens the test form from the status button. init wires the adapter
 * to the shared entities list, registers the refresh listeners, then loads page 1. Refresh,
 * load-more and onRestart each set page and ismaxpage before calling getJobtestList. Each request
 * is stamped with a sequence number so only the newest response changes the list. Page 1 replaces
 * the rows, later pages append, and a short page marks the end of the data.
 */
package cn.jalderix.gaoxinjiaoyu.activity.professional;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.ProfessionalAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.DateTimeUtil;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.http.GxJobtestRequest;
import cn.jalderix.gaoxinjiaoyu.model.JobtestListEntity;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.HWDialogUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 职业测评-列表页面
 */
public class ProfessionalActivity extends BaseActivity {


    @BindView(R.id.professional_recycler)
    RecyclerView professionalRecycler;

    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;
    @BindView(R.id.mSmartRefreshView)
    SmartRefreshLayout mSmartRefreshView;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.rl_new_test)
    RelativeLayout rl_new_test;


    private ProfessionalAdapter professionalAdapter;
    /**
     * Set to true once a response holds fewer than pagesize rows; load-more then only closes its
     * footer without sending a request. Refresh and onRestart set it back to false.
     */
    private boolean ismaxpage = false;

    /**
     * 1-based page of the most recent request; onLoadMore raises it before requesting and
     * onDataFail lowers it again when a later page fails.
     */
    private int page = 1;
    int pagesize = 10;
    /**
     * List handed to the adapter at creation and read by the item click handler by adapter
     * position; responses clear or append to it before notifyDataSetChanged.
     */
    private List<JobtestListEntity> entities = new ArrayList<>();

    /**
     * Increased for every list request. Only the response of the latest request is applied.
     */
    private int requestSeq = 0;


    @Override
    public void init(Bundle savedInstanceState) {
        mTitleView.setTitle("职业测评");
        tvCreateTime.setText(DateTimeUtil.getCurrentTime());
        professionalAdapter = new ProfessionalAdapter(this, entities);
        professionalRecycler.setLayoutManager(new LinearLayoutManager(this));
        professionalRecycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        professionalRecycler.setAdapter(professionalAdapter);
        professionalAdapter.setOnItemClickListener(new ProfessionalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView) {
                // The adapter position is used directly as an index into entities, so rows must
                // stay in the same order as this list.
                int position = professionalRecycler.getChildAdapterPosition(itemView);
                JobtestListEntity item = entities.get(position);
                Intent intent = new Intent(mContext,ProfessionalDetailActivity.class);
                intent.putExtra("id",item.id);
                startActivity(intent);
            }
        });


        // Stops load-more from firing when the first page does not fill the screen.
        mSmartRefreshView.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // At the end of the data, finishLoadMore is still needed, or the footer would keep
                // spinning with no request to stop it.
                if (!ismaxpage) {
                    page++;
                    getJobtestList();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 and clearing the end flag lets load-more work again after a
                // refresh.
                page = 1;
                ismaxpage = false;
                getJobtestList();
            }
        });

        getJobtestList();
    }


    /**
     * The binding class sends both the back view and the status view here; the switch tells them
     * apart by id.
     */
    @OnClick({R.id.mLeftAction, R.id.tv_status})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mLeftAction:
                finish();
                break;
            case R.id.tv_status:
                startActivity(new Intent(mContext, ProfessionalTestActivity.class));
                break;
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the list from page 1 when the screen comes back into view, for example after a
        // test is submitted.
        page = 1;
        ismaxpage = false;
        getJobtestList();
    }

    /**
     * 职业测评列表
     */
    void getJobtestList() {
        // During pull-to-refresh the header already shows progress, so the loading toast is only
        // shown for the first load, load-more and restart.
        if (!mSmartRefreshView.isRefreshing()) {
            HWDialogUtils.showLoadingSmallToast(this);
        }
        // The page and id are captured when the request is sent, because page and requestSeq can
        // change before the callback arrives.
        final int requestPage = page;
        final int requestId = ++requestSeq;
        GxJobtestRequest.jobtestList(pagesize, page, new OnDataCallback<List<JobtestListEntity>>() {
            @Override
            public void onDataSuccess(List<JobtestListEntity> data) {
                // Example: load-more sends id 3 for page 2, then a refresh sends id 4; when id 3
                // answers, requestSeq is 4, so the data is dropped but the footer is still closed.
                // Stale page-1 answers leave the refresh header and the loading toast to the newer
                // request.
                if (requestId != requestSeq) {
                    if (requestPage > 1) {
                        mSmartRefreshView.finishLoadMore();
                    }
                    return;
                }
                // The new-test prompt is hidden once any row arrives; it is never shown again
                // here.
                if (data.size() > 0) {
                    rl_new_test.setVisibility(View.GONE);
                }

                // Page 1 replaces the whole list and closes the refresh header; other pages append
                // and close the load-more footer.
                if (requestPage == 1) {
                    entities.clear();
                    mSmartRefreshView.finishRefresh();
                } else {
                    mSmartRefreshView.finishLoadMore();
                }
                entities.addAll(data);
                // Example: with pagesize 10, a reply of 7 rows sets ismaxpage, so the next
                // load-more only finishes the footer.
                if (data == null || data.size() < pagesize) {
                    ismaxpage = true;
                }
                HWDialogUtils.hideLoadingSmallToast();
                professionalAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDataFail(String code, String msg) {
                if (requestId != requestSeq) {
                    if (requestPage > 1) {
                        mSmartRefreshView.finishLoadMore();
                    }
                    return;
                }
                if (requestPage == 1) {
                    mSmartRefreshView.finishRefresh();
                } else {
                    mSmartRefreshView.finishLoadMore();
                    // Undoes the increment from onLoadMore. If page 2 fails, page goes back to 1
                    // and the next load-more asks for page 2 again.
                    page--;
                }
                // Rows already loaded stay on screen after a failure.
                HWDialogUtils.showToast(mContext, msg);
                HWDialogUtils.hideLoadingSmallToast();
            }
        });
    }

    @Override
    public int layoutId() {
        // Layout used by BaseActivity for this screen.
        return R.layout.activity_professional;
    }
}

/*
 * Lists questions of one type, fetched page by page through GxDiscoverRequest.questionList, with
 * pull-to-refresh and load-more. The type and title come in as intent extras and feed every
 * request and detail launch. page, pagesize and ismaxpage are shared between the refresh listener
 * and the response callback. Refresh resets them, load-more advances page, and the callback either
 * replaces or extends entities and decides whether more pages remain.
 */
package cn.jalderix.gaoxinjiaoyu.activity.found;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.QuestionIndexAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.http.GxDiscoverRequest;
import cn.jalderix.gaoxinjiaoyu.model.QuestionListEntity;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.HWDialogUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ProblemSolvingActivityListActivity extends BaseActivity implements QuestionIndexAdapter.ItemClickListener {

    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;
    @BindView(R.id.lv_wanted_list)
    ListView lvWantedList;
    @BindView(R.id.mSmartRefreshView)
    SmartRefreshLayout mSmartRefreshView;

    private QuestionIndexAdapter questionIndexAdapter;
    /**
     * Rows gathered across pages; cleared only when a page-1 response succeeds.
     */
    private List<QuestionListEntity> entities = new ArrayList<>();
    private int page = 1;
    int pagesize = 10;
    /**
     * Set once a page comes back shorter than pagesize, or null; cleared only by a refresh.
     */
    private boolean ismaxpage = false;

    private int type;
    private String title;

    @Override
    public void init(Bundle savedInstanceState) {
        // Defaults to 0 when the extra is absent.
        type = getIntent().getIntExtra("type", 0);
        title = getIntent().getStringExtra("title");

        mTitleView.setTitle(title);

        questionIndexAdapter = new QuestionIndexAdapter(mContext);
        questionIndexAdapter.setItemClickListener(this);
        lvWantedList.setAdapter(questionIndexAdapter);

        // Load-more is disabled while the list does not fill the screen.
        mSmartRefreshView.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (!ismaxpage) {
                    // page is advanced before the request; onDataFail steps it back if that page
                    // fails, so a retry asks for the same page.
                    page++;
                    getQuestionList();
                } else {
                    // Once the last page is known, the load-more gesture is just closed without a
                    // request.
                    refreshlayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                ismaxpage = false;
                getQuestionList();
            }
        });
        getQuestionList();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_problem_solving_list;
    }


    @OnClick({R.id.mLeftAction})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mLeftAction:
                finish();
                break;
        }
    }

    private void getQuestionList() {
        // Pull-to-refresh already shows its own indicator, so the loading toast appears only for
        // the first load and for load-more.
        if (!mSmartRefreshView.isRefreshing()) {
            HWDialogUtils.showLoadingSmallToast(this);
        }
        GxDiscoverRequest.questionList(type, pagesize, page, new OnDataCallback<List<QuestionListEntity>>() {
            @Override
            public void onDataSuccess(List<QuestionListEntity> responseData) {
                // A page-1 response replaces the list and ends the refresh; later pages append and
                // end load-more.
                if (page == 1) {
                    entities.clear();
                    mSmartRefreshView.finishRefresh();
                } else {
                    mSmartRefreshView.finishLoadMore();
                }
                if (responseData != null) {
                    entities.addAll(responseData);
                }
                // a short page means there is nothing more to load
                if (responseData == null || responseData.size() < pagesize) {
                    // Example with pagesize 10: page 1 returns 10 rows, so more may follow. Page 2
                    // then returns 4, giving 14 rows and setting this flag, so the next load-more
                    // sends no request.
                    ismaxpage = true;
                }
                questionIndexAdapter.setmQuestionList(entities);
                questionIndexAdapter.notifyDataSetChanged();
                HWDialogUtils.hideLoadingSmallToast();
            }

            @Override
            public void onDataFail(String msgCode, String errorMessage) {
                if (page == 1) {
                    mSmartRefreshView.finishRefresh();
                } else {
                    // Undoes the increment made in onLoadMore.
                    page--;
                    mSmartRefreshView.finishLoadMore();
                }
                HWDialogUtils.showToast(mContext, errorMessage);
                HWDialogUtils.hideLoadingSmallToast();
            }
        });
    }

    @Override
    public void onItemClickListener(QuestionListEntity questionListEntity) {
        Intent intent = new Intent(ProblemSolvingActivityListActivity.this, ProblemSolvingDetasActivity.class);
        intent.putExtra("question_id", questionListEntity.id);
        // Every detail screen opened from here carries the list's own title, not one derived from
        // the item's type.
        intent.putExtra("title", title);
        startActivity(intent);
    }
}

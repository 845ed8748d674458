/*
 * Shows the paged list of student questions for one id taken from the launching Intent, and opens
 * the add or detail screen from it. It uses the same paging scheme as the answer list: the
 * refresh/load-more listener, onRestart and getStudentQuestionList all share page, ismaxpage and
 * entities. getStudentQuestionList replaces entities for page 1 and appends for later pages. The
 * adapter reports item taps back through onItemClickListener, which forwards the question id and
 * the suffixed title to the detail screen.
 */
package cn.jalderix.gaoxinjiaoyu.activity.schoolmate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.StudentQuestionAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.http.GxDiscoverRequest;
import cn.jalderix.gaoxinjiaoyu.model.StudentQuestionEntity;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.HWDialogUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能介绍：在校学生-列表提问
 */
public class StudentQuestionListActivity extends BaseActivity implements StudentQuestionAdapter.ItemClickListener {
    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;
    @BindView(R.id.lv_wanted_list)
    ListView mListView;
    @BindView(R.id.mSmartRefreshView)
    SmartRefreshLayout mSmartRefreshView;
    private StudentQuestionAdapter mStudentQuestionAdapter;
    /**
     * Read from the "id" extra, defaulting to 0. It filters the list request and is passed to the
     * add screen under the "level_id" key.
     */
    private int legalId;
    /**
     * Kept so the same heading can be passed on as the detail screen's title.
     */
    private String title;
    private int page = 1;
    int pagesize = 10;
    private List<StudentQuestionEntity> entities = new ArrayList<>();
    private boolean ismaxpage = false;// 判断时候是最后一页

    @Override
    public int layoutId() {
        return R.layout.activity_student_questionlist;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // If the "title" extra is missing, Java string concatenation turns the null into the text
        // "null" before the suffix.
        title = getIntent().getStringExtra("title") + "圈";
        mTitleView.setTitle(title);
        legalId = getIntent().getIntExtra("id", 0);
        mStudentQuestionAdapter = new StudentQuestionAdapter(mContext);
        mListView.setAdapter(mStudentQuestionAdapter);
        // Without this registration, item taps would never reach onItemClickListener.
        mStudentQuestionAdapter.setItemClickListener(this);
        mSmartRefreshView.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Same end-of-list rule as the answer list: once a short page has arrived,
                // load-more only closes its footer.
                if (!ismaxpage) {
                    page++;
                    getStudentQuestionList();
                } else {
                    refreshlayout.finishLoadMore();
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                ismaxpage = false;
                getStudentQuestionList();

            }
        });
        getStudentQuestionList();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from page 1 on return to this screen, e.g. after adding a question.
        page = 1;
        // The end flag is cleared along with the page reset, so the reloaded list can paginate
        // again.
        ismaxpage = false;
        getStudentQuestionList();
    }

    @Override
    @OnClick({R.id.ib_write, R.id.mLeftAction})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_write:
                Intent intent = new Intent(mContext, StudentQuestionAddActivity.class);
                // legalId is passed on so a new question is filed under the same id this list
                // shows.
                intent.putExtra("level_id", legalId);
                startActivity(intent);
                break;
            case R.id.mLeftAction:
                finish();
                break;
        }
    }

    /**
     * 功能介绍：在校学生的提问列表
     */
    private void getStudentQuestionList() {
        // The loading toast is skipped during pull-to-refresh because the refresh header already
        // shows progress.
        if (!mSmartRefreshView.isRefreshing()) {
            HWDialogUtils.showLoadingSmallToast(StudentQuestionListActivity.this);
        }
        // The page size is sent as the literal 10, while the end check uses pagesize; both are 10,
        // so any page under 10 items ends pagination.
        GxDiscoverRequest.studentQuestionList(legalId, 10, page, new OnDataCallback<List<StudentQuestionEntity>>() {
            @Override
            public void onDataSuccess(List<StudentQuestionEntity> data) {
                // page 1 discards the earlier items and ends the refresh; later pages are appended
                // and end the load-more.
                if (page == 1) {
                    entities.clear();
                    mSmartRefreshView.finishRefresh();
                } else {
                    mSmartRefreshView.finishLoadMore();
                }
                if (data != null) {
                    entities.addAll(data);
                }
                // Example: a 10-item page keeps load-more active, and a later 3-item or null page
                // sets ismaxpage.
                if (data == null || data.size() < pagesize) {

                    ismaxpage = true;
                }
                mStudentQuestionAdapter.setmStudentQuestionEntities(entities);
                mStudentQuestionAdapter.notifyDataSetChanged();
                HWDialogUtils.hideLoadingSmallToast();
            }

            @Override
            public void onDataFail(String code, String message) {
                if (page == 1) {
                    mSmartRefreshView.finishRefresh();
                } else {
                    // Rolls back the increment from onLoadMore so the same page is requested again
                    // next time; items already loaded are kept.
                    page--;
                    mSmartRefreshView.finishLoadMore();
                }
                HWDialogUtils.showToast(mContext, message);
                HWDialogUtils.hideLoadingSmallToast();
            }
        });
    }

    @Override
    public void onItemClickListener(StudentQuestionEntity mStudentQuestionEntity) {
        Intent intent = new Intent(StudentQuestionListActivity.this, StudentQuestionDetailActivity.class);
        // The detail screen reads its question id and title from these two extras.
        intent.putExtra("question_id", mStudentQuestionEntity.id);
        intent.putExtra("title", title);
        startActivity(intent);
    }
}

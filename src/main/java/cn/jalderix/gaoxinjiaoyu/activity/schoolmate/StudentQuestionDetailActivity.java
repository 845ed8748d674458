/*
 * Shows one student question with its paged list of answers, and lets the user post an answer.
 * init reads the question id and title from the launching Intent, loads the question header once,
 * then loads page 1 of answers. Pull-to-refresh goes back to page 1, and load-more moves to the
 * next page until a short page marks the end. The refresh/load-more listener, answer and
 * getAnswerList share page, ismaxpage and entities, and every answer load goes through
 * getAnswerList. getAnswerList either replaces or extends entities, depending on page.
 */
package cn.jalderix.gaoxinjiaoyu.activity.schoolmate;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.AnswerListAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.DateTimeUtil;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.custom.RequestDialog;
import cn.jalderix.gaoxinjiaoyu.http.GxDiscoverRequest;
import cn.jalderix.gaoxinjiaoyu.model.AnswerListEntity;
import cn.jalderix.gaoxinjiaoyu.model.StudentQuestionDetailEntity;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWDialogUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能介绍：在校学生题详情
 */
public class StudentQuestionDetailActivity extends BaseActivity {
    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_questions)
    TextView tvQuestions;
    @BindView(R.id.lv_wanted_list)
    ListView lvWantedList;
    @BindView(R.id.mSmartRefreshView)
    SmartRefreshLayout mSmartRefreshView;
    /**
     * After each successful load it is handed the whole accumulated entities list, not just the
     * new page.
     */
    private AnswerListAdapter mAnswerListAdapter;
    /**
     * Comes from the "question_id" extra and is 0 when that extra is absent; it is sent as-is in
     * the detail, answer-list and answer requests.
     */
    private int question_id;
    /**
     * Set once a response is null or shorter than pagesize; from then on load-more stops
     * requesting until a refresh or a posted answer clears it.
     */
    private boolean ismaxpage = false;// 判断时候是最后一页
    /**
     * 1-based. It is incremented before a load-more request and rolled back in onDataFail if that
     * request fails.
     */
    private int page = 1;
    int pagesize = 10;
    /**
     * Answers gathered across pages. It is cleared only when a page-1 response arrives, so a
     * refresh replaces the list and a load-more appends to it.
     */
    private List<AnswerListEntity> entities = new ArrayList<>();

    @Override
    public int layoutId() {
        return R.layout.activity_student_question_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        mTitleView.setTitle(title);
        question_id = getIntent().getIntExtra("question_id", 0);
        getStudentQuestionDetail();
        mAnswerListAdapter = new AnswerListAdapter(mContext);
        lvWantedList.setAdapter(mAnswerListAdapter);
        // Keeps load-more off while the list is shorter than the screen, so a short first page
        // cannot trigger a second request on its own.
        mSmartRefreshView.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: page 2 returns 10 items, so ismaxpage stays false and the next pull
                // asks for page 3; page 3 returns 4 items, so ismaxpage becomes true and later
                // pulls only close the footer.
                if (!ismaxpage) {
                    page++;
                    getAnswerList();
                } else {
                    // No request is made on this branch, so the footer animation has to be stopped
                    // here or it would keep spinning.
                    refreshlayout.finishLoadMore();
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // Clearing the end flag lets a refreshed list paginate again after it had already
                // reached its last page.
                ismaxpage = false;
                getAnswerList();

            }
        });
        // The first load, made while the layout is not refreshing, so getAnswerList shows the
        // loading toast.
        getAnswerList();
    }

    @Override
    @OnClick({R.id.ib_write, R.id.mLeftAction})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_write:
                RequestDialog mRequestDialog = new RequestDialog(this).setTitle("我的回答");
                mRequestDialog.setPositiveButton("确定", new RequestDialog.OnRemarkBackListener() {
                    @Override
                    public void onRemarkBack(String remark) {
                        // The typed text is sent unchanged; nothing here rejects an empty remark.
                        answer(remark);
                    }
                });
                break;
            case R.id.mLeftAction:
                finish();
                break;
        }
    }

    /**
     * 功能介绍：回答
     */
    private void answer(String content) {
        GxDiscoverRequest.answer(content, question_id, new HWSuccessListener() {
            @Override
            public void onRespone(String message, Object object) {
                HWDialogUtils.showToast(mContext, message);
                // After a successful post, paging is reset and page 1 is fetched again, so the
                // list is rebuilt from the server's first page instead of having the answer
                // appended locally.
                page = 1;
                ismaxpage = false;
                getAnswerList();
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String message, int flag) {
                HWDialogUtils.hideLoadingSmallToast();
                HWDialogUtils.showToast(mContext, message);
            }
        });
    }

    /**
     * 功能介绍：在校学生提问详情
     */
    private void getStudentQuestionDetail() {
        // Called only from init, so the header, including the answer count, is not refreshed after
        // the user posts an answer.
        GxDiscoverRequest.studentQuestionDetail(question_id, new OnDataCallback<StudentQuestionDetailEntity>() {
            @Override
            public void onDataSuccess(StudentQuestionDetailEntity entities) {
                tvName.setText(entities.nickname);
                tvDate.setText(DateTimeUtil.getTimes(entities.createtime));
                tvTitle.setText(entities.title);
                tvDetail.setText(entities.content);
                tvQuestions.setText("共" + String.valueOf(entities.answers) + "个回答");
            }

            @Override
            public void onDataFail(String code, String message) {
                HWDialogUtils.showToast(mContext, message);
                // Without the question data the screen has nothing to show, so a failed load
                // closes it.
                finish();
            }
        });
    }

    /**
     * 功能介绍：在校学生提问详情-回答列表
     */
    private void getAnswerList() {
        // During pull-to-refresh the refresh header already shows progress, so the loading toast
        // is shown only for the first load and for load-more.
        if (!mSmartRefreshView.isRefreshing()) {
            HWDialogUtils.showLoadingSmallToast(StudentQuestionDetailActivity.this);
        }
        GxDiscoverRequest.answerList(question_id, pagesize, page, new OnDataCallback<List<AnswerListEntity>>() {
            @Override
            public void onDataSuccess(List<AnswerListEntity> data) {
                // page is read when the response arrives. Page 1 clears the old answers and ends
                // the refresh; any other page keeps them and ends the load-more.
                if (page == 1) {
                    entities.clear();
                    mSmartRefreshView.finishRefresh();
                } else {
                    mSmartRefreshView.finishLoadMore();
                }
                if (data != null) {
                    entities.addAll(data);
                }


                // With pagesize 10, a 7-item page sets the end flag. A last page of exactly 10
                // leaves it false, so one more load-more is made, and its shorter or null result
                // sets it.
                if (data == null || data.size() < pagesize) {

                    ismaxpage = true;
                }
                HWDialogUtils.hideLoadingSmallToast();
                mAnswerListAdapter.setmAnswerListEntities(entities);
                mAnswerListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDataFail(String code, String message) {
                if (page == 1) {
                    mSmartRefreshView.finishRefresh();
                } else {
                    // Undoes the increment from onLoadMore so the next pull retries the same page.
                    // Answers already loaded stay in entities, and a failed page-1 load also
                    // leaves the old list in place.
                    page--;
                    mSmartRefreshView.finishLoadMore();
                }
                HWDialogUtils.showToast(mContext, message);
                HWDialogUtils.hideLoadingSmallToast();
            }
        });
    }
}

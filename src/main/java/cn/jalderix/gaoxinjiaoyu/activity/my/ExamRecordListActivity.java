/*
 * Shows the user's exam records as a paged list with pull-to-refresh and load-more, and opens the
 * answer card for a tapped record. Refresh resets page to 1 and clears ismaxpage, load-more
 * advances page, and both go through initDatas. Its callbacks replace or extend mList, push it
 * into the adapter and close the matching refresh or load-more animation. A page shorter than
 * pagesize marks the end, so later load-more gestures finish without a request. A failed load-more
 * rolls page back so that the same page is requested again.
 */
package cn.jalderix.gaoxinjiaoyu.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.paper.AnswerCardActivity;
import cn.jalderix.gaoxinjiaoyu.adapter.ExamRecordListAdapter;
import cn.jalderix.gaoxinjiaoyu.http.GxUserRequest;
import cn.jalderix.gaoxinjiaoyu.model.ExamRecordListModel;
import cn.jalderix.global.activity.HWBaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWDialogUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_exam_record_list)
public class ExamRecordListActivity extends HWBaseActivity implements ExamRecordListAdapter.ItemClickListener, OnRefreshListener, OnLoadMoreListener {

    @ViewById(R.id.lv_exam_list)
    ListView mListView;
    private ExamRecordListAdapter mAdapter;
    /**
     * On the first page this field is replaced by the response list rather than filled, so the
     * adapter is given the new reference after each response.
     */
    private List<ExamRecordListModel> mList = new ArrayList<>();
    @ViewById(R.id.refresh_exam_list)
    public SmartRefreshLayout mRefreshLayout;//下拉刷新
    /**
     * Starts at 1; a failed load-more decrements it again, so it only stays advanced once that
     * page has arrived.
     */
    private int page = 1;  //分页列表的处理:当前页数
    private boolean ismaxpage = false;//是否是最后一页

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Added before super.onCreate, which itself runs before the subclass sets the layout.
        addCommonHeader("考试记录");
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initSubViews() {
        mAdapter = new ExamRecordListAdapter(this);
        mAdapter.setExamRecordList(mList);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        initDatas();
    }

    @Override
    public void initEvent() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mAdapter.setItemClickListener(this);
    }


    //加载更多  动作监听
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Example: if page 2 brought 10 rows, page becomes 3 and is fetched; if page 2 brought 7
        // rows, ismaxpage is already true and the gesture just finishes.
        if (!ismaxpage) {
            page++;
            initDatas();
        } else {
            refreshlayout.finishLoadMore();//完成加载
        }
    }

    //刷新  动作监听
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        ismaxpage = false;
        initDatas();
    }

    @Override
    public void onItemClickListener(ExamRecordListModel listModel) {
        Intent intent = new Intent(this, AnswerCardActivity.class);
        // The id is sent as a String and from_my as the int 1, so the receiving screen has to read
        // them with matching types.
        intent.putExtra("exam_id", String.valueOf(listModel.getId()));
        intent.putExtra("from_my", 1);
        startActivity(intent);
    }

    int pagesize = 10;//每页显示最多条数

    private void initDatas() {
        // During a pull-to-refresh the header already shows progress, so the small loading toast
        // appears only for the first load and for load-more.
        if (!mRefreshLayout.isRefreshing()) {
            HWDialogUtils.showLoadingSmallToast(this);
        }
        GxUserRequest.examList(0, page, new HWSuccessListener() {
            @Override
            public void onRespone(String msg, Object object) {
                List<ExamRecordListModel> list = (List<ExamRecordListModel>) object;
                // page 1 covers both the first load and a refresh.
                if (page == 1) {
                    mList = list;
                    mRefreshLayout.finishRefresh();
                } else {
                    if (list != null) mList.addAll(list);
                    mRefreshLayout.finishLoadMore();
                }
                mAdapter.setExamRecordList(mList);
                mAdapter.notifyDataSetChanged();
                // Example with pagesize 10: a page of 10 rows keeps loading open, while a page of
                // 3 rows or a null list closes it. An exact final page of 10 therefore needs one
                // more request to find the end.
                if (list == null || list.size() < pagesize) {
                    ismaxpage = true;
                }
                HWDialogUtils.hideLoadingSmallToast();
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String msg, int code) {
                HWDialogUtils.showToast(ExamRecordListActivity.this, msg);
                if (page == 1) {
                    mRefreshLayout.finishRefresh();
                } else {
                    // Undoes the increment made in onLoadMore; for example, a failure on page 3
                    // leaves page at 2, so the next gesture asks for 3 again.
                    page--;
                    mRefreshLayout.finishLoadMore();
                }
                HWDialogUtils.hideLoadingSmallToast();
            }
        });
    }


}

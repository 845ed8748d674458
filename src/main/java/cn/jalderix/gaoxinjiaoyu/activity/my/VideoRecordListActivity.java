/*
 * Shows the user's video records as a paged list with pull-to-refresh and load-more, and opens the
 * player for a tapped record. initSubViews attaches the adapter, initData loads the current page
 * and initEvent wires the refresh, load-more and item-click listeners. Every load goes through
 * initDatas, which requests the current page and either replaces or extends mList. The fields page
 * and ismaxpage are shared state: refresh resets them, load-more advances page, and the response
 * handlers set ismaxpage or roll page back on failure.
 */
package cn.jalderix.gaoxinjiaoyu.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.VideoRecordListAdapter;
import cn.jalderix.gaoxinjiaoyu.http.GxUserRequest;
import cn.jalderix.gaoxinjiaoyu.model.VideoRecordListModel;
import cn.jalderix.gaoxinjiaoyu.video.activity.PolyvPlayerActivity;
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

@EActivity(R.layout.activity_video_record_list)
public class VideoRecordListActivity extends HWBaseActivity implements VideoRecordListAdapter.ItemClickListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Created in initSubViews and used by initEvent and the response handler, so initSubViews must
     * run before either of them.
     */
    private VideoRecordListAdapter mAdapter;

    @ViewById(R.id.refresh_video_list)
    public SmartRefreshLayout mRefreshLayout;

    @ViewById(R.id.lv_video_list)
    ListView mListView;

    /**
     * Holds every row loaded so far: a page-1 response replaces it with the returned list, and
     * later pages are appended to it.
     */
    private List<VideoRecordListModel> mList = new ArrayList<>();
    /**
     * 1-based number of the page being requested; it is read when the response arrives to decide
     * between replacing and appending.
     */
    private int page = 1;
    /**
     * Becomes true once a response brings fewer than pagesize rows or none, after which load-more
     * only closes its footer.
     */
    private boolean ismaxpage = false;
    /**
     * Size of a full page; for example, if page 3 returns 4 rows, that is fewer than 10, so
     * ismaxpage is set and no page 4 is requested.
     */
    int pagesize = 10;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        addCommonHeader("视频记录");
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initSubViews() {
        mAdapter = new VideoRecordListAdapter(this);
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

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!ismaxpage) {
            page++;
            initDatas();
        } else {
            // The footer must still be finished here, or it would keep showing progress with no
            // request to end it.
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing ismaxpage lets load-more fetch pages again after the end of the list had been
        // reached.
        page = 1;
        ismaxpage = false;
        initDatas();
    }


    @Override
    public void onItemClickListener(VideoRecordListModel model) {
        Intent intent = new Intent(this, PolyvPlayerActivity.class);
        // The player receives the record's id as a string under the key "course_id".
        intent.putExtra("course_id", String.valueOf(model.getId()));
        startActivity(intent);
    }

    private void initDatas() {
        // During pull-to-refresh the layout already shows progress, so the small loading toast
        // only appears for the first load and for load-more.
        if (!mRefreshLayout.isRefreshing()) {
            HWDialogUtils.showLoadingSmallToast(this);
        }

        /**
         * 课程列表
         * @param page 页数
         */
        GxUserRequest.courseList(page, new HWSuccessListener() {
            @Override
            public void onRespone(String result, Object obj) {
                List<VideoRecordListModel> list = (List<VideoRecordListModel>) obj;
                // Page 1 replaces the whole list and ends the refresh animation; any other page
                // appends its rows and ends the load-more animation.
                if (page == 1) {
                    mList = list;
                    mRefreshLayout.finishRefresh();
                } else {
                    if (list != null) mList.addAll(list);
                    mRefreshLayout.finishLoadMore();
                }
                mAdapter.setVideoRecordList(mList);
                mAdapter.notifyDataSetChanged();
                // A null or short page marks the end of the data.
                if (list == null || list.size() < pagesize) {
                    ismaxpage = true;
                }
                HWDialogUtils.hideLoadingSmallToast();
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String result, int statusCode) {
                if (page == 1) {
                    mRefreshLayout.finishRefresh();
                } else {
                    // Rolling page back makes the next load-more ask for the same page again: a
                    // failed page 3 resets page to 2, so the retry requests 3.
                    page--;
                    mRefreshLayout.finishLoadMore();
                }
                HWDialogUtils.showToast(VideoRecordListActivity.this, result);
                HWDialogUtils.hideLoadingSmallToast();
            }
        });
    }
}

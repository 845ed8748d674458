/*
 * Shows a paged, pull-to-refresh list of purchased story items and opens the video player when one
 * is tapped. After the views are bound, the adapter is attached, the first page is requested and
 * the refresh, load-more and item-click listeners are wired. onRefresh and onLoadMore only adjust
 * the shared page and ismaxpage fields and then call initDatas. The success callback of initDatas
 * replaces or extends mList, and its failure callback rolls the page back.
 */
package cn.jalderix.gaoxinjiaoyu.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.PurchaseVideoAdapter;
import cn.jalderix.gaoxinjiaoyu.http.GxUserRequest;
import cn.jalderix.gaoxinjiaoyu.model.PurchaseVideoModel;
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

@EActivity(R.layout.activity_purchase_video_list)
public class PurchaseStoryListActivity extends HWBaseActivity implements OnRefreshListener, OnLoadMoreListener, PurchaseVideoAdapter.ItemClickListener {
    @ViewById(R.id.refresh_video_list)
    public SmartRefreshLayout mRefreshLayout;
    @ViewById(R.id.lv_video_list)
    ListView mListView;
    private PurchaseVideoAdapter mAdapter;
    private List<PurchaseVideoModel> mList = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        addCommonHeader("院长说书购买记录");
        super.onCreate(savedInstanceState);
    }

    @Override
    @AfterViews
    public void init() {
        super.init();
    }

    @Override
    public void initSubViews() {
        mAdapter = new PurchaseVideoAdapter(this);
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
        // mAdapter is created in initSubViews, so that must already have run or this call has no
        // adapter to reach.
        mAdapter.setItemClickListener(this);
    }

    /**
     * page is the 1-based page last requested. ismaxpage becomes true once a page returns fewer
     * than pagesize rows.
     */
    private int page = 1;
    private boolean ismaxpage = false;
    int pagesize = 10;

    @Override
    public void onLoadMore(RefreshLayout refresh) {
        // Example: page 1 returns 10 rows, so ismaxpage stays false and page goes to 2. Page 2
        // returns 4 rows, and 4 < 10 sets ismaxpage, so later pull-ups just close the footer.
        if (!ismaxpage) {
            page++;
            initDatas();
        } else {
            refresh.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refresh) {
        page = 1;
        ismaxpage = false;
        initDatas();
    }

    private void initDatas() {
        // The small loading toast is shown for the first load and for load-more, but not while the
        // pull-to-refresh header is active.
        if (!mRefreshLayout.isRefreshing()){
            HWDialogUtils.showLoadingSmallToast( this);
        }

        GxUserRequest.storyOrderList( page, new HWSuccessListener() {
            @Override
            public void onRespone(String msg, Object obj) {
                List<PurchaseVideoModel> info = (List<PurchaseVideoModel>) obj;
                // A first-page result replaces the whole list and ends the refresh animation,
                // while any later page is appended and ends the load-more animation.
                if (page == 1) {
                    mList = info;
                    mRefreshLayout.finishRefresh();
                } else {
                    if (info != null) mList.addAll(info);
                    mRefreshLayout.finishLoadMore();
                }
                mAdapter.setList(mList);
                mAdapter.notifyDataSetChanged();
                // a short page means there is nothing more to load
                if (info == null || info.size() < pagesize) {
                    ismaxpage = true;
                }
                HWDialogUtils.hideLoadingSmallToast();
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String msg, int errorCode) {
                HWDialogUtils.showToast( PurchaseStoryListActivity.this, msg);
                if (page == 1) {
                    mRefreshLayout.finishRefresh();
                } else {
                    // This undoes the increment from onLoadMore, so the next pull-up asks for the
                    // same page again instead of skipping it.
                    page--;
                    mRefreshLayout.finishLoadMore();
                }
                HWDialogUtils.hideLoadingSmallToast();
            }
        });
    }
    @Override
    public void onItemClickListener(PurchaseVideoModel model) {
        Intent intent = new Intent(PurchaseStoryListActivity.this, PolyvPlayerActivity.class);
        // The story id travels under the course_id extra together with type "master", so the
        // player screen is shared with purchased courses.
        intent.putExtra("course_id", String.valueOf(model.getStory_id()));
        intent.putExtra("type", "master");
        startActivity(intent);
    }
}

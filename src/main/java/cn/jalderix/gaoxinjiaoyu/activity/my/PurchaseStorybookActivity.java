/*
 * Shows a paged, pull-to-refresh list of purchased books and opens a book's detail screen when one
 * is tapped. After the views are bound, the adapter is attached, the first page is requested and
 * the listeners are wired. onRefresh and onLoadMore set the shared page and ismaxpage fields
 * before calling initDatas. That method's callbacks then replace or extend mList, or roll the page
 * back on failure.
 */
package cn.jalderix.gaoxinjiaoyu.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.story.AchieveDetailActivity;
import cn.jalderix.gaoxinjiaoyu.adapter.PurchaseStorybookAdapter;
import cn.jalderix.gaoxinjiaoyu.http.GxUserRequest;
import cn.jalderix.gaoxinjiaoyu.model.PurchaseStoryBookModel;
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

@EActivity(R.layout.activity_purchase_storybook_list)
public class PurchaseStorybookActivity extends HWBaseActivity implements OnRefreshListener, OnLoadMoreListener, PurchaseStorybookAdapter.ItemClickListener {
    @ViewById(R.id.refresh_book_list)
    public SmartRefreshLayout mRefreshLayout;
    @ViewById(R.id.lv_book_list)
    ListView mListView;
    private PurchaseStorybookAdapter mAdapter;
    private List<PurchaseStoryBookModel> mList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        addCommonHeader("院长著作购买记录");
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs after the refresh layout and list view are bound, which everything in the setup that
     * follows relies on.
     */
    @Override
    @AfterViews
    public void init() {
        super.init();
    }

    @Override
    public void initSubViews() {
        mAdapter = new PurchaseStorybookAdapter(this);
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
        // initSubViews must have created mAdapter before this point, or there is no adapter to
        // attach the click listener to.
        mAdapter.setItemClickListener(this);
    }

    /**
     * page counts from 1 and always names the page last asked for. ismaxpage marks that a short
     * page has been seen.
     */
    private int page = 1;
    private boolean ismaxpage = false;
    int pagesize = 10;

    @Override
    public void onLoadMore(RefreshLayout refresh) {
        // Once ismaxpage is set, a pull-up only closes the footer and sends no request until a
        // refresh clears the flag.
        if (!ismaxpage) {
            page++;
            initDatas();
        } else {
            refresh.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refresh) {
        // Resetting both fields lets a refresh reload from the top even after the end of the list
        // was reached.
        page = 1;
        ismaxpage = false;
        initDatas();
    }

    private void initDatas() {
        // No toast during pull-to-refresh, because the refresh header already shows progress
        // there.
        if (!mRefreshLayout.isRefreshing()){
            HWDialogUtils.showLoadingSmallToast( this);
        }

        GxUserRequest.bookOrderList( page, new HWSuccessListener() {
            @Override
            public void onRespone(String msg, Object obj) {
                List<PurchaseStoryBookModel> info = (List<PurchaseStoryBookModel>) obj;
                // Page 1 swaps in the response as the new list, and later pages are appended.
                // Example: 10 rows then 3 rows gives 13 rows, and 3 < 10 ends paging.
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
                HWDialogUtils.showToast( PurchaseStorybookActivity.this, msg);
                if (page == 1) {
                    mRefreshLayout.finishRefresh();
                } else {
                    // This steps back the page that failed, so the next pull-up retries it instead
                    // of moving past it.
                    page--;
                    mRefreshLayout.finishLoadMore();
                }
                HWDialogUtils.hideLoadingSmallToast();
            }
        });
    }
    @Override
    public void onItemClickListener(PurchaseStoryBookModel model) {
        Intent intent = new Intent(PurchaseStorybookActivity.this, AchieveDetailActivity.class);
        // The book id is sent as text under the achieve_id extra, which is the key the detail
        // screen is opened with here.
        intent.putExtra("achieve_id", String.valueOf(model.getBook_id()));
        startActivity(intent);
    }
}

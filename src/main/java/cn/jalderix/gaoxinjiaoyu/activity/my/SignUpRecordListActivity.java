/*
 * Shows the user's sign-up records as a paged list with pull-to-refresh and load-more. A refresh
 * resets to page 1 and replaces the list, and a load-more requests the next page and appends it.
 * Both go through initDatas, whose success callback uses the page number to decide whether to
 * replace or append. The fields page and ismaxpage are shared by the two listeners and the
 * callbacks. A page shorter than pagesize marks the end, and a failed load-more rolls page back so
 * the same page is requested next time.
 */
package cn.jalderix.gaoxinjiaoyu.activity.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.SignUpRecordListAdapter;
import cn.jalderix.gaoxinjiaoyu.http.GxUserRequest;
import cn.jalderix.gaoxinjiaoyu.model.SignUpRecordListModel;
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

/**
 * 报名记录（分页）
 */
@EActivity(R.layout.activity_sign_up_record_list)
public class SignUpRecordListActivity extends HWBaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @ViewById(R.id.refresh_sign_up_record_list)
    SmartRefreshLayout mRefreshLayout;
    @ViewById(R.id.lv_sign_up_record_list)
    ListView mListView;
    private SignUpRecordListAdapter mAdapter;
    /**
     * Handed to the adapter in initSubViews; a page-1 result replaces it with the returned list
     * object.
     */
    private List<SignUpRecordListModel> mList = new ArrayList<>();
    /**
     * 1-based index of the most recently requested page.
     */
    private int page = 1;
    private boolean ismaxpage = false;
    /**
     * Expected page size; a response with fewer than 10 items is taken as the last page.
     */
    int pagesize = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        addCommonHeader("报名记录");
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initSubViews() {
        mAdapter = new SignUpRecordListAdapter(this);
        mAdapter.setSignUpRecordList(mList);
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
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Once the last page is reached no request is made, and the load-more indicator is simply
        // closed.
        if (!ismaxpage) {
            page++;
            initDatas();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clearing ismaxpage lets load-more request further pages again after a refresh, even if
        // an earlier load ended on a short page.
        page = 1;
        ismaxpage = false;
        initDatas();
    }

    private void initDatas() {
        // The loading toast is skipped while the refresh layout is in its refreshing state, so a
        // pull does not show two indicators.
        if (!mRefreshLayout.isRefreshing()) {
            HWDialogUtils.showLoadingSmallToast(this);
        }
        GxUserRequest.signupList(page, new HWSuccessListener() {
            @Override
            public void onRespone(String msg, Object object) {
                List<SignUpRecordListModel> list = (List<SignUpRecordListModel>) object;
                // Page 1 replaces the whole list, for example after a refresh; later pages append,
                // and a null later page adds nothing.
                if (page == 1) {
                    mList = list;
                    mRefreshLayout.finishRefresh();
                } else {
                    if (list != null) mList.addAll(list);
                    mRefreshLayout.finishLoadMore();
                }
                mAdapter.setSignUpRecordList(mList);
                mAdapter.notifyDataSetChanged();
                // Example: with pagesize 10, a page of 7 items or a null list sets ismaxpage, so
                // the next load-more only closes the indicator.
                if (list == null || list.size() < pagesize) {
                    ismaxpage = true;
                }
                HWDialogUtils.hideLoadingSmallToast();
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String msg, int code) {
                HWDialogUtils.showToast(SignUpRecordListActivity.this, msg);
                if (page == 1) {
                    mRefreshLayout.finishRefresh();
                } else {
                    // Undoes the increment from onLoadMore so the next attempt asks for the same
                    // page again.
                    page--;
                    mRefreshLayout.finishLoadMore();
                }
                HWDialogUtils.hideLoadingSmallToast();
            }
        });
    }
}

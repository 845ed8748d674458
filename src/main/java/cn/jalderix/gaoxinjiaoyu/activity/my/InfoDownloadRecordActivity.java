/*
 * Shows a paged list of the user's download records, with pull-to-refresh and load-more. Refresh
 * and load-more both set `page` and then call `initDatas`, which requests that page through
 * `GxUserRequest.downloadList`. A successful response either replaces `mList` (page 1) or is
 * appended to it, and the adapter is then rebound. A page shorter than `pagesize` marks the end of
 * the data. `initEvent` attaches a listener to the adapter created in `initSubViews`, so
 * `initSubViews` has to run first. Tapping a row opens `Act_Download_details` for that record.
 */
package cn.jalderix.gaoxinjiaoyu.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.infodownload.Act_Download_details;
import cn.jalderix.gaoxinjiaoyu.adapter.InfoDownloadRecordAdapter;
import cn.jalderix.gaoxinjiaoyu.http.GxUserRequest;
import cn.jalderix.gaoxinjiaoyu.model.DataDownLoaBean;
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
 * 下载记录页
 */
@EActivity(R.layout.activity_infodownload_record)
public class InfoDownloadRecordActivity extends HWBaseActivity implements OnRefreshListener, OnLoadMoreListener, InfoDownloadRecordAdapter.OnItemClickListener {
    @ViewById(R.id.lv_record_list)
    public ListView mListView;
    @ViewById(R.id.refresh_recruit_list)
    public SmartRefreshLayout mRefreshLayout;
    private InfoDownloadRecordAdapter infoDownloadRecordAdapter;
    /**
     * Holds every row loaded so far across pages. A page-1 response replaces the whole object
     * instead of clearing it.
     */
    private List<DataDownLoaBean> mList = new ArrayList<>();
    /**
     * One-based page number of the next or latest request. It is raised before a load-more request
     * and lowered again if that request fails.
     */
    private int page = 1;
    /**
     * Set once a response returns fewer than `pagesize` rows. After that, load-more makes no
     * request until a refresh clears it.
     */
    private boolean ismaxpage = false;
    /**
     * Used only to detect the last page. The request itself sends just `page`.
     */
    int pagesize = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        addCommonHeader("下载记录");
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initSubViews() {
        // The adapter starts on the empty `mList`. Responses later hand it the current list
        // through `setData`.
        infoDownloadRecordAdapter = new InfoDownloadRecordAdapter(this);
        infoDownloadRecordAdapter.setData(mList);
        mListView.setAdapter(infoDownloadRecordAdapter);
    }

    @Override
    public void initData() {
        initDatas();
    }

    @Override
    public void initEvent() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // This needs the adapter built in `initSubViews`; it would be null if that step had not
        // run.
        infoDownloadRecordAdapter.setItemClickListener(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Example: page 3 returned 7 rows, so `ismaxpage` is true, and the next load-more only
        // stops the spinner without sending a request.
        if (!ismaxpage) {
            page = page + 1;
            initDatas();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh goes back to page 1 and clears the end flag, so load-more works again after new
        // data arrives.
        page = 1;
        ismaxpage = false;
        initDatas();
    }

    private void initDatas() {
        // During a pull refresh the small loading toast is skipped. First loads and load-more
        // still show it.
        if (!mRefreshLayout.isRefreshing()) {
            HWDialogUtils.showLoadingSmallToast(InfoDownloadRecordActivity.this);
        }
        GxUserRequest.downloadList(page, new HWSuccessListener() {
            @Override
            public void onRespone(String msg, Object data) {
                List<DataDownLoaBean> list = (List<DataDownLoaBean>) data;
                // Page 1 replaces the list. Later pages append, and a null page adds nothing but
                // still stops the load-more spinner.
                if (page == 1) {
                    mList = list;
                    mRefreshLayout.finishRefresh();
                } else {
                    if (list != null) {
                        mList.addAll(list);
                    }
                    mRefreshLayout.finishLoadMore();
                }
                // `setData` is called again because page 1 may have swapped `mList` for a new list
                // object.
                infoDownloadRecordAdapter.setData(mList);
                infoDownloadRecordAdapter.notifyDataSetChanged();

                // With `pagesize` 10: page 2 returning 10 rows keeps paging open, 4 rows ends it,
                // and null also ends it.
                if (list == null || list.size() < pagesize) {
                    ismaxpage = true;
                }
                HWDialogUtils.hideLoadingSmallToast();
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String msg, int code) {
                HWDialogUtils.showToast(InfoDownloadRecordActivity.this, msg);
                if (page == 1) {
                    mRefreshLayout.finishRefresh();
                } else {
                    // Rolls back the increment from `onLoadMore`. Example: page 3 fails, `page`
                    // returns to 2, and the next load-more asks for page 3 again.
                    page = page - 1;
                    mRefreshLayout.finishLoadMore();
                }
                HWDialogUtils.hideLoadingSmallToast();
            }
        });
    }

    @Override
    public void OnClick(DataDownLoaBean data) {
        Intent intent=new Intent(InfoDownloadRecordActivity.this, Act_Download_details.class);
        // The record id is passed as a String extra under the key "id".
        intent.putExtra("id",String.valueOf(data.getId()));
        startActivity(intent);
    }
}

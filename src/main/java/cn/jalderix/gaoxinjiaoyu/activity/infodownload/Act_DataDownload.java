/*
 * Shows a paged list of downloadable materials that can be filtered by category and sorted by
 * upload time or download count. Every change of page, sort or category goes through PostData,
 * which sends category_id, sort_time, sort_downloads, page and pageSize and merges the reply into
 * listData. Categories are loaded at start; the category picker reports its choice through
 * EventBus as an ElectricEvent, so the activity registers in onCreate and unregisters in
 * onDestroy. Tapping a row opens Act_Download_details with that row's id, and the title button
 * opens Act_Download_Search.
 */
package cn.jalderix.gaoxinjiaoyu.activity.infodownload;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.DataDownloadAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.MaterialPopView;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.event.ElectricEvent;
import cn.jalderix.gaoxinjiaoyu.http.GxInfoDownloadRequest;
import cn.jalderix.gaoxinjiaoyu.model.DataDownLoaBean;
import cn.jalderix.gaoxinjiaoyu.model.MaterialCategoryEntity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWDialogUtils;

import com.hmy.popwindow.PopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//资料下载
public class Act_DataDownload extends Activity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener, DataDownloadAdapter.OnBackItem {

    /**
     * The adapter holds this list by reference, so it is changed in place and never reassigned.
     */
    List<DataDownLoaBean> listData = new ArrayList<>();
    DataDownloadAdapter adapter = null;
    private SmartRefreshLayout refreshLayout;
    private TextView tvCategory;
    private TextView tvSortTime;
    private TextView tvSortDownloads;

    /**
     * Page number to request, starting at 1; refresh, sort and category changes reset it to 1, and
     * load-more raises it before calling PostData.
     */
    private int page = 1;
    /**
     * Counts list requests; only the reply to the latest one is applied.
     */
    private int requestSeq;
    private int pageSize = 10;
    /**
     * Set once a page comes back shorter than pageSize; load-more then stops until a refresh.
     */
    private boolean ismaxpage = false;
    /**
     * 分类，0 为全部资料
     */
    private int category_id = 0;
    /**
     * 排序：1 为按上传时间（最新在前）或按下载量（最多在前），一次只用其中一个
     */
    private int sort_time = 0;
    private int sort_downloads = 0;

    private List<MaterialCategoryEntity> categoryEntities = new ArrayList<>();
    private MaterialPopView popView;
    private PopWindow popWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_data_download);
        // 分类弹窗的选择以 ElectricEvent 送回
        EventBus.getDefault().register(this);
        initView();
        queryCategoryData();
        // The list request does not wait for the categories, since category_id starts at 0.
        PostData();
    }

    public void initView() {
        findViewById(R.id.header_title_back_imgv).setOnClickListener(this);
        findViewById(R.id.title_right).setOnClickListener(this);
        findViewById(R.id.data_download_category).setOnClickListener(this);
        tvCategory = (TextView) findViewById(R.id.data_download_category_label);
        tvSortTime = (TextView) findViewById(R.id.data_download_sort_time);
        tvSortDownloads = (TextView) findViewById(R.id.data_download_sort_downloads);
        tvSortTime.setOnClickListener(this);
        tvSortDownloads.setOnClickListener(this);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.data_download_refresh);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        adapter = new DataDownloadAdapter(this, listData);
        ((ListView) findViewById(R.id.data_download_list)).setAdapter(adapter);
        adapter.setOnBackItem(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.header_title_back_imgv) {
            finish();
        } else if (i == R.id.title_right) {
            startActivity(new Intent(this, Act_Download_Search.class));
        } else if (i == R.id.data_download_category) {
            categoryAction();
        } else if (i == R.id.data_download_sort_time || i == R.id.data_download_sort_downloads) {
            // The tapped sort is used alone; the list starts again from page 1.
            sort_time = i == R.id.data_download_sort_time ? 1 : 0;
            sort_downloads = i == R.id.data_download_sort_downloads ? 1 : 0;
            // The active sort label gets the highlight colour and the other is shown in the plain
            // colour.
            tvSortTime.setTextColor(Color.parseColor(sort_time == 1 ? "#008AE9" : "#999999"));
            tvSortDownloads.setTextColor(Color.parseColor(sort_downloads == 1 ? "#008AE9" : "#999999"));
            // page is reset before PostData so the reply replaces listData instead of being
            // appended to it.
            HWDialogUtils.showLoadingSmallToast(this);
            page = 1;
            PostData();
        }
    }

    /**
     * 资料分类
     */
    private void queryCategoryData() {
        GxInfoDownloadRequest.recruitcategoryList(new OnDataCallback<List<MaterialCategoryEntity>>() {
            @Override
            public void onDataSuccess(List<MaterialCategoryEntity> data) {
                // "全部资料" (id 0) comes first, matching the default category_id.
                categoryEntities = data;
                // The list handed to the callback is stored and changed directly; each successful
                // query replaces it, so the 全部资料 entry appears once per result.
                categoryEntities.add(0, new MaterialCategoryEntity("0", "全部资料"));
            }

            @Override
            public void onDataFail(String code, String msg) {
                HWDialogUtils.showToast(Act_DataDownload.this, msg);
            }
        });
    }

    /**
     * 选择资料分类；分类到达前点击会重新请求分类
     */
    private void categoryAction() {
        // An empty list means the first query has not returned or has failed; the tap only retries
        // the query, and the user must tap again once it arrives.
        if (categoryEntities.isEmpty()) {
            queryCategoryData();
            return;
        }
        // The pop view and window are built on first use and reused; only their data is reset on
        // each open.
        if (popView == null) {
            popView = new MaterialPopView(this);
            popWindow = new PopWindow.Builder(this).setStyle(PopWindow.PopWindowStyle.PopDown).setView(popView).create();
        }
        popView.setData(categoryEntities);
        popWindow.show(findViewById(R.id.data_download_category));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void electricEvent(ElectricEvent event) {
        if (popWindow != null) {
            popWindow.dismiss();
        }
        // The entity id is a String parsed as an int here; a non-numeric id throws
        // NumberFormatException.
        category_id = Integer.parseInt(event.entity.id);
        tvCategory.setText(event.entity.name);
        HWDialogUtils.showLoadingSmallToast(this);
        page = 1;
        PostData();
    }

    public void PostData() {
        // For example, if sort is tapped twice quickly the calls get seq 3 and 4; when the reply
        // for 3 arrives requestSeq is already 4, so it returns without touching the list or the
        // loading toast, and the reply for 4 hides it.
        final int seq = ++requestSeq;
        GxInfoDownloadRequest.rematerialList(category_id, sort_time, sort_downloads, page, pageSize, new HWSuccessListener() {
            @Override
            public void onRespone(String msg, Object o) {
                if (seq != requestSeq) {
                    return;
                }
                // The cast is unchecked; the list request must deliver a List<DataDownLoaBean>.
                List<DataDownLoaBean> item = (List<DataDownLoaBean>) o;
                // Page 1 replaces the rows, later pages are appended. The adapter holds listData
                // itself, so a notify is enough.
                if (page == 1) {
                    listData.clear();
                }
                listData.addAll(item);
                adapter.notifyDataSetChanged();
                // With pageSize 10, a reply of 10 rows keeps load-more on and a reply of 7 turns
                // it off; when the last page is exactly full, the next load returns 0 rows and
                // that turns it off.
                ismaxpage = item.size() < pageSize;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                HWDialogUtils.hideLoadingSmallToast();
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String msg, int retCode) {
                // The page that failed is given back so the next load-more asks for it again; page
                // never drops below 1.
                if (page > 1) {
                    page--;
                }
                HWDialogUtils.showToast(Act_DataDownload.this, msg);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                HWDialogUtils.hideLoadingSmallToast();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        PostData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Once the last page is reached, only the load-more animation is ended and no request is
        // sent.
        if (!ismaxpage) {
            page++;
            PostData();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public void backItem(int pos) {
        Intent it = new Intent(this, Act_Download_details.class);
        // pos indexes listData directly, so it must be a position the adapter took from this same
        // list.
        it.putExtra("id", listData.get(pos).getId());
        startActivity(it);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (popWindow != null) {
            popWindow.dismiss();
        }
        super.onDestroy();
    }
}

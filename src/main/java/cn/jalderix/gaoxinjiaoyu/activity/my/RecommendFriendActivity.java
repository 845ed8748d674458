/*
 * Shows the user's invitations 50 at a time, with pull-to-refresh and load-more. Tapping a row
 * opens its detail, and the recommend button opens the invite form for a result. A refresh, a
 * load-more and a successful invite all set page and ismaxpage and then call initDatas. Its
 * callbacks replace or extend mList and mark the last page.
 */
package cn.jalderix.gaoxinjiaoyu.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.support.annotation.Nullable;
import android.widget.ListView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.MineRecommendListAdapter;
import cn.jalderix.gaoxinjiaoyu.http.GxUserRequest;
import cn.jalderix.gaoxinjiaoyu.model.MineRecommendListModel;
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
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 我的推荐（分页）：查看推荐详情，或推荐新的好友，推荐成功后重新加载
 */
@EActivity(R.layout.activity_recommend_friend)
public class RecommendFriendActivity extends HWBaseActivity implements OnRefreshListener, OnLoadMoreListener, MineRecommendListAdapter.ItemClickListener {
    @ViewById(R.id.refresh_recommend_list)
    SmartRefreshLayout mRefreshLayout;
    @ViewById(R.id.lv_recommend_list)
    ListView mListView;
    /**
     * Built in initSubViews over the initial empty mList. initEvent registers the item listener on
     * it, so the adapter must already exist.
     */
    private MineRecommendListAdapter mAdapter;
    private List<MineRecommendListModel> mList = new ArrayList<>();
    /**
     * 1-based page number. Load-more increments it, a failed load-more steps it back, and refresh
     * or a successful invite resets it to 1.
     */
    private int page = 1;
    /**
     * True after a short or null page. Load-more then just closes the footer.
     */
    private boolean ismaxpage = false;
    /**
     * inviteList 每页 50 条
     */
    int pagesize = 50;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        addCommonHeader("我的推荐");
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initSubViews() {
        mAdapter = new MineRecommendListAdapter(this, mList);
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
        // Uses mAdapter from initSubViews, so that step has to run before this one.
        mAdapter.setItemClickListener(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Example: a first page of 50 rows allows page 2 to be requested. Had it held 30 rows,
        // ismaxpage would be true and this would only stop the footer.
        if (!ismaxpage) {
            page++;
            initDatas();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        ismaxpage = false;
        initDatas();
    }

    private void initDatas() {
        // The small loading toast is skipped during a pull-to-refresh, because the header already
        // shows progress.
        if (!mRefreshLayout.isRefreshing()) {
            HWDialogUtils.showLoadingSmallToast(this);
        }
        GxUserRequest.inviteList(page, new HWSuccessListener() {
            @Override
            public void onRespone(String msg, Object object) {
                List<MineRecommendListModel> list = (List<MineRecommendListModel>) object;
                // Page 1 adopts the server's list object, which drops earlier rows. A null list
                // sets ismaxpage below, so no later page appends to it.
                if (page == 1) {
                    mList = list;
                    mRefreshLayout.finishRefresh();
                } else {
                    if (list != null) mList.addAll(list);
                    mRefreshLayout.finishLoadMore();
                }
                // The adapter is pointed at mList again because page 1 swaps it for a different
                // object.
                mAdapter.setRecommendList(mList);
                mAdapter.notifyDataSetChanged();
                // Example: 49 rows is fewer than 50, so paging stops.
                if (list == null || list.size() < pagesize) {
                    ismaxpage = true;
                }
                HWDialogUtils.hideLoadingSmallToast();
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String msg, int code) {
                HWDialogUtils.showToast(RecommendFriendActivity.this, msg);
                if (page == 1) {
                    mRefreshLayout.finishRefresh();
                } else {
                    // Undoes the increment from onLoadMore so the same page is requested next
                    // time.
                    page--;
                    mRefreshLayout.finishLoadMore();
                }
                HWDialogUtils.hideLoadingSmallToast();
            }
        });
    }

    @Override
    public void onItemClickListener(MineRecommendListModel model) {
        Intent intent = new Intent(this, InviteDetailActivity_.class);
        // The detail screen gets the row's id under the key "id".
        intent.putExtra("id", model.getId());
        startActivity(intent);
    }

    @Click(R.id.tv_recommend)
    public void onRecommendClick(View view) {
        // Request code 1 is what onActivityResult matches.
        startActivityForResult(new Intent(this, InviteFriendActivity_.class), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 equals Activity.RESULT_FIRST_USER. RESULT_OK (-1) and RESULT_CANCELED (0)
        // therefore do not reload the list.
        super.onActivityResult(requestCode, resultCode, data);
        // InviteFriendActivity 推荐成功后返回 1
        if (requestCode == 1 && resultCode == 1) {
            // Same reset as onRefresh. The layout is not refreshing here, so initDatas shows the
            // small loading toast.
            page = 1;
            ismaxpage = false;
            initDatas();
        }
    }
}

/*
 * Shows a paged list of messages with pull-to-refresh and load-more. initView binds the views,
 * wires the refresh callbacks and the adapter, and makes the first request. initData fetches the
 * current page and either replaces the list (page 1) or appends to it. onRefresh resets paging to
 * page 1, and onLoadMore advances it until a short page sets ismaxpage. A failed request moves
 * page back by one, and tapping an item opens the detail screen with the message id.
 */
package cn.jalderix.gaoxinjiaoyu.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.message.MessageDetailActivity_;
import cn.jalderix.gaoxinjiaoyu.adapter.MessageAdapter;
import cn.jalderix.gaoxinjiaoyu.http.GxMessageRequest;
import cn.jalderix.gaoxinjiaoyu.model.GxMessage;
import cn.jalderix.global.fragment.BaseFragment;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWDialogUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MessageFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, MessageAdapter.ItemClickListener {
    Unbinder unbinder;
    @BindView(R.id.lv_list)
    ListView listView;
    @BindView(R.id.refresh_list)
    public SmartRefreshLayout refreshLayout;
    private MessageAdapter adapter;
    private List<GxMessage> msgList;
    /**
     * One-based page number sent to the server; the two response callbacks and the refresh
     * handlers all read and change it.
     */
    private int page = 1;
    /**
     * Set when a response held fewer than 10 items, and cleared only by onRefresh.
     */
    private boolean ismaxpage = false;

    @Override
    public int layoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // msgList is still null here, so the adapter starts empty until the first response
        // arrives.
        adapter = new MessageAdapter(getActivity(), msgList);
        listView.setAdapter(adapter);
        adapter.setItemClickListener(this);
        initData();
    }

    void initData() {
        // The small loading toast appears only when the pull-to-refresh spinner is not already
        // showing progress.
        if (!refreshLayout.isRefreshing())
            HWDialogUtils.showLoadingSmallToast(getActivity());
        GxMessageRequest.articleList(page, new HWSuccessListener() {
            @Override
            public void onRespone(String code, Object result) {
                HWDialogUtils.hideLoadingSmallToast();
                // The views may be unbound by the time the response arrives; the result is then
                // dropped.
                if (refreshLayout == null)
                    return;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                List<GxMessage> list = (List<GxMessage>) result;
                // For page 1 the new list replaces the old one, so a refresh discards earlier
                // pages. Later pages are appended: page 2 with 10 items after page 1 with 10 gives
                // 20 rows.
                if (page == 1 || msgList == null)
                    msgList = list;
                else
                    msgList.addAll(list);
                adapter.setDataAndNotify(msgList);
                // Fewer than a full page means there is nothing more to load
                if (list.size() < 10)
                    ismaxpage = true;

            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String error, int statusCode) {
                if (getActivity() != null) HWDialogUtils.showToast(getActivity(), error);
                HWDialogUtils.hideLoadingSmallToast();
                // Undoes the page++ from onLoadMore so that the next load-more asks for the same
                // page again; page 1 stays as it is.
                if (page > 1)
                    page--;
                if (refreshLayout == null)
                    return;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Once ismaxpage is set, load-more only ends until onRefresh resets it.
        if (!ismaxpage) {
            page++;
            initData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        ismaxpage = false;
        initData();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in initView; a second unbind would throw.
        unbinder.unbind();
    }

    @Override
    public void onItemClickListener(GxMessage message) {
        Intent intent = new Intent(getActivity(), MessageDetailActivity_.class);
        // The detail screen receives the message id under the extra key "id".
        intent.putExtra("id", message.getId());
        startActivity(intent);
    }
}

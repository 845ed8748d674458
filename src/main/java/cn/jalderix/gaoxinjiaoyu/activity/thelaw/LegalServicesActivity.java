/*
 * Lists legal services ten at a time with pull-to-refresh and load more, and opens
 * ServiceDetailsActivity with the tapped item's id. queryServiceData sends the current page and
 * parses the JSON reply with Gson into service items. It appends those items to entities, which
 * the adapter shares, and advances page. Refresh empties the list and resets page to 1 before
 * calling it.
 */
package cn.jalderix.gaoxinjiaoyu.activity.thelaw;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.TheLawFLFWAadapter;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.http.GxLawRequest;
import cn.jalderix.gaoxinjiaoyu.model.GxTheLaw;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class LegalServicesActivity extends BaseActivity {
    @BindView(R.id.legai_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;
    @BindView(R.id.mSmartRefreshView)
    SmartRefreshLayout mSmartRefreshView;

    /**
     * Page number sent with each request; a non-empty reply advances it, refresh sets it to 1.
     */
    private int page = 1;
    /**
     * Wraps entities, so it shows changes to that list after notifyDataSetChanged.
     */
    TheLawFLFWAadapter legaiServicesAdapter;
    private List<GxTheLaw.ServiceListBean> entities = new ArrayList<>();
    private String keyword;

    @Override
    public void init(Bundle savedInstanceState) {

        mTitleView.setTitle("法律服务");
        mTitleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSmartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                queryServiceData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied at once, before the reply arrives, so the screen is blank
                // while the first page loads; the reply only appends.
                page = 1;
                entities.clear();
                legaiServicesAdapter.notifyDataSetChanged();
                queryServiceData();
            }
        });

        // Created after the refresh listener is set but before the first request, so both the
        // listener and the reply callback find it in place.
        legaiServicesAdapter = new TheLawFLFWAadapter(this, entities);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(legaiServicesAdapter);
        legaiServicesAdapter.setOnClickListener(new TheLawFLFWAadapter.flfwClick() {
            @Override
            public void onClickListener(View v, GxTheLaw.ServiceListBean entity) {
                Intent intent = new Intent(LegalServicesActivity.this, ServiceDetailsActivity.class);
                intent.putExtra("service_id", entity.getId());
                startActivity(intent);
            }
        });

        queryServiceData();

    }


    @Override
    public int layoutId() {
        return R.layout.activity_legal_services;
    }

    @Override
    public String title() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 查询法律服务列表
     */
    void queryServiceData() {
        // Page size is fixed at 10.
        GxLawRequest.serviceList(keyword, page, 10, new HWSuccessListener() {
            @Override
            public void onRespone(String tag, Object result) {
                Gson mGson = new Gson();
                // result is turned back into a JSON string and parsed as a list of
                // ServiceListBean. A null or empty list leaves entities and page as they were, so
                // a further load more asks for the same page.
                List<GxTheLaw.ServiceListBean> list = mGson.fromJson(result.toString(), new TypeToken<List<GxTheLaw.ServiceListBean>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    entities.addAll(list);
                    legaiServicesAdapter.notifyDataSetChanged();
                    page++;
                }

                mSmartRefreshView.finishRefresh();
                mSmartRefreshView.finishLoadMore();
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String tag, int errorCode) {
                // A failure only stops the refresh and load-more indicators; page and the list
                // stay unchanged.
                mSmartRefreshView.finishRefresh();
                mSmartRefreshView.finishLoadMore();
            }
        });
    }


}

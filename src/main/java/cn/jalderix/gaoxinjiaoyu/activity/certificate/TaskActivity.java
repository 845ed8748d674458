/*
 * Shows a pull-to-refresh, paged list of homework tasks for the level named by the intent's
 * "level_id" extra. onResume() and pull-down reset to page 1, and pull-up advances page before
 * fetching. queryTask() sends the request and merges the result into the list. Because page moves
 * before the request is sent, the failure path rolls it back so the next pull-up retries the same
 * page.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.TaskAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.model.TaskEntity;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.ToastUtil;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TaskActivity extends BaseActivity {
  @BindView(R.id.mTitleView)
  PublicHeadView mTitleView;
  @BindView(R.id.mRecyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.mSmartRefreshView)
  SmartRefreshLayout mSmartRefreshView;

  private List<TaskEntity> entities = new ArrayList<>();
  private TaskAdapter adapter;
  private String levelId;
  /**
   * Holds the page last requested, not the next one to fetch.
   */
  private int page = 1;

  @Override
  public int layoutId() {
    return R.layout.activity_task;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    mTitleView.setLeftListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    mTitleView.setTitle("课后作业");

    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
    adapter = new TaskAdapter(R.layout.adapter_task, entities);
    mRecyclerView.setAdapter(adapter);
    mSmartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
        page++;
        queryTask();
      }

      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        queryTask();
      }
    });
    levelId = getIntent().getStringExtra("level_id");
  }

  @Override
  public void onClick(View v) {

  }

  @Override
  protected void onResume() {
    super.onResume();
    page = 1;
    queryTask();
  }

  private void queryTask() {
    // Capturing the page at send time lets both callbacks decide on clearing and rollback by the
    // page this request asked for, even if page has changed since.
    final int requestPage = page;
    GxHRRequest.queryTask(levelId, requestPage, new OnDataCallback<List<TaskEntity>>() {
      @Override
      public void onDataSuccess(List<TaskEntity> result) {
        // Only a page-1 response replaces the list; other pages append to it.
        if (requestPage == 1) {
          entities.clear();
        }
        entities.addAll(result);
        adapter.setNewData(entities);
        adapter.notifyDataSetChanged();
        mSmartRefreshView.finishRefresh();
        mSmartRefreshView.finishLoadMore();
      }

      @Override
      public void onDataFail(String status, String err) {
        // Rollback happens only for a later page, and only if no other request has moved page in
        // the meantime. A failed page 3 sets page back to 2, but if a refresh has reset page to 1,
        // it stays 1.
        if (requestPage > 1 && page == requestPage) {
          page = requestPage - 1;
        }
        mSmartRefreshView.finishRefresh();
        mSmartRefreshView.finishLoadMore();
        ToastUtil.show(mContext, err);
      }
    });
  }
}

/*
 * Shows a pull-to-refresh, paged list of surveys for the level given by the intent's "level_id"
 * extra. onResume() and pull-down start again at page 1, and pull-up fetches the next page. Every
 * load goes through queryData(), and both of its callbacks stop the refresh and load-more
 * spinners.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.SurveyAdapter;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.model.SurveyEntity;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.ToastUtil;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SurveyActivity extends BaseActivity {
  @BindView(R.id.mTitleView)
  PublicHeadView mTitleView;
  @BindView(R.id.mRecyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.mSmartRefreshView)
  SmartRefreshLayout mSmartRefreshView;

  private List<SurveyEntity> entities = new ArrayList<>();
  private SurveyAdapter adapter;
  /**
   * Next page to request. It starts at 1 and moves forward only after a page arrives.
   */
  private int page = 1;
  private String levelId;

  @Override
  public int layoutId() {
    return R.layout.activity_survey;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    mTitleView.setTitle("问卷调查");
    mTitleView.setLeftListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
    adapter = new SurveyAdapter(R.layout.adapter_survey, entities);
    mRecyclerView.setAdapter(adapter);
    // Pull-up loading stays off while the list is shorter than the screen.
    mSmartRefreshView.setEnableLoadMoreWhenContentNotFull(false);
    mSmartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
        // page is not advanced here, because it already points past the last loaded page. A failed
        // load leaves page unchanged, so the next pull-up retries the same page.
        queryData();
      }

      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        queryData();
      }
    });

    levelId = getIntent().getStringExtra("level_id");
  }

  @Override
  public void onClick(View v) {

  }

  private void queryData() {
    GxHRRequest.querySurveyData(levelId, page, new OnDataCallback<List<SurveyEntity>>() {
      @Override
      public void onDataSuccess(List<SurveyEntity> result) {
        // A page-1 response replaces the list, and later pages append to it. After each success
        // page moves on, for example from 2 to 3.
        if (page == 1) {
          entities.clear();
        }
        entities.addAll(result);
        page++;
        adapter.setNewData(entities);
        mSmartRefreshView.finishLoadMore();
        mSmartRefreshView.finishRefresh();
      }

      @Override
      public void onDataFail(String status, String err) {
        ToastUtil.show(mContext, err);
        mSmartRefreshView.finishLoadMore();
        mSmartRefreshView.finishRefresh();
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloading from page 1 on every resume refreshes the list when the user returns from another
    // screen. It also performs the first load, since init() starts none.
    page = 1;
    queryData();
  }
}

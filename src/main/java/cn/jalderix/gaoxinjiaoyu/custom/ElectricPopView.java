/*
 * Lists e-book categories in a vertical RecyclerView whose rows come from ElectricPopAdapter with
 * the adapter_electric_pop layout; setData hands over a new list of categories.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.ElectricPopAdapter;
import cn.jalderix.gaoxinjiaoyu.model.ElectricCategoryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子书分类列表
 */
public class ElectricPopView extends FrameLayout {

  private Context mContext;
  private ElectricPopAdapter adapter;
  @BindView(R.id.mRecyclerView) RecyclerView mRecyclerView;

  public ElectricPopView(@NonNull Context context) {
    this(context, null);
  }

  public ElectricPopView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ElectricPopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mContext = context;
    initView();
  }

  private void initView() {
    ButterKnife.bind(inflate(mContext, R.layout.view_electric_pop, this));
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    // Created with an empty list so the RecyclerView has an adapter before any data is supplied
    // through setData.
    adapter = new ElectricPopAdapter(R.layout.adapter_electric_pop, new ArrayList<>());
    mRecyclerView.setAdapter(adapter);
  }

  public void setData(List<ElectricCategoryEntity> list) {
    // Every constructor chains into initView, so adapter is always set before this can be called.
    adapter.setNewData(list);
  }

}

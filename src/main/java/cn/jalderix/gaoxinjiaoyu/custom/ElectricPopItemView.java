/*
 * Shows one e-book category as a title with a one-column list of its subcategories. Picking a
 * subcategory, or tapping the title of a category without subcategories, posts an ElectricEvent
 * carrying the chosen category on the default EventBus, so the view keeps no selection state of
 * its own. Because refresh can run again on the same instance, each call either sets or clears the
 * title's click listener.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.adapter.ClassCategoryAdapter;
import cn.jalderix.gaoxinjiaoyu.event.ElectricEvent;
import cn.jalderix.gaoxinjiaoyu.model.ClassCategoryEntity;
import cn.jalderix.gaoxinjiaoyu.model.ElectricCategoryEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 电子书分类
 */
public class ElectricPopItemView extends FrameLayout {

  private Context mContext;
  private ClassCategoryAdapter adapter;
  @BindView(R.id.mTitleLabel) TextView mTitleLabel;
  @BindView(R.id.mRecyclerView) RecyclerView mRecyclerView;

  public ElectricPopItemView(@NonNull Context context) {
    this(context, null);
  }

  public ElectricPopItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ElectricPopItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mContext = context;
    initView();
  }

  private void initView() {
    // Inflates the layout into this view and binds the @BindView fields; this has to come first
    // because mRecyclerView is used right below.
    ButterKnife.bind(inflate(mContext, R.layout.view_electric_pop_item, this));
    FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false);
    layoutManager.setSmoothScrollbarEnabled(true);
    layoutManager.setAutoMeasureEnabled(true);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setHasFixedSize(true);
    // With nested scrolling off, this list does not take part in nested scrolling with an
    // enclosing scrolling parent.
    mRecyclerView.setNestedScrollingEnabled(false);
    // The adapter starts empty and gets its rows in refresh; a chosen subcategory is posted as an
    // event, not handled here.
    adapter = new ClassCategoryAdapter(R.layout.adapter_hr_type, new ArrayList<>(), new ClassCategoryAdapter.OnTypeChoosedListener() {
      @Override
      public void onTypeChoosed(ClassCategoryEntity bean) {
        EventBus.getDefault().post(new ElectricEvent(bean));
      }
    });
    mRecyclerView.setAdapter(adapter);
  }

  public void refresh(ElectricCategoryEntity item) {
    mTitleLabel.setText(item.name);
    // A null or empty child list counts as a leaf: the list is hidden and the title posts a
    // category built from this item's own id and name.
    if (item._child == null || item._child.isEmpty()) {
      mRecyclerView.setVisibility(GONE);
      mTitleLabel.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          EventBus.getDefault().post(new ElectricEvent(new ClassCategoryEntity(item.id, item.name)));
        }
      });
    } else {
      mRecyclerView.setVisibility(VISIBLE);
      // Removes a leaf listener set by an earlier refresh, so the title of a category with
      // children is no longer clickable.
      mTitleLabel.setOnClickListener(null);
      adapter.setNewData(item._child);
    }
  }

}

/*
 * Connects MasterPlanActivity's annotated fields to views under a root view and routes clicks on
 * the category control to categoryAction; unbind undoes both. The one-argument constructor
 * searches the activity window's decor view, while the two-argument one searches whatever root it
 * is given. Binding can be undone only once, because unbind clears the stored target before
 * anything else and a second call finds it null and throws.
 */
package cn.jalderix.gaoxinjiaoyu.activity.story;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.custom.StateView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MasterPlanActivity_ViewBinding implements Unbinder {
  private MasterPlanActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the category control.
   */
  private View view7f0901d1;

  @UiThread
  public MasterPlanActivity_ViewBinding(MasterPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or the view is not of the stated type, so the layout
   * must hold all eight views.
   */
  @UiThread
  public MasterPlanActivity_ViewBinding(final MasterPlanActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.mTimeView, "field 'mTimeView'", StateView.class);
    // The view with id mRandView is stored in the field mRankView.
    target.mRankView = Utils.findRequiredViewAsType(source, R.id.mRandView, "field 'mRankView'", StateView.class);
    target.mAllArrowImg = Utils.findRequiredView(source, R.id.mAllArrowImg, "field 'mAllArrowImg'");
    view = Utils.findRequiredView(source, R.id.mCategoryAction, "field 'mCategoryAction' and method 'categoryAction'");
    target.mCategoryAction = view;
    view7f0901d1 = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, then calls categoryAction.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.categoryAction();
      }
    });
    target.mCategoryLabel = Utils.findRequiredViewAsType(source, R.id.mCategoryLabel, "field 'mCategoryLabel'", TextView.class);
    target.mSmartRefreshView = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshView, "field 'mSmartRefreshView'", SmartRefreshLayout.class);
  }

  /**
   * Nulls every bound field so the activity no longer holds its views, then detaches the click
   * listener, whose closure refers to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MasterPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRecyclerView = null;
    target.mTimeView = null;
    target.mRankView = null;
    target.mAllArrowImg = null;
    target.mCategoryAction = null;
    target.mCategoryLabel = null;
    target.mSmartRefreshView = null;

    view7f0901d1.setOnClickListener(null);
    view7f0901d1 = null;
  }
}

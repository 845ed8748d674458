/*
 * Connects MasterStoryActivity's nine annotated fields to views under a root view, which is the
 * activity window's decor view when the one-argument constructor is used, and routes clicks on the
 * category control to categoryAction. unbind reverses this. It clears the stored target first, so
 * a second call finds null and throws, then nulls each field and removes the click listener.
 */
package cn.jalderix.gaoxinjiaoyu.activity.story;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.custom.StateView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MasterStoryActivity_ViewBinding implements Unbinder {
  private MasterStoryActivity target;

  /**
   * Kept only so unbind can remove the click listener from the category control.
   */
  private View view7f0901d1;

  @UiThread
  public MasterStoryActivity_ViewBinding(MasterStoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view is not of the stated type; mArrowImg and
   * mAllArrowImg must both be ImageViews.
   */
  @UiThread
  public MasterStoryActivity_ViewBinding(final MasterStoryActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    target.mArrowImg = Utils.findRequiredViewAsType(source, R.id.mArrowImg, "field 'mArrowImg'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.mTimeView, "field 'mTimeView'", StateView.class);
    target.mRandView = Utils.findRequiredViewAsType(source, R.id.mRandView, "field 'mRandView'", StateView.class);
    target.mCategoryLabel = Utils.findRequiredViewAsType(source, R.id.mCategoryLabel, "field 'mCategoryLabel'", TextView.class);
    target.mAllArrowImg = Utils.findRequiredViewAsType(source, R.id.mAllArrowImg, "field 'mAllArrowImg'", ImageView.class);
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
    target.mSmartRefreshView = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshView, "field 'mSmartRefreshView'", SmartRefreshLayout.class);
  }

  /**
   * Nulls every bound field so the activity no longer holds its views, then detaches the listener,
   * whose closure refers to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MasterStoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mArrowImg = null;
    target.mRecyclerView = null;
    target.mTimeView = null;
    target.mRandView = null;
    target.mCategoryLabel = null;
    target.mAllArrowImg = null;
    target.mCategoryAction = null;
    target.mSmartRefreshView = null;

    view7f0901d1.setOnClickListener(null);
    view7f0901d1 = null;
  }
}

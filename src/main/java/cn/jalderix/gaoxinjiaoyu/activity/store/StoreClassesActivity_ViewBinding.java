/*
 * Binds StoreClassesActivity's annotated fields to views found under a source view, which defaults
 * to the activity's decor view. Only the category row gets a click listener, and it forwards to
 * categoryAction. unbind may run once; it clears that listener and nulls every bound field.
 */
package cn.jalderix.gaoxinjiaoyu.activity.store;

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

public class StoreClassesActivity_ViewBinding implements Unbinder {
  private StoreClassesActivity target;

  /**
   * Kept so unbind can detach the category row's listener after the activity field has been
   * nulled.
   */
  private View mCategoryActionView;

  @UiThread
  public StoreClassesActivity_ViewBinding(StoreClassesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreClassesActivity_ViewBinding(final StoreClassesActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    target.mArrowImg = Utils.findRequiredViewAsType(source, R.id.mArrowImg, "field 'mArrowImg'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.mTimeView, "field 'mTimeView'", StateView.class);
    target.mRandView = Utils.findRequiredViewAsType(source, R.id.mRandView, "field 'mRandView'", StateView.class);
    target.mCategoryLabel = Utils.findRequiredViewAsType(source, R.id.mCategoryLabel, "field 'mCategoryLabel'", TextView.class);
    target.mAllArrowImg = Utils.findRequiredViewAsType(source, R.id.mAllArrowImg, "field 'mAllArrowImg'", ImageView.class);
    // The view is stored both as the activity's field and locally, because unbind nulls the field
    // before it removes the listener.
    view = Utils.findRequiredView(source, R.id.mCategoryAction, "field 'mCategoryAction' and method 'categoryAction'");
    target.mCategoryAction = view;
    mCategoryActionView = view;
    // The debouncing listener drops a repeat tap that arrives before the main thread has run
    // again, so one quick burst calls categoryAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.categoryAction();
      }
    });
    target.mSmartRefreshView = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshView, "field 'mSmartRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreClassesActivity target = this.target;
    // A second unbind throws rather than working on references that are already cleared.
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

    mCategoryActionView.setOnClickListener(null);
    mCategoryActionView = null;
  }
}

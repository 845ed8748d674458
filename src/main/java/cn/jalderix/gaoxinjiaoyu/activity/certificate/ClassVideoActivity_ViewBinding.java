/*
 * Connects the activity's annotated view fields to views in its layout and wires the category
 * row's click to categoryAction. unbind later undoes all of this. Construction looks up each id
 * under the given source view, or under the window's decor view for the one-argument form, and
 * fails if a required view is absent. unbind may run only once: it clears the activity's fields
 * and removes the click listener.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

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

public class ClassVideoActivity_ViewBinding implements Unbinder {
  private ClassVideoActivity target;

  @UiThread
  public ClassVideoActivity_ViewBinding(ClassVideoActivity target) {
    // Uses the whole window as the lookup root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassVideoActivity_ViewBinding(final ClassVideoActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    target.mArrowImg = Utils.findRequiredViewAsType(source, R.id.mArrowImg, "field 'mArrowImg'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.mTimeView, "field 'mTimeView'", StateView.class);
    target.mRandView = Utils.findRequiredViewAsType(source, R.id.mRandView, "field 'mRandView'", StateView.class);
    target.mCategoryLabel = Utils.findRequiredViewAsType(source, R.id.mCategoryLabel, "field 'mCategoryLabel'", TextView.class);
    target.mAllArrowImg = Utils.findRequiredViewAsType(source, R.id.mAllArrowImg, "field 'mAllArrowImg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mCategoryAction, "field 'mCategoryAction' and method 'categoryAction'");
    target.mCategoryAction = view;
    // Kept here because unbind nulls the activity's own field, yet still needs the view to remove
    // its listener.
    mCategoryActionView = view;
    // The debouncing listener swallows rapid repeat clicks, so a quick double tap runs
    // categoryAction once.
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
    ClassVideoActivity target = this.target;
    // A second call fails here instead of silently clearing nothing.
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

  private View mCategoryActionView;
}

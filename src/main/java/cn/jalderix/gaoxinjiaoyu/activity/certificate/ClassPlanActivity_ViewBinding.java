/*
 * Connects ClassPlanActivity's annotated view fields to views found under a root view and sends
 * clicks on the category action view to categoryAction; unbind undoes both. The one-argument
 * constructor searches the activity's window decor view, the two-argument one any given root. A
 * binding can be unbound once: a second unbind throws because target is already cleared.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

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

public class ClassPlanActivity_ViewBinding implements Unbinder {
  private ClassPlanActivity target;

  private View mCategoryActionView;

  @UiThread
  public ClassPlanActivity_ViewBinding(ClassPlanActivity target) {
    // Uses the whole window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassPlanActivity_ViewBinding(final ClassPlanActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing or the view has the wrong
    // type.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.mTimeView, "field 'mTimeView'", StateView.class);
    // The rank field is bound to the id mRandView.
    target.mRankView = Utils.findRequiredViewAsType(source, R.id.mRandView, "field 'mRankView'", StateView.class);
    target.mAllArrowImg = Utils.findRequiredView(source, R.id.mAllArrowImg, "field 'mAllArrowImg'");
    // This view is both a field and a click source, so it is also kept in mCategoryActionView for
    // unbind to detach.
    view = Utils.findRequiredView(source, R.id.mCategoryAction, "field 'mCategoryAction' and method 'categoryAction'");
    target.mCategoryAction = view;
    mCategoryActionView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.categoryAction();
      }
    });
    target.mCategoryLabel = Utils.findRequiredViewAsType(source, R.id.mCategoryLabel, "field 'mCategoryLabel'", TextView.class);
    target.mSmartRefreshView = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshView, "field 'mSmartRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    target.mTitleView = null;
    target.mRecyclerView = null;
    target.mTimeView = null;
    target.mRankView = null;
    target.mAllArrowImg = null;
    target.mCategoryAction = null;
    target.mCategoryLabel = null;
    target.mSmartRefreshView = null;

    // Removing the listener stops the view from holding the activity through it.
    mCategoryActionView.setOnClickListener(null);
    mCategoryActionView = null;
  }
}

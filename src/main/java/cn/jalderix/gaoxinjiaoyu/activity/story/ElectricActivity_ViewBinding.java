/*
 * Fills ElectricActivity's bound view fields from its layout, wires the category button to
 * categoryAction, and clears everything again in unbind. Every lookup is required, so a missing id
 * or a view of the wrong type fails during binding. The one clickable view is kept in a field so
 * that its listener can be removed later. A second call to unbind throws.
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

public class ElectricActivity_ViewBinding implements Unbinder {
  private ElectricActivity target;

  private View view2131296721;

  @UiThread
  public ElectricActivity_ViewBinding(ElectricActivity target) {
    // Without an explicit root view, the search starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricActivity_ViewBinding(final ElectricActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.mTimeView, "field 'mTimeView'", StateView.class);
    // The field mRankView is looked up by the id mRandView. Both names must stay as they are for
    // the lookup to match the layout.
    target.mRankView = Utils.findRequiredViewAsType(source, R.id.mRandView, "field 'mRankView'", StateView.class);
    // mAllArrowImg is declared as a plain View, so no type check is needed.
    target.mAllArrowImg = Utils.findRequiredView(source, R.id.mAllArrowImg, "field 'mAllArrowImg'");
    view = Utils.findRequiredView(source, R.id.mCategoryAction, "field 'mCategoryAction' and method 'categoryAction'");
    // Also a plain View field, so the found view is assigned without a cast.
    target.mCategoryAction = view;
    view2131296721 = view;
    // The debounced listener drops a rapid repeat tap, so the category pop-down is not toggled
    // twice.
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
    ElectricActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws.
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

    // The listener is removed because it captures the activity, which would otherwise stay
    // reachable through the view.
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
  }
}

/*
 * Wires CoursesActivity's view fields to views in its layout and routes clicks on the category
 * action view to categoryAction; unbind undoes all of it. The one-argument constructor searches
 * from the window's decor view, so the content view must already be set. Each lookup fails if the
 * id is missing or the view has the wrong type.
 */
package cn.jalderix.gaoxinjiaoyu.activity.thelaw;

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

public class CoursesActivity_ViewBinding implements Unbinder {
  private CoursesActivity target;

  /**
   * Holds the category action view apart from the target field, so unbind can still remove its
   * listener after the activity's fields are nulled.
   */
  private View view2131296721;

  @UiThread
  public CoursesActivity_ViewBinding(CoursesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursesActivity_ViewBinding(final CoursesActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.mTimeView, "field 'mTimeView'", StateView.class);
    // The layout id mRandView is bound to the field mRankView.
    target.mRankView = Utils.findRequiredViewAsType(source, R.id.mRandView, "field 'mRankView'", StateView.class);
    target.mAllArrowImg = Utils.findRequiredView(source, R.id.mAllArrowImg, "field 'mAllArrowImg'");
    view = Utils.findRequiredView(source, R.id.mCategoryAction, "field 'mCategoryAction' and method 'categoryAction'");
    target.mCategoryAction = view;
    view2131296721 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not run categoryAction twice.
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
    CoursesActivity target = this.target;
    // A second unbind throws, since the first one clears target.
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

    view2131296721.setOnClickListener(null);
    view2131296721 = null;
  }
}

/*
 * Connects MasterArticleActivity to its layout by finding each required view by id and assigning
 * it to the matching annotated field. It also wires taps on mCategoryAction to categoryAction. The
 * constructor fills the fields and sets the listener, and it must run before the activity uses
 * them. unbind reverses this by clearing the fields and the listener, and it throws if it is
 * called a second time.
 */
package cn.jalderix.gaoxinjiaoyu.activity.story;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.custom.StateView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MasterArticleActivity_ViewBinding implements Unbinder {
  private MasterArticleActivity target;

  /**
   * Keeps the mCategoryAction view so that unbind can remove its listener after the activity's
   * field has been cleared.
   */
  private View categoryActionView;

  @UiThread
  public MasterArticleActivity_ViewBinding(MasterArticleActivity target) {
    // Looks up views anywhere in the activity's window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterArticleActivity_ViewBinding(final MasterArticleActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    target.mAllArrowImg = Utils.findRequiredViewAsType(source, R.id.mAllArrowImg, "field 'mAllArrowImg'", ImageView.class);
    // The description names both the field and the click method, so a layout without this id fails
    // with a message that covers both.
    view = Utils.findRequiredView(source, R.id.mCategoryAction, "field 'mCategoryAction' and method 'categoryAction'");
    target.mCategoryAction = Utils.castView(view, R.id.mCategoryAction, "field 'mCategoryAction'", LinearLayout.class);
    categoryActionView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap runs categoryAction
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.categoryAction();
      }
    });
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.mTimeView, "field 'mTimeView'", StateView.class);
    target.mRandView = Utils.findRequiredViewAsType(source, R.id.mRandView, "field 'mRandView'", StateView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshView = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshView, "field 'mSmartRefreshView'", SmartRefreshLayout.class);
    // Every view here is required, so a layout missing any of these ids fails during construction
    // rather than later with a null field.
    target.mCategoryLabel = Utils.findRequiredViewAsType(source, R.id.mCategoryLabel, "field 'mCategoryLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterArticleActivity target = this.target;
    // Calling unbind again throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mAllArrowImg = null;
    target.mCategoryAction = null;
    target.mTimeView = null;
    target.mRandView = null;
    target.mRecyclerView = null;
    target.mSmartRefreshView = null;
    target.mCategoryLabel = null;

    // Removing the listener means the click handler no longer holds a reference to the activity
    // after unbinding.
    categoryActionView.setOnClickListener(null);
    categoryActionView = null;
  }
}

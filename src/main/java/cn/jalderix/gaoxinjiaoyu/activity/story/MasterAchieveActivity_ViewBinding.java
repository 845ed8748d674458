/*
 * Connects MasterAchieveActivity to its layout by finding each required view by id and storing it
 * in the activity's annotated fields. It also wires taps on mElecAction to electricAction. The
 * constructor must run before the activity uses those fields. unbind then clears the fields and
 * the click listener, and it may be called only once.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MasterAchieveActivity_ViewBinding implements Unbinder {
  private MasterAchieveActivity target;

  /**
   * Keeps the mElecAction view so that unbind can still remove its listener after the activity's
   * field has been set to null.
   */
  private View elecActionView;

  @UiThread
  public MasterAchieveActivity_ViewBinding(MasterAchieveActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterAchieveActivity_ViewBinding(final MasterAchieveActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    target.mAllAchieveAction = Utils.findRequiredViewAsType(source, R.id.mAllAchieveAction, "field 'mAllAchieveAction'", TextView.class);
    // If the id is missing, the lookup fails with this description, which names both the field and
    // the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.mElecAction, "field 'mElecAction' and method 'electricAction'");
    target.mElecAction = Utils.castView(view, R.id.mElecAction, "field 'mElecAction'", TextView.class);
    elecActionView = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so one quick double tap does
    // not open two ElectricActivity screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.electricAction();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshView = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshView, "field 'mSmartRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterAchieveActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mAllAchieveAction = null;
    target.mElecAction = null;
    target.mRecyclerView = null;
    target.mSmartRefreshView = null;

    // Clearing the listener drops the click handler's reference to the activity.
    elecActionView.setOnClickListener(null);
    elecActionView = null;
  }
}

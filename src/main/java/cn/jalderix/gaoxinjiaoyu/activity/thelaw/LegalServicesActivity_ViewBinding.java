/*
 * Binds LegalServicesActivity's recycler, title bar and refresh layout to views in its layout,
 * failing if any id is missing or has the wrong type, and clears those fields in unbind. The
 * one-argument constructor searches from the window's decor view.
 */
package cn.jalderix.gaoxinjiaoyu.activity.thelaw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LegalServicesActivity_ViewBinding implements Unbinder {
  private LegalServicesActivity target;

  @UiThread
  public LegalServicesActivity_ViewBinding(LegalServicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LegalServicesActivity_ViewBinding(LegalServicesActivity target, View source) {
    this.target = target;

    // The layout id legai_recycler feeds the field mRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.legai_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    target.mSmartRefreshView = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshView, "field 'mSmartRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalServicesActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitleView = null;
    target.mSmartRefreshView = null;
  }
}

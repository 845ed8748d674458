/*
 * Binds StoreActivity's annotated view fields and click handlers to a view hierarchy. The
 * one-argument constructor uses the activity window's decor view as the source. The two-argument
 * constructor looks up each id, casts it to the field's type, and attaches listeners that forward
 * clicks to onViewClicked. It keeps references to the clickable views so that unbind can detach
 * their listeners and null every bound field; unbind may run only once.
 */
package cn.jalderix.gaoxinjiaoyu.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;

public class StoreActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect a second call.
   */
  private StoreActivity target;

  /**
   * These references exist so unbind can remove the click listeners. online and offline have no
   * activity field of their own, so these are their only references.
   */
  private View mMoreOnLineActionView;
  private View mMoreDownLineActionView;
  private View onlineView;
  private View offlineView;

  @UiThread
  public StoreActivity_ViewBinding(StoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    // The description string appears in the failure message if the id is missing or has the wrong
    // type. This view serves as both a field and a click source.
    view = Utils.findRequiredView(source, R.id.mMoreOnLineAction, "field 'mMoreOnLineAction' and method 'onViewClicked'");
    target.mMoreOnLineAction = Utils.castView(view, R.id.mMoreOnLineAction, "field 'mMoreOnLineAction'", TextView.class);
    mMoreOnLineActionView = view;
    // The debouncing listener drops a repeat tap that arrives before the main thread has run
    // again, so a fast double tap does not start two listings.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOnLineView = Utils.findRequiredViewAsType(source, R.id.mOnLineView, "field 'mOnLineView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mMoreDownLineAction, "field 'mMoreDownLineAction' and method 'onViewClicked'");
    target.mMoreDownLineAction = Utils.castView(view, R.id.mMoreDownLineAction, "field 'mMoreDownLineAction'", TextView.class);
    mMoreDownLineActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDownLineView = Utils.findRequiredViewAsType(source, R.id.mDownLineView, "field 'mDownLineView'", RecyclerView.class);
    target.mOnLineSectionView = Utils.findRequiredViewAsType(source, R.id.mOnLineSectionView, "field 'mOnLineSectionView'", RelativeLayout.class);
    target.mDownLineSectionView = Utils.findRequiredViewAsType(source, R.id.mDownLineSectionView, "field 'mDownLineSectionView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.online, "method 'onViewClicked'");
    onlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.offline, "method 'onViewClicked'");
    offlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreActivity target = this.target;
    // A second unbind throws rather than running on references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mMoreOnLineAction = null;
    target.mOnLineView = null;
    target.mMoreDownLineAction = null;
    target.mDownLineView = null;
    target.mOnLineSectionView = null;
    target.mDownLineSectionView = null;

    // Each listener is removed before its reference is dropped, so these views can no longer call
    // back into the activity.
    mMoreOnLineActionView.setOnClickListener(null);
    mMoreOnLineActionView = null;
    mMoreDownLineActionView.setOnClickListener(null);
    mMoreDownLineActionView = null;
    onlineView.setOnClickListener(null);
    onlineView = null;
    offlineView.setOnClickListener(null);
    offlineView = null;
  }
}

/*
 * Fills the target's title label and recycler view from views found by id in a source view, and
 * sets both back to null on unbind. The single-argument constructor passes the target as the
 * source, and a second unbind throws because the stored target is already null.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

public class MaterialPopItemView_ViewBinding implements Unbinder {
  private MaterialPopItemView target;

  @UiThread
  public MaterialPopItemView_ViewBinding(MaterialPopItemView target) {
    this(target, target);
  }

  @UiThread
  public MaterialPopItemView_ViewBinding(MaterialPopItemView target, View source) {
    this.target = target;

    // Each lookup needs its id to exist in the source and to hold the named widget type, or
    // construction stops with an error.
    target.mTitleLabel = Utils.findRequiredViewAsType(source, R.id.mTitleLabel, "field 'mTitleLabel'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialPopItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLabel = null;
    target.mRecyclerView = null;
  }
}

/*
 * Looks up one recycler view by id in a source view, which is the target itself when only one
 * argument is passed, and stores it on the target. Unbind sets the field back to null and may run
 * only once, since it nulls the stored target first.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

public class MaterialPopView_ViewBinding implements Unbinder {
  private MaterialPopView target;

  @UiThread
  public MaterialPopView_ViewBinding(MaterialPopView target) {
    this(target, target);
  }

  @UiThread
  public MaterialPopView_ViewBinding(MaterialPopView target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialPopView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}

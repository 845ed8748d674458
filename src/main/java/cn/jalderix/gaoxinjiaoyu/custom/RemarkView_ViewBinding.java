/*
 * Finds the user, remark and time labels of a RemarkView by id, casting each to TextView, and
 * nulls them on unbind. A missing or wrongly typed view throws while binding.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

public class RemarkView_ViewBinding implements Unbinder {
  private RemarkView target;

  @UiThread
  public RemarkView_ViewBinding(RemarkView target) {
    // Using the view as its own source searches its inflated children.
    this(target, target);
  }

  @UiThread
  public RemarkView_ViewBinding(RemarkView target, View source) {
    this.target = target;

    target.mUserLabel = Utils.findRequiredViewAsType(source, R.id.mUserLabel, "field 'mUserLabel'", TextView.class);
    target.mRemarkLabel = Utils.findRequiredViewAsType(source, R.id.mRemarkLabel, "field 'mRemarkLabel'", TextView.class);
    target.mTimeLabel = Utils.findRequiredViewAsType(source, R.id.mTimeLabel, "field 'mTimeLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkView target = this.target;
    // A cleared binding rejects a second unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserLabel = null;
    target.mRemarkLabel = null;
    target.mTimeLabel = null;
  }
}

/*
 * Wires the three TextView fields of an ExamListAdapter.ViewHold to the views with ids title, time
 * and starttime inside a row, failing with an error that names the field when a view is missing or
 * is not a TextView; unbind clears those fields and the held target again.
 */
package cn.jalderix.gaoxinjiaoyu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

public class ExamListAdapter$ViewHold_ViewBinding implements Unbinder {
  private ExamListAdapter.ViewHold target;

  @UiThread
  public ExamListAdapter$ViewHold_ViewBinding(ExamListAdapter.ViewHold target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.starttime = Utils.findRequiredViewAsType(source, R.id.starttime, "field 'starttime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamListAdapter.ViewHold target = this.target;
    // A second unbind call throws instead of passing quietly, because the first call already set
    // the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.starttime = null;
  }
}

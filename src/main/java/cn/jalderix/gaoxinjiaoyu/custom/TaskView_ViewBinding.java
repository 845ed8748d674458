/*
 * Wires a TaskView to its layout. The constructor looks up the four labels and the mBaseAction
 * view inside source, stores the labels into the view's fields, and routes clicks on mBaseAction
 * to baseAction. unbind reverses all of this and may run only once.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

public class TaskView_ViewBinding implements Unbinder {
  private TaskView target;

  private View baseActionView;

  @UiThread
  public TaskView_ViewBinding(TaskView target) {
    this(target, target);
  }

  @UiThread
  public TaskView_ViewBinding(final TaskView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView, so the layout must
    // contain all four ids.
    target.mStatusLabel = Utils.findRequiredViewAsType(source, R.id.mStatusLabel, "field 'mStatusLabel'", TextView.class);
    target.mShowLabel = Utils.findRequiredViewAsType(source, R.id.mShowLabel, "field 'mShowLabel'", TextView.class);
    target.mTitleLabel = Utils.findRequiredViewAsType(source, R.id.mTitleLabel, "field 'mTitleLabel'", TextView.class);
    target.mTimeLabel = Utils.findRequiredViewAsType(source, R.id.mTimeLabel, "field 'mTimeLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBaseAction, "method 'baseAction'");
    baseActionView = view;
    // DebouncingOnClickListener suppresses quickly repeated clicks before calling baseAction.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.baseAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskView target = this.target;
    // target is nulled right after this check, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusLabel = null;
    target.mShowLabel = null;
    target.mTitleLabel = null;
    target.mTimeLabel = null;

    baseActionView.setOnClickListener(null);
    baseActionView = null;
  }
}

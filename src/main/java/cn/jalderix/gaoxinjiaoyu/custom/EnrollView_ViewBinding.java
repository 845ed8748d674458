/*
 * Connects an EnrollView to its layout. The constructor looks up the title and description labels
 * and the base action view by id, and makes a click on that action call baseAction. unbind undoes
 * this once, nulling the fields and removing the listener so the view tree can be let go.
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

public class EnrollView_ViewBinding implements Unbinder {
  private EnrollView target;

  private View mBaseActionView;

  @UiThread
  public EnrollView_ViewBinding(EnrollView target) {
    // With no separate source, the ids are searched for inside the target view itself.
    this(target, target);
  }

  @UiThread
  public EnrollView_ViewBinding(final EnrollView target, View source) {
    this.target = target;

    View view;
    target.mTitleLabel = Utils.findRequiredViewAsType(source, R.id.mTitleLabel, "field 'mTitleLabel'", TextView.class);
    target.mDesLabel = Utils.findRequiredViewAsType(source, R.id.mDesLabel, "field 'mDesLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBaseAction, "method 'baseAction'");
    mBaseActionView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread re-enables
    // it, so a quick double tap runs baseAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baseAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrollView target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLabel = null;
    target.mDesLabel = null;

    mBaseActionView.setOnClickListener(null);
    mBaseActionView = null;
  }
}

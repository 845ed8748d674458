/*
 * Wires a ClassPlanView's ButterKnife fields to views found under a source view and routes clicks
 * on the mBaseAction view to the target's baseAction. Every view is looked up once in the
 * constructor, so a missing id or wrong type fails at binding time instead of on first use. unbind
 * undoes this by nulling each field and detaching the listener, and it may run only once.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

public class ClassPlanView_ViewBinding implements Unbinder {
  private ClassPlanView target;

  /**
   * Kept here because the target has no field for this view, and unbind still needs it to remove
   * the click listener.
   */
  private View mBaseActionView;

  @UiThread
  public ClassPlanView_ViewBinding(ClassPlanView target) {
    this(target, target);
  }

  @UiThread
  public ClassPlanView_ViewBinding(final ClassPlanView target, View source) {
    // Held so unbind can reach the target; a null value marks the binding as already cleared.
    this.target = target;

    target.mProductImg = Utils.findRequiredViewAsType(source, R.id.mProductImg, "field 'mProductImg'", ImageView.class);
    target.mTitleLabel = Utils.findRequiredViewAsType(source, R.id.mTitleLabel, "field 'mTitleLabel'", TextView.class);
    target.mTeacherLabel = Utils.findRequiredViewAsType(source, R.id.mTeacherLabel, "field 'mTeacherLabel'", TextView.class);
    target.mTimeLabel = Utils.findRequiredViewAsType(source, R.id.mTimeLabel, "field 'mTimeLabel'", TextView.class);
    target.mPeriodLabel = Utils.findRequiredViewAsType(source, R.id.mPeriodLabel, "field 'mPeriodLabel'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mBaseAction, "method 'baseAction'");
    mBaseActionView = view;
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
    ClassPlanView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductImg = null;
    target.mTitleLabel = null;
    target.mTeacherLabel = null;
    target.mTimeLabel = null;
    target.mPeriodLabel = null;

    mBaseActionView.setOnClickListener(null);
    mBaseActionView = null;
  }
}

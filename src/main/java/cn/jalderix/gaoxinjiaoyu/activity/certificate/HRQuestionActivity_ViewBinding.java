/*
 * Finds the pager view by id in the activity's decor view, or in a given root view, assigns it to
 * HRQuestionActivity.pager, and sets that field back to null on unbind.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

/**
 * Binds the question pager of HRQuestionActivity.
 */
public class HRQuestionActivity_ViewBinding implements Unbinder {
  private HRQuestionActivity target;

  @UiThread
  public HRQuestionActivity_ViewBinding(HRQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HRQuestionActivity_ViewBinding(HRQuestionActivity target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HRQuestionActivity target = this.target;
    // unbind works once; the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
  }
}

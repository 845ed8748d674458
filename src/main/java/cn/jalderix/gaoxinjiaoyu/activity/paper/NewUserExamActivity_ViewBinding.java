/*
 * Attaches the body layout of NewUserExamActivity to its field and detaches it again. The
 * one-argument constructor searches under the activity's window decor view, and unbind clears the
 * field and works once per binding.
 */
package cn.jalderix.gaoxinjiaoyu.activity.paper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

public class NewUserExamActivity_ViewBinding implements Unbinder {
  private NewUserExamActivity target;

  @UiThread
  public NewUserExamActivity_ViewBinding(NewUserExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserExamActivity_ViewBinding(NewUserExamActivity target, View source) {
    this.target = target;

    // Fails with an exception if no view with this id exists under source or it is not a
    // LinearLayout, so the activity never gets a null body from here.
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserExamActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.body = null;
  }
}

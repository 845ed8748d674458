/*
 * Binds the header, photo, name and description views of a TeacherActivity onto its fields by id,
 * and nulls them again in unbind. The one-argument constructor looks the views up from the
 * activity's window decor view. unbind may be called only once per binding instance.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;

public class TeacherActivity_ViewBinding implements Unbinder {
  private TeacherActivity target;

  @UiThread
  public TeacherActivity_ViewBinding(TeacherActivity target) {
    // Using the decor view as the source lets every id in the activity's inflated layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherActivity_ViewBinding(TeacherActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    target.mTeacherImg = Utils.findRequiredViewAsType(source, R.id.mTeacherImg, "field 'mTeacherImg'", ImageView.class);
    target.mNameLabel = Utils.findRequiredViewAsType(source, R.id.mNameLabel, "field 'mNameLabel'", TextView.class);
    target.mDesLabel = Utils.findRequiredViewAsType(source, R.id.mDesLabel, "field 'mDesLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherActivity target = this.target;
    // The target is cleared on the first unbind, so a repeated call is reported as an error here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mTeacherImg = null;
    target.mNameLabel = null;
    target.mDesLabel = null;
  }
}

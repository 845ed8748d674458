/*
 * Binds ClassPlanDetailActivity's five view fields under a root view and sends clicks on the
 * teacher action view to teacherAction; unbind clears the fields and the listener. The
 * one-argument constructor searches the window decor view; a second unbind throws.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;

public class ClassPlanDetailActivity_ViewBinding implements Unbinder {
  private ClassPlanDetailActivity target;

  private View mTeacherActionView;

  @UiThread
  public ClassPlanDetailActivity_ViewBinding(ClassPlanDetailActivity target) {
    // Uses the whole window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassPlanDetailActivity_ViewBinding(final ClassPlanDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing or the view type doesn't
    // match.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    target.mTeacherImg = Utils.findRequiredViewAsType(source, R.id.mTeacherImg, "field 'mTeacherImg'", ImageView.class);
    target.mNameLabel = Utils.findRequiredViewAsType(source, R.id.mNameLabel, "field 'mNameLabel'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.iv_vlms_cover = Utils.findRequiredViewAsType(source, R.id.iv_vlms_cover, "field 'iv_vlms_cover'", ImageView.class);
    // The teacher action view is only a click source, not a field, so this binding alone keeps it
    // for unbind.
    view = Utils.findRequiredView(source, R.id.mTeacherAction, "method 'teacherAction'");
    mTeacherActionView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.teacherAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassPlanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind fail the check above.
    this.target = null;

    target.mTitleView = null;
    target.mTeacherImg = null;
    target.mNameLabel = null;
    target.mRecyclerView = null;
    target.iv_vlms_cover = null;

    // Detaching the listener keeps the view from holding the activity after unbind.
    mTeacherActionView.setOnClickListener(null);
    mTeacherActionView = null;
  }
}

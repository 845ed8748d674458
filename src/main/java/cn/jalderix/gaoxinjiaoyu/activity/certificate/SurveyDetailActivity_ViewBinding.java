/*
 * Binds SurveyDetailActivity's title header, question list, comment box and three course labels
 * into its fields, and makes the submit button call submitAction(). Every lookup starts from the
 * given root or from the activity's window decor view, and fails if a view is missing. The submit
 * view is kept only so unbind() can remove its listener. unbind() also nulls every field and
 * throws on a second call.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;

public class SurveyDetailActivity_ViewBinding implements Unbinder {
  private SurveyDetailActivity target;

  private View mSubmitActionView;

  @UiThread
  public SurveyDetailActivity_ViewBinding(SurveyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurveyDetailActivity_ViewBinding(final SurveyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mOtherReason = Utils.findRequiredViewAsType(source, R.id.mOtherReason, "field 'mOtherReason'", EditText.class);
    target.mTeacherNameLabel = Utils.findRequiredViewAsType(source, R.id.mTeacherNameLabel, "field 'mTeacherNameLabel'", TextView.class);
    target.mCourseTimeLabel = Utils.findRequiredViewAsType(source, R.id.mCourseTimeLabel, "field 'mCourseTimeLabel'", TextView.class);
    target.mCourseNameLabel = Utils.findRequiredViewAsType(source, R.id.mCourseNameLabel, "field 'mCourseNameLabel'", TextView.class);
    // The submit button has no field in the activity. It is looked up only to attach the click
    // handler, and the debouncing listener collapses rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.mSubmitAction, "method 'submitAction'");
    mSubmitActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRecyclerView = null;
    target.mOtherReason = null;
    target.mTeacherNameLabel = null;
    target.mCourseTimeLabel = null;
    target.mCourseNameLabel = null;

    // Removing the listener drops the view's hold on the anonymous listener, which references the
    // activity.
    mSubmitActionView.setOnClickListener(null);
    mSubmitActionView = null;
  }
}

/*
 * Binds thirteen view fields of ClassPlanedActivity under a root view and wires four click
 * targets, the service, class, teacher and remark action views, each forwarding to the activity
 * method of that name. The one-argument constructor searches the activity's window decor view; the
 * two-argument one takes any root. unbind nulls every field, detaches all four listeners and
 * clears target, so a second unbind throws. The four click views are held in this binding only,
 * since none of them is a field of the activity.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

public class ClassPlanedActivity_ViewBinding implements Unbinder {
  private ClassPlanedActivity target;

  /**
   * Click-only views, kept here so unbind can remove their listeners.
   */
  private View mServiceActionView;

  private View mClassActionView;

  private View mTeacherActionView;

  private View mRemarkActionView;

  @UiThread
  public ClassPlanedActivity_ViewBinding(ClassPlanedActivity target) {
    // Uses the whole window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassPlanedActivity_ViewBinding(final ClassPlanedActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing or the view has the wrong
    // type, so a layout lacking any of these ids fails at bind time.
    target.mTitleLabel = Utils.findRequiredViewAsType(source, R.id.mTitleLabel, "field 'mTitleLabel'", TextView.class);
    target.mPeopleLabel = Utils.findRequiredViewAsType(source, R.id.mPeopleLabel, "field 'mPeopleLabel'", TextView.class);
    target.mTimeLabel = Utils.findRequiredViewAsType(source, R.id.mTimeLabel, "field 'mTimeLabel'", TextView.class);
    target.mPeriodLabel = Utils.findRequiredViewAsType(source, R.id.mPeriodLabel, "field 'mPeriodLabel'", TextView.class);
    target.mAddressLabel = Utils.findRequiredViewAsType(source, R.id.mAddressLabel, "field 'mAddressLabel'", TextView.class);
    target.mIntroLabel = Utils.findRequiredViewAsType(source, R.id.mIntroLabel, "field 'mIntroLabel'", TextView.class);
    // The intro is bound both as a text label and as a web view.
    target.mIntroWebView = Utils.findRequiredViewAsType(source, R.id.mIntroWebView, "field 'mIntroWebView'", WebView.class);
    target.mTeacherImg = Utils.findRequiredViewAsType(source, R.id.mTeacherImg, "field 'mTeacherImg'", ImageView.class);
    target.mNameLabel = Utils.findRequiredViewAsType(source, R.id.mNameLabel, "field 'mNameLabel'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.iv_vlms_cover = Utils.findRequiredViewAsType(source, R.id.iv_vlms_cover, "field 'iv_vlms_cover'", ImageView.class);
    target.mGainRecyclerView = Utils.findRequiredViewAsType(source, R.id.mGainRecyclerView, "field 'mGainRecyclerView'", RecyclerView.class);
    target.mCategoryLabel = Utils.findRequiredViewAsType(source, R.id.mCategoryLabel, "field 'mCategoryLabel'", TextView.class);
    // The same local view variable is reused for each click target, with its own field saved
    // before the next lookup.
    view = Utils.findRequiredView(source, R.id.mServiceAction, "method 'serviceAction'");
    mServiceActionView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.mClassAction, "method 'classAction'");
    mClassActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.classAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTeacherAction, "method 'teacherAction'");
    mTeacherActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.teacherAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.mRemarkAction, "method 'remarkAction'");
    mRemarkActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remarkAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassPlanedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.mTitleLabel = null;
    target.mPeopleLabel = null;
    target.mTimeLabel = null;
    target.mPeriodLabel = null;
    target.mAddressLabel = null;
    target.mIntroLabel = null;
    target.mIntroWebView = null;
    target.mTeacherImg = null;
    target.mNameLabel = null;
    target.mRecyclerView = null;
    target.iv_vlms_cover = null;
    target.mGainRecyclerView = null;
    target.mCategoryLabel = null;

    // Each listener is removed before its field is cleared, so no view keeps the activity
    // reachable after unbind.
    mServiceActionView.setOnClickListener(null);
    mServiceActionView = null;
    mClassActionView.setOnClickListener(null);
    mClassActionView = null;
    mTeacherActionView.setOnClickListener(null);
    mTeacherActionView = null;
    mRemarkActionView.setOnClickListener(null);
    mRemarkActionView = null;
  }
}

/*
 * Binds a CourseDetailActivity to its layout. The constructor fills thirteen view fields of the
 * activity: text labels, an intro web view, two images and two recycler views. It then attaches
 * debounced click listeners to four controls, each calling one no-argument action method of the
 * activity. unbind clears every field and detaches the four listeners; it must follow construction
 * and can run once, after which the activity holds none of these views.
 */
package cn.jalderix.gaoxinjiaoyu.activity.thelaw;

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

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  /**
   * These four fields hold the service, class, teacher and remark controls in that order, only so
   * unbind can remove their listeners.
   */
  private View view2131296800;

  private View view2131296723;

  private View view2131296817;

  private View view2131296790;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Uses the decor view as the search root for the activity's own content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another class throws at bind time with
    // the field name in the message. So all thirteen fields are non-null once construction
    // returns.
    target.mTitleLabel = Utils.findRequiredViewAsType(source, R.id.mTitleLabel, "field 'mTitleLabel'", TextView.class);
    target.mPeopleLabel = Utils.findRequiredViewAsType(source, R.id.mPeopleLabel, "field 'mPeopleLabel'", TextView.class);
    target.mTimeLabel = Utils.findRequiredViewAsType(source, R.id.mTimeLabel, "field 'mTimeLabel'", TextView.class);
    target.mPeriodLabel = Utils.findRequiredViewAsType(source, R.id.mPeriodLabel, "field 'mPeriodLabel'", TextView.class);
    target.mAddressLabel = Utils.findRequiredViewAsType(source, R.id.mAddressLabel, "field 'mAddressLabel'", TextView.class);
    target.mIntroLabel = Utils.findRequiredViewAsType(source, R.id.mIntroLabel, "field 'mIntroLabel'", TextView.class);
    target.mIntroWebView = Utils.findRequiredViewAsType(source, R.id.mIntroWebView, "field 'mIntroWebView'", WebView.class);
    target.mTeacherImg = Utils.findRequiredViewAsType(source, R.id.mTeacherImg, "field 'mTeacherImg'", ImageView.class);
    target.mNameLabel = Utils.findRequiredViewAsType(source, R.id.mNameLabel, "field 'mNameLabel'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.iv_vlms_cover = Utils.findRequiredViewAsType(source, R.id.iv_vlms_cover, "field 'iv_vlms_cover'", ImageView.class);
    target.mGainRecyclerView = Utils.findRequiredViewAsType(source, R.id.mGainRecyclerView, "field 'mGainRecyclerView'", RecyclerView.class);
    target.mCategoryLabel = Utils.findRequiredViewAsType(source, R.id.mCategoryLabel, "field 'mCategoryLabel'", TextView.class);
    // The action methods take no view argument, so each control gets its own listener, unlike the
    // single shared onViewClicked dispatcher in CourseApplyActivity_ViewBinding.
    view = Utils.findRequiredView(source, R.id.mServiceAction, "method 'serviceAction'");
    view2131296800 = view;
    // DebouncingOnClickListener drops clicks on any debounced view until the main thread has
    // processed the first one, so a quick double tap runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.mClassAction, "method 'classAction'");
    view2131296723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.classAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTeacherAction, "method 'teacherAction'");
    view2131296817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.teacherAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.mRemarkAction, "method 'remarkAction'");
    view2131296790 = view;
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
    CourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later unbind throws even though the target is
    // still held in a local here.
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

    // Listeners are detached before the view references are dropped, so the views stop calling
    // into the activity even if something else keeps them alive.
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
  }
}

/*
 * Binds a CourseApplyActivity to its layout. The constructor assigns the title view, the four text
 * inputs and the video title label into the activity's fields. It also attaches click listeners on
 * the apply and cancel controls; both call onViewClicked with the clicked view, which then
 * branches on its id. unbind reverses this and may run only once.
 */
package cn.jalderix.gaoxinjiaoyu.activity.thelaw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;

public class CourseApplyActivity_ViewBinding implements Unbinder {
  private CourseApplyActivity target;

  /**
   * The two view fields keep the apply and cancel controls so unbind can detach their listeners.
   */
  private View view2131296705;

  private View view2131296719;

  @UiThread
  public CourseApplyActivity_ViewBinding(CourseApplyActivity target) {
    // Searches the window's decor view, so views anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseApplyActivity_ViewBinding(final CourseApplyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if its id is missing or the view
    // is of another type, so a layout change shows up at bind time rather than as a later null.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    target.mMobileValue = Utils.findRequiredViewAsType(source, R.id.mMobileValue, "field 'mMobileValue'", EditText.class);
    target.mNameValue = Utils.findRequiredViewAsType(source, R.id.mNameValue, "field 'mNameValue'", EditText.class);
    target.mRemarkValue = Utils.findRequiredViewAsType(source, R.id.mRemarkValue, "field 'mRemarkValue'", EditText.class);
    target.txtv_teacher = Utils.findRequiredViewAsType(source, R.id.txtv_teacher, "field 'txtv_teacher'", EditText.class);
    target.mVideoTitleLabel = Utils.findRequiredViewAsType(source, R.id.mVideoTitleLabel, "field 'mVideoTitleLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mApplyAction, "method 'onViewClicked'");
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCancelAction, "method 'onViewClicked'");
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mMobileValue = null;
    target.mNameValue = null;
    target.mRemarkValue = null;
    target.txtv_teacher = null;
    target.mVideoTitleLabel = null;

    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
  }
}

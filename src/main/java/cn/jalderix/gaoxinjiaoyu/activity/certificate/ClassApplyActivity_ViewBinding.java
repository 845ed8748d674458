/*
 * Connects ClassApplyActivity's fields and its click handler to its layout, and releases them
 * later. The constructor looks up six views by type and routes the apply and cancel buttons to
 * onViewClicked through debouncing listeners. unbind nulls those fields and detaches both
 * listeners. A second call throws, because the target is cleared on the first.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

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

public class ClassApplyActivity_ViewBinding implements Unbinder {
  private ClassApplyActivity target;

  private View view2131296719;

  private View view2131296705;

  @UiThread
  public ClassApplyActivity_ViewBinding(ClassApplyActivity target) {
    // Binds against the decor view, so the content view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassApplyActivity_ViewBinding(final ClassApplyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another class; the quoted text names
    // the field in that error.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    target.mMobileValue = Utils.findRequiredViewAsType(source, R.id.mMobileValue, "field 'mMobileValue'", EditText.class);
    target.mNameValue = Utils.findRequiredViewAsType(source, R.id.mNameValue, "field 'mNameValue'", EditText.class);
    target.mRemarkValue = Utils.findRequiredViewAsType(source, R.id.mRemarkValue, "field 'mRemarkValue'", EditText.class);
    // Looked up as an EditText to match the field's declared type in the activity.
    target.txtv_teacher = Utils.findRequiredViewAsType(source, R.id.txtv_teacher,"field 'txtv_teacher'",EditText.class);
    target.mVideoTitleLabel = Utils.findRequiredViewAsType(source, R.id.mVideoTitleLabel, "field 'mVideoTitleLabel'", TextView.class);
    // The buttons are bound only for the click method, and they are stored so that unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.mApplyAction, "method 'onViewClicked'");
    view2131296705 = view;
    // Debouncing ignores a click that comes right after another, so a double tap on apply sends
    // one request.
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
    ClassApplyActivity target = this.target;
    // target is nulled just below, so a repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mMobileValue = null;
    target.mNameValue = null;
    target.mRemarkValue = null;
    target.txtv_teacher = null;
    target.mVideoTitleLabel = null;

    // Removing the listeners keeps the retained views from calling onViewClicked after the fields
    // are cleared.
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
  }
}

/*
 * Connects ApplyActivity's annotated fields and its click handler to the views in its layout, and
 * releases them later. The constructor looks up each required view and routes the apply and cancel
 * buttons to onViewClicked through debouncing listeners. unbind nulls the fields and detaches
 * those listeners. It may run only once per instance.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;

public class ApplyActivity_ViewBinding implements Unbinder {
  private ApplyActivity target;

  private View view2131296705;

  private View view2131296719;

  @UiThread
  public ApplyActivity_ViewBinding(ApplyActivity target) {
    // Binds against the activity's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyActivity_ViewBinding(final ApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // class; the quoted text names the field in that error.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    target.mMobileValue = Utils.findRequiredViewAsType(source, R.id.mMobileValue, "field 'mMobileValue'", EditText.class);
    target.mNameValue = Utils.findRequiredViewAsType(source, R.id.mNameValue, "field 'mNameValue'", EditText.class);
    target.mNameTeacher = Utils.findRequiredViewAsType(source, R.id.mNameTeacher, "field 'mNameTeacher'", EditText.class);
    target.mRemarkValue = Utils.findRequiredViewAsType(source, R.id.mRemarkValue, "field 'mRemarkValue'", EditText.class);
    // Button views are kept in fields only so that unbind can remove their listeners later.
    view = Utils.findRequiredView(source, R.id.mApplyAction, "method 'onViewClicked'");
    view2131296705 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap on apply reaches onViewClicked once.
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
    ApplyActivity target = this.target;
    // target is cleared just below, so a second unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mMobileValue = null;
    target.mNameValue = null;
    target.mNameTeacher=null;
    target.mRemarkValue = null;

    // Removing the listeners stops the retained views from calling back into an activity whose
    // fields are now null.
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
  }
}

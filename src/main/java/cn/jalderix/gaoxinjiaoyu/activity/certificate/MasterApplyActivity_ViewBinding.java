/*
 * ButterKnife view binding for MasterApplyActivity. The constructor finds each bound view by id,
 * stores it in the activity's field, and wires the apply and cancel buttons to onViewClicked
 * through debouncing listeners. unbind reverses this by nulling the fields and detaching the
 * listeners, and it may be called only once.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;

public class MasterApplyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private MasterApplyActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View mApplyActionView;
  private View mCancelActionView;

  @UiThread
  public MasterApplyActivity_ViewBinding(MasterApplyActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterApplyActivity_ViewBinding(final MasterApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // string names the field in that error.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    target.mMobileValue = Utils.findRequiredViewAsType(source, R.id.mMobileValue, "field 'mMobileValue'", EditText.class);
    target.mNameValue = Utils.findRequiredViewAsType(source, R.id.mNameValue, "field 'mNameValue'", EditText.class);
    target.mRemarkValue = Utils.findRequiredViewAsType(source, R.id.mRemarkValue, "field 'mRemarkValue'", EditText.class);
    target.mMaleRB = Utils.findRequiredViewAsType(source, R.id.mMaleRB, "field 'mMaleRB'", RadioButton.class);
    target.mFemaleRB = Utils.findRequiredViewAsType(source, R.id.mFemaleRB, "field 'mFemaleRB'", RadioButton.class);
    target.mGenderRG = Utils.findRequiredViewAsType(source, R.id.mGenderRG, "field 'mGenderRG'", RadioGroup.class);
    target.mAgeValue = Utils.findRequiredViewAsType(source, R.id.mAgeValue, "field 'mAgeValue'", EditText.class);
    target.mProfessionValue = Utils.findRequiredViewAsType(source, R.id.mProfessionValue, "field 'mProfessionValue'", EditText.class);
    target.mTeacherValue = Utils.findRequiredViewAsType(source, R.id.mTeacherValue, "field 'mTeacherValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mApplyAction, "method 'onViewClicked'");
    mApplyActionView = view;
    // DebouncingOnClickListener ignores a click that arrives in quick succession after another
    // debounced click, so a double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCancelAction, "method 'onViewClicked'");
    mCancelActionView = view;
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
    MasterApplyActivity target = this.target;
    // A second unbind throws here instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mMobileValue = null;
    target.mNameValue = null;
    target.mRemarkValue = null;
    target.mMaleRB = null;
    target.mFemaleRB = null;
    target.mGenderRG = null;
    target.mAgeValue = null;
    target.mProfessionValue = null;
    target.mTeacherValue = null;

    // Detaching the listeners drops their references to the activity.
    mApplyActionView.setOnClickListener(null);
    mApplyActionView = null;
    mCancelActionView.setOnClickListener(null);
    mCancelActionView = null;
  }
}

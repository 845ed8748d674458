/*
 * Fills the eight view fields of a PublicHeadView from its layout and clears them again on unbind.
 * Every lookup is by id and needs the view to be present. The typed lookups also cast it, so a
 * missing id or a view of the wrong class throws while binding, with a message naming the field.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

public class PublicHeadView_ViewBinding implements Unbinder {
  private PublicHeadView target;

  @UiThread
  public PublicHeadView_ViewBinding(PublicHeadView target) {
    // The target doubles as the source, so the ids are searched within the head view itself.
    this(target, target);
  }

  @UiThread
  public PublicHeadView_ViewBinding(PublicHeadView target, View source) {
    this.target = target;

    target.mTitleLabel = Utils.findRequiredViewAsType(source, R.id.mTitleLabel, "field 'mTitleLabel'", TextView.class);
    target.mGradeLabel = Utils.findRequiredViewAsType(source, R.id.mGradeLabel, "field 'mGradeLabel'", TextView.class);
    // These two fields are declared as plain View, so no cast is needed.
    target.mTitleAction = Utils.findRequiredView(source, R.id.mTitleAction, "field 'mTitleAction'");
    target.mLeftAction = Utils.findRequiredView(source, R.id.mLeftAction, "field 'mLeftAction'");
    target.mArrowImg = Utils.findRequiredViewAsType(source, R.id.mArrowImg, "field 'mArrowImg'", ImageView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.mRightImg, "field 'mRightImg'", ImageView.class);
    target.mRightLabel = Utils.findRequiredViewAsType(source, R.id.mRightLabel, "field 'mRightLabel'", TextView.class);
    target.mRightAction = Utils.findRequiredViewAsType(source, R.id.mRightAction, "field 'mRightAction'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicHeadView target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were set here, so clearing the references is all unbind has to undo.
    target.mTitleLabel = null;
    target.mGradeLabel = null;
    target.mTitleAction = null;
    target.mLeftAction = null;
    target.mArrowImg = null;
    target.mRightImg = null;
    target.mRightLabel = null;
    target.mRightAction = null;
  }
}

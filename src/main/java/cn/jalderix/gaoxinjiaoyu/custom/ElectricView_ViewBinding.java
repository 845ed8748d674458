/*
 * Binds an ElectricView's ButterKnife fields to views under a source view and sends clicks on
 * mBaseAction to the target's baseAction. Each view is looked up once in the constructor, so a
 * missing id or mismatched type fails when binding. unbind clears every field, detaches the click
 * listener and marks the binding as used, so calling it a second time throws.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

public class ElectricView_ViewBinding implements Unbinder {
  private ElectricView target;

  /**
   * Kept apart from target.mBaseAction so the listener can still be detached in unbind after the
   * target's fields are nulled.
   */
  private View mBaseActionView;

  @UiThread
  public ElectricView_ViewBinding(ElectricView target) {
    this(target, target);
  }

  @UiThread
  public ElectricView_ViewBinding(final ElectricView target, View source) {
    this.target = target;

    target.mTitleLabel = Utils.findRequiredViewAsType(source, R.id.mTitleLabel, "field 'mTitleLabel'", TextView.class);
    target.mAuthorLabel = Utils.findRequiredViewAsType(source, R.id.mAuthorLabel, "field 'mAuthorLabel'", TextView.class);
    target.mFreeLabel = Utils.findRequiredViewAsType(source, R.id.mFreeLabel, "field 'mFreeLabel'", TextView.class);
    target.mBuyNumLabel = Utils.findRequiredViewAsType(source, R.id.mBuyNumLabel, "field 'mBuyNumLabel'", TextView.class);
    View view;
    // One view serves both the mBaseAction field and the click handler, so it is fetched once and
    // then cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.mBaseAction, "field 'mBaseAction' and method 'baseAction'");
    target.mBaseAction = Utils.castView(view, R.id.mBaseAction, "field 'mBaseAction'", LinearLayout.class);
    mBaseActionView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, so a quick double tap does
    // not call baseAction twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baseAction();
      }
    });
    target.mCartImg = Utils.findRequiredViewAsType(source, R.id.mCartImg, "field 'mCartImg'", ImageView.class);
    target.mBuyLabel = Utils.findRequiredViewAsType(source, R.id.mBuyLabel, "field 'mBuyLabel'", TextView.class);
    target.mBuyAction = Utils.findRequiredViewAsType(source, R.id.mBuyAction, "field 'mBuyAction'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectricView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLabel = null;
    target.mAuthorLabel = null;
    target.mFreeLabel = null;
    target.mBuyNumLabel = null;
    target.mBaseAction = null;
    target.mCartImg = null;
    target.mBuyLabel = null;
    target.mBuyAction = null;

    mBaseActionView.setOnClickListener(null);
    mBaseActionView = null;
  }
}

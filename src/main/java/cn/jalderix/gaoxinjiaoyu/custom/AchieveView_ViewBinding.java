/*
 * Wires AchieveView's annotated fields and click method to views found by id under a source view.
 * The constructor fills five display fields with required lookups, then finds the base area, casts
 * it into mBaseAction and keeps it in view2131296714 so unbind can later drop its click listener.
 * unbind clears the target and every bound field, so a second call throws.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

public class AchieveView_ViewBinding implements Unbinder {
  private AchieveView target;

  private View view2131296714;

  @UiThread
  public AchieveView_ViewBinding(AchieveView target) {
    // Uses the target itself as the source, matching how AchieveView inflates its layout into
    // itself.
    this(target, target);
  }

  @UiThread
  public AchieveView_ViewBinding(final AchieveView target, View source) {
    this.target = target;

    View view;
    target.mProductImg = Utils.findRequiredViewAsType(source, R.id.mProductImg, "field 'mProductImg'", ImageView.class);
    target.mTitleLabel = Utils.findRequiredViewAsType(source, R.id.mTitleLabel, "field 'mTitleLabel'", TextView.class);
    target.mAuthorLabel = Utils.findRequiredViewAsType(source, R.id.mAuthorLabel, "field 'mAuthorLabel'", TextView.class);
    target.mPriceLabel = Utils.findRequiredViewAsType(source, R.id.mPriceLabel, "field 'mPriceLabel'", TextView.class);
    target.mBuyNumLabel = Utils.findRequiredViewAsType(source, R.id.mBuyNumLabel, "field 'mBuyNumLabel'", TextView.class);
    // One lookup serves both the field and the click method, so the found view is kept in a local
    // before the cast.
    view = Utils.findRequiredView(source, R.id.mBaseAction, "field 'mBaseAction' and method 'baseAction'");
    target.mBaseAction = Utils.castView(view, R.id.mBaseAction, "field 'mBaseAction'", RelativeLayout.class);
    view2131296714 = view;
    // The debouncing listener forwards each accepted click to baseAction on the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.baseAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AchieveView target = this.target;
    // Clearing target first marks the binding as used, so a repeat call stops here instead of
    // working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductImg = null;
    target.mTitleLabel = null;
    target.mAuthorLabel = null;
    target.mPriceLabel = null;
    target.mBuyNumLabel = null;
    target.mBaseAction = null;

    view2131296714.setOnClickListener(null);
    view2131296714 = null;
  }
}

/*
 * Wires a VideoView to its layout. The constructor finds the image, the five labels and the
 * mBaseAction view inside source and stores them into the view's fields. It also sends clicks on
 * mBaseAction to baseAction. unbind clears every field and the click listener, and a second call
 * throws.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

public class VideoView_ViewBinding implements Unbinder {
  private VideoView target;

  private View baseActionView;

  @UiThread
  public VideoView_ViewBinding(VideoView target) {
    this(target, target);
  }

  @UiThread
  public VideoView_ViewBinding(final VideoView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has a different class, so view_video
    // must hold all six ids with matching types.
    target.mProductImg = Utils.findRequiredViewAsType(source, R.id.mProductImg, "field 'mProductImg'", ImageView.class);
    target.mTitleLabel = Utils.findRequiredViewAsType(source, R.id.mTitleLabel, "field 'mTitleLabel'", TextView.class);
    target.mApplyNumLabel = Utils.findRequiredViewAsType(source, R.id.mApplyNumLabel, "field 'mApplyNumLabel'", TextView.class);
    target.mCompanyLabel = Utils.findRequiredViewAsType(source, R.id.mCompanyLabel, "field 'mCompanyLabel'", TextView.class);
    target.mStateLabel = Utils.findRequiredViewAsType(source, R.id.mStateLabel, "field 'mStateLabel'", TextView.class);
    target.mFreeLabel = Utils.findRequiredViewAsType(source, R.id.mFreeLabel, "field 'mFreeLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBaseAction, "method 'baseAction'");
    baseActionView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not queue two player
    // launches.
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
    VideoView target = this.target;
    // Because target is nulled right after this check, unbind works only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductImg = null;
    target.mTitleLabel = null;
    target.mApplyNumLabel = null;
    target.mCompanyLabel = null;
    target.mStateLabel = null;
    target.mFreeLabel = null;

    // Removing the listener drops the listener's reference to target, so the view is no longer
    // reachable through the click handler.
    baseActionView.setOnClickListener(null);
    baseActionView = null;
  }
}

/*
 * Looks up the activity's four views under a root view and assigns them; unbind clears them once.
 */
package cn.jalderix.gaoxinjiaoyu.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;

/**
 * Binds the title bar, the video view, its cover and the page view of PolyvPlayerActivity. No
 * listeners are attached, so unbind only clears the fields.
 */
public class PolyvPlayerActivity_ViewBinding implements Unbinder {
  private PolyvPlayerActivity target;

  @UiThread
  public PolyvPlayerActivity_ViewBinding(PolyvPlayerActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout;
    // the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PolyvPlayerActivity_ViewBinding(PolyvPlayerActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with an exception naming the field if the id is missing or has
    // another view type, rather than leaving a null.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.mVideoView, "field 'mVideoView'", VideoView.class);
    target.iv_vlms_cover = Utils.findRequiredViewAsType(source, R.id.iv_vlms_cover, "field 'iv_vlms_cover'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolyvPlayerActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mVideoView = null;
    target.iv_vlms_cover = null;
    target.mViewPager = null;
  }
}

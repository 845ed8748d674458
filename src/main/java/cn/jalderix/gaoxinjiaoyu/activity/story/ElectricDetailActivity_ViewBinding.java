/*
 * Assigns ElectricDetailActivity's three bound views from its layout and sets them to null in
 * unbind. There are no click bindings, so unbind only clears fields. The one-argument constructor
 * searches the activity window's decor view, and each lookup fails when its id or type does not
 * match.
 */
package cn.jalderix.gaoxinjiaoyu.activity.story;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;

public class ElectricDetailActivity_ViewBinding implements Unbinder {
  private ElectricDetailActivity target;

  @UiThread
  public ElectricDetailActivity_ViewBinding(ElectricDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricDetailActivity_ViewBinding(ElectricDetailActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    target.mElecLabel = Utils.findRequiredViewAsType(source, R.id.mElecLabel, "field 'mElecLabel'", TextView.class);
    target.webview_content = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'webview_content'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectricDetailActivity target = this.target;
    // A null target means unbind already ran, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mElecLabel = null;
    target.webview_content = null;
  }
}

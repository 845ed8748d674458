/*
 * Connects MasterArticleDetailActivity to its layout by finding the header and the two text labels
 * by id and assigning them to the activity's fields. unbind clears those fields, and it can be
 * used only once.
 */
package cn.jalderix.gaoxinjiaoyu.activity.story;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;

public class MasterArticleDetailActivity_ViewBinding implements Unbinder {
  private MasterArticleDetailActivity target;

  @UiThread
  public MasterArticleDetailActivity_ViewBinding(MasterArticleDetailActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterArticleDetailActivity_ViewBinding(MasterArticleDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails during construction with
    // that field's description.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    target.mContentLabel = Utils.findRequiredViewAsType(source, R.id.mContentLabel, "field 'mContentLabel'", TextView.class);
    target.mMasterTVLabel = Utils.findRequiredViewAsType(source, R.id.mMasterTVLabel, "field 'mMasterTVLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterArticleDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mContentLabel = null;
    target.mMasterTVLabel = null;
  }
}

/*
 * Connects HRCertificateActivity to its layout. It finds the title, list and banner views by id
 * and stores them in the activity's fields, then routes clicks on the more-action view to
 * moreAction. unbind clears those fields and the click listener. It can run only once per binding.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;

import com.youth.banner.Banner;

public class HRCertificateActivity_ViewBinding implements Unbinder {
  private HRCertificateActivity target;

  /**
   * Holds the more-action view so unbind can detach its listener.
   */
  private View view2131296768;

  @UiThread
  public HRCertificateActivity_ViewBinding(HRCertificateActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HRCertificateActivity_ViewBinding(final HRCertificateActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.mBannerView, "field 'mBannerView'", Banner.class);
    view = Utils.findRequiredView(source, R.id.mMoreAction, "method 'moreAction'");
    view2131296768 = view;
    // A DebouncingOnClickListener ignores a click that comes right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HRCertificateActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRecyclerView = null;
    target.mBannerView = null;

    view2131296768.setOnClickListener(null);
    view2131296768 = null;
  }
}

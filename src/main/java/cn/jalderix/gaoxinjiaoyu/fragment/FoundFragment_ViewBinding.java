/*
 * Binds the `mBannerView` field of `FoundFragment` and wires the three row views to
 * `onViewClicked`. Each row gets a `DebouncingOnClickListener`, which drops a second click that
 * arrives before the first has been handled. The row views are kept in fields so that `unbind` can
 * remove their listeners. It can also null the banner field and release the fragment.
 */
package cn.jalderix.gaoxinjiaoyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

import com.youth.banner.Banner;

public class FoundFragment_ViewBinding implements Unbinder {
  private FoundFragment target;

  private View rlJqkcView;

  private View rlWtjdView;

  private View rlXyqView;

  @UiThread
  public FoundFragment_ViewBinding(final FoundFragment target, View source) {
    this.target = target;

    // One local variable is reused for each row, and each row is then stored in its own field for
    // `unbind`.
    View view;
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.mBannerView, "field 'mBannerView'", Banner.class);
    view = Utils.findRequiredView(source, R.id.rl_jqkc, "method 'onViewClicked'");
    rlJqkcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wtjd, "method 'onViewClicked'");
    rlWtjdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xyq, "method 'onViewClicked'");
    rlXyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    FoundFragment target = this.target;
    // Only the first `unbind` succeeds, since `target` is cleared right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerView = null;

    // Removing each listener drops the anonymous class that holds the fragment, so the views no
    // longer keep it reachable.
    rlJqkcView.setOnClickListener(null);
    rlJqkcView = null;
    rlWtjdView.setOnClickListener(null);
    rlWtjdView = null;
    rlXyqView.setOnClickListener(null);
    rlXyqView = null;
  }
}

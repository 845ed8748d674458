/*
 * Connects TheLawActivity to its inflated layout. The constructor looks up the two RecyclerViews
 * and the banner by id and stores them in the activity's fields. It then attaches a listener to
 * each of six clickable views, all of which call the activity's onViewClicked. Each of those views
 * is kept in its own field so that unbind can detach its listener and clear the activity's view
 * references, once only.
 */
package cn.jalderix.gaoxinjiaoyu.activity.thelaw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

import com.youth.banner.Banner;

public class TheLawActivity_ViewBinding implements Unbinder {
  private TheLawActivity target;

  private View view_b91;

  private View view_b92;

  private View view_b93;

  private View view_b94;

  private View view_b95;

  private View view_b96;

  @UiThread
  public TheLawActivity_ViewBinding(TheLawActivity target) {
    // With no source view given, the lookups search the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TheLawActivity_ViewBinding(final TheLawActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required. The description string names the field or method in the error
    // raised when an id is missing from the layout or the view has another type.
    target.recyclerKcpx = Utils.findRequiredViewAsType(source, R.id.recycler_kcpx, "field 'recyclerKcpx'", RecyclerView.class);
    target.recyclerFlfw = Utils.findRequiredViewAsType(source, R.id.recycler_flfw, "field 'recyclerFlfw'", RecyclerView.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.mBannerView, "field 'mBannerView'", Banner.class);
    // All six listeners forward to the same onViewClicked, which tells the taps apart by view id.
    // Adding a clickable id means adding both a lookup here and a case there.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view_b91 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kcpx, "method 'onViewClicked'");
    view_b92 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flfw, "method 'onViewClicked'");
    view_b93 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flzx, "method 'onViewClicked'");
    view_b94 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_course_more, "method 'onViewClicked'");
    view_b95 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_law_more, "method 'onViewClicked'");
    view_b96 = view;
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
    TheLawActivity target = this.target;
    // target is cleared on the first call, so a second call throws instead of clearing views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from reaching views of a layout that has been
    // unbound.
    target.recyclerKcpx = null;
    target.recyclerFlfw = null;
    target.mBannerView = null;

    // Each stored view has its listener removed, which drops the anonymous listeners holding the
    // activity.
    view_b91.setOnClickListener(null);
    view_b91 = null;
    view_b92.setOnClickListener(null);
    view_b92 = null;
    view_b93.setOnClickListener(null);
    view_b93 = null;
    view_b94.setOnClickListener(null);
    view_b94 = null;
    view_b95.setOnClickListener(null);
    view_b95 = null;
    view_b96.setOnClickListener(null);
    view_b96 = null;
  }
}

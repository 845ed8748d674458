/*
 * Butter Knife view binding for StoryActivity. The constructor looks up the three annotated fields
 * and attaches debouncing click listeners to seven views, keeping each clicked view in a field.
 * unbind reverses this: it nulls the activity's fields, detaches each listener and forgets the
 * target. A second unbind call throws.
 */
package cn.jalderix.gaoxinjiaoyu.activity.story;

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

public class StoryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. The null value is what marks these bindings as already released.
   */
  private StoryActivity target;

  private View flfwView;

  private View yjwjView;

  private View kcpxView;

  private View yjkcView;

  private View flzxView;

  private View yzzView;

  private View mMoreActionView;

  @UiThread
  public StoryActivity_ViewBinding(StoryActivity target) {
    // The window's decor view is the search root, so every id must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoryActivity_ViewBinding(final StoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the member in that error.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.mBannerView, "field 'mBannerView'", Banner.class);
    // The same local variable is reused for each click view; the per-view field keeps the
    // reference for unbind.
    view = Utils.findRequiredView(source, R.id.flfw, "method 'onFwClick'");
    flfwView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts the target
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFwClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yjwj, "method 'onWjClick'");
    yjwjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWjClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kcpx, "method 'onkcpxClick'");
    kcpxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onkcpxClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yjkc, "method 'onyjkcClick'");
    yjkcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onyjkcClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flzx, "method 'onflzxClick'");
    flzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onflzxClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yzz, "method 'onyzzClick'");
    yzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onyzzClick(p0);
      }
    });
    // moreAction takes no View parameter, so the click is forwarded without its argument.
    view = Utils.findRequiredView(source, R.id.mMoreAction, "method 'moreAction'");
    mMoreActionView = view;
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
    StoryActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRecyclerView = null;
    target.mBannerView = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    flfwView.setOnClickListener(null);
    flfwView = null;
    yjwjView.setOnClickListener(null);
    yjwjView = null;
    kcpxView.setOnClickListener(null);
    kcpxView = null;
    yjkcView.setOnClickListener(null);
    yjkcView = null;
    flzxView.setOnClickListener(null);
    flzxView = null;
    yzzView.setOnClickListener(null);
    yzzView = null;
    mMoreActionView.setOnClickListener(null);
    mMoreActionView = null;
  }
}

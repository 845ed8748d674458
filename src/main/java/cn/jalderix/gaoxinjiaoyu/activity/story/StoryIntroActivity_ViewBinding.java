/*
 * Butter Knife view binding for StoryIntroActivity. The constructor binds four fields and routes
 * clicks on tv_zx and tv_bm to onViewClicked through debouncing listeners. unbind nulls the fields
 * and detaches both listeners, and a second call throws.
 */
package cn.jalderix.gaoxinjiaoyu.activity.story;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;

public class StoryIntroActivity_ViewBinding implements Unbinder {
  private StoryIntroActivity target;

  /**
   * Kept only so unbind can detach the listener; tvZx on the activity refers to the same view.
   */
  private View tvZxView;

  private View tvBmView;

  @UiThread
  public StoryIntroActivity_ViewBinding(StoryIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoryIntroActivity_ViewBinding(final StoryIntroActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mContent'", TextView.class);
    // tv_zx is both a field and a click target, so it is found once and then cast. The quoted text
    // names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_zx, "field 'tvZx' and method 'onViewClicked'");
    target.tvZx = Utils.castView(view, R.id.tv_zx, "field 'tvZx'", TextView.class);
    tvZxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_yy is bound as a field only and gets no listener.
    target.tvYy = Utils.findRequiredViewAsType(source, R.id.tv_yy, "field 'tvYy'", TextView.class);
    // tv_bm has no field on the activity; it exists here only as a click source.
    view = Utils.findRequiredView(source, R.id.tv_bm, "method 'onViewClicked'");
    tvBmView = view;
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
    StoryIntroActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mContent = null;
    target.tvZx = null;
    target.tvYy = null;

    // Detaching the listeners drops their references to the activity.
    tvZxView.setOnClickListener(null);
    tvZxView = null;
    tvBmView.setOnClickListener(null);
    tvBmView = null;
  }
}

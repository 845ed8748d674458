/*
 * Connects ProblemSolvingActivity's fields to views under a root view and sends clicks on the
 * eight category buttons and mLeftAction to its single onClick. The constructor finds each view,
 * casts it and stores it on the activity. For each clickable view it also keeps the view in a
 * private field and sets a debouncing listener. unbind reverses this: it nulls the activity's
 * fields, removes each listener, and refuses a second call.
 */
package cn.jalderix.gaoxinjiaoyu.activity.found;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.custom.WrapContentListView;

import com.youth.banner.Banner;

public class ProblemSolvingActivity_ViewBinding implements Unbinder {
  private ProblemSolvingActivity target;

  /**
   * These fields hold the clickable views, one per bound click id, so that unbind can detach their
   * listeners after the activity's own fields are cleared.
   */
  private View view2131296514;

  private View view2131296515;

  private View view2131296846;

  private View view2131297404;

  private View view2131297417;

  private View view2131296477;

  private View view2131296867;

  private View view2131297414;

  private View view2131296761;

  @UiThread
  public ProblemSolvingActivity_ViewBinding(ProblemSolvingActivity target) {
    // Defaults the root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemSolvingActivity_ViewBinding(final ProblemSolvingActivity target, View source) {
    this.target = target;

    View view;
    // Lookups are required, so a missing id or a view of another type stops binding at this point.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_wanted_list, "field 'listView'", WrapContentListView.class);
    // A view that is both a field and a click target is found once, then cast for the field and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.hrkz, "field 'hrkz' and method 'onClick'");
    target.hrkz = Utils.castView(view, R.id.hrkz, "field 'hrkz'", TextView.class);
    view2131296514 = view;
    // Every listener calls the same onClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hrtp, "field 'hrtp' and method 'onClick'");
    target.hrtp = Utils.castView(view, R.id.hrtp, "field 'hrtp'", TextView.class);
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mbatp, "field 'mbatp' and method 'onClick'");
    target.mbatp = Utils.castView(view, R.id.mbatp, "field 'mbatp'", TextView.class);
    view2131296846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xljy, "field 'xljy' and method 'onClick'");
    target.xljy = Utils.castView(view, R.id.xljy, "field 'xljy'", TextView.class);
    view2131297404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zycp, "field 'zycp' and method 'onClick'");
    target.zycp = Utils.castView(view, R.id.zycp, "field 'zycp'", TextView.class);
    view2131297417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flyz, "field 'flyz' and method 'onClick'");
    target.flyz = Utils.castView(view, R.id.flyz, "field 'flyz'", TextView.class);
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nxzx, "field 'nxzx' and method 'onClick'");
    target.nxzx = Utils.castView(view, R.id.nxzx, "field 'nxzx'", TextView.class);
    view2131296867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zlxz, "field 'zlxz' and method 'onClick'");
    target.zlxz = Utils.castView(view, R.id.zlxz, "field 'zlxz'", TextView.class);
    view2131297414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The banner is bound as a field but gets no click listener.
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.mBannerView, "field 'mBannerView'", Banner.class);
    // mLeftAction is not a field on the activity; only the listener needs it, so the view is kept
    // here alone.
    view = Utils.findRequiredView(source, R.id.mLeftAction, "method 'onClick'");
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemSolvingActivity target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are set to null so it no longer holds these views.
    target.mTitleView = null;
    target.listView = null;
    target.hrkz = null;
    target.hrtp = null;
    target.mbatp = null;
    target.xljy = null;
    target.zycp = null;
    target.flyz = null;
    target.nxzx = null;
    target.zlxz = null;
    target.mBannerView = null;

    // Each stored view drops its listener and then its reference, in the order the views were
    // bound.
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
    view2131297404.setOnClickListener(null);
    view2131297404 = null;
    view2131297417.setOnClickListener(null);
    view2131297417 = null;
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131297414.setOnClickListener(null);
    view2131297414 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
  }
}

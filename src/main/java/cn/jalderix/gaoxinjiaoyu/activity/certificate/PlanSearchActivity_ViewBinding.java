/*
 * Wires the plan search screen's views into PlanSearchActivity and sends clicks on its two text
 * actions to one handler. The constructor looks up each required view under the given root and
 * keeps the two clickable views so their listeners can be detached later. unbind() reverses all of
 * it. Construction has to come first, and unbind() may run only once; a second call throws.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlanSearchActivity_ViewBinding implements Unbinder {
  private PlanSearchActivity target;

  private View mLeftActionView;

  private View mSearchActionView;

  @UiThread
  public PlanSearchActivity_ViewBinding(PlanSearchActivity target) {
    // Uses the activity's window decor view as the search root, so the activity's layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanSearchActivity_ViewBinding(final PlanSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mLeftAction, "field 'mLeftAction' and method 'onViewClicked'");
    target.mLeftAction = Utils.castView(view, R.id.mLeftAction, "field 'mLeftAction'", TextView.class);
    mLeftActionView = view;
    // Both actions call the same target.onViewClicked, which has to tell them apart by the clicked
    // view's id; the debouncing listener collapses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSearchAction, "field 'mSearchAction' and method 'onViewClicked'");
    target.mSearchAction = Utils.castView(view, R.id.mSearchAction, "field 'mSearchAction'", TextView.class);
    mSearchActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mKeyValue = Utils.findRequiredViewAsType(source, R.id.mKeyValue, "field 'mKeyValue'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshView = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshView, "field 'mSmartRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanSearchActivity target = this.target;
    // A null target means unbind already ran, and failing here keeps a double unbind from passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftAction = null;
    target.mSearchAction = null;
    target.mKeyValue = null;
    target.mRecyclerView = null;
    target.mSmartRefreshView = null;

    // Clearing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    mLeftActionView.setOnClickListener(null);
    mLeftActionView = null;
    mSearchActionView.setOnClickListener(null);
    mSearchActionView = null;
  }
}

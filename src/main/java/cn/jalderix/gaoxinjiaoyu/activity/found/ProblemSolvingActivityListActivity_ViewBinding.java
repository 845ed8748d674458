/*
 * Wires ProblemSolvingActivityListActivity's title view, list and refresh layout from a root view
 * and sends mLeftAction clicks to its onClick. unbind clears those fields and the listener, and
 * may be called only once.
 */
package cn.jalderix.gaoxinjiaoyu.activity.found;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProblemSolvingActivityListActivity_ViewBinding implements Unbinder {
  private ProblemSolvingActivityListActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the mLeftAction view.
   */
  private View view2131296761;

  @UiThread
  public ProblemSolvingActivityListActivity_ViewBinding(ProblemSolvingActivityListActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemSolvingActivityListActivity_ViewBinding(final ProblemSolvingActivityListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a wrong view type fails here rather than later.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    target.lvWantedList = Utils.findRequiredViewAsType(source, R.id.lv_wanted_list, "field 'lvWantedList'", ListView.class);
    target.mSmartRefreshView = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshView, "field 'mSmartRefreshView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mLeftAction, "method 'onClick'");
    view2131296761 = view;
    // Clicks pass through a debouncing wrapper before reaching onClick.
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
    ProblemSolvingActivityListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.lvWantedList = null;
    target.mSmartRefreshView = null;

    view2131296761.setOnClickListener(null);
    view2131296761 = null;
  }
}

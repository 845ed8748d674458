/*
 * Binds a StoryListActivity's views: the constructor looks up the recycler view into the
 * activity's field and wires the back control to onViewClicked, and unbind later clears both so
 * the views are no longer held. Construction must come before unbind, which can run only once.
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

public class StoryListActivity_ViewBinding implements Unbinder {
  private StoryListActivity target;

  /**
   * Kept so unbind can remove the back click listener.
   */
  private View view2131296969;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity layout.
   */
  @UiThread
  public StoryListActivity_ViewBinding(StoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoryListActivity_ViewBinding(final StoryListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerTherecent = Utils.findRequiredViewAsType(source, R.id.recycler_therecent, "field 'recyclerTherecent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view2131296969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTherecent = null;

    view2131296969.setOnClickListener(null);
    view2131296969 = null;
  }
}

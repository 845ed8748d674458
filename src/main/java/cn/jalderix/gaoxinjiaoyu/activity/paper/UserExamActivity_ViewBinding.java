/*
 * Connects UserExamActivity to its views. The refresh and list fields are looked up under the
 * given source, or the window decor view, and row clicks on the list are forwarded to the
 * activity's onItemClick. The list view is also held here, so unbind can remove the click listener
 * after clearing the activity's fields. unbind works once per binding.
 */
package cn.jalderix.gaoxinjiaoyu.activity.paper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserExamActivity_ViewBinding implements Unbinder {
  private UserExamActivity target;

  /**
   * Held so unbind can detach the listener even after target.list has been nulled.
   */
  private View listView;

  @UiThread
  public UserExamActivity_ViewBinding(UserExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserExamActivity_ViewBinding(final UserExamActivity target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    View view;
    // The view is found once and used for both the field and the click listener. A missing view
    // fails here.
    view = Utils.findRequiredView(source, R.id.list, "field 'list' and method 'onItemClick'");
    target.list = Utils.castView(view, R.id.list, "field 'list'", ListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // target is final so the listener can reach it, and each row click is passed through
        // unchanged.
        target.onItemClick(parent, itemView, position, id);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserExamActivity target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.list = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;
  }
}

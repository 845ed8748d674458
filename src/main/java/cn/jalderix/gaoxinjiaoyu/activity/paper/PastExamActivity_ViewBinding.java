/*
 * Attaches the refresh layout and list of PastExamActivity to its fields and clears them on
 * unbind. Views are looked up under the given source, or under the activity's window decor view
 * when only the activity is passed. A missing or wrongly typed view fails at construction.
 */
package cn.jalderix.gaoxinjiaoyu.activity.paper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PastExamActivity_ViewBinding implements Unbinder {
  private PastExamActivity target;

  @UiThread
  public PastExamActivity_ViewBinding(PastExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PastExamActivity_ViewBinding(PastExamActivity target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastExamActivity target = this.target;
    // Unbinding twice fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are nulled so the activity holds no view references after unbinding.
    target.refresh = null;
    target.list = null;
  }
}

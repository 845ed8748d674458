/*
 * Connects ExamResultActivity's view fields, the grid's item click and the white color to an
 * inflated view tree, and undoes this in unbind(). The one-argument constructor searches the
 * window's decor view, so the content view must already be set.
 */
package cn.jalderix.gaoxinjiaoyu.activity.paper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

public class ExamResultActivity_ViewBinding implements Unbinder {
  private ExamResultActivity target;

  /**
   * Keeps the grid view so unbind() can still detach its listener after the target's grid field is
   * nulled.
   */
  private View view7f0900e5;

  @UiThread
  public ExamResultActivity_ViewBinding(ExamResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamResultActivity_ViewBinding(final ExamResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has another view type, so the layout
    // must contain all of these ids.
    target.examAllNum = Utils.findRequiredViewAsType(source, R.id.examAllNum, "field 'examAllNum'", TextView.class);
    target.examNum = Utils.findRequiredViewAsType(source, R.id.examNum, "field 'examNum'", TextView.class);
    target.examTime = Utils.findRequiredViewAsType(source, R.id.examTime, "field 'examTime'", TextView.class);
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.grid, "field 'grid' and method 'onItemClick'");
    target.grid = Utils.castView(view, R.id.grid, "field 'grid'", GridView.class);
    view7f0900e5 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Forwards every grid tap unchanged to the activity's onItemClick.
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    // The color is resolved once, when binding happens.
    target.white = ContextCompat.getColor(source.getContext(), R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamResultActivity target = this.target;
    // A second unbind() throws, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examAllNum = null;
    target.examNum = null;
    target.examTime = null;
    target.head_title = null;
    target.grid = null;

    ((AdapterView<?>) view7f0900e5).setOnItemClickListener(null);
    view7f0900e5 = null;
  }
}

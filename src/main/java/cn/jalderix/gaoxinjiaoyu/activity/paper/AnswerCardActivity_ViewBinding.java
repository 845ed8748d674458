/*
 * Binds AnswerCardActivity's views with ButterKnife. The constructor looks up the grid and the
 * description text by id, forwards grid item clicks to the activity's onItemClick, and resolves
 * the white colour resource. unbind reverses the view and listener assignments.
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

public class AnswerCardActivity_ViewBinding implements Unbinder {
  private AnswerCardActivity target;

  private View groupView;

  @UiThread
  public AnswerCardActivity_ViewBinding(AnswerCardActivity target) {
    // The one-argument form binds against the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerCardActivity_ViewBinding(final AnswerCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.group, "field 'group' and method 'onItemClick'");
    target.group = Utils.castView(view, R.id.group, "field 'group'", GridView.class);
    groupView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.examDesc = Utils.findRequiredViewAsType(source, R.id.examDesc, "field 'examDesc'", TextView.class);

    target.white=  ContextCompat.getColor(source.getContext(), R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerCardActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group = null;
    target.examDesc = null;

    ((AdapterView<?>) groupView).setOnItemClickListener(null);
    groupView = null;
  }
}

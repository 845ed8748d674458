/*
 * Connects SchoolmateActivity's annotated fields and its click handler to the views in its layout,
 * and later releases them. The constructor looks up each required view by id and assigns it to the
 * matching field. For each clickable id it also keeps the view in a field of its own and installs
 * a DebouncingOnClickListener that forwards to target.onClick. unbind clears target, nulls every
 * view field on the activity and removes each listener it installed; a second call throws
 * IllegalStateException.
 */
package cn.jalderix.gaoxinjiaoyu.activity.schoolmate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;

public class SchoolmateActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; null means the bindings are already released.
   */
  private SchoolmateActivity target;

  /**
   * Each of these view fields holds one clickable view so that unbind can later remove its
   * listener.
   */
  private View view2131296499;

  private View view2131296503;

  private View view2131296507;

  private View view2131296512;

  private View view2131296511;

  private View view2131296513;

  private View view2131296845;

  private View view2131296761;

  @UiThread
  public SchoolmateActivity_ViewBinding(SchoolmateActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolmateActivity_ViewBinding(final SchoolmateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field if the id is missing or the
    // view has another type.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", LinearLayout.class);
    // For views that are both fields and click targets, the view is found once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.hr1, "field 'hr1' and method 'onClick'");
    target.hr1 = Utils.castView(view, R.id.hr1, "field 'hr1'", TextView.class);
    view2131296499 = view;
    // Butterknife's debouncing listener ignores a repeat click that arrives before the previous
    // one is done, so a double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hr2, "field 'hr2' and method 'onClick'");
    target.hr2 = Utils.castView(view, R.id.hr2, "field 'hr2'", TextView.class);
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hr3, "field 'hr3' and method 'onClick'");
    target.hr3 = Utils.castView(view, R.id.hr3, "field 'hr3'", TextView.class);
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hr_zhg, "field 'hr_zhg' and method 'onClick'");
    target.hr_zhg = Utils.castView(view, R.id.hr_zhg, "field 'hr_zhg'", TextView.class);
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hr_jl, "field 'hr_jl' and method 'onClick'");
    target.hr_jl = Utils.castView(view, R.id.hr_jl, "field 'hr_jl'", TextView.class);
    view2131296511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hr_zj, "field 'hr_zj' and method 'onClick'");
    target.hr_zj = Utils.castView(view, R.id.hr_zj, "field 'hr_zj'", TextView.class);
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mba, "field 'mba' and method 'onClick'");
    target.mba = Utils.castView(view, R.id.mba, "field 'mba'", TextView.class);
    view2131296845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // mLeftAction has no field on the activity, so only the view is kept, for unbinding.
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
    SchoolmateActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.mTitleView = null;
    target.group = null;
    target.hr1 = null;
    target.hr2 = null;
    target.hr3 = null;
    target.hr_zhg = null;
    target.hr_jl = null;
    target.hr_zj = null;
    target.mba = null;
    target.pager = null;

    // Removing each listener drops that listener's reference to target, so the views no longer
    // keep the activity reachable through them.
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296845.setOnClickListener(null);
    view2131296845 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
  }
}

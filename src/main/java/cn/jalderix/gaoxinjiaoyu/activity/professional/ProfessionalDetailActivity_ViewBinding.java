/*
 * Butter Knife binding for the assessment detail activity. The constructor stores the title view
 * and five result text views in the activity's fields. It gives five "go" views debounced
 * listeners that all call the activity's onClick with the clicked view. The back view calls back()
 * instead. unbind reverses all of this and throws if it is called a second time. Each clickable
 * view is kept in its own field so its listener can be removed later.
 */
package cn.jalderix.gaoxinjiaoyu.activity.professional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;

public class ProfessionalDetailActivity_ViewBinding implements Unbinder {
  private ProfessionalDetailActivity target;

  /**
   * Holds the first "go" view so unbind can remove its listener; the four fields after it hold the
   * other "go" views and the last holds the back view.
   */
  private View view2131297215;

  private View view2131297216;

  private View view2131297217;

  private View view2131297218;

  private View view2131297219;

  private View view2131296761;

  @UiThread
  public ProfessionalDetailActivity_ViewBinding(ProfessionalDetailActivity target) {
    // Uses the decor view of the activity's window as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfessionalDetailActivity_ViewBinding(final ProfessionalDetailActivity target, View source
      ) {
    this.target = target;

    View view;
    // Each text view must exist in the layout with the expected type, or binding stops with an
    // error that names the field.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvXc = Utils.findRequiredViewAsType(source, R.id.tv_xc, "field 'tvXc'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvTiaocao = Utils.findRequiredViewAsType(source, R.id.tv_tiaocao, "field 'tvTiaocao'", TextView.class);
    target.tv_advice = Utils.findRequiredViewAsType(source, R.id.tv_advice, "field 'tv_advice'", TextView.class);
    // All five "go" views share one onClick; the handler learns which was tapped only from the
    // view passed in.
    view = Utils.findRequiredView(source, R.id.tv_go1, "method 'onClick'");
    view2131297215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go2, "method 'onClick'");
    view2131297216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go3, "method 'onClick'");
    view2131297217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go4, "method 'onClick'");
    view2131297218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go5, "method 'onClick'");
    view2131297219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the other views, the back view calls the activity's no-argument back method.
    view = Utils.findRequiredView(source, R.id.mLeftAction, "method 'back'");
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessionalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are set to null so the activity no longer holds views after unbinding.
    target.mTitleView = null;
    target.tvAge = null;
    target.tvXc = null;
    target.tvEducation = null;
    target.tvTiaocao = null;
    target.tv_advice = null;

    // Each listener is detached before its reference is dropped; doing it the other way round
    // would lose the view.
    view2131297215.setOnClickListener(null);
    view2131297215 = null;
    view2131297216.setOnClickListener(null);
    view2131297216 = null;
    view2131297217.setOnClickListener(null);
    view2131297217 = null;
    view2131297218.setOnClickListener(null);
    view2131297218 = null;
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
  }
}

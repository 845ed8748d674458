/*
 * Butter Knife binding for the list activity. The constructor finds five views by id and stores
 * them in the activity's fields. It also gives the back and status views debounced click listeners
 * that call the activity's onClick. unbind clears those fields and listeners, and it may run only
 * once.
 */
package cn.jalderix.gaoxinjiaoyu.activity.professional;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProfessionalActivity_ViewBinding implements Unbinder {
  private ProfessionalActivity target;

  /**
   * Kept only so unbind can detach the listener from the back view; the other field does the same
   * for the status view.
   */
  private View view2131296761;

  private View view2131297311;

  @UiThread
  public ProfessionalActivity_ViewBinding(ProfessionalActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfessionalActivity_ViewBinding(final ProfessionalActivity target, View source) {
    this.target = target;

    View view;
    // The "Required" lookups fail when the id is missing from the layout, and the text names the
    // field for that error.
    target.professionalRecycler = Utils.findRequiredViewAsType(source, R.id.professional_recycler, "field 'professionalRecycler'", RecyclerView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    target.mSmartRefreshView = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshView, "field 'mSmartRefreshView'", SmartRefreshLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.rl_new_test = Utils.findRequiredViewAsType(source, R.id.rl_new_test, "field 'rl_new_test'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mLeftAction, "method 'onClick'");
    view2131296761 = view;
    // A debouncing listener ignores rapid repeat clicks and passes the clicked view on, so onClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status, "method 'onClick'");
    view2131297311 = view;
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
    ProfessionalActivity target = this.target;
    // A second unbind throws because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.professionalRecycler = null;
    target.mTitleView = null;
    target.mSmartRefreshView = null;
    target.tvCreateTime = null;
    target.rl_new_test = null;

    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131297311.setOnClickListener(null);
    view2131297311 = null;
  }
}

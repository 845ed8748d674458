/*
 * Binds the recycler field of LegalServicesDetaActivity and sends debounced clicks on the rl_back
 * view to onViewClicked. unbind clears the field and detaches that listener. The one-argument
 * constructor searches from the window's decor view, and a missing view makes the lookup fail.
 */
package cn.jalderix.gaoxinjiaoyu.activity.thelaw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

public class LegalServicesDetaActivity_ViewBinding implements Unbinder {
  private LegalServicesDetaActivity target;

  /**
   * Kept so unbind can remove the click listener, because the activity has no field for this view.
   */
  private View view2131296969;

  @UiThread
  public LegalServicesDetaActivity_ViewBinding(LegalServicesDetaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LegalServicesDetaActivity_ViewBinding(final LegalServicesDetaActivity target, View source) {
    this.target = target;

    View view;
    target.detaRecycler = Utils.findRequiredViewAsType(source, R.id.deta_recycler, "field 'detaRecycler'", RecyclerView.class);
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
    LegalServicesDetaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.detaRecycler = null;

    view2131296969.setOnClickListener(null);
    view2131296969 = null;
  }
}

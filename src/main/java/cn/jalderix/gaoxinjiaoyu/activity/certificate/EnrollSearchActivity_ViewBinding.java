/*
 * Binds EnrollSearchActivity's views to its fields and sends clicks on the back and search texts
 * to the shared onViewClicked handler, which tells them apart by view id. Both clickable views are
 * kept in fields so that unbind can remove their listeners after clearing the activity's fields.
 * unbind may run only once.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EnrollSearchActivity_ViewBinding implements Unbinder {
  private EnrollSearchActivity target;

  private View leftActionView;

  private View searchActionView;

  @UiThread
  public EnrollSearchActivity_ViewBinding(EnrollSearchActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnrollSearchActivity_ViewBinding(final EnrollSearchActivity target, View source) {
    this.target = target;

    View view;
    // Both the field and the click handler need this view, so it is found once without a type and
    // then cast. The description names both for the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.mLeftAction, "field 'mLeftAction' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a TextView.
    target.mLeftAction = Utils.castView(view, R.id.mLeftAction, "field 'mLeftAction'", TextView.class);
    leftActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSearchAction, "field 'mSearchAction' and method 'onViewClicked'");
    target.mSearchAction = Utils.castView(view, R.id.mSearchAction, "field 'mSearchAction'", TextView.class);
    searchActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views have no handlers, so each is found and type-checked in one step.
    target.mKeyValue = Utils.findRequiredViewAsType(source, R.id.mKeyValue, "field 'mKeyValue'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshView = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshView, "field 'mSmartRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrollSearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftAction = null;
    target.mSearchAction = null;
    target.mKeyValue = null;
    target.mRecyclerView = null;
    target.mSmartRefreshView = null;

    // Removing the listeners drops the reference to the activity that they capture.
    leftActionView.setOnClickListener(null);
    leftActionView = null;
    searchActionView.setOnClickListener(null);
    searchActionView = null;
  }
}

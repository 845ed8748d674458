/*
 * Links the search screen's annotated views to views in its layout and sends clicks on the back
 * and search buttons to onViewClicked, which tells them apart by id. Both buttons get debouncing
 * listeners. Their views are kept so unbind can detach those listeners after clearing the
 * activity's fields. unbind must be called exactly once.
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

public class ElectricSearchActivity_ViewBinding implements Unbinder {
  private ElectricSearchActivity target;

  @UiThread
  public ElectricSearchActivity_ViewBinding(ElectricSearchActivity target) {
    // Looks views up from the window root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricSearchActivity_ViewBinding(final ElectricSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mLeftAction, "field 'mLeftAction' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and fails with the given description
    // otherwise.
    target.mLeftAction = Utils.castView(view, R.id.mLeftAction, "field 'mLeftAction'", TextView.class);
    // Held so unbind can remove this listener after the activity's field has been nulled.
    mLeftActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSearchAction, "field 'mSearchAction' and method 'onViewClicked'");
    target.mSearchAction = Utils.castView(view, R.id.mSearchAction, "field 'mSearchAction'", TextView.class);
    mSearchActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mKeyValue = Utils.findRequiredViewAsType(source, R.id.mKeyValue, "field 'mKeyValue'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshView = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshView, "field 'mSmartRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectricSearchActivity target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftAction = null;
    target.mSearchAction = null;
    target.mKeyValue = null;
    target.mRecyclerView = null;
    target.mSmartRefreshView = null;

    mLeftActionView.setOnClickListener(null);
    mLeftActionView = null;
    mSearchActionView.setOnClickListener(null);
    mSearchActionView = null;
  }

  private View mLeftActionView;
  private View mSearchActionView;
}

/*
 * Binds VideoSearchActivity's views by id and sends clicks on the back and search views to its
 * onViewClicked. Both click views are kept in fields so that unbind can remove their listeners as
 * well as nulling the activity's view fields. unbind may run only once, because the target is
 * cleared before anything else.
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

public class VideoSearchActivity_ViewBinding implements Unbinder {
  private VideoSearchActivity target;

  private View mLeftActionView;

  private View mSearchActionView;

  @UiThread
  public VideoSearchActivity_ViewBinding(VideoSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSearchActivity_ViewBinding(final VideoSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView, instead of findRequiredViewAsType, keeps the plain
    // View so the listener can be attached and the view stored for unbind.
    view = Utils.findRequiredView(source, R.id.mLeftAction, "field 'mLeftAction' and method 'onViewClicked'");
    target.mLeftAction = Utils.castView(view, R.id.mLeftAction, "field 'mLeftAction'", TextView.class);
    mLeftActionView = view;
    // DebouncingOnClickListener ignores clicks that follow in quick succession, so a rapid double
    // tap triggers one action.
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
    // These views take no listeners, so they are found and cast in a single call.
    target.mKeyValue = Utils.findRequiredViewAsType(source, R.id.mKeyValue, "field 'mKeyValue'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshView = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshView, "field 'mSmartRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSearchActivity target = this.target;
    // A repeated unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftAction = null;
    target.mSearchAction = null;
    target.mKeyValue = null;
    target.mRecyclerView = null;
    target.mSmartRefreshView = null;

    // Listeners are removed before the view references are dropped, so a later tap cannot call
    // into the unbound activity.
    mLeftActionView.setOnClickListener(null);
    mLeftActionView = null;
    mSearchActionView.setOnClickListener(null);
    mSearchActionView = null;
  }
}

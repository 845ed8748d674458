/*
 * Connects ArticleSearchActivity's fields and its click handler to its layout, and releases them
 * afterwards. The back and search views are stored as typed fields and routed to onViewClicked
 * through debouncing listeners. The key input, list and refresh layout are only looked up and
 * cast. unbind nulls every field, detaches the two listeners and throws if called twice.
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

public class ArticleSearchActivity_ViewBinding implements Unbinder {
  private ArticleSearchActivity target;

  private View view2131296799;

  private View view2131296761;

  @UiThread
  public ArticleSearchActivity_ViewBinding(ArticleSearchActivity target) {
    // Uses the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleSearchActivity_ViewBinding(final ArticleSearchActivity target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method because this one view serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.mLeftAction, "field 'mLeftAction' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a TextView.
    target.mLeftAction = Utils.castView(view, R.id.mLeftAction, "field 'mLeftAction'", TextView.class);
    // Kept only so that unbind can clear this listener.
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSearchAction, "field 'mSearchAction' and method 'onViewClicked'");
    target.mSearchAction = Utils.castView(view, R.id.mSearchAction, "field 'mSearchAction'", TextView.class);
    view2131296799 = view;
    // Debouncing ignores a click that follows another at once, so a double tap on search starts
    // one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views have no click handler, so they are only looked up and cast, and no view
    // reference is kept for them.
    target.mKeyValue = Utils.findRequiredViewAsType(source, R.id.mKeyValue, "field 'mKeyValue'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshView = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshView, "field 'mSmartRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleSearchActivity target = this.target;
    // target is nulled just below, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftAction = null;
    target.mSearchAction = null;
    target.mKeyValue = null;
    target.mRecyclerView = null;
    target.mSmartRefreshView = null;

    // Detaching the listeners stops the retained views from calling onViewClicked on an activity
    // whose fields are now null.
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131296799.setOnClickListener(null);
    view2131296799 = null;
  }
}

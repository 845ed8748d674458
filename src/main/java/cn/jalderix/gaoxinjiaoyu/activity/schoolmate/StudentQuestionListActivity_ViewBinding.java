/*
 * Connects StudentQuestionListActivity's three @BindView fields and its onClick method to the
 * views of its layout, and detaches them in unbind. Each required view is looked up by id under
 * the given root and stored in the activity. ib_write and mLeftAction get debouncing listeners
 * that forward to target.onClick. unbind may run only once: it nulls the fields and removes both
 * listeners.
 */
package cn.jalderix.gaoxinjiaoyu.activity.schoolmate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudentQuestionListActivity_ViewBinding implements Unbinder {
  private StudentQuestionListActivity target;

  private View ibWriteView;

  private View mLeftActionView;

  @UiThread
  public StudentQuestionListActivity_ViewBinding(StudentQuestionListActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentQuestionListActivity_ViewBinding(final StudentQuestionListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    // The layout id lv_wanted_list is bound to the field mListView; the lookup throws if that id
    // is missing or is not a ListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_wanted_list, "field 'mListView'", ListView.class);
    target.mSmartRefreshView = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshView, "field 'mSmartRefreshView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_write, "method 'onClick'");
    ibWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLeftAction, "method 'onClick'");
    mLeftActionView = view;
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
    StudentQuestionListActivity target = this.target;
    // Calling unbind a second time throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mListView = null;
    target.mSmartRefreshView = null;

    // Removing the listeners stops the views from calling back into an activity whose bindings are
    // gone.
    ibWriteView.setOnClickListener(null);
    ibWriteView = null;
    mLeftActionView.setOnClickListener(null);
    mLeftActionView = null;
  }
}

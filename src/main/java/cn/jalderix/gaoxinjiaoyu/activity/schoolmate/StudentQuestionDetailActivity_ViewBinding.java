/*
 * Connects StudentQuestionDetailActivity's @BindView fields and its onClick method to the views of
 * its layout, and later detaches them. The one-argument constructor searches the activity window.
 * The two-argument constructor looks up each required view by id and writes it into the activity's
 * package-visible fields. It also gives ib_write and mLeftAction debouncing click listeners that
 * forward to target.onClick, and unbind undoes all of this.
 */
package cn.jalderix.gaoxinjiaoyu.activity.schoolmate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudentQuestionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; it is null afterwards, which marks the bindings as cleared.
   */
  private StudentQuestionDetailActivity target;

  /**
   * Both click views are kept so unbind can remove their listeners.
   */
  private View ibWriteView;

  private View mLeftActionView;

  @UiThread
  public StudentQuestionDetailActivity_ViewBinding(StudentQuestionDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentQuestionDetailActivity_ViewBinding(final StudentQuestionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // text names the field in that error.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvQuestions = Utils.findRequiredViewAsType(source, R.id.tv_questions, "field 'tvQuestions'", TextView.class);
    target.lvWantedList = Utils.findRequiredViewAsType(source, R.id.lv_wanted_list, "field 'lvWantedList'", ListView.class);
    target.mSmartRefreshView = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshView, "field 'mSmartRefreshView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_write, "method 'onClick'");
    ibWriteView = view;
    // A debouncing listener drops further clicks until its re-enable runs on the main thread, so a
    // fast double tap does not run onClick twice.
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
    StudentQuestionDetailActivity target = this.target;
    // A second unbind call fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.tvQuestions = null;
    target.lvWantedList = null;
    target.mSmartRefreshView = null;

    // Removing the listeners means the views no longer hold a reference back to the activity
    // through them.
    ibWriteView.setOnClickListener(null);
    ibWriteView = null;
    mLeftActionView.setOnClickListener(null);
    mLeftActionView = null;
  }
}

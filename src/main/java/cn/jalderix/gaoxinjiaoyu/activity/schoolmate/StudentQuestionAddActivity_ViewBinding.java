/*
 * Connects StudentQuestionAddActivity's header and two text fields to its layout, and routes
 * clicks on btn_commit and mLeftAction to target.onClick through debouncing listeners. Those two
 * clickable views are kept in fields only so that unbind can detach their listeners. unbind clears
 * the activity's view fields and removes both listeners, and it throws IllegalStateException if
 * called again after target was cleared.
 */
package cn.jalderix.gaoxinjiaoyu.activity.schoolmate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;

public class StudentQuestionAddActivity_ViewBinding implements Unbinder {
  private StudentQuestionAddActivity target;

  private View view2131296761;

  private View view2131296367;

  @UiThread
  public StudentQuestionAddActivity_ViewBinding(StudentQuestionAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentQuestionAddActivity_ViewBinding(final StudentQuestionAddActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // btn_commit and mLeftAction have no fields on the activity; each is bound only for its click
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    StudentQuestionAddActivity target = this.target;
    // Clearing target marks the bindings as released, which makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.etTitle = null;
    target.etContent = null;

    // Detaching the listeners drops their references to target.
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
  }
}

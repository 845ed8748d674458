/*
 * Connects OnlineMessageActivity to its layout: three EditText fields are written into the
 * activity, and the commit and back views both forward clicks to target.onViewClicked, which must
 * tell them apart by id. The one-argument constructor searches the window's decor view, so it
 * works only after the content view is set. unbind undoes every step and may run once.
 */
package cn.jalderix.gaoxinjiaoyu.activity.legalservices;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

public class OnlineMessageActivity_ViewBinding implements Unbinder {
  private OnlineMessageActivity target;

  /**
   * Held only so unbind can remove its listener.
   */
  private View tvCommit;

  private View tvBack;

  @UiThread
  public OnlineMessageActivity_ViewBinding(OnlineMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineMessageActivity_ViewBinding(final OnlineMessageActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if source lacks the id or the view is not an EditText; the quoted text names the
    // field in that error.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editNr = Utils.findRequiredViewAsType(source, R.id.edit_nr, "field 'editNr'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    tvCommit = view;
    // The debouncing listener drops a click arriving right after another, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editName = null;
    target.editNr = null;

    // Clearing the listener stops the view from keeping the activity reachable after unbind.
    tvCommit.setOnClickListener(null);
    tvCommit = null;
    tvBack.setOnClickListener(null);
    tvBack = null;
  }
}

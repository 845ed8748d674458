/*
 * Binds the three view fields of `CommentsFragment` to views looked up by id in the inflated
 * layout, and nulls them again on unbind. Each lookup is required, so a missing id or a view of
 * the wrong type fails at bind time with the field name in the message.
 */
package cn.jalderix.gaoxinjiaoyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

public class CommentsFragment_ViewBinding implements Unbinder {
  private CommentsFragment target;

  @UiThread
  public CommentsFragment_ViewBinding(CommentsFragment target, View source) {
    this.target = target;

    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.recyclerComments = Utils.findRequiredViewAsType(source, R.id.recycler_comments, "field 'recyclerComments'", RecyclerView.class);
    target.editNr = Utils.findRequiredViewAsType(source, R.id.edit_nr, "field 'editNr'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsFragment target = this.target;
    // The target is cleared below, so only the first `unbind` succeeds and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.recyclerComments = null;
    target.editNr = null;
  }
}

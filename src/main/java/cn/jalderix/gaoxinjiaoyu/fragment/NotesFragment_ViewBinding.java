/*
 * Looks up NotesFragment's count label, notes list and input field in the root view by resource id
 * and stores them in its fields. unbind sets them back to null, which is how notesData detects a
 * torn-down view. Binding fails on a missing id or a wrong view type, and unbinding twice throws.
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

public class NotesFragment_ViewBinding implements Unbinder {
  private NotesFragment target;

  @UiThread
  public NotesFragment_ViewBinding(NotesFragment target, View source) {
    this.target = target;

    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.recyclerNotes = Utils.findRequiredViewAsType(source, R.id.recycler_notes, "field 'recyclerNotes'", RecyclerView.class);
    target.editNr = Utils.findRequiredViewAsType(source, R.id.edit_nr, "field 'editNr'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotesFragment target = this.target;
    // The first unbind nulls target, so a repeat call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.recyclerNotes = null;
    target.editNr = null;
  }
}

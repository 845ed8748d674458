/*
 * Writes two views of VideoCategoryFragment, found in the given root, into its fields; unbind sets
 * them back to null. No constructor takes only the target, so the caller passes the fragment's
 * inflated view.
 */
package cn.jalderix.gaoxinjiaoyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

/**
 * Binds the chapter count label and the chapter list. Neither has a click handler, so unbind only
 * clears fields.
 */
public class VideoCategoryFragment_ViewBinding implements Unbinder {
    private VideoCategoryFragment target;

    @UiThread
    public VideoCategoryFragment_ViewBinding(VideoCategoryFragment target, View source) {
        this.target = target;

        // Throws if source lacks the id or holds a view of another type.
        target.mCategoryLabel = Utils.findRequiredViewAsType(source, R.id.mCategoryLabel, "field 'mCategoryLabel'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoCategoryFragment target = this.target;
        // Nulling target first makes a second unbind throw instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCategoryLabel = null;
        target.mRecyclerView = null;
    }
}

/*
 * Connects VideoRemarkFragment's mRecyclerView field to its view and routes clicks on the
 * mRemarkAction view to remarkAction. unbind clears the field and the listener, and can only be
 * called once.
 */
package cn.jalderix.gaoxinjiaoyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

public class VideoRemarkFragment_ViewBinding implements Unbinder {
    private VideoRemarkFragment target;

    /**
     * Held only so unbind can remove the listener from the remark button.
     */
    private View view2131296790;

    @UiThread
    public VideoRemarkFragment_ViewBinding(final VideoRemarkFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The remark button has no field in the fragment; it is looked up only to attach the
        // listener, and a missing id throws.
        view = Utils.findRequiredView(source, R.id.mRemarkAction, "method 'remarkAction'");
        view2131296790 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.remarkAction();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoRemarkFragment target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        view2131296790.setOnClickListener(null);
        view2131296790 = null;
    }
}

/*
 * Connects TheNotesActivity's RecyclerView field and back-row click handler to views under a given
 * root. unbind clears the field and detaches the listener, and it may be called only once.
 */
package cn.jalderix.gaoxinjiaoyu.activity.thenotes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

public class TheNotesActivity_ViewBinding implements Unbinder {
    private TheNotesActivity target;

    private View view2131296969;

    @UiThread
    public TheNotesActivity_ViewBinding(TheNotesActivity target) {
        // Uses the window's decor view, so the lookup covers the activity's whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TheNotesActivity_ViewBinding(final TheNotesActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws if recycler_thenotes is missing or is not a RecyclerView.
        target.recyclerThenotes = Utils.findRequiredViewAsType(source, R.id.recycler_thenotes, "field 'recyclerThenotes'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        view2131296969 = view;
        // Rapid repeat taps on the back row are filtered, so finish is called once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TheNotesActivity target = this.target;
        // A repeated unbind call fails here, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerThenotes = null;

        // Removing the listener drops its captured reference to the activity.
        view2131296969.setOnClickListener(null);
        view2131296969 = null;
    }
}

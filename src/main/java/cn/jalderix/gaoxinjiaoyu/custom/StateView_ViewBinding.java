/*
 * Connects a StateView to its inflated children. The constructor looks up the label and both arrow
 * views by id, stores them in the target's fields, and routes clicks on mBaseAction to baseAction
 * through a debouncing listener. unbind reverses this by clearing the fields and the click
 * listener, and it may run only once.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

/**
 * Holding the target and the clickable view lets unbind undo both the field assignments and the
 * click wiring.
 */
public class StateView_ViewBinding implements Unbinder {
    private StateView target;

    private View baseActionView;

    @UiThread
    public StateView_ViewBinding(StateView target) {
        // Uses the view itself as the root in which the ids are searched.
        this(target, target);
    }

    @UiThread
    public StateView_ViewBinding(final StateView target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view that is not a TextView, makes this throw instead of leaving the
        // field null.
        target.mStateLabel = Utils.findRequiredViewAsType(source, R.id.mStateLabel, "field 'mStateLabel'", TextView.class);
        target.mUpView = Utils.findRequiredView(source, R.id.mUpView, "field 'mUpView'");
        target.mDownView = Utils.findRequiredView(source, R.id.mDownView, "field 'mDownView'");
        view = Utils.findRequiredView(source, R.id.mBaseAction, "method 'baseAction'");
        baseActionView = view;
        // The debouncing listener filters out rapid repeat taps, so a double tap does not flip the
        // state twice in the same moment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.baseAction();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StateView target = this.target;
        // A second unbind throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStateLabel = null;
        target.mUpView = null;
        target.mDownView = null;

        // Removing the listener stops later taps from reaching the detached StateView.
        baseActionView.setOnClickListener(null);
        baseActionView = null;
    }
}

/*
 * Connects a SurveyView to its inflated children. The constructor looks up the four labels by id
 * and type, stores them in the target's fields, and sends debounced clicks on mBaseAction to
 * baseAction. unbind clears those fields and removes the click listener, and it may run only once.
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

public class SurveyView_ViewBinding implements Unbinder {
    private SurveyView target;

    private View baseActionView;

    @UiThread
    public SurveyView_ViewBinding(SurveyView target) {
        // The view itself is the root searched for the child ids.
        this(target, target);
    }

    @UiThread
    public SurveyView_ViewBinding(final SurveyView target, View source) {
        this.target = target;

        View view;
        // Throws if an id is missing or the view is not a TextView, instead of leaving the field
        // null.
        target.mStatusLabel = Utils.findRequiredViewAsType(source, R.id.mStatusLabel, "field 'mStatusLabel'", TextView.class);
        target.mPointLabel = Utils.findRequiredViewAsType(source, R.id.mPointLabel, "field 'mPointLabel'", TextView.class);
        target.mSurveyLabel = Utils.findRequiredViewAsType(source, R.id.mSurveyLabel, "field 'mSurveyLabel'", TextView.class);
        target.mTimeLabel = Utils.findRequiredViewAsType(source, R.id.mTimeLabel, "field 'mTimeLabel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mBaseAction, "method 'baseAction'");
        baseActionView = view;
        // Debouncing drops rapid repeat taps, so the detail screen is not started twice by one
        // double tap.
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
        SurveyView target = this.target;
        // A second unbind throws here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStatusLabel = null;
        target.mPointLabel = null;
        target.mSurveyLabel = null;
        target.mTimeLabel = null;

        // Detaching the listener stops later taps from calling into the unbound SurveyView.
        baseActionView.setOnClickListener(null);
        baseActionView = null;
    }
}

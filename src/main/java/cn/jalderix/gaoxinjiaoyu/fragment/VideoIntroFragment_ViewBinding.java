/*
 * Connects VideoIntroFragment's annotated fields to the views inside a given root view and routes
 * the two button clicks to its methods. The constructor looks up each id in source and assigns the
 * field; the two clickable views also get listeners that call serviceAction and buyAction. unbind
 * undoes all of this once, clearing the fields and listeners.
 */
package cn.jalderix.gaoxinjiaoyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

public class VideoIntroFragment_ViewBinding implements Unbinder {
    private VideoIntroFragment target;

    /**
     * Held only so unbind can remove the service button's listener.
     */
    private View view2131296800;

    /**
     * Held only so unbind can remove the buy button's listener.
     */
    private View view2131296716;

    @UiThread
    public VideoIntroFragment_ViewBinding(final VideoIntroFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw when an id is missing from the layout or the view has the
        // wrong type, so the layout must contain all eight ids.
        target.mTitleLabel = Utils.findRequiredViewAsType(source, R.id.mTitleLabel, "field 'mTitleLabel'", TextView.class);
        target.mStateLabel = Utils.findRequiredViewAsType(source, R.id.mStateLabel, "field 'mStateLabel'", TextView.class);
        target.introWebView = Utils.findRequiredViewAsType(source, R.id.introWebView, "field 'introWebView'", WebView.class);
        target.mIntroLabel = Utils.findRequiredViewAsType(source, R.id.mIntroLabel, "field 'mIntroLabel'", TextView.class);
        target.mSuitableLabel = Utils.findRequiredViewAsType(source, R.id.mSuitableLabel, "field 'mSuitableLabel'", TextView.class);
        target.mBottomView = Utils.findRequiredView(source, R.id.mBottomView, "field 'mBottomView'");
        view = Utils.findRequiredView(source, R.id.mServiceAction, "field 'mServiceAction' and method 'serviceAction'");
        target.mServiceAction = view;
        view2131296800 = view;
        // DebouncingOnClickListener filters rapid repeated clicks so one tap triggers the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.serviceAction();
            }
        });
        view = Utils.findRequiredView(source, R.id.mBuyAction, "field 'mBuyAction' and method 'buyAction'");
        // One lookup serves both the typed field and the listener; the cast to TextView fails if
        // the view is of another type.
        target.mBuyAction = Utils.castView(view, R.id.mBuyAction, "field 'mBuyAction'", TextView.class);
        view2131296716 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buyAction();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoIntroFragment target = this.target;
        // Bindings can be cleared only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleLabel = null;
        target.mStateLabel = null;
        target.introWebView = null;
        target.mIntroLabel = null;
        target.mSuitableLabel = null;
        target.mBottomView = null;
        target.mServiceAction = null;
        target.mBuyAction = null;

        // Clearing the listeners stops the views from keeping the fragment reachable through the
        // click handlers.
        view2131296800.setOnClickListener(null);
        view2131296800 = null;
        view2131296716.setOnClickListener(null);
        view2131296716 = null;
    }
}

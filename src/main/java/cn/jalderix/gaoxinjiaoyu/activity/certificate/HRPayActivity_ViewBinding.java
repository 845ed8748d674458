/*
 * Connects HRPayActivity's annotated fields and click handlers to views in its layout. The
 * constructor looks up each required view by id, assigns it to the matching activity field, and
 * attaches debouncing click listeners. The pay button calls the no-argument onViewClicked, while
 * the WeChat and balance rows call onViewClicked(View). unbind reverses this by clearing the
 * fields and listeners, and it may run only once.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;

public class HRPayActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null after unbind, which is how a second unbind call is
     * detected.
     */
    private HRPayActivity target;

    /**
     * These views are kept so unbind can remove their listeners. The WeChat and balance rows have
     * no activity field of their own.
     */
    private View mPayActionView;
    private View mWeChatActionView;
    private View mBalanceActionView;

    @UiThread
    public HRPayActivity_ViewBinding(HRPayActivity target) {
        // Uses the window's decor view as the search root, so lookups cover the whole activity
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HRPayActivity_ViewBinding(final HRPayActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
        // description string names the field in that error.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
        target.mProductImg = Utils.findRequiredViewAsType(source, R.id.mProductImg, "field 'mProductImg'", ImageView.class);
        target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.mTitleTV, "field 'mTitleTV'", TextView.class);
        target.mCompanyLabel = Utils.findRequiredViewAsType(source, R.id.mCompanyLabel, "field 'mCompanyLabel'", TextView.class);
        target.mStateLabel = Utils.findRequiredViewAsType(source, R.id.mStateLabel, "field 'mStateLabel'", TextView.class);
        target.mWeChatCB = Utils.findRequiredViewAsType(source, R.id.mWeChatCB, "field 'mWeChatCB'", ImageView.class);
        target.mBalanceCB = Utils.findRequiredViewAsType(source, R.id.mBalanceCB, "field 'mBalanceCB'", ImageView.class);
        target.mBalanceLabel = Utils.findRequiredViewAsType(source, R.id.mBalanceLabel, "field 'mBalanceLabel'", TextView.class);
        View view;
        // The pay button is looked up once, then cast into the activity field and given a click
        // listener.
        view = Utils.findRequiredView(source, R.id.mPayAction, "field 'mPayAction' and method 'onViewClicked'");
        target.mPayAction = Utils.castView(view, R.id.mPayAction, "field 'mPayAction'", TextView.class);
        mPayActionView = view;
        // DebouncingOnClickListener filters out repeated clicks in quick succession before
        // forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mNameValue = Utils.findRequiredViewAsType(source, R.id.mNameValue, "field 'mNameValue'", EditText.class);
        target.mMobileValue = Utils.findRequiredViewAsType(source, R.id.mMobileValue, "field 'mMobileValue'", EditText.class);
        target.mAddressValue = Utils.findRequiredViewAsType(source, R.id.mAddressValue, "field 'mAddressValue'", EditText.class);
        target.mAddressLayout = Utils.findRequiredViewAsType(source, R.id.mAddressLayout, "field 'mAddressLayout'", LinearLayout.class);
        target.mProductLayout = Utils.findRequiredViewAsType(source, R.id.mProductLayout, "field 'mProductLayout'", RelativeLayout.class);
        target.mElectricLabel = Utils.findRequiredViewAsType(source, R.id.mElectricLabel, "field 'mElectricLabel'", TextView.class);
        target.mElectricPriceLabel = Utils.findRequiredViewAsType(source, R.id.mElectricPriceLabel, "field 'mElectricPriceLabel'", TextView.class);
        target.mElectDesLabel = Utils.findRequiredViewAsType(source, R.id.mElectDesLabel, "field 'mElectDesLabel'", TextView.class);
        target.mElectricLayout = Utils.findRequiredViewAsType(source, R.id.mElectricLayout, "field 'mElectricLayout'", LinearLayout.class);
        // Both payment rows route to onViewClicked(View), which tells them apart by view id.
        View view1 = Utils.findRequiredView(source, R.id.mWeChatAction, "method 'onViewClicked'");
        mWeChatActionView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.mBalanceAction, "method 'onViewClicked'");
        mBalanceActionView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HRPayActivity target = this.target;
        // A second unbind call throws here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views after unbind.
        target.mTitleView = null;
        target.mProductImg = null;
        target.mTitleTV = null;
        target.mCompanyLabel = null;
        target.mStateLabel = null;
        target.mWeChatCB = null;
        target.mBalanceCB = null;
        target.mBalanceLabel = null;
        target.mPayAction = null;
        target.mNameValue = null;
        target.mMobileValue = null;
        target.mAddressValue = null;
        target.mAddressLayout = null;
        target.mProductLayout = null;
        target.mElectricLabel = null;
        target.mElectricPriceLabel = null;
        target.mElectDesLabel = null;
        target.mElectricLayout = null;

        // Removing the listeners stops the views from calling back into the activity after unbind.
        mPayActionView.setOnClickListener(null);
        mPayActionView = null;
        mWeChatActionView.setOnClickListener(null);
        mWeChatActionView = null;
        mBalanceActionView.setOnClickListener(null);
        mBalanceActionView = null;
    }
}

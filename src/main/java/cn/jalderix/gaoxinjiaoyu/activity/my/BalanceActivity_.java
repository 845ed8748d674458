/*
 * Subclass of BalanceActivity that binds tv_money once the layout is set, then calls init; it also
 * builds intents that open this screen. onCreate makes this instance's notifier current, registers
 * the activity, runs the parent's onCreate and then restores the outer notifier. Setting the
 * layout afterwards passes through the setContentView overrides, which notify onViewChanged. The
 * static intent methods accept a Context, a platform Fragment or a support Fragment.
 */
package cn.jalderix.gaoxinjiaoyu.activity.my;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BalanceActivity_
        extends BalanceActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * Only listeners registered while this notifier is current receive its onViewChanged calls.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity registers with this notifier through init_ while it is current; the
        // displaced notifier is put back once the parent's onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here is what triggers view binding and init, through the override
        // below.
        setContentView(R.layout.activity_balance);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast to T is unchecked, so a wrong view type shows up as a ClassCastException at the
        // caller's cast, not here.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each layout change rebinds tv_money and calls init again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BalanceActivity_.IntentBuilder_ intent(Context context) {
        return new BalanceActivity_.IntentBuilder_(context);
    }

    public static BalanceActivity_.IntentBuilder_ intent(android.app.Fragment supportFragment) {
        return new BalanceActivity_.IntentBuilder_(supportFragment);
    }

    public static BalanceActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new BalanceActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_money = ((TextView) hasViews.internalFindViewById(R.id.tv_money));
        // init runs only after tv_money points at the view in the current layout.
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<BalanceActivity_.IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, BalanceActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment supportFragment) {
            // Uses the fragment's host activity as the context, so the fragment must be attached;
            // it is kept in fragment_ for startForResult.
            super(supportFragment.getActivity(), BalanceActivity_.class);
            fragment_ = supportFragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), BalanceActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment is tried first, then the platform fragment, then an Activity
            // context, so the result goes back to the caller that started the screen.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode,lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot get a result back, so
                        // requestCode is ignored on this path.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}

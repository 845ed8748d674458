/*
 * Subclass of ActPayActivity that binds its view fields and click handlers and offers an intent
 * builder to start it. During onCreate it installs its own OnViewChangedNotifier just long enough
 * to register itself as a listener, then restores the previous notifier. The later setContentView
 * call fires that notifier. This calls onViewChanged, which looks up each view, attaches the pay
 * and option click listeners, and finally runs init(). IntentBuilder_ launches the activity from a
 * Context, a platform Fragment or a support Fragment.
 */
package cn.jalderix.gaoxinjiaoyu.activity.infodownload;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActPayActivity_
    extends ActPayActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier makes the registration in init_ attach this activity to
        // onViewChangedNotifier_. The previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate so the requestWindowFeature call there comes
        // first. This call is what triggers onViewChanged.
        setContentView(R.layout.activity_infodown_pay);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of the wrong type fails with ClassCastException at the explicit
        // cast in onViewChanged.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so binding happens however the layout is
        // supplied.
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

    public static ActPayActivity_.IntentBuilder_ intent(Context context) {
        return new ActPayActivity_.IntentBuilder_(context);
    }

    public static ActPayActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ActPayActivity_.IntentBuilder_(fragment);
    }

    public static ActPayActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ActPayActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are filled by id lookup; an id missing from the layout leaves its field null.
        mTitleView = ((PublicHeadView) hasViews.internalFindViewById(R.id.mTitleView));
        mElectricLabel = ((TextView) hasViews.internalFindViewById(R.id.mElectricLabel));
        mElectricPriceLabel = ((TextView) hasViews.internalFindViewById(R.id.mElectricPriceLabel));
        mWeChatCB = ((ImageView) hasViews.internalFindViewById(R.id.mWeChatCB));
        mBalanceCB = ((ImageView) hasViews.internalFindViewById(R.id.mBalanceCB));
        mBalanceLabel = ((TextView) hasViews.internalFindViewById(R.id.mBalanceLabel));
        View mPayAction = hasViews.internalFindViewById(R.id.mPayAction);
        View mWeChatAction = hasViews.internalFindViewById(R.id.mWeChatAction);
        View mBalanceAction = hasViews.internalFindViewById(R.id.mBalanceAction);
        // Listeners are attached only to views that exist in the current layout.
        if (mPayAction!= null) {
            mPayAction.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ActPayActivity_.this.PayActionClick();
                }

            });
        }
        if (mWeChatAction!= null) {
            mWeChatAction.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Both option rows share onViewClicked, which tells them apart by view id.
                    ActPayActivity_.this.onViewClicked(view);
                }

            });
        }
        if (mBalanceAction!= null) {
            mBalanceAction.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ActPayActivity_.this.onViewClicked(view);
                }

            });
        }
        // Runs last, once all fields and listeners are in place, so the @AfterViews init can use
        // them.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ActPayActivity_.IntentBuilder_>
    {

        /**
         * At most one of these two fields is set, depending on which constructor was used.
         * startForResult uses it so the result is delivered to that fragment.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ActPayActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The intent is built with the fragment's host activity as its context.
            super(fragment.getActivity(), ActPayActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ActPayActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Picks the launcher in this order: support fragment, platform fragment, then an Activity
         * context. A non-Activity context can only start the activity without a result, so
         * requestCode is dropped there.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}

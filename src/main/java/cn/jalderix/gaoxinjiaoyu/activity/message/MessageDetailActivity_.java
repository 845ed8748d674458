/*
 * Subclass of MessageDetailActivity that binds its four text views once the layout is set, then
 * runs init; it also builds intents that open this screen. onCreate makes this instance's notifier
 * the current one and registers the activity with it. It then runs the parent's onCreate, restores
 * the previous notifier, and sets the layout. Each setContentView override passes the change to
 * the notifier, which calls onViewChanged to look up the views and call init. Callers get a
 * builder from the static intent methods, passing a Context or either kind of Fragment.
 */
package cn.jalderix.gaoxinjiaoyu.activity.message;

import android.app.Activity;
import android.app.Fragment;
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

public final class MessageDetailActivity_ extends MessageDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * A notifier for this instance alone; only listeners registered while it is current, during
     * onCreate, receive its view-change calls.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this notifier current and returns the one it displaced, so the
        // registration in init_ lands here and the outer notifier can be restored after the
        // parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after the parent's onCreate leads to onViewChanged, so field binding
        // and the call to init come after this line.
        setContentView(R.layout.activity_message_detail);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every layout change rebinds the fields and runs init again through onViewChanged.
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

    public static MessageDetailActivity_.IntentBuilder_ intent(Context context) {
        return new MessageDetailActivity_.IntentBuilder_(context);
    }

    public static MessageDetailActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MessageDetailActivity_.IntentBuilder_(fragment);
    }

    public static MessageDetailActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragmentSupport) {
        return new MessageDetailActivity_.IntentBuilder_(fragmentSupport);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_title = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        tv_time = ((TextView) hasViews.internalFindViewById(R.id.tv_time));
        tv_sum = ((TextView) hasViews.internalFindViewById(R.id.tv_sum));
        tv_content = ((TextView) hasViews.internalFindViewById(R.id.tv_content));
        // init is called last, after all four fields point at views of the current layout.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MessageDetailActivity_.IntentBuilder_>
    {

        private Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, MessageDetailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the context, so the fragment must be attached;
            // otherwise getActivity returns null.
            super(fragment.getActivity(), MessageDetailActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragmentSupport) {
            super(fragmentSupport.getActivity(), MessageDetailActivity_.class);
            this.fragmentSupport = fragmentSupport;
        }

                @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Precedence is support fragment, then platform fragment, then an Activity context, so
            // the result is delivered to whichever one started the screen.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so the screen
                        // is simply started and requestCode is not used.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter is built on the context, whichever branch did the launch.
            return new PostActivityStarter(context);
        }

    }

}

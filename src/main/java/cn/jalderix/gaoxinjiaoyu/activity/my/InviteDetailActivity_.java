/*
 * Subclass that binds the recommendation-detail screen's six text views and provides helpers for
 * launching it. `onCreate` temporarily makes this instance's notifier current, so that `init_`
 * registers the activity with it. It restores the earlier notifier and then sets the layout. Each
 * `setContentView` overload triggers `onViewChanged`, which finds the views by id and then calls
 * `init()`. The static `intent` methods wrap a Context, a framework Fragment or a support Fragment
 * in an `IntentBuilder_` used to start the screen.
 */
package cn.jalderix.gaoxinjiaoyu.activity.my;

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

public final class InviteDetailActivity_ extends InviteDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. It holds this activity as the listener added in `init_`, and each
     * `setContentView` fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap directs `registerOnViewChangedListener` to this instance's notifier. The
        // previous notifier comes back after `super.onCreate`.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the parent `onCreate` has run, so the header is already in place
        // when the views are bound and `init()` fetches the record.
        setContentView(R.layout.activity_invite_detail);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Used by the notifier, through `HasViews`, to resolve view ids in this activity.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload notifies after replacing the content, so the six fields are looked up
        // again and `init()`, with its network request, runs again.
        super.setContentView(layoutResID);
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

    public static InviteDetailActivity_.IntentBuilder_ intent(Context context) {
        return new InviteDetailActivity_.IntentBuilder_(context);
    }

    public static InviteDetailActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new InviteDetailActivity_.IntentBuilder_(fragment);
    }

    public static InviteDetailActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragmentSupport) {
        return new InviteDetailActivity_.IntentBuilder_(fragmentSupport);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All six text views are assigned before `init()`, because the response callback writes to
        // each of them.
        tv_remark = ((TextView) hasViews.internalFindViewById(R.id.tv_remark));
        tv_name = ((TextView) hasViews.internalFindViewById(R.id.tv_name));
        tv_sex = ((TextView) hasViews.internalFindViewById(R.id.tv_sex));
        tv_job = ((TextView) hasViews.internalFindViewById(R.id.tv_job));
        tv_phone = ((TextView) hasViews.internalFindViewById(R.id.tv_phone));
        tv_course = ((TextView) hasViews.internalFindViewById(R.id.tv_course));
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<InviteDetailActivity_.IntentBuilder_>
    {

        /**
         * Only the field matching the constructor used is set. `startForResult` picks the launcher
         * from whichever is non-null.
         */
        private Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, InviteDetailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity is the context here, so a detached fragment would give a
            // null context.
            super(fragment.getActivity(), InviteDetailActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragmentSupport) {
            super(fragmentSupport.getActivity(), InviteDetailActivity_.class);
            this.fragmentSupport = fragmentSupport;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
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
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returns a `PostActivityStarter` built on the same context for calls after launch.
            return new PostActivityStarter(context);
        }

    }

}

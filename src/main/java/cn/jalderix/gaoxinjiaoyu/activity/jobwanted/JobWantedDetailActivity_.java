/*
 * Subclass of JobWantedDetailActivity that binds its @ViewById fields and offers intent builders.
 * In onCreate it installs its own OnViewChangedNotifier, registers itself, runs the parent
 * onCreate, then restores the previous notifier. After that it sets the layout, and every
 * setContentView override notifies, which leads to onViewChanged. onViewChanged looks up the eight
 * text views and then calls init. IntentBuilder_ starts the screen from a Context, a platform
 * Fragment or a support Fragment.
 */
package cn.jalderix.gaoxinjiaoyu.activity.jobwanted;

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

public final class JobWantedDetailActivity_
        extends JobWantedDetailActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it replaced, so the registration in init_ goes to
        // this activity's notifier and the previous one can be put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored; because this class overrides
        // setContentView, this call binds the views and runs init.
        setContentView(R.layout.activity_job_wanted_detail);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to whatever view type the caller expects; findViewById returns null for
        // an id that is not in the layout.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies, so the fields are looked up again whenever the
        // content view is replaced.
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_job_position = ((TextView) hasViews.internalFindViewById(R.id.tv_job_position));
        tv_job_name = ((TextView) hasViews.internalFindViewById(R.id.tv_job_name));
        tv_age = ((TextView) hasViews.internalFindViewById(R.id.tv_age));
        tv_phone = ((TextView) hasViews.internalFindViewById(R.id.tv_phone));
        tv_diploma = ((TextView) hasViews.internalFindViewById(R.id.tv_diploma));
        tv_expected_salary = ((TextView) hasViews.internalFindViewById(R.id.tv_expected_salary));
        tv_current_area = ((TextView) hasViews.internalFindViewById(R.id.tv_current_area));
        tv_resume_description = ((TextView) hasViews.internalFindViewById(R.id.tv_resume_description));
        // init is called only after all eight fields are assigned, which is what the @AfterViews
        // method relies on.
        init();
    }

    /**
     * Builders for an intent targeting this subclass, one for each kind of caller.
     */
    public static JobWantedDetailActivity_.IntentBuilder_ intent(Context context) {
        return new JobWantedDetailActivity_.IntentBuilder_(context);
    }

    public static JobWantedDetailActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new JobWantedDetailActivity_.IntentBuilder_(fragment);
    }

    public static JobWantedDetailActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new JobWantedDetailActivity_.IntentBuilder_(supportFragment);
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<JobWantedDetailActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, JobWantedDetailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity supplies the context, and the fragment is kept so
            // startForResult can start from it.
            super(fragment.getActivity(), JobWantedDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), JobWantedDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Checked in order: a support fragment, then a platform fragment, then an Activity
            // context; a context that is not an Activity falls back to startActivity, and
            // requestCode is not used.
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
            // Returned so the caller can chain a transition after starting.
            return new PostActivityStarter(context);
        }

    }

}

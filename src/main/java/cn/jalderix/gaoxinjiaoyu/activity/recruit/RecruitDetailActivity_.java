/*
 * Subclass of RecruitDetailActivity that finds its ten text views and provides ways to start it.
 * onCreate swaps its own OnViewChangedNotifier in as the current one and registers itself on it.
 * It then runs the parent onCreate, restores the previous notifier, and only after that sets the
 * layout. Every setContentView overload notifies that notifier, which calls onViewChanged to
 * assign the view fields and then init. IntentBuilder_ and the three intent methods build an
 * Intent for this class from a Context, a framework Fragment or a support Fragment.
 */
package cn.jalderix.gaoxinjiaoyu.activity.recruit;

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

public final class RecruitDetailActivity_
    extends RecruitDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; listeners registered while it is the current notifier are stored
     * here and called from the setContentView overrides.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds to whichever notifier is current, so the swap must
        // happen before init_ for this activity to land on its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back keeps later registrations elsewhere off this
        // activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the parent onCreate, so the header from
        // RecruitDetailActivity.onCreate is added before any view lookup; this call then triggers
        // onViewChanged and init.
        setContentView(R.layout.activity_recruit_detail);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a caller expecting the wrong view type fails where the result is
        // used.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each content change notifies again, so every call reassigns the fields and calls init
        // once more.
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

    /**
     * RecruitListActivity opens this class with a plain Intent carrying recruit_id instead of
     * these builders.
     */
    public static RecruitDetailActivity_ .IntentBuilder_ intent(Context context) {
        return new RecruitDetailActivity_ .IntentBuilder_(context);
    }

    public static RecruitDetailActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new RecruitDetailActivity_ .IntentBuilder_(fragment);
    }

    public static RecruitDetailActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new RecruitDetailActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These lookups are not checked: an id missing from the layout leaves that field null.
        tv_job_position = ((TextView) hasViews.internalFindViewById(R.id.tv_job_position));
        tv_company = ((TextView) hasViews.internalFindViewById(R.id.tv_company));
        tv_experience = ((TextView) hasViews.internalFindViewById(R.id.tv_experience));
        tv_diploma = ((TextView) hasViews.internalFindViewById(R.id.tv_diploma));
        tv_salary = ((TextView) hasViews.internalFindViewById(R.id.tv_salary));
        tv_work_area = ((TextView) hasViews.internalFindViewById(R.id.tv_work_area));
        tv_release_date = ((TextView) hasViews.internalFindViewById(R.id.tv_release_date));
        tv_job_description = ((TextView) hasViews.internalFindViewById(R.id.tv_job_description));
        tv_contact = ((TextView) hasViews.internalFindViewById(R.id.tv_contact));
        tv_contact_type = ((TextView) hasViews.internalFindViewById(R.id.tv_contact_type));
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<RecruitDetailActivity_ .IntentBuilder_> {

        /**
         * At most one of these is set, depending on the constructor used; both stay null with the
         * Context constructor.
         */
        private Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, RecruitDetailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the builder's context, so the fragment must be
            // attached when the builder is made.
            super(fragment.getActivity(), RecruitDetailActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), RecruitDetailActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Prefers the support fragment, then the framework fragment, then an Activity context,
            // so the result goes back to whichever started it; a non-Activity context falls back
            // to startActivity and requestCode is ignored.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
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

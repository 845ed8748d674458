/*
 * Subclass of EducationalEducationActivity that finds the annotated views and then calls init().
 * onCreate makes its own notifier the current one, registers itself on it, runs the parent
 * onCreate, restores the earlier notifier and sets the layout. Setting the layout fires the
 * notifier, which calls onViewChanged to assign each view field and run init. IntentBuilder_
 * builds the intent that launches this class from a context or either kind of fragment.
 */
package cn.jalderix.gaoxinjiaoyu.activity.education;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.global.views.NoScrollListView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EducationalEducationActivity_ extends EducationalEducationActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so it can be put back after
        // creation and an outer notifier is not lost.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must run while this instance's notifier is current, since registerOnViewChangedListener
        // adds to whichever notifier is current at that moment.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the earlier notifier is restored. This still works because the
        // overrides below notify the instance field directly.
        setContentView(R.layout.activity_educational_education);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked here, so a view of the wrong type fails with ClassCastException at
        // the cast in onViewChanged.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so any later call to one of them looks the views
        // up again and runs init once more.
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

    public static EducationalEducationActivity_.IntentBuilder_ intent(Context context) {
        return new EducationalEducationActivity_.IntentBuilder_(context);
    }

    public static EducationalEducationActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new EducationalEducationActivity_.IntentBuilder_(fragment);
    }

    public static EducationalEducationActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new EducationalEducationActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mTvStudentRecruitBrochure = ((TextView) hasViews.internalFindViewById(R.id.tv_student_recruit_brochure));
        mTv_more_recruit_student = ((TextView) hasViews.internalFindViewById(R.id.tv_more_recruit_student));
        mTv_major_type = ((TextView) hasViews.internalFindViewById(R.id.tv_major_type));
        mTv_more_major_type = ((TextView) hasViews.internalFindViewById(R.id.tv_more_major_type));
        mTv_school_recommendation = ((TextView) hasViews.internalFindViewById(R.id.tv_school_recommendation));
        mRecruitStudentListView = ((NoScrollListView) hasViews.internalFindViewById(R.id.recruitStudentListView));
        mMajorTypeListView = ((NoScrollListView) hasViews.internalFindViewById(R.id.majorTypeListView));
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<EducationalEducationActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, EducationalEducationActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context, and the fragment itself is kept so
            // results are delivered to it.
            super(fragment.getActivity(), EducationalEducationActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), EducationalEducationActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Starting is tried in a fixed order: support fragment, then platform fragment, then
            // an Activity context. A support fragment is started without lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so the
                        // request code is dropped and the activity is simply started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}

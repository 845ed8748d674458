/*
 * Binds the brochure detail screen's view and offers builders that launch it. onCreate installs
 * this instance's OnViewChangedNotifier, so that init_ registers the activity as a listener on it.
 * It then runs super.onCreate, puts the previous notifier back and sets the layout. Every
 * setContentView overload notifies that notifier, which calls onViewChanged to look up
 * mMajorListView and then run init(). IntentBuilder_ picks how to launch from the constructor
 * used: support fragment, platform fragment, or context.
 */
package cn.jalderix.gaoxinjiaoyu.activity.education;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.global.views.NoScrollListView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StudentRecruitmentBrochureDetailActivity_
    extends StudentRecruitmentBrochureDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that holds this activity as its listener once init_ has run, so each
     * content change binds the list view again.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static registration in init_ goes to whichever notifier is current, so this one must
        // be installed first; the returned notifier is kept so it can be put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The old notifier is restored before setContentView, yet the activity stays registered on
        // its own notifier, so the layout call below still reaches onViewChanged.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here, after super.onCreate, is what triggers the first onViewChanged
        // and therefore init().
        setContentView(R.layout.activity_student_recruitment_brochure_detail);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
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

    public static StudentRecruitmentBrochureDetailActivity_ .IntentBuilder_ intent(Context context) {
        return new StudentRecruitmentBrochureDetailActivity_ .IntentBuilder_(context);
    }

    public static StudentRecruitmentBrochureDetailActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new StudentRecruitmentBrochureDetailActivity_ .IntentBuilder_(fragment);
    }

    public static StudentRecruitmentBrochureDetailActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new StudentRecruitmentBrochureDetailActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // mMajorListView is assigned before init() so that init() can use it; findViewById returns
        // null if the layout has no majorListView.
        mMajorListView = ((NoScrollListView) hasViews.internalFindViewById(R.id.majorListView));
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<StudentRecruitmentBrochureDetailActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, StudentRecruitmentBrochureDetailActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context for building the intent, and the
            // fragment itself is kept so the launch goes through it.
            super(fragment.getActivity(), StudentRecruitmentBrochureDetailActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), StudentRecruitmentBrochureDetailActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order is support fragment first, then platform fragment, then an Activity
            // context; the constructor used sets at most one of the two fragment fields.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot start for result, so this
                        // starts the activity plainly and requestCode is not used.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}

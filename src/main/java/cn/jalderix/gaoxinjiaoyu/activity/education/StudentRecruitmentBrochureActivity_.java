/*
 * Subclass, following the AndroidAnnotations pattern, that wires views for
 * StudentRecruitmentBrochureActivity. onCreate registers this activity as a listener on its own
 * notifier, runs the parent onCreate and then sets the layout. Every setContentView overload fires
 * the notifier, which calls onViewChanged. onViewChanged binds mRefreshLayout and mListView and
 * then calls init(). The static intent methods and IntentBuilder_ build an Intent for this class
 * from a Context or from either kind of Fragment.
 */
package cn.jalderix.gaoxinjiaoyu.activity.education;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.jalderix.gaoxinjiaoyu.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StudentRecruitmentBrochureActivity_
    extends StudentRecruitmentBrochureActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes onViewChangedNotifier_ the current notifier and returns the
        // previous one, so the registration in init_ lands in this activity's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must run between the two replaceNotifier calls, because registration goes to whichever
        // notifier is current.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the previous notifier back, and this activity stays registered in
        // onViewChangedNotifier_.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the parent onCreate, so the bound view fields are still
        // null while the parent onCreate runs.
        setContentView(R.layout.activity_student_recruitment_brochure);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's type, so a mismatched view fails with ClassCastException
        // at the caller.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the layout is in place, so onViewChanged can find the views.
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

    public static StudentRecruitmentBrochureActivity_.IntentBuilder_ intent(Context context) {
        return new StudentRecruitmentBrochureActivity_.IntentBuilder_(context);
    }

    public static StudentRecruitmentBrochureActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new StudentRecruitmentBrochureActivity_.IntentBuilder_(supportFragment);
    }

    public static StudentRecruitmentBrochureActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new StudentRecruitmentBrochureActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both fields are assigned before init(), so the parent's init steps see the bound views.
        mRefreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.refresh_recruit_list));
        mListView = ((ListView) hasViews.internalFindViewById(R.id.lv_recruit_student_list));
        // Runs on every notify, so each call to any setContentView overload runs init again.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<StudentRecruitmentBrochureActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, StudentRecruitmentBrochureActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the context.
            super(fragment.getActivity(), StudentRecruitmentBrochureActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), StudentRecruitmentBrochureActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launches through the support fragment first, then the framework fragment, then an
            // Activity context. A non-Activity context falls back to startActivity, which delivers
            // no result, and the support fragment call does not pass lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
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

/*
 * Subclass, following the AndroidAnnotations pattern, that wires views for
 * StudentRecruitmentBrochureAllActivity. During onCreate it registers itself with its own
 * view-change notifier, lets the parent onCreate run and then sets the layout. Each setContentView
 * overload fires that notifier, and onViewChanged binds the refresh layout and list view before
 * calling init(). IntentBuilder_, reached through the three static intent methods, targets this
 * class from a Context, a framework Fragment or a support Fragment.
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

public final class StudentRecruitmentBrochureAllActivity_
    extends StudentRecruitmentBrochureAllActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier, so the registration made by init_ goes into
        // onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The call has to fall inside the swap, because registerOnViewChangedListener adds to
        // whichever notifier is current.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the prior notifier once the parent onCreate has run.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last means mRefreshLayout and mListView stay unbound during the
        // parent onCreate.
        setContentView(R.layout.activity_student_recruitment_brochure_all);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the requested type, so a wrong type surfaces as ClassCastException
        // where the result is used.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notify comes after the layout is set, so lookups in onViewChanged succeed.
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

    public static StudentRecruitmentBrochureAllActivity_.IntentBuilder_ intent(Context context) {
        return new StudentRecruitmentBrochureAllActivity_.IntentBuilder_(context);
    }

    public static StudentRecruitmentBrochureAllActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new StudentRecruitmentBrochureAllActivity_.IntentBuilder_(supportFragment);
    }

    public static StudentRecruitmentBrochureAllActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new StudentRecruitmentBrochureAllActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are bound before init(), which the parent's initSubViews and initEvent rely on.
        mRefreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.refresh_recruit_list));
        mListView = ((ListView) hasViews.internalFindViewById(R.id.lv_recruit_student_list));
        // Repeats on every setContentView call, because each overload triggers a notify.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<StudentRecruitmentBrochureAllActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, StudentRecruitmentBrochureAllActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's activity as the context for the Intent.
            super(fragment.getActivity(), StudentRecruitmentBrochureAllActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), StudentRecruitmentBrochureAllActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment wins, then the framework fragment, then an Activity context. A
            // plain Context can only call startActivity, so no result comes back, and the support
            // fragment path drops lastOptions.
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

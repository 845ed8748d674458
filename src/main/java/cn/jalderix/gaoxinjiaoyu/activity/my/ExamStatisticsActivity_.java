/*
 * Final subclass of ExamStatisticsActivity that sets activity_exam_statistics as the content view,
 * binds the eight text views and the statistics table into the parent's fields, and then calls the
 * parent's init(). In onCreate, this instance's OnViewChangedNotifier is made current while it
 * registers itself and while the parent's onCreate adds the share header; the previous notifier is
 * then restored. The following setContentView notifies that notifier, which calls onViewChanged,
 * so the share handler and the statistics callback find bound views. IntentBuilder_ builds an
 * Intent to this class and starts it from a Context, a platform Fragment or a support Fragment.
 */
package cn.jalderix.gaoxinjiaoyu.activity.my;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ExamStatisticsActivity_
        extends ExamStatisticsActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * Only this activity registers on it, in init_, and each setContentView overload notifies it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must precede init_, because registerOnViewChangedListener targets the current notifier;
        // the old notifier is put back once the parent's onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last lets the parent's header set-up finish before the views are
        // bound and init() runs.
        setContentView(R.layout.activity_exam_statistics);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The result is cast to whatever the caller expects, so a wrong view type throws
        // ClassCastException at the assignment, and an absent id gives null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each call re-binds all nine fields and runs init() again, which in the parent issues
        // another statistics request only if its base init() calls initData.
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

    public static ExamStatisticsActivity_.IntentBuilder_ intent(Context context) {
        return new ExamStatisticsActivity_.IntentBuilder_(context);
    }

    public static ExamStatisticsActivity_.IntentBuilder_ intent(android.app.Fragment supportFragment) {
        return new ExamStatisticsActivity_.IntentBuilder_(supportFragment);
    }

    public static ExamStatisticsActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new ExamStatisticsActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up by the id with the same name, matching the parent's ViewById
        // fields that declare no explicit id.
        tv_todayNum = ((TextView) hasViews.internalFindViewById(R.id.tv_todayNum));
        tv_todayRate = ((TextView) hasViews.internalFindViewById(R.id.tv_todayRate));
        tv_weekNum = ((TextView) hasViews.internalFindViewById(R.id.tv_weekNum));
        tv_weekRate = ((TextView) hasViews.internalFindViewById(R.id.tv_weekRate));
        tv_monthNum = ((TextView) hasViews.internalFindViewById(R.id.tv_monthNum));
        tv_monthRate = ((TextView) hasViews.internalFindViewById(R.id.tv_monthRate));
        tv_totalNum = ((TextView) hasViews.internalFindViewById(R.id.tv_totalNum));
        tv_totalRate = ((TextView) hasViews.internalFindViewById(R.id.tv_totalRate));
        // The share action renders this table, so it has to be bound before the header icon is
        // tapped.
        table_statistics = ((TableLayout) hasViews.internalFindViewById(R.id.table_statistics));
        // Runs after every field is assigned, so a response arriving later always finds the views
        // in place.
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<ExamStatisticsActivity_.IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, ExamStatisticsActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), ExamStatisticsActivity_.class);
            fragment_ = supportFragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ExamStatisticsActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Uses the support fragment if one was given, else the platform fragment, else the
         * context: an Activity starts for a result, and any other Context starts without one,
         * ignoring requestCode.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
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
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned whichever branch ran, built from the context passed to the constructor.
            return new PostActivityStarter(context);
        }

    }

}

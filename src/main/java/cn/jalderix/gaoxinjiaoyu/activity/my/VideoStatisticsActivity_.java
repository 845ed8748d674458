/*
 * Subclass of VideoStatisticsActivity that binds its nine views and supplies intent builders for
 * starting it. onCreate installs this instance's OnViewChangedNotifier only while init_ registers
 * the activity and the parent onCreate runs, then restores the previous notifier and sets the
 * layout. Each setContentView variant fires the notifier, so onViewChanged assigns the eight text
 * views and the table and then calls init, which the parent marks with @AfterViews. IntentBuilder_
 * targets this subclass and picks how to start it from the support fragment, framework fragment or
 * context it was built with.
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

public final class VideoStatisticsActivity_
    extends VideoStatisticsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * One notifier per activity: it holds the listener registered in init_ and is fired by each
     * setContentView override.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this notifier current and returns the old one, so the registration
        // in init_ lands on this activity's notifier; the old notifier is put back once the parent
        // onCreate has finished.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The parent onCreate runs before the layout exists; its share handler only reads
        // table_statistics later, on click.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, which binds the views and then runs init, so
        // initData's callbacks find their text views assigned.
        setContentView(R.layout.activity_video_statistics);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // onViewChanged reaches the views through this HasViews lookup.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each content change rebinds all nine fields and runs init again, which also repeats the
        // statistics request in initData.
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
     * Static entry points build an IntentBuilder_ aimed at this subclass from a context, a support
     * fragment or a framework fragment.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    public static IntentBuilder_ intent(android.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts must match the view types in the layout, or a ClassCastException is thrown
        // here.
        tv_todayNum = ((TextView) hasViews.internalFindViewById(R.id.tv_todayNum));
        tv_todayRate = ((TextView) hasViews.internalFindViewById(R.id.tv_todayRate));
        tv_weekNum = ((TextView) hasViews.internalFindViewById(R.id.tv_weekNum));
        tv_weekRate = ((TextView) hasViews.internalFindViewById(R.id.tv_weekRate));
        tv_monthNum = ((TextView) hasViews.internalFindViewById(R.id.tv_monthNum));
        tv_monthRate = ((TextView) hasViews.internalFindViewById(R.id.tv_monthRate));
        tv_totalNum = ((TextView) hasViews.internalFindViewById(R.id.tv_totalNum));
        tv_totalRate = ((TextView) hasViews.internalFindViewById(R.id.tv_totalRate));
        table_statistics = ((TableLayout) hasViews.internalFindViewById(R.id.table_statistics));
        // init comes last so that every field it may use is already assigned.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, VideoStatisticsActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            // The fragment's activity serves as the context, and the fragment is kept so the
            // result is delivered to it.
            super(fragment.getActivity(), VideoStatisticsActivity_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), VideoStatisticsActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of choice: support fragment, framework fragment, then an Activity context; the
            // support-fragment call passes no options.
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
                        // activity is started plainly and requestCode is not used.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the same context the intent was built with.
            return new PostActivityStarter(context);
        }

    }

}

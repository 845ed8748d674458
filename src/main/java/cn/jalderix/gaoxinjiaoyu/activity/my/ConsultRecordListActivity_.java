/*
 * Final subclass of ConsultRecordListActivity that sets the activity_consult_record_list layout,
 * looks up its refresh layout and list view into the parent's fields, and then hands off to the
 * parent's init(). During onCreate it installs its own OnViewChangedNotifier as the current one so
 * that registering itself lands on that notifier, and it restores the previous notifier once the
 * parent's onCreate has run. Setting the layout afterwards fires notifyViewChanged, which calls
 * onViewChanged, so view binding and init() always follow super.onCreate. The nested
 * IntentBuilder_ builds an Intent for this class and starts it from a Context, a platform Fragment
 * or a support Fragment.
 */
package cn.jalderix.gaoxinjiaoyu.activity.my;

import android.app.Activity;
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

public final class ConsultRecordListActivity_
        extends ConsultRecordListActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in init_; each setContentView overload notifies through it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before init_, because registerOnViewChangedListener adds to whichever
        // notifier is current; restoring it afterwards keeps later registrations elsewhere off
        // this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs last so the parent's onCreate has finished before the views are bound and init() is
        // called.
        setContentView(R.layout.activity_consult_record_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view whose type differs from T fails with ClassCastException at the
        // caller's assignment, and an id missing from the content view yields null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so each content change re-binds the fields and calls init()
        // again.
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

    public static ConsultRecordListActivity_.IntentBuilder_ intent(Context context) {
        return new ConsultRecordListActivity_.IntentBuilder_(context);
    }

    public static ConsultRecordListActivity_.IntentBuilder_ intent(android.app.Fragment supportFragment) {
        return new ConsultRecordListActivity_.IntentBuilder_(supportFragment);
    }

    public static ConsultRecordListActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new ConsultRecordListActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups use the current content view, so a layout without these ids leaves the fields
        // null.
        mRefreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.refresh_consult_record_list));
        mListView = ((ListView) hasViews.internalFindViewById(R.id.lv_consult_record_list));
        // Called only after both fields are assigned, so init() can rely on them.
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<ConsultRecordListActivity_.IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, ConsultRecordListActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), ConsultRecordListActivity_.class);
            fragment_ = supportFragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ConsultRecordListActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Chooses the starter in this order: support fragment, then platform fragment, then an
         * Activity context. A plain Context cannot receive a result, so in that case requestCode
         * is dropped and startActivity is used instead.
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
            return new PostActivityStarter(context);
        }

    }

}

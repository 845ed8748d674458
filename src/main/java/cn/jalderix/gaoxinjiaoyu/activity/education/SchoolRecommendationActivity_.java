/*
 * Subclass of SchoolRecommendationActivity that assigns its injected views and gives callers an
 * intent builder for it. onCreate makes this instance's OnViewChangedNotifier the current one
 * while registering itself and running the parent's onCreate, restores the previous one, and then
 * sets the layout. Every setContentView overload notifies that notifier, which calls
 * onViewChanged: the refresh layout and list view are looked up by id and init runs. The static
 * intent methods start this class from a Context, a framework Fragment or a support Fragment.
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

public final class SchoolRecommendationActivity_
    extends SchoolRecommendationActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the previous global notifier. Registration in init_ lands on
        // this instance's notifier only because it is current then, and restoring it afterwards
        // leaves the previous notifier in place for others.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the parent's onCreate, so addCommonHeader runs first, and this
        // overridden setContentView then triggers onViewChanged and init.
        setContentView(R.layout.activity_school_recommendation);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Because every overload notifies, replacing the content view again re-runs the lookups
        // and init.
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

    public static SchoolRecommendationActivity_ .IntentBuilder_ intent(Context context) {
        return new SchoolRecommendationActivity_ .IntentBuilder_(context);
    }

    public static SchoolRecommendationActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new SchoolRecommendationActivity_ .IntentBuilder_(fragment);
    }

    public static SchoolRecommendationActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SchoolRecommendationActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mRefreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.refresh_school_list));
        mListView = ((ListView) hasViews.internalFindViewById(R.id.lv_school_list));
        // init comes after both assignments, so it and the code it reaches see the views of the
        // current layout.
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<SchoolRecommendationActivity_ .IntentBuilder_> {

        private Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, SchoolRecommendationActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SchoolRecommendationActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SchoolRecommendationActivity_.class);
            fragmentSupport = fragment;
        }

        /**
         * A support fragment is preferred, then a framework fragment, so the result returns to
         * that fragment. With only a context, an Activity starts for result and any other context
         * just starts the activity, with no result delivered.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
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

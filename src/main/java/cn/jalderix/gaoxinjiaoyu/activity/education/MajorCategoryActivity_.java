/*
 * Subclass of MajorCategoryActivity that fills its refresh layout and list view and then calls
 * init(). During onCreate, this instance's notifier is made current just long enough for init_ to
 * register the activity on it and for the parent onCreate to run. The earlier notifier is then
 * restored and the layout set, which notifies onViewChanged. IntentBuilder_ starts this class from
 * a context or a fragment.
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

public final class MajorCategoryActivity_ extends MajorCategoryActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Holds whichever notifier was current so it can be reinstated once creation ends.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout goes through the override below, which fires this instance's notifier
        // and so runs onViewChanged and init().
        setContentView(R.layout.activity_major_category);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the parent call, so views are looked up only once the new
        // content is in place.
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

    public static MajorCategoryActivity_.IntentBuilder_ intent(Context context) {
        return new MajorCategoryActivity_.IntentBuilder_(context);
    }

    public static MajorCategoryActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MajorCategoryActivity_.IntentBuilder_(fragment);
    }

    public static MajorCategoryActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MajorCategoryActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both fields are set before init() is called, so the annotated init runs with its views
        // present.
        mRefreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.refresh_major_list));
        mListView = ((ListView) hasViews.internalFindViewById(R.id.lv_major_list));
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MajorCategoryActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MajorCategoryActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // A platform fragment supplies its activity as the context and is kept so
            // startForResult can route through it.
            super(fragment.getActivity(), MajorCategoryActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MajorCategoryActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of preference: support fragment (without lastOptions), platform fragment, then
            // Activity context. Any other context gets a plain startActivity and no result.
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
            // Returns a PostActivityStarter on the same context for any follow-up such as a
            // transition animation.
            return new PostActivityStarter(context);
        }

    }

}

/*
 * Subclass of RecruitListActivity that assigns its list and refresh layout and provides intent
 * builders for it. The parent onCreate runs while this activity's own notifier is current. The
 * previous notifier is then restored and the layout is set afterwards. That setContentView, like
 * the other two overloads, notifies the notifier, whose onViewChanged fills mRefreshLayout and
 * mListView and calls init. IntentBuilder_ starts the activity from a Context, a framework
 * Fragment or a support Fragment, and decides how to request a result from what it was built with.
 */
package cn.jalderix.gaoxinjiaoyu.activity.recruit;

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

public final class RecruitListActivity_
    extends RecruitListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener in init_ attach this activity to its own
        // notifier rather than to whatever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last means the header added in the parent onCreate is in place before
        // onViewChanged looks up views.
        setContentView(R.layout.activity_recruit_list);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller decides the view type.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after every layout change reassigns both fields and runs init again each time.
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

    public static RecruitListActivity_ .IntentBuilder_ intent(Context context) {
        return new RecruitListActivity_ .IntentBuilder_(context);
    }

    public static RecruitListActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new RecruitListActivity_ .IntentBuilder_(fragment);
    }

    public static RecruitListActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new RecruitListActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both fields must be set before init, because the parent's initSubViews and initEvent use
        // them; an id missing from the layout leaves that field null.
        mRefreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.refresh_recruit_list));
        mListView = ((ListView) hasViews.internalFindViewById(R.id.lv_recruit_list));
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<RecruitListActivity_ .IntentBuilder_> {

        private Fragment fragment;
        /**
         * Only one of fragment and fragmentSupport is set, depending on the constructor chosen;
         * neither is set for a Context.
         */
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, RecruitListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // getActivity supplies the context, so the fragment needs to be attached when this
            // runs.
            super(fragment.getActivity(), RecruitListActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), RecruitListActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment, then the framework fragment, then an Activity context receive
            // the result; a plain Context cannot receive one, so it only starts the activity and
            // requestCode is dropped.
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
            // The returned PostActivityStarter wraps the builder's context.
            return new PostActivityStarter(context);
        }

    }

}

/*
 * Subclass that binds the download-record screen's views and provides helpers for launching it.
 * `onCreate` installs this instance's notifier while the parent's `onCreate` runs, and registers
 * the activity as its listener. It then sets the layout. Each `setContentView` overload notifies
 * that listener, which looks up both views by id and then calls `init()`. The static `intent`
 * methods return an `IntentBuilder_` that starts the screen from a Context, a framework Fragment
 * or a support Fragment.
 */
package cn.jalderix.gaoxinjiaoyu.activity.my;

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

public final class InfoDownloadRecordActivity_ extends InfoDownloadRecordActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance. It receives the listener registered in `init_` and is fired
     * by each `setContentView`.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is current, the `registerOnViewChangedListener` call in `init_`
        // attaches to it. The previous notifier is restored once `super.onCreate` returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the parent `onCreate` has finished, including its header
        // setup, so view binding and `init()` come last.
        setContentView(R.layout.activity_infodownload_record);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Lookup hook the notifier uses through `HasViews` to find views in this activity.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every `setContentView` variant notifies after the content is replaced, so the fields are
        // rebound and `init()` runs again each time.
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

    public static InfoDownloadRecordActivity_.IntentBuilder_ intent(Context context) {
        return new InfoDownloadRecordActivity_.IntentBuilder_(context);
    }

    public static InfoDownloadRecordActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new InfoDownloadRecordActivity_.IntentBuilder_(fragment);
    }

    public static InfoDownloadRecordActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragmentSupport) {
        return new InfoDownloadRecordActivity_.IntentBuilder_(fragmentSupport);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both views are assigned before `init()`, so `initSubViews` and `initEvent` see non-null
        // fields.
        mRefreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.refresh_recruit_list));
        mListView = ((ListView) hasViews.internalFindViewById(R.id.lv_record_list));
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<InfoDownloadRecordActivity_.IntentBuilder_>
    {

        /**
         * At most one of these two fields is set, depending on the constructor used.
         * `startForResult` checks them in order.
         */
        private Fragment fragment;
        private android.support.v4.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, InfoDownloadRecordActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the context, so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(), InfoDownloadRecordActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragmentSupport) {
            super(fragmentSupport.getActivity(), InfoDownloadRecordActivity_.class);
            this.fragmentSupport = fragmentSupport;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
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

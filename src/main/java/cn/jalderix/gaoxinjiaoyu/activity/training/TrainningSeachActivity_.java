/*
 * Extends the search activity to set the activity_trainning_search layout, bind its views, route
 * search-icon taps to onSearchClick, and build intents that launch it. While the parent's onCreate
 * runs, a private notifier is made current so that init_ registers this activity with it. The
 * previous notifier is then restored. setContentView fires the notifier, which runs onViewChanged
 * and finally init().
 */
package cn.jalderix.gaoxinjiaoyu.activity.training;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import cn.jalderix.gaoxinjiaoyu.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TrainningSeachActivity_
    extends TrainningSeachActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so the listtype and trainning_type extras are
        // already read when views are bound and init() runs.
        setContentView(R.layout.activity_trainning_search);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. If a field's type does not match the view at that id, a
        // ClassCastException is thrown at the assignment in onViewChanged.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding again after each setContentView keeps the fields pointing at views of the
        // current content.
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

    public static TrainningSeachActivity_ .IntentBuilder_ intent(Context context) {
        return new TrainningSeachActivity_ .IntentBuilder_(context);
    }

    public static TrainningSeachActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new TrainningSeachActivity_ .IntentBuilder_(fragment);
    }

    public static TrainningSeachActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new TrainningSeachActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mImg_search = ((ImageView) hasViews.internalFindViewById(R.id.img_search));
        refreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.refresh_list));
        listView = ((ListView) hasViews.internalFindViewById(R.id.lv_list));
        mSpinner = ((Spinner) hasViews.internalFindViewById(R.id.spinnerType));
        editText = ((EditText) hasViews.internalFindViewById(R.id.edit_search));
        // Only the search icon gets a handler here, and only if the layout contains it. The
        // spinner and the refresh layout get their listeners in the parent's initEvent.
        if (mImg_search!= null) {
            mImg_search.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    TrainningSeachActivity_.this.onSearchClick(view);
                }

            }
            );
        }
        // Called after all five fields are bound, so the parent's init and its setup steps can use
        // them.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<TrainningSeachActivity_ .IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, TrainningSeachActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the context and keeps the fragment, so
            // startForResult launches through it and the result returns there.
            super(fragment.getActivity(), TrainningSeachActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), TrainningSeachActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launchers are tried in this order: support fragment, framework fragment, an Activity
            // context, then a plain context. The plain context starts the activity without a
            // request code.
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
            return new PostActivityStarter(context);
        }

    }

}

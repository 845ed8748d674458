/*
 * Subclass of TrainningTeacherActivity that supplies its layout and view fields. In onCreate it
 * registers itself with its own notifier and runs the parent onCreate, which reads the teacher id.
 * It then inflates activity_trainning_teacher, and the overridden setContentView fires
 * onViewChanged. The static intent methods and the nested builder start this screen from a
 * context, a framework fragment or a support fragment.
 */
package cn.jalderix.gaoxinjiaoyu.activity.training;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass that binds the avatar, name and title views of TrainningTeacherActivity,
 * then calls init().
 */
public final class TrainningTeacherActivity_
    extends TrainningTeacherActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Listeners registered while this notifier is current get onViewChanged after each
     * setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saves the current notifier and restores it after the parent onCreate, so the
        // registration in init_ goes only to this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Comes after the parent onCreate, so teacher_id has already been read when init() runs.
        setContentView(R.layout.activity_trainning_teacher);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Uses the generic findViewById, so no explicit cast is written here; the checked casts
        // happen in onViewChanged.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each content change fills the three fields again and calls init() again.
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

    public static TrainningTeacherActivity_.IntentBuilder_ intent(Context context) {
        return new TrainningTeacherActivity_.IntentBuilder_(context);
    }

    public static TrainningTeacherActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new TrainningTeacherActivity_.IntentBuilder_(fragment);
    }

    public static TrainningTeacherActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new TrainningTeacherActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the layout leaves its field null.
        imageViewAvatar = ((ImageView) hasViews.internalFindViewById(R.id.imgv_avater));
        textViewTeacherName = ((TextView) hasViews.internalFindViewById(R.id.text_teacher_name));
        textViewTeacherTitle = ((TextView) hasViews.internalFindViewById(R.id.text_teacher_title));
        // Called only after all three fields are assigned.
        init();
    }

    /**
     * Intent builder for this activity; which fragment field gets set depends on the constructor
     * used, and that decides where the result goes.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<TrainningTeacherActivity_ .IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, TrainningTeacherActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's activity becomes the context, so the fragment needs to be attached.
            super(fragment.getActivity(), TrainningTeacherActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), TrainningTeacherActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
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
            // Lets the caller continue from the same context after the start.
            return new PostActivityStarter(context);
        }

    }

}

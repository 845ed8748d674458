/*
 * Subclass of InviteFriendActivity that binds the four edit fields and two text views once the
 * layout is set. It also attaches click listeners that forward sex, course and save taps to the
 * parent's OnSexClick, OnCourseClick and OnSaveClick, and then calls init. onCreate makes this
 * instance's notifier current while the parent's onCreate runs, restores the previous notifier,
 * then sets the layout. The setContentView overrides pass each change on to onViewChanged. The
 * static intent methods return builders that open this screen from a Context or either kind of
 * Fragment.
 */
package cn.jalderix.gaoxinjiaoyu.activity.my;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InviteFriendActivity_
        extends InviteFriendActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * Only listeners registered while this notifier is current receive its view-change calls.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ goes to this instance's notifier because it is current here;
        // the displaced notifier is restored after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here leads, through the override below, to binding, listener setup
        // and init.
        setContentView(R.layout.activity_invite_friend);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast to T is unchecked; a view of the wrong type fails at the caller's cast.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every layout change rebinds the fields, attaches fresh listeners and calls init again.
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

    public static InviteFriendActivity_.IntentBuilder_ intent(Context context) {
        return new InviteFriendActivity_.IntentBuilder_(context);
    }

    public static InviteFriendActivity_.IntentBuilder_ intent(android.app.Fragment supportFragment) {
        return new InviteFriendActivity_.IntentBuilder_(supportFragment);
    }

    public static InviteFriendActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new InviteFriendActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The fields are assigned before any listener exists, so the click handlers can read them.
        edit_name = ((EditText) hasViews.internalFindViewById(R.id.edit_name));
        edit_phone = ((EditText) hasViews.internalFindViewById(R.id.edit_phone));
        edit_job = ((EditText) hasViews.internalFindViewById(R.id.edit_job));
        edit_remark = ((EditText) hasViews.internalFindViewById(R.id.edit_remark));
        tv_sex = ((TextView) hasViews.internalFindViewById(R.id.tv_sex));
        tv_course = ((TextView) hasViews.internalFindViewById(R.id.tv_course));
        // Looks up tv_sex again for the listener. The null check means a layout without this view
        // simply gets no handler.
        View view_tv_sex = hasViews.internalFindViewById(R.id.tv_sex);
        if (view_tv_sex != null) {
            view_tv_sex.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    InviteFriendActivity_.this.OnSexClick(view);
                }

            }
            );
        }
        // A tap on tv_course is routed to OnCourseClick, if the view is present.
        View view_tv_course = hasViews.internalFindViewById(R.id.tv_course);
        if (view_tv_course != null) {
            view_tv_course.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    InviteFriendActivity_.this.OnCourseClick(view);
                }

            }
            );
        }
        // tv_save is not kept in a field; it only gets a listener that calls OnSaveClick.
        View view_tv_save = hasViews.internalFindViewById(R.id.tv_save);
        if (view_tv_save != null) {
            view_tv_save.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    InviteFriendActivity_.this.OnSaveClick(view);
                }

            }
            );
        }
        // init runs after every field is bound and every listener is attached.
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<InviteFriendActivity_.IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, InviteFriendActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment supportFragment) {
            // The platform fragment's host activity is the context, so the fragment must be
            // attached; the fragment is kept for startForResult.
            super(supportFragment.getActivity(), InviteFriendActivity_.class);
            fragment_ = supportFragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), InviteFriendActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment wins, then the platform fragment, then an Activity context, so
            // the result reaches whichever one started the screen.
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
                        // A context that is not an Activity cannot receive a result, so
                        // requestCode is not used here.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}

/*
 * Subclass that gives SettingActivity its layout and view fields. onCreate inflates
 * activity_setting, and each setContentView overload then fires the notifier. Its callback
 * onViewChanged looks up the head image, nickname, sex and three password views, attaches click
 * handlers for sex, save, head and change-password, and finally calls init(). The order matters:
 * this object registers itself as a listener while its own notifier is the current one, so the
 * later notifyViewChanged reaches it. The static intent methods return a builder that starts the
 * activity from a Context or from either kind of fragment.
 */
package cn.jalderix.gaoxinjiaoyu.activity.my;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingActivity_
        extends SettingActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during onCreate and is notified after each setContentView, so
     * view fields are filled only once a layout exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current so init_ registers into it rather than into whichever
        // notifier was current before; the previous one is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout here goes through the overridden setContentView and so triggers
        // onViewChanged, which means view fields and init() are set up after the superclass
        // onCreate.
        setContentView(R.layout.activity_setting);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so the real type check happens at the explicit casts in
        // onViewChanged; an id absent from the layout gives null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so replacing the content with any of them looks up the fields
        // again and calls init() again.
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

    public static SettingActivity_.IntentBuilder_ intent(Context context) {
        return new SettingActivity_.IntentBuilder_(context);
    }

    public static SettingActivity_.IntentBuilder_ intent(android.app.Fragment supportFragment) {
        return new SettingActivity_.IntentBuilder_(supportFragment);
    }

    public static SettingActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new SettingActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are reassigned on each notification, and an id missing from the current layout
        // leaves its field null.
        iv_head = ((ImageView) hasViews.internalFindViewById(R.id.iv_head));
        edit_nickname = ((EditText) hasViews.internalFindViewById(R.id.edit_nickname));
        tv_sex = ((TextView) hasViews.internalFindViewById(R.id.tv_sex));
        edit_old_password = ((EditText) hasViews.internalFindViewById(R.id.edit_old_password));
        edit_new_password = ((EditText) hasViews.internalFindViewById(R.id.edit_new_password));
        edit_re_password = ((EditText) hasViews.internalFindViewById(R.id.edit_re_password));
        View view_tv_sex = hasViews.internalFindViewById(R.id.tv_sex);
        // A listener is attached only when its view exists, so a layout without one of these ids
        // has no handler for it and raises no error.
        if (view_tv_sex != null) {
            view_tv_sex.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SettingActivity_.this.OnSexClick(view);
                }

            }
            );
        }
        View view_tv_save_info = hasViews.internalFindViewById(R.id.tv_save_info);
        if (view_tv_save_info != null) {
            view_tv_save_info.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SettingActivity_.this.OnSaveInfoClick(view);
                }

            }
            );
        }
        View view_iv_head = hasViews.internalFindViewById(R.id.iv_head);
        if (view_iv_head != null) {
            view_iv_head.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SettingActivity_.this.OnHeadClick(view);
                }

            }
            );
        }
        View view_tv_change_pwd = hasViews.internalFindViewById(R.id.tv_change_pwd);
        if (view_tv_change_pwd != null) {
            view_tv_change_pwd.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SettingActivity_.this.OnChangePwdClick(view);
                }

            }
            );
        }
        // Runs last, after every field and click listener is in place.
        init();
    }

    /**
     * Builds the Intent for SettingActivity_ and remembers which kind of fragment, if any, it was
     * created from, so a result can go back to that fragment.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<SettingActivity_.IntentBuilder_> {

        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, SettingActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment supportFragment) {
            // The fragment's activity becomes the builder's context, so the fragment needs to be
            // attached when this runs.
            super(supportFragment.getActivity(), SettingActivity_.class);
            fragment_ = supportFragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SettingActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                // The support fragment path passes no options, so lastOptions has no effect here.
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
            // Wraps the same context for any follow-up call after the start.
            return new PostActivityStarter(context);
        }

    }

}

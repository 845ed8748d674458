/*
 * Extends the course activity to bind the views of the activity_trainning_course layout, wire
 * their taps, and build intents that launch it. While the parent's onCreate runs, a private
 * notifier is made current, so init_ registers this activity as its listener. The previous
 * notifier is restored afterwards. setContentView then fires the notifier, which calls
 * onViewChanged to look up each view field, attach click handlers that forward to the parent's
 * handler methods, and finally call init(). The nested builder starts the activity from a context,
 * a framework fragment or a support fragment.
 */
package cn.jalderix.gaoxinjiaoyu.activity.training;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TrainningCourseActivity_
    extends TrainningCourseActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; each setContentView overload fires it, so the view fields are bound
     * again whenever the content view is replaced.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers with whichever notifier is current. The swap must therefore come before
        // init_, and the restore after super.onCreate, which leaves any outer notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate returns, so whatever the parent prepares in
        // onCreate is already in place when onViewChanged binds views and calls init().
        setContentView(R.layout.activity_trainning_course);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. If the view at this id has a different type, the
        // ClassCastException appears at the caller's assignment, not here.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notifier fires only after the parent has installed the layout, so the lookups in
        // onViewChanged can find the new views.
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

    public static TrainningCourseActivity_ .IntentBuilder_ intent(Context context) {
        return new TrainningCourseActivity_ .IntentBuilder_(context);
    }

    public static TrainningCourseActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new TrainningCourseActivity_ .IntentBuilder_(fragment);
    }

    public static TrainningCourseActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new TrainningCourseActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is reassigned on every notification; an id that is absent from the current
        // layout leaves its field null.
        introWebView = ((WebView) hasViews.internalFindViewById(R.id.introWebView));
        imageViewCourseCover = ((ImageView) hasViews.internalFindViewById(R.id.imgv_course_cover));
        textViewTitle = ((TextView) hasViews.internalFindViewById(R.id.txtv_title));
        textViewIntro = ((TextView) hasViews.internalFindViewById(R.id.text_intro));
        txtv_Expand = ((TextView) hasViews.internalFindViewById(R.id.txtv_Expand));
        imageViewAvatar = ((ImageView) hasViews.internalFindViewById(R.id.imgv_avater));
        textViewTeacherName = ((TextView) hasViews.internalFindViewById(R.id.text_teacher_name));
        textViewTeacherTitle = ((TextView) hasViews.internalFindViewById(R.id.text_teacher_title));
        rlTeacher = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_teacher));
        txtv_title_intro = ((TextView) hasViews.internalFindViewById(R.id.txtv_title_intro));
        txtv_title_teacher = ((TextView) hasViews.internalFindViewById(R.id.txtv_title_teacher));
        ll_intro = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_intro_new));
        imgv_intro = ((ImageView) hasViews.internalFindViewById(R.id.imgv_intro));
        // These four views are only click targets, so they are held in locals rather than fields.
        View view_btn_back = hasViews.internalFindViewById(R.id.btn_back);
        View view_btnExpand = hasViews.internalFindViewById(R.id.btnExpand);
        View view_tv_zx = hasViews.internalFindViewById(R.id.tv_zx);
        View view_tv_apply = hasViews.internalFindViewById(R.id.tv_apply);
        // Because of the null checks, a layout that lacks one of these ids still binds; that tap
        // is simply never wired.
        if (view_btn_back!= null) {
            view_btn_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    TrainningCourseActivity_.this.onBackClick(view);
                }

            }
            );
        }
        if (view_btnExpand!= null) {
            view_btnExpand.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    TrainningCourseActivity_.this.onExpandClick(view);
                }

            }
            );
        }
        // rlTeacher is both a bound field and a click target, so its handler is attached through
        // the field.
        if (rlTeacher!= null) {
            rlTeacher.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    TrainningCourseActivity_.this.onTeacherClick(view);
                }

            }
            );
        }
        if (view_tv_zx!= null) {
            view_tv_zx.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    TrainningCourseActivity_.this.onZxClick(view);
                }

            }
            );
        }
        if (view_tv_apply!= null) {
            view_tv_apply.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    TrainningCourseActivity_.this.onApplyClick(view);
                }

            }
            );
        }
        // Runs last, after every field is bound and every listener attached, so init() may use any
        // of them.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<TrainningCourseActivity_ .IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        /**
         * When no fragment is given, this context is the one that starts the activity.
         */
        public IntentBuilder_(Context context) {
            super(context, TrainningCourseActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the builder's context, and the fragment is kept
            // so startForResult can launch through it and the result returns there.
            super(fragment.getActivity(), TrainningCourseActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), TrainningCourseActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launchers are tried in this order: support fragment, framework fragment, an Activity
            // context, then any other context. The last branch uses plain startActivity, so
            // requestCode is dropped there.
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
            // The returned starter wraps the same context the builder used.
            return new PostActivityStarter(context);
        }

    }

}

/*
 * Extends TrainingActivity to bind its views and button clicks once a layout is set, and gives
 * callers a builder that launches it. onCreate installs this activity's own notifier, registers
 * the activity as its listener, runs the parent onCreate, restores the previous notifier and then
 * sets the layout. Each setContentView override reports the change through that notifier. That
 * calls onViewChanged, which looks up the teacher list and five buttons, routes their clicks to
 * the parent handlers and finally calls init(). IntentBuilder_ remembers whether it came from a
 * context, a platform fragment or a support fragment, and starts the activity from that source.
 */
package cn.jalderix.gaoxinjiaoyu.activity.training;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.jalderix.gaoxinjiaoyu.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TrainingActivity_
    extends TrainingActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity. The setContentView overrides report through it, so its
     * registered listener binds views each time content is replaced.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in first so that the static registration in init_ lands on this
        // activity's notifier rather than whichever one was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the prior notifier so the swap lasts only for this creation step.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last fires the notifier, so onViewChanged, and with it init(), runs
        // after the parent onCreate has finished.
        setContentView(R.layout.activity_trainning);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets the notifier's view lookups search this activity's own window.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Relies on onCreate having already made onViewChangedNotifier_ the current notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each content change re-runs onViewChanged, so fields and click listeners are rebound to
        // the new views.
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

    public static TrainingActivity_.IntentBuilder_ intent(Context context) {
        return new TrainingActivity_.IntentBuilder_(context);
    }

    public static TrainingActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new TrainingActivity_.IntentBuilder_(fragment);
    }

    public static TrainingActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new TrainingActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Assigned even when the id is absent from the layout, in which case teacherListView is
        // null.
        teacherListView = ((ListView) hasViews.internalFindViewById(R.id.lv_teach_list));
        View view_btn_teacher = hasViews.internalFindViewById(R.id.btn_teacher);
        View view_btn_course = hasViews.internalFindViewById(R.id.btn_course);
        View view_btn_counselor = hasViews.internalFindViewById(R.id.btn_counselor);
        View view_btn_project = hasViews.internalFindViewById(R.id.btn_project);
        View view_btn_more = hasViews.internalFindViewById(R.id.btn_more);
        // Each button is null-checked, so a layout without one of them simply gets no handler for
        // it.
        if (view_btn_teacher != null) {
            view_btn_teacher.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TrainingActivity_.this.onTeacherClick(view);
                }

            }
            );
        }
        if (view_btn_course != null) {
            view_btn_course.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TrainingActivity_.this.onCourseClick(view);
                }

            }
            );
        }
        if (view_btn_counselor != null) {
            view_btn_counselor.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TrainingActivity_.this.onCounselorClick(view);
                }

            }
            );
        }
        if (view_btn_project != null) {
            view_btn_project.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TrainingActivity_.this.onProjectClick(view);
                }

            }
            );
        }
        if (view_btn_more != null) {
            view_btn_more.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TrainingActivity_.this.onMoreClick(view);
                }

            }
            );
        }
        // Called only after the list field and every present click listener are in place.
        init();
    }

    /**
     * Builds the launch intent. The fragment fields decide which object starts the activity, so a
     * result goes back to the caller that asked for it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<TrainingActivity_ .IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, TrainingActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's host activity supplies the context, while the fragment itself is kept
            // for startForResult.
            super(fragment.getActivity(), TrainingActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), TrainingActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Precedence is support fragment, then platform fragment, then an Activity context.
            // Only the support fragment route passes no lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so the
                        // request code is dropped and a plain start is made.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned whichever route was taken, bound to the builder's context.
            return new PostActivityStarter(context);
        }

    }

}

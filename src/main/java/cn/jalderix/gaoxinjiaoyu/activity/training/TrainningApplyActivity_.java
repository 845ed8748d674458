/*
 * Extends TrainningApplyActivity to bind its twelve form views and the save and cancel buttons
 * whenever a layout is set, and supplies an intent builder for launching it. onCreate puts this
 * activity's notifier in place, registers the activity with it, runs the parent onCreate (which
 * reads the request type), restores the earlier notifier and then sets the apply layout. Each
 * setContentView override notifies, which triggers onViewChanged. That method fills every view
 * field, attaches click listeners that call onSaveClick and onCancelClick, and ends by calling
 * init(). IntentBuilder_ starts the activity from whichever context or fragment created it.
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
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TrainningApplyActivity_
    extends TrainningApplyActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned per instance. Its registered listener is told about every content change made through
     * the overrides below.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before init_ so the static registration there attaches to
        // onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The parent onCreate reads trainning_type here, before any view is bound.
        super.onCreate(savedInstanceState);
        // Puts back the notifier that was current before, so the swap lasts only for this creation
        // step.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after the restore still notifies, because setContentView uses the
        // field directly rather than the current notifier.
        setContentView(R.layout.activity_trainning_apply);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Resolves ids against this activity's window for the notifier.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every layout change rebinds fields and listeners to the new views.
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

    public static TrainningApplyActivity_.IntentBuilder_ intent(Context context) {
        return new TrainningApplyActivity_.IntentBuilder_(context);
    }

    public static TrainningApplyActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new TrainningApplyActivity_.IntentBuilder_(fragment);
    }

    public static TrainningApplyActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new TrainningApplyActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned unconditionally, so an id missing from the layout leaves its field
        // null.
        edit_teacher = ((EditText) hasViews.internalFindViewById(R.id.edit_teacher));
        edit_course = ((EditText) hasViews.internalFindViewById(R.id.edit_course));
        edit_company_name = ((EditText) hasViews.internalFindViewById(R.id.edit_company_name));
        edit_address = ((EditText) hasViews.internalFindViewById(R.id.edit_address));
        edit_industry = ((EditText) hasViews.internalFindViewById(R.id.edit_industry));
        edit_scale = ((EditText) hasViews.internalFindViewById(R.id.edit_scale));
        edit_username = ((EditText) hasViews.internalFindViewById(R.id.edit_username));
        edit_phone = ((EditText) hasViews.internalFindViewById(R.id.edit_phone));
        edit_remark = ((EditText) hasViews.internalFindViewById(R.id.edit_remark));
        txtv_title_teacher = ((TextView) hasViews.internalFindViewById(R.id.txtv_title_teacher));
        txtv_title_course = ((TextView) hasViews.internalFindViewById(R.id.txtv_title_course));
        txtv_title_remark = ((TextView) hasViews.internalFindViewById(R.id.txtv_title_remark));
        View view_btn_save = hasViews.internalFindViewById(R.id.btn_save);
        View view_btn_cancel = hasViews.internalFindViewById(R.id.btn_cancel);
        // Buttons are null-checked, so a missing button just gets no listener.
        if (view_btn_save != null) {
            view_btn_save.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TrainningApplyActivity_.this.onSaveClick(view);
                }

            }
            );
        }
        if (view_btn_cancel != null) {
            view_btn_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TrainningApplyActivity_.this.onCancelClick(view);
                }

            }
            );
        }
        // Runs only after all twelve fields are assigned, so the parent's init() sees every view
        // bound.
        init();
    }

    /**
     * Builds the launch intent. The fragment fields make results return to the fragment that
     * started it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<TrainningApplyActivity_ .IntentBuilder_>
    {

        private android.support.v4.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, TrainningApplyActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), TrainningApplyActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            // The host activity supplies the context, and the fragment itself is kept for
            // startForResult.
            super(fragment.getActivity(), TrainningApplyActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment, then the platform fragment, then an Activity context.
            // Only the support route omits lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot get a result back, so the request code is
                        // ignored here.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}

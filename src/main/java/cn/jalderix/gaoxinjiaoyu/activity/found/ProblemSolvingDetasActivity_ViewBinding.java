/*
 * Connects ProblemSolvingDetasActivity to its layout. The constructor looks up three required
 * views by id under the source view and stores them in the activity's fields. It also attaches a
 * click listener to mLeftAction that forwards to the activity's onClick. unbind undoes all of this
 * and may run only once for each binding.
 */
package cn.jalderix.gaoxinjiaoyu.activity.found;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;

public class ProblemSolvingDetasActivity_ViewBinding implements Unbinder {
    private ProblemSolvingDetasActivity target;

    private View mLeftActionView;

    @UiThread
    public ProblemSolvingDetasActivity_ViewBinding(ProblemSolvingDetasActivity target) {
        // With no source given, the search starts at the window's decor view, so the activity's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProblemSolvingDetasActivity_ViewBinding(final ProblemSolvingDetasActivity target, View source) {
        this.target = target;

        View view;
        // Fails if the id is absent or the view is of another type; the quoted text names the
        // field in that error.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mLeftAction, "method 'onClick'");
        // Kept so unbind can detach the listener later.
        mLeftActionView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProblemSolvingDetasActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second call hits the check above and throws.
        this.target = null;

        target.mTitleView = null;
        target.tvAnswer = null;
        target.tv_title = null;

        // Detaching the listener stops a late tap from reaching an activity whose fields are now
        // null.
        mLeftActionView.setOnClickListener(null);
        mLeftActionView = null;
    }
}

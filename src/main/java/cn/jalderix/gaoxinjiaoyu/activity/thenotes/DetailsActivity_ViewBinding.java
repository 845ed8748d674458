/*
 * Connects DetailsActivity's annotated view fields and click methods to views under a given root.
 * The constructor looks up each required view by id and assigns it into the activity's fields. It
 * then attaches click listeners: the back row calls onViewClicked(), and the three tab rows call
 * onViewClicked(View). unbind undoes both steps, so it must run only after a successful
 * construction, and at most once.
 */
package cn.jalderix.gaoxinjiaoyu.activity.thenotes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

public class DetailsActivity_ViewBinding implements Unbinder {
    private DetailsActivity target;

    /**
     * These keep the clickable views so that unbind can detach their listeners later.
     */
    private View view2131296969;
    private View view2131296983;
    private View view2131296991;
    private View view2131296982;

    @UiThread
    public DetailsActivity_ViewBinding(DetailsActivity target) {
        // Uses the window's decor view as the root, so the lookups search the activity's whole
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type makes the lookup throw. The quoted description names
        // the field in that error message.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
        target.tvDirectory = Utils.findRequiredViewAsType(source, R.id.tv_directory, "field 'tvDirectory'", TextView.class);
        target.viewDirectory = Utils.findRequiredView(source, R.id.view_directory, "field 'viewDirectory'");
        target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", TextView.class);
        target.viewNotes = Utils.findRequiredView(source, R.id.view_notes, "field 'viewNotes'");
        target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tvComments'", TextView.class);
        target.viewComments = Utils.findRequiredView(source, R.id.view_comments, "field 'viewComments'");
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        view2131296969 = view;
        // The debouncing listener filters out rapid repeat clicks, so a quick double tap on back
        // triggers the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_directory, "method 'onViewClicked'");
        view2131296983 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All three tab rows share one handler. Passing the clicked view lets that handler
                // switch on its id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_notes, "method 'onViewClicked'");
        view2131296991 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_comments, "method 'onViewClicked'");
        view2131296982 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailsActivity target = this.target;
        // target is cleared right after this check, so a second unbind call fails here instead of
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.title = null;
        target.fragmentContainer = null;
        target.tvDirectory = null;
        target.viewDirectory = null;
        target.tvNotes = null;
        target.viewNotes = null;
        target.tvComments = null;
        target.viewComments = null;

        // The anonymous listeners capture target. Removing them stops the views from keeping the
        // activity reachable.
        view2131296969.setOnClickListener(null);
        view2131296969 = null;
        view2131296983.setOnClickListener(null);
        view2131296983 = null;
        view2131296991.setOnClickListener(null);
        view2131296991 = null;
        view2131296982.setOnClickListener(null);
        view2131296982 = null;
    }
}

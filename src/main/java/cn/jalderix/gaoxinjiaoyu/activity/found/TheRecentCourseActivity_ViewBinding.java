/*
 * Connects TheRecentCourseActivity to its layout. The constructor looks up seven required views by
 * id under the source view and stores each in the matching activity field. No listeners are
 * attached here; the header's back action is set in the activity's init instead. unbind clears
 * every field and may run only once for each binding.
 */
package cn.jalderix.gaoxinjiaoyu.activity.found;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.custom.StateView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TheRecentCourseActivity_ViewBinding implements Unbinder {
    private TheRecentCourseActivity target;

    @UiThread
    public TheRecentCourseActivity_ViewBinding(TheRecentCourseActivity target) {
        // With no source given, lookup starts at the window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TheRecentCourseActivity_ViewBinding(TheRecentCourseActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", PublicHeadView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTimeView = Utils.findRequiredViewAsType(source, R.id.mTimeView, "field 'mTimeView'", StateView.class);
        // The field mRankView is filled from the id mRandView; the two names differ, so a layout
        // rename must keep that id.
        target.mRankView = Utils.findRequiredViewAsType(source, R.id.mRandView, "field 'mRankView'", StateView.class);
        // Found without a type check, since the field is a plain View.
        target.mCategoryAction = Utils.findRequiredView(source, R.id.mCategoryAction, "field 'mCategoryAction'");
        target.mCategoryLabel = Utils.findRequiredViewAsType(source, R.id.mCategoryLabel, "field 'mCategoryLabel'", TextView.class);
        target.mSmartRefreshView = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshView, "field 'mSmartRefreshView'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TheRecentCourseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind hits the check above and throws.
        this.target = null;

        // After this the activity's view fields are null, so any later callback that touches them
        // would fail.
        target.mTitleView = null;
        target.mRecyclerView = null;
        target.mTimeView = null;
        target.mRankView = null;
        target.mCategoryAction = null;
        target.mCategoryLabel = null;
        target.mSmartRefreshView = null;
    }
}

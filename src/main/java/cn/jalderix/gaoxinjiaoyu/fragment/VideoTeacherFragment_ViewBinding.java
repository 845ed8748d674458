/*
 * Connects VideoTeacherFragment's three fields to their views in the given root. There are no
 * click handlers, so unbind only clears the fields and may be called once.
 */
package cn.jalderix.gaoxinjiaoyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jalderix.gaoxinjiaoyu.R;

public class VideoTeacherFragment_ViewBinding implements Unbinder {
    private VideoTeacherFragment target;

    @UiThread
    public VideoTeacherFragment_ViewBinding(VideoTeacherFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is of another type.
        target.mTeacherImg = Utils.findRequiredViewAsType(source, R.id.mTeacherImg, "field 'mTeacherImg'", ImageView.class);
        target.mNameLabel = Utils.findRequiredViewAsType(source, R.id.mNameLabel, "field 'mNameLabel'", TextView.class);
        target.mDesLabel = Utils.findRequiredViewAsType(source, R.id.mDesLabel, "field 'mDesLabel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoTeacherFragment target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTeacherImg = null;
        target.mNameLabel = null;
        target.mDesLabel = null;
    }
}

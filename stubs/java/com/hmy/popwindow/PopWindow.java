// Stand-in for the PopWindow library (com.hmy.popwindow, not served by any registry): only the members this app calls.
package com.hmy.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

/**
 * Shows a view in a window that drops down under an anchor, full width. A touch outside or the
 * back key dismisses it. An optional control view (an arrow) plays one animation on show and
 * another on dismiss.
 */
public class PopWindow {

    /** PopDown is the only style: the view drops down under the anchor. */
    public enum PopWindowStyle {
        PopDown
    }

    private final PopupWindow window;
    private final View controlView;
    private Animation showAnim;
    private Animation hideAnim;

    private PopWindow(Builder builder) {
        window = new PopupWindow(builder.view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        controlView = builder.controlView;
        if (controlView != null) {
            showAnim = AnimationUtils.loadAnimation(builder.activity, builder.animShow);
            showAnim.setFillAfter(builder.fillAfter);
            hideAnim = AnimationUtils.loadAnimation(builder.activity, builder.animHide);
            hideAnim.setFillAfter(builder.fillAfter);
        }
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (controlView != null) {
                    controlView.startAnimation(hideAnim);
                }
            }
        });
    }

    public void show(View anchor) {
        if (window.isShowing()) {
            return;
        }
        window.showAsDropDown(anchor);
        if (controlView != null) {
            controlView.startAnimation(showAnim);
        }
    }

    public void dismiss() {
        window.dismiss();
    }

    public static class Builder {

        private final Activity activity;
        private View view;
        private View controlView;
        private int animShow;
        private int animHide;
        private boolean fillAfter;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setStyle(PopWindowStyle style) {
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /** The control view plays animShow when the window shows and animHide when it goes; fillAfter keeps each end state. */
        public Builder setControlViewAnim(View controlView, int animShow, int animHide, boolean fillAfter) {
            this.controlView = controlView;
            this.animShow = animShow;
            this.animHide = animHide;
            this.fillAfter = fillAfter;
            return this;
        }

        public PopWindow create() {
            return new PopWindow(this);
        }

        public PopWindow show(View anchor) {
            PopWindow popWindow = create();
            popWindow.show(anchor);
            return popWindow;
        }
    }
}

/*
 * Small loading dialog in the loadingDialogStyle theme that spins an image with the
 * loading_small_rotate animation while visible, starting a fresh animation in onStart and clearing
 * it in onStop.
 */
package cn.jalderix.global.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import cn.jalderix.gaoxinjiaoyu.R;

public class HWLoadingSmallDialog extends Dialog {
    public HWLoadingSmallDialog(@NonNull Context context) {
        super(context, R.style.loadingDialogStyle);
    }
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_loading_small);

            imageView = (ImageView) findViewById(R.id.loading_imgv);
        // Create animation from XML reference
       Animation animation = AnimationUtils.loadAnimation(getContext() , R.anim.loading_small_rotate);

        // Assign animation to ImageView
        imageView.setAnimation(animation);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new Animation is loaded on every start so each show begins the rotation from the
        // beginning.
        imageView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.loading_small_rotate));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing on stop keeps the animation from running while the dialog is hidden.
        imageView.clearAnimation();
    }

}

/*
 * Shows and hides two app-wide loading dialogs kept in static fields, and also shows toasts, an
 * edit-and-confirm dialog and a full-screen image viewer. Each show call first dismisses any
 * dialog of its own kind, so each field holds at most one dialog. The hide calls dismiss the
 * dialog and clear the field.
 */
package cn.jalderix.global.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.dialog.HWEdtConfirmDialog;
import cn.jalderix.global.dialog.HWLoadingSmallDialog;

import com.bumptech.glide.Glide;

/**
 * 对话框与提示
 */
public class HWDialogUtils {
    /**
     * Kept static so a later hide call from any screen can reach the dialog. It is null whenever
     * nothing is tracked.
     */
    private static Dialog loadingSmallDialog;
    private static Dialog loadingDialog;

    public static void showLoadingSmallToast(Context context) {
        hideLoadingSmallToast();
        loadingSmallDialog = new HWLoadingSmallDialog(context);
        loadingSmallDialog.show();
    }

    public static void hideLoadingSmallToast() {
        loadingSmallDialog = dismiss(loadingSmallDialog);
    }

    public static void showLoadingToast(Context context, String msg) {
        hideLoadingToast();
        // Back cannot cancel it, so it stays until hideLoadingToast runs. The message, if any,
        // goes to a separate toast.
        loadingDialog = new Dialog(context, R.style.loadingDialogStyle);
        loadingDialog.setContentView(new ProgressBar(context));
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        if (msg != null) {
            showToast(context, msg);
        }
    }

    public static void hideLoadingToast() {
        loadingDialog = dismiss(loadingDialog);
    }

    /**
     * Dismisses only a dialog that is showing, and swallows the exception thrown when its window
     * is gone. It always returns null, so callers clear their field in the same assignment.
     */
    private static Dialog dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                // 所在的 Activity 已关闭
            }
        }
        return null;
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showEdtConfirmDialog(Context context, String title, String content, HWEdtConfirmDialog.ConfirmDialogListener listener) {
        HWEdtConfirmDialog dialog = new HWEdtConfirmDialog(context, R.style.loadingDialogStyle);
        dialog.setOnConfirmDialogListener(listener);
        // The title and content are set only after show().
        dialog.show();
        dialog.setTitle(title);
        dialog.setContent(content);
    }

    /**
     * 全屏查看图片，path 为服务器上的相对路径
     */
    public static void showBigImageView(String path, Activity activity) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(activity);
        imageView.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A tap anywhere on the image closes the viewer.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // path is appended to HWCommon.image_url as it is, with no separator added.
        Glide.with(activity).load(HWCommon.image_url + path).into(imageView);
        dialog.show();
    }
}

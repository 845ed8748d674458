/*
 * Shows a fixed-width, untitled popup from the dialog_requesterror layout, where the user
 * describes what is wrong with a question. The constructor shows the window, sizes it to 300dp
 * wide and centred, and gives both actions default close-only handlers. The chained setters
 * replace those handlers and return this same instance, so callers configure a dialog that is
 * already visible. The remark overload of setPositiveButton keeps the dialog open with a toast
 * until the trimmed input is non-empty, then passes the text on and closes.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.global.utils.ToastUtil;

/**
 * 自定义题目错误提交
 */
public class RequestionErrorDialog {
    /**
     * Used by later setters to show toasts and to resolve colour resources.
     */
    private Context mContext;
    private Dialog dialog;

    private TextView mCancelAction;
    private TextView mOkAction;
    private EditText mRemarkValue;

    public RequestionErrorDialog(Context context) {
        mContext = context;

        View view = View.inflate(context, R.layout.dialog_requesterror, null);
        dialog = new Dialog(context);
        // The transparent background lets the layout's own shape show, instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Must precede setContentView; requesting a window feature after content is added makes
        // Android throw.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // Shown before resizing, so the dialog is already visible when the constructor returns.
        dialog.show();

        // 适应屏幕分辨率
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps every window flag except the three
        // overwritten below.
        wlp.copyFrom(dialog.getWindow().getAttributes());
        // 300 dp becomes pixels through the display density, e.g. 2.0 gives 600 px.
        wlp.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, context.getResources().getDisplayMetrics());
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(wlp);

        mOkAction = view.findViewById(R.id.mOkAction);
        mCancelAction = view.findViewById(R.id.mCancelAction);
        mRemarkValue = view.findViewById(R.id.mRemarkValue);

        // The default cancel handler only closes the dialog; any setNegativeButton overload
        // replaces it.
        view.findViewById(R.id.mCancelAction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // 确认
        view.findViewById(R.id.mOkAction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The default confirm handler only closes the dialog until a setPositiveButton
                // overload replaces this listener.
                dialog.dismiss();
            }
        });
    }

    public RequestionErrorDialog setCancelable(boolean cancelable) {
        // Passing false stops Back and outside touches from cancelling the dialog.
        dialog.setCancelable(cancelable);
        return this;
    }

    public RequestionErrorDialog setCanceledOnTouchOutside(boolean cancel) {
        // The constructor turned this off, so only passing true changes behaviour.
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    // 确定按钮
    public RequestionErrorDialog setPositiveButton(String text, final View.OnClickListener listener) {
        mOkAction.setText(text);
        // The non-null listener runs before the dialog closes.
        mOkAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
                dialog.dismiss();
            }
        });

        return this;
    }

    // 确定按钮
    public RequestionErrorDialog setPositiveButton(String text, final RequestDialog.OnRemarkBackListener listener) {
        // This overload takes the listener type declared in RequestDialog, so an implementation of
        // the interface nested at the bottom of this class cannot be passed here.
        mOkAction.setText(text);
        mOkAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only input trims to "" and counts as empty, which shows the toast and
                // keeps the dialog open.
                String remark = mRemarkValue.getText().toString().trim();
                if (TextUtils.isEmpty(remark)) {
                    ToastUtil.show(mContext, "请描述题目错误所在，谢谢您的支持");
                } else {
                    listener.onRemarkBack(remark);
                    dialog.dismiss();
                }
            }
        });

        return this;
    }


    // 确定按钮
    public RequestionErrorDialog setPositiveButton(int textRes, int colorId, final View.OnClickListener listener) {
        // textRes is a string resource id and colorId is a colour resource id; both are looked up
        // rather than used as literal values.
        mOkAction.setText(textRes);
        mOkAction.setTextColor(mContext.getResources().getColor(colorId));
        mOkAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
                dialog.dismiss();
            }
        });

        return this;
    }

    // 取消
    public RequestionErrorDialog setNegativeButton(String text, final View.OnClickListener listener) {
        mCancelAction.setText(text);
        // The caller's listener runs, then the dialog closes.
        mCancelAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
                dialog.dismiss();
            }
        });

        return this;
    }

    public RequestionErrorDialog setNegativeButton(int resId) {
        mCancelAction.setText(resId);
        // This overload has no callback; a tap only closes the dialog.
        mCancelAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        return this;
    }

    public RequestionErrorDialog setNegativeButton(int resId, int colorId) {
        mCancelAction.setText(resId);
        // Same as the single-argument overload, plus a colour resolved from a resource id.
        mCancelAction.setTextColor(mContext.getResources().getColor(colorId));
        mCancelAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        // The isShowing guard makes repeated calls harmless.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void cancel() {
        // Goes through the Dialog cancel path, which also fires any OnCancelListener, whereas
        // dismiss does not.
        if (dialog.isShowing()) {
            dialog.cancel();
        }
    }

    /**
     * A separate type from RequestDialog.OnRemarkBackListener even though its single method has
     * the same signature.
     */
    public interface OnRemarkBackListener {
        void onRemarkBack(String remark);
    }
}

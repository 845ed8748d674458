/*
 * Builds and immediately shows a titled popup from the dialog_request layout, with a remark text
 * field and two action labels. The constructor shows the window, then sizes it to 300dp wide,
 * wrapping its height and centred. It also gives both actions default handlers that only close the
 * dialog. Every chained setter returns this same instance and replaces those handlers, so callers
 * set text, colours and callbacks on a dialog that is already visible. With the remark overload of
 * setPositiveButton, the dialog closes only after a trimmed, non-empty remark has reached the
 * listener.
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
 * 自定义提示框
 */
public class RequestDialog {
    /**
     * Kept so later setters can show toasts and resolve colour resources after the constructor has
     * returned.
     */
    private Context mContext;
    private Dialog dialog;

    private TextView mCancelAction;
    private TextView mOkAction;
    private EditText mRemarkValue;
    private TextView mTitleLabel;

    public RequestDialog(Context context) {
        mContext = context;

        View view = View.inflate(context, R.layout.dialog_request, null);
        dialog = new Dialog(context);
        // A transparent window background lets the layout's own shape show, instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Window features must be requested before content is added; moving this below
        // setContentView makes Android throw.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is visible as soon as the constructor returns, so callers never need a
        // separate show call; any setter called afterwards changes a window already on screen.
        dialog.show();

        // 适应屏幕分辨率
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        // Copying the current attributes first means only width, height and gravity change, and
        // every other window flag keeps its value.
        wlp.copyFrom(dialog.getWindow().getAttributes());
        // 300 dp is converted with the screen density, e.g. density 2.0 gives 600 px and density
        // 3.0 gives 900 px.
        wlp.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, context.getResources().getDisplayMetrics());
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(wlp);

        mOkAction = view.findViewById(R.id.mOkAction);
        mCancelAction = view.findViewById(R.id.mCancelAction);
        mRemarkValue = view.findViewById(R.id.mRemarkValue);
        mTitleLabel = view.findViewById(R.id.mTitleLabel);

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
                // The default confirm handler also just closes the dialog until a
                // setPositiveButton overload replaces this listener.
                dialog.dismiss();
            }
        });
    }

    /**
     * 设置标题
     */
    public RequestDialog setTitle(String title) {
        // Overwrites the layout's title text and returns this for chaining.
        mTitleLabel.setText(title);
        return this;
    }

    public RequestDialog setCancelable(boolean cancelable) {
        // Passing false keeps the Back key, and touches outside, from cancelling the dialog.
        dialog.setCancelable(cancelable);
        return this;
    }

    public RequestDialog setCanceledOnTouchOutside(boolean cancel) {
        // The constructor already turned this off, so only passing true changes behaviour.
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    // 确定按钮
    public RequestDialog setPositiveButton(String text, final View.OnClickListener listener) {
        mOkAction.setText(text);
        // The listener must be non-null. It runs before dismiss, so it can still read the dialog's
        // views when it is called.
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
    public RequestDialog setPositiveButton(String text, final OnRemarkBackListener listener) {
        mOkAction.setText(text);
        mOkAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes whitespace-only input count as empty: "  " becomes "", a toast
                // asks for input, and the dialog stays open.
                String remark = mRemarkValue.getText().toString().trim();
                if (TextUtils.isEmpty(remark)) {
                    ToastUtil.show(mContext, "请输入心得");
                } else {
                    // The trimmed text goes to the caller first, and the dialog closes only after
                    // that.
                    listener.onRemarkBack(remark);
                    dialog.dismiss();
                }
            }
        });

        return this;
    }


    // 确定按钮
    public RequestDialog setPositiveButton(int textRes, int colorId, final View.OnClickListener listener) {
        mOkAction.setText(textRes);
        // colorId is a colour resource id, not an ARGB value, and it is resolved through the
        // stored context.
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
    public RequestDialog setNegativeButton(String text, final View.OnClickListener listener) {
        mCancelAction.setText(text);
        // The caller's listener runs, then the dialog closes, whatever the listener does.
        mCancelAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
                dialog.dismiss();
            }
        });

        return this;
    }

    public RequestDialog setNegativeButton(int resId) {
        mCancelAction.setText(resId);
        // This overload takes no callback; a tap only closes the dialog.
        mCancelAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        return this;
    }

    public RequestDialog setNegativeButton(int resId, int colorId) {
        mCancelAction.setText(resId);
        // Same as the single-argument overload, plus a text colour looked up from a colour
        // resource id.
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
        // The isShowing check makes repeated calls harmless once the window is already gone.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void cancel() {
        if (dialog.isShowing()) {
            // Unlike dismiss, cancel goes through the Dialog cancel path, which also fires any
            // OnCancelListener registered on the underlying Dialog.
            dialog.cancel();
        }
    }

    /**
     * Receives the remark text, always trimmed and never empty, when the remark overload of
     * setPositiveButton is used.
     */
    public interface OnRemarkBackListener {
        void onRemarkBack(String remark);
    }
}

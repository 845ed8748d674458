/*
 * Dialog with a title, an editable text field and three buttons: confirm passes the field's text
 * to a registered ConfirmDialogListener and closes, cancel just closes, and delete empties the
 * field. Views are looked up in onCreate, so setTitle and setContent only work once the dialog has
 * been created, which Dialog does on first show.
 */
package cn.jalderix.global.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.global.HWCommon;

public class HWEdtConfirmDialog extends Dialog implements View.OnClickListener {

    TextView negativeButton;
    TextView positiveButton;
    TextView title;
    TextView delete;
    EditText message;
    ConfirmDialogListener listener;

    public HWEdtConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edt_confirm);
        positiveButton = (TextView) findViewById(R.id.positiveButton);
        negativeButton = (TextView) findViewById(R.id.negativeButton);
        title = (TextView) findViewById(com.hmy.popwindow.R.id.title);
        delete = (TextView) findViewById(R.id.delete);
        message = (EditText) findViewById(com.hmy.popwindow.R.id.message);

        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        delete.setOnClickListener(this);

        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is 80% of HWCommon.windowWidth, truncated: a 1080-pixel window gives 864.
        params.width = (int) (HWCommon.windowWidth * 0.8);
        window.setAttributes(params);
    }

    public void setOnConfirmDialogListener(ConfirmDialogListener listener)
    {
        this.listener = listener;
    }
    public interface ConfirmDialogListener
    {
        void OnConfirmOkClick(Object object);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.positiveButton:
                if (listener != null)
                {
                    // Appending "" turns the Editable into a String; the listener runs before
                    // dismiss, and with no listener the dialog still closes.
                    listener.OnConfirmOkClick(message.getText()+"");
                }
                dismiss();
                break;
            case R.id.negativeButton: // cancel
                dismiss();
                break;
            case R.id.delete: // clear input
                message.setText("");
                break;
        }
    }
    public void setTitle(String text)
    {
        title.setText(text);
    }
    public void setContent(String text)
    {
        message.setText(text);
        // Moves the cursor to the end of the new text, so after "abc" it sits at index 3.
        message.setSelection(message.getText().length());
    }
}

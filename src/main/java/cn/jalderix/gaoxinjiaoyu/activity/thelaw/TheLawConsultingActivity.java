/*
 * Consultation form with phone, name and content fields. Tapping commit checks the fields and,
 * only if every check passes, sends them through GxPaperRequest.consult. A successful reply closes
 * the form and shows a confirmation toast, while a failure shows a message and keeps the form
 * open. The back control just closes the screen.
 */
package cn.jalderix.gaoxinjiaoyu.activity.thelaw;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.http.GxPaperRequest;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;

public class TheLawConsultingActivity extends BaseActivity {
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_nr)
    EditText editNr;


    @Override
    public String title() {
        return "法律咨询";
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public int layoutId() {
        return R.layout.activity_the_law_consulting;
    }

    @OnClick({R.id.tv_commit, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // The phone field must be non-empty and exactly 11 characters long, and the name
                // and content must be non-empty. A 10-character phone entry, for example, stops at
                // the first check. Whenever any check fails the tap does nothing and shows no
                // message.
                if (!TextUtils.isEmpty(editPhone.getText().toString()) && editPhone.getText().toString().length() == 11) {
                    if (!TextUtils.isEmpty(editName.getText().toString())) {
                        if (!TextUtils.isEmpty(editNr.getText().toString())) {
                            commitData();
                        }
                    }
                }

                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    void commitData() {
        // Sends the text as it is at tap time. The failure handler shows a message, and the form stays
        // open with its input.
        GxPaperRequest.consult(editPhone.getText().toString(), editName.getText().toString(), editNr.getText().toString(), new HWSuccessListener() {
            @Override
            public void onRespone(String msg, Object data) {
                // The form is closed first and then a short confirmation toast is shown.
                finish();
                Toast.makeText(TheLawConsultingActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String msg, int code) {
                // An empty failure message is replaced by a fixed fallback text, so the toast is
                // never blank.
                Toast.makeText(TheLawConsultingActivity.this, TextUtils.isEmpty(msg) ? "提交失败" : msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Left empty; commit and back taps reach onViewClicked through the bindings.
     */
    @Override
    public void onClick(View v) {

    }
}

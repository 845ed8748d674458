/*
 * Sends a legal-service signup with a phone number, name and message for the service id given in
 * the intent. OnlineMessageActivity_ViewBinding binds the fields and the click handler. Tapping
 * commit checks the input and calls initData, which submits through GxPaperRequest.serviceSignup
 * and closes the screen on success.
 */
package cn.jalderix.gaoxinjiaoyu.activity.legalservices;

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

//在线留言（法律服务报名）
public class OnlineMessageActivity extends BaseActivity {

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_nr)
    EditText editNr;
    private int service_id;

    @Override
    public void init(Bundle savedInstanceState) {
        // 未传 "service_id" 时为 0，即不针对某项服务的留言
        service_id = getIntent().getIntExtra("service_id", 0);
    }

    /**
     * The text is sent untrimmed, exactly as entered.
     */
    void initData() {
        GxPaperRequest.serviceSignup(service_id, editPhone.getText().toString(),
                editName.getText().toString(),
                editNr.getText().toString(),
                new HWSuccessListener() {
                    @Override
                    public void onRespone(String msg, Object object) {
                        // On success a fixed confirmation is shown instead of the server's
                        // message; on failure the server message is shown and the screen stays
                        // open.
                        Toast.makeText(OnlineMessageActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }, new HWFailuredListener() {
                    @Override
                    public void onRespone(String msg, int status) {
                        Toast.makeText(OnlineMessageActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 标题为所报名服务的名称，没有时为"在线留言"
     */
    @Override
    public String title() {
        String title = getIntent().getStringExtra("title");
        return TextUtils.isEmpty(title) ? "在线留言" : title;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_online_registration;
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.tv_commit, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // The phone must be exactly 11 characters and the name and message must be
                // non-empty; spaces count as characters, and any failed check does nothing, with
                // no message to the user.
                if (!TextUtils.isEmpty(editPhone.getText().toString()) && editPhone.getText().toString().length() == 11) {
                    if (!TextUtils.isEmpty(editName.getText().toString())) {
                        if (!TextUtils.isEmpty(editNr.getText().toString())) {
                            initData();
                        }
                    }
                }
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }
}

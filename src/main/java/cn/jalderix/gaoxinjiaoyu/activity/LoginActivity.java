/*
 * Collects a phone number and password and, when the login button is clicked, passes both to
 * GxLoginRequest.login while a loading toast shows. On success the returned user is stored through
 * HWCommon.setLoginUser, MainActivity opens and this screen closes. On failure the toast is hidden
 * and the server's message is shown. init also saves the screen width in pixels into the shared
 * HWCommon.windowWidth.
 */
package cn.jalderix.gaoxinjiaoyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.paper.MainActivity;
import cn.jalderix.gaoxinjiaoyu.http.GxLoginRequest;
import cn.jalderix.gaoxinjiaoyu.model.GxUser;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWDialogUtils;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {
    EditText edt_phone;
    EditText edt_password;

    @Override
    public int layoutId() {
        return R.layout.activity_login;
    }

    @Override
    public boolean isFirstActivity() {
        return true;
    }

    @Override
    public boolean isShowLeft() {
        return false;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        edt_phone = (EditText) findViewById(R.id.edt_phone);
        edt_password = (EditText) findViewById(R.id.edt_password);
        HWCommon.windowWidth = getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void onClick(View v) {
        // Any click other than the login button is ignored, so no request is sent.
        if (v.getId() != R.id.btn_login) {
            return;
        }
        HWDialogUtils.showLoadingSmallToast(this);
        GxLoginRequest.login(edt_phone.getText().toString(), edt_password.getText().toString(), new HWSuccessListener() {
            @Override
            public void onRespone(String msg, Object data) {
                HWDialogUtils.hideLoadingSmallToast();
                // The payload is cast to GxUser; any other type from the request throws
                // ClassCastException here.
                HWCommon.setLoginUser((GxUser) data);
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                // finish takes the login screen off the back stack, so Back from MainActivity does
                // not return here.
                finish();
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String msg, int code) {
                HWDialogUtils.hideLoadingSmallToast();
                HWDialogUtils.showToast(LoginActivity.this, msg);
            }
        });
    }
}

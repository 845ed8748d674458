/*
 * Shows the balance from the GxUser returned by GxUserRequest.userInfo. The amount is formatted by
 * ActPayActivity.getMoneyLabel, put after a currency sign, and written into tv_money; a failure
 * only shows the server's message.
 */
package cn.jalderix.gaoxinjiaoyu.activity.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.infodownload.ActPayActivity;
import cn.jalderix.gaoxinjiaoyu.http.GxUserRequest;
import cn.jalderix.gaoxinjiaoyu.model.GxUser;
import cn.jalderix.global.activity.HWBaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWDialogUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 我的余额：每次打开从 User/userInfo 取最新余额
 */
@EActivity(R.layout.activity_balance)
public class BalanceActivity extends HWBaseActivity {
    @ViewById(R.id.tv_money)
    TextView tv_money;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Added before super.onCreate, ahead of the layout that BalanceActivity_ sets after this
        // call returns.
        addCommonHeader("我的余额");
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initSubViews() {
    }

    @Override
    public void initData() {
        GxUserRequest.userInfo(new HWSuccessListener() {
            @Override
            public void onRespone(String msg, Object data) {
                GxUser user = (GxUser) data;
                // tv_money has to be bound before the reply arrives; BalanceActivity_ binds it
                // before calling init.
                tv_money.setText("¥" + ActPayActivity.getMoneyLabel(user.getMoney()));
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String msg, int code) {
                // On failure tv_money keeps its previous text. No loading indicator was opened
                // here, so none is closed.
                HWDialogUtils.showToast(BalanceActivity.this, msg);
            }
        });
    }

    @Override
    public void initEvent() {
    }
}

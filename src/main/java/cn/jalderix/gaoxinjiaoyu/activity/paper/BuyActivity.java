/*
 * Pays for one item. init shows the name and price from the JSON passed as the data extra and
 * immediately creates an order, whose number appears once that request returns. The two check
 * boxes choose the method held in type: 1 for WeChat, 0 for balance. pay sends the order id and
 * type. A balance payment closes the screen with RESULT_OK right away. A WeChat payment hands the
 * returned parameters to the WeChat SDK, and the screen closes with RESULT_OK when a
 * PaySuccessEvent arrives on the EventBus.
 */
package cn.jalderix.gaoxinjiaoyu.activity.paper;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.event.PaySuccessEvent;
import cn.jalderix.gaoxinjiaoyu.http.GxPaperRequest;
import cn.jalderix.gaoxinjiaoyu.model.OrderResultEntity;
import cn.jalderix.gaoxinjiaoyu.model.WeChatEntity;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWDialogUtils;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyActivity extends BaseActivity {
    @BindView(R.id.wxzf_select)
    CheckBox weixin;
    @BindView(R.id.yezf_select)
    CheckBox yu_e;
    /**
     * Item data parsed from the data extra. Inside the request callbacks, the parameter named obj
     * shadows this field.
     */
    JSONObject obj;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.name)
    TextView title;
    @BindView(R.id.num)
    TextView num;
    /**
     * Response of the order-creation request. pay reads its id, so this field has a value only
     * after getOrderId succeeds.
     */
    JSONObject orderId;
    private IWXAPI msgApi;

    @Override
    public int layoutId() {
        return R.layout.paper_buy_activity;
    }

    @Override
    public String title() {
        return "支付";
    }

    @Override
    public void init(Bundle savedInstanceState) {
        obj = JSONObject.parseObject(getIntent().getStringExtra("data"));
        // WeChat is checked by default, matching the initial type of 1.
        weixin.setChecked(true);
        price.setText("￥" + obj.getString("price"));
        title.setText(obj.getString("name"));
        getOrderId();

        msgApi = WXAPIFactory.createWXAPI(mContext, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    void getOrderId() {
        HWDialogUtils.showLoadingToast(this, null);
        GxPaperRequest.orderAdd(obj.getString("id"), new HWSuccessListener() {
            @Override
            public void onRespone(String msg, Object obj) {
                orderId = (JSONObject) obj;
                num.setText(orderId.getString("order_sn"));
                HWDialogUtils.hideLoadingToast();
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String msg, int code) {
                HWDialogUtils.hideLoadingToast();
                HWDialogUtils.showToast(BuyActivity.this, msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay:
                pay();
                break;
        }
    }

    /**
     * Payment method sent with the order: 1 for WeChat, 0 for account balance. Only
     * onCheckedChanged changes it.
     */
    int type = 1;

    void pay() {
        HWDialogUtils.showLoadingToast(this, null);
        // The success handler branches on type as it is when the response arrives, not as it was
        // when the request was sent.
        GxPaperRequest.orderPay(orderId.getString("id"), type, new HWSuccessListener() {
            @Override
            public void onRespone(String msg, Object obj) {
                HWDialogUtils.hideLoadingToast();
                if (type == 0) {//余额
                    HWDialogUtils.showToast(BuyActivity.this, "支付成功");
                    setResult(RESULT_OK);
                    finish();
                } else {//微信
                    OrderResultEntity orderPayEntity = (OrderResultEntity) obj;
                    payAction(orderPayEntity.wechat);
                }
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String msg, int code) {
                HWDialogUtils.hideLoadingToast();
                HWDialogUtils.showToast(BuyActivity.this, msg);
            }
        });
    }

    /**
     * Copies each field of the returned payment parameters into a PayReq and sends it through
     * msgApi. This method does not close the screen; that happens in paySuccessEvent.
     */
    private void payAction(final WeChatEntity entity) {
        PayReq request = new PayReq();
        request.appId = entity.appid;
        request.partnerId = entity.partnerid;
        request.prepayId = entity.prepayid;
        request.nonceStr = entity.noncestr;
        request.timeStamp = entity.timestamp;
        request.packageValue = entity.packageValue;
        request.sign = entity.sign;
        request.extData = "app data";
        msgApi.sendReq(request);
    }

    @Override
    public boolean registerEventBus() {
        return true;
    }

    /**
     * Runs on the main thread for each PaySuccessEvent received while registered, and reports
     * success to the caller the same way a balance payment does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccessEvent(PaySuccessEvent event) {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * A check box toggles itself when clicked, so both boxes are set explicitly here to keep
     * exactly one checked. For example, tapping the already checked WeChat box leaves it checked
     * instead of clearing it.
     */
    @OnClick({R.id.wxzf_select, R.id.yezf_select})
    public void onCheckedChanged(View view) {
        switch (view.getId()) {
            case R.id.wxzf_select:
                type = 1;
                weixin.setChecked(true);
                yu_e.setChecked(false);
                break;
            case R.id.yezf_select:
                type = 0;
                yu_e.setChecked(true);
                weixin.setChecked(false);
                break;
        }
    }
}

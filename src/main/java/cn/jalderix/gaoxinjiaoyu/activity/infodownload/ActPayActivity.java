/*
 * Lets the user buy a downloadable material with WeChat Pay or with the account balance. onCreate
 * reads material_id from the intent and registers with EventBus. Once the views are bound,
 * initData asks GxInfoDownloadRequest.orderAdd to create an order, whose title and price fill the
 * labels. Tapping pay sends the order id and the chosen payType to materialOrderPay. A WeChat
 * reply is turned into a PayReq and handed to the WeChat API, and the screen closes when a
 * PaySuccessEvent arrives; a balance reply closes it at once. Both success paths set result code
 * 1.
 */
package cn.jalderix.gaoxinjiaoyu.activity.infodownload;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.event.PaySuccessEvent;
import cn.jalderix.gaoxinjiaoyu.http.GxInfoDownloadRequest;
import cn.jalderix.gaoxinjiaoyu.model.MaterialDetailBean;
import cn.jalderix.gaoxinjiaoyu.model.MaterialOrder;
import cn.jalderix.gaoxinjiaoyu.model.OrderEntity;
import cn.jalderix.gaoxinjiaoyu.model.OrderResultEntity;
import cn.jalderix.gaoxinjiaoyu.model.WeChatEntity;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.activity.HWBaseActivity;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.HWDialogUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文件下载付钱
 */

@EActivity(R.layout.activity_infodown_pay)
public class ActPayActivity extends HWBaseActivity {

    /**
     * Id of the material to buy, read from the "material_id" extra. It is 0 when the extra is
     * missing, and that 0 is passed to orderAdd unchanged.
     */
    int material_id;

    /**
     * Order returned by orderAdd. It stays null until that request succeeds, and PayActionClick
     * does nothing while it is null.
     */
    MaterialOrder order;

    MaterialDetailBean bean;

    @ViewById(R.id.mTitleView)
    PublicHeadView mTitleView;
    @ViewById(R.id.mElectricLabel)
    TextView mElectricLabel;
    @ViewById(R.id.mElectricPriceLabel)
    TextView mElectricPriceLabel;
    @ViewById(R.id.mWeChatCB)
    ImageView mWeChatCB;
    @ViewById(R.id.mBalanceCB)
    ImageView mBalanceCB;
    @ViewById(R.id.mBalanceLabel)
    TextView mBalanceLabel;

    //---------------------------------- PayAPI ----------------------------------
    /**
     * IWXAPI 是第三方app和微信通信的openapi接口
     */
    private IWXAPI msgApi;
    /**
     * Payment method sent to materialOrderPay. onViewClicked changes it, and initSubViews resets
     * it to WeChat.
     */
    private int payType = 1;    //0：余额支付，1：微信支付

    private OrderEntity entity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the content view is set; ActPayActivity_ only calls setContentView after
        // this method returns.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        material_id = getIntent().getIntExtra("material_id", 0);
        // Registered here and unregistered in onDestroy, so paySuccessEvent can be delivered only
        // between these two points.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs from ActPayActivity_.onViewChanged after every view field is bound, so the base init
     * can use the views.
     */
    @AfterViews
    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initSubViews() {
        mTitleView.setTitle("在线购买");
        // Creates the handle that PayActionClick later uses to pass a PayReq to WeChat.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // WeChat is the default choice. The two check images follow payType by having exactly one
        // of them enabled.
        payType = 1;
        mWeChatCB.setEnabled(true);
        mBalanceCB.setEnabled(false);
        // Shows the logged-in user's balance with two decimals, for example "¥12.35" for "12.345".
        mBalanceLabel.setText("¥" + getMoneyLabel(HWCommon.getLoginUser().getMoney()));
    }

    /**
     * Rounds a money string half-up to two decimals: null or empty gives "0.00", " 5 " is trimmed
     * to "5.00", and "12.345" becomes "12.35". Text that is not a number makes the BigDecimal
     * constructor throw NumberFormatException.
     */
    public static String getMoneyLabel(String money) {
        BigDecimal b = new BigDecimal(TextUtils.isEmpty(money) ? "0" : money.trim());
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    @Override
    public void initData() {
        // Creates the order for material_id. Only success sets order, which unlocks payment; a
        // failure just shows the server message.
        GxInfoDownloadRequest.orderAdd(material_id, new HWSuccessListener() {
            @Override
            public void onRespone(String message, Object obj) {
                // The success object is cast straight to MaterialOrder, so this listener relies on
                // orderAdd delivering that type.
                order = (MaterialOrder) obj;
                mElectricLabel.setText(order.getTitle());
                mElectricPriceLabel.setText(order.getTotal_price());
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String message, int errorNo) {
                HWDialogUtils.showToast(ActPayActivity.this, message);
            }
        });
    }

    @Override
    public void initEvent() {
        mTitleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Click(R.id.mPayAction)
    public void PayActionClick() {
        // 去支付
        if (order == null) {
            return;
        }
        // Copies payType so the reply is handled by the method actually sent, even if the user
        // switches options while the request is pending.
        final int sentPayType = payType;
        GxInfoDownloadRequest.materialOrderPay(order.getId(), sentPayType, new HWSuccessListener() {
            @Override
            public void onRespone(String message, Object obj) {
                // Read for both methods but used only for WeChat. Its fields are read inside the
                // try, so a null wechat part ends in the catch toast rather than escaping.
                WeChatEntity entity = ((OrderResultEntity)obj).wechat;
                if (sentPayType == 1) {
                    // 微信支付
                    PayReq req = new PayReq();
                    try {
                        req.appId = entity.appid;
                        req.partnerId = entity.partnerid;
                        req.prepayId = entity.prepayid;
                        req.nonceStr = entity.noncestr;
                        req.timeStamp = entity.timestamp;
                        req.packageValue = entity.packageValue;
                        req.sign = entity.sign;
                        req.extData			= "app data";
                        // Only hands the request to WeChat. Success is not reported through this
                        // listener; the screen closes when a PaySuccessEvent arrives.
                        msgApi.sendReq(req);
                    } catch (Exception e) {
                        HWDialogUtils.showToast(ActPayActivity.this, "调起支付时出错，请重试。\n" + e.getMessage());
                    }
                } else {
                    // 直接成功
                    HWDialogUtils.showToast(ActPayActivity.this, "余额支付成功");
                    // Result code 1 tells the caller the purchase went through, the same code
                    // paySuccessEvent sets.
                    setResult(1);
                    finish();
                }
            }
        }, new HWFailuredListener() {
            @Override
            public void onRespone(String message, int errorNo) {
                HWDialogUtils.showToast(ActPayActivity.this, message);
            }
        });
    }

    /**
     * 支付成功
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccessEvent(PaySuccessEvent event) {
        // ThreadMode.MAIN runs this on the UI thread, where the toast and finish are called.
        HWDialogUtils.showToast(ActPayActivity.this, "支付成功");
        setResult(1);
        finish();
    }

    @Click({R.id.mWeChatAction, R.id.mBalanceAction})
    public void onViewClicked(View view) {
        // Each option row sets payType and enables only its own check image, so the two choices
        // exclude each other.
        switch (view.getId()) {
            case R.id.mWeChatAction:
                payType = 1;
                mWeChatCB.setEnabled(true);
                mBalanceCB.setEnabled(false);
                break;
            case R.id.mBalanceAction:
                payType = 0;
                mWeChatCB.setEnabled(false);
                mBalanceCB.setEnabled(true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate; without it EventBus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

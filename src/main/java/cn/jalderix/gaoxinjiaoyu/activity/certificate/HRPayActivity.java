/*
 * Shows a payment confirmation screen for one product kind, chosen by the "type" intent extra:
 * "electric", "achieve", "master" or any other value. For the electric, master and default kinds,
 * init creates a server order at once through addOrder, and updateView stores the returned
 * OrderEntity in entity. The pay button later submits that order with the current payType. For
 * "achieve", no order exists until the pay button checks the recipient name, mobile and address;
 * addAchieveOrder then creates the order and updateView submits it straight away. A WeChat
 * submission result goes to payAction, which sends a PayReq to the WeChat SDK, and a
 * PaySuccessEvent later closes the screen; a balance payment closes it directly.
 */
package cn.jalderix.gaoxinjiaoyu.activity.certificate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;
import cn.jalderix.gaoxinjiaoyu.custom.PublicHeadView;
import cn.jalderix.gaoxinjiaoyu.event.PaySuccessEvent;
import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.model.AchieveEntity;
import cn.jalderix.gaoxinjiaoyu.model.ElectricEntity;
import cn.jalderix.gaoxinjiaoyu.model.OrderEntity;
import cn.jalderix.gaoxinjiaoyu.model.OrderResultEntity;
import cn.jalderix.gaoxinjiaoyu.model.VideoEntity;
import cn.jalderix.gaoxinjiaoyu.model.WeChatEntity;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.activity.BaseActivity;
import cn.jalderix.global.utils.HWDialogUtils;
import cn.jalderix.global.utils.ToastUtil;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HRPayActivity extends BaseActivity {

    @BindView(R.id.mTitleView)
    PublicHeadView mTitleView;
    @BindView(R.id.mProductImg)
    ImageView mProductImg;
    @BindView(R.id.mTitleTV)
    TextView mTitleTV;
    @BindView(R.id.mCompanyLabel)
    TextView mCompanyLabel;
    @BindView(R.id.mStateLabel)
    TextView mStateLabel;
    @BindView(R.id.mWeChatCB)
    ImageView mWeChatCB;
    @BindView(R.id.mBalanceCB)
    ImageView mBalanceCB;
    @BindView(R.id.mBalanceLabel)
    TextView mBalanceLabel;
    @BindView(R.id.mPayAction)
    TextView mPayAction;
    @BindView(R.id.mNameValue)
    EditText mNameValue;
    @BindView(R.id.mMobileValue)
    EditText mMobileValue;
    @BindView(R.id.mAddressValue)
    EditText mAddressValue;
    @BindView(R.id.mAddressLayout)
    LinearLayout mAddressLayout;
    @BindView(R.id.mProductLayout)
    RelativeLayout mProductLayout;
    @BindView(R.id.mElectricLabel)
    TextView mElectricLabel;
    @BindView(R.id.mElectricPriceLabel)
    TextView mElectricPriceLabel;
    @BindView(R.id.mElectDesLabel)
    TextView mElectDesLabel;
    @BindView(R.id.mElectricLayout)
    LinearLayout mElectricLayout;

    /**
     * Order created by the server for this screen. It stays null until a create callback reaches
     * updateView, and for non-achieve kinds the pay button refuses to submit while it is null.
     */
    private OrderEntity entity;
    /**
     * WeChat SDK handle, created and registered once in init; payAction sends every payment
     * request through it.
     */
    private IWXAPI msgApi;

    // 1 = WeChat pay, 0 = account balance
    private int payType = 1;

    /**
     * Selects both the visible layout and which GxHRRequest create and submit calls are used. Any
     * value other than "electric", "achieve" or "master", including null, takes the default order
     * path.
     */
    private String type;
    /**
     * Read from the intent in init; only the entity that matches type is used.
     */
    private AchieveEntity achieveEntity;
    private ElectricEntity electricEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_hr_pay;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        mTitleView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleView.setTitle("支付确定");
        VideoEntity videoEntity;
        videoEntity = getIntent().getParcelableExtra("video_entity");
        achieveEntity = getIntent().getParcelableExtra("achieve_entity");
        electricEntity = getIntent().getParcelableExtra("electric_entity");

        // WeChat is preselected to match the initial payType of 1; the enabled state of the two
        // images acts as the selection mark.
        mWeChatCB.setEnabled(true);
        mBalanceCB.setEnabled(false);
        // The account balance is shown with two decimals, e.g. a money value of "12.5" is
        // displayed as "¥12.50".
        mBalanceLabel.setText("¥" + getMoneyLabel(HWCommon.getLoginUser().getMoney()));

        msgApi = WXAPIFactory.createWXAPI(mContext, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        // The electric kind swaps the product card for the electric card, fills that card from the
        // intent entity and creates the order at once.
        if ("electric".equals(type)) {
            mProductLayout.setVisibility(View.GONE);
            mElectricLayout.setVisibility(View.VISIBLE);
            updateElectricView();
            addOrder(electricEntity.id);
        } else {
            mElectricLayout.setVisibility(View.GONE);
            // The achieve kind creates no order here, because the order needs the recipient fields
            // that the user enters before pressing pay.
            if ("achieve".equals(type)) {
                updateAchieveView();
                mProductLayout.setVisibility(View.VISIBLE);
                mAddressLayout.setVisibility(View.VISIBLE);
            } else {
                mAddressLayout.setVisibility(View.GONE);
                mProductLayout.setVisibility(View.VISIBLE);
                // The default and master kinds both read videoEntity.id, so these kinds depend on
                // the "video_entity" extra.
                addOrder(videoEntity.id);
            }
        }
    }

    private void updateElectricView() {
        mElectricLabel.setText(electricEntity.title);
        mElectricPriceLabel.setText(String.format("¥%s", electricEntity.price));
        mElectDesLabel.setText(electricEntity.intro);
    }

    /**
     * Picks the create endpoint by type, and every success callback feeds updateView. A failure
     * only toasts the server message and leaves entity null, so a later pay press reports that the
     * order could not be loaded.
     */
    private void addOrder(String productId) {
        if ("electric".equals(type)) {
            GxHRRequest.addElectricOrder(productId, new OnDataCallback<OrderEntity>() {
                @Override
                public void onDataSuccess(OrderEntity entity) {
                    updateView(entity);
                }

                @Override
                public void onDataFail(String code, String errorMsg) {
                    ToastUtil.show(mContext, errorMsg);
                }
            });
        } else if ("master".equals(type)) {
            GxHRRequest.addMasterOrder(productId, new OnDataCallback<OrderEntity>() {
                @Override
                public void onDataSuccess(OrderEntity entity) {
                    updateView(entity);
                }

                @Override
                public void onDataFail(String code, String errorMsg) {
                    ToastUtil.show(mContext, errorMsg);
                }
            });
        } else {
            GxHRRequest.addOrder(productId, new OnDataCallback<OrderEntity>() {
                @Override
                public void onDataSuccess(OrderEntity entity) {
                    updateView(entity);
                }

                @Override
                public void onDataFail(String code, String errorMsg) {
                    ToastUtil.show(mContext, errorMsg);
                }
            });
        }
    }

    private void updateAchieveView() {
        Glide.with(mContext).load(HWCommon.image_url + achieveEntity.image).into(mProductImg);
        mTitleTV.setText(achieveEntity.title);
        mStateLabel.setTextColor(getResources().getColor(R.color.flash_red));
        mStateLabel.setText(String.format("¥%s", achieveEntity.price));
    }

    private void updateView(OrderEntity entity) {
        // Network callbacks can arrive after the screen is gone; returning early avoids touching
        // destroyed views.
        if (isDestroyed()) return;
        this.entity = entity;
        if ("electric".equals(type)) {
            // For electric orders, the title and total_price from the server replace the values
            // first shown from the intent entity.
            mElectricLabel.setText(entity.title);
            mElectricPriceLabel.setText(String.format("¥%s", entity.total_price));
        } else {
            Glide.with(mContext).load(HWCommon.image_url + entity.image).into(mProductImg);
            mTitleTV.setText(entity.title);
            mStateLabel.setTextColor(getResources().getColor(R.color.flash_red));
            mStateLabel.setText(String.format("¥%s", entity.total_price));
        }
        // The achieve flow submits right after the order is created, because the pay button
        // already collected the recipient data. After a WeChat request is sent or the submit
        // fails, the pay button is enabled again.
        if ("achieve".equals(type)) {
            GxHRRequest.submitAchieveOrder(entity.id, payType, new OnDataCallback<OrderResultEntity>() {
                @Override
                public void onDataSuccess(OrderResultEntity entity) {
                    HWDialogUtils.hideLoadingSmallToast();
                    if (payType == 1) {
                        payAction(entity.wechat);
                        mPayAction.setEnabled(true);
                    } else {
                        ToastUtil.show(mContext, "余额支付成功");
                        finish();
                    }
                }

                @Override
                public void onDataFail(String code, String errorMsg) {
                    HWDialogUtils.hideLoadingSmallToast();
                    mPayAction.setEnabled(true);
                }
            });
        }
    }

    @OnClick(R.id.mPayAction)
    public void onViewClicked() {
        if ("achieve".equals(type)) {
            String nameValue = mNameValue.getText().toString().trim();
            if (TextUtils.isEmpty(nameValue)) {
                ToastUtil.show(mContext, "请完善收货人信息");
                return;
            }
            String mobileValue = mMobileValue.getText().toString().trim();
            if (TextUtils.isEmpty(mobileValue)) {
                ToastUtil.show(mContext, "请完善收货人信息");
                return;
            }
            String addressValue = mAddressValue.getText().toString().trim();
            if (TextUtils.isEmpty(addressValue)) {
                ToastUtil.show(mContext, "请完善收货人信息");
                return;
            }
            // Only the length is checked, after trimming. For example, a 10-character number is
            // rejected while any 11-character entry passes.
            if (mobileValue.length() != 11) {
                ToastUtil.show(mContext, "收货人电话信息不合法");
                return;
            }
            // Disabling the button stops a second order from being created while the request is
            // running. It is enabled again on failure or in the submit callbacks inside
            // updateView.
            mPayAction.setEnabled(false);
            GxHRRequest.addAchieveOrder(achieveEntity.id, nameValue, mobileValue, addressValue, new OnDataCallback<OrderEntity>() {
                @Override
                public void onDataSuccess(OrderEntity entity) {
                    updateView(entity);
                }

                @Override
                public void onDataFail(String code, String errorMsg) {
                    mPayAction.setEnabled(true);
                }
            });
        } else {
            // entity is null when the order creation started in init failed or has not returned
            // yet.
            if (entity == null) {
                ToastUtil.show(mContext, "订单信息获取失败，请重试");
                return;
            }
            // Each submit callback below hides this loading indicator, on both success and
            // failure.
            HWDialogUtils.showLoadingSmallToast(mContext);
            if ("master".equals(type)) {
                GxHRRequest.submitMasterOrder(entity.id, payType, new OnDataCallback<OrderResultEntity>() {
                    @Override
                    public void onDataSuccess(OrderResultEntity entity) {
                        HWDialogUtils.hideLoadingSmallToast();
                        if (payType == 1) {
                            payAction(entity.wechat);
                        } else {
                            ToastUtil.show(mContext, "余额支付成功");
                            finish();
                        }
                    }

                    @Override
                    public void onDataFail(String code, String errorMsg) {
                        HWDialogUtils.hideLoadingSmallToast();
                    }
                });
            } else if ("electric".equals(type)) {
                GxHRRequest.submitElectricOrder(entity.id, payType, new OnDataCallback<OrderResultEntity>() {
                    @Override
                    public void onDataSuccess(OrderResultEntity entity) {
                        HWDialogUtils.hideLoadingSmallToast();
                        if (payType == 1) {
                            payAction(entity.wechat);
                        } else {
                            ToastUtil.show(mContext, "余额支付成功");
                            // Electric and default balance payments report result code 1 with the
                            // original intent to the caller; the master branch finishes without
                            // setting a result.
                            setResult(1, getIntent());
                            finish();
                        }
                    }

                    @Override
                    public void onDataFail(String code, String errorMsg) {
                        HWDialogUtils.hideLoadingSmallToast();
                    }
                });
            } else {
                GxHRRequest.submitOrder(entity.id, payType, new OnDataCallback<OrderResultEntity>() {
                    @Override
                    public void onDataSuccess(OrderResultEntity entity) {
                        HWDialogUtils.hideLoadingSmallToast();
                        if (payType == 1) {
                            payAction(entity.wechat);
                        } else {
                            ToastUtil.show(mContext, "余额支付成功");
                            setResult(1, getIntent());
                            finish();
                        }
                    }

                    @Override
                    public void onDataFail(String code, String errorMsg) {
                        HWDialogUtils.hideLoadingSmallToast();
                    }
                });
            }
        }
    }

    /**
     * Copies the server-signed payment fields into a PayReq and sends it through msgApi. It does
     * not wait for the payment outcome; the screen closes when paySuccessEvent receives a
     * PaySuccessEvent. Any exception while building or sending the request, such as a null
     * WeChatEntity, is shown as an error toast.
     */
    private void payAction(WeChatEntity entity) {
        PayReq req = new PayReq();
        try {
            req.appId = entity.appid;
            req.partnerId = entity.partnerid;
            req.prepayId = entity.prepayid;
            req.nonceStr = entity.noncestr;
            req.timeStamp = entity.timestamp;
            req.packageValue = entity.packageValue;
            req.sign = entity.sign;
            req.extData = "app data";
            msgApi.sendReq(req);
        } catch (Exception e) {
            HWDialogUtils.showToast(HRPayActivity.this, "调起支付时出错，请重试。\n" + e.getMessage());
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean registerEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread, so finish is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccessEvent(PaySuccessEvent event) {
        finish();
    }

    /**
     * Switches only payType and the two marks. An order that was already created is unaffected
     * until it is submitted, and the submit call passes the payType current at that moment.
     */
    @OnClick({R.id.mWeChatAction, R.id.mBalanceAction})
    public void onViewClicked(View view) {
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

    /**
     * Formats a money string with exactly two decimals, rounding half up. For example, "12.5"
     * becomes "12.50" and "3" becomes "3.00". Null or empty input is treated as "0" and gives
     * "0.00". A non-numeric string throws NumberFormatException from the BigDecimal constructor.
     */
    public static String getMoneyLabel(String money) {
        money = TextUtils.isEmpty(money) ? "0" : money;
        // A whitespace-only string passes the emptiness check and trims to an empty string, which
        // the BigDecimal constructor rejects with NumberFormatException.
        BigDecimal b = new BigDecimal(money.trim());
        return b.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toString();
    }

}

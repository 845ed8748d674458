/*
 * A card showing one purchasable item. The constructors inflate the card layout into this
 * FrameLayout and bind its child views with ButterKnife. refresh fills the views from an
 * AchieveEntity and keeps it, and a click on the base area opens the detail screen with that
 * entity's id. refresh must run before the first click, since baseAction reads the stored entity.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.story.AchieveDetailActivity;
import cn.jalderix.gaoxinjiaoyu.model.AchieveEntity;
import cn.jalderix.global.HWCommon;

import com.bumptech.glide.Glide;

public class AchieveView extends FrameLayout {

    @BindView(R.id.mProductImg)
    ImageView mProductImg;
    @BindView(R.id.mTitleLabel)
    TextView mTitleLabel;
    @BindView(R.id.mAuthorLabel)
    TextView mAuthorLabel;
    @BindView(R.id.mPriceLabel)
    TextView mPriceLabel;
    @BindView(R.id.mBuyNumLabel)
    TextView mBuyNumLabel;
    @BindView(R.id.mBaseAction)
    RelativeLayout mBaseAction;

    private Context mContext;
    private AchieveEntity entity;
    private String type;


    /**
     * All three constructors chain to the last one, so inflation and binding happen once whichever
     * is used.
     */
    public AchieveView(@NonNull Context context) {
        this(context, null);
    }

    public AchieveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AchieveView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout to this view and returns it, so the
        // binding source is this view itself.
        View view = View.inflate(mContext, R.layout.view_archieve, this);
        ButterKnife.bind(this, view);
    }

    public void refresh(AchieveEntity entity) {
        this.entity = entity;
        Glide.with(mContext).load(HWCommon.image_url + entity.image).into(mProductImg);
        mTitleLabel.setText(entity.title);
        mAuthorLabel.setText(String.format("作者：%s", entity.author));
        // An is_pay of 1 shows a purchased label in place of the price; any other value shows the
        // price after a yuan sign.
        if (entity.is_pay == 1) {
            mPriceLabel.setText("已购买");
        } else {
            mPriceLabel.setText(String.format("¥%s", entity.price));
        }
        // sales goes through %s, so 5 gives 5人购买, meaning five people bought it.
        mBuyNumLabel.setText(String.format("%s人购买", entity.sales));
    }

    @OnClick(R.id.mBaseAction)
    public void baseAction() {
        Intent intent = new Intent(mContext, AchieveDetailActivity.class);
        // entity is the one stored by the last refresh, so the opened screen gets the id of the
        // item currently shown.
        intent.putExtra("achieve_id", entity.id);
        mContext.startActivity(intent);
    }
}

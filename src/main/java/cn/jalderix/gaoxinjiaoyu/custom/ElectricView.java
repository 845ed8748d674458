/*
 * Shows one e-book card with title, author, price, sales count and a buy button whose state
 * follows whether the book is paid for. refresh stores the entity and fills the labels. Tapping
 * the card then opens the detail screen for a paid book, or otherwise the pay screen. The pay
 * screen is started for a result with request code 1 from the hosting activity, so that activity
 * receives the outcome. refresh must run before any tap, because baseAction reads the stored
 * entity.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.HRPayActivity;
import cn.jalderix.gaoxinjiaoyu.activity.story.ElectricDetailActivity;
import cn.jalderix.gaoxinjiaoyu.model.ElectricEntity;
import cn.jalderix.global.activity.BaseActivity;

import java.util.Locale;

/**
 * 电子书
 */
public class ElectricView extends FrameLayout {

  private Context mContext;
  @BindView(R.id.mTitleLabel) TextView mTitleLabel;
  @BindView(R.id.mAuthorLabel) TextView mAuthorLabel;
  @BindView(R.id.mFreeLabel) TextView mFreeLabel;
  @BindView(R.id.mBuyNumLabel) TextView mBuyNumLabel;
  @BindView(R.id.mCartImg) ImageView mCartImg;
  @BindView(R.id.mBuyLabel) TextView mBuyLabel;
  @BindView(R.id.mBuyAction) LinearLayout mBuyAction;
  @BindView(R.id.mBaseAction) LinearLayout mBaseAction;
  private ElectricEntity entity;

  public ElectricView(@NonNull Context context) {
    this(context, null);
  }

  public ElectricView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ElectricView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mContext = context;
    initView();
  }

  private void initView() {
    // Binds the fields and the @OnClick handler, with this view as the target.
    ButterKnife.bind(this, inflate(mContext, R.layout.view_electric, this));
  }

  public void refresh(ElectricEntity entity) {
    this.entity = entity;
    mTitleLabel.setText(entity.title);
    // Sales goes into the %1$s slot, so 120 is shown as "120人购买".
    mBuyNumLabel.setText(String.format(Locale.CHINA, "%1$s人购买", entity.sales));
    mFreeLabel.setTextColor(getResources().getColor(R.color.flash_red));
    mFreeLabel.setText(String.format("¥%s", entity.price));
    mAuthorLabel.setText(String.format("作者：%s", entity.author));
    // Only is_pay == 1 counts as bought; any other value gives a red buy button that opens the pay
    // screen with this entity.
    if (entity.is_pay != 1) {
      mBuyLabel.setText("购买");
      mBuyLabel.setTextColor(getResources().getColor(R.color.flash_red));
      mBuyAction.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(mContext, HRPayActivity.class);
          intent.putExtra("type", "electric");
          intent.putExtra("electric_entity", entity);
          ((BaseActivity)mContext).startActivityForResult(intent, 1);
        }
      });
    } else {
      mBuyLabel.setText("已买");
      mBuyLabel.setTextColor(getResources().getColor(R.color.flash_grey));
      // Drops a pay listener left by an earlier refresh, so when the view is reused for a bought
      // book, tapping the button does nothing.
      mBuyAction.setOnClickListener(null);
    }
  }

  @OnClick(R.id.mBaseAction)
  public void baseAction() {
    if (entity.is_pay == 1) {
      Intent intent = new Intent(mContext, ElectricDetailActivity.class);
      intent.putExtra("electric_id", entity.id);
      mContext.startActivity(intent);
    } else {
      Intent intent = new Intent(mContext, HRPayActivity.class);
      intent.putExtra("type", "electric");
      intent.putExtra("electric_entity", entity);
      ((BaseActivity)mContext).startActivityForResult(intent, 1);
    }
  }
}

/*
 * Shows one certification enrollment item with its title and description. refresh stores the
 * entity and fills both labels, and tapping the mBaseAction view opens EnrollDetailActivity for
 * that item. refresh must run before any tap, since the click handler reads the stored entity.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.certificate.EnrollDetailActivity;
import cn.jalderix.gaoxinjiaoyu.model.EnrollEntity;

/**
 * 认证报名
 */
public class EnrollView extends FrameLayout {

  private Context mContext;
  @BindView(R.id.mTitleLabel) TextView mTitleLabel;
  @BindView(R.id.mDesLabel) TextView mDesLabel;
  private EnrollEntity entity;

  public EnrollView(@NonNull Context context) {
    this(context, null);
  }

  public EnrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EnrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mContext = context;
    initView();
  }

  private void initView() {
    // Binds the two labels and the click handler; mBaseAction has no field here and serves only as
    // a click target.
    ButterKnife.bind(this, inflate(mContext, R.layout.view_enroll, this));
  }

  public void refresh(EnrollEntity entity) {
    this.entity = entity;
    mTitleLabel.setText(entity.title);
    mDesLabel.setText(entity.desc);
  }

  @OnClick(R.id.mBaseAction)
  public void baseAction() {
    Intent intent = new Intent(mContext, EnrollDetailActivity.class);
    // The detail screen gets only the id under "enroll_id", not the whole entity.
    intent.putExtra("enroll_id", entity.id);
    mContext.startActivity(intent);
  }
}

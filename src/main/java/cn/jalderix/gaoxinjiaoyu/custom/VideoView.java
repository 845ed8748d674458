/*
 * Renders one video course card. The constructor inflates view_video into this FrameLayout and
 * binds its views. refresh loads the cover image with Glide, fills the title, teacher, view count,
 * price state and trial label from a VideoEntity, and keeps both the entity and a type string. A
 * click on mBaseAction then opens PolyvPlayerActivity with the kept course id and type, so refresh
 * must be called before any click.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.VideoEntity;
import cn.jalderix.gaoxinjiaoyu.video.activity.PolyvPlayerActivity;
import cn.jalderix.global.HWCommon;

import com.bumptech.glide.Glide;

import java.util.Locale;

public class VideoView extends FrameLayout {

    private Context mContext;

    private VideoEntity entity;
    private String type;

    @BindView(R.id.mProductImg)
    ImageView mProductImg;
    @BindView(R.id.mTitleLabel)
    TextView mTitleLabel;
    @BindView(R.id.mApplyNumLabel)
    TextView mApplyNumLabel;
    @BindView(R.id.mCompanyLabel)
    TextView mCompanyLabel;
    @BindView(R.id.mStateLabel)
    TextView mStateLabel;
    @BindView(R.id.mFreeLabel)
    TextView mFreeLabel;


    public VideoView(@NonNull Context context) {
        this(context, null);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mContext = context;

        this.initView();
    }


    private void initView() {
        View rootView = inflate(mContext, R.layout.view_video, this);

        ButterKnife.bind(this, rootView);
    }

    public void refresh(VideoEntity entity, String type) {
        this.entity = entity;
        this.type = type;

        // The image address is HWCommon.image_url with entity.image appended directly; no
        // separator is added here.
        Glide.with(mContext).load(HWCommon.image_url + entity.image).into(mProductImg);
        mTitleLabel.setText(entity.title);
        mCompanyLabel.setText(entity.teacher_name);
        // For example, views 120 gives '120人已学习', meaning '120 people have studied'.
        mApplyNumLabel.setText(String.format(Locale.CHINA, "%1$s人已学习", entity.views));


        // Purchase state wins: a bought course shows 'purchased' in red whatever its price.
        // Otherwise the price decides between 'free' in yellow and a yen amount in red.
        if (entity.isPayied()) {
            mStateLabel.setTextColor(getResources().getColor(R.color.flash_red));
            mStateLabel.setText("已购买");
        }else {
            // This is an exact string compare, so only '0.00' counts as free; '0' or '0.0' would
            // show as '¥0' or '¥0.0'. The price must be non-null. A price of '12.50' shows
            // '¥12.50'.
            if (entity.price.equals("0.00")) {
                mStateLabel.setTextColor(getResources().getColor(R.color.flash_yellow));
                mStateLabel.setText("免费");
            } else {
                mStateLabel.setTextColor(getResources().getColor(R.color.flash_red));
                mStateLabel.setText(String.format("¥%s", entity.price));
            }
        }

        // Runs whatever the purchase state: a price of '0.01' labels the course 'not for sale',
        // and any other price 'free trial'.
        if (entity.price.equals("0.01")) {
            mFreeLabel.setText("非卖品");
        } else {
            mFreeLabel.setText("免费试听");
        }

    }

    @OnClick(R.id.mBaseAction)
    public void baseAction() {
        Intent intent = new Intent(mContext, PolyvPlayerActivity.class);
        // No purchase check happens here. The player receives course_id plus the type passed to
        // the most recent refresh.
        intent.putExtra("course_id", entity.id);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }
}

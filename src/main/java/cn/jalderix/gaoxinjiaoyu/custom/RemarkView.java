/*
 * Shows one remark: who wrote it, its text and its time in short form. refresh compares the
 * entry's user id with the logged-in user's. The user's own entries get the label from
 * setUserLabel, which must be called before refresh, and other entries show their nickname.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.GainEntity;
import cn.jalderix.global.HWCommon;

public class RemarkView extends FrameLayout {
    private Context mContext;
    @BindView(R.id.mUserLabel)
    TextView mUserLabel;
    @BindView(R.id.mRemarkLabel)
    TextView mRemarkLabel;
    @BindView(R.id.mTimeLabel)
    TextView mTimeLabel;

    /**
     * The label for the logged-in user's own remarks until setUserLabel replaces it.
     */
    private String userLabel = "我的收获";

    public RemarkView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public RemarkView(@NonNull Context context) {
        this(context, null);
    }

    public RemarkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        ButterKnife.bind(this, View.inflate(mContext, R.layout.view_remark, this));
    }

    public void setUserLabel(String name) {
        userLabel = name;
    }

    public void refresh(GainEntity entity) {
        if (HWCommon.getLoginUser().getUser_id() == entity.user_id) {
            mUserLabel.setText(userLabel);
        } else if (!TextUtils.isEmpty(entity.nickname)) {
            mUserLabel.setText(entity.nickname);
        }
        mRemarkLabel.setText(entity.content);
        mTimeLabel.setText(DateTimeUtil.getShortStrTime(entity.createtime));
    }
}

/*
 * A title bar built from the view_public_head layout, with a left action, a clickable title area,
 * an optional bracketed tag with an arrow, and an optional right icon. The constructor inflates
 * and binds every part, and callers then set the text and listeners. The tag, the arrow and the
 * right icon become visible only when the matching method is called.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import android.content.Context;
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

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.model.TypeEntity;

import java.util.Locale;

public class PublicHeadView extends FrameLayout {
    @BindView(R.id.mLeftAction)
    View mLeftAction;
    @BindView(R.id.mTitleLabel)
    TextView mTitleLabel;
    @BindView(R.id.mGradeLabel)
    TextView mGradeLabel;
    @BindView(R.id.mArrowImg)
    ImageView mArrowImg;
    @BindView(R.id.mTitleAction)
    View mTitleAction;
    @BindView(R.id.mRightAction)
    RelativeLayout mRightAction;
    @BindView(R.id.mRightImg)
    ImageView mRightImg;
    @BindView(R.id.mRightLabel)
    TextView mRightLabel;
    public Context mContext;

    public PublicHeadView(@NonNull Context context) {
        this(context, null);
    }

    public PublicHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PublicHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // Fields are bound on this view, searching the inflated tree, which View.inflate returns
        // as this view because it is the root.
        ButterKnife.bind(this, View.inflate(mContext, R.layout.view_public_head, this));
    }

    public void setTitle(String label) {
        mTitleLabel.setText(label);
    }

    public void setTitleClickListener(View.OnClickListener listener) {
        mTitleAction.setOnClickListener(listener);
    }

    public void setLeftListener(View.OnClickListener listener) {
        mLeftAction.setOnClickListener(listener);
    }

    /**
     * Shows both the arrow and the tag, with the short name in brackets; e.g. shortname "A1"
     * becomes "(A1)".
     */
    public void refreshType(TypeEntity typeEntity) {
        mArrowImg.setVisibility(VISIBLE);
        mGradeLabel.setVisibility(VISIBLE);
        mGradeLabel.setText(String.format(Locale.CHINA, "(%1$s)", typeEntity.shortname));
    }

    public View getArrow() {
        // The arrow is made visible before it is handed out.
        mArrowImg.setVisibility(VISIBLE);
        return mArrowImg;
    }

    public void setRightIconListener(int resId, View.OnClickListener listener) {
        // The whole right area is shown and takes the listener, so a tap anywhere in it counts,
        // not only on the icon.
        mRightAction.setVisibility(VISIBLE);
        mRightImg.setVisibility(VISIBLE);
        mRightImg.setImageResource(resId);
        mRightAction.setOnClickListener(listener);
    }

    public void setType(String type) {
        // Unlike refreshType, this shows only the bracketed tag and leaves the arrow as it was.
        mGradeLabel.setVisibility(VISIBLE);
        mGradeLabel.setText(String.format(Locale.CHINA, "(%1$s)", type));
    }
}

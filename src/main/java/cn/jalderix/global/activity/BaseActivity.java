/*
 * Base FragmentActivity for the app's screens: onCreate hides the window title, inflates
 * layoutId(), binds ButterKnife, optionally registers with EventBus, finds a shared title bar and
 * applies the title() and show-button hooks before calling init(). onLayoutClick sends the left
 * title button to onBackPressed and other views to the subclass's onClick, and onDestroy undoes
 * the EventBus registration through the same hook.
 */
package cn.jalderix.global.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.global.utils.ClickUtils;
import cn.jalderix.global.utils.HWStringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity基类
 */
public abstract class BaseActivity extends FragmentActivity {
    protected Context mContext;

    public View getTitleBody() {
        return titleBody;
    }

    View titleBody;
    TextView titleLeft;
    public  TextView getTitleLeft(){
        return titleLeft;
    }

    public TextView getTitleCenter() {
        return titleCenter;
    }

    public TextView getTitleRight() {
        return titleRight;
    }

    public View getTitleCenterBody() {
        return titleCenterBody;
    }

    TextView titleCenter;
    TextView titleRight;
    View titleCenterBody;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // When a subclass marks itself as the first activity and the launch intent only brought an
        // existing task to the front, this instance finishes at once and returns before any
        // layout, binding or init runs.
        if (this.isFirstActivity() && (this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            this.finish();
            return;
        }
        // Must come before setContentView, as Android requires for window features.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(this.layoutId());
        ButterKnife.bind(this);
        if (this.registerEventBus()) {
            EventBus.getDefault().register(this);
        }
        // The layout from layoutId() is expected to hold these title-bar ids; titleCenter is
        // dereferenced when title() is non-empty and titleLeft when isShowLeft() is false.
        titleLeft = (TextView) findViewById(R.id.titleLeft);
        titleCenter = (TextView) findViewById(com.hmy.popwindow.R.id.title);
        titleRight = (TextView) findViewById(R.id.titleRight);
        titleCenterBody = findViewById(R.id.titleCenterBody);
        titleBody = findViewById(R.id.commom_head);
        if (!HWStringUtils.isEmpty(title())) {
            titleCenter.setText(title());
        }
        if (!isShowLeft()) {
            titleLeft.setVisibility(View.INVISIBLE);
        }
        if (isShowRigth()) {
            titleRight.setVisibility(View.VISIBLE);

        }
        // Called last, so subclasses see the bound views, the title bar fields and any EventBus
        // registration already in place.
        this.init(savedInstanceState);
    }

    public void onLayoutClick(final View v) {
        // When ClickUtils.isContinuClick() reports a repeated click, nothing is dispatched and the
        // view is not marked selected.
        if (ClickUtils.isContinuClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.titleLeft:
                this.onBackPressed();
                break;
            default:
                onClick(v);
        }
        v.setSelected(true);
    }


    @Override
    protected void onDestroy() {
        // registerEventBus() should return the same value here as in onCreate so register and
        // unregister stay paired.
        if (this.registerEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 注册EventBus
     *
     * @return false - 不注册
     * true - 注册
     */
    public boolean registerEventBus() {
        return false;
    }

    /**
     * 界面的资源里中id
     */
    public abstract int layoutId();

    /**
     * 初始化
     */
    public abstract void init(Bundle savedInstanceState);

    /**
     * 点击事件回调
     */
    public abstract void onClick(View v);

    /**
     * 标题
     */
    public String title() {
        return null;
    }

    /**
     * 是否显示左边按钮
     */
    public boolean isShowLeft() {
        return true;
    }

    /**
     * 是否第一个Activity
     */
    public boolean isFirstActivity() {
        return false;
    }

    /**
     * 是否显示右边按钮
     */
    public boolean isShowRigth() {
        return false;
    }

    public void setRightDrawableResousId(int drawableResousId) {
        // Bounds are set to the minimum size because setCompoundDrawables draws with the
        // drawable's own bounds; the icon goes left of the text with 10 px padding, and the text
        // is cleared so only the icon shows.
        Drawable drawable = ContextCompat.getDrawable(BaseActivity.this, drawableResousId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleRight.setCompoundDrawables(drawable, null, null, null);
        titleRight.setCompoundDrawablePadding(10);
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("");

    }
}

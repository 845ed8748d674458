/*
 * Shows a two-way sort toggle as an up arrow and a down arrow plus a text label. Each tap flips
 * the boolean state, redraws the arrows and then notifies the optional listener. getState reports
 * the toggle as "1" or "2".
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jalderix.gaoxinjiaoyu.R;

public class StateView extends FrameLayout {
    @BindView(R.id.mStateLabel)
    TextView mStateLabel;
    @BindView(R.id.mUpView)
    View mUpView;
    @BindView(R.id.mDownView)
    View mDownView;
    private Context mContext;
    /**
     * false means the down arrow is highlighted and true means the up arrow is; every new view
     * starts at false.
     */
    private boolean state = false;
    private OnStateChangedListener listener;

    public StateView(@NonNull Context context) {
        this(context, null);
    }

    public StateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.view_state, this);
        ButterKnife.bind(this, view);

        // Draws the arrows for the initial false state, so the down arrow shows blue before any
        // tap.
        updateStateView();
    }

    /**
     * 赋值状态
     */
    public void setStateLabel(String stateLabel) {
        mStateLabel.setText(stateLabel);
    }

    /**
     * 获取状态
     */
    public String getState() {
        // true gives "1" and false gives "2"; a fresh view therefore reports "2".
        return state ? "1" : "2";
    }

    /**
     * 状态切换监听
     */
    public void setOnStateChangedListener(OnStateChangedListener onStateChangedListener) {
        listener = onStateChangedListener;
    }

    /**
     * 状态切换点击
     */
    @OnClick(R.id.mBaseAction)
    public void baseAction() {
        // The state flips before the redraw and the callback, so the listener always receives the
        // new value, e.g. the first tap turns false into true and delivers true.
        state = !state;
        updateStateView();

        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    // 更新状态切换
    private void updateStateView() {
        // The two arrows always show opposite colours: with state true the up arrow is blue and
        // the down arrow grey, and with false the reverse.
        mUpView.setBackgroundResource(state ? R.drawable.arrow_blue_up : R.drawable.arrow_grey_up);
        mDownView.setBackgroundResource(state ? R.drawable.arrow_grey_down : R.drawable.arrow_blue_down);
    }

    /**
     * 状态切换监听
     */
    public interface OnStateChangedListener {
        /**
         * Receives the state after the flip; getState would then return "1" for true.
         */
        void onStateChanged(boolean state);
    }
}

package cn.jalderix.global.views.slide;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A menu that lies behind the content on the left. Opening it slides the content (the "above"
 * view) to the right by the behind width, which uncovers the menu (the "behind" view).
 * The menu can be opened by code ({@link #toggle()}) and, in {@link #TOUCHMODE_MARGIN}, by a
 * swipe that starts at the left edge. While it is open, a tap or swipe on the content closes it.
 */
public class SlidingMenu extends FrameLayout {

    /** The menu is on the left of the content. The only mode. */
    public static final int LEFT = 0;
    /** The menu can be swiped open from the left edge of the content. */
    public static final int TOUCHMODE_MARGIN = 0;
    /** The menu cannot be swiped open. */
    public static final int TOUCHMODE_NONE = 1;

    private static final int ANIMATION_MS = 250;

    private FrameLayout behindFrame;
    private FrameLayout aboveFrame;
    private int mode = LEFT;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private int behindWidth;
    private float fadeDegree;
    private boolean fadeEnabled;
    private float offsetFadeDegree;
    private boolean open;
    /** How far the content is moved right now, 0 (closed) to behindWidth (open). */
    private float offset;
    private ValueAnimator animator;
    private final Paint fadePaint = new Paint();

    private final int touchSlop;
    private final int marginWidth;
    private boolean tracking;
    private boolean dragging;
    private float downX;
    private float downY;
    private float downOffset;

    public SlidingMenu(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        marginWidth = (int) (32 * getResources().getDisplayMetrics().density);
        behindWidth = getResources().getDisplayMetrics().widthPixels * 4 / 5;

        behindFrame = new FrameLayout(context);
        behindFrame.setVisibility(INVISIBLE);
        addView(behindFrame, new LayoutParams(behindWidth, ViewGroup.LayoutParams.MATCH_PARENT));

        // The content gets the window background so the menu does not show through it.
        aboveFrame = new FrameLayout(context);
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        Drawable background = a.getDrawable(0);
        a.recycle();
        aboveFrame.setBackground(background != null ? background : new android.graphics.drawable.ColorDrawable(0xffffffff));
        addView(aboveFrame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Puts the content view in front. */
    public void setContent(View view) {
        aboveFrame.removeAllViews();
        aboveFrame.addView(view);
    }

    /** Puts the menu view behind the content. */
    public void setMenu(View view) {
        behindFrame.removeAllViews();
        behindFrame.addView(view);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setBehindWidth(int width) {
        behindWidth = width;
        ViewGroup.LayoutParams params = behindFrame.getLayoutParams();
        params.width = width;
        behindFrame.setLayoutParams(params);
        if (open) {
            setOffset(width);
        }
    }

    /** How dark the menu is while it is covered, 0 to 1; it brightens as it opens. */
    public void setFadeDegree(float degree) {
        fadeDegree = degree;
        invalidate();
    }

    public void setFadeEnabled(boolean enabled) {
        fadeEnabled = enabled;
        invalidate();
    }

    /** How dark the content becomes when the menu is fully open, 0 to 1. */
    public void setOffsetFadeDegree(float degree) {
        offsetFadeDegree = degree;
        invalidate();
    }

    public void setTouchModeAbove(int mode) {
        touchModeAbove = mode;
    }

    /** Opens the menu if it is closed, closes it otherwise. */
    public void toggle() {
        if (open) {
            showContent();
        } else {
            showMenu();
        }
    }

    private void showMenu() {
        open = true;
        animateTo(behindWidth);
    }

    private void showContent() {
        open = false;
        animateTo(0);
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setOffset(float value) {
        offset = Math.max(0, Math.min(behindWidth, value));
        aboveFrame.setTranslationX(offset);
        behindFrame.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (behindWidth <= 0) {
            return;
        }
        float ratio = offset / behindWidth;
        // The uncovered part of the menu is darker the less it is open.
        if (fadeEnabled && offset > 0 && fadeDegree > 0) {
            fadePaint.setColor(Math.round(255 * fadeDegree * (1 - ratio)) << 24);
            canvas.drawRect(0, 0, offset, getHeight(), fadePaint);
        }
        // The moved content is darker the more the menu is open.
        if (offset > 0 && offsetFadeDegree > 0) {
            fadePaint.setColor(Math.round(255 * offsetFadeDegree * ratio) << 24);
            canvas.drawRect(offset, 0, getWidth(), getHeight(), fadePaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downOffset = offset;
                dragging = false;
                if (open) {
                    // Touches on the content close the menu; touches on the menu go to it.
                    tracking = downX >= offset;
                    return tracking;
                }
                tracking = touchModeAbove == TOUCHMODE_MARGIN && downX <= marginWidth;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (tracking && startDrag(ev)) {
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!tracking) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDrag(ev)) {
                    setOffset(downOffset + ev.getX() - downX);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    // A tap on the content of an open menu closes it.
                    if (open) {
                        showContent();
                    }
                } else if (offset > behindWidth / 2f) {
                    showMenu();
                } else {
                    showContent();
                }
                tracking = false;
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (open) {
                    showMenu();
                } else {
                    showContent();
                }
                tracking = false;
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    /** A drag starts once the finger has moved more sideways than up or down, past the slop. */
    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            if (animator != null) {
                animator.cancel();
            }
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }
}

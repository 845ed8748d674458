/*
 * Base screen that can wrap a subclass layout under a built-in title bar. A subclass calls
 * addCommonHeader first, which only records the title, icon and click handler. setContentView then
 * builds the bar from those values and stacks it above the inflated layout. init runs the three
 * setup hooks in a fixed order.
 */
package cn.jalderix.global.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Activity基类（AndroidAnnotations）：先 addCommonHeader，设置布局后依次 initSubViews、initData、initEvent
 */
public abstract class HWBaseActivity extends FragmentActivity {
    private String headerTitle;
    private int headerIcon;
    private View.OnClickListener headerRightClick;
    /**
     * Set only by addCommonHeader; if it is still false when setContentView runs, the layout is
     * set as is, with no bar.
     */
    private boolean hasHeader;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 添加通用标题栏，须在 super.onCreate 之前调用
     */
    public void addCommonHeader(String title) {
        addCommonHeader(title, 0, null);
    }

    public void addCommonHeader(String title, int iconRes, View.OnClickListener rightClick) {
        hasHeader = true;
        headerTitle = title;
        headerIcon = iconRes;
        headerRightClick = rightClick;
    }

    @Override
    public void setContentView(int layoutResID) {
        if (!hasHeader) {
            super.setContentView(layoutResID);
            return;
        }
        // The bar takes a fixed 48 dp and the content gets height 0 with weight 1, so it fills
        // whatever height is left.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(createHeader(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        // Inflating against root without attaching reads the XML's layout attributes, but the
        // addView below replaces them, so the layout's own root width and height are not used.
        View content = getLayoutInflater().inflate(layoutResID, root, false);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
    }

    private View createHeader() {
        RelativeLayout header = new RelativeLayout(this);
        header.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        TextView back = new TextView(this);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setGravity(Gravity.CENTER);
        back.setPadding(dp(12), 0, dp(12), 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        header.addView(back, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView title = new TextView(this);
        title.setText(headerTitle);
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        header.addView(title, titleParams);
        // 0 means no icon, so no right button is added; a non-zero icon with a null rightClick
        // gives a button that does nothing when tapped.
        if (headerIcon != 0) {
            ImageView right = new ImageView(this);
            right.setImageResource(headerIcon);
            right.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            right.setPadding(dp(12), dp(12), dp(12), dp(12));
            right.setOnClickListener(headerRightClick);
            RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(dp(48), ViewGroup.LayoutParams.MATCH_PARENT);
            rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            header.addView(right, rightParams);
        }
        return header;
    }

    private int dp(int value) {
        // Converts dp to pixels with the screen density and truncates, e.g. 48 dp at density 1.5
        // is 72 px and 12 dp at 1.75 is 21 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 由 @AfterViews 调用
     */
    public void init() {
        // Views are set up before data is loaded, and listeners are attached last.
        initSubViews();
        initData();
        initEvent();
    }

    public abstract void initSubViews();

    public abstract void initData();

    public abstract void initEvent();
}

/*
 * builder() creates the views and the Dialog once and keeps them in fields. setTitle and the two
 * cancel setters act on those at once, while addSheetItem only records items for show() to turn
 * into rows. show() rebuilds all rows from the full list each time, and the list is never cleared,
 * so a reused instance keeps its earlier items.
 */
package cn.jalderix.global.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.jalderix.global.utils.SystemUtil;

/**
 * An iOS-style action sheet at the bottom of the screen: an optional title, one row per item
 * and a separate "取消" row. Built as a chain:
 * new ActionSheetDialog(ctx).builder().setTitle(..).addSheetItem(..).show().
 * Tapping an item calls its listener with the item's 1-based position and closes the sheet.
 */
public class ActionSheetDialog {

    private Context context;
    private Dialog dialog;
    private TextView titleView;
    private LinearLayout itemLayout;
    private ScrollView itemScroll;
    private List<SheetItem> items = new ArrayList<SheetItem>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * Builds the dialog and its views. Must be called before the other methods.
     */
    public ActionSheetDialog builder() {
        // 8dp padding around the whole sheet, reused as the gap above the cancel row.
        int pad = SystemUtil.dip2px(context, 8);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackground(roundBackground());

        // The title row exists from the start but stays GONE until setTitle makes it visible.
        // show() reads that visibility to decide whether the first item needs a divider.
        titleView = makeRow("", Color.GRAY, 13);
        titleView.setVisibility(View.GONE);
        card.addView(titleView);

        // Items go in a scroll view so show() can cap its height when the list is long.
        itemScroll = new ScrollView(context);
        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemScroll.addView(itemLayout);
        card.addView(itemScroll);
        root.addView(card);

        TextView cancel = makeRow("取消", Color.BLACK, 18);
        cancel.setBackground(roundBackground());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is assigned further down in this method. The click can only come after
                // show(), and by then it is set.
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = pad;
        root.addView(cancel, cancelParams);

        dialog = new Dialog(context);
        // Must come before setContentView, because the platform throws if a feature is requested
        // after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // A transparent window shows only the rounded card and the cancel row, with the padding as
        // margin. Bottom gravity and full width make it a bottom sheet.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
        items.add(new SheetItem(name, color, listener));
        return this;
    }

    public void show() {
        // Clears rows from an earlier show() so they are not added twice.
        itemLayout.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final SheetItem item = items.get(i);
            // Positions start at 1. With three items, tapping the second reports 2.
            final int which = i + 1;
            // Each row gets a divider above it, except the first row when there is no title. A
            // title with 2 items gives 2 dividers; 2 items without a title give 1.
            if (i > 0 || titleView.getVisibility() == View.VISIBLE) {
                itemLayout.addView(divider());
            }
            // A null color falls back to Blue.
            TextView row = makeRow(item.name, (item.color == null ? SheetItemColor.Blue : item.color).color, 18);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.listener != null) {
                        item.listener.onClick(which);
                    }
                    // The listener runs before the sheet closes. A null listener only closes it.
                    dialog.dismiss();
                }
            });
            itemLayout.addView(row);
        }
        // A long list scrolls within half of the screen height.
        int maxHeight = context.getResources().getDisplayMetrics().heightPixels / 2;
        // Not null, because builder() added itemScroll to the card.
        ViewGroup.LayoutParams params = itemScroll.getLayoutParams();
        // With 8 or more items, the scroll area is fixed at half the screen height; 7 or fewer
        // wrap their content. Only items count here, not the title.
        params.height = items.size() > 7 ? maxHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
        itemScroll.setLayoutParams(params);
        dialog.show();
    }

    private TextView makeRow(String text, int color, int sp) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(sp);
        row.setGravity(Gravity.CENTER);
        // Each row is at least 45dp high, with 10dp padding and centered text.
        row.setMinHeight(SystemUtil.dip2px(context, 45));
        int pad = SystemUtil.dip2px(context, 10);
        row.setPadding(pad, pad, pad, pad);
        return row;
    }

    private View divider() {
        View line = new View(context);
        line.setBackgroundColor(0xffdddddd);
        // A full-width line, 1 pixel high.
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return line;
    }

    private GradientDrawable roundBackground() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(SystemUtil.dip2px(context, 8));
        return background;
    }

    private static class SheetItem {
        String name;
        SheetItemColor color;
        OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }

    /**
     * Blue is the only color. Its value is used as the row's text color.
     */
    public enum SheetItemColor {
        Blue(0xff037bff);

        final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        /**
         * @param which the 1-based position of the tapped item
         */
        void onClick(int which);
    }
}

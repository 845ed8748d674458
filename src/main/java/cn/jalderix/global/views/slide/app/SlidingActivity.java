package cn.jalderix.global.views.slide.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.jalderix.global.views.slide.SlidingMenu;

/**
 * An Activity whose content sits on a {@link SlidingMenu}. The layout given to setContentView
 * becomes the content in front, and the view given to setBehindContentView the menu behind it.
 * onCreate only creates the menu and sets no content, so subclasses may still request window
 * features after super.onCreate.
 */
public class SlidingActivity extends Activity {

    private SlidingMenu slidingMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slidingMenu = new SlidingMenu(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated against the menu so the layout's own root size is kept.
        showContent(getLayoutInflater().inflate(layoutResID, slidingMenu, false));
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        view.setLayoutParams(params);
        showContent(view);
    }

    private void showContent(View view) {
        slidingMenu.setContent(view);
        // The window holds the menu; the activity's own layout lives inside it.
        if (slidingMenu.getParent() == null) {
            super.setContentView(slidingMenu, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

    public void setBehindContentView(View view) {
        slidingMenu.setMenu(view);
    }

    /** Opens the menu if it is closed, closes it otherwise. */
    public void toggle() {
        slidingMenu.toggle();
    }
}

package cn.jalderix.gaoxinjiaoyu.my;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.ServerTest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Base of the user-centre tests: reading the screens' rows. */
public abstract class RecordTest extends ServerTest {

    /** Seconds since 1970, as the server stores times. */
    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /** Waits until the list holds rows, then returns row position's view as the adapter makes it. */
    static View row(final ListView list, int position) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        });
        return list.getAdapter().getView(position, null, list);
    }

    /** The texts of every TextView in the view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        for (View v : views(view)) {
            if (v instanceof TextView) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    /** The view and all views inside it. */
    static List<View> views(View view) {
        List<View> out = new ArrayList<>();
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Clicks the TextView showing this text, inside the view. */
    static void clickText(View view, String text) {
        for (View v : views(view)) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                click(v);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }
}

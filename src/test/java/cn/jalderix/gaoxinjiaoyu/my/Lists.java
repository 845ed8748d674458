package cn.jalderix.gaoxinjiaoyu.my;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.ServerTest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Reading the rows of the record lists. */
final class Lists {
    private Lists() {
    }

    /** Waits until the list holds rows, then returns row position's view as the adapter makes it. */
    static View row(final ListView list, int position) throws Exception {
        ServerTest.await(new Callable<Boolean>() {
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
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Texts of all rows. */
    static List<String> allTexts(ListView list) throws Exception {
        row(list, 0);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.addAll(texts(list.getAdapter().getView(i, null, list)));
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
}

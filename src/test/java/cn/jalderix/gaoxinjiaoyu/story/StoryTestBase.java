package cn.jalderix.gaoxinjiaoyu.story;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.custom.OnDataCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts screens and destroys them after each test, so none stays on the event bus. */
public abstract class StoryTestBase extends ServerTest {
    private final List<ActivityController<?>> started = new ArrayList<>();

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        started.add(c);
        return c.setup().get();
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, null);
    }

    /** Closes a started screen as the system does after finish(). */
    protected void destroy(Activity activity) {
        for (ActivityController<?> c : new ArrayList<>(started)) {
            if (c.get() == activity) {
                c.pause().stop().destroy();
                started.remove(c);
            }
        }
    }

    @After
    public void destroyStarted() {
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
    }

    /** The first TextView under root showing exactly this text, or null. */
    protected static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What a request's callback received. */
    public static class Result<T> extends OnDataCallback<T> {
        public volatile boolean done, ok;
        public volatile T data;
        public volatile String msg;

        @Override
        public void onDataSuccess(T d) {
            data = d; ok = true; done = true;
        }

        @Override
        public void onDataFail(String code, String m) {
            msg = m; done = true;
        }

        public Result<T> await() throws Exception {
            ServerTest.await(() -> done);
            return this;
        }
    }

    /** Lets replies that nothing on screen shows arrive (half a second of the main looper). */
    protected static void settle() throws Exception {
        long end = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > end);
    }
}

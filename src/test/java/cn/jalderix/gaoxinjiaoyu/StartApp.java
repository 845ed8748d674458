package cn.jalderix.gaoxinjiaoyu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.activity.LoginActivity;
import cn.jalderix.gaoxinjiaoyu.activity.paper.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/**
 * The README's start command (run alone with -Dtest=StartApp; the normal test run leaves it out):
 * starts the backend stand-in on this machine (port gx.port, default 8080), launches the
 * manifest's launcher activity under Robolectric, types gx.phone / gx.password (default the demo
 * account) and prints what the login screen shows, then logs in and prints the home screen.
 */
public class StartApp extends ServerTest {

    @Test
    public void start() throws Exception {
        if (server != null) {
            server.stop();
        }
        server = StubServer.start(Integer.parseInt(System.getProperty("gx.port", "8080")));
        startServer();
        System.out.println("Backend stand-in at " + server.baseUrl());
        final LoginActivity login = typeLogin(System.getProperty("gx.phone", DEMO_PHONE), System.getProperty("gx.password", DEMO_PASSWORD));
        print(login);
        await(() -> login.isFinishing() || latestToast() != null);
        if (!login.isFinishing()) {
            System.out.println("Toast: " + latestToast());
            return;
        }
        Activity home = Robolectric.buildActivity(MainActivity.class, next(login)).setup().get();
        // the home screen's replies arrive on the main looper
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        print(home);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            System.out.println("[" + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

package cn.jalderix.gaoxinjiaoyu;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.activity.LoginActivity;
import cn.jalderix.gaoxinjiaoyu.activity.paper.MainActivity;
import cn.jalderix.gaoxinjiaoyu.http.GxLoginRequest;
import cn.jalderix.gaoxinjiaoyu.model.GxUser;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import stubserver.Store;
import stubserver.StubServer;

/** Base of the tests: the backend stand-in runs in-process on a free port, the app points at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    public static final String DEMO_PHONE = "13800000000";
    public static final String DEMO_PASSWORD = "123456";
    protected static StubServer server;

    /** What a listener received. */
    public static class Reply implements HWSuccessListener {
        public volatile boolean done, ok;
        public volatile String msg;
        public volatile Object data;
        public volatile int code;
        public final HWFailuredListener failure = new HWFailuredListener() {
            @Override
            public void onRespone(String m, int c) {
                msg = m; code = c; done = true;
            }
        };

        @Override
        public void onRespone(String m, Object d) {
            msg = m; data = d; ok = true; done = true;
        }
    }

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        HWCommon.setBaseUrl(server.baseUrl());
    }

    /** Runs the main looper until the condition holds, or fails after 10 s. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    public static Reply await(final Reply reply) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return reply.done;
            }
        });
        return reply;
    }

    /** Clicks as a person would: the app drops clicks within 300 ms of the last one (ClickUtils). */
    public static void click(View view) {
        ClickUtils.time = 0;
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper until this text is the latest toast. */
    public static void awaitToast(final String text) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(latestToast());
            }
        });
    }

    /** Waits until the screen's loading dialog is gone, i.e. the reply it waited for arrived. */
    public static void awaitLoaded() throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
    }

    /** Taps the action until its pop-up shows (it shows once its list has arrived); gives the pop-up's content. */
    public static View popup(final View action) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                click(action);
                PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return window != null && window.isShowing();
            }
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** A finger pull on the list, from y=from to y=to. */
    public static void pull(SmartRefreshLayout layout, float from, float to) {
        long t = SystemClock.uptimeMillis();
        float[] ys = {from, from + (to - from) / 10, to, to};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** The Intent of the next screen the activity started. */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The number of rows of the list's adapter (0 while it has none). */
    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at a position, after laying the list out in full. */
    public static View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of one view in every row of the list. */
    public static List<String> texts(RecyclerView list, int id) {
        layout(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(text(list.findViewHolderForAdapterPosition(i).itemView, id));
        }
        return out;
    }

    private static void layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        int width = list.getWidth() > 0 ? list.getWidth() : 480;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + list.getMeasuredHeight());
    }

    /** Types phone and password into the launcher's login screen and taps 登录. */
    public static LoginActivity typeLogin(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        click(login.findViewById(R.id.btn_login));
        return login;
    }

    /** Starts the app from its launcher as the demo user and returns the home screen it opens. */
    public static MainActivity startFromLauncher() throws Exception {
        return startFromLauncher(DEMO_PHONE);
    }

    /** Logs in through the launcher's login screen (password DEMO_PASSWORD) and opens the home screen it starts. */
    public static MainActivity startFromLauncher(String phone) throws Exception {
        final LoginActivity login = typeLogin(phone, DEMO_PASSWORD);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        return Robolectric.buildActivity(MainActivity.class, next(login)).setup().get();
    }

    /**
     * Adds a user of the test's own (password DEMO_PASSWORD, no money) who holds the given level
     * (a user_levels row; 0 = none), logs in as that user and returns the user row.
     */
    public static Map<String, Object> loginNewUser(int level) throws Exception {
        Store store = server.store();
        String phone;
        int n = store.rows("users").size();
        do {
            phone = String.format("1660000%04d", n++);
        } while (store.first("users", "phone", phone) != null);
        Map<String, Object> user = store.insert("users", "phone", phone, "password", DEMO_PASSWORD, "nickname", "考生",
                "sex", 1, "money", "0.00", "head", "", "createtime", 0);
        if (level > 0) store.insert("user_levels", "user_id", user.get("id"), "level_id", level);
        login(phone, DEMO_PASSWORD);
        return user;
    }

    /** Logs in as the app's login screen does and keeps the user. */
    public static GxUser login(String phone, String password) throws Exception {
        Reply reply = new Reply();
        GxLoginRequest.login(phone, password, reply, reply.failure);
        await(reply);
        if (!reply.ok) {
            fail("login failed: " + reply.msg);
        }
        HWCommon.setLoginUser((GxUser) reply.data);
        return (GxUser) reply.data;
    }
}

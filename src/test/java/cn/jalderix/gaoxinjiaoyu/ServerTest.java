package cn.jalderix.gaoxinjiaoyu;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import cn.jalderix.gaoxinjiaoyu.activity.LoginActivity;
import cn.jalderix.gaoxinjiaoyu.activity.paper.MainActivity;
import cn.jalderix.gaoxinjiaoyu.http.GxLoginRequest;
import cn.jalderix.gaoxinjiaoyu.model.GxUser;
import cn.jalderix.global.HWCommon;
import cn.jalderix.global.http.HWFailuredListener;
import cn.jalderix.global.http.HWSuccessListener;
import cn.jalderix.global.utils.ClickUtils;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
        final LoginActivity login = typeLogin(DEMO_PHONE, DEMO_PASSWORD);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        Intent next = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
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

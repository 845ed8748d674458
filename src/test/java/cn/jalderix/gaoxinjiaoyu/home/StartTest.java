/*
 * Checks the launch path: after startFromLauncher the global login user must be the demo phone,
 * the window width must be recorded and MainActivity must stay open; a wrong password typed into
 * LoginActivity must show the server's toast and keep the login screen open.
 */
package cn.jalderix.gaoxinjiaoyu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.LoginActivity;
import cn.jalderix.gaoxinjiaoyu.activity.paper.MainActivity;
import cn.jalderix.global.HWCommon;

import org.junit.Test;

/** The launcher: logging in opens the home screen as the user. */
public class StartTest extends ServerTest {

    @Test
    public void logInOpensTheHomeScreenForThatUser() throws Exception {
        MainActivity main = startFromLauncher();
        assertEquals(DEMO_PHONE, HWCommon.getLoginUser().getPhone());
        assertTrue(HWCommon.windowWidth > 0);
        assertFalse(main.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        final LoginActivity login = typeLogin(DEMO_PHONE, "wrong");
        awaitToast("密码错误");
        assertFalse(login.isFinishing());
    }
}

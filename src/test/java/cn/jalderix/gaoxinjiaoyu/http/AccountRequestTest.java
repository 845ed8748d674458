/*
 * Calls the login request API directly, without screens, to check that registration and password
 * reset change the stub server's accounts. Each call gets a Reply as both success and failure
 * listener; await(reply) waits until one fires, after which ok and msg tell which and why.
 */
package cn.jalderix.gaoxinjiaoyu.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.jalderix.gaoxinjiaoyu.ServerTest;

import org.junit.Test;

public class AccountRequestTest extends ServerTest {

    @Test
    public void registerThenLogin() throws Exception {
        Reply reply = new Reply();
        GxLoginRequest.register("13700000001", "abc123", "1234", reply, reply.failure);
        // msg is the assertion message, so a failed registration reports the server's text.
        assertTrue(await(reply).msg, reply.ok);
        Reply again = new Reply();
        // Registering the same phone a second time must be refused.
        GxLoginRequest.register("13700000001", "abc123", "1234", again, again.failure);
        assertFalse(await(again).ok);
        assertEquals("13700000001", login("13700000001", "abc123").getPhone());
    }

    @Test
    public void resetPasswordThenLoginWithNewOne() throws Exception {
        Reply reply = new Reply();
        GxLoginRequest.resetPassword("13900000002", "1234", "newpass", "newpass", reply, reply.failure);
        assertTrue(await(reply).msg, reply.ok);
        Reply old = new Reply();
        // After the reset the old password "123456" must be refused, and only "newpass" must work.
        GxLoginRequest.login("13900000002", "123456", old, old.failure);
        assertFalse(await(old).ok);
        login("13900000002", "newpass");
    }
}

/*
 * Tests the settings screen against the test server, each case with a newly logged-in user. open()
 * logs in and keeps that user's stored map in user. It then builds the screen and waits until the
 * nickname field is filled from the server. The checks then read the map after a save to see what
 * the server stored: the nickname and sex, a new password that only a right old one can set, and
 * an avatar image the server then serves back.
 */
package cn.jalderix.gaoxinjiaoyu.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.my.SettingActivity_;
import cn.jalderix.global.HWCommon;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Each case works on a user of its own. */
public class SettingTest extends RecordTest {

    /**
     * The stored record of the user open() logged in, read after saves to see what the server
     * wrote.
     */
    private Map<String, Object> user;

    private SettingActivity_ open() throws Exception {
        user = loginNewUser(0);
        final SettingActivity_ activity = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        // The screen fills its fields from a request, so the test waits for a non-empty nickname
        // before any case edits them.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((EditText) activity.findViewById(R.id.edit_nickname)).length() > 0;
            }
        });
        return activity;
    }

    @Test
    public void editsNicknameAndSex() throws Exception {
        SettingActivity_ activity = open();
        ((EditText) activity.findViewById(R.id.edit_nickname)).setText("小林");
        click(activity.findViewById(R.id.tv_sex));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女");
        assertEquals("女", ((TextView) activity.findViewById(R.id.tv_sex)).getText().toString());
        click(activity.findViewById(R.id.tv_save_info));
        awaitToast("修改成功");
        assertEquals("小林", user.get("nickname"));
        // Choosing "女" is stored as sex 2.
        assertEquals(2, ((Number) user.get("sex")).intValue());
    }

    @Test
    public void refusesAnEmptyNickname() throws Exception {
        SettingActivity_ activity = open();
        ((EditText) activity.findViewById(R.id.edit_nickname)).setText("");
        click(activity.findViewById(R.id.tv_save_info));
        awaitToast("请输入昵称");
        // After the refusal the logged-in user keeps the nickname a new user starts with.
        assertEquals("考生", HWCommon.getLoginUser().getNickname());
    }

    @Test
    public void changesPasswordOnlyWithTheOldOne() throws Exception {
        // The first attempt uses a wrong old password. The second sets only the old password, so
        // the new and repeated fields still hold "pw2222".
        SettingActivity_ activity = open();
        ((EditText) activity.findViewById(R.id.edit_old_password)).setText("wrong");
        ((EditText) activity.findViewById(R.id.edit_new_password)).setText("pw2222");
        ((EditText) activity.findViewById(R.id.edit_re_password)).setText("pw2222");
        click(activity.findViewById(R.id.tv_change_pwd));
        awaitToast("原密码错误");
        ((EditText) activity.findViewById(R.id.edit_old_password)).setText(DEMO_PASSWORD);
        click(activity.findViewById(R.id.tv_change_pwd));
        awaitToast("密码修改成功");
        // The last login passes only if the server now takes the new password.
        login((String) user.get("phone"), "pw2222");
    }

    @Test
    public void uploadsThePickedAvatar() throws Exception {
        SettingActivity_ activity = open();
        click(activity.findViewById(R.id.iv_head));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File image = File.createTempFile("head", ".png");
        // The temp image holds four known bytes, so the bytes the server serves back can be
        // compared exactly.
        Files.write(image.toPath(), new byte[] {1, 2, 3, 4});
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        awaitToast("头像已更新");
        // the server gives the picture back at the address it stored
        String head = (String) user.get("head");
        // The stored head value is appended to the server's base URL.
        try (InputStream served = new URL(server.baseUrl() + head).openStream()) {
            assertArrayEquals(new byte[] {1, 2, 3, 4}, served.readAllBytes());
        }
    }
}

/*
 * Tests the user-centre tab of the home screen, reached by starting from the launcher and clicking
 * the r4 tab. One case seeds a level for a new user and checks that the header shows the user's
 * phone and the level's name. The other clicks each entry in turn and checks which activity it
 * starts.
 */
package cn.jalderix.gaoxinjiaoyu.my;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.activity.my.BalanceActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.my.ExamRecordListActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.my.ExamStatisticsActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.my.InfoDownloadRecordActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.my.MasterSignupListActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.my.PurchaseRecordListActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.my.RecommendFriendActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.my.SettingActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.my.SignUpRecordListActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.my.VideoRecordListActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.my.VideoStatisticsActivity_;

import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;

/** The user-centre tab (MyFragement) of the home screen. */
public class UserCentreTest extends ServerTest {

    /**
     * Starts the home screen and switches to the user-centre tab. Entries are looked up on the
     * host activity afterwards.
     */
    private Activity showTab() throws Exception {
        Activity host = startFromLauncher();
        click(host.findViewById(R.id.r4));
        return host;
    }

    @Test
    public void showsPhoneAndAuthorisedMajors() throws Exception {
        Map<String, Object> user = loginNewUser(1);
        // Level 4 is expected to show as "人力资源管理师一级/HR主管" in textView_level.
        server.store().insert("user_levels", "user_id", user.get("id"), "level_id", 4);
        final Activity host = startFromLauncher((String) user.get("phone"));
        click(host.findViewById(R.id.r4));
        assertEquals(user.get("phone"), ((TextView) host.findViewById(R.id.textView_username)).getText().toString());
        // The phone is checked at once, but the level text arrives later, so the test waits for
        // it.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) host.findViewById(R.id.textView_level)).length() > 0;
            }
        });
        assertEquals("人力资源管理师一级/HR主管", ((TextView) host.findViewById(R.id.textView_level)).getText().toString());
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        Activity host = showTab();
        // ids and screens pair by index, so an entry added to one array needs its screen at the
        // same place in the other.
        int[] ids = {R.id.tv_download_manage, R.id.tv_consult_record, R.id.tv_exam_record, R.id.tv_video_record,
                R.id.tv_purchase_record, R.id.tv_sign_in_record, R.id.tv_balance, R.id.re_invite_register,
                R.id.tv_setting, R.id.tv_video_table, R.id.tv_test_table};
        Class<?>[] screens = {InfoDownloadRecordActivity_.class, MasterSignupListActivity_.class, ExamRecordListActivity_.class,
                VideoRecordListActivity_.class, PurchaseRecordListActivity_.class, SignUpRecordListActivity_.class,
                BalanceActivity_.class, RecommendFriendActivity_.class, SettingActivity_.class,
                VideoStatisticsActivity_.class, ExamStatisticsActivity_.class};
        for (int i = 0; i < ids.length; i++) {
            click(host.findViewById(ids[i]));
            assertEquals(screens[i].getName(), next(host).getComponent().getClassName());
        }
    }
}

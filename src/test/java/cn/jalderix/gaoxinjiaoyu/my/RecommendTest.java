/*
 * Tests the recommend-a-friend screens against the test server. One case seeds an invite and
 * checks its row text and the detail screen it opens. The other fills the new-recommendation form
 * a field at a time, so that each save shows the next missing-field toast. Once the form is
 * complete, its result code makes the list screen reload and show the new entry. The entry is also
 * checked in the server's store.
 */
package cn.jalderix.gaoxinjiaoyu.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.my.InviteDetailActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.my.InviteFriendActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.my.RecommendFriendActivity_;

import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** My recommendations: the list, one's detail, and a new one with its input checks. */
public class RecommendTest extends RecordTest {

    /**
     * Reads the latest toast right after the click, so it only suits checks that toast at once.
     */
    private static void saveShows(Activity form, String toast) {
        click(form.findViewById(R.id.tv_save));
        assertEquals(toast, latestToast());
    }

    @Test
    public void listShowsRecommendationsAndOpensOnesDetail() throws Exception {
        int user = (int) loginNewUser(0).get("id");
        // The seeded invite's sex 2 is expected as "女" on the detail screen, and status 3 as "已报名"
        // in the list.
        server.store().insert("invites", "user_id", user, "name", "郑洁", "phone", "13700008999", "job", "招聘专员", "sex", 2,
                "course_id", 2, "course_name", "招聘与配置实务", "remark", "周末有空", "status", 3, "reward", "50.00", "createtime", now());
        RecommendFriendActivity_ activity = Robolectric.buildActivity(RecommendFriendActivity_.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_recommend_list);
        // The row shows the name, the status text, the reward after a "奖励：" prefix and a detail
        // link, in that order.
        assertEquals(Arrays.asList("郑洁", "已报名", "奖励：50.00", "详情"), texts(row(list, 0)));
        click(row(list, 0).findViewById(R.id.tv_detail));
        Intent intent = next(activity);
        assertEquals(InviteDetailActivity_.class.getName(), intent.getComponent().getClassName());
        final Activity detail = Robolectric.buildActivity(InviteDetailActivity_.class, intent).setup().get();
        // The detail screen loads the invite after it starts, so the test waits for the name
        // before reading the fields.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(detail, R.id.tv_name).length() > 0;
            }
        });
        assertEquals("女", text(detail, R.id.tv_sex));
        assertEquals("招聘专员", text(detail, R.id.tv_job));
        assertEquals("13700008999", text(detail, R.id.tv_phone));
        assertEquals("招聘与配置实务", text(detail, R.id.tv_course));
        assertEquals("周末有空", text(detail, R.id.tv_remark));
    }

    @Test
    public void newRecommendationIsCheckedStoredAndListed() throws Exception {
        loginNewUser(0);
        RecommendFriendActivity_ activity = Robolectric.buildActivity(RecommendFriendActivity_.class).setup().get();
        click(activity.findViewById(R.id.tv_recommend));
        // The form is started for a result, which is why the next intent comes from
        // getNextStartedActivityForResult.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(InviteFriendActivity_.class.getName(), intent.getComponent().getClassName());
        final InviteFriendActivity_ form = Robolectric.buildActivity(InviteFriendActivity_.class, intent).setup().get();

        // The save checks run in field order: name, phone, job, sex and course. Each blank field
        // gets its own toast, and filling it moves on to the next.
        saveShows(form, "请填写姓名");
        ((EditText) form.findViewById(R.id.edit_name)).setText("孙悦");
        saveShows(form, "请填写电话");
        ((EditText) form.findViewById(R.id.edit_phone)).setText("123");
        saveShows(form, "请填写职位");
        ((EditText) form.findViewById(R.id.edit_job)).setText("培训主管");
        saveShows(form, "请选择性别");
        click(form.findViewById(R.id.tv_sex));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "男");
        saveShows(form, "请选择课程");
        // The course choices come from the server, so the tap on tv_course is repeated until the
        // latest dialog lists the wanted course.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                click(form.findViewById(R.id.tv_course));
                return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("薪酬福利管理");
            }
        });
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "薪酬福利管理");

        // With every field filled, the phone "123" fails on its length. This toast and the success
        // toast are awaited, not read at once.
        click(form.findViewById(R.id.tv_save));
        awaitToast("请输入11位手机号");
        ((EditText) form.findViewById(R.id.edit_phone)).setText("13700008998");
        click(form.findViewById(R.id.tv_save));
        awaitToast("推荐成功");
        assertTrue(form.isFinishing());
        // A successful save finishes the form with result code 1.
        assertEquals(1, shadowOf(form).getResultCode());

        // Passing result code 1 back to the list screen makes it reload, so the new recommendation
        // comes first.
        shadowOf(activity).receiveResult(intent, 1, null);
        ListView list = activity.findViewById(R.id.lv_recommend_list);
        assertEquals("孙悦", texts(row(list, 0)).get(0));
        assertEquals("薪酬福利管理", server.store().first("invites", "phone", "13700008998").get("course_name"));
    }
}

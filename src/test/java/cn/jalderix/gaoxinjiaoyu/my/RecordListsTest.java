/*
 * Tests each record list of the user centre against rows seeded into the test server's store for a
 * freshly logged-in user. Each case builds the list screen with list() and reads the first row
 * through the row and text helpers. Where a row can be tapped, the case checks the activity it
 * starts and the extras naming the record. Some expected texts are not in the seeded row and come
 * from the server's own data, such as the course title, teacher and price in the video record.
 */
package cn.jalderix.gaoxinjiaoyu.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import cn.jalderix.gaoxinjiaoyu.R;
import cn.jalderix.gaoxinjiaoyu.activity.infodownload.Act_Download_details;
import cn.jalderix.gaoxinjiaoyu.activity.paper.AnswerCardActivity;
import cn.jalderix.gaoxinjiaoyu.activity.my.ConsultRecordListActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.my.ExamRecordListActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.my.InfoDownloadRecordActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.my.MasterSignupListActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.my.SignUpRecordListActivity_;
import cn.jalderix.gaoxinjiaoyu.activity.my.VideoRecordListActivity_;
import cn.jalderix.gaoxinjiaoyu.video.activity.PolyvPlayerActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The user's record lists; each case seeds rows for a user of its own, as the other screens would store them. */
public class RecordListsTest extends RecordTest {

    /**
     * Builds and sets up the screen and returns its list. Callers get the activity back from the
     * list's context.
     */
    private static ListView list(Class<? extends Activity> screen, int listId) {
        return Robolectric.buildActivity(screen).setup().get().findViewById(listId);
    }

    @Test
    public void examRecordsOpenTheRecordsAnswerCard() throws Exception {
        int user = (int) loginNewUser(0).get("id");
        // The id the store assigned is kept so the answer card's exam_id extra can be compared
        // with it.
        Object examId = server.store().insert("exams", "user_id", user, "paper_id", 1, "is_combine", 0, "name", "三级模拟考试",
                "createtime", now(), "finishtime", now()).get("id");
        ListView list = list(ExamRecordListActivity_.class, R.id.lv_exam_list);
        // The title is the second text of the row, not the first.
        assertEquals("三级模拟考试", texts(row(list, 0)).get(1));
        click(row(list, 0));
        Intent card = next((Activity) list.getContext());
        assertEquals(AnswerCardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(String.valueOf(examId), card.getStringExtra("exam_id"));
        assertEquals(1, card.getIntExtra("from_my", 0));
    }

    @Test
    public void videoRecordsShowWatchedCoursesAndOpenThePlayer() throws Exception {
        int user = (int) loginNewUser(0).get("id");
        // Only course_id 2 is seeded. The title, teacher and price expected below come from the
        // server's course data, not from this row.
        server.store().insert("course_views", "user_id", user, "type", 1, "course_id", 2, "schedule", 10, "duration", 60, "createtime", now());
        ListView list = list(VideoRecordListActivity_.class, R.id.lv_video_list);
        List<String> texts = texts(row(list, 0));
        // The message prints every text in the row when the check fails.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("招聘与配置实务", "刘老师", "¥99.00")));
        click(row(list, 0));
        Intent player = next((Activity) list.getContext());
        assertEquals(PolyvPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("2", player.getStringExtra("course_id"));
    }

    @Test
    public void downloadRecordsOpenTheMaterial() throws Exception {
        int user = (int) loginNewUser(0).get("id");
        server.store().insert("downloads", "user_id", user, "material_id", 7, "title", "绩效考核表模板", "createtime", now());
        ListView list = list(InfoDownloadRecordActivity_.class, R.id.lv_record_list);
        assertEquals("绩效考核表模板", texts(row(list, 0)).get(0));
        click(row(list, 0));
        Intent details = next((Activity) list.getContext());
        assertEquals(Act_Download_details.class.getName(), details.getComponent().getClassName());
        // Material id 7 is passed on as the string extra "id".
        assertEquals("7", details.getStringExtra("id"));
    }

    @Test
    public void signUpRecordsListTheUsersSignUps() throws Exception {
        int user = (int) loginNewUser(0).get("id");
        server.store().insert("signups", "user_id", user, "kind", "arrange", "item_id", 1, "title", "人力资源二级晚班",
                "remark", "晚上上课", "teacher", "刘老师", "createtime", now());
        List<String> texts = texts(row(list(SignUpRecordListActivity_.class, R.id.lv_sign_up_record_list), 0));
        assertEquals("人力资源二级晚班", texts.get(0));
        assertEquals("晚上上课", texts.get(1));
    }

    @Test
    public void appointmentsListTheUsersAndLeadToConsultations() throws Exception {
        int user = (int) loginNewUser(0).get("id");
        server.store().insert("appoints", "user_id", user, "sex", 1, "phone", "13700008024", "name", "预约人",
                "remark", "职业辅导", "job", "-", "teacher", "总监", "is_signup", 0, "createtime", now());
        ListView list = list(MasterSignupListActivity_.class, R.id.lv_master_signup_list);
        // The row joins the remark and the teacher, with the teacher in full-width brackets.
        assertEquals("职业辅导（总监）", texts(row(list, 0)).get(1));
        Activity activity = (Activity) list.getContext();
        click(activity.findViewById(R.id.tv_consult_list));
        assertEquals(ConsultRecordListActivity_.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void consultationsListTheUsers() throws Exception {
        int user = (int) loginNewUser(0).get("id");
        server.store().insert("consults", "user_id", user, "kind", "legal", "title", "劳动合同咨询", "username", "咨询人甲",
                "phone", "13700008025", "content", "合同到期不续签有补偿吗？", "createtime", now());
        List<String> texts = texts(row(list(ConsultRecordListActivity_.class, R.id.lv_consult_record_list), 0));
        assertEquals("劳动合同咨询", texts.get(0));
        // The username is shown after a "咨询人：" prefix.
        assertEquals("咨询人：咨询人甲", texts.get(1));
    }
}

package cn.jalderix.gaoxinjiaoyu.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.jalderix.gaoxinjiaoyu.http.GxHRRequest;
import cn.jalderix.gaoxinjiaoyu.model.ClassPlanDetailEntity;
import cn.jalderix.gaoxinjiaoyu.model.GainEntity;
import cn.jalderix.gaoxinjiaoyu.model.OrderEntity;
import cn.jalderix.gaoxinjiaoyu.model.OrderResultEntity;
import cn.jalderix.gaoxinjiaoyu.model.VideoEntity;

import java.util.List;

import org.junit.Test;

/**
 * The Story/* paths whose screens belong to other steps (the player and its comments, the class
 * plan detail and sign-up), through the request calls those screens make.
 */
public class StoryRequestTest extends StoryTestBase {

    @Test
    public void aStoryVideoIsCommentedAndWatchableOnceBought() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        server.store().rows("orders").removeIf(o -> "story".equals(o.get("kind")) && "5".equals(String.valueOf(o.get("item_id"))));
        Result<VideoEntity> locked = new Result<>();
        GxHRRequest.queryMasterVideoDetail("5", locked);
        assertTrue(!locked.await().data.isPayied() && !locked.data.isCanWatch());
        assertEquals("", locked.data.catalog.get(0).vid);

        Result<String> comment = new Result<>();
        GxHRRequest.addMasterVideoRemark("5", "很有启发", comment);
        assertTrue(comment.await().ok);
        Result<List<GainEntity>> comments = new Result<>();
        GxHRRequest.queryMasterRemark("5", 0, comments);
        assertEquals("很有启发", comments.await().data.get(0).content);

        demoUser().put("money", "99.00");
        Result<OrderEntity> order = new Result<>();
        GxHRRequest.addMasterOrder("5", order);
        Result<OrderResultEntity> paid = new Result<>();
        GxHRRequest.submitMasterOrder(order.await().data.id, 0, paid);
        assertTrue(paid.await().ok);
        assertEquals("0.00", demoUser().get("money"));
        Result<VideoEntity> open = new Result<>();
        GxHRRequest.queryMasterVideoDetail("5", open);
        assertTrue(open.await().data.isPayied() && open.data.isCanWatch());
        assertEquals("story_vid_5_1", open.data.catalog.get(0).vid);
    }

    @Test
    public void aClassPlanIsSignedUpOnceAndRemarked() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        server.store().rows("signups").removeIf(s -> "story_arrange".equals(s.get("kind")) && "3".equals(String.valueOf(s.get("item_id"))));
        Result<String> first = new Result<>();
        GxHRRequest.masterplanApply("3", DEMO_PHONE, "演示用户", "周末可上课", "王院长", first);
        assertTrue(first.await().ok);
        Result<String> again = new Result<>();
        GxHRRequest.masterplanApply("3", DEMO_PHONE, "演示用户", "", "王院长", again);
        assertEquals("您已报名该课程", again.await().msg);

        Result<String> remark = new Result<>();
        GxHRRequest.addMasterPlanRemark("3", "内容很实用", remark);
        assertTrue(remark.await().ok);
        Result<ClassPlanDetailEntity> detail = new Result<>();
        GxHRRequest.queryMasterClassPlanDetail("3", detail);
        assertEquals(1, detail.await().data.is_auth);
        assertEquals("内容很实用", detail.data.gainList.get(0).content);
        assertEquals("王院长", detail.data.teacher.name);
    }
}

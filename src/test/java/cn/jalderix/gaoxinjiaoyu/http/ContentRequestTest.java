package cn.jalderix.gaoxinjiaoyu.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import cn.jalderix.gaoxinjiaoyu.ServerTest;
import cn.jalderix.gaoxinjiaoyu.model.GxBanner;
import cn.jalderix.gaoxinjiaoyu.model.GxMessage;

import java.util.List;

import org.junit.Test;

public class ContentRequestTest extends ServerTest {

    @Test
    @SuppressWarnings("unchecked")
    public void articlesComeAPageAtATime() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        Reply first = new Reply();
        GxMessageRequest.articleList(1, first, first.failure);
        List<GxMessage> page1 = (List<GxMessage>) await(first).data;
        Reply second = new Reply();
        GxMessageRequest.articleList(2, second, second.failure);
        List<GxMessage> page2 = (List<GxMessage>) await(second).data;
        assertEquals(10, page1.size());
        assertFalse(page2.isEmpty());
        assertTrue(page2.size() < 10);
        assertNotEquals(page1.get(0).getId(), page2.get(0).getId());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void bannersOfOneType() throws Exception {
        Reply reply = new Reply();
        GxAssistantRequest.banners(5, reply, reply.failure);
        List<GxBanner> banners = (List<GxBanner>) await(reply).data;
        Reply other = new Reply();
        GxAssistantRequest.banners(6, other, other.failure);
        List<GxBanner> others = (List<GxBanner>) await(other).data;
        assertFalse(banners.isEmpty());
        assertFalse(others.isEmpty());
        for (GxBanner banner : banners) {
            assertTrue(banner.getImage().length() > 0);
            for (GxBanner o : others) {
                assertNotEquals(banner.getId(), o.getId());
            }
        }
    }
}

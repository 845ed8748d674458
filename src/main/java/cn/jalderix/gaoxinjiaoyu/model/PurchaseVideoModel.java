/*
 * Holds one video or story purchase as a PurchaseRecord row, with the id of the bought course or
 * story.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

/**
 * 视频/院长说书购买记录. course_id is set for course orders, story_id for story orders.
 */
public class PurchaseVideoModel implements HWModel, PurchaseRecord {
    private String title;
    private String total_price;
    private int createtime;
    /**
     * Both ids start at 0, so the non-zero one tells which kind of order the row is; e.g.
     * course_id 12 with story_id 0 is a course order.
     */
    private int course_id;
    private int story_id;

    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[0];
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getStory_id() {
        return story_id;
    }

    public void setStory_id(int story_id) {
        this.story_id = story_id;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal_price() {
        return total_price;
    }

    public int getCreatetime() {
        return createtime;
    }
}

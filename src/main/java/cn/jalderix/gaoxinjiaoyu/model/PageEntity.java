/*
 * Page payload of banners plus two VideoEntity lists.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import java.util.List;

public class PageEntity {

    public List<BannerEntity> banners;
    public List<VideoEntity> courseList;
    public List<VideoEntity> storyList;

    public void init() {
        // After init both fields refer to one list object, so a change made through either is seen
        // through both, and any earlier courseList is dropped.
        courseList = storyList;
    }
}

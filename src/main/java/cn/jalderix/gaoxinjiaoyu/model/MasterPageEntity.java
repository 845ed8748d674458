/*
 * Page payload with a banner list and a story list of VideoEntity items.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import java.util.List;

public class MasterPageEntity {
    public List<BannerEntity> banners;
    public List<VideoEntity> storyList;
}

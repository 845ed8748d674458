/*
 * Holds one advertisement. GxAssistantRequest.banners builds a List of these through
 * HWJsonUtil.fromJsonArrayToList with this class as the element type.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

/**
 * 广告. image is a path relative to HWCommon.image_url; link_id is the course or class plan it
 * opens.
 */
public class GxBanner implements HWModel {
    private int id;
    private String image;
    private String title;
    /**
     * link_id is an int, so a missing value in the reply leaves it at the default 0.
     */
    private int link_id;

    @Override
    public String[] replaceKeyFromPropertyName() {
        // Returns a new empty array on every call, like every HWModel in this package.
        return new String[0];
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLink_id() {
        return link_id;
    }

    public void setLink_id(int link_id) {
        this.link_id = link_id;
    }
}

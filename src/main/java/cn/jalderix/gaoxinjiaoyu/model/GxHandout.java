/*
 * Holds one handout as an HWModel: an int id, a title and image paths.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

/**
 * 讲义. image may hold several comma-separated paths.
 */
public class GxHandout implements HWModel {
    private int id;
    /**
     * Splitting on ',' gives the separate paths; three comma-separated paths give three pieces.
     */
    private String image;
    private String title;

    @Override
    public String[] replaceKeyFromPropertyName() {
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
}

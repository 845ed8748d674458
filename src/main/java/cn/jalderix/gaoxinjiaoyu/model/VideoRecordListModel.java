/*
 * Holds one entry of the watch history: the video's id, cover image, title, view count, teacher
 * name and price, each with a getter and setter and no logic.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

/**
 * 观看记录
 */
public class VideoRecordListModel implements HWModel {
    private int id;
    /**
     * Stored as received; nothing here joins it to a server address.
     */
    private String image;
    private String title;
    private int views;
    private String teacher_name;
    /**
     * Kept as text, unlike views, so it is shown as sent without number formatting.
     */
    private String price;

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

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}

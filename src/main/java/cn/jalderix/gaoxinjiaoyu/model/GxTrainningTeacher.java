/*
 * Holds one training teacher or consultant: id, avatar path, name and title, each with a plain
 * getter and setter.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

/**
 * 企业内训讲师/顾问. head is an image path relative to HWCommon.image_url.
 */
public class GxTrainningTeacher implements HWModel {
    private int id;
    /**
     * Kept as the relative text received; nothing here adds a prefix, so callers must join it to
     * HWCommon.image_url themselves.
     */
    private String head;
    private String name;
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

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Holds one training-course category as an id and a display name, with a getter and setter for
 * each and no other logic.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

/**
 * 企业内训课程分类
 */
public class GxTrainningCourseCategory implements HWModel {
    private int id;
    private String name;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

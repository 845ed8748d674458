/*
 * Holds one course that can be picked when making a recommendation: its id and its name, each with
 * a getter and setter.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

/**
 * 推荐可选的课程
 */
public class InviteCourseModel implements HWModel {
    private int id;
    private String course_name;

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

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }
}

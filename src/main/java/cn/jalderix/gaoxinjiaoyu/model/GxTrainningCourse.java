/*
 * Holds one in-house training course as a plain bean: id, cover image, title, the teacher's name
 * and title shown with the course, HTML intro text and an intro image, plus an optional teacher
 * object attached after parsing. Every field has a getter and a setter, and nothing is computed.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

/**
 * 企业内训课程. intro is HTML. teacherInfo is not filled by HWJsonUtil;
 * GxTrainningRequest.trainingDetail sets it.
 */
public class GxTrainningCourse implements HWModel {
    private int id;
    private String image;
    private String title;
    private String teacher_name;
    private String teacher_title;
    private String intro;
    private String intro_image;
    /**
     * Stays null until a caller sets it, so code reading it must handle a missing teacher.
     */
    private GxTrainningTeacher teacherInfo;

    /**
     * Returns a new empty array on each call, so this class gives HWModel no entries.
     */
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

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTeacher_title() {
        return teacher_title;
    }

    public void setTeacher_title(String teacher_title) {
        this.teacher_title = teacher_title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getIntro_image() {
        return intro_image;
    }

    public void setIntro_image(String intro_image) {
        this.intro_image = intro_image;
    }

    public GxTrainningTeacher getTeacherInfo() {
        return teacherInfo;
    }

    public void setTeacherInfo(GxTrainningTeacher teacherInfo) {
        this.teacherInfo = teacherInfo;
    }
}

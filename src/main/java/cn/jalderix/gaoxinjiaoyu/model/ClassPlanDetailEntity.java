/*
 * Full detail of one class plan: string fields, an is_auth int, a teacher, a catalog of
 * CategoryEntity items and a list of GainEntity entries.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import java.util.List;

public class ClassPlanDetailEntity {

    public String id;
    public String title;
    public String starttime;
    public String image;
    public String duration;
    public int is_auth;
    public String intro;
    public String intro_url;
    public String course_time;
    public String signup_num;
    public String study_num;
    public String address;
    public String video;

    public TeacherEntity teacher;
    public List<CategoryEntity> catalog;
    public List<GainEntity> gainList;

}

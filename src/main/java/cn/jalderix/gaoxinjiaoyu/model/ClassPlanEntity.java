/*
 * Summary fields for one class plan, all strings, including the teacher name and category name.
 */
package cn.jalderix.gaoxinjiaoyu.model;

public class ClassPlanEntity {

    public String id;
    public String title;
    public String image;
    public String teacher_name;
    public String starttime;
    public String duration;
    public String category_name;
}

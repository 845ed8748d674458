/*
 * Id and name pair for a course category, both set by the constructor.
 */
package cn.jalderix.gaoxinjiaoyu.model;

/**
 * 课程分类
 */
public class CourseCategoryEntity {
    public String id;
    public String name;

    public CourseCategoryEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }
}

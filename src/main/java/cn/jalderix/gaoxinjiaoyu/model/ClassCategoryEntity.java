/*
 * Id and name pair for a course category, both set by the only constructor.
 */
package cn.jalderix.gaoxinjiaoyu.model;

/**
 * 课程分类
 */
public class ClassCategoryEntity {
    public String id;
    public String name;

    public ClassCategoryEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }
}

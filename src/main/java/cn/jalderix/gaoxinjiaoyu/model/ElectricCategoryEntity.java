/*
 * Category with an id, a name and a _child list of ClassCategoryEntity, which the constructor
 * leaves null.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import java.util.List;

/**
 * 电书分类
 */
public class ElectricCategoryEntity {

    public String id;
    public String name;
    public List<ClassCategoryEntity> _child;

    public ElectricCategoryEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

}

/*
 * Category with an id, a name and a _child list of ClassCategoryEntity that the constructor does
 * not set.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import java.util.List;

/**
 * 资料分类
 */
public class MaterialCategoryEntity {

    public String id;
    public String name;
    public List<ClassCategoryEntity> _child;

    public MaterialCategoryEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

}

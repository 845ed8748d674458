/*
 * Category with an id, a name and a _child list of ClassCategoryEntity that the constructor does
 * not set.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import java.util.List;

/**
 * 企业学堂分类
 */
public class MasterStoreCategoryEntity {

    public String id;
    public String name;
    public List<ClassCategoryEntity> _child;

    public MasterStoreCategoryEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

}

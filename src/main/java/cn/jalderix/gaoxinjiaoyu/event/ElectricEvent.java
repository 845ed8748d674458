/*
 * Value object carrying one ClassCategoryEntity, set once by its constructor.
 */
package cn.jalderix.gaoxinjiaoyu.event;

import cn.jalderix.gaoxinjiaoyu.model.ClassCategoryEntity;

public class ElectricEvent {

    public ClassCategoryEntity entity;

    public ElectricEvent(ClassCategoryEntity entity) {
        this.entity = entity;
    }
}

/*
 * Value object pairing a CategoryEntity with a startNow flag, both set once by its constructor.
 */
package cn.jalderix.gaoxinjiaoyu.event;

import cn.jalderix.gaoxinjiaoyu.model.CategoryEntity;

public class SelectedVideoEvent {

    public CategoryEntity entity;
    public boolean startNow;

    public SelectedVideoEvent(CategoryEntity entity, boolean startNow) {
        this.entity = entity;
        this.startNow = startNow;
    }
}

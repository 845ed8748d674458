/*
 * Holds one career test record, made up of an id and a creation time, as an HWModel. createtime is
 * an int, so it has to be widened to long before multiplying by 1000: 1,600,000,000 × 1000
 * overflows int.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

/**
 * 职业测评记录 (Jobtest/jobtestList). createtime is Unix seconds.
 */
public class CareerQuizBean implements HWModel {
    private int id;
    private int createtime;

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

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }
}

/*
 * Holds one exam record, made up of an id, a name and a creation time, as an HWModel. Multiply
 * createtime as a long when converting it to milliseconds, because an int overflows past
 * 2147483647.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

/**
 * 考试记录. createtime is Unix seconds.
 */
public class ExamRecordListModel implements HWModel {
    private int id;
    private String name;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }
}

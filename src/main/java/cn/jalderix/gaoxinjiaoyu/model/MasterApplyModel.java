/*
 * Holds one appointment application: a remark, the teacher, and when it was made.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

/**
 * 预约申请. createtime is Unix seconds.
 */
public class MasterApplyModel implements HWModel {
    private String remark;
    private String teacher;
    /**
     * Seconds, not milliseconds: multiply by 1000L before building a Date, e.g. 1500000000 becomes
     * 1500000000000 ms, which would overflow an int.
     */
    private int createtime;

    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[0];
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }
}

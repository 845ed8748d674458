/*
 * Holds one sign-up record with a title, remark and creation time, readable through getters only.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

/**
 * 报名记录 (User/signupList).
 */
public class SignUpRecordListModel implements HWModel {
    private String title;
    private String remark;
    /**
     * Unix seconds; multiply by 1000L before use as milliseconds.
     */
    private int createtime;

    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[0];
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public int getCreatetime() {
        return createtime;
    }
}

/*
 * Holds one consultation record, made up of its title, the user name and the creation time, and
 * implements HWModel like the other list models here.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

/**
 * 咨询记录. createtime is Unix seconds.
 */
public class ConsultRecordListModel implements HWModel {
    private String title;
    private String username;
    /**
     * As an int of seconds, convert through long before multiplying by 1000 to get milliseconds.
     */
    private int createtime;

    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[0];
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }
}

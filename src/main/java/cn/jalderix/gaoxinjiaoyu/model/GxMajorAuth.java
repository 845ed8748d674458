/*
 * Holds a private is_auth int and a fullname behind getters and setters, and implements HWModel by
 * returning an empty array.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

public class GxMajorAuth implements HWModel {
    /**
     * Stored as a raw int; no accessor here turns it into a boolean.
     */
    private int is_auth;
    private String fullname;

    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[0];
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }
}

/*
 * Task row whose is_auth is a String; isAuth compares it to "1" with TextUtils.equals, so null or
 * "01" gives false.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import android.text.TextUtils;

public class TaskEntity {

    public String id;
    public String name;
    public String createtime;
    public String finish;
    public String total;
    public String is_auth;
    public int status;
    public int is_show;

    public boolean isAuth() {
        return TextUtils.equals("1", is_auth);
    }
}

package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

/**
 * 登录用户 (Login/login, User/userInfo). sex is 1 男 / 2 女; money is the balance as text, e.g. "12.50"; head is the avatar path.
 */
public class GxUser implements HWModel {
    private int user_id;
    private String phone;
    private String nickname;
    private int sex;
    private String money;
    private int auth_hr1;
    private int auth_hr2;
    private int auth_hr3;
    private String head;

    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[0];
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * auth_hr1 is an int (1 = yes) because HWJsonUtil sets no boolean fields.
     */
    public boolean isAuth_hr1() {
        return auth_hr1 == 1;
    }

    public void setAuth_hr1(int auth_hr1) {
        this.auth_hr1 = auth_hr1;
    }

    /**
     * auth_hr2 is an int (1 = yes) because HWJsonUtil sets no boolean fields.
     */
    public boolean isAuth_hr2() {
        return auth_hr2 == 1;
    }

    public void setAuth_hr2(int auth_hr2) {
        this.auth_hr2 = auth_hr2;
    }

    /**
     * auth_hr3 is an int (1 = yes) because HWJsonUtil sets no boolean fields.
     */
    public boolean isAuth_hr3() {
        return auth_hr3 == 1;
    }

    public void setAuth_hr3(int auth_hr3) {
        this.auth_hr3 = auth_hr3;
    }

    public String getHead() {
        return head;
    }
}

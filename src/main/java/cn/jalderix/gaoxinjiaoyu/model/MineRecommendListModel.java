/*
 * Holds one person the user has recommended: contact details, the chosen course, follow-up status
 * and reward, each field with a plain getter and setter and no checks.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

/**
 * 我的推荐. status: 1 跟进中, 2 信息无效, 3 已报名, 4 已听课. sex: 1 男, otherwise 女.
 */
public class MineRecommendListModel implements HWModel {
    private int id;
    private String name;
    /**
     * Raw code from the list in the class comment; the setter accepts any int, so a code outside 1
     * to 4 is stored as is and needs its own display case.
     */
    private int status;
    /**
     * Text as received, not a number, so it can be shown without formatting.
     */
    private String reward;
    /**
     * Any value other than 1 reads as 女 under the class comment's rule, including 0 when the field
     * was never set.
     */
    private int sex;
    private String job;
    private String phone;
    private String remark;
    private String course_name;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }
}

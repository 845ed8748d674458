/*
 * Holds one job-seeker entry as an HWModel. GxJobRequest parses these from the list reply of
 * jobapplyList and from the single-object reply of jobapplyDetail. Apart from id and createtime
 * every field is text, so values such as salary or education are shown as received and not
 * computed from.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

/**
 * 求职信息. age is a String because it goes straight to TextView.setText. createtime is Unix seconds.
 */
public class GxJobApply implements HWModel {
    /**
     * The same int that jobapplyDetail posts as "id" to fetch this entry again.
     */
    private int id;
    private String name;
    private String age;
    /**
     * Kept as text, so leading zeros or separators in a number are preserved.
     */
    private String phone;
    private String education;
    private String job;
    private String salary;
    private String place;
    private String desc;
    /**
     * Unix seconds in an int; widen to long before converting to milliseconds.
     */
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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }
}

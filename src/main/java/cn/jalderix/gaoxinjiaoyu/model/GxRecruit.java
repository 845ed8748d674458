/*
 * Holds one job offer as an HWModel. GxJobRequest parses these from recruitList as a list and from
 * recruitDetail as a single object. Only id and createtime are numbers. The other fields, from job
 * to contact_info, are text and are shown as received.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

/**
 * 招聘信息. createtime is Unix seconds.
 */
public class GxRecruit implements HWModel {
    /**
     * The same int that recruitDetail posts as "id" to load this offer on its own.
     */
    private int id;
    private String job;
    private String company;
    private String experience;
    private String education;
    private String salary;
    private String place;
    private String desc;
    private String contact_name;
    /**
     * contact_name and contact_info are separate text fields, so a phone number or any other
     * contact string stays unformatted.
     */
    private String contact_info;
    /**
     * An int of seconds: multiply as long when converting to milliseconds, or values above about
     * 2,147,483 seconds overflow.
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

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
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

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_info() {
        return contact_info;
    }

    public void setContact_info(String contact_info) {
        this.contact_info = contact_info;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }
}

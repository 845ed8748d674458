/*
 * Display fields for one recruitment row, such as jobName, salary and area, all strings;
 * implements HWModel with an empty array.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

public class RecruitListModel implements HWModel {
    public String jobName;
    public String date;
    public String salary;
    public String education;
    public String area;
    public String company;
    public String experience;


    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[0];
    }
}

/*
 * Fields for one job-wanted entry, mostly strings with age as an int; its HWModel method returns
 * an empty array.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

public class JobWantedModel implements HWModel {
    public String expectedPosition;
    public String expectedSalary;
    public String expectedArea;
    public String date;
    public int age;
    public String diploma;
    public String sex;
    public  String name;

    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[0];
    }
}

/*
 * Display fields for one course row, all strings except the int imgIcon; the HWModel method
 * returns a new empty array.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

public class RecentCourseListModel implements HWModel {
    public String title;
    public String date;
    public String personNumber;
    public int imgIcon;
    public String lecturer;
    public String class_hour;
    public String price;


    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[0];
    }
}

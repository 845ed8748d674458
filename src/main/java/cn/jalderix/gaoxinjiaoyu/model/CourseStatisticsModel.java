/*
 * Private count and rate pairs for four periods (today, week, month, total), each exposed through
 * a getter and setter. Counts are ints and rates are Strings, so any formatting of a rate is up to
 * whoever sets it; the class itself computes nothing.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

public class CourseStatisticsModel  implements HWModel {

    /**
     * Each period pairs an int count with a String rate; all four pairs follow the same layout, so
     * a new period needs a field pair plus its accessors.
     */
    private int todayNum;
    private String todayRate;
    private int weekNum;
    private String weekRate;
    private int monthNum;
    private String monthRate;
    private int totalNum;
    private String totalRate;

    public int getTodayNum() {
        return todayNum;
    }

    public void setTodayNum(int todayNum) {
        this.todayNum = todayNum;
    }

    public String getTodayRate() {
        return todayRate;
    }

    public void setTodayRate(String todayRate) {
        this.todayRate = todayRate;
    }

    public int getWeekNum() {
        return weekNum;
    }

    public void setWeekNum(int weekNum) {
        this.weekNum = weekNum;
    }

    public String getWeekRate() {
        return weekRate;
    }

    public void setWeekRate(String weekRate) {
        this.weekRate = weekRate;
    }

    public int getMonthNum() {
        return monthNum;
    }

    public void setMonthNum(int monthNum) {
        this.monthNum = monthNum;
    }

    public String getMonthRate() {
        return monthRate;
    }

    public void setMonthRate(String monthRate) {
        this.monthRate = monthRate;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getTotalRate() {
        return totalRate;
    }

    public void setTotalRate(String totalRate) {
        this.totalRate = totalRate;
    }

    /**
     * Returns a new empty array on every call, the same as the other HWModel classes here.
     */
    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[0];
    }
}

/*
 * List row with an int id and an int createtime.
 */
package cn.jalderix.gaoxinjiaoyu.model;

public class JobtestListEntity {

    public int id;
    public int createtime;
}

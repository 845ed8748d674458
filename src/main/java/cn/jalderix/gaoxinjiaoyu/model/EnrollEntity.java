/*
 * String fields for one list entry: id, title, desc and creation time.
 */
package cn.jalderix.gaoxinjiaoyu.model;

public class EnrollEntity {

    public String id;
    public String title;
    public String desc;
    public String createtime;
}

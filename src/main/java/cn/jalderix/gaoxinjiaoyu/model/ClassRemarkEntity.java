/*
 * String fields for one remark, including the user id and creation time.
 */
package cn.jalderix.gaoxinjiaoyu.model;

public class ClassRemarkEntity {

    public String id;
    public String nickname;
    public String createtime;
    public String user_id;
}

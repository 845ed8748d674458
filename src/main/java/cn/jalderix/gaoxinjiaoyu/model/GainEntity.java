/*
 * Text entry tied to a user and to an arrange_id; user_id is an int.
 */
package cn.jalderix.gaoxinjiaoyu.model;

public class GainEntity {

    public String id;
    public int user_id;
    public String nickname;
    public String content;
    public String createtime;
    public String arrange_id;
}

/*
 * Public fields for one answer entry, with ids and createtime stored as ints.
 */
package cn.jalderix.gaoxinjiaoyu.model;

public class AnswerListEntity {
    public int id;
    public int user_id;
    public String nickname;
    public String head;
    public String content;
    public int createtime;
}

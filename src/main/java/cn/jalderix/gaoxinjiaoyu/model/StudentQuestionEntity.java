/*
 * Question row with int id, user_id and createtime, plus nickname, head and title strings.
 */
package cn.jalderix.gaoxinjiaoyu.model;

public class StudentQuestionEntity {

    public int id;
    public int user_id;
    public String nickname;
    public String head;
    public String title;
    public int createtime;
}

/*
 * Question detail with int id, user_id, answers and createtime, plus nickname, title and content
 * strings.
 */
package cn.jalderix.gaoxinjiaoyu.model;

public class StudentQuestionDetailEntity {

    public int id;
    public int user_id;
    public String nickname;
    public String title;
    public String content;
    public int answers;
    public int createtime;
}

/*
 * Question row with int id, createtime and views, and string title, content and type.
 */
package cn.jalderix.gaoxinjiaoyu.model;

public class QuestionListEntity {

    public int id;
    public String title;
    public String content;
    public int createtime;
    public String type;
    public int views;
}

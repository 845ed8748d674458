/*
 * One question with an int type, label and score strings, and a showLabel flag.
 */
package cn.jalderix.gaoxinjiaoyu.model;

public class QuestionEntity {

    public String id;
    public String title;
    public int type;
    public String label;
    public String score;
    public boolean showLabel;

}

/*
 * Survey detail with string fields, an int is_auth and a list of QuestionEntity items.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import java.util.List;

public class SurveyDetailEntity {

    public String id;
    public String title;
    public int is_auth;
    public String teacher_name;
    public String course_time;
    public String createtime;
    public String suggest;
    public List<QuestionEntity> questions;
}

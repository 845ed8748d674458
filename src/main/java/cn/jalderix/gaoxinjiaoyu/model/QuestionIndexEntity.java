/*
 * Index payload: an image string and a list of QuestionListEntity rows.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import java.util.List;

public class QuestionIndexEntity {

    public String image;
    public List<QuestionListEntity> questionList;
}

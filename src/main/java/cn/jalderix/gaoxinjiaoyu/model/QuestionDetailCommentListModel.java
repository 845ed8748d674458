/*
 * Comment row with content and name strings, and head and age as ints; the HWModel method returns
 * an empty array.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

public class QuestionDetailCommentListModel implements HWModel {
    public String content;
    public String name;
    public int head;
    public int age;

    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[0];
    }
}

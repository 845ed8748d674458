/*
 * Display fields for a question item, all strings including comment_number; the HWModel method
 * returns an empty array.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

public class QuestionListModel implements HWModel {

    public String title;
    public String brief;
    public String source;
    public String date;
    public String comment_number;

    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[0];
    }
}

/*
 * Content and name strings for one comment row, with an HWModel method that returns an empty
 * array.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

public class SchoolCircleDetailCommentListModel implements HWModel {
    public String content;
    public String name;

    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[0];
    }
}

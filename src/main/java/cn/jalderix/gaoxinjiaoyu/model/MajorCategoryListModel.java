/*
 * Source and department strings for one list row; implements HWModel with an empty array.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

public class MajorCategoryListModel implements HWModel {
    public String source;
    public String department;

    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[0];
    }
}

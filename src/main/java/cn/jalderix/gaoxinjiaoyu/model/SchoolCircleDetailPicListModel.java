/*
 * Single int img per row; implements HWModel with an empty array.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

public class SchoolCircleDetailPicListModel implements HWModel {
    public int img;

    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[0];
    }
}

/*
 * Icon int and title for one row; implements HWModel with an empty array.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

public class ClassifyAnswerModel implements HWModel {
    public int icon;
    public String title;


    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[0];
    }
}

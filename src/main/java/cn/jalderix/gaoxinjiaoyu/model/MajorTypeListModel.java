/*
 * Holds one major type's name in a public field, with no accessors.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

public class MajorTypeListModel implements HWModel {
    public String name;

    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[0];
    }
}

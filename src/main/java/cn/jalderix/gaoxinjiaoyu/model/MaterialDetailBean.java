package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

/**
 * 资料详情 (Material/materialDetail). No field is read yet.
 */
public class MaterialDetailBean implements HWModel {

    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[0];
    }
}

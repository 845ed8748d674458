package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

/**
 * 试卷购买记录 (User/paperOrderList). No field is read yet.
 */
public class PurchasePaperModel implements HWModel {

    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[0];
    }
}

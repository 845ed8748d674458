package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

/**
 * 购买记录 (User/courseOrderList). No field is read yet.
 */
public class PurchaseRecordListModel implements HWModel {

    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[0];
    }
}

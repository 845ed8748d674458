package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

/**
 * 电子书购买记录 (User/ebookOrderList). No field is read yet.
 */
public class PurchaseEbookModel implements HWModel {

    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[0];
    }
}

/*
 * Holds one exam-paper purchase row and exposes it through PurchaseRecord; it has only getters, so
 * nothing here changes a row after it is filled.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

/**
 * 试卷购买记录 (User/paperOrderList).
 */
public class PurchasePaperModel implements HWModel, PurchaseRecord {
    private String title;
    private String total_price;
    private int createtime;

    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[0];
    }

    public String getTitle() {
        return title;
    }

    public String getTotal_price() {
        return total_price;
    }

    public int getCreatetime() {
        return createtime;
    }
}

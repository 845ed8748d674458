/*
 * Common read-only view of a purchase row, shared by several order models.
 */
package cn.jalderix.gaoxinjiaoyu.model;

/**
 * 购买记录的一行（各类订单共有）：名称、价格、购买时间（秒）。
 */
public interface PurchaseRecord {
    String getTitle();

    String getTotal_price();

    int getCreatetime();
}

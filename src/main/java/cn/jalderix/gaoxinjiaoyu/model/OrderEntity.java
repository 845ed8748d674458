/*
 * String fields for one order, including order_sn and total_price as text.
 */
package cn.jalderix.gaoxinjiaoyu.model;

public class OrderEntity {

    public String id;
    public String order_sn;
    public String total_price;
    public String title;
    public String image;
}

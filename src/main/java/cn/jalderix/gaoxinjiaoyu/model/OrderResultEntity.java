/*
 * Order result with int pay_type and redirect values and a WeChatEntity.
 */
package cn.jalderix.gaoxinjiaoyu.model;

public class OrderResultEntity {

    public int pay_type;
    public int redirect;
    public WeChatEntity wechat;

}

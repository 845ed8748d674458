/*
 * Holds the order created when buying a material: its id, the material's title and the total
 * price.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

/**
 * 资料订单 (Material/orderAdd)
 */
public class MaterialOrder implements HWModel {
    private int id;
    private String title;
    /**
     * Kept as the text received, e.g. "9.90"; nothing here parses or checks it.
     */
    private String total_price;

    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[0];
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }
}

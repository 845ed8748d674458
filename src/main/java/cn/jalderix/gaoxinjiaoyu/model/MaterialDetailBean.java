package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

/**
 * 资料详情 (Material/materialDetail). price is text ("0.00" = free); is_pay is 1 once the user has
 * bought it; url is the file's path on the server; updatetime is Unix seconds.
 */
public class MaterialDetailBean implements HWModel {
    private int id;
    private String title;
    private String price;
    private int is_pay;
    private int downloads;
    private int updatetime;
    private String desc;
    private String url;

    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[0];
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public int getDownloads() {
        return downloads;
    }

    public int getUpdatetime() {
        return updatetime;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }
}

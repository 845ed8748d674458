package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

/**
 * 资料下载. id is a String so that every caller passes the "id" extra as a String. updatetime is Unix
 * seconds. price is the price as text ("0.00" = free); downloads counts the downloads.
 */
public class DataDownLoaBean implements HWModel, Comparable<DataDownLoaBean> {
    private String id;
    private String title;
    private int updatetime;
    private String price;
    private int downloads;

    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[0];
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(int updatetime) {
        this.updatetime = updatetime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getDownloads() {
        return downloads;
    }

    public void setDownloads(int downloads) {
        this.downloads = downloads;
    }

    /**
     * Newest first: larger updatetime sorts earlier. Equal times keep their order, since
     * Collections.sort is stable.
     */
    @Override
    public int compareTo(DataDownLoaBean another) {
        return another.updatetime < updatetime ? -1 : (another.updatetime == updatetime ? 0 : 1);
    }
}

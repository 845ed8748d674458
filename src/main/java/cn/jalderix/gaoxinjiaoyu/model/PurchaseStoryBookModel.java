/*
 * Holds one purchase of the dean's book as a PurchaseRecord row, plus the book's id.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

/**
 * 院长著作购买记录
 */
public class PurchaseStoryBookModel implements HWModel, PurchaseRecord {
    private String title;
    private String total_price;
    private int createtime;
    /**
     * Keeps Java's default 0 until something assigns it, so 0 means no book id was given.
     */
    private int book_id;

    @Override
    public String[] replaceKeyFromPropertyName() {
        return new String[0];
    }

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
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

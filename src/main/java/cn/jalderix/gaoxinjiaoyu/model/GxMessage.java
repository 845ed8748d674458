/*
 * Holds one message as an HWModel: id, title, creation time, view count and body text.
 */
package cn.jalderix.gaoxinjiaoyu.model;

import cn.jalderix.global.model.HWModel;

/**
 * 消息. createtime is Unix seconds as numeric text (callers parse it with Long.valueOf /
 * Integer.valueOf).
 */
public class GxMessage implements HWModel {
    private int id;
    private String title;
    /**
     * Text, not a number: Long.valueOf or Integer.valueOf throws NumberFormatException on null,
     * empty or non-digit values, so check before parsing.
     */
    private String createtime;
    /**
     * An int view count; a reply without it leaves 0.
     */
    private int views;
    private String content;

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

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

/*
 * Plain holder for a note's text content.
 */
package cn.jalderix.gaoxinjiaoyu.model;

/**
 * 讲义笔记
 */
public class GxNotes {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

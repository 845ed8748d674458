/*
 * Public string fields for an article; views is text, not a number.
 */
package cn.jalderix.gaoxinjiaoyu.model;

public class ArticleEntity {

    public String id;
    public String title;
    public String content;
    public String views;
    public String author;
}

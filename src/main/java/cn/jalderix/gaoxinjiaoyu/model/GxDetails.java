/*
 * Plain holder for one handout's title and image paths. Splitting image on ',' gives one path per
 * piece; "a,b" gives two, and a value with no comma gives one.
 */
package cn.jalderix.gaoxinjiaoyu.model;

/**
 * 讲义详情. image may hold several comma-separated paths.
 */
public class GxDetails {
    private String image;
    private String title;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Plain holder for one legal-service item with an image and a title, not an HWModel.
 */
package cn.jalderix.gaoxinjiaoyu.model;

/**
 * 法律服务
 */
public class GxLegal {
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

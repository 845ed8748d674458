package cn.jalderix.gaoxinjiaoyu.model;

/**
 * 法律服务详情. content_url is loaded as is, so it is an absolute URL.
 */
public class GxService {
    private String content_url;
    private String title;

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

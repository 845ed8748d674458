package cn.jalderix.gaoxinjiaoyu.model;

/**
 * 讲义. image may hold several comma-separated paths. createtime is in milliseconds. views is a
 * String because it goes straight to TextView.setText.
 */
public class GxTheNotes {
    private int id;
    private String image;
    private String title;
    private long createtime;
    private String views;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }
}

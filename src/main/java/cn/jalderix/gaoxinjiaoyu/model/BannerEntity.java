/*
 * Public string fields for a banner, including both a link id and a url.
 */
package cn.jalderix.gaoxinjiaoyu.model;

public class BannerEntity {

    public String link_id;
    public String link_type;
    public String image;
    public String url;
    public String position;
}

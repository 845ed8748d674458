/*
 * String fields for one detail record: title, content URL, image and creation time.
 */
package cn.jalderix.gaoxinjiaoyu.model;

public class EnrollDetailEntity {

    public String id;
    public String title;
    public String content_url;
    public String image;
    public String createtime;
}

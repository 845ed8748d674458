/*
 * Holds four public string fields and has no behaviour of its own.
 */
package cn.jalderix.gaoxinjiaoyu.model;

public class TypeEntity {

    public String id;
    public String shortname;
    public String fullname;
    public String type;
}

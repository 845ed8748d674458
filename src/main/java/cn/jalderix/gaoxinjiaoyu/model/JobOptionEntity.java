/*
 * Numeric id and display name for one selectable option.
 */
package cn.jalderix.gaoxinjiaoyu.model;

public class JobOptionEntity {

    public int id;
    public String name;
}

/*
 * Id and name strings for one child category entry.
 */
package cn.jalderix.gaoxinjiaoyu.model;

public class ElectricCategoryChildEntity {

    public String id;
    public String name;
}

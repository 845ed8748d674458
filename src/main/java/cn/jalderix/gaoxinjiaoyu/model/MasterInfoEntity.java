/*
 * Holds a vid string and an intro string.
 */
package cn.jalderix.gaoxinjiaoyu.model;

public class MasterInfoEntity {

    public String vid;
    public String intro;

}

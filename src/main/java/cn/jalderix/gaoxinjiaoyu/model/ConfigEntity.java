/*
 * Single-field holder for a piece of configuration content text.
 */
package cn.jalderix.gaoxinjiaoyu.model;

public class ConfigEntity {
    public String content;
}

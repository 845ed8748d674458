/*
 * Holds app-wide settings and the current login user in static fields shared by every caller.
 */
package cn.jalderix.global;

import cn.jalderix.gaoxinjiaoyu.model.GxUser;

/**
 * 全局常量与登录状态
 */
public class HWCommon {
    /** 返回数据中的状态、提示与数据的键，与 MyResponse 读取的一致 */
    public static final String response_status = "status";
    public static final String response_msg = "info";
    public static final String response_result = "data";

    /** 服务器地址（设置项），图片与网页地址由它得出 */
    public static String base_url;
    public static String image_url;
    public static String base_url_new;

    static {
        // Reads the address from the gx.base_url system property once at class load, falling back
        // to a local default.
        setBaseUrl(System.getProperty("gx.base_url", "http://localhost:8080/"));
    }

    /** 屏幕宽度（像素），启动时设置 */
    public static int windowWidth;

    private static GxUser loginUser = new GxUser();

    /**
     * Sets all three addresses to the same value; assigning one field directly would let them
     * differ.
     */
    public static void setBaseUrl(String url) {
        base_url = url;
        image_url = url;
        base_url_new = url;
    }

    public static GxUser getLoginUser() {
        return loginUser;
    }

    public static void setLoginUser(GxUser user) {
        loginUser = user;
    }
}

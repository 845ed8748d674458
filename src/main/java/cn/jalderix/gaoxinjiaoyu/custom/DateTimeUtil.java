/*
 * Formats server timestamps given in seconds, or the current time, as date strings through
 * DateUtil.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import cn.jalderix.global.utils.DateUtil;

/**
 * 服务器时间为秒
 */
public class DateTimeUtil {

    /**
     * Parses the string as a long, so a value that is not numeric throws NumberFormatException.
     */
    public static String getShortStrTime(String seconds) {
        return DateUtil.tampToDate(Long.parseLong(seconds) * 1000L, "yyyy-MM-dd");
    }

    /**
     * seconds * 1000L is computed as a long, so 2000000000 becomes 2000000000000 ms with no int
     * overflow.
     */
    public static String getTimes(int seconds) {
        return DateUtil.tampToDate(seconds * 1000L, "yyyy-MM-dd HH:mm");
    }

    public static String getCurrentTime() {
        return DateUtil.tampToDate(System.currentTimeMillis(), "yyyy-MM-dd");
    }
}

/*
 * Flags a click as repeated if at most 300 ms passed since the last accepted one.
 */
package cn.jalderix.global.utils;

public class ClickUtils {

	public static long time;

	/**
	 * 点击频率过大
	 * 
	 * @return
	 */
	public static boolean isContinuClick() {
		long time2 = System.currentTimeMillis();
		if (time2 - time > 300) {
			time = time2;
			return false;
		}
		return true;
	}
}

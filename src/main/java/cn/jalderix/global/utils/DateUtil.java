/*
 * Formats a millisecond epoch timestamp, given as a long or as numeric text, with a
 * SimpleDateFormat pattern in the default time zone; non-numeric text throws
 * NumberFormatException.
 */
package cn.jalderix.global.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	public static String tampToDate(String tamp, String type) {
		SimpleDateFormat sdf = new SimpleDateFormat(type);
		long m_time = new Long(tamp);
		Date d = new Date(m_time);
		return sdf.format(d);
	}

	public static String tampToDate(long tamp, String type) {
		SimpleDateFormat sdf = new SimpleDateFormat(type);
		Date d = new Date(tamp);
		return sdf.format(d);
	}
}

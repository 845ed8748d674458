/*
 * Checks text and EditText content for emptiness and converts between lists or collections and
 * separator-joined strings.
 */
package cn.jalderix.global.utils;

import android.widget.EditText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class HWStringUtils {

	public static boolean isEmpty(String str) {
		// Trimmed text that is empty or equals the word null counts as empty, as does null itself.
		if (str == null || str.trim().length() < 1 || "null".equals(str.trim()))
			return true;
		return false;
	}

	public static boolean isEditEmpty(EditText et) {
		if (et == null || "".equals(et.getText().toString().trim()))
			return true;
		return false;
	}

	@SuppressWarnings("unchecked")
	public static String listToString(List idList, String separator) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < idList.size(); i++) {
			sb.append(idList.get(i)).append(separator);
		}
		// Each element is followed by the separator, so the last one is cut off: [1, 2] with ","
		// builds "1,2," and returns "1,2"; an empty separator or list returns the text as built.
		return separator.equals("") || sb.length() == 0 ? sb.toString() : sb.toString().substring(0,
				sb.toString().length() - separator.length());
	}

	// 字符串转List
	public static List<String> stringToList(String str, String separator) {
		StringBuilder sb = new StringBuilder();
		if (isEmpty(str)) {
			return null;
		}
		// split reads the separator as a regular expression, so the literal "|" is re-split in
		// escaped form; empty input returns null, not an empty list.
		String[] arrStr = str.split(separator);
		if ("|".equals(separator)) {
			arrStr = str.split("\\|");
		}
		List<String> list = new ArrayList<String>();
		if (arrStr != null) {
			for (String rs : arrStr) {
				list.add(rs);
			}
		}
		return list;
	}

	/**
	 * 将 Collection 转换成 String（分隔为separator）
	 * */
	public static String collectToString(Collection<String> idList,
			String separator) {
		List<String> list = new ArrayList<String>();
		Iterator<String> it = idList.iterator();
		while (it.hasNext()) {
			list.add(it.next());
		}
		return listToString(list, separator);
	}

}

/*
 * Maps org.json objects onto model instances by reflection. fromJsonToModel first asks the class
 * for a key-rename table through a declared replaceKeyFromPropertyName method. It then builds a
 * new instance with the no-argument constructor and fills each declared field whose JSON value is
 * present and not blank, parsing the value's text by field type. The list helpers run that
 * conversion on each element in order.
 */
package cn.jalderix.global.utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HWJsonUtil {

	@SuppressWarnings("unchecked")
	public static <T> T fromJsonToModel(JSONObject json, Class<T> cl) throws Exception {
		Method method = null;
		HashMap<String, String> values = null;

		// 首先获取key的替换键值对
		try {
			// getDeclaredMethod sees only methods declared on cl itself, so a rename method
			// inherited from a superclass is not found and field names are used unchanged.
			method = cl.getDeclaredMethod("replaceKeyFromPropertyName");
		} catch (NoSuchMethodException e) {
		}
		if (null != method) {
			try {
				values = new HashMap<String, String>();
				// The rename method runs on a throwaway instance and is read in pairs, field name
				// then JSON key: {"id", "user_id"} makes field id read key user_id. A null or
				// odd-length array leaves the map empty.
				String[] result = (String[]) method.invoke(cl.newInstance(), (Object[]) null);
				if (result != null && result.length % 2 == 0) {
					for (int i = 0; i < result.length; i = i + 2) {
						values.put(result[i], result[i + 1]);
					}
				}
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			}
		}

		// 开始解析
		// 获取成员变量
		Field[] fields = cl.getDeclaredFields();
		T t = cl.newInstance();
		for (Field field : fields) {
			field.setAccessible(true);
			String fieldname = field.getName();
			if (values != null && values.keySet().contains(fieldname)) {
				fieldname = values.get(fieldname);
			}
			try {
				// The probe throws for a missing key, so such fields are skipped and keep their
				// default values.
				json.get(fieldname);
			} catch (Exception e) {
				continue;
			}
			// Blank values and the text null are skipped as well, by HWStringUtils.isEmpty.
			if (null == json.get(fieldname) || HWStringUtils.isEmpty(json.getString(fieldname))) {
				continue;
			}

			try {
				// Each listed type is parsed from the value's text; a parse failure or an unlisted
				// field type leaves the field at its default, because the catch below swallows the
				// exception.
				if (field.getType().equals(Long.class) || field.getType().equals(long.class)) {
					field.set(t, Long.parseLong(json.getString(fieldname)));
				} else if ((field.getType().equals(String.class))) {
					field.set(t, json.getString(fieldname));
				} else if (field.getType().equals(Float.class) || field.getType().equals(float.class)) {
					field.set(t, Float.parseFloat(json.getString(fieldname)));
				} else if (field.getType().equals(Double.class) || field.getType().equals(double.class)) {
					field.set(t, Double.parseDouble(json.getString(fieldname)));
				} else if (field.getType().equals(Integer.class) || field.getType().equals(int.class)) {
					field.set(t, Integer.parseInt(json.getString(fieldname)));
				} else if (field.getType().equals(Date.class)) {
					field.set(t, new Date(Date.parse(json.getString(fieldname))));
				} else if (field.getType().equals(JSONArray.class)) {
					field.set(t, new JSONArray(json.getString(fieldname)));
				} else if (field.getType().equals(JSONObject.class)) {
					field.set(t, json.getJSONObject(fieldname));
				}
			} catch (Exception e) {

			}
		}
		return t;
	}

	@SuppressWarnings("unchecked")
	public static <T> List<T> fromJsonArrayToList(JSONArray jsonarray, Class<T> cl)
			throws Exception {
		// A null array gives null rather than an empty list.
		if (jsonarray == null) {
			return null;
		}
		int count = jsonarray.length();
		List<T> list = new ArrayList<T>(count);
		for (int i = 0; i < count; i++) {
			list.add(fromJsonToModel(jsonarray.getJSONObject(i), cl));
		}
		return list;
	}

	/** 把json数组转换成ArrayList */
	@SuppressWarnings("unchecked")
	public static <T> List<T> fromJsonArrayToList(List jsonarray, Class<T> cl) throws Exception {
		if (jsonarray == null) {
			return null;
		}
		int count = jsonarray.size();
		List<T> list = new ArrayList<T>(count);
		for (int i = 0; i < count; i++) {
			// Every element must already be a JSONObject, or the cast throws ClassCastException.
			list.add(fromJsonToModel((JSONObject) jsonarray.get(i), cl));
		}
		return list;
	}
}

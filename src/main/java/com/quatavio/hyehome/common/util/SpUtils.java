/*
 * Reads and writes key-value pairs in one private preferences file, and put and get choose the
 * stored type from the value or the default. A key must therefore be read with the same kind of
 * default it was written with: a Boolean default for booleans, anything else for strings.
 * SharedPreferences throws ClassCastException when a stored string is read as a boolean.
 */
package com.quatavio.hyehome.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写。存取的类型跟随值（或默认值）的类型：Boolean 存为 boolean，其余存为 String。
 */
public class SpUtils {

	/** 保存在手机里面的文件名 */
	public static final String FILE_NAME = "share_data";

	/**
	 * Every call opens the file by FILE_NAME in private mode, so all three methods share one
	 * store.
	 */
	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * 保存数据，根据值的类型调用对应的 put 方法
	 */
	public static void put(Context context, String key, Object value) {
		SharedPreferences.Editor editor = prefs(context).edit();
		if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else {
			// Non-Boolean values are stored as their toString(): an Integer 5 is stored as "5" and
			// comes back from get as the String "5". For SharedPreferences, storing null is the
			// same as removing the key.
			editor.putString(key, value == null ? null : value.toString());
		}
		// apply() updates the in-memory map at once and writes to disk in the background, so a get
		// right after sees the new value.
		editor.apply();
	}

	/**
	 * 读取数据，根据默认值的类型调用对应的 get 方法
	 */
	public static Object get(Context context, String key, Object defaultValue) {
		SharedPreferences sp = prefs(context);
		if (defaultValue instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defaultValue);
		}
		// The result is an Object, so callers cast it to String or Boolean to match the default
		// they passed.
		return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
	}

	/**
	 * 移除某个 key 对应的值
	 */
	public static void remove(Context context, String key) {
		prefs(context).edit().remove(key).apply();
	}
}

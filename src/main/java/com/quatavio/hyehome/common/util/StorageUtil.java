/*
 * Returns the path of the device's primary external storage directory, read again on every call.
 */
package com.quatavio.hyehome.common.util;

import android.os.Environment;

/**
 * 外部存储根目录
 */
public class StorageUtil {

	/** 外部存储根目录的路径（不以分隔符结尾） */
	public static String getRootPath() {
		return Environment.getExternalStorageDirectory().getPath();
	}
}

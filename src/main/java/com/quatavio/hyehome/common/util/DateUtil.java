/*
 * Formats millisecond timestamps for display, either with a pattern through SimpleDateFormat in
 * Locale.CHINA or as a Chinese weekday name from WEEKS; both use the device's default time zone.
 */
package com.quatavio.hyehome.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期显示
 */
public class DateUtil {

	private static final String[] WEEKS = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };

	/** 毫秒时间按 pattern 格式化，如 "yyyy-MM-dd HH:mm" */
	public static String format(long millis, String pattern) {
		// A new formatter is built on each call, so no SimpleDateFormat instance is shared between
		// threads.
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
	}

	/** 星期几，如 "星期一" */
	public static String getWeek(long millis) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
		// Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one indexes
		// WEEKS, which starts with Sunday.
		return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
	}
}

/*
 * Static string helpers for display and requests: image URLs built on HttpManager's base URL,
 * null-to-empty text, emoji detection by code point, URL encoding, digit-only phone numbers,
 * two-decimal money and hour-suffixed times. The methods are independent of one another, apart
 * from getImageUrl and formatTime using isEmpty.
 */
package com.quatavio.hyehome.common.util;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;

import http.HttpManager;

/**
 * 字符串工具：图片地址、显示用的空值处理、表情检查、金额和时效的显示格式。
 */
public class StringUtils {

	/**
	 * 服务器上的图片路径转成完整地址：getBaseUrl() + path + "?size=" + size（size 为 "s" 小图或 "m" 中图）。
	 * 已是 http 开头的完整地址原样返回，空路径返回 ""。
	 */
	public static String getImageUrl(String path, String size) {
		if (isEmpty(path)) {
			return "";
		}
		// Any path that begins with "http", https included, counts as a full address. For example,
		// "/img/a.jpg" with "s" becomes base + "/img/a.jpg?size=s".
		if (path.startsWith("http")) {
			return path;
		}
		return HttpManager.getBaseUrl() + path + "?size=" + size;
	}

	/** null 转成 ""，用于显示 */
	public static String nullToEmpty(String str) {
		return str == null ? "" : str;
	}

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * 是否含有表情符号（emoji），服务器不收这些字符
	 */
	public static boolean containsEmoji(String source) {
		// Walks by code point rather than by char, so a surrogate pair such as U+1F600 is tested
		// as one value and the index moves on by 2.
		for (int i = 0; i < source.length(); ) {
			int cp = source.codePointAt(i);
			if (isEmoji(cp)) {
				return true;
			}
			i += Character.charCount(cp);
		}
		return false;
	}

	private static boolean isEmoji(int cp) {
		return (cp >= 0x1F000 && cp <= 0x1FAFF) // 表情、交通、符号等补充平面区块
				|| (cp >= 0x2600 && cp <= 0x27BF) // 杂项符号、装饰符号
				|| (cp >= 0x2300 && cp <= 0x23FF) // 技术符号中的 ⌚⏰ 等
				|| (cp >= 0x2B00 && cp <= 0x2BFF) // ⭐⬆ 等
				|| cp == 0xFE0F || cp == 0x200D; // 变体选择符、零宽连接符
	}

	/** 登录 token 做 URL 编码后保存 */
	public static String encode(String token) {
		try {
			return URLEncoder.encode(token, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always available on the JVM, so this fallback returns the token unchanged
			// only in theory.
			return token;
		}
	}

	/** 手机号只保留数字（去掉空格、横线、+86 的加号等） */
	public static String sanitize(String phone) {
		// For example, "+86 138-1234-5678" becomes "8613812345678".
		return phone.replaceAll("[^0-9]", "");
	}

	/** 金额保留两位小数，如 "1200.0" → "1200.00" */
	public static String formatMoney(String money) {
		// HALF_UP rounds "3.145" to "3.15", and toPlainString avoids exponent notation. A
		// non-numeric string throws NumberFormatException.
		return new BigDecimal(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	/** 参考时效：纯数字按小时显示（"48" → "48小时"），其他文字原样显示 */
	public static String formatTime(String time) {
		if (isEmpty(time)) {
			return "";
		}
		// Accepts only integers or decimals, so "12.5" becomes "12.5小时" while "3天" or "1-2" is
		// returned as it is.
		return time.matches("\\d+(\\.\\d+)?") ? time + "小时" : time;
	}
}

/*
 * Whole-string regex check; Pattern.matches compiles the pattern again on every call.
 */
package com.quatavio.hyehome.common.util;

import java.util.regex.Pattern;

/**
 * 正则校验（手机号、密码、银行卡号）
 */
public class RegexUtils {

	/** input 整体匹配 regex 时返回 true */
	public static boolean matches(String regex, String input) {
		return Pattern.matches(regex, input);
	}
}

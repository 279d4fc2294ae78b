/*
 * Joins the first candidate word of every ws entry into one string, in array order.
 */
package com.quatavio.hyehome.common.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析语音听写结果 JSON：{"sn":1,"ls":true,"ws":[{"cw":[{"w":"文字"}]}]}，取每个词的第一个候选拼起来。
 */
public class ResultTextUtils {

	public static String parseResult(String json) {
		StringBuilder ret = new StringBuilder();
		try {
			JSONArray words = new JSONObject(json).getJSONArray("ws");
			for (int i = 0; i < words.length(); i++) {
				JSONArray items = words.getJSONObject(i).getJSONArray("cw");
				// Only candidate 0 of each cw array is used; an empty cw throws JSONException and
				// stops the loop there.
				ret.append(items.getJSONObject(0).getString("w"));
			}
		} catch (JSONException e) {
			// On malformed input the words gathered so far are still returned, so the result may
			// be partial rather than empty.
			e.printStackTrace();
		}
		return ret.toString();
	}
}

/*
 * Holds the fields of one parsed server envelope as final values. The constructor is
 * package-private, so only classes in http build it. It reads each field once: absent numbers
 * become 0, absent or null text becomes null, and objects or arrays are kept as their JSON text
 * for callers to parse.
 */
package http;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * 服务器返回的信封：{"code":int,"message":String,"data":...}，另有顶层的 token (登录)、
 * count (未读消息数)、result (上传后的文件路径)。
 */
public class HttpResponse {

    private final int code;
    private final String message;
    private final String data;
    private final int count;
    private final String token;
    private final String result;

    HttpResponse(JsonObject json) {
        // A non-numeric code or count makes getAsInt throw. HttpCallback catches that and treats
        // it as an unreadable answer.
        code = json.has("code") ? json.get("code").getAsInt() : 0;
        message = text(json.get("message"));
        data = text(json.get("data"));
        count = json.has("count") ? json.get("count").getAsInt() : 0;
        token = text(json.get("token"));
        result = text(json.get("result"));
    }

    /** 字符串原样返回，对象/数组返回其 JSON 文本，缺失或 null 返回 null */
    private static String text(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        // Only JSON strings come back unquoted; numbers and booleans fall through to toString.
        // Example: "abc" gives abc, 5 gives 5, and {"a":1} gives {"a":1}.
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            return element.getAsString();
        }
        return element.toString();
    }

    public int getCode() {
        return code;
    }

    /** data 的 JSON 文本 (字符串型的 data 为字符串本身) */
    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getCount() {
        return count;
    }

    public String getToken() {
        return token;
    }

    /** 上传文件在服务器上的路径 */
    public String getResult() {
        return result;
    }
}

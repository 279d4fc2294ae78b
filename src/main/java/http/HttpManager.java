/*
 * Sends every API call as a POST through one shared AsyncHttpClient to the base URL plus "api",
 * and computes the MD5 request signature. The base URL comes from a system property that is read
 * on each call. send records the request's page number on the callback before posting, and
 * HttpCallback uses it to detect the end of paged data. The instance methods change the one static
 * client, so their settings apply to all later requests.
 */
package http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 网络请求管理：所有接口共用一个 AsyncHttpClient，每个接口都是以表单 POST 到 getBaseUrl() + "api"
 * (上传为 multipart)。
 */
public class HttpManager {

    /** 系统属性 hyehome.server 未设置时使用的服务器地址 */
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8081/shipper/";

    private static final HttpManager instance = new HttpManager();

    /**
     * Static, so every request and every setter below share this single client.
     */
    private static final AsyncHttpClient client = new AsyncHttpClient();

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        return instance;
    }

    /** 服务器地址，总以 "/" 结尾；图片地址为 getBaseUrl() + path */
    public static String getBaseUrl() {
        // The property is read on every call rather than cached, so changing it takes effect from
        // the next request.
        String url = System.getProperty("hyehome.server", DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * 签名：除 signMsg 外的参数，去掉 null 值 (RequestParams 不发送它们)，按 key 排序，拼成
     * k1=v1&k2=v2...，再接 &key=密钥，取 UTF-8 字节的 MD5，小写十六进制。
     */
    public static String sign(String key, Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // Copying into a TreeMap sorts the keys in natural String order. Example: {b=2, a=1,
        // signMsg=x} with key K hashes "a=1&b=2&key=K". Values go in unencoded.
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (e.getValue() == null || "signMsg".equals(e.getKey())) {
                continue;
            }
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(key);
        try {
            // Java platforms are required to provide MD5, so the catch below is not expected to
            // run.
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte is split into its high and low nibble. The mask after the shift
                // removes sign extension, so the byte -1 gives "ff" and every byte yields exactly
                // two digits.
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public static void send(RequestParams params, HttpCallback callback) {
        // Must be set before post, because the callback reads page when the answer arrives.
        callback.page = requestedPage(params);
        client.post(getBaseUrl() + "api", params, callback);
    }

    /** RequestParams 没有取值方法，从 toString() ("k=v&k=v...") 里读出参数 page */
    private static int requestedPage(RequestParams params) {
        // Only the first pair that starts with "page=" counts, so a key such as "xpage" is not
        // matched. A missing or non-numeric page gives 0, which HttpCallback treats as not paged.
        for (String pair : params.toString().split("&")) {
            if (pair.startsWith("page=")) {
                try {
                    return Integer.parseInt(pair.substring("page=".length()));
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
        }
        return 0;
    }

    /** 重试次数及重试间隔 (毫秒) */
    public void setRetryPolicy(int retries, int timeoutMs) {
        client.setMaxRetriesAndTimeout(retries, timeoutMs);
    }

    /** 连接和读取超时 (毫秒) */
    public void setTimeout(int timeoutMs) {
        client.setTimeout(timeoutMs);
    }

    /** 读取超时 (毫秒) */
    public void setReadTimeout(int timeoutMs) {
        client.setResponseTimeout(timeoutMs);
    }

    public void setDebug(boolean debug) {
        client.setLoggingEnabled(debug);
    }

    public void cancelAll(boolean mayInterruptIfRunning) {
        client.cancelAllRequests(mayInterruptIfRunning);
    }
}

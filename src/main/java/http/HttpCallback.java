/*
 * Turns loopj's raw byte responses into the app's callbacks. On an HTTP success, the body is
 * parsed as a JSON envelope into HttpResponse, and a parse failure is reported through onFailure
 * instead. An expired-login code is forwarded to the application's handler, and onSuccess still
 * runs afterwards. For paged requests, onNoMoreData follows onSuccess when the page lies past the
 * end. The page field must be set by HttpManager.send before the request goes out.
 */
package http;

import android.os.Handler;
import android.os.Message;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.quatavio.hyehome.HyehomeApplication;

import java.nio.charset.Charset;

import cz.msebera.android.httpclient.Header;

/**
 * 接口回调。服务器有回答时把信封解析成 HttpResponse 交给 onSuccess(HttpResponse)，由调用方检查
 * getCode()；网络失败或回答无法解析时调用 onFailure(code, message)。onStart / onProgress /
 * onFinish 是 loopj 自己的钩子，onFinish 总在最后调用。
 */
public abstract class HttpCallback extends AsyncHttpResponseHandler {

    /** 登录失效 */
    public static final int CODE_LOGIN_EXPIRED = 11007;

    /** 本次请求的页码 (参数 page)，由 HttpManager.send 记下；0 表示不是分页请求 */
    int page;

    public HttpCallback() {
    }

    /** what 是调用方给请求的编号，这里不用 */
    public HttpCallback(int what) {
    }

    /** 服务器有回答 */
    public void onSuccess(HttpResponse response) {
    }

    /** 网络失败或回答无法解析；message 可直接提示给用户 */
    public void onFailure(String code, String message) {
    }

    /** 分页请求已超过最后一页 */
    public void onNoMoreData() {
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] body) {
        HttpResponse response;
        JsonObject data = null;
        // Any RuntimeException while decoding is turned into a failure, and onFailure is then the
        // only callback for that response. This covers bad JSON, a top level that is not an
        // object, and a non-numeric code or count inside HttpResponse.
        try {
            JsonObject json = JsonParser.parseString(new String(body, Charset.forName("UTF-8"))).getAsJsonObject();
            response = new HttpResponse(json);
            JsonElement dataElement = json.get("data");
            // data is kept only when it is a JSON object, because the paging check needs its keys.
            // A string or array data leaves it null and skips that check.
            if (dataElement != null && dataElement.isJsonObject()) {
                data = dataElement.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            onFailure(String.valueOf(statusCode), "服务器返回数据有误，请稍后重试");
            return;
        }

        if (response.getCode() == CODE_LOGIN_EXPIRED) {
            // 登录失效：交给全局 handler (LogoutMessageCallback) 处理
            HyehomeApplication app = HyehomeApplication.getInstance();
            // If the application or its handler is not set up yet, the expiry is not forwarded,
            // but onSuccess below still runs.
            if (app != null && app.handler != null) {
                Message msg = Message.obtain(app.handler, CODE_LOGIN_EXPIRED, response.getMessage());
                app.handler.sendMessage(msg);
            }
        }

        // onSuccess runs for every parsed envelope, including the expired-login one, so subclasses
        // still have to check the code themselves.
        onSuccess(response);

        // 分页数据：第 2 页以后的请求没有 dataList，已超过最后一页
        if (page > 1 && data != null && data.has("totalPage") && !data.has("dataList")) {
            onNoMoreData();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
        String message;
        // A status of 0 means no HTTP status was received, so the network message is used. Any
        // real status, such as 500, is put into the text instead.
        if (statusCode == 0) {
            message = "网络连接失败，请检查网络";
        } else {
            message = "服务器异常(" + statusCode + ")，请稍后重试";
        }
        onFailure(String.valueOf(statusCode), message);
    }
}

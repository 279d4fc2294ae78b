/*
 * Builds and sends two signed requests: an app version check and a paged banner list. Each is a
 * string map holding an action name plus the caller's fields.
 */
package api;

import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Map;

import security.SignConfig;
import http.HttpCallback;
import http.HttpManager;

public class CommonApi {
    public void getAppVersion(String currentVersion, HttpCallback handler) {
        Map<String, String> params = new HashMap<>();
        params.put("action", "yxversion");
        params.put("clientCode", currentVersion);

        // The signature covers only the map as filled above. signMsg is added to the request
        // afterwards, so it is never part of its own signing input.
        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 获取banner列表
     *
     * @param clientCode
     * @param page
     * @param pageNum 每页显示条数
     */
    public void getBanners(String clientCode, String page, String pageNum, HttpCallback handler) {
        Map<String, String> params = new HashMap<>();
        params.put("action", "banner");
        params.put("clientCode", clientCode);
        params.put("page", page);
        params.put("pageNum", pageNum);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }
}

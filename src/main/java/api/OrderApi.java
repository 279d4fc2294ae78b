/*
 * Turns each order-related server call into one method: listing, viewing, pricing, route search,
 * creation, payment, state changes and logistics. Each method builds a string map with a fixed
 * action value and the caller's fields. Every method follows the same sequence: fill the map, sign
 * it with HttpManager.sign and SignConfig.KEY, copy it into RequestParams, append signMsg, then
 * pass it to HttpManager.send with the caller's callback. The class holds no state, so calls are
 * independent and may come in any order. The methods return nothing, so any result reaches the
 * caller through the HttpCallback.
 */
package api;

import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Map;

import security.SignConfig;
import http.HttpCallback;
import http.HttpManager;

public class OrderApi {

    /**
     * 获取订单列表
     *
     * @param token
     * @param page
     * @param pageNum
     * @param orderState
     * @param state
     * @param handler
     */
    public void listMyOrders(String token, int page, String pageNum, String orderState, String state,
            HttpCallback handler) {
        Map<String, String> params = new HashMap<>();
        params.put("action", "orderMy");
        params.put("token", token);
        // page is an int converted to its decimal text, so page 2 is sent as "2". pageNum stays a
        // String and is passed through unchanged.
        params.put("page", String.valueOf(page));
        params.put("pageNum", pageNum);
        params.put("orderState", orderState);
        params.put("state", state);

        // Every key, including orderState and state, must be in params before this call so that
        // the signature covers it. signMsg is added only to reqParams afterwards and is therefore
        // not signed.
        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 获取订单详情
     *
     * @param token
     * @param orderId 订单id
     */
    public void getOrderDetail(String token, String orderId, HttpCallback handler) {
        Map<String, String> params = new HashMap<>();
        params.put("action", "orderView");
        params.put("token", token);
        // The order id is sent under the key id here, while payOrder and getOrderLogistics send it
        // as orderId. Key names are the wire names and differ per action.
        params.put("id", orderId);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /** ============= 创建订单 ================**/

    public void getReferencePrice(String startProvince, String startCity, String startArea, String endProvince,
            String endCity, String endArea, HttpCallback handler) {
        Map<String, String> params = new HashMap<>();
        // These location keys use the start prefix, unlike the star prefix in listSpecialRoutes,
        // listTruckRoutes and both create methods. Each method's keys must be kept exactly as
        // written.
        params.put("action", "orderReferenceprice");
        params.put("startProvince", startProvince);
        params.put("startCity", startCity);
        params.put("startArea", startArea);
        params.put("endProvince", endProvince);
        params.put("endCity", endCity);
        params.put("endArea", endArea);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 获取专线路线列表
     *
     * @param token
     * @param starProvince
     * @param starCity
     * @param starArea
     * @param endProvince
     * @param endCity
     * @param endArea
     * @param page
     * @param pageNum 每页显示条数
     * @param handler
     */
    public void listSpecialRoutes(String token, String starProvince, String starCity, String starArea,
            String endProvince, String endCity, String endArea, int page, String pageNum, HttpCallback handler) {
        Map<String, String> params = new HashMap<>();
        // Same location filters as listTruckRoutes but without carTime and carLong. page is turned
        // into text the same way as in listMyOrders.
        params.put("action", "specialList");
        params.put("token", token);
        params.put("starProvince", starProvince);
        params.put("starCity", starCity);
        params.put("starArea", starArea);
        params.put("endProvince", endProvince);
        params.put("endCity", endCity);
        params.put("endArea", endArea);
        params.put("page", String.valueOf(page));
        params.put("pageNum", pageNum);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 获取车队路线列表
     *
     * @param token
     * @param starProvince
     * @param starCity
     * @param starArea
     * @param endProvince
     * @param endCity
     * @param endArea
     * @param carTime
     * @param page
     * @param pageNum 每页显示条数
     * @param handler
     */
    public void listTruckRoutes(String token, String starProvince, String starCity, String starArea, String endProvince,
            String endCity, String endArea, String carTime, String carLong, int page, String pageNum,
            HttpCallback handler) {
        Map<String, String> params = new HashMap<>();
        params.put("action", "truckList");
        params.put("token", token);
        params.put("starProvince", starProvince);
        params.put("starCity", starCity);
        params.put("starArea", starArea);
        params.put("endProvince", endProvince);
        params.put("endCity", endCity);
        params.put("endArea", endArea);
        // carTime and carLong are extra filters passed through as given. carLong is also a field
        // of createCarloadOrder.
        params.put("carTime", carTime);
        params.put("carLong", carLong);
        params.put("page", String.valueOf(page));
        params.put("pageNum", pageNum);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * Every argument except the handler becomes one map entry, so this request carries eighteen
     * fields plus the action. The keys sengGoods and daoDaShiJian are used exactly as spelled.
     */
    public void createLessThanCarloadOrder(String token, String starProvince, String starCity, String starArea,
            String endProvince, String endCity, String endArea, String goodsType, String goodsTon, String goodsSquare,
            int takeGoods, int sengGoods, int receipt, int payway, String description, String driverId, double money,
            String daoDaShiJian, HttpCallback handler) {
        Map<String, String> params = new HashMap<>();
        params.put("action", "lessThanCarload");
        params.put("token", token);
        params.put("starProvince", starProvince);
        params.put("starCity", starCity);
        params.put("starArea", starArea);
        params.put("endProvince", endProvince);
        params.put("endCity", endCity);
        params.put("endArea", endArea);
        params.put("goodsType", goodsType);
        params.put("goodsTon", goodsTon);
        params.put("goodsSquare", goodsSquare);
        // The four int options are turned into decimal text, so takeGoods 1 is sent as "1".
        params.put("takeGoods", String.valueOf(takeGoods));
        params.put("sengGoods", String.valueOf(sengGoods));
        params.put("receipt", String.valueOf(receipt));
        params.put("payway", String.valueOf(payway));
        params.put("description", description);
        params.put("driverId", driverId);
        // money goes through String.valueOf(double), which always writes a decimal part: 120
        // becomes "120.0" and 12.5 becomes "12.5". Amounts of ten million or more switch to
        // exponent form, such as "1.0E7".
        params.put("money", String.valueOf(money));
        params.put("daoDaShiJian", daoDaShiJian);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    public void createCarloadOrder(String token, String starProvince, String starCity, String starArea,
            String endProvince, String endCity, String endArea, String goodsType, String goodsTon, String goodsSquare,
            String carLong, String carType, int receipt, int payway, String description, String driverId,
            HttpCallback handler) {
        Map<String, String> params = new HashMap<>();
        // Unlike the less-than-carload request, this one carries carLong and carType and sends no
        // takeGoods, sengGoods, money or daoDaShiJian.
        params.put("action", "carload");
        params.put("token", token);
        params.put("starProvince", starProvince);
        params.put("starCity", starCity);
        params.put("starArea", starArea);
        params.put("endProvince", endProvince);
        params.put("endCity", endCity);
        params.put("endArea", endArea);
        params.put("goodsType", goodsType);
        params.put("goodsTon", goodsTon);
        params.put("goodsSquare", goodsSquare);
        params.put("carLong", carLong);
        params.put("carType", carType);
        params.put("receipt", String.valueOf(receipt));
        params.put("payway", String.valueOf(payway));
        params.put("description", description);
        params.put("driverId", driverId);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 获取长期发货
     */
    public void getCreditOrders(String otherId, String ordersId, HttpCallback handler) {
        // This request has no token; it sends only otherId and ordersId besides the action.
        Map<String, String> params = new HashMap<>();
        params.put("action", "creditOrdersGet");
        params.put("otherId", otherId);
        params.put("ordersId", ordersId);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 订单支付接口
     *
     * @param token
     * @param orderId 订单id
     * @param payWay
     * @param handler
     */
    public void payOrder(String token, String orderId, int payWay, HttpCallback handler) {
        Map<String, String> params = new HashMap<>();
        params.put("action", "pay");
        params.put("token", token);
        // payWay is sent with a capital W, while both create methods use the key payway. The two
        // spellings belong to different actions and are kept as written.
        params.put("payWay", String.valueOf(payWay));
        params.put("orderId", orderId);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 修改订单状态
     *
     * @param token
     */
    public void changeOrderState(String token, int orderState, String id, HttpCallback handler) {
        Map<String, String> params = new HashMap<>();
        params.put("action", "orderChange");
        params.put("token", token);
        // The new state is an int turned into text, so 3 becomes "3". restoreOrderState sends no
        // state at all, only the id.
        params.put("orderState", String.valueOf(orderState));
        params.put("id", id);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 恢复订单状态
     *
     * @param token
     */
    public void restoreOrderState(String token, String id, HttpCallback handler) {
        Map<String, String> params = new HashMap<>();
        params.put("action", "restoreState");
        params.put("token", token);
        params.put("id", id);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

    /**
     * 获取物流信息
     *
     * @param orderId 订单id
     */
    public void getOrderLogistics(String token, String orderId, HttpCallback handler) {
        Map<String, String> params = new HashMap<>();
        // The action value is all lower case, unlike the camel-case actions elsewhere, and is sent
        // exactly as written.
        params.put("action", "orderslogistics");
        params.put("token", token);
        params.put("orderId", orderId);

        String sign = HttpManager.sign(SignConfig.KEY, params);
        RequestParams reqParams = new RequestParams(params);
        reqParams.put("signMsg", sign);

        HttpManager.send(reqParams, handler);
    }

}

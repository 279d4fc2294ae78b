// Stands in for the backend's common and order services (version, banners, truck and line offers,
// reference prices, orders and their states), and for the driver app's side of an order.
package backend;

import static backend.BackendServer.BAD_PARAM;
import static backend.BackendServer.FAILED;
import static backend.BackendServer.NO_DRIVER;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Action;
import backend.BackendServer.Fail;
import backend.BackendServer.Req;

final class OrderActions {
    private OrderActions() {
    }

    static void register(Map<String, Action> actions) {
        actions.put("yxversion", r -> r.store.version);
        // Main has three banner views
        actions.put("banner", r -> Store.page(r.store.banners.subList(0, Math.min(3, r.store.banners.size())), 1, 3));
        actions.put("truckList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Truck t : Store.newestFirst(r.store.trucks)) {
                if (route(r, t.starProvince, t.starCity, t.endProvince, t.endCity)
                        && (r.get("carLong") == null || r.get("carLong").equals(t.carLong))) {
                    rows.add(r.store.offerView(t, t.driverId));
                }
            }
            return r.page(rows);
        });
        actions.put("specialList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Line l : Store.newestFirst(r.store.lines)) {
                if (route(r, l.starProvince, l.starCity, l.endProvince, l.endCity)) rows.add(r.store.offerView(l, l.driverId));
            }
            return r.page(rows);
        });
        // no price known for the route: success with null data
        actions.put("orderReferenceprice", r -> {
            for (Store.Price p : r.store.prices) {
                if (p.startProvince.equals(r.get("startProvince")) && p.startCity.equals(r.get("startCity"))
                        && p.endProvince.equals(r.get("endProvince")) && p.endCity.equals(r.get("endCity"))) {
                    return p;
                }
            }
            return null;
        });
        actions.put("carload", r -> create(r, 1));
        actions.put("lessThanCarload", r -> create(r, 2));
        actions.put("orderMy", r -> {
            Store.User u = r.user();
            List<Integer> states = states(r.get("state"));
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Order o : Store.newestFirst(r.store.orders)) {
                if (!o.userId.equals(u.id) || o.ordersState == -1) continue;
                if (states != null && !states.contains(o.ordersState)) continue;
                if (r.get("orderState") != null && r.integer("orderState", 0) != o.ordersState) continue;
                rows.add(r.store.orderView(o));
            }
            return r.page(rows);
        });
        actions.put("orderView", r -> r.store.orderView(own(r, r.need("id"))));
        actions.put("orderslogistics", r -> {
            Store.Order o = own(r, r.need("orderId"));
            JsonArray rows = new JsonArray();
            for (Store.Logistics l : Store.newestFirst(r.store.logistics)) {
                if (l.ordersId.equals(o.id)) rows.add(Store.GSON.toJsonTree(l));
            }
            JsonObject data = new JsonObject();
            data.add("listdata", rows);
            return data;
        });
        actions.put("orderChange", r -> {
            Store.Order o = own(r, r.need("id"));
            int to = r.integer("orderState", -2);
            int from = o.ordersState;
            if (to == 0) {
                allow(from == 1 || from == 2 || from == 3 || from == 9);
            } else if (to == 3) {
                // the app does this before an online payment of a whole-truck order
                allow(o.ordersType == 1 && (from == 2 || from == 3));
            } else if (to == 8) {
                allow(from == 6 || from == 7);
                o.writeTime = System.currentTimeMillis();
            } else if (to == -1) {
                allow(from == 0);
            } else {
                throw new Fail(BAD_PARAM, "订单状态不正确");
            }
            set(o, to);
            return null;
        });
        // republish a cancelled order, or turn down the quote: back to waiting, quote dropped
        actions.put("restoreState", r -> {
            Store.Order o = own(r, r.need("id"));
            allow(o.ordersState == 0 || o.ordersState == 2 || o.ordersState == 3);
            o.driverId = o.sentDriverId;
            o.money = o.sentMoney;
            set(o, o.sentDriverId == null ? 1 : 9);
            return null;
        });
        actions.put("creditOrdersGet", r -> {
            Store.Order o = r.store.order(r.need("ordersId"));
            if (o == null || !r.need("otherId").equals(o.driverId)) throw new Fail(FAILED, "订单不存在");
            JsonObject data = new JsonObject();
            data.addProperty("fen", o.fen == null ? 0 : o.fen);
            return data;
        });
        actions.put("pay", r -> {
            Store.User u = r.user();
            Store.Order o = own(r, r.need("orderId"));
            allow(o.ordersType == 1 ? o.ordersState == 2 || o.ordersState == 3 : o.ordersState == 3);
            if (o.money == null || o.money <= 0) throw new Fail(FAILED, "订单还没有报价");
            int way = r.integer("payWay", 0);
            if (way == 3 || way == 4) {
                if (way == 4) {
                    if (u.balance < o.money) throw new Fail(FAILED, "余额不足");
                    u.balance = Store.cents(u.balance - o.money);
                }
                // record payType 3 balance, 4 paid on delivery (offline)
                r.store.addRecord(u, o, "订单支付 " + o.orderno, o.money, null, way == 4 ? 3 : 4);
                o.payway = way;
                set(o, 4);
                return null;
            }
            return WalletActions.newPayment(r, u, o, o.money, way);
        });

        // ---- test and try actions: what the driver or line company does with an order

        // driverAccept driverId id [money]: takes a waiting order (1, or 9 when addressed to it) -> 2;
        // a driver (whole truck) must quote money, a line may
        actions.put("driverAccept", r -> {
            Store.Driver d = driver(r);
            Store.Order o = order(r);
            if (d.role != o.ordersType) throw new Fail(FAILED, "订单类型与司机角色不符");
            allow(o.ordersState == 1 || o.ordersState == 9 && d.id.equals(o.driverId));
            if (o.ordersType == 1 || r.get("money") != null) o.money = r.amount("money");
            o.driverId = d.id;
            set(o, 2);
            r.store.orderMessage(o, "订单已被接单", o.ordersType == 1 ? "司机已接单，报价：" + Store.money(o.money) + "元"
                    : "专线已接单");
            return r.store.orderView(o);
        });
        // driverQuote driverId id money: a new quote; a line's quote of the real freight moves 2 -> 3
        actions.put("driverQuote", r -> {
            Store.Order o = taken(r);
            allow(o.ordersState == 2 || o.ordersType == 2 && o.ordersState == 3);
            o.money = r.amount("money");
            set(o, o.ordersType == 2 ? 3 : 2);
            r.store.orderMessage(o, "订单报价", (o.ordersType == 1 ? "司机" : "专线") + "报价：" + Store.money(o.money) + "元");
            return r.store.orderView(o);
        });
        // driverState driverId id orderState: a paid order goes on, 4 -> 5 (in transit) -> 6/7 (delivered)
        actions.put("driverState", r -> {
            Store.Order o = taken(r);
            int to = r.integer("orderState", 0);
            allow(o.ordersState >= 4 && o.ordersState < to && to <= 7);
            set(o, to);
            r.store.orderMessage(o, "订单状态", to == 5 ? "货物运输中" : "货物已送达，请确认签收");
            return r.store.orderView(o);
        });
        // driverLogistics driverId id information: a row of the transit log of an order under way
        actions.put("driverLogistics", r -> {
            Store.Order o = taken(r);
            allow(o.ordersState >= 4 && o.ordersState <= 7);
            Store.Logistics l = new Store.Logistics();
            l.id = r.store.newId();
            l.ordersId = o.id;
            l.information = r.need("information");
            l.createTime = l.updateTime = System.currentTimeMillis();
            r.store.logistics.add(l);
            return l;
        });
        // driverImage driverId id [tuoYunDan] [writePhoto]: waybill and signed receipt, paths of uploaded images
        actions.put("driverImage", r -> {
            Store.Order o = taken(r);
            allow(o.ordersState >= 2 && o.ordersState <= 8);
            String waybill = r.get("tuoYunDan"), receipt = r.get("writePhoto");
            if (waybill == null && receipt == null) throw new Fail(BAD_PARAM, "缺少参数tuoYunDan或writePhoto");
            for (String path : Arrays.asList(waybill, receipt)) {
                if (path != null && !r.store.files.containsKey(path)) throw new Fail(BAD_PARAM, "图片不存在" + path);
            }
            if (waybill != null) o.tuoYunDan = waybill;
            if (receipt != null) o.writePhoto = receipt;
            return r.store.orderView(o);
        });
    }

    private static Store.Order create(Req r, int type) {
        Store.User u = r.user();
        if (u.authStatus == null || u.authStatus != 1) throw new Fail(FAILED, "请先完成认证");
        Store.Order o = new Store.Order();
        o.starProvince = r.need("starProvince");
        o.starCity = r.need("starCity");
        o.starArea = r.get("starArea");
        o.endProvince = r.need("endProvince");
        o.endCity = r.need("endCity");
        o.endArea = r.get("endArea");
        o.goodsType = r.need("goodsType");
        o.goodsTon = quantity(r, "goodsTon");
        o.goodsSquare = quantity(r, "goodsSquare");
        if (o.goodsTon == null && o.goodsSquare == null) throw new Fail(BAD_PARAM, "请填写货物重量或体积");
        o.receipt = "1".equals(r.get("receipt")) ? 1 : 0;
        o.payway = 0;
        o.description = r.get("description");
        if (type == 1) {
            o.carLong = r.get("carLong");
            o.carType = r.get("carType");
        } else {
            o.takeGoods = "1".equals(r.get("takeGoods")) ? "1" : "0";
            o.sengGoods = "1".equals(r.get("sengGoods")) ? "1" : "0";
            o.daoDaShiJian = r.get("daoDaShiJian");
            try {
                o.money = r.get("money") == null ? 0.0 : Store.cents(Double.parseDouble(r.get("money")));
            } catch (NumberFormatException e) {
                throw new Fail(BAD_PARAM, "金额不正确");
            }
        }
        String driverId = r.get("driverId");
        if (driverId != null) {
            Store.Driver d = r.store.driver(driverId);
            if (d == null) throw new Fail(NO_DRIVER, "司机或专线公司不存在");
            if (d.role != type) throw new Fail(FAILED, type == 1 ? "请选择司机" : "请选择专线");
        }
        o.id = r.store.newId();
        o.orderno = r.store.number("HY");
        o.userId = u.id;
        o.ordersType = type;
        o.driverId = o.sentDriverId = driverId;
        o.sentMoney = o.money;
        o.ordersState = driverId == null ? 1 : 9;
        o.createTime = System.currentTimeMillis();
        o.updateTime = String.valueOf(o.createTime);
        r.store.orders.add(o);
        r.store.orderMessage(o, "订单已发布", "订单" + o.orderno + "已发布，等待接单");
        return null;
    }

    private static String quantity(Req r, String key) {
        String v = r.get(key);
        if (v == null) return null;
        try {
            if (Double.parseDouble(v) > 0) return v;
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new Fail(BAD_PARAM, "货物重量或体积不正确");
    }

    /** Filters given in the request (missing = any) against a route. */
    private static boolean route(Req r, String starProvince, String starCity, String endProvince, String endCity) {
        return matches(r.get("starProvince"), starProvince) && matches(r.get("starCity"), starCity)
                && matches(r.get("endProvince"), endProvince) && matches(r.get("endCity"), endCity);
    }

    private static boolean matches(String filter, String value) {
        return filter == null || filter.equals(value);
    }

    /** The order states of a My Orders tab; null = all. */
    private static List<Integer> states(String tab) {
        if (tab == null) return null;
        switch (tab) {
            case "wait": return Arrays.asList(1, 2, 3, 9);
            case "underway": return Arrays.asList(4, 5, 6, 7);
            case "complete": return Arrays.asList(8);
            case "cancel": return Arrays.asList(0);
            default: throw new Fail(BAD_PARAM, "参数state不正确");
        }
    }

    /** An order of the logged-in shipper. */
    static Store.Order own(Req r, String id) {
        Store.User u = r.user();
        Store.Order o = r.store.order(id);
        if (o == null || !o.userId.equals(u.id)) throw new Fail(FAILED, "订单不存在");
        return o;
    }

    static void allow(boolean allowed) {
        if (!allowed) throw new Fail(FAILED, "订单状态已改变，不能进行此操作");
    }

    static void set(Store.Order o, int state) {
        o.ordersState = state;
        o.updateTime = String.valueOf(System.currentTimeMillis());
    }

    private static Store.Driver driver(Req r) {
        Store.Driver d = r.store.driver(r.need("driverId"));
        if (d == null) throw new Fail(NO_DRIVER, "司机或专线公司不存在");
        return d;
    }

    private static Store.Order order(Req r) {
        Store.Order o = r.store.order(r.need("id"));
        if (o == null) throw new Fail(FAILED, "订单不存在");
        return o;
    }

    /** An order that the requesting driver has taken. */
    private static Store.Order taken(Req r) {
        Store.Driver d = driver(r);
        Store.Order o = order(r);
        if (!d.id.equals(o.driverId) || o.ordersState == 9 || o.ordersState <= 1) {
            throw new Fail(FAILED, "不是该司机的订单");
        }
        return o;
    }
}

// Stands in for the backend's message centre, the shipper's partners (my drivers / lines) and the
// rating of drivers and lines.
package backend;

import static backend.BackendServer.BAD_PARAM;
import static backend.BackendServer.FAILED;
import static backend.BackendServer.NO_DRIVER;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Action;
import backend.BackendServer.Fail;
import backend.BackendServer.Reply;
import backend.BackendServer.Req;

final class PartnerActions {
    private PartnerActions() {
    }

    static void register(Map<String, Action> actions) {
        actions.put("msgCount", r -> {
            int count = 0;
            for (Store.Message msg : r.store.messagesOf(r.user().id)) if (msg.hasRead == 0) count++;
            JsonObject data = new JsonObject();
            data.addProperty("count", count);
            return new Reply(data).with("count", count);
        });
        actions.put("msgList", r -> r.page(Store.newestFirst(r.store.messagesOf(r.user().id))));
        actions.put("msgRead", r -> {
            message(r).hasRead = 1;
            return null;
        });
        actions.put("msgReadAll", r -> {
            for (Store.Message msg : r.store.messagesOf(r.user().id)) msg.hasRead = 1;
            return null;
        });
        actions.put("msgDelete", r -> {
            message(r).state = -1;
            return null;
        });
        actions.put("driverList", r -> {
            Store.User u = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Link k : Store.newestFirst(r.store.links)) if (k.userId.equals(u.id)) rows.add(r.store.linkView(k));
            return r.page(rows);
        });
        actions.put("driverAdd", r -> {
            Store.User u = r.user();
            Store.Driver d = r.store.driverByPhone(r.need("driverPhone"));
            if (d == null) throw new Fail(NO_DRIVER, "司机或专线公司不存在");
            for (Store.Link k : r.store.links) {
                if (k.userId.equals(u.id) && k.driverId.equals(d.id)) throw new Fail(FAILED, "该伙伴已添加");
            }
            Store.Link k = new Store.Link();
            k.id = r.store.newId();
            k.userId = u.id;
            k.driverId = d.id;
            k.createTime = System.currentTimeMillis();
            r.store.links.add(k);
            return r.store.linkView(k);
        });
        actions.put("driverDelete", r -> {
            Store.User u = r.user();
            String id = r.need("id");
            if (!r.store.links.removeIf(k -> k.id.equals(id) && k.userId.equals(u.id))) throw new Fail(FAILED, "伙伴不存在");
            return null;
        });
        actions.put("driverInfo", r -> {
            Store.Driver d = r.store.driver(r.need("driverId"));
            if (d == null) throw new Fail(NO_DRIVER, "司机或专线公司不存在");
            return r.store.driverView(d);
        });
        // one rating per completed order; it feeds the driver's average
        actions.put("appraise", r -> {
            Store.Order o = OrderActions.own(r, r.need("ordersId"));
            if (!r.need("driverId").equals(o.driverId)) throw new Fail(FAILED, "不是该订单的司机");
            if (o.ordersState != 8) throw new Fail(FAILED, "订单还没有完成");
            if (o.isCredit != null && o.isCredit != 0) throw new Fail(FAILED, "该订单已评价");
            int fen = r.integer("fen", 0);
            if (fen < 1 || fen > 5) throw new Fail(BAD_PARAM, "请先评分");
            o.fen = fen;
            o.isCredit = 2;
            Store.Driver d = r.store.driver(o.driverId);
            d.fenSum += fen;
            d.numCredit++;
            d.fen = (float) (d.fenSum / d.numCredit);
            return null;
        });
    }

    private static Store.Message message(Req r) {
        String id = r.need("id");
        for (Store.Message msg : r.store.messagesOf(r.user().id)) if (msg.id.equals(id)) return msg;
        throw new Fail(FAILED, "消息不存在");
    }
}

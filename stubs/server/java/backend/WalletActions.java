// Stands in for the backend's wallet services: top-ups and online payments (paid only by the
// payNotify action, standing in for the payment providers' notify), bank cards, withdrawals, records.
package backend;

import static backend.BackendServer.BAD_PARAM;
import static backend.BackendServer.FAILED;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import backend.BackendServer.Action;
import backend.BackendServer.Fail;
import backend.BackendServer.Req;

final class WalletActions {
    private WalletActions() {
    }

    static void register(Map<String, Action> actions) {
        actions.put("recharge", r -> {
            Store.User u = r.user();
            return newPayment(r, u, null, r.amount("money"), r.integer("payWay", 0));
        });
        actions.put("bankcardList", r -> {
            Store.User u = r.user();
            List<Store.Card> rows = new ArrayList<>();
            for (Store.Card c : Store.newestFirst(r.store.cards)) if (c.bankcardUsersid.equals(u.id)) rows.add(c);
            return r.page(rows);
        });
        actions.put("bankcardAdd", r -> {
            Store.User u = r.user();
            Store.Card c = new Store.Card();
            c.fullName = r.need("fullName");
            c.bankName = r.need("bankName");
            c.bankAccount = r.need("bankAccount");
            if (!c.bankAccount.matches("\\d{15,20}")) throw new Fail(BAD_PARAM, "银行卡号不正确");
            for (Store.Card other : r.store.cards) {
                if (other.bankcardUsersid.equals(u.id) && other.bankAccount.equals(c.bankAccount)) {
                    throw new Fail(FAILED, "该银行卡已绑定");
                }
            }
            c.bankDeposit = r.get("bankDeposit");
            c.type = r.integer("type", 1);
            c.id = r.store.newId();
            c.bankcardUsersid = u.id;
            c.state = 1;
            c.role = 0;
            c.createTime = c.updateTime = System.currentTimeMillis();
            r.store.cards.add(c);
            return c;
        });
        actions.put("bankcardDelete", r -> {
            r.store.cards.remove(card(r, r.user(), r.need("id")));
            return null;
        });
        actions.put("withdraw", r -> {
            Store.User u = r.user();
            double money = r.amount("money");
            Store.Card c = card(r, u, r.need("bankcardId"));
            if (c.state != 1) throw new Fail(FAILED, "该银行卡不能使用");
            if (money > u.balance) throw new Fail(FAILED, "余额不足");
            AccountActions.useCode(r, u.userPhone, "4");
            u.balance = Store.cents(u.balance - money);
            Store.Record w = new Store.Record();
            w.id = r.store.newId();
            w.userId = u.id;
            w.payMoney = w.getMoney = Store.money(money);
            String account = c.bankAccount;
            w.businessName = "提现到" + c.bankName + "(尾号" + account.substring(account.length() - 4) + ")";
            w.bankId = c.id;
            w.payType = 2;
            w.state = 1;
            w.createTime = w.updateTime = System.currentTimeMillis();
            r.store.records.add(w);
            return w;
        });
        actions.put("businessRecord", r -> r.page(records(r, false)));
        actions.put("withdrawRecord", r -> r.page(records(r, true)));

        // ---- test and try actions (the app never calls them)

        // payNotify payno: the provider's notify; the payment of an order (-> state 4) or a top-up is paid
        actions.put("payNotify", r -> {
            Store.Payment p = null;
            for (Store.Payment q : r.store.payments) if (q.payno.equals(r.need("payno"))) p = q;
            if (p == null) throw new Fail(FAILED, "支付单不存在");
            if (p.paid) throw new Fail(FAILED, "该支付单已支付");
            Store.User u = r.store.userById(p.userId);
            int payType = p.payWay == 1 ? 1 : p.payWay == 2 ? 0 : 2;
            if (p.orderId == null) {
                u.balance = Store.cents(u.balance + p.amount);
                Store.Record rec = r.store.addRecord(u, null, "账户充值", null, p.amount, payType);
                rec.bankId = p.payWay == 1 ? "0" : p.payWay == 2 ? "1" : null;
                JsonObject data = new JsonObject();
                data.addProperty("id", p.payno);
                r.store.addMessage(u.id, "充值成功", "账户充值" + Store.money(p.amount) + "元已到账", "pay", data);
            } else {
                Store.Order o = r.store.order(p.orderId);
                OrderActions.allow(o != null && (o.ordersState == 3 || o.ordersType == 1 && o.ordersState == 2));
                o.payway = p.payWay;
                o.paynum = p.payno;
                OrderActions.set(o, 4);
                Store.Record rec = r.store.addRecord(u, o, "订单支付 " + o.orderno, p.amount, null, payType);
                rec.bankId = p.payWay == 1 ? "0" : p.payWay == 2 ? "1" : null;
                r.store.orderMessage(o, "订单已支付", "订单" + o.orderno + "已付款" + Store.money(p.amount) + "元");
            }
            p.paid = true;
            return p;
        });
        // adminWithdraw id state: the review of a withdrawal (0 refused and refunded, 2 approved, 3 paid out)
        actions.put("adminWithdraw", r -> {
            Store.Record w = null;
            for (Store.Record q : r.store.records) if (q.state != null && q.id.equals(r.need("id"))) w = q;
            if (w == null) throw new Fail(FAILED, "提现记录不存在");
            int state = r.integer("state", -1);
            if (state != 0 && state != 2 && state != 3) throw new Fail(BAD_PARAM, "参数state不正确");
            if (state == 0 && w.state != 0) {
                Store.User u = r.store.userById(w.userId);
                u.balance = Store.cents(u.balance + Double.parseDouble(w.payMoney));
            }
            w.state = state;
            w.updateTime = System.currentTimeMillis();
            return w;
        });
    }

    /**
     * A payment waiting for its provider (1 Alipay, 2 WeChat, 5 UnionPay); data as the app's pay
     * screens read it. The WeChat fields are stand-ins: no WeChat server is behind them.
     */
    static JsonObject newPayment(Req r, Store.User u, Store.Order o, double amount, int way) {
        if (way != 1 && way != 2 && way != 5) throw new Fail(BAD_PARAM, "支付方式不正确");
        Store.Payment p = new Store.Payment();
        p.payno = r.store.number("P");
        p.userId = u.id;
        p.orderId = o == null ? null : o.id;
        p.amount = amount;
        p.payWay = way;
        p.createTime = System.currentTimeMillis();
        r.store.payments.add(p);
        JsonObject data = new JsonObject();
        data.addProperty("payno", p.payno);
        if (way == 2) {
            Map<String, String> wx = new TreeMap<>();
            wx.put("appid", "wx0000000000000000");
            wx.put("partnerid", "1000000000");
            wx.put("prepayid", "wx" + p.payno);
            wx.put("noncestr", Store.random(32));
            wx.put("timestamp", String.valueOf(p.createTime / 1000));
            wx.put("package", "Sign=WXPay");
            wx.put("sign", BackendServer.sign("stand-in", wx).toUpperCase());
            wx.put("packageValue", "Sign=WXPay");
            data.add("weixin", Store.GSON.toJsonTree(wx));
        } else if (way == 5) {
            data.addProperty("unionpay", p.payno);
        }
        return data;
    }

    private static Store.Card card(Req r, Store.User u, String id) {
        for (Store.Card c : r.store.cards) if (c.id.equals(id) && c.bankcardUsersid.equals(u.id)) return c;
        throw new Fail(FAILED, "银行卡不存在");
    }

    private static List<Store.Record> records(Req r, boolean withdrawals) {
        Store.User u = r.user();
        List<Store.Record> rows = new ArrayList<>();
        for (Store.Record rec : Store.newestFirst(r.store.records)) {
            if (rec.userId.equals(u.id) && (rec.state != null) == withdrawals) rows.add(rec);
        }
        return rows;
    }
}

// Stands in for the shipper backend's database: every table kept in memory, filled from seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/** All state of the server. Callers hold the lock of this object while they use it. */
class Store {
    static final Logger LOG = Logger.getLogger("backend");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final long DAY = 24L * 3600 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String ALNUM = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    /** A shipper (the app's user). pwd is never sent. */
    static class User {
        String id, userPhone, pwd, userName, realName, myLogoImg, chinaId, companylicenseImg, recommendUser;
        Double balance;
        Float evaluate;
        Integer authStatus, role, freeze;
        Long createTime;
    }

    /** A driver (role 1) or a logistics line company (role 2), users of the other app. */
    static class Driver {
        String id, driverPhone, pwd, driverName, companyName, cardNum, carsze, cartype, headImg, carHeadImg, logoImg,
                driverLicenseImg, registeredAddress, contactPerson, contactTel, contactMobile, longitude, latitude;
        Integer role, status, listenType, numCredit;
        Float fen;
        Long createTime;
        transient double fenSum;
    }

    /** A truck offer (car source) of a driver. */
    static class Truck {
        String id, driverId, starProvince, starCity, starArea, endProvince, endCity, endArea, carLong, carType,
                goodsType, note;
        Double money;
        Integer state;
        Long workStartTime, workEndTime, createTime;
    }

    /** A route of a logistics line company. */
    static class Line {
        String id, driverId, starProvince, starCity, starArea, endProvince, endCity, endArea, goodsType, note;
        Double money;
        Integer state;
        Long createTime;
    }

    static class Price {
        String id, startProvince, startCity, endProvince, endCity, canKaoShiXiao, note;
        Double tonPrice, squarePrice;
        Long createTime;
    }

    static class Banner {
        String id, bannerImg, bannerUrl;
    }

    static class Order {
        String id, orderno, userId, driverId, starProvince, starCity, starArea, endProvince, endCity, endArea,
                goodsType, goodsTon, goodsSquare, carLong, carType, description, takeGoods, sengGoods, daoDaShiJian,
                tuoYunDan, writePhoto, paynum, updateTime;
        Integer receipt, payway, ordersType, ordersState, isCredit, fen;
        Double money;
        long createTime;
        Long writeTime;
        /** driver the order was addressed to when created, and the money given then */
        transient String sentDriverId;
        transient Double sentMoney;
    }

    static class Message {
        String id, title, connects, actionAndroid, actionIos, note, voiceText, usersId;
        Integer level, hasRead, state;
        Long createTime, updateTime;
    }

    static class Card {
        String id, fullName, bankName, bankAccount, bankDeposit, ortherAccount, bankcardUsersid;
        Integer state;
        int role, type;
        Long createTime, updateTime;
    }

    /** A business record (state null) or a withdrawal record (state set). */
    static class Record {
        String id, payMoney, getMoney, businessName, ordersId, paymentId, userId, driverId, bankId;
        Long createTime, updateTime;
        int payType, role;
        Integer state;
    }

    /** A shipper's partner: a driver or line added to "my drivers". */
    static class Link {
        String id, userId, driverId;
        Long createTime;
    }

    static class Logistics {
        String id, ordersId, information;
        Long createTime, updateTime;
    }

    /** A payment waiting for its provider: of an order, or a top-up when orderId is null. */
    static class Payment {
        String payno, userId, orderId;
        double amount;
        int payWay;
        boolean paid;
        long createTime;
    }

    static class Code {
        String userPhone, type, code, text;
        long createTime;
    }

    static class Image {
        final String type;
        final byte[] bytes;

        Image(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    // filled from seed.json
    JsonObject version;
    List<String> images = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<Driver> drivers = new ArrayList<>();
    List<Truck> trucks = new ArrayList<>();
    List<Line> lines = new ArrayList<>();
    List<Price> prices = new ArrayList<>();
    List<Link> links = new ArrayList<>();
    // made at run time (Gson runs the initialisers through the no-argument constructor)
    transient List<Order> orders = new ArrayList<>();
    transient List<Message> messages = new ArrayList<>();
    transient List<Card> cards = new ArrayList<>();
    transient List<Record> records = new ArrayList<>();
    transient List<Logistics> logistics = new ArrayList<>();
    transient List<Payment> payments = new ArrayList<>();
    transient List<Code> outbox = new ArrayList<>();
    transient Map<String, Code> codes = new HashMap<>();
    transient Map<String, String> tokens = new HashMap<>();
    transient Map<String, Image> files = new HashMap<>();
    transient long seq = 1000;

    /** Reads seed.json from the class path, or from stubs/server/resources when run from the project folder. */
    static Store load() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            Reader reader = new InputStreamReader(in != null ? in
                    : Files.newInputStream(new File("stubs/server/resources/seed.json").toPath()), StandardCharsets.UTF_8);
            Store s = GSON.fromJson(reader, Store.class);
            s.init();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not found", e);
        }
    }

    private void init() {
        long now = System.currentTimeMillis();
        for (String path : images) {
            files.put(path, new Image("image/png", placeholder(path)));
        }
        for (Driver d : drivers) {
            if (d.numCredit == null) d.numCredit = 0;
            if (d.fen == null) d.fen = 0f;
            d.fenSum = d.fen * d.numCredit;
            if (d.createTime == null) d.createTime = now;
        }
        for (int i = 0; i < trucks.size(); i++) {
            Truck t = trucks.get(i);
            // offers start on the coming days
            if (t.workStartTime == null) t.workStartTime = now + (i % 3 + 1) * DAY;
            if (t.workEndTime == null) t.workEndTime = t.workStartTime + 3 * DAY;
            if (t.createTime == null) t.createTime = now;
        }
        for (Line l : lines) if (l.createTime == null) l.createTime = now;
        for (Price p : prices) if (p.createTime == null) p.createTime = now;
        for (User u : users) if (u.createTime == null) u.createTime = now;
        for (Link k : links) if (k.createTime == null) k.createTime = now;
    }

    /** A plain PNG with the path written on it, for the seed's banners, truck heads and logos. */
    static byte[] placeholder(String text) {
        BufferedImage img = new BufferedImage(480, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((text.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
        g.fillRect(0, 0, 480, 200);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 22));
        g.drawString(text, 20, 110);
        g.dispose();
        return png(img);
    }

    static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    String newId() {
        return String.valueOf(++seq);
    }

    static String random(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(ALNUM.charAt(RANDOM.nextInt(ALNUM.length())));
        return sb.toString();
    }

    static String digits(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    /** Payment and order numbers: a prefix, the time and the sequence, e.g. HY202501011200001001. */
    String number(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + newId();
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }

    /** Money is kept to the cent. */
    static double cents(double value) {
        return Math.round(value * 100) / 100.0;
    }

    // ---- look-ups

    User userById(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    User userByPhone(String phone) {
        for (User u : users) if (u.userPhone.equals(phone)) return u;
        return null;
    }

    User userByToken(String token) {
        return token == null ? null : userById(tokens.get(token));
    }

    Driver driver(String id) {
        for (Driver d : drivers) if (d.id.equals(id)) return d;
        return null;
    }

    Driver driverByPhone(String phone) {
        for (Driver d : drivers) if (d.driverPhone.equals(phone)) return d;
        return null;
    }

    Order order(String id) {
        for (Order o : orders) if (o.id.equals(id) && o.ordersState != -1) return o;
        return null;
    }

    static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    // ---- JSON views

    JsonObject userView(User u) {
        JsonObject o = GSON.toJsonTree(u).getAsJsonObject();
        o.remove("pwd");
        return o;
    }

    JsonObject driverView(Driver d) {
        JsonObject o = GSON.toJsonTree(d).getAsJsonObject();
        o.remove("pwd");
        o.addProperty("driverUser", d.driverName);
        return o;
    }

    /** A truck or line row with its driver's name, plate, images, rating and contacts. */
    JsonObject offerView(Object offer, String driverId) {
        JsonObject o = GSON.toJsonTree(offer).getAsJsonObject();
        Driver d = driver(driverId);
        if (d != null) {
            JsonObject dv = driverView(d);
            for (String k : new String[] {"driverName", "driverPhone", "cardNum", "carHeadImg", "logoImg",
                    "driverLicenseImg", "fen", "companyName", "contactTel", "contactMobile"}) {
                if (dv.has(k)) o.add(k, dv.get(k));
            }
        }
        return o;
    }

    /** An order with the accepting (or addressed) driver's data and its owner's. */
    JsonObject orderView(Order order) {
        JsonObject o = GSON.toJsonTree(order).getAsJsonObject();
        Driver d = order.driverId == null ? null : driver(order.driverId);
        if (d != null) {
            o.addProperty("driverName", d.driverName);
            o.addProperty("driverPhone", d.driverPhone);
            o.addProperty("carHeadImg", d.carHeadImg);
            o.addProperty("logoImg", d.logoImg);
            o.addProperty("longitude", d.longitude);
            o.addProperty("latitude", d.latitude);
        }
        User u = userById(order.userId);
        o.addProperty("userRealName", u.realName);
        o.addProperty("userPhone", u.userPhone);
        o.addProperty("userMyLogoImg", u.myLogoImg);
        return o;
    }

    JsonObject linkView(Link k) {
        Driver d = driver(k.driverId);
        JsonObject o = new JsonObject();
        o.addProperty("id", k.id);
        o.addProperty("driverId", d.id);
        o.addProperty("driverName", d.driverName);
        o.addProperty("driverPhone", d.driverPhone);
        o.addProperty("cardNum", d.cardNum);
        o.addProperty("cartype", d.cartype);
        o.addProperty("role", d.role);
        o.addProperty("fen", d.fen);
        o.addProperty("longitude", d.longitude == null ? "" : d.longitude);
        o.addProperty("latitude", d.latitude == null ? "" : d.latitude);
        o.addProperty("driverLicenseImg", d.driverLicenseImg);
        return o;
    }

    /** The paging envelope over the whole result; dataList is left out when the page is empty. */
    static JsonObject page(List<?> all, int page, int size) {
        page = Math.max(1, page);
        size = Math.max(1, size);
        int total = all.size();
        int from = Math.min(total, (page - 1) * size);
        List<?> rows = all.subList(from, Math.min(total, from + size));
        JsonObject o = new JsonObject();
        if (!rows.isEmpty()) {
            JsonArray list = new JsonArray();
            for (Object row : rows) list.add(row instanceof JsonElement ? (JsonElement) row : GSON.toJsonTree(row));
            o.add("dataList", list);
        }
        o.addProperty("totalPage", (total + size - 1) / size);
        o.addProperty("totalResult", total);
        o.addProperty("currentPage", page);
        o.addProperty("showCount", size);
        o.addProperty("currentResult", from);
        o.addProperty("pageStr", "");
        o.addProperty("entityOrField", false);
        return o;
    }

    // ---- events

    /** A message to the order's owner, as the push would carry it (flag "order", data.id = order id). */
    void orderMessage(Order o, String title, String text) {
        JsonObject data = new JsonObject();
        data.addProperty("id", o.id);
        data.addProperty("State", o.ordersState);
        data.addProperty("orderTypes", o.ordersType);
        addMessage(o.userId, title, text, "order", data);
    }

    void addMessage(String userId, String title, String text, String flag, JsonObject data) {
        JsonObject push = new JsonObject();
        push.addProperty("message", text);
        push.addProperty("flag", flag);
        push.add("data", data);
        Message m = new Message();
        m.id = newId();
        m.usersId = userId;
        m.title = title;
        m.connects = text;
        m.voiceText = text;
        m.actionAndroid = GSON.toJson(push);
        m.actionIos = m.actionAndroid;
        m.level = 2;
        m.hasRead = 0;
        m.state = 1;
        m.createTime = m.updateTime = System.currentTimeMillis();
        messages.add(m);
    }

    List<Message> messagesOf(String userId) {
        return messages.stream().filter(m -> m.usersId.equals(userId) && m.state == 1).collect(Collectors.toList());
    }

    Record addRecord(User u, Order o, String businessName, Double paid, Double got, int payType) {
        Record r = new Record();
        r.id = newId();
        r.userId = u.id;
        r.businessName = businessName;
        // the side that did not move stays empty: the app shows -payMoney when set, else +getMoney
        r.payMoney = paid == null ? null : money(paid);
        r.getMoney = got == null ? null : money(got);
        if (o != null) {
            r.ordersId = o.id;
            r.driverId = o.driverId;
            r.paymentId = o.driverId;
        }
        r.payType = payType;
        r.createTime = r.updateTime = System.currentTimeMillis();
        records.add(r);
        return r;
    }
}

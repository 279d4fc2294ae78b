// Stands in for the shipper app's backend server (not to be had): a JDK HTTP server on loopback,
// one signed form endpoint dispatching on "action", plus plain GETs for images and the QR picture.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    static final String CONTEXT = "/shipper/";
    static final int OK = 10000, FAILED = 11000, BAD_PARAM = 11001, BAD_SIGN = 11002, EXPIRED = 11007,
            NO_DRIVER = 11008;
    private static final Gson ENVELOPE = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    interface Action {
        /** Answers data (or a Reply), or throws Fail. */
        Object run(Req r);
    }

    /** A failure answer: its code and the message the app shows. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Data with top-level fields beside code, message and data (token, count, result). */
    static class Reply {
        final Object data;
        final Map<String, Object> extra = new LinkedHashMap<>();

        Reply(Object data) {
            this.data = data;
        }

        Reply with(String key, Object value) {
            extra.put(key, value);
            return this;
        }
    }

    /** One request: its fields (a missing field and an empty one are the same), its files, the store. */
    static class Req {
        final Store store;
        final Map<String, String> params;
        final Map<String, byte[]> files;

        Req(Store store, Map<String, String> params, Map<String, byte[]> files) {
            this.store = store;
            this.params = params;
            this.files = files;
        }

        String get(String key) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? null : v;
        }

        String need(String key) {
            String v = get(key);
            if (v == null) throw new Fail(BAD_PARAM, "缺少参数" + key);
            return v;
        }

        int integer(String key, int def) {
            String v = get(key);
            try {
                return v == null ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail(BAD_PARAM, "参数" + key + "不正确");
            }
        }

        /** A positive amount of money. */
        double amount(String key) {
            try {
                double v = Store.cents(Double.parseDouble(need(key).trim()));
                if (v > 0 && v < 1e9) return v;
            } catch (NumberFormatException e) {
                // answered below
            }
            throw new Fail(BAD_PARAM, "金额不正确");
        }

        /** The logged-in shipper, or 11007. */
        Store.User user() {
            Store.User u = store.userByToken(get("token"));
            if (u == null) throw new Fail(EXPIRED, "登录已失效，请重新登录");
            return u;
        }

        JsonObject page(List<?> rows) {
            return Store.page(rows, integer("page", 1), integer("pageNum", 10));
        }
    }

    private final Store store = Store.load();
    private final Map<String, Action> actions = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;

    private BackendServer(int port) throws IOException {
        AccountActions.register(actions);
        OrderActions.register(actions);
        WalletActions.register(actions);
        PartnerActions.register(actions);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server with fresh seed state on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The URL the app's HttpManager takes as hyehome.server, ending with "/". */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + CONTEXT;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        if (System.getProperty("hyehome.sign.key") == null) {
            System.out.println("warning: -Dhyehome.sign.key is not set, every action will be refused");
        }
        System.out.println("Backend replacement running at " + server.getBaseUrl());
    }

    // ---- HTTP

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.endsWith("/api")) {
                api(ex);
            } else if ("GET".equals(ex.getRequestMethod())) {
                get(ex, path);
            } else {
                send(ex, 405, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            Store.LOG.log(Level.WARNING, "request failed", e);
            try {
                send(ex, 500, "text/plain", new byte[0]);
            } catch (IOException ignored) {
                // the client has gone
            }
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            multipart(body, boundary(type), params, files);
        } else {
            form(new String(body, StandardCharsets.UTF_8), params);
        }
        JsonObject answer = new JsonObject();
        try {
            checkSign(params);
            Action action = actions.get(params.get("action"));
            if (action == null) throw new Fail(BAD_PARAM, "未知的接口" + params.get("action"));
            Object result;
            synchronized (store) {
                result = action.run(new Req(store, params, files));
            }
            Reply reply = result instanceof Reply ? (Reply) result : new Reply(result);
            answer.addProperty("code", OK);
            answer.addProperty("message", "ok");
            answer.add("data", reply.data == null ? JsonNull.INSTANCE : Store.GSON.toJsonTree(reply.data));
            for (Map.Entry<String, Object> e : reply.extra.entrySet()) {
                answer.add(e.getKey(), Store.GSON.toJsonTree(e.getValue()));
            }
        } catch (Fail f) {
            answer.addProperty("code", f.code);
            answer.addProperty("message", f.getMessage());
            answer.add("data", JsonNull.INSTANCE);
        }
        Store.LOG.fine(params.get("action") + " -> " + answer);
        send(ex, 200, "application/json;charset=UTF-8", ENVELOPE.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private void get(HttpExchange ex, String path) throws IOException {
        if (path.endsWith("/quickmark.htmls")) {
            Store.User u;
            synchronized (store) {
                u = store.userByToken(ex.getRequestHeaders().getFirst("token"));
            }
            if (u == null) {
                send(ex, 404, "text/plain", new byte[0]);
            } else {
                send(ex, 200, "image/png", quickmark("shipper:" + u.id + ":" + u.userPhone));
            }
            return;
        }
        // images live at <base>/<stored path>; the size parameter is ignored
        String rel = path.startsWith(CONTEXT) ? path.substring(CONTEXT.length()) : path.substring(1);
        Store.Image img;
        synchronized (store) {
            img = store.files.get(rel);
        }
        if (img == null) {
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            send(ex, 200, img.type, img.bytes);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** A QR code (drawn with zxing) holding shipper:&lt;id&gt;:&lt;phone&gt;, as a 400 px PNG. */
    static byte[] quickmark(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            return Store.png(img);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- request parsing and signing

    private static void form(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String boundary(String contentType) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) throw new IllegalArgumentException("no multipart boundary");
        return m.group(1);
    }

    private static final Pattern NAME = Pattern.compile("(?<![A-Za-z])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Splits a multipart body: parts with a filename go to files, the others to fields. */
    static void multipart(byte[] body, String boundary, Map<String, String> fields, Map<String, byte[]> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            int headerEnd = indexOf(body, blank, start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            Matcher name = NAME.matcher(headers);
            Matcher file = FILENAME.matcher(headers);
            if (name.find()) {
                if (file.find()) {
                    files.put(name.group(1), data);
                } else {
                    fields.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** The app's rule: fields but signMsg, sorted by key, k=v joined by &, then &key=KEY; MD5, lowercase hex. */
    static String sign(String key, Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if ("signMsg".equals(e.getKey()) || e.getValue() == null) continue;
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(key);
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void checkSign(Map<String, String> params) {
        String key = System.getProperty("hyehome.sign.key");
        if (key == null) throw new Fail(BAD_SIGN, "服务器未配置签名密钥");
        String given = params.get("signMsg");
        if (given == null || given.isEmpty()) throw new Fail(BAD_SIGN, "缺少签名");
        if (!given.equalsIgnoreCase(sign(key, params))) throw new Fail(BAD_SIGN, "签名错误");
    }
}

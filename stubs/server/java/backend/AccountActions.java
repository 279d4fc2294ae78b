// Stands in for the backend's account services: login and tokens, SMS codes (an outbox in the log),
// registration, password reset, profile, verification and uploads.
package backend;

import static backend.BackendServer.BAD_PARAM;
import static backend.BackendServer.FAILED;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import backend.BackendServer.Action;
import backend.BackendServer.Fail;
import backend.BackendServer.Reply;
import backend.BackendServer.Req;

final class AccountActions {
    static final long CODE_LIFE = 10 * 60 * 1000L;
    static final int MAX_UPLOAD = 5 * 1024 * 1024;

    private AccountActions() {
    }

    static void register(Map<String, Action> actions) {
        actions.put("login", r -> {
            Store.User u = r.store.userByPhone(r.need("userPhone"));
            if (u == null || !u.pwd.equals(r.need("pwd"))) throw new Fail(FAILED, "手机号或密码错误");
            String token = Store.random(32);
            r.store.tokens.put(token, u.id);
            return new Reply(r.store.userView(u)).with("token", token);
        });
        // clientId (the push client id) is accepted and not used
        actions.put("autoLogin", r -> new Reply(r.store.userView(r.user())).with("token", r.get("token")));
        actions.put("userInfo", r -> r.store.userView(r.user()));
        actions.put("checkPhone", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("isHave", r.store.userByPhone(phone(r)) != null);
            return o;
        });
        actions.put("sendCode", r -> {
            String phone = phone(r);
            String type = r.need("type");
            boolean known = r.store.userByPhone(phone) != null;
            if ("1".equals(type) || "3".equals(type)) {
                if (known) throw new Fail(FAILED, "号码已注册");
            } else if ("2".equals(type) || "4".equals(type)) {
                if (!known) throw new Fail(FAILED, "号码未注册");
            } else {
                throw new Fail(BAD_PARAM, "验证码类型不正确");
            }
            Store.Code c = new Store.Code();
            c.userPhone = phone;
            c.type = type;
            c.code = Store.digits(6);
            c.text = "您的验证码是" + c.code + "，10分钟内有效。";
            c.createTime = System.currentTimeMillis();
            r.store.codes.put(phone + "|" + type, c);
            r.store.outbox.add(c);
            Store.LOG.info("SMS to " + phone + " (type " + type + "): " + c.text);
            return null;
        });
        actions.put("register", r -> {
            String phone = phone(r);
            String pwd = password(r, "pwd");
            if (r.store.userByPhone(phone) != null) throw new Fail(FAILED, "号码已注册");
            useCode(r, phone, "1", "3");
            Store.User u = new Store.User();
            u.id = r.store.newId();
            u.userPhone = phone;
            u.userName = phone;
            u.pwd = pwd;
            u.recommendUser = r.get("recommendUser");
            u.role = 1;
            u.authStatus = 0;
            u.freeze = 0;
            u.balance = 0.0;
            u.evaluate = 0f;
            u.createTime = System.currentTimeMillis();
            r.store.users.add(u);
            return null;
        });
        actions.put("resetPassword", r -> {
            String phone = phone(r);
            String pwd = password(r, "pwd");
            if (!pwd.equals(r.get("rePwd"))) throw new Fail(BAD_PARAM, "两次输入的密码不一致");
            Store.User u = r.store.userByPhone(phone);
            if (u == null) throw new Fail(FAILED, "号码未注册");
            useCode(r, phone, "2");
            u.pwd = pwd;
            return null;
        });
        actions.put("updateUser", r -> {
            Store.User u = r.user();
            u.myLogoImg = r.need("myLogoImg");
            return r.store.userView(u);
        });
        actions.put("userAuth", r -> {
            Store.User u = r.user();
            int role = r.integer("role", 0);
            if (role != 1 && role != 2) throw new Fail(BAD_PARAM, "认证类型不正确");
            u.role = role;
            u.realName = r.need("realName");
            u.chinaId = r.need("chinaId");
            u.companylicenseImg = r.need("companylicenseImg");
            // waiting for the review (adminAuth)
            u.authStatus = 0;
            return r.store.userView(u);
        });
        actions.put("upload", r -> {
            if (r.files.isEmpty()) throw new Fail(BAD_PARAM, "没有上传文件");
            byte[] data = r.files.containsKey("file") ? r.files.get("file") : r.files.values().iterator().next();
            if (data.length > MAX_UPLOAD) throw new Fail(FAILED, "文件太大");
            String type = imageType(data);
            if (type == null) throw new Fail(FAILED, "只能上传图片");
            String path = "upload/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + Store.random(16)
                    + "." + type.substring(6).replace("jpeg", "jpg");
            r.store.files.put(path, new Store.Image(type, data));
            return new Reply(path).with("result", path);
        });

        // ---- test and try actions (the app never calls them)

        // smsOutbox [userPhone] [type]: the codes sent, newest first
        actions.put("smsOutbox", r -> {
            JsonArray list = new JsonArray();
            for (Store.Code c : Store.newestFirst(r.store.outbox)) {
                if (r.get("userPhone") != null && !r.get("userPhone").equals(c.userPhone)) continue;
                if (r.get("type") != null && !r.get("type").equals(c.type)) continue;
                list.add(Store.GSON.toJsonTree(c));
            }
            return list;
        });
        // adminAuth userPhone authStatus: the review of a verification (1 verified, 0 not)
        actions.put("adminAuth", r -> {
            Store.User u = r.store.userByPhone(r.need("userPhone"));
            if (u == null) throw new Fail(FAILED, "号码未注册");
            u.authStatus = r.integer("authStatus", 1);
            return r.store.userView(u);
        });
    }

    static String phone(Req r) {
        String phone = r.need("userPhone");
        if (!phone.matches("1\\d{10}")) throw new Fail(BAD_PARAM, "手机号格式不正确");
        return phone;
    }

    static String password(Req r, String key) {
        String pwd = r.need(key);
        if (pwd.length() < 6) throw new Fail(BAD_PARAM, "密码至少6位");
        return pwd;
    }

    /** Checks the code sent to the phone under one of the types, and uses it up. */
    static void useCode(Req r, String phone, String... types) {
        String code = r.need("code");
        for (String type : types) {
            Store.Code c = r.store.codes.get(phone + "|" + type);
            if (c != null && c.code.equals(code) && System.currentTimeMillis() - c.createTime < CODE_LIFE) {
                r.store.codes.remove(phone + "|" + type);
                return;
            }
        }
        throw new Fail(FAILED, "验证码错误或已过期");
    }

    /** image/jpeg, image/png or image/gif from the first bytes; null for anything else. */
    static String imageType(byte[] d) {
        if (d.length > 3 && (d[0] & 0xff) == 0xFF && (d[1] & 0xff) == 0xD8) return "image/jpeg";
        if (d.length > 8 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') return "image/png";
        if (d.length > 6 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') return "image/gif";
        return null;
    }
}

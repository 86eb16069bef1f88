// Stand-in backend: the endpoints of the login and account area (login, SMS codes, register,
// passwords, tokens, WeChat binding, the profile, the merchant login, the app version).
// file/uploadFile, which the profile also uses, is CircleEndpoints'.
package com.zenreren.shopingphone.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

final class AccountEndpoints {

    /** How long a sent SMS code and an issued token stay valid. */
    static final long CODE_MS = 10 * 60 * 1000L;
    static final long TOKEN_MS = 2 * 60 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] PROFILE = {"pic", "bgpic", "birthday", "gender", "email", "wechat", "country"};

    static void register(StandInServer s) {
        // SMS code: the stand-in keeps the code it "sends" per mobile (table smsCodes); the app's
        // WeChat-binding screens compare it on the device, so it is also answered in json.
        s.route("login/smsInfoCode", p -> {
            String code = sendCode(s, p.get("Mobile"));
            return code == null ? StandInServer.fail(1001, "请输入正确的手机号") : StandInServer.ok("验证码已发送", new JsonPrimitive(code));
        });
        // The code page's request also tells whether the phone has an account ("1") or not ("0").
        s.route("app/getCode", body(p -> {
            if (sendCode(s, p.get("Mobile")) == null) {
                return StandInServer.fail(1001, "请输入正确的手机号");
            }
            JsonObject o = StandInServer.ok("验证码已发送", null);
            o.addProperty("code", s.find("users", "mobile", p.get("Mobile")) == null ? "0" : "1");
            return o;
        }));

        s.route("login/login", p -> login(s, p));
        s.route("app/login", body(p -> login(s, p)));

        // Register: a code must have been sent to the phone (and match, when the request carries it).
        s.route("login/register", p -> register(s, p.get("Mobile"), p.get("Code"), p.get("Password"), p.get("ParentId"), p));
        s.route("app/register", body(p -> register(s, p.get("Mobile"), p.get("Code"), p.get("Password"), p.get("ParentId"), p)));

        s.route("app/forgetPwd", body(p -> {
            JsonObject u = s.find("users", "mobile", nz(p.get("Mobile")));
            if (u == null) {
                return StandInServer.fail(1001, "该手机号未注册");
            }
            if (!codeMatches(s, p.get("Mobile"), p.get("Code"))) {
                return StandInServer.fail(1003, "验证码错误");
            }
            if (nz(p.get("Password")).length() < 6) {
                return StandInServer.fail(1002, "密码长度应大于6位");
            }
            useCode(s, p.get("Mobile"));
            u.addProperty("password", p.get("Password"));
            return StandInServer.ok("密码已重置", null);
        }));

        // Register with a prepaid card: the card's money becomes the new account's balance, once.
        s.route("login/registerNew", p -> {
            String mobile = nz(p.get("telphone"));
            if (!codeMatches(s, mobile, p.get("code"))) {
                return StandInServer.fail(1003, "验证码错误");
            }
            if (s.find("users", "mobile", mobile) != null) {
                return StandInServer.fail(1004, "该手机号已注册");
            }
            JsonObject card = s.find("registerCards", "cardNo", nz(p.get("cardNo")));
            if (card == null || !card.get("cardPwd").getAsString().equals(p.get("cardPwd"))) {
                return StandInServer.fail(1006, "卡号或卡密错误");
            }
            if (card.has("usedBy")) {
                return StandInServer.fail(1007, "该卡已被使用");
            }
            if (nz(p.get("password")).length() < 6) {
                return StandInServer.fail(1002, "密码长度应大于6位");
            }
            useCode(s, mobile);
            JsonObject u = newUser(s, mobile, p.get("password"), p.get("parentId"));
            u.addProperty("money", card.get("money").getAsString());
            card.addProperty("usedBy", u.get("id").getAsString());
            return StandInServer.ok("注册成功", null);
        });

        // Change the password: needs a live token (else 1005, and the app fetches one and retries).
        s.route("login/updatePwd", p -> {
            JsonObject u = s.find("users", "mobile", nz(p.get("mobile")));
            if (u == null) {
                return StandInServer.fail(1001, "该手机号未注册");
            }
            if (!u.has("tokenTime") || System.currentTimeMillis() - u.get("tokenTime").getAsLong() > TOKEN_MS) {
                return StandInServer.fail(1005, "登录已过期");
            }
            if (nz(p.get("Theme")).length() < 6) {
                return StandInServer.fail(1002, "密码长度应大于6位");
            }
            u.addProperty("password", p.get("Theme"));
            return StandInServer.ok("修改成功", null);
        });

        // A new token for the user (data is the token, the app keeps it under Tokens).
        s.route("sign/getToken", p -> {
            JsonObject u = s.find("users", "mobile", nz(p.get("Mobile")));
            if (u == null) {
                return StandInServer.fail(1001, "该手机号未注册");
            }
            String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
            u.addProperty("token", token);
            u.addProperty("tokenTime", System.currentTimeMillis());
            return StandInServer.ok(token, null);
        });

        // Bind a WeChat openid to an existing account whose phone was just sent a code.
        s.route("userInfo/binding", p -> {
            String mobile = nz(p.get("mobile"));
            JsonObject u = s.find("users", "mobile", mobile);
            if (u == null) {
                return StandInServer.fail(1001, "该手机号未注册");
            }
            if (!codeMatches(s, mobile, null)) {
                return StandInServer.fail(1003, "请先获取验证码");
            }
            JsonObject other = s.find("users", "wxopenid", nz(p.get("wxOpenId")));
            if (nz(p.get("wxOpenId")).isEmpty() || other != null && other != u) {
                return StandInServer.fail(1008, "该微信已绑定其他账号");
            }
            useCode(s, mobile);
            u.addProperty("wxopenid", p.get("wxOpenId"));
            u.addProperty("wxname", nz(p.get("wxName")));
            u.addProperty("wxpic", nz(p.get("wxPic")));
            return StandInServer.ok("绑定成功", null);
        });

        s.route("userInfo/getPersonal", p -> {
            JsonObject u = s.find("users", "mobile", nz(p.get("mobile")));
            if (u == null) {
                return StandInServer.fail(1001, "该手机号未注册");
            }
            JsonObject out = new JsonObject();
            for (String f : PROFILE) {
                out.addProperty(f, str(u, f));
            }
            return StandInServer.ok("成功", out);
        });

        s.route("userInfo/upPersonal", p -> {
            JsonObject u = s.find("users", "mobile", nz(p.get("mobile")));
            if (u == null) {
                return StandInServer.fail(1001, "该手机号未注册");
            }
            String email = nz(p.get("email"));
            if (!email.isEmpty() && !email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
                return StandInServer.fail(1009, "邮箱格式不正确");
            }
            for (String f : PROFILE) {
                if (p.containsKey(f)) {
                    u.addProperty(f, nz(p.get(f)));
                }
            }
            return StandInServer.ok("保存成功", null);
        });

        // Merchant (verification) login with the merchant's own account.
        s.route("shoper/login", p -> {
            JsonObject m = s.find("shopers", "account", nz(p.get("account")));
            if (m == null || !nz(p.get("parentId")).equals(str(m, "parentid"))) {
                return StandInServer.fail(1001, "商家账号不存在");
            }
            if (!str(m, "password").equals(p.get("password"))) {
                return StandInServer.fail(1002, "密码错误");
            }
            JsonObject out = new JsonObject();
            out.addProperty("id", str(m, "id"));
            out.addProperty("shopname", str(m, "shopname"));
            return StandInServer.ok("登录成功", out);
        });

        // The newest app version published for the agent.
        s.route("app/updateVersion", p -> {
            JsonObject v = s.find("appVersions", "parentid", nz(p.get("ParentId")));
            if (v == null) {
                return StandInServer.fail(1001, "暂无版本信息");
            }
            JsonObject out = new JsonObject();
            out.addProperty("androidversion", str(v, "androidversion"));
            out.addProperty("androidpath", str(v, "androidpath"));
            return StandInServer.ok("成功", out);
        });
    }

    /** Password, SMS-code or WeChat-openid login; answers the user's ids. */
    static JsonObject login(StandInServer s, Map<String, String> p) {
        JsonObject u;
        if (!nz(p.get("WXOpenId")).isEmpty()) {
            u = s.find("users", "wxopenid", p.get("WXOpenId"));
            if (u == null) {
                return StandInServer.fail(1001, "该微信未绑定账号");
            }
        } else {
            u = s.find("users", "mobile", nz(p.get("Mobile")));
            if (u == null || p.get("ParentId") != null && !p.get("ParentId").equals(str(u, "parentid"))) {
                return StandInServer.fail(1001, "该手机号未注册");
            }
            if (p.containsKey("Code")) {
                if (!codeMatches(s, p.get("Mobile"), p.get("Code"))) {
                    return StandInServer.fail(1003, "验证码错误");
                }
                useCode(s, p.get("Mobile"));
            } else if (!str(u, "password").equals(p.get("Password"))) {
                return StandInServer.fail(1002, "密码错误");
            }
        }
        JsonObject out = new JsonObject();
        for (String f : new String[]{"id", "mobile", "shopid", "parentid"}) {
            out.addProperty(f, str(u, f));
        }
        return StandInServer.ok("登录成功", out);
    }

    static JsonObject register(StandInServer s, String mobile, String code, String password, String parentId, Map<String, String> p) {
        mobile = nz(mobile);
        if (s.find("users", "mobile", mobile) != null) {
            return StandInServer.fail(1004, "该手机号已注册");
        }
        if (!codeMatches(s, mobile, code)) {
            return StandInServer.fail(1003, code == null ? "请先获取验证码" : "验证码错误");
        }
        if (nz(password).isEmpty()) {
            return StandInServer.fail(1002, "密码不能为空");
        }
        if (!nz(p.get("WXOpenId")).isEmpty() && s.find("users", "wxopenid", p.get("WXOpenId")) != null) {
            return StandInServer.fail(1008, "该微信已绑定其他账号");
        }
        useCode(s, mobile);
        JsonObject u = newUser(s, mobile, password, parentId);
        if (!nz(p.get("WXOpenId")).isEmpty()) {
            u.addProperty("wxopenid", p.get("WXOpenId"));
            u.addProperty("wxname", nz(p.get("WXName")));
            u.addProperty("wxpic", nz(p.get("WXPic")));
        }
        return StandInServer.ok("注册成功", null);
    }

    static JsonObject newUser(StandInServer s, String mobile, String password, String parentId) {
        int id = 0;
        for (JsonElement e : s.table("users")) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        }
        id++;
        JsonObject u = new JsonObject();
        u.addProperty("id", String.valueOf(id));
        u.addProperty("mobile", mobile);
        u.addProperty("password", password);
        u.addProperty("parentid", nz(parentId));
        u.addProperty("shopid", String.valueOf(id));
        u.addProperty("agentid", nz(parentId));
        u.addProperty("username", mobile);
        u.addProperty("pic", "");
        u.addProperty("invitecode", "A" + (10000 + id));
        u.addProperty("money", "0.00");
        u.addProperty("shopBalance", "0.00");
        for (String f : new String[]{"realname", "aliaccount", "aliname", "bankaccount", "wxname", "wxpic"}) {
            u.addProperty(f, "");
        }
        u.addProperty("ismember", "0");
        u.addProperty("membertime", "0");
        s.table("users").add(u);
        return u;
    }

    /** Stores a new 4-digit code for an 11-digit mobile and returns it; null for a bad mobile. */
    static String sendCode(StandInServer s, String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return null;
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        JsonObject row = s.find("smsCodes", "mobile", mobile);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("mobile", mobile);
            s.table("smsCodes").add(row);
        }
        row.addProperty("code", code);
        row.addProperty("time", System.currentTimeMillis());
        System.out.println("sms to " + mobile + ": " + code);
        return code;
    }

    /** A live code was sent to the mobile and, when a code is given, it is that one. */
    static boolean codeMatches(StandInServer s, String mobile, String code) {
        JsonObject row = s.find("smsCodes", "mobile", nz(mobile));
        return row != null && System.currentTimeMillis() - row.get("time").getAsLong() <= CODE_MS
                && (code == null || row.get("code").getAsString().equals(code));
    }

    /** A code serves once. */
    static void useCode(StandInServer s, String mobile) {
        JsonObject row = s.find("smsCodes", "mobile", nz(mobile));
        if (row != null) {
            s.table("smsCodes").remove(row);
        }
    }

    /** The Retrofit Api posts its request as a JSON text in the form field "body". */
    static Function<Map<String, String>, Object> body(Function<Map<String, String>, Object> handler) {
        return p -> {
            Map<String, String> b = new HashMap<>();
            if (p.get("body") != null) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(p.get("body")).getAsJsonObject().entrySet()) {
                    b.put(e.getKey(), e.getValue().getAsString());
                }
            }
            return handler.apply(b);
        };
    }

    static String str(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsString() : "";
    }

    static String nz(String v) {
        return v == null ? "" : v;
    }
}

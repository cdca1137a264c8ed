// Stand-in server (stubs/server): part of the replacement for the app's backend, which can't be had here.
package stubserver;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Users of the stand-in API: SMS codes (printed by {@link Store#issueSms}, never sent), registration,
 * password / SMS-code / WeChat login (a fresh token each time), password reset by SMS, and file uploads.
 */
final class AuthRoutes {

    static void install(ApiServer api) {
        Store store = api.store;
        // type "register": only for a number not yet registered; "check" (login, reset, forms): any number
        api.route("auth/sms/send", req -> {
            if (req.str("type").equals("register") && store.find("users", "mobile", req.str("mobile")) != null) {
                throw new ApiServer.ApiError("1", "该手机号已注册");
            }
            store.issueSms(req.str("mobile"));
            return null;
        });
        api.route("auth/register", req -> {
            String mobile = req.str("phone");
            if (store.find("users", "mobile", mobile) != null) {
                throw new ApiServer.ApiError("1", "该手机号已注册");
            }
            if (!req.str("invCode").isEmpty() && store.find("users", "invCode", req.str("invCode")) == null) {
                throw new ApiServer.ApiError("1", "邀请码不存在");
            }
            checkCode(store, mobile, req.str("code"));
            int id = Integer.parseInt(store.newId());
            JsonObject user = new JsonObject();
            user.addProperty("userId", id);
            user.addProperty("mobile", mobile);
            user.addProperty("password", req.str("password"));
            user.addProperty("nickName", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
            user.addProperty("avatarUrl", Store.BASE_URL + "files/avatar.png");
            for (String key : new String[]{"lawyerName", "lawyerHeadImg", "moorId", "payPin"}) {
                user.addProperty(key, "");
            }
            for (String key : new String[]{"isLawyer", "lawyerId", "vipStatus", "vipState", "vipType", "balance"}) {
                user.addProperty(key, 0);
            }
            user.addProperty("invCode", "U" + id);
            user.addProperty("invitedBy", req.str("invCode"));
            store.table("users").add(user);
            return null;
        });
        api.route("auth/login/password", req -> {
            JsonObject user = store.find("users", "mobile", req.str("mobile"));
            if (user == null || !user.get("password").getAsString().equals(req.str("password"))) {
                throw new ApiServer.ApiError("1", "手机号或密码错误");
            }
            return login(store, user, req.str("openId"));
        });
        api.route("auth/login/sms", req -> {
            JsonObject user = registered(store, req.str("mobile"));
            checkCode(store, req.str("mobile"), req.str("code"));
            return login(store, user, req.str("openId"));
        });
        api.route("auth/password/reset/sms", req -> {
            JsonObject user = registered(store, req.str("mobile"));
            checkCode(store, req.str("mobile"), req.str("code"));
            user.addProperty("password", req.str("password"));
            return null;
        });
        api.route("auth/login/wechat", req -> {
            JsonObject user = req.str("openId").isEmpty() ? null : store.find("users", "openId", req.str("openId"));
            if (user == null) {
                throw new ApiServer.ApiError("1", "该微信未绑定账号，请先用手机号登录");
            }
            return login(store, user, "");
        });
        api.route("file/upload", req -> {
            store.user(req);
            if (!req.files.containsKey("file")) {
                throw new ApiServer.ApiError("1", "没有文件");
            }
            return store.saveFile(req.fileNames.get("file"), req.files.get("file"));
        });
    }

    private static JsonObject registered(Store store, String mobile) throws ApiServer.ApiError {
        JsonObject user = store.find("users", "mobile", mobile);
        if (user == null) {
            throw new ApiServer.ApiError("1", "该手机号未注册");
        }
        return user;
    }

    private static void checkCode(Store store, String mobile, String code) throws ApiServer.ApiError {
        if (!store.useSms(mobile, code)) {
            throw new ApiServer.ApiError("1", "验证码错误");
        }
    }

    /** The user as UserInfoModel reads it, with a new token; an openId sent along binds WeChat to the user. */
    private static JsonObject login(Store store, JsonObject user, String openId) {
        if (!openId.isEmpty()) {
            user.addProperty("openId", openId);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(token, user.get("userId").getAsString());
        JsonObject answer = user.deepCopy();
        answer.remove("password");
        answer.remove("payPin");
        answer.addProperty("token", token);
        return answer;
    }
}

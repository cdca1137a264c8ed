// Stand-in server (stubs/server): part of the replacement for the app's backend, which can't be had here.
package stubserver;

import static stubserver.Store.now;
import static stubserver.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The personal center: the user's center data and account (balance, frozen withdrawals, bills of table "bills"),
 * profile and login password, withdrawals (table withdrawals), exchange codes (table exchangeCodes: none is valid
 * unless added), feedback (table issues), the user's entrusted cases (LawyerRoutes' table cases), promotion
 * posters; for lawyers: registration and joining a firm (lawyer/bind adds a row to table lawyers and makes the
 * user a lawyer; a region with a yearly fee in table depositFees needs a paid lawyer's deposit first), the
 * profile and prices, orders and daily income (OrderRoutes' table consultOrders).
 */
final class MyRoutes {

    static void install(ApiServer api) {
        Store store = api.store;
        api.route("user/center/index", req -> {
            JsonObject out = store.user(req).deepCopy();
            out.remove("password");
            out.remove("payPin");
            return out;
        });
        api.route("user/center/account", req -> account(store, store.user(req)));
        api.route("user/center/account/bill", req -> {
            String userId = str(store.user(req), "userId");
            return newestFirst(store.filter("bills", b -> str(b, "userId").equals(userId)), "billDate");
        });
        api.route("user/profile/update", req -> {
            JsonObject user = store.user(req);
            if (req.str("username").isEmpty()) {
                throw new ApiServer.ApiError("1", "请输入昵称");
            }
            user.addProperty("nickName", req.str("username"));
            user.addProperty("avatarUrl", req.str("headImg"));
            return null;
        });
        api.route("auth/password/reset", req -> {
            JsonObject user = store.user(req);
            if (!str(user, "password").equals(req.str("old"))) {
                throw new ApiServer.ApiError("1", "原密码错误");
            }
            if (req.str("password").isEmpty()) {
                throw new ApiServer.ApiError("1", "请输入新密码");
            }
            user.addProperty("password", req.str("password"));
            return null;
        });
        api.route("user/center/withdraw", req -> withdraw(store, req));
        api.route("user/exchange", req -> exchange(store, req));
        api.route("issue/submit", req -> {
            JsonObject user = store.user(req);
            if (req.str("context").isEmpty()) {
                throw new ApiServer.ApiError("1", "请输入内容");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", Integer.parseInt(store.newId()));
            row.add("userId", user.get("userId"));
            for (String key : new String[]{"type", "context", "realName", "contact"}) {
                row.addProperty(key, req.str(key));
            }
            row.add("imgUrl", req.json.has("imgUrl") ? req.json.get("imgUrl") : new JsonArray());
            row.addProperty("createTime", now());
            store.table("issues").add(row);
            return null;
        });
        // type "1": the cases the user entrusted; "2": the cases entrusted to the lawyer userId names
        api.route("case/state/stateList", req -> {
            store.user(req);
            String key = req.str("type").equals("2") ? "lawyerId" : "userId";
            return newestFirst(store.filter("cases", c -> str(c, key).equals(req.str("userId"))), "createTime");
        });
        api.route("poster/list", req -> {
            store.user(req);
            return store.table("posters");
        });
        api.route("poster/detail", req -> {
            store.user(req);
            return str(poster(store, req.str("posterId")), "imgUrl");
        });
        api.route("lawyer/deposit/check", req -> depositFee(store, store.user(req), req));
        api.route("lawyer/bind", req -> bind(store, req));
        // the app sends its user id as lawyerId
        api.route("lawyer/lawyerProfile", req -> {
            store.user(req);
            JsonObject lawyer = store.find("lawyers", "userId", req.str("lawyerId"));
            if (lawyer == null) {
                throw new ApiServer.ApiError("1", "您还不是律师");
            }
            JsonObject out = LawyerRoutes.lawyerRow(store, lawyer);
            out.addProperty("voicePrice", price(lawyer, "voice", "price"));
            out.addProperty("voiceTimeoutPrice", price(lawyer, "voice", "timeout"));
            out.addProperty("consultPrice", price(lawyer, "consult", "price"));
            return out;
        });
        api.route("user/center/lawyer/updateProfile", req -> {
            JsonObject lawyer = lawyerOf(store, store.user(req));
            for (String key : new String[]{"voicePrice", "voiceTimeoutPrice", "consultPrice", "productPrice"}) {
                if (money(req.str(key)) == null) {
                    throw new ApiServer.ApiError("1", "请输入正确的价格");
                }
            }
            setPrices(lawyer, req);
            if (!req.str("headImg").isEmpty()) {
                lawyer.addProperty("headImg", req.str("headImg"));
                store.user(req).addProperty("lawyerHeadImg", req.str("headImg"));
            }
            return null;
        });
        api.route("user/lawyer/order", req -> {
            String lawyerId = str(lawyerOf(store, store.user(req)), "lawyerId");
            JsonArray rows = newestFirst(store.filter("consultOrders", o -> str(o, "lawyerId").equals(lawyerId)), "createTime");
            JsonObject out = new JsonObject();
            out.add("list", Store.page(rows, req.num("page", 1), req.num("count", 10)));
            return out;
        });
        // the lawyer's takings of each day from startDate to endDate ("yyyy-MM-dd"), both included
        api.route("lawyer/income", req -> {
            String lawyerId = str(lawyerOf(store, store.user(req)), "lawyerId");
            JsonArray out = new JsonArray();
            try {
                for (LocalDate d = LocalDate.parse(req.str("startDate")); !d.isAfter(LocalDate.parse(req.str("endDate")));
                     d = d.plusDays(1)) {
                    String day = d.toString();
                    BigDecimal sum = BigDecimal.ZERO;
                    for (JsonElement e : store.filter("consultOrders", o -> str(o, "lawyerId").equals(lawyerId)
                            && str(o, "createTime").startsWith(day))) {
                        BigDecimal p = money(str(e.getAsJsonObject(), "price"));
                        sum = sum.add(p == null ? BigDecimal.ZERO : p);
                    }
                    out.add(sum.setScale(2, RoundingMode.HALF_UP).toPlainString());
                }
            } catch (RuntimeException e) {
                throw new ApiServer.ApiError("1", "日期格式错误");
            }
            return out;
        });
    }

    /** Usable = the balance; frozen = withdrawals not yet paid out; total = both. */
    private static JsonObject account(Store store, JsonObject user) {
        BigDecimal usable = balance(user);
        BigDecimal frozen = BigDecimal.ZERO;
        for (JsonElement e : store.filter("withdrawals", w -> str(w, "userId").equals(str(user, "userId"))
                && str(w, "state").equals("0"))) {
            frozen = frozen.add(money(str(e.getAsJsonObject(), "total")));
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", fmt(usable.add(frozen)));
        out.addProperty("usable", fmt(usable));
        out.addProperty("frozen", fmt(frozen));
        return out;
    }

    /** To an Alipay account, from the balance: at least 500 for a lawyer, 200 for others; frozen until paid out. */
    private static Object withdraw(Store store, ApiServer.Req req) throws ApiServer.ApiError {
        JsonObject user = store.user(req);
        BigDecimal total = money(req.str("total"));
        int min = num(user, "isLawyer") == 1 ? 500 : 200;
        if (req.str("account").isEmpty()) {
            throw new ApiServer.ApiError("1", "请输入支付宝账号");
        }
        if (total == null || total.compareTo(BigDecimal.valueOf(min)) < 0) {
            throw new ApiServer.ApiError("1", "提现金额不能少于" + min);
        }
        if (total.compareTo(balance(user)) > 0) {
            throw new ApiServer.ApiError("1", "可用余额不足");
        }
        user.addProperty("balance", balance(user).subtract(total));
        JsonObject row = new JsonObject();
        row.addProperty("id", Integer.parseInt(store.newId()));
        row.add("userId", user.get("userId"));
        row.addProperty("account", req.str("account"));
        row.addProperty("total", fmt(total));
        row.addProperty("state", "0");
        row.addProperty("createTime", now());
        store.table("withdrawals").add(row);
        JsonObject bill = new JsonObject();
        bill.add("userId", user.get("userId"));
        bill.addProperty("billType", "提现");
        bill.addProperty("billDate", now());
        bill.addProperty("billTotal", fmt(total));
        bill.addProperty("eof", 0);
        store.table("bills").add(bill);
        return null;
    }

    /**
     * A code of table exchangeCodes {code, type ("1" personal / "2" company), vipType, days}, used once, after the
     * contract info of that type is filled: the user becomes a member of its plan and the contract info is locked.
     */
    private static Object exchange(Store store, ApiServer.Req req) throws ApiServer.ApiError {
        JsonObject user = store.user(req);
        JsonObject code = store.find("exchangeCodes", "code", req.str("code"));
        if (code == null || !str(code, "type").equals(req.str("type"))) {
            throw new ApiServer.ApiError("1", "兑换码无效");
        }
        if (!str(code, "usedBy").isEmpty()) {
            throw new ApiServer.ApiError("1", "兑换码已被使用");
        }
        JsonArray contracts = store.filter("contracts", c -> str(c, "userId").equals(str(user, "userId"))
                && str(c, "type").equals(req.str("type")));
        if (contracts.isEmpty()) {
            throw new ApiServer.ApiError("1", "请先填写签约信息");
        }
        code.add("usedBy", user.get("userId"));
        contracts.get(0).getAsJsonObject().addProperty("lockState", 1);
        user.addProperty("vipState", 1);
        user.addProperty("vipStatus", 1);
        user.add("vipType", code.get("vipType"));
        user.addProperty("vipExpire", LocalDate.now().plusDays(num(code, "days")).toString());
        return null;
    }

    /** The yearly fee of the region (by region, city, then province code), or 0 once the user paid a lawyer's deposit. */
    private static int depositFee(Store store, JsonObject user, ApiServer.Req req) {
        if (!store.filter("payOrders", o -> str(o, "userId").equals(str(user, "userId"))
                && str(o, "kind").equals("lawyerDeposit") && str(o, "paid").equals("true")).isEmpty()) {
            return 0;
        }
        for (String key : new String[]{"region", "city", "province"}) {
            JsonObject fee = req.str(key).isEmpty() ? null : store.find("depositFees", "code", req.str(key));
            if (fee != null) {
                return num(fee, "fee");
            }
        }
        return 0;
    }

    /**
     * JSON LocateRequestBean. Type "2": a lawyer joins a firm of the list (ID card front and back, licence picture);
     * else a lawyer registers (portrait, documents, prices), after paying the region's fee. Either way a lawyer row
     * is added and the user becomes that lawyer.
     */
    private static Object bind(Store store, ApiServer.Req req) throws ApiServer.ApiError {
        JsonObject user = store.user(req);
        boolean join = req.str("type").equals("2");
        if (num(user, "isLawyer") == 1) {
            throw new ApiServer.ApiError("1", "您已是律师");
        }
        if (req.str("username").isEmpty() || req.str("province").isEmpty()) {
            throw new ApiServer.ApiError("1", "请填写姓名和所在地区");
        }
        JsonObject firm = store.find("firms", "firmId", req.str("lawFirmId"));
        if (join && firm == null) {
            throw new ApiServer.ApiError("1", "请选择所属律所");
        }
        if (!join && depositFee(store, user, req) > 0) {
            throw new ApiServer.ApiError("1", "请先缴纳服务年费");
        }
        int lawyerId = 0;
        for (JsonElement e : store.table("lawyers")) {
            lawyerId = Math.max(lawyerId, num(e.getAsJsonObject(), "lawyerId"));
        }
        JsonObject l = new JsonObject();
        l.addProperty("lawyerId", ++lawyerId);
        l.add("userId", user.get("userId"));
        l.addProperty("lawyerName", req.str("username"));
        l.addProperty("username", req.str("username"));
        l.addProperty("mobile", str(user, "mobile"));
        for (String key : new String[]{"province", "city", "region"}) {
            l.addProperty(key, req.str(key));
            l.addProperty(key + "Code", req.str(key));
        }
        for (String key : new String[]{"address", "headImg", "idCardImg", "licenseAnnualImg", "licenseImg",
                "certificateImg", "idCardFront", "idCardBack", "educational", "hasAgent", "workTime", "resume", "licenseNo"}) {
            if (!req.str(key).isEmpty()) {
                l.addProperty(key, req.str(key));
            }
        }
        if (join) {
            l.addProperty("licenseImg", req.str("lawyerLicense").isEmpty() ? null : req.str("lawyerLicense"));
            l.add("firmId", firm.get("firmId"));
        } else {
            l.addProperty("firmName", req.str("firmName"));
            l.addProperty("lawFirmName", req.str("firmName"));
        }
        if (str(l, "headImg").isEmpty()) {
            l.addProperty("headImg", str(user, "avatarUrl"));
        }
        JsonArray tags = new JsonArray();
        if (req.json.has("specialtyId")) {
            for (JsonElement t : req.json.getAsJsonArray("specialtyId")) {
                tags.add(Integer.parseInt(str(t.getAsJsonObject(), "tagId")));
            }
        }
        l.add("tagIds", tags);
        for (String key : new String[]{"star", "helpCount", "likeCount"}) {
            l.addProperty(key, 0);
        }
        setPrices(l, req);
        store.table("lawyers").add(l);
        user.addProperty("isLawyer", 1);
        user.addProperty("lawyerId", lawyerId);
        user.addProperty("lawyerName", req.str("username"));
        user.addProperty("lawyerHeadImg", str(l, "headImg"));
        return null;
    }

    /** Prices as the lawyer rows keep them: voice {price, timeout}, consult {price}, productPrice. */
    private static void setPrices(JsonObject lawyer, ApiServer.Req req) {
        JsonObject voice = new JsonObject();
        voice.addProperty("price", req.str("voicePrice"));
        voice.addProperty("timeout", req.str("voiceTimeoutPrice"));
        JsonObject consult = new JsonObject();
        consult.addProperty("price", req.str("consultPrice"));
        lawyer.add("voice", voice);
        lawyer.add("consult", consult);
        lawyer.addProperty("productPrice", req.str("productPrice"));
    }

    private static String price(JsonObject lawyer, String product, String key) {
        JsonElement p = lawyer.get(product);
        return p != null && p.isJsonObject() ? str(p.getAsJsonObject(), key) : "";
    }

    private static JsonObject lawyerOf(Store store, JsonObject user) throws ApiServer.ApiError {
        JsonObject lawyer = num(user, "isLawyer") == 1 ? store.find("lawyers", "lawyerId", str(user, "lawyerId")) : null;
        if (lawyer == null) {
            throw new ApiServer.ApiError("1", "您还不是律师");
        }
        return lawyer;
    }

    private static JsonObject poster(Store store, String id) throws ApiServer.ApiError {
        JsonObject poster = store.find("posters", "id", id);
        if (poster == null) {
            throw new ApiServer.ApiError("1", "海报不存在");
        }
        return poster;
    }

    private static JsonArray newestFirst(JsonArray rows, String timeKey) {
        List<JsonElement> list = new ArrayList<>();
        rows.forEach(list::add);
        Collections.reverse(list);
        list.sort((a, b) -> str(b.getAsJsonObject(), timeKey).compareTo(str(a.getAsJsonObject(), timeKey)));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private static BigDecimal balance(JsonObject user) {
        BigDecimal b = money(str(user, "balance"));
        return b == null ? BigDecimal.ZERO : b;
    }

    /** A non-negative amount, or null. */
    private static BigDecimal money(String s) {
        try {
            BigDecimal m = new BigDecimal(s);
            return m.signum() < 0 ? null : m;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String fmt(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int num(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

}

// Stand-in server (stubs/server): part of the replacement for the app's backend, which can't be had here.
package stubserver;

import static stubserver.Store.now;
import static stubserver.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Legal VIP plans (table vipPlans of data/order.json: kind "person" 1001/1004, "ltd" 2004-2006), the user's
 * legal-service contract info (table contracts), payment orders and balance purchases.
 * The Alipay and WeChat gateways store an unpaid order (table payOrders) and answer what the SDKs take: a
 * signed Alipay order string, the fields of a WeChat PayReq. No payment platform ever answers this stand-in,
 * so nothing here marks an order paid. Balance purchases (an online consult with a lawyer, a system order)
 * are paid at once when the user's balance covers them, and booked in table bills.
 * System orders are messages from "-1" (payState 0 until paid) that the back office sends: {@link #systemOrder}.
 */
public final class OrderRoutes {

    static final String SYSTEM = "-1";
    /** The app registers WeChat under this id (PayActivity). */
    static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
    static final String WX_MCH_ID = "WX_MCH_ID_PLACEHOLDER";
    static final String ALIPAY_APP_ID = "ALIPAY_APP_ID_PLACEHOLDER";
    /** The merchant's signing keys: made at start, as the stand-in has no real ones. */
    private static final KeyPair ALIPAY_KEYS;
    private static final String WX_KEY = UUID.randomUUID().toString().replace("-", "");

    static {
        try {
            ALIPAY_KEYS = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static void install(ApiServer api, ChatServer chat) {
        Store store = api.store;
        api.route("member/index", req -> {
            JsonObject out = new JsonObject();
            out.add("userInfo", vipInfo(store, store.user(req)));
            out.add("ltd", plans(store, "ltd"));
            out.add("person", plans(store, "person"));
            return out;
        });
        for (String kind : new String[]{"person", "ltd"}) {
            api.route("vip/" + kind + "/list", req -> {
                store.user(req);
                return plans(store, kind);
            });
        }
        api.route("contract/query", req -> {
            JsonObject contract = contract(store, store.user(req), req.str("type"));
            if (contract == null) {
                throw new ApiServer.ApiError("1", "请先填写签约信息");
            }
            JsonObject out = new JsonObject();
            out.add("info", contract);
            return out;
        });
        api.route("contract/submit", req -> submitContract(store, req));
        for (String kind : new String[]{"deposit", "lawyerDeposit", "buyVip"}) {
            api.route("gateway/alipay/" + kind, req -> alipay(order(store, req, kind, "alipay")));
            api.route("gateway/wechat/" + kind, req -> wechat(order(store, req, kind, "wechat")));
        }
        api.route("user/order/checkOut", req -> checkOut(store, req));
        api.route("lawyer/product/buy", req -> buyConsult(store, req));
    }

    private static JsonObject vipInfo(Store store, JsonObject user) {
        JsonObject plan = store.find("vipPlans", "typeId", str(user, "vipType"));
        JsonObject info = new JsonObject();
        info.addProperty("nickName", str(user, "nickName"));
        if (!str(user, "avatarUrl").isEmpty()) {
            info.addProperty("avatarUrl", str(user, "avatarUrl")); // none at all for no picture: the app loads it unchecked
        }
        info.addProperty("vipType", plan == null ? "" : str(plan, "typeName"));
        info.addProperty("vipExpire", str(user, "vipExpire"));
        info.add("vipCode", user.get("vipType"));
        info.add("vipStatus", user.get("vipStatus"));
        return info;
    }

    private static JsonArray plans(Store store, String kind) {
        return store.filter("vipPlans", p -> str(p, "kind").equals(kind));
    }

    private static JsonObject contract(Store store, JsonObject user, String type) {
        JsonArray rows = store.filter("contracts", c -> str(c, "userId").equals(str(user, "userId"))
                && str(c, "type").equals(type));
        return rows.isEmpty() ? null : rows.get(0).getAsJsonObject();
    }

    /** Type "1" personal, "2" company; a second submit of a type replaces the first. Needs the SMS code of the number. */
    private static Object submitContract(Store store, ApiServer.Req req) throws ApiServer.ApiError {
        JsonObject user = store.user(req);
        JsonObject contract = contract(store, user, req.str("type"));
        // the code proves a number: info kept under the number already on file needs none (the exchange form sends "")
        boolean known = contract != null && str(contract, "mobile").equals(req.str("mobile"));
        if (!known && !store.useSms(req.str("mobile"), req.str("code"))) {
            throw new ApiServer.ApiError("1", "验证码错误");
        }
        if (contract == null) {
            contract = new JsonObject();
            contract.addProperty("contractId", Integer.parseInt(store.newId()));
            contract.add("userId", user.get("userId"));
            contract.addProperty("type", req.str("type"));
            contract.addProperty("lockState", 0);
            store.table("contracts").add(contract);
        }
        for (String key : new String[]{"target", "contact", "address", "mobile", "email", "licenseName", "legalPerson",
                "licenseImg", "province", "city", "region"}) {
            contract.addProperty(key, req.str(key));
        }
        return null;
    }

    /** An unpaid order: a VIP plan by its type id, or a deposit (top-up, lawyer's deposit) of the amount sent. */
    private static JsonObject order(Store store, ApiServer.Req req, String kind, String channel) throws ApiServer.ApiError {
        JsonObject user = store.user(req);
        JsonObject order = new JsonObject();
        if (kind.equals("buyVip")) {
            JsonObject plan = store.find("vipPlans", "typeId", req.str("vipType"));
            if (plan == null) {
                throw new ApiServer.ApiError("1", "会员类型不存在");
            }
            order.add("vipType", plan.get("typeId"));
            order.addProperty("subject", str(plan, "typeName"));
            order.addProperty("total", str(plan, "typeFree"));
        } else {
            if (money(req.str("total")).signum() <= 0) {
                throw new ApiServer.ApiError("1", "请输入正确的金额");
            }
            order.addProperty("subject", kind.equals("deposit") ? "账户充值" : "律师保证金");
            order.addProperty("total", req.str("total"));
        }
        order.addProperty("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + store.newId());
        order.add("userId", user.get("userId"));
        order.addProperty("kind", kind);
        order.addProperty("channel", channel);
        order.addProperty("paid", false);
        order.addProperty("createTime", now());
        store.table("payOrders").add(order);
        return order;
    }

    /** The order string PayTask.payV2 takes: sorted, URL-encoded parameters with the RSA2 sign of the raw ones. */
    private static JsonObject alipay(JsonObject order) throws GeneralSecurityException {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", str(order, "orderNo"));
        biz.addProperty("total_amount", str(order, "total"));
        biz.addProperty("subject", str(order, "subject"));
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        Map<String, String> p = new TreeMap<>();
        p.put("app_id", ALIPAY_APP_ID);
        p.put("biz_content", biz.toString());
        p.put("charset", "utf-8");
        p.put("method", "alipay.trade.app.pay");
        p.put("sign_type", "RSA2");
        p.put("timestamp", now());
        p.put("version", "1.0");
        Signature rsa = Signature.getInstance("SHA256withRSA");
        rsa.initSign(ALIPAY_KEYS.getPrivate());
        rsa.update(join(p, false).getBytes(StandardCharsets.UTF_8));
        JsonObject out = new JsonObject();
        out.addProperty("orderInfo", join(p, true) + "&sign="
                + URLEncoder.encode(Base64.getEncoder().encodeToString(rsa.sign()), StandardCharsets.UTF_8));
        return out;
    }

    /** The fields of a WeChat PayReq for the order's prepay id, signed (MD5) with the merchant key. */
    private static JsonObject wechat(JsonObject order) throws NoSuchAlgorithmException {
        order.addProperty("prepayId", "wx" + str(order, "orderNo"));
        Map<String, String> p = new TreeMap<>();
        p.put("appid", WX_APP_ID);
        p.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        p.put("package", "Sign=WXPay");
        p.put("partnerid", WX_MCH_ID);
        p.put("prepayid", str(order, "prepayId"));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        byte[] md5 = MessageDigest.getInstance("MD5")
                .digest((join(p, false) + "&key=" + WX_KEY).getBytes(StandardCharsets.UTF_8));
        JsonObject out = new JsonObject();
        out.addProperty("appId", p.get("appid"));
        out.addProperty("mchId", p.get("partnerid"));
        out.addProperty("prepayId", p.get("prepayid"));
        out.addProperty("packages", p.get("package"));
        out.addProperty("nonceStr", p.get("noncestr"));
        out.addProperty("timeStamp", p.get("timestamp"));
        out.addProperty("paySign", String.format("%032X", new BigInteger(1, md5)));
        return out;
    }

    /** Pays a system order (chatId = its message) from the balance; type "6" as the app sends it. */
    private static Object checkOut(Store store, ApiServer.Req req) throws ApiServer.ApiError {
        JsonObject user = store.user(req);
        JsonObject row = store.find("messages", "chatId", req.str("chatId"));
        if (row == null || !row.has("payState") || !str(row, "target").equals(str(user, "userId"))) {
            throw new ApiServer.ApiError("1", "订单不存在");
        }
        if (row.get("payState").getAsInt() != 0) {
            throw new ApiServer.ApiError("1", "订单已支付");
        }
        JsonObject message = JsonParser.parseString(new String(Base64.getDecoder().decode(str(row, "message")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        spend(store, user, str(message, "price"), str(message, "title"));
        row.addProperty("payState", 1);
        return null;
    }

    /** Buys a consult with a lawyer from the balance: type "2" online (the lawyer's consult price), else by phone. */
    private static Object buyConsult(Store store, ApiServer.Req req) throws ApiServer.ApiError {
        JsonObject user = store.user(req);
        JsonObject lawyer = LawyerRoutes.lawyer(store, req.str("lawyerId"));
        JsonElement product = lawyer.get(req.str("type").equals("2") ? "consult" : "voice");
        String price = product == null ? "0" : str(product.getAsJsonObject(), "price");
        String name = req.str("type").equals("2") ? "在线咨询" : "电话咨询";
        spend(store, user, price, name);
        JsonObject order = new JsonObject();
        order.addProperty("orderId", Integer.parseInt(store.newId()));
        order.add("userId", user.get("userId"));
        order.add("lawyerId", lawyer.get("lawyerId"));
        order.addProperty("type", req.str("type"));
        order.addProperty("orderName", name);
        order.addProperty("price", price);
        order.addProperty("payTime", System.currentTimeMillis());
        order.addProperty("createTime", now());
        store.table("consultOrders").add(order);
        return null;
    }

    /** Takes the price from the user's balance, or answers that it is too low. */
    private static void spend(Store store, JsonObject user, String price, String what) throws ApiServer.ApiError {
        BigDecimal balance = money(str(user, "balance"));
        if (balance.compareTo(money(price)) < 0) {
            throw new ApiServer.ApiError("1", "余额不足，请先充值");
        }
        user.addProperty("balance", balance.subtract(money(price)));
        JsonObject bill = new JsonObject();
        bill.add("userId", user.get("userId"));
        bill.addProperty("billType", what);
        bill.addProperty("billDate", now());
        bill.addProperty("billTotal", price);
        bill.addProperty("eof", 0);
        store.table("bills").add(bill);
    }

    /**
     * What the back office does to offer a user a paid service: a system order message from "-1" (type
     * "NS:SYSTEM", notifyType ORDER) with its title, text, price and the file it delivers, unpaid (payState 0).
     * Returns its chatId.
     */
    public static String systemOrder(StubServers servers, String userId, String title, String context, String price,
                                     String fileUrl) {
        JsonObject from = new JsonObject();
        from.addProperty("userId", SYSTEM);
        from.addProperty("username", "系统通知");
        from.addProperty("headImg", "");
        JsonObject m = new JsonObject();
        m.addProperty("type", "NS:SYSTEM");
        m.addProperty("notifyType", "ORDER");
        m.addProperty("target", userId);
        m.addProperty("title", title);
        m.addProperty("context", context);
        m.addProperty("price", price);
        m.addProperty("fileName", fileUrl);
        m.addProperty("fileSize", 0);
        m.addProperty("voiceSize", 0);
        m.add("from", from);
        String chatId = servers.chat.deliver(SYSTEM, m);
        synchronized (servers.store) {
            servers.store.find("messages", "chatId", chatId).addProperty("payState", 0);
        }
        return chatId;
    }

    private static String join(Map<String, String> p, boolean encode) {
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            s.append(s.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                    .append(encode ? URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8) : e.getValue());
        }
        return s.toString();
    }

    private static BigDecimal money(String s) {
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

}

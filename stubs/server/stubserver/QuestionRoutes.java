// Stand-in server (stubs/server): part of the replacement for the app's backend, which can't be had here.
package stubserver;

import static stubserver.Store.now;
import static stubserver.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Questions and answers: the question types, publishing a question (free, or paid with a reward taken from
 * the asker's balance: "1" when the balance is too low), the question list with its search, the user's own
 * questions, a question with its replies, lawyers' replies (table "replies"), and the six-digit pay PIN
 * (set with an SMS code, checked before a paid question is published).
 */
final class QuestionRoutes {

    static void install(ApiServer api) {
        Store store = api.store;
        api.route("user/question/typeList", req -> store.table("questionTypes"));
        api.route("user/question/publish", req -> publish(store, req));
        // param: words looked for in the title, the content and the type
        api.route("search/question", req -> {
            String words = req.str("param");
            JsonArray rows = newestFirst(store.filter("questions", q -> words.isEmpty()
                    || (str(q, "title") + str(q, "context") + str(q, "type")).contains(words)));
            return list(store, Store.page(rows, req.num("page", 1), req.num("count", 10)));
        });
        api.route("question/index", req -> {
            String userId = str(store.user(req), "userId");
            return list(store, newestFirst(store.filter("questions", q -> str(q, "userId").equals(userId))));
        });
        api.route("question/detail", req -> detail(store, question(store, req.str("qid"))));
        api.route("question/reply", req -> {
            JsonObject user = store.user(req);
            if (num(user, "isLawyer") != 1) {
                throw new ApiServer.ApiError("1", "您还不是律师，请先入驻或加盟");
            }
            JsonObject question = question(store, req.str("qid"));
            if (req.str("context").isEmpty()) {
                throw new ApiServer.ApiError("1", "请输入内容");
            }
            JsonObject row = new JsonObject();
            row.addProperty("replyId", Integer.parseInt(store.newId()));
            row.add("qid", question.get("qid"));
            row.add("userId", user.get("userId"));
            row.addProperty("context", req.str("context"));
            row.addProperty("createTime", now());
            store.table("replies").add(row);
            return null;
        });
        // "0": a pay PIN is set, "1": none yet
        api.route("user/pin/checkState", req -> {
            if (str(store.user(req), "payPin").isEmpty()) {
                throw new ApiServer.ApiError("1", "请先设置支付密码");
            }
            return null;
        });
        api.route("user/pin/checkPIN", req -> {
            String pin = str(store.user(req), "payPin");
            if (pin.isEmpty()) {
                throw new ApiServer.ApiError("1", "请先设置支付密码");
            }
            if (!pin.equals(req.str("pin"))) {
                throw new ApiServer.ApiError("1", "支付密码错误");
            }
            return null;
        });
        // sets or changes the PIN: the code must be the last one sent to the user's own mobile
        api.route("user/pin/setPIN", req -> {
            JsonObject user = store.user(req);
            if (!req.str("mobile").equals(str(user, "mobile"))) {
                throw new ApiServer.ApiError("1", "手机号与账号不符");
            }
            if (!req.str("pin").matches("\\d{6}")) {
                throw new ApiServer.ApiError("1", "支付密码必须为六位数字");
            }
            if (!store.useSms(req.str("mobile"), req.str("code"))) {
                throw new ApiServer.ApiError("1", "验证码错误");
            }
            user.addProperty("payPin", req.str("pin"));
            return null;
        });
    }

    /** JSON QuestionRequestBean; a paid question ("isFree" "0") takes its price from the asker's balance. */
    private static Object publish(Store store, ApiServer.Req req) throws ApiServer.ApiError {
        JsonObject user = store.user(req);
        JsonObject type = store.find("questionTypes", "typeId", req.str("type"));
        if (req.str("title").isEmpty() || req.str("context").isEmpty() || type == null) {
            throw new ApiServer.ApiError("2", "请填写问题标题、内容和类型");
        }
        boolean free = !req.str("isFree").equals("0");
        if (!free) {
            double price;
            try {
                price = Double.parseDouble(req.str("price"));
            } catch (NumberFormatException e) {
                price = 0;
            }
            if (price < 5) {
                throw new ApiServer.ApiError("2", "红包金额不能低于5元");
            }
            double balance = user.has("balance") ? user.get("balance").getAsDouble() : 0;
            if (balance < price) {
                throw new ApiServer.ApiError("1", "余额不足，请充值");
            }
            user.addProperty("balance", balance - price);
        }
        JsonObject row = new JsonObject();
        row.addProperty("qid", Integer.parseInt(store.newId()));
        row.add("userId", user.get("userId"));
        row.addProperty("username", str(user, "nickName"));
        if (!str(user, "avatarUrl").isEmpty()) {
            row.add("headImg", user.get("avatarUrl"));  // none: null, as the app's image loader takes no ""
        }
        row.addProperty("title", req.str("title"));
        row.addProperty("context", req.str("context"));
        row.add("typeId", type.get("typeId"));
        row.add("type", type.get("typeName"));
        row.addProperty("isFree", free ? 1 : 0);
        row.addProperty("price", free ? "" : req.str("price"));
        row.addProperty("province", str(user, "province"));
        row.addProperty("city", str(user, "city"));
        row.addProperty("record", 0);
        row.addProperty("createTime", now());
        store.table("questions").add(row);
        return null;
    }

    private static JsonObject question(Store store, String qid) throws ApiServer.ApiError {
        JsonObject question = store.find("questions", "qid", qid);
        if (question == null) {
            throw new ApiServer.ApiError("1", "问题不存在");
        }
        return question;
    }

    /** The question (each look counts as a view) and its replies, each with its lawyer as LawerEvaluate reads him. */
    private static JsonObject detail(Store store, JsonObject question) {
        question.addProperty("record", num(question, "record") + 1);
        JsonArray replies = new JsonArray();
        for (JsonElement e : replies(store, question)) {
            JsonObject reply = e.getAsJsonObject().deepCopy();
            JsonObject user = store.find("users", "userId", str(reply, "userId"));
            JsonObject lawyer = user == null ? null : store.find("lawyers", "lawyerId", str(user, "lawyerId"));
            JsonObject info = lawyer == null ? new JsonObject() : LawyerRoutes.lawyerRow(store, lawyer);
            info.add("userId", reply.get("userId"));
            if (lawyer == null && user != null) {
                info.add("lawyerId", user.get("lawyerId"));
                info.add("username", user.get("lawyerName"));
                if (!str(user, "lawyerHeadImg").isEmpty()) {
                    info.add("headImg", user.get("lawyerHeadImg"));
                }
            }
            reply.add("username", info.get("username"));
            reply.add("headImg", info.get("headImg"));
            reply.add("lawyerInfo", info);
            replies.add(reply);
        }
        JsonObject out = new JsonObject();
        out.add("question", withCount(store, question));
        out.add("replyList", replies);
        return out;
    }

    private static JsonArray replies(Store store, JsonObject question) {
        return store.filter("replies", r -> str(r, "qid").equals(str(question, "qid")));
    }

    private static JsonObject withCount(Store store, JsonObject question) {
        JsonObject o = question.deepCopy();
        o.addProperty("count", replies(store, question).size());
        return o;
    }

    /** {list: [...]} as QuestionListBean reads it. */
    private static JsonObject list(Store store, JsonArray rows) {
        JsonArray list = new JsonArray();
        for (JsonElement e : rows) {
            list.add(withCount(store, e.getAsJsonObject()));
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    private static JsonArray newestFirst(JsonArray rows) {
        List<JsonElement> sorted = new ArrayList<>();
        rows.forEach(sorted::add);
        sorted.sort(Comparator.comparing((JsonElement e) -> str(e.getAsJsonObject(), "createTime"))
                .thenComparingInt(e -> num(e.getAsJsonObject(), "qid")).reversed());
        JsonArray out = new JsonArray();
        sorted.forEach(out::add);
        return out;
    }

    private static int num(JsonObject o, String key) {
        String v = str(o, key);
        return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }

}

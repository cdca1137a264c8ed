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
 * Lawyers and law firms: the lawyer list with its filters, lawyer and firm details, evaluations of a lawyer
 * (tags, check, submit: the lawyer's star is the mean of his evaluations), case entrusting (types, check,
 * publish into table "cases") and the check whether a user must pay before chatting with a lawyer.
 * Lawyer and firm rows keep region names and codes apart (province / provinceCode ...): answers carry the
 * codes under province, city and region, as the app looks the names up from its own region list.
 */
final class LawyerRoutes {

    /** How long a paid online consult lasts (the lawyer page shows "24小时"). */
    static final long CONSULT_MILLIS = 24L * 3600 * 1000;

    static void install(ApiServer api) {
        Store store = api.store;
        api.route("lawyer/tagList", req -> store.table("lawyerTags"));
        api.route("lawyer/list", req -> lawyerList(store, req));
        api.route("lawyer/lawyerDetail", req -> lawyerDetail(store, req.str("lawyerId")));
        api.route("lawyer/firm/list", req -> firmList(store, req));
        api.route("lawyer/firm/detail", req -> firmDetail(store, req.str("firmId")));
        api.route("lawyer/firm/tagList", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : store.table("firms")) {
                JsonObject firm = new JsonObject();
                firm.add("firmId", e.getAsJsonObject().get("firmId"));
                firm.add("firmName", e.getAsJsonObject().get("firmName"));
                out.add(firm);
            }
            return out;
        });
        api.route("comment/tagList", req -> store.table("evaluationTags"));
        api.route("comment/checkState", req -> {
            checkEvaluate(store, store.user(req), req.str("lawyerId"));
            return null;
        });
        api.route("comment/submit", req -> submitEvaluation(store, req));
        api.route("user/case/check", req -> {
            if (num(store.user(req), "isLawyer") == 1) {
                throw new ApiServer.ApiError("1", "律师账号不能委托案件");
            }
            return null;
        });
        api.route("user/case/typeList", req -> store.table("caseTypes"));
        api.route("user/case/publish", req -> publishCase(store, req));
        // "1": no online consult (type "2") with this lawyer paid within the last 24 hours: the user buys one first
        api.route("chat/check/order", req -> {
            JsonObject user = store.user(req);
            JsonObject lawyer = lawyer(store, req.str("lawyerId"));
            long since = System.currentTimeMillis() - CONSULT_MILLIS;
            boolean paid = !store.filter("consultOrders", o -> str(o, "userId").equals(str(user, "userId"))
                    && str(o, "lawyerId").equals(str(lawyer, "lawyerId")) && str(o, "type").equals("2")
                    && o.has("payTime") && o.get("payTime").getAsLong() > since).isEmpty();
            if (!paid) {
                throw new ApiServer.ApiError("1", "请先购买在线咨询");
            }
            return null;
        });
    }

    /** Filters by region codes, name, service tag; star "2" sorts best rated first, "1" the other way. */
    private static JsonObject lawyerList(Store store, ApiServer.Req req) {
        String name = req.str("name");
        String tagId = req.str("tagId");
        JsonArray rows = store.filter("lawyers", l -> inRegion(l, req)
                && (name.isEmpty() || str(l, "lawyerName").contains(name))
                && (tagId.isEmpty() || hasTag(l, tagId)));
        List<JsonElement> sorted = new ArrayList<>();
        rows.forEach(sorted::add);
        Comparator<JsonElement> byStar = Comparator.comparingInt(e -> num(e.getAsJsonObject(), "star"));
        if (req.str("star").equals("2")) {
            sorted.sort(byStar.reversed());
        } else if (req.str("star").equals("1")) {
            sorted.sort(byStar);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.page(toArray(sorted), req.num("page", 1), req.num("count", 10))) {
            list.add(lawyerRow(store, e.getAsJsonObject()));
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    /** A lawyer as the list and detail answers show him: codes for the region, tag names, firm name. */
    static JsonObject lawyerRow(Store store, JsonObject l) {
        JsonObject o = l.deepCopy();
        for (String key : new String[]{"province", "city", "region"}) {
            o.addProperty(key, code(l, key));
        }
        JsonArray tags = tags(store, l);
        o.add("specialty", tags);
        o.add("tagList", tags);
        o.addProperty("username", str(l, "lawyerName"));
        JsonObject firm = store.find("firms", "firmId", str(l, "firmId"));
        if (firm != null) {
            o.addProperty("lawFirmName", str(firm, "firmName"));
            o.addProperty("firmName", str(firm, "firmName"));
        }
        return o;
    }

    private static JsonObject lawyerDetail(Store store, String lawyerId) throws ApiServer.ApiError {
        JsonObject lawyer = lawyer(store, lawyerId);
        JsonObject out = new JsonObject();
        out.add("detail", lawyerRow(store, lawyer));
        // the lawyer's videos and articles are the classroom's (tables videos and articles of ClassroomRoutes)
        out.add("videoList", store.filter("videos", v -> str(v, "lawyerId").equals(lawyerId)));
        out.add("posterList", store.filter("articles", a -> str(a, "lawyerId").equals(lawyerId)));
        out.add("caseList", store.filter("lawyerCases", c -> str(c, "lawyerId").equals(lawyerId)));
        return out;
    }

    private static JsonObject firmList(Store store, ApiServer.Req req) {
        String name = req.str("name");
        JsonArray list = new JsonArray();
        JsonArray rows = store.filter("firms", f -> inRegion(f, req)
                && (name.isEmpty() || str(f, "firmName").contains(name)));
        for (JsonElement e : Store.page(rows, req.num("page", 1), req.num("count", 10))) {
            list.add(firmRow(store, e.getAsJsonObject()));
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    private static JsonObject firmRow(Store store, JsonObject f) {
        JsonObject o = f.deepCopy();
        for (String key : new String[]{"province", "city", "region"}) {
            o.addProperty(key, code(f, key));
        }
        o.add("tagList", tags(store, f));
        return o;
    }

    /** The firm with the lawyers who work there. */
    private static JsonObject firmDetail(Store store, String firmId) throws ApiServer.ApiError {
        JsonObject firm = store.find("firms", "firmId", firmId);
        if (firm == null) {
            throw new ApiServer.ApiError("1", "律所不存在");
        }
        JsonObject out = firmRow(store, firm);
        JsonArray lawyers = new JsonArray();
        for (JsonElement e : store.filter("lawyers", l -> str(l, "firmId").equals(firmId))) {
            lawyers.add(lawyerRow(store, e.getAsJsonObject()));
        }
        out.add("lawyerList", lawyers);
        return out;
    }

    /** A user rates a lawyer once. */
    private static JsonObject checkEvaluate(Store store, JsonObject user, String lawyerId) throws ApiServer.ApiError {
        JsonObject lawyer = lawyer(store, lawyerId);
        if (!store.filter("evaluations", e -> str(e, "userId").equals(str(user, "userId"))
                && str(e, "lawyerId").equals(lawyerId)).isEmpty()) {
            throw new ApiServer.ApiError("1", "您已评价过该律师");
        }
        return lawyer;
    }

    private static Object submitEvaluation(Store store, ApiServer.Req req) throws ApiServer.ApiError {
        JsonObject user = store.user(req);
        String lawyerId = req.str("lawyerId");
        JsonObject lawyer = checkEvaluate(store, user, lawyerId);
        JsonObject tag = store.find("evaluationTags", "tagId", req.str("tagId"));
        if (tag == null) {
            throw new ApiServer.ApiError("1", "请选择一项评价");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", Integer.parseInt(store.newId()));
        row.add("userId", user.get("userId"));
        row.addProperty("lawyerId", lawyerId);
        row.addProperty("star", req.num("star", 0));
        row.add("tagId", tag.get("tagId"));
        row.add("tagName", tag.get("tagName"));
        row.addProperty("detail", req.str("detail"));
        row.addProperty("createTime", now());
        store.table("evaluations").add(row);
        JsonArray all = store.filter("evaluations", e -> str(e, "lawyerId").equals(lawyerId));
        double sum = 0;
        for (JsonElement e : all) {
            sum += num(e.getAsJsonObject(), "star");
        }
        lawyer.addProperty("star", Math.round(sum / all.size()));
        return null;
    }

    /** Stored with the fields MyCaseEntrustedActivity's list reads (id, title, createTime, imgUrl). */
    private static Object publishCase(Store store, ApiServer.Req req) throws Exception {
        JsonObject user = store.user(req);
        JsonObject type = store.find("caseTypes", "typeId", req.str("caseType"));
        JsonObject row = new JsonObject();
        row.addProperty("id", Integer.parseInt(store.newId()));
        row.add("userId", user.get("userId"));
        for (String key : new String[]{"realName", "mobile", "address", "caseType", "casePrice", "caseBudget",
                "appeal", "detail"}) {
            row.addProperty(key, req.str(key));
        }
        row.addProperty("typeName", type == null ? "" : str(type, "typeName"));
        row.add("document", req.json.has("document") ? req.json.get("document") : new JsonArray());
        row.addProperty("title", type == null ? "案件委托" : str(type, "typeName"));
        row.addProperty("imgUrl", "");
        row.addProperty("state", "0");
        row.addProperty("createTime", now());
        store.table("cases").add(row);
        return null;
    }

    static JsonObject lawyer(Store store, String lawyerId) throws ApiServer.ApiError {
        JsonObject lawyer = store.find("lawyers", "lawyerId", lawyerId);
        if (lawyer == null) {
            throw new ApiServer.ApiError("2", "律师不存在");
        }
        return lawyer;
    }

    private static boolean inRegion(JsonObject row, ApiServer.Req req) {
        for (String key : new String[]{"province", "city", "region"}) {
            if (!req.str(key).isEmpty() && !req.str(key).equals(code(row, key))) {
                return false;
            }
        }
        return true;
    }

    private static boolean hasTag(JsonObject row, String tagId) {
        if (row.has("tagIds")) {
            for (JsonElement t : row.getAsJsonArray("tagIds")) {
                if (t.getAsString().equals(tagId)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonArray tags(Store store, JsonObject row) {
        JsonArray out = new JsonArray();
        if (row.has("tagIds")) {
            for (JsonElement t : row.getAsJsonArray("tagIds")) {
                JsonObject tag = store.find("lawyerTags", "tagId", t.getAsString());
                if (tag != null) {
                    out.add(tag);
                }
            }
        }
        return out;
    }

    /** The region code of a row: provinceCode etc. where the row has it, else the field itself. */
    private static String code(JsonObject row, String key) {
        String code = str(row, key + "Code");
        return code.isEmpty() ? str(row, key) : code;
    }

    private static int num(JsonObject o, String key) {
        try {
            return Integer.parseInt(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonArray toArray(List<JsonElement> list) {
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

}
